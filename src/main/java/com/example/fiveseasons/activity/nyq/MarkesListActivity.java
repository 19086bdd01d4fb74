/*
 * Shows a single-column list of markets for one province, using the "provid", "markettype" and
 * "provName" extras from the launching intent. init reads those extras, sets up the RecyclerView
 * and adapter, then requests the list from the server. The callback parses the JSON, appends the
 * results to mDataList and hands that list to the adapter. Click handlers look rows up in
 * mDataList by adapter position, so the list and the adapter must hold the same entries in the
 * same order. Tapping a row's image opens a video or a full-size image, and tapping its go view
 * opens MarkesAdverActivity for that market.
 */
package com.example.fiveseasons.activity.nyq;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.MarkesAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.MarkesListInfo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkesListActivity extends AppActivity {

    @BindView(R.id.rc_view)
    RecyclerView rcView;
    private View mEmpty;
    private List<MarkesListInfo.ResultBean> mDataList = new ArrayList<>();//市场列表数据
    private MarkesAdapter mHomeMarkesAdapter;
    /**
     * Static, so every launch of this screen overwrites it with the latest value.
     */
    public static int markettype;
    private int mMarkettype;//本页面的市场类型
    private int provid;
    private String provName;

    @Override
    protected int getContentView() {
        return R.layout.activity_markes_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle arguments = getIntent().getExtras();
        provid = arguments.getInt("provid", 0);
        markettype = arguments.getInt("markettype", 0);
        // Copies the static value into an instance field, so the click handler keeps this screen's
        // type even if a later launch overwrites the static.
        mMarkettype = markettype;
        provName = arguments.getString("provName","");
        initView();
        getMarkesList();

        Map<String,Object> map = new HashMap<>();
        map.put("click","nyq_find_province");
        // Records an analytics event each time this screen is initialised.
        MobclickAgent.onEventObject(mContext,"nyq_find_province",map);
    }

    private void initView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        rcView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts with no data and is filled by getMarkesList's callback.
        mHomeMarkesAdapter = new MarkesAdapter(R.layout.item_home_markes, null);
        rcView.setAdapter(mHomeMarkesAdapter);
        //头部标题
        setTopTitle(provName + "市场", true);
        //关闭返回
        setFinishBtn();
        //子项点击
        setOnClick();
    }

    private void setOnClick() {
        mHomeMarkesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.marketimg:
                        // A non-empty video URL takes precedence, so a market with both a video
                        // and an image always opens the player.
                        if (!TextUtils.isEmpty(mDataList.get(position).getMarketvod())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", mDataList.get(position).getMarketvod());
                            goActivity(VideoPlayerActivity.class, bundle);
                        } else {
                            // Builds a one-element image list, so "currentPosition" 0 points at
                            // that single image.
                            List<String> dataBean = new ArrayList<>();
                            dataBean.add(mDataList.get(position).getMarketimg());
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("currentPosition", 0);//位置从0开始
                            intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBean);
                            startActivity(intent);//启动查看大图activity
                        }
                        break;
                    case R.id.go_view:
                        Bundle bundle = new Bundle();
                        // The market id is passed under the "commarke" key, together with this
                        // screen's own market type and the market name.
                        bundle.putInt("commarke", mDataList.get(position).getId());
                        bundle.putInt("markettype", mMarkettype);
                        bundle.putString("commarkeName", mDataList.get(position).getMarketname());
                        goActivity(MarkesAdverActivity.class, bundle);
                        break;
                }
            }
        });
    }

    //市场列表
    private void getMarkesList() {

        // Reads the static markettype, which init has just set from this launch's extras.
        ContentV1Api.markesList(mContext, markettype, provid, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                // The first parse only checks the error code; the full MarkesListInfo is parsed
                // only when the code is 0.
                DataBean response = JSONObject.parseObject(data, DataBean.class);
                if (response.getError() == 0) {
                    MarkesListInfo markesListInfo = JSONObject.parseObject(data, MarkesListInfo.class);
                    mDataList.addAll(markesListInfo.getResult());
                    // Gives the adapter the same list object that the click handlers index into.
                    mHomeMarkesAdapter.setNewData(mDataList);
                    // The empty view is set only when this response has no markets.
                    if (markesListInfo.getResult().size() == 0) {
                        mHomeMarkesAdapter.setEmptyView(mEmpty);
                    }
                } else {
                    // On a non-zero error code, shows the server's message as a toast and leaves
                    // the list unchanged.
                    shortToast(response.getMsg());
                }
                return null;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
