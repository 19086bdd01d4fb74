/*
 * Shows two pages, comments to me and comments by me, set up through bindTabs, which pairs a
 * ViewPager with a title strip that follows it.
 */
package com.example.fiveseasons.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.fragment.tab_comment.CommentMeFragment;
import com.example.fiveseasons.fragment.tab_comment.MeCommentFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的评论：两页，评论我的（CommentMeFragment）和我评论的（MeCommentFragment）。
 */
public class MyCommentActivity extends AppActivity {

    /**
     * One title per page, in the same order as the fragments built in init.
     */
    private String[] titles = {"评论我的", "我的评论"};

    @Override
    protected int getContentView() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("我的评论", true);
        setFinishBtn();
        List<Fragment> fragments = Arrays.asList(new CommentMeFragment(), new MeCommentFragment());
        // bindTabs is static and package-visible and takes the activity as an argument, so other
        // screens in this package can build the same strip.
        bindTabs(this, findView(R.id.tab), findView(R.id.view_pager), titles, fragments);
    }

    /**
     * Puts the pages in the pager and a title strip over it that follows the pager.
     */
    static void bindTabs(AppActivity activity, MagicIndicator tab, ViewPager vp, String[] titles, List<Fragment> fragments) {
        // The strip is sized by titles while the pager is sized by fragments. The two must have
        // the same length and order for title i to open page i.
        vp.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), Arrays.asList(titles), fragments));
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends from the normal to the selected colour as
                // the page scrolls.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(activity.getResources().getColor(R.color.color_333333));
                titleView.setSelectedColor(activity.getResources().getColor(R.color.theme_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap turns the pager, and the strip then follows through the binding
                        // below.
                        vp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title uses the theme colour.
                indicator.setColors(activity.getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        tab.setNavigator(navigator);
        // Relays the pager's scrolling and selection to the strip, so the highlight and the line
        // track swipes as well as taps.
        ViewPagerHelper.bind(tab, vp);
    }
}
