/*
 * Connects ShopMainBrokenLineDialog's list, confirm and title views to its fields. bind casts each
 * view found by id. On the confirm view it also adds a debounced click listener that forwards to
 * onViewClick. unbind sets all three fields back to null.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopMainBrokenLineDialog$$ViewBinder<T extends ShopMainBrokenLineDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id (itemRv for rv_item). The description string gives both
    // names for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.rv_item, "field 'itemRv'");
    target.itemRv = finder.castView(view, R.id.rv_item, "field 'itemRv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onViewClick'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemRv = null;
    target.confirmTv = null;
    target.titleTv = null;
  }
}
