/*
 * Shows, under the title 谁浏览了我, a paged list of users who viewed the current user's phone number,
 * loaded with ContentV1Api.seemytel. init builds the adapter and wires the refresh, load-more and
 * click listeners before autoRefresh triggers the first load of page 1. Refresh replaces
 * mUserOneList with the parsed rows, and load-more requests currentPage + 1 and appends the result
 * to the adapter. Tapping a row opens CustomerHomeActivity for that row's user, and the inner
 * LooktelAdapter draws each row's name, time, phone, avatar and view count.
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
import com.example.fiveseasons.entity.LooktelInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LooktelActivity extends AppActivity {


    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.home_title_view)
    TextView titleView;


    /**
     * Empty-state view, inflated once and attached when page 1 comes back empty or a request
     * fails.
     */
    private View mEmpty;

    /**
     * The last page loaded. Refresh resets it to 1, and load-more raises it only after a page
     * arrives with error code 0.
     */
    private int currentPage = 1;
    /**
     * Replaced on each successful refresh by the parsed list given to setNewData. Row clicks read
     * rows from here by position.
     */
    private List<LooktelInfo.ResultBean.DataBean> mUserOneList = new ArrayList<>();
    private LooktelAdapter mUserTwoAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_looktel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Runs after initView, so the refresh listener is already in place to receive this first
        // load.
        mRefresh.autoRefresh();
    }

    private void initView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mUserTwoAdapter = new LooktelAdapter(R.layout.item_looktel, null);
        rvView.setAdapter(mUserTwoAdapter);
        titleView.setText("谁浏览了我");
        itemOnClickListener();
    }


    private void itemOnClickListener() {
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
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //去个人主页
                Bundle mb = new Bundle();
                // The row's user id is sent as a string under "aduserid", the key
                // CustomerHomeActivity is started with.
                mb.putString("aduserid", mUserOneList.get(position).getUserid() + "");
                goActivity(CustomerHomeActivity.class,mb);
            }
        });
        mUserTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
    }


    /**
     * "first" reloads page 1 and "more" fetches the next page; other strings do nothing. Replies
     * are parsed as DataBean for the error code and, only when that code is 0, as LooktelInfo for
     * the rows.
     */
    private void getData(String method, final RefreshLayout layout) {
        switch (method) {
            case "first":
                currentPage = 1;
                //写网络请求
                ContentV1Api.seemytel(mContext, currentPage, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String flg) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                        // Cleared only when the reply has no error.
                        if (dataBean.getError() == 0) {
                            mUserOneList.clear();
                            //设置数据
                            LooktelInfo userInfo = JSONObject.parseObject(response, LooktelInfo.class);
                            // mUserOneList now refers to the parsed list, and the cleared one is
                            // dropped.
                            mUserOneList = userInfo.getResult().getData();
                            mUserTwoAdapter.setNewData(mUserOneList);
                            if (userInfo.getResult().getData().size() == 0) {
                                mUserTwoAdapter.setEmptyView(mEmpty);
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
                        mUserTwoAdapter.setEmptyView(mEmpty);
                    }
                });
                break;
            case "more":
                // Advanced only once the next page has loaded.
                //写网络请求
                ContentV1Api.seemytel(mContext, currentPage + 1, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String flg) {
                        DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                        if (dataBean.getError() == 0) {
                            //设置数据
                            LooktelInfo userInfo = JSONObject.parseObject(response, LooktelInfo.class);
                            mUserTwoAdapter.addData(userInfo.getResult().getData());
                            currentPage = currentPage + 1;
                            // 10 rows means a full page. Any other count takes finishLoadMore(0,
                            // true, true), which reports success and marks no more data.
                            if (userInfo.getResult().getData().size() == 10) {
                                layout.finishLoadMore(true);
                            } else {
                                layout.finishLoadMore(0, true, true);
                            }
                        }
                        // A non-zero error code leaves both the rows and the page number
                        // unchanged.
                        return null;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishLoadMore(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layout.finishLoadMore(false);
                        // On failure the empty view is attached, but rows already loaded are not
                        // removed here.
                        mUserTwoAdapter.setEmptyView(mEmpty);
                    }
                });
                break;
        }
    }


    /**
     * ===============================适配器=====================================================
     */


    public class LooktelAdapter extends BaseQuickAdapter<LooktelInfo.ResultBean.DataBean, BaseViewHolder> {
        /**
         * Built with null data in initView; rows come from setNewData and addData.
         */
        public LooktelAdapter(int layoutResId, List<LooktelInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LooktelInfo.ResultBean.DataBean item) {
            helper.setText(R.id.user_name_view, item.getComname());
           // getNewtime is formatted by DateUtils.getStrTime6, and the text saying the user viewed
           // your phone is appended after a space.
           helper.setText(R.id.debt_date_view, DateUtils.getStrTime6(item.getNewtime())+" 浏览了您的电话");
           helper.setText(R.id.tel_view,"电话："+item.getComconttel());
           // Routes tel_view clicks to the adapter's child-click listener, set in
           // itemOnClickListener.
           helper.addOnClickListener(R.id.tel_view);

            CircleImageView imageHead = helper.getView(R.id.head_image_view);
            // Glide loads the avatar URL into the round image and shows touxiang2 if loading
            // fails.
            Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).into(imageHead);

            // For example, callnum 3 shows 浏览3次.
            helper.setText(R.id.num_view,"浏览"+item.getCallnum()+"次");
        }

    }
}
