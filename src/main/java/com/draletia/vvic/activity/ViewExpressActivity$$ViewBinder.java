/*
 * Wires ViewExpressActivity's layout views into its fields and click handlers. bind looks up each
 * required view by id, casts it to the field's type and stores it, then attaches click listeners
 * that call copy() on the copy view and back() on the left title-bar icon. unbind clears the five
 * view fields but leaves the listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ViewExpressActivity$$ViewBinder<T extends ViewExpressActivity> implements ButterKnife.ViewBinder<T>   {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description when the id is not in the layout. castView
        // fails when the view has a different type.
        target.mTitleBarTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_center, "field 'mTitleBarTv'"), R.id.tv_center, "field 'mTitleBarTv'");
        target.mProgressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.pb_common_wv, "field 'mProgressBar'"), R.id.pb_common_wv, "field 'mProgressBar'");
        target.mContainerLayout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_container, "field 'mContainerLayout'"), R.id.fl_container, "field 'mContainerLayout'");
        target.mExpressNoTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'"), R.id.tv_express_no, "field 'mExpressNoTv'");
        target.mExpressNoLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_express_no, "field 'mExpressNoLayout'"), R.id.rl_express_no, "field 'mExpressNoLayout'");
        ((View) finder.findRequiredView(source, R.id.tv_copy, "method 'copy'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after
            // the previous one, so a quick double tap runs copy() once.
            public void doClick(View p0) {
                target.copy();
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Only the view fields are nulled, so a listener that fires after unbind still calls methods
     * on the activity.
     */
    public void unbind(T target) {
        target.mTitleBarTv = null;
        target.mProgressBar = null;
        target.mContainerLayout = null;
        target.mExpressNoTv = null;
        target.mExpressNoLayout = null;
    }
}
