/*
 * Connects the fragment's view fields and its click handler to the inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each required view by id in source, casts it
 * into the matching field of target, and wires the color, size and batch rows to clickColorOrSize
 * through debounced listeners. unbind sets the same six fields back to null. bind has to run
 * before the fragment reads any bound field.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class TbUploadSalePropsFragment$$ViewBinder<T extends TbUploadSalePropsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from source, so
        // every view bound here must exist in the fragment's layout.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_sale_props, "field 'mRecyclerView'"), R.id.rv_sale_props, "field 'mRecyclerView'");
        target.mColorTv = finder.castView(finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'"), R.id.tv_color, "field 'mColorTv'");
        target.mSizeTv = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'mSizeTv'"), R.id.tv_size, "field 'mSizeTv'");
        target.mSalePropsLayout = finder.castView(finder.findRequiredView(source, R.id.rl_sale_props, "field 'mSalePropsLayout'"), R.id.rl_sale_props, "field 'mSalePropsLayout'");
        View view1;
        view1 = finder.findRequiredView(source, R.id.rl_color, "field 'mColorLayout' and method 'clickColorOrSize'");
        target.mColorLayout = finder.castView(view1, R.id.rl_color, "field 'mColorLayout'");
        // DebouncingOnClickListener ignores repeat clicks fired in rapid succession, so a quick
        // double tap does not open two editors.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
        View view2;
        view2 = finder.findRequiredView(source, R.id.rl_size, "field 'mSizeLayout' and method 'clickColorOrSize'");
        target.mSizeLayout = finder.castView(view2, R.id.rl_size, "field 'mSizeLayout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
        View view3;
        // The batch row has no field, only a listener, so unbind has nothing to clear for it.
        view3 = finder.findRequiredView(source, R.id.rl_sale_props_batch, "method 'clickColorOrSize'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickColorOrSize(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are released; the listeners set in bind stay on their views.
        target.mRecyclerView = null;
        target.mColorTv = null;
        target.mSizeTv = null;
        target.mSalePropsLayout = null;
        target.mColorLayout = null;
        target.mSizeLayout = null;
    }
}
