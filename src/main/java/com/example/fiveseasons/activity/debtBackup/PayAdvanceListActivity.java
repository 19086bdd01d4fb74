/*
 * Shows one customer's advance-payment entries, lets the user add an entry with an amount and a
 * remark, and deletes entries that are not yet used. The customer id and name arrive as intent
 * extras: the name becomes the title, and the id is sent with the list and add requests. getList
 * loads the entries into mDataList and the adapter. After a successful reply, addPay and
 * deleteAdvance both call getList again, so the screen is reloaded from the server after each
 * change. Row positions from click callbacks index mDataList, which is the list last handed to the
 * adapter.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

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
import com.example.fiveseasons.dialog.AddPayAdvanceDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.PayAdvanceInfo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>预付款页面</p>
 */

public class PayAdvanceListActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.add_btn)
    Button addBtn;

    private PayAdvanceAdapter mAdapter;
    private View mEmpty;
    /**
     * Starts as an empty placeholder. After the first successful load, getList replaces it with
     * the result list from the server.
     */
    private List<PayAdvanceInfo.ResultBean> mDataList = new ArrayList<>();
    /**
     * Customer id taken from the "id" extra. It stays null if the activity was opened without
     * extras, and is then passed as-is to the requests.
     */
    private String link_user_id;
    private String userName;
    @Override
    protected int getContentView() {
        return R.layout.activity_pay_advance_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first, because getList and setOnClick both use mAdapter, which is
        // created there.
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            link_user_id = bundle.getString("id");
            userName=bundle.getString("userName");
        }
        setFinishBtn();
        setTopTitle(userName, true);
        getList();
        setOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        addBtn.setOnClickListener(onClickListener);
        // Inflated once with no parent and reused as the adapter's empty view whenever a load
        // fails or returns no rows.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Created with no data. Rows arrive later from getList through setNewData.
        mAdapter = new PayAdvanceAdapter(R.layout.item_pay_advance_list, null);
        rvView.setAdapter(mAdapter);

    }

    private void setOnClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // The delete control is visible only on unused entries (see convert), so only
                    // those rows reach this branch. The position is read when the user confirms,
                    // so it indexes whatever mDataList holds at that moment.
                    case R.id.delect_layout:
                        new ConfirmDialog(mContext, "是否删除该笔预付款?", new ConfirmDialog.ConfirmInterface() {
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
                    // The dialog returns a remark and an amount. Both are sent for the customer
                    // this screen was opened for.
                    new AddPayAdvanceDialog(mContext, new AddPayAdvanceDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String remark, String money) {
                            addPay(link_user_id, money, remark);
                        }
                    }).show();
            }
        }
    };

    /**
     * 获取客户预付款明细
     */
    private void getList() {
        ContentApi.advanceList(mContext, link_user_id, new StringCallbacks() {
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
                // The old rows are cleared before the error check. A reply with a non-zero error
                // therefore leaves an empty list rather than stale entries.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                if (dataBean.getError() == 0) {
                    PayAdvanceInfo advanceInfo = JSONObject.parseObject(data, PayAdvanceInfo.class);
                    // An empty result sets the empty view. setNewData still runs afterwards, so
                    // the adapter drops any earlier rows.
                    if (advanceInfo.getResult().size() == 0) {
                        mAdapter.setEmptyView(mEmpty);
                    }
                    mDataList = advanceInfo.getResult();
                    mAdapter.setNewData(mDataList);
                }
                return null;
            }
        });
    }

    /**
     * 添加预付款
     */
    private void addPay(String link_user_id, String total_price, String remarks) {
        ContentApi.addAdvance(mContext, link_user_id, total_price, remarks, new StringCallbacks() {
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
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    // On success the whole list is fetched again instead of inserting a row
                    // locally, so the new entry appears with the fields the server assigns.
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
                if (dataBean.getError() == 0) {
                    shortToast("删除成功");
                    // Same reload as after adding: the removed row disappears only once the new
                    // list arrives.
                    getList();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    public class PayAdvanceAdapter extends BaseQuickAdapter<PayAdvanceInfo.ResultBean, BaseViewHolder> {

        public PayAdvanceAdapter(int layoutResId, List<PayAdvanceInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayAdvanceInfo.ResultBean item) {
            helper.setText(R.id.receive_date_view, item.getReceive_date());
            helper.setText(R.id.total_price_view, item.getTotal_price() + "元");
            // Only entries whose is_used value is 0 get a visible delete control, and any other
            // value hides it. Both branches are needed because a recycled row view keeps the
            // visibility set for its previous item.
            if (item.getIs_used().getValue() == 0) {
                helper.setVisible(R.id.delect_layout,true);
            }else {
                helper.setVisible(R.id.delect_layout,false);
            }
            // Registering this child id is what routes taps on it to the OnItemChildClickListener
            // set in setOnClick.
            helper.addOnClickListener(R.id.delect_layout);
        }
    }
}
