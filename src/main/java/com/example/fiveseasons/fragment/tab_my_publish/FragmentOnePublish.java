/*
 * Shows the current user's own listings, requested with flag "0", in a paged single-column list
 * with pull-to-refresh and load-more. Each onResume starts an automatic refresh, which goes
 * through the refresh listener to getData("first"); that resets the page to 1 and replaces the
 * rows, while load-more calls getData("more") to fetch the next page and append it. mDataList is
 * the list that every row handler indexes by adapter position, so it has to match what the adapter
 * shows. Row buttons open the owner's home page, delete after a confirm, toggle a single open
 * operation panel, open an edit screen chosen by listing type, start the payment screen, or share.
 */
package com.example.fiveseasons.fragment.tab_my_publish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishOwnerActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishPlaceActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishSellActivity;
import com.example.fiveseasons.adapter.OnePublishAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.PublishSureOneDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.utils.WxShareUtils;
import com.example.fiveseasons.wxapi.WXPayEntryActivity;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentOnePublish extends AppFragment {


    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Placeholder inflated once and given to the adapter whenever a refresh fails or returns no
     * rows.
     */
    private View mEmpty;
    private OnePublishAdapter mAdapter;
    /**
     * Page number sent to the server, starting at 1. A refresh resets it, each load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;

    /**
     * Rows behind the click handlers: the position the adapter reports is used as an index into
     * this list.
     */
    private List<OnePublishInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_one;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Hands off to the no-argument overload, which builds the list and wires the listeners.
        initView();
    }

    private void initView() {
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A grid with one column lays the items out as a plain vertical list.
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter starts with no data; rows come from the first refresh.
        mAdapter = new OnePublishAdapter(R.layout.item_publish_one, null);
        rvView.setAdapter(mAdapter);
        // The listeners use mAdapter, so this call must come after the adapter is created.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from an edit, payment or delete screen
        // reloads page 1 from the server.
        mRefresh.autoRefresh();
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

        // Long press copies the listing text to the clipboard and shows a toast. Returning false
        // leaves the event unconsumed.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardManager urlclipboardmanage = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData urlclipboarddata = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());
                urlclipboardmanage.setPrimaryClip(urlclipboarddata);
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
                        bundle.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, bundle);
                        break;
                    case R.id.delect_view:
                        // The listing id is read from mDataList when the user confirms, not when
                        // the dialog opens.
                        new ConfirmDialog(mActivity, "是否删除该信息?", new ConfirmDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm() {
                                addel(mDataList.get(position).getAdid() + "");
                            }
                        }).show();

                        break;
                    case R.id.operation_view:
                        // The loop keeps the last row whose panel is open. With none open, the
                        // tapped row opens. Tapping the open row closes it. Tapping any other row
                        // closes the open one and opens the tapped one. Example: with row 2 open,
                        // tapping row 4 closes row 2 and opens row 4, so at most one panel stays
                        // open.
                        int openPosition = -1;
                        //操作逻辑：无开启，打开没开启，打开开启了的，打开开启了的和其他
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).isShowOperation())
                                openPosition = i;
                        }
                        if (openPosition == -1) {
                            mDataList.get(position).setShowOperation(true);
                        } else if (openPosition != -1 && openPosition == position) {
                            mDataList.get(openPosition).setShowOperation(false);
                        } else {
                            mDataList.get(openPosition).setShowOperation(false);
                            mDataList.get(position).setShowOperation(true);
                        }
                        // The same list is passed back so the adapter redraws the changed flags.
                        mAdapter.setNewData(mDataList);
                        break;
                    case R.id.edit_view:
                        // The listing type picks the edit screen: 1 opens
                        // EditPublishPlaceActivity, 2 opens EditPublishSellActivity, and 3 or 4
                        // open EditPublishOwnerActivity. Any other value does nothing. The whole
                        // row is passed as a Serializable under "info".
                        int operation = mDataList.get(position).getAdvertype().getValue();
                        if (operation == 1) {
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("info", (Serializable) mDataList.get(position));
                            goActivity(EditPublishPlaceActivity.class, mBundle);
                        } else if (operation == 2) {
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("info", (Serializable) mDataList.get(position));
                            goActivity(EditPublishSellActivity.class, mBundle);
                        } else if (operation == 3 || operation == 4) {
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("info", (Serializable) mDataList.get(position));
                            goActivity(EditPublishOwnerActivity.class, mBundle);
                        }
                        break;
                    case R.id.set_view:
                        // The id goes into a static field on PublishSureOneDialog and into the
                        // bundle under "adid". The hosting activity is finished right after the
                        // payment screen starts.
                        PublishSureOneDialog.mAdid = mDataList.get(position).getAdid() + "";
                        Bundle mBundle = new Bundle();
                        mBundle.putString("adid", mDataList.get(position).getAdid() + "");
                        goActivity(WXPayEntryActivity.class, mBundle);
                        getActivity().finish();
                        break;
                    case R.id.share_layout:
                        // Builds a mini-page path from the user id and the shop's role value and
                        // uses the company name as both title and description. Example: user 42
                        // with role 2 gives "/pages/detailPage/index?id=42&industryType=2". With
                        // no images a bundled bitmap is shared; otherwise the list is split on
                        // commas and only the first entry is sent.
                        String comName = mDataList.get(position).getShop_user().getComname();
                        String path = "/pages/detailPage/index?id=" +
                                mDataList.get(position).getUserid() + "&industryType=" +
                                mDataList.get(position).getShop_user().getComrole().getValue();
                        if (TextUtils.isEmpty(mDataList.get(position).getAdverimglist())) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(getContext(), path, comName, comName, bitmap);
                        } else {
                            String[] imgList = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(getContext(), path, comName, comName, imgList[0]);
                        }
                        break;
                }
            }
        });
    }

    /**
     * "first" reloads page 1 and replaces the rows, and "more" fetches the next page and appends
     * it. Any other type does nothing. Both branches send the same "0" flag.
     */
    private void getData(String type, final RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentApi.getUserAdver(getContext(), currentPage, "0", new StringCallbacks() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the spinner stops as failed and the empty view is
                        // shown.
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish also stops the refresh, so the spinner ends on every path.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String msg) {
                        DataBean mBean = JSONObject.parseObject(result, DataBean.class);
                        // Old rows are dropped before the result is checked, so an error code
                        // leaves the list empty rather than stale.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        // Error code 0 means success; only then is the body parsed again as the
                        // full page type.
                        if (mBean.getError() == 0) {
                            OnePublishInfo mInfo = JSONObject.parseObject(result, OnePublishInfo.class);
                            // mDataList is replaced and the adapter gets the same reference, so
                            // click positions keep matching the shown rows.
                            mDataList = mInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            if (mInfo.getResult().getData().size() == 0)
                                mAdapter.setEmptyView(mEmpty);
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });

                break;
            case "more":
                // The page goes up before the request; both failure paths step it back so the next
                // load-more asks for the same page again.
                currentPage++;
                ContentApi.getUserAdver(getContext(), currentPage, "0", new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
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
                    protected List<String> onSure(String result, String msg) {
                        DataBean mBean = JSONObject.parseObject(result, DataBean.class);
                        if (mBean.getError() == 0) {
                            OnePublishInfo mInfo = JSONObject.parseObject(result, OnePublishInfo.class);
                            mAdapter.addData(mInfo.getResult().getData());
                            // A full page of 10 rows means more may follow. A shorter page ends
                            // loading with the no-more-data flag. Example: 7 rows on page 3 stops
                            // any further load-more.
                            if (mInfo.getResult().getData().size() == 10)
                                refreshLayout.finishLoadMore(true);
                            else
                                refreshLayout.finishLoadMore(0, true, true);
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
     * Deletes a listing by id. On success autoRefresh reloads page 1; otherwise the server's
     * message is shown.
     */
    private void addel(String id) {
        ContentApi.deleteAdver(getContext(), id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean mBean = JSONObject.parseObject(result, DataBean.class);
                if (mBean.getError() == 0) {
                    mRefresh.autoRefresh();
                    shortToast("删除成功");
                } else shortToast(mBean.getMsg());
                return null;
            }
        });
    }
}
