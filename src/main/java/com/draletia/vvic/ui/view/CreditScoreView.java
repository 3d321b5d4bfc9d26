/*
 * A progress bar drawn by a cover view inside the inflated layout, sized on each layout pass to
 * the part of the width the progress has not reached. setCurrentProgress caps the value at the
 * total and requests a layout, which recomputes the cover width. setTotalProgress accepts only
 * positive totals and throws otherwise.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class CreditScoreView extends LinearLayout {
    private float totalProgress = 100f;
    private float currentProgress = 0;
    private float ratio;
    private View coverView;

    public CreditScoreView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CreditScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CreditScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_credit_score_layout, this);
        coverView = findViewById(R.id.view_cover_up);
        // requestRelayout only wraps requestLayout.
        requestRelayout();
    }

    private void requestRelayout() {
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int parentWidth = getWidth();

        // For example, with current 30, total 100 and width 200, the ratio is 0.3 and the cover
        // width is 200 - 60 = 140.
        ratio = currentProgress / totalProgress;
        final int coverViewWidth = parentWidth - (int) (ratio * parentWidth);

        // The cast expects the cover's parent to be a LinearLayout, since LayoutParams here
        // resolves to LinearLayout.LayoutParams.
        final LayoutParams coverLp = (LayoutParams) coverView.getLayoutParams();
        // setLayoutParams requests another layout, so it runs only when the width changes; this
        // stops every layout pass from scheduling another.
        if (coverLp.width != coverViewWidth) {
            coverLp.width = coverViewWidth;
            coverView.setLayoutParams(coverLp);
        }
    }

    /**
     * @param currentProgress 当前进度，大于总进度时取总进度
     */
    public void setCurrentProgress(float currentProgress) {
        if (currentProgress > totalProgress) {
            this.currentProgress = totalProgress;
        } else {
            this.currentProgress = currentProgress;
        }
        requestRelayout();
    }

    public void setTotalProgress(float totalProgress) {
        // Rejecting zero keeps the division in onLayout from producing NaN or infinity.
        if (totalProgress > 0) {
            this.totalProgress = totalProgress;
        } else {
            throw new RuntimeException("Are you sb?");
        }
    }
}
