/*
 * Shows an introduction page in a WebView that has a JavaScript bridge, a progress bar driven by
 * the chrome client and a load-timeout client. The record link is hidden when the launching intent
 * marks the account as opened. Otherwise the link routes to AdvertiseRecordActivity with the
 * stored shop id. A second button tracks the click and opens customer chat. onDestroy cancels the
 * timeout and tears down the WebView, and the timeout callback checks for the cleared view.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.utils.ShopVipPrefs;
import com.draletia.vvic.webview.WebViewBridge;

import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;

@BiPage(biPageName = "cpt_introduce")
@Route(path = "/app/AdvertiseShowIntroduceActivity")
public class AdvertiseShowIntroduceActivity extends AppModuleActivity
{
    @Autowired(name = "isOpenAccount")
    boolean openAccount;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.wv_introduce)
    WebView mWebView;

    @Bind(R.id.pb_wv)
    ProgressBar mProgressBar;

    @Bind(R.id.tv_record)
    TextView mRecordTv;

    /**
     * Kept in a field so onDestroy can cancel its pending timeout.
     */
    private LoadTimeoutClient myWebViewClient;

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_advertise_show_introduce);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar()
    {
        mTitleBar.setCenterTextViewContent(getString(R.string.adverrtise_show_title));
        return 1;
    }

    @Override
    protected void initData()
    {
        // openAccount is set by inject in initView, so this must run after initView.
        mRecordTv.setVisibility(openAccount ? View.GONE : View.VISIBLE);
        initWebView();
        // Both clients are set before loading so that progress and timeout tracking cover the
        // first load.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        myWebViewClient = new LoadTimeoutClient();
        mWebView.setWebViewClient(myWebViewClient);
        try {
            WebView webView = mWebView;
            String url = "https://app-h5.example/performanceAd";
            // The URL goes to the analytics JavaScript hook and then to the WebView itself. If
            // either call throws, the load-failure toast is shown.
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView()
    {
        WebViewUtils.configureWebView(mWebView, Color.WHITE);
        // Exposes WebViewBridge to page scripts under the name "android".
        mWebView.addJavascriptInterface(new WebViewBridge(this, mWebView), "android");
        mWebView.requestFocus();
    }

    @OnClick({R.id.tv_ask_with_account, R.id.tv_record})
    public void viewClick(View v)
    {
        switch (v.getId()) {
            case R.id.tv_ask_with_account://咨询开户
                MinerixTracking.trackClick(this, "c_contact_ad", null);
                UdeskChatHelper.openChat(this, "143831");
                break;
            case R.id.tv_record://广告记录
                // Passes the shop id under "shopId", the key that AdvertiseRecordActivity's
                // injector reads.
                ARouter.getInstance().build("/app/AdvertiseRecordActivity")
                        .withString("shopId", ShopVipPrefs.getShopId()).navigation();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // Cancels the timeout first so it cannot fire against a WebView that is being destroyed.
        if (myWebViewClient != null) {
            myWebViewClient.cancelTimeout();
        }
        if (mWebView != null) {
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            } finally {
                // Nulled in finally even when teardown throws, which is the state that
                // onLoadTimeout's null check detects.
                mWebView = null;
            }
        }
        super.onDestroy();
    }

    private class LoadTimeoutClient extends PageLoadTimeoutClient
    {
        LoadTimeoutClient()
        {
            super(AdvertiseShowIntroduceActivity.this);
        }

        @Override
        protected void onLoadTimeout()
        {
            // Returns early once onDestroy has cleared the WebView.
            if (mWebView == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            try {
                mWebView.stopLoading();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }
    }

    private class ProgressChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            if (view == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);
            // The bar stays visible through partial progress and is hidden once progress reaches
            // 100.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
