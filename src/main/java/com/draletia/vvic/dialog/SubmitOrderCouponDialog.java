/*
 * Lets the user pick a shipping-fee coupon for each split order, view the member shipping
 * promotion, and see the total of expected fee reductions. setOrderData must run first: it
 * deep-copies the entity through a JSON round trip, gives each order the "不使用优惠券" sentinel when it
 * has no coupon, and fills the three lists. The order tabs change currentOrder and rebuild the
 * coupon list for that order's city market. Picking a coupon stores it on currentOrder, sets a
 * promotion-type code and recomputes the total. Confirming turns the sentinel back into null and
 * passes the copied orders to the CouponConfirmListener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CouponAdapter;
import com.draletia.vvic.adapter.OrderTabAdapter;
import com.draletia.vvic.adapter.SplitOrderAdapter2;
import com.draletia.vvic.databinding.DialogSubmitOrderCouponBinding;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.databinding.DataBindingUtil;

import app.constants.ScreenMetrics;

/**
 * 选择优惠券/运费优惠。
 */
public class SubmitOrderCouponDialog extends Dialog {


    /**
     * Id of the sentinel coupon that means no coupon; it is stored on orders while the dialog is
     * open and becomes null on confirm.
     */
    public final static String NO_COUPON_ID = "-1";
    /**
     * Id given to the synthetic national-source coupon; createNationalCoupon writes the same "-2"
     * as a literal.
     */
    public final static String NATIONAL_COUPON_ID = "-2";

    public DialogSubmitOrderCouponBinding binding;
    /**
     * Shared by the order list adapter and the tab adapter, so it is cleared and refilled, never
     * replaced.
     */
    public final List<SplitOrderEntity.Order> orders = new ArrayList<>();
    public SplitOrderEntity.Order currentOrder;
    public SplitOrderEntity splitOrder;
    /**
     * Backs couponAdapter; refreshCouponList rebuilds it for the current order.
     */
    private final List<SubmitOrderInfoEntity.Coupon> coupons = new ArrayList<>();
    /**
     * 不使用优惠券，某个订单/或全部订单不使用优惠券。
     */
    private SubmitOrderInfoEntity.Coupon noCoupon;
    /**
     * 是否有运费满减。
     */
    private boolean hasReducedAmount = false;

    private SplitOrderAdapter2 orderAdapter;
    private CouponAdapter couponAdapter;
    private OrderTabAdapter orderTabAdapter;

    private CouponConfirmListener couponConfirmListener;

