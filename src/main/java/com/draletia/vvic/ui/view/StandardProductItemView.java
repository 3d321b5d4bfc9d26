/*
 * The standard product card: it keeps everything BaseProductItemView binds and, after each bind,
 * adjusts the footer for the product's card type. For cardType 6 imageView2 is shown and
 * constraintLayout2 gets a 22 dp bottom margin; any other type hides imageView2 and uses 8 dp.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.SizeUtils;
import com.draletia.vvic.entity.BaseProductEntity;

/**
 * Description•商品标准卡片
 */
public class StandardProductItemView extends BaseProductItemView {
    public StandardProductItemView(@NonNull Context context) {
        super(context);
    }

    public StandardProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both branches set imageView2's visibility and constraintLayout2's margin, so a recycled view never keeps the
     * previous product's state. The card type check treats a null product like any other type.
     */
    public void updateBottomMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.constraintLayout2.getLayoutParams();
        if (product != null && product.cardType == 6) {
            binding.imageView2.setVisibility(View.VISIBLE);
            params.bottomMargin = SizeUtils.dp22;
        } else {
            binding.imageView2.setVisibility(View.GONE);
            params.bottomMargin = SizeUtils.dp8;
        }
        // Writing the params back is what makes the view lay out again with the new margin;
        // changing the object alone requests no layout.
        binding.constraintLayout2.setLayoutParams(params);
    }

    @Override
    public void bindProduct(BaseProductEntity entity, int position) {
        // The parent bind runs first, so updateBottomMargin reads product only after that bind has
        // finished.
        super.bindProduct(entity, position);
        updateBottomMargin();
    }
}
