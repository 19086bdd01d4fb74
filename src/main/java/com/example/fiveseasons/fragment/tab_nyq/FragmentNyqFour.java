/*
 * Shows a region's farm community page: a video banner above one list that switches between a
 * member list (first tab) and a list of posted ads (second tab). A region request fills the region
 * picker, chooses a default region id and builds the banner, and then triggers a pull-to-refresh.
 * That refresh loads page 1 of whichever tab is active. The refresh layout, the RecyclerView and
 * the page counter are shared by both tabs. Switching tabs therefore swaps the adapter,
 * re-registers the refresh and load-more listeners, and refreshes again. Choosing a region in the
 * picker stores its id and reruns the region request, which reloads the active tab.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.VideoPlayerOtherActivity;
import com.example.fiveseasons.activity.home.GdMapActivity;
import com.example.fiveseasons.activity.home.PlayVideoListNNewActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.adapter.NyqOneNewAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.CommenDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RevmaillistInfo;
import com.example.fiveseasons.entity.RevruralInfo;
import com.example.fiveseasons.newEntity.AdverlistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.DisplayUtil;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentNyqFour extends AppFragment {


    /**
     * Two tab rows exist, each with two texts and two underline views. Clicks on texts 1 and 3
     * select the member tab, and clicks on 2 and 4 select the ad tab. The click handler styles
     * both rows the same, so the inline row and the pinned row always match.
     */
    @BindView(R.id.tab_view_1)
    TextView tabText1;
    @BindView(R.id.tab_view_2)
    TextView tabText2;
    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.tab_view_3)
    TextView tabText3;
    @BindView(R.id.tab_view_4)
    TextView tabText4;
    @BindView(R.id.tab_line_3)
    View tabLine3;
    @BindView(R.id.tab_line_4)
    View tabLine4;
    @BindView(R.id.provid_name_view)
    TextView providNameView;
    @BindView(R.id.re_view)
    RecyclerView reView;
    @BindView(R.id.banner_view)
    BannerViewPager mBannerViewPager;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.provid_name_layout)
    LinearLayout providNameLayout;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.tab_layout_1)
    LinearLayout tabLayout1;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Holds 0 while the member tab is selected and 1 while the ad tab is selected; only the tab
     * click handler assigns it.
     */
    private int mTabIndex = 0;
    /**
     * One counter serves both tabs. A "first" load sets it to 1 and a "more" load adds 1 before
     * sending. Because every tab switch ends in autoRefresh, the counter is reset before the new
     * tab pages.
     */
    private int currentPage = 0;
    /**
     * Region id kept as text. Empty means no region has been chosen yet, and revrural then fills
     * it with the server's default. Once set it is passed to Integer.parseInt, so it must hold
     * digits.
     */
    private String mProvid = "";
    private OptionsPickerView marketNamePicker;
    /**
     * Regions returned by revrural. The picker lists their names in this same order, so a picker
     * index is also an index into this list.
     */
    private List<RevruralInfo.ResultBean.ProvlistBean> mProvlist = new ArrayList<>();
    /**
     * Rows of the member tab. Click positions from mAdapter index straight into this list, so it
     * has to hold the same rows, in the same order, as the adapter shows.
     */
    private List<RevmaillistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Rows of the ad tab. First-page loads clear it and refill it in place rather than replacing
     * the reference, and every ad click handler indexes into it by adapter position.
     */
    private List<AdverlistInfo.ResultBean.DataBean> mDataOtherList = new ArrayList<>();
    /**
     * One empty-state view shared by both adapters; detachedEmpty detaches it from whatever holds
     * it before it is handed to an adapter again.
     */
    private View mEmpty;

    private CustomerAdapter mAdapter;
    private NyqOneNewAdapter mAdapterOther;

    /**
     * Static handoff for a region id set elsewhere before this fragment's view is built; initView
     * takes it once and clears it so later rebuilds start from the default again.
     */
    public static String mProvidOther = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nyq_four;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // A pending handoff id overrides the field and is then emptied, so it affects only this
        // one view creation.
        if (!mProvidOther.equals("")) {
            mProvid = mProvidOther;
            mProvidOther = "";
        }
        initView();
    }

    @Override
    protected void initData() {
        revrural();
        setListenerOne();
    }

    private void initView() {

        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);
        tabText3.setOnClickListener(onClickListener);
        tabText4.setOnClickListener(onClickListener);
        providNameLayout.setOnClickListener(onClickListener);

        // Inflated without a parent; the adapters attach it later through setEmptyView.
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);

        reView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Adapters start with no data and receive their rows through setNewData after the first
        // page arrives.
        mAdapter = new CustomerAdapter(R.layout.item_nyk_ny_search, null);

        reView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mAdapterOther = new NyqOneNewAdapter(R.layout.item_nyq_four, null);

        // The member tab is the starting tab, which matches setListenerOne being called from
        // initData.
        reView.setAdapter(mAdapter);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page has scrolled more than 150dp (converted to pixels by DisplayUtil),
                // the pinned tab row is shown and the inline one hidden; scrolling back above that
                // point reverses this.
                if (scrollY > DisplayUtil.dip2px(getContext(), 150)) {
                    tabLayout.setVisibility(View.VISIBLE);
                    tabLayout1.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    tabLayout1.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab case repeats the same four steps: restyle both rows, attach that tab's
            // adapter, rebind the refresh listeners to that tab's loader, then autoRefresh.
            // autoRefresh has to come last so that the refresh it starts reaches the newly bound
            // listener.
            switch (v.getId()) {
                case R.id.provid_name_layout:
                    // The picker lists whatever revrural has stored so far; before that request
                    // succeeds the list is empty.
                    showSelectMarketPicker(providNameView);
                    break;
                case R.id.tab_view_1:
                    mTabIndex = 0;
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabLine3.setVisibility(View.VISIBLE);
                    tabLine4.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText4.setTextColor(getResources().getColor(R.color.color_333333));
                    reView.setAdapter(mAdapter);
                    setListenerOne();
                    mRefresh.autoRefresh();
                    break;
                case R.id.tab_view_2:
                    mTabIndex = 1;
                    tabLine2.setVisibility(View.VISIBLE);
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine4.setVisibility(View.VISIBLE);
                    tabLine3.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText3.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.theme_color));
                    reView.setAdapter(mAdapterOther);
                    setListenerTwo();
                    mRefresh.autoRefresh();
                    break;
                case R.id.tab_view_3:
                    mTabIndex = 0;
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabLine3.setVisibility(View.VISIBLE);
                    tabLine4.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText3.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText4.setTextColor(getResources().getColor(R.color.color_333333));
                    reView.setAdapter(mAdapter);
                    setListenerOne();
                    mRefresh.autoRefresh();
                    break;
                case R.id.tab_view_4:
                    mTabIndex = 1;
                    tabLine2.setVisibility(View.VISIBLE);
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine4.setVisibility(View.VISIBLE);
                    tabLine3.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText3.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText4.setTextColor(getResources().getColor(R.color.theme_color));
                    reView.setAdapter(mAdapterOther);
                    setListenerTwo();
                    mRefresh.autoRefresh();
                    break;
            }
        }
    };


    /**
     * Replaces the shared layout's refresh and load-more listeners so that both feed getData for
     * the member list. It also binds child clicks on mAdapter. It has to run before any
     * autoRefresh that should load members.
     */
    private void setListenerOne() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData("first", refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.add_btn:
                        // The position indexes mDataList, which only stays correct while that list
                        // holds the adapter's rows.
                        addFrends(mDataList.get(position).getUsernumber(),position);
                        break;
                    case R.id.head_view:
                        Bundle bundle = new Bundle();
                        // Member rows pass their own id as "aduserid", while ad rows pass the
                        // posting user's id under the same key.
                        bundle.putString("aduserid",""+mDataList.get(position).getId());
                        goActivity(CustomerHomeActivity.class,bundle);
                        break;
                }
            }
        });
    }
    /**
     * Same role as setListenerOne for the ad tab: refresh and load-more go to getDataOther, and
     * child clicks on mAdapterOther are handled against mDataOtherList.
     */
    private void setListenerTwo() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataOther("first", refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataOther("more", refreshLayout);
            }
        });
        mAdapterOther.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.dz_layout:
                        // An isfavorit value of 0 means the ad is not saved yet and is saved
                        // straight away. Any other value asks for confirmation before the saved
                        // mark is removed.
                        if (mDataOtherList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataOtherList.get(position),position);
                        } else {
                            new ConfirmDialog(getContext(), "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    deleteAttention(""+mDataOtherList.get(position).getId(),""+mDataOtherList.get(position).getIsfavorit(),position);
                                }
                            }).show();
                        }
                        break;
                    case R.id.comment_layout:
                        // The comment dialog reports the new comment count, which is written into
                        // the row before only that row is redrawn.
                        new CommenDialog(getContext(), "" + mDataOtherList.get(position).getId(), "" + mDataOtherList.get(position).getUserid(), new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int discussCount) {
                                mDataOtherList.get(position).setDiscunum(discussCount);
                                mAdapterOther.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.share_layout:
                        String name = mDataOtherList.get(position).getComname();
                        String no = AppSharedPreferences.getInstance(getContext()).getStaffnumber();
                        // The share path carries the ad owner's user id and the current user's
                        // staff number read from shared preferences.
                        String url = "/pages/detailPage/index?id=" + mDataOtherList.get(position).getUserid() + "&staffnumber=" + no;
                        // An adverclass of 2 shares with a bundled image. Any other class shares
                        // the first entry of the comma-separated image list; for example
                        // "a.jpg,b.jpg" shares "a.jpg". An empty list string still yields one
                        // element, an empty string, so index 0 exists.
                        if (mDataOtherList.get(position).getAdverclass() == 2) {
                            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(getContext(), url, name, name, bm);
                        } else {
                            String urlList = mDataOtherList.get(position).getAdverimglist();
                            String[] urlLists = urlList.split(",");
                            WxShareUtils.share(getContext(), url, name, name, urlLists[0]);
                        }
                        break;
                    case R.id.to_im_layout:
                        listToIm(mDataOtherList.get(position));
                        break;
                    case R.id.comtel_layout:
                        makecall(mDataOtherList.get(position));
                        break;
                    case R.id.addre_layout:
                        // The map screen receives the ad's coordinates, name, head image and
                        // address as separate extras.
                        Intent intent = new Intent(getContext(), GdMapActivity.class);
                        intent.putExtra("x", mDataOtherList.get(position).getAddressx());
                        intent.putExtra("y", mDataOtherList.get(position).getAddressy());
                        intent.putExtra("userName", mDataOtherList.get(position).getComname());
                        intent.putExtra("userUrl", mDataOtherList.get(position).getWxheadimgurl());
                        intent.putExtra("address", mDataOtherList.get(position).getAddress());
                        startActivity(intent);
                        break;
                    case R.id.head_view:
                        Bundle bundle = new Bundle();
                        bundle.putString("aduserid",""+mDataOtherList.get(position).getUserid());
                        goActivity(CustomerHomeActivity.class,bundle);
                        break;
                    case R.id.add_friends_layout:
                        addFrends(mDataOtherList.get(position));
                        break;
                    case R.id.video_layout:
                        // Opens the video list at this ad's id with fixed filter extras: zero type
                        // and industries, -1 role and market, an empty search key, and isfriend 1.
                        Intent intent2 = new Intent(getContext(), PlayVideoListNNewActivity.class);
                        intent2.putExtra("adid", mDataOtherList.get(position).getId());
                        intent2.putExtra("videotypeid", 0);
                        intent2.putExtra("rolesid", -1);
                        intent2.putExtra("industry1", 0);
                        intent2.putExtra("industry2", 0);
                        intent2.putExtra("markeid", -1);
                        intent2.putExtra("searchkey", "");
                        intent2.putExtra("isfriend", 1);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * The type string chooses the mode. "first" reloads page 1 and replaces the rows, and "more"
     * fetches the next page and appends it. Any other string does nothing.
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.revmaillist(getContext(), mProvid, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(detachedEmpty());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String extra) {
                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        // The rows are cleared before the error code is checked, so a response
                        // with a non-zero error leaves the member list empty instead of showing
                        // stale rows.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            RevmaillistInfo data = JSONObject.parseObject(result, RevmaillistInfo.class);
                            // The field now refers to the parsed list and the adapter is handed
                            // the same object, keeping click positions and rows in step.
                            mDataList = data.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            // A successful but empty page shows the shared empty view.
                            if (data.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(detachedEmpty());
                            }
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                // The page number is advanced before the request is sent and stepped back when
                // the request fails.
                currentPage++;
                ContentV1Api.revmaillist(getContext(), mProvid, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(detachedEmpty());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String extra) {
                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        if (dataBean.getError() == 0) {
                            RevmaillistInfo data = JSONObject.parseObject(result, RevmaillistInfo.class);
                            mAdapter.addData(data.getResult().getData());
                            // A full page of 10 rows means more may follow. A shorter page, say 7
                            // rows, calls finishLoadMore(0, true, true), which marks the end of
                            // data so load-more stops triggering.
                            if (data.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
        }
    }
    /**
     * Mirrors getData for the ad list through revadlist with the same page counter and page size
     * of 10. The difference is that first-page rows are copied into the existing mDataOtherList
     * instead of replacing it.
     */
    private void getDataOther(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.revadlist(getContext(), mProvid, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapterOther.setEmptyView(detachedEmpty());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String extra) {
                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        // The list is emptied and the adapter notified first, so an error response
                        // leaves the ad tab empty.
                        mDataOtherList.clear();
                        mAdapterOther.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            AdverlistInfo data = JSONObject.parseObject(result, AdverlistInfo.class);
                            // Rows are added to the existing list object before it is given to the
                            // adapter, so the handlers that index mDataOtherList see the same rows
                            // the adapter shows.
                            mDataOtherList.addAll(data.getResult().getData());
                            mAdapterOther.setNewData(mDataOtherList);
                            if (data.getResult().getData().size() == 0) {
                                mAdapterOther.setEmptyView(detachedEmpty());
                            }
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                currentPage++;
                ContentV1Api.revadlist(getContext(), mProvid, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        mAdapterOther.setEmptyView(detachedEmpty());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String extra) {
                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        if (dataBean.getError() == 0) {
                            AdverlistInfo data = JSONObject.parseObject(result, AdverlistInfo.class);
                            mAdapterOther.addData(data.getResult().getData());
                            // The same 10-row page rule as the member list decides whether more
                            // pages remain.
                            if (data.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        }
                        else {
                            // On a non-zero error code the page counter is stepped back so that
                            // the failed page is requested again on the next load-more.
                            currentPage--;
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
        }
    }
    /**
     * An Android view can have only one parent, and adding a view that already has one throws. The
     * shared empty view is therefore removed from its previous parent before either adapter takes
     * it.
     */
    private View detachedEmpty() {
        if (mEmpty.getParent() != null) {
            ((ViewGroup) mEmpty.getParent()).removeView(mEmpty);
        }
        return mEmpty;
    }

    /**
     * Adds a member-tab user as a friend by user number. The progress dialog opened here is closed
     * from the error, finish and success paths, so it closes whichever way the request ends.
     */
    private void addFrends(String userNumber,int index) {
        showDialog("");
        ContentV1Api.addFrends(getContext(), userNumber, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeDialog();
            }

            @Override
            protected List<String> onSure(String result, String extra) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    // Only the one row at the tapped index is marked and redrawn; CustomerAdapter
                    // then shows the added style for it.
                    mDataList.get(index).setIsfriend(1);
                    mAdapter.notifyItemChanged(index);
                } else {
                    shortToast(dataBean.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    /**
     * Loads region data for mProvid. On success it stores the region list, fills in a default id
     * when none is set and starts the active tab's refresh. It then writes the matching region
     * name into the label and builds the video banner. Responses with a non-zero error code change
     * nothing.
     */
    private void revrural() {
        ContentV1Api.revrural(getContext(), mProvid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String extra) {
                DataBean info = JSONObject.parseObject(result, DataBean.class);
                if (info.getError() == 0) {
                    RevruralInfo data = JSONObject.parseObject(result, RevruralInfo.class);
                    mProvlist = data.getResult().getProvlist();
                    // The server's default region id is used only when neither a handoff id nor a
                    // picker choice has set one.
                    if (mProvid.equals("")) {
                        mProvid = "" + data.getResult().getProvid();
                    }
                    // The refresh starts before the label and banner are filled, and it loads
                    // whichever tab's listeners are currently bound.
                    mRefresh.autoRefresh();
                    for (int i = 0; i < mProvlist.size(); i++) {
                        // Each region whose numeric id equals mProvid writes its name into the
                        // label, so with duplicate ids the last match wins.
                        if (Integer.parseInt(mProvid) == mProvlist.get(i).getId()) {
                            providNameView.setText(mProvlist.get(i).getRevruraladds());
                        }
                    }

                    List<String> urlLists = new ArrayList<>();
                    List<RevruralInfo.ResultBean.VideolistBean> finalUrlLists = data.getResult().getVideolist();
                    // The banner area is hidden when there are no videos, but the banner is still
                    // created with the empty list.
                    if (finalUrlLists.size() == 0) {
                        bannerLayout.setVisibility(View.GONE);
                    } else {
                        bannerLayout.setVisibility(View.VISIBLE);
                    }
                    // The banner scrolls every 6000 ms with a 1000 ms scroll animation, 4-unit
                    // corners and a radius-3 indicator, and each page is drawn by NetViewHolder.
                    mBannerViewPager.showIndicator(true)
                            .setInterval(6000)
                            .setRoundCorner(4)
                            .setIndicatorRadius(3)
                            .setIndicatorColor(Color.parseColor("#FFCCCCCC"),
                                    Color.parseColor("#FFFFFF")).setIndicatorGravity(2)
                            .setScrollDuration(1000)
                            .setHolderCreator(() -> new NetViewHolder())
                            .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                                @Override
                                public void onPageClick(int position) {
                                    // A tapped page opens the player with that video's URL and an
                                    // empty ad id; the position indexes the same list the banner
                                    // was built from.
                                    Intent intent = new Intent(getContext(), VideoPlayerOtherActivity.class);
                                    intent.putExtra("videoUrl", finalUrlLists.get(position).getVideourl());
                                    intent.putExtra("advId", "");
                                    getContext().startActivity(intent);
                                }
                            })
                            .create(finalUrlLists);
                }
                return null;
            }
        });
    }

    /**
     * Builds a fresh single-column picker each time it is opened. Its entries are the region names
     * in mProvlist order, so the chosen index maps straight back to a region.
     */
    private void showSelectMarketPicker(TextView textView) {
        marketNamePicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // When no regions have loaded the choice is ignored. Otherwise the label is
                // updated at once and revrural reloads the banner and the active tab for the new
                // id.
                if (mProvlist.size() != 0) {
                    String result = mProvlist.get(options1).getRevruraladds();
                    textView.setHint("");
                    textView.setText(result);
                    mProvid = "" + mProvlist.get(options1).getId();
                    providNameView.setText(mProvlist.get(options1).getRevruraladds());
                    revrural();
                }
            }
        }).setLayoutRes(R.layout.popup_custom_pick_options_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: confirm calls returnData, which runs
                // onOptionsSelect with the current wheel position, before dismissing; close only
                // dismisses.
                final TextView locationView = (TextView) v.findViewById(R.id.confirm);
                RelativeLayout layoutView = v.findViewById(R.id.close_layout);
                TextView titleView = v.findViewById(R.id.titles);
                titleView.setText("选择地区");
                locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marketNamePicker.returnData();
                        marketNamePicker.dismiss();
                    }
                });
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marketNamePicker.dismiss();
                    }
                });
            }

        })
                .setTextColorCenter(getResources().getColor(R.color.color_333333))//设置选中项文字颜色
                .setContentTextSize(14) //设置滚轮文字大小
                .setLineSpacingMultiplier(3)
                .setDividerColor(getResources().getColor(R.color.color_999999))
                .isDialog(false)
                .build();

        // Names are added in list order, which keeps picker indexes equal to mProvlist indexes.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mProvlist.size(); i++) {
            list.add(mProvlist.get(i).getRevruraladds());
        }
        marketNamePicker.setPicker(list);
        marketNamePicker.show();
    }

    /**
     * Banner page holder: createView inflates the page and keeps its image and title views, and
     * onBind fills those cached views for each video.
     */
    public class NetViewHolder implements ViewHolder<RevruralInfo.ResultBean.VideolistBean> {
        private ImageView mImageView;
        private TextView mtitleView;

        @Override
        public View createView(ViewGroup parent, Context context, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            mtitleView = view.findViewById(R.id.title_view);
            return view;
        }

        @Override
        public void onBind(Context context, RevruralInfo.ResultBean.VideolistBean data, int position, int size) {
            // 数据绑定
            mtitleView.setText(data.getVideotitle());
            // Images load through the fragment's context rather than the one passed in, with a
            // rounded transform and a fallback image when loading fails.
            Glide.with(getContext())
                    .load(data.getVideourlimg())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(mImageView);
        }
    }

    /**
     * Draws one member row: head image, name, role label, optional industry labels and an
     * add-friend button whose look follows isfriend.
     */
    private class CustomerAdapter extends BaseQuickAdapter<RevmaillistInfo.ResultBean.DataBean, BaseViewHolder> {

        public CustomerAdapter(int layoutResId, List<RevmaillistInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RevmaillistInfo.ResultBean.DataBean item) {
            ImageView headView = helper.getView(R.id.head_view);
            // Head and add-button clicks are registered here so that the child click listener
            // bound in setListenerOne receives them.
            helper.addOnClickListener(R.id.head_view);
            Glide.with(mContext)
                    .load(item.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(headView);
            helper.setText(R.id.user_name_view, item.getComname())
                    .addOnClickListener(R.id.add_btn);

            TextView labelView = helper.getView(R.id.label_view_1);
            TextView labelView2 = helper.getView(R.id.label_view_2);
            TextView labelView3 = helper.getView(R.id.label_view_3);
            labelView.setText(item.getComrolename());
            // An industry value of 0 hides its label; this method only sets visibility and never
            // sets the label's text.
            if (item.getComindustry1() == 0) {
                labelView2.setVisibility(View.GONE);
            } else {
                labelView2.setVisibility(View.VISIBLE);
            }
            if (item.getComindustry2() == 0) {
                labelView3.setVisibility(View.GONE);
            } else {
                labelView3.setVisibility(View.VISIBLE);
            }

            TextView btnView = helper.getView(R.id.add_btn);
            // isfriend 1 shows the added text on a plain background. Any other value shows the
            // themed add button, so a redraw after addFrends switches the style.
            if (item.getIsfriend() == 1) {
                btnView.setText("已添加");
                btnView.setBackground(null);
                btnView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                btnView.setText("+农友");
                btnView.setBackground(getResources().getDrawable(R.drawable.bg_theme_btn_2dp));
                btnView.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Calling needs the current user's company name in shared preferences; without it a dialog to
     * complete the profile appears instead. With a name set, an ad with no phone number only shows
     * a toast.
     */
    private void makecall(AdverlistInfo.ResultBean.DataBean item) {
        String userinfo = AppSharedPreferences.getInstance(getContext()).getComname();
        if (TextUtils.isEmpty(userinfo)) {
            PerfectInfoCallDialog dialog = new PerfectInfoCallDialog(mActivity);
            dialog.show();
        } else {
            if (TextUtils.isEmpty(item.getComconttel())) {
                shortToast("该用户没有留下电话");
            } else {
                // The call dialog opens and the call is recorded through addCallNum with the phone
                // number; that request's result is ignored.
                new CallShowDialog(getContext(), item.getComconttel()).show();
                //请求记录拨打次数的接口(传  电话号码)
                ContentV1Api.addCallNum(getContext(), item.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String result, String extra) {
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Saves an ad as a favourite unless its flag is already 1. On success the flag is set to 1 and
     * the whole list is redrawn so the saved state shows.
     */
    private void adfabu(AdverlistInfo.ResultBean.DataBean item, int index) {
        if (mDataOtherList.get(index).getIsfavorit().intValue() == 1) {
            shortToast("已收藏");
        } else {
            ContentV1Api.addAttention(getContext(), "" + item.getId(), new StringCallbacks() {
                @Override
                protected List<String> onSure(String result, String extra) {
                    DataBean data = JSONObject.parseObject(result, DataBean.class);
                    if (data.getError() == 0) {
                        shortToast("收藏成功");
                        mDataOtherList.get(index).setIsfavorit(1);
                        mAdapterOther.notifyDataSetChanged();
                    } else {
                        shortToast(data.getMsg());
                    }
                    return null;
                }
            });
        }
    }
    //取消收藏
    private void deleteAttention(String adid,String favoritid,int index) {
        // Sends the row's favourite value and the ad id; on success the flag returns to 0 and only
        // that row is redrawn.
        ContentV1Api.deleteAttention(getContext(), favoritid, adid+ "",new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String extra) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("已取消");
                    mDataOtherList.get(index).setIsfavorit(0);
                    mAdapterOther.notifyItemChanged(index);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Adds the poster of an ad as a friend. One user can post several ads, so on success every row
     * with the same user number is marked; for example, a user with three ads in the list gets all
     * three rows updated.
     */
    private void addFrends(AdverlistInfo.ResultBean.DataBean item) {
        //添加农友
        if (item.getIsfriend() == 1) {
            shortToast("对方已是你的农友");
        } else {
            ContentV1Api.addFrends(getContext(), "" + item.getUsernumber(), new StringCallbacks() {
                @Override
                protected List<String> onSure(String result, String extra) {
                    DataBean data = JSONObject.parseObject(result, DataBean.class);
                    if (data.getError() == 0) {
                        shortToast("添加成功");
                        String uno = "" + item.getUsernumber();
                        for (int i = 0; i < mDataOtherList.size(); i++) {
                            // User numbers are compared as strings, which matches however the
                            // field is typed.
                            if (uno.equals("" + mDataOtherList.get(i).getUsernumber())) {
                                mDataOtherList.get(i).setIsfriend(1);
                                mAdapterOther.notifyItemChanged(i);
                            }
                        }
                    } else {
                        shortToast(data.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Opens a one-to-one chat keyed by the poster's user number. Starting an activity from the
     * application context rather than an activity requires FLAG_ACTIVITY_NEW_TASK.
     */
    private void listToIm(AdverlistInfo.ResultBean.DataBean item) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1); //单聊
        chatInfo.setId(item.getUsernumber() + "");
        chatInfo.setChatName(item.getComname());
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }
}
