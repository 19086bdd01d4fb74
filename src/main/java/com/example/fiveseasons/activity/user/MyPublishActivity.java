/*
 * Sets up a two-page screen of the user's posts: it titles the bar, shows the back button, then
 * passes the tab view, the pager view, the two titles and the two pages to
 * MyCommentActivity.bindTabs. titles[i] goes with fragments.get(i), so both must keep the same
 * order and length.
 */
package com.example.fiveseasons.activity.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.fragment.tab_my_publish.FragmentOnePublish;
import com.example.fiveseasons.fragment.tab_my_publish.FragmentVipPublish;

import java.util.Arrays;
import java.util.List;

/**
 * 我的发布：两页，普通发布（FragmentOnePublish）和 VIP 自动发布（FragmentVipPublish）。
 */
public class MyPublishActivity extends AppActivity {

    private String[] titles = {"我的发布", "VIP自动发布"};

    @Override
    protected int getContentView() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("我的发布", true);
        setFinishBtn();
        List<Fragment> fragments = Arrays.asList(new FragmentOnePublish(), new FragmentVipPublish());
        MyCommentActivity.bindTabs(this, findView(R.id.tab), findView(R.id.view_pager), titles, fragments);
    }
}
