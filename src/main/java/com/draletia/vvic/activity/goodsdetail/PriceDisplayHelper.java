/*
 * Fills three price text views for one product item and reports whether a price range was written.
 * Price visibility is checked first, then whether the discount price is positive, then whether
 * distinct positive min and max prices can form a range.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public class PriceDisplayHelper {

    /**
     * Returns true only when a "min - max" range is written; every other path returns false,
     * including the hidden-price and no-price cases.
     */
    public boolean bindPrice(ProductDetailEntity.Item bean, TextView tvTip, TextView tvPrice, TextView tvType) {
        if (com.lorlavik.module.base.business.PriceDisplayHelper.isPriceShown()) {
            tvTip.setText(R.string.lib_ui_vvic_symbol);
        } else {
            tvTip.setText(R.string.lib_ui_vvic_check_price_by_login);
            tvPrice.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
            return false;
        }

        // An empty, zero or negative discount_price hides the tip and price and shows tvType
        // instead; a non-numeric string makes parseFloat throw.
        if (TextUtils.isEmpty(bean.discount_price) || Float.parseFloat(bean.discount_price) <= 0f) {
            tvTip.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            return false;
        }

        tvTip.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(bean.min_price) && !TextUtils.isEmpty(bean.max_price)) {
            float min = Float.parseFloat(bean.min_price);
            float max = Float.parseFloat(bean.max_price);

            // Equal bounds such as 20 and 20 fall through to the single discount price.
            if (min > 0f && max > 0f && min != max) {
                tvPrice.setText(NumberFormatUtils.formatTwoDecimalsFloat(min)
                        + " - " + NumberFormatUtils.formatTwoDecimalsFloat(max));
                return true;
            }
        }

        tvPrice.setText(NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(bean.discount_price)));
        return false;
    }
}
