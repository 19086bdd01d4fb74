package com.example.fiveseasons.fragment.tab_new_bill_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.debtBackup.AddRecordActivity;
import com.example.fiveseasons.activity.debtBackup.ArrearsDetailsActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.ArrearsInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab that lists "today" debt records, searchable by keyword and loaded page by page. It also has
 * an add-bill button, and a tapped row opens that record's details.
 */
public class FragmentToday extends AppFragment {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.add_bill_btn)
    Button addBillBtn;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.clean_search_view)
    ImageView cleanSearchView;
    @BindView(R.id.total_price_view)
    TextView totalPriceView;

    private ArrearsAdapter mAdapter;
    private View mEmpty;
    /**
     * Set back to 1 on every refresh and raised by one before each load-more request.
     */
    private int currentPage = 1; //页码
    /**
     * Changes only on the search action or the clear button, so typed text that was never searched
     * does not affect requests.
     */
    private String keywords = "";//搜索框

    private List<ArrearsInfo.ResultBean.ListBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragmengt_bill_today;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {
    }

    /**
     * Refreshes whenever the tab becomes visible. mRefresh stays null until the views are bound,
     * so the check skips early calls.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断Fragment是否当前展示
        if (isVisibleToUser) {
            if (mRefresh != null) //调用刷新
                mRefresh.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes on every resume, so returning from adding a bill or from details reloads
        // page 1.
        mRefresh.autoRefresh();
    }

    private void initView() {
        // Inflated without a parent and reused as the adapter's empty view, both for no results
        // and for errors.
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A single column, so rows stack like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rvView.setLayoutManager(manager);
        mAdapter = new ArrearsAdapter(R.layout.item_fragmengt_arrears, null);
        rvView.setAdapter(mAdapter);
        addBillBtn.setOnClickListener(onClickListener);
        cleanSearchView.setOnClickListener(onClickListener);

        setListener();
    }

    //设置监听
    private void setListener() {

        //设置点击监听事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The record id is converted to a string and passed under "id". The row is looked
                // up in mDataList, which each page-1 refresh replaces.
                bundle.putString("id", mDataList.get(position).getId() + "");
                goActivity(ArrearsDetailsActivity.class, bundle);
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from page 1.
                getData("first", refreshLayout);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action updates keywords and reloads. Other editor actions still
                // hide the keyboard and set the clear icon from the current keywords.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = getSearchStr();
                    mRefresh.autoRefresh();
                }
                Utils.goneForced(mActivity, searchView);
                if (TextUtils.isEmpty(keywords)) {
                    cleanSearchView.setVisibility(View.GONE);
                } else {
                    cleanSearchView.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * type is "first" for page 1 or "more" for the next page. Any other value sends no request.
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentApi.recordLists(getContext(), "today", keywords, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected List<String> onSure(String s, String msg) {
                        // Parsed first only for its error code. Only 0 leads to parsing the same
                        // string as ArrearsInfo.
                        DataBean dataBean = JSONObject.parseObject(s, DataBean.class);

                        // Cleared before the error check, so a nonzero error leaves mDataList
                        // empty.
                        mDataList.clear();
                        if (dataBean.getError() == 0) {
                            ArrearsInfo arrearsInfo = JSONObject.parseObject(s, ArrearsInfo.class);
                            // An empty page 1 shows mEmpty, and the empty list is still set below
                            // so old rows disappear.
                            if (arrearsInfo.getResult().getList().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }

                            mDataList = arrearsInfo.getResult().getList().getData();
                            mAdapter.setNewData(mDataList);
                            // Checked because unbind nulls this field, and the response can arrive
                            // after that.
                            if (totalPriceView != null) {
                                totalPriceView.setText(arrearsInfo.getResult().getTotal_price() + "元");
                            }
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(mEmpty);
                        }
                        return null;
                    }
                });
                break;

            case "more":
                // Raised before the request, e.g. after page 1 the first load-more asks for page
                // 2.
                currentPage++;
                ContentApi.recordLists(getContext(), "today", keywords, currentPage, new StringCallbacks() {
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
                    protected List<String> onSure(String s, String msg) {
                        DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                        if (dataBean.getError() == 0) {
                            ArrearsInfo arrearsInfo = JSONObject.parseObject(s, ArrearsInfo.class);
                            List<ArrearsInfo.ResultBean.ListBean.DataBean> dataList = arrearsInfo.getResult().getList().getData();
                            mAdapter.addData(dataList);
                            // Unlike the history tab, load-more here also rewrites the total from
                            // the response.
                            if (totalPriceView != null) {
                                totalPriceView.setText(arrearsInfo.getResult().getTotal_price() + "元");
                            }

                            // A page of exactly 10 rows is treated as full. Both branches finish
                            // the load as successful.
                            if (arrearsInfo.getResult().getList().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            currentPage--;
                            refreshLayout.finishLoadMore(true);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    //获取搜索框内容
    private String getSearchStr() {
        String searchStr = searchView.getText().toString();
        // Only non-empty text is trimmed. Whitespace-only input becomes "", which hides the clear
        // icon.
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        } else {
            return "";
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 添加账单
                case R.id.add_bill_btn:
                    // When this screen returns, onResume reloads page 1, so the added bill can
                    // appear.
                    goActivity(AddRecordActivity.class);
                    break;
                // 搜索栏叉号
                case R.id.clean_search_view:
                    // Both the field and keywords are reset before the reload, so the refresh
                    // requests the unfiltered list.
                    searchView.setText("");
                    keywords = "";
                    mRefresh.autoRefresh();
                    Utils.goneForced(mActivity, searchView);
                    cleanSearchView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //Adapter
    public class ArrearsAdapter extends BaseQuickAdapter<ArrearsInfo.ResultBean.ListBean.DataBean, BaseViewHolder> {

        public ArrearsAdapter(int layoutResId, @Nullable List<ArrearsInfo.ResultBean.ListBean.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one row: name, create_time in debt_date_view, and the debt with a yuan suffix.
         * Falls back to a placeholder avatar if the image fails to load.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final ArrearsInfo.ResultBean.ListBean.DataBean item) {
            helper.setText(R.id.user_name_view, item.getUser_name())
                    .setText(R.id.debt_date_view, item.getCreate_time())
                    .setText(R.id.debt_price_view, "欠款：" + item.getDebt_price() + "元");
            CircleImageView head = helper.getView(R.id.head_image_view);
            Glide.with(mContext)
                    .load(item.getUser_headimg())
                    .error(R.mipmap.touxiang2)
                    .into(head);
        }
    }
}
