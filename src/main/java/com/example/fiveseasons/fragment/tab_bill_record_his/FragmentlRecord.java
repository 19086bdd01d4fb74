/*
 * Shows one linked user's debt records as a paged, pull-to-refresh list whose rows can be ticked
 * and paid off together. A refresh loads page 1 through getData and replaces mDataList, and
 * load-more appends later pages. A refresh is started on resume, when the page becomes visible and
 * after a successful payment. Every change to the ticks goes through statisticsSelect, which
 * recomputes the select-all state, the count and the total that the pay button and
 * RepaymentKeyDialog rely on. The user id is read from static fields of BillRecordHisActivity, and
 * two summary labels on that activity are written through them.
 */
package com.example.fiveseasons.fragment.tab_bill_record_his;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.debtBackup.ArrearsDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.BillRecordHisActivity;
import com.example.fiveseasons.activity.debtBackup.RecordDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.ShareRepaymentActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.ChoiceDateDialog;
import com.example.fiveseasons.dialog.RepaymentKeyDialog;
import com.example.fiveseasons.entity.ArrearsBackInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RecordUserInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FragmentlRecord extends AppFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private Context mContext;
    private ArrearsListAdapter mAdapter;
    /**
     * Rows behind the list. Item clicks, ticks and totals index it by adapter position. Each
     * page-1 refresh replaces it with the parsed list.
     */
    private List<RecordUserInfo.ResultBean.ListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Last parsed list response, from page 1 or a later page. The dial action reads the user's
     * phone from it.
     */
    private RecordUserInfo mRecordUserInfo;
    private View mEmpty;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;
    @BindView(R.id.all_image_view)
    ImageView allImageView;
    @BindView(R.id.order_num_view)
    TextView orderNumView;
    @BindView(R.id.money_amount_view)
    TextView moneyAmountView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.select_data_view)
    ImageView selectDataView;
    /**
     * Date filter sent with every list request. No code here changes it from its initial value.
     */
    private String mDay = "";
    /**
     * Total of the ticked valid rows as the text of a double, handed to RepaymentKeyDialog. Only
     * statisticsSelect sets it.
     */
    private String mSelectPrice;
    /**
     * Count of ticked valid rows. The pay button refuses to open the dialog while it is 0.
     */
    private int mSelectNum;
    /**
     * True when every valid row is ticked. statisticsSelect recomputes it, and the select-all
     * button reads it to choose between clearing and filling.
     */
    private boolean isSelectAll = false;

    /**
     * Last page requested. Load-more raises it before the request and lowers it again when the
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Display name, avatar and phone are cached from the last page-1 load and passed to the share
     * screen after a payment. The name falls back to the nickname when the real name is empty.
     */
    private String mName;
    private String mHeadimg;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentl_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mContext = getActivity();
        // Empty-state view, inflated once and attached to the adapter when page 1 is empty or a
        // request fails.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no data; rows arrive through setNewData after the first refresh.
        mAdapter = new ArrearsListAdapter(R.layout.list_arrears_list, null);
        rvView.setAdapter(mAdapter);
        // Must come after the adapter is created, because setListener registers row listeners on
        // mAdapter.
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (rvView == null) { // views not bound yet
                return;
            } else {
                // autoRefresh fires the onRefresh listener, which reloads page 1 through
                // getData("first").
                mRefresh.autoRefresh();

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list shows current data when the user comes back
        // from another screen.
        mRefresh.autoRefresh();
    }

    /**
     * Wires the three buttons to the shared click handler, the refresh layout to getData, and the
     * row and checkbox taps. It is called once from initView, after the adapter exists.
     */
    private void setListener() {
        saveBtn.setOnClickListener(onClickListener);
        selectAllLayout.setOnClickListener(onClickListener);
        selectDataView.setOnClickListener(onClickListener);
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mDataList, so this relies on the adapter showing the same rows
                // in the same order.
                bundle.putString("id", mDataList.get(position).getId() + "");
                goActivity(ArrearsDetailsActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only rows whose deal_status value is 0 react. A ticked row is unticked
                    // whatever its invalid value, but an unticked row is ticked only when invalid
                    // is 0. For example, an unticked row with invalid 1 stays unticked, though the
                    // totals are still recounted.
                    case R.id.select_tyle_layout:
                        if (mDataList.get(position).getDeal_status().getValue() == 0) {
                            if (mDataList.get(position).isSelect()) {
                                mDataList.get(position).setSelect(false);
                            } else if (!mDataList.get(position).isSelect() && mDataList.get(position).getInvalid().getValue() == 0) {
                                mDataList.get(position).setSelect(true);
                            }
                            statisticsSelect();
                            // Redraws the rows so each checkbox image follows isSelect.
                            mAdapter.setNewData(mDataList);
                        }
                        break;
                    default:
                        break;
                }
            }
        });


    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.call_view:
                    if (!TextUtils.isEmpty(mRecordUserInfo.getResult().getUser().getPhone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mRecordUserInfo.getResult().getUser().getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        shortToast("电话号码为空");
                    }
                    break;
                case R.id.select_data_view:
                    // The dialog returns a date string, which opens the detail screen with that
                    // date and the current user id.
                    new ChoiceDateDialog(mContext, new ChoiceDateDialog.ChoiceDateInter() {
                        @Override
                        public void backDate(String type) {
                            Bundle bundle = new Bundle();
                            bundle.putString("date",type);
                            bundle.putString("link_user_id", BillRecordHisActivity.mUserId);
                            goActivity(RecordDetailsActivity.class, bundle);
                        }
                    }).show();
                    break;
                case R.id.save_btn:
                    // mSelectNum comes from statisticsSelect, so it reflects the ticks as of the
                    // last recount.
                    if (mSelectNum == 0) {
                        shortToast("请选择欠款记录");
                        return;
                    }
                    // The dialog gets the selected total and the user id. Its callback hands a
                    // string and a pay type to repayment.
                    new RepaymentKeyDialog(mContext, mSelectPrice, BillRecordHisActivity.mUserId, new RepaymentKeyDialog.HomeStateInterface() {
                        @Override
                        public void homeStateBack(String str, int payType) {
                            repayment(str, payType);
                        }
                    }).show();
                    break;
                case R.id.select_all_layout:
                    // Clearing touches only rows with deal_status 0; other rows keep their flag.
                    if (isSelectAll) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).getDeal_status().getValue() == 0) {
                                mDataList.get(i).setSelect(false);
                            }
                        }
                        isSelectAll = false;
                    } else {
                        // Ticks at most the rows at positions 0 to 30 that have deal_status 0 and
                        // invalid 0. isSelectAll is not set here; statisticsSelect decides it.
                        // With 40 valid rows, positions 31 to 39 stay unticked, so the recount
                        // leaves isSelectAll false and the icon unticked.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i < 31 && mDataList.get(i).getDeal_status().getValue() == 0 && mDataList.get(i).getInvalid().getValue() == 0) {
                                mDataList.get(i).setSelect(true);
                            }
                        }
                    }
                    mAdapter.setNewData(mDataList);
                    statisticsSelect();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The type "first" reloads from page 1 and replaces the rows, and "more" fetches the next page
     * and appends it. Any other value does nothing.
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentApi.billRecordUserList(mContext, currentPage, mDay, BillRecordHisActivity.mUserId, new StringCallbacks() {
                    // onError sets this, so that onFinish, which runs after it, reports the
                    // refresh as failed instead of overriding it with success.
                    private boolean failed = false;

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        failed = true;
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(!failed);
                    }

                    @Override
                    protected List<String> onSure(String body, String parent) {
                        DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                        // The body is parsed twice: first only for error and msg, then, when error
                        // is 0, as the full record response. Any other code shows the message and
                        // leaves the list unchanged.
                        if (dataBean.getError() == 0) {
                            mRecordUserInfo = JSONObject.parseObject(body, RecordUserInfo.class);
                            // The list is cleared and then replaced by the response's list, which
                            // the adapter then shows.
                            mDataList.clear();
                            if (mRecordUserInfo.getResult().getList().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            mDataList = mRecordUserInfo.getResult().getList().getData();
                            mAdapter.setNewData(mDataList);
                            // Both labels belong to the host activity and are updated only when
                            // they are non-null.
                            if (BillRecordHisActivity.totalPriceView != null) {
                                BillRecordHisActivity.totalPriceView.setText("总欠款：" + mRecordUserInfo.getResult().getTotal_price() + "元");
                            }
                            if (BillRecordHisActivity.payAdvanceView != null) {
                                BillRecordHisActivity.payAdvanceView.setText("预付款余额:" + mRecordUserInfo.getResult().getAdvance() + "元");
                            }
                            if (TextUtils.isEmpty(mRecordUserInfo.getResult().getUser().getReal_name())) {
                                mName = mRecordUserInfo.getResult().getUser().getNickname();
                            } else {
                                mName = mRecordUserInfo.getResult().getUser().getReal_name();
                            }
                            mHeadimg = mRecordUserInfo.getResult().getUser().getHeadimg();
                            mPhone = mRecordUserInfo.getResult().getUser().getPhone();
                            // Recounts so the footer and the select-all icon match the new rows.
                            statisticsSelect();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        return null;
                    }
                });
                break;
            case "more":
                // The page is raised before the request, and both failure paths lower it again, so
                // the next load-more asks for the same page.
                currentPage += 1;
                ContentApi.billRecordUserList(mContext, currentPage, mDay, BillRecordHisActivity.mUserId, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage -= 1;
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String body, String parent) {
                        DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                        if (dataBean.getError() == 0) {
                            mRecordUserInfo = JSONObject.parseObject(body, RecordUserInfo.class);
                            mAdapter.addData(mRecordUserInfo.getResult().getList().getData());
                            // A page of exactly 10 rows finishes load-more normally. A shorter
                            // page uses the three-argument form with zero delay.
                            if (mRecordUserInfo.getResult().getList().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, false);
                            }
                            statisticsSelect();
                        } else {
                            shortToast(dataBean.getMsg());
                            currentPage -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the ids of the ticked rows with deal_status 0 to the repayment API, together with the
     * dialog's string and pay type.
     */
    private void repayment(String passWord, int payType) {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getDeal_status().getValue() == 0) {
                if (mDataList.get(i).isSelect()) {
                    idList.add(mDataList.get(i).getId() + "");
                }
            }
        }
        // Checked again so that nothing is sent when no eligible row is ticked.
        if (idList.size() == 0) {
            shortToast("请选择欠款记录");
            return;
        }

        ContentApi.repayment(mContext, idList, passWord, payType, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String parent) {
                DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                if (dataBean.getError() == 0) {
                    // On success the list reloads page 1, then the share screen opens. It gets the
                    // repayment id from the response and the user details cached in mName,
                    // mHeadimg and mPhone.
                    mRefresh.autoRefresh();
                    ArrearsBackInfo backInfo = JSONObject.parseObject(body, ArrearsBackInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("price", passWord);
                    bundle.putString("time", DateUtils.getNowDate3());
                    bundle.putString("id", backInfo.getResult().getId());
                    bundle.putString("username", mName);
                    bundle.putString("headimg", mHeadimg);
                    bundle.putString("phone", mPhone);
                    goActivity(ShareRepaymentActivity.class, bundle);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * Binds each record row: its date, its debt amount, the invalid label and the tick image. A
     * tap on select_tyle_layout is routed to onItemChildClick.
     */
    public class ArrearsListAdapter extends BaseQuickAdapter<RecordUserInfo.ResultBean.ListBean.DataBean, BaseViewHolder> {
        public ArrearsListAdapter(int layoutResId, List<RecordUserInfo.ResultBean.ListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordUserInfo.ResultBean.ListBean.DataBean item) {
            ImageView selectTyleView = helper.getView(R.id.select_tyle_view);
            TextView dateView = helper.getView(R.id.date_view);
            TextView dealStatusView = helper.getView(R.id.deal_status_view);
            TextView numView = helper.getView(R.id.num_view);

            dateView.setText(item.getDebt_date());
            numView.setText("欠款：" + item.getDebt_price() + "元");

            TextView invalidView = helper.getView(R.id.invalid_view);
            // The label shows only for invalid value 1; any other value hides it.
            if (item.getInvalid().getValue() == 1) {
                invalidView.setVisibility(View.VISIBLE);
            } else {
                invalidView.setVisibility(View.GONE);
            }
            dealStatusView.setVisibility(View.GONE);
            dateView.setTextColor(getResources().getColor(R.color.color_333333));
            numView.setTextColor(getResources().getColor(R.color.red));

            if (item.isSelect()) {
                selectTyleView.setBackgroundResource(R.mipmap.xz);
            } else {
                selectTyleView.setBackgroundResource(R.mipmap.wx);
            }
            // Registers the child click that setListener handles to toggle the tick.
            helper.addOnClickListener(R.id.select_tyle_layout);

        }
    }

    /**
     * Recomputes the footer and the select-all state from mDataList. Rows whose invalid value is
     * not 0 are left out of all three results.
     */
    private void statisticsSelect() {
        // Starts true and drops to false when any valid row is unticked. Example: valid ticked
        // rows of 10.5 and 20 plus an invalid unticked row give isSelectAll true, 2 orders and a
        // total of 30.5.
        boolean isSelect = true;
        int selectNum = 0;
        BigDecimal selectPrice = BigDecimal.ZERO;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!mDataList.get(i).isSelect() && mDataList.get(i).getInvalid().getValue() == 0) {
                isSelect = false;
            } else if (mDataList.get(i).isSelect() && mDataList.get(i).getInvalid().getValue() == 0) {
                selectNum += 1;
                // new BigDecimal throws on a non-numeric debt_price. The total is summed exactly
                // in decimal and shows as, for example, "30.0".
                selectPrice = selectPrice.add(new BigDecimal(mDataList.get(i).getDebt_price().trim()));
            }
        }
        boolean allInvalid = true;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getInvalid().getValue() == 0) {
                allInvalid = false;
            }
        }
        // An empty list, or one with no valid rows, would otherwise leave isSelect true. It is
        // forced false so the select-all icon shows unticked.
        if (mDataList.size() == 0 || allInvalid) {
            isSelect = false;
        }
        if (isSelect) {
            isSelectAll = true;
            allImageView.setBackgroundResource(R.mipmap.xz);
        } else {
            isSelectAll = false;
            allImageView.setBackgroundResource(R.mipmap.wx);
        }
        orderNumView.setText("已选：" + selectNum + "单");
        moneyAmountView.setText("合计" + selectPrice.doubleValue() + "元");
        // Kept as the double's string form, for example "30.5", for RepaymentKeyDialog. mSelectNum
        // gates the pay button.
        mSelectPrice = selectPrice.doubleValue() + "";
        mSelectNum = selectNum;

    }
}
