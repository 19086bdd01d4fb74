package com.example.fiveseasons.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: fragments.get(i) titled titles.get(i).
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    /** Pages learn that they show through setUserVisibleHint. */
    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        this(fm, titles, fragments, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /** With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page that shows is resumed. */
    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
