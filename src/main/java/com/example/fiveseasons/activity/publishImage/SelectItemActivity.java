/*
 * Lets the user pick goods from a server list of one of two types and returns the picks to the
 * calling screen. ContentV1Api.goodlist loads data for the current mGoodType and mGoodKey. An
 * empty key fills grouped rows in rvView, and a non-empty key fills a flat four-column grid in
 * searchRvView. Taps toggle a select flag held on the list beans themselves. backList then gathers
 * the flagged beans from whichever list matches the current key and sends them back as the
 * "dataList" extra. In single-select mode a tap returns at once, while multi-select mode waits for
 * the save button.
 */
package com.example.fiveseasons.activity.publishImage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.GoodListInfo;
import com.example.fiveseasons.newEntity.GoodListSearchInfo;
import com.example.fiveseasons.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectItemActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.search_viwe)
    EditText searchViwe;
    @BindView(R.id.greens_view)
    TextView greensView;
    @BindView(R.id.fruits_view)
    TextView fruitsView;
    @BindView(R.id.search_rv_view)
    RecyclerView searchRvView;
    @BindView(R.id.save_btn)
    Button saveBtn;


    private GodlistAdapter mGodlistAdapter;
    private SearchGodItemAdapter mSearchGodItemAdapter;
    /**
     * Goods type sent to the server: the greens tab sets 1 and the fruits tab sets 2, so the
     * default matches the greens tab.
     */
    private int mGoodType = 1;
    /**
     * Search keyword, null until the first search action. Both goodlist and backList use
     * TextUtils.isEmpty on it to choose between the grouped list and the search grid, so an empty
     * search sends the screen back to the grouped list.
     */
    private String mGoodKey;
    private View mEmpty;
    /**
     * Set from the "selecMultiple" intent extra in initView; it decides whether a tap returns at
     * once or only toggles.
     */
    private boolean mSelecMultiple = false;//是否多项选择
    /**
     * Backing lists handed to the adapters; the select flags on their beans are the only record of
     * what the user chose.
     */
    private List<GoodListInfo.ResultBean> mDataList = new ArrayList<>();
    private List<GoodListSearchInfo.ResultBean> mSearchDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_select_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first, because the goodlist callback writes into the adapters it
        // creates.
        initView();
        goodlist();
        onClickSearch();
    }


    private void initView() {
        mSelecMultiple = getIntent().getBooleanExtra("selecMultiple", false);
        String title = getIntent().getStringExtra("title");
        setTopTitle(title, true);
        setFinishBtn();
        setTopBlackGrey(true);
        if (mSelecMultiple) saveBtn.setVisibility(View.VISIBLE);
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A span count of 1 lays the group rows out as a single column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts empty; goodlist fills it through setNewData.
        mGodlistAdapter = new GodlistAdapter(R.layout.item_select_item, null);
        rvView.setAdapter(mGodlistAdapter);

        searchRvView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSearchGodItemAdapter = new SearchGodItemAdapter(R.layout.item_select_item2, null);
        searchRvView.setAdapter(mSearchGodItemAdapter);

        saveBtn.setOnClickListener(onClickListener);
        greensView.setOnClickListener(onClickListener);
        fruitsView.setOnClickListener(onClickListener);
    }

    private void onClickSearch() {

        searchViwe.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; the user's trimmed text
                // becomes the new key.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        mGoodKey = getSearchStr();
                        goodlist();
                        Utils.goneForced(mContext, searchViwe);
                        break;
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        mSearchGodItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single-select mode the tapped result is flagged and returned at once through
                // backList.
                if (!mSelecMultiple) {
                    mSearchDataList.get(position).setSelect(true);
                    backList();
                } else {
                    // In multi-select mode the flag is flipped and the whole grid is rebound so
                    // the highlight follows it.
                    if (mSearchDataList.get(position).isSelect()) mSearchDataList.get(position).setSelect(false);
                    else mSearchDataList.get(position).setSelect(true);
                    mSearchGodItemAdapter.setNewData(mSearchDataList);
                }
            }
        });
    }

    /**
     * 返回数据
     */

    private void backList() {
        List<GoodListInfo.ResultBean.Datano2Bean> list = new ArrayList<>();
        // The list is chosen by the same key test used in goodlist, so it reads the list that is
        // currently on screen. For grouped data it scans every group's Datano2 entries.
        if (TextUtils.isEmpty(mGoodKey)) {
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getDatano2().size(); j++) {
                    if (mDataList.get(i).getDatano2().get(j).isSelect()) {
                        list.add(mDataList.get(i).getDatano2().get(j));
                    }
                }
            }
        } else {
            for (int i = 0; i < mSearchDataList.size(); i++) {
                if (mSearchDataList.get(i).isSelect()) {
                    // Search results are copied into Datano2Bean objects carrying only name and
                    // id, so the caller always receives one element type.
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    datano2Bean.setGoodname(mSearchDataList.get(i).getGoodname());
                    datano2Bean.setId(mSearchDataList.get(i).getId());
                    list.add(datano2Bean);
                }
            }
        }
        // With nothing flagged, a toast is shown and the activity stays open.
        if (list.size() == 0) {
            shortToast("请选择货品名称");
            return;
        }
        Intent intent = new Intent();
        // The list is an ArrayList, which is Serializable, so the cast lets it travel as an intent
        // extra.
        intent.putExtra("dataList", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 所有货品列表
     */
    private void goodlist() {
        // The request uses whatever type and key are current when it is made. A result replaces
        // the matching backing list completely and shows only that list's RecyclerView.
        ContentV1Api.goodlist(mContext, mGoodType, mGoodKey, new StringCallbacks() {
            @Override
            protected List<String> onSure(String str, String path) {
                DataBean dataBean = JSONObject.parseObject(str, DataBean.class);
                // The body is first parsed only for its error code; zero means success, and any
                // other value shows the server message and leaves both lists untouched.
                if (dataBean.getError() == 0) {
                    if (!TextUtils.isEmpty(mGoodKey)) {
                        GoodListSearchInfo goodListInfo = JSONObject.parseObject(str, GoodListSearchInfo.class);
                        mSearchDataList.clear();
                        mSearchDataList.addAll(goodListInfo.getResult());
                        mSearchGodItemAdapter.setNewData(mSearchDataList);
                        rvView.setVisibility(View.GONE);
                        if (searchRvView != null) searchRvView.setVisibility(View.VISIBLE);
                    } else {
                        GoodListInfo goodListInfo = JSONObject.parseObject(str, GoodListInfo.class);
                        mDataList.clear();
                        mDataList.addAll(goodListInfo.getResult());
                        mGodlistAdapter.setNewData(mDataList);
                        if (rvView != null) {
                            rvView.setVisibility(View.VISIBLE);
                            searchRvView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_btn:
                    backList();
                    break;
                // A tab switch reloads with the current key still set, so an active search is
                // repeated for the new type, and then the underline and text colours are moved to
                // that tab.
                case R.id.greens_view:
                    mGoodType = 1;
                    goodlist();
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.GONE);
                    greensView.setTextColor(getResources().getColor(R.color.theme_color));
                    fruitsView.setTextColor(getResources().getColor(R.color.color_999999));
                    break;
                case R.id.fruits_view:
                    mGoodType = 2;
                    goodlist();
                    tabLine1.setVisibility(View.GONE);
                    tabLine2.setVisibility(View.VISIBLE);
                    greensView.setTextColor(getResources().getColor(R.color.color_999999));
                    fruitsView.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
            }
        }
    };


    /**
     * Returns the trimmed text, for example "  kale " becomes "kale". Blank input gives "", which
     * sends the next query back to the grouped list.
     */
    private String getSearchStr() {
        String searchName = searchViwe.getText().toString();
        if (!TextUtils.isEmpty(searchName)) {
            searchName = searchName.trim();
            return searchName;
        }
        return "";
    }

    /**
     * Each group row builds a fresh inner four-column grid bound to that group's own Datano2 list.
     * Toggles therefore change the same beans that backList later scans in mDataList.
     */
    public class GodlistAdapter extends BaseQuickAdapter<GoodListInfo.ResultBean, BaseViewHolder> {

        public GodlistAdapter(int layoutResId, List<GoodListInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListInfo.ResultBean item) {
            helper.setText(R.id.goodname, item.getGoodname());
            RecyclerView itemRvView = helper.getView(R.id.item_rv_view);
            itemRvView.setLayoutManager(new GridLayoutManager(mContext, 4));
            GodItemAdapter godItemAdapter = new GodItemAdapter(R.layout.item_select_item2, null);
            itemRvView.setAdapter(godItemAdapter);
            godItemAdapter.setNewData(item.getDatano2());
            godItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap flips the flag. In single-select mode backList follows at once;
                    // otherwise the inner grid is rebound to show the new state.
                    if (item.getDatano2().get(position).isSelect())
                        item.getDatano2().get(position).setSelect(false);
                    else item.getDatano2().get(position).setSelect(true);
                    if (!mSelecMultiple) backList();
                    else godItemAdapter.setNewData(item.getDatano2());
                }
            });
        }
    }

    /**
     * Shows one goods name, coloured white on the theme colour when its select flag is set and
     * dark on white otherwise.
     */
    public class GodItemAdapter extends BaseQuickAdapter<GoodListInfo.ResultBean.Datano2Bean, BaseViewHolder> {

        public GodItemAdapter(int layoutResId, List<GoodListInfo.ResultBean.Datano2Bean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListInfo.ResultBean.Datano2Bean item) {
            TextView goodname = helper.getView(R.id.goodname);
            goodname.setText(item.getGoodname());
            if (item.isSelect()) {
                goodname.setTextColor(getResources().getColor(R.color.white));
                goodname.setBackgroundColor(getResources().getColor(R.color.theme_color));
            } else {
                goodname.setTextColor(getResources().getColor(R.color.color_03));
                goodname.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Applies the same selected and unselected colouring as GodItemAdapter, but to search results.
     */
    public class SearchGodItemAdapter extends BaseQuickAdapter<GoodListSearchInfo.ResultBean, BaseViewHolder> {

        public SearchGodItemAdapter(int layoutResId, List<GoodListSearchInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListSearchInfo.ResultBean item) {
            TextView goodname = helper.getView(R.id.goodname);
            goodname.setText(item.getGoodname());
            if (item.isSelect()) {
                goodname.setTextColor(getResources().getColor(R.color.white));
                goodname.setBackgroundColor(getResources().getColor(R.color.theme_color));
            } else {
                goodname.setTextColor(getResources().getColor(R.color.color_03));
                goodname.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
