/*
 * Shows a paged list of repayment records for the user id held in BillRecordHisActivity.mUserId.
 * Pull-to-refresh and load-more both go through getData, which calls ContentApi.repaymentLog with
 * currentPage: "first" resets to page 1 and replaces the list, "more" asks for the next page and
 * appends. A refresh is started on resume, when the fragment becomes visible, and when
 * BillRecordHisActivity calls the callback registered in initView. Tapping a row opens
 * RepaymentDetailsActivity, and the date icon opens a ChoiceDateDialog whose pick leads to
 * RepaymentDetailsListActivity.
 */
package com.example.fiveseasons.fragment.tab_bill_record_his;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.debtBackup.BillRecordHisActivity;
import com.example.fiveseasons.activity.debtBackup.RepaymentDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.RepaymentDetailsListActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.ChoiceDateDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RepaymentInfo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentRepayment extends AppFragment {


    /**
     * Filled by FragmentRepayment_ViewBinding; these three fields are null before binding and
     * after unbind.
     */
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.select_data_view)
    ImageView selectDataView;

    /**
     * Page number sent to the server, starting at 1; reset by each refresh and moved by load-more.
     */
    private int currentPage = 1;
    /**
     * Sent as the day argument of every request; nothing in this class assigns it again, so each
     * request sends its initial value.
     */
    private String mDay = "";
    /**
     * Reassigned to the parsed list on each first-page response before being handed to the adapter
     * with setNewData.
     */
    private List<RepaymentInfo.ResultBean.ListBean.DataBean> mDataList = new ArrayList<>();
    private ArrearsAdapter mAdapter;
    /**
     * Latest parsed response from either branch; this class only writes it.
     */
    private RepaymentInfo mRepaymentInfo;
    /**
     * Inflated once and reused as the adapter's empty view for empty or failed loads.
     */
    private View mEmpty;

    public FragmentRepayment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repayment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * This callback can arrive before the views are bound, which is why mRefresh is checked for
     * null; autoRefresh then fires the refresh listener and so getData("first").
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mRefresh != null)
                mRefresh.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the fragment resumes, e.g. after coming back from a details
        // screen.
        mRefresh.autoRefresh();
    }

    private void initView() {

        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A span count of 1 makes the grid a single-column list.
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mAdapter = new ArrearsAdapter(R.layout.item_fragment_repayment, null);
        rvView.setAdapter(mAdapter);
        setListener();

        // Registers a callback on BillRecordHisActivity so that the activity can start a refresh
        // of this list.
        BillRecordHisActivity.setUpDataInterface(new BillRecordHisActivity.UpDataInterface() {
            @Override
            public void upData() {
                mRefresh.autoRefresh();
            }
        });
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the tapped record's id as a string under "link_user_id"; appending ""
                // turns the value into text.
                bundle.putString("link_user_id", mAdapter.getData().get(position).getId() + "");
                goActivity(RepaymentDetailsActivity.class, bundle);
            }
        });
        selectDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports the picked date through backDate, and only then is the list
                // screen opened with that date and the activity's user id.
                new ChoiceDateDialog(getContext(),new ChoiceDateDialog.ChoiceDateInter(){
                    @Override
                    public void backDate(String date) {
                        Bundle bundle = new Bundle();
                        bundle.putString("date",date);
                        bundle.putString("link_user_id", BillRecordHisActivity.mUserId);
                        goActivity(RepaymentDetailsListActivity.class,bundle);
                    }
                }).show();
            }
        });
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
    }

    /**
     * type picks the branch; any value other than "first" or "more" makes no request.
     */
    private void getData(String type, RefreshLayout layout) {
        switch (type) {
            case "first":
                // Reset before the request so a refresh always asks for page 1, even after several
                // load-mores.
                currentPage = 1;
                ContentApi.repaymentLog(getContext(), mDay, BillRecordHisActivity.mUserId, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String bodyInfo, String type) {
                        // Parsed once as DataBean to read the error code before the full
                        // RepaymentInfo parse.
                        DataBean dataBean = JSONObject.parseObject(bodyInfo, DataBean.class);
                        // Cleared and redrawn before the error check, so a response with a
                        // non-zero error leaves the list empty.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (dataBean.getError() == 0) {
                            RepaymentInfo rentInfo = JSONObject.parseObject(bodyInfo, RepaymentInfo.class);
                            mRepaymentInfo = rentInfo;
                            // With zero records the empty view is set, and setNewData still runs
                            // below with the empty list.
                            if (rentInfo.getResult().getList().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            mDataList = rentInfo.getResult().getList().getData();
                            mAdapter.setNewData(mDataList);
                        }
                        layout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                // Incremented before the request and restored on error, so the next load-more
                // asks for the failed page again.
                currentPage++;
                ContentApi.repaymentLog(getContext(), mDay, BillRecordHisActivity.mUserId, currentPage, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage--;
                        layout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String bodyInfo, String type) {
                        DataBean dataBean = JSONObject.parseObject(bodyInfo, DataBean.class);
                        if (dataBean.getError() == 0) {
                            RepaymentInfo rentInfo = JSONObject.parseObject(bodyInfo, RepaymentInfo.class);
                            mRepaymentInfo = rentInfo;
                            // Appends the page's records after those already shown.
                            mAdapter.addData(rentInfo.getResult().getList().getData());
                            // Exactly 10 records ends the load normally; any other count, e.g. 7
                            // or 0, calls finishLoadMore(0, true, true), whose last argument marks
                            // that no more data is left and stops further load-more.
                            if (rentInfo.getResult().getList().getData().size() == 10) {
                                layout.finishLoadMore(true);
                            } else {
                                layout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A non-zero error code rolls the page back, as onError does, so the
                            // same page is asked for next time.
                            currentPage--;
                            layout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    /**
     * Binds each record to item_fragment_repayment: the creation time goes into date_view, and the
     * repaid amount into num_view between a fixed label and a currency unit.
     */
    public class ArrearsAdapter extends BaseQuickAdapter<RepaymentInfo.ResultBean.ListBean.DataBean, BaseViewHolder> {

        public ArrearsAdapter(int layoutResId, List<RepaymentInfo.ResultBean.ListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepaymentInfo.ResultBean.ListBean.DataBean item) {
            TextView dateView = helper.getView(R.id.date_view);
            TextView numView = helper.getView(R.id.num_view);
            dateView.setText(item.getCreate_time());
            numView.setText("收款：" + item.getReal_repayment_price() + "元");
        }
    }
}
