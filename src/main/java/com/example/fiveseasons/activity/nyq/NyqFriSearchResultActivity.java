/*
 * Shows a paged list of friends' posts from ContentV1Api.friendadver, filtered by the intent
 * extras and a keyword that the search box can change. The pull-to-refresh layout drives loading:
 * a refresh asks for page 1 and replaces the rows, and a load-more asks for the next page and
 * appends to them. mDataList holds the rows, and each row action (copy text, open profile, map,
 * favorite, comment, share, chat, call, add friend, video) looks its row up in mDataList by
 * adapter position. Most actions call the server and, when the reply has error code 0, update one
 * flag on the row and redraw it.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NyqFriSearchResultActivity extends AppActivity {
    @BindView(R.id.to_top_view)
    ImageView toTopView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.back_view)
    ImageView backView;
    private NyqOneNewAdapter mAdapter;
    /**
     * Empty-list view, inflated once in intView and attached to the adapter when a first page
     * comes back empty or a request fails.
     */
    private View mEmpty;
    /**
     * Same object as rvView's layout manager; the scroll listener reads the first visible position
     * from it.
     */
    private LinearLayoutManager manager;

    /**
     * Page number of the last page requested; getData resets it to 1 for a refresh and steps it
     * for load-more.
     */
    private int currentPage = 1;
    private int mMarkeid = -1;//动销方向
    private int mRolesid = -1;//对接人身份
    private int mIndustry1 = 1;//一级类目
    private int mIndustry2 = 0;//二级类目
    private String mKeywords = "";//关键字
    /**
     * Rows behind the adapter; click handlers index it with the adapter position, so it has to
     * line up with what is drawn.
     */
    private List<AdverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMarkeid = bundle.getInt("markeid", -1);
            mRolesid = bundle.getInt("rolesid", -1);
            // Any key missing from a non-null extras bundle reads as -1, so the field initial
            // values above only hold when the intent carries no extras at all.
            mIndustry1 = bundle.getInt("industry1", -1);
            mIndustry2 = bundle.getInt("industry2", -1);
            mKeywords = bundle.getString("keywords");
            searchView.setText(mKeywords);
        }
        // Views and listeners are set up before autoRefresh so the refresh it starts reaches the
        // OnRefreshListener and thus getData("first").
        intView();
        setListener();
        mRefresh.autoRefresh();

    }

    private void intView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A GridLayoutManager with one span lays the rows out as a single column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new NyqOneNewAdapter(R.layout.item_nyq_one_new, null);
        rvView.setAdapter(mAdapter);
        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        manager = (LinearLayoutManager) rvView.getLayoutManager();
        backView.setOnClickListener(onClickListener);
        searchText.setOnClickListener(onClickListener);
        toTopView.setOnClickListener(onClickListener);
    }

    /**
     * 监听
     */
    private void setListener() {
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action re-runs the query; blank or whitespace-only
                // input trims to "" and just shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeywords = getSearchStr();
                    if (TextUtils.isEmpty(mKeywords)) {
                        shortToast("请输入关键字");
                    } else {
                        mRefresh.autoRefresh();
                        Utils.goneForced(mContext, searchText);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The string keys "first" and "more" pick the branch in getData.
                getData("first", refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });
        // A long press copies the row's advercontent to the clipboard as plain text; returning
        // false leaves the press unconsumed.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //获取剪贴
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
                shortToast("已复制到剪贴板");
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case reads its row from mDataList at the tapped position.
                switch (view.getId()) {
                    case R.id.head_view://头像点击
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, bundle1);
                        break;
                    case R.id.addre_layout://地址点击
                        Intent toMapIntent = new Intent(mContext, GdMapActivity.class);
                        toMapIntent.putExtra("x", mDataList.get(position).getAddressx());
                        toMapIntent.putExtra("y", mDataList.get(position).getAddressy());
                        toMapIntent.putExtra("userName", mDataList.get(position).getComname());
                        toMapIntent.putExtra("userUrl", mDataList.get(position).getWxheadimgurl());
                        toMapIntent.putExtra("address", mDataList.get(position).getAddress());
                        startActivity(toMapIntent);
                        break;
                    case R.id.dz_layout://收藏
                        // A row with isfavorit 0 is added as a favorite straight away; any other
                        // value first asks for confirmation and then removes it.
                        if (mDataList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataList.get(position), position);
                        } else {
                            new ConfirmDialog(mContext, "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    // The current isfavorit value is sent as a string along with
                                    // the post id.
                                    deleteAttention(mDataList.get(position).getId() + "", mDataList.get(position).getIsfavorit() + "", position);
                                }
                            }).show();
                        }
                        break;
                    case R.id.comment_layout://评论
                        new CommenDialog(mContext, mDataList.get(position).getId() + "", mDataList.get(position).getUserid() + "", new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int num) {
                                // The dialog reports the new comment count, which is written into
                                // the row before that single row is redrawn.
                                mDataList.get(position).setDiscunum(num);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.share_layout://转发
                        String title = mDataList.get(position).getComname();
                        String staffnumber = AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        // The mini-program path carries the post author's userid and the staff
                        // number read from shared preferences.
                        String wxUrl = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() + "&staffnumber=" + staffnumber;
                        // Text posts share a bundled image; other posts share the first entry of
                        // the comma-separated image list, e.g. "a.jpg,b.jpg" gives "a.jpg".
                        if (mDataList.get(position).getAdverclass() == 2) {// 文字广告
                            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(mContext, wxUrl, title, title, bitmap2);
                        } else {
                            String[] url = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(mContext, wxUrl, title, title, url[0]);
                        }
                        break;
                    case R.id.to_im_layout://方块进IM
                        listToIm(mDataList.get(position));
                        break;
                    case R.id.comtel_layout://电话
                        makecall(mDataList.get(position));
                        break;
                    case R.id.add_friends_layout://点击添加
                        addFrends(mDataList.get(position));
                        break;
                    case R.id.video_layout://视频
                        // The player gets this post id plus the screen's current filters and
                        // keyword, with isfriend fixed at 1.
                        Intent toPlayerIntent = new Intent(mContext, PlayVideoListNNewActivity.class);
                        toPlayerIntent.putExtra("adid", mDataList.get(position).getId());
                        toPlayerIntent.putExtra("videotypeid", 0);
                        toPlayerIntent.putExtra("rolesid", mRolesid);
                        toPlayerIntent.putExtra("industry1", mIndustry1);
                        toPlayerIntent.putExtra("industry2", mIndustry2);
                        toPlayerIntent.putExtra("markeid", mMarkeid);
                        toPlayerIntent.putExtra("searchkey", mKeywords);
                        toPlayerIntent.putExtra("isfriend", 1);
                        startActivity(toPlayerIntent);
                        break;
                }
            }
        });

        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //返回到顶部悬浮窗显示
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                // The back-to-top button shows once the first visible row is 1 or more and hides
                // again at row 0; the visibility checks skip calls when it is already in the right
                // state.
                if (firstItemPosition >= 1 && toTopView.getVisibility() == View.GONE) {
                    toTopView.setVisibility(View.VISIBLE);
                } else if (firstItemPosition == 0 && toTopView.getVisibility() == View.VISIBLE) {
                    toTopView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * One listener serves the back, search and back-to-top views, switching on the clicked view
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_view:
                    finish();
                    break;
                case R.id.search_text:
                    // Same path as the keyboard search action: trim the box, refuse an empty
                    // keyword, otherwise refresh from page 1 with the new keyword.
                    mKeywords = getSearchStr();

                    if (TextUtils.isEmpty(mKeywords)) {
                        shortToast("请输入关键字");
                    } else {
                        mRefresh.autoRefresh();
                        Utils.goneForced(mContext, searchText);
                    }
                    break;
                case R.id.to_top_view://返回到顶部
                    rvView.scrollToPosition(0);
                    break;
            }
        }
    };

    /**
     * 获取数据
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        // Any type other than "first" or "more" sends no request and leaves the refresh layout as
        // it is.
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.friendadver(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, mKeywords, new StringCallbacks() {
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
                    protected List<String> onSure(String result, String hasMore) {

                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        // The list is cleared only after the error check, so a response with a
                        // non-zero error keeps the previous rows in mDataList.
                        if (dataBean.getError() == 0) {
                            mDataList.clear();
                            AdverlistInfo adverlistInfo = JSONObject.parseObject(result, AdverlistInfo.class);
                            // mDataList is replaced by the parsed list and the same list is handed
                            // to the adapter, so the click handlers index the rows the adapter
                            // shows.
                            mDataList = adverlistInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            // An empty first page shows the empty view; rows from an earlier
                            // search were already dropped by the clear and replace above.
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
                // currentPage advances before the request is sent and steps back if it fails, so
                // successive load-more calls ask for pages 2, 3, 4 and so on, and only a "first"
                // load resets it to 1.
                currentPage++;
                ContentV1Api.friendadver(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, mKeywords, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more gives back the page number so the next pull asks for
                        // the same page again.
                        currentPage--;
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String hasMore) {
                        DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                        if (dataBean.getError() == 0) {
                            AdverlistInfo adverlistInfo = JSONObject.parseObject(result, AdverlistInfo.class);
                            mAdapter.addData(adverlistInfo.getResult().getData());
                            // Ten rows is taken as a full page, so more may follow; any shorter
                            // page, e.g. 7 rows, ends load-more with the no-more-data flag set.
                            if (adverlistInfo.getResult().getData().size() == 10) {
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
     * 点击拨打电话
     */
    private void makecall(AdverlistInfo.ResultBean.DataBean dataBean) {
        // Calling needs the user's own company name in shared preferences; without it the
        // profile-completion dialog shows instead.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
            new PerfectInfoCallDialog(mContext).show();
        } else {
            if (TextUtils.isEmpty(dataBean.getComconttel())) {
                shortToast("该用户没有留下电话");
            } else {
                new CallShowDialog(mContext, dataBean.getComconttel()).show();
                // The call is reported to the server alongside showing the dialog; the reply is
                // not used.
                ContentV1Api.addCallNum(mContext, dataBean.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String result, String hasMore) {

                        return null;
                    }
                });
            }
        }
    }

    /**
     * 收藏
     */
    private void adfabu(AdverlistInfo.ResultBean.DataBean itemData, int position) {
        // Checked again here so a row already marked 1 only shows a toast and sends no request.
        if (mDataList.get(position).getIsfavorit() == 1) {
            shortToast("已收藏");
        } else {
            ContentV1Api.addAttention(mContext, "" + itemData.getId(), new StringCallbacks() {
                @Override
                protected List<String> onSure(String result, String hasMore) {
                    DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                    if (dataBean.getError() == 0) {
                        shortToast("收藏成功");
                        // On success only the local flag changes; the whole list is redrawn rather
                        // than the one row.
                        mDataList.get(position).setIsfavorit(1);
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
     * 添加农友
     */
    private void addFrends(AdverlistInfo.ResultBean.DataBean dataInfo) {
        // Rows already marked as friends stop here without a request.
        if (dataInfo.getIsfriend() == 1) {
            shortToast("对方已是你的农友");
            return;
        }

        ContentV1Api.addFrends(mContext, "" + dataInfo.getUsernumber(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String hasMore) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");

                    String userId = "" + dataInfo.getUsernumber();
                    // One user can appear on several rows, so every row with the same usernumber
                    // is marked a friend and redrawn, e.g. three posts by one user all change.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (userId.equals("" + mDataList.get(i).getUsernumber())) {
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
     * 点击moment进IM
     */
    private void listToIm(AdverlistInfo.ResultBean.DataBean dataInfo) {

        ChatInfo info = new ChatInfo();
        // The chat is opened with the post author's usernumber as the id and the company name as
        // the title.
        info.setType(1);
        info.setId("" + dataInfo.getUsernumber());
        info.setChatName(dataInfo.getComname());
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        // The chat starts from the application context rather than this activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for an activity started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * 分享
     */
    private void share(String wxUrl, String title, String description, String imageUrl) {
        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    try {
                        InputStream inputStream = url.openConnection().getInputStream();
                        bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                        WxShareUtils.shareMediaToWx(mContext, wxUrl, title, description, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 取消收藏
     */
    private void deleteAttention(String id, String isfavorite, int pos) {
        // The server is sent the current favorite flag and the post id; on error code 0 the row is
        // marked as not a favorite.
        ContentV1Api.deleteAttention(mContext, isfavorite, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String hasMore) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);

                if (dataBean.getError() == 0) {
                    shortToast("已取消");
                    // Resetting the flag to 0 lets the next tap on this row go back through adfabu
                    // and add it again.
                    mDataList.get(pos).setIsfavorit(0);
                    mAdapter.notifyItemChanged(pos);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 获取搜索框内容
     */
    private String getSearchStr() {
        // Returns the box text with surrounding whitespace trimmed, e.g. "  tea " gives "tea", and
        // "" when the box is empty.
        String searchStr = searchView.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        } else {
            return "";
        }
    }


    @Override
    protected int getContentView() {
        // Layout resource this screen returns to the AppActivity base class.
        return R.layout.activity_nyq_search_result;
    }
}
