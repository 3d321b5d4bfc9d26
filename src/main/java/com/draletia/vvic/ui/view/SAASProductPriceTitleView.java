/*
 * Header row for the price table: one grey label per price level. The labels use the same 75dp
 * width, 10dp left margin and 16dp trailing margin that the price rows give their cells, so each
 * name sits above its price column. The layout is inflated and bound once at construction.
 * setLevelName can be called again because it clears the container before adding labels.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASSkuPriceEntity;

import java.util.List;

/**
 * 修改价格 title
 */

public class SAASProductPriceTitleView extends LinearLayout {
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;

    private Context context;

    public SAASProductPriceTitleView(Context context) {
        super(context);
        init(context);
    }

    public SAASProductPriceTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SAASProductPriceTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.saas_product_price_title_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * skuLevels must be non-null. List order sets label order, and an empty list leaves the header
     * with no labels.
     */
    public void setLevelName(List<SAASSkuPriceEntity.SKULevel> skuLevels) {
        mContainerLayout.removeAllViews();
        int skuLevelSize = skuLevels.size();
        for (int i = 0; i < skuLevelSize; i++) {
            SAASSkuPriceEntity.SKULevel skuLevel = skuLevels.get(i);
            // Only the final label gets the trailing margin; it is found by comparing the index
            // with the last position.
            TextView levelNameTv = createPriceTextView(i == skuLevelSize - 1);
            levelNameTv.setText(skuLevel.levelName);
            mContainerLayout.addView(levelNameTv);
        }
    }

    /**
     * Same cell geometry as the price row's cells; only the text color differs.
     */
    private TextView createPriceTextView(boolean isLast) {
        TextView priceTv = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(context, 75), LayoutParams.WRAP_CONTENT);
        //得让最后一个，距离右侧16个像素
        int paidding = 0;
        if (isLast) {
            paidding = DensityUtils.dp2px(context, 16f);
        }
        layoutParams.setMargins(DensityUtils.dp2px(context, 10f), 0, paidding, 0);
        priceTv.setLayoutParams(layoutParams);
        priceTv.setSingleLine(true);
        priceTv.setTextColor(Color.parseColor("#6C6C6C"));
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return priceTv;
    }
}
