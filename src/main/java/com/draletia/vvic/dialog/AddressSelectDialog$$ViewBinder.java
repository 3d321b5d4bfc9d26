/*
 * Connects AddressSelectDialog to its layout with ButterKnife. bind looks up each required view by
 * id and casts it into the dialog's matching field. The four tab labels and the confirm button
 * also get a debouncing click listener that passes the clicked view to onViewClick. unbind nulls
 * the view fields again.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public class AddressSelectDialog$$ViewBinder<T extends AddressSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string if the layout lacks
        // the id, so every id used here must exist in the dialog's layout.
        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'stateView'");
        target.stateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'stateView'");
        view = (View) finder.findRequiredView(source, R.id.tv_province, "field 'provinceTv' and method 'onViewClick'");
        target.provinceTv = (TextView) finder.castView(view, R.id.tv_province, "field 'provinceTv'");
        // All the tab clicks go to the same onViewClick, which tells them apart by view id; the
        // debouncing wrapper suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'cityTv' and method 'onViewClick'");
        target.cityTv = (TextView) finder.castView(view, R.id.tv_city, "field 'cityTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'areaTv' and method 'onViewClick'");
        target.areaTv = (TextView) finder.castView(view, R.id.tv_area, "field 'areaTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_street, "field 'streetTv' and method 'onViewClick'");
        target.streetTv = (TextView) finder.castView(view, R.id.tv_street, "field 'streetTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'contentRv'");
        target.contentRv = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'contentRv'");
        view = (View) finder.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
        target.viewAnim = view;
        // The confirm button has no field; it is looked up only to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners set in bind stay on the views.
        target.stateView = null;
        target.provinceTv = null;
        target.cityTv = null;
        target.areaTv = null;
        target.streetTv = null;
        target.contentRv = null;
        target.viewAnim = null;
    }
}
