/*
 * Fills the holder's tvName and ivCheck from views found by id in the source, casting each to its
 * field type. Both lookups are required, so an item layout lacking either id fails when the holder
 * binds. unbind sets both fields back to null so the holder holds no views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class AddressSelectAdapter$AddressViewHolder$$ViewBinder<T extends AddressSelectAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  public AddressSelectAdapter$AddressViewHolder$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivCheck = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'");
  }

  public void unbind(T target) {
    target.tvName = null;
    target.ivCheck = null;
  }
}
