/*
 * Lists contacts page by page, with pull-to-refresh, load-more and keyword search. When type is 1,
 * tapping a row returns the chosen contact to the caller; otherwise it opens an edit screen.
 * Refreshing and searching both go through getData("first"), which resets to page 1 and replaces
 * the list; load-more uses getData("more"), which appends. mKey and isSearch are shared by the
 * search box and the refresh listener and decide whether a refresh keeps or clears the keyword.
 * onResume refreshes again, so changes made on the edit screens show up when the user comes back.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.MailListAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserListInfo;
import com.example.fiveseasons.utils.Utils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.sure_btn)
    Button mSureBtn;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.finish_btn)
    ImageView finishBtn;
    @BindView(R.id.input_btn)
    Button inputBbtn;

    private MailListAdapter mAdapter;
    private View mEmpty;
    /**
     * Keyword sent with every list request; "" means no filter.
     */
    private String mKey = "";
    /**
     * Taken from the "type" extra and 0 by default. The value 1 switches item clicks to returning
     * the chosen contact.
     */
    private int mType = 0;
    /**
     * Set to true by search input so that the next refresh keeps the keyword. It is reset to false
     * when a first-page response is accepted.
     */
    private boolean isSearch = false;
    /**
     * 1-based page number. A refresh resets it to 1, and load-more advances it.
     */
    private int currentPage = 1;
    private List<UserListInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
        mRefresh.autoRefresh();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRefresh.autoRefresh();
    }

    private void initView() {
        // Inflated once and reused as the adapter's empty view whenever a first-page request fails
        // or returns no entries.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A grid with a span count of 1 lays the rows out as a single-column list.
        rvView.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter = new MailListAdapter(R.layout.item_mail, null);
        rvView.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        mSureBtn.setOnClickListener(onClickListener);
        finishBtn.setOnClickListener(onClickListener);
        inputBbtn.setOnClickListener(onClickListener);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the IME search action is handled: it stores the trimmed keyword, starts
                    // a refresh and calls Utils.goneForced on the field. Returning false leaves
                    // the event to the default handling as well.
                    case EditorInfo.IME_ACTION_SEARCH:
                        isSearch = true;
                        mKey = getSearchStr();
                        mRefresh.autoRefresh();
                        Utils.goneForced(mContext, searchView);
                        break;
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a search as well. When autoRefresh does not start a refresh,
                // the first page is requested directly so the new keyword still takes effect.
                isSearch = true;
                mKey = getSearchStr();
                if (!mRefresh.autoRefresh()) {
                    getData("first", mRefresh);
                }
            }
        });
    }

    private void setListener() {
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A plain pull-down clears both the keyword and the search box. Clearing the box
                // also fires afterTextChanged, which sets isSearch to true with an empty key.
                if (!isSearch) {
                    mKey = "";
                    searchView.setText("");
                }
                getData("first", refreshLayout);
            }
        });
        //上拉加载
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData("more", refreshLayout);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.call_view:
                        // ACTION_DIAL only opens the dialer with the row's number filled in; the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mDataList.get(position).getPhone());
                        intent.setData(data);
                        startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In pick mode the result carries id, a display name (the real name, or the
                // nickname when that is empty), headimg and phone. It is returned with result code
                // 3 and the screen closes.
                if (mType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    if (TextUtils.isEmpty(mAdapter.getData().get(position).getReal_name())) {
                        intent.putExtra("name", mAdapter.getData().get(position).getNickname());
                    } else {
                        intent.putExtra("name", mAdapter.getData().get(position).getReal_name());
                    }
                    intent.putExtra("headimg", mAdapter.getData().get(position).getHeadimg());
                    intent.putExtra("phone", mAdapter.getData().get(position).getPhone());
                    setResult(3, intent);
                    finish();
                } else {
                    // A user_id of 0 opens EditMailActivity with string extras id, name and phone.
                    // Any other value opens EditSupplierActivity with the row's id, not its
                    // user_id, as "user_id".
                    if (mAdapter.getData().get(position).getUser_id() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mAdapter.getData().get(position).getId() + "");
                        if (TextUtils.isEmpty(mAdapter.getData().get(position).getReal_name())) {
                            bundle.putString("name", mAdapter.getData().get(position).getNickname());
                        } else {
                            bundle.putString("name", mAdapter.getData().get(position).getReal_name());
                        }
                        bundle.putString("phone", mAdapter.getData().get(position).getPhone());
                        goActivity(EditMailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mAdapter.getData().get(position).getId() + "");
                        goActivity(EditSupplierActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void getData(String type, RefreshLayout refreshLayout) {
        switch (type) {
            case "first":
                currentPage = 1;
                // The keyword is captured when the request is sent, and onSure drops the response
                // if mKey has changed since. This way a slower reply for "ab" cannot replace the
                // results already requested for "abc".
                final String key = mKey;
                ContentApi.userList(mContext, currentPage, mKey, new StringCallbacks() {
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
                    protected List<String> onSure(String data, String method) {
                        if (!key.equals(mKey)) {
                            return null;
                        }
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        // The list is cleared and isSearch reset before the error code is checked,
                        // so a later plain pull-down clears the keyword even after a failed
                        // search.
                        mDataList.clear();
                        isSearch = false;
                        if (dataBean.getError() == 0) {
                            UserListInfo userListInfo = JSONObject.parseObject(data, UserListInfo.class);
                            // An empty page shows the empty view, and the empty list is still
                            // handed to the adapter so that old rows disappear.
                            if (userListInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            mDataList = userListInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                        } else {
                            mAdapter.setEmptyView(mEmpty);
                        }
                        refreshLayout.finishRefresh();
                        return null;
                    }
                });
                break;
            case "more":
                // The page is advanced before the request and is rolled back if the request
                // fails.
                currentPage = currentPage + 1;
                ContentApi.userList(mContext, currentPage, mKey, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the page advance after a network error so the next load-more asks
                        // for the same page again.
                        currentPage = currentPage - 1;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    protected List<String> onSure(String data, String method) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        if (dataBean.getError() == 0) {
                            UserListInfo userListInfo = JSONObject.parseObject(data, UserListInfo.class);
                            mAdapter.addData(userListInfo.getResult().getData());
                            // A full page holds 10 entries. A shorter one, for example 7, is
                            // treated as the last page: finishLoadMore(0, true, true) ends
                            // loading with no more data.
                            if (userListInfo.getResult().getData().size() == 10) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        } else {
                            // A server error also rolls the page back. Loading ends as successful,
                            // so load-more stays available for a retry.
                            currentPage = currentPage - 1;
                            refreshLayout.finishLoadMore(true);
                        }
                        return null;
                    }
                });
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The sure button opens AddMailActivity directly, while the input button first
                // goes through the contacts permission check.
                case R.id.sure_btn:
                    goActivity(AddMailActivity.class);
                    break;
                case R.id.finish_btn:
                    finish();
                    break;
                case R.id.input_btn:
                    addCustomer(mContext);
                    break;
            }
        }

    };

    /**
     * Returns the trimmed text, or "" for an empty field; "  ab " becomes "ab".
     */
    private String getSearchStr() {
        String str = searchView.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            return str.trim();
        }
        return "";
    }

    /**
     * On API 23 and later, AddCustomerMailActivity opens only if READ_CONTACTS is already granted.
     * Otherwise the permission is requested and false is returned. Below API 23 the screen opens
     * directly and true is returned. The click handler ignores the return value.
     */
    private boolean addCustomer(Activity mActivity) {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<String>();

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_CONTACTS);

            } else {
                goActivity(AddCustomerMailActivity.class);
            }

            if (permissionList.size() != 0) {
                // permissionList holds exactly one entry at this point, so the one-slot array is
                // filled completely.
                ActivityCompat.requestPermissions(mActivity, permissionList.toArray(new String[1]), 0x100);
                return false;
            }
        } else {
            goActivity(AddCustomerMailActivity.class);
        }

        return true;
    }
}
