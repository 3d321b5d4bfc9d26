/*
 * Binds the activity's five annotated view fields to views found by id, and clears them again on
 * unbind. bind looks up each id as a required view and casts it to the field's type, passing the
 * quoted field name along for the finder's error message. unbind nulls the same fields, so the
 * target stops referencing the views.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ConnectBluetoothActivity$$ViewBinder<T extends ConnectBluetoothActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_info, "field 'mBluetoothInfoView'");
    target.mBluetoothInfoView = finder.castView(view, R.id.view_info, "field 'mBluetoothInfoView'");
    view = finder.findRequiredView(source, R.id.view_connected, "field 'mBluetoothConnectedView'");
    target.mBluetoothConnectedView = finder.castView(view, R.id.view_connected, "field 'mBluetoothConnectedView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mLoadingIv'");
    target.mLoadingIv = finder.castView(view, R.id.iv_loading, "field 'mLoadingIv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so any new binding must be added to both
    // methods.
    target.mBluetoothInfoView = null;
    target.mBluetoothConnectedView = null;
    target.mContainerLayout = null;
    target.mLoadingIv = null;
    target.mTitleBar = null;
  }
}
