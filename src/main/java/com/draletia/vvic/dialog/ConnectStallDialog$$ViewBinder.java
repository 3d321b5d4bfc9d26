/*
 * Assigns ConnectStallDialog's four view fields from its layout and routes clicks on the cancel
 * view to onViewClick. unbind clears those four fields again, and bind must run after the layout
 * has been set.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ConnectStallDialog$$ViewBinder<T extends ConnectStallDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvAttention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");
        target.rvConnect = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_connect, "field 'rvConnect'"), R.id.rv_connect, "field 'rvConnect'");
        View view;
        // The cancel view has no field, only a handler, so it is looked up just to attach the
        // listener, which ignores repeat clicks until its reset runs.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }

                });

    }

    @Override
    public void unbind(T target) {
        // The cancel listener stays attached; only the four fields are nulled.
        target.tvShopName = null;
        target.tvNumber = null;
        target.tvAttention = null;
        target.rvConnect = null;

    }
}
