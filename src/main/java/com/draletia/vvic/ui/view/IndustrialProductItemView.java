/*
 * Product card that adds credit-level, shop-name and industrial-cluster text to the standard
 * product binding. bindProduct runs the parent binding first, so product and binding are filled
 * before bindCreditLevel reads them. The credit-level strip also opens the shop's stall page when
 * tapped.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;

public class IndustrialProductItemView extends StandardProductItemView {
    public IndustrialProductItemView(@NonNull Context context) {
        super(context);
    }

    public IndustrialProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndustrialProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindCreditLevel() {
        // An empty or null credit level name hides the strip and divider and returns; any listener
        // and texts set by an earlier bind stay as they were.
        if (TextUtils.isEmpty(product.creditLevelName)) {
            binding.extraTagLayout.setVisibility(GONE);
            binding.shopDivider.setVisibility(GONE);
            return;
        }
        binding.shopDivider.setVisibility(VISIBLE);
        binding.extraTagLayout.setVisibility(VISIBLE);
        binding.tvCreditLevel.setVisibility(VISIBLE);

        // Levels "3" and "2" share one text colour, and every other value gets the second colour.
        boolean isShopCele = "3".equals(product.creditLevel) || "2".equals(product.creditLevel);
        binding.tvCreditLevel.setTextColor(ContextCompat.getColor(getContext(), isShopCele ? R.color.color_724fbc : R.color.color_665980));
        binding.tvCreditLevel.setText(product.creditLevelName);
        binding.tvShopName.setText(product.shop_name);

        binding.extraTagLayout.setOnClickListener(this::onStallClick);
    }

    /**
     * 点击档口
     */
    @SensorsDataInstrumented
    private void onStallClick(View v) {
        // shop_id is parsed with Long.parseLong, so a null or non-numeric id throws
        // NumberFormatException before navigation happens.
        hideMenu();
        ARouter.getInstance()
                .build("/app/StallHomeActivity")
                .withLong("mStallId", Long.parseLong(product.shop_id))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindProduct(BaseProductEntity entity, int position) {
        // The parent call must come first because it sets product and binding, which the following
        // steps use.
        super.bindProduct(entity, position);
        bindCreditLevel();
        binding.tvIndustrialCluster.setText(entity.industrialClusterName);
        binding.tvShopNameBottom.setText(product.shop_name);
    }
}
