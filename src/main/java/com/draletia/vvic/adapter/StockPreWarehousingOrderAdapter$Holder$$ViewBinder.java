/*
 * Binds the group date text, the group count text and the nested item RecyclerView of a
 * pre-warehousing order row to the holder's fields by id, casting each one. Unbind sets all three
 * fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StockPreWarehousingOrderAdapter$Holder$$ViewBinder<T extends StockPreWarehousingOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_date, "field 'mGroupDateTv'");
    target.mGroupDateTv = finder.castView(view, R.id.tv_group_date, "field 'mGroupDateTv'");
    view = finder.findRequiredView(source, R.id.tv_group_count, "field 'mGroupCountTv'");
    target.mGroupCountTv = finder.castView(view, R.id.tv_group_count, "field 'mGroupCountTv'");
    // The view is cast to RecyclerView, so the rv_item view in the layout must be one.
    view = finder.findRequiredView(source, R.id.rv_item, "field 'mItemRv'");
    target.mItemRv = finder.castView(view, R.id.rv_item, "field 'mItemRv'");
  }

  @Override public void unbind(T target) {
    target.mGroupDateTv = null;
    target.mGroupCountTv = null;
    target.mItemRv = null;
  }
}
