/*
 * Shows a list of image addresses as swipeable full-screen pages, with a "current/total" counter
 * that the page listener updates on each swipe.
 */
package com.example.fiveseasons.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.MyImageAdapter;
import com.example.fiveseasons.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the "dataBean" image addresses in a pager, opened at "currentPosition".
 */
public class PhotoViewActivity extends AppActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        List<String> images = getIntent().getStringArrayListExtra("dataBean");
        // A missing extra becomes an empty list, so the pager and the counter still work with zero
        // pages.
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("currentPosition", 0);
        final int count = images.size();
        ViewPager viewPager = findView(R.id.view_pager);
        TextView positionView = findView(R.id.position_view);
        viewPager.setAdapter(new MyImageAdapter(images, this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                positionView.setText((index + 1) + "/" + count);
            }
        });
        viewPager.setCurrentItem(position, false);
        // Set directly, because selecting the page that is already current fires no page change.
        // The position is clamped to the last page: position 7 of 3 images shows 3/3, and zero
        // images show 1/0.
        positionView.setText((Math.min(position, Math.max(count - 1, 0)) + 1) + "/" + count);
    }
}
