/*
 * Binds ForbidRefundDialog's message text and routes debounced clicks on the close view to
 * onViewClick; unbind clears only the message field.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ForbidRefundDialog$$ViewBinder<T extends ForbidRefundDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        View view;
        // The close view has no field of its own, only the click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }

                });

    }

    @Override
    public void unbind(T target) {
        target.tvMessage = null;

    }
}
