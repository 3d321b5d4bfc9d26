/*
 * Connects SUWVolumeSetDialog's layout views to the dialog's fields and sends their clicks to its
 * onViewClick method. bind looks up each view in source by id and casts it to the field's type. On
 * the views that take clicks, it attaches a DebouncingOnClickListener that passes the clicked view
 * to target.onViewClick, where a switch on the id picks the action. unbind clears each field that
 * bind filled. bind needs the layout to be on source already, so the dialog calls it only after
 * setContentView.
 */
package com.draletia.vvic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SUWVolumeSetDialog$$ViewBinder<T extends SUWVolumeSetDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field and/or method the view serves. ButterKnife puts it in
   * the error it raises when a required id is missing from source, so a layout without one of
   * these ids fails here rather than later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener drops a click that arrives right after another click, so a fast
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'tvColorSize'");
    target.tvColorSize = finder.castView(view, R.id.tv_color_size, "field 'tvColorSize'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_spot_stock, "field 'etSpotStock'");
    target.etSpotStock = finder.castView(view, R.id.et_spot_stock, "field 'etSpotStock'");
    view = finder.findRequiredView(source, R.id.et_production_cycle, "field 'etProductionCycle'");
    target.etProductionCycle = finder.castView(view, R.id.et_production_cycle, "field 'etProductionCycle'");
    view = finder.findRequiredView(source, R.id.et_cycle_capacity, "field 'etCycleCapacity'");
    target.etCycleCapacity = finder.castView(view, R.id.et_cycle_capacity, "field 'etCycleCapacity'");
    view = finder.findRequiredView(source, R.id.et_ready_time, "field 'etReadyTime'");
    target.etReadyTime = finder.castView(view, R.id.et_ready_time, "field 'etReadyTime'");
    // This view is both stored in a field and made clickable. A tap opens the date picker, with
    // the current date held by the dialog already filled in.
    view = finder.findRequiredView(source, R.id.et_first_futures_time, "field 'etFirstFuturesTime' and method 'onViewClick'");
    target.etFirstFuturesTime = finder.castView(view, R.id.et_first_futures_time, "field 'etFirstFuturesTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suit_size, "field 'llSuitSize'");
    target.llSuitSize = finder.castView(view, R.id.ll_suit_size, "field 'llSuitSize'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.et_height, "field 'etHeight'");
    view = finder.findRequiredView(source, R.id.et_size, "field 'etSize'");
    target.etSize = finder.castView(view, R.id.et_size, "field 'etSize'");
    view = finder.findRequiredView(source, R.id.tv_capacity_explain, "field 'tvCapacityExplain'");
    target.tvCapacityExplain = finder.castView(view, R.id.tv_capacity_explain, "field 'tvCapacityExplain'");
    // The confirm view and the four explain views below are never stored in fields. Only their
    // click listeners are set, all pointing to the same onViewClick.
    view = finder.findRequiredView(source, R.id.tv_volume_set, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_explain_1, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_explain_2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_explain_3, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_explain_4, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Clears the same thirteen fields that bind set, in the same order. The views' click listeners
   * are left in place.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvColorSize = null;
    target.tvOriginPrice = null;
    target.etPrice = null;
    target.etSpotStock = null;
    target.etProductionCycle = null;
    target.etCycleCapacity = null;
    target.etReadyTime = null;
    target.etFirstFuturesTime = null;
    target.llSuitSize = null;
    target.etHeight = null;
    target.etSize = null;
    target.tvCapacityExplain = null;
  }
}
