/*
 * Shows the current user's listings requested with flag "1", using the same paging as the other
 * list. onResume starts autoRefresh, which reloads page 1, and load-more appends later pages. The
 * company role is read once from shared preferences when the view is built, and it picks the
 * publish screen that the add button opens. Row taps open the owner's home page, share the
 * listing, show a log dialog, or open the listing's settings screen. A long press copies the
 * listing text.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.nyq.VipPublishSetActivity;
import com.example.fiveseasons.activity.nyqPublish.PublishOwnerActivity;
import com.example.fiveseasons.activity.nyqPublish.PublishPlaceActivity;
import com.example.fiveseasons.activity.nyqPublish.PublishSellActivity;
import com.example.fiveseasons.adapter.VipPublishAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.AutoreleaseLogDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.WxShareUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentVipPublish extends AppFragment {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.add_ad_view)
    ImageView addAdView;

    /**
     * Placeholder shown when a refresh fails or comes back empty.
     */
    private View mEmpty;
    private VipPublishAdapter mAdapter;
    /**
     * Page number starting at 1: reset by a refresh, raised before each load-more, and lowered
     * again when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Role value, 0 until initView reads it from preferences.
     */
    private int comrole = 0;

    /**
     * Rows behind the click handlers, indexed by the position the adapter reports.
     */
    private List<OnePublishInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        // Read only once, so a role stored later is not seen until the view is built again.
        comrole = AppSharedPreferences.getInstance(getContext()).getInt("comrole");


        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter starts empty; the first refresh fills it.
        mAdapter = new VipPublishAdapter(R.layout.item_publish_vip, null);
        rvView.setAdapter(mAdapter);
        // Must run after mAdapter exists, because the listeners use it.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so changes made on the settings or publish screens show up
        // on return.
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
        addAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Roles 1, 2 and 3 open the sell, place and owner publish screens. For any other
                // role no screen opens, but the activity still finishes.
                if (comrole==1)
                    goActivity(PublishSellActivity.class);
                else if (comrole==2)
                    goActivity(PublishPlaceActivity.class);
                else if (comrole==3)
                    goActivity(PublishOwnerActivity.class);
                getActivity().finish();
            }
        });

        // Long press copies the listing text and shows a toast. Returning false leaves the event
        // unconsumed.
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
                        // Declared in the shared switch scope, so the set_view case assigns this
                        // same variable.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("aduserid", mDataList.get(position).getUserid() + "");
                        goActivity(CustomerHomeActivity.class, mBundle);
                        break;
                    case R.id.share_layout:
                        String comName = mDataList.get(position).getShop_user().getComname();
                        String path = "/pages/detailPage/index?id=" +
                                mDataList.get(position).getUserid() + "&industryType=" +
                                mDataList.get(position).getShop_user().getComrole().getValue();
                        // With no images a bundled bitmap is shared; otherwise only the first
                        // comma-separated entry is sent. The path is built from the user id and
                        // the shop role value, as in the ordinary list.
                        if (TextUtils.isEmpty(mDataList.get(position).getAdverimglist())) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(getContext(), path, comName, comName, bitmap);
                        } else {
                            String[] imgList = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(getContext(), path, comName, comName, imgList[0]);
                        }
                        break;
                    case R.id.his_view:
                        // The dialog is given the listing id as a string.
                        new AutoreleaseLogDialog(getContext(), mDataList.get(position).getAdid() + "").show();
                        break;
                    case R.id.set_view:
                        mBundle = new Bundle();
                        // The settings screen gets the listing id under the key "adId".
                        mBundle.putString("adId", mDataList.get(position).getAdid() + "");
                        goActivity(VipPublishSetActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    /**
     * Same paging as the ordinary list but with flag "1": "first" resets to page 1 and replaces
     * the rows, and "more" appends the next page.
     */
    private void getData(String type, final RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentApi.getUserAdver(getContext(), currentPage, "1", new StringCallbacks() {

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
                        // Also stops the refresh, so the spinner ends whichever callback ran.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String result, String msg) {
                        DataBean mBean = JSONObject.parseObject(result, DataBean.class);
                        // Rows are cleared before the result code is checked, so an error response
                        // leaves an empty list.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (mBean.getError() == 0) {
                            OnePublishInfo mInfo = JSONObject.parseObject(result, OnePublishInfo.class);
                            // The adapter shares the mDataList reference, so handler positions
                            // line up with the shown rows.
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
                // Raised before the request; the error callback and a non-zero code both lower it
                // so the page is asked for again.
                currentPage++;
                ContentApi.getUserAdver(getContext(), currentPage, "1", new StringCallbacks() {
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
                            // Ten rows mean a full page and more may follow. Fewer end loading
                            // with the no-more-data flag. Example: 4 rows on page 2 stops
                            // load-more.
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
}
