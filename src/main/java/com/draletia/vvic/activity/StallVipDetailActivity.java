/*
 * Shows a shop's stall VIP membership status. initView sets the layout, fills the routing fields
 * from the Intent and registers for EventBus. initData then requests the shop's VIP info, loads
 * the members web page and starts an unpaid-order check; when the helper finds no unpaid order,
 * its callback opens the buy-member page. When the info arrives, bindVipInfo fills the status
 * labels, the auto-renew card and the renew button from the shared vipInfo field, and the click
 * handlers read that same field for analytics. onDestroy cancels the page-load timeout and tears
 * down the WebView, and a FinishPageEvent closes the page.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.base.eventbus.FinishPageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.StallVipDetailBinding;
import com.draletia.vvic.entity.StallVipInfo;
import com.draletia.vvic.helper.StallVipUnPayHelper;
import com.draletia.vvic.mvp.presenter.StallVipInfoPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import logging.LogUtils;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@Route(path = "/app/StallVipDetailActivity")
public class StallVipDetailActivity extends AppModuleActivity implements View.OnClickListener {

    private static final String SHOP_MEMBERS_URL = "https://h5.market.example/shopMembers?type=stall";

    private StallVipDetailBinding binding;
    private StallVipDetailWebClient webClient;

    /**
     * Filled by ARouter.inject from the extras "shopId", "isShowOrder" and "isFreeTrial"; the
     * booleans stay false when their extras are missing.
     */
    @Autowired String shopId;
    @Autowired boolean showOrder;
    @Autowired boolean freeTrial;

    /**
     * Null until the presenter returns a non-null result; onClick guards against null, while
     * bindVipInfo and updateRenewButton run only after it is set.
     */
    private StallVipInfo vipInfo;
    private StallVipUnPayHelper unPayOrderHelper;

    @Override
    protected int initTitleBar() {
        // Pushes the header layout down by the status bar height so its content is not drawn under
        // the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
        params.topMargin = ScreenMetrics.statusBarHeight;
        binding.relativeLayout2.setLayoutParams(params);
        return 3;
    }

    @Override
    protected void initView() {
        // binding must be assigned here before initTitleBar, initData and onDestroy use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stall_vip_detail);
        // Fills shopId, showOrder and freeTrial from the Intent; initData reads all three for the
        // presenter request and the unpaid-order check.
        ARouter.getInstance().inject(this);
        // Registration lets onEventMainThread receive FinishPageEvent and close this page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        loadVipInfo();
        initWebView();
        // All three views route to onClick, which dispatches on the clicked view's id.
        binding.tvRecord.setOnClickListener(this);
        binding.textLabel6.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this);
        /*
         * 检测未支付
         */
        unPayOrderHelper = new StallVipUnPayHelper(this);
        // When the helper finds no unpaid order, opens the buy-member page tagged page_attr
        // "jyt_member"; isFreeTrial is forwarded only when showOrder is true, so with showOrder
        // false the buy page gets no trial flag.
        unPayOrderHelper.setUnPayOrderListener(new StallVipUnPayHelper.UnPayOrderListener() {
            @Override
            public void onNoUnPayOrder() {
                Postcard postcard = ARouter.getInstance()
                        .build("/app/BuyMemberActivity")
                        .withString("page_attr", "jyt_member");
                if (showOrder) {
                    postcard.withBoolean("isFreeTrial", freeTrial);
                }
                postcard.navigation();
            }
        });
        // Runs the check once on entry with showOrder; the renew click in onClick runs it again
        // with true.
        unPayOrderHelper.checkUnPayOrder(showOrder);
    }

    private void loadVipInfo() {
        // Errors show the server message as a toast; a successful result is stored in vipInfo and
        // bound to the views.
        new StallVipInfoPresenter(this, new ResultCallback<StallVipInfo>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(StallVipInfo result) {
                // A null result leaves vipInfo null and the views at their layout defaults.
                if (result == null) {
                    return;
                }
                vipInfo = result;
                bindVipInfo();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallVipDetailActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadByShopId(shopId);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // 关闭越界滚动效果
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.webView.setVerticalFadingEdgeEnabled(false);

        WebViewUtils.configureWebView(binding.webView, 2);
        binding.webView.requestFocus();
        // Exposes a WebViewBridge to the page's JavaScript under the name "android".
        binding.webView.addJavascriptInterface(new WebViewBridge(this, binding.webView), "android");
        // 设置 Web 视图
        webClient = new StallVipDetailWebClient();
        binding.webView.setWebViewClient(webClient);
        JSHookAop.loadUrl(binding.webView, SHOP_MEMBERS_URL);
        binding.webView.loadUrl(SHOP_MEMBERS_URL);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on view id: iv_left closes the page, tv_record opens the record page for
        // shopId, and tv_renew reruns the unpaid-order check with true; analytics for the last two
        // fire only once vipInfo and its sensorData are loaded.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_record:
                ARouter.getInstance()
                        .build("/app/StallVipRecordActivity")
                        .withString("shopId", shopId)
                        .navigation();
                if (vipInfo != null && vipInfo.sensorData != null) {
                    AnalyticsTracker.track2(vipInfo.sensorData.clickData, "RecordClick", "");
                }
                break;
            case R.id.tv_renew:
                unPayOrderHelper.checkUnPayOrder(true);
                if (vipInfo != null && vipInfo.sensorData != null) {
                    AnalyticsTracker.trackEvent(vipInfo.sensorData.clickData);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the help center page in the shared web view activity with sharing disabled; it is
     * reached from textLabel18 on the auto-renew card.
     */
    private void openHelpPage() {
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://www.market.example/m/appjytbzzx.html")
                .withString("mTitle", "帮助中心")
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
    }

    private void updateRenewButton() {
        // tryOutFlag 1 shows the free-trial label; any other value shows stall_vip_renew, since
        // both renewFlag branches set the same string.
        if (vipInfo.tryOutFlag == 1) {
            binding.textLabel6.setText("免费试用");
        } else {
            if (vipInfo.renewFlag == 1) {
                binding.textLabel6.setText(R.string.stall_vip_renew);
            } else {
                binding.textLabel6.setText(R.string.stall_vip_renew);
            }
        }
    }

    private void bindVipInfo() {
        // A member shop shows status on with the notice hidden, unless nearExpire is 1, which
        // shows the near-expire notice with expireDate filled in and the near-expire status; a
        // non-member shows status off with the general notice. For example, isMemberShop 1 with
        // nearExpire 0 leaves textLabel4 hidden.
        if (vipInfo.isMemberShop == 1) {
            binding.textLabel4.setVisibility(View.GONE);
            binding.textLabel17.setText(getString(R.string.stall_status_on));
            if (vipInfo.nearExpire == 1) {
                binding.textLabel4.setVisibility(View.VISIBLE);
                binding.textLabel4.setText(String.format(getString(R.string.stall_vip_near_expire_notice), vipInfo.expireDate));
                binding.textLabel17.setText(getString(R.string.stall_status_near_expire));
            }
        } else {
            binding.textLabel17.setText(getString(R.string.stall_status_off));
            binding.textLabel4.setVisibility(View.VISIBLE);
            binding.textLabel4.setText(getString(R.string.stall_vip_notice));
        }

        // nullToEmpty turns a missing expireDate into an empty label rather than passing null to
        // setText.
        binding.textLabel3.setText(EmptyCheckUtils.nullToEmpty(vipInfo.expireDate));

        if (vipInfo.sensorData != null) {
            // Exposure is tracked on each successful bind.
            AnalyticsTracker.trackEvent(vipInfo.sensorData.exposureData);
        }

        // With auto-renew data the card is shown on the big background and its labels are filled;
        // without it the card is hidden and the smaller background is used.
        if (vipInfo.autoRenewData != null) {
            binding.cardLayout.setVisibility(View.VISIBLE);
            binding.imageView3.setImageResource(R.drawable.vip_card_big_bg);
            binding.textLabel15.setText(vipInfo.autoRenewData.statusText);
            binding.textLabel7.setText(vipInfo.autoRenewData.channelName);
            binding.textLabel9.setText(vipInfo.autoRenewData.signTime);
            binding.textLabel11.setText(vipInfo.autoRenewData.nextRenewTime);
            binding.textLabel13.setText(vipInfo.autoRenewData.nextRenewMoney);
            binding.textLabel12.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Explains the next deduction time using nextRenewTimeDesc from vipInfo as it
                    // stands at click time.
                    new MessageDialog(StallVipDetailActivity.this, "下次扣款时间说明", vipInfo.autoRenewData.nextRenewTimeDesc, "我知道了").show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.textLabel18.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openHelpPage();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.cardLayout.setVisibility(View.GONE);
            binding.imageView3.setImageResource(R.drawable.vip_card_bg);
        }

        updateRenewButton();
    }

    @Override
    protected void onDestroy() {
        // Cookies and cache are cleared first, then the timeout is cancelled so onLoadTimeout
        // cannot run against a destroyed WebView.
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        if (webClient != null) {
            webClient.cancelTimeout();
        }
        // Teardown errors are logged rather than thrown, so super.onDestroy still runs.
        try {
            binding.webView.setVisibility(View.GONE);
            binding.webView.stopLoading();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishPageEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        logCookies();
    }

    /**
     * APP 监听加载 WebView 超时
     */
    private class StallVipDetailWebClient extends PageLoadTimeoutClient {

        /**
         * Passes this activity to PageLoadTimeoutClient.
         */
        StallVipDetailWebClient() {
            super(StallVipDetailActivity.this);
        }

        /**
         * When the load times out, stops it and shows the timeout toast; the null check skips both
         * if the WebView is gone.
         */
        @Override
        protected void onLoadTimeout() {
            if (binding.webView == null) {
                return;
            }
            try {
                binding.webView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation to a non-empty URL re-syncs and logs cookies; the base client still
            // decides whether the load is overridden.
            if (!TextUtils.isEmpty(url)) {
                logCookies();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /**
     * Syncs cookies for the ".market.example" domain and logs the result returned by CookieUtils.
     */
    private void logCookies() {
        LogUtils.log("设置 cookie 结果： " + CookieUtils.syncCookies(this, ".market.example"));
    }

}
