/*
 * Fills the six view fields of a MoreSameProductAdapter.TopicHolder from its item view, and clears
 * them again on unbind. Each field is looked up by layout id through ButterKnife's Finder and cast
 * to the field's declared type. The quoted field name is used in the failure message when the id
 * is absent or the type does not match.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MoreSameProductAdapter$TopicHolder$$ViewBinder<T extends MoreSameProductAdapter.TopicHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mFeedFavoriteIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'"), R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    target.mTopicIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_topic, "field 'mTopicIv'"), R.id.iv_topic, "field 'mTopicIv'");
    target.mTopicBgIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_topic_bg, "field 'mTopicBgIv'"), R.id.iv_topic_bg, "field 'mTopicBgIv'");
    target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
    target.mSloganTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'"), R.id.tv_slogan, "field 'mSloganTv'");
    target.mSelectGoodTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_good, "field 'mSelectGoodTv'"), R.id.tv_select_good, "field 'mSelectGoodTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so the holder stops referencing the views.
    target.mFeedFavoriteIv = null;
    target.mTopicIv = null;
    target.mTopicBgIv = null;
    target.mTitleTv = null;
    target.mSloganTv = null;
    target.mSelectGoodTv = null;
  }
}
