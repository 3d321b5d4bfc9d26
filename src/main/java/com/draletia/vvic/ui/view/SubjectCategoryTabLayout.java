/*
 * Tab item for subject categories. Every constructor inflates the tab layout into this
 * RelativeLayout and binds its text and underline views, so setTabText and setTabState work on any
 * constructed instance. setTabText sets the underline width to the measured text width, and
 * setTabState switches the text color and the underline for the selected state.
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

/**
 * 主题分类TabView
 */
public class SubjectCategoryTabLayout extends RelativeLayout {
    @Bind(R.id.tv_subject_category)
    TextView mTabTv;

    @Bind(R.id.view_line)
    View mLineView;

    public SubjectCategoryTabLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        inflate(context, R.layout.subject_category_tab_layout, this);
        // Binding must come after inflation, because the required views exist only once the layout
        // is attached.
        ButterKnife.bind(this);
    }

    /**
     * 设置Tab选中状态
     */
    public void setTabState(boolean isSelected) {
        mTabTv.setTextColor(Color.parseColor(isSelected ? "#F41A51" : "#333333"));
        // GONE rather than INVISIBLE, so an unselected tab reserves no space for the line.
        mLineView.setVisibility(isSelected ? VISIBLE : GONE);
    }

    /**
     * 设置Tab文本，下划线宽度与文本宽度一致
     */
    public void setTabText(String text) {
        mTabTv.setText(text);
        float tvWidth = DensityUtils.getTextWidth(mTabTv, text);
        RelativeLayout.LayoutParams params = (LayoutParams) mLineView.getLayoutParams();
        // The cast drops the fraction, so a measured 57.8 px text gives a 57 px line.
        params.width = (int) tvWidth;
        mLineView.setLayoutParams(params);
    }

    public SubjectCategoryTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubjectCategoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
