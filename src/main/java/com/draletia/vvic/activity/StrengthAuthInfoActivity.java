package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;
import logging.LogUtils;
import toast.ToastUtils;

import java.util.Arrays;
import java.util.List;

@Route(path = "/app/StrengthAuthInfoActivity")
public class StrengthAuthInfoActivity extends AppModuleActivity {

    @Bind(R.id.tv_center)           TextView mTitleBarTv;
    @Bind(R.id.pb_common_wv)        ProgressBar mProgressBar;
    @Bind(R.id.fl_container)        FrameLayout mContainerLayout;

    @Autowired                      String mLinkUrl;

    /**
     * Hosts are matched exactly, so a subdomain such as one in front of "app-h5.example" is not
     * accepted.
     */
    private static final List<String> OWN_HOSTS = Arrays.asList("app-h5.example", "app-h5.market.example",
            "app-h5.mall.example", "app-h5.stall.example");

    private WebView webView;
    private TimeoutWebViewClient webViewClient;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_strength_auth_info);
        ButterKnife.bind(this);
        // Injection fills mLinkUrl here, before initData reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        //链接检测
        if (TextUtils.isEmpty(mLinkUrl)) {
            finish();
            return;
        }
        if (!mLinkUrl.startsWith("http")) {
            mLinkUrl = "http://" + mLinkUrl;
        }
        // The page gets the app's bridge, so only the hosts of the app's own strength pages load.
        if (!OWN_HOSTS.contains(Uri.parse(mLinkUrl).getHost())) {
            finish();
            return;
        }

        // Cookies are synced before loadUrl so the first request carries them.
        logCookieResult(mLinkUrl);

        //WebView创建
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutparams);
        mContainerLayout.addView(webView);
        setupWebView();
        webViewClient = new TimeoutWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ProgressWebChromeClient());
        //加载链接
        try {
            webView.loadUrl(mLinkUrl);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }
    }
    
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebViewUtils.configureWebView(webView, -1);
        // The bridge is added before loadUrl, so the page can reach it from the start.
        webView.addJavascriptInterface(new WebViewBridge(this, webView), "android");
        webView.requestFocus();
        // This static setting applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    private void logCookieResult(final String url) {
        LogUtils.debug("设置 cookie 结果： " + CookieUtils.syncCookies(this, url));
    }

    @Override
    protected int initTitleBar() {
        mTitleBarTv.setText("认证信息");
        return 1;
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // The pending timeout is cancelled before the WebView is destroyed.
        if (webViewClient != null) {
            webViewClient.cancelTimeout();
        }
        if (webView != null) {
            try {
                // The WebView is detached from the layout before stopLoading and destroy. Any
                // exception there is ignored, and the fields are nulled either way.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                // 退出时停止加载
                webView.stopLoading();
                webView.removeAllViews();
                // 销毁
                webView.destroy();
            } catch (Exception ignored) {

            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        super.onDestroy();
    }

    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            if (view == null) return;
            mProgressBar.setProgress(newProgress);
            // The bar hides once progress reaches 100 and shows again if a new load starts below
            // that.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class TimeoutWebViewClient extends PageLoadTimeoutClient {

        public TimeoutWebViewClient() {
            super(StrengthAuthInfoActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // After onDestroy has nulled webView, a late timeout does nothing.
            if (webView == null) return;
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception ignored) {

            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }
    }
}
