/*
 * Watches layout passes of an activity's decor view and reports whether the keyboard is shown by
 * comparing the visible window height with the first height measured. The constructor unwraps the
 * context to an Activity and registers only if it finds one. With any other context the helper
 * never reports. A callback fires only when the visible height changes between passes.
 */
package com.lorlavik.module.base.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightHelper {

    private KeyboardListener listener;

    private Activity activity;

    private int keyboardHeight, lastHeight;

    private View decorView;

    public KeyboardHeightHelper(Context context) {
        if (context != null) {
            activity = findActivity(context);
        }
        if (activity != null) {
            registerLayoutListener();
        }
    }

    private Activity findActivity(Context context) {
        // Walks through ContextWrapper layers until it reaches an Activity; a context that is not
        // a wrapper ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void registerLayoutListener() {

        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int display = rect.height();

                recordKeyboardHeight(display);
                // The first pass only records a baseline and does not report.
                if (lastHeight == 0) {
                    lastHeight = display;
                    return;
                }
                // A height that has not changed between passes produces no callback, so repeated
                // layouts are ignored.
                if (lastHeight == display) {
                    return;
                }
                lastHeight = display;

                if (listener == null) {
                    return;
                }

                // a visible height more than 100px below the first measured one means the keyboard is shown
                if ((keyboardHeight - display) > 100) {
                    // For example, a baseline of 2000 and a visible height of 1200 report shown
                    // with 800; a visible height of 1950 leaves a 50px gap and reports hidden.
                    listener.onKeyboardChanged(true, keyboardHeight - display);
                } else {
                    listener.onKeyboardChanged(false, 0);
                }
            }
        });
    }

    // keeps the first visible height that was measured
    private void recordKeyboardHeight(int height) {
        if (keyboardHeight == 0) {
            keyboardHeight = height;
        }
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isVisible, int height);
    }
}
