/*
 * Shows a sheet pinned to the bottom of the screen where a shop picks a membership package,
 * reviews prices and coupons, ticks the agreement and pays. Each package choice re-requests the
 * package data with that package's id, and each successful response is stored in memberSkuData and
 * redrawn in full by bindMemberData. Submitting needs the agreement tick and loaded data, sends
 * the selected package and coupon ids, then either closes at once for a zero fee or hands the pay
 * number to a lazily created PaymentHelper. The helper's callbacks open the result or record
 * screen and close this sheet.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.MemberShopJoinedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.BuyMemberCouponAdapter;
import com.draletia.vvic.adapter.BuyMemberSkuAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.dialog.UserProtocolDialog;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StallGetMemberSkuEntity;
import com.draletia.vvic.entity.StallVipSubmitEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.StallGetMemberSkuPresenter;
import com.draletia.vvic.mvp.presenter.StallVipSubmitPresenter;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.analytics.AnalyticsTracker;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口购买会员
 */
@Route(path = "/app/BuyMemberActivity")
public class BuyMemberActivity extends AppModuleActivity {
    @Bind(R.id.tv_member_cycle)
    TextView tvMemberCycle;
    @Bind(R.id.tv_buy_member_tips)
    TextView tvBuyMemberTips;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @Bind(R.id.tv_monthly_payments)
    TextView tvMonthlyPayments;
    @Bind(R.id.rv_set_meal)
    RecyclerView rvSetMeal;
    @Bind(R.id.tv_take_effect_tips)
    TextView tvTakeEffectTips;
    @Bind(R.id.tv_connect_service)
    TextView tvConnectService;
    @Bind(R.id.tv_buy_shop_name)
    TextView tvBuyShopName;
    @Bind(R.id.cl_member_service)
    ConstraintLayout clMemberService;
    @Bind(R.id.tv_expire_data)
    TextView tvExpireData;
    @Bind(R.id.cl_coupon_layout)
    View clCouponLayout;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_amount_real_pay)
    TextView tvAmountRealPay;
    @Bind(R.id.iv_select_tag)
    ImageView ivSelectTag;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_auto_renew_tips)
    TextView tvAutoRenewTips;
    @Bind(R.id.tv_recharge_a_year_tips)
    TextView tvRechargeAYearTips;
    @Bind(R.id.ll_ordinary_tips)
    View llOrdinaryTips;
    /**
     * Both adapters wrap the two list fields below directly, so those lists are cleared and
     * refilled in place and the adapter notified, never replaced.
     */
    private BuyMemberSkuAdapter skuAdapter;
    private BuyMemberCouponAdapter couponAdapter;
    private List<StallGetMemberSkuEntity.SkuItem> skuItems = new ArrayList<>();
    private List<StallGetMemberSkuEntity.CouponItem> couponItems = new ArrayList<>();
    private String trackPosition = "";

    /**
     * Latest package response; null until the first request succeeds, which submit and the close
     * click check for.
     */
    private StallGetMemberSkuEntity memberSkuData;
    /**
     * Created on the first pay call and reused afterwards, so its payment listener is registered
     * only once.
     */
    private PaymentHelper payManager;
    /**
     * Pay number of the most recent pay call, read by the failure and success callbacks when
     * opening the result screen.
     */
    private String currentPayNo;

    /**
     * Set after the first exposure event, so refreshing the package data reports exposure at most
     * once per activity instance.
     */
    public boolean exposureReported;
    private boolean freeTrial;//是否是新人的首次引导订购
    /**
     * Set before the follow-up request is sent, so the second response cannot trigger another
     * automatic selection.
     */
    private boolean skuAutoSelected;//是否已自动选中过默认sku
    private String shopId;

    /**
     * Loads the packages with an empty package id and shows the plain service agreement until a
     * response says whether the order is a renewal contract.
     */
    @Override
    protected void initData() {
        requestMemberSku("");
        setAgreementText(false);
    }

    /**
     * 获取会员sku数据
     */
    private void requestMemberSku(String vasSkuId) {
        // Each call builds a new presenter and the response replaces memberSkuData whole, so the
        // sheet shows whichever response arrived last.
        new StallGetMemberSkuPresenter(this, new ResultCallback<StallGetMemberSkuEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }

            @Override
            public void onSuccess(StallGetMemberSkuEntity stallMemberSkuEntity) {
                // Stored before bindMemberData, which reads only this field.
                memberSkuData = stallMemberSkuEntity;
                bindMemberData();

                //为新人时默认选中 vasSkuId 为 3 的sku
                if (stallMemberSkuEntity != null && EmptyCheckUtils.isListNotEmpty(stallMemberSkuEntity.skuList)
                        && freeTrial && !skuAutoSelected) {
                    skuAutoSelected = true;
                    String selectedSkuId = "";
                    // Example: for package ids 1, 3 and 6 the loop stops at 3 and the data is
                    // requested again with "3"; for ids 1 and 6 nothing is re-requested, and since
                    // the flag is already set, later responses do not try again.
                    for (StallGetMemberSkuEntity.SkuItem item : stallMemberSkuEntity.skuList) {
                        int skuId = item.vasSkuId;
                        if (skuId == 3) {
                            selectedSkuId = String.valueOf(skuId);
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(selectedSkuId)) {
                        requestMemberSku(selectedSkuId);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                BuyMemberActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadStallGetMemberSku(vasSkuId);
    }

    /**
     * Only ever ticks the box, so confirming the dialog never unticks an agreement the user has
     * already accepted.
     */
    private void selectAgreementTag() {
        if (!ivSelectTag.isSelected()) {
            ivSelectTag.setSelected(true);
        }
    }

    /**
     * Same effect as selectAgreementTag; it serves as the callback of the renewal protocol dialog.
     */
    private void selectRenewalAgreementTag() {
        if (!ivSelectTag.isSelected()) {
            ivSelectTag.setSelected(true);
        }
    }

    /**
     * Redraws the sheet from memberSkuData and must run only after that field is set. Prices,
     * expiry and agreement mode change only when preOrder is present, so a response without it
     * keeps the previous values on screen.
     */
    private void bindMemberData() {
        if (memberSkuData.sensorData != null && !exposureReported) {
            AnalyticsTracker.trackItemExposure(trackPosition, memberSkuData.sensorData.exposureData);
            exposureReported = true;
        }

        if (!TextUtils.isEmpty(memberSkuData.orderRatioText)) {
            tvBuyMemberTips.setVisibility(View.VISIBLE);
            tvBuyMemberTips.setText(memberSkuData.orderRatioText);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space, so the views below it do not shift
            // when the text is absent.
            tvBuyMemberTips.setVisibility(View.INVISIBLE);
        }
        // Set for every response, then overwritten below with perMonthFeeText when a non-renewal
        // preOrder is present.
        tvMonthlyPayments.setText(memberSkuData.descriptionText);
        tvBuyShopName.setText(memberSkuData.shopName);

        skuItems.clear();
        skuItems.addAll(memberSkuData.skuList);
        // The selection must be resolved after the list is refilled and before
        // notifyDataSetChanged, so the redraw and getSelectedSku below both see this response's
        // choice.
        skuAdapter.selectSkuFromPreOrder(memberSkuData.preOrder);
        skuAdapter.notifyDataSetChanged();

        boolean isRenewalContract = false;
        StallGetMemberSkuEntity.PreOrderInfo preOrderInfo = memberSkuData.preOrder;
        if (preOrderInfo != null) {
            tvOriginPrice.setText(preOrderInfo.originalPrice);
            tvDiscountPrice.setText(preOrderInfo.totalPayPrice);
            tvAmountRealPay.setText(preOrderInfo.totalPayPrice);

            if (!TextUtils.isEmpty(preOrderInfo.totalPayPrice)) {
                // The flag is OR'ed in and nothing here removes it, so once a response carries a
                // pay price the original price stays struck through on later refreshes.
                tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (!TextUtils.isEmpty(preOrderInfo.endTime)) {
                tvExpireData.setText("订购后，将于 " + preOrderInfo.endTime + " 到期");
            }

            // A preOrder skuType of 4 is handled as a renewal contract: the service block is
            // hidden, the unit label changes, the description text is kept and the renewal
            // agreement is shown.
            isRenewalContract = memberSkuData.preOrder.skuType == 4;
            setAgreementText(isRenewalContract);
            if (isRenewalContract) {
                clMemberService.setVisibility(View.GONE);
                tvUnit.setText("首年 ¥ ");
                tvMonthlyPayments.setText(memberSkuData.descriptionText);
            } else {
                clMemberService.setVisibility(View.VISIBLE);
                tvUnit.setText(getString(R.string.m_physical_spell_group_symbol));
                tvMonthlyPayments.setText(memberSkuData.perMonthFeeText);
            }
        }

        if (EmptyCheckUtils.isListNotEmpty(memberSkuData.couponList)) {
            clCouponLayout.setVisibility(View.VISIBLE);
            couponItems.clear();
            couponItems.addAll(memberSkuData.couponList);
            couponAdapter.notifyDataSetChanged();
        } else {
            // A null or empty coupon list only hides the block; the list and its adapter keep the
            // previous items.
            clCouponLayout.setVisibility(View.GONE);
        }

        // Exactly one of the two tip areas is visible: the reminder when remindText is present,
        // otherwise the ordinary tips.
        if (TextUtils.isEmpty(memberSkuData.remindText)) {
            tvAutoRenewTips.setVisibility(View.GONE);
            llOrdinaryTips.setVisibility(View.VISIBLE);
        } else {
            tvAutoRenewTips.setVisibility(View.VISIBLE);
            llOrdinaryTips.setVisibility(View.GONE);
            tvAutoRenewTips.setText(memberSkuData.remindText);
        }

        if (TextUtils.isEmpty(memberSkuData.purchaseText)) {
            tvRechargeAYearTips.setVisibility(View.GONE);
        } else {
            tvRechargeAYearTips.setVisibility(View.VISIBLE);
            tvRechargeAYearTips.setText(memberSkuData.purchaseText);
        }

        // isEnable decides the effect tip, whether the customer service link shows, and at the end
        // whether submit is enabled.
        if (memberSkuData.isEnable) {
            if (isRenewalContract) {
                tvTakeEffectTips.setText("成功订购自动续费合约将会立即生效！");
            } else {
                tvTakeEffectTips.setText("成功订购经营通将会即时生效！");
            }
            tvConnectService.setVisibility(View.GONE);
        } else {
            tvTakeEffectTips.setText("抱歉，当前档口不符合订购要求，具体请咨询客服。");
            tvConnectService.setVisibility(View.VISIBLE);
        }

        // With no selected package the cycle label keeps its previous text.
        StallGetMemberSkuEntity.SkuItem skuItem = skuAdapter.getSelectedSku();
        if (skuItem != null) {
            tvMemberCycle.setText(skuItem.periodName);
        }

        tvSubmit.setEnabled(memberSkuData.isEnable);
    }

    /**
     * Rebuilds the agreement text on each call, so only the spans for the current mode exist. The
     * spans sit at fixed character offsets 5 to 17, plus 18 to 34 in renewal mode, so the chosen
     * string resource must be at least that long or setSpan throws.
     */
    private void setAgreementText(boolean isRenewal) {
        SpannableString ssb = new SpannableString(getString(R.string.str_jyt_service_protocol_text));
        if (isRenewal) {
            ssb = new SpannableString(getString(R.string.str_jyt_renewal_protocol_text));
        }
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showRenewalProtocolDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4A98F8"));
            }
        }, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isRenewal) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showServiceProtocolDialog();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4A98F8"));
                }
            }, 18, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what lets the clickable spans receive taps; without it the links
        // would be colored but not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(ssb);
    }

    private void showServiceProtocolDialog() {
        // Confirming the dialog ticks the agreement box, so reading the protocol counts as
        // accepting it.
        UserProtocolDialog.showUserProtocol(this, getString(R.string.stall_vip_servie_protocol), "https://www1.market.example/m/jytzdxufwtkapp.html", () -> {
            selectAgreementTag();
        });
    }

    private void showRenewalProtocolDialog() {
        UserProtocolDialog.showUserProtocol(this, getString(R.string.stall_vip_servie_protocol), "https://app-h5.market.example/vasprotocol", () -> {
            selectRenewalAgreementTag();
        });
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, since binding looks the views up in
        // the inflated layout.
        setContentView(R.layout.activity_buy_member);
        ButterKnife.bind(this);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置在底部显示
        getWindow().setGravity(Gravity.BOTTOM);

        // isFreeTrial from the launching intent enables the one-time automatic package selection
        // in requestMemberSku; it is false when the extra is absent.
        freeTrial = getIntent().getBooleanExtra("isFreeTrial", false);

        skuAdapter = new BuyMemberSkuAdapter(this, skuItems);
        rvSetMeal.setLayoutManager(new GridLayoutManager(this, 3));
        rvSetMeal.setAdapter(skuAdapter);
        skuAdapter.setOnSkuClickListener(new BuyMemberSkuAdapter.OnSkuClickListener() {
            @Override
            public void onSkuClick(StallGetMemberSkuEntity.SkuItem skuItem) {//选择sku之后，重新请求请求接口
                // Choosing a package changes nothing on screen directly; the new response redraws
                // the sheet, including the selected cycle.
                requestMemberSku(String.valueOf(skuItem.vasSkuId));
            }
        });

        couponAdapter = new BuyMemberCouponAdapter(this, couponItems);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);

        // The agreement starts unticked, so submit refuses until the user ticks it or confirms a
        // protocol dialog.
        ivSelectTag.setSelected(false);

        shopId = String.valueOf(AccountManager.getInstance().getShopId());
    }

    @Override
    protected void initAfterPush() {

    }

    @Override
    protected void onFinishing() {

    }

    @OnClick({R.id.iv_close, R.id.tv_connect_service, R.id.iv_select_tag, R.id.tv_agreement, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_connect_service://在线客服
                UdeskChatHelper.openChat(this, "143831");
                break;
            case R.id.iv_select_tag:
            case R.id.tv_agreement:
                // Tapping the box or the agreement text toggles acceptance, and unlike the dialog
                // callbacks this can also untick it.
                ivSelectTag.setSelected(!ivSelectTag.isSelected());
                break;
            case R.id.iv_close:
                // finish only schedules the close, so the tracking call below still runs.
                finish();

                if (memberSkuData != null && memberSkuData.sensorData != null) {
                    AnalyticsTracker.track2(memberSkuData.sensorData.clickData, "PopupClose", trackPosition);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is attached only when the helper is first built; later calls reuse it and just
     * update currentPayNo, which is set before loadPaymentList so the callbacks report the current
     * number.
     */
    private void pay(String payNo) {
        if (payManager == null) {
            payManager = new PaymentHelper(this, this, 5);
            payManager.setPaymentListener(new RequestCallback() {
                @Override
                public void onStart() {
                    // onStart and onFinish both open the payment record screen for this shop and
                    // close the sheet.
                    ARouter.getInstance().build("/app/StallVipRecordActivity").withString("shopId", shopId).navigation();
                    finish();
                }

                @Override
                public void onFinish() {
                    ARouter.getInstance().build("/app/StallVipRecordActivity").withString("shopId", shopId).navigation();
                    finish();
                }

                @Override
                public void cancel() {
                }

                @Override
                public void onFail(String str) {
                    ToastUtils.show(TextUtils.isEmpty(str) ? "支付失败" : str);

                    // Shows the message, or a default text when it is empty, then opens the result
                    // screen with 2, where the success path below passes 1.
                    StallVipPayResultActivity.start(BuyMemberActivity.this, 2, currentPayNo, shopId);
                    finish();
                }

                @Override
                public void onSuccess() {
                    // Success marks the shop as a member in three places (event bus, preferences,
                    // account manager) before opening the result screen.
                    EventBus.getDefault().post(new MemberShopJoinedEvent());
                    ShopVipPrefs.setIsMemberShop(1);
                    AccountManager.getInstance().setIsMemberShop(1);
                    StallVipPayResultActivity.start(BuyMemberActivity.this, 1, currentPayNo, shopId);

                    finish();
                }
            });
        }
        currentPayNo = payNo;
        showLoading(getString(R.string.loading_dialog_submit), false);
        payManager.loadPaymentList(payNo);
    }

    private void submit() {
        // The agreement check runs first, so the user is prompted even before data has loaded; a
        // null memberSkuData then returns without any message.
        if (!ivSelectTag.isSelected()) {
            ToastUtils.show("请阅读并选中协议");
            return;
        }

        if (memberSkuData == null) {
            return;
        }

        if (memberSkuData.sensorData != null) {
            AnalyticsTracker.track2(memberSkuData.sensorData.clickData, "Buyjyt", trackPosition);
        }

        StallVipSubmitPresenter presenter = new StallVipSubmitPresenter(null, new ResultCallback<StallVipSubmitEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }

            @Override
            public void onSuccess(StallVipSubmitEntity stallVipSubmitEntity) {
                // A zero fee skips payment: "0" or "0.00" both parse to 0.0 and go straight to the
                // success screen with the same member updates as a paid order, while any other
                // amount goes to pay. orderFee must be a numeric string here, since parseDouble
                // throws otherwise.
                if (!TextUtils.isEmpty(stallVipSubmitEntity.orderFee)
                        && Double.parseDouble(stallVipSubmitEntity.orderFee) == 0) {
                    StallVipPayResultActivity.start(BuyMemberActivity.this, 1, stallVipSubmitEntity.payNo,
                            String.valueOf(AccountManager.getInstance().getShopId()));
                    EventBus.getDefault().post(new MemberShopJoinedEvent());
                    ShopVipPrefs.setIsMemberShop(1);
                    AccountManager.getInstance().setIsMemberShop(1);
                    finish();
                } else {
                    pay(stallVipSubmitEntity.payNo);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                BuyMemberActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        });
        // Reads the shop id again; this local shadows the field set in initView.
        String shopId = String.valueOf(AccountManager.getInstance().getShopId());
        // With no package selected the id sent is 0.
        long vasSkuId = skuAdapter.getSelectedSku() == null ? 0L : skuAdapter.getSelectedSku().vasSkuId;
        List<String> couponIds = new ArrayList<>();
        // Every coupon in the list with a non-empty id is sent; for ids "a", "" and "b" the
        // request gets "a" and "b".
        if (memberSkuData.couponList != null) {
            for (int i = 0; i < memberSkuData.couponList.size(); i++) {
                if (!TextUtils.isEmpty(memberSkuData.couponList.get(i).couponId)) {
                    couponIds.add(memberSkuData.couponList.get(i).couponId);
                }
            }
        }
        presenter.submitStallVip(shopId, vasSkuId, couponIds.toArray(new String[couponIds.size()]));
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Acts only once pay has created the helper; before any payment attempt, stopping the
        // screen does nothing extra here.
        if (payManager != null) {
            payManager.openWaitingResult();
        }
    }
}
