/*
 * Hosts four feed pages in a ViewPager. Above it sit a row of four tab labels with underline views
 * and a MagicIndicator navigator bound to the same pager. initView builds the pager adapter, the
 * navigator and a page listener. The labels and the navigator titles both move the pager through
 * setCurrentItem, and on every page change the listener restyles the labels and releases all Jzvd
 * video players. The pager is also kept in the static mVp, which onDestroyView clears only while
 * it still refers to this instance's pager.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqFour;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqThree;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqTwo;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class FragmentNyq extends AppFragment {

    @BindView(R.id.tab)
    MagicIndicator mTab;
    /**
     * Static, so it outlives this fragment instance. It is assigned in initView and may be
     * replaced by a later FragmentNyq instance.
     */
    public static ViewPager mVp;
    /**
     * This instance's own pager, found through findView rather than ButterKnife. The click
     * listeners use this field, not the static one.
     */
    private ViewPager mPager;
    @BindView(R.id.tab_text_1)
    TextView tabText1;
    @BindView(R.id.tab_text_2)
    TextView tabText2;
    @BindView(R.id.tab_text_3)
    TextView tabText3;
    @BindView(R.id.tab_text_4)
    TextView tabText4;

    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.tab_line_3)
    View tabLine3;
    @BindView(R.id.tab_line_4)
    View tabLine4;
    private List<Fragment> fragments;
    /**
     * The navigator's title count is this array's length, two, and each title is a single space.
     * The same list is passed to FragmentAdapter.
     */
    private String[] titles = {" "," "};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nyq;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Clears the static field only if it still refers to this fragment's pager, so a newer
        // instance that has already stored its own pager keeps that reference.
        if (mVp == mPager) {
            mVp = null;
        }
        mPager = null;
        super.onDestroyView();
    }

    /**
     * One listener shared by the four labels. Each label id maps to a fixed page index from 0 to
     * 3, matching the order the fragments are added in initView.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tab_text_1:
                    mPager.setCurrentItem(0);
                    break;
                case R.id.tab_text_2:
                    mPager.setCurrentItem(1);
                    break;
                case R.id.tab_text_3:
                    mPager.setCurrentItem(2);
                    break;
                case R.id.tab_text_4:
                    mPager.setCurrentItem(3);
                    break;
            }
        }
    };

    private void initView(){
        // The lookup has to come first, because mVp is assigned from mPager here and the adapter,
        // the navigator binding and the page listener all use mVp.
        mPager = (ViewPager) findView(R.id.view_pager);
        mVp = mPager;

        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);
        tabText3.setOnClickListener(onClickListener);
        tabText4.setOnClickListener(onClickListener);

        // The order of adds fixes the page indexes used by the label clicks and by onPageSelected:
        // One is 0, Two is 1, Three is 2 and Four is 3.
        fragments = new ArrayList<>();
        fragments.add(new FragmentNyqOne());
        fragments.add(new FragmentNyqTwo());
        fragments.add(new FragmentNyqThree());
        fragments.add(new FragmentNyqFour());
        // Child fragment manager, so the pages are nested in this fragment and are torn down with
        // it.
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
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(getContext(),100));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.getPaint().setFakeBoldText(true);//设置文字加粗
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the anonymous listener can capture it, and clicking a
                        // title selects the matching page.
                        mPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // MODE_EXACTLY makes the line use the fixed width set below, 20 dp, instead of the
                // title's width. The line height is set to 0 dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context,0));
                indicator.setLineWidth(UIUtil.dip2px(context,20));


                return indicator;
            }
        });

        mTab.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the navigator follows swipes as well as clicks.
        ViewPagerHelper.bind(mTab, mVp);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change stops any Jzvd video that is playing, so a video on the page
                // being left does not keep running.
                JzvdStd.releaseAllVideos();
                // The selected label goes to 19 sp and its underline to VISIBLE, and the other
                // three go to 15 sp and INVISIBLE. For example, position 2 shows tabLine3 and
                // enlarges tabText3. ViewPager does not call this for the first page shown, so the
                // starting look comes from the layout.
                if(position == 0){
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabLine3.setVisibility(View.INVISIBLE);
                    tabLine4.setVisibility(View.INVISIBLE);

                    tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                    tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText4.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

                }else if(position == 1){
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine2.setVisibility(View.VISIBLE);
                    tabLine3.setVisibility(View.INVISIBLE);
                    tabLine4.setVisibility(View.INVISIBLE);

                    tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                    tabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText4.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

                }else if(position == 2){
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabLine3.setVisibility(View.VISIBLE);
                    tabLine4.setVisibility(View.INVISIBLE);

                    tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                    tabText4.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

                }else if(position == 3){
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabLine3.setVisibility(View.INVISIBLE);
                    tabLine4.setVisibility(View.VISIBLE);

                    tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    tabText4.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
