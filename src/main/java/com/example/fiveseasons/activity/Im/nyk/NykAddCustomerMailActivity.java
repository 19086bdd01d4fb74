/*
 * Shows which phone contacts are users of the app and lets the user add them as friends. Opening
 * the screen logs an analytics event and checks contacts access, and only once that access is
 * granted does initViews run. initViews reads the device contacts into mMoblies, attaches the
 * listeners and triggers a refresh. Each refresh or load more sends the full contact list with a
 * page number and fills the adapter from the result. The row's add button calls addFrends, which
 * flips that row to the already-added state.
 */
package com.example.fiveseasons.activity.Im.nyk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.entity.PhoneInfo;
import com.example.fiveseasons.newEntity.MobliefriendInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.PhoneUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NykAddCustomerMailActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Page number sent to the server: reset to 1 by a refresh, raised by each load more, and
     * lowered back when that load fails.
     */
    private int currentPage = 1;
    /**
     * Raw contacts read from the device, used only to build mMoblies.
     */
    private List<PhoneInfo> mDateList = new ArrayList<>();
    /**
     * Rows shown by a refresh; the add-button handler indexes it by adapter position, so it must
     * stay in the adapter's row order.
     */
    private List<MobliefriendInfo.ResultBean.DataBean> mDataAllList = new ArrayList<>();
    private CustomerAdapter mAdapter;
    private View mEmpty;
    @BindView(R.id.count_view)
    TextView countView;
    /**
     * Name and phone pairs from the device contacts, sent whole with every page request so the
     * server can match them to users.
     */
    private List<NoImportPhoneBase> mMoblies= new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();
        // Contacts access gates the whole screen: initViews runs here only when access is already
        // granted, and otherwise after the permission result.
        check();
        Map<String,Object> map = new HashMap<>();
        // Records one analytics event each time the screen opens, tagged with the same key as the
        // event name.
        map.put("click", "mail_add_by_phone");
        MobclickAgent.onEventObject(mContext,"mail_add_by_phone",map);
    }
    private void initTopBar() {
        setTopTitle("通讯录农友", true);
        setFinishBtn();
        setTopBlackGrey(true);
    }
    private void check() {
        int hasPermission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_CONTACTS);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 201 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_CONTACTS}, 201);
        } else {
            initViews();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initViews();
            } else {
                // Without contact access there is nothing to show, so a denied or cancelled
                // request closes the screen. A cancelled request gives an empty grantResults
                // array, which the length check catches.
                finish();
            }
        }
    }
    private void initViews() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout,null);
        rvView.setLayoutManager(new GridLayoutManager(mContext,1));
        // The adapter starts with no data; rows arrive through setNewData after the first request.
        mAdapter = new CustomerAdapter(R.layout.item_add_customer_mail_nyk,null);
        rvView.setAdapter(mAdapter);
        PhoneUtil phoneUtil= new PhoneUtil(NykAddCustomerMailActivity.this);
        mDateList = phoneUtil.getPhone();
            // Copies each contact's name and phone. An empty phone book leaves mMoblies empty, but
            // the request is still sent.
            for (int i = 0; i < mDateList.size(); i++) {
                String name = mDateList.get(i).getName();
                String phone = mDateList.get(i).getTelPhone();
                NoImportPhoneBase phoneBase = new NoImportPhoneBase();
                phoneBase.setName(name);
                phoneBase.setPhone(phone);
                mMoblies.add(phoneBase);
            }
        // listeners need the adapter, which only exists once the contacts permission is granted
        setListener();
        // autoRefresh fires the refresh listener, so the first page loads through getData("first")
        // rather than through a direct call.
        mRefresh.autoRefresh();
    }
    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData("first",refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData("more",refreshLayout);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.add_btn){
                    // position is the adapter row, used directly as the index into mDataAllList.
                    addFrends(mDataAllList.get(position).getUsernumber(),position);
                }
            }
        });
    }

    private void getData(String type,RefreshLayout refreshLayout){
        switch (type){
            case "first":
                // A refresh always restarts from page 1.
                currentPage = 1;
                ContentV1Api.mobliefriend(mContext, currentPage, mMoblies, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(@NonNull String data, @NonNull String msg) {
                        DataBean dataBean=JSONObject.parseObject(data, DataBean.class);
                        // Cleared only once the response succeeds, so a server error keeps the old
                        // list.
                        if (dataBean.getError()==0){
                            mDataAllList.clear();
                            MobliefriendInfo info= JSONObject.parseObject(data,MobliefriendInfo.class);
                            mDataAllList=info.getResult().getData();
                            mAdapter.setNewData(mDataAllList);
                            // The count shown comes from the server result, not from the size of
                            // the list.
                            countView.setText(info.getResult().getCount()+"");
                            // The empty view is set only when the first page comes back with no
                            // rows.
                            if (info.getResult().getData().size()==0){
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        // Reached after both a success and a server error, so the refresh spinner
                        // stops either way.
                        refreshLayout.finishRefresh();
                        return null;
                    }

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
                });
                break;
            case "more":
                // The page is raised before the request, and each failure path lowers it again.
                // For example, page 2 becomes 3, the load fails and it drops back to 2, so the
                // next load more asks for page 3 again.
                currentPage++;
                ContentV1Api.mobliefriend(mContext, currentPage, mMoblies, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(@NonNull String data, @NonNull String msg) {
                        DataBean dataBean=JSONObject.parseObject(data, DataBean.class);
                        if (dataBean.getError()==0){
                            MobliefriendInfo info= JSONObject.parseObject(data,MobliefriendInfo.class);
                            mAdapter.addData(info.getResult().getData());
                            // A full page of 10 rows means more may follow. A shorter page calls
                            // finishLoadMore with noMoreData set to true, which stops further load
                            // more: 10 rows keep paging open, while 4 rows end it.
                            if (info.getResult().getData().size()==10){
                                refreshLayout.finishLoadMore(true);
                            }else{
                                refreshLayout.finishLoadMore(0, true, true);
                            }
                        }else{
                            currentPage--;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;

                    }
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
                });
                break;
        }
    }
    /*
        适配器
    * */
    private class CustomerAdapter extends BaseQuickAdapter<MobliefriendInfo.ResultBean.DataBean,BaseViewHolder>{
        public CustomerAdapter(int layoutResId, @Nullable List<MobliefriendInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MobliefriendInfo.ResultBean.DataBean item) {
            // The avatar falls back to the touxiang2 image when its URL fails to load, and it is
            // drawn with GlideRoundTransform(5).
            ImageView head = helper.getView(R.id.head_view);
            Glide.with(mContext)
                    .load(item.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(head);
            helper.setText(R.id.user_name_view,item.getMobliename()+"("+item.getUsertel()+")")
                    .setText(R.id.nyq_name_view,"帮农批昵称："+item.getComname()+"")
                    .addOnClickListener(R.id.add_btn);
            TextView label1=helper.getView(R.id.label_view_1);
            TextView label2=helper.getView(R.id.label_view_2);
            TextView label3=helper.getView(R.id.label_view_3);
            label1.setText(item.getComrolename());
            // label_view_2 and label_view_3 keep their layout text and only toggle visibility:
            // each is shown when its matching industry flag is non-zero.
            if (item.getComindustry1()==0){
                label2.setVisibility(View.GONE);
            }else{
                label2.setVisibility(View.VISIBLE);
            }
            if (item.getComindustry2()==0){
                label3.setVisibility(View.GONE);
            }else{
                label3.setVisibility(View.VISIBLE);
            }
            TextView addBtn=helper.getView(R.id.add_btn);
            TextView isAdd=helper.getView(R.id.is_add_btn);
            // isfriend 1 swaps the add button for the already-added marker. addFrends sets this
            // flag and redraws the row to trigger the swap.
            if (item.getIsfriend()==1){
                addBtn.setVisibility(View.GONE);
                isAdd.setVisibility(View.VISIBLE);
            }else{
                addBtn.setVisibility(View.VISIBLE);
                isAdd.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_add_customer_mail_nyk;
    }

    /**
     * On success, marks the row's data as a friend and redraws only that row. On a server error,
     * shows the server's message and leaves the row unchanged.
     */
    private void addFrends(String usernumber,int position){
        ContentV1Api.addFrends(mContext, usernumber, new StringCallbacks() {
            @Override
            protected List<String> onSure(@NonNull String data, @NonNull String msg) {
                DataBean dataBean=JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError()==0){
                    shortToast("添加成功");
                    // Updates only the local copy, using the position captured when the button was
                    // clicked.
                    mDataAllList.get(position).setIsfriend(1);
                    mAdapter.notifyItemChanged(position);
                }else{
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

}
