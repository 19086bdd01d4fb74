/*
 * Builds the main screen from a ViewPager of five tab fragments that is kept in step with the
 * bottom navigation both ways, plus a round button that selects the publish tab. Extras that pick
 * a tab or carry an offline push are handled on first start and again on each new intent. A
 * one-shot location request stores its fix in a static field.
 */
package com.example.fiveseasons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.thirdpush.OfflineMessageDispatcher;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.fragment.tab_main.FragmentMail;
import com.example.fiveseasons.fragment.tab_main.FragmentNxNew;
import com.example.fiveseasons.fragment.tab_main.FragmentNyq;
import com.example.fiveseasons.fragment.tab_main.FragmentPublish;
import com.example.fiveseasons.fragment.tab_main.FragmentUser;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * The launcher: five tab pages under a bottom navigation, the centre one (publish) under the
 * round add button. Page 1 is the contacts tab. Keeps the last location fix for the screens.
 */
public class MainActivity extends AppActivity {
    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.add)
    RelativeLayout addView;

    /**
     * Public and static, so the pager can be reached without the activity instance; assigned in
     * init.
     */
    public static ViewPager mVp;
    /**
     * Stays null until the first successful fix arrives; failed fixes never overwrite it.
     */
    public static AMapLocation mAMapLocation;

    /**
     * Position i here is pager page i and menu item i. Page selection checks the menu item by
     * position, and navigation selection maps back through this array, so the order must match
     * both the fragment list and the menu.
     */
    private static final int[] MENU_IDS = {R.id.navigation_nyq, R.id.navigation_mail,
            R.id.navigation_publish, R.id.navigation_nx, R.id.navigation_user};
    private AMapLocationClient mLocationClient;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mVp = findViewById(R.id.main_view_pager);
        List<Fragment> fragments = Arrays.asList(new FragmentNyq(), new FragmentMail(),
                new FragmentPublish(), new FragmentNxNew(), new FragmentUser());
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tabs));
        // A limit of five keeps every page alive once created, so switching tabs does not rebuild
        // fragments.
        mVp.setOffscreenPageLimit(fragments.size());
        // Only the tab that shows is resumed: the Mine tab opens login from onResume.
        mVp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), titles, fragments,
                FragmentAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navView.getMenu().getItem(position).setChecked(true);
            }
        });
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Scans for the tapped item's position. setCurrentItem without animation jumps
                // straight there, which fires onPageSelected and checks the same item again.
                for (int i = 0; i < MENU_IDS.length; i++) {
                    if (MENU_IDS[i] == item.getItemId()) {
                        mVp.setCurrentItem(i, false);
                    }
                }
                return true;
            }
        });
        // Selecting the publish item runs the navigation listener, which moves the pager to page
        // 2.
        addView.setOnClickListener(v -> navView.setSelectedItemId(R.id.navigation_publish));
        showIndex(getIntent());
        openPush(getIntent());
        startLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showIndex(intent);
        openPush(intent);
    }

    /** An offline push opens what it tells of; redirect's own start of this screen carries no push. */
    private void openPush(Intent intent) {
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
        }
    }

    private void showIndex(Intent intent) {
        if (intent != null && intent.hasExtra("index")) {
            // The extra is a position into MENU_IDS: for example, index 1 selects navigation_mail,
            // and the navigation listener then turns the pager to page 1.
            navView.setSelectedItemId(MENU_IDS[intent.getIntExtra("index", 0)]);
        }
    }

    private void startLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only: the client stops after its first result.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            // An error code of 0 marks a usable fix; any other code leaves the previous value in
            // place.
            if (location != null && location.getErrorCode() == 0) {
                mAMapLocation = location;
            }
        });
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before init has created the client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
