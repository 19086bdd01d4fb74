/*
 * Shows a paged list of the users returned by ContentV1Api.beifavoritlist, one row each with
 * company name, formatted time and avatar; tapping a row opens CustomerHomeActivity for that user.
 * init builds the views and listeners first, then autoRefresh fires the refresh listener, which
 * calls getData("first") for page 1; pulling up calls getData("more") for the next page.
 * currentPage, mUserOneList and mAdapter are shared by both paths. The first page replaces the
 * list and more pages are appended. A failed or empty first load shows the inflated empty view.
 */
package com.example.fiveseasons.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.WhoAttentionInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 --  谁收藏了我
 */
public class WhoAttentionActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.home_title_view)
    TextView titleView;
    private WhoAttentionAdapter mAdapter;

    private View mEmpty;
    /**
     * Page number of the last requested page. "first" resets it to 1, and "more" increments it
     * before the request and decrements it again on a network error or a non-zero error code, so
     * the next pull-up retries the same page.
     */
    private int currentPage = 1;

    /**
     * Holds the list taken from the first-page response. The item click handler reads the tapped
     * row's id from it by position.
     */
    private List<WhoAttentionInfo.ResultBean.DataBean> mUserOneList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_looktel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Triggers the refresh listener registered in initView, which performs the first load.
        // This is why initView must run before this call.
        mRefresh.autoRefresh();
    }

    private void initView() {
        // Inflated without a parent so the adapter can host it through setEmptyView on an empty
        // first page or a failed request.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A span count of 1 lays the rows out as a single column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data. The list is supplied later by setNewData and addData in getData.
        mAdapter = new WhoAttentionAdapter(R.layout.item_who_attention, null);
        rvView.setAdapter(mAdapter);
        titleView.setText("谁收藏了我");
        itemOnClickListener();
    }

    private void itemOnClickListener() {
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

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is turned into a string with + "" and passed as "aduserid".
                bundle.putString("aduserid", mUserOneList.get(position).getId() + "");
                goActivity(CustomerHomeActivity.class, bundle);
            }
        });
    }

    /**
     * @param type 刷新类型
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        // Only "first" and "more" are handled. Any other type sends no request and leaves the
        // refresh header running.
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.beifavoritlist(mContext, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the refresh animation even when neither onSure nor onError ended
                        // it.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String json, String id) {
                        // The response is parsed twice: first as DataBean only to read the error
                        // code, then as WhoAttentionInfo for the rows. An error code of 0 means
                        // success.
                        DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                        WhoAttentionInfo bean;
                        if (dataBean.getError() == 0) {
                            mUserOneList.clear();
                            bean = JSONObject.parseObject(json, WhoAttentionInfo.class);
                            mUserOneList = bean.getResult().getData();
                            mAdapter.setNewData(mUserOneList);

                            // Shows the empty view when page 1 comes back with zero rows.
                            if (bean.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                currentPage++;
                ContentV1Api.beifavoritlist(mContext, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String json, String id) {
                        DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                        if (dataBean.getError() == 0) {
                            WhoAttentionInfo moreBean = JSONObject.parseObject(json, WhoAttentionInfo.class);
                            mAdapter.addData(moreBean.getResult().getData());
                            // Treats 10 rows as a full page. For example, a page of 10 ends the
                            // load normally so the user can pull again, while a page of 7 calls
                            // finishLoadMore(0, true, true), which marks that no more data
                            // remains.
                            if (moreBean.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A non-zero error code rolls the page back so the failed page is
                            // requested again.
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
     * Binds one row: company name, newtime formatted by DateUtils.getStrTime6, and the avatar,
     * which falls back to touxiang2 when the image fails to load. Taps on tel_view are reported as
     * child clicks through the adapter.
     */
    public class WhoAttentionAdapter extends BaseQuickAdapter<WhoAttentionInfo.ResultBean.DataBean, BaseViewHolder> {

        public WhoAttentionAdapter(int layoutResId, List<WhoAttentionInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WhoAttentionInfo.ResultBean.DataBean item) {

            helper.setText(R.id.user_name_view, item.getComname());

            helper.setText(R.id.debt_date_view, DateUtils.getStrTime6(item.getNewtime()));

            helper.addOnClickListener(R.id.tel_view);

            CircleImageView imageView = helper.getView(R.id.head_image_view);

            Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).into(imageView);
        }
    }


}
