/*
 * Shows a full-window coupon popup described by a JSON string passed in the launch intent.
 * initView inflates and binds the views, lets ARouter fill couponTipsStr, parses it, and picks the
 * layout from couponShowType. Type 2 fills the detailed coupon card and logs an exposure event,
 * type 1 shows only the large image, and any other value finishes the activity. Tapping the image
 * closes the popup and opens the coupon page for a signed-in user or starts one-key login; the
 * close icon only finishes.
 */
package com.draletia.vvic.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import app.analytics.AnalyticsTracker;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.UserCouponTipsEntity;
import com.draletia.vvic.manager.PageJumpRouter;

/**
 * 类描述：优惠卷弹窗
 */
@Route(path = "/app/UserCouponDialogActivity")
public class UserCouponDialogActivity extends AppModuleActivity {

    /**
     * Filled by ARouter.inject from the "UserCouponTipsStr" extra; it has to be set before
     * initView parses it.
     */
    @Autowired
    String couponTipsStr;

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

    /**
     * Parsed once in initView and read again by the image click handler to decide whether to log a
     * click event.
     */
    private UserCouponTipsEntity couponTips;

    @Override
    protected void initData() {

    }

    @Override
    protected int initTitleBar() {
        // Returns 0, and initData is empty; all of the popup's setup lives in initView.
        return 0;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_coupon_dialog);
        ButterKnife.bind(this);
        // Injection must come before the parse below, because couponTipsStr stays unset until this
        // call.
        ARouter.getInstance().inject(this);

        // The window is stretched to full size and centered, so the layout alone decides where the
        // card sits.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        couponTips = JsonUtils.parseJson(couponTipsStr, UserCouponTipsEntity.class);
        if (couponTips.couponShowType == 2) {//新优惠卷
            ivCoupon.setImageResource(R.drawable.user_coupon_new_ic);
            llNewUserCoupon.setVisibility(View.VISIBLE);
            tvCouponName.setText("恭喜获得" + couponTips.couponInfo.couponName);
            tvAmount.setText(couponTips.couponInfo.couponAmount);
            tvCouponType.setText(couponTips.couponInfo.couponTypeText);
            // Both millisecond times are formatted as year.month.day and joined with a dash to
            // form one validity range.
            String times = DateUtils.formatMillis(couponTips.couponInfo.couponBeginTime, "yyyy.MM.dd")
                    + "-" + DateUtils.formatMillis(couponTips.couponInfo.couponEndTime, "yyyy.MM.dd");
            tvPeriodValidity.setText("有效时间：" + times);
            String condition = "限制" + couponTips.couponInfo.couponSiteNames + "站点使用";
            // Only the site-names part of the condition sentence is highlighted in the title
            // color.
            StringUtils.setHighlightText(tvUserCondition, condition, couponTips.couponInfo.couponSiteNames,
                    getResources().getColor(R.color.color_title_or_main_info), 0.0F, true);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventName", "PopupExposure");
            jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
            jsonObject.put("target_url", "vvic_user_coupon");
            AnalyticsTracker.trackItemClick("", jsonObject);
        } else if (couponTips.couponShowType == 1) {//老优惠卷
            ivCoupon.setImageResource(R.drawable.user_coupon_big_ic);
            llNewUserCoupon.setVisibility(View.GONE);
        } else {
            finish();
        }
        ivCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup finishes before navigating, so leaving the coupon page or the login
                // screen does not return to it.
                finish();
                if (AccountManager.getInstance().hasToken()) {
                    JumpModel model = new JumpModel();
                    model.page = "vvic_flutter@vvic_user_coupon";
                    PageJumpRouter.jump(UserCouponDialogActivity.this, model);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(UserCouponDialogActivity.this);
                }
                // couponShowType is checked again so only type 2 popups log a click, matching the
                // exposure event sent in initView.
                if (couponTips.couponShowType == 2) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("eventName", "PopupClick");
                    jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                    jsonObject.put("target_url", "vvic_user_coupon");
                    AnalyticsTracker.trackItemClick("", jsonObject);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
