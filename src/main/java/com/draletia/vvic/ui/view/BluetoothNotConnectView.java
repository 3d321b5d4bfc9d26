/*
 * Shows one Bluetooth device that is not yet connected, with a connect button that is swapped for
 * a loading animation while connecting. bindDevice stores the device and click listener, so it
 * must run before getAddress or a useful tap. A tap on the connect text passes this view and its
 * device to the listener. The connection state is only stored here for callers and starts at
 * STATE_IDLE.
 */
package com.draletia.vvic.ui.view;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

public class BluetoothNotConnectView extends LinearLayout implements View.OnClickListener {
    /**
     * These are the values callers store through setCurrentState; this class does not act on them
     * itself.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    private int currentState;
    @Bind(R.id.tv_device_name)
    TextView mDeviceNameTv;
    @Bind(R.id.tv_to_connect)
    TextView mToConnectTv;
    @Bind(R.id.iv_loading)
    ImageView mLoadingIv;
    private BluetoothDevice device;
    private DeviceClickListener listener;

    public BluetoothNotConnectView(Context context) {
        this(context, null);
    }

    public BluetoothNotConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.connect_bluetooth_not_connect_layout, this, true);
        ButterKnife.bind(this);
        mToConnectTv.setOnClickListener(this);
    }

    /**
     * 显示前往连接按钮
     */
    public void showToConnect() {
        // Hides the loading image and brings back the connect button, reversing showLoading.
        mLoadingIv.clearAnimation();
        mLoadingIv.setVisibility(GONE);
        mToConnectTv.setVisibility(VISIBLE);
    }

    public void bindDevice(BluetoothDevice device, DeviceClickListener clickListener) {

        this.device = device;
        this.listener = clickListener;
        mDeviceNameTv.setText(device.getName());
    }

    public void showLoading() {
        mLoadingIv.setVisibility(VISIBLE);
        // The image's drawable must be an AnimationDrawable or this cast throws; start runs its
        // frames.
        final AnimationDrawable background = (AnimationDrawable) mLoadingIv.getDrawable();
        background.start();
        mToConnectTv.setVisibility(GONE);
    }

    /**
     * device is null until bindDevice runs, so calling this earlier throws a NullPointerException.
     */
    public String getAddress() {
        return device.getAddress();
    }

    public int getCurrentState() {
        return currentState;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passing this view lets a listener shared by several rows tell which row was tapped.
            listener.onDeviceClick(this, device);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public interface DeviceClickListener {
        void onDeviceClick(BluetoothNotConnectView view, BluetoothDevice device);
    }
}
