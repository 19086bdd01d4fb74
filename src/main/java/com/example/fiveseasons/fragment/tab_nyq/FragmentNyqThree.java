/*
 * Shows a four-column grid of provinces for one of two market types and opens a market list for
 * the province the user taps. initData requests the province list for the current mMarkettype,
 * wires item clicks and records an analytics event. The two tab labels switch mMarkettype, request
 * the list again and restyle the tabs. Each successful response refills mDataList and gives it to
 * the adapter, whose rows read mMarkettype to pick a user count, while the click handler reads the
 * same list by position. This code needs initView to have run before initData, since setListener
 * and the callback use mProvinceAdapter.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.MarkesListActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ProvinceNewInfo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentNyqThree extends AppFragment {
    @BindView(R.id.tab_view_1)
    TextView tabText1;
    @BindView(R.id.tab_view_2)
    TextView tabText2;
    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.province_view)
    RecyclerView provinceView;
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Either 1 or 2; it selects the request parameter and which count each row shows, and starts
     * on the first tab.
     */
    private int mMarkettype = 1;

    /**
     * Backs the grid; item clicks index into it by adapter position, so it must stay in the same
     * order as the adapter's rows.
     */
    private List<ProvinceNewInfo.ResultBean> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Inflates fragment_nyq_two, which must contain tab_view_1/2, tab_line_1/2 and
        // province_view for the binding to succeed.
        return R.layout.fragment_nyq_two;
    }

    @Override
    protected void initView(View view, Bundle state) {
        initView();
    }

    @Override
    protected void initData() {
        getprovince();
        setListener();

        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_find_market");
        MobclickAgent.onEventObject(getContext(), "nyq_find_market", map);
    }

    private void initView() {
        provinceView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Created with no data and then given mDataList, which stays empty until the first
        // response arrives.
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_home_province_list, null);
        provinceView.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setNewData(mDataList);

        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);
    }

    private void setListener() {
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into mDataList, which assumes
                // the list and the rows still match.
                int provinceId = mDataList.get(position).getId();

                Bundle bundle = new Bundle();
                bundle.putInt("provid", provinceId);
                // Passes on the type of the tab being viewed, so the list screen opens for that
                // market type.
                bundle.putInt("markettype", mMarkettype);
                bundle.putString("provName", mDataList.get(position).getProvince());
                goActivity(MarkesListActivity.class, bundle);
            }
        });
    }

    public class ProvinceAdapter extends BaseQuickAdapter<ProvinceNewInfo.ResultBean, BaseViewHolder> {
        public ProvinceAdapter(int layoutResId, List<ProvinceNewInfo.ResultBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, ProvinceNewInfo.ResultBean item) {
            // Chosen per row when it is bound: type 1 shows getUsernum1 and any other type shows
            // getUsernum2.
            if (mMarkettype == 1) {
                // Concatenating with "" turns the count into a String before it goes to setText.
                helper.setText(R.id.num_view,""+item.getUsernum1());
            } else {
                helper.setText(R.id.num_view,""+item.getUsernum2());
            }
            helper.setText(R.id.provname, item.getProvince());
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tab_view_1:
                    // The type is set before getprovince so the request and later row binding both
                    // use the new tab. For example, tapping tab_view_2 requests type 2 and, on
                    // success, shows each province's getUsernum2.
                    mMarkettype = 1;
                    getprovince();
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    // The selected tab gets the theme color and a visible underline, and the other
                    // gets the plain text color. Its underline is hidden but still takes up space.
                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case R.id.tab_view_2:
                    mMarkettype = 2;
                    getprovince();
                    tabLine2.setVisibility(View.VISIBLE);
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
            }
        }
    };

    /**
     * 获取省份
     */
    private void getprovince() {
        ContentV1Api.provinceList(getContext(), mMarkettype,new StringCallbacks() {
            // onError and onFinish only defer to StringCallbacks, so a failed request leaves the
            // current rows unchanged.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String body, String msg) {
                // The body is parsed twice: first only for the error code and message, then as
                // ProvinceNewInfo when the error is 0.
                DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                if (dataBean.getError() == 0) {
                    ProvinceNewInfo mProvinceNewInfo = JSONObject.parseObject(body, ProvinceNewInfo.class);
                    // Clearing before addAll makes each response replace the old rows instead of
                    // adding to them.
                    mDataList.clear();
                    mDataList.addAll(mProvinceNewInfo.getResult());
                    mProvinceAdapter.setNewData(mDataList);
                } else {
                    // A non-zero error keeps the previous rows and shows the server's message.
                    shortToast(dataBean.getMsg());
                }
                // Both branches return null; the grid is updated directly above instead.
                return null;
            }
        });
    }

}
