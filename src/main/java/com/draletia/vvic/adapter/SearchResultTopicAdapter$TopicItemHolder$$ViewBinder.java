/*
 * Binds a TopicItemHolder's topic-name field to its text view by id, failing with the field name
 * if that id is missing, and sets the field back to null on unbind.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchResultTopicAdapter$TopicItemHolder$$ViewBinder<T extends SearchResultTopicAdapter.TopicItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTopicName = finder.castView(finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'"), R.id.tv_topic_name, "field 'tvTopicName'");
  }

  @Override
  public void unbind(T target) {
    target.tvTopicName = null;
  }
}
