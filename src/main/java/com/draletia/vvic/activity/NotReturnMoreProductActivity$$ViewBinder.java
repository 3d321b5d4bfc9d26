/*
 * Binds NotReturnMoreProductActivity's product list, info layout and title bar from the given
 * source. findRequiredView throws when an id is absent, and castView throws on a type mismatch,
 * naming the field in both messages. unbind nulls the same three fields, after which the activity
 * must not use them.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class NotReturnMoreProductActivity$$ViewBinder<T extends NotReturnMoreProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mProductRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_product_list, "field 'mProductRv'"), R.id.rv_product_list, "field 'mProductRv'");
    target.mInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_info, "field 'mInfoLayout'"), R.id.ll_info, "field 'mInfoLayout'");
    target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mProductRv = null;
    target.mInfoLayout = null;
    target.mTitleBar = null;
  }
}
