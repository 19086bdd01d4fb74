/*
 * Binds market rows with a cover image, a video hint, the market name, a merchant count and the
 * distance from the user. The merchant count depends on the static MarkesListActivity.markettype,
 * and the distance uses the static location in MainActivity.mAMapLocation. That location must be
 * set, and the market coordinates must be present, before a distance is shown. The image and
 * navigation views only get click routing, which leads to the adapter's item-child click listener.
 */
package com.example.fiveseasons.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.nyq.MarkesListActivity;
import com.example.fiveseasons.entity.MarkesListInfo;

import java.util.List;

/**
 * 市场的适配器
 */
public class MarkesAdapter extends BaseQuickAdapter<MarkesListInfo.ResultBean, BaseViewHolder> {

    public MarkesAdapter(int layoutResId, List<MarkesListInfo.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkesListInfo.ResultBean item) {
        ImageView marketImage = helper.getView(R.id.marketimg);
        ImageView videoHintView = helper.getView(R.id.video_hint_view);

        // A non-empty video URL marks a video market: its cover image is shown and the play hint
        // is visible. Otherwise the market photo is shown and the hint is hidden.
        if (!TextUtils.isEmpty(item.getMarketvod())) {//表示视频 直接显示视频自带的封面
            Glide.with(mContext)
                    .load(item.getMarketvodimg())
                    .error(R.mipmap.qunongt)
                    .into(marketImage);

            videoHintView.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext)
                    .load(item.getMarketimg())
                    .error(R.mipmap.qunongt)
                    .into(marketImage);

            videoHintView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.marketimg);
        helper.setText(R.id.marketname, item.getMarketname());

        // Type 1 shows usernum1 and every other type shows usernum2.
        if (MarkesListActivity.markettype == 1) {
            helper.setText(R.id.adnum, item.getUsernum1() + " 家商户");
        } else {
            helper.setText(R.id.adnum, item.getUsernum2() + " 家商户");
        }

        TextView distanceView = helper.getView(R.id.distance);
        // marketx is passed as the latitude and markety as the longitude. Double.valueOf throws
        // NumberFormatException on non-numeric text, and the result is concatenated as a plain
        // double string.
        if (null != MainActivity.mAMapLocation && !TextUtils.isEmpty(item.getMarketx()) && !TextUtils.isEmpty(item.getMarkety())) {
            String distanceString = DistanceOfTwoPoints(MainActivity.mAMapLocation.getLatitude(), MainActivity.mAMapLocation.getLongitude(), Double.valueOf(item.getMarketx()).doubleValue(), Double.valueOf(item.getMarkety()).doubleValue()) + "";
            distanceView.setText("距您" + distanceString + "公里");
        } else {
            distanceView.setText("定位失败");
        }

        helper.addOnClickListener(R.id.go_view);//导航
    }

    //地球的半径
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * Converts degrees to radians.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据经纬度计算两点间的距离（公里为单位）
     */
    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula giving the central angle in radians between the two points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying by the radius gives kilometres, which are then rounded to 4 decimal places.
        // Example: points one degree of latitude apart give 0.0174533 rad, times 6378.137 is
        // 111.31949, which returns as 111.3195.
        s = Math.round(s * EARTH_RADIUS * 10000);
        return s / 10000;
    }
}
