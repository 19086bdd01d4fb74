/*
 * Shows a paged list of car bills fetched with ContentV1Api.deliverlist and lets the user open,
 * edit or add one. Each onResume calls the refresh layout's autoRefresh, whose refresh listener
 * reloads page 1 through getData("first"). The load-more listener appends the next page through
 * getData("more"). Both branches share currentPage and mDataList, and the click handlers read rows
 * from mDataList by adapter position. The usernumber extra read in init decides whether adding a
 * bill first goes through salesperson selection.
 */
package com.example.fiveseasons.activity.carBill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.DeliverListInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 走车单 列表
 */
public class CarBillListActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.add_btn)
    Button addBtn;

    /**
     * Inflated without a parent and handed to the adapter as its empty view when the first page
     * comes back with no rows or when a request fails.
     */
    private View mEmpty;

    /**
     * Page number sent to deliverlist. A refresh resets it to 1, and each load-more moves it
     * forward by one, moving it back again when that page fails.
     */
    private int currentPage = 1;

    /**
     * Taken from the usernumber extra. Empty or absent means no sales user is fixed yet, so adding
     * a bill starts with SelectSaleUserActivity.
     */
    private String mUserNum;

    /**
     * Rows currently shown. The first-page branch replaces it with the parsed list and passes that
     * list to setNewData, and load-more appends through the adapter, so positions from click
     * events index it directly.
     */
    private List<DeliverListInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    private CarBillAdapter mAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the screen comes back to the foreground, including on
        // return from the add, edit and details screens it opens.
        mRefresh.autoRefresh();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();

        // A missing usernumber yields null here, which the add button treats the same as an empty
        // string through TextUtils.isEmpty.
        mUserNum = getIntent().getExtras().getString("usernumber");
    }


    private void initView() {
        setTopTitle("走车单",true);
        setFinishBtn();
        setTopBlackBg(true);

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);

        // A one-column grid, so rows are laid out like a vertical list.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data; rows arrive from the first refresh.
        mAdapter = new CarBillAdapter(R.layout.item_car_bill_list,null);
        rvView.setAdapter(mAdapter);


    }


    private void setListener() {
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
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a sales user number, the add flow opens the selector with type 1 instead
                // of the add form.
                if (TextUtils.isEmpty(mUserNum)) {
                    Bundle b = new Bundle();
                    b.putInt("type",1);
                    goActivity(SelectSaleUserActivity.class,b);
                } else {
                    Bundle b = new Bundle();
                    b.putString("usernumber",mUserNum);
                    goActivity(AddCarBillActivity.class,b);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The row id goes out as the string extra manid, which EditCarBillActivity reads
                // back with getString.
                b.putString("manid",""+mDataList.get(position).getId());
                goActivity(CarBillDetailsActivity.class,b);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit_view child registered in convert is handled; taps on any other
                // child id are ignored.
                if (view.getId() == R.id.edit_view) {
                    Bundle b = new Bundle();
                    b.putString("manid",""+mDataList.get(position).getId());
                    goActivity(EditCarBillActivity.class,b);
                }
            }
        });

    }


    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                // A refresh always restarts from page 1, whatever was loaded before.
                currentPage = 1;
                ContentV1Api.deliverlist(mContext, currentPage, new StringCallbacks() {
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
                    protected List<String> onSure(String body, String result) {
                        DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                        // A body with a non-zero error leaves the current list untouched and only
                        // ends the refresh.
                        if (dataBean.getError() == 0) {
                            // Empties the list the adapter held before mDataList is pointed at the
                            // freshly parsed list.
                            mDataList.clear();
                            DeliverListInfo deliverListInfo = JSONObject.parseObject(body, DeliverListInfo.class);
                            mDataList = deliverListInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);

                            // An empty first page shows mEmpty, the same as a failed request does
                            // in onError.
                            if (deliverListInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;

            case "more":
                // The page advances before the request is sent and is stepped back if the request
                // fails.
                currentPage++;
                ContentV1Api.deliverlist(mContext, currentPage, new StringCallbacks() {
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
                    protected List<String> onSure(String body, String result) {
                        DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                        if (dataBean.getError() == 0) {
                            DeliverListInfo deliverListInfo = JSONObject.parseObject(body, DeliverListInfo.class);
                            // addData appends to the adapter's list, which is mDataList after a
                            // first-page load, so click positions stay in step with it.
                            mAdapter.addData(deliverListInfo.getResult().getData());

                            // A page of exactly 10 rows is taken as full. A shorter page ends
                            // load-more at once and sets noMoreData.
                            if (deliverListInfo.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0,true,true);
                            }
                        } else {
                            // A non-zero error steps the page back as onError does. For example,
                            // if page 2 fails, currentPage returns to 1 and the next load-more
                            // asks for page 2 again.
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;

        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_car_bill_list;
    }


    /**
     * Binds each bill row: the owner with a label prefix, the delivery time formatted by
     * DateUtils.getStrTime5, the goods, the plate and the train number. It also registers
     * edit_view as a clickable child so that onItemChildClick receives its taps.
     */
    public class CarBillAdapter extends BaseQuickAdapter<DeliverListInfo.ResultBean.DataBean, BaseViewHolder> {

        public CarBillAdapter(int layoutResId, List<DeliverListInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliverListInfo.ResultBean.DataBean item) {
            helper.setText(R.id.owners, "货主：" + item.getOwners());
            helper.setText(R.id.delivertime, DateUtils.getStrTime5(item.getDelivertime()));
            helper.setText(R.id.goods, item.getGoods());
            helper.setText(R.id.licensepl, item.getLicensepl());
            helper.setText(R.id.trainnum, item.getTrainnum());
            helper.addOnClickListener(R.id.edit_view);
            TextView textView = helper.getView(R.id.issales);
            // An issales value of 1 shows the marker. Any other value hides it with GONE, which
            // also resets recycled rows.
            if (item.getIssales() == 1) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


}
