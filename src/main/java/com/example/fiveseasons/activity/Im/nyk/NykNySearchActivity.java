/*
 * Shows a searchable, pageable list of user rows loaded through ContentV1Api.farmerware and
 * filtered by a keyword, one role id, two industry flags and a province, city and district id.
 * Filter state lives in fields. Each filter control writes its field and then calls
 * mRefresh.autoRefresh(), whose listener runs getData("first") to reload page 1 with the current
 * values. Three chips open a role or industry popup fed by lists that userroles builds at start.
 * The fourth chip opens a three-level region picker fed by procitycount through a shared adapter.
 * Load-more appends pages, a row tap opens CustomerHomeActivity, and the add button sends a friend
 * request and drops that row on success.
 */
package com.example.fiveseasons.activity.Im.nyk;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.FarmerwareInfo;
import com.example.fiveseasons.newEntity.ProcitycountInfo;
import com.example.fiveseasons.newEntity.UserRolesInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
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

public class NykNySearchActivity extends AppActivity {

    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.select_key_view_1)
    TextView selectKeyView1;
    @BindView(R.id.select_key_layout_1)
    LinearLayout selectKeyLayout1;
    @BindView(R.id.select_key_view_2)
    TextView selectKeyView2;
    @BindView(R.id.select_key_layout_2)
    LinearLayout selectKeyLayout2;
    @BindView(R.id.select_key_view_3)
    TextView selectKeyView3;
    @BindView(R.id.select_key_layout_3)
    LinearLayout selectKeyLayout3;
    @BindView(R.id.select_key_view_4)
    TextView selectKeyView4;
    @BindView(R.id.select_key_layout_4)
    LinearLayout selectKeyLayout4;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.del_search_view)
    ImageView delSearchView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.select_key_layout)
    LinearLayout selectKeyLayout;

    private CustomerAdapter mAdapter;
    /**
     * One-based page index sent with every list request. It is reset to 1 on refresh, advanced
     * before a load-more, and stepped back when that page fails.
     */
    private int currentPage = 1;
    /**
     * Rows that the tap handlers read by adapter position. A refresh replaces this reference with
     * the parsed list and passes that list to the adapter, and addFrends removes from it by the
     * tapped position.
     */
    private List<FarmerwareInfo.ResultBean.DataBean> mDataList = new ArrayList<>();

    private PopupWindow mPopupWindow;
    private ProcityAdapter mProcityAdapter;
    /**
     * Rows for the current region level. Each procitycount reply clears and refills it,
     * mProcityAdapter shows it, and the region click handler reads the tapped row from it by
     * position.
     */
    private List<ProcitycountInfo.ResultBean> mCityDataList = new ArrayList<>();
    private IdeentAdapter mIdeentAdapter;
    /**
     * Placeholder that the adapter shows when a refresh returns zero rows or any list request
     * fails.
     */
    private View mEmpty;

    private int industry1 = 0;     //产品是否为蔬菜
    private int industry2 = 0;     //产品是否为水果
    /**
     * A single role id held as a string and sent as-is. Picking the first row of a role list sets
     * it to "0".
     */
    private String mRoleids = "";
    private String searchkey = "";

    /**
     * Region ids sent with each list query. Every reset writes 0 back, the same as their starting
     * value, and the name fields beside them are used only for labels.
     */
    private int mProvid = 0;
    private int mCityid = 0;
    private int mDistrictid = 0;
    private String mProvName = "";
    private String mCityName = "";
    private String mDistrict = "";

    //获取城市的类型  1省份  2市  3区
    private int mSelectType = 1;
    /**
     * Header views of the region popup. showPopupWindow reassigns them each time it inflates a new
     * layout, and they are null until it first runs.
     */
    private TextView mProvinceView;
    private TextView mCityView;
    private LinearLayout mProvinceLayout;
    private LinearLayout mCityLayout;

    /**
     * Filled once by userroles: mCdList receives roletype 1, mXdList every other roletype, and
     * mHyList two fixed industry entries.
     */
    private List<UserRolesInfo.ResultBean> mCdList = new ArrayList<>();
    private List<UserRolesInfo.ResultBean> mXdList = new ArrayList<>();
    private List<UserRolesInfo.ResultBean> mHyList = new ArrayList<>();

    private TextView mProvinceHintView;

    /**
     * Order matters here. Extras must be read before initView copies searchkey into the box, and
     * setListener must attach the refresh listener before autoRefresh fires it to load page 1.
     * userroles answers asynchronously, so the role lists are empty until its reply arrives.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The filters chosen on AddFriendsActivity or NykChooseIdentityActivity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 for a missing key, so absent flags keep the field defaults. With no
            // extras at all, every filter keeps its default.
            industry1 = extras.getInt("industry1");
            industry2 = extras.getInt("industry2");
            mRoleids = extras.getString("roleids", "");
            searchkey = extras.getString("searchkey", "");
        }
        initView();
        userroles();
        setListener();
        mRefresh.autoRefresh();

        // Records a Umeng analytics event named mail_nyk each time this screen is initialized.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("click", "mail_nyk");
        MobclickAgent.onEventObject(mContext, "mail_nyk", map1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nyk_search;
    }

    private void initView() {
        leftView.setOnClickListener(onClickListener);
        delSearchView.setOnClickListener(onClickListener);
        selectKeyLayout1.setOnClickListener(onClickListener);
        selectKeyLayout2.setOnClickListener(onClickListener);
        selectKeyLayout3.setOnClickListener(onClickListener);
        selectKeyLayout4.setOnClickListener(onClickListener);

        // Inflated once with no parent and reused as the empty view for every empty or failed
        // load.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A grid with one column, so rows stack as a plain list.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new CustomerAdapter(R.layout.item_nyk_ny_search, null);
        rvView.setAdapter(mAdapter);

        // Created before any popup so that setListener can attach its click handler. Every region
        // popup reuses this instance and the rows it holds.
        mProcityAdapter = new ProcityAdapter(R.layout.item_select_area, null);

        // The clear button is shown by hand because this text is set before setListener attaches
        // the TextWatcher that would otherwise toggle it.
        if (!TextUtils.isEmpty(searchkey)) {
            searchView.setText(searchkey);
            delSearchView.setVisibility(View.VISIBLE);
        }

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

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action copies the typed text into searchkey, so
                // typing alone does not change the query. Returning false lets the default
                // handling of the action continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = getSearchStr();
                    mRefresh.autoRefresh();
                    Utils.goneForced(mContext, searchView);
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.add_btn) {
                    // add_btn taps reach here because convert registers them as child clicks. The
                    // position indexes mDataList, which must hold the rows the adapter shows.
                    addFrends(mDataList.get(position).getUsernumber(), position);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row id is passed to CustomerHomeActivity as a string under the key aduserid.
                bundle.putString("aduserid", "" + mDataList.get(position).getId());
                goActivity(CustomerHomeActivity.class, bundle);
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                if (editable.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }
            }
        });

        // Region picker steps driven by mSelectType. A tap on any row except the first stores that
        // row's name and id and moves one level down (1 province, 2 city, 3 district), calling
        // procitycount to load the next level. At level 3 the tap stores the district, closes the
        // popup and refreshes. Row 0 instead ends the pick at the current level: it zeroes the ids
        // at and below that level, closes the popup and refreshes.
        mProcityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: at level 2 with province id 5 stored, tapping row 0 keeps mProvid at 5
                // and sets mCityid and mDistrictid to 0, so the query filters by province alone.
                // mCityName takes that row's province text for the label.
                if (position == 0) {
                    switch (mSelectType) {
                        case 1:
                            mSelectType = 1;
                            mProvName = mCityDataList.get(position).getProvince();
                            mProvid = 0;
                            mCityid = 0;
                            mDistrictid = 0;

                            mPopupWindow.dismiss();
                            mRefresh.autoRefresh();
                            break;
                        case 2:
                            mSelectType = 2;
                            mCityName = mCityDataList.get(position).getProvince();
                            mCityid = 0;
                            mDistrictid = 0;
                            mPopupWindow.dismiss();
                            mRefresh.autoRefresh();
                            break;
                        case 3:
                            mSelectType = 3;
                            mDistrictid = 0;
                            mDistrict = "";
                            mPopupWindow.dismiss();
                            mRefresh.autoRefresh();
                            break;
                    }
                } else {
                    switch (mSelectType) {
                        case 1:
                            mSelectType = 2;
                            mProvName = mCityDataList.get(position).getProvince();
                            mProvid = mCityDataList.get(position).getId();
                            // procitycount reads mProvid when it builds the request, so the id
                            // must be stored before the call. The city label is blanked because a
                            // new province replaces any city shown earlier.
                            procitycount();
                            mProvinceView.setText(mProvName);
                            mCityView.setText("");
                            break;
                        case 2:
                            mSelectType = 3;
                            mCityName = mCityDataList.get(position).getCity();
                            mCityid = mCityDataList.get(position).getId();
                            procitycount();
                            mCityView.setText(mCityName);
                            break;
                        case 3:
                            // Picking a district finishes the walk. mSelectType stays 3, so
                            // reopening the popup fetches districts of the same city and handles
                            // taps at level 3.
                            mDistrict = mCityDataList.get(position).getDistrict();
                            mDistrictid = mCityDataList.get(position).getId();
                            mPopupWindow.dismiss();
                            mRefresh.autoRefresh();
                            break;
                    }
                }

                // The header chips are synced with the stored names after every tap. The province
                // chip replaces the hint once a province name exists, and the city chip shows only
                // when a city name exists.
                if (!TextUtils.isEmpty(mProvName)) {
                    mProvinceLayout.setVisibility(View.VISIBLE);
                    mProvinceHintView.setVisibility(View.GONE);
                } else {
                    mProvinceHintView.setVisibility(View.VISIBLE);
                    mProvinceLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mCityName)) {
                    mCityLayout.setVisibility(View.VISIBLE);
                } else {
                    mCityLayout.setVisibility(View.GONE);
                }


                // The fourth chip shows the most specific stored name: the district, else the
                // city, else the province. Example: a province and a city with an empty district
                // shows the city name.
                if (TextUtils.isEmpty(mDistrict) && TextUtils.isEmpty(mCityName)) {
                    selectKeyView4.setText(mProvName);
                } else if (TextUtils.isEmpty(mDistrict) && !TextUtils.isEmpty(mCityName)) {
                    selectKeyView4.setText(mCityName);
                } else {
                    selectKeyView4.setText(mDistrict);
                }

            }
        });
    }

    /**
     * "first" reloads page 1 and replaces the list, and "more" fetches the next page and appends
     * it. Both read the filter fields when the request is built, so a filter must be stored before
     * autoRefresh leads here.
     */
    private void getData(String type, RefreshLayout layout) {
        switch (type) {
            case "first":
                currentPage = 1;
                ContentV1Api.farmerware(mContext, currentPage, mRoleids, industry1, industry2, mProvid, mCityid, mDistrictid, searchkey, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String callbackInfo, String resultJson) {
                        DataBean dataBean = JSONObject.parseObject(callbackInfo, DataBean.class);
                        // The list is cleared before the error code is checked, so a reply with a
                        // non-zero error leaves the list blank.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();

                        if (dataBean.getError() == 0) {
                            FarmerwareInfo farmerwareInfo = JSONObject.parseObject(callbackInfo, FarmerwareInfo.class);
                            // The field is replaced with the parsed list, and that list goes to
                            // the adapter. The tap handlers read rows from this field by position.
                            mDataList = farmerwareInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                            // The empty view is set only for a page with zero rows. A non-zero
                            // error code leaves the list blank without it.
                            if (farmerwareInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                        }
                        layout.finishRefresh();
                        return null;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }
                });
                break;

            case "more":
                // The page is advanced before the request, and both failure paths below undo it.
                // Example: with page 2 shown, load-more asks for page 3. If that fails,
                // currentPage returns to 2 and the next pull asks for page 3 again.
                currentPage += 1;
                ContentV1Api.farmerware(mContext, currentPage, mRoleids, industry1, industry2, mProvid, mCityid, mDistrictid, searchkey, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String callbackInfo, String resultJson) {
                        DataBean dataBean = JSONObject.parseObject(callbackInfo, DataBean.class);
                        if (dataBean.getError() == 0) {
                            FarmerwareInfo farmerwareInfo = JSONObject.parseObject(callbackInfo, FarmerwareInfo.class);
                            mAdapter.addData(farmerwareInfo.getResult().getData());
                            // A page of exactly 10 rows counts as full. Any other size finishes
                            // loading with no delay and marks the list as having no more data.
                            if (farmerwareInfo.getResult().getData().size() == 10) {
                                layout.finishLoadMore(true);
                            } else {
                                layout.finishLoadMore(0, true, true);
                            }
                        } else {
                            currentPage -= 1;
                            layout.finishLoadMore(false);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        currentPage -= 1;
                        layout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        layout.finishRefresh(false);
                    }

                });
                break;
        }
    }

    /**
     * One listener for the back button, the clear button and the four chips, dispatched by view
     * id. Chips 1 to 3 open the role popup below selectKeyLayout with type 0, 1 or 2, which choose
     * mCdList, mXdList or mHyList.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_view) {
                finish();

            } else if (id == R.id.select_key_layout_1) {
                showIdeentPopupWindow(selectKeyLayout, 0);
            } else if (id == R.id.select_key_layout_2) {
                showIdeentPopupWindow(selectKeyLayout, 1);
            } else if (id == R.id.select_key_layout_3) {
                showIdeentPopupWindow(selectKeyLayout, 2);
            } else if (id == R.id.select_key_layout_4) {
                // The region fetch starts before the popup is built. Its reply fills the shared
                // mProcityAdapter asynchronously, at whatever level the stored ids and mSelectType
                // describe.
                procitycount();
                showPopupWindow(selectKeyLayout);

            } else if (id == R.id.del_search_view) {
                // Clearing the box also drops the keyword and reloads the list. Typing, by
                // contrast, waits for the search action.
                searchView.setText("");
                searchkey = getSearchStr();
                mRefresh.autoRefresh();
                Utils.goneForced(mContext, searchView);
            }

        }
    };

    /**
     * Sends a friend request for usernumber between showDialog and closeDialog. On success the row
     * at index is removed and the adapter is reset so that user leaves the results; otherwise the
     * server message is shown as a toast. Each callback path calls closeDialog.
     */
    private void addFrends(String usernumber, final int index) {
        showDialog("");
        ContentV1Api.addFrends(mContext, usernumber, new StringCallbacks() {
            @Override
            protected List<String> onSure(String callbackInfo, String resultJson) {
                DataBean dataBean = JSONObject.parseObject(callbackInfo, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    mDataList.remove(index);
                    mAdapter.setNewData(mDataList);
                } else {
                    shortToast(dataBean.getMsg());
                }
                closeDialog();
                return null;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeDialog();
            }
        });
    }

    /**
     * Binds one result row: the avatar, the company name, the role label, and two industry labels
     * that show only when their flags are non-zero.
     */
    private class CustomerAdapter extends BaseQuickAdapter<FarmerwareInfo.ResultBean.DataBean, BaseViewHolder> {
        public CustomerAdapter(int layoutResId, @Nullable List<FarmerwareInfo.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FarmerwareInfo.ResultBean.DataBean item) {
            ImageView iconView = helper.getView(R.id.head_view);
            // The avatar URL is loaded with a fallback image on error and passed through
            // GlideRoundTransform with an argument of 5.
            Glide.with(mContext)
                    .load(item.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(iconView);
            helper.setText(R.id.user_name_view, item.getComname())
                    .addOnClickListener(R.id.add_btn);

            TextView labelView1 = helper.getView(R.id.label_view_1);
            TextView labelView2 = helper.getView(R.id.label_view_2);
            TextView labelView3 = helper.getView(R.id.label_view_3);

            labelView1.setText(item.getComrolename());

            // Labels 2 and 3 follow comindustry1 and comindustry2, and a flag of 0 hides its
            // label. Visibility is set in both branches because recycled views keep the previous
            // row's state.
            if (item.getComindustry1() == 0) {
                labelView2.setVisibility(View.GONE);
            } else {
                labelView2.setVisibility(View.VISIBLE);
            }
            if (item.getComindustry2() == 0) {
                labelView3.setVisibility(View.GONE);
            } else {
                labelView3.setVisibility(View.VISIBLE);

            }
        }
    }

    //地区选择弹窗
    private void showPopupWindow(View parent) {
        // Each call inflates a fresh layout and PopupWindow and rebinds the header view fields.
        // The list uses the shared adapter, so rows from the previous fetch stay until the new
        // reply replaces them. The popup is created focusable.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_area, null);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mProcityAdapter);

        mProvinceView = view.findViewById(R.id.province_view);
        mCityView = view.findViewById(R.id.city_view);
        mProvinceHintView = view.findViewById(R.id.province_hint_view);

        mProvinceLayout = view.findViewById(R.id.province_layout);
        mCityLayout = view.findViewById(R.id.city_layout);
        // The province chip resets every region id and name to its starting value and returns to
        // level 1, reloading with both ids at 0. The result list is not reloaded until a later
        // pick ends with autoRefresh.
        mProvinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProvid = 0;
                mCityid = 0;
                mDistrictid = 0;

                mProvName = "";
                mCityName = "";
                mDistrict = "";

                mProvinceView.setText("");
                mCityView.setText("");

                mSelectType = 1;
                procitycount();
                mProvinceLayout.setVisibility(View.GONE);
                mCityLayout.setVisibility(View.GONE);
                mProvinceHintView.setVisibility(View.VISIBLE);
            }
        });

        // The city chip keeps the province, clears the city and district, and returns to level 2
        // to reload that province's cities.
        mCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCityid = 0;
                mDistrictid = 0;

                mCityName = "";
                mDistrict = "";

                mCityView.setText("");

                mSelectType = 2;
                procitycount();
                mCityLayout.setVisibility(View.GONE);
            }
        });

        // The header is restored from the stored names because a newly inflated popup starts with
        // blank views.
        mCityView.setText(mCityName);
        mProvinceView.setText(mProvName);

        if (!TextUtils.isEmpty(mProvName)) {
            mProvinceLayout.setVisibility(View.VISIBLE);
            mProvinceHintView.setVisibility(View.GONE);
        } else {
            mProvinceHintView.setVisibility(View.VISIBLE);
            mProvinceLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCityName)) {
            mCityLayout.setVisibility(View.VISIBLE);
        } else {
            mCityLayout.setVisibility(View.GONE);
        }

        // A background drawable is set from a color resource before the popup is shown below
        // parent.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white_80));
        mPopupWindow.showAsDropDown(parent);
    }

    //联系人身份弹窗
    private void showIdeentPopupWindow(View parent, final int type) {
        // A new adapter is built on every open and given one of the three lists by type: 0 gives
        // mCdList, 1 gives mXdList, and any other value gives mHyList.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_ideent, null);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mIdeentAdapter = new IdeentAdapter(R.layout.item_select_area, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mIdeentAdapter);
        if (type == 0) {
            mIdeentAdapter.setNewData(mCdList);
        } else if (type == 1) {
            mIdeentAdapter.setNewData(mXdList);
        } else {
            mIdeentAdapter.setNewData(mHyList);
        }

        mIdeentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {
                    // A role pick replaces mRoleids, so only one role filters at a time, and the
                    // other role chip goes back to its default text to match. Picking the first
                    // row sends "0", the id of the entry that userroles inserts.
                    mRoleids = mCdList.get(position).getId() + "";
                    selectKeyView2.setText("销地");
                    selectKeyView1.setText(mCdList.get(position).getRolename());
                } else if (type == 1) {
                    mRoleids = mXdList.get(position).getId() + "";
                    selectKeyView1.setText("产地");
                    selectKeyView2.setText(mXdList.get(position).getRolename());
                } else {
                    // Only one industry flag is set at a time. Position 0 gives industry1=1 and
                    // industry2=0, and any other position gives the reverse. Example: tapping the
                    // second entry gives industry1=0 and industry2=1.
                    if (position == 0) {
                        industry1 = 1;
                        industry2 = 0;
                        selectKeyView3.setText("蔬菜");
                    } else {
                        industry2 = 1;
                        industry1 = 0;
                        selectKeyView3.setText("水果");
                    }
                }
                // The refresh is requested only after the fields change, so getData reads the new
                // filter.
                mRefresh.autoRefresh();
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white_80));
        mPopupWindow.showAsDropDown(parent);
    }

    /**
     * Loads the region rows for the current level using mProvid and mCityid. mCityDataList is
     * cleared on every reply, but the adapter is handed new data only when the error code is 0.
     */
    private void procitycount() {
        ContentV1Api.procitycount(mContext, mProvid, mCityid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String callbackInfo, String resultJson) {
                DataBean dataBean = JSONObject.parseObject(callbackInfo, DataBean.class);
                mCityDataList.clear();
                if (dataBean.getError() == 0) {
                    ProcitycountInfo procitycountInfo = JSONObject.parseObject(callbackInfo, ProcitycountInfo.class);
                    mCityDataList.addAll(procitycountInfo.getResult());
                    mProcityAdapter.setNewData(mCityDataList);
                }
                return null;
            }
        });
    }

    /**
     * Splits the server's roles by roletype into mCdList (1) and mXdList (all others), then adds
     * fixed entries. On a non-zero error nothing is added and the server message is shown as a
     * toast.
     */
    private void userroles() {
        ContentV1Api.userroles(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String callbackInfo, String resultJson) {
                DataBean dataBean = JSONObject.parseObject(callbackInfo, DataBean.class);
                if (dataBean.getError() == 0) {
                    UserRolesInfo userRolesInfo = JSONObject.parseObject(callbackInfo, UserRolesInfo.class);

                    // This local list hides the field of the same name. Only the role list is read
                    // here.
                    List<UserRolesInfo.ResultBean> mDataList = userRolesInfo.getResult();
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).getRoletype() == 1) {
                            mCdList.add(mDataList.get(i));
                        } else {
                            mXdList.add(mDataList.get(i));
                        }
                    }
                    // The mHyList entries carry only names. showIdeentPopupWindow maps them by
                    // position: 0 to industry1 and 1 to industry2.
                    UserRolesInfo.ResultBean resultBean = new UserRolesInfo.ResultBean();
                    resultBean.setRolename("蔬菜");
                    mHyList.add(resultBean);
                    UserRolesInfo.ResultBean resultBean1 = new UserRolesInfo.ResultBean();
                    resultBean1.setRolename("水果");
                    mHyList.add(resultBean1);

                    // One shared entry with id 0 heads both role lists, which moves the server
                    // roles to position 1 onward.
                    UserRolesInfo.ResultBean resultBean2 = new UserRolesInfo.ResultBean();
                    resultBean2.setRolename("全部");
                    resultBean2.setId(0);
                    mCdList.add(0, resultBean2);
                    mXdList.add(0, resultBean2);
                } else {
                    Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                return null;
            }
        });
    }

    /**
     * Returns the box text trimmed, or "" when the box is empty. Text made only of spaces also
     * becomes "" after the trim.
     */
    private String getSearchStr() {
        String keyWords = searchView.getText().toString();
        if (!TextUtils.isEmpty(keyWords)) {
            return keyWords.trim();
        } else {
            return "";
        }

    }

    /**
     * A row's label is its most specific non-empty name: the district, else the city, else the
     * province. Example: a row with a city and an empty district shows the city.
     */
    public class ProcityAdapter extends BaseQuickAdapter<ProcitycountInfo.ResultBean, BaseViewHolder> {
        public ProcityAdapter(int layoutResId, @Nullable List<ProcitycountInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcitycountInfo.ResultBean item) {
            if (!TextUtils.isEmpty(item.getDistrict())) {
                helper.setText(R.id.name_view, item.getDistrict());  //区
            } else if (!TextUtils.isEmpty(item.getCity())) {
                helper.setText(R.id.name_view, item.getCity()); //市
            } else {
                helper.setText(R.id.name_view, item.getProvince()); //省
            }
        }
    }

    /**
     * Shows each role or industry entry by its rolename only. The popup's click handler reads the
     * chosen entry from the source list by position.
     */
    public class IdeentAdapter extends BaseQuickAdapter<UserRolesInfo.ResultBean, BaseViewHolder> {
        public IdeentAdapter(int layoutResId, @Nullable List<UserRolesInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserRolesInfo.ResultBean item) {
            helper.setText(R.id.name_view, item.getRolename());
        }

    }
}
