/*
 * A tab made of a text label and an underline. Construction inflates the layout and reads the
 * text, padding, colours and the selected and full-width flags from XML attributes, with defaults,
 * then applies them. setTabState switches between the stored colours and shows the underline only
 * when selected. setSelectedState and setTabTextAndLineColor take colour resources per call
 * instead of the stored values.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

/**
 * 类描述:自定义tab
 */
public class WarehouseTabLayout extends RelativeLayout {

    TextView tabTextView;
    View underlineView;

    int tabPadding;
    /**
     * Read once from attributes; neither state setter updates it.
     */
    boolean selected;
    boolean fullWidth;

    int selectedColor;
    int unselectedColor;
    int lineColor;

    public WarehouseTabLayout(Context context) {
        this(context, null);
    }

    public WarehouseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehouseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.m_physical_warehouse_tab_layout, this);
        tabTextView = findViewById(R.id.tv_tab);
        underlineView = findViewById(R.id.view_line);

        // Defaults are 8dp padding and library colour resources for selected, unselected and line;
        // the array is recycled after all reads.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WarehouseTabLayout);
        String text = array.getString(R.styleable.WarehouseTabLayout_wtl04_text);
        tabPadding = array.getDimensionPixelSize(R.styleable.WarehouseTabLayout_wtl06_tabPadding, DensityUtils.dp2px(context, 8f));
        selectedColor = array.getColor(R.styleable.WarehouseTabLayout_wtl03_selectedColor, ContextCompat.getColor(getContext(), R.color.lib_base_color_f41a51));
        unselectedColor = array.getColor(R.styleable.WarehouseTabLayout_wtl05_unselectedColor, ContextCompat.getColor(getContext(), R.color.lib_base_color_1e1e1e));
        lineColor = array.getColor(R.styleable.WarehouseTabLayout_wtl02_lineColor, ContextCompat.getColor(getContext(), R.color.lib_base_color_fb658a));
        selected = array.getBoolean(R.styleable.WarehouseTabLayout_wtl00_selected, false);
        fullWidth = array.getBoolean(R.styleable.WarehouseTabLayout_wtl01_fullWidth, false);
        array.recycle();

        setTabText(text);
        underlineView.setBackgroundColor(lineColor);
        setTabState(selected);
    }

    public void setTabText(int resId) {
        setTabText(getContext().getString(resId));
    }

    /**
     * Null or empty text is ignored, leaving the previous text and underline width unchanged.
     */
    public void setTabText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        tabTextView.setText(text);

        LayoutParams params = (LayoutParams) underlineView.getLayoutParams();
        if (fullWidth) {
            params.width = LayoutParams.MATCH_PARENT;
        } else {
            // The underline spans the text plus tabPadding on each side; for example, a text width
            // of 40px from getTextWidth with 24px padding gives 88px.
            params.width = (int) (DensityUtils.getTextWidth(tabTextView, text) + tabPadding * 2);
        }

        underlineView.setLayoutParams(params);
    }


    /**
     * Unlike setTabText, this skips the empty check, ignores fullWidth and sizes the underline to
     * the bare text width without padding.
     */
    public void setTabTextAndLineColor(String text, @ColorRes int colorRes) {
        tabTextView.setText(text);
        float w = DensityUtils.getTextWidth(tabTextView, text);

        LayoutParams params = (LayoutParams) underlineView.getLayoutParams();
        params.width = (int) (w);
        underlineView.setLayoutParams(params);

        underlineView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTabState(boolean select) {
        tabTextView.setTextColor(select ? selectedColor : unselectedColor);
        // GONE rather than INVISIBLE, so an unselected tab reserves no space for the line.
        underlineView.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours here are resource ids resolved on each call; the stored selectedColor and
     * unselectedColor are left unchanged.
     */
    public void setSelectedState(boolean select, @ColorRes int selectedColor, @ColorRes int unSelectedColos) {
        tabTextView.setTextColor(ContextCompat.getColor(getContext(), select ? selectedColor : unSelectedColos));
        underlineView.setVisibility(select ? View.VISIBLE : View.GONE);
    }


}
