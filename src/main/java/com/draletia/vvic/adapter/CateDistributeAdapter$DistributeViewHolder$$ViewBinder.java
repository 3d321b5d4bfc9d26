/*
 * Connects a category distribution row's color swatch and three text views to the holder's fields.
 * The swatch is kept as a plain View, so it needs no cast, while each text view is cast to
 * TextView. A missing view makes bind fail with an error naming the field. unbind sets all four
 * fields to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CateDistributeAdapter$DistributeViewHolder$$ViewBinder<T extends CateDistributeAdapter.DistributeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_schematic_color, "field 'vSchematicColor'");
    target.vSchematicColor = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
    target.tvProportion = finder.castView(view, R.id.tv_proportion, "field 'tvProportion'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    target.vSchematicColor = null;
    target.tvName = null;
    target.tvProportion = null;
    target.tvCount = null;
  }
}
