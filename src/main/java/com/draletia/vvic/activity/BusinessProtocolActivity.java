/*
 * Shows a business protocol page in a WebView and lets the user agree to it. Route extras are
 * injected in initView. initData builds the page address from either a relative path or a full URL
 * and loads it, while a chrome client drives the progress bar and a timeout client stops slow
 * loads. Agreeing either notifies the stall-entry flow through EventBus or submits the agreement
 * for the shop and protocol, and then closes the screen. onDestroy cancels the timeout and tears
 * down the WebView.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BusinessProtocolAgreedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.ShopProtocolPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;

import de.greenrobot.event.EventBus;

import logging.LogUtils;
import toast.ToastUtils;

/**
 * Registered under this route path so ARouter navigation can open it; the autowired fields below
 * are filled from the extras of that navigation.
 */
@Route(path = "/app/BusinessProtocolActivity")
public class BusinessProtocolActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.wv_introduce)
    WebView mWebView;
    @Bind(R.id.pb_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.tv_agreement)
    TextView mAgreementTv;

    @Autowired //url路径
    String urlPath;
    @Autowired //全路径和上面二选一传就行
    String fullUrl;
    @Autowired
    long shopId;
    @Autowired
    long protocolId;
    @Autowired
    boolean fromStallEnter;

    /**
     * Kept so onDestroy can cancel a pending timeout.
     */
    private TimeoutWebViewClient timeoutClient;


    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; injection then reads the Intent extras into the autowired fields.
        setContentView(R.layout.activity_business_protocol);

        ARouter.getInstance().inject(this);

        ButterKnife.bind(this);

    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.protocol_detail));
        return 1;
    }

    @Override
    protected void initData() {
        String detailUrl;

        // A non-empty urlPath wins and is appended to a fixed base address, so urlPath "x/y" gives
        // the base followed by "x/y"; otherwise fullUrl is used as given, even if null.
        if (!TextUtils.isEmpty(urlPath)) {
            detailUrl = "https://app-h5.example/" + urlPath;
        } else {
            detailUrl = fullUrl;
        }

        initWebView();
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        timeoutClient = new TimeoutWebViewClient();
        mWebView.setWebViewClient(timeoutClient);

        try {
            JSHookAop.loadUrl(mWebView, detailUrl);
            mWebView.loadUrl(detailUrl);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
        }
    }

    private class TimeoutWebViewClient extends PageLoadTimeoutClient {
        public TimeoutWebViewClient() {
            super(BusinessProtocolActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // mWebView is null once onDestroy has run, so a late timeout does nothing.
            if (mWebView == null) return;
            mProgressBar.setVisibility(View.GONE);
            try {
                mWebView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));


        }
    }

    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) return;
            mProgressBar.setProgress(newProgress);
            // For example, progress 40 keeps the bar shown, while 100 hides it.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebViewUtils.configureWebView(mWebView, -1);
        mWebView.requestFocus();
    }

    @OnClick({R.id.tv_agreement})
    public void viewClick(View v) {

        if (v.getId() == R.id.tv_agreement) {

            if (fromStallEnter) {
                EventBus.getDefault().post(new BusinessProtocolAgreedEvent());
            } else {
                submitProtocol();
            }

            // Runs in both branches and does not wait for the protocol request to finish.
            finish();
        }
    }

    private void submitProtocol() {

        new ShopProtocolPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(ApiError2 handler) {
                // A failed submission only shows the server's error message; nothing is retried.
                ToastUtils.show(handler.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                BusinessProtocolActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                BusinessProtocolActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).requestProtocol(shopId, protocolId);

    }

    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);

        // Cancelling first keeps onLoadTimeout from firing on a page that is being torn down.
        if (timeoutClient != null) {
            timeoutClient.cancelTimeout();
        }

        if (mWebView != null) {
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            } finally {
                // Nulling in finally happens even if teardown throws, so the null check in
                // onLoadTimeout sees the view as gone.
                mWebView = null;
            }
        }
        super.onDestroy();
    }
}
