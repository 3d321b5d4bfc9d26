/*
 * Fetches the icon, name, ranking, change badge and check views of a ranking row by id, and casts
 * each into its holder field. unbind clears all five fields again. findRequiredView fails and
 * names the field if the row layout lacks one of these ids, so after bind every field is set.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopRankingAdapter$ShopRankingHolder$$ViewBinder<T extends ShopRankingAdapter.ShopRankingHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
        target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
        view = finder.findRequiredView(source, R.id.tv_sequential, "field 'tvSequential'");
        target.tvSequential = finder.castView(view, R.id.tv_sequential, "field 'tvSequential'");
        view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
        target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon=null;
        target.tvName=null;
        target.tvRanking=null;
        target.tvSequential=null;
        target.tvCheck=null;
    }
}
