/*
 * Shows recommended topic titles, one text row per topic, using BaseQuickAdapter with a single
 * layout.
 */
package com.draletia.vvic.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RecommendEntity;

public class RecommendTopicAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RecommendEntity.RecommendWpTopicsBean, BaseViewHolder> {
    public RecommendTopicAdapter() {
        super(R.layout.detail_look_same_recommend_item);
    }

    /**
     * Casts the row root to TextView, so the layout's root view must be a TextView.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendEntity.RecommendWpTopicsBean recommendWpTopicsBean) {
        ((TextView) baseViewHolder.itemView).setText(recommendWpTopicsBean.title);
    }
}
