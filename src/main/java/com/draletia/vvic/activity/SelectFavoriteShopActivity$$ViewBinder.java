/*
 * Attaches the activity's views to its fields and wires four clickable views to its click method
 * through ButterKnife. bind looks up each id under source and fails with the quoted field or
 * method text if a required view is absent. unbind clears only the three field references, not the
 * listeners.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SelectFavoriteShopActivity$$ViewBinder<T extends SelectFavoriteShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mFavoriteShops = finder.castView((View) finder.findRequiredView(source, R.id.nsv_favorite_shops, "field 'mFavoriteShops'"), R.id.nsv_favorite_shops, "field 'mFavoriteShops'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    View view;
    // tv_follow is both stored and made clickable, so one lookup serves the field and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv' and method 'click'");
    target.mFollowTv = finder.castView(view, R.id.tv_follow, "field 'mFollowTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // iv_left, tv_skip and tv_change get no field, only a listener, and click tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_skip, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_change, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFavoriteShops = null;
    target.mRecyclerView = null;
    target.mFollowTv = null;
  }
}
