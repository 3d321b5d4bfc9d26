/*
 * Adds the success row's four extra views on top of the shared row binder: price,
 * time-and-platform text, the unshelved label and the find-same action. It calls the base bind and
 * unbind before handling its own fields.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UploadHistoryAdapter$SuccessViewHolder$$ViewBinder<T extends UploadHistoryAdapter.SuccessViewHolder> extends UploadHistoryAdapter$BaseHistoryViewHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mGoodsPriceView = finder.castView(finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.tvTimePlatform = finder.castView(finder.findRequiredView(source, R.id.tv_time_platform, "field 'tvTimePlatform'"), R.id.tv_time_platform, "field 'tvTimePlatform'");
        target.tvUnShelve = finder.castView(finder.findRequiredView(source, R.id.tv_un_shelve, "field 'tvUnShelve'"), R.id.tv_un_shelve, "field 'tvUnShelve'");
        // find-same exists only in the success row, and the holder's constructor attaches a click
        // listener to it, so this lookup must succeed before that listener is set.
        target.tvFindSame = finder.castView(finder.findRequiredView(source, R.id.tv_find_same, "field 'tvFindSame'"), R.id.tv_find_same, "field 'tvFindSame'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mGoodsPriceView = null;
        target.tvTimePlatform = null;
        target.tvUnShelve = null;
        target.tvFindSame = null;
    }
}
