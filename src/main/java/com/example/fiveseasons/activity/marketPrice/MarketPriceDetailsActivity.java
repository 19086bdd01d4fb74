/*
 * Shows a single-line chart on the market price details screen. init sets up the top bar with a
 * title and finish button, then calls initView. initView builds four fixed points, wraps them in
 * one line, attaches default bottom and left axes, and passes the result to mChartView, which must
 * already be non-null at that point.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.os.Bundle;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 市场行情详情
 */
public class MarketPriceDetailsActivity extends AppActivity {

    @BindView(R.id.chart)
    LineChartView mChartView;

    /**
     * Points of the one plotted line, with x running from 0 to 3 in steps of 1.
     */
    private List<PointValue> values;                //顶点集合
    private List<Line> lines;                       //线集合

    @Override
    protected int getContentView() {
        return R.layout.activity_market_price_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("市场行情", true);
        setFinishBtn();
        setTopBlackBg(true);

        initView();

    }

    private void initView() {
        values = new ArrayList<>();
        values.add(new PointValue(0, 2));
        values.add(new PointValue(1, 4));
        values.add(new PointValue(2, 3));
        values.add(new PointValue(3, 4));
        //创建线条对象
        Line line = new Line(values).setColor(getResources().getColor(R.color.color_06));  //设置颜色
        // With false, straight segments join the points, e.g. a sharp peak at x=1 (y=4) and then a
        // drop to x=2 (y=3).
        line.setCubic(false);   //设置是否圆滑
        lines = new ArrayList<>();
        lines.add(line);
        //设置交互
        mChartView.setInteractive(true);
        // Lets the user zoom along both axes instead of only one.
        mChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        //创建LineChartData对象
        LineChartData mLineChartData = new LineChartData();
        //定义X轴和Y轴
        Axis mAxisX = new Axis();
        Axis mAxisY = new Axis();
        //设置X轴和Y轴
        mLineChartData.setAxisXBottom(mAxisX);
        mLineChartData.setAxisYLeft(mAxisY);
        // The list holds the single line built above, and the chart draws whatever lines this list
        // contains.
        mLineChartData.setLines(lines);
        //渲染图表
        mChartView.setLineChartData(mLineChartData);

    }

}
