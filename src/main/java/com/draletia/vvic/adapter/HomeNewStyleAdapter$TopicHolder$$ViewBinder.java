/*
 * Connects the six view fields of a TopicHolder to their views under the given source and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor reaches this binder before
 * the item click listener is set. Each lookup is required and each result is cast to the field's
 * type, so a missing id or a view of the wrong class fails binding with a message naming the
 * field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;

public class HomeNewStyleAdapter$TopicHolder$$ViewBinder<T extends HomeNewStyleAdapter.TopicHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mFeedFavoriteIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'"), R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
        // mTopicIv must be a CustomSizeImageView, because the adapter calls setMeasuredHeightRatio
        // on it when the record carries a ratio.
        target.mTopicIv = (CustomSizeImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_topic, "field 'mTopicIv'"), R.id.iv_topic, "field 'mTopicIv'");
        target.mTopicBgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_topic_bg, "field 'mTopicBgIv'"), R.id.iv_topic_bg, "field 'mTopicBgIv'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mSloganTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'"), R.id.tv_slogan, "field 'mSloganTv'");
        target.mSelectGoodTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_good, "field 'mSelectGoodTv'"), R.id.tv_select_good, "field 'mSelectGoodTv'");
    }

    /**
     * Drops every reference set in bind so the target keeps no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mFeedFavoriteIv = null;
        target.mTopicIv = null;
        target.mTopicBgIv = null;
        target.mTitleTv = null;
        target.mSloganTv = null;
        target.mSelectGoodTv = null;
    }
}
