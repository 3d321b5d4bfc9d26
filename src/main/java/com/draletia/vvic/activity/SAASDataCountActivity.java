/*
 * Shows the web page given by a url inside a WebView, with a title, a load progress bar and a
 * page-load timeout. open packs the title, url, shop id and token into intent extras, and initView
 * reads them back. initData then sets up the WebView, exposes a WebViewBridge holding the shop id
 * and token to page scripts, and loads the url. The chrome client drives the progress bar, and the
 * timeout client stops loading and shows a toast. onDestroy clears cookies, cancels the timeout
 * and tears down the WebView.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;

import toast.ToastUtils;

public class SAASDataCountActivity extends AppModuleActivity {

    @Bind(R.id.tv_center)
    TextView mTitleBarTv;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.wv)
    WebView mWebView;

    /**
     * Extra keys shared by open and initView; both sides must use the same key for each value.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    private static final String KEY_SHOP_ID = "key_shop_id";
    private static final String KEY_TOKEN = "key_token";

    private DataCountWebViewClient webViewClient;
    private WebViewBridge jsBridge;

    private String title;

    private String url;

    private String shopId;

    private String token;

    public static void open(Context context, String title, String url, String shopId, String token) {
        Intent intent = new Intent(context, SAASDataCountActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOP_ID, shopId);
        intent.putExtra(KEY_TOKEN, token);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_data_count);
        ButterKnife.bind(this);
        // Without an intent the four fields stay null.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(KEY_TITLE);
            url = intent.getStringExtra(KEY_URL);
            shopId = intent.getStringExtra(KEY_SHOP_ID);
            token = intent.getStringExtra(KEY_TOKEN);
        }
    }

    /**
     * Removes every cookie held by the app-wide CookieManager, not only those set by this page.
     */
    private void clearCookies() {
        CookieSyncManager.createInstance(this);//SDK大于等于21,这个方法已过期
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebViewUtils.configureWebView(this.mWebView, -1);
        this.jsBridge = new WebViewBridge(this, this.mWebView);
        this.jsBridge.setShopIdAndToken(shopId, token);
        // Page scripts reach jsBridge under the name "android". The shop id and token are set on
        // it just before, so they are present before any page call.
        this.mWebView.addJavascriptInterface(this.jsBridge, "android");
        this.mWebView.requestFocus();
    }

    @Override
    protected void initData() {
        // setupWebView runs first so the bridge is attached before the page starts loading.
        setupWebView();
        this.mWebView.setWebChromeClient(new ProgressWebChromeClient());
        this.webViewClient = new DataCountWebViewClient();
        this.mWebView.setWebViewClient(this.webViewClient);
        // The url goes to JSHookAop.loadUrl and is then loaded by the WebView itself. If either
        // call throws, a failure toast is shown and the screen closes.
        try {
            JSHookAop.loadUrl(this.mWebView, this.url);
            this.mWebView.loadUrl(this.url);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }
    }

    @Override
    protected int initTitleBar() {
        // Shows the title read from the intent extras.
        mTitleBarTv.setText(title);
        return 1;
    }

    @Override
    protected void onDestroy() {
        clearCookies();

        if (this.webViewClient != null) {
            // Cancelling the timeout keeps onLoadTimeout from acting on a page that is being torn
            // down.
            this.webViewClient.cancelTimeout();
        }

        if (null != this.mWebView) {
            // Hides, stops, empties and destroys the WebView, ignoring any exception. The field is
            // nulled either way, and onLoadTimeout checks for that null.
            try {
                this.mWebView.setVisibility(View.GONE);
                this.mWebView.stopLoading();
                this.mWebView.removeAllViews();
                this.mWebView.destroy();
            } catch (Exception ignore) {
            } finally {
                this.mWebView = null;
            }
        }
        super.onDestroy();
    }


    // ================================
    // 进度条
    // ================================
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Ignores progress reports that carry no view.
            if (view == null) {
                return;
            }
            SAASDataCountActivity.this.mProgressBar.setProgress(newProgress);
            // At 100 the bar hides; any lower value shows it again, so a new load reporting 10
            // brings the bar back.
            if (newProgress >= 100) {
                SAASDataCountActivity.this.mProgressBar.setVisibility(View.GONE);
            } else {
                SAASDataCountActivity.this.mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    // ================================
    // 等待页面加载完成
    // ================================
    private class DataCountWebViewClient extends PageLoadTimeoutClient {

        public DataCountWebViewClient() {
            // Hands this activity to PageLoadTimeoutClient.
            super(SAASDataCountActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // Returns early once onDestroy has nulled the WebView.
            if (SAASDataCountActivity.this.mWebView == null) {
                return;
            }
            SAASDataCountActivity.this.mProgressBar.setVisibility(View.GONE);
            // A failing stopLoading is ignored so the timeout toast is still shown.
            try {
                SAASDataCountActivity.this.mWebView.stopLoading();
            } catch (Exception ignored) {
            }

            ToastUtils.show(SAASDataCountActivity.this.getString(R.string.common_wv_time_out));
        }
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    /**
     * Each method opens another screen using this activity's shopId and token together with a
     * value given by the page.
     */
    public class DetailJsInterface {
        @JavascriptInterface
        public void toDetailPage(String item) {
            // Appends the shop id, the token and the page-supplied item to a fixed prefix. For
            // shop 12, token t and item d1 the text after the prefix is "12&token=t&date=d1".
            String shopUrl = "" + shopId + "&token=" + token + "&date=" + item;
            // Opens a new instance of this same screen for the built url, keeping the same shop id
            // and token.
            SAASDataCountActivity.open(SAASDataCountActivity.this, "", shopUrl, shopId, token);
        }

        @JavascriptInterface
        public void toDetailDate(String item) {
            // Opens the account checking screen for this shop and the page-supplied item.
            SAASAccountCheckingActivity.start(SAASDataCountActivity.this, shopId, item);
        }
    }

}
