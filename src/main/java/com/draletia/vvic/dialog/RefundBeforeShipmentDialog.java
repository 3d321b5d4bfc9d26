/*
 * Turns a refund result into multi-line text and shows it through ConfirmDialog with a fixed title
 * and null as the last argument. The three count lines always appear; the pieces, amount and
 * order-number lines are added only when they have data.
 */
package com.draletia.vvic.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.draletia.vvic.entity.OrderGoodsDetailEntity;

/**
 * 取消订单的退货结果：申请、成功、失败件数，需退回档口的件数，退回后退款金额，以及退款单号。
 * 用确认弹窗的底部样式展示，没有操作按钮。
 */
public class RefundBeforeShipmentDialog extends ConfirmDialog {

    public RefundBeforeShipmentDialog(@NonNull Context context,
                                      OrderGoodsDetailEntity.OrderRelatedRefundApplyBeforeShipment result) {
        // buildContent is static because it runs inside the super call, before the instance
        // exists. result must be non-null, since its fields are read directly.
        super(context, "取消订单的退货结果", buildContent(result), null);
    }

    private static String buildContent(OrderGoodsDetailEntity.OrderRelatedRefundApplyBeforeShipment result) {
        StringBuilder sb = new StringBuilder();
        sb.append("申请退货：").append(result.applyRefundBeforeShipmentSkuCount).append("件\n");
        sb.append("退货成功：").append(result.successRefundBeforeShipmentSkuCount).append("件\n");
        sb.append("退货失败：").append(result.failRefundBeforeShipmentSkuCount).append("件");
        // Zero or negative pieces leave this line out.
        if (result.cancelNeedToReturnGoods2ShopPieces > 0) {
            sb.append("\n需退回档口：").append(result.cancelNeedToReturnGoods2ShopPieces).append("件");
        }
        if (!TextUtils.isEmpty(result.refundGoodsAmount2UserAfterFinishShopReturn)) {
            sb.append("\n档口退货完成后退款：¥").append(result.refundGoodsAmount2UserAfterFinishShopReturn);
        }
        if (result.refundOrderNos != null && !result.refundOrderNos.isEmpty()) {
            // Several numbers share one line, for example R1 and R2 give 退款单号：R1、R2.
            sb.append("\n退款单号：").append(TextUtils.join("、", result.refundOrderNos));
        }
        return sb.toString();
    }
}
