/*
 * Runs the order-confirmation screen for split orders. It loads the split order list, sums each
 * order's goods, then fetches the order info (coupons, sender addresses, notice and service
 * options) and fills in default coupon, delivery, inspection and packing choices before showing a
 * running total. Shared state lives in splitOrder (per-order choices and fees), orderInfo (coupons
 * and services) and expressList (delivery options by order index). Dialogs and event handlers edit
 * those objects and then call refreshOrderSum or refreshExtraServiceFee to redraw. Submitting
 * checks the inputs in a fixed order, posts the orders, and on success hands the returned order
 * ids to PaymentFlow, whose callback picks the next screen.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ValueAddEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CheckQualityAdapter;
import com.draletia.vvic.adapter.ExpressListAdapter;
import com.draletia.vvic.adapter.SplitOrderPhysicalAdapter;
import com.draletia.vvic.adapter.SubmitSplitOrderCouponAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CustomerContact;
import com.draletia.vvic.business.ImageZoomHelper;
import com.draletia.vvic.business.OrderJsonBuilder;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;
import com.draletia.vvic.entity.SubmitOrderResultEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.SplitOrderPresenter;
import com.draletia.vvic.mvp.presenter.SubmitOrderInfoPresenter;
import com.draletia.vvic.mvp.presenter.SubmitOrderPresenter;

import logging.LogUtils;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 提交订单页面
 */
@Deprecated
@BiPage(biPageName = "order_confirm")
public class SubmitOrderPhysicalActivity extends AppModuleActivity {
    public static final String AGREEMENT_PAGE = "article?page=m%2Fvsdvsvs";
    /**
     * Launch values are kept in static fields set by start(), not carried in the Intent, so they
     * outlive this instance and are shared by all instances; a launch that bypasses start() reads
     * whatever the last start() call left.
     */
    private static String shopCode;
    private static String trackId;

    private static int bizType;
    private Dialog agreementDialog;//代发服务协议webview的dialog
    private boolean agreementPending;//协议页是否还在等待加载完成

