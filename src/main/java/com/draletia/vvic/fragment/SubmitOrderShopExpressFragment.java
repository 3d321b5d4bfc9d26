/*
 * Runs a checkout screen for orders the shop ships: it loads the priced order summary for a set of
 * cart ids, shows it with receipt and optional sender addresses, and submits and pays. onCreate
 * reads the arguments from newInstance, initView binds the views, and initData registers for
 * EventBus, sets up PaymentFlow and the adapter, then calls loadOrderInfo(true). Address choices
 * come back as EventBus events that store receiptAddress or deliverAddress and reload the summary
 * through loadOrderInfo. Submitting checks the inputs, sends buildSubmitOrderRequest, joins the
 * returned order ids with commas and hands them to PaymentFlow, whose callback opens a result or
 * order-list screen and finishes the host activity.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.OrderSubmitEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ChangeOrderResultActivity;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.ReceiptAddressEditActivity;
import com.draletia.vvic.activity.SendAddressActivity;
import com.draletia.vvic.activity.SubmitOrderAddressListActivity;
import com.draletia.vvic.activity.SubmitOrderNormalActivity;
import com.draletia.vvic.adapter.SubmitOrderShopExpressAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CustomerContact;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.OrderJsonBuilder;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SubmitOrderInfoShopEntity;
import com.draletia.vvic.entity.SubmitOrderShopSendResultEntity;
import com.draletia.vvic.entity.req.SubmitOrderInfoShopSendRequestEntity;
import com.draletia.vvic.entity.req.SubmitOrderShopSendRequestEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.ShopOrderInfoPresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter2;
import com.draletia.vvic.mvp.presenter.SubmitOrderShopSendPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;
import toast.ToastUtils;

/**
 * The host activity must be castable to BaseActivity, AppModuleActivity, SubmitOrderNormalActivity
 * and Activity, because the presenters, loading callbacks and event handlers each cast context to
 * one of these.
 */
@Deprecated
public class SubmitOrderShopExpressFragment extends BaseFragment {

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    @Bind(R.id.rl_no_temp_address)
    RelativeLayout mNoTempAddressLayout;
    @Bind(R.id.rl_had_temp_address)
    RelativeLayout mHadTempAddressLayout;
    @Bind(R.id.tv_total_amount)
    TextView mTotalAmountTv;
    @Bind(R.id.tv_temp_name)
    TextView mTempNameTv;
    @Bind(R.id.tv_temp_phone)
    TextView mTempPhoneTv;
    @Bind(R.id.tv_temp_address)
    TextView mTempAddressTv;
    @Bind(R.id.iv_deliver_address_status)
    ImageView mDeliverStatusIv;
    @Bind(R.id.tv_deliver_title)
    TextView mDeliverTitle;
    @Bind(R.id.ll_deliver_detail)
    LinearLayout mDeliverDetailLayout;
    @Bind(R.id.tv_deliver_name)
    TextView mDeliverNameTv;
    @Bind(R.id.tv_deliver_phone)
    TextView mDeliverPhoneTv;
    @Bind(R.id.tv_deliver_address)
    TextView mDeliverAddressTv;
    @Bind(R.id.rv_order)
    RecyclerView mOrderRecyclerView;

    @Bind(R.id.tv_express_change)
    TextView mExpressChangeTv;
    @Bind(R.id.tv_express_mode)
    TextView mExpressModeTv;
    @Bind(R.id.tv_express_introduce)
    TextView mExpressIntroduceTv;
    @Bind(R.id.iv_service)
    ImageView mServiceIv;

    @Bind(R.id.tv_deliver_tips_title)
    TextView mDeliverTipsTitleTv;

    /**
     * card holds the cart ids from the arguments and is sent as idsStr in every order-info
     * request.
     */
    String card;
    private String productCity;
    /**
     * dfSupport only controls one thing: the express-change button is shown when it equals "3".
     */
    private String dfSupport;
    /**
     * submitOrder is sent as type in the info request, as the string cartType on submit, and picks
     * the tracking event name. loginStatus is captured once in initOrderPayment, 1 with a token
     * and 0 without, and passed to the address screens.
     */
    int submitOrder, loginStatus;
    /**
     * Agreement checkbox state; initData sets it to true, and submit refuses to proceed while it
     * is false.
     */
    boolean serviceChecked;

    /**
     * Receipt address; only the AddressExpressEvent handler sets it, and it is null until then,
     * which blocks submit.
     */
    ReceiptAddressEntity receiptAddress;
    private SubmitOrderInfoShopEntity orderInfo;
    /**
     * This same list instance is given to the adapter, so bindOrderInfo clears and refills it in
     * place and must not replace it.
     */
    private List<SubmitOrderInfoShopEntity.OrderListBean> orderList = new ArrayList<>();
    private SubmitOrderShopExpressAdapter adapter;
    /**
     * Starts empty and becomes the receipt address city id once an address event arrives; it is
     * sent as cityId so the summary is priced for that city.
     */
    private String cityId = "";
    private PaymentFlow orderPayManager;
    /**
     * One-shot flag that makes the agreement countdown start once per load, even if the progress
     * callback reports 100 more than once.
     */
    private boolean agreementLoaded;
    private Dialog frozenDialog, agreementDialog;
    /**
     * Sender-address switch. While it is false, loadOrderInfo sends an empty shipper id and no
     * sender address.
     */
    private boolean deliverEnabled = false;
    private ReceiptAddressEntity deliverAddress;
    /**
     * Id of the last non-empty sender address received; loadOrderInfo passes it as the shipper id
     * only while deliverEnabled is true.
     */
    private String deliverAddressId = "";
    private CustomerContact submitHelper;

