/*
 * Lets the user pick a nearby place and returns it to the calling screen. On start, initView()
 * sets up a one-column list, and query() sends an asynchronous AMap POI search bounded around the
 * location stored in MainActivity.mAMapLocation. The search callback turns each POI into a
 * LocationInfo in mDataList and hands that list to the adapter. Tapping a row reads the same list
 * by position and finishes with result code 3, carrying the address and coordinates.
 */
package com.example.fiveseasons.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends AppActivity {
    @BindView(R.id.rc_view)
    RecyclerView rcView;
    private PoiSearchAdapter mPoiSearchAdapter;
    /**
     * Holds the current results. It is rebuilt on each successful search and read by position on
     * item clicks, so its order must match the adapter's.
     */
    private List<LocationInfo> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     *
     * 初始化view
     */
    private void initView() {
        //初始化recycleview
        rcView.setLayoutManager(new GridLayoutManager(mContext,1));
        // The adapter starts empty; rows appear only after the search callback supplies data.
        mPoiSearchAdapter = new PoiSearchAdapter(R.layout.item_poi_search, null);
        rcView.setAdapter(mPoiSearchAdapter);
        setTopTitle("所在位置", true);
        setFinishBtn();
        // query() dereferences MainActivity.mAMapLocation, which must be non-null before this
        // activity starts.
        query();
        mPoiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The address extra joins the composed address and the place name, with the
                // address first.
                intent.putExtra("address", mDataList.get(position).getAddrss() + mDataList.get(position).getName());
                // Extra "x" carries the latitude and extra "y" the longitude.
                intent.putExtra("x", mDataList.get(position).getLatitude());
                intent.putExtra("y", mDataList.get(position).getLongitude());
                // A caller must check for result code 3 when it handles the activity result.
                setResult(3, intent);
                finish();
            }
        });

    }
    /**
     * 检索
     */
    private void query(){
        com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query("", "", "");
        query.setPageSize(20);//每页最多返回多少条poiitem
        com.amap.api.services.poisearch.PoiSearch poiSearch = new com.amap.api.services.poisearch.PoiSearch(this, query);
        // The search area is a circle with radius 10000 around the stored latitude and longitude.
        com.amap.api.services.poisearch.PoiSearch.SearchBound searchBound = new com.amap.api.services.poisearch.PoiSearch.SearchBound(new LatLonPoint(MainActivity.mAMapLocation.getLatitude(), MainActivity.mAMapLocation.getLongitude()), 10000);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(new com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int i) {
                // Any other status code, or a missing result or POI list, returns early and leaves
                // the previous rows on screen.
                if (i != 1000 || poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                PoiSearch.Query query1 = poiResult.getQuery();
                ArrayList<PoiItem> pois = poiResult.getPois();
                // Clears the list before refilling it so results never pile up across callbacks.
                mDataList.clear();
                for (PoiItem poiItem : pois) {
                    // The item's toString() text is used as the displayed name.
                    String title = poiItem.toString();
                    String province_name = poiItem.getProvinceName();
                    String city_name = poiItem.getCityName();
                    String adname = poiItem.getAdName();
                    String snippet = poiItem.getSnippet();

                    LatLonPoint lLpoint = poiItem.getLatLonPoint();

                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setName(title);
                    // The province, city, area and snippet strings are joined with no separators
                    // into one string.
                    locationInfo.setAddrss(province_name + city_name + adname + snippet);
                    // Coordinates are stored as strings by appending an empty string.
                    locationInfo.setLatitude(lLpoint.getLatitude()+"");
                    locationInfo.setLongitude(lLpoint.getLongitude()+"");
                    mDataList.add(locationInfo);
                }
                // Passing mDataList itself keeps click positions aligned with the rows.
                mPoiSearchAdapter.setNewData(mDataList);
            }
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns at once; results arrive later through onPoiSearched.
        poiSearch.searchPOIAsyn();
    }
    /**
     * Fills each item_poi_search row with one LocationInfo's address and name.
     */
    public class PoiSearchAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {

        public PoiSearchAdapter(int layoutResId, List<LocationInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationInfo item) {

            TextView name_view= (TextView) helper.getView(R.id.name_view);
            TextView address_view= (TextView) helper.getView(R.id.address_view);
            address_view.setText(item.getAddrss());
            name_view.setText(item.getName());

        }

    }
}
