/*
 * Binds the four views of a selected-product row to the SelectedHolder fields by resource id, and
 * clears them again on unbind.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class SSOProductSelectedAdapter$SelectedHolder$$ViewBinder<T extends com.draletia.vvic.activity.sameStyleOrder.SSOProductSelectedAdapter.SelectedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvState = null;
        target.tvPrice = null;
        target.tvShopName = null;
    }
}
