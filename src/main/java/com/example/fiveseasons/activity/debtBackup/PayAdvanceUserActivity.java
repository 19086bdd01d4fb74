/*
 * Shows a customer's advance-payment ledger: recharges and deductions, each with its running
 * balance, plus the total balance in a header. The customer id and name come from intent extras.
 * getList fetches the ledger through advanceList2, fills mDataList and the adapter, and writes the
 * total. Adding opens a dialog that takes only an amount, and addAdvance or deleteAdvance reload
 * the ledger after a successful reply. Tapping a type 2 row opens RepaymentDetailsActivity for its
 * order, and the delete control appears only where the server's canDelete value is 1.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.AddPayAdvanceNewDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.PayAdvanceUserInfo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>客户预付款列表</p>
 */

public class PayAdvanceUserActivity extends AppActivity {
    @BindView(R.id.total_balance_view)
    TextView totalBalanceView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.add_btn)
    Button addBtn;

    private PayAdvanceAdapter mAdapter;
    private View mEmpty;
    /**
     * The ledger rows shown. After each successful load this is the list the adapter was given, so
     * callback positions index it directly.
     */
    private List<PayAdvanceUserInfo.ResultBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Customer id from the "id" extra, sent with the list and add requests. It is null if the
     * intent carried no extras.
     */
    private String link_user_id;
    private String userName;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_advance_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras are read before setTopTitle so the title can show the customer name. Without
        // extras the title is given null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            link_user_id = bundle.getString("id");
            userName = bundle.getString("userName");
        }
        initView();
        setFinishBtn();
        setTopTitle(userName, true);
        getList();
        setListener();
    }

    private void initView() {
        addBtn.setOnClickListener(onClickListener);
        // Inflated once without a parent and reused as the empty view after a failed or empty
        // load.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new PayAdvanceAdapter(R.layout.item_pay_advance_user, null);
        rvView.setAdapter(mAdapter);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 2 is a deduction linked to a repayment order
                if (mDataList.get(position).getType().getValue() == 2) {
                    Bundle bundle = new Bundle();
                    // The extra key is "link_user_id", although the value it carries is the row's
                    // order id.
                    bundle.putString("link_user_id", mDataList.get(position).getOrder_id() + "");
                    goActivity(RepaymentDetailsActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only rows whose canDelete value is 1 show this control (see convert). The
                    // position is looked up in mDataList when the user confirms, not when the
                    // dialog opens.
                    case R.id.delect_layout:
                        new ConfirmDialog(mContext, "是否删除该预付款?", new ConfirmDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm() {
                                deleteAdvance(mDataList.get(position).getId() + "");
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_btn:
                    // This dialog returns only an amount, so the three-argument addAdvance is used
                    // and no remark is passed.
                    new AddPayAdvanceNewDialog(mContext, new AddPayAdvanceNewDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String money) {
                            addAdvance(link_user_id, money);
                        }
                    }).show();
            }
        }
    };

    /**
     * 客户预付款列表
     */
    private void getList() {
        ContentApi.advanceList2(mContext, link_user_id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mAdapter.setEmptyView(mEmpty);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String id) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // The rows are cleared before the error check. A reply with a non-zero error
                // therefore leaves the ledger empty while the header keeps its last total.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                if (dataBean.getError() == 0) {
                    PayAdvanceUserInfo advanceInfo = JSONObject.parseObject(data, PayAdvanceUserInfo.class);
                    // An empty list sets the empty view. setNewData still runs afterwards, so old
                    // rows are dropped.
                    if (advanceInfo.getResult().getList().size() == 0) {
                        mAdapter.setEmptyView(mEmpty);
                    }
                    mDataList = advanceInfo.getResult().getList();
                    mAdapter.setNewData(mDataList);
                    // The total is written on every successful load, including an empty list.
                    totalBalanceView.setText(advanceInfo.getResult().getTotal_balance() + "元");
                }
                return null;
            }
        });
    }

    /**
     * 添加预付款
     */
    private void addAdvance(String link_user_id, String total_price) {
        ContentApi.addAdvance(mContext, link_user_id, total_price, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String id) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // Success reloads the whole ledger, which also refreshes the header total and
                // every row's running balance.
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    getList();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 删除预付款
     */
    private void deleteAdvance(String id) {
        ContentApi.deleteAdvance(mContext, id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String id) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // Same reload as after adding: the remaining rows' balances and the total are read
                // back from the server.
                if (dataBean.getError() == 0) {
                    shortToast("删除成功");
                    getList();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    public class PayAdvanceAdapter extends BaseQuickAdapter<PayAdvanceUserInfo.ResultBean.ListBean, BaseViewHolder> {

        public PayAdvanceAdapter(int layoutResId, List<PayAdvanceUserInfo.ResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayAdvanceUserInfo.ResultBean.ListBean item) {
            TextView typeView = (TextView) helper.getView(R.id.type_view);
            TextView total_priceView = (TextView) helper.getView(R.id.total_price_view);
            // Type 1 is shown as a recharge, with a plus sign in the theme colour. Every other
            // type value falls to the else branch and is shown as a deduction, with a minus sign
            // in yellow. For example, a type 2 row with total price 50 reads -50.
            if (item.getType().getValue() == 1) {
                typeView.setText("充值");
                total_priceView.setText("+" + item.getTotal_price());
                total_priceView.setTextColor(getResources().getColor(R.color.theme_color));
                typeView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                typeView.setText("扣款");
                total_priceView.setText("-" + item.getTotal_price());
                total_priceView.setTextColor(getResources().getColor(R.color.color_yellow));
                typeView.setTextColor(getResources().getColor(R.color.color_yellow));
            }
            helper.setText(R.id.create_time_view, item.getCreate_time());
            // Each row shows the balance value the server sent for it. Nothing is summed on the
            // client.
            helper.setText(R.id.balance_view, "余额：" + item.getTotal_balance() + "元");
            RelativeLayout delectLayout = (RelativeLayout) helper.getView(R.id.delect_layout);
            ImageView rightIcon = (ImageView) helper.getView(R.id.right_icon);
            // Whether a row can be deleted is decided by the server's canDelete value. Both
            // branches set visibility because row views are recycled.
            if (item.getCanDelete() == 1) {
                delectLayout.setVisibility(View.VISIBLE);
            } else {
                delectLayout.setVisibility(View.GONE);
            }

            // The arrow icon marks the same type 2 rows that the item click listener opens in
            // RepaymentDetailsActivity.
            if (item.getType().getValue() == 2) {
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                rightIcon.setVisibility(View.GONE);
            }
            // Routes taps on the delete control to the child click listener set in setListener.
            helper.addOnClickListener(R.id.delect_layout);
        }
    }
}
