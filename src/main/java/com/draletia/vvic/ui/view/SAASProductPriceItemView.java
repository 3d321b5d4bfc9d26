/*
 * Shows one SKU row of a price-editing table: a label that joins color and size, then one
 * fixed-width price cell per price level. Tapping the row opens the SKU price screen for that SKU.
 * bindSku stores the entity and product code that onClick later passes on, so a tap before the
 * first bindSku passes nulls. Each bind clears and rebuilds the cells. When the cells' summed
 * width falls short of the screen, it widens the row to the screen width.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASProductPriceSkuActivity;
import com.draletia.vvic.entity.SAASSkuPriceEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * SAAS 修改价格item
 */

public class SAASProductPriceItemView extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.tv_sku)
    TextView mSkuTv;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;

    private Context context;
    private SAASSkuPriceEntity skuPriceEntity;
    private String productCode;

    public SAASProductPriceItemView(Context context) {
        super(context);
        init(context);
    }

    public SAASProductPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SAASProductPriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        // bindSku later reads these params back and changes their width.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.saas_product_price_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void bindSku(SAASSkuPriceEntity priceEntity, String productCode) {
        this.skuPriceEntity = priceEntity;
        this.productCode = productCode;
        String color = priceEntity.color;
        String size = priceEntity.size;
        List<SAASSkuPriceEntity.SKULevel> skuLevels = priceEntity.skuLevelList;
        StringBuilder stringBuilder = new StringBuilder();
        // Example: color "red" and size "XL" build "red；XL；", and the trailing separator is
        // removed below to give "red；XL". "nocolor" and "nosize" are replaced by display labels,
        // and empty values add nothing.
        if (!TextUtils.isEmpty(color)) {
            if (color.equals("nocolor")) {
                color = "图片色";
            }
            stringBuilder.append(color);
            stringBuilder.append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            if (size.equals("nosize")) {
                size = "均码";
            }
            stringBuilder.append(size);
            stringBuilder.append("；");
        }
        String result = stringBuilder.toString();
        // Deleting one character is enough because the separator is a single character; with
        // neither color nor size the text stays empty.
        if (result.endsWith("；")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        mSkuTv.setText(stringBuilder.toString());
        mContainerLayout.removeAllViews();
        // skuLevelList must be non-null; an empty list leaves the container with no cells.
        int skuLevelSize = skuLevels.size();
        int totalWidth = 0;
        // The tally follows createPriceTextView's geometry: a 128dp lead-in, 85dp per cell (10dp
        // margin plus 75dp width), and 16dp more after the last cell. Example: 3 levels give 128 +
        // 255 + 16 = 399dp, converted to pixels piece by piece. Each += onto the int truncates the
        // float sum.
        float skuLevelTextViewWidth = DensityUtils.dp2px(context, 16f) + DensityUtils.dp2px(context, 112f);
        totalWidth += skuLevelTextViewWidth;
        for (int i = 0; i < skuLevelSize; i++) {
            SAASSkuPriceEntity.SKULevel skuLevel = skuLevels.get(i);
            TextView priceTv = createPriceTextView(i == skuLevelSize - 1);
            // A non-empty price must parse as a float, or Float.parseFloat throws; an empty price
            // still adds a blank cell, so cell positions keep matching the levels.
            if (!TextUtils.isEmpty(skuLevel.skuLevelPrice)) {
                priceTv.setText(String.format("¥%s", NumberFormatUtils.formatPrice(Float.parseFloat(skuLevel.skuLevelPrice))));
            } else {
                priceTv.setText("");
            }
            skuLevelTextViewWidth = DensityUtils.dp2px(context, 10f) + DensityUtils.dp2px(context, 75f);
            totalWidth += skuLevelTextViewWidth;
            if (i == skuLevelSize - 1) {
                skuLevelTextViewWidth = DensityUtils.dp2px(context, 16f);
                totalWidth += skuLevelTextViewWidth;
            }
            mContainerLayout.addView(priceTv);
        }
        // This only sets the width when the tally is short. If the tally reaches the screen width,
        // the existing params are left as they are.
        if (totalWidth < ScreenMetrics.screenWidth) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ScreenMetrics.screenWidth;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds one price cell: 75dp wide with a 10dp left margin, a 16dp right margin only for the
     * last cell, a single line, and 13sp dark text.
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
        priceTv.setTextColor(Color.parseColor("#1E1E1E"));
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return priceTv;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SAASProductPriceSkuActivity.launch(context, skuPriceEntity, productCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
