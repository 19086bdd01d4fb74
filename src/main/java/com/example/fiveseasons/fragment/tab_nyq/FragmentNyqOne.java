/*
 * Shows the recommended feed tab: a pull-to-refresh, paged list of posts fetched from
 * ContentV1Api.adverlist, an optional featured video above it, and a new-comment banner. A refresh
 * resets to page 1 and replaces the list, while a load-more fetches the next page and appends to
 * it; both also re-query the comment notice. Row buttons act on mDataList by adapter position, so
 * that list must hold the same items in the same order as the adapter, and favourite, friend and
 * comment actions patch one entry and redraw only the rows they change. mRefresh and
 * mUpPlMgsInterface are public static, so they can be reached outside this instance, and the top
 * buttons write static fields of FragmentNyqFour and FragmentNyq to switch tabs.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.home.GdMapActivity;
import com.example.fiveseasons.activity.home.PlayVideoListNNewActivity;
import com.example.fiveseasons.activity.home.SearchActivity;
import com.example.fiveseasons.activity.marketPrice.MarketPriceActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.user.MyCommentActivity;
import com.example.fiveseasons.adapter.NyqOneNewAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.CommenDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.DiscusnoticeInfo;
import com.example.fiveseasons.fragment.tab_main.FragmentNyq;
import com.example.fiveseasons.newEntity.AdverlistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.DisplayUtil;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentNyqOne extends AppFragment {

    /**
     * Static, so code outside the fragment can call autoRefresh on it; initView reassigns it, so
     * it refers to the layout of the most recently created instance.
     */
    public static SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.to_top_view)
    ImageView toTopView;
    @BindView(R.id.msg_layout)
    RelativeLayout msgLayout;
    @BindView(R.id.mgs_count_view)
    TextView mgsCountView;
    @BindView(R.id.mgs_head_view)
    ImageView mgsHeadView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.jz_video)
    JzvdStd videoPlayer;
    @BindView(R.id.jz_video_title)
    TextView jzVideoTitle;
    @BindView(R.id.jz_video_layout)
    LinearLayout jzVideoLayout;
    @BindView(R.id.market_price_view)
    ImageView marketPriceView;
    @BindView(R.id.go_four_layout)
    RelativeLayout goFourLayout;

    /**
     * Inflated once in initView and reused by setEmptyView when the first page is empty or its
     * request fails.
     */
    private View mEmpty;
    private NyqOneNewAdapter mAdapter;
    /**
     * 1-based page index. "first" resets it to 1. "more" increments it before the request and
     * decrements it again on failure, so the same page is asked for on the next load-more.
     */
    private int currentPage = 1;
    /**
     * The RecyclerView's layout manager, kept so the scroll listener can ask for the first visible
     * position.
     */
    private LinearLayoutManager manager;
    /**
     * Handlers index this by adapter position, so it must match the adapter's data item for item,
     * including a pinned own post at index 0.
     */
    private List<AdverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Filter values sent with every adverlist request; -1 and 0 are the values before any search.
     * The search result overwrites rolesid and both industries, while mMarkeid is only read.
     */
    private int mRolesid = -1;
    private int mIndustry1 = 0;
    private int mIndustry2 = 0;
    private int mMarkeid = -1;
    /**
     * markesName and zbuserid come from the last successful first page; while markesName is null,
     * the market price button refreshes instead of opening the price screen.
     */
    private String markesName;
    private String zbuserid;
    private boolean isLoad = false;//是否是第一次加载
    /**
     * Last successful first-page response, null until one arrives; the button that jumps to the
     * fourth tab reads its video province from it.
     */
    private AdverlistInfo mAdverlistInfo;//显示到四农圈数据
    /**
     * Static callback that is notified on every pull-down refresh but not on load-more; it is
     * skipped while null.
     */
    public static UpPlMgsInterface mUpPlMgsInterface;

    public interface UpPlMgsInterface {
        void upPlMgsInterface();
    }

    /**
     * Stores the callback in a static field, so only one listener is held at a time for all
     * instances; passing null stops the notifications.
     */
    public static void setUpPlMgsInterface(UpPlMgsInterface mUpPlMgsInterface) {
        FragmentNyqOne.mUpPlMgsInterface = mUpPlMgsInterface;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nyq_one;
    }

    @Override
    protected void initData() {
        // setListener has to run before autoRefresh, because the refresh listener it installs is
        // what sends the first-page request. It also needs mAdapter and the bound views that
        // initView creates.
        setListener();//设置监听
        mRefresh.autoRefresh();
        // Set after autoRefresh is started; the first-page success handler clears it again.
        isLoad = true;//第一次加载

        // Records an analytics event with a single "click" entry each time initData runs.
        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_recommend");
        MobclickAgent.onEventObject(getContext(), "nyq_recommend", map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rvView is checked because the visibility hint can arrive before the views are bound.
        if (isVisibleToUser && rvView != null) {
            if (!isLoad)
                mRefresh.autoRefresh();//进入界面刷新
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the new-comment banner each time the fragment returns to the foreground.
        discusnotice();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the featured video and any other player when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Looked up by hand rather than bound, and stored in the static field.
        mRefresh = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A grid with a span count of 1 lays items out as a plain vertical list. GridLayoutManager
        // extends LinearLayoutManager, so the cast three lines below succeeds.
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Starts with no data; the first-page handler supplies the list through setNewData.
        mAdapter = new NyqOneNewAdapter(R.layout.item_nyq_one_new, null);
        rvView.setAdapter(mAdapter);
        manager = (LinearLayoutManager) rvView.getLayoutManager();

        searchView.setOnClickListener(onClickListener);
        toTopView.setOnClickListener(onClickListener);
        msgLayout.setOnClickListener(onClickListener);
        marketPriceView.setOnClickListener(onClickListener);
        goFourLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置监听
     */
    private void setListener() {

        //下拉刷新设置监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down resets to page 1 and replaces the list. The comment notice is
                // re-queried alongside it.
                getData("first", refreshLayout);//获取第一页信息
                discusnotice();
                if (mUpPlMgsInterface != null)
                    mUpPlMgsInterface.upPlMgsInterface();
            }
        });
        //设置加载监听
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page; the outer listener is not notified here.
                getData("more", refreshLayout);//获取更多信息
                discusnotice();
            }
        });
        //设置item长按事件
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Long press copies the row's advercontent as plain text. Returning false reports
                // the long press as not consumed.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent()));
                shortToast("已复制到剪贴板");
                return false;
            }
        });
        //设置item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.comment_layout://评论
                        // The dialog gets the post id and the owner's user id. Its callback writes
                        // the new comment count into the row and redraws only that position.
                        new CommenDialog(getContext(), "" + mDataList.get(position).getId(), "" + mDataList.get(position).getUserid(), new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int num) {
                                mDataList.get(position).setDiscunum(num);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.share_layout://分享
                        String title = mDataList.get(position).getComname();
                        String staffnumber = AppSharedPreferences.getInstance(getContext()).getStaffnumber();
                        // The share path combines the post owner's user id with the current user's
                        // staff number; for example, user 42 and staff number 7 give
                        // "/pages/detailPage/index?id=42&staffnumber=7".
                        String path = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() + "&staffnumber=" + staffnumber;
                        String url = "";
                        // Posts with adverclass 2 share a bundled thumbnail image; all other
                        // classes share their first image URL.
                        if (mDataList.get(position).getAdverclass() == 2) {//视频
                            Bitmap thumbnail = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(getContext(), path, title, title, thumbnail);
                        } else {
                            String s = mDataList.get(position).getAdverimglist();
                            // adverimglist is a comma-separated list, so "a.jpg,b.jpg" yields
                            // "a.jpg", and a string without a comma is used whole.
                            String[] tempList = s.split(",");
                            url = tempList[0];
                            WxShareUtils.share(getContext(), path, title, title, url);
                        }

                        break;
                    case R.id.head_view://头像
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("aduserid", "" + mDataList.get(position).getUserid());
                        goActivity(CustomerHomeActivity.class, bundle1);
                        break;
                    case R.id.video_layout://视频
                        Intent intent = new Intent(getContext(), PlayVideoListNNewActivity.class);
                        // The player gets the post id and video type 0; ismyvideo is added only
                        // for the user's own pinned post.
                        intent.putExtra("adid", mDataList.get(position).getId());
                        intent.putExtra("videotypeid", 0);
                        if (mDataList.get(position).isIsmyaddata())
                            intent.putExtra("ismyvideo", 1);
                        startActivity(intent);
                        break;
                    case R.id.add_friends_layout://添加好友
                        // The fast-double-click check is keyed by the view id, so quick repeated
                        // taps send only one friend request.
                        if (!ButtonUtils.isFastDoubleClick2(R.id.add_friends_layout)) {
                            addFrends(mDataList.get(position), position);
                        }
                        break;
                    case R.id.to_im_layout://会话
                        if (!ButtonUtils.isFastDoubleClick2(R.id.to_im_layout)) {
                            listToIm(mDataList.get(position));
                        }
                        break;
                    case R.id.addre_layout:
                        // Opens the map screen with the post's coordinates, company name, avatar
                        // URL and address.
                        Intent intent1 = new Intent(getContext(), GdMapActivity.class);
                        intent1.putExtra("x", mDataList.get(position).getAddressx());
                        intent1.putExtra("y", mDataList.get(position).getAddressy());
                        intent1.putExtra("userName", mDataList.get(position).getComname());
                        intent1.putExtra("userUrl", mDataList.get(position).getWxheadimgurl());
                        intent1.putExtra("address", mDataList.get(position).getAddress());
                        startActivity(intent1);
                        break;
                    case R.id.comtel_layout:
                        makecall(mDataList.get(position));
                        break;
                    case R.id.dz_layout:
                        // An isfavorit of 0 means not favourited. Any other value both marks the
                        // row as favourited and is passed to deleteAttention as its first
                        // argument.
                        if (mDataList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataList.get(position), position);//收藏
                        } else {
                            new ConfirmDialog(getContext(), "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    // The row is read again when the user confirms, so the
                                    // callback uses the value current at that moment.
                                    deleteAttention(mDataList.get(position).getIsfavorit() + "", mDataList.get(position).getId() + "", position);
                                }
                            }).show();
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The jump-to-top button is shown once the first visible item is past index 0 and
                // hidden again at index 0; the visibility checks avoid setting the same state
                // repeatedly.
                int itemPosition = manager.findFirstVisibleItemPosition();
                if (itemPosition >= 1 && toTopView.getVisibility() == View.GONE) {
                    toTopView.setVisibility(View.VISIBLE);
                } else if (itemPosition == 0 && toTopView.getVisibility() == View.VISIBLE) {
                    toTopView.setVisibility(View.GONE);
                }
            }
        });

        // Also drives the jump-to-top button from the outer scroll view. Past the threshold of 300
        // (converted through DisplayUtil.dip2px) it releases all videos, so the featured video
        // stops once it is scrolled away.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > DisplayUtil.dip2px(getContext(), 300)) {
                    toTopView.setVisibility(View.VISIBLE);
                    JzvdStd.releaseAllVideos();
                } else {
                    toTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 顶部控件的点击监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.market_price_view://市场价格
                    // A null markesName means no first page has loaded yet, so a refresh is
                    // started instead of opening the price screen.
                    if (markesName == null) {
                        mRefresh.autoRefresh();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("markesName", markesName);
                        bundle.putString("zbuserid", zbuserid);
                        goActivity(MarketPriceActivity.class, bundle);
                    }
                    break;
                case R.id.go_four_layout://到四农圈
                    // Without a loaded first page there is no province to pass on, so a refresh is
                    // started and the tab switch is skipped.
                    if (mAdverlistInfo == null) {
                        mRefresh.autoRefresh();
                        break;
                    }
                    // Writes the video province id, as a string, into a static field of
                    // FragmentNyqFour, then selects page index 3 of the parent pager.
                    FragmentNyqFour.mProvidOther = "" + mAdverlistInfo.getResult().getVideodata().getProvid();
                    FragmentNyq.mVp.setCurrentItem(3);
                    break;
                case R.id.search_view://搜索
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("rolesid", mRolesid);
                    intent.putExtra("markeid", mMarkeid);
                    intent.putExtra("industry1", mIndustry1);
                    intent.putExtra("industry2", mIndustry2);
                    // Request code 500 is the one onActivityResult matches to read back the chosen
                    // filters.
                    startActivityForResult(intent, 500);
                    break;
                case R.id.to_top_view://回到顶部
                    // Scrolls the outer NestedScrollView, which holds both the video header and
                    // the list, back to its top.
                    scrollView.fullScroll(View.FOCUS_UP);
                    break;
                case R.id.msg_layout:
                    goActivity(MyCommentActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * type must be "first" or "more"; any other string sends no request and leaves refreshLayout
     * unfinished.
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.adverlist(getContext(), currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, "", new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String msg) {
                        // The response is parsed first into the generic envelope to read its error
                        // code; the full model is parsed only when that code is 0.
                        DataBean dataBean = JSONObject.parseObject(response, com.example.fiveseasons.entity.DataBean.class);
                        // The list is cleared before the error check, so a response with an error
                        // code leaves the feed empty.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            AdverlistInfo info = JSONObject.parseObject(response, AdverlistInfo.class);
                            mAdverlistInfo = info;
                            markesName = mAdverlistInfo.getResult().getMarkename();
                            zbuserid = mAdverlistInfo.getResult().getMarkeid();

                            info.getResult().getMyaddata().getData();
                            // From here on mDataList is the list from the response, and it is the
                            // same list handed to the adapter below.
                            mDataList = info.getResult().getData();

                            // When the server reports an own post, that post is flagged and pinned
                            // at index 0, ahead of the page's items.
                            if (info.getResult().getMyaddata().getIsmyaddata() == 1) {
                                AdverlistInfo.ResultBean.DataBean data = info.getResult().getMyaddata().getData();
                                data.setIsmyaddata(true);
                                mDataList.add(0, data);
                            }

                            mAdapter.setNewData(mDataList);
                            // The empty view is attached only when the returned data list has no
                            // items.
                            if (info.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }

                            // jzVideoLayout is checked because the response can arrive after the
                            // views are unbound.
                            if (info.getResult().getVideodata().getIsvideo() == 1 && jzVideoLayout != null) {
                                jzVideoLayout.setVisibility(View.VISIBLE);

                                Glide.with(getContext())
                                        .asDrawable()
                                        .load(info.getResult().getVideodata().getData().getVideourlimg())
                                        .into(videoPlayer.posterImageView);

                                videoPlayer.setUp(info.getResult().getVideodata().getData().getVideourl(), "");
                                jzVideoTitle.setText(info.getResult().getVideodata().getData().getVideotitle());
                                // This flag is static, so it applies to every JzvdStd player in
                                // the process, not just this one.
                                JzvdStd.WIFI_TIP_DIALOG_SHOWED = true;//不让再弹流量提示

                            } else {
                                if (jzVideoLayout != null)
                                    jzVideoLayout.setVisibility(View.GONE);
                            }

                        }
                        // Clearing isLoad lets later visibility changes trigger a refresh. While
                        // the first load is pending, it stays true, so becoming visible does not
                        // start a second refresh.
                        isLoad = false;
                        refreshLayout.finishRefresh();
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        // On a network error the empty view is shown; the list keeps whatever the
                        // earlier clear left in it.
                        mAdapter.setEmptyView(mEmpty);
                    }
                });
                break;
            case "more":
                // Incremented before the request so it names the page being fetched; the failure
                // paths below undo it.
                currentPage++;
                ContentV1Api.adverlist(getContext(), currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, "", new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String msg) {
                        DataBean dataBean = JSONObject.parseObject(response, com.example.fiveseasons.entity.DataBean.class);
                        if (dataBean.getError() == 0) {
                            AdverlistInfo info = JSONObject.parseObject(response, AdverlistInfo.class);
                            mAdapter.addData(info.getResult().getData());
                            // Pages hold 10 items. A full page of 10 finishes normally; a shorter
                            // page, such as 7 items on page 3, finishes with noMoreData set, which
                            // stops further load-more.
                            if (info.getResult().getData().size() == 10)
                                refreshLayout.finishLoadMore(true);
                            else
                                refreshLayout.finishLoadMore(0, true, true);
                        } else {
                            // A response with an error code undoes the increment, so page 3 falls
                            // back to 2 and is asked for again next time.
                            currentPage--;
                        }
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
                break;
        }
    }

    /**
     * Banner item holder for featured-video entries, showing the video's cover image and its
     * title.
     */
    public class NetViewHolder implements ViewHolder<AdverlistInfo.VideodataBean.DataBean> {
        private ImageView mImageView;
        private TextView mtitleView;

        @Override
        public View createView(ViewGroup viewgroup, Context context, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            mtitleView = view.findViewById(R.id.title_view);
            return view;
        }

        @Override
        public void onBind(Context context, AdverlistInfo.VideodataBean.DataBean data, int i, int i1) {
            // Loads the cover through the fragment's context rather than the one passed in, with
            // corner radius 10 and a default avatar when loading fails.
            Glide.with(getContext()).load(data.getVideourlimg()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(10)).into(mImageView);
            mtitleView.setText(data.getVideotitle());
        }
    }

    private void makecall(AdverlistInfo.ResultBean.DataBean dataBean) {
        // The current user must have a company name saved before calling anyone; otherwise a
        // prompt to complete the profile is shown and no call dialog opens.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(getContext()).getComname())) {
            PerfectInfoCallDialog perfectInfoCallDialog = new PerfectInfoCallDialog(mActivity);
            perfectInfoCallDialog.show();
            return;
        } else {
            if (TextUtils.isEmpty(dataBean.getComconttel())) {
                shortToast("该用户没有留下电话");
            } else {
                CallShowDialog callShowDialog = new CallShowDialog(getContext(), dataBean.getComconttel());
                callShowDialog.show();

                // Reports the call to the server alongside showing the dialog; the response is
                // ignored.
                ContentV1Api.addCallNum(getContext(), dataBean.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String msg) {
                        return null;
                    }
                });
            }
        }
    }

    //收藏
    private void adfabu(AdverlistInfo.ResultBean.DataBean itemData, int i) {

        // Guards against favouriting a row that is already marked with a value of 1.
        if (mDataList.get(i).getIsfavorit() == 1) {
            shortToast("已收藏");
            return;
        } else {
            ContentV1Api.addAttention(getContext(), "" + itemData.getId(), new StringCallbacks() {
                @Override
                protected List<String> onSure(String response, String msg) {
                    DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                    if (dataBean.getError() == 0) {
                        shortToast("收藏成功");
                        // The server's result is parsed as an integer and stored as the row's
                        // favourite value, which deleteAttention later receives as its first
                        // argument.
                        mDataList.get(i).setIsfavorit(Integer.parseInt(dataBean.getResult()));
                        mAdapter.notifyItemChanged(i);
                    } else {
                        shortToast(dataBean.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 删除收藏
     */
    private void deleteAttention(String discunumber, String enid, int i) {
        // discunumber is the row's stored favourite value and enid is the post id; both are sent
        // as strings.
        ContentV1Api.deleteAttention(getContext(), discunumber, enid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String msg) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("已取消");
                    // Resetting to 0 lets the next tap on the row favourite it again.
                    mDataList.get(i).setIsfavorit(0);
                    mAdapter.notifyItemChanged(i);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private void addFrends(AdverlistInfo.ResultBean.DataBean dataInfo, int position) {
        ContentV1Api.addFrends(getContext(), dataInfo.getUsernumber() + "", new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String msg) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");

                    String usernumber = dataInfo.getUsernumber() + "";
                    // Every row posted by the same usernumber is marked as a friend, not only the
                    // tapped one, and each changed row is redrawn.
                    for (int i = 0; i < mDataList.size(); i++) {
                        String usernumber1 = mDataList.get(i).getUsernumber() + "";
                        if (usernumber.equals(usernumber1)) {
                            mDataList.get(i).setIsfriend(1);
                            mAdapter.notifyItemChanged(i);
                        }
                    }

                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the search screen closes without returning filters, and then nothing
        // changes.
        if (data != null) {
            switch (requestCode) {
                case 500:
                    mRolesid = data.getIntExtra("rolesid", -1);
                    // A missing extra becomes -1 for each of the three filters; the list is then
                    // refreshed with them.
                    mIndustry1 = data.getIntExtra("industry1", -1);
                    mIndustry2 = data.getIntExtra("industry2", -1);
                    mRefresh.autoRefresh();
                    break;
            }
        }
    }

    private void listToIm(AdverlistInfo.ResultBean.DataBean dataInfo) {
        String id = "" + dataInfo.getUsernumber();
        ChatInfo chatInfo = new ChatInfo();
        // Opens a chat of type 1 whose id is the post owner's usernumber and whose title is the
        // company name.
        chatInfo.setType(1);
        chatInfo.setId(id);
        chatInfo.setChatName(dataInfo.getComname());
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);

    }

    /**
     * 获取新消息提示
     */
    private void discusnotice() {
        ContentV1Api.discusnotice(getContext(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String msg) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    DiscusnoticeInfo info = JSONObject.parseObject(response, DiscusnoticeInfo.class);
                    // msgLayout is checked because the response can arrive after the views are
                    // unbound.
                    if (msgLayout != null) {
                        // The banner appears only when the count is positive; for example, a count
                        // of 3 shows "3" followed by the new-message text and the latest
                        // commenter's avatar.
                        if (info.getResult().getCount() > 0) {
                            msgLayout.setVisibility(View.VISIBLE);
                            mgsCountView.setText(info.getResult().getCount() + "条新消息");
                            Glide.with(getContext()).load(info.getResult().getHeadimg()).error(R.mipmap.touxiang2).into(mgsHeadView);
                        } else {
                            msgLayout.setVisibility(View.GONE);
                        }
                    }
                }
                return null;
            }
        });
    }


}
