/*
 * Binds the ButterKnife view for a HomePorcelainsAdapter.PorcelainsHolder: bind finds the required
 * iv_porcelain view in the source and stores it as an ImageView in ivPorcelain, and unbind sets
 * that field back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class HomePorcelainsAdapter$PorcelainsHolder$$ViewBinder<T extends HomePorcelainsAdapter.PorcelainsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_porcelain, "field 'ivPorcelain'");
    target.ivPorcelain = (ImageView) finder.castView(view, R.id.iv_porcelain, "field 'ivPorcelain'");
  }

  @Override
  public void unbind(T target) {
    target.ivPorcelain = null;
  }
}
