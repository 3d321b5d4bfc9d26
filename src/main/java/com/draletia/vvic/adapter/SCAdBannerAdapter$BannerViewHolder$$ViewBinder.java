/*
 * Looks up the required iv_banner_img view in an inflated banner item, casts it into the holder's
 * ivBannerImg field, and clears that field again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SCAdBannerAdapter$BannerViewHolder$$ViewBinder<T extends SCAdBannerAdapter.BannerViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_banner_img, "field 'ivBannerImg'");
        target.ivBannerImg = finder.castView(view, R.id.iv_banner_img, "field 'ivBannerImg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the holder's reference to the bound view once unbind runs.
        target.ivBannerImg = null;
    }
}
