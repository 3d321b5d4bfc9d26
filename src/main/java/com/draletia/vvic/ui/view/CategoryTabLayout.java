/*
 * Draws one category tab, made of a label with an underline beneath it. setTabText sets the label
 * and sizes the underline to the measured text width. setTabState switches between the selected
 * and unselected looks.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

public class CategoryTabLayout extends RelativeLayout {

    @Bind(R.id.tv_tab)
    TextView mTabTv;
    @Bind(R.id.view_line)
    View mLineView;

    public CategoryTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public CategoryTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.category_tab_layout, this);
        ButterKnife.bind(this);
    }

    public void setTabState(boolean isSelect) {
        // When selected, the label uses #F41A51 and the underline shows. When unselected, the
        // label uses #333333 and GONE removes the underline from layout rather than just hiding
        // it.
        mTabTv.setTextColor(Color.parseColor(isSelect ? "#F41A51" : "#333333"));
        mLineView.setVisibility(isSelect ? VISIBLE : GONE);

    }

    public void setTabText(String text) {
        mTabTv.setText(text);

        // Underline is as wide as the tab text
        float tabTextWidth = DensityUtils.measureTextWidth(mTabTv, text);
        LayoutParams params = (LayoutParams) mLineView.getLayoutParams();
        // Fractional widths are truncated, so a width of 52.8px becomes 52px.
        params.width = (int) tabTextWidth;
        mLineView.setLayoutParams(params);

    }
}
