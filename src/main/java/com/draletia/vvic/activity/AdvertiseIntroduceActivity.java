/*
 * Shows an introduction web page for the advertising account and, for sellers without one, a bar
 * where they accept a protocol and open the account. isOpenAccount, injected by ARouter in
 * initView, picks the title, the page URL, whether the bar and its exposure report appear, and
 * whether the WebView gets a bottom margin. A chrome client drives the progress bar and a timeout
 * client stops a slow load; opening the account calls a presenter and, on success, routes to the
 * account screen with isOpenAccount set to true. onDestroy tears the WebView down and nulls the
 * field, which the timeout callback checks.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.EmptyResultPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/AdvertiseIntroduceActivity")
@BiPage(biPageName = "shop_account_introduce")
public class AdvertiseIntroduceActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.wv_introduce)
    WebView mWebView;
    @Bind(R.id.pb_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.ll_account)
    RelativeLayout mLayoutAccount;
    @Bind(R.id.cb_protocol)
    CheckBox mProtocolCb;
    @Bind(R.id.tv_protocol)
    TextView mProtocolTv;
    /**
     * Only set once ARouter.inject runs in initView; initTitleBar, initData and
     * adjustWebViewMargin all read it.
     */
    @Autowired
    boolean isOpenAccount;
    /**
     * Kept in a field so onDestroy can cancel the pending load timeout.
     */
    private TimeoutClient timeoutTimer;

    @Override
    protected int initTitleBar() {
        // Example: opened with isOpenAccount true, the title is advertise_account_about; otherwise
        // it is advertise_account.
        mTitleBar.setCenterTextViewContent(getString(isOpenAccount ? R.string.advertise_account_about : R.string.advertise_account));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_advertise_introduce);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if (isOpenAccount) {
            mLayoutAccount.setVisibility(View.GONE);
        } else {
            mLayoutAccount.setVisibility(View.VISIBLE);
            ListExposureReporter.trackExposureWithIndexAndSegment(this, "shop_account_introduce", null, null, null, null);

        }
        // With isOpenAccount true the URL ends in commercialAccount?hasCreate=1, otherwise in
        // plain commercialAccount.
        String mUrl = "https://h5.shop.example/" + (isOpenAccount ? "commercialAccount?hasCreate=1" : "commercialAccount");
        initWebView();
        // Both clients are set before loading so progress and timeout cover the first request.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        timeoutTimer = new TimeoutClient();
        mWebView.setWebViewClient(timeoutTimer);
        try {
            // The Sensors hook is given the URL before the real load; if either call throws, a
            // load-failure toast is shown and the rest of initData still runs.
            JSHookAop.loadUrl(mWebView, mUrl);
            mWebView.loadUrl(mUrl);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
        }
        adjustWebViewMargin();
        initProtocolText();
    }

    private void openAccount() {
        new EmptyResultPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // On success the click is tracked, a tip is shown and the account screen is opened
                // already marked as having an account.
                MinerixTracking.trackClick(AdvertiseIntroduceActivity.this, "c_account_open", null);
                ToastUtils.showRes(R.string.create_account_tips);
                ARouter.getInstance().build("/app/AdvertiseAccountActivity")
                        .withBoolean("isOpenAccount", true)
                        .navigation();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AdvertiseIntroduceActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).loadData();

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebViewUtils.configureWebView(this.mWebView, -1);
        mWebView.requestFocus();

    }

    private void initProtocolText() {
        SpannableString tip = new SpannableString(getString(R.string.business_protocol));
        // Span offsets are character indices into the business_protocol string, so changing that
        // text means changing 6, 26 and 7, 26; the colour starts one character before the
        // clickable part.
        tip.setSpan(new ForegroundColorSpan(Color.parseColor("#529CF8")), 6, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.shop.example/commercialprotocol")
                        .withString("mTitle", getString(R.string.protocol_detail))
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#529CF8"));
            }
        }, 7, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setText(tip);
    }

    private void adjustWebViewMargin() {
        if (isOpenAccount) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        // Reserves 95 dp under the WebView while the account bar is visible; with an open account
        // the layout's margin is left as is.
        params.bottomMargin = DensityUtils.dp2px(this, 95.0F);
        mWebView.setLayoutParams(params);
    }

    @OnClick({R.id.tv_ask_no_account})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ask_no_account:
                // Opening is refused with a tip until the protocol checkbox is checked.
                if (!mProtocolCb.isChecked()) {
                    ToastUtils.showRes(R.string.agree_business_protocol_tips);
                    return;
                }
                openAccount();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cookies and cache are cleared through the shared helpers before the WebView itself is
        // torn down.
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // Cancelling first keeps the timeout from firing during teardown.
        if (timeoutTimer != null) {
            timeoutTimer.cancelTimeout();
        }
        if (null != mWebView) {
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            } finally {
                // Nulled even when destroy throws, so a later onLoadTimeout sees null and returns.
                mWebView = null;
            }
        }
        super.onDestroy();
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) return;
            mProgressBar.setProgress(newProgress);
            // Example: progress 40 shows the bar at 40, and 100 hides it.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class TimeoutClient extends PageLoadTimeoutClient {

        TimeoutClient() {
            super(AdvertiseIntroduceActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // After onDestroy mWebView is null, so a late timeout does nothing.
            if (mWebView == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            // A failure to stop loading is only logged, so the progress bar stays hidden and the
            // timeout toast still shows.
            try {
                mWebView.stopLoading();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }
    }

}
