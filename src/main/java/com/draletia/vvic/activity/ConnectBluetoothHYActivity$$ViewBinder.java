/*
 * Copies five views out of the inflated activity layout into the activity's bound fields and
 * clears them again on unbind. Each view is looked up by its resource id, then cast to the field's
 * declared type, so the layout and the field types must agree.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.BluetoothConnectedView;
import com.draletia.vvic.ui.view.BluetoothInfoView;

public class ConnectBluetoothHYActivity$$ViewBinder<T extends com.draletia.vvic.activity.ConnectBluetoothHYActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name is used only in the error raised when a required view is missing from
    // the layout or has another type.
    View view;
    view = finder.findRequiredView(source, R.id.view_info, "field 'mBluetoothInfoView'");
    target.mBluetoothInfoView = (BluetoothInfoView) finder.castView(view, R.id.view_info, "field 'mBluetoothInfoView'");
    view = finder.findRequiredView(source, R.id.view_connected, "field 'mBluetoothConnectedView'");
    target.mBluetoothConnectedView = (BluetoothConnectedView) finder.castView(view, R.id.view_connected, "field 'mBluetoothConnectedView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mLoadingIv'");
    target.mLoadingIv = (ImageView) finder.castView(view, R.id.iv_loading, "field 'mLoadingIv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls every reference that bind set, so the activity stops holding the views.
    target.mBluetoothInfoView = null;
    target.mBluetoothConnectedView = null;
    target.mContainerLayout = null;
    target.mLoadingIv = null;
    target.mTitleBar = null;
  }
}
