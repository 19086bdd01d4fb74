/*
 * Shows the signed-in user's favorited listings as a paged list fetched with
 * ContentV1Api.getAttentionList: pull-to-refresh reloads page 1 and load-more appends the next
 * page. initView builds the adapter, then setListener wires refresh, load-more and row actions
 * onto it, and autoRefresh starts the first load, so the adapter must exist before setListener
 * runs. currentPage and mDataList are shared by the network callbacks and the click handlers,
 * which look rows up in mDataList by adapter position. Row actions copy text, open a user's home
 * page, share to WeChat, place a call, or remove the favorite after a confirmation dialog.
 */
package com.example.fiveseasons.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.adapter.GiveUpInfoAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.GiveUpInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GiveUpActivity extends AppActivity {

    //toolbar
    @BindView(R.id.back_view)
    ImageView backView;
    //RecyclerView
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;


    /**
     * Empty-state view, inflated once in initView and attached to the adapter when a refresh
     * returns zero rows or a request fails.
     */
    private View mEmpty;

    /**
     * 列表创建相关
     * currentPage 页数
     * mDataList 列表类
     * mAdapter 列表adapter
     */
    private int currentPage = 1;
    /**
     * Replaced by the list parsed from each successful refresh and passed to setNewData. The click
     * handlers read rows from here by adapter position, so they rely on this list holding the same
     * rows, in the same order, as the adapter.
     */
    private List<GiveUpInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Created in initView with no data; rows arrive only through setNewData and addData in
     * getData.
     */
    private GiveUpInfoAdapter mAdapter;

    /**
     * activity 初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 内容布局
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_give_up_list;
    }

    private void initView() {
        // Inflated without a parent; setEmptyView attaches it to the list later.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A one-column grid lays the rows out as a single vertical list.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new GiveUpInfoAdapter(R.layout.item_give_up_list, null);
        rvView.setAdapter(mAdapter);

        // onClickListener is a field initialized during construction, so it is already set when
        // init reaches this line.
        backView.setOnClickListener(onClickListener);

        setListener();
        // Fires the refresh listener set in setListener, which loads page 1; this must come after
        // setListener or the first load has no handler.
        mRefresh.autoRefresh();
    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getData("first", layout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                getData("more", layout);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent()));
                shortToast("已复制到剪贴板");
                // Returns false, so the long-press is reported as not consumed.
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_view:
                        //个人主页
                        Bundle mb = new Bundle();
                        // The row's user id is passed as a string under the "aduserid" key to
                        // CustomerHomeActivity.
                        mb.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, mb);
                        break;
                    case R.id.share_view:
                        String name = mDataList.get(position).getComname();
                        String staffnumber = AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        // For example, userid 42 and staffnumber S1 give
                        // /pages/detailPage/index?id=42&staffnumber=S1, the page path passed to
                        // the share helper.
                        String shareurl = "/pages/detailPage/index?id=" + mDataList.get(position).getUserid() + "&staffnumber=" + staffnumber;
                        // Rows with adverclass 2 share a bundled image. Any other class shares the
                        // first entry of the comma-separated adverimglist, so "a.jpg,b.jpg" gives
                        // "a.jpg".
                        if (mDataList.get(position).getAdverclass() == 2) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(mContext, shareurl, name, name, bitmap);
                        } else {
                            String[] img = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(mContext, shareurl, name, name, img[0]);

                        }
                        break;
                    case R.id.comtel_layout:

                        // A call is only offered once the current user's own comname is saved in
                        // preferences; until then PerfectInfoCallDialog is shown instead.
                        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
                            //联系电话
                            new PerfectInfoCallDialog(mContext).show();
                        } else {
                            //联系电话
                            if (TextUtils.isEmpty(mDataList.get(position).getComconttel())) {
                                shortToast("该用户没有留下电话");
                                // Returning here leaves onItemChildClick before the break, so no
                                // call dialog is shown and makecall is not reached.
                                return;
                            } else {
                                new CallShowDialog(mContext, mDataList.get(position).getComconttel()).show();
                                // After the dialog is shown, the same number goes to
                                // ContentV1Api.addCallNum through makecall.
                                makecall(mDataList.get(position).getComconttel() + "");

                            }
                        }
                        break;
                    case R.id.delect_view:
                        // Declared final so the dialog's anonymous callback can capture it.
                        final GiveUpInfo.ResultBean.DataBean item = mDataList.get(position);
                        new ConfirmDialog(mContext, "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm() {
                                // The row captured when the dialog opened is sent; the reply removes
                                // it by id, since the list may have changed meanwhile.
                                deleteAttention(item.getFavoritadverid() + "", item.getId() + "");
                            }
                        }).show();

                        break;
                }
            }
        });
    }



    /**
     * method "first" reloads page 1 and "more" fetches the next page; any other string does
     * nothing. Each reply is parsed twice: first as DataBean to read the error code, then, only
     * when that code is 0, as GiveUpInfo for the rows. The layout passed in is the one whose
     * refresh or load-more animation the callbacks end.
     */
    private void getData(String method, final RefreshLayout layout) {
        switch (method) {
            case "first":
                currentPage = 1;
                //写网络请求
                ContentV1Api.getAttentionList(mContext, currentPage, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String flg) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                        // Cleared only on success, right before the new data replaces it.
                        if (dataBean.getError() == 0) {
                            mDataList.clear();
                            //设置数据
                            GiveUpInfo userInfo = JSONObject.parseObject(response, GiveUpInfo.class);
                            // The cleared list is dropped here. mDataList now points at the parsed
                            // list, which setNewData hands to the adapter.
                            mDataList = userInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            // The empty view is attached only when page 1 has zero rows.
                            if (userInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        // Called whether or not the error code was 0.
                        layout.finishRefresh();
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layout.finishRefresh(false);
                        // On a failed request the empty view is attached, but rows already shown
                        // are not removed here.
                        mAdapter.setEmptyView(mEmpty);
                    }
                });
                break;
            case "more":
                // The page number advances before the request is sent and steps back if it fails.
                currentPage = currentPage + 1;
                //写网络请求
                ContentV1Api.getAttentionList(mContext, currentPage, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String flg) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                        if (dataBean.getError() == 0) {
                            //设置数据
                            GiveUpInfo userInfo = JSONObject.parseObject(response, GiveUpInfo.class);
                            mAdapter.addData(userInfo.getResult().getData());
                            // A page of exactly 10 rows counts as full. Any other count, e.g. 7,
                            // takes the finishLoadMore(0, true, true) branch: no delay, success,
                            // and marked as having no more data.
                            if (userInfo.getResult().getData().size() == 10) {
                                layout.finishLoadMore(true);
                            } else {
                                layout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A non-zero error code also undoes the page advance. For example,
                            // currentPage 3 goes back to 2, so the next load-more asks for page 3
                            // again.
                            currentPage = currentPage - 1;
                            layout.finishLoadMore(false);
                        }
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure steps the page back the same way, so a retry requests
                        // the same page.
                        currentPage = currentPage - 1;
                        layout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }
                });

                break;
        }
    }

    /**
     * Sends the dialed number to ContentV1Api.addCallNum; onSure returns without reading the
     * reply.
     */
    private void makecall(String contranum) {
        ContentV1Api.addCallNum(mContext, contranum, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String flg) {
                return null;
            }
        });
    }

    /**
     * adverid is the row's favoritadverid and favoriteAdverId is its id. On error code 0, the
     * first row whose id matches favoriteAdverId is removed from mDataList and the adapter is told
     * to redraw. On any other code the server's msg is shown and the list is unchanged.
     */
    private void deleteAttention(String adverid, String favoriteAdverId) {
        ContentV1Api.deleteAttention(mContext, adverid, favoriteAdverId, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String flg) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("取消成功");
                    //设置数据
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Ids are compared as strings; for example, id 15 becomes "15" here, just
                        // as it did when the dialog was confirmed.
                        if (favoriteAdverId.equals(mDataList.get(i).getId() + "")) {
                            mDataList.remove(i);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    shortToast(dataBean.getMsg());

                }
                return null;
            }
        });
    }



    /**
     * Click handler for the toolbar. Only back_view is handled, and it closes the activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_view:
                    finish();
                    break;
            }

        }
    };


    private void share(String mshare, String mtitle, String mconts, String mImageUrl) {
        new Thread(new Runnable() {
            private Bitmap bitmap = null;

            public void run() {
                try {
                    URL url = new URL(mImageUrl);
                    try {
                        InputStream is = url.openConnection().getInputStream();
                        this.bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));

                        WxShareUtils.shareMediaToWx(mContext, mshare, mtitle, mconts, bitmap);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

}
