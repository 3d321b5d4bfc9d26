/*
 * Binds CateDistributeDialog's pie chart and list fields from its layout with ButterKnife. Clicks
 * on the tv_clear view go to onViewClick through a debouncing listener, and unbind nulls the two
 * fields again.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.PieChartView;
import com.draletia.vvic.R;

public class CateDistributeDialog$$ViewBinder<T extends CateDistributeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pcv_cate_distribute, "field 'pieChartView'");
    target.pieChartView = (PieChartView) finder.castView(view, R.id.pcv_cate_distribute, "field 'pieChartView'");
    view = (View) finder.findRequiredView(source, R.id.rv_cate_distribute, "field 'rvCateDistribute'");
    target.rvCateDistribute = (RecyclerView) finder.castView(view, R.id.rv_cate_distribute, "field 'rvCateDistribute'");
    // tv_clear has no field and is looked up only to attach the click listener, which stays set
    // after unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pieChartView = null;
    target.rvCateDistribute = null;
  }
}
