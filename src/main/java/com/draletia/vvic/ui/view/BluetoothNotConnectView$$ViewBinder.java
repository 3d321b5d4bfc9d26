/*
 * Binds the device name label, the connect text and the loading image of a
 * BluetoothNotConnectView, and clears all three on unbind.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BluetoothNotConnectView$$ViewBinder<T extends BluetoothNotConnectView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If any of the three ids is missing from the inflated layout, the bind fails with an
        // error naming the field.
        target.mDeviceNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'"), R.id.tv_device_name, "field 'mDeviceNameTv'");
        target.mToConnectTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_to_connect, "field 'mToConnectTv'"), R.id.tv_to_connect, "field 'mToConnectTv'");
        target.mLoadingIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_loading, "field 'mLoadingIv'"), R.id.iv_loading, "field 'mLoadingIv'");
    }

    @Override
    public void unbind(T target) {
        target.mDeviceNameTv = null;
        target.mToConnectTv = null;
        target.mLoadingIv = null;
    }
}
