/*
 * Shows a protocol page in a static dialog. Each call builds a new WebView inside the dialog's
 * frame, shows a loading state until the first progress callback, and loads the given url. The
 * agree and cancel buttons both tear down that WebView and dismiss the dialog through
 * releaseWebView, and agree then runs the caller's callback. A dialog that is still showing is
 * reused rather than recreated.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import logging.LogUtils;

/**
 * 实物换货资源说明
 */
public class ProtocolDialogHelper {
    /**
     * Shared across calls. showProtocolDialog reuses it while it is showing, and releaseWebView
     * nulls it after dismissing.
     */
    private static Dialog protocolDialog;


    /**
     * 释放WebView并关闭弹窗
     */
    private static void releaseWebView(WebView mWebView, FrameLayout mFrameLayout) {
        // With a null WebView nothing happens, not even the dismissal, because the finally block
        // sits inside this check.
        if (mWebView != null) {
            try {
                // The frame is emptied first, so the WebView is detached before stopLoading and
                // destroy run.
                mFrameLayout.removeAllViews();
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();

                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            } finally {
                // Dismissal runs in finally, so the dialog closes even if a teardown step throws.
                if (protocolDialog != null && protocolDialog.isShowing()) {
                    protocolDialog.dismiss();
                    protocolDialog = null;
                }
            }
        }
    }

    /**
     * 显示协议dialog
     * @param mContext 上下文
     * @param url      loadUrl
     * @param callback 同意后回调
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public static void showProtocolDialog(Context mContext, String url, AgreeCallback callback) {
        // When a showing dialog is reused, its frame receives another WebView next to any it
        // already holds.
        if (protocolDialog == null || !protocolDialog.isShowing()) {
            protocolDialog = new ScreenWidthDialog().createDialog(mContext, R.style.lib_ui_confirm_white_dialog, R.layout.m_physical_change_goods_protocol, false, false);
        }
        FrameLayout mFrameLayout = protocolDialog.findViewById(R.id.fl_service_agreement);
        VVICStateView mStateLayout = protocolDialog.findViewById(R.id.vvic_state_view);
        Button mAgreeButton = protocolDialog.findViewById(R.id.btn_agree);
        TextView mTvCancel = protocolDialog.findViewById(R.id.tv_cancel);

        WebView mWebView = new WebView(mContext);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalFadingEdgeEnabled(false);
        // Fills the frame so the page uses the whole content area of the dialog.
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFrameLayout.addView(mWebView);

        WebViewUtils.configureWebView(mWebView, 2);

        // 让WebView获取焦点
        mWebView.requestFocus();

        // 加载进度变化时隐藏加载状态
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // hideLoading runs on every progress update, so the loading state disappears at
                // the first callback rather than when loading completes.
                mStateLayout.hideLoading();
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the base WebViewClient, so link navigation follows its default
                // handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mStateLayout.showLoadingWithColor(-1);
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
        mAgreeButton.setOnClickListener(v -> {
            // The WebView is released before the callback runs, so the callback runs after the
            // dialog has been dismissed.
            releaseWebView(mWebView, mFrameLayout);
            if (callback != null) callback.onAgree();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvCancel.setOnClickListener(v -> {
            releaseWebView(mWebView, mFrameLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 接口同意回调
     */
    public interface AgreeCallback {
        void onAgree();
    }
}
