/*
 * Binds the eight views of the order filter panel to the target's fields and clears them on
 * unbind. The views are the confirm button, three radio groups, the source list, two toggle
 * layouts and the ship-state container. Each is found by resource id through the finder and cast
 * to its field's type. The quoted text names the field for any error the finder reports.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.FlowRadioGroup;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public class MyOrderFilterBusiness$$ViewBinder<T extends MyOrderFilterBusiness> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then assigned through castView. The radio
   * groups, the FlowRadioGroup, the RecyclerView and the custom layouts all pass through the same
   * cast step.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.rg_delivery_time, "field 'mDeliveryTimeRg'");
    target.mDeliveryTimeRg = finder.castView(view, R.id.rg_delivery_time, "field 'mDeliveryTimeRg'");
    view = finder.findRequiredView(source, R.id.rg_delivery_type, "field 'mDeliverTypeRg'");
    target.mDeliverTypeRg = finder.castView(view, R.id.rg_delivery_type, "field 'mDeliverTypeRg'");
    view = finder.findRequiredView(source, R.id.rv_source, "field 'rvSource'");
    target.rvSource = finder.castView(view, R.id.rv_source, "field 'rvSource'");
    // The lack toggle comes from layout_lack, and the order-end toggle from layout_order_end.
    view = finder.findRequiredView(source, R.id.layout_lack, "field 'lackLayout'");
    target.lackLayout = finder.castView(view, R.id.layout_lack, "field 'lackLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_end, "field 'mOrderEndLayout'");
    target.mOrderEndLayout = finder.castView(view, R.id.layout_order_end, "field 'mOrderEndLayout'");
    view = finder.findRequiredView(source, R.id.rg_ship_state, "field 'mShipStateRg'");
    target.mShipStateRg = finder.castView(view, R.id.rg_ship_state, "field 'mShipStateRg'");
    view = finder.findRequiredView(source, R.id.ll_ship_state, "field 'mShipStatell'");
    target.mShipStatell = finder.castView(view, R.id.ll_ship_state, "field 'mShipStatell'");
  }

  /**
   * Releases every view reference by setting the fields to null.
   */
  @Override
  public void unbind(T target) {
    target.confirmTv = null;
    target.mDeliveryTimeRg = null;
    target.mDeliverTypeRg = null;
    target.rvSource = null;
    target.lackLayout = null;
    target.mOrderEndLayout = null;
    target.mShipStateRg = null;
    target.mShipStatell = null;
  }
}
