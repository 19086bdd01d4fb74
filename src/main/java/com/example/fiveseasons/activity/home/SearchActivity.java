/*
 * Search screen that offers three groups of tappable labels (keywords returned by the searchs
 * request, two fixed industry labels, and user roles), combines the selections with typed text,
 * and opens a search-result screen. init reads filter values from the intent, then starts two
 * requests. userroles builds the role labels, and getSearchView builds the keyword and industry
 * labels. Each build step then attaches click handlers that flip the selectType flag on the bean
 * at the same index in a parallel list. The delete layout sends searchs with argument 2 and, on
 * success, reloads through getSearchView. The search button reads all the flags, starts the result
 * screen and finishes this one.
 */
package com.example.fiveseasons.activity.home;

import am.widget.wraplayout.WrapLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.NyqFriSearchResultActivity;
import com.example.fiveseasons.activity.nyq.NyqSearchResultActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.SearchsInfo;
import com.example.fiveseasons.newEntity.UserRolesInfo;
import com.example.fiveseasons.utils.TextViewUtils;
import com.example.fiveseasons.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends AppActivity {

    private Button searchBtn;
    private WrapLayout wrapLayout0, wrapLayout1, wrapLayout2;
    private TextView mNullDataView;
    private EditText searchView;
    private WrapLayout mContainer;
    private LinearLayout mDelectLayout;

    /**
     * initView overwrites every one of these from the intent extras, and any missing key becomes
     * -1. The initializers here, such as mIndustry1 = 1, therefore do not survive into the search.
     */
    private int
            mMarkeid = -1,
            mRolesid = -1,
            mIndustry1 = 1,
            mIndustry2 = 0,
            mIsFriend = -1;
    /**
     * Each label list runs parallel to a bean list: labelList[i] goes with mDataList[i],
     * searchLabelList[i] with mSearchList[i], and hyLabelList[i] with mHyList[i]. The click
     * handlers index both lists of a pair with the same i, so they must be filled in the same
     * order.
     */
    private List<TextView> searchLabelList = new ArrayList<>();
    private List<TextView> labelList = new ArrayList<>();
    private List<TextView> hyLabelList = new ArrayList<>();

    private List<SearchsInfo.ResultBean> mSearchList = new ArrayList<>(),
            mHyList = new ArrayList<>();
    private List<UserRolesInfo.ResultBean> mDataList = new ArrayList<>();
    private UserRolesInfo.ResultBean mSelectInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("搜索", true);
        setFinishBtn();
        setTopBlackGrey(true);

        initView();
        userroles();
        getSearchView();

        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_recommend_search");
        MobclickAgent.onEventObject(mContext, "nyq_recommend_search", map);
    }

    private void initView() {
        // Whatever the search button does not override is passed on unchanged to the result
        // screen.
        mMarkeid = getIntent().getExtras().getInt("markeid", -1);
        mIndustry1 = getIntent().getExtras().getInt("industry1", -1);
        mIndustry2 = getIntent().getExtras().getInt("industry2", -1);
        mRolesid = getIntent().getExtras().getInt("rolesid", -1);
        mIsFriend = getIntent().getExtras().getInt("isFriend", -1);

        searchBtn = findView(R.id.search_btn);
        mContainer = findView(R.id.container);
        wrapLayout0 = findView(R.id.container_0_view);
        wrapLayout1 = findView(R.id.container_1_view);
        wrapLayout2 = findView(R.id.container_2_view);
        mNullDataView = findView(R.id.null_data_view);
        searchView = findView(R.id.search_view);
        mDelectLayout = findView(R.id.delect_layout);

        searchBtn.setOnClickListener(onClickListener);
        mDelectLayout.setOnClickListener(onClickListener);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_NEXT is handled here. Returning false still lets the editor run
                // its default action.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Utils.goneForced(mContext, searchView);
                }

                return false;
            }
        });
    }

    private void userroles() {
        ContentV1Api.userroles(mContext, new StringCallbacks() {

            @Override
            protected List<String> onSure(String jsonObject, String text) {
                // The response is parsed twice: first as DataBean to check error and msg, then as
                // the typed result only when error is 0.
                DataBean baseResultInfo = JSONObject.parseObject(jsonObject, DataBean.class);
                if (baseResultInfo.getError() == 0) {
                    UserRolesInfo dataBean = JSONObject.parseObject(jsonObject, UserRolesInfo.class);

                    // mDataList is appended to and never cleared, so labelList stays aligned with
                    // it only while this request runs once, as it does from init.
                    mDataList.addAll(dataBean.getResult());

                    for (int i = 0; i < mDataList.size(); i++) {
                        final TextView label = TextViewUtils.createHistoryLabel2(mDataList.get(i).getRolename());

                        // Roles of type 1 go to wrapLayout1 and all other types to wrapLayout2.
                        // labelList still keeps the overall order, so its index matches mDataList
                        // whichever layout holds the label.
                        if (mDataList.get(i).getRoletype() == 1) {
                            wrapLayout1.addView(label);
                        } else {
                            wrapLayout2.addView(label);
                        }
                        labelList.add(label);
                    }

                    setWrapOnclick();

                } else {

                    Toast.makeText(mContext, baseResultInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    private void getSearchView() {
        ContentV1Api.searchs(mContext, 1, new StringCallbacks() {

            @Override
            protected List<String> onSure(String jsonObject, String text) {
                DataBean baseResultInfo = JSONObject.parseObject(jsonObject, DataBean.class);
                if (baseResultInfo.getError() == 0) {
                    // Old labels are removed first because this method also runs again after a
                    // delete.
                    mContainer.removeAllViews();
                    searchLabelList.clear();
                    SearchsInfo dataBean = JSONObject.parseObject(jsonObject, SearchsInfo.class);
                    // The list is replaced by new beans rather than updated, so any earlier
                    // keyword selection is dropped on reload.
                    mSearchList = dataBean.getResult();

                    for (int i = 0; i < dataBean.getResult().size(); i++) {
                        final TextView label = TextViewUtils.createHistoryLabel2(dataBean.getResult().get(i).getKeysname());

                        searchLabelList.add(label);

                        mContainer.addView(label);
                    }

                    setSearchOnclick();

                    // An empty result hides the container and shows mNullDataView instead, for
                    // example after a successful delete.
                    if (dataBean.getResult().size() == 0) {
                        mContainer.setVisibility(View.GONE);
                        mNullDataView.setVisibility(View.VISIBLE);
                    } else {
                        mContainer.setVisibility(View.VISIBLE);
                        mNullDataView.setVisibility(View.GONE);
                    }

                    // rebuilt on every reload, so drop the previous industry labels
                    mHyList.clear();
                    hyLabelList.clear();
                    wrapLayout0.removeAllViews();

                    // The two industry entries are built locally, not taken from the response.
                    // Index 0 drives industry1 and index 1 drives industry2 when the search button
                    // is pressed.
                    SearchsInfo.ResultBean resultBean1 = new SearchsInfo.ResultBean();
                    resultBean1.setKeysname("蔬菜");
                    mHyList.add(resultBean1);
                    SearchsInfo.ResultBean resultBean2 = new SearchsInfo.ResultBean();
                    resultBean2.setKeysname("水果");
                    mHyList.add(resultBean2);

                    for (int i = 0; i < mHyList.size(); i++) {
                        final TextView label = TextViewUtils.createHistoryLabel2(mHyList.get(i).getKeysname());

                        wrapLayout0.addView(label);
                        hyLabelList.add(label);
                    }

                    setHyOnclick();

                } else {

                    Toast.makeText(mContext, baseResultInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    private void getDelSearchView() {
        ContentV1Api.searchs(mContext, 2, new StringCallbacks() {

            @Override
            protected List<String> onSure(String jsonObject, String text) {
                DataBean baseResultInfo = JSONObject.parseObject(jsonObject, DataBean.class);
                if (baseResultInfo.getError() == 0) {
                    // The list is reloaded only after the server reports success for argument 2.
                    // Otherwise the old labels stay and msg is shown.
                    getSearchView();
                } else {

                    Toast.makeText(mContext, baseResultInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_btn:
                    String keyWordsSel = "";
                    // If more than one keyword were flagged the last would win, but
                    // setSearchOnclick allows at most one.
                    for (int i = 0; i < mSearchList.size(); i++) {
                        if (mSearchList.get(i).isSelectType()) {
                            keyWordsSel = mSearchList.get(i).getKeysname();
                        }
                    }

                    // Typed text is used only when no keyword label is selected.
                    if (TextUtils.isEmpty(keyWordsSel)) {
                        keyWordsSel = getSearchStr();
                    }

                    // Each industry flag is only ever set to 1 here. If neither label is selected,
                    // both keep their intent values, for example -1 when the extras lacked them.
                    // Selecting both gives 1 and 1.
                    if (mHyList.size() > 0 && mHyList.get(0).isSelectType()) {
                        mIndustry1 = 1;
                    }

                    if (mHyList.size() > 1 && mHyList.get(1).isSelectType()) {
                        mIndustry2 = 1;
                    }

                    // mRolesid changes only when a role label is selected. Otherwise the intent
                    // value is passed on.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).isSelectType()) {
                            mRolesid = mDataList.get(i).getId();
                        }
                    }

                    Bundle param = new Bundle();
                    param.putString("keywords", keyWordsSel);
                    param.putInt("markeid", mMarkeid);
                    param.putInt("industry1", mIndustry1);
                    param.putInt("industry2", mIndustry2);
                    param.putInt("rolesid", mRolesid);
                    // Only mIsFriend == 1 opens the friend results screen. Any other value,
                    // including the default -1, opens the normal one.
                    if (mIsFriend != 1) {
                        goActivity(NyqSearchResultActivity.class, param);
                    } else {
                        goActivity(NyqFriSearchResultActivity.class, param);
                    }
                    // Finishing removes the search screen, so going back from the results does not
                    // return here.
                    finish();

                    break;
                case R.id.delect_layout:

                    getDelSearchView();

                    break;
            }
        }
    };

    private void setWrapOnclick() {
        // index is captured per label so the handler can mark the matching bean in mDataList.
        for (int i = 0; i < labelList.size(); i++) {
            final TextView label = labelList.get(i);
            final int index = i;

            label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Selection is single-choice across both role layouts, because labelList spans
                    // them. The loop runs over the size of mDataList, which equals the size of
                    // labelList.
                    for (int i = 0; i < mDataList.size(); i++ ) {
                        mDataList.get(i).setSelectType(false);
                        labelList.get(i).setTextColor(getResources().getColor(R.color.color_333333));
                        labelList.get(i).setBackground(getResources().getDrawable(R.drawable.bg_home_province_20dp));
                    }

                    mDataList.get(index).setSelectType(true);

                    label.setTextColor(getResources().getColor(R.color.white));
                    label.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                }
            });

        }
    }

    private void setHyOnclick() {
        for (int i = 0; i < hyLabelList.size(); i++) {
            final TextView label = hyLabelList.get(i);
            final int index = i;

            label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Industry labels toggle independently, so zero, one or both can be on at
                    // once.
                    if (!mHyList.get(index).isSelectType()) {
                        mHyList.get(index).setSelectType(true);

                        label.setTextColor(getResources().getColor(R.color.white));
                        label.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mHyList.get(index).setSelectType(false);

                        label.setTextColor(getResources().getColor(R.color.color_333333));
                        label.setBackground(getResources().getDrawable(R.drawable.bg_home_province_20dp));
                    }
                }
            });

        }
    }

    /**
     * Wires the keyword labels as a single-choice group: tapping one unmarks and restyles every
     * keyword label, then marks the tapped one.
     */
    private void setSearchOnclick() {
        for (int i = 0; i < searchLabelList.size(); i++) {
            final TextView label = searchLabelList.get(i);
            final int index = i;

            label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    for (int i = 0; i < mSearchList.size(); i++) {
                        mSearchList.get(i).setSelectType(false);

                        searchLabelList.get(i).setTextColor(getResources().getColor(R.color.color_333333));
                        searchLabelList.get(i).setBackground(getResources().getDrawable(R.drawable.bg_home_province_20dp));
                    }

                    // The typed text is cleared because a selected keyword would take precedence
                    // over it anyway.
                    searchView.setText("");

                    mSearchList.get(index).setSelectType(true);

                    label.setTextColor(getResources().getColor(R.color.white));
                    label.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                }
            });

        }
    }

    /**
     * Returns the typed text trimmed, or "" when the field is empty. Whitespace-only input such as
     * "  " passes the empty check but trims to "", so the search then sends an empty keyword.
     */
    private String getSearchStr(){
        String searchStr = searchView.getText().toString();
        if (!TextUtils.isEmpty(searchStr)) {
            return searchStr.trim();
        }
        return "";
    }

}
