/*
 * Auto-advancing ViewPager for banners. A java.util.Timer fires every 4000 ms after an initial
 * 3000 ms delay. Each tick checks, on the timer thread, that auto play is on and that no drag
 * began in the last 3000 ms, then posts a position increment to the activity's UI thread. A
 * page-change listener installed at construction records drag start times, keeps currentPosition
 * in step with user swipes, and turns raw scroll offsets into from/to callbacks. Detaching from
 * the window stops the timer, and attaching restarts it only if it was running.
 */
package com.lorlavik.lib.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.lib.ui.view.ViewPagerScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 带自动轮播功能的ViewPager组件
 * 特点：自动轮播
 *      用户可手动滚动
 *      暂停与开始
 */
public class AutoBannerVP extends SlideClashViewPager {
    /**
     * Non-null only while auto play is scheduled. stop() cancels and nulls it, and the
     * attach/detach pair use that null check to tell whether it was running.
     */
    private Timer timer;

    /**
     * Set when detaching from the window stopped a running timer, so attaching again restarts it.
     */
    private boolean resumeOnAttach;

    /**
     * 定时任务延时时间
     */
    public static final int DELAY_MILLIS = 3000;

    /**
     * 定时任务执行间隔
     */
    public static final int PERIOD_MILLIS = 4000;

    /**
     * Page index that the next tick advances from. onPageSelected updates it so manual swipes are
     * followed, and start() resets it to 0.
     */
    private int currentPosition = 0;

    /**
     * Wall-clock time when the last drag started, read on the timer thread by scrollIfIdle.
     */
    private long lastDragTime;

    private boolean autoPlay = true;

    /**
     * Previous non-zero scroll offset, compared with the next one to tell the direction.
     */
    private float lastOffset;

    private boolean scrollingForward = false;

    private boolean scrollingBackward = false;

    private PageSelectedListener pageSelectedListener;

    private PageScrolledListener pageScrolledListener;

    private Activity activity;

    public AutoBannerVP(Context context) {
        super(context);

        init(context);
    }

    public AutoBannerVP(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Runs on the timer thread, so the position change is posted to the UI thread. The increment
     * happens there too, after any onPageSelected update already queued.
     */
    private void advanceToNext() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                currentPosition++;
                setCurrentItem(currentPosition);
            }
        });
    }

    private void init(Context context) {
        // The context must be an Activity, since advanceToNext posts through it; any other Context
        // makes this cast throw.
        activity = (Activity) context;

        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachTo(this);

        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastDragTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageScrolledListener == null) return;


                // Offset 0 means resting on a page. Returning before lastOffset is updated keeps
                // the last in-between value for the next comparison.
                if (positionOffset == 0) return;

                // A rising offset means moving toward position + 1, and a falling one means moving
                // back. For example, 0.3 then 0.2 is backward and reports from position + 1 to
                // position with progress 0.8. Equal offsets report nothing.
                if (lastOffset > positionOffset) {
                    scrollingForward = false;
                    scrollingBackward = true;
                } else if (lastOffset < positionOffset) {
                    scrollingForward = true;
                    scrollingBackward = false;
                } else if (lastOffset == positionOffset) {
                    scrollingForward = false;
                    scrollingBackward = false;
                }
                lastOffset = positionOffset;

                if (scrollingForward) {
                    pageScrolledListener.onPageScrolled2(position, position + 1, positionOffset);
                } else if (scrollingBackward) {

                    pageScrolledListener.onPageScrolled2(position + 1, position, 1 - positionOffset);
                }

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                if (pageSelectedListener != null)
                    pageSelectedListener.onPageSelected(position);
            }
        });

    }

    private void scrollIfIdle() {
        if (!autoPlay) return;
        long duration = System.currentTimeMillis() - lastDragTime;

        // A tick within 3000 ms of a drag start is skipped. For example, with a drag at t, the
        // tick at t + 2500 does nothing and the next advance comes one period later, at t + 6500.
        // The drag start is measured, not its end.
        if (duration >= 3000) {
            advanceToNext();
        }
    }

    /**
     * 开始自动播放
     */
    public void start() {
        // Cancelling any existing timer first leaves a single scheduled task. autoPlay is forced
        // back on, so start() overrides an earlier setAutoPlay(false).
        stop();

        currentPosition = 0;
        autoPlay = true;

        timer = new Timer();
        timer.schedule(new AutoScrollTask(this), DELAY_MILLIS, PERIOD_MILLIS);
    }

    /**
     * 停止自动播放
     */
    public void stop() {
        resumeOnAttach = false;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * 动态设置是否自动播放
     * 默认为true，自动播放
     *
     * @param autoPlay
     */
    public void setAutoPlay(boolean autoPlay) {
        // False makes each tick a no-op while the timer keeps running.
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with the full initial delay but, unlike start(), keeps currentPosition.
        if (resumeOnAttach && timer == null) {
            resumeOnAttach = false;
            timer = new Timer();
            timer.schedule(new AutoScrollTask(this), DELAY_MILLIS, PERIOD_MILLIS);
        }
        try {// 通过反射将ViewPager的内部标志置为false
            // Any exception from the lookup or the write is ignored, so attaching still completes
            // if the field is absent.
            Field mFirstLayout = ViewPager.class.getDeclaredField("R");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(this, false);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running state is read before stop(), because stop() clears resumeOnAttach. It is
        // then restored so the next attach resumes.
        boolean running = timer != null;
        stop();
        resumeOnAttach = running;
        super.onDetachedFromWindow();
    }

    public void setPagerScrolledListener(PageScrolledListener listener) {
        pageScrolledListener = listener;
    }

    public void setPagerSelectedListener(PageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    /**
     * Holds the pager weakly so the timer thread does not keep the view reachable; once the view
     * is collected, each run returns without effect.
     */
    private static class AutoScrollTask extends TimerTask {
        private WeakReference<AutoBannerVP> pagerRef;

        public AutoScrollTask(AutoBannerVP pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            AutoBannerVP pager = pagerRef.get();

            if (pager == null) return;

            pager.scrollIfIdle();
        }
    }

    /**
     * from and to are page indexes, and positionOffset is the progress from 0 to 1 toward to.
     */
    public interface PageScrolledListener {
        void onPageScrolled2(int from, int to, float positionOffset);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
