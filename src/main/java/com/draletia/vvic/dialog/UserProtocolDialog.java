/*
 * Builds one shared agreement dialog whose body is a WebView loaded with the given URL, and runs a
 * callback when the agree button is tapped. showUserProtocol creates the dialog through
 * ScreenWidthDialog when none is showing, swaps in a fresh WebView, and shows a white loading
 * state until the page reports progress. Tapping agree goes through releaseWebView to
 * destroyWebView, which tears the WebView down, dismisses the dialog and clears the static
 * reference before the listener is called.
 */
package com.draletia.vvic.dialog;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class UserProtocolDialog {

    /**
     * Shared by every call; destroyWebView sets it to null after dismissal, so the next call
     * creates a new dialog.
     */
    private static Dialog protocolDialog;

    /**
     * 销毁webview
     *
     * @param mWebView 要销毁的WebView
     */
    static void releaseWebView(WebView mWebView, FrameLayout fl_service) {
        destroyWebView(mWebView, fl_service);
    }

    /**
     * 销毁webView，并关闭弹窗
     *
     * @param wb 要销毁的WebView
     */
    private static void destroyWebView(WebView wb, FrameLayout fl_service) {
        // A null WebView skips everything, including the dismissal, because the finally block sits
        // inside this check.
        if (wb != null) {
            try {
                fl_service.removeAllViews();
                wb.setVisibility(View.GONE);
                wb.stopLoading();
                wb.removeAllViews();
                wb.destroy();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            } finally {
                // Runs even when teardown throws, so the dialog still closes; a dialog that is not
                // showing keeps its static reference.
                if (protocolDialog != null && protocolDialog.isShowing()) {
                    protocolDialog.dismiss();
                    protocolDialog = null;
                }
            }
        }
    }

    /**
     * @param context
     * @param title     服务协议标题
     * @param url       服务协议地址
     * @param listener  点击同意回调
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void showUserProtocol(Context context, String title, String url, OnAgreeListener listener) {
        //弹窗未显示时才重新创建
        if (protocolDialog == null || !protocolDialog.isShowing()) {
            // A dialog that is still showing is reused, and every call replaces any earlier
            // WebView in fl_service with a new one.
            protocolDialog = new ScreenWidthDialog().createDialog(context, R.style.m_base_confirm_dialog_white, R.layout.m_physical_stall_user_protocol_dialog, false, false);
        }
        FrameLayout fl_service = protocolDialog.findViewById(R.id.fl_service_agreement);
        VVICStateView stateView = protocolDialog.findViewById(R.id.vvic_state_view);
        TextView tv_title = protocolDialog.findViewById(R.id.tv_title);
        Button btn_agreement = protocolDialog.findViewById(R.id.btn_agreement);
        tv_title.setText(title);

        WebView webView = new WebView(context);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Walks from the last child to the first, so removing one does not shift the indices still
        // to visit. Only WebView children are removed and destroyed, and the new view is added
        // afterwards.
        for (int i = fl_service.getChildCount() - 1; i >= 0; i--) {
            View child = fl_service.getChildAt(i);
            if (child instanceof WebView) {
                fl_service.removeViewAt(i);
                ((WebView) child).stopLoading();
                ((WebView) child).destroy();
            }
        }
        fl_service.addView(webView);

        WebViewUtils.configureWebView(webView, 2);
        webView.requestFocus();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the loading state on the first progress callback, whatever its percentage.
                stateView.hideLoading();
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the default WebViewClient behaviour, so the WebView opens links
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        stateView.showLoadingWithColor(Color.WHITE);

        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        btn_agreement.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                //释放WebView
                releaseWebView(webView, fl_service);
                // A null listener means the tap only tears down and closes.
                if (listener != null) {
                    listener.onAgree();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Called once for each agree tap, after the WebView is destroyed.
     */
    public interface OnAgreeListener {
        void onAgree();
    }
}
