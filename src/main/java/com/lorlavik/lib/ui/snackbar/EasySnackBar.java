package com.lorlavik.lib.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义内容的底部（或顶部）提示条：加在页面内容层上，duration 毫秒后自动消失
 */
public class EasySnackBar {
    /** onDismissed 的原因：到时 */
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    /** onDismissed 的原因：调用了 dismiss() */
    public static final int DISMISS_EVENT_MANUAL = 3;

    public abstract static class Callback {
        public void onShown(EasySnackBar snackbar) {
        }

        public void onDismissed(EasySnackBar snackbar, int event) {
        }
    }

    private final ViewGroup parent;
    private final View view;
    private final int duration;
    private final boolean top;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean shown;

    private EasySnackBar(ViewGroup parent, View view, int duration, boolean top) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
        this.top = top;
    }

    /**
     * 用页面的内容层作父布局加载 layoutId
     */
    public static View inflate(View anchor, int layoutId) {
        return LayoutInflater.from(anchor.getContext()).inflate(layoutId, findParent(anchor), false);
    }

    public static View createView(View anchor, int layoutId) {
        return inflate(anchor, layoutId);
    }

    /**
     * top 为 true 时显示在顶部，否则在底部
     */
    public static EasySnackBar make(View anchor, View content, int duration, boolean top) {
        return new EasySnackBar(findParent(anchor), content, duration, top);
    }

    private static ViewGroup findParent(View anchor) {
        View root = anchor.getRootView().findViewById(android.R.id.content);
        if (root instanceof ViewGroup) return (ViewGroup) root;
        return anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) anchor.getParent();
    }

    public View getView() {
        return view;
    }

    public EasySnackBar setCallback(Callback callback) {
        callbacks.clear();
        return addCallback(callback);
    }

    public EasySnackBar addCallback(Callback callback) {
        if (callback != null) callbacks.add(callback);
        return this;
    }

    public void show() {
        if (shown) return;
        shown = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, params);
        for (Callback callback : new ArrayList<>(callbacks)) callback.onShown(this);
        if (duration > 0) handler.postDelayed(() -> dismiss(DISMISS_EVENT_TIMEOUT), duration);
    }

    public void dismiss() {
        dismiss(DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        if (!shown) return;
        shown = false;
        handler.removeCallbacksAndMessages(null);
        parent.removeView(view);
        for (Callback callback : new ArrayList<>(callbacks)) callback.onDismissed(this, event);
    }
}
