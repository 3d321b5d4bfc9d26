/*
 * Shows a guide page in a WebView and, for a logged-in shop user, a bottom bar for signing up or
 * renewing. initView inflates the layout and binds the views. initData then syncs cookies,
 * configures the WebView with a progress client and a timeout client, loads the guide URL and asks
 * StrengthBtnPresenter which buttons to show. A link tapped inside the page stays in the WebView
 * only when it goes to the guide's https host; other links are handed to outside apps. onDestroy
 * cancels the timeout and tears the WebView down before the base class runs.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.StrengthBtnEntity;
import com.draletia.vvic.mvp.presenter.StrengthBtnPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.utils.ShopVipPrefs;
import com.draletia.vvic.webview.WebViewBridge;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import logging.LogUtils;
import toast.ToastUtils;

@Route(path = "/app/StrengthIntroduceActivity")
@BiPage(biPageName = "slzz_guide")
public class StrengthIntroduceActivity extends AppModuleActivity {

    /**
     * These fields are filled by the generated view binder during ButterKnife.bind in initView and
     * set back to null by its unbind, so they are null before binding.
     */
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.wv_introduce)
    WebView mWebView;
    @Bind(R.id.pb_wv)
    ProgressBar mProgressBar;

    @Bind(R.id.ll_bottom)
    LinearLayout mBtnBottomLayout;
    @Bind(R.id.ll_account)
    LinearLayout mAccountLayout;
    @Bind(R.id.tv_account)
    TextView mAccountTv;
    @Bind(R.id.tv_record)
    TextView mRecordTv;

    private final int primaryMode = 1;
    private final int secondaryMode = 1;

    /**
     * Kept so that onDestroy can cancel its pending timeout; it stays null until initData runs.
     */
    private TimeoutWebViewClient timeoutWebViewClient;

    /**
     * One handler serves the back icon, the account row and the record text, and the branch is
     * picked by the clicked view's id.
     */
    @OnClick({R.id.iv_left, R.id.ll_account, R.id.tv_record})
    void backClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_record:
                recordEvent("slzz_order_click");
                ARouter.getInstance().build("/app/StrengthRecordActivity")
                        .withString("shopId", ShopVipPrefs.getShopId()).navigation();
                break;
            case R.id.ll_account:
                // The account text also acts as state: loadStrengthButtons sets it to the renew
                // string when the shop has an order, so comparing against that string chooses
                // between renewing and signing up.
                if (mAccountTv.getText().equals(getString(R.string.stall_strength_renew))) {
                    //续费
                    recordEvent("renewslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(this, "slzz", "c_slzz_renew",
                            null, null, MinerixSegments.format("tab=介绍"));
                    // Opens a customer chat using the fixed id shown here.
                    UdeskChatHelper.openChat(StrengthIntroduceActivity.this, "143831");
                } else {
                    //入驻
                    recordEvent("joinslzz_click");
                    MinerixTracking.trackClickWithIndexAndSegment(this, "slzz", "c_slzz_signup",
                            null, null, "tab=介绍");
                    // Sign-up happens in a separate web page activity that is opened with sharing
                    // allowed.
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://app-h5.market.example/slzz/slzzbm")
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
                break;
        }
    }

    @Override
    protected int initTitleBar() {
        // The cast requires the title bar's parent to be a LinearLayout, and mTitleBarLayout must
        // already be bound. A top margin equal to the status bar height keeps the bar below the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        return 3;
    }

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, because the binder looks the views up
        // in it.
        setContentView(R.layout.activity_strength_introduce);
        ARouter.getInstance().inject(StrengthIntroduceActivity.this);
        ButterKnife.bind(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebViewUtils.configureWebView(mWebView, -1);
        // Page scripts reach the WebViewBridge object under the name "android".
        mWebView.addJavascriptInterface(new WebViewBridge(StrengthIntroduceActivity.this, mWebView), "android");
        mWebView.requestFocus();
    }

    private void syncCookie(String cookieUrl) {
        // The result of the cookie sync is only logged and not checked, so the page still loads if
        // the sync failed.
        String result = CookieUtils.syncCookies(this, cookieUrl);
        LogUtils.log("设置 cookie 结果： " + result);
    }

    private void loadStrengthButtons() {
        new StrengthBtnPresenter(this, new ResultCallback<StrengthBtnEntity>() {
            @Override
            public void onSuccess(StrengthBtnEntity data) {
                // The bar is changed only when data arrived, the user holds a token and userShop
                // is 1. For example, userShop 0 returns early and leaves mBtnBottomLayout with the
                // visibility the layout gave it.
                if (data != null && AccountManager.getInstance().hasToken()) {
                    if (data.userShop != 1) {
                        return;
                    }
                    mBtnBottomLayout.setVisibility(View.VISIBLE);
                    // A hasOrder of 1 shows the renew text together with the record link. Any
                    // other value shows the enter text and hides the record link.
                    mAccountTv.setText(data.hasOrder == 1 ? getString(R.string.stall_strength_renew) : getString(R.string.stall_strength_enter));
                    mRecordTv.setVisibility(data.hasOrder == 1 ? View.VISIBLE : View.GONE);
                }
            }

            // On error the bottom bar is left as it is.
            @Override
            public void onError(ApiError2 error) {

            }
        }, null).requestStrengthBtn();
    }

    @Override
    protected void initData() {
        // Cookies are synced before the first load so that the first request carries them.
        syncCookie("https://app-h5.market.example/slzz/guide");
        setupWebView();
        // Both clients are set before loading starts, so progress and the timeout follow the first
        // page.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        timeoutWebViewClient = new TimeoutWebViewClient();
        mWebView.setWebViewClient(timeoutWebViewClient);
        // If loading fails to start, a toast is shown instead of a crash, and the button request
        // below still runs.
        try {
            WebView webView = mWebView;
            String guideUrl = "https://app-h5.market.example/slzz/guide";
            JSHookAop.loadUrl(webView, guideUrl);
            webView.loadUrl(guideUrl);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
        }
        loadStrengthButtons();
    }

    /**
     * Sends an analytics event whose JSON body holds only the eventName key.
     */
    private void recordEvent(String eventName) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        AnalyticsTracker.trackEvent(jsonObject);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) {
                return;
            }
            // Progress of 100 hides the bar, and any lower value shows it again, so a later page
            // load makes it reappear.
            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Subclasses PageLoadTimeoutClient and overrides its onLoadTimeout hook. onDestroy cancels the
     * timeout so that it cannot act on a destroyed activity.
     */
    private class TimeoutWebViewClient extends PageLoadTimeoutClient {
        TimeoutWebViewClient() {
            super(StrengthIntroduceActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // This check covers a timeout that arrives after onDestroy has set mWebView to null.
            if (mWebView == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            // stopLoading is wrapped in a try so an exception is only logged and the timeout toast
            // is still shown.
            try {
                mWebView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL returns false, which leaves the WebView to handle it its own way.
            if (url == null) {
                return false;
            }
            try {
                // QQ chat links are handed to an external app
                if (url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // pages outside the guide site are handed to an external browser
                if (!isGuideSiteUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Guide-site URLs are loaded in this same WebView, and returning true tells it the
            // load was handled here.
            JSHookAop.loadUrl(view, url);
            view.loadUrl(url);
            return true;
        }

        private boolean isGuideSiteUrl(String url) {
            // Only https on exactly the guide URL's host counts, compared without regard to case.
            // For example, http on that host or any subdomain is treated as outside and opened
            // externally.
            Uri uri = Uri.parse(url);
            String guideHost = Uri.parse("https://app-h5.market.example/slzz/guide").getHost();
            return "https".equalsIgnoreCase(uri.getScheme())
                    && guideHost != null
                    && guideHost.equalsIgnoreCase(uri.getHost());
        }
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        String url = "https://app-h5.market.example/slzz/guide";
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map<String, String> query = new HashMap<>();
        query.put("id", url);
        return query;
    }

    @Override
    protected void onDestroy() {
        // Cookies and cache are cleared first. Then the timeout is cancelled so it cannot fire
        // against the WebView being destroyed below.
        WebViewUtils.clearCookiesIfNeeded(StrengthIntroduceActivity.this);
        WebViewUtils.clearWebViewCache(StrengthIntroduceActivity.this);
        if (timeoutWebViewClient != null){
            timeoutWebViewClient.cancelTimeout();
        }
        if (mWebView != null) {
            // The WebView is hidden, stopped, emptied of child views and then destroyed. The
            // finally block sets the field to null even if a step throws, and the null checks in
            // the clients rely on that.
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            } finally {
                mWebView = null;
            }
        }
        super.onDestroy();
    }
}
