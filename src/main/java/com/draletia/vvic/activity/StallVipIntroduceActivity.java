/*
 * Introduces the stall VIP membership for a shop. initView binds views with ButterKnife, fills the
 * routing fields and registers for EventBus. initData then requests the shop's VIP info, loads the
 * members web page and starts an unpaid-order check; when no unpaid order is found, its callback
 * opens the buy-member page with page_attr "jyt_introduction". Loaded info changes only the enter
 * button's text and color. The enter and record buttons both use unPayOrderHelper, which initData
 * creates, and onDestroy tears down the WebView and nulls mWebView, which the timeout handler
 * checks before stopping the load.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.FinishPageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.StallVipInfo;
import com.draletia.vvic.helper.StallVipUnPayHelper;
import com.draletia.vvic.mvp.presenter.StallVipInfoPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;

import bi.BiPage;
import logging.LogUtils;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/StallVipIntroduceActivity")
@BiPage(biPageName = "stall_vip_introduce")
public class StallVipIntroduceActivity extends AppModuleActivity {

    private static final String SHOP_MEMBERS_URL = "https://h5.market.example/shopMembers";

    /**
     * Filled from the extras "shopId", "isShowOrder" and "isFreeTrial" by ARouter.inject in
     * initView; the booleans stay false when their extras are absent.
     */
    @Autowired String shopId;
    @Autowired boolean showOrder;
    @Autowired boolean freeTrial;

    private IntroduceWebClient webClient;
    private StallVipUnPayHelper unPayOrderHelper;

    /**
     * Null until the presenter returns a non-null result; only bindEnterButton reads it.
     */
    private StallVipInfo vipInfo;

    /**
     * Assigned by ButterKnife.bind in initView and cleared by the view binder's unbind.
     */
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.tv_enter) TextView mEnterTv;
    @Bind(R.id.web_view) WebView mWebView;
    @Bind(R.id.tv_buy_read) TextView mBuyReadTv;

    private void loadVipInfo() {
        // Errors toast the server message; a non-null result is stored and drives the enter
        // button.
        new StallVipInfoPresenter(this, new ResultCallback<StallVipInfo>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(StallVipInfo result) {
                // A null result leaves the enter button at its layout text.
                if (result == null) {
                    return;
                }
                vipInfo = result;
                bindEnterButton();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallVipIntroduceActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadByShopId(shopId);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // 关闭越界滚动效果
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalFadingEdgeEnabled(false);

        WebViewUtils.configureWebView(mWebView, 2);
        mWebView.requestFocus();
        // Exposes a WebViewBridge to the page's JavaScript under the name "android".
        mWebView.addJavascriptInterface(new WebViewBridge(this, mWebView), "android");
        // 设置 Web 视图
        webClient = new IntroduceWebClient();
        mWebView.setWebViewClient(webClient);
        JSHookAop.loadUrl(mWebView, SHOP_MEMBERS_URL);
        mWebView.loadUrl(SHOP_MEMBERS_URL);
    }

    @SensorsDataInstrumented
    private void onBuyClick(View view) {
        // Order on buy: Minerix click with shopId, then the unpaid-order check with true, then
        // "BuyClick" tracking.
        MinerixTracking.trackClick(this, "c_shop_member_buy", shopId);
        unPayOrderHelper.checkUnPayOrder(true);
        unPayOrderHelper.trackClick("BuyClick");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindEnterButton() {
        // tryOutFlag takes precedence: tryOutFlag 1 gives the free-trial label in #332D28 even
        // when renewFlag is 1; otherwise renewFlag 1 gives the renew label in #EF3664, and any
        // other value gives the enter label in #332D28.
        if (vipInfo.tryOutFlag == 1) {
            mEnterTv.setText("免费试用");
            mEnterTv.setTextColor(Color.parseColor("#332D28"));
        } else {
            if (vipInfo.renewFlag == 1) {
                mEnterTv.setText(R.string.stall_vip_renew);
                mEnterTv.setTextColor(Color.parseColor("#EF3664"));
            } else {
                mEnterTv.setText(R.string.stall_vip_enter);
                mEnterTv.setTextColor(Color.parseColor("#332D28"));
            }
        }
    }

    @Override
    protected void initData() {
        loadVipInfo();
        initWebView();
        // Buy clicks go through onBuyClick, which requires unPayOrderHelper, assigned a few lines
        // below.
        mEnterTv.setOnClickListener(v -> {
            StallVipIntroduceActivity.this.onBuyClick(v);
        });
        /*
         * 检测未支付
         */
        unPayOrderHelper = new StallVipUnPayHelper(this);
        // With no unpaid order, opens the buy-member page tagged page_attr "jyt_introduction";
        // isFreeTrial is added only when showOrder is true.
        unPayOrderHelper.setUnPayOrderListener(new StallVipUnPayHelper.UnPayOrderListener() {
            @Override
            public void onNoUnPayOrder() {
                Postcard postcard = ARouter.getInstance()
                        .build("/app/BuyMemberActivity")
                        .withString("page_attr", "jyt_introduction");
                if (showOrder) {
                    postcard.withBoolean("isFreeTrial", freeTrial);
                }
                postcard.navigation();
            }
        });
        // Runs the check once on entry with showOrder; onBuyClick reruns it with true.
        unPayOrderHelper.checkUnPayOrder(showOrder);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_vip_title));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Sends shopId as the only Minerix page parameter; the value is null when the Intent had
        // no shopId.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        return params;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_vip_introduce);
        // Must run before any bound view is touched, including mBuyReadTv just below.
        ButterKnife.bind(this);
        // Fills shopId, showOrder and freeTrial, which initData and the click handlers read.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // The record button opens the record page for shopId and tracks "RecordClick" through
        // unPayOrderHelper, which initData assigns, so it depends on initData having run.
        mBuyReadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/app/StallVipRecordActivity")
                        .withString("shopId", shopId)
                        .navigation();
                unPayOrderHelper.trackClick("RecordClick");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // Cancels the pending timeout before the WebView is destroyed.
        if (webClient != null) {
            webClient.cancelTimeout();
        }
        try {
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        } catch (Exception e) {
            LogUtils.log(e.toString());
        } finally {
            // mWebView is nulled even when teardown throws, so onLoadTimeout's null check skips
            // any later timeout.
            mWebView = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishPageEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * APP 监听加载 WebView 超时
     */
    private class IntroduceWebClient extends PageLoadTimeoutClient {

        /**
         * Passes this activity to PageLoadTimeoutClient.
         */
        IntroduceWebClient() {
            super(StallVipIntroduceActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // Reads mWebView once, so the null check and stopLoading use the same reference even
            // if onDestroy clears the field.
            WebView webView = mWebView;
            if (webView == null) {
                return;
            }
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
            // The timeout toast shows even when stopLoading throws, since the exception is only
            // logged.
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

    }

}
