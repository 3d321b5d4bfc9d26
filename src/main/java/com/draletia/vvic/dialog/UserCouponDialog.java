/*
 * A full-screen coupon dialog that back and outside touches cannot dismiss, with content chosen by
 * couponShowType. Type 2 shows the new-user coupon panel with its name, amount, type, validity
 * range and a highlighted site condition. Type 1 shows only the large image, and any other value
 * dismisses the dialog at once. Tapping the image closes the dialog. It then opens the coupon page
 * if the account has a token, or starts one-key login otherwise. Both click listeners report the
 * tap to Sensors analytics after handling it.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.UserCouponTipsEntity;
import com.draletia.vvic.manager.PageJumpRouter;

public class UserCouponDialog extends Dialog {

    @Bind(R.id.iv_coupon)
    ImageView ivCoupon;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_new_user_coupon)
    LinearLayout llNewUserCoupon;
    @Bind(R.id.tv_coupon_name)
    TextView tvCouponName;
    @Bind(R.id.tv_coupon_type)
    TextView tvCouponType;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_user_condition)
    TextView tvUserCondition;
    @Bind(R.id.tv_period_validity)
    TextView tvPeriodValidity;

    public UserCouponDialog(@NonNull Context context, UserCouponTipsEntity entity) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.layout_user_coupon_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Only the image or the close icon can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        // entity.couponInfo is read only in this branch, so type 1 works without it.
        if (entity.couponShowType == 2) {
            ivCoupon.setImageResource(com.draletia.vvic.R.drawable.user_coupon_new_ic);
            llNewUserCoupon.setVisibility(View.VISIBLE);

            tvCouponName.setText(entity.couponInfo.couponName);
            tvAmount.setText(entity.couponInfo.couponAmount);
            tvCouponType.setText(entity.couponInfo.couponTypeText);
            // The result has the form "yyyy.MM.dd-yyyy.MM.dd", built from the begin and end times
            // in milliseconds.
            String validity = DateUtils.formatMillis(entity.couponInfo.couponBeginTime, "yyyy.MM.dd") +
                    "-" + DateUtils.formatMillis(entity.couponInfo.couponEndTime, "yyyy.MM.dd");
            tvPeriodValidity.setText("有效时间：" + validity);
            String userCondition = "限制" + entity.couponInfo.couponSiteNames + "站点使用";
            // The site names are highlighted within the condition sentence using the title colour.
            StringUtils.setHighlightText(tvUserCondition, userCondition, entity.couponInfo.couponSiteNames,
                    context.getResources().getColor(R.color.color_title_or_main_info), 0.0F, true);
        } else if (entity.couponShowType == 1) {
            ivCoupon.setImageResource(com.draletia.vvic.R.drawable.user_coupon_big_ic);
            llNewUserCoupon.setVisibility(View.GONE);
        } else {
            // This dismisses during construction, before the caller shows the dialog. The click
            // listeners below are still attached.
            this.dismiss();
        }

        ivCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog closes before navigation, so the next page or the login flow is not
                // shown behind it. Login state is checked at tap time, not at construction.
                UserCouponDialog.this.dismiss();
                if (AccountManager.getInstance().hasToken()) {
                    JumpModel jumpModel = new JumpModel();
                    // This is a fixed route key that PageJumpRouter resolves.
                    jumpModel.page = "vvic_flutter@vvic_user_coupon";
                    PageJumpRouter.jump(context, jumpModel);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                // Tracking runs after dismissal and navigation, so it records the click whichever
                // route was taken.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The close icon only dismisses the dialog and records the click.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UserCouponDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