    public SubmitOrderCouponDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_submit_order_coupon, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        // 此处可以设置dialog显示的位置
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.width;
        // The fixed height of 660dp is converted to pixels for the current screen density.
        attributes.height = DensityUtils.dp2px(context, 660.0F);
        // 初始化事件监听
        binding.backIcon.setOnClickListener(this::onCloseClick);
        binding.amountText.setOnClickListener(this::onConfirmClick);
        orderAdapter = new SplitOrderAdapter2(context, orders, this);
        binding.usableList.setAdapter(orderAdapter);
        orderTabAdapter = new OrderTabAdapter(context, orders, this);
        binding.unusableList.setAdapter(orderTabAdapter);
        couponAdapter = new CouponAdapter(context, coupons, this);
        binding.couponList.setAdapter(couponAdapter);
        couponAdapter.setOnCouponSelectListener(this::onCouponSelected);
        orderTabAdapter.setOnOrderTabSelectListener(this::onOrderSelected);
        // titleText opens the member center web page through ARouter.
        binding.titleText.setOnClickListener(SubmitOrderCouponDialog::openMemberCenter);
    }

    /**
     * 打开会员中心。
     *
     * @param view 点击条目。
     */
    private static void openMemberCenter(View view) {
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.example/memberCenter")
                .withBoolean("isBackToFinishActivity", false)
                .withBoolean("mHideTitleBar", true)
                .navigation();
    }

    /**
     * 创建全国货源优惠券。
     *
     * @param amount 优惠金额
     * @return 全国货源优惠券
     */
    public static SubmitOrderInfoEntity.Coupon createNationalCoupon(String amount) {
        // The coupon is built in code and does not come from the server list; enabled is set to 1
        // and the fee-reduction text is built from the same amount.
        SubmitOrderInfoEntity.Coupon coupon = new SubmitOrderInfoEntity.Coupon();
        coupon.name = "全国货源优惠";
        coupon.enabled = 1;
        coupon.id = "-2";
        coupon.thresholdDesc = "全国货源商品可享 " + amount + "元/单 运费直减优惠";
        coupon.amount = amount;
        return coupon;
    }

    /**
     * 更新预计运费。
     */
    private void updateTotalExpressFee() {
        // Sums the reduction each order gets, never more than its express fee: a fee of 8 with a
        // coupon of 10 adds 8, and a fee of 12 adds 10.
        double count = 0;
        for (SplitOrderEntity.Order order : orders) {
            // Coupon amounts must parse as floats; the sentinel has no amount and is skipped by
            // the id check.
            if (order.orderCheckCoupon != null && !NO_COUPON_ID.equals(order.orderCheckCoupon.id)) {
                float amount = Float.parseFloat(order.orderCheckCoupon.amount);
                float real = Math.min(order.orderCheckExpressFee, amount);
                count += real;
            } else {
                // Orders with no real coupon still get the per-order member reduction when it
                // applies; hasReducedAmount is true only when expressPromotion was non-null.
                if (hasReducedAmount) {
                    // 用了会员
                    float amount = Float.parseFloat(splitOrder.expressPromotion.reductionExpressFeePeerOrder);
                    float real = Math.min(order.orderCheckExpressFee, amount);
                    count += real;
                }
            }
        }
        binding.expireText.setText(NumberFormatUtils.formatTwoDecimals(count));
    }

    /**
     * 构建所有可用的优惠券集合。
     */
    private List<SubmitOrderInfoEntity.Coupon> buildAvailableCoupons() {
        // 收集券
        List<SubmitOrderInfoEntity.Coupon> result = new ArrayList<>();
        // A coupon is offered only when it lists the current order's city market; coupons with a
        // null market list are skipped.
        for (SubmitOrderInfoEntity.Coupon coupon : splitOrder._couponListForExpress) {
            if (coupon.availableCityMarketIds != null) {
                if (coupon.availableCityMarketIds.contains(currentOrder.cityMarketId)) {
                    result.add(coupon);
                }
            }
        }
        // 全国货源优惠券。
        if (currentOrder.nationalFlag) {
            // Without promotion data the national coupon is still added for national orders, with
            // amount "0".
            String amount = splitOrder.expressPromotion != null
                    ? splitOrder.expressPromotion.nationalReductionExpressFee : "0";
            // The national coupon goes first among the available coupons, and refreshCouponList
            // then puts the sentinel ahead of it.
            result.add(0, SubmitOrderCouponDialog.createNationalCoupon(amount));
        }
        return result;
    }

    /**
     * 确定提交。
     */
    private void confirmSelection() {
        // 如果是-1，则全部相当于不使用优惠券。
        for (SplitOrderEntity.Order order : orders) {
            // Only the sentinel is cleared, so the listener sees null for orders with no coupon
            // and the real coupon object for the rest.
            if (order.orderCheckCoupon != null && NO_COUPON_ID.equals(order.orderCheckCoupon.id)) {
                order.orderCheckCoupon = null;
            }
        }
        if (couponConfirmListener != null) {
            couponConfirmListener.onConfirm(orders);
        }
        dismiss();
    }

    /**
     * 刷新券。
     */
    private void refreshCouponList() {
        coupons.clear();
        // The sentinel is always the first row, so the list is never empty even when no coupon
        // applies.
        coupons.add(noCoupon);
        List<SubmitOrderInfoEntity.Coupon> available = buildAvailableCoupons();
        coupons.addAll(available);
        // subtitleText appears only when the order has no usable coupon apart from the sentinel.
        binding.subtitleText.setVisibility(EmptyCheckUtils.isListNotEmpty(available) ? View.GONE : View.VISIBLE);
    }

    private void applyExpressPromotion(SubmitOrderInfoEntity.ExpressPromotionEntity expressPromotion) {
        // The promotion panel is shown only when expressPromotionFuncAvailable is 1; in every
        // other case it stays hidden.
        if (expressPromotion != null && expressPromotion.expressPromotionFuncAvailable == 1) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            // 会员图标
            int icon;
            // Levels 2 to 5 have their own icons; every other level uses the s1 icon.
            switch (expressPromotion.currentUserLevel) {
                case 2:
                    icon = R.drawable.bg_user_vip_dialog_s2;
                    break;
                case 3:
                    icon = R.drawable.bg_user_vip_dialog_s3;
                    break;
                case 4:
                    icon = R.drawable.bg_user_vip_dialog_s4;
                    break;
                case 5:
                    icon = R.drawable.bg_user_vip_dialog_s5;
                    break;
                default:
                    icon = R.drawable.bg_user_vip_dialog_s1;
            }
            binding.shareIcon.setImageResource(icon);
            // 提示文字
            String fullText, highText;
            String[] secondTexts;
            int hl = 0;
            // In the reached branch one amount is highlighted and hl is 1; otherwise the
            // next-level and highest-level amounts are both highlighted and hl is 0.
            if (expressPromotion.haveReducatedAmount == 1) {
                // This flag also changes the total fee calculation and the type code used when no
                // coupon is chosen, and nothing resets it to false.
                hasReducedAmount = true;
                // 已满减
                binding.noteText.setText(
                        String.format(getContext().getString(R.string.format_user_vip_name)
                                , expressPromotion.userLevelNickName));
                highText = String.format(getContext().getString(R.string.format_reduction_peer_order)
                        , expressPromotion.reductionExpressFeePeerOrder);
                fullText = String.format(getContext().getString(R.string.format_reduction_express_fee_peer_order)
                        , expressPromotion.reductionExpressFeePeerOrder);
                secondTexts = new String[]{highText};
                hl = 1;
            } else {
                // 未满减
                binding.noteText.setText(expressPromotion.userLevelNickName);
                highText = String.format(getContext().getString(R.string.format_reduction)
                        , expressPromotion.nextLevelReducationAmount);
                String secondText = String.format(getContext().getString(R.string.format_reduction)
                        , expressPromotion.highestLevelReducationAmount);
                fullText = String.format(getContext().getString(R.string.format_upgrade_vip_level_reduction),
                        expressPromotion.nextUserLevel,
                        expressPromotion.nextLevelReducationAmount,
                        expressPromotion.highestLevelReducationAmount);
                secondTexts = new String[]{highText, secondText};
                hl = 0;
            }
            StringUtils.setMultiHighlightTextStyled(
                    binding.confirmText,
                    fullText,
                    secondTexts,
                    ContextCompat.getColor(getContext(), R.color.price_color),
                    hl,
                    1.0f,
                    false);
            // 设置样式背景
            int root = hasReducedAmount ? R.drawable.lib_base_re_ffca6d_5dp : R.drawable.lib_base_re_dddddd_5dp;
            // The panel and divider backgrounds switch between two drawable sets, depending on
            // whether the reduction has been reached.
            int noteBg = hasReducedAmount ? R.drawable.lib_base_gt_fffcf2_ffe6b5 : R.drawable.lib_base_gt_f5f5f5_f0f0f0_5dp;
            binding.rootLayout.setBackgroundResource(root);
            binding.divider.setBackgroundResource(noteBg);
        } else {
            // 运费优惠不可用
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选择当前优惠券。
     *
     * @param coupon 优惠券
     */
    private void onCouponSelected(SubmitOrderInfoEntity.Coupon coupon) {
        if (currentOrder != null) {
            // The selected coupon is stored on the order itself, so switching tabs keeps each
            // order's choice.
            currentOrder.orderCheckCoupon = coupon;
            if (!NO_COUPON_ID.equals(coupon.id)) {
                // Type codes: 4 for the national coupon, 3 for any other coupon, 2 for no coupon
                // when the fee is positive and the member reduction was reached, and 0 otherwise.
                if (NATIONAL_COUPON_ID.equals(coupon.id)) {
                    // 全国货源
                    currentOrder._selectedExpressPromotionType = 4;
                } else {
                    currentOrder._selectedExpressPromotionType = 3;
                }
            } else {
                // 不用优惠券了。
                if (currentOrder.orderCheckExpressFee > 0 && hasReducedAmount) {
                    currentOrder._selectedExpressPromotionType = 2;
                } else {
                    currentOrder._selectedExpressPromotionType = 0;
                }
            }
            // Both lists are refreshed because the coupon rows and the order rows each show the
            // current selection.
            couponAdapter.notifyDataSetChanged();
            orderAdapter.notifyDataSetChanged();
            updateTotalExpressFee();
        }
    }

    /**
     * 订单切换了。
     */
    private void onOrderSelected(SplitOrderEntity.Order order) {
        currentOrder = order;
        // 更新券集合
        refreshCouponList();
        couponAdapter.notifyDataSetChanged();
    }

    public void setOrderData(SplitOrderEntity order) {
        // The serialize-then-parse round trip gives the dialog its own copy, so coupon edits do
        // not touch the caller's entity until confirm.
        String json = JSON.toJSONString(order);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        this.splitOrder = JSON.parseObject(json, SplitOrderEntity.class);

        noCoupon = new SubmitOrderInfoEntity.Coupon();
        noCoupon.id = NO_COUPON_ID;
        // The sentinel's type is -1, parsed from the same id string.
        noCoupon.type = Integer.parseInt(NO_COUPON_ID);
        noCoupon.name = "不使用优惠券";
        // orderList must be non-empty; the first order becomes the one whose coupons are listed at
        // the start.
        currentOrder = splitOrder.orderList.get(0);
        orders.clear();
        orders.addAll(splitOrder.orderList);
        for (SplitOrderEntity.Order item : orders) {
            if (item.orderCheckCoupon == null) {
                item.orderCheckCoupon = noCoupon;
            }
        }
        // The promotion is applied before the total is computed, because it sets hasReducedAmount.
        applyExpressPromotion(splitOrder.expressPromotion);
        orderAdapter.notifyDataSetChanged();
        orderTabAdapter.notifyDataSetChanged();
        refreshCouponList();
        couponAdapter.notifyDataSetChanged();
        // 更新预计运费。
        updateTotalExpressFee();
    }

    //-------------------------------------------------------------------------- 事件分发

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        confirmSelection();
    }

    //-------------------------------------------------------------------------- 监听器

    public void setSetCouponConfirmListener(CouponConfirmListener listener) {
        this.couponConfirmListener = listener;
    }

    public interface CouponConfirmListener {
        /**
         * Receives the dialog's copied order list after the sentinel coupons have been cleared to
         * null.
         */
        void onConfirm(List<SplitOrderEntity.Order> orders);
    }
}
