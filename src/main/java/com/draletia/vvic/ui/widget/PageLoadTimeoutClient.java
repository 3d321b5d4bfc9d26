/*
 * Base WebViewClient that calls onLoadTimeout on the UI thread when a page does not finish loading
 * within timeoutMillis. onPageStarted calls startTimeout, which cancels any earlier timer and
 * schedules a one-shot TimeoutTask on a fresh Timer; onPageFinished cancels it. When the task runs
 * it posts the callback through the Activity the client was built with, then cancels its own Timer
 * thread.
 */
package com.draletia.vvic.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 提供超时机制的{@link WebViewClient}，继承此类作为WebView的client。<br/>子类的使用与{@link WebViewClient}完全一致。
 * 在{@link #onLoadTimeout()}里做超时处理，调用{@link #cancelTimeout()}可取消超时监听。<br/>
 * <p>
 * 实现方法：基于{@link WebViewClient}，复写了{@link WebViewClient#onPageStarted(WebView, String, Bitmap)}
 * 和{@link WebViewClient#onPageFinished(WebView, String)}方法，添加倒计时处理。
 */

public abstract class PageLoadTimeoutClient extends WebViewClient {
    /**
     * Static and holding its owner weakly, so a pending timer does not keep the client alive; if
     * the client is collected the callback is skipped.
     */
    private static class TimeoutTask extends TimerTask {
        private WeakReference<PageLoadTimeoutClient> owner;
        /**
         * Set by startTimeout after construction; lets the task end its Timer's background thread
         * after its single run.
         */
        private Timer ownTimer;

        public TimeoutTask(PageLoadTimeoutClient owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            PageLoadTimeoutClient timerOwner = owner.get();
            if (timerOwner != null) {
                timerOwner.postTimeoutToUi();
            }
            if (ownTimer != null) {
                ownTimer.cancel();
            }
        }
    }

    /**
     * 80 * 1000 ms is 80 seconds.
     */
    private long timeoutMillis = 80 * 1000;
    private Timer timer;
    private Context context;

    /**
     * The context must be an Activity, because postTimeoutToUi casts it when the timeout fires.
     */
    public PageLoadTimeoutClient(Context context) {
        this.context = context;
    }

    /**
     * 简短描述页面加载超时的时候的UI动作。
     */
    protected abstract void onLoadTimeout();

    /**
     * Post timeout callback to UI thread.
     */
    private void postTimeoutToUi() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onLoadTimeout();
            }
        });
    }

    /**
     * Start timeout.
     */
    private void startTimeout() {
        // Cancelling first means a new page start replaces the pending timeout instead of adding a
        // second one.
        cancelTimeout();

        timer = new Timer();
        TimeoutTask task = new TimeoutTask(this);
        task.ownTimer = timer;
        timer.schedule(task, timeoutMillis);
    }

    /**
     * 取消超时
     */
    public void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // Clearing the field makes repeated calls do nothing.
            timer = null;
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        cancelTimeout();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        startTimeout();
    }
}
