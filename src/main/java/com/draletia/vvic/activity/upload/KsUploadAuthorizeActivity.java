/*
 * Runs Kuaishou OAuth in an in-app WebView and routes the user onward with the result. initData
 * builds the authorize URL, adds a code-created WebView to the container and loads it. When the
 * callback page finishes, AuthWebViewClient has its script pass the JSON in the first pre element
 * to AuthJsBridge.getSource. That parses out the code, and submitAuthCode exchanges the code for a
 * user, caches it and opens the tips or edit screen with productDetailEntityJson before closing.
 * onDestroy cancels the load timeout and tears the WebView down.
 */
package com.draletia.vvic.activity.upload;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.upload.entity.KSUserEntity;
import com.lorlavik.module.upload.entity.KsAuthorizeEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.KSUserPresenter3;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.utils.KuaishouUserCache;

import logging.LogUtils;
import toast.ToastUtils;

/**
 * description: 快手授权页面
 **/
@Route(path = "/app/KsUploadAuthorizeActivity")
public class KsUploadAuthorizeActivity extends AppModuleActivity {
    /**
     * Created in initData and set to null in onDestroy; the timeout handler checks it for null
     * before use.
     */
    private WebView webView;

    private AuthWebViewClient webViewClient;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_center)
    TextView mTitleTv;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;

    /**
     * This page never reads the value itself; it only forwards it to whichever screen
     * submitAuthCode opens.
     */
    @Autowired
    String productDetailEntityJson;


    /**
     * Bound to the left icon by the view binder; finishing leads to onDestroy, which destroys the
     * WebView.
     */
    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        mTitleTv.setText("快手授权页");
        String ACCESS_CODE_URL_BASE = "https://open.kwaixiaodian.com/oauth/authorize?";
        String AK = "YOUR_KS_APP_ID";
        String redirectUri = "https://ks.app.example/web/ks/auth";
        // state 参数传授权码回调页地址
        String uuid = "https://ks.app.example/web/ks/authCode";
        // state carries the callback-page address. onPageFinished later matches loaded URLs
        // against that address, in plain and percent-encoded forms, to find the callback page.
        String url = ACCESS_CODE_URL_BASE + "app_id=" + AK
                + "&response_type=code&scope=user_info,merchant_item,merchant_user&redirect_uri=" + redirectUri
                + "&state=" + uuid;
        // The WebView is built on the application context and placed in mContainerLayout, which
        // onDestroy empties before destroying it.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        mContainerLayout.addView(webView);
        initWebSettings();
        webViewClient = new AuthWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (view == null) {
                    return;
                }
                // 更新进度条
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // JSHookAop.loadUrl gets the WebView and URL before the real load. If either call throws,
        // a failure toast is shown and the screen closes.
        try {
            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.showRes(R.string.common_webview_load_failure);
            finish();
        }
    }


    @Override
    protected int initTitleBar() {
        return 1;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Session and persistent cookies are removed before loading, so no earlier login cookie
        // reaches the authorize page.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        // JavaScript must be enabled so the callback page can call window.java_obj.getSource; the
        // next line registers the bridge under that name.
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AuthJsBridge(), "java_obj");
        webView.requestFocus();
    }

    @Override
    protected void initView() {
        // The layout must contain every id the view binder requires, including the frame that
        // hosts the WebView.
        setContentView(R.layout.activity_taobao_authorize);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        // The pending load timeout is cancelled before teardown, so onLoadTimeout is not left
        // waiting on a WebView that is about to be destroyed.
        if (webViewClient != null) {
            webViewClient.cancelTimeout();
        }
        if (webView != null) {
            try {
                // The WebView is detached from its parent before destroy. Failures are only
                // logged, and the finally block drops both references either way.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        super.onDestroy();
    }

    /**
     * js和java交互调用对象
     */
    public class AuthJsBridge {
        @JavascriptInterface
        public void getSource(String source) {
            KsAuthorizeEntity entity = JsonUtils.parseJson(source, KsAuthorizeEntity.class);
            if (entity != null && entity.data != null) {
                KsUploadAuthorizeActivity.this.submitAuthCode(entity.data.code);
            }
        }
    }

    /**
     * Exchanges the authorization code for the user through KSUserPresenter3.loadKSUser. A result
     * without userInfo or an openId leaves this screen open. Otherwise the user is cached, one
     * screen is opened with productDetailEntityJson, and this screen finishes.
     */
    private void submitAuthCode(String authCode) {
        new KSUserPresenter3(this, new ResultCallback<KSUserEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(KSUserEntity result) {
                if (result == null || result.userInfo == null || TextUtils.isEmpty(result.userInfo.openId)) {
                    return;
                }
                KuaishouUserCache.saveUser(result.userInfo);
                // The branches are checked in order, so when both flags are set, ksBindOther wins
                // and the tips screen gets TYPE_KS_BOUND. Only when neither is set does the edit
                // screen receive the result as JSON.
                if (result.userInfo.ksBindOther) {
                    ARouter.getInstance().build("/app/KsUploadAuthTipsActivity")
                            .withInt("mType", KsUploadAuthTipsActivity.TYPE_KS_BOUND)
                            .withString("productDetailEntityJson", productDetailEntityJson)
                            .navigation();
                } else if (result.userInfo.vvicBindOther) {
                    ARouter.getInstance().build("/app/KsUploadAuthTipsActivity")
                            .withInt("mType", KsUploadAuthTipsActivity.TYPE_VVIC_BOUND)
                            .withString("productDetailEntityJson", productDetailEntityJson)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/KsUploadEditActivity")
                            .withString("ksUserEntityJson", JsonUtils.toJson2(result))
                            .withString("productDetailEntityJson", productDetailEntityJson)
                            .navigation();
                }
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                KsUploadAuthorizeActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadKSUser(authCode);
    }

    private class AuthWebViewClient extends PageLoadTimeoutClient {
        AuthWebViewClient() {
            super(KsUploadAuthorizeActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // Returns without acting once onDestroy has cleared webView.
            if (webView == null) {
                return;
            }
            // On timeout the bar is hidden, loading is stopped with any error only logged, and a
            // timeout toast is shown; the screen stays open.
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // Matches a page whose URL ends with the percent-encoded callback address and
                // restyles it through script. padding is the screen width passed through
                // DensityUtils.px2dp, written as a CSS px width for two wrapper elements.
                if (url.endsWith("https%3A%2F%2Fks.app.example%2Fweb%2Fks%2FauthCode")) {
                    int padding = DensityUtils.px2dp(KsUploadAuthorizeActivity.this, DensityUtils.getScreenWidth(KsUploadAuthorizeActivity.this));
                    view.evaluateJavascript("document.getElementsByClassName('sc-hjRWVT')[0].style.backgroundImage = 'none';" +
                                    "let imgDiv = document.getElementsByClassName('sc-iybRtq ')[0];" +
                                    "imgDiv.style.visibility = 'hidden';" +
                                    "imgDiv.style.width = '100%';" +
                                    "document.getElementsByClassName('sc-gVyKpa')[0].style.position = 'static';" +
                                    "document.getElementsByClassName('body-wrap')[0].style.width = '" + padding + "px';" +
                                    "document.getElementsByClassName('sc-kQsIoO')[0].style.width = '" + padding + "px';" +
                                    "document.getElementsByClassName('sc-eXNvrr')[0].style.visibility = 'hidden';"
                            , null);
                }
                // On the callback page itself, the first pre element's content is sent to
                // AuthJsBridge.getSource. The pre is then hidden and a logging-in message is
                // appended to the body.
                if (url.startsWith("https://ks.app.example/web/ks/authCode")) {
                    JSHookAop.loadUrl(view,"javascript:window.java_obj.getSource(document.getElementsByTagName('pre')[0].innerHTML);");
                    view.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('pre')[0].innerHTML);");
                    view.evaluateJavascript("let pre = document.getElementsByTagName('pre')[0];pre.style.position = 'absolute';pre.style.top = '0';pre.style.fontsize = '30px';pre.style.visibility = 'hidden';let div = document.createElement('div');div.innerText = '正在登录...';document.body.appendChild(div);", null);
                }
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