    /**
     * Falls back to a default frozen-account message when message is empty. Confirm closes the
     * dialog and calls customer service through submitHelper, which initOrderPayment creates.
     */
    void showFrozenDialog(String message) {
        // 用户被冻结，提示联系客服
        if (TextUtils.isEmpty(message)) {
            message = "您已被冻结，请联系客服";
        }
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated 405 errors do not stack dialogs.
        if (frozenDialog == null || !frozenDialog.isShowing()) {
            frozenDialog = new DialogFactory().createConfirmDialog(context, message, "取消", "联系客服",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissFrozenDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissFrozenDialog();
                            submitHelper.callCustomerService();
                        }
                    });
        }
    }

    /**
     * Shows the service agreement in a fresh WebView inside the dialog's fl_service_agreement
     * container. The agree button stays disabled until the page reports full progress and the
     * five-second countdown has run. Cancelling finishes the host activity, while agreeing only
     * closes the dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showAgreementDialog() {
        // 显示代发服务协议
        if (agreementDialog == null || !agreementDialog.isShowing()) {
            agreementDialog = new ScreenWidthDialog().createDialog(context,
                    R.style.confirm_dialog_white,
                    R.layout.submit_order_service_agreement_dialog, false, false);
        }
        FrameLayout flWeb = agreementDialog.findViewById(R.id.fl_service_agreement);
        VVICStateView stateView = agreementDialog.findViewById(R.id.vvic_state_view);
        TextView tvCancel = agreementDialog.findViewById(R.id.tv_cancel);
        Button btnAgree = agreementDialog.findViewById(R.id.btn_agreement);
        // The WebView is built on the application context, so it keeps no reference to the
        // Activity, and it is destroyed in releaseAgreementView.
        WebView webView = new WebView(context.getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        flWeb.addView(webView);
        WebViewUtils.configureWebView(webView, 2);
        webView.requestFocus();
        // Counts 5 × 1000 = 5000 ms in 1000 ms ticks on btnAgree, starting from the same label set
        // below.
        ButtonCountDownTimer buttonCountDownTimer = new ButtonCountDownTimer(5 * 1000, 1000, btnAgree, "阅读并接受",
                getString(R.string.submit_order_service_agreement_agree));
        // The button starts disabled with the initial label; nothing in this method enables it.
        btnAgree.setEnabled(false);
        btnAgree.setText("阅读并接受");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 进度条改变
                if (newProgress >= 100 && agreementLoaded) {
                    // Clearing the flag first means later progress events of 100 neither restart
                    // the timer nor hide the loading view again.
                    agreementLoaded = false;
                    // 网页加载完成后关闭加载动画
                    stateView.hideLoading();
                    // 开始5秒倒计时
                    buttonCountDownTimer.start();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Set before loading begins, so the first progress report of 100 for this page triggers
        // the countdown.
        agreementLoaded = true;
        // 打开加载动画
        stateView.showLoadingWithColor(Color.WHITE);
        JSHookAop.loadUrl(webView, "https://app-h5.store.example/article?page=appdffwxy");
        webView.loadUrl("https://app-h5.store.example/article?page=appdffwxy");
        // Each handler receives this call's own webView and flWeb, so releaseAgreementView
        // destroys the WebView created here and not one from an earlier call.
        tvCancel.setOnClickListener(view -> onCancelAgreement(webView, flWeb, view));
        btnAgree.setOnClickListener(view -> onAgreeAgreement(webView, flWeb, view));
    }

    /**
     * Sends the submit request built from orderInfo and the two addresses. An error with code 405
     * opens the frozen-account dialog and any other error shows its message as a toast. Success
     * joins the returned order ids and starts payment.
     */
    private void submitOrder() {
        // 提交订单
        SubmitOrderShopSendPresenter sendPresenter = new SubmitOrderShopSendPresenter((BaseActivity) context,
                new ResultCallback<SubmitOrderShopSendResultEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        SubmitOrderShopExpressFragment.this.hideLoading();
                        if (error.getErrorCode() == 405) {
                            // 用户被冻结，提示联系客服
                            showFrozenDialog(error.getErrorMsg());
                        } else {
                            ToastUtils.show(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(SubmitOrderShopSendResultEntity result) {
                        // When orderDataList is null nothing further happens, so payment does not
                        // start.
                        if (result.orderDataList != null) {
                            StringBuilder ids = new StringBuilder();
                            // The first id is appended alone and later ids follow a comma. For
                            // order ids 11 and 12 the result is "11,12", and an empty list gives
                            // "", which is still passed to payOrders.
                            if (EmptyCheckUtils.isListNotEmpty(result.orderDataList)) {
                                for (SubmitOrderShopSendResultEntity.OrderDataBean dataBean : result.orderDataList) {
                                    if (ids.length() == 0) {
                                        ids.append(dataBean.orderId);
                                    } else {
                                        ids.append(",");
                                        ids.append(dataBean.orderId);
                                    }
                                }
                            }
                            payOrders(ids.toString());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(getString(R.string.loading_dialog_submit),
                        false);
            }
        });
        // The request is built at call time from the current fields; orderInfo must be non-null,
        // which the tv_submit checks guarantee before calling this.
        sendPresenter.submitShopSend(buildSubmitOrderRequest(orderInfo, receiptAddress, deliverAddress));
        // Tracking fires as soon as the request is issued, not after the result. The event is
        // named "c_order_check" when submitOrder is 1 and "c_order_confirm" otherwise, with the
        // joined sku ids attached.
        if (submitOrder == 1) {
            MinerixTracking.trackFragmentExposure(this, "c_order_check", getCartIds());
        } else {
            MinerixTracking.trackFragmentExposure(this, "c_order_confirm", getCartIds());
        }
    }

    private void refreshDeliverView() {
        // The icon, title and detail section all follow deliverEnabled, so a single toggle keeps
        // them consistent.
        mDeliverStatusIv.setSelected(deliverEnabled);
        mDeliverTitle.setText(deliverEnabled ? R.string.personal_deliver_address_text : R.string.shop_deliver_address_text);
        mDeliverDetailLayout.setVisibility(deliverEnabled ? View.VISIBLE : View.GONE);
        if (deliverEnabled) {
            // 开启了发货地，加载发货地
            if (deliverAddress == null) {
                // Without a sender address the saved addresses are loaded first. Their success
                // path goes through onEventMainThread(ReceiptAddressEntity), which then reloads
                // the order info itself.
                loadReceiptAddresses();
            } else {
                loadOrderInfo(false);
            }
        } else {
            // 刷新
            loadOrderInfo(false);
        }
    }

    /**
     * Builds the order-info request. shipData and consigneeData are always non-null objects; when
     * an address is null its object keeps its default field values.
     */
    private SubmitOrderInfoShopSendRequestEntity buildOrderInfoRequest(String card,
                                                                       int submitOrder,
                                                                       String cityId,
                                                                       String countryId,
                                                                       ReceiptAddressEntity receiptAddress,
                                                                       ReceiptAddressEntity deliverAddress) {
        SubmitOrderInfoShopSendRequestEntity sendRequestEntity = new SubmitOrderInfoShopSendRequestEntity();
        sendRequestEntity.idsStr = card;
        sendRequestEntity.type = submitOrder;
        sendRequestEntity.cityId = cityId;
        // shipperCityId takes the countryId parameter, and loadOrderInfo passes deliverAddressId
        // or "" there.
        sendRequestEntity.shipperCityId = countryId;
        // 发货地址
        SubmitOrderShopSendRequestEntity.ShipDataRequestEntity shipDataRequestEntity = new SubmitOrderShopSendRequestEntity.ShipDataRequestEntity();
        sendRequestEntity.shipData = shipDataRequestEntity;
        if (deliverAddress != null) {
            shipDataRequestEntity.name = deliverAddress.consignee;
            shipDataRequestEntity.mobile = deliverAddress.mobile;
            shipDataRequestEntity.province = deliverAddress.province;
            // Numeric ids are sent as strings; a province_id of 12, for example, becomes "12".
            shipDataRequestEntity.provinceId = String.valueOf(deliverAddress.province_id);
            shipDataRequestEntity.city = deliverAddress.city;
            shipDataRequestEntity.cityId = String.valueOf(deliverAddress.city_id);
            shipDataRequestEntity.areaId = String.valueOf(deliverAddress.area_id);
            shipDataRequestEntity.area = deliverAddress.area;
            shipDataRequestEntity.street = deliverAddress.street;
            shipDataRequestEntity.streetId = String.valueOf(deliverAddress.street_id);
            shipDataRequestEntity.address = deliverAddress.address;
            shipDataRequestEntity.countryId = String.valueOf(deliverAddress.country_id);
            shipDataRequestEntity.country = deliverAddress.country;
        }
        // 收货地址
        SubmitOrderShopSendRequestEntity.ShipDataRequestEntity consigneeDataRequestEntity = new SubmitOrderShopSendRequestEntity.ShipDataRequestEntity();
        sendRequestEntity.consigneeData = consigneeDataRequestEntity;
        if (receiptAddress != null) {
            consigneeDataRequestEntity.name = receiptAddress.consignee;
            consigneeDataRequestEntity.mobile = receiptAddress.mobile;
            consigneeDataRequestEntity.province = receiptAddress.province;
            consigneeDataRequestEntity.provinceId = String.valueOf(receiptAddress.province_id);
            consigneeDataRequestEntity.city = receiptAddress.city;
            consigneeDataRequestEntity.cityId = String.valueOf(receiptAddress.city_id);
            consigneeDataRequestEntity.areaId = String.valueOf(receiptAddress.area_id);
            consigneeDataRequestEntity.area = receiptAddress.area;
            consigneeDataRequestEntity.street = receiptAddress.street;
            consigneeDataRequestEntity.streetId = String.valueOf(receiptAddress.street_id);
            consigneeDataRequestEntity.address = receiptAddress.address;
            consigneeDataRequestEntity.countryId = String.valueOf(receiptAddress.country_id);
            consigneeDataRequestEntity.country = receiptAddress.country;
        }
        return sendRequestEntity;
    }

    /**
     * Builds the submit request. There is one order entry per non-null order bean in
     * orderInfo.orderList, and each entry holds one cartData item (cart id and skuNum) per cart
     * line. Address objects are filled the same way as in buildOrderInfoRequest.
     */
    private SubmitOrderShopSendRequestEntity buildSubmitOrderRequest(SubmitOrderInfoShopEntity orderInfo,
                                                                     ReceiptAddressEntity receiptAddress,
                                                                     ReceiptAddressEntity deliverAddress) {
        SubmitOrderShopSendRequestEntity requestEntity = new SubmitOrderShopSendRequestEntity();
        requestEntity.amount = orderInfo.amount;
        // cartType is submitOrder as text; for example 1 becomes "1".
        requestEntity.cartType = String.valueOf(submitOrder);
        requestEntity.orderList = new ArrayList<>();
        // With an empty or null orderList the request is still sent, carrying an empty orderList.
        if (EmptyCheckUtils.isListNotEmpty(orderInfo.orderList)) {
            for (SubmitOrderInfoShopEntity.OrderListBean orderListBean : orderInfo.orderList) {
                if (orderListBean != null) {
                    SubmitOrderShopSendRequestEntity.OrderListRequestEntity orderListRequestEntity = new SubmitOrderShopSendRequestEntity.OrderListRequestEntity();
                    // expressAmount is set only when the bean has expressData; otherwise it keeps
                    // its default. goodsAmount is always set, and null becomes "".
                    if (orderListBean.expressData != null) {
                        orderListRequestEntity.expressAmount = EmptyCheckUtils.nullToEmpty(orderListBean.expressData.amount);
                    }
                    orderListRequestEntity.goodsAmount = EmptyCheckUtils.nullToEmpty(orderListBean.goodsAmount);
                    orderListRequestEntity.cartData = new ArrayList<>();
                    if (EmptyCheckUtils.isListNotEmpty(orderListBean.cartList)) {
                        for (SubmitOrderInfoShopEntity.OrderListBean.CartListBean cartListBean : orderListBean.cartList) {
                            SubmitOrderShopSendRequestEntity.CartDataListEntity cartDataListEntity = new SubmitOrderShopSendRequestEntity.CartDataListEntity();
                            cartDataListEntity.cartId = cartListBean.id;
                            cartDataListEntity.num = cartListBean.skuNum;
                            orderListRequestEntity.cartData.add(cartDataListEntity);
                        }
                    }

                    requestEntity.orderList.add(orderListRequestEntity);
                }
            }
        }
        // 发货地址
        SubmitOrderShopSendRequestEntity.ShipDataRequestEntity shipDataRequestEntity = new SubmitOrderShopSendRequestEntity.ShipDataRequestEntity();
        requestEntity.shipData = shipDataRequestEntity;
        if (deliverAddress != null) {
            shipDataRequestEntity.name = deliverAddress.consignee;
            shipDataRequestEntity.mobile = deliverAddress.mobile;
            shipDataRequestEntity.province = deliverAddress.province;
            shipDataRequestEntity.provinceId = String.valueOf(deliverAddress.province_id);
            shipDataRequestEntity.city = deliverAddress.city;
            shipDataRequestEntity.cityId = String.valueOf(deliverAddress.city_id);
            shipDataRequestEntity.areaId = String.valueOf(deliverAddress.area_id);
            shipDataRequestEntity.area = deliverAddress.area;
            shipDataRequestEntity.street = deliverAddress.street;
            shipDataRequestEntity.streetId = String.valueOf(deliverAddress.street_id);
            shipDataRequestEntity.address = deliverAddress.address;
            shipDataRequestEntity.countryId = String.valueOf(deliverAddress.country_id);
            shipDataRequestEntity.country = deliverAddress.country;
        }
        // 收货地址
        SubmitOrderShopSendRequestEntity.ShipDataRequestEntity consigneeDataRequestEntity = new SubmitOrderShopSendRequestEntity.ShipDataRequestEntity();
        requestEntity.consigneeData = consigneeDataRequestEntity;
        if (receiptAddress != null) {
            consigneeDataRequestEntity.name = receiptAddress.consignee;
            consigneeDataRequestEntity.mobile = receiptAddress.mobile;
            consigneeDataRequestEntity.province = receiptAddress.province;
            consigneeDataRequestEntity.provinceId = String.valueOf(receiptAddress.province_id);
            consigneeDataRequestEntity.city = receiptAddress.city;
            consigneeDataRequestEntity.cityId = String.valueOf(receiptAddress.city_id);
            consigneeDataRequestEntity.areaId = String.valueOf(receiptAddress.area_id);
            consigneeDataRequestEntity.area = receiptAddress.area;
            consigneeDataRequestEntity.street = receiptAddress.street;
            consigneeDataRequestEntity.streetId = String.valueOf(receiptAddress.street_id);
            consigneeDataRequestEntity.address = receiptAddress.address;
            consigneeDataRequestEntity.countryId = String.valueOf(receiptAddress.country_id);
            consigneeDataRequestEntity.country = receiptAddress.country;
        }
        return requestEntity;
    }

    /**
     * Setting the field to null after dismissing makes the next showFrozenDialog build a new
     * dialog.
     */
    private void dismissFrozenDialog() {
        if (frozenDialog != null && frozenDialog.isShowing()) {
            frozenDialog.dismiss();
            frozenDialog = null;
        }
    }

    /**
     * Detaches and destroys the agreement WebView and closes the dialog.
     */
    private void releaseAgreementView(WebView webView, FrameLayout flWeb) {
        // The WebView is removed from its container before destroy. Any exception during teardown
        // is logged and swallowed, so the dialog below is still dismissed.
        try {
            if (webView != null) {
                flWeb.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        // Setting the field to null makes the next showAgreementDialog create a new dialog instead
        // of reusing this one.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }

    }

    /**
     * Despite the method's name, it joins skuId values, not cart ids, across every order. For skus
     * A and B it builds "A,B," and then trims the last comma to "A,B". With no orderInfo or no
     * lines it returns "".
     */
    private String getCartIds() {
        StringBuilder builder = new StringBuilder();
        if (orderInfo != null && EmptyCheckUtils.isListNotEmpty(orderInfo.orderList)) {
            for (SubmitOrderInfoShopEntity.OrderListBean orderListBean : orderInfo.orderList) {
                if (EmptyCheckUtils.isListNotEmpty(orderListBean.cartList)) {
                    for (SubmitOrderInfoShopEntity.OrderListBean.CartListBean cartListBean : orderListBean.cartList) {
                        builder.append(cartListBean.skuId);
                        builder.append(",");
                    }
                }
            }
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder.toString();
    }

    /**
     * Loads saved addresses of type 2 as sender-address candidates. Errors are ignored, and the
     * screen keeps its current sender state.
     */
    private void loadReceiptAddresses() {
        // 获取发货地址
        ReceiptAddressPresenter2 presenter = new ReceiptAddressPresenter2(((BaseActivity) context),
                new ResultCallback<List<ReceiptAddressEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {

                    }

                    @Override
                    public void onSuccess(List<ReceiptAddressEntity> entities) {
                        if (EmptyCheckUtils.isListNotEmpty(entities)) {
                            // The first saved address becomes the sender address. It is handed to
                            // the event handler directly, so the views and the order-info reload
                            // follow the same path as an address picked on another screen.
                            deliverAddress = entities.get(0);
                            onEventMainThread(deliverAddress);
                        } else {
                            // With no saved address, only the prompt that asks the user to add one
                            // is shown.
                            deliverAddress = null;
                            mDeliverTipsTitleTv.setVisibility(View.VISIBLE);
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
            }
        });
        presenter.loadAddressesByType(2);
    }

    /**
     * The argument keys must match the ones onCreate reads exactly. They carry another class's
     * name as their prefix, and keeping them unchanged keeps the pair in step.
     */
    public static SubmitOrderShopExpressFragment newInstance(String card, int submitOrder,
                                                             String productCity, String dfSupport) {
        SubmitOrderShopExpressFragment fragment = new SubmitOrderShopExpressFragment();
        Bundle args = new Bundle();
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_card", card);
        args.putInt("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_submit_order", submitOrder);
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_product_city", productCity);
        args.putString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_df_support", dfSupport);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the priced summary for the cards, cities and addresses. showDialog is true only
     * from initData, so only the first successful load can open the agreement dialog.
     */
    private void loadOrderInfo(boolean showDialog) {
        ShopOrderInfoPresenter infoPresenter = new ShopOrderInfoPresenter((BaseActivity) context,
                new ResultCallback<SubmitOrderInfoShopEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(SubmitOrderInfoShopEntity entity) {
                        // A null entity is ignored, and the previous orderInfo and views stay as
                        // they were.
                        if (entity != null) {
                            // orderInfo is stored before binding because submit, getCartIds and
                            // several click branches read it.
                            orderInfo = entity;
                            bindOrderInfo(entity);
                            // 校验服务协议
                            if (showDialog && !entity.verify) {
                                showAgreementDialog();
                            }
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
            }
        });
        // The sender id and address are sent only while deliverEnabled is true; turning the switch
        // off and reloading therefore prices the order without them.
        infoPresenter.submitShopOrderInfo(buildOrderInfoRequest(card, submitOrder, cityId,
                deliverEnabled ? deliverAddressId : "", receiptAddress, deliverEnabled ? deliverAddress : null));
    }

    private void bindOrderInfo(SubmitOrderInfoShopEntity orderInfo) {
        // Fills the notice, express mode, total and order list from the loaded summary.
        if (orderInfo == null) {
            return;
        }
        if (orderInfo.shopCartNotice != null && !TextUtils.isEmpty(orderInfo.shopCartNotice.notice)) {
            mNoticeTv.setVisibility(View.VISIBLE);
            mNoticeTv.setText(orderInfo.shopCartNotice.notice);
        } else {
            mNoticeTv.setVisibility(View.GONE);
        }
        if (orderInfo.orderTypeData != null) {
            mExpressModeTv.setText(EmptyCheckUtils.nullToEmpty(orderInfo.orderTypeData.value));
            mExpressIntroduceTv.setText(orderInfo.orderTypeData.desc);
        }
        // The change button is visible only when dfSupport is exactly "3".
        mExpressChangeTv.setVisibility("3".equals(dfSupport) ? View.VISIBLE : View.GONE);
        // When amount is empty, the total shows the R.string.order_price text instead.
        mTotalAmountTv.setText(!TextUtils.isEmpty(orderInfo.amount) ? orderInfo.amount : getString(R.string.order_price));
        orderList.clear();
        // Sku lists are filled before the beans go into orderList, so the adapter sees each bean's
        // _skuList_ already populated when notified.
        fillSkuLists(orderInfo);
        // orderInfo.orderList must be non-null here, because ArrayList.addAll throws
        // NullPointerException on a null collection.
        orderList.addAll(orderInfo.orderList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Converts each order's cart lines into OrderSkuEntity rows in the bean's _skuList_ for the
     * adapter.
     */
    private void fillSkuLists(SubmitOrderInfoShopEntity orderInfo) {
        if (EmptyCheckUtils.isCollectionEmpty(orderInfo.orderList)) {
            return;
        }
        for (SubmitOrderInfoShopEntity.OrderListBean orderListBean : orderInfo.orderList) {
            // Beans without cart lines are skipped and keep whatever _skuList_ they had.
            if (EmptyCheckUtils.isCollectionEmpty(orderListBean.cartList)) {
                continue;
            }
            List<OrderSkuEntity> skuLists = orderListBean._skuList_;
            if (skuLists == null) {
                // An existing list is cleared and reused, so repeated loads of the same bean do
                // not duplicate rows.
                skuLists = (orderListBean._skuList_ = new ArrayList<>());
            } else {
                skuLists.clear();
            }
            for (SubmitOrderInfoShopEntity.OrderListBean.CartListBean cartListBean : orderListBean.cartList) {
                // The object is declared as ShopCartEntity.Product but created as OrderSkuEntity,
                // which is what makes the cast when adding to skuLists succeed.
                ShopCartEntity.Product product = new OrderSkuEntity();
                // skuNum is a string; "3" becomes 3, while a non-numeric or empty value throws
                // NumberFormatException out of bindOrderInfo.
                product.amount = Integer.parseInt(cartListBean.skuNum);
                product.art_no = cartListBean.itemSn;
                product.button_display = 0;
                product.color = cartListBean.color;
                product.discount_price = cartListBean.price;
                product.id = cartListBean.id;
                product.index_img_url = cartListBean.imgUrl;
                product.item_id = "";
                product.size = cartListBean.size;
                product.title = cartListBean.itemName;
                product.vskuid = cartListBean.skuId;
                skuLists.add((OrderSkuEntity) product);
            }
        }
    }

    @OnClick({R.id.ll_receipt_address, R.id.rl_no_temp_address, R.id.rl_had_temp_address, R.id.iv_deliver_address_status, R.id.ll_deliver_detail,
            R.id.tv_express_change, R.id.tv_notice, R.id.iv_service, R.id.tv_service_agreement, R.id.tv_submit})
    void onClick(View view) {
        // The ViewBinder routes all ten bound ids here, and each case handles one of them.
        switch (view.getId()) {
            case R.id.iv_deliver_address_status:
                // 开启/关闭发货地址
                deliverEnabled = !deliverEnabled;
                // Flipping the switch immediately refreshes the views and reloads, or first
                // fetches the sender address.
                refreshDeliverView();
                break;
            case R.id.ll_receipt_address:
                // 收货地址
                if (AccountManager.getInstance().hasToken()) {
                    // Without a chosen receipt address an empty id is passed. Without a token this
                    // branch starts one-key login instead of opening the list.
                    String addressId = receiptAddress != null ? receiptAddress.id : "";
                    SubmitOrderAddressListActivity.launchWithCart(context, addressId,
                            OrderJsonBuilder.buildSubmitOrderArray(orderInfo), loginStatus, submitOrder, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            case R.id.iv_service:
                // The checkbox is simply toggled; tv_submit reads serviceChecked.
                serviceChecked = !serviceChecked;
                mServiceIv.setSelected(serviceChecked);
                break;
            case R.id.tv_express_change:
                // Passes the current order type as JSON for the chooser to preselect; orderInfo
                // must be loaded first.
                ARouter.getInstance().build("/app/ShopSendPurchTypeActivity")
                        .withSerializable("mDefaultTypeStr", JsonUtils.toJson2(orderInfo.orderTypeData))
                        .navigation();
                break;
            // Opens the sender-address screen with type 2, the same type loadReceiptAddresses
            // queries.
            case R.id.ll_deliver_detail:
                // 发货地址
                SendAddressActivity.launch(context, 2);
                break;
            case R.id.tv_service_agreement:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.store.example/article?page=appdffwxy")
                        .withString("mTitle", "示例商城代发服务协议")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                break;
            case R.id.rl_no_temp_address:
            case R.id.rl_had_temp_address:
                if (AccountManager.getInstance().hasToken()) {
                    // An empty address opens the editor in mode 4 with no entity, and an existing
                    // one in mode 5 with receiptAddress. Both carry the current order array.
                    if (view.getId() == R.id.rl_no_temp_address) {
                        ReceiptAddressEditActivity.launchWithCartArray(context, 4, null,
                                OrderJsonBuilder.buildSubmitOrderArray(orderInfo), loginStatus, submitOrder, 3);
                    } else {
                        ReceiptAddressEditActivity.launchWithCartArray(context, 5, receiptAddress,
                                OrderJsonBuilder.buildSubmitOrderArray(orderInfo), loginStatus, submitOrder, 3);
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            case R.id.tv_submit:
                // The checks run in order: network, receipt address, sender address when enabled,
                // agreement, loaded data. The first one that fails shows a toast and stops the
                // submit.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }
                if (receiptAddress == null) {
                    ToastUtils.show("请先选择收货地址");
                    return;
                }
                // A missing sender address blocks submit only while the switch is on.
                if (deliverEnabled && deliverAddress == null) {
                    ToastUtils.show("请先填写您的发货地址");
                    return;
                }
                if (!serviceChecked) {
                    ToastUtils.show("请阅读并同意《示例商城代发服务协议》");
                    return;
                }
                if (orderInfo == null) {
                    ToastUtils.show("页面数据为空，请重新进入该页面");
                    return;
                }
                // Only reached when every check above has passed.
                submitOrder();
                break;
            case R.id.tv_notice:
                // 通知
                if (orderInfo.shopCartNotice != null && !TextUtils.isEmpty(orderInfo.shopCartNotice.notice)) {
                    // The notice link and title come from the loaded summary; tapping does nothing
                    // when the notice text is empty.
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", orderInfo.shopCartNotice.linkUrl)
                            .withString("mTitle", orderInfo.shopCartNotice.urlTitle)
                            .withBoolean("mCanShare", false)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is taken from the host activity here, and every later cast of context relies on
        // that activity.
        context = getActivity();
        // Without arguments, card, submitOrder, productCity and dfSupport keep their defaults:
        // null or 0.
        Bundle args = getArguments();
        if (args != null) {
            card = args.getString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_card");
            submitOrder = args.getInt("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_submit_order");
            productCity = args.getString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_product_city");
            dfSupport = args.getString("com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment_df_support");
        }
    }

    @Override
    public void initView() {
        // Binds the @Bind fields and click handler; initData depends on these views being present.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initOrderPayment, so the fragment stops receiving address
        // events once destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(AddressExpressEvent addressExpressEvent) {
        // Only acts while the host's currentType is 3; otherwise the event is ignored.
        if (addressExpressEvent != null && ((SubmitOrderNormalActivity) context).currentType == 3) {
            // The parsed entity replaces receiptAddress. bindTempAddress and cityId then read from
            // it directly.
            receiptAddress = JsonUtils.parseJson(addressExpressEvent.addressJson, ReceiptAddressEntity.class);
            bindTempAddress();
            // The receipt city drives pricing, so the summary is reloaded right after.
            cityId = String.valueOf(receiptAddress.city_id);
            loadOrderInfo(false);
        }
    }

    private void bindTempAddress() {
        // Hides the empty placeholder and shows the filled address block.
        mNoTempAddressLayout.setVisibility(View.GONE);
        mHadTempAddressLayout.setVisibility(View.VISIBLE);
        mTempNameTv.setText(receiptAddress.consignee);
        if (!TextUtils.isEmpty(receiptAddress.mobile)) {
            mTempPhoneTv.setText(receiptAddress.mobile);
        } else {
            mTempPhoneTv.setText("");
        }
        // Only street is null-guarded. With province "A", city "B", area "C", a null street and
        // address "D", the text is "ABCD".
        String address = receiptAddress.province
                + receiptAddress.city
                + receiptAddress.area
                + EmptyCheckUtils.nullToEmpty(receiptAddress.street)
                + receiptAddress.address;
        mTempAddressTv.setText(address);
    }

    @Override
    public void onResume() {
        super.onResume();
        // orderPayManager is null before initData, so the guard covers a resume that happens
        // before setup.
        if (orderPayManager != null) {
            orderPayManager.resumeWaitingResult();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_order_shop_express;
    }

    @Override
    public void initData() {
        // Runs first so EventBus registration, loginStatus and the payment callback exist before
        // any load or event.
        initOrderPayment();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mOrderRecyclerView.setLayoutManager(layoutManager);
        mOrderRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is attached before loadOrderInfo, so bindOrderInfo can call
        // notifyDataSetChanged on it.
        adapter = new SubmitOrderShopExpressAdapter(context, orderList);
        mOrderRecyclerView.setAdapter(adapter);
        loadOrderInfo(true);
        // 代发服务
        mServiceIv.setSelected(true);
        // The agreement starts checked, which matches the selected icon set just above.
        serviceChecked = true;
    }

    /**
     * The part of initData shared with SubmitOrderVVICExpressFragment: events, login status and
     * the payment outcomes.
     */
    void initOrderPayment() {
        // Registration here is undone in onDestroy. Address events reach this fragment only
        // between these two calls.
        EventBus.getDefault().register(this);
        submitHelper = new CustomerContact(context);
        // loginStatus is captured once here and is not updated by a later login on this screen.
        if (AccountManager.getInstance().hasToken()) {
            loginStatus = 1;
        } else {
            loginStatus = 0;
        }
        // 支付管理
        orderPayManager = new PaymentFlow(context, 0);
        // onStart and onFinish both open the order list on tab 1 and finish the host activity.
        // cancel does nothing. onFail shows the message, or a default when it is empty, and opens
        // the result screen with (2, 2). onSuccess opens it with (1, 2).
        orderPayManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                Intent orderIntent = new Intent(context, MyOrderActivity.class);
                orderIntent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(orderIntent);
                ((Activity) context).finish();
            }

            @Override
            public void onFinish() {
                Intent orderIntent = new Intent(context, MyOrderActivity.class);
                orderIntent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(orderIntent);
                ((Activity) context).finish();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String errorMessage) {
                ToastUtils.show(!TextUtils.isEmpty(errorMessage) ? errorMessage : "支付失败");
                ChangeOrderResultActivity.start(context, 2, 2);
                ((Activity) context).finish();
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(context, 1, 2);
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Hands the new orders (ids joined with commas) to the payment flow.
     */
    void payOrders(String orderIds) {
        // orderIds is the comma-joined string from submitOrder's success path.
        orderPayManager.fetchPaymentList(orderIds);
        // Posts OrderSubmitEvent right after starting the payment lookup, without waiting for its
        // outcome.
        EventBus.getDefault().post(new OrderSubmitEvent());
    }

    @Subscribe
    public void onEventMainThread(ReceiptAddressEntity addressEntity) {
        // Handles sender addresses, both picked elsewhere and the first saved one from
        // loadReceiptAddresses, only while the host's currentType is 3.
        if (((SubmitOrderNormalActivity) context).currentType == 3) {
            if (addressEntity != null) {
                // An address counts as empty only when all six fields are empty. street is not
                // checked here, although it is shown below.
                boolean emptyAddress = TextUtils.isEmpty(addressEntity.consignee)
                        && TextUtils.isEmpty(addressEntity.mobile)
                        && TextUtils.isEmpty(addressEntity.province)
                        && TextUtils.isEmpty(addressEntity.city)
                        && TextUtils.isEmpty(addressEntity.area)
                        && TextUtils.isEmpty(addressEntity.address);
                mDeliverTipsTitleTv.setVisibility(emptyAddress ? View.VISIBLE : View.GONE);
                mDeliverNameTv.setVisibility(emptyAddress ? View.GONE : View.VISIBLE);
                mDeliverPhoneTv.setVisibility(emptyAddress ? View.GONE : View.VISIBLE);
                // An empty address clears deliverAddress and shows the prompt to create one,
                // without reloading the summary.
                if (emptyAddress) {
                    deliverAddress = null;
                    mDeliverAddressTv.setText(R.string.click_create_new_address);
                } else {
                    deliverAddress = addressEntity;
                    mDeliverNameTv.setText(EmptyCheckUtils.nullToEmpty(addressEntity.consignee));
                    mDeliverPhoneTv.setText(EmptyCheckUtils.nullToEmpty(addressEntity.mobile));
                    mDeliverAddressTv.setText(EmptyCheckUtils.nullToEmpty(addressEntity.province)
                            + EmptyCheckUtils.nullToEmpty(addressEntity.city)
                            + EmptyCheckUtils.nullToEmpty(addressEntity.area)
                            + EmptyCheckUtils.nullToEmpty(addressEntity.street)
                            + EmptyCheckUtils.nullToEmpty(addressEntity.address));
                    // deliverAddressId is taken only from a non-empty address, and loadOrderInfo
                    // sends it only while deliverEnabled is true.
                    deliverAddressId = EmptyCheckUtils.nullToEmpty(addressEntity.id);
                    loadOrderInfo(false);
                }
            } else {
                // A null address clears the sender state the same way an empty one does.
                deliverAddress = null;
                mDeliverTipsTitleTv.setVisibility(View.VISIBLE);
                mDeliverNameTv.setVisibility(View.GONE);
                mDeliverPhoneTv.setVisibility(View.GONE);
                mDeliverAddressTv.setText(R.string.click_create_new_address);
            }
        }
    }

    @SensorsDataInstrumented
    private void onCancelAgreement(WebView webView, FrameLayout flWeb, View v) {
        // Declining releases the WebView and dialog, then finishes the host activity, which leaves
        // the checkout.
        releaseAgreementView(webView, flWeb);
        ((Activity) context).finish();
        // Tracking runs after teardown so the click is still recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAgreeAgreement(WebView webView, FrameLayout flWeb, View v) {
        // Agreeing only closes the dialog and keeps the user on the checkout.
        releaseAgreementView(webView, flWeb);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
