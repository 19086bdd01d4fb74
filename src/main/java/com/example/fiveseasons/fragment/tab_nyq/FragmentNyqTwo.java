/*
 * Shows a pull-to-refresh, paged feed of posts fetched with ContentV1Api.friendadver and filtered
 * by a role id, two industry values and a market id held in fields. A pull-to-refresh, and each
 * time the tab becomes visible, reloads page 1 and replaces the list, while load-more requests the
 * next page and appends it. Row taps open video, profile, map, comment and chat screens, place
 * calls, share to WeChat, add friends or toggle favorites, each reading its row from mDataList by
 * adapter position. The search button hands the filters to a search screen under request code 500,
 * and its result writes them back and starts a new refresh.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.home.GdMapActivity;
import com.example.fiveseasons.activity.home.PlayVideoListNNewActivity;
import com.example.fiveseasons.activity.home.SearchActivity;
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
import com.example.fiveseasons.newEntity.AdverlistInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentNyqTwo extends AppFragment {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.market_price_view)
    ImageView marketPriceView;
    @BindView(R.id.to_top_view)
    ImageView toTopView;
    @BindView(R.id.search_view)
    ImageView searchView;


    /**
     * One-based number of the last requested page; a refresh resets it to 1, and a failed
     * load-more steps it back so the next attempt asks for the same page.
     */
    private int currentPage = 1;
    private NyqOneNewAdapter mAdapter;
    /**
     * Rows read by every click handler, indexed by adapter position, so this list must hold the
     * same items in the same order as the adapter's data; refresh fills it and passes it to
     * setNewData, while load-more appends only through the adapter.
     */
    private List<AdverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    private View mEmpty;
    private LinearLayoutManager manager;
    //查询筛选
    private int mRolesid = -1;//农友圈身份筛选
    private int mIndustry1 = 0;//行业筛选
    private int mIndustry2 = 0;
    /**
     * Sent with every list request and passed to the video and search screens, but not read back
     * from the search result.
     */
    private int mMarkeid = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nyq_one;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {
        // Listeners are installed before autoRefresh so that the refresh it starts reaches
        // getData("first"); the analytics event then records an nyq_ny_dynamic click.
        setListener();
        mRefresh.autoRefresh();
        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_ny_dynamic");
        MobclickAgent.onEventObject(getContext(), "nyq_ny_dynamic", map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views are bound, so the rvView null check stands in for
        // "views ready", and mRefresh is bound at the same time; each time the tab becomes visible
        // the list reloads from page 1.
        if (isVisibleToUser && rvView != null) {
            mRefresh.autoRefresh();
        }
    }

    private void initView() {
        // Empty-state view, which the adapter shows when a refresh fails or returns no rows.
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A one-column GridLayoutManager is a LinearLayoutManager subclass, which is what lets the
        // cast below succeed and gives the scroll listener findFirstVisibleItemPosition.
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter starts with no data; the first refresh supplies it.
        mAdapter = new NyqOneNewAdapter(R.layout.item_nyq_one_new, null);
        rvView.setAdapter(mAdapter);

        manager = (LinearLayoutManager) rvView.getLayoutManager();

        searchView.setOnClickListener(onClickListener);
        toTopView.setOnClickListener(onClickListener);
        marketPriceView.setOnClickListener(onClickListener);
        // The market price button is wired to the shared click listener but hidden, and that
        // listener has no case for its id.
        marketPriceView.setVisibility(View.GONE);
    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData("first", refreshLayout);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });


        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                // Long-pressing a row copies the post text to the clipboard as plain text.
                ClipData mClipData = ClipData.newPlainText("Label",mDataList.get(position).getAdvercontent());
                cm.setPrimaryClip(mClipData);
                shortToast("已复制到剪贴板");
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.video_layout:
                        // Opens the video list at this post and forwards the current filters so
                        // that screen can page with the same query; videotypeid 0, an empty search
                        // key and isfriend 1 are fixed.
                        Intent intents = new Intent(getContext(), PlayVideoListNNewActivity.class);
                        intents.putExtra("adid", mDataList.get(position).getId());
                        intents.putExtra("videotypeid", 0);
                        intents.putExtra("rolesid", mRolesid);
                        intents.putExtra("industry1", mIndustry1);
                        intents.putExtra("industry2", mIndustry2);
                        intents.putExtra("markeid", mMarkeid);
                        intents.putExtra("searchkey", "");
                        intents.putExtra("isfriend", 1);
                        startActivity(intents);
                        break;
                    case R.id.head_view:
                        Bundle bundle = new Bundle();

                        // The user id is passed as a string; for example, 42 becomes "42".
                        bundle.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, bundle);
                        break;
                    case R.id.comment_layout:
                        // The comment dialog gets the post id and the author id as strings; its
                        // callback reports the new comment count, which is stored on the row
                        // before only that row is redrawn.
                        new CommenDialog(getContext(), mDataList.get(position).getId() + ""
                                , mDataList.get(position).getUserid() + "", new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int num) {
                                mDataList.get(position).setDiscunum(num);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.to_im_layout:
                        listToIm(mDataList.get(position));
                        break;
                    case R.id.add_friends_layout:
                        addFrends(mDataList.get(position));
                        break;
                    case R.id.comtel_layout:
                        makecall(mDataList.get(position));
                        break;
                    case R.id.share_layout:
                        //分享
                        String comname = mDataList.get(position).getComname();
                        String staffnumber = AppSharedPreferences.getInstance(getContext()).getStaffnumber();
                        // The share path is built from the author's user id and the stored staff
                        // number; for example, user id 42 and staff number S1 give
                        // /pages/detailPage/index?id=42&staffnumber=S1.
                        String path = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() + "&staffnumber=" + staffnumber;
                        // Posts with adverclass 2 share a bundled image. Any other class shares
                        // the first entry of the comma-separated image list: "a.jpg,b.jpg" yields
                        // "a.jpg", and a list without commas is used whole.
                        if (mDataList.get(position).getAdverclass() == 2) {
                            Bitmap bitmapShare = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(getContext(), path, comname, comname, bitmapShare);
                        } else {
                            String[] imgList = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(getContext(), path, comname, comname, imgList[0]);
                        }
                        break;
                    case R.id.addre_layout:
                        Intent intent = new Intent(getContext(), GdMapActivity.class);
                        // The map screen receives the post's coordinates, company name, avatar URL
                        // and address.
                        intent.putExtra("x", mDataList.get(position).getAddressx());
                        intent.putExtra("y", mDataList.get(position).getAddressy());
                        intent.putExtra("userName", mDataList.get(position).getComname());
                        intent.putExtra("userUrl", mDataList.get(position).getWxheadimgurl());
                        intent.putExtra("address", mDataList.get(position).getAddress());
                        startActivity(intent);
                        break;
                    case R.id.dz_layout:
                        // A row whose isfavorit is 0 is favorited at once; any other value asks
                        // for confirmation before the favorite is removed.
                        if (mDataList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataList.get(position), position);
                        } else {
                            new ConfirmDialog(getContext(), "是否取消收藏"
                                    , new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    deleteAttention(mDataList.get(position).getId() + ""
                                            , mDataList.get(position).getIsfavorit() + "", position);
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the back-to-top button once the first visible row is index 1 or later, and
                // hides it at index 0; the visibility checks avoid calling setVisibility on every
                // scroll event.
                int position = manager.findFirstVisibleItemPosition();
                if (position >= 1 && toTopView.getVisibility() == View.GONE) {
                    toTopView.setVisibility(View.VISIBLE);
                } else if (position == 0 && toTopView.getVisibility() == View.VISIBLE) {
                    toTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The flag "first" reloads page 1 and replaces the list, and "more" fetches the next page and
     * appends it; any other flag does nothing.
     */
    private void getData(String flag, RefreshLayout refreshLayout) {
        switch (flag) {
            case "first":
                currentPage = 1;

                ContentV1Api.friendadver(getContext(), currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, "", new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String info, String msg) {
                        DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                        // The response is parsed twice, first as DataBean for the error code and
                        // then as AdverlistInfo for the rows; only error 0 replaces the list, so a
                        // non-zero code leaves the old rows on screen.
                        if (dataBean.getError() == 0) {
                            mDataList.clear();
                            AdverlistInfo adverlistInfo = JSONObject.parseObject(info, AdverlistInfo.class);
                            mDataList.addAll(adverlistInfo.getResult().getData());
                            mAdapter.setNewData(mDataList);
                            // An empty first page shows the empty view instead of a blank list.
                            if (adverlistInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                // The page advances before the request. An error steps it back.
                ++currentPage;

                ContentV1Api.friendadver(getContext(), currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, "", new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the advance made before the request, so the next load-more asks
                        // for the same page again.
                        --currentPage;
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String info, String msg) {
                        DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                        if (dataBean.getError() == 0) {

                            AdverlistInfo adverlistInfo = JSONObject.parseObject(info, AdverlistInfo.class);
                            // Appends through the adapter only; mDataList must see the same rows
                            // for the position lookups in the click handlers to stay correct.
                            mAdapter.addData(adverlistInfo.getResult().getData());
                            // A full page of 10 rows means more may follow. A shorter page, for
                            // example 7 rows, finishes with noMoreData set, so the footer stops
                            // offering further loads.
                            if (adverlistInfo.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A non-zero error code is handled like a network error: the page
                            // number is rolled back and the load is marked as failed.
                            --currentPage;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * 打电话
     */
    private void makecall(AdverlistInfo.ResultBean.DataBean data) {
        // Calling needs the current user's company name in preferences; without it, a dialog asks
        // them to complete their profile and nothing is dialed.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(getContext()).getComname())) {
            new PerfectInfoCallDialog(mActivity).show();
            return;
        }
        if (TextUtils.isEmpty(data.getComconttel())) {
            shortToast("该用户没有留下电话");
            return;
        }
        //电话拨号
        CallShowDialog dialog_call = new CallShowDialog(getContext(), data.getComconttel());
        dialog_call.show();
        // The call dialog opens first, and the number is reported to the server no matter what the
        // user does in it; the response is ignored.
        ContentV1Api.addCallNum(getContext(), data.getComconttel(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String info, String msg) {
                return null;
            }
        });
    }

    /**
     * 收藏
     */
    private void adfabu(AdverlistInfo.ResultBean.DataBean data, int position) {
        // Checks the favorite flag again; a row already marked 1 only shows a toast.
        if (mDataList.get(position).getIsfavorit() == 1) {
            shortToast("已收藏");
        } else {


            ContentV1Api.addAttention(getContext(), data.getId() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String info, String msg) {
                    DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                    if (dataBean.getError() == 0) {

                        shortToast("收藏成功");
                        //当前位置标记
                        mDataList.get(position).setIsfavorit(1);
                        // Redraws the whole list, whereas removing a favorite redraws only the
                        // affected row.
                        mAdapter.notifyDataSetChanged();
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
    private void deleteAttention(String id, String Isfavorit, int position) {


        // Sends the row's current favorite flag together with the post id; on success the row's
        // flag is set to 0.
        ContentV1Api.deleteAttention(getContext(), Isfavorit, id, new StringCallbacks() {

            @Override
            protected List<String> onSure(String info, String msg) {
                DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                if (dataBean.getError() == 0) {

                    shortToast("已取消");
                    //当前位置标记
                    mDataList.get(position).setIsfavorit(0);
                    mAdapter.notifyItemChanged(position);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * 添加农友
     */
    private void addFrends(AdverlistInfo.ResultBean.DataBean dataInfo) {
        // Rows already marked as friends only show a toast and send no request.
        if (dataInfo.getIsfriend() == 1) {
            shortToast("对方已是你的农友");
            return;
        }


        String usernumber = dataInfo.getUsernumber() + "";
        ContentV1Api.addFrends(getContext(), usernumber, new StringCallbacks() {
            @Override
            protected List<String> onSure(String info, String msg) {
                DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                if (dataBean.getError() == 0) {

                    shortToast("添加成功");
                    String usernumber = dataInfo.getUsernumber() + "";
                    // One user can author several rows, so every row whose usernumber matches
                    // (compared as strings) is marked as a friend and redrawn individually.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (usernumber.equals("" + mDataList.get(i).getUsernumber())) {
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

    /**
     * 聊天
     */
    private void listToIm(AdverlistInfo.ResultBean.DataBean data) {
        ChatInfo chatInfo = new ChatInfo();
        // 1: one-to-one conversation
        chatInfo.setType(1);
        // The conversation id is the author's usernumber as a string, and the chat title is the
        // company name.
        chatInfo.setId(data.getUsernumber() + "");
        chatInfo.setChatName(data.getComname());
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.to_top_view:
                    // Jumps straight to the first row without animation; the scroll listener then
                    // hides this button.
                    rvView.scrollToPosition(0);
                    break;

                case R.id.search_view:
                    //搜索
                    Intent intents = new Intent(getContext(), SearchActivity.class);
                    intents.putExtra("rolesid", mRolesid);
                    intents.putExtra("markeid", mMarkeid);
                    intents.putExtra("industry1", mIndustry1);
                    intents.putExtra("industry2", mIndustry2);
                    intents.putExtra("isFriend", 1);//是否农友广告
                    // Request code 500 must match the check in onActivityResult, which reads the
                    // filters back.
                    startActivityForResult(intents, 500);
                    break;
                default:
                    break;
            }


        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the filters unchanged and starts no refresh.
        if (data == null) {
            return;
        }
        if (requestCode == 500) {
            // Missing extras fall back to -1, including both industry values, which start at 0 in
            // their fields; autoRefresh then reloads page 1 with the new filters.
            mRolesid = data.getIntExtra("rolesid", -1);
            mIndustry1 = data.getIntExtra("industry1", -1);
            mIndustry2 = data.getIntExtra("industry2", -1);
            mRefresh.autoRefresh();
        }
    }
}
