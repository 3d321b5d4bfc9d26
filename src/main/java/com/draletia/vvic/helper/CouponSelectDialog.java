/*
 * Bottom dialog for choosing one discount when submitting an order: no coupon, a VIP reduction, or
 * a single coupon from a list. show stores the inputs, wires the fixed buttons, renders the VIP
 * block and the coupon list, then applies the starting discount type. That order matters because
 * applyDiscountType touches the checkboxes and the adapter that the renders create. Choices change
 * only discountType and selectedCoupon until confirm, which closes the dialog and passes both to
 * the registered listener.
 */
package com.draletia.vvic.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CouponAdapter;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponSelectDialog implements View.OnClickListener {

    /**
     * 不使用优惠券
     */
    public static final int TYPE_NOT_USE_COUPON = 0;
    /**
     * TYPE_UNUSED clears any coupon and ticks the VIP box where that is allowed, the same visible
     * result as TYPE_VIP_DISCOUNT.
     */
    public static final int TYPE_UNUSED = 1;
    public static final int TYPE_VIP_DISCOUNT = 2;
    /**
     * 选择了优惠券
     */
    public static final int TYPE_COUPON_SELECTED = 3;
    /**
     * Has no case in applyDiscountType, so passing it only records the value and leaves the
     * checkboxes and selectedCoupon as they were.
     */
    public static final int TYPE_COUPON_ALT = 4;

    private final Context context;
    /**
     * Coupon reported on confirm. Rendering sets it when a preselected copy matches
     * selectedCouponKey, and the no-coupon, VIP and unused types reset it to null.
     */
    private SubmitOrderInfoEntity.Coupon selectedCoupon;
    private CheckBox notUseCheckBox, vipDiscountCheckBox;
    private Dialog dialog;
    private List<SubmitOrderInfoEntity.Coupon> coupons;
    /**
     * Key of the coupon in effect when show was called; a copy flagged isSelected gets localType 1
     * and becomes selectedCoupon only if its key equals this.
     */
    private String selectedCouponKey;
    private int discountType;
    private SubmitOrderInfoEntity.ExpressPromotionEntity promotion;
    private DiscountConfirmListener discountListener;

    private CouponAdapter couponAdapter;

    public CouponSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * The type is stored before the switch, so confirm reports it even for values the switch
     * ignores.
     */
    private void applyDiscountType(int type) {
        discountType = type;
        switch (type) {
            // Each non-coupon branch clears the adapter's own highlight and drops selectedCoupon,
            // so confirm never pairs these types with a coupon.
            case TYPE_NOT_USE_COUPON:
                notUseCheckBox.setChecked(true);
                updateVipCheckbox(false);
                if (couponAdapter != null) {
                    couponAdapter.clearLocalSelection();
                }
                this.selectedCoupon = null;
                break;
            case TYPE_VIP_DISCOUNT:
                notUseCheckBox.setChecked(false);
                updateVipCheckbox(true);
                if (couponAdapter != null) {
                    couponAdapter.clearLocalSelection();
                }
                this.selectedCoupon = null;
                break;
            // Leaves selectedCoupon alone; onCouponSelected sets it right after this call.
            case TYPE_COUPON_SELECTED:
                notUseCheckBox.setChecked(false);
                updateVipCheckbox(false);
                break;
            case TYPE_UNUSED:
                notUseCheckBox.setChecked(false);
                updateVipCheckbox(true);
                if (couponAdapter != null) {
                    couponAdapter.clearLocalSelection();
                }
                this.selectedCoupon = null;
                break;
            default:
                break;
        }
    }

    private void renderCouponList() {
        // Nothing can be drawn until show has created the dialog.
        if (dialog == null) {
            return;
        }
        boolean empty = EmptyCheckUtils.isCollectionEmpty(coupons);
        dialog.findViewById(R.id.tv_coupon_list_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        RecyclerView rv_coupon_list = dialog.findViewById(R.id.rv_coupon_list);
        rv_coupon_list.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            return;
        }

        List<SubmitOrderInfoEntity.Coupon> list = new ArrayList<>();
        SubmitOrderInfoEntity.Coupon couponCopy;
        for (SubmitOrderInfoEntity.Coupon coupon : coupons) {
            // 深拷贝，避免修改原始数据
            couponCopy = JsonUtils.parseJson(JsonUtils.toJson2(coupon), SubmitOrderInfoEntity.Coupon.class);
            if (couponCopy == null) {
                continue;
            }
            // Disabled coupons (enabled 0 or less) get localType 3. Coupons flagged selected under
            // another key get 2, and all others get 1. Example: enabled 1, isSelected true and key
            // equal to selectedCouponKey gives 1, and that copy becomes selectedCoupon.
            if (couponCopy.enabled <= 0) {
                couponCopy.localType = 3;
            } else if (couponCopy.isSelected) {
                if (couponCopy.key.equals(selectedCouponKey)) {
                    couponCopy.localType = 1;
                    this.selectedCoupon = couponCopy;
                } else {
                    couponCopy.localType = 2;
                }
            } else {
                couponCopy.localType = 1;
            }
            list.add(couponCopy);
        }

        // Uses the natural ordering of Coupon, so Coupon must implement Comparable.
        Collections.sort(list);

        // A new adapter each render replaces any earlier one together with its local selection.
        couponAdapter = new CouponAdapter(context, list, null);
        couponAdapter.setOnCouponSelectListener(this::onCouponSelected);
        rv_coupon_list.setLayoutManager(new LinearLayoutManager(context));
        rv_coupon_list.setAdapter(couponAdapter);
    }

    private void renderVipDiscount() {
        if (dialog == null) {
            return;
        }
        View cl_user_vip_discount = dialog.findViewById(R.id.cl_user_vip_discount);
        ImageView iv_user_vip_level_bg = dialog.findViewById(R.id.iv_user_vip_level_bg);
        TextView tv_user_vip_level = dialog.findViewById(R.id.tv_user_vip_level);
        TextView tv_discount_detail = dialog.findViewById(R.id.tv_discount_detail);
        vipDiscountCheckBox = dialog.findViewById(R.id.cb_user_vip_discount);
        // The checkbox and the rights link are looked up and wired before the early return, so
        // updateVipCheckbox still finds a checkbox when the block is hidden.
        dialog.findViewById(R.id.tv_check_user_vip_rights).setOnClickListener(this);

        // The VIP block appears only when the feature flag equals 1.
        if (promotion == null || promotion.expressPromotionFuncAvailable != 1) {
            cl_user_vip_discount.setVisibility(View.GONE);
            return;
        }

        cl_user_vip_discount.setVisibility(View.VISIBLE);

        // The row is tappable and the checkbox enabled only when haveReducatedAmount is 1; it is
        // ticked only if the current type is TYPE_VIP_DISCOUNT.
        if (promotion.haveReducatedAmount == 1) {
            cl_user_vip_discount.setOnClickListener(this);
            vipDiscountCheckBox.setEnabled(true);
            vipDiscountCheckBox.setChecked(discountType == TYPE_VIP_DISCOUNT);
        } else {
            vipDiscountCheckBox.setEnabled(false);
        }

        int resId;
        // Levels 1 to 5 each have their own background; any other level falls back to the level-1
        // image.
        switch (promotion.currentUserLevel) {
            case 1:
                resId = R.drawable.bg_user_vip_dialog_s1;
                break;
            case 2:
                resId = R.drawable.bg_user_vip_dialog_s2;
                break;
            case 3:
                resId = R.drawable.bg_user_vip_dialog_s3;
                break;
            case 4:
                resId = R.drawable.bg_user_vip_dialog_s4;
                break;
            case 5:
                resId = R.drawable.bg_user_vip_dialog_s5;
                break;
            default:
                resId = R.drawable.bg_user_vip_dialog_s1;
        }
        iv_user_vip_level_bg.setImageResource(resId);
        tv_user_vip_level.setText(String.format(context.getString(R.string.format_user_vip_name), promotion.userLevelNickName));

        String[] highLightTexts;
        int position;
        String text;
        // With a reduction, the per-order amount is highlighted and 1 is passed as the position
        // argument. Otherwise the upgrade text names the next level, highlights both the
        // next-level and highest-level amounts, and passes 0.
        if (promotion.haveReducatedAmount == 1) {
            String highlight = String.format(context.getString(R.string.format_reduction_peer_order), promotion.reductionExpressFeePeerOrder);
            text = String.format(context.getString(R.string.format_reduction_express_fee_peer_order), promotion.reductionExpressFeePeerOrder);
            highLightTexts = new String[]{highlight};
            position = 1;
        } else {
            String nextLevelLowerFrefrence = String.format(context.getString(R.string.format_reduction), promotion.nextLevelReducationAmount);
            String highestLevelDisCount = String.format(context.getString(R.string.format_reduction), promotion.highestLevelReducationAmount);
            text = String.format(context.getString(R.string.format_upgrade_vip_level_reduction), promotion.nextUserLevel, promotion.nextLevelReducationAmount, promotion.highestLevelReducationAmount);
            highLightTexts = new String[]{nextLevelLowerFrefrence, highestLevelDisCount};
            position = 0;
        }
        StringUtils.setMultiHighlightTextStyled(tv_discount_detail, text, highLightTexts, ContextCompat.getColor(context, R.color.price_color), position, 1.0f, false);
    }

    /**
     * Called by the adapter when a coupon is tapped; unticks the other choices and keeps the
     * tapped coupon for confirm.
     */
    private void onCouponSelected(SubmitOrderInfoEntity.Coupon coupon) {
        applyDiscountType(TYPE_COUPON_SELECTED);
        this.selectedCoupon = coupon;
    }

    /**
     * Does nothing when no promotion was given or the feature is off. The box is enabled and can
     * change its tick only when haveReducatedAmount is 1.
     */
    private void updateVipCheckbox(boolean checked) {
        if (promotion != null && promotion.expressPromotionFuncAvailable == 1) {
            vipDiscountCheckBox.setEnabled(promotion.haveReducatedAmount == 1 ? true : false);
            if (promotion.haveReducatedAmount == 1) {
                vipDiscountCheckBox.setChecked(checked);
            }
        }
    }

    public void show(final String currentSelectedCoupon, final int discountType,
                     final SubmitOrderInfoEntity.ExpressPromotionEntity vipPromotion,
                     final List<SubmitOrderInfoEntity.Coupon> coupons) {
        // A dialog that is still showing is reused; otherwise a new bottom dialog 550 dp tall is
        // created.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(context, R.layout.dialog_submit_order_coupon_layout,
                    DensityUtils.dpToPx(context, 550.0F), false, false);
        }

        this.selectedCouponKey = currentSelectedCoupon;
        this.discountType = discountType;
        this.promotion = vipPromotion;
        this.coupons = coupons;

        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        dialog.findViewById(R.id.ll_not_use_coupon).setOnClickListener(this);
        notUseCheckBox = dialog.findViewById(R.id.cb_not_use_coupon);
        dialog.findViewById(R.id.tv_discount_confirm).setOnClickListener(this);

        renderVipDiscount();
        renderCouponList();

        // Applied last so that the checkboxes and the adapter built by the renders show the
        // starting type.
        applyDiscountType(discountType);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Dropping the reference makes the next show build a new dialog, so unconfirmed
                // choices are discarded.
                DialogUtils.dismissDialog(dialog);
                dialog = null;
                break;
            case R.id.ll_not_use_coupon: {
                applyDiscountType(TYPE_NOT_USE_COUPON);
                break;
            }
            case R.id.cl_user_vip_discount: {
                applyDiscountType(TYPE_VIP_DISCOUNT);
            }
            break;
            case R.id.tv_discount_confirm: {
                // The listener gets the type and coupon as they stand; the coupon may be null.
                DialogUtils.dismissDialog(dialog);
                dialog = null;
                if (discountListener != null) {
                    discountListener.onConfirm(discountType, selectedCoupon);
                }
                break;
            }
            case R.id.tv_check_user_vip_rights:
                // Opens the member-rights web page through the router, leaving the dialog open.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.app.example/memberCenter")
                        .withBoolean("isBackToFinishActivity", false)
                        .withBoolean("mHideTitleBar", true)
                        .navigation();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDiscountSelectConfirmListener(DiscountConfirmListener listener) {
        discountListener = listener;
    }

    /**
     * Invoked once per confirm tap with one of the type constants and the chosen coupon copy, or
     * null.
     */
    public interface DiscountConfirmListener {
        void onConfirm(int discountType, SubmitOrderInfoEntity.Coupon coupon);
    }

}
