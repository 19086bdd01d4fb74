/*
 * Shows a letter-indexed, searchable list of contacts loaded from the server and passes the chosen
 * contact's user number on. init reads the "type" extra, wires the views and listeners, then sends
 * the request. The response fills both mAllDataList, the full set, and mDataList, the shown set,
 * which the IndexBar and the adapter both read. A search rebuilds mDataList from mAllDataList by
 * nickname, and the clear button restores it. A row tap either opens AddCarBillActivity or returns
 * the pick to the caller, and the screen finishes in both cases.
 */
package com.example.fiveseasons.activity.carBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.GroupAssistantBean;
import com.example.fiveseasons.newEntity.ImbooklistInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择销售用户界面
 */
public class SelectSaleUserActivity extends AppActivity {
    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.rc_view)
    RecyclerView rvView;
    @BindView(R.id.contact_indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.contact_tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.add_view)
    TextView addView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;


    private SelectSaleAdapter mAdapter;
    private CustomLinearLayoutManager mManager;
    /**
     * The rows on screen; the adapter and IndexBar receive this same instance each time, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<GroupAssistantBean> mDataList = new ArrayList<>();
    /**
     * Every contact from the response, the source for each search and reset; the shown code only
     * appends to it.
     */
    private List<GroupAssistantBean> mAllDataList = new ArrayList<>();//所有的联系人
    private View mEmpty;
    /**
     * A value of 1 sends a tap to AddCarBillActivity; any other value returns the pick as a
     * result.
     */
    private int mType;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_group_chat_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras mType keeps Java's default of 0, so a tap returns a result; with extras
        // but no "type" key it becomes 1.
        if (bundle != null) {
            mType = bundle.getInt("type", 1);
        }

        // initView must run first because setOnListener attaches to mAdapter, and the request
        // callback writes to the adapter and the IndexBar.
        initView();
        setOnListener();
        setTopBlackGrey(true);
        imbooklist();
    }

    //点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                case R.id.del_search_view:
                    // Resetting the search empties the text, restores the full list, feeds the
                    // same list to the IndexBar and the adapter so the letters match the rows, and
                    // hides the keyboard.
                    searchView.setText("");
                    mDataList.clear();
                    mDataList.addAll(mAllDataList);
                    mIndexBar.setSourceDatas(mDataList).invalidate();
                    mAdapter.setNewData(mDataList);
                    Utils.goneForced(mContext, searchView);//关闭软键盘

                    break;
            }
        }
    };

    /**
     * 初始化控件
     */
    private void initView() {
        leftView.setOnClickListener(onClickListener);
        delSearchView.setOnClickListener(onClickListener);

        // The same manager is given to the IndexBar and to the RecyclerView at 190, so the bar and
        // the list work with one layout manager.
        mManager = new CustomLinearLayoutManager(mContext);
        //设置右侧SideBar触摸监听
        mIndexBar.setPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no data and receives mDataList just below, so both the adapter
        // and the IndexBar hold the shared list from the start.
        mAdapter = new SelectSaleAdapter(R.layout.item_group_assistant_list, null);
        rvView.setAdapter(mAdapter);
        rvView.setLayoutManager(mManager);
        LinearLayoutManager topManager = new LinearLayoutManager(this);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter.setNewData(mDataList);
        mIndexBar.setSourceDatas(mDataList).invalidate();

        addView.setVisibility(View.GONE);
    }

    //具体点击事件
    private void setOnListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mDataList, the filtered list on screen, so after a search the
                // tapped row still maps to the right contact.
                if (mType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("usernumber", mDataList.get(position).getId());
                    goActivity(AddCarBillActivity.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("usernumber", mDataList.get(position).getId());
                    intent.putExtra("nickname", mDataList.get(position).getNickname());
                    // The caller receives result code 3 with "usernumber" and "nickname" extras
                    // and must check for that code.
                    setResult(3, intent);
                }
                finish();

            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only on the keyboard's search action; typing alone only toggles
                // the clear icon. Matching is a case-sensitive substring test, so a query of "an"
                // keeps "Wang" and drops "Li". A blank or all-space query trims to "" and shows
                // every contact.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = getSearchStr();
                    Utils.goneForced(mContext, searchView);//关闭软键盘

                    mDataList.clear();
                    if (!TextUtils.isEmpty(searchStr)) {
                        for (int i = 0; i < mAllDataList.size(); i++) {
                            if (mAllDataList.get(i).getNickname().contains(searchStr)) {
                                mDataList.add(mAllDataList.get(i));
                            }
                        }
                    } else {
                        mDataList.addAll(mAllDataList);
                    }
                    mIndexBar.setSourceDatas(mDataList).invalidate();
                    mAdapter.setNewData(mDataList);

                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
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
                // The clear icon is visible only while the field holds text.
                if (s.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });

    }


    private void imbooklist() {

        // The request arguments are fixed, and the list is fetched once from init.
        ContentV1Api.imbooklist(mContext, "", "", 0, 0, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String msg) {
                // The body is parsed twice: first as DataBean for the error code and message, then
                // as ImbooklistInfo for the rows.
                final DataBean bean = JSONObject.parseObject(data, DataBean.class);
                // The shown list is emptied before the error check, so an error response leaves it
                // empty and only shows the message as a toast.
                mDataList.clear();
                if (bean.getError() == 0) {
                    ImbooklistInfo infoBean = JSONObject.parseObject(data, ImbooklistInfo.class);
                    for (int i = 0; i < infoBean.getResult().getData().size(); i++) {
                        ImbooklistInfo.ResultBean.DataBean dataBean = infoBean.getResult().getData().get(i);
                        GroupAssistantBean assistantBean = new GroupAssistantBean();
                        // comname becomes the nickname that both the row title and the search use,
                        // and usernumber becomes the id that a tap passes on.
                        assistantBean.setNickname(dataBean.getComname());
                        assistantBean.setComrolename(dataBean.getComrolename());
                        assistantBean.setComindustry1(dataBean.getComindustry1());
                        assistantBean.setComindustry2(dataBean.getComindustry2());
                        assistantBean.setAvatarurl(dataBean.getWxheadimgurl());
                        assistantBean.setId(dataBean.getUsernumber());
                        mDataList.add(assistantBean);
                        mAllDataList.add(assistantBean);
                    }
                    mIndexBar.setSourceDatas(mDataList).invalidate();
                    mAdapter.setNewData(mDataList);
                } else {
                    shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }

    //搜索字符处理
    private String getSearchStr() {
        // The text is trimmed, and an empty field yields "", which the search treats as a request
        // for every contact.
        String searchStr = searchView.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        } else {
            return "";
        }
    }

    //列表适配器
    public class SelectSaleAdapter extends BaseQuickAdapter<GroupAssistantBean, BaseViewHolder> {
        private String mLetter = "";

        public SelectSaleAdapter(int layoutResId, List<GroupAssistantBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final GroupAssistantBean bean) {
            helper.setText(R.id.user_name_view, bean.getNickname());
            String baseIndexTag = bean.getBaseIndexTag();
            // showLetter is decided on every bind from the previous row in the current list. 1
            // means same tag as the previous row (hide the header), 2 means it starts a new
            // group (show the header). Example: tags A, A, B give 2, 1, 2.
            int position = getData().indexOf(bean);
            // Holds the tag of the previous row in the list, or "" for the first row.
            mLetter = position > 0 ? getData().get(position - 1).getBaseIndexTag() : "";
            if (baseIndexTag.equals(mLetter)) {
                bean.setShowLetter(1);
            } else {
                bean.setShowLetter(2);
            }
            // The header letter appears only when showLetter is 2, filled with this row's tag;
            // otherwise it is hidden.
            TextView letterView = helper.getView(R.id.zletter_view);
            if (bean.getShowLetter() == 1) {
                letterView.setVisibility(View.GONE);
            } else if (bean.getShowLetter() == 2) {
                letterView.setVisibility(View.VISIBLE);
                helper.setText(R.id.zletter_view, baseIndexTag);
            }
            // The avatar loads from its URL with rounded corners and falls back to the touxiang2
            // image when loading fails.
            ImageView headImg = helper.getView(R.id.head_view);
            ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(bean.getAvatarurl())
                    .error(R.mipmap.touxiang2)).transform(new GlideRoundTransform(5))).into(headImg);
            helper.setText(R.id.user_name_view, bean.getNickname());
            TextView look1 = helper.getView(R.id.label_view_1);
            TextView look2 = helper.getView(R.id.label_view_2);
            TextView look3 = helper.getView(R.id.label_view_3);
            look1.setText(bean.getComrolename());
            // Labels 2 and 3 get no text here; each is shown only when its industry value is
            // nonzero.
            if (bean.getComindustry1() == 0) {
                look2.setVisibility(View.GONE);
            } else {
                look2.setVisibility(View.VISIBLE);
            }
            if (bean.getComindustry2() == 0) {
                look3.setVisibility(View.GONE);
            } else {
                look3.setVisibility(View.VISIBLE);
            }

            CheckBox box = helper.getView(R.id.contact_check_box);
            // This screen picks a contact by tapping the row, so the row layout's checkbox is
            // always hidden.
            box.setVisibility(View.GONE);
        }
    }

}
