// Stand-in for the RollViewPager library's RollPagerView, written from the app's calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * A ViewPager with a row of dots at the bottom centre. With a play delay set, it turns to the
 * next page after that many milliseconds while it is attached and not paused.
 */
public class RollPagerView extends RelativeLayout {

    private final SwipeableViewPager viewPager;
    private ColorPointHintView hintView;
    private int hintLeft, hintTop, hintRight, hintBottom;
    private int playDelay;
    private boolean paused;
    private boolean attached;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        // In this stub the XML attributes reach only RelativeLayout; the library also reads its
        // play delay and hint settings from them.
        super(context, attrs);
        viewPager = new SwipeableViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int count = realCount();
                if (hintView != null && count > 0) {
                    hintView.setCurrent(position % count);
                }
                schedule();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        int start = 0;
        int count = realCount();
        if (adapter instanceof LoopPagerAdapter && count > 1) {
            start = adapter.getCount() / 2 - (adapter.getCount() / 2) % count;
        }
        viewPager.setCurrentItem(start, false);
        if (hintView != null) {
            hintView.setCount(count);
            hintView.setCurrent(0);
        }
        schedule();
    }

    /**
     * Takes only ColorPointHintView here, whereas the library's setHintView accepts any HintView.
     */
    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        hintView.setCount(realCount());
        hintView.setCurrent(realCount() > 0 ? viewPager.getCurrentItem() % realCount() : 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(hintLeft, hintTop, hintRight, hintBottom);
        addView(hintView, lp);
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintLeft = left;
        hintTop = top;
        hintRight = right;
        hintBottom = bottom;
        if (hintView != null) {
            ((LayoutParams) hintView.getLayoutParams()).setMargins(left, top, right, bottom);
            hintView.requestLayout();
        }
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedule();
    }

    public void pause() {
        paused = true;
        schedule();
    }

    public void resume() {
        paused = false;
        schedule();
    }

    public void setForbidScroll(boolean forbid) {
        viewPager.forbidScroll = forbid;
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (playDelay > 0 && !paused && attached) {
            handler.postDelayed(nextPage, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        schedule();
        super.onDetachedFromWindow();
    }

    private static class SwipeableViewPager extends ViewPager {
        boolean forbidScroll;

        SwipeableViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return !forbidScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return !forbidScroll && super.onTouchEvent(ev);
        }
    }
}
