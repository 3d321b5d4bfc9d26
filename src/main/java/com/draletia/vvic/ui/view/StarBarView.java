/*
 * A row of five star images for a review score. Each star carries a tag with its position 1 to 5;
 * setStarData selects every star at or below the score, and notifyStarClick passes a score to the
 * listener if one is set. The binding receives this view as its variable, so the layout's own
 * expressions can reach its public methods.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.StarBarViewBinding;

/**
 * 点评五星控件
 */

public class StarBarView extends LinearLayout {

    private StarBarViewBinding mBinding;
    private OnStarClickListener mListener;

    public StarBarView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public StarBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public StarBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.star_bar_view, this, true);
        mBinding.setStarBarView(this);
        // setStarData reads these tags as each star's position; every constructor runs initView,
        // so they are set before its casts run.
        mBinding.imageView1.setTag(R.id.tag_position_key, 1);
        mBinding.imageView2.setTag(R.id.tag_position_key, 2);
        mBinding.imageView3.setTag(R.id.tag_position_key, 3);
        mBinding.imageView4.setTag(R.id.tag_position_key, 4);
        mBinding.imageView5.setTag(R.id.tag_position_key, 5);
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        mListener = listener;
    }

    public void notifyStarClick(int score) {
        if (mListener != null) {
            mListener.onStarClick(score);
        }
    }

    /**
     * LinearLayout does not pass its enabled state to children, so each star is updated here as
     * well.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBinding.imageView1.setEnabled(enabled);
        mBinding.imageView2.setEnabled(enabled);
        mBinding.imageView3.setEnabled(enabled);
        mBinding.imageView4.setEnabled(enabled);
        mBinding.imageView5.setEnabled(enabled);
    }

    public void setStarData(int score) {
        // Example: score 3 selects stars 1 to 3 and clears 4 and 5; a score of 0 or less clears
        // all, and 5 or more selects all.
        mBinding.imageView1.setSelected(score >= (int)mBinding.imageView1.getTag(R.id.tag_position_key));
        mBinding.imageView2.setSelected(score >= (int)mBinding.imageView2.getTag(R.id.tag_position_key));
        mBinding.imageView3.setSelected(score >= (int)mBinding.imageView3.getTag(R.id.tag_position_key));
        mBinding.imageView4.setSelected(score >= (int)mBinding.imageView4.getTag(R.id.tag_position_key));
        mBinding.imageView5.setSelected(score >= (int)mBinding.imageView5.getTag(R.id.tag_position_key));
    }

    public interface OnStarClickListener {
        void onStarClick(int score);
    }
}
