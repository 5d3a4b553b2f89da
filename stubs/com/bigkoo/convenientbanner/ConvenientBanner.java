/*
 * Unlike the library's ConvenientBanner, the setters here return void rather than the banner, so
 * calls can't be chained. With looping on, a hand swipe still stops at the first and last page,
 * and only the timer wraps around. The timer also keeps running while the banner is touched, where
 * the library pauses it.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.*;

import com.bigkoo.convenientbanner.holder.*;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/** Stand-in for ConvenientBanner (not served): pages on androidx ViewPager, a dot a page, turning in a loop. */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private boolean canLoop = true;
    private OnItemClickListener onItemClickListener;
    private long period;
    private final Runnable turning = this::turn;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setPages(CBViewHolderCreator<T> creator, List<T> data) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Holder<T> holder = creator.createHolder();
                View page = holder.createView(getContext());
                holder.updateUI(getContext(), position, data.get(position));
                page.setOnClickListener(v -> {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** One dot a page: indicatorRes[1] for the current page, indicatorRes[0] for the others. */
    public void setPageIndicator(int[] indicatorRes) {
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 6, 6, 6);
            indicator.addView(dot);
        }
        ViewPager.OnPageChangeListener marker = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorRes[i == position ? 1 : 0]);
                }
            }
        };
        viewPager.addOnPageChangeListener(marker);
        marker.onPageSelected(viewPager.getCurrentItem());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startTurning(long period) {
        this.period = period;
        removeCallbacks(turning);
        postDelayed(turning, period);
    }

    private void turn() {
        int count = viewPager.getAdapter().getCount();
        if (canLoop && count > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            postDelayed(turning, period);
        }
    }
}
