/*
 * Hosts a two-tab screen whose ViewPager pages are a FragmentToday and a FragmentHistory, with a
 * MagicIndicator tab strip kept in step with the pager. init builds the pages, the pager adapter
 * and the tab navigator once. The close button finishes the activity, and the input button opens
 * PayAdvanceActivity. onActivityResult forwards incoming results to the listeners stored in the
 * two static callback fields, and onDestroy clears those fields so that a finished activity no
 * longer hands results to them.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.fragment.tab_new_bill_fragment.FragmentHistory;
import com.example.fiveseasons.fragment.tab_new_bill_fragment.FragmentToday;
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

public class MainBillNewActivity extends AppActivity {


    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.finish_btn)
    ImageView finishBtn;
    @BindView(R.id.input_btn)
    Button inputBtn;



    /**
     * Pages in tab order. Entry i must match titles[i], because the FragmentAdapter receives both
     * lists while the navigator labels its tabs from titles alone.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels. The length of this array is the tab count that the navigator adapter reports.
     */
    private String titles[] = new String[]{"今日欠账", "历史账单"};


    @Override
    protected int getContentView() {
        return R.layout.activity_main_bill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initView();


    }


    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentToday());
        fragments.add(new FragmentHistory());

        finishBtn.setOnClickListener(onClickListener);
        inputBtn.setOnClickListener(onClickListener);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        mVp.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title sits inside a BadgePagerTitleView container. The inner
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls, and tapping it moves the pager to that title's own index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Each title has a fixed width of 130dp, so the two tabs span 260dp together
                // whatever the length of their text.
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(mContext, 130));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at the
                // title width. The accelerating start interpolator and the decelerating end
                // interpolator move the line's two ends at different rates during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });

        mTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the underline
        // and the title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mTab, mVp);

    }


    /**
     * A single listener serves both buttons and picks the action from the id of the clicked view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.finish_btn:
                    finish();
                    break;
                case R.id.input_btn:
                    goActivity(PayAdvanceActivity.class);
                    break;
            }
        }
    };


    /**
     * Results take two routes. Result code 3 carries a contact as id, name and phone extras, which
     * are passed on with the id turned into a String; a missing id arrives as "0". Request 1002
     * with RESULT_OK carries a "select_result" string list, which goes to the image listener. Each
     * route is dropped when its listener is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            int id = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            if (mailBackInterface != null) {
                mailBackInterface.mailBack(id + "", name, phone);
            }
        }
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> mSelectList = data.getStringArrayListExtra("select_result");
            if (imagesBackInterface != null) {
                imagesBackInterface.imagesBack(mSelectList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The static fields outlive this activity, so they are cleared before it is destroyed.
        imagesBackInterface = null;
        mailBackInterface = null;
        super.onDestroy();
    }

    /**
     * Receives the image list from request 1002. It is set through setImagesBackInterface and held
     * statically, so only the last registrant receives results.
     */
    public static ImagesBackInterface imagesBackInterface;

    public interface ImagesBackInterface {

        void imagesBack(List<String> images);
    }

    public static void setImagesBackInterface(ImagesBackInterface mImagesBackInterface) {
        imagesBackInterface = mImagesBackInterface;
    }



    public interface MailBackInterface {

        void mailBack(String id, String name, String phone);

    }

    /**
     * Receives the contact from results with code 3. The same rule holds: only the last registrant
     * receives them.
     */
    public static MailBackInterface mailBackInterface;

    public static void setMailBackInterface(MailBackInterface mailBackInterface) {
        MainBillNewActivity.mailBackInterface = mailBackInterface;
    }
}
