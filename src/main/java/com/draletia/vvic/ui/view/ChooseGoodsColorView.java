/*
 * A color option cell showing the color name and a stock count badge. setSku fills both labels,
 * stores the color text as the view tag and disables the view when colorStatus is 1. A click, or a
 * call to notifySelect, hands the view, its sku and the tag string to the registered listener and
 * marks the view selected, but only when a listener is set. The index is only stored and returned
 * for callers.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SkuEntityV2;

/**
 * 选择颜色的view
 */
public class ChooseGoodsColorView extends LinearLayout {

    @Bind(R.id.tv_color_name)
    TextView tvColorName;
    @Bind(R.id.tv_count)
    TextView tvCount;
    /**
     * Stays -1 until setIndex is called.
     */
    private int index = -1;
    private static final int DEFAULT_FLAG = 1;

    private SkuEntityV2.Sku sku;
    private OnColorSelectListener selectListener;

    public void notifySelect(){
        if (selectListener != null) {
            selectListener.onSelect(this, sku, String.valueOf(getTag()));
            setSelected(true);
        }
    }

    public int getIndex() {
        return index;
    }

    public SkuEntityV2.Sku getSku() {
        return sku;
    }

    public void setCount(int count) {
        if (count <= 0) {
            // INVISIBLE rather than GONE keeps the badge's space, so the name label does not shift
            // between counts.
            tvCount.setVisibility(INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            String c="";
            // Large counts are capped: 1500 shows "999+", while 42 shows "42".
            if (count>999){
                c="999+";
            }else {
                c=String.valueOf(count);
            }
            tvCount.setText(c);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnSelectClickListener(OnColorSelectListener listener) {
        this.selectListener = listener;
    }

    public void setSku(SkuEntityV2.Sku sku) {
        this.sku = sku;
        tvColorName.setText(sku.color);
        // The color text becomes the tag that listeners receive as the third onSelect argument;
        // before any sku is set, getTag() is null and String.valueOf turns it into "null".
        setTag(this.sku.color);
        setCount(sku.colorNum);
        // This only disables the view; a later sku with a different status does not enable it
        // again.
        if (sku.colorStatus == 1) {
            setEnabled(false);
            tvColorName.setEnabled(false);
        }
    }

    public ChooseGoodsColorView(Context context) {
        this(context, null);
    }

    public ChooseGoodsColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseGoodsColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.choose_goods_color_layout, this);
        // Binding must come after inflate so the bound ids exist among this view's children.
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(v, sku, String.valueOf(getTag()));
                    setSelected(true);
                }
                // The click is tracked by the analytics helper whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnColorSelectListener {
        /**
         * The third argument carries the view's tag, which setSku sets to the sku's color.
         */
        void onSelect(View view, SkuEntityV2.Sku sku, String size);
    }
}
