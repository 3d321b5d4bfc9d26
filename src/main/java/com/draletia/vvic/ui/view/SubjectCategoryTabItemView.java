/*
 * One tab in a subject category strip: a text label whose colors show whether the tab is the
 * active one. Every constructor inflates the same layout and binds the label, and setTabState
 * switches between black text on the background color and white text on black.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Description：专题Tab项
 */
public class SubjectCategoryTabItemView extends RelativeLayout {

    @Bind(R.id.tv_subject_category) TextView mSubjectCategoryTv;

    public SubjectCategoryTabItemView(Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflating with this as root attaches the layout as a child, and binding must follow it
        // so the label can be found.
        inflate(context, R.layout.subject_category_tab_item_layout, this);
        ButterKnife.bind(this);
    }

    public SubjectCategoryTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SubjectCategoryTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void setTabText(String text) {
        mSubjectCategoryTv.setText(text);
    }

    public void setTabState(boolean isActive) {
        setBackgroundColor(isActive?Color.BLACK:getContext().getResources().getColor(R.color.color_background));
        mSubjectCategoryTv.setTextColor(isActive?Color.WHITE:Color.BLACK);
    }
}
