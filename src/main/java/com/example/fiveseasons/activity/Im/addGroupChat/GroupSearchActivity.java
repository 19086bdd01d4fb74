/*
 * Shows a searchable, paged list of groups and lets the user apply to join one. init wires up the
 * views and listeners, then triggers a refresh whose listener calls getData with "first"; pulling
 * up calls it with "more". Both send the current searchkey and page to ContentV1Api.grouplist and
 * fill CustomerAdapter with the result. The search action and the clear button update searchkey
 * before refreshing, so each new query restarts at page one. Tapping an item's add button calls
 * applygroup, which on success opens the group chat and closes this screen.
 */
package com.example.fiveseasons.activity.Im.addGroupChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ViptcDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.GroupListInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchActivity extends AppActivity{

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;
    @BindView(R.id.hint_view)
    TextView hintView;

    private CustomerAdapter mAdapter;
    /**
     * Trimmed query sent with every list request; an empty string applies no filter. Only the
     * search action and the clear button change it, so typing alone does not alter what the next
     * load-more asks for.
     */
    private String searchkey="";
    /**
     * Number of the last requested page. A refresh resets it to 1, each load-more increments it
     * before the request, and a failed load-more decrements it back.
     */
    private int currentPage=1;
    /**
     * Rows of the current result. A successful refresh replaces this reference with the parsed
     * list, and item clicks look up the group in it by adapter position.
     */
    private List<GroupListInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    /**
     * Inflated once without a parent; the adapter shows it when a refresh returns no rows or a
     * request fails.
     */
    private View mEmpty;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
        mRefresh.autoRefresh();
    }

    private void initView() {
        setTopTitle("推荐群组",true);
        setFinishBtn();
        setTopBlackGrey(true);
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout,null);
        // A grid with a span count of 1 lays the rows out as a single-column list.
        rvView.setLayoutManager(new GridLayoutManager(mContext,1));
        // The adapter starts with no data; the first refresh supplies the rows through setNewData.
        mAdapter = new CustomerAdapter(R.layout.item_group_search, null);
        rvView.setAdapter(mAdapter);

        delSearchView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Clearing the field makes getSearchStr return "", so the refresh reloads the
            // unfiltered list, and the hint text switches back to the recommendation label.
            if (view.getId()==R.id.del_search_view){
                hintView.setText("群推荐");
                searchView.setText("");
                searchkey=getSearchStr();
                mRefresh.autoRefresh();
                Utils.goneForced(mContext,searchView);
            }
        }
    };

    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData("first",refreshLayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData("more",refreshLayout);
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 runs a search. Returning false leaves the event to the
                // default handling as well.
                if (actionId==3){
                    searchkey=getSearchStr();
                    mRefresh.autoRefresh();
                    Utils.goneForced(mContext,searchView);
                    hintView.setText("搜索结果");
                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.add_btn:
                        // Reads the group at the clicked position, passes its id and number to the
                        // join request, and uses its name as the chat title.
                        applygroup(mDataList.get(position).getId(),
                                mDataList.get(position).getGroupnumber(),
                                mDataList.get(position).getGroupname());
                        break;
                }
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    delSearchView.setVisibility(View.VISIBLE);
                }else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * type "first" reloads page 1 and replaces the list, and "more" fetches the next page and
     * appends it; any other value does nothing. refreshLayout is the layout that raised the event
     * and is told when loading ends.
     */
    private void getData(String type, RefreshLayout refreshLayout){
        switch (type) {
            case "first":
                this.currentPage = 1;
                ContentV1Api.grouplist(mContext, currentPage,searchkey,new StringCallbacks() {

                    @Override
                    protected List<String> onSure(String data, String msg) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        // The response is parsed first as DataBean only to read the error code,
                        // and the full GroupListInfo is parsed only when that code is 0. A nonzero
                        // code leaves the old rows on screen.
                        if (dataBean.getError()==0){
                            mDataList.clear();
                            GroupListInfo mRecordInfo = JSONObject.parseObject(data, GroupListInfo.class);
                            mDataList = mRecordInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            if (mRecordInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            // A full page of 50 rows means more may exist, so load-more stays
                            // enabled. A shorter page, such as 12 rows, marks the list as fully
                            // loaded, so pulling up stops requesting.
                            if (mRecordInfo.getResult().getData().size() == 50) {
                                refreshLayout.finishLoadMore(true);//上啦加载更多
                            } else {
                                refreshLayout.finishLoadMore(0, true, true);//true:列表全部加载完毕
                            }
                        }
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
                // Incremented before the request, for example from 1 to 2, so the call asks for
                // the next page. Each failure path below subtracts 1 again, so the next attempt
                // asks for page 2 once more.
                this.currentPage += 1;
                ContentV1Api.grouplist(mContext, currentPage,searchkey,new StringCallbacks() {


                    @Override
                    protected List<String> onSure(String data, String msg) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        if (dataBean.getError()==0){
                            GroupListInfo mRecordInfo = JSONObject.parseObject(data, GroupListInfo.class);
                            // Appends the new rows to those already shown instead of replacing
                            // them.
                            mAdapter.addData(mRecordInfo.getResult().getData());
                            if (mRecordInfo.getResult().getData().size()==50){
                                refreshLayout.finishLoadMore(true);
                            }else {
                                refreshLayout.finishLoadMore(0,true,true);
                            }
                        } else {
                            currentPage -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage -= 1;
                        refreshLayout.finishLoadMore(false);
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
        }
    }

    /**
     * id and groupnumber go to the join request; groupname is used only as the chat title on
     * success.
     */
    private void applygroup(String id,String groupnumber,String groupname) {
        ContentV1Api.applygroup(mContext, id,groupnumber,new StringCallbacks() {

            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    ChatInfo info = new ChatInfo();
                    // group conversation
                    info.setType(2);
                    info.setChatName(groupname);
                    // The chat id comes from the join response's result, not from the group list
                    // entry.
                    info.setId(dataBean.getResult());
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("chatInfo", info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Closing the search screen means going back from the chat does not return
                    // here.
                    GroupSearchActivity.this.finish();
                } else if (dataBean.getError() == 20) {
                    new ViptcDialog(mContext,dataBean.getMsg()).show();
                }else {
                    Toast.makeText(mContext,dataBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    /**
     * Returns the field text trimmed, so "  tea  " becomes "tea", and an empty field gives "".
     */
    private String getSearchStr() {
        String searchStr = searchView.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        } else
            return "";
    }

    /**
     * Binds each group row to the item_group_search layout and exposes the add button as a child
     * click target, which setListener handles.
     */
    private class CustomerAdapter extends BaseQuickAdapter<GroupListInfo.ResultBean.DataBean, BaseViewHolder> {

        public CustomerAdapter(int layoutResId, List<GroupListInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupListInfo.ResultBean.DataBean item) {
            helper.setText(R.id.group_name_view,item.getGroupname());
            helper.setText(R.id.group_introduction_view,item.getIntroduction());
            ImageView headView=helper.getView(R.id.group_img_view);
            ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(item.getGroupheadimg())
                    .error(R.mipmap.fqql1))
                    .transform(new GlideRoundTransform(5))).into(headView);

            // Without this registration, a tap on add_btn would not reach onItemChildClick.
            helper.addOnClickListener(R.id.add_btn);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_search;
    }

}
