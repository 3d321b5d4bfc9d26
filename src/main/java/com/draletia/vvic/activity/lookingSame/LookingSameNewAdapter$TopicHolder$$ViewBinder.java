/*
 * Connects the six views of a topic card to the fields of LookingSameNewAdapter.TopicHolder
 * through ButterKnife. bind looks up each view by its resource id and casts it into its field;
 * unbind sets the same six fields back to null.
 */
package com.draletia.vvic.activity.lookingSame;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LookingSameNewAdapter$TopicHolder$$ViewBinder<T extends LookingSameNewAdapter.TopicHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView receives a description of the field, so a view missing from the layout is
    // reported under that field name. castView then converts the found View to the declared type
    // of the field.
    view = finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    target.mFeedFavoriteIv = finder.castView(view, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'mTopicIv'");
    target.mTopicIv = finder.castView(view, R.id.iv_topic, "field 'mTopicIv'");
    view = finder.findRequiredView(source, R.id.iv_topic_bg, "field 'mTopicBgIv'");
    target.mTopicBgIv = finder.castView(view, R.id.iv_topic_bg, "field 'mTopicBgIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'");
    target.mSloganTv = finder.castView(view, R.id.tv_slogan, "field 'mSloganTv'");
    view = finder.findRequiredView(source, R.id.tv_select_good, "field 'mSelectGoodTv'");
    target.mSelectGoodTv = finder.castView(view, R.id.tv_select_good, "field 'mSelectGoodTv'");
  }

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
