/*
 * Lists users with prepayment records in a paged, pull-to-refresh list and shows their total
 * balance. Each resume starts an auto refresh, which runs getData("first") to reload page 1 and
 * replace the rows. Load-more runs getData("more") to append the next page. Tapping a row opens
 * PayAdvanceUserActivity for that user, while the delete area asks for confirmation, calls
 * deleteAdvance and refreshes again on success. mDataList and currentPage are the state that the
 * listeners and the network callbacks share.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.PayAdvanceNewInfo;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PayAdvanceActivity extends AppActivity {


    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.total_price_view)
    TextView totalPriceView;



    private PayAdvanceAdapter mAdapter;

    /**
     * Placeholder for an empty list, inflated once and reused for every empty or failed load.
     */
    private View mEmpty;
    /**
     * Number of the last requested page. It starts at 1, and every refresh resets it to 1.
     */
    private int currentPage = 1;

    /**
     * Rows the click listeners read by adapter position. Each first-page load replaces this list.
     */
    private List<PayAdvanceNewInfo.ResultBean.UserListBean> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_advance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setFinishBtn();
        setTopTitle("预付款", true);
        initView();
        setListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and the total current after returning from
        // screens opened here, such as PayAdvanceAddActivity.
        mRefresh.autoRefresh();

    }

    private void initView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A one-column grid, so the rows are laid out like a vertical list.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no data; rows arrive only through the refresh callbacks.
        mAdapter = new PayAdvanceAdapter(R.layout.item_pay_advance, null);
        rvView.setAdapter(mAdapter);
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
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(PayAdvanceAddActivity.class);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the row's id and a display name, using the nickname when the real name is
                // empty. This is the same fallback the adapter uses for the visible name.
                bundle.putString("id", "" + mDataList.get(position).getId());
                if (TextUtils.isEmpty(mDataList.get(position).getReal_name())) {
                    bundle.putString("userName", mDataList.get(position).getNickname());
                } else {
                    bundle.putString("userName", mDataList.get(position).getReal_name());
                }
                goActivity(PayAdvanceUserActivity.class, bundle);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // convert registers delect_layout for child clicks and hides it for used
                    // records, so this case is reachable only on rows that are not used.
                    case R.id.delect_layout:
                        new ConfirmDialog(mContext, "是否删除该预付款?", new ConfirmDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm() {
                                // Deletes by the record's advance_id, not by the user id that the
                                // row click passes on.
                                deleteAdvance(mDataList.get(position).getAdvance_id());
                            }
                        }).show();
                        break;
                }
            }
        });
    }


    /**
     * type chooses between reloading page 1 and fetching currentPage + 1. refreshLayout is the
     * layout that started the call, and the callbacks finish it.
     */
    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentApi.advanceUserList(mContext, currentPage, new StringCallbacks() {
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
                    protected List<String> onSure(String response, String msg) {
                        // Parses the response envelope first to read its error code, and parses
                        // the full payload only when that code is 0. The list is cleared before
                        // the check, so a non-zero code leaves it empty and shows the placeholder.
                        DataBean dataBean0 = JSONObject.parseObject(response, DataBean.class);
                        mDataList.clear();
                        if (dataBean0.getError() == 0) {
                            PayAdvanceNewInfo dataBean = JSONObject.parseObject(response, PayAdvanceNewInfo.class);
                            if (dataBean.getResult().getUserList().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            // Replaces the list with the server's list and hands that same list to
                            // the adapter, so the click listeners index the rows the adapter
                            // shows.
                            mDataList = dataBean.getResult().getUserList();
                            mAdapter.setNewData(mDataList);
                            // Shows the total balance with the yuan suffix appended.
                            totalPriceView.setText(dataBean.getResult().getTotal_balance() + "元");
                        } else {
                            mAdapter.setEmptyView(mEmpty);
                        }
                        refreshLayout.finishRefresh();

                        return null;
                    }
                });
                break;
            case "more":
                // The page is advanced before the request is sent, and both failure paths step it
                // back so that the next load-more asks for the same page again. For example, from
                // page 2 a failed request for page 3 returns currentPage to 2.
                currentPage++;
                ContentApi.advanceUserList(mContext, currentPage, new StringCallbacks() {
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
                    protected List<String> onSure(String response, String msg) {
                        DataBean dataBean0 = JSONObject.parseObject(response, DataBean.class);
                        if (dataBean0.getError() == 0) {
                            PayAdvanceNewInfo dataBean = JSONObject.parseObject(response, PayAdvanceNewInfo.class);
                            // Appends the new page's rows after the existing ones instead of
                            // replacing them.
                            mAdapter.addData(dataBean.getResult().getUserList());
                            // finishLoadMore(delayed, success, noMoreData). A full page of 10
                            // finishes normally. A short page, such as 7 rows, finishes with zero
                            // delay and marks no more data.
                            if (dataBean.getResult().getUserList().size() == 10) {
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

    /**
     * Sends the deletion and reports the outcome in a toast. On success, an auto refresh reloads
     * page 1, which also updates the total. Otherwise the toast shows the server's message.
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
            protected List<String> onSure(String response, String msg) {
                DataBean dataBean0 = JSONObject.parseObject(response, DataBean.class);
                if (dataBean0.getError() == 0) {
                    shortToast("删除成功");
                    mRefresh.autoRefresh();
                } else {
                    shortToast(dataBean0.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Binds one row for each user entry. It is an inner class so that it can read the activity's
     * resources for its colours.
     */
    public class PayAdvanceAdapter extends BaseQuickAdapter<PayAdvanceNewInfo.ResultBean.UserListBean, BaseViewHolder> {
        public PayAdvanceAdapter(int layoutResId, @Nullable List<PayAdvanceNewInfo.ResultBean.UserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayAdvanceNewInfo.ResultBean.UserListBean item) {

            // Shows the real name, falling back to the nickname when the real name is empty.
            if (TextUtils.isEmpty(item.getReal_name())) {
                helper.setText(R.id.user_name_view, item.getNickname());
            } else {
                helper.setText(R.id.user_name_view, item.getReal_name());
            }
            CircleImageView headImageView = helper.getView(R.id.head_image_view);
            // Loads the avatar from the item's image value and shows a bundled default picture
            // when loading fails.
            Glide.with((Context) mContext).load(item.getHeadimg()).error(R.mipmap.touxiang2).into((headImageView));
            helper.setText(R.id.total_balance_view, "余额：" + item.getTotal_balance() + "元");
            TextView textView = helper.getView(R.id.total_price_view);
            // Type value 1 is shown as a positive amount in the theme colour. Any other value is
            // shown with a minus sign in yellow.
            if (item.getType().getValue() == 1) {
                textView.setText("+" + item.getTotal_price());
                textView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                textView.setText("-" + item.getTotal_price());
                textView.setTextColor(getResources().getColor(R.color.color_yellow));
            }

            RelativeLayout delectLayout = helper.getView(R.id.delect_layout);
            ImageView rightIcon = helper.getView(R.id.right_icon);
            // is_used equal to 1 hides the delete area and shows the right icon; any other value
            // does the reverse.
            if (item.getIs_used() == 1) {
                delectLayout.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                delectLayout.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
            }

            // Registers the delete area as a target for the child click listener set in
            // setListener.
            helper.addOnClickListener(R.id.delect_layout);


        }
    }

}
