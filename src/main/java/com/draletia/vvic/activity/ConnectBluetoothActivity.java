/*
 * Lets the user pick a Bluetooth printer: it requests permissions, scans for nearby devices, lists
 * each one as a row in the container, and on a row click pairs if needed and connects through
 * ReceiptPrinter. launch must set the static order and mode before the activity starts, because
 * initData reads mode to choose the info text. Discovery results arrive through
 * DeviceFoundReceiver, which feeds addDeviceView. Clicks go through DeviceClickHandler to
 * handleBondState, which either connects at once or polls the bond state with BondWaitTimer. A
 * successful connection caches the address and name in SharedPrefs and moves the device into the
 * connected view.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ReceiptPrinter;
import com.draletia.vvic.entity.SAASOrderDetailEntity;
import com.draletia.vvic.manager.BluetoothPrinterManager;
import com.draletia.vvic.ui.view.BluetoothConnectedView;
import com.draletia.vvic.ui.view.BluetoothInfoView;
import com.draletia.vvic.ui.view.BluetoothNotConnectView;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import logging.LogUtils;

public class ConnectBluetoothActivity extends AppModuleActivity
{

    /**
     * Filled by ButterKnife in initView and read before that as null; the ViewBinder assigns these
     * fields directly, so they must stay non-private.
     */
    @Bind(R.id.view_info)
    BluetoothInfoView mBluetoothInfoView;
    @Bind(R.id.view_connected)
    BluetoothConnectedView mBluetoothConnectedView;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.iv_loading)
    ImageView mLoadingIv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private Dialog dialog;
    private BroadcastReceiver deviceReceiver;
    private BluetoothPrinterManager bluetoothManager;

    /**
     * Values accepted for mode. initData shows a different info message for each, and any other
     * value leaves the info view as laid out.
     */
    public static final int MODE_NO_DEVICE = 1;
    public static final int MODE_CONNECT_FAILED = 2;
    /**
     * Static so launch can hand them to the instance before it exists; each launch overwrites
     * both, and order is later passed to the connected view.
     */
    private static SAASOrderDetailEntity order;
    private static int mode;

    /**
     * Handle for the running connection attempt, replaced on each connectToDevice call and
     * disposed in onDestroy.
     */
    private Disposable connectDisposable;
    private BondWaitTimer bondTimer;

    private ReceiptPrinter connector;

    /**
     * Stores the order and mode in the static fields before starting the activity, since the
     * Intent carries no extras; starting the activity any other way leaves the values from an
     * earlier launch.
     */
    public static void launch(Context context, SAASOrderDetailEntity orderDetail, int mode)
    {
        ConnectBluetoothActivity.order = orderDetail;
        ConnectBluetoothActivity.mode = mode;
        context.startActivity(new Intent(context, ConnectBluetoothActivity.class));
    }

    @Override
    protected void initData()
    {
        // 初始化不同视图
        if (mode == MODE_NO_DEVICE)
        {
            mBluetoothInfoView.setVisibility(View.VISIBLE);
            mBluetoothConnectedView.setVisibility(View.GONE);
            mBluetoothInfoView.setInfo("暂无连接设备，请在以下设备列表选择");
        }
        else if (mode == MODE_CONNECT_FAILED)
        {
            mBluetoothInfoView.setVisibility(View.VISIBLE);
            mBluetoothConnectedView.setVisibility(View.GONE);
            // Reads the name that connectToDevice caches after the last successful connection.
            String deviceName = SharedPrefs.getString4("com.draletia.vvic.bluetooth.printer.cache.name.flag");
            mBluetoothInfoView.setInfo("" + deviceName + "”连接失败，请在以下设备列表选择");
        }

        // Both must exist before requestPermissionAndScan, whose scan callbacks use
        // bluetoothManager.
        bluetoothManager = BluetoothPrinterManager.getInstance();
        connector = new ReceiptPrinter();

        requestPermissionAndScan();
    }

    @Override
    protected int initTitleBar()
    {
        mTitleBar.setCenterTextViewContent("连接打印机");
        mTitleBar.setRightItemsDefault("刷新");
        // Refresh clears every row, including one whose connection is in progress, stops any
        // running discovery, then repeats the permission check and scan.
        mTitleBar.setRightLayoutListener(view ->
        {
            mContainerLayout.removeAllViews();
            if (bluetoothManager.isDiscovering()) bluetoothManager.cancelDiscovery();
            requestPermissionAndScan();
        });
        return 1;
    }

    private void requestPermissionAndScan()
    {
        // From API 31, scanning and connecting need the runtime BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT permissions; earlier versions request only location, which discovery
        // needs there. The matching scan method is passed to PermissionHelper as the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            PermissionHelper.requestPermissions(ConnectBluetoothActivity.this,
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)),
                    this::startScanApi31);
        }
        else
        {
            // Android 11及以下版本
            PermissionHelper.requestPermissions(
                    ConnectBluetoothActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)),
                    this::startScanLegacy);
        }
    }

    /**
     * Shows the spinner and starts discovery; found devices arrive as broadcasts to
     * DeviceFoundReceiver. If discovery cannot start, the spinner is hidden at once.
     */
    private void startScanApi31()
    {
        showLoading();
        boolean started = bluetoothManager.startDiscovery();
        if (!started)
        {
            ToastUtils.show("");
            hideLoading();
        }
    }

    /**
     * Same steps as startScanApi31, used below API 31.
     */
    private void startScanLegacy()
    {
        showLoading();
        boolean started = bluetoothManager.startDiscovery();
        if (!started)
        {
            ToastUtils.show("");
            hideLoading();
        }
    }

    /**
     * Connects through ReceiptPrinter with results delivered to the callback, and keeps the
     * Disposable so onDestroy can stop the attempt.
     */
    public void connectToDevice(BluetoothNotConnectView newConnectedView, BluetoothDevice device)
    {
        connectDisposable = connector.connect(bluetoothManager, device, new ReceiptPrinter.ConnectCallback()
        {
            @Override
            public void onConnected(BluetoothSocket socket)
            {
                // Resets the row to idle state 0 before it is removed, so isNoDeviceConnecting
                // allows the next click.
                newConnectedView.showToConnect();
                newConnectedView.setCurrentState(0);
                ToastUtils.show("");

                // 缓存打印机信息
                SharedPrefs.putString2("com.draletia.vvic.bluetooth.printer.cache.address.flag", device.getAddress());
                SharedPrefs.putString2("com.draletia.vvic.bluetooth.printer.cache.name.flag", device.getName());

                mBluetoothInfoView.setVisibility(View.GONE);
                mContainerLayout.removeView(newConnectedView);

                // 将之前连接的设备添加到未连接列表
                BluetoothDevice oldDevice = mBluetoothConnectedView.getConnectedDevice();
                if (oldDevice != null)
                {
                    addDeviceView(oldDevice);
                }

                mBluetoothConnectedView.setVisibility(View.VISIBLE);
                // Hands the open socket and the static order to the connected view, whose
                // closeSocket is called from onDestroy.
                mBluetoothConnectedView.setConnection(device, socket, order);
            }

            @Override
            public void onFailure(String errorMsg)
            {
                // On failure the row goes back to idle and stays listed, so the user can click it
                // again.
                newConnectedView.showToConnect();
                newConnectedView.setCurrentState(0);
                showConnectFailDialog("", device.getName());
            }
        });
    }

    /**
     * Returns false as soon as any list row carries the device's address and true otherwise,
     * including for an empty container; rows of other view types are skipped.
     */
    private boolean isDeviceNotListed(BluetoothDevice device)
    {
        for (int i = 0; i < mContainerLayout.getChildCount(); i++)
        {
            View view = mContainerLayout.getChildAt(i);
            if (view instanceof BluetoothNotConnectView)
            {
                BluetoothNotConnectView dvcv = (BluetoothNotConnectView) view;
                if (device.getAddress().equals(dvcv.getAddress()))
                    return false;
            }
        }
        return true;
    }

    /**
     * Adds a row only for a device that is not already listed and, while the connected view is
     * visible, is not its device. Matching is by address, so repeated ACTION_FOUND broadcasts for
     * one device give one row.
     */
    private void addDeviceView(BluetoothDevice device)
    {
        if (!isDeviceNotListed(device))
            return;

        // 检查是否已在已连接设备列表
        if (mBluetoothConnectedView.getVisibility() == View.VISIBLE)
        {
            BluetoothDevice connectedBluetoothDevice = mBluetoothConnectedView.getConnectedDevice();
            if (connectedBluetoothDevice != null && device.getAddress().equals(connectedBluetoothDevice.getAddress()))
                return;

        }

        BluetoothNotConnectView dvcv = new BluetoothNotConnectView(
                ConnectBluetoothActivity.this);
        // New rows start idle, each with its own DeviceClickHandler.
        dvcv.setCurrentState(0);
        dvcv.bindDevice(device, new DeviceClickHandler());
        mContainerLayout.addView(dvcv);
    }

    /**
     * A new dialog is built only when none is showing, so repeated failures do not stack dialogs;
     * both buttons dismiss it.
     */
    private void showConnectFailDialog(String message, String deviceName)
    {
        if (dialog == null || !dialog.isShowing())
        {
            String msg = "" + deviceName + "”已开启并在通信范围内";
            dialog = new DialogFactory().createMessageDialog(
                    ConnectBluetoothActivity.this,
                    message, msg, "", "",
                    new DialogActionListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm()
                        {
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * The field is cleared only when the dialog was showing; otherwise it keeps the reference
     * until showConnectFailDialog, seeing it not showing, replaces it.
     */
    private void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showLoading()
    {
        mLoadingIv.setVisibility(View.VISIBLE);
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable ad = (AnimationDrawable) mLoadingIv.getDrawable();
        ad.start();
    }

    /**
     * Called when discovery fails to start and by DeviceFoundReceiver when discovery finishes.
     */
    public void hideLoading()
    {
        mLoadingIv.clearAnimation();
        mLoadingIv.setVisibility(View.GONE);
    }

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_connect_bluetooth);
        // Binding must follow setContentView so the ids resolve; the bound fields are null until
        // then.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy()
    {
        // Stops discovery, the pending connection and the bond timer, then closes the socket, all
        // before super.onDestroy.
        if (bluetoothManager.isDiscovering()) bluetoothManager.cancelDiscovery();
        if (connectDisposable != null) connectDisposable.dispose();
        if (bondTimer != null) bondTimer.cancel();
        if (mBluetoothConnectedView != null) mBluetoothConnectedView.closeSocket();
        super.onDestroy();
    }

    @Override
    protected void onAfterStart()
    {
        unregisterDeviceReceiver();
    }

    @Override
    protected void onAfterStop()
    {
        registerDeviceReceiver();
    }

    /**
     * Listens for found devices and for the end of discovery. The receiver is created only when
     * the field is null, so a call after unregisterDeviceReceiver builds a fresh instance.
     */
    private void registerDeviceReceiver()
    {
        if (deviceReceiver == null)
        {
            deviceReceiver = new DeviceFoundReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(deviceReceiver, filter);
    }

    /**
     * The null check keeps a repeated call, or a call before any registration, from passing an
     * unregistered receiver to unregisterReceiver, which throws IllegalArgumentException.
     */
    private void unregisterDeviceReceiver()
    {
        if (deviceReceiver != null)
        {
            unregisterReceiver(deviceReceiver);
            deviceReceiver = null;
        }
    }

    /**
     * Returns false if any listed row is in state 1 (connecting) and true otherwise, including for
     * an empty list; DeviceClickHandler uses it to allow one connection at a time.
     */
    private boolean isNoDeviceConnecting()
    {
        for (int i = 0; i < mContainerLayout.getChildCount(); i++)
        {
            View view = mContainerLayout.getChildAt(i);
            if (view instanceof BluetoothNotConnectView)
            {
                if (((BluetoothNotConnectView) view).getCurrentState() == 1)
                    return false;
            }
        }
        return true;
    }

    private void handleBondState(BluetoothNotConnectView newConnectedView, BluetoothDevice device)
    {
        // Discovery is stopped before pairing or connecting, as Android advises, since it slows
        // connections.
        if (bluetoothManager.isDiscovering()) bluetoothManager.cancelDiscovery();

        // 检查设备是否已绑定
        if (bluetoothManager.isPairedDevice(device))
        {
            connectToDevice(newConnectedView, device);
            return;
        }

        // 未绑定设备尝试绑定
        boolean bonded = bluetoothManager.createBond(device);
        if (!bonded)
        {
            newConnectedView.showToConnect();
            newConnectedView.setCurrentState(0);
            showConnectFailDialog("", device.getName());
            return;
        }

        // 等待绑定完成
        switch (device.getBondState())
        {
            case BluetoothDevice.BOND_BONDED:
                connectToDevice(newConnectedView, device);
                break;
            case BluetoothDevice.BOND_BONDING:
            case BluetoothDevice.BOND_NONE:
                bondTimer = new BondWaitTimer(newConnectedView, device, 30000, 500);
                bondTimer.start();
                break;
        }
    }

    /**
     * Polls the bond state on each tick: bonded connects, bonding sets bondingSeen, and none after
     * bonding was seen fails the row. BOND_NONE before any BOND_BONDING is ignored, so a slow
     * start to pairing is not taken as failure. If no outcome arrives in time, onFinish fails the
     * row.
     */
    private class BondWaitTimer extends CountDownTimer
    {
        private BluetoothNotConnectView newConnectedView;
        private BluetoothDevice device;
        private boolean bondingSeen;

        public BondWaitTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        public BondWaitTimer(BluetoothNotConnectView newConnView, BluetoothDevice device, long millisInFuture, long countDownInterval)
        {
            this(millisInFuture, countDownInterval);
            this.newConnectedView = newConnView;
            this.device = device;
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            if (device.getBondState() == BluetoothDevice.BOND_BONDED)
            {
                // Cancelling stops later ticks and onFinish, so the connection starts only once.
                cancel();
                connectToDevice(newConnectedView, device);
            }
            else if (device.getBondState() == BluetoothDevice.BOND_BONDING)
            {
                bondingSeen = true;
            }
            else if (device.getBondState() == BluetoothDevice.BOND_NONE && bondingSeen)
            {
                cancel();
                newConnectedView.showToConnect();
                newConnectedView.setCurrentState(0);
                showConnectFailDialog("", device.getName());
            }
            LogUtils.debug("======onTick======" + millisUntilFinished);
        }

        @Override
        public void onFinish()
        {
            cancel();
            newConnectedView.showToConnect();
            newConnectedView.setCurrentState(0);
            showConnectFailDialog("", device.getName());
        }
    }

    // 内部类处理设备点击
    private class DeviceClickHandler implements BluetoothNotConnectView.DeviceClickListener
    {
        @Override
        public void onDeviceClick(BluetoothNotConnectView view, BluetoothDevice device)
        {
            // 检查当前是否允许连接
            if (!isNoDeviceConnecting())
            {
                ToastUtils.show("");
                return;
            }

            // 更新UI状态
            view.showLoading();
            view.setCurrentState(1);
            handleBondState(view, device);
        }
    }

    // 内部类处理设备发现广播
    private class DeviceFoundReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action))
            {
                // The key is the value of BluetoothDevice.EXTRA_DEVICE. Devices without a name or
                // address get no row.
                BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");

                if (device != null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress())) {
                    LogUtils.debug(device.getName() + "");
                    addDeviceView(device);
                }
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            {
                // Hides the spinner shown by the scan methods once discovery ends, whether it
                // completed or was cancelled.
                LogUtils.debug("");
                hideLoading();
            }
        }
    }
}
