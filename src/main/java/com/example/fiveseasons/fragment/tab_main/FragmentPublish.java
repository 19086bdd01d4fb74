/*
 * Shows a two-page publish screen in a ViewPager, with the video page first and the image page
 * second. Above it sit two tab labels with underlines and icons and a MagicIndicator bound to the
 * same pager. initView wires the labels and the navigator titles to setCurrentItem, and a page
 * listener swaps the label colors, underlines and icon drawables on each change. initData sends an
 * Umeng "publish" analytics event whenever it runs. Every view, the pager included, is bound by
 * ButterKnife and held in instance fields.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.content.Context;
import android.os.Bundle;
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
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.fragment.tab_publish.FragmentPublishImage;
import com.example.fiveseasons.fragment.tab_publish.FragmentPublishVideo;
import com.example.fiveseasons.utils.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class FragmentPublish extends AppFragment {

    @BindView(R.id.tab)
    MagicIndicator mTab;
    /**
     * Bound by ButterKnife. The label clicks, the navigator titles and the page listener all move
     * or watch this pager.
     */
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

    private List<Fragment> fragments;
    /**
     * The navigator's count is this array's length, two, which matches the two fragments added in
     * initView. Both titles are empty strings.
     */
    private String[] titles = {"",""};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {
        // Sends event id "publish" with the attribute click=publish through
        // MobclickAgent.onEventObject, using the fragment's context.
        Map<String, Object> map = new HashMap<>();
        map.put("click", "publish");
        MobclickAgent.onEventObject(getContext(), "publish", map);
    }

    /**
     * Maps tab_text_1 to page 0 (video) and tab_text_2 to page 1 (image).
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tab_text_1:
                    mVp.setCurrentItem(0);
                    break;
                case R.id.tab_text_2:
                    mVp.setCurrentItem(1);
                    break;
            }
        }
    };

    private void initView(){
        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);


        // Index 0 is the video page and index 1 the image page. The label clicks and
        // onPageSelected both depend on this order.
        fragments = new ArrayList<>();
        fragments.add(new FragmentPublishVideo());
        fragments.add(new FragmentPublishImage());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), Arrays.asList(titles), fragments);
        mVp.setAdapter(fragmentAdapter);


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Each title is 130 dp wide with 15 sp fake-bold text. It shows color_333333
                // normally and theme_color when selected, and clicking it selects page index.
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(getContext(),130));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.getPaint().setFakeBoldText(true);//设置文字加粗
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // Fixed-width line: 20 dp wide and 0 dp high in theme_color, accelerating at its
                // start edge and decelerating at its end edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context,0));
                indicator.setLineWidth(UIUtil.dip2px(context,20));


                return indicator;
            }
        });

        mTab.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes move the navigator selection.
        ViewPagerHelper.bind(mTab, mVp);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns theme_color and its underline VISIBLE, and the other
                // label goes to color_999999 and INVISIBLE. Both icons change on every switch, and
                // each page uses its own pair of mipmap drawables. ViewPager does not fire this
                // for the first page shown, so the starting look comes from the layout.
                if(position == 0){
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);

                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_999999));

                    tabImage1.setBackground(getResources().getDrawable(R.mipmap.psp1));
                    tabImage2.setBackground(getResources().getDrawable(R.mipmap.pzp1));

                }else if(position == 1){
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

}
