/*
 * WebView that reports size changes to one listener, passing itself and the currently loaded URL.
 * The listener set by setOnDrawListener replaces any earlier one, and null turns the reports off.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 监听页面渲染的结束
 */
public class MonitorDrawWebView extends WebView {
    private OnDrawListener listener;

    public MonitorDrawWebView(Context context) {
        super(context);
    }

    public MonitorDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorDrawWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        // Fires on every size change, including the first layout; getUrl may still be null if
        // nothing has been loaded yet.
        if (listener != null)
            listener.onPageDrawn(this, getUrl());
    }

    public void setOnDrawListener(OnDrawListener listener) {
        this.listener = listener;
    }

    public interface OnDrawListener {
        void onPageDrawn(MonitorDrawWebView view, String url);
    }
}
