// Stand-in for the overscroll-decor library's OverScrollDecoratorHelper, which no registry serves:
// dragging a ScrollView past its top or bottom pulls its content along (at half the finger's
// travel) and lets it spring back when released.
package me.everything.android.ui.overscroll;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    /**
     * These fixed values are the stub's own; the library uses its own drag ratios and bounce-back
     * timing.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final long BOUNCE_BACK_MS = 200;

    /**
     * This stub returns nothing, while the library's helper returns the IOverScrollDecor it
     * attaches, which callers can use to detach it or add listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setUpOverScroll(final ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private float lastY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = scrollView.getChildAt(0);
                if (content == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        return false;
                    case MotionEvent.ACTION_MOVE: {
                        float dy = event.getY() - lastY;
                        lastY = event.getY();
                        boolean atTop = !scrollView.canScrollVertically(-1);
                        boolean atBottom = !scrollView.canScrollVertically(1);
                        float translation = content.getTranslationY();
                        if (dragging || (atTop && dy > 0) || (atBottom && dy < 0)) {
                            float next = translation + dy * DRAG_RATIO;
                            // Stop pulling once the content is back at rest, so normal scrolling resumes.
                            if ((translation > 0 && next < 0) || (translation < 0 && next > 0)) {
                                next = 0;
                            }
                            content.setTranslationY(next);
                            dragging = next != 0;
                            return dragging;
                        }
                        return false;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            dragging = false;
                            content.animate().translationY(0).setDuration(BOUNCE_BACK_MS).start();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
