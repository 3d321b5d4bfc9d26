/*
 * A RelativeLayout that inflates the filter group item layout into itself and exposes setters for
 * its category text, check text and up or down arrow. Every constructor calls initView, so the
 * three views are bound before any setter can run.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchResultFilterGroupView extends RelativeLayout {

    @Bind(R.id.tv_category)
    TextView mCategoryTv;

    @Bind(R.id.iv_arrow)
    ImageView mArrowIv;

    @Bind(R.id.tv_check)
    TextView mCheckTv;

    /**
     * Changed only through setArrowImageView, so it matches the arrow icon once that has been
     * called; it starts false.
     */
    private boolean arrowUp;

    public SearchResultFilterGroupView(Context context) {
        super(context);
        initView(context);
    }

    public SearchResultFilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchResultFilterGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated into this view before binding, so the ids can be found among its
     * children.
     */
    private void initView(Context context) {
        inflate(context, R.layout.search_result_filter_group_item, this);
        ButterKnife.bind(this);
    }

    /**
     * GONE means the arrow takes no space; arrowUp is left unchanged.
     */
    public void hideArrow() {
        mArrowIv.setVisibility(GONE);
    }

    public boolean isArrowUp() {
        return arrowUp;
    }

    public void setArrowImageView(boolean isUp) {
        arrowUp = isUp;
        mArrowIv.setImageResource(isUp ? R.drawable.ic_arrow_filter_up : R.drawable.ic_arrow_filter_down);
    }

    public void setCategoryTextView(String category) {
        mCategoryTv.setText(category);
    }

    public void setCheckTextView(String checks) {
        mCheckTv.setText(checks);
    }

}
