/*
 * Shows a DrawerLayout screen where the main content and the drawer scale against each other as
 * the drawer slides, and widens the strip from which a drag can open the drawer. init() installs
 * the slide listener and then calls setDrawerLeftEdgeSize. That method reaches into DrawerLayout's
 * private drag helper by reflection and raises its edge size to a share of the display width.
 */
package com.example.fiveseasons.activity.home;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;

import java.lang.reflect.Field;

public class PlayVideoListOtherActivity extends AppActivity {
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Override
    protected void init(Bundle savedInstanceState) {
        drawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The first child of the DrawerLayout is treated as the main content.
                View mContent=drawerlayout.getChildAt(0);
                // Worked values: at slideOffset 0 the drawer scales to 0.7 and rightScale is 1.0,
                // so content scaleX is 1.28; at slideOffset 1 the drawer is 1.0 and rightScale is
                // 0.7, so content scaleX is 0.98.
                float scale = (float) (1 - (1 - slideOffset) * 0.3);
                float rightScale = (float) (0.7f + (1 - slideOffset) * 0.3);//右边缩放偏移量
                mContent.setScaleX(rightScale+0.28f); //这里的0.28f的偏移量可以根据左边的缩放值自己把控，偏移量太大，中间会出现空白
                mContent.setScaleY(rightScale);
                drawerView.setScaleX(scale); //侧边栏正常缩放
                drawerView.setScaleY(scale);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // 0.2 means one fifth of the display width.
        setDrawerLeftEdgeSize(this, drawerlayout, 0.2f);
    }

    /**
     * Reads DrawerLayout's private mRightDragger field, so it changes the edge size of the
     * right-side drag helper. getDeclaredField searches only the runtime class, so the lookup
     * succeeds only when that exact class declares the field.
     */
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        // A missing field or an access failure is swallowed, which leaves the default edge size in
        // place.
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mRightDragger");//Right
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            // Math.max keeps the edge no smaller than the helper's current size; for example, a
            // 1080 px wide display at 0.2 gives 216 px.
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // 设置新的边缘大小
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(
                    leftDragger, Math.max(edgeSize, (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            // ignore
        } catch (IllegalArgumentException e) {
            // ignore
        } catch (IllegalAccessException e) {
            // ignore
        }
    }
    @Override
    protected int getContentView() {
        // This layout must contain a view with id drawerlayout, or binding fails.
        return R.layout.activity_play_video_list_other;
    }
}
