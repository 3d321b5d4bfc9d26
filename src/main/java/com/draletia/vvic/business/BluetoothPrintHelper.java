/*
 * Prints a SAAS order over Bluetooth. print checks the network and Bluetooth, loads the order
 * detail through SAASOrderDetailPresenter, fills in default colour and size on its rows, and then
 * calls connectAndPrint. connectAndPrint tries three sources in turn: the static socket, then the
 * printer address cached in SharedPrefs (pairing first if needed, with BondWaitTimer polling the
 * bond), then the device picker activity. A successful print stores its socket in the static field
 * so later prints can reuse it. release disposes of pending work and closes that shared socket.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASOrderDetailEntity;
import com.draletia.vvic.manager.BluetoothPrinterManager;
import com.draletia.vvic.mvp.presenter.SAASOrderDetailPresenter;

import logging.LogUtils;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.io.IOException;
import java.util.List;

/**
 * 蓝牙打印SAAS打印业务处理类
 */

public class BluetoothPrintHelper {
    /**
     * activity and context are the same object. The constructor casts it, so the context passed in
     * must be an AppModuleActivity or construction throws ClassCastException.
     */
    AppModuleActivity activity;
    Context context;
    BluetoothPrinterManager bluetoothManager;
    ReceiptPrinter printer;
    io.reactivex.rxjava3.disposables.Disposable connectDisposable;
    io.reactivex.rxjava3.disposables.Disposable printDisposable;
    SAASOrderDetailEntity orderDetail;
    /**
     * Static, so it is shared by every helper instance. It is set only after a successful print
     * and cleared by release and by the retry path in startPrint.
     */
    public static BluetoothSocket socket;
    /**
     * Kept so that repeated failures reuse a showing dialog instead of stacking new ones.
     */
    Dialog bluetoothOffDialog, connectFailDialog;
    BondWaitTimer bondTimer;

    public BluetoothPrintHelper(Context context) {
        this.activity = (AppModuleActivity) context;
        this.context = context;
        bluetoothManager = BluetoothPrinterManager.getInstance();
        printer = new ReceiptPrinter();
    }

