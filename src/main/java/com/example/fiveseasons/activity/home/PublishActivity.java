/*
 * Hosts a two-page publishing screen, a video page and an image page, inside a ViewPager with a
 * MagicIndicator tab strip. initView() builds the fragments and the adapter, gives the indicator a
 * navigator whose title views also switch pages, and binds the indicator to the pager. It also
 * listens for page changes to restyle a separate pair of custom tabs. Those custom tabs (text,
 * underline and icon) show the current page, and through onClickListener they also select it.
 */
package com.example.fiveseasons.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.fragment.tab_publish.FragmentPublishImage;
import com.example.fiveseasons.fragment.tab_publish.FragmentPublishVideo;
import com.example.fiveseasons.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class PublishActivity extends AppActivity {
    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.tab_text_1)
    TextView tabText1;
    @BindView(R.id.tab_text_2)
    TextView tabText2;
    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.tab_image_1)
    ImageView tabImage1;
    @BindView(R.id.tab_image_2)
    ImageView tabImage2;
    /**
     * Two single-space titles. Their count sets the indicator's tab count, and their order must
     * match fragments.
     */
    private String[] titles = {" ", " "};
    /**
     * Index 0 is the video page and index 1 the image page; onClickListener and onPageSelected use
     * the same indices.
     */
    private List<Fragment> fragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish;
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
        // onClickListener is a field set when the activity is constructed, so it is already
        // non-null here even though it is declared further down.
        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);
        fragments = new ArrayList<>();
        fragments.add(new FragmentPublishVideo());
        fragments.add(new FragmentPublishImage());
        // Titles and fragments are paired by index.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        mVp.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // This count must equal the number of fragments, or a title view would point at a
                // page that does not exist.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Each title view is 130 dp wide.
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(mContext, 130));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                TextPaint paint = simplePagerTitleView.getPaint();
                paint.setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.theme_color));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The indicator line is 0 dp high and 20 dp wide.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                return linePagerIndicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the indicator so the strip follows swipes.
        ViewPagerHelper.bind(mTab, mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 restyle the tabs. The selected tab gets theme_color and a
                // visible line; the other gets color_999999 and a hidden line.
                if (position == 0) {
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_999999));
                    // Page 0 shows the psp1 and pzp1 icons; page 1 swaps them for psp and pzp.
                    tabImage1.setBackground(getResources().getDrawable(R.mipmap.psp1));
                    tabImage2.setBackground(getResources().getDrawable(R.mipmap.pzp1));
                } else if (position == 1) {
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine2.setVisibility(View.VISIBLE);
                    tabText2.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText1.setTextColor(getResources().getColor(R.color.color_999999));
                    tabImage1.setBackground(getResources().getDrawable(R.mipmap.psp));
                    tabImage2.setBackground(getResources().getDrawable(R.mipmap.pzp));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Maps the two text tabs to pager pages. onPageSelected then does the restyling, so clicks and
     * swipes go through one path.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any other id falls through to default and does nothing.
            switch (view.getId()) {
                case R.id.tab_text_1:
                    mVp.setCurrentItem(0);
                    break;
                case R.id.tab_text_2:
                    mVp.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
    };
}
