/*
 * Hosts the login screen as two swipeable pages, a LoginFragment and a LogonFragment, shown in a
 * ViewPager with a MagicIndicator tab strip above it. init builds the pages and the strip first,
 * then shows a PrivacyDialog if the stored privacy value reads -1. The titles array is shared: it
 * supplies the FragmentAdapter's page titles and the navigator's tab count and labels, so its
 * order must match the fragments list. ViewPagerHelper.bind ties the strip to the pager so that
 * swiping and tab taps keep both in step.
 */
package com.example.fiveseasons.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.PrivacyDialog;
import com.example.fiveseasons.fragment.tab_login.LoginFragment;
import com.example.fiveseasons.fragment.tab_login.LogonFragment;
import com.example.fiveseasons.utils.AppSharedPreferences;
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

public class LoginNewActivity extends AppActivity {
    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Tab labels by position: index 0 pairs with LoginFragment and index 1 with LogonFragment, so
     * adding a page means adding a title and a fragment at the same index.
     */
    private String[] titles = {"用户登录", "用户注册"};
    private List<Fragment> fragments;
    private final static int REQ_PERMISSION_CODE = 0x100;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();

        // Privacy consent not yet recorded
        if (AppSharedPreferences.getInstance(mContext).getPrivacy() == -1) {
            new PrivacyDialog(mContext).show();
        }
    }

    private void initView() {
        // Insertion order sets the page positions, 0 then 1, which must line up with titles.
        fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        fragments.add(new LogonFragment());

        // The adapter receives titles and fragments as two parallel lists and builds each page's
        // title and content from the same index.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        mVp.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Skim-over mode makes the navigator report the tabs passed over while the selection moves
        // across them, not only the start and end tabs.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles and not from fragments, so the two must stay the
                // same length.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab is a ColorTransitionPagerTitleView wrapped in a BadgePagerTitleView,
                // and the wrapper is what the navigator lays out. No badge is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Each tab has a fixed width of 130 dp, converted to pixels for the screen's
                // density, so two tabs span 260 dp.
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(mContext, 130));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // As a tab becomes selected its text fades from black to theme_color, and it fades
                // back when the tab is left.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                // Fake bold thickens the strokes through the Paint, so no bold font is needed.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager. The tab strip follows through the binding
                        // made at the end of initView.
                        mVp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public  IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.theme_color));
                // MODE_EXACTLY draws the line at the fixed lineWidth of 20 dp under each tab,
                // rather than as wide as the title or the tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(1);
                // With an accelerating start and a decelerating end, the line stretches and then
                // contracts as it slides between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                return linePagerIndicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // From here on, page scrolls and selections in mVp drive the tab strip's colors and
        // indicator.
        ViewPagerHelper.bind(mTab, mVp);
    }
}
