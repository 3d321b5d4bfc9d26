/*
 * Wires the activity to its layout. The title bar and purchase-type list are found by id and
 * assigned, failing if either is missing, and the save view gets a click listener that calls
 * save(). unbind clears only the two view fields.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendPurchTypeActivity$$ViewBinder<T extends ShopSendPurchTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_purch_type, "field 'mPurchTypeRv'");
    target.mPurchTypeRv = finder.castView(view, R.id.rv_purch_type, "field 'mPurchTypeRv'");
    // The debouncing listener ignores repeat clicks that come in quick succession, so save() runs
    // once for a burst of taps.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.save();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPurchTypeRv = null;
  }
}
