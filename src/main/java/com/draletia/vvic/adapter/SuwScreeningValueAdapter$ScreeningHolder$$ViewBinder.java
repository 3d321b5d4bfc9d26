/*
 * Binds the text view and the selection-mark image of one screening row to a ScreeningHolder, and
 * nulls both fields on unbind. Both views are required by their layout ids.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SuwScreeningValueAdapter$ScreeningHolder$$ViewBinder<T extends SuwScreeningValueAdapter.ScreeningHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_screening_text, "field 'tvScreeningText'");
    target.tvScreeningText = (TextView) finder.castView(view, R.id.tv_screening_text, "field 'tvScreeningText'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_tag, "field 'tvSelectTag'");
    target.tvSelectTag = (ImageView) finder.castView(view, R.id.tv_select_tag, "field 'tvSelectTag'");
  }

  /**
   * Drops the holder's references to both views so they are no longer used once ButterKnife
   * releases the holder.
   */
  @Override
  public void unbind(T target) {
    target.tvScreeningText = null;
    target.tvSelectTag = null;
  }
}
