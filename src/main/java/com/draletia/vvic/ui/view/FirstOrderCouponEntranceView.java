/*
 * Shows a first-order coupon entry row and runs the claim flow for it. A caller passes the hosting
 * activity and coupon data to bindCoupon, which fills in the amount and expiry texts. A tap on the
 * row runs receiveCoupon, which checks login and the coupon flags and then either opens the
 * benefit dialog or sends a claim request. The claim result is bound back into the row through
 * refreshAndNotify and passed to the registered listener. bindCoupon has to run before any tap,
 * because the activity used by the request and the dialog is set only there.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderCouponDialogHelper;
import com.draletia.vvic.entity.ReceiveFirstOrderCouponResultEntity;
import com.draletia.vvic.mvp.presenter.ReceiveFirstOrderCouponPresenter;

import toast.ToastUtils;

public class FirstOrderCouponEntranceView extends LinearLayout {

    private Context context;
    /**
     * Created on first use in openCouponBenefit and reused for later dialogs.
     */
    private FirstOrderCouponDialogHelper benefitHelper;

    private TextView infoText;
    private TextView expireText;
    private TextView stateText;

    /**
     * Holds the last value passed to bindCoupon. receiveCoupon reads its flags and plan id at tap
     * time, so it may be null.
     */
    private FirstOrderCouponEntity couponEntity;
    private NewUserCouponInfoListener listener;
    private AppModuleActivity activity;

    public FirstOrderCouponEntranceView(Context context) {
        // Passes null attributes, so construction always goes through the three-argument
        // constructor and initView.
        this(context, null);
    }

    /**
     * The checks run in this order, and each one ends the tap: no token starts one-key login, a
     * null coupon does nothing, an already received coupon reopens the benefit dialog, an
     * ineligible one shows the ineligibility toast, and an empty plan id does nothing. Only a
     * coupon that passes every check reaches the claim request.
     */
    private void receiveCoupon() {
        if (!AccountManager.getInstance().hasToken()) {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            return;
        }
        if (couponEntity == null) {
            return;
        }
        if (couponEntity.receivedFlag) {
            openCouponBenefit(couponEntity);
            return;
        }
        if (!couponEntity.receiveEnableFlag) {
            ToastUtils.showText("不符合领取资格，敬请谅解");
            return;
        }
        if (TextUtils.isEmpty(couponEntity.couponSendPlanId)) {
            return;
        }
        new ReceiveFirstOrderCouponPresenter(activity,
                new ResultCallback<ReceiveFirstOrderCouponResultEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showText(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(ReceiveFirstOrderCouponResultEntity entity) {
                        // A true result shows the success toast and opens the dialog with the
                        // returned coupon. A false result separates an already claimed coupon
                        // (returned receivedFlag is true) from ineligibility. A null result falls
                        // back to the ineligibility toast.
                        if (entity != null && entity.result) {
                            //领取成功
                            ToastUtils.showTextRes(R.string.str_receive_success);
                            openCouponBenefit(entity.newUserCouponInfo);
                        } else if (entity != null) {
                            FirstOrderCouponEntity couponInfo = entity.newUserCouponInfo;
                            if (couponInfo != null && couponInfo.receivedFlag) {
                                ToastUtils.showText("你已领取过优惠");
                            } else {
                                ToastUtils.showText("不符合领取资格，敬请谅解");
                            }
                        } else {
                            ToastUtils.showText("不符合领取资格，敬请谅解");
                        }
                        // Any non-null result is rebound, even a failed one, so the row and the
                        // listener follow the coupon the server returned. If that coupon is null,
                        // bindCoupon stores null and leaves the old texts in place.
                        if (entity != null) {
                            refreshAndNotify(entity.newUserCouponInfo);
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).receiveFirstOrderCoupon(couponEntity.couponSendPlanId);
    }

    /**
     * Lays the row out horizontally and centred vertically, and inflates its children into this
     * view. It then applies a rounded background with 12dp horizontal and 5dp vertical padding and
     * makes the whole row the click target.
     */
    private void initView(Context context) {
        this.context = context;
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_first_order_coupon_entrance_layout, this, true);

        setBackgroundResource(R.drawable.lib_base_re_fff2f6_4dp);
        int padding = DensityUtils.dp2px(this.context, 12f);
        int vPadding = DensityUtils.dp2px(this.context, 5f);
        setPadding(padding, vPadding, padding, vPadding);

        infoText = findViewById(R.id.tv_coupon_info);
        expireText = findViewById(R.id.tv_coupon_expire_time);
        stateText = findViewById(R.id.tv_coupon_state);
        setOnClickListener(v -> onCouponClick(v));

    }

    @SensorsDataInstrumented
    private void onCouponClick(View view) {
        receiveCoupon();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebinds with the stored activity, so the new coupon replaces couponEntity before the
     * listener is told about it.
     */
    private void refreshAndNotify(FirstOrderCouponEntity entity) {
        bindCoupon(activity, entity);
        if (listener != null) {
            listener.onCouponChanged(entity);
        }
    }

    /**
     * The parameter shadows the field, so the dialog shows whichever coupon the caller passes,
     * such as the one returned by a successful claim.
     */
    private void openCouponBenefit(FirstOrderCouponEntity couponEntity) {
        if (benefitHelper == null) {
            benefitHelper = new FirstOrderCouponDialogHelper(activity);
        }
        benefitHelper.updateStateAndShow(2, couponEntity);
    }

    /**
     * Stores the activity and coupon even when nothing is shown. It returns early for a null or
     * ineligible coupon, leaving the texts from any earlier bind unchanged.
     */
    public void bindCoupon(AppModuleActivity activity, FirstOrderCouponEntity couponEntity) {
        this.activity = activity;
        this.couponEntity = couponEntity;
        if (couponEntity == null || !couponEntity.receiveEnableFlag) {
            return;
        }
        if (couponEntity.offerInfo != null) {
            infoText.setVisibility(VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Each amount is included only when it is non-empty and does not start with "0", so
            // "0" or "0.00" is dropped. With order total "50" and refund total "10", the two
            // formatted amounts are joined with "+"; when only one is present, no "+" is added.
            if (!TextUtils.isEmpty(couponEntity.offerInfo.orderTotal) && !couponEntity.offerInfo.orderTotal.startsWith("0")) {
                stringBuilder.append(context.getString(R.string.str_rmb_unit_format, couponEntity.offerInfo.orderTotal));
            }
            if (!TextUtils.isEmpty(couponEntity.offerInfo.refundTotal) && !couponEntity.offerInfo.refundTotal.startsWith("0")) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("+");
                }
                stringBuilder.append(context.getString(R.string.str_rmb_unit_format, couponEntity.offerInfo.refundTotal));
            }
            String info = context.getString(R.string.format_first_order_coupon_info, stringBuilder.toString());
            infoText.setText(info);
        } else {
            infoText.setVisibility(GONE);
        }
        // A received coupon shows the remaining days followed by the expiry suffix. A coupon not
        // yet received hides the days and shows the claim prompt.
        if (couponEntity.receivedFlag) {
            expireText.setVisibility(VISIBLE);
            expireText.setText(context.getString(R.string.format_days, couponEntity.offerInfo.remainingDays));
            stateText.setText("后过期");
        } else {
            expireText.setVisibility(GONE);
            stateText.setText("领取权益");
        }
    }

    public void setNewUserCouponInfoListener(NewUserCouponInfoListener listener) {
        this.listener = listener;
    }

    public FirstOrderCouponEntranceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor path ends here, so initView runs once per instance.
     */
    public FirstOrderCouponEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Receives the coupon after a claim result has been rebound into the row.
     */
    public interface NewUserCouponInfoListener {
        void onCouponChanged(FirstOrderCouponEntity entity);
    }
}
