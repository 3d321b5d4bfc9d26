/*
 * A fixed-width tab for one SKU color: it shows the color name, optional spacer views on either
 * side, an underline and a count badge placed just right of the name. updateTab sets the text and
 * the spacers, then recomputes the badge's left margin from the measured text width. setCount and
 * getCount keep the count in the badge's own text.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

/**
 * SAAS选品 sku tab
 */

public class SAASSelectProductSkuTab extends RelativeLayout {

    private Context context;
    @Bind(R.id.tv_color)
    TextView mColorTv;
    @Bind(R.id.tv_dot)
    TextView mDotTv;
    @Bind(R.id.view_line)
    View mLineView;
    @Bind(R.id.view_left_margin)
    View mLeftMarginView;
    @Bind(R.id.view_right_margin)
    View mRightMarginView;

    private int tabWidth;

    public SAASSelectProductSkuTab(Context context) {
        super(context);
        init(context);
    }

    public SAASSelectProductSkuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SAASSelectProductSkuTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.saas_select_product_sku_tab_layout, this, true);
        ButterKnife.bind(this);
        // tabWidth is fixed at 114dp here, once, and is the span within which the name is measured
        // and centered.
        tabWidth = DensityUtils.dp2px(this.context, 114f);
    }

    public void updateTab(String color, boolean isHavaLeftMargin, boolean isHavaRightMargin) {
        if (!TextUtils.isEmpty(color)) {
            if (color.equals("nocolor")) {
                color = "图片色";
            }
            mColorTv.setText(color);
        } else {
            mColorTv.setText("");
        }
        mLeftMarginView.setVisibility(isHavaLeftMargin ? VISIBLE : GONE);
        mRightMarginView.setVisibility(isHavaRightMargin ? VISIBLE : GONE);

        // The name is measured using the display label, so "nocolor" is measured as its
        // replacement.
        float textWidth = DensityUtils.getTextWidth(mColorTv, color, tabWidth);

        int leftMarginValue = isHavaLeftMargin ? DensityUtils.dp2px(context, 16f) : 0;
        // The badge position treats the name as centered in tabWidth after the optional 16dp left
        // spacer, then adds the text width and a 4dp gap. Example: tabWidth 114dp, text 40dp, left
        // spacer shown: 16 + 37 + 40 + 4 = 97dp.
        int mDotTvLeftValue = leftMarginValue + (int) ((tabWidth - textWidth) / 2f);
        //计算点点应该放的位置
        RelativeLayout.LayoutParams mDotTvLayoutParams = (LayoutParams) mDotTv.getLayoutParams();
        mDotTvLeftValue = (int) (mDotTvLeftValue + textWidth + DensityUtils.dp2px(context, 4));
        mDotTvLayoutParams.leftMargin = mDotTvLeftValue;
        mDotTv.setLayoutParams(mDotTvLayoutParams);

    }

    public void setLineVisible(boolean isShow) {
        mLineView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Parses the badge text back into the count; empty text gives 0.
     */
    public int getCount() {
        String countString = mDotTv.getText().toString();
        if (!TextUtils.isEmpty(countString)) {
            return Integer.parseInt(countString);
        }
        return 0;
    }

    public void setCount(int count) {
        // The number is written even when the badge is hidden, so setCount(0) hides the badge and
        // getCount still returns 0; a negative count is hidden but read back as is.
        mDotTv.setVisibility(count > 0 ? VISIBLE : GONE);
        mDotTv.setText(String.valueOf(count));
    }
}
