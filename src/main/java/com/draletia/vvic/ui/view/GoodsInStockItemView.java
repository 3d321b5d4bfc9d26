/*
 * Extends the base product card with a row of slogan tags. bind lets the base class fill the card
 * first. It then either rebuilds the slogan row from the entity's slogan list, or hides the row
 * and lets the tag text use up to two lines.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.BaseSloganEntity;

public class GoodsInStockItemView extends ProductBaseView {

    public GoodsInStockItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

    @Override
    public void bind(BaseProductEntity entity, int position) {
        super.bind(entity, position);
        // With slogans, the tag text is fixed to one line to leave room for the row. The row is
        // emptied first so that a rebound view does not keep tags from an earlier product.
        if (EmptyCheckUtils.isListNotEmpty(entity.sloganList)) {
            binding.tagText.setLines(1);
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.infoLayout.removeAllViews();
            for (BaseSloganEntity ent : entity.sloganList) {
                TextView sloganView = new TextView(context);
                sloganView.setText(ent.slogan);
                sloganView.setMaxLines(1);
                sloganView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                try {
                    // Colours come from strings, and an empty text colour keeps the default. A
                    // string that Color.parseColor cannot parse jumps to the catch, so the tag is
                    // still added, just without the failed styling.
                    if (!TextUtils.isEmpty(ent.textColor)) {
                        sloganView.setTextColor(Color.parseColor(ent.textColor));
                    }

                    sloganView.setBackground(TagItemView.createBackground(Color.parseColor(ent.bgColor), Color
                            .parseColor(ent.strokeColor), 1, DensityUtils.dp2px(context, 1f)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each tag gets 4dp horizontal and 1dp vertical padding and a 4dp right margin to
                // separate it from the next one.
                int dp1 = SizeUtils.dp1;
                sloganView.setPadding(dp1 * 4, dp1, dp1 * 4, dp1);
                ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = SizeUtils.dp1 * 4;
                sloganView.setLayoutParams(params);
                binding.infoLayout.addView(sloganView);
            }
        } else {
            // setLines(1) above set both the minimum and maximum line counts, so both are reset
            // here for a view reused without slogans.
            binding.tagText.setMinLines(1);
            binding.tagText.setMaxLines(2);
            binding.infoLayout.setVisibility(View.GONE);
        }
    }

    public GoodsInStockItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsInStockItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
