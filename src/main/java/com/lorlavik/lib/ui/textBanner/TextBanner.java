/*
 * Rotates adapter-built child views inside a ViewFlipper, sliding the incoming child up from below
 * while the outgoing one slides out above. setAdapter rebuilds all children on each call and
 * starts auto-flipping only when there are at least two.
 */
package com.lorlavik.lib.ui.textBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 竖向滚动的文字轮播：每 3 秒向上换一条，只有一条时不滚动
 */
public class TextBanner extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setAdapter(TextBannerAdapter<?> adapter) {
        // Flipping is stopped first so it does not keep running over the old children while they
        // are removed.
        stopFlipping();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(view, i);
            addView(view);
        }
        if (getChildCount() > 1) startFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: the in-animation goes from 1 to 0 (one
        // full height below, into place) and the out-animation from 0 to -1 (up by one height).
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
