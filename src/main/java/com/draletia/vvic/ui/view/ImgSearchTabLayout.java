/*
 * Tab chip for image search. It inflates its layout into itself, binds the tab text view with
 * ButterKnife, and offers setters for the label and the selected look. Every constructor goes
 * through initLayout, so mTabTv is bound before any setter can be called.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ImgSearchTabLayout extends RelativeLayout {

    @Bind(R.id.tv_tab)
    TextView mTabTv;

    public ImgSearchTabLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public ImgSearchTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ImgSearchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context){
        // Wrap-content parameters are set here; a parent that adds the view with its own
        // parameters replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.img_search_tab_layout,this, true);
        ButterKnife.bind(this);
    }

    /**
     * The selected state uses the first colour and the select shape, and the unselected state uses
     * the second colour and the normal shape; text colour and background always change together.
     */
    public void setTabState(boolean isSelect) {
        mTabTv.setTextColor(Color.parseColor(isSelect?"#F96388":"#9C9C9C"));
        mTabTv.setBackgroundResource(isSelect ? R.drawable.img_search_tab_select_shape : R.drawable.img_search_tab_normal_shape);
    }

    public void setTabText(String tabText) {
        mTabTv.setText(tabText);
    }
}
