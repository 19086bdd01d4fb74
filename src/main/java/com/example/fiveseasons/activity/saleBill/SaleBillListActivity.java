/*
 * Shows a paged list of sale bills in a pull-to-refresh `RecyclerView`, with a button to create a
 * bill and row taps that open the detail or edit screen. Every `onResume` starts an automatic
 * refresh, whose listener calls `getData("first")` to reload page 1 and replace `mDataList`.
 * Load-more calls `getData("more")`, which requests the next page and appends it to the adapter.
 * `currentPage` is shared by both paths: reset to 1 on refresh, raised before a load-more request,
 * and lowered again when that request fails. The click handlers index `mDataList` by adapter
 * position to find the bill id.
 */
package com.example.fiveseasons.activity.saleBill;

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
import com.example.fiveseasons.entity.SalelistInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SaleBillListActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.add_btn)
    Button addBtn;

    /**
     * Page number sent with each request; 1 is the first page.
     */
    private int currentPage = 1;
    private SaleBillAdapter mAdapter;
    /**
     * Rows behind the adapter. The click handlers read the bill id from it by position.
     */
    private List<SalelistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Inflated once in `initView` and reused whenever the adapter needs an empty placeholder.
     */
    private View mEmpty;    //空页面

    @Override
    protected int getContentView() {
        return R.layout.activity_car_bill_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新页面
        mRefresh.autoRefresh();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    private void initView() {
        setTopTitle("销售单", true);
        setFinishBtn();
        setTopBlackBg(true);
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        addBtn.setText("新建销售单");
        // A grid with a span count of 1 lays the items out as a single column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data. The first successful refresh supplies the list.
        mAdapter = new SaleBillAdapter(R.layout.item_sale_bill_list, null);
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
                goActivity(AddSaleBillActivity.class);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is turned into a string with `+ ""` and passed under "manid" to
                // `SaleBillDetails2Activity`.
                bundle.putString("manid", mDataList.get(position).getId() + "");
                goActivity(SaleBillDetails2Activity.class,bundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only `edit_view` is registered for child clicks in `convert`, so this check
                // matches the edit button of the tapped row.
                if (view.getId() == R.id.edit_view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("manid", mDataList.get(position).getId() + "");
                    goActivity(EditSaleBillActivity.class, bundle);
                }
            }
        });
    }

    private void getData(String action, RefreshLayout layout) {
        switch (action) {
            case "first":
                // Reset so a refresh always asks for the first page, whatever load-more had
                // reached.
                currentPage = 1;
                ContentV1Api.salelistt(mContext, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh ends the refresh animation as unsuccessful and shows
                        // the empty placeholder.
                        layout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String msg) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        int error = dataBean.getError();
                        // Cleared once the error check passes. The list is then replaced by the
                        // server's list, which is also handed to the adapter, so item clicks index
                        // the rows being shown.
                        if (error == 0) {
                            mDataList.clear();
                            SalelistInfo salelistInfo = JSONObject.parseObject(data, SalelistInfo.class);
                            mDataList = salelistInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            // The placeholder is set only when the server returns an empty page 1.
                            if (salelistInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        layout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                // Raised before the request is sent. Both failure paths below lower it again, so
                // the same page is asked for next time. Example: with page 2 loaded, load-more
                // requests 3; on an error `currentPage` returns to 2 and the next load-more
                // requests 3 again.
                currentPage++;
                ContentV1Api.salelistt(mContext, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failure: undo the increment and end load-more as unsuccessful.
                        currentPage--;
                        layout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishLoadMore(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String msg) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        int error = dataBean.getError();
                        if (error == 0) {
                            SalelistInfo salelistInfo = JSONObject.parseObject(data, SalelistInfo.class);
                            mAdapter.addData(salelistInfo.getResult().getData());
                            // 10 rows count as a full page. Any other count finishes load-more
                            // through the three-argument form with no delay, marking no more data.
                            if(salelistInfo.getResult().getData().size()==10) {
                                layout.finishLoadMore(true);
                            }else{
                                layout.finishLoadMore(0,true,true);
                            }

                        } else {
                            // The server answered with a non-zero error code: undo the increment
                            // so the page is retried.
                            currentPage--;
                        }
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Binds one sale bill to an `item_sale_bill_list` row: owner with a "货主：" prefix, train
     * number, sale time, quantity and total, plus the edit button.
     */
    public class SaleBillAdapter extends BaseQuickAdapter<SalelistInfo.ResultBean.DataBean, BaseViewHolder> {

        public SaleBillAdapter(int layoutResId, List<SalelistInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalelistInfo.ResultBean.DataBean item) {
            helper.setText(R.id.owners, "货主：" + item.getOwners());
            helper.setText(R.id.trainnum, item.getTrainnum());
            TextView trainTimeTv = (TextView) helper.getView(R.id.delivertime);
            // The string "0" hides the time view. Any other value is formatted through
            // `DateUtils.getStrTime5` and shown.
            if (!item.getSaletime().equals("0")) {
                trainTimeTv.setText(DateUtils.getStrTime5(item.getSaletime()));
                trainTimeTv.setVisibility(View.VISIBLE);
            } else {
                trainTimeTv.setVisibility(View.GONE);
            }
            // `TextUtils.isEmpty` is true for null as well as "", so a missing quantity also shows
            // "无".
            if(TextUtils.isEmpty(item.getSaletotalnum())){
                helper.setText(R.id.saletotalnum, "无");
            }else {
                helper.setText(R.id.saletotalnum, item.getSaletotalnum());
            }
            if(TextUtils.isEmpty(item.getSaletotal())){
                helper.setText(R.id.saledocuent, "无");
            }else {
                // The sale total is written into the `saledocuent` view with a "元" suffix, or "无"
                // when empty.
                helper.setText(R.id.saledocuent, item.getSaletotal() + "元");
            }
            // Registers the edit button so its taps reach `OnItemChildClickListener` rather than
            // the row click listener.
            helper.addOnClickListener(R.id.edit_view);
        }
    }

}
