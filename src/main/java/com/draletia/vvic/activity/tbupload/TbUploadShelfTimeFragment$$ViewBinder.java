/*
 * Connects TbUploadShelfTimeFragment to its layout. The recycler view is looked up and cast into
 * mInfoRv, and the back, cancel and confirm views send their clicks to target.onViewClick through
 * DebouncingOnClickListener. If an id is missing or a view has the wrong type, findRequiredView or
 * castView throws with the field or method named in the message.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadShelfTimeFragment$$ViewBinder<T extends TbUploadShelfTimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mInfoRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_info, "field 'mInfoRv'"), R.id.rv_info, "field 'mInfoRv'");
        view = (View) finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only mInfoRv is cleared, because the three click views were never stored in fields.
     */
    @Override
    public void unbind(T target) {
        target.mInfoRv = null;
    }
}
