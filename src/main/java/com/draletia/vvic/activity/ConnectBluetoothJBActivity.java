/*
 * Shows nearby Bluetooth devices as a list and connects the printer to the one the user taps.
 * Launching through start stores an entry mode in a static field, which initData reads to fill the
 * info banner. initData then asks for location permissions, plus Bluetooth permissions on API 31
 * and up, and once they are granted discovery starts and FoundDeviceReceiver adds a row for each
 * new address. A tap first checks that no row is already connecting, then pairs the device if
 * needed while BondWaitTimer polls its bond state, and finally connectToPrinter configures printer
 * slot printerIndex and connects on a background executor. ConnectStateReceiver closes the screen
 * when a broadcast carries state 1152.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.manager.BluetoothPrinterManager;
import com.draletia.vvic.printer.PrinterManager;
import com.draletia.vvic.ui.view.BluetoothConnectedView;
import com.draletia.vvic.ui.view.BluetoothInfoView;
import com.draletia.vvic.ui.view.BluetoothNotConnectView;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import logging.LogUtils;
import app.prefs.SharedPrefs;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import toast.ToastUtils;

@RuntimePermissions
public class ConnectBluetoothJBActivity extends AppModuleActivity {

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

    private BluetoothPrinterManager bluetoothManager;
    /**
     * Only the latest pairing timer is kept, and onDestroy cancels it so ticks stop reaching the
     * list after the screen is gone.
     */
    private BondWaitTimer bondTimer;
    /**
     * Held so that showConnectDialog can skip building a second dialog while one is still showing.
     */
    private Dialog confirmDialog;
    private BroadcastReceiver foundReceiver;
    private ConnectStateReceiver stateReceiver;
    /**
     * Slot in PrinterManager.getPrinters() that this screen releases, configures and connects;
     * nothing here changes it from 0.
     */
    private int printerIndex = 0;
    /**
     * Static so start can set it before the activity exists. It keeps its last value across
     * launches, and while it is still 0, initData writes no banner message at all.
     */
    private static int entryState;

    public static final int ENTRY_UNCONNECTED = 1;
    public static final int ENTRY_CONNECT_FAILED = 2;

    /**
     * Use this rather than a bare intent, because entryState is only written here; for example,
     * start(ctx, ENTRY_CONNECT_FAILED) makes the banner name the cached device.
     */
    public static void start(Context context, int state) {
        entryState = state;
        context.startActivity(new Intent(context, ConnectBluetoothJBActivity.class));
    }

    @Override
    protected void initData() {
        switch (entryState) {
            case ENTRY_UNCONNECTED:
                mBluetoothInfoView.setVisibility(View.VISIBLE);
                mBluetoothConnectedView.setVisibility(View.GONE);
                mBluetoothInfoView.setInfo("暂无连接设备，请在以下设备列表选择");
                break;
            case ENTRY_CONNECT_FAILED:
                mBluetoothInfoView.setVisibility(View.VISIBLE);
                mBluetoothConnectedView.setVisibility(View.GONE);
                // The cached name of the last printer is spliced into the failure message.
                String deviceName = SharedPrefs.getString4("com.draletia.vvic.bluetooth.printer.cache.name.flag");
                mBluetoothInfoView.setInfo("" + deviceName + "”连接失败，请在以下设备列表选择");
                break;
            default:
                break;
        }
        // Assigned before the permission check, because the grant callbacks and the refresh button
        // both call into bluetoothManager.
        bluetoothManager = BluetoothPrinterManager.getInstance();
        checkScanPermission();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("连接打印机");
        mTitleBar.setRightItemsDefault("刷新");
        // Refresh empties the list and stops any running scan before asking for permissions again,
        // which restarts discovery once they are granted. Without the clear, isDeviceNotListed
        // would skip every device already shown.
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainerLayout.removeAllViews();
                if (bluetoothManager.isDiscovering()) {
                    bluetoothManager.cancelDiscovery();
                }
                checkScanPermission();
            }
        });
        return 1;
    }

    /**
     * 检查扫描权限
     */
    private void checkScanPermission() {
        // Hands off to BluetoothLocationPermissions with this activity; the results come back
        // through onRequestPermissionsResult below.
        BluetoothLocationPermissions.requestLocationPermission(this);

    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,})
    public void grantLocationPermission() {
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void requestLocationPermission() {
        // Android 12 (API 31) made BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions, so
        // they are requested together with location there. Lower versions ask only for location,
        // which discovery needs in order to report devices.
        if (Build.VERSION.SDK_INT >= 31) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)), () -> onLocationGrantedAndroid12());
        } else {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)), () -> onLocationGranted());
        }
    }

    /**
     * 向用户显示一个弹窗，说明：如果用户拒绝了某个权限之后，再向申请该权限将不会在Android系统中弹出授权对话框
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showPermissionDeniedDialog() {
        // Runs when location was denied with never ask again. Confirm sends the user to this app's
        // settings page, and cancel closes the screen, since a scan cannot start without the
        // permission.
        final String msg = getString(R.string.permission_setting_msg_for_location);
        final PermissionDialogHelper dialogHelper = new PermissionDialogHelper(this);
        dialogHelper.showPermissionDialog(msg, "", "", new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Both actions return early once the activity is finishing, so the dialog
                // callbacks never act on a closing screen.
                if (isFinishing()) {
                    return;
                }

                dialogHelper.dismissDialog();
                // If opening settings fails, the error is only printed and the screen stays open.
                try {
                    AppUtils.openAppSettings(ConnectBluetoothJBActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                if (isFinishing()) {
                    return;
                }

                dialogHelper.dismissDialog();
                finish();
            }
        });
    }

    /**
     * The spinner is hidden here only when discovery could not start; otherwise
     * ACTION_DISCOVERY_FINISHED hides it in FoundDeviceReceiver.
     */
    private void onLocationGrantedAndroid12() {
        showLoading();
        if (!bluetoothManager.startDiscovery()) {
            ToastUtils.show("");
            hideLoading();
        }
    }

    void onLocationGranted() {
        //权限申请成功，开始扫描设备
        showLoading();
        if (!bluetoothManager.startDiscovery()) {
            ToastUtils.show("");
            hideLoading();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_connect_bluetooth);
        // This fills the @Bind fields; initData and initTitleBar read those fields, so they rely
        // on this binding having happened first.
        ButterKnife.bind(this);
    }


    //1~~~~~~~~~~~~~~~~~~~~~~点击设备连接~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private class ConnectClickListener implements BluetoothNotConnectView.DeviceClickListener {
        @Override
        public void onDeviceClick(BluetoothNotConnectView itemView, BluetoothDevice device) {
            //没有处于【连接中】状态的项，说明可以进行连接
            if (noPendingConnect()) {
                itemView.showLoading();
                itemView.setCurrentState(1);
                connectDevice(itemView, device);
            } else {
                //有项处于【连接中】状态，toast提示
                ToastUtils.show("");
            }
        }
    }

    /**
     * 是否没有处于【连接中】状态的设备项
     *
     * @return true表示没有，false表示有
     */
    private boolean noPendingConnect() {
        // Walks the rows of mContainerLayout and stops at the first BluetoothNotConnectView in
        // state 1. Children of other types are skipped, and an empty list yields true.
        View child;
        boolean enableConnect = true;
        for (int i = 0, size = mContainerLayout.getChildCount(); i < size; ++i) {
            child = mContainerLayout.getChildAt(i);
            if (child instanceof BluetoothNotConnectView) {
                BluetoothNotConnectView itemView = (BluetoothNotConnectView) child;
                if (itemView.getCurrentState() == 1) {
                    enableConnect = false;
                    break;
                }
            }
        }
        return enableConnect;
    }

    /**
     * 连接蓝牙设备
     */
    private void connectDevice(BluetoothNotConnectView itemView, BluetoothDevice device) {
        //1.查询是否处于搜索状态，取消搜索
        if (bluetoothManager.isDiscovering()) {
            // A running scan is stopped before pairing or connecting, since discovery competes
            // with a connection for the adapter.
            bluetoothManager.cancelDiscovery();
        }
        //2.根据设备是否配对处理相应的流程
        if (bluetoothManager.isPairedDevice(device)) {
            //已配对，直接连接
            connectToPrinter(itemView, device);
        } else {
            //未配对，首先需要配对
            if (!bluetoothManager.createBond(device)) {
                //未能发起配对请求
                itemView.showToConnect();
                // If createBond could not be issued, the row returns to state 0 so it can be
                // tapped again, and a dialog asks the user to check the device.
                itemView.setCurrentState(0);
                showConnectDialog("", device.getName());
            } else {
                // Even after a successful createBond, the bond can read NONE or BONDING for a
                // while, so those states start a timer that polls every 500 ms for 30 s, up to
                // about 60 checks. An already BONDED device connects at once.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                    case BluetoothDevice.BOND_BONDING:
                        //等待配对
                        bondTimer = new BondWaitTimer(itemView, device, 30 * 1000, 500);
                        bondTimer.start();
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        connectToPrinter(itemView, device);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //2~~~~~~~~~~~~~~~~~~~~~~~~~~连接蓝牙设备~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~


    /**
     * 解绑打印机资源
     */
    private void releasePrinter() {
        // Tears down slot printerIndex before it is reconfigured: the callback is released before
        // the connection closes, and the connection field is nulled afterwards. An empty slot, or
        // one with no connection, is left untouched.
        if (PrinterManager.getPrinters()[printerIndex] != null) {
            if (PrinterManager.getPrinters()[printerIndex].connection != null) {
                if (PrinterManager.getPrinters()[printerIndex].callback != null) {
                    PrinterManager.getPrinters()[printerIndex].callback.release();
                }
                PrinterManager.getPrinters()[printerIndex].connection.close();
                PrinterManager.getPrinters()[printerIndex].connection = null;
            }
        }
    }

    public void connectToPrinter(BluetoothNotConnectView itemView, BluetoothDevice device) {
        // Any open connection in the slot is closed first, so switching to another printer starts
        // from a closed slot.
        releasePrinter();
        String address = itemView.getAddress();
        //保存配置到打印机管理对象中
        new PrinterManager.Builder()
                .setIndex(printerIndex)
                .setType(PrinterManager.ConnectionType.BLUETOOTH)
                .setAddress(address)
                .build();
        //异步执行连接打印机动作
        BaseApplication.instance.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // connect runs on the application's executor rather than the calling thread,
                // reading whatever sits at printerIndex when the task runs. No result comes back
                // to this method.
                PrinterManager.getPrinters()[printerIndex].connect();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Discovery, the bond timer and the connected view's socket are all stopped before the
        // base class tears down, so no scan or tick keeps calling into the destroyed screen.
        if (bluetoothManager.isDiscovering()) {
            bluetoothManager.cancelDiscovery();
        }
        if (bondTimer != null) {
            bondTimer.cancel();
        }
        if (mBluetoothConnectedView != null) {
            mBluetoothConnectedView.closeSocket();
        }
        super.onDestroy();
    }

    /**
     * 显示进度条
     */
    private void showLoading() {
        // The cast requires mLoadingIv's drawable to be an AnimationDrawable; any other drawable
        // throws here.
        mLoadingIv.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mLoadingIv.getDrawable()).start();
    }

    /**
     * 隐藏进度条
     */
    public void hideLoading() {
        mLoadingIv.clearAnimation();
        mLoadingIv.setVisibility(View.GONE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and results to BluetoothLocationPermissions together with this
        // activity.
        BluetoothLocationPermissions.onRequestPermissionsResult(this,requestCode, grantResults);
    }

    //发现设备广播接收器
    private class FoundDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A device lacking a name or an address is ignored; for example, one with an address
            // but a null name never gets a row. Duplicates are filtered later, in addDeviceView.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                //判断设备是否可用，决定是否加入列表，暂定条件：设备名称不为空且设备mac地址不为空
                if (device != null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress())) {
                    //动态添加条目
                    LogUtils.log("" + device.getName());
                    addDeviceView(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //正在搜索状态结束，隐藏进度条
                LogUtils.log("");
                // The end of discovery is where the spinner started by the grant callbacks is
                // normally hidden.
                hideLoading();
            }
        }
    }

    //监听设备连接状态广播接收器
    private class ConnectStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only action_connect_state is handled. The state extra falls back to -1 when it is
            // absent, and only 1152 acts, by finishing the screen; 144 and every other value leave
            // the screen open.
            switch (intent.getAction()) {
                case "action_connect_state":
                    //监听状态变化
                    int state = intent.getIntExtra("state", -1);
                    intent.getIntExtra("", -1);
                    switch (state) {
                        case 144:
                            //连接失败
                            break;
                        case 1152:
                            //连接成功关闭当前页面
                            finish();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onAfterStop() {
        // The receivers are registered here and removed again in onAfterStart; device rows are
        // added, and the state-based finish happens, only while they are registered.
        registerBluetoothReceiver();
        registerStateReceiver();
    }

    @Override
    protected void onAfterStart() {
        unregisterReceivers();
    }

    /**
     * 注册发现设备广播接收器
     */
    private void registerBluetoothReceiver() {
        // A held receiver is reused; unregisterReceivers clears the field, so the next
        // registration builds a fresh instance.
        if (foundReceiver == null) {
            foundReceiver = new FoundDeviceReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // 1000 is the highest priority a filter may request, and priority only affects the order
        // in which ordered broadcasts are delivered.
        filter.setPriority(1000);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(foundReceiver, filter);
    }

    /**
     * 注册状态监听接收器
     */
    private void registerStateReceiver() {
        if (stateReceiver == null) {
            stateReceiver = new ConnectStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        registerReceiver(stateReceiver, filter);
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceivers() {
        // Each receiver is unregistered only if it is held, and its field is then nulled, so a
        // second call in a row does nothing.
        if (foundReceiver != null) {
            unregisterReceiver(foundReceiver);
            foundReceiver = null;
        }

        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    //1.设备绑定过程计时器
    private class BondWaitTimer extends CountDownTimer {
        /**
         * Polls the device's bond state on each tick until the device is bonded, pairing fails or
         * time runs out; itemView and device come from the four-argument constructor.
         */
        private BluetoothNotConnectView itemView;

        private BluetoothDevice device;
        /**
         * Becomes true once BONDING is seen. Until then, BOND_NONE is read as pairing not having
         * started yet rather than as a failure.
         */
        private boolean bondingSeen;

        public BondWaitTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public BondWaitTimer(BluetoothNotConnectView itemView, BluetoothDevice device, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.itemView = itemView;
            this.device = device;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, ticks that read NONE, NONE, BONDING, NONE play out as follows: the
            // first two are ignored, the third sets bondingSeen, and the fourth cancels the timer,
            // resets the row and shows the dialog. BONDED on any tick cancels the timer and
            // connects.
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    if (!bondingSeen) {
                        break;
                    }
                    //配对失败
                    cancel();
                    itemView.showToConnect();
                    itemView.setCurrentState(0);
                    showConnectDialog("", device.getName());
                    break;
                case BluetoothDevice.BOND_BONDED:
                    //执行连接动作
                    cancel();
                    connectToPrinter(itemView, device);
                    break;
                case BluetoothDevice.BOND_BONDING:
                    //继续等待
                    bondingSeen = true;
                    break;
                default:
                    break;
            }


            LogUtils.log("======onTick======" + millisUntilFinished);
        }

        /**
         * Runs when 30 s pass with no BONDED and no detected failure; the row goes back to state 0
         * and the user sees the check-device dialog.
         */
        @Override
        public void onFinish() {
            //等待超时
            cancel();
            itemView.showToConnect();
            itemView.setCurrentState(0);
            showConnectDialog("", device.getName());
        }
    }

    /**
     * Returns false as soon as a row has the same address as device, and true when no row does,
     * including when the list is empty; children that aren't BluetoothNotConnectView are skipped.
     */
    private boolean isDeviceNotListed(BluetoothDevice device) {
        BluetoothNotConnectView itemView;
        View child;
        for (int i = 0, size = mContainerLayout.getChildCount(); i < size; ++i) {
            child = mContainerLayout.getChildAt(i);
            if (child instanceof BluetoothNotConnectView) {
                itemView = (BluetoothNotConnectView) child;
                if (device.getAddress().equals(itemView.getAddress())) {
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * 给指定容器添加设备项
     *
     * @param device 设备信息
     */
    private void addDeviceView(BluetoothDevice device) {
        // A false result from isDeviceNotListed means a row with this address already exists.
        if (!isDeviceNotListed(device)) {
            //已存在列表上
            return;
        }

        // A device already shown in the connected view gets no second row, but this check applies
        // only while that view is visible.
        if (mBluetoothConnectedView.getVisibility() == View.VISIBLE) {
            BluetoothDevice connectedDevice = mBluetoothConnectedView.getConnectedDevice();
            if (connectedDevice != null && device.getAddress().equals(connectedDevice.getAddress())) {
                //已存在已连接的视图，但是当面的设备和已连接的设备一致，所以没必要添加到未连接视图中
                return;
            }
        }
        // Each new row starts in state 0 with its own ConnectClickListener, so a tap runs the
        // pairing and connect flow for that row's device.
        BluetoothNotConnectView itemView = new BluetoothNotConnectView(this);
        itemView.setCurrentState(0);
        itemView.bindDevice(device, new ConnectClickListener());
        mContainerLayout.addView(itemView);
    }


    private void showConnectDialog(String title, String name) {
        // A request arriving while a dialog is showing is dropped; for example, a failed bond
        // followed closely by a timeout leaves one dialog, not two.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        String desc = "" + name + "”已开启并在通信范围内";
        confirmDialog = new DialogFactory().createMessageDialog(ConnectBluetoothJBActivity.this, title, desc,"", "", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissConfirmDialog();
            }

            @Override
            public void onConfirm() {
                dismissConfirmDialog();
            }
        });
    }

    private void dismissConfirmDialog() {
        // The field is cleared only when the dialog was showing; a dialog that has already closed
        // keeps its reference until showConnectDialog replaces it.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

}