    @Bind(R.id.rl_no_temp_address)
    RelativeLayout mNoTempAddressLayout;//没有获得临时收件人的布局
    @Bind(R.id.rl_had_temp_address)
    RelativeLayout mHadTempAddressLayout;//已经获得临时收件人的布局
    @Bind(R.id.tv_temp_name)
    TextView mTempNameTv;
    @Bind(R.id.tv_temp_phone)
    TextView mTempPhoneTv;
    @Bind(R.id.tv_temp_address)
    TextView mTempAddressTv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.tv_send_phone)
    TextView mSendPhoneTv;
    @Bind(R.id.tv_send_name)
    TextView mSendNameTv;
    @Bind(R.id.tv_total)
    TextView mTotalTv;
    @Bind(R.id.iv_service)
    ImageView mServiceIv;
    @Bind(R.id.tv_no_extra_service)
    TextView mTvNoExtraService;
    @Bind(R.id.tv_extra_service_fee)
    TextView mTvExtraServiceFee;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_notice)
    LinearLayout mNoticeLayout;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    @Bind(R.id.rv_order)
    RecyclerView mOrderRecyclerView;

    private SplitOrderEntity splitOrder;//拆单数据
    private SubmitOrderInfoEntity orderInfo;//提交订单信息
    private SplitOrderPhysicalAdapter orderAdapter;// 拆单列表的Adapter

    /**
     * Indexed in parallel with splitOrder.orderList: entry i holds the options for order i, and
     * only the AddressExpressEvent handler fills it.
     */
    private List<ExpressOfShopCartEntity> expressList = new ArrayList<>();// 每个订单支持的配送方式列表
    private SubmitSplitOrderCouponAdapter couponAdapter;// 优惠券列表的Adapter
    private ReceiptAddressEntity receiptAddress;//收货地址
    private ReceiptAddressEntity tempAddress;//临时的地址
    /**
     * Starts true and is flipped by the iv_service click; submitting stops with a toast while it
     * is false.
     */
    private boolean serviceChecked = true;//是否勾选了代发服务协议

    /**
     * 1 when AccountManager reported a token at initData, else 0; it is set only there and is
     * passed to the address screens and the submit request.
     */
    private int memberFlag;
    private List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> selectedValueAdded = new ArrayList<>();//选中的增值服务
    private ImageZoomHelper qualityHelper;
    @SuppressWarnings("FieldCanBeLocal")
    private SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity selectedQuality;
    @SuppressWarnings("FieldCanBeLocal")
    private SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity selectedPackage;
    private float valueAddedFee;// 增值服务单价*数量之和
    private float qualityFee;// 质检费用
    private float packageFee;// 打包单价
    private Dialog couponDialog;// 优惠券弹框
    private Dialog expressDialog;// 配送方式弹框
    private Dialog qualityDialog;// 质检服务弹框
    private Dialog serviceFeeDialog;// 服务费说明弹框
    private Dialog confirmDialog;// 提交订单返回517时的弹框
    private Dialog contactDialog;// 被冻结结时的弹框
    private Dialog popupDialog;
    private CustomerContact serviceContactHelper;// 呼叫客服

    private PaymentFlow payManager;// 支付的帮助类

    /**
     * Stores the three launch values in the static fields, then starts the activity with a bare
     * Intent; loadSplitOrderList and fetchOrderInfo read these fields on the new instance.
     */
    public static void start(Context context, String shopCode, int bizType, String trackId) {
        SubmitOrderPhysicalActivity.shopCode = shopCode;
        SubmitOrderPhysicalActivity.bizType = bizType;
        SubmitOrderPhysicalActivity.trackId = trackId;
        context.startActivity(new Intent(context, SubmitOrderPhysicalActivity.class));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("确认订单");
        return 1;
    }

    /**
     * Registers for EventBus first, so address, login and value-added events posted later reach
     * this page, with the matching unregister in onDestroy. It then sets up the address rows, the
     * helpers and the payment callback, and finally starts loadSplitOrderList, which chains to
     * fetchOrderInfo.
     */
    @Override
    protected void initData() {

        EventBus.getDefault().register(this);

        // Starts in the no-address state; showTempAddress swaps the two layouts once an address
        // event arrives.
        mNoTempAddressLayout.setVisibility(View.VISIBLE);
        mHadTempAddressLayout.setVisibility(View.GONE);

        serviceContactHelper = new CustomerContact(this);

        if (AccountManager.getInstance().hasToken()) {
            memberFlag = 1;
        } else {
            memberFlag = 0;
        }

        qualityHelper = new ImageZoomHelper(this);

        payManager = new PaymentFlow(this, 0);
        // onStart and onFinish both open MyOrderActivity on tab 1 and close this page, and cancel
        // leaves the page open. onFail shows the error text, or a default text when it is empty,
        // then opens ChangeOrderResultActivity, and onSuccess opens that screen with other
        // arguments. Every branch except cancel calls finish.
        payManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {

                Intent intent = new Intent(SubmitOrderPhysicalActivity.this, MyOrderActivity.class);
                intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinish() {

                Intent intent = new Intent(SubmitOrderPhysicalActivity.this, MyOrderActivity.class);
                intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String errorMsg) {

                errorMsg = TextUtils.isEmpty(errorMsg) ? "支付失败" : errorMsg;
                ToastUtils.show(errorMsg);
                ChangeOrderResultActivity.start(SubmitOrderPhysicalActivity.this, 2, 2);
                finish();
            }

            @Override
            public void onSuccess() {

                ChangeOrderResultActivity.start(SubmitOrderPhysicalActivity.this, 1, 2);
                finish();
            }
        });

        loadSplitOrderList();
    }

    /**
     * 设置Activity界面
     */
    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView because the views are looked up in the
        // layout just set; initData reads these bound fields, so this must already have run by
        // then.
        setContentView(R.layout.activity_submit_order_physical);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAfterStop() {
        // The null check covers a stop that comes before initData has created payManager.
        super.onAfterStop();
        if (payManager != null) {
            payManager.resumeWaitingResult();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the WebView cleanup helpers, then unregisters from EventBus to match the register
        // in initData, before super.onDestroy.
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Single click entry for all nine ids listed in the annotation, dispatched by view id. The
     * four address actions need a login token; without one they start one-key login, and the
     * LoginCompletedEvent handler later re-fetches the order info.
     */
    @OnClick({R.id.ll_receipt_address, R.id.rl_no_temp_address, R.id.rl_had_temp_address, R.id.rl_send_address,
            R.id.tv_submit, R.id.tv_service_agreement, R.id.rl_extra_service, R.id.iv_service, R.id.iv_physical_ad})
    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_receipt_address://收货地址点击事件
                if (AccountManager.getInstance().hasToken()) {

                    SubmitOrderAddressListActivity.launchWithCart(this, receiptAddress != null ? receiptAddress.id : "",
                            OrderJsonBuilder.buildSplitOrderArray(splitOrder), memberFlag, bizType, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case R.id.rl_had_temp_address://临时收货地址点击事件
                if (AccountManager.getInstance().hasToken()) {

                    ReceiptAddressEditActivity.launchWithCartArray(this, 5, receiptAddress,
                            OrderJsonBuilder.buildSplitOrderArray(splitOrder), memberFlag, bizType, 0);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case R.id.rl_no_temp_address://没有临时收货地址点击事件
                if (AccountManager.getInstance().hasToken()) {

                    ReceiptAddressEditActivity.launchWithCartArray(this, 4, null,
                            OrderJsonBuilder.buildSplitOrderArray(splitOrder), memberFlag, bizType, 0);

                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case R.id.rl_send_address:
                if (AccountManager.getInstance().hasToken()) {
                    SendAddressActivity.launch(this, 2);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // Toggles the agreement flag together with its checkbox image; the submit branch reads
            // this flag.
            case R.id.iv_service://是否同意代发服务的选择框
                if (serviceChecked) {
                    serviceChecked = false;
                    mServiceIv.setImageResource(R.drawable.ic_selector_e_default);
                } else {

                    serviceChecked = true;
                    mServiceIv.setImageResource(R.drawable.ic_selector_e_selected);
                }
                break;
            case R.id.tv_service_agreement:

                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.store.example/article?page=m%2Fvsdvsvs")
                        .withString("mTitle", "示例网代发服务协议")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                break;
            case R.id.rl_extra_service://增值服务
                // Opens the extra-service screen only when the order info has a non-empty service
                // list, passing the current info, the selected inspection and the selected package
                // as JSON strings. orderInfo is only set after splitOrder has been loaded, so
                // reading splitOrder.allOrderAmount here is safe.
                if (orderInfo != null && orderInfo.valueAddedService != null) {

                    List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> serviceList = orderInfo.valueAddedService.valueAddedServiceList;
                    if (serviceList != null && serviceList.size() > 0) {

                        ARouter.getInstance().build("/app/ExtraServiceActivity")
                                .withString("mValueAddJson",
                                        JsonUtils.toJson2(orderInfo.valueAddedService))
                                .withString("mSubmitOrderInfoEntityJson",
                                        JsonUtils.toJson2(orderInfo))
                                .withInt("mAllCount", splitOrder.allOrderAmount)
                                .withString("mCheckCheckQualityEntityJson",
                                        JsonUtils.toJson2(selectedQuality))
                                .withString("mCheckPackageEntityJson",
                                        JsonUtils.toJson2(selectedPackage))
                                .withInt("mOrderType", 1).navigation();
                    }
                }
                break;
            // The checks run in this order, and the first failure shows a toast and returns:
            // network, receipt address, a delivery method on every order, the agreement box, and
            // then packing on every order.
            case R.id.tv_submit:// 提交订单

                //没有网络提醒网络异常，
                if (!NetworkUtils.isNetworkAvailable(this)) {

                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }

                //未填写收货地址的时候，提示先选择收货地址
                if (receiptAddress == null) {

                    ToastUtils.show("请先选择收货地址");
                    return;
                }


                if (!allOrdersHaveExpress()) {
                    ToastUtils.show("请先选择配送方式");
                    return;
                }

                //设置默认的临时收款人-------------------
                tempAddress = new ReceiptAddressEntity();
                tempAddress.consignee = "张三";
                tempAddress.mobile = "13000000000";
                //---------------------------------------


                if (!serviceChecked) {
                    ToastUtils.show("请阅读并同意《示例网代发服务协议》");
                    return;
                }

                if (!allOrdersHavePacking()) {
                    ToastUtils.show("请先选择打包服务");
                    return;
                }


                //提交订单
                submitOrder();
                break;
            case R.id.iv_physical_ad:

                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "http://www1.store.example/m/dhjashcjas.html")
                        .withBoolean("mCanShare", true)
                        .withBoolean("isBackToFinishActivity", false).navigation();

                break;
        }
    }

    /**
     * After login completes, re-fetches the order info with needAgreement false, so the agreement
     * dialog does not open a second time.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent loginEvent) {

        if (loginEvent != null) {
            //登录成功后刷新界面
            fetchOrderInfo(false);
        }
    }

    /**
     * Any ReceiptAddressEntity posted on the bus triggers a re-fetch; the entity is not stored
     * here, because receiptAddress is set only by the AddressExpressEvent handler.
     */
    @Subscribe
    public void onEventMainThread(ReceiptAddressEntity receiptAddressEntity) {

        if (receiptAddressEntity != null) {
            //获得地址后刷新界面
            fetchOrderInfo(false);
        }
    }

    /**
     * Carries the chosen address and per-order delivery options as JSON. expressList is cleared
     * first so options from an earlier address never linger. Defaults are applied only when the
     * option count equals the order count, because index i of both lists must mean the same order.
     * Example: 3 orders and 3 option lists give 3 default picks, while 3 orders and 2 lists leave
     * every order's previous choice as it was. Totals are refreshed in either case.
     */
    @Subscribe
    public void onEventMainThread(AddressExpressEvent event) {

        if (event != null) {

            receiptAddress = JsonUtils.parseJson(event.address, ReceiptAddressEntity.class);
            showTempAddress();

            expressList.clear();
            List<ExpressOfShopCartEntity> expresses = JsonUtils.parseJsonList(event.express, ExpressOfShopCartEntity.class);
            if (expresses != null && expresses.size() > 0) {
                expressList.addAll(expresses);
            }

            // 加载配送方式--------------------------------------------
            if ((expressList != null) && (splitOrder.orderList != null)) {
                if (expressList.size() == splitOrder.orderList.size()) {

                    for (int index = 0; index < expressList.size(); index++) {
                        applyDefaultExpress(index);
                    }
                }
            }
            //-------------------------------------------------------
            refreshOrderTotals();
        }
    }

    /**
     * Replaces the value-added list and the selected package with the event's JSON and recomputes
     * the extra-service line; it needs orderInfo to be loaded already, and selectedQuality is left
     * untouched.
     */
    @Subscribe
    public void onEventMainThread(ValueAddEvent valueAddEvent) {

        if (valueAddEvent != null) {

            orderInfo.valueAddedService = JsonUtils.parseJson(valueAddEvent.valueAddJson, SubmitOrderInfoEntity.ValueAddedServiceEntity.class);
            selectedPackage = JsonUtils.parseJson(valueAddEvent.packageJson, SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity.class);

            refreshExtraServiceFee();
        }
    }

    /**
     * Each of these checks returns true for an empty order list and false as soon as one order
     * lacks the choice; all of them read splitOrder, so the split list must already be loaded.
     */
    private boolean allOrdersHaveExpress() {
        for (SplitOrderEntity.Order orderData : splitOrder.orderList) {
            if (orderData.orderCheckExpressEntity == null) return false;
        }
        return true;
    }

    private boolean allOrdersHaveQuality() {
        for (SplitOrderEntity.Order orderData : splitOrder.orderList) {
            if (orderData.orderCheckQualityEntity == null) return false;
        }
        return true;
    }

    private boolean allOrdersHavePacking() {
        for (SplitOrderEntity.Order orderData : splitOrder.orderList) {
            if (orderData.orderCheckPackingEntity == null) return false;
        }
        return true;
    }

    /**
     * Walks the orders in list order and gives each one the first coupon that is enabled and not
     * yet taken, marking it taken so no two orders share a coupon. Example: coupons A (enabled), B
     * (disabled) and C (enabled) over three orders give order 0 A, order 1 C, and order 2 nothing,
     * so order 2 keeps whatever coupon field it already had. When orderInfo has no coupons it
     * returns before setShowCoupon(true).
     */
    private void selectDefaultCoupons() {

        if (EmptyCheckUtils.isEmpty(orderInfo.coupons)) {
            return;
        }

        orderAdapter.setShowCoupon(true);

        for (SplitOrderEntity.Order orderData : splitOrder.orderList) {
            for (SubmitOrderInfoEntity.Coupon couponEntity : orderInfo.coupons) {

                if (couponEntity.enabled == 1 && !couponEntity.isSelected) {
                    couponEntity.isSelected = true;
                    orderData.orderCheckCoupon = couponEntity;
                    break;
                }
            }
        }
        refreshCouponCount();
    }

    /**
     * Index i must point to the same order in expressList and in splitOrder.orderList; when no
     * reachable option exists, the order is left unchanged.
     */
    private void applyDefaultExpress(int index) {
        ExpressOfShopCartEntity.Express express = findDefaultExpress(expressList.get(index));
        if (express != null) {
            applyExpress(express, splitOrder.orderList.get(index), index);
        }
    }

    /**
     * The order's default delivery method (see applyDefaultExpress), or null when none is reachable.
     */
    public static ExpressOfShopCartEntity.Express findDefaultExpress(ExpressOfShopCartEntity expressEntity) {
        // Tries four sources in order and returns the first reachable match. First the recommended
        // express id, also matching the branch id when one is given; then the express id saved
        // under the preference key; then the entity's default id; and finally the first reachable
        // option. Example: if recommended X is unreachable, the saved id is empty and default Y is
        // reachable, Y is returned. An unreachable option is never returned, and when none is
        // reachable the result is null.
        if (!TextUtils.isEmpty(expressEntity.recommendExpressId)) {
            for (ExpressOfShopCartEntity.Express express : expressEntity.express_list) {
                if (TextUtils.isEmpty(expressEntity.recommendExpressBranchId)) {
                    if (express.reachable && expressEntity.recommendExpressId.equals(express.expressId)) {
                        return express;
                    }
                } else {
                    if (express.reachable && expressEntity.recommendExpressId.equals(express.expressId)
                            && expressEntity.recommendExpressBranchId.equals(express.expressBranchId)) {
                        return express;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(SharedPrefs.getString("com.draletia.vvic.express_service_key"))) {
            for (ExpressOfShopCartEntity.Express express : expressEntity.express_list) {
                if (express.reachable && SharedPrefs.getString("com.draletia.vvic.express_service_key").equals(express.expressId)) {
                    return express;
                }
            }
        }
        if (!TextUtils.isEmpty(expressEntity.defaultExpressId)) {
            for (ExpressOfShopCartEntity.Express express : expressEntity.express_list) {
                if (express.reachable && expressEntity.defaultExpressId.equals(express.expressId)) {
                    return express;
                }
            }
        }
        for (ExpressOfShopCartEntity.Express express : expressEntity.express_list) {
            if (express.reachable) {
                return express;
            }
        }
        return null;
    }

    /**
     * The "express" payload redraws only that part of the row.
     */
    private void applyExpress(ExpressOfShopCartEntity.Express defaultExpress,
                              SplitOrderEntity.Order orderData, int index) {
        selectExpress(defaultExpress, orderData);
        orderAdapter.notifyItemChanged(index, "express");
    }

    /**
     * Marks the option checked and stores it on the order without clearing other options' isCheck
     * flags. The fee is parsed only when expressAmount is non-empty, so an empty amount keeps the
     * previous fee, and a non-numeric one throws NumberFormatException.
     */
    public static void selectExpress(ExpressOfShopCartEntity.Express defaultExpress, SplitOrderEntity.Order orderData) {
        defaultExpress.isCheck = true;
        orderData.orderCheckExpressEntity = defaultExpress;
        if (!TextUtils.isEmpty(defaultExpress.expressAmount)) {
            orderData.orderCheckExpressFee = Float.parseFloat(defaultExpress.expressAmount);
        }
    }

    /**
     * refreshOrderSum also recomputes the page total, so the total is redrawn once per order and
     * is complete after the last one.
     */
    private void refreshOrderTotals() {
        for (int index = 0; index < splitOrder.orderList.size(); index++) {
            SplitOrderEntity.Order orderData = splitOrder.orderList.get(index);
            refreshOrderSum(orderData, index);
        }


    }

    private SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity findCheckedQuality(
            List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> qualities) {
        // Returns the first checked entry in list order, or null when none is checked.
        for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity quality : qualities) {
            if (quality.isCheck) {
                return quality;
            }
        }
        return null;
    }

    /**
     * The inspection fee is the per-item price times the order's item count, so price "0.5" with
     * 20 items gives 10.0. With an empty price the previous fee stays while the name is still
     * replaced, and a null for either argument leaves the order unchanged.
     */
    private void applyQuality(SplitOrderEntity.Order orderData,
                              SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity defaultQuality) {
        if ((orderData != null) && (defaultQuality != null)) {
            if (!TextUtils.isEmpty(defaultQuality.feePrice)) {
                orderData.orderQualityServiceFee = Float.parseFloat(defaultQuality.feePrice) * orderData.orderAmount;
            }
            orderData.orderQualityServiceName = defaultQuality.feeName;
        }
    }

    /**
     * Order sum = goods total + service fee + shipping after coupon + inspection fee. Example: 100
     * + 5 + (12 − 10) + 3 = 110. Then the row's total and the page total are redrawn.
     */
    private void refreshOrderSum(SplitOrderEntity.Order orderData, int index) {
        orderData.orderSumFee = orderData.orderTotal + orderData.orderServiceFee + calcShippingFee(orderData) + orderData.orderQualityServiceFee;
        orderAdapter.notifyItemChanged(index, "total");
        refreshTotal();
    }

    /**
     * Used to disable the delivery dialog's confirm button when this count equals the list size.
     */
    private int countUnreachable(List<ExpressOfShopCartEntity.Express> express_list) {
        int count = 0;
        for (ExpressOfShopCartEntity.Express expressEntity : express_list) {
            if (!expressEntity.reachable) {
                ++count;
            }
        }
        return count;
    }

    /**
     * 找到选中的配送方式
     *
     * @param expressEntities 配送方式列表
     * @return 选中的配送方式
     */
    public static ExpressOfShopCartEntity.Express findCheckedExpress(
            List<ExpressOfShopCartEntity.Express> expressEntities) {
        // When more than one option is checked, the earliest in the list wins.
        for (ExpressOfShopCartEntity.Express express : expressEntities) {
            if (express.isCheck) {
                return express;
            }
        }
        return null;
    }

    /**
     * 运费减去优惠券金额，最低为0
     */
    private float calcShippingFee(SplitOrderEntity.Order orderData) {
        float discountFee = 0f;
        // A coupon amount that cannot be parsed counts as a zero discount instead of failing the
        // total.
        try {
            if ((orderData.orderCheckCoupon != null)
                    && !TextUtils.isEmpty(orderData.orderCheckCoupon.amount)) {
                discountFee = Float.parseFloat(orderData.orderCheckCoupon.amount);
            }
        } catch (Exception ignored) {
        }
        // Never below zero: a fee of 8 with a coupon of 10 gives 0, and a fee of 12 with 10 gives
        // 2.
        return (orderData.orderCheckExpressFee > discountFee) ? (orderData.orderCheckExpressFee - discountFee) : 0f;
    }

    /**
     * 刷新总费用
     */
    private void refreshTotal() {

        // Adds up orderSumFee values that refreshOrderSum already stored; nothing is recomputed
        // here, so each order's sum must be refreshed first.
        float total = 0f;
        for (SplitOrderEntity.Order orderData : splitOrder.orderList) {
            total += orderData.orderSumFee;
        }

        mTotalTv.setText(NumberFormatUtils.formatTwoDecimalsFloat(total));
    }

    /**
     * 刷新增值服务
     */
    private void refreshExtraServiceFee() {

        // Rebuilds the selected list from entries with a positive count and adds count × price for
        // each; an entry with an empty price is still selected but adds nothing. The inspection
        // price is multiplied by the item count across all orders, while the package price is
        // added once. qualityFee and packageFee are only overwritten when their source is set, so
        // otherwise they keep the value from the last call. Example: services 2 × 1.5 and 1 × 4
        // with a package at 2 give 3 + 4 + 2 = 9.
        valueAddedFee = 0f;
        selectedValueAdded.clear();

        for (SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity addedEntity : orderInfo.valueAddedService.valueAddedServiceList) {

            if (addedEntity.num > 0) {
                selectedValueAdded.add(addedEntity);

                if (!TextUtils.isEmpty(addedEntity.price)) {
                    valueAddedFee += (addedEntity.num * Float.parseFloat(addedEntity.price));
                }
            }
        }

        if (selectedQuality != null && !TextUtils.isEmpty(selectedQuality.feePrice)) {
            qualityFee = Float.parseFloat(selectedQuality.feePrice) * splitOrder.allOrderAmount;
        }

        if (selectedPackage != null && !TextUtils.isEmpty(selectedPackage.price)) {
            packageFee = Float.parseFloat(selectedPackage.price);
        }
        float fee = valueAddedFee + qualityFee + packageFee;
        if (fee > 0) {
            mTvNoExtraService.setText("");
            mTvExtraServiceFee.setText(String.format("\u00a5%s", NumberFormatUtils.formatTwoDecimalsFloat(valueAddedFee + qualityFee + packageFee)));
        } else {

            mTvNoExtraService.setText("无");
            mTvExtraServiceFee.setText("");
        }
    }

    /**
     * 显示优惠券对话框
     *
     * @param index 订单索引
     */
    private void showCouponDialog(final int index) {

        // A new dialog is built unless one is already showing, in which case the existing dialog
        // is refilled.
        if ((couponDialog == null) || !couponDialog.isShowing()) {
            couponDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this,
                    R.layout.product_detail_coupon_dialog_layout,
                    DensityUtils.dp2px(this, 473f), false, false);
        }

        SubmitOrderInfoEntity.Coupon currentCoupon = splitOrder.orderList.get(index).orderCheckCoupon;
        // The key of this order's current coupon, or an empty string when it has none; the adapter
        // pre-selects it and the confirm handler releases it.
        final String lastSelectedCouponKey = currentCoupon != null ? currentCoupon.key : "";

        List<SubmitOrderInfoEntity.Coupon> model = new ArrayList<>();

        // The first row is a no-coupon choice with an empty key; confirming it clears the order's
        // coupon.
        SubmitOrderInfoEntity.Coupon notUseCouponEntity = new SubmitOrderInfoEntity.Coupon();
        notUseCouponEntity.key = "";
        model.add(notUseCouponEntity);

        for (SubmitOrderInfoEntity.Coupon couponEntity : orderInfo.coupons) {
            // Each coupon is copied through a JSON round trip, so the localType labels set below
            // never reach orderInfo.coupons; only the confirm handler writes back, matching by
            // key.
            SubmitOrderInfoEntity.Coupon entity = JsonUtils.parseJson(
                    JsonUtils.toJson2(couponEntity), SubmitOrderInfoEntity.Coupon.class);
            if (entity == null) {
                continue;
            }

            // localType is 3 for a disabled coupon, 2 for one held by another order, and 1 for one
            // that is free or held by this order. Example: if this order holds K, K is 1, while a
            // coupon held by a different order is 2.
            if (entity.enabled <= 0) {
                entity.localType = 3;
            } else if (entity.isSelected) {

                if (entity.key.equals(lastSelectedCouponKey)) {
                    entity.localType = 1;
                } else {
                    entity.localType = 2;
                }
            } else {

                entity.localType = 1;
            }
            model.add(entity);
        }

        // Rows are ordered by the Coupon type's own natural ordering.
        Collections.sort(model);
        couponAdapter = new SubmitSplitOrderCouponAdapter(this, model);
        couponAdapter.setSelectedKey(lastSelectedCouponKey);
        couponDialog.findViewById(R.id.tv2).setVisibility(View.INVISIBLE);
        TextView completeTv = couponDialog.findViewById(R.id.tv_complete);
        completeTv.setText("确认");
        completeTv.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        completeTv.setBackgroundColor(ContextCompat.getColor(this, R.color.price_color));
        completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedCouponKey = couponAdapter.getSelectedKey();

                // 根据选中的key设置当前订单选中的优惠券
                for (SubmitOrderInfoEntity.Coupon couponEntity : orderInfo.coupons) {

                    // The previous key is released before the new one is taken, so confirming the
                    // same coupon again ends with it still selected: the first test clears it and
                    // the second sets it again.
                    if (couponEntity.key.equals(lastSelectedCouponKey)) {
                        couponEntity.isSelected = false;
                    }

                    if (couponEntity.key.equals(selectedCouponKey)) {
                        couponEntity.isSelected = true;
                        splitOrder.orderList.get(index).orderCheckCoupon = couponEntity;
                    }
                }
                // An empty selection (the no-coupon row) leaves the order with no coupon.
                if (TextUtils.isEmpty(selectedCouponKey)) {
                    splitOrder.orderList.get(index).orderCheckCoupon = null;
                }
                couponAdapter = null;
                DialogUtils.dismissDialog(couponDialog);
                // Refreshing this order's sum applies the new discount to its shipping, and
                // refreshCouponCount updates the free-coupon count on every row.
                refreshOrderSum(splitOrder.orderList.get(index), index);
                refreshCouponCount();
            }
        });
        RecyclerView couponsRecyclerView = couponDialog.findViewById(R.id.recyclerView);
        couponsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponsRecyclerView.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新可用优惠券数量
     */
    private void refreshCouponCount() {
        // Counts coupons that are enabled and held by no order; for example, 4 enabled with 2 held
        // gives 2. Every row then gets the "coupon" payload.
        int availableCount = 0;
        for (SubmitOrderInfoEntity.Coupon couponEntity : orderInfo.coupons) {
            if (couponEntity.enabled > 0 && !couponEntity.isSelected) {
                availableCount++;
            }
        }
        orderAdapter.setCouponCount(availableCount);
        for (int index = 0; index < splitOrder.orderList.size(); index++) {
            orderAdapter.notifyItemChanged(index, "coupon");
        }
    }

    /**
     * 打开配送方式弹框
     *
     * @param index 订单索引
     */
    private void showExpressDialog(final int index) {
        if (expressDialog == null || !expressDialog.isShowing()) {
            expressDialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_small,
                            DensityUtils.dp2px(this, 430f), true, true);
        }

        // These are the same option objects that are stored in expressList, so isCheck flags
        // changed in the list stay changed even if the dialog is closed without confirming.
        final List<ExpressOfShopCartEntity.Express> expressEntities = expressList.get(index)
                .express_list;

        ((TextView) expressDialog.findViewById(R.id.tv_title)).setText("配送方式");

        TextView confirmTv = expressDialog.findViewById(R.id.tv_confirm);

        int unreachable = countUnreachable(expressEntities);
        // When every option is unreachable (for example 3 of 3), the confirm button is disabled.
        if (unreachable == expressEntities.size()) {
            confirmTv.setEnabled(false);
        } else {
            confirmTv.setEnabled(true);
        }

        ListView expressLv = expressDialog.findViewById(R.id.lv_reason);
        expressLv.setDividerHeight(0);
        final ExpressListAdapter expressListAdapter = new ExpressListAdapter(this,
                expressList.get(index).express_list);
        expressLv.setAdapter(expressListAdapter);
        expressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 选中某种配送方式
                if (expressEntities.get(position).reachable) {

                    for (int i = 0; i < expressEntities.size(); i++) {

                        ExpressOfShopCartEntity.Express entity = expressEntities.get(i);

                        if (entity.reachable) {
                            entity.isCheck = (i == position);
                        }
                    }

                    expressListAdapter.notifyDataSetChanged();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses first, then stores the checked option on the order; nothing changes
                // when none is checked, and an empty amount keeps the previous fee.
                DialogUtils.dismissDialog(expressDialog);

                // 确认选择某个配送方式
                ExpressOfShopCartEntity.Express defaultExpress = findCheckedExpress(expressEntities);

                if (defaultExpress == null) return;

                splitOrder.orderList.get(index).orderCheckExpressEntity = defaultExpress;
                if (!TextUtils.isEmpty(defaultExpress.expressAmount)) {
                    splitOrder.orderList.get(index).orderCheckExpressFee = Float.parseFloat(defaultExpress.expressAmount);
                }
                orderAdapter.notifyItemChanged(index, "express");
                refreshOrderSum(splitOrder.orderList.get(index), index);
            }
        });
    }

    /**
     * 显示质检服务弹窗
     *
     * @param index 订单索引
     */
    private void showQualityDialog(final int index) {
        // Returns without a dialog when the order has no serviceFee entry.
        if (splitOrder.orderList.get(index).serviceFee == null) {
            return;
        }

        if ((qualityDialog == null) || !qualityDialog.isShowing()) {
            qualityDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this,
                    R.layout.common_bottom_dialog_list_small,
                    DensityUtils.dp2px(this, 275f),
                    true,
                    true);
        }
        ((TextView) qualityDialog.findViewById(R.id.tv_title))
                .setText("质检服务");
        TextView confirmTv = qualityDialog.findViewById(R.id.tv_confirm);
        confirmTv.setEnabled(true);

        ListView listView = qualityDialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        final CheckQualityAdapter checkQualityAdapter = new CheckQualityAdapter(this,
                qualityHelper, splitOrder.orderList.get(index).checkQualityService.checkQualityList,
                splitOrder.orderList.get(index).orderAmount);
        listView.setAdapter(checkQualityAdapter);

        final SplitOrderEntity.Order orderData = splitOrder.orderList.get(index);
        final List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> checkQualityEntities = orderData.checkQualityService.checkQualityList;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row makes it the only checked entry in that order's inspection list.
                for (int i = 0; i < checkQualityEntities.size(); i++) {
                    checkQualityEntities.get(i).isCheck = (i == position);
                }
                checkQualityAdapter.notifyDataSetChanged();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.dismissDialog(qualityDialog);

                SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity = findCheckedQuality(checkQualityEntities);

                // With a checked entry, the fee is recomputed for this order's item count and
                // stored, and the row and the totals are redrawn.
                if (qualityEntity != null) {

                    applyQuality(orderData, qualityEntity);
                    splitOrder.orderList.get(index).orderCheckQualityEntity = qualityEntity;
                    orderAdapter.notifyItemChanged(index, "quality");
                    refreshOrderSum(splitOrder.orderList.get(index), index);
                }
            }
        });
    }

    /**
     * 显示服务费说明弹窗
     *
     * @param index 订单索引
     */
    private void showServiceFeeDialog(int index) {
        // Returns without a dialog when the order has no serviceFee entry.
        if (splitOrder.orderList.get(index).serviceFee == null) {
            return;
        }

        if ((serviceFeeDialog == null) || !serviceFeeDialog.isShowing()) {
            serviceFeeDialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text,
                            DensityUtils.dp2px(this, 275f), true, true);
        }

        ((TextView) serviceFeeDialog.findViewById(R.id.tv_title)).setText("服务费说明");
        ((TextView) serviceFeeDialog.findViewById(R.id.tv_content))
                .setText(String.format("按订单商品金额收取%s%%的服务费，用于支付买手服务佣金、仓储成本和打包发货的人力成本。",
                        splitOrder.orderList.get(index).serviceFee.percent));

        TextView confirmTv = serviceFeeDialog.findViewById(R.id.tv_confirm);
        confirmTv.setText("我知道了");
        confirmTv.setBackgroundColor(ContextCompat.getColor(this, R.color.price_color));
        // 0xffffffff is opaque white in ARGB.
        confirmTv.setTextColor(0xffffffff);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(serviceFeeDialog);
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        SubmitOrderPresenter submitOrderPresenter = new SubmitOrderPresenter(this,
                new ResultCallback<SubmitOrderResultEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        onDataReady();

                        // 405 opens the frozen-account dialog, 517 opens a confirm dialog that
                        // reloads the split orders, and any other code shows the server message.
                        if (error.getErrorCode() == 405) {

                            showFrozenDialog(error.getErrorMsg());
                        } else if (error.getErrorCode() == 517) {

                            showConfirmDialog(error.getErrorMsg());
                        } else {

                            ToastUtils.show(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(SubmitOrderResultEntity data) {

                        // Saves the first order's inspection fee id under the preference key that
                        // initDefaultServices reads, so the next order can preselect it; the list
                        // is known to be non-empty because loadSplitOrderList rejects empty lists.
                        SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity firstQuality =
                                splitOrder.orderList.get(0).orderCheckQualityEntity;
                        if (firstQuality != null) {
                            SharedPrefs.putString("com.draletia.vvic.check_quality_service_key",
                                    String.valueOf(firstQuality.feeId));
                        }

                        if (data.orderIds != null) {

                            // Order ids are joined with commas and no spaces, so ids a and b give
                            // "a,b". Payment starts only when the response has ids, but both
                            // analytics events fire in either case.
                            StringBuilder orderIds = new StringBuilder();

                            for (String orderId : data.orderIds) {
                                if (orderIds.length() == 0) {
                                    orderIds.append(orderId);
                                } else {
                                    orderIds.append(",").append(orderId);
                                }
                            }
                            payManager.fetchPaymentList(orderIds.toString());
                        }

                        AnalyticsUtils.onEvent(SubmitOrderPhysicalActivity.this,
                                "create_order", "create", "order");
                        AnalyticsUtils.onEvent(SubmitOrderPhysicalActivity.this,
                                "create_order", "item_num",
                                String.valueOf(splitOrder.allOrderAmount));
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

                SubmitOrderPhysicalActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        });

        submitOrderPresenter.submitOrderFromExpress(splitOrder.orderList,
                null, null, null,
                receiptAddress, tempAddress, null, null, null, bizType, memberFlag, 1, false);
    }

    /**
     * 提交订单返回517时的提示弹框，确定后重新加载拆单数据
     */
    private void showConfirmDialog(String errMsg) {

        // Built only when no confirm dialog is showing. Cancel does nothing here, while confirm
        // closes the dialog and reloads the split orders, which rebuilds splitOrder, its sums and
        // the adapter.
        if ((confirmDialog == null) || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createConfirmDialog(this, errMsg, "", "确定",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(confirmDialog);
                            loadSplitOrderList();
                        }
                    });
        }
    }

    /**
     * 账户被冻结的弹窗
     *
     * @param errMsg 错误码返回的提示信息
     */
    private void showFrozenDialog(String errMsg) {

        // Uses a fallback message when the server sends none; confirm closes the dialog and calls
        // customer service.
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "您已被冻结，请联系客服";
        }

        if ((contactDialog == null) || !contactDialog.isShowing()) {
            contactDialog = new DialogFactory().createConfirmDialog(this, errMsg, "取消", "联系客服",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(contactDialog);
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(contactDialog);
                            serviceContactHelper.callCustomerService();
                        }
                    });
        }
    }

    /**
     * 显示代发服务协议webView的dialog
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showServiceAgreement() {

        // Shows the agreement page in a fresh WebView inside the dialog. The accept button stays
        // disabled until the page reports full progress, and then a 5000 ms countdown runs on it
        // in 1000 ms steps. Cancel destroys the WebView and closes this page; accept destroys it
        // and keeps the page open.
        if ((agreementDialog == null) || !agreementDialog.isShowing()) {
            agreementDialog = new ScreenWidthDialog().createDialog(this,
                    R.style.confirm_dialog_white, R.layout.submit_order_service_agreement_dialog,
                    false, false);
        }

        final FrameLayout serviceAgreementLayout = agreementDialog.findViewById(R.id.fl_service_agreement);
        final VVICStateView stateView = agreementDialog.findViewById(R.id.vvic_state_view);
        TextView cancelTv = agreementDialog.findViewById(R.id.tv_cancel);
        final Button agreeBtn = agreementDialog.findViewById(R.id.btn_agreement);

        // Built with the application context, sized to fill the dialog's frame, and added to that
        // frame; releaseWebView removes and destroys it.
        final WebView webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        serviceAgreementLayout.addView(webView);
        WebViewUtils.configureWebView(webView, 2);
        webView.requestFocus();

        final ButtonCountDownTimer timer = new ButtonCountDownTimer(5000L, 1000L, agreeBtn,
                "阅读并接受", getString(R.string.submit_order_service_agreement_agree));
        agreeBtn.setEnabled(false);
        agreeBtn.setText("阅读并接受");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can report 100 more than once; agreementPending is set just before
                // loading and cleared here, so the loading state is hidden and the timer started
                // only once per load.
                if (newProgress >= 100 && agreementPending) {
                    agreementPending = false;
                    stateView.hideLoading();
                    timer.start();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        agreementPending = true;
        stateView.showLoadingWithColor(Color.WHITE);
        JSHookAop.loadUrl(webView, "https://app-h5.store.example/article?page=m%2Fvsdvsvs");
        webView.loadUrl("https://app-h5.store.example/article?page=m%2Fvsdvsvs");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseWebView(webView, serviceAgreementLayout);

                finish();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                releaseWebView(webView, serviceAgreementLayout);
            }
        });
    }

    /**
     * 释放WebView设置
     *
     * @param webView             网页WebView
     * @param agreementFrameLayout 装载网页WebView的容器
     */
    private void releaseWebView(WebView webView, FrameLayout agreementFrameLayout) {
        // Detaches the WebView from its parent before destroy(), and logs any exception, so the
        // dialog is still dismissed afterwards.
        if (webView != null) {
            try {
                agreementFrameLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
            // Clearing the field makes the next showServiceAgreement build a new dialog.
            agreementDialog = null;
        }
    }

    /**
     * 展示临时地址
     */
    private void showTempAddress() {

        // Switches to the filled address row and shows receiptAddress, which must be non-null.
        // Area and street go through nullToEmpty, and the parts are joined with no separators.
        mNoTempAddressLayout.setVisibility(View.GONE);
        mHadTempAddressLayout.setVisibility(View.VISIBLE);
        mTempNameTv.setText(receiptAddress.consignee);

        if (!TextUtils.isEmpty(receiptAddress.mobile)) {
            mTempPhoneTv.setText(receiptAddress.mobile);
        } else {
            mTempPhoneTv.setText("");
        }

        String address = receiptAddress.province + receiptAddress.city
                        + EmptyCheckUtils.nullToEmpty(receiptAddress.area)
                        + EmptyCheckUtils.nullToEmpty(receiptAddress.street)
                        + receiptAddress.address;

        mTempAddressTv.setText(address);
    }

    /**
     * 统计每个订单的商品金额和数量，以及拆单的合计（拆单下单页共用）
     */
    public static void sumSplitOrder(SplitOrderEntity data) {
        // Adds onto the entity's existing totals instead of resetting them, so it must run exactly
        // once on a freshly loaded entity, because a second call would double every figure.
        // Example: items at "12.5" × 3 and "4" × 2 give orderTotal 45.5 and orderAmount 5, which
        // are then added to allOrderTotal and allOrderAmount. An item with an empty discount_price
        // counts toward quantity but not money.
        for (SplitOrderEntity.Order orderData : data.orderList) {

            for (ShopCartEntity.Product product : orderData.skuList) {
                if (!TextUtils.isEmpty(product.discount_price)) {
                    orderData.orderTotal += Float.parseFloat(product.discount_price) * product.amount;
                }
                orderData.orderAmount += product.amount;
            }
            data.allOrderTotal += orderData.orderTotal;
            data.allOrderAmount += orderData.orderAmount;

            // A service fee price that cannot be parsed becomes 0, and an empty one leaves
            // orderServiceFee as it was.
            if (orderData.serviceFee != null && !TextUtils.isEmpty(orderData.serviceFee.price)) {
                try {
                    orderData.orderServiceFee = Float.parseFloat(orderData.serviceFee.price);
                } catch (NumberFormatException ignored) {
                    orderData.orderServiceFee = 0f;
                }
            }
        }
    }

    /**
     * 加载拆单数据
     */
    private void loadSplitOrderList() {
        new SplitOrderPresenter(this, new ResultCallback<SplitOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SplitOrderEntity data) {

                // A null or empty result leaves the page unchanged, with no adapter set.
                if (data == null || !EmptyCheckUtils.isNotEmpty(data.orderList)) {
                    return;
                }
                splitOrder = data;
                sumSplitOrder(data);

                // Requests the order info with the agreement check on; its success handler calls
                // methods that use orderAdapter, which is assigned in the lines right after this
                // call.
                fetchOrderInfo(true);

                orderAdapter = new SplitOrderPhysicalAdapter(SubmitOrderPhysicalActivity.this, data.orderList);
                // Row callbacks pass the order's index, which the dialogs use to reach
                // splitOrder.orderList and expressList.
                orderAdapter.setListener(new SplitOrderPhysicalAdapter.OnOrderActionListener() {
                    @Override
                    public void onQualityServiceClick(int index) {
                        showQualityDialog(index);
                    }

                    @Override
                    public void onServiceFeeClick(int index) {
                        showServiceFeeDialog(index);
                    }

                    @Override
                    public void onCouponClick(int index) {
                        showCouponDialog(index);
                    }

                    @Override
                    public void onDeliveryClick(int index) {
                        // 配送方式
                        if (receiptAddress != null) {
                            showExpressDialog(index);
                        } else {
                            ToastUtils.show("请先填写收货地址");
                        }
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitOrderPhysicalActivity.this);
                mOrderRecyclerView.setLayoutManager(layoutManager);
                // Nested scrolling is off, so the list moves with the page's ScrollView instead of
                // scrolling separately.
                mOrderRecyclerView.setNestedScrollingEnabled(false);
                mOrderRecyclerView.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();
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
        }).loadSplitOrder(bizType, shopCode, false, 0, null);
    }

    /**
     * 加载订单信息
     */
    private void fetchOrderInfo(final boolean needAgreement) {
        // Sends trackId with the total item count and goods total from splitOrder, so splitOrder
        // must be loaded first. On success it shows or hides the notice, stores orderInfo,
        // preselects coupons, fills the sender row from the first address, applies default
        // services and recomputes all order sums. The agreement dialog opens only when
        // needAgreement is set and the server reports verify as false.
        SubmitOrderInfoPresenter infoPresenter = new SubmitOrderInfoPresenter(this, new ResultCallback<SubmitOrderInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SubmitOrderInfoEntity data) {

                if (data == null) {
                    return;
                }

                if (TextUtils.isEmpty(data.notice)) {
                    mNoticeLayout.setVisibility(View.GONE);
                } else {
                    mNoticeLayout.setVisibility(View.VISIBLE);
                    mNoticeTv.setText(data.notice);
                }

                orderInfo = data;
                selectDefaultCoupons();

                List<ReceiptAddressEntity> addressList = orderInfo.addressList;

                // Reset before reading, so a response without addresses also clears a sender
                // chosen earlier; in that case the row shows a prompt instead.
                tempAddress = null;

                if (addressList != null && addressList.size() > 0) {

                    tempAddress = addressList.get(0);
                    mSendNameTv.setText(tempAddress.consignee);

                    if (!TextUtils.isEmpty(tempAddress.mobile)) {
                        mSendPhoneTv.setText(tempAddress.mobile);
                    } else {
                        mSendPhoneTv.setText("");
                    }
                } else {

                    mSendNameTv.setText("");
                    mSendPhoneTv.setText("点击填写寄件信息");
                }

                initDefaultServices();
                refreshOrderTotals();

                // 需要时弹出代发服务协议
                if (needAgreement && !orderInfo.verify) {
                    showServiceAgreement();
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
        // An empty trackId falls back to the market id; because trackId is static, the fallback
        // then stays for later calls.
        if (TextUtils.isEmpty(trackId)) {
            trackId = MarketSettings.getMarketId();
        }
        infoPresenter.submitOrderInfo(trackId, splitOrder.allOrderAmount, splitOrder.allOrderTotal);
    }

    /**
     * 初始化默认的服务
     */
    private void initDefaultServices() {
        // The first packing entry gets num 1 and is assigned to every order, so all orders share
        // that one object.
        if (orderInfo != null && orderInfo.advancePackingService != null) {
            List<SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity> packageList = orderInfo.advancePackingService.advancePackingList;
            if (packageList != null && packageList.size() > 0) {
                SubmitOrderInfoEntity.PackageServiceEntity.PackageEntity packageEntity = packageList.get(0);
                packageEntity.num = 1;

                for (SplitOrderEntity.Order data : splitOrder.orderList) {
                    data.orderCheckPackingEntity = packageList.get(0);
                }
            }

        }


        if (splitOrder.orderList == null) return;

        // For each order with an inspection list, later steps run only while defaultFound is
        // false: first the id saved after the last successful submit, then defaultCheckQualityId,
        // then the list's first entry. The chosen entry is marked checked, stored on the order and
        // its fee applied, and each row is redrawn with the "quality" payload even when it has no
        // inspection list.
        for (int index = 0; index < splitOrder.orderList.size(); ++index) {
            SplitOrderEntity.Order orderData = splitOrder.orderList.get(index);

            boolean defaultFound = false;

            SubmitOrderInfoEntity.CheckQualityServiceEntity qualityServiceEntity = orderData.checkQualityService;
            if ((qualityServiceEntity != null) && (qualityServiceEntity.checkQualityList != null)) {
                List<SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity> checkQualityEntities = qualityServiceEntity.checkQualityList;

                if (!TextUtils.isEmpty(qualityServiceEntity.recommendCheckQualityId)) {
                    for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity
                            : checkQualityEntities) {
                        orderData.orderCheckQualityEntity = qualityEntity;
                        qualityEntity.isCheck = true;
                        applyQuality(orderData, qualityEntity);
                        defaultFound = true;
                        break;
                    }
                }
                if (!defaultFound) {
                    if (!TextUtils.isEmpty(SharedPrefs.getString("com.draletia.vvic.check_quality_service_key"))) {
                        String defaultQualityId = SharedPrefs.getString("com.draletia.vvic.check_quality_service_key");
                        for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity
                                : checkQualityEntities) {
                            // The saved value is compared with feeId because submitOrder stores it
                            // as String.valueOf(feeId).
                            if (defaultQualityId.equals(qualityEntity.feeId)) {
                                orderData.orderCheckQualityEntity = qualityEntity;
                                qualityEntity.isCheck = true;
                                applyQuality(orderData, qualityEntity);
                                defaultFound = true;
                                break;
                            }
                        }
                    }
                }
                if (!defaultFound) {
                    if (!TextUtils.isEmpty(orderData.checkQualityService.defaultCheckQualityId)) {
                        for (SubmitOrderInfoEntity.CheckQualityServiceEntity.CheckQualityEntity qualityEntity
                                : checkQualityEntities) {
                            if (orderData.checkQualityService.defaultCheckQualityId.equals(qualityEntity.feeId)) {
                                orderData.orderCheckQualityEntity = qualityEntity;
                                qualityEntity.isCheck = true;
                                applyQuality(orderData, qualityEntity);
                                defaultFound = true;
                                break;
                            }
                        }
                    }
                }
                if (!defaultFound) {
                    orderData.orderCheckQualityEntity = checkQualityEntities.get(0);
                    checkQualityEntities.get(0).isCheck = true;
                    applyQuality(orderData, checkQualityEntities.get(0));
                }
            }
            orderAdapter.notifyItemChanged(index, "quality");
        }

        if (orderInfo != null && orderInfo.valueAddedService != null) {

            List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> valueAddedEntities = orderInfo.valueAddedService.valueAddedServiceList;
            if (valueAddedEntities != null) {
                valueAddedEntities.size();
            }
        }
    }}
