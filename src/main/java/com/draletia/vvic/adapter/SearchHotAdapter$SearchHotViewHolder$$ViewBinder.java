/*
 * Connects the four views of a hot-search row to the matching SearchHotViewHolder fields and later
 * releases them. bind looks up each id under source and casts it to the field's type. If an id is
 * missing, it fails and names the quoted field. unbind nulls the same four fields, so the holder
 * no longer keeps references to the row's views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchHotAdapter$SearchHotViewHolder$$ViewBinder<T extends SearchHotAdapter.SearchHotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
  }

  @Override
  public void unbind(T target) {
    target.tvRanking = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.ivState = null;
  }
}
