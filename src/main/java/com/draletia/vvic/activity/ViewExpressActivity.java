/*
 * Shows a shipment-tracking web page in a WebView, with an optional bar that shows the express
 * number and copies it. start() stores url, title, number and carrier name in static fields, and
 * initData later reads them. initData builds the WebView in code inside the container, attaches a
 * progress client and a timeout client, then loads the page. Both the back key and the title-bar
 * back step through web history before closing. onDestroy cancels the timeout and tears the
 * WebView down.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;

import toast.ToastUtils;

public class ViewExpressActivity extends AppModuleActivity {
    /**
     * Static and shared by every instance: start() writes them, and initData reads whatever the
     * latest start() call left. After the process is recreated they are null, and initData then
     * closes the screen.
     */
    private static String url;
    private static String title;
    private static String expressNo;
    private static String carrierName;
    /**
     * Kept so onDestroy can cancel the pending load timeout.
     */
    private ExpressWebClient webClient;
    private ClipboardManager clipboardManager;

    @Bind(R.id.tv_center)
    TextView mTitleBarTv;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    /**
     * Not bound by the view binder. It is created in initData and nulled in onDestroy, which is
     * why back handling and the timeout check it for null.
     */
    private WebView webView;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;
    @Bind(R.id.tv_express_no)
    TextView mExpressNoTv;
    @Bind(R.id.rl_express_no)
    RelativeLayout mExpressNoLayout;

    /**
     * The intent carries no extras; all four values travel only through the static fields above.
     */
    public static void start(Context mContext, String url1, String title1, String expressNo1, String carrierName) {
        url = url1;
        title = title1;
        expressNo = expressNo1;
        ViewExpressActivity.carrierName = carrierName;
        Intent intent = new Intent(mContext, ViewExpressActivity.class);
        mContext.startActivity(intent);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebViewUtils.configureWebView(webView, -1);
        webView.requestFocus();
    }

    @Override
    protected void initData() {
        // A null or empty url closes the screen before any view setup, so the views created later
        // in this method never exist.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        if (!TextUtils.isEmpty(title)) {
            mTitleBarTv.setText(title);
        }
        if (!TextUtils.isEmpty(expressNo)) {
            mExpressNoLayout.setVisibility(View.VISIBLE);
            // With carrier "SF" and number "123", the bar reads "SF: 123". When no carrier is
            // given, a fixed default label replaces it.
            mExpressNoTv.setText((TextUtils.isEmpty(carrierName) ? "快递单号" : carrierName) + ": " + expressNo);
        } else {
            mExpressNoLayout.setVisibility(View.GONE);
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        // -1 for both sizes is MATCH_PARENT, so the page fills the container.
        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        mContainerLayout.addView(webView);
        initWebView();
        webClient = new ExpressWebClient();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new ProgressChromeClient());
        //拦截返回键，网页可后退时返回上一页
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();// 返回前一个页面
                        return true;
                    }
                }
                return false;
            }
        });
        // Any exception from either load call shows a load-failure toast and closes the screen.
        try {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @OnClick(R.id.iv_left)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_copy)
    public void copy() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("expressNo", expressNo));
        ToastUtils.show("复制成功");
    }

    @Override
    protected void initView() {
        // initData dereferences the bound view fields, so binding has to be done before it runs.
        setContentView(R.layout.activity_view_express);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while web history exists. Only at the first page does back leave the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        if (webClient != null) {
            webClient.cancelTimeout();
        }
        // The WebView is detached from its container before it is stopped and destroyed. The
        // finally block nulls both fields even if teardown throws, so later callbacks see null.
        if (webView != null) {
            try {
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {

            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        super.onDestroy();
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar tracks the reported percentage. At 45 it shows 45. At 100 or more it is
            // hidden until the next load reports less.
            if (view == null) return;
            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class ExpressWebClient extends PageLoadTimeoutClient {
        public ExpressWebClient() {
            super(ViewExpressActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // After onDestroy, webView is null, so a timeout that still fires does nothing.
            if (webView == null) return;
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {

            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }
    }
}
