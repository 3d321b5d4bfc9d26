/*
 * Builds the whole dialog in code: a title, a radio group with one option per SKU, and a confirm
 * button. Each option's view id is its list index plus one, and the first option is checked by
 * default. On confirm, the checked id is mapped back to its SKU, the dialog is dismissed and
 * onConfirm receives that SKU. When there is no valid choice, the tap does nothing.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.EnterQGHYPurchaseEntity;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 购买确认框：列出可购买的 SKU（默认选中第一个），点确认后关闭并把选中的 SKU 交给回调去下单。
 */
public class PurchaseConfirmDialog extends Dialog {

    public PurchaseConfirmDialog(Context context, EnterQGHYPurchaseEntity entity,
                                 Function1<EnterQGHYPurchaseEntity.SkuEntity, Unit> onConfirm) {
        super(context);
        // A null entity gives null skus, so only the title and the button are shown, and confirm
        // returns early.
        List<EnterQGHYPurchaseEntity.SkuEntity> skus = entity == null ? null : entity.getSkuList();
        int padding = DensityUtils.dp2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(R.string.purchase_confirm_title);
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                EnterQGHYPurchaseEntity.SkuEntity sku = skus.get(i);
                RadioButton option = new RadioButton(context);
                // Ids start at 1, so the SKU at index 0 has id 1; confirm subtracts 1 to get the
                // index back.
                option.setId(i + 1);
                option.setText(context.getString(R.string.purchase_confirm_sku,
                        price(sku.getSalePrice()), price(sku.getOriginPrice())));
                group.addView(option);
            }
            if (!skus.isEmpty()) {
                // Only checked when there is at least one option, since id 1 exists only then.
                group.check(1);
            }
        }
        root.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setText(R.string.purchase_confirm_button);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#F41A51"));
        confirm.setOnClickListener(v -> {
            int checked = group.getCheckedRadioButtonId();
            // The range check covers a null list and an unchecked group, whose id is -1. Example:
            // 3 SKUs with id 2 checked passes and picks skus.get(1); id -1 returns.
            if (skus == null || checked < 1 || checked > skus.size()) {
                return;
            }
            dismiss();
            onConfirm.invoke(skus.get(checked - 1));
        });
        root.addView(confirm);

        setContentView(root);
    }

    /**
     * Prices are written without trailing zeros, for example 30.0 becomes "30" and 12.50 becomes
     * "12.5". toPlainString avoids the exponent form that stripTrailingZeros gives 30 (3E+1).
     */
    private static String price(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
