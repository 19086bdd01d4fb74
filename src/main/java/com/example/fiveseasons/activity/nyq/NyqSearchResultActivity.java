/*
 * Shows a paged, searchable list of ads from ContentV1Api.adverlist, filtered by market, role, two
 * industry values and a keyword. These arrive as intent extras, and the keyword can be changed in
 * the search box. Every search goes through mRefresh.autoRefresh, whose refresh listener calls
 * getData("first") to reload page 1, while pulling up calls getData("more") to append the next
 * page. The item click and long-click handlers look up their row in mDataList by adapter position,
 * so that list must stay in step with the adapter's rows. Favoriting, unfavoriting, adding a
 * friend and commenting change the row in mDataList after the server or dialog answers, then
 * redraw it.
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

public class NyqSearchResultActivity extends AppActivity {
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.to_top_view)
    ImageView toTopView;


    private View mEmpty;
    private NyqOneNewAdapter mAdapter;
    /**
     * One-based number of the last requested page; a refresh resets it to 1 and each load-more
     * advances it.
     */
    private int currentPage = 1;
    private LinearLayoutManager manager;
    /**
     * Filter values sent with every adverlist request and passed on to the video player; init
     * overwrites them whenever the intent carries extras.
     */
    private int mMarkeid = -1;
    private int mRolesid = -1;
    private int mIndustry1 = 1;
    private int mIndustry2 = 0;
    private String mKeywords = "";

    /**
     * Rows behind the adapter positions; click handlers index into it directly, so a position must
     * always be valid here.
     */
    private List<AdverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_nyq_search_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMarkeid = bundle.getInt("markeid", -1);
            mRolesid = bundle.getInt("rolesid", -1);
            // When extras exist but a key is missing, the default passed here wins: a missing
            // "industry1" makes mIndustry1 -1, not the field's initial 1. Without any extras,
            // every field keeps its initial value.
            mIndustry1 = bundle.getInt("industry1", -1);
            mIndustry2 = bundle.getInt("industry2", -1);
            mKeywords = bundle.getString("keywords");
            searchView.setText(mKeywords);
        }

        intView();
        setListener();
        // Starts the first load through the refresh listener, so setListener must have run before
        // this call or nothing would be fetched.
        mRefresh.autoRefresh();
    }

    private void intView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A one-column GridLayoutManager; it subclasses LinearLayoutManager, which is why the cast
        // below succeeds and the scroll listener can call findFirstVisibleItemPosition.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data; rows arrive later through setNewData on refresh and addData on
        // load-more.
        mAdapter = new NyqOneNewAdapter(R.layout.item_nyq_one_new, null);
        rvView.setAdapter(mAdapter);
        manager = (LinearLayoutManager) rvView.getLayoutManager();

        backView.setOnClickListener(onClickListener);
        searchText.setOnClickListener(onClickListener);
        toTopView.setOnClickListener(onClickListener);

    }

    private void setListener() {
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key. Tapping
                // search_text runs the same keyword check and reload.
                if (actionId == 3) {
                    mKeywords = getSearchStr();
                    if (TextUtils.isEmpty(mKeywords)) {
                        shortToast("请输入关键字");
                    } else {
                        mRefresh.autoRefresh();
                        Utils.goneForced(mContext, searchText);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        // Both listeners hand the layout to getData so its callbacks can end the refresh or
        // load-more animation.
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

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager)   getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the ad text of the long-pressed row as plain text.
                ClipData mClip = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());
                cm.setPrimaryClip(mClip);
                shortToast("已复制到剪贴板");
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_view:
                        Bundle bundle = new Bundle();
                        // Opens the poster's home page, with the user id passed as a string.
                        bundle.putString("aduserid", "" + mDataList.get(position).getUserid());
                        goActivity(CustomerHomeActivity.class, bundle);
                        break;

                    case R.id.addre_layout:
                        // Hands the map screen the row's coordinates, company name, avatar URL and
                        // address.
                        Intent intent = new Intent(mContext, GdMapActivity.class);
                        intent.putExtra("x", mDataList.get(position).getAddressx());
                        intent.putExtra("y", mDataList.get(position).getAddressy());
                        intent.putExtra("userName", mDataList.get(position).getComname());
                        intent.putExtra("userUrl", mDataList.get(position).getWxheadimgurl());
                        intent.putExtra("address", mDataList.get(position).getAddress());
                        startActivity(intent);
                        break;

                    case R.id.comtel_layout:
                        makecall(mDataList.get(position));
                        break;

                    case R.id.add_friends_layout:
                        addFrends(mDataList.get(position));
                        break;

                    case R.id.dz_layout:
                        // An isfavorit of 0 favorites the row directly; any other value asks for
                        // confirmation before removing the favorite.
                        if (mDataList.get(position).getIsfavorit() == 0) {
                            adfabu(mDataList.get(position), position);
                        } else {
                            new ConfirmDialog(mContext, "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    deleteAttention("" + mDataList.get(position).getId(), "" +
                                            mDataList.get(position).getIsfavorit(), position);
                                }
                            }).show();
                        }
                        break;

                    case R.id.comment_layout:
                        // The dialog reports the new total comment count; it is stored in discunum
                        // and only that row is redrawn.
                        new CommenDialog(mContext, mDataList.get(position).getId() + "",
                                mDataList.get(position).getUserid() + "", new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int totalcommentnumber) {
                                mDataList.get(position).setDiscunum(totalcommentnumber);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;


                    case R.id.share_layout:
                        String shareUrl;
                        String comname = mDataList.get(position).getComname();
                        // The share path is built from the poster's user id and the current user's
                        // staff number read from preferences.
                        shareUrl = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() +
                                "&staffnumber=" + AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        // Ads with adverclass 2 share with a bundled image; all others share the
                        // first entry of the comma-separated adverimglist.
                        if (mDataList.get(position).getAdverclass() == 2) {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);

                            WxShareUtils.shareMediaToWx(mContext, shareUrl, comname, comname, bmp);
                        } else {
                            String[] imageList = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(mContext, shareUrl, comname, comname, imageList[0]);
                        }
                        break;

                    case R.id.to_im_layout:
                        listToIm(mDataList.get(position));
                        break;

                    case R.id.video_layout:
                        Intent intent1 = new Intent(mContext, PlayVideoListNNewActivity.class);
                        // Passes the ad id, a video type of 0, and the current filters and keyword
                        // to the player.
                        intent1.putExtra("adid", mDataList.get(position).getId());
                        intent1.putExtra("videotypeid", 0);
                        intent1.putExtra("rolesid", mRolesid);
                        intent1.putExtra("industry1", mIndustry1);
                        intent1.putExtra("industry2", mIndustry2);
                        intent1.putExtra("markeid", mMarkeid);
                        intent1.putExtra("searchkey", mKeywords);
                        startActivity(intent1);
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
                // The button appears once the first visible position is 1 or more and hides at 0.
                // A NO_POSITION result (-1, for example with no rows) changes neither state.
                int firstVisible = manager.findFirstVisibleItemPosition();
                if (firstVisible >= 1) {
                    if (toTopView.getVisibility() == View.GONE)
                        toTopView.setVisibility(View.VISIBLE);
                } else if (firstVisible == 0) {
                    if (toTopView.getVisibility() == View.VISIBLE)
                        toTopView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shared handler for the back, search and to-top views, registered in intView.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back_view) {
                finish();
            } else if (id == R.id.search_text) {
                mKeywords = getSearchStr();
                if (TextUtils.isEmpty(mKeywords)) {
                    shortToast("请输入关键字");
                } else {
                    mRefresh.autoRefresh();
                    Utils.goneForced(mContext, searchText);
                }
            } else if (id == R.id.to_top_view) {
                // Jumps straight to the first row without a smooth scroll.
                rvView.scrollToPosition(0);
            }
        }
    };

    /**
     * "first" resets to page 1 and replaces all rows; "more" requests the next page and appends
     * it; any other flag does nothing.
     */
    private void getData(String flag, RefreshLayout refreshLayout) {
        switch (flag) {
            case "first":
                currentPage = 1;
                ContentV1Api.adverlist(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, mKeywords, new StringCallbacks() {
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
                    protected List<String> onSure(String s, String data) {
                        DataBean bean = JSONObject.parseObject(s, DataBean.class);
                        // The list is cleared and redrawn before the error code is checked. A
                        // server error therefore leaves an empty list, without the empty view.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (bean.getError() == 0) {
                            AdverlistInfo homeInfo = JSONObject.parseObject(s, AdverlistInfo.class);
                            // mDataList is replaced by the server's list before the adapter
                            // receives it, so later position lookups read the new rows.
                            mDataList = homeInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);

                            // The empty view is set only when a successful response carries zero
                            // rows.
                            if (homeInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        refreshLayout.finishRefresh();

                        return null;
                    }
                });
                break;
            case "more":
                // The page number is advanced before the request goes out, so the second load-more
                // asks for page 3; a failed request steps it back. Only "first" resets it to 1.
                currentPage++;
                ContentV1Api.adverlist(mContext, currentPage, mRolesid, mIndustry1, mIndustry2, mMarkeid, mKeywords, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment made before the request, so the next pull asks for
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
                    protected List<String> onSure(String s, String dataFile) {
                        DataBean bean = JSONObject.parseObject(s, DataBean.class);
                        if (bean.getError() == 0) {
                            AdverlistInfo homeInfo = JSONObject.parseObject(s, AdverlistInfo.class);
                            // New rows are appended to the adapter after the existing ones,
                            // keeping earlier positions unchanged.
                            mAdapter.addData(homeInfo.getResult().getData());

                            // A full page of 10 rows ends load-more as a success with more
                            // possible. Any other count calls finishLoadMore(0, true, true),
                            // meaning no delay, success and no more data, so paging stops. For
                            // example, 7 rows on page 3 end the list.
                            if (homeInfo.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A non-zero error code reverses the page increment, the same as a
                            // transport error.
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
     * 联系供应商
     */
    private void makecall(AdverlistInfo.ResultBean.DataBean dataBean) {
        // The current user must have a company name saved in preferences. Otherwise only the
        // dialog asking them to complete their info is shown, and no call is offered.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
            new PerfectInfoCallDialog(mContext).show();
        } else {
            if (TextUtils.isEmpty(dataBean.getComconttel())) {
                shortToast("该用户没有留下电话");
            } else {
                // Shows the number in a dialog and reports the call to the server through
                // addCallNum, whose response is ignored.
                new CallShowDialog(mContext, dataBean.getComconttel()).show();
                ContentV1Api.addCallNum(mContext, dataBean.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String s, String dataFile) {
                        return null;
                    }
                });
            }
        }
    }

    private void adfabu(AdverlistInfo.ResultBean.DataBean dataInfo, int position) {
        // Repeats the caller's check; a row already marked as favorited only gets a toast and
        // sends no request.
        if (mDataList.get(position).getIsfavorit()==1){
            shortToast("已收藏");
        }else {
            ContentV1Api.addAttention(mContext, dataInfo.getId() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String s, String dataFile) {
                    DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                    if (dataBean.getError() == 0) {
                        shortToast("收藏成功");
                        // The local flag changes only after the server confirms, so a failed
                        // request leaves the row as it was.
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


    private void addFrends(AdverlistInfo.ResultBean.DataBean dataInfo) {
        // An isfriend of 1 stops a repeated friend request before any network call.
        if (dataInfo.getIsfriend() == 1) {
            shortToast("对方已是你的农友");
        } else {
            ContentV1Api.addFrends(mContext, dataInfo.getUsernumber() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String s, String dataFile) {
                    DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                    if (dataBean.getError() == 0) {
                        shortToast("添加成功");
                        String userNumber = dataInfo.getUsernumber() + "";
                        // Every row whose user number matches is marked as a friend and redrawn,
                        // not just the tapped one. For example, if rows 2 and 5 share the number,
                        // both get isfriend 1.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (userNumber.equals(mDataList.get(i).getUsernumber() + "")) {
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
    }

    private void listToIm(AdverlistInfo.ResultBean.DataBean dataInfo) {
        // Builds a one-to-one chat keyed by the poster's user number and titled with the company
        // name.
        ChatInfo chatInfo = new ChatInfo();
        // 1 = one-to-one chat
        chatInfo.setType(1);
        chatInfo.setId(dataInfo.getUsernumber() + "");
        chatInfo.setChatName(dataInfo.getComname());

        // The chat is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * Downloads imageUrl on a new thread, decodes it into a bitmap and passes it with the link,
     * title and description to shareMediaToWx. A malformed URL or an IO error only prints the
     * stack trace, and nothing is shared.
     */
    private void share(final String wxUrl, final String title, final String description, final String imageUrl) {

        new Thread(new Runnable() {
            private Bitmap bitmap = null;

            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    try {
                        InputStream is = url.openConnection().getInputStream();
                        bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));

                        WxShareUtils.shareMediaToWx(mContext, wxUrl, title, description, bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 取消收藏
     */
    private void deleteAttention(String adid,String adfavoritid,int position) {
        // On success, isfavorit is reset to 0 and the row is redrawn, so the next tap on that
        // row's favorite control favorites it again without a confirmation.
        ContentV1Api.deleteAttention(mContext, adfavoritid,adid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String s, String dataFile) {
                DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                if (dataBean.getError() == 0 ) {
                    shortToast("已取消");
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
     * Returns the trimmed text, so input of only spaces becomes empty and the search callers
     * reject it with a toast.
     */
    private String getSearchStr() {
        String s = searchView.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            return s.trim();
        } else {
            return "";
        }
    }
}
