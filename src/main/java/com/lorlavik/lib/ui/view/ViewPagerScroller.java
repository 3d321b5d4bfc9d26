/*
 * Replaces a ViewPager's own scroller so every page change animates over a fixed duration with a
 * quintic ease-out curve. attachTo installs it by writing the pager's private mScroller field
 * through reflection, and later page changes then go through the overridden startScroll methods.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制 ViewPager 切页动画时长的 Scroller
 */
public class ViewPagerScroller extends Scroller {
    /**
     * Ease-out f(t) = (t - 1)^5 + 1, so most of the move happens early: at half time, t = 0.5
     * gives 0.96875 of the distance.
     */
    private static final Interpolator INTERPOLATOR = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };
    private int scrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context, INTERPOLATOR);
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the pager asks for is ignored. scrollDuration is read at each scroll start,
        // so setScrollDuration applies from the next scroll on.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * 换掉 ViewPager 自带的 Scroller
     */
    public void attachTo(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Reflection failures, such as a missing or unwritable field, surface as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