    /**
     * Each check returns without loading anything. Only when the network is up, Bluetooth exists
     * and Bluetooth is enabled is the order fetched.
     */
    public void print(String orderType, String orderNo) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        if (!bluetoothManager.isAvailable()) {
            ToastUtils.show("该手机不支持蓝牙功能！");
            return;
        }

        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
            return;
        }

        fetchOrderAndPrint(orderType, orderNo);
    }

    /**
     * The error callback and a null entity both end the loading state here. The success path
     * leaves that to the connect and print callbacks.
     */
    private void fetchOrderAndPrint(String orderType, String orderNo) {
        new SAASOrderDetailPresenter(activity, new ResultCallback<SAASOrderDetailEntity>() {
            @Override
            public void onError(ApiError2 cause) {
                ToastUtils.show(cause.getErrorMsg());
                activity.onDataReady();
            }

            @Override
            public void onSuccess(SAASOrderDetailEntity entity) {
                if (entity != null) {
                    orderDetail = entity;
                    // printType 2 normalises only orderDetailList. Any other value normalises both
                    // saleOrderList and refundOrderList; a null or empty list is skipped.
                    if (entity.printType == 2) {
                        List<SAASOrderDetailEntity.Detail> items = entity.orderDetailList;
                        if (items != null && items.size() > 0) fillDefaultAttributes(items);
                    } else {
                        List<SAASOrderDetailEntity.Detail> saleItems = entity.saleOrderList;
                        if (saleItems != null && saleItems.size() > 0) fillDefaultAttributes(saleItems);
                        List<SAASOrderDetailEntity.Detail> refundItems = entity.refundOrderList;
                        if (refundItems != null && refundItems.size() > 0) fillDefaultAttributes(refundItems);
                    }
                    connectAndPrint();
                } else {
                    ToastUtils.show("服务器连接异常，请稍后重试！");
                    activity.onDataReady();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).loadOrderDetail(orderType, orderNo);
    }

    /**
     * Changes rows in place, so orderDetail handed to the printer carries the defaults. Only rows
     * with isTemp 0 are touched. Type 1 rows get empty colour and size. For other rows, an empty
     * colour or "nocolor" becomes "图片色", and an empty size or "nosize" becomes "均码". For example,
     * colour null and size "M" become "图片色" and "M".
     */
    private void fillDefaultAttributes(List<SAASOrderDetailEntity.Detail> items) {
        for (SAASOrderDetailEntity.Detail item : items) {
            if (item.isTemp == 0) {
                if (item.type == 1) {
                    item.color = "";
                    item.size = "";
                } else {
                    if (TextUtils.isEmpty(item.color) || item.color.equals("nocolor"))
                        item.color = "图片色";
                    if (TextUtils.isEmpty(item.size) || item.size.equals("nosize")) item.size = "均码";
                }
            }
        }
    }

    /**
     * An IOException from close is ignored, and the finally block still nulls the static socket.
     * Because the socket is static, this also drops the cached connection for any other helper.
     */
    public void release() {
        if (connectDisposable != null) connectDisposable.dispose();
        if (printDisposable != null) printDisposable.dispose();
        if (bondTimer != null) bondTimer.cancel();
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
        } finally {
            socket = null;
        }
    }

    /**
     * Falls back in order: a connected static socket, then the cached address, then the picker.
     */
    void connectAndPrint() {
        if (socket != null && socket.isConnected()) {
            LogUtils.debug("=========有socket缓存========");
            startPrint(socket, true);
            return;
        }

        // The same key is written in connectDevice's onConnected, so the address of the last
        // device that connected is tried first.
        String cachedAddress = SharedPrefs.getString("com.draletia.vvic.bluetooth.printer.cache.address.flag");
        if (!TextUtils.isEmpty(cachedAddress)) {
            LogUtils.debug("=========有SP缓存========");
            BluetoothDevice device = bluetoothManager.getRemoteDevice(cachedAddress);
            if (device != null) {
                if (bluetoothManager.isPairedDevice(device)) connectDevice(device);
                else {
                    // If createBond returns false, the failure dialog is shown at once and no
                    // timer starts.
                    if (!bluetoothManager.createBond(device)) {
                        activity.onDataReady();
                        showConnectFailDialog(device.getName());
                    } else {
                        // A bond still in progress or not yet begun starts a 30 000 ms timer that
                        // ticks every 500 ms, so the bond state is checked about 60 times. An
                        // already bonded device connects at once. Any other state does nothing.
                        switch (device.getBondState()) {
                            case BluetoothDevice.BOND_BONDING:
                            case BluetoothDevice.BOND_NONE:
                                bondTimer = new BondWaitTimer(device, 30 * 1000, 500);
                                bondTimer.start();
                                break;
                            case BluetoothDevice.BOND_BONDED:
                                connectDevice(device);
                                break;
                        }
                    }
                }
            } else {
                // No device object for the cached address, so the dialog uses the cached name
                // instead.
                activity.onDataReady();
                showConnectFailDialog(SharedPrefs.getString("com.draletia.vvic.bluetooth.printer.cache.name.flag"));
            }
        } else {
            activity.onDataReady();
            // With no cached address the picker opens with mode 1. The failure dialog's confirm
            // opens it with mode 2.
            ConnectBluetoothActivity.launch(context, orderDetail, 1);
        }
    }

    /**
     * On connect, the device's address and name are cached before printing. Printing starts with
     * fromCache false, so a print failure shows a dialog instead of retrying.
     */
    void connectDevice(final BluetoothDevice device) {
        connectDisposable = printer.connect(bluetoothManager, device, new ReceiptPrinter.ConnectCallback() {
            @Override
            public void onConnected(BluetoothSocket socket) {
                SharedPrefs.putString("com.draletia.vvic.bluetooth.printer.cache.address.flag", device.getAddress());
                SharedPrefs.putString("com.draletia.vvic.bluetooth.printer.cache.name.flag", device.getName());
                startPrint(socket, false);
            }

            @Override
            public void onFailure(String macAddress) {
                LogUtils.debug("======>>" + macAddress + "连接失败");
                activity.onDataReady();
                showConnectFailDialog(macAddress);
            }
        });
    }

    /**
     * On success the socket becomes the shared static one. On error the socket is closed first.
     * For a cached socket, the static field is nulled before connectAndPrint runs again, so that
     * second attempt skips the socket branch and goes to the cached address, and it cannot loop on
     * the same socket. For a fresh connection, the dialog shows the cached name, which onConnected
     * has just written.
     */
    void startPrint(final BluetoothSocket socket, final boolean fromCache) {
        printDisposable = printer.print(bluetoothManager, socket, orderDetail, new ReceiptPrinter.PrintCallback() {
            @Override
            public void onSuccess() {
                BluetoothPrintHelper.socket = socket;
                activity.onDataReady();
                ToastUtils.show("打印成功，正在出单！");
            }

            @Override
            public void onError() {
                // A failure to close is ignored; the socket is abandoned either way.
                try { socket.close(); } catch (IOException e) { }
                if (fromCache) {
                    LogUtils.debug("========打印失败true========");
                    BluetoothPrintHelper.socket = null;
                    connectAndPrint();
                } else {
                    LogUtils.debug("========打印失败false========");
                    activity.onDataReady();
                    String cachedName = SharedPrefs.getString("com.draletia.vvic.bluetooth.printer.cache.name.flag");
                    showConnectFailDialog(cachedName);
                }
            }
        });
    }

    /**
     * A new dialog is built only when none exists or the old one is no longer showing. Its confirm
     * action dismisses it and opens the system Bluetooth settings screen.
     */
    void showBluetoothOffDialog() {
        if (bluetoothOffDialog == null || !bluetoothOffDialog.isShowing()) {
            bluetoothOffDialog = new DialogFactory().createConfirmDialog(context, "当前蓝牙未打开", "取消", "去设置", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissBluetoothOffDialog();
                }

                @Override
                public void onConfirm() {
                    dismissBluetoothOffDialog();
                    context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
            });
        }
    }

    void showConnectFailDialog(String name) {
        // Skips the dialog once the activity is gone or finishing, since callbacks can arrive
        // late.
        if (activity == null || activity.isFinishing()) return;
        if (connectFailDialog == null || !connectFailDialog.isShowing()) {
            String content = "请确定打印设备“" + name + "”已开启并在通信范围内";
            // Its cancel action only dismisses. Its confirm action dismisses and reopens the
            // device picker with mode 2 for the current order.
            connectFailDialog = new DialogFactory().createMessageDialog(context, "连接失败", content, "好", "更换设备", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissConnectFailDialog();
                }

                @Override
                public void onConfirm() {
                    dismissConnectFailDialog();
                    ConnectBluetoothActivity.launch(context, orderDetail, 2);
                }
            });
        }
    }

    /**
     * The reference is cleared only when the dialog was showing. A dialog closed another way keeps
     * its reference, but the isShowing check in the show methods replaces it.
     */
    private void dismissBluetoothOffDialog() {
        if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()) {
            bluetoothOffDialog.dismiss();
            bluetoothOffDialog = null;
        }
    }

    private void dismissConnectFailDialog() {
        if (connectFailDialog != null && connectFailDialog.isShowing()) {
            connectFailDialog.dismiss();
            connectFailDialog = null;
        }
    }

    /**
     * Polls the device's bond state on each tick. It connects on BOND_BONDED, and it reports
     * failure when the bond drops back to none after bonding was seen or when the time runs out.
     */
    class BondWaitTimer extends CountDownTimer {
        private BluetoothDevice device;
        /**
         * Stays false until a tick sees BOND_BONDING. BOND_NONE seen before that is treated as
         * pairing not yet started.
         */
        private boolean bondingSeen;

        /**
         * onTick and onFinish read device, so the timer needs this constructor. The two-argument
         * one leaves device null.
         */
        public BondWaitTimer(BluetoothDevice device, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.device = device;
        }

        public BondWaitTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reached when the full time passes with no bond and no earlier failure.
            cancel();
            activity.onDataReady();
            showConnectFailDialog(device.getName());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // BOND_NONE after BOND_BONDING was seen means pairing ended without a bond, so the
            // wait stops early instead of running the full 30 s.
            int state = device.getBondState();
            if (state == BluetoothDevice.BOND_BONDED) {
                cancel();
                connectDevice(device);
            } else if (state == BluetoothDevice.BOND_BONDING) {
                bondingSeen = true;
            } else if (state == BluetoothDevice.BOND_NONE && bondingSeen) {
                cancel();
                activity.onDataReady();
                showConnectFailDialog(device.getName());
            }
        }
    }

}
