/*
 * Shows a paged, pull-to-refresh list of adverts for one market chosen by intent extras, and lets
 * the user act on each item. init sets up views and listeners, then autoRefresh fires the refresh
 * listener, which calls getData("first"). Scrolling to the end fires getData("more"). Every item
 * handler reads mDataList at the adapter position, and that list is the one handed to the adapter
 * on each first-page load. The filter fields feed every list request, and the search screen can
 * replace them through request code 500, which refreshes the list again.
 */
package com.example.fiveseasons.activity.nyq;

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
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.fiveseasons.activity.marketPrice.MarketPriceActivity;
import com.example.fiveseasons.adapter.NyqOneNewAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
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

public class MarkesAdverActivity extends AppActivity {
    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.to_top_view)
    ImageView toTopView;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.market_price_view)
    ImageView marketPriceView;
    /**
     * Market id taken from the "commarke" extra, defaulting to 0. It is sent as the market filter
     * and passed on to the video, search and price screens.
     */
    private int mCommarke = -1;
    /**
     * Role filter, -1 until a search result supplies a value through onActivityResult.
     */
    private int mRolesid = -1;
    /**
     * mIndustry1 and mIndustry2 are set as a pair from markettype and sent with each list request;
     * a search result may later replace both.
     */
    private int mIndustry1 = 0;
    private int mIndustry2 = 0;
    /**
     * One-based page index. "first" resets it to 1, and "more" increments it before the request
     * and decrements it on failure.
     */
    private int currentPage = 1;
    private List<AdverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    private NyqOneNewAdapter mAdapter;
    private View mEmpty;
    /**
     * Same object as the RecyclerView's GridLayoutManager, which extends LinearLayoutManager; the
     * scroll listener reads the first visible position from it.
     */
    private LinearLayoutManager manager;
    private int markettype;
    private String commarkeName;


    @Override
    protected int getContentView() {
        return R.layout.activity_markes_adver;
    }

    /**
     * intView must run before setListener, because setListener registers on mAdapter and the
     * scroll listener uses manager, both created in intView. autoRefresh comes last so the refresh
     * listener is already in place to load page 1.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        intView();
        setListener();
        mRefresh.autoRefresh();

        // Records an analytics event whose id is also stored under the "click" key.
        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_find_pro_market");
        MobclickAgent.onEventObject(mContext, "nyq_find_pro_market", map);

    }

    private void intView() {
        Bundle extras = getIntent().getExtras();
        // Reads the market id, market type and title from the launching intent's extras.
        mCommarke = extras.getInt("commarke", 0);
        markettype = extras.getInt("markettype", 0);
        commarkeName = extras.getString("commarkeName", "");
        // markettype 1 yields industry flags (1, 0); any other value, including the default 0,
        // yields (0, 1).
        if (markettype == 1) {
            mIndustry1 = 1;
            mIndustry2 = 0;
        } else {
            mIndustry1 = 0;
            mIndustry2 = 1;
        }

        titleView.setText(commarkeName);
        leftView.setOnClickListener(onClickListener);
        // Inflated once and reused: it is attached when a first page comes back empty or when a
        // request fails.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A span count of 1 gives a single-column list, and the cast below succeeds because
        // GridLayoutManager is a LinearLayoutManager.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data; the first refresh supplies the list.
        mAdapter = new NyqOneNewAdapter(R.layout.item_nyq_one_new, null);
        rvView.setAdapter(mAdapter);
        manager = (LinearLayoutManager) rvView.getLayoutManager();
        toTopView.setOnClickListener(onClickListener);
        searchView.setOnClickListener(onClickListener);
        marketPriceView.setOnClickListener(onClickListener);
    }

    private void setListener() {
        // Pull-to-refresh reloads from page 1, and load-more appends the next page.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData("first", refreshlayout);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData("more", refreshlayout);
            }
        });
        // Long press copies the advert text of the pressed row to the clipboard and shows a toast.
        // It returns false, so the event is not reported as consumed.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());
                cm.setPrimaryClip(mClipData);
                shortToast("已复制到剪贴板");
                return false;
            }
        });
        // Child clicks are dispatched by view id, and each branch reads the item at mDataList's
        // adapter position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.video_layout:
                        // Opens the player for this advert in the current market with the current
                        // role, but always sends type 0, both industry flags 0 and an empty search
                        // key, whatever filters are active.
                        Intent intent = new Intent(mContext, PlayVideoListNNewActivity.class);
                        intent.putExtra("adid", mDataList.get(position).getId());
                        intent.putExtra("videotypeid", 0);
                        intent.putExtra("rolesid", mRolesid);
                        intent.putExtra("industry1", 0);
                        intent.putExtra("industry2", 0);
                        intent.putExtra("markeid", mCommarke);
                        intent.putExtra("searchkey", "");
                        startActivity(intent);
                        break;
                    case R.id.comtel_layout:
                        makecall(mDataList.get(position));
                        break;
                    case R.id.head_view:
                        // Opens the poster's profile, passing the user id as a string.
                        Bundle bundle = new Bundle();
                        bundle.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, bundle);
                        break;
                    case R.id.add_friends_layout:
                        addFrends(mDataList.get(position));
                        break;
                    case R.id.dz_layout:
                        // An unfavorited item (isfavorit 0) is added to favorites at once. Any
                        // other value asks for confirmation and then deletes, passing the current
                        // flag as a string.
                        if (mDataList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataList.get(position), position);
                        } else {
                            new ConfirmDialog(mContext, "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {


                                    deleteAttention(mDataList.get(position).getId() + "", mDataList.get(position).getIsfavorit() + "", position);


                                }
                            }).show();


                        }
                        break;
                    case R.id.comment_layout:
                        // The comment dialog reports the new comment count, which is written into
                        // the item before only that row is redrawn.
                        new CommenDialog(mContext, mDataList.get(position).getId() + "", mDataList.get(position).getUserid() + "", new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int discunum) {
                                mDataList.get(position).setDiscunum(discunum);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.to_im_layout:
                        listToIm(mDataList.get(position));
                        break;
                    case R.id.addre_layout:
                        // Opens the map screen with the item's coordinates, company name, avatar
                        // URL and address.
                        intent = new Intent(mContext, GdMapActivity.class);
                        intent.putExtra("x", mDataList.get(position).getAddressx());
                        intent.putExtra("y", mDataList.get(position).getAddressy());
                        intent.putExtra("userName", mDataList.get(position).getComname());
                        intent.putExtra("userUrl", mDataList.get(position).getWxheadimgurl());
                        intent.putExtra("address", mDataList.get(position).getAddress());
                        startActivity(intent);
                        break;
                    case R.id.share_layout:
                        //1 是图文 2 是视频
                        String comname = mDataList.get(position).getComname();
                        // The share path joins the poster id and the local staff number; for
                        // example, user id 42 and staff number "A1" give
                        // "/pages/detailPage/index?id=42&staffnumber=A1".
                        String staffnumber = AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        String path = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() + "&staffnumber=" + staffnumber;
                        // Adverts of class 2 share as media with a bundled thumbnail. Others share
                        // using the first entry of the comma-separated image list; for example,
                        // "a.jpg,b.jpg" yields "a.jpg".
                        if (mDataList.get(position).getAdverclass() == 2) {

                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(mContext, path, comname, comname, thumb);
                        } else {
                            String[] imglist = mDataList.get(position).getAdverimglist().split(",");

                            WxShareUtils.share(mContext, path, comname, comname, imglist[0]);
                        }

                        break;
                }

            }
        });

        // Shows the back-to-top button once the first visible position is 1 or more and hides it
        // at position 0. A position of -1, which happens when no item is visible, leaves it as it
        // is.
        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 1) {
                    if (toTopView.getVisibility() == View.GONE)
                        toTopView.setVisibility(View.VISIBLE);
                } else if (firstVisibleItemPosition == 0) {
                    if (toTopView.getVisibility() == View.VISIBLE)
                        toTopView.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results that carry data for request 500, the search screen started from
        // onClickListener. Missing extras become -1, and the industry pair derived from markettype
        // is overwritten before the list reloads.
        if (data != null) {
            if (requestCode == 500) {
                mRolesid = data.getIntExtra("rolesid", -1);
                mIndustry1 = data.getIntExtra("industry1", -1);
                mIndustry2 = data.getIntExtra("industry2", -1);
                mRefresh.autoRefresh();

            }
        }
    }

    /**
     * tag must be "first" or "more"; any other value sends no request and leaves the refresh
     * layout unfinished.
     */
    private void getData(String tag, RefreshLayout refreshlayout) {
        switch (tag) {
            case "first":
                currentPage = 1;
                // Every request sends the current page, the role, industry and market filters, and
                // an empty search key.
                ContentV1Api.adverlist(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mCommarke, "", new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String t, String msg) {
                        // The response is parsed twice: as DataBean to read the error code, then
                        // as AdverlistInfo for the payload. The list is cleared before the code is
                        // checked, so a nonzero error leaves the list empty.
                        DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            AdverlistInfo mAdverlistInfo = JSONObject.parseObject(t, AdverlistInfo.class);
                            // The parsed list becomes mDataList and is given to the adapter, so
                            // the click handlers and the adapter read the same list object.
                            mDataList = mAdverlistInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            if (mAdverlistInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        refreshlayout.finishRefresh();
                        return null;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed first load ends the refresh with failure and shows the empty
                        // view.
                        refreshlayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshlayout.finishRefresh(false);
                    }
                });
                break;
            case "more":
                // Incremented before sending. The decrements on a nonzero error code and in
                // onError undo it, so if page 3 fails, currentPage returns to 2 and the next load
                // asks for 3 again.
                currentPage++;
                ContentV1Api.adverlist(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mCommarke, "", new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String t, String msg) {
                        DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                        if (dataBean.getError() == 0) {

                            AdverlistInfo mAdverlistInfo = JSONObject.parseObject(t, AdverlistInfo.class);
                            // New rows are appended through the adapter rather than by replacing
                            // mDataList.
                            mAdapter.addData(mAdverlistInfo.getResult().getData());
                            // A page of exactly 10 items finishes load-more the normal way. Any
                            // other size is the last page and marks no more data.
                            if (mAdverlistInfo.getResult().getData().size() == 10) {
                                refreshlayout.finishLoadMore(true);
                            } else {
                                // The arguments mean no delay, success and no more data, which
                                // stops further load-more requests until the next refresh.
                                refreshlayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            currentPage--;
                            refreshlayout.finishLoadMore(false);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        refreshlayout.finishLoadMore(false);
                        // A failed load-more also attaches the empty view, which the adapter
                        // displays only when it has no rows.
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshlayout.finishRefresh(false);
                    }
                });
                break;
        }
    }

    //拨打电话
    private void makecall(AdverlistInfo.ResultBean.DataBean data) {
        // Calls require the user's own company name to be stored; without it, a dialog prompting
        // for profile details is shown instead.
        String comname = AppSharedPreferences.getInstance(mContext).getComname();
        if (TextUtils.isEmpty(comname)) {
            new PerfectInfoCallDialog(mContext).show();
        } else {
            // A poster with no phone number gets a toast. Otherwise the call dialog opens and the
            // number is reported to the server, whose reply is ignored.
            if (TextUtils.isEmpty(data.getComconttel())) {
                shortToast("该用户没有留下电话");

            } else {
                CallShowDialog mCallShowDialog = new CallShowDialog(mContext, data.getComconttel());
                mCallShowDialog.show();
                ContentV1Api.addCallNum(mContext, data.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String t, String msg) {
                        return null;
                    }
                });
            }
        }
    }

    //收藏帖子
    private void adfabu(AdverlistInfo.ResultBean.DataBean data, int tag) {
        // tag is the row position. An already-favorited row only shows a toast; otherwise the
        // server is asked to add the favorite.
        if (mDataList.get(tag).getIsfavorit() == 1) {

            shortToast("已收藏");
        } else {
            ContentV1Api.addAttention(mContext, data.getId() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String t, String msg) {
                    DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                    // On success the row's flag becomes 1 and the whole list redraws; on failure
                    // the server's message is shown.
                    if (dataBean.getError() == 0) {
                        shortToast("收藏成功");
                        mDataList.get(tag).setIsfavorit(1);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        shortToast(dataBean.getMsg());

                    }
                    return null;
                }
            });
        }
    }

    //加好友
    private void addFrends(AdverlistInfo.ResultBean.DataBean data) {
        // An existing friend only gets a toast; otherwise a friend request is sent using the
        // poster's user number.
        if (data.getIsfriend() == 1) {
            shortToast("对方已是你的农友");
        } else {
            ContentV1Api.addFrends(mContext, data.getUsernumber() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String t, String msg) {
                    DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                    if (dataBean.getError() == 0) {
                        shortToast("添加成功");
                        String usernumber = data.getUsernumber() + "";
                        // After success, every row whose user number matches is marked as a
                        // friend, since several adverts in the list can come from the same poster.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (usernumber.equals(mDataList.get(i).getUsernumber() + "")) {
                                mDataList.get(i).setIsfriend(1);
                                mAdapter.notifyItemChanged(i);
                            }
                        }

                    } else
                        shortToast(dataBean.getMsg());
                    return null;
                }
            });
        }

    }

    //聊天页
    private void listToIm(AdverlistInfo.ResultBean.DataBean dataBean) {
        // Opens a chat keyed by the poster's user number and titled with the company name.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);//单聊
        chatInfo.setId(dataBean.getUsernumber() + "");//会话 id
        chatInfo.setChatName(dataBean.getComname());//会话名称
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is added, as Android
        // requires when starting an activity from a non-activity context.
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);//打开聊天界面
    }

    /**
     * 删除收藏
     */
    private void deleteAttention(String id, String favorit, int position) {
        // The API receives the favorite flag first and the advert id second, the reverse of this
        // method's parameter order. On success the row's flag returns to 0 and only that row
        // redraws.
        ContentV1Api.deleteAttention(mContext, favorit, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String t, String msg) {
                DataBean mDataBean = JSONObject.parseObject(t, DataBean.class);
                if (mDataBean.getError() == 0) {
                    shortToast("已取消");
                    mDataList.get(position).setIsfavorit(0);
                    mAdapter.notifyItemChanged(position);

                } else {
                    shortToast(mDataBean.getMsg());
                }
                return null;

            }
        });
    }

    /**
     * Assigned as an instance field, so it already exists when intView registers it on the header
     * views.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
                    break;


                case R.id.search_view:
                    // Opens search with type 2 and the current filters; the chosen filters come
                    // back through onActivityResult with code 500.
                    Intent intent = new Intent(mContext, SearchActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("rolesid", mRolesid);
                    intent.putExtra("industry1", mIndustry1);
                    intent.putExtra("industry2", mIndustry2);
                    intent.putExtra("markeid", mCommarke);
                    startActivityForResult(intent, 500);
                    break;
                case R.id.to_top_view:
                    // Jumping to position 0 triggers the scroll listener, which then hides this
                    // button.
                    rvView.scrollToPosition(0);
                    break;
                case R.id.market_price_view:
                    Bundle bundle = new Bundle();
                    // Opens the price screen with the market name and the market id, sent under
                    // the "zbuserid" key.
                    bundle.putString("markesName", commarkeName);
                    bundle.putString("zbuserid", mCommarke + "");
                    goActivity(MarketPriceActivity.class, bundle);

                    break;

            }
        }
    };
}
