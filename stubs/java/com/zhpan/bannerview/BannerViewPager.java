// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview.BannerViewPager): a ViewPager over the
// given items, each page made and filled by a holder from the holder creator, that turns to the
// next page every interval (not while touched), reports page taps, and draws a row of dots for
// the pages with the current one in the checked colour.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder> extends FrameLayout {
    private final ViewPager mViewPager;
    private final Dots mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                // From the last page this jumps straight back to page 0, scrolling backward,
                // whereas the library's default loop mode keeps turning forward through a wrapped
                // page count.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };
    private List<T> mData = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private int mInterval = 3000;
    private boolean mPlaying;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new Dots(context);
        addView(mDots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDots.invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> showIndicator(boolean show) {
        mDots.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorRadius(int radius) {
        mDots.radius = radius;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        mDots.normalColor = normalColor;
        mDots.checkedColor = checkedColor;
        return this;
    }

    /** 0 centres the dots, 2 puts them at the start, 4 at the end. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        mDots.gravity = gravity;
        return this;
    }

    /** The pager keeps its own page turn speed. */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        // The duration is ignored in this stub, unlike the library, which applies it to the page
        // turn animation.
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Shows the items from the first page on and starts turning the pages. */
    public void create(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mViewPager.setAdapter(new Pages());
        mDots.invalidate();
        stop();
        start();
    }

    private void start() {
        if (!mPlaying && mData.size() > 1 && isAttachedToWindow()) {
            mPlaying = true;
            mHandler.postDelayed(mTurn, mInterval);
        }
    }

    private void stop() {
        mPlaying = false;
        mHandler.removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            VH holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container, getContext(), position);
            holder.onBind(getContext(), mData.get(position), position, mData.size());
            view.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** The page dots along the bottom edge. */
    private class Dots extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int radius;
        int normalColor = 0xFFCCCCCC;
        int checkedColor = 0xFFFFFFFF;
        int gravity;

        Dots(Context context) {
            super(context);
            radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = mData.size();
            if (count < 2) {
                return;
            }
            float gap = radius * 2f;
            float rowWidth = count * radius * 2 + (count - 1) * gap;
            float margin = radius * 4f;
            float x = gravity == 2 ? margin : gravity == 4 ? getWidth() - margin - rowWidth : (getWidth() - rowWidth) / 2;
            float y = getHeight() - margin;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == mViewPager.getCurrentItem() ? checkedColor : normalColor);
                canvas.drawCircle(x + radius, y, radius, paint);
                x += radius * 2 + gap;
            }
        }
    }
}
