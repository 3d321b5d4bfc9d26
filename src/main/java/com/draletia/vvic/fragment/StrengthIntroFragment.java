/*
 * Shows an introduction web page in a WebView, with a bottom bar beneath it whose state comes from
 * a separate StrengthBtnPresenter request. initData builds the page URL, adding a city parameter
 * from the market code when one is set. It then syncs cookies, configures the WebView with a
 * JavaScript bridge, installs progress and timeout clients, loads the page and requests the
 * bottom-bar status. That status sets the bar's label, and onClick reads the label back to choose
 * between a renew chat and a signup page. Links inside the page stay in the WebView only when they
 * use https on the page's own host; all others go to the system.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.StrengthBtnEntity;
import com.draletia.vvic.mvp.presenter.StrengthBtnPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.utils.ShopVipPrefs;
import com.draletia.vvic.webview.WebViewBridge;

import app.analytics.AnalyticsTracker;
import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;

@BiPage(biPageName = "introduction")
public class StrengthIntroFragment extends BaseFragment implements View.OnClickListener {

    private WebView webView;

    /**
     * Kept so onDestroyView can cancel the pending load timeout.
     */
    private TimeoutWebViewClient timeoutClient;
    private ProgressBar progressBar;

    private LinearLayout bottomLayout;
    private LinearLayout accountLayout;
    private TextView accountText;
    private TextView recordText;

    /**
     * Both constants equal 1: loadShopStatus compares LOAD_FLAG with hasOrder and SHOW_FLAG with
     * userShop.
     */
    private static final int LOAD_FLAG = 1;
    private static final int SHOW_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strength_quality_introduce;
    }

    @Override
    public void initView() {

        webView = rootView.findViewById(R.id.wv_introduce);
        progressBar = rootView.findViewById(R.id.pb_wv);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        accountLayout = rootView.findViewById(R.id.ll_account);
        accountText = rootView.findViewById(R.id.tv_account);
        recordText = rootView.findViewById(R.id.tv_record);

        accountLayout.setOnClickListener(this);
        recordText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String city = MarketSettings.getMarketCode();
        // The city parameter is appended only when the market code is non-empty; otherwise the
        // bare URL is loaded.
        String url = "https://h5.market.example/slzz/intro" + (TextUtils.isEmpty(city) ? "" : ("?city=" + city));

        // Cookie sync and the JavaScript interface are set up before loadUrl, because an interface
        // added with addJavascriptInterface is seen only by pages loaded after it is added.
        syncCookie(url);
        setupWebView();

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(timeoutClient = new TimeoutWebViewClient());

        // Any exception from either load call is caught and shown as the load-failure toast.
        try {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.common_webview_load_failure));
        }

        // 获取底部按钮状态
        loadShopStatus();
    }

    @Override
    protected void onShown() {
        resumeTracking();
    }

    /**
     * 获取底部按钮状态
     */
    private void loadShopStatus() {
        // No loading listener is passed and errors are ignored, so on failure the bottom bar keeps
        // the visibility its layout gives it.
        new StrengthBtnPresenter((BaseActivity) context, new ResultCallback<StrengthBtnEntity>() {
            @Override
            public void onSuccess(StrengthBtnEntity entity) {
                if (entity != null) {
                    // Nothing changes without a token or when userShop differs from SHOW_FLAG.
                    // Once shown, hasOrder equal to LOAD_FLAG selects the renew label and shows
                    // the record link; any other value selects the enter label and hides the link.
                    if (AccountManager.getInstance().hasToken()) {
                        // 档口并已授权
                        if (entity.userShop != SHOW_FLAG) return;
                        bottomLayout.setVisibility(View.VISIBLE);
                        accountText.setText(entity.hasOrder == LOAD_FLAG? getString(R.string.stall_strength_renew): getString(R.string.stall_strength_enter));
                        recordText.setVisibility(entity.hasOrder == LOAD_FLAG? View.VISIBLE: View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, null).requestStrengthBtn();
    }

    /**
     * Sends a one-key event whose eventName is the given name.
     */
    private void trackEvent(String pageName) {
        JSONObject properties = new JSONObject();
        properties.put("eventName", pageName);
        AnalyticsTracker.trackEvent(properties);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account:
            {
                // The branch follows whatever label loadShopStatus last wrote. If the status never
                // arrived, the label holds its layout text, and the signup branch runs unless that
                // text equals the renew string.
                if (accountText.getText().equals(getString(R.string.stall_strength_renew))) {
                    trackEvent("renewslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_renew", null, null,
                            MinerixSegments.create("tab=介绍"));

                    UdeskChatHelper.openChat(context, "143831");
                } else {
                    trackEvent("joinslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(context, "slzz", "c_slzz_signup", null, null,
                            "tab=介绍");

                    // Opens the signup page in the shared web view activity, with sharing enabled.
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://h5.market.example/slzz/slzzbm")
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
            }
            break;

            case R.id.tv_record:
            {
                trackEvent("slzz_order_click");
                // Opens the record screen for the shop id held in ShopVipPrefs.
                ARouter.getInstance()
                        .build("/app/StrengthRecordActivity")
                        .withString("shopId", ShopVipPrefs.getShopId())
                        .navigation();
            }
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebViewUtils.configureWebView(webView, -1);
        // Exposed to page scripts under the name android, so the page can call into WebViewBridge.
        webView.addJavascriptInterface(new WebViewBridge(context, webView), "android");
        webView.requestFocus();
    }

    private void syncCookie(String url) {
        LogUtils.log("设置 cookie 结果： " + CookieUtils.syncCookies(context, url));
    }

    @Override
    public void onDestroyView() {

        WebViewUtils.clearCookiesIfNeeded(context);
        WebViewUtils.clearWebViewCache(context);

        // Cancelling the timeout before the WebView is destroyed keeps onLoadTimeout from firing
        // against a dead view. webView is nulled in finally even if destroy throws, which makes
        // any later onLoadTimeout return early.
        if (timeoutClient != null) timeoutClient.cancelTimeout();

        if (webView != null) {
            try {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            } finally {
                webView = null;
            }
        }

        super.onDestroyView();
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) return;
            progressBar.setProgress(newProgress);
            // The bar is shown while progress is below 100 and hidden at 100 or more.
            if (newProgress >= 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    private class TimeoutWebViewClient extends PageLoadTimeoutClient {
        public TimeoutWebViewClient() {
            super(context);
        }

        @Override
        protected void onLoadTimeout() {
            // Returns early once onDestroyView has nulled webView.
            if (webView == null) return;

            progressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
            ToastUtils.showToast(getString(R.string.common_wv_time_out));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL returns false, leaving the WebView's default handling.
            if (url == null) return false;
            try {
                // This scheme goes to an external activity. If none can handle it, the exception
                // is swallowed, and returning true still stops the WebView from loading it.
                if (url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }

            Uri target = Uri.parse(url);
            // Anything other than https on that host, such as an http link to the same host or a
            // tel: link, opens through an ACTION_VIEW intent and never loads here; a failed launch
            // is only logged.
            if (!"https".equalsIgnoreCase(target.getScheme())
                    || !"h5.market.example".equalsIgnoreCase(target.getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (Exception e) {
                    LogUtils.log(e.toString());
                }
                return true;
            }

            // Allowed URLs are loaded explicitly and true is returned, so in-page navigation
            // always passes through JSHookAop.loadUrl and loadUrl rather than the WebView's
            // default path.
            JSHookAop.loadUrl(view, url);
            view.loadUrl(url);
            return true;
        }
    }
}
