/*
 * Wires the fragment's views and click handling. bind looks up six required views by id, casts
 * each one and stores it in the matching field. It also attaches debouncing click listeners to the
 * color row, the size row and the batch-edit row, and all three forward to clickColorOrSize.
 * unbind nulls the six view fields so the target stops holding them.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class KsUploadColorSizeFragment$$ViewBinder<T extends KsUploadColorSizeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from source, so
        // each lookup names the field it was for. castView reuses the same text in its error if
        // the view has the wrong type.
        target.mRecyclerView = (MeasureRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_sale_props, "field 'mRecyclerView'"), R.id.rv_sale_props, "field 'mRecyclerView'");
        target.mColorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'"), R.id.tv_color, "field 'mColorTv'");
        target.mSizeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'mSizeTv'"), R.id.tv_size, "field 'mSizeTv'");
        target.mSalePropsLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sale_props, "field 'mSalePropsLayout'"), R.id.rl_sale_props, "field 'mSalePropsLayout'");
        // This row is both stored in a field and given a click handler, so the found view is kept
        // in a local and reused rather than looked up twice.
        View view = (View) finder.findRequiredView(source, R.id.rl_color, "field 'mColorLayout' and method 'clickColorOrSize'");
        target.mColorLayout = (RelativeLayout) finder.castView(view, R.id.rl_color, "field 'mColorLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.rl_size, "field 'mSizeLayout' and method 'clickColorOrSize'");
        target.mSizeLayout = (RelativeLayout) finder.castView(view2, R.id.rl_size, "field 'mSizeLayout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
        // Only a click handler is attached here and no field is assigned, which is why unbind has
        // nothing to clear for this row.
        View view3 = (View) finder.findRequiredView(source, R.id.rl_sale_props_batch, "method 'clickColorOrSize'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mColorTv = null;
        target.mSizeTv = null;
        target.mSalePropsLayout = null;
        target.mColorLayout = null;
        target.mSizeLayout = null;
    }
}
