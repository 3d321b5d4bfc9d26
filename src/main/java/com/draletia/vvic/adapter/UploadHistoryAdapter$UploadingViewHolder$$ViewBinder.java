/*
 * Binds the uploading row's views after the shared base fields: the same price, time-and-platform
 * and unshelved fields as the success row, but without find-same. unbind clears them in the same
 * base-first order.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UploadHistoryAdapter$UploadingViewHolder$$ViewBinder<T extends UploadHistoryAdapter.UploadingViewHolder> extends UploadHistoryAdapter$BaseHistoryViewHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // These are the same ids as in the success row, so the uploading layout must define them
        // too.
        target.mGoodsPriceView = finder.castView(finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.tvTimePlatform = finder.castView(finder.findRequiredView(source, R.id.tv_time_platform, "field 'tvTimePlatform'"), R.id.tv_time_platform, "field 'tvTimePlatform'");
        target.tvUnShelve = finder.castView(finder.findRequiredView(source, R.id.tv_un_shelve, "field 'tvUnShelve'"), R.id.tv_un_shelve, "field 'tvUnShelve'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mGoodsPriceView = null;
        target.tvTimePlatform = null;
        target.tvUnShelve = null;
    }
}
