/*
 * Binds six views of CityFilterBusiness by id. These are the city list rv_city, four filter rows
 * (strength make, theft, shop send, send) and the confirm text. Each lookup is required, so a
 * missing id fails binding. castView converts each view to its field's declared type. unbind then
 * nulls all six references.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CityFilterBusiness$$ViewBinder<T extends CityFilterBusiness> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_city, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv_city, "field 'rv'");
        view = finder.findRequiredView(source, R.id.layout_strength_make, "field 'strengthMakeLayout'");
        target.strengthMakeLayout = finder.castView(view, R.id.layout_strength_make, "field 'strengthMakeLayout'");
        view = finder.findRequiredView(source, R.id.layout_theft, "field 'theftLayout'");
        target.theftLayout = finder.castView(view, R.id.layout_theft, "field 'theftLayout'");
        view = finder.findRequiredView(source, R.id.layout_shop_send, "field 'shopSendLayout'");
        target.shopSendLayout = finder.castView(view, R.id.layout_shop_send, "field 'shopSendLayout'");
        view = finder.findRequiredView(source, R.id.layout_send, "field 'sendLayout'");
        target.sendLayout = finder.castView(view, R.id.layout_send, "field 'sendLayout'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
        target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the views so the target cannot keep them alive; the target
        // must not touch these fields afterwards.
        target.rv = null;
        target.strengthMakeLayout = null;
        target.theftLayout = null;
        target.shopSendLayout = null;
        target.sendLayout = null;
        target.confirmTv = null;
    }

}
