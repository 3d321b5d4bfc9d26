/*
 * Shows a connected Bluetooth printer and prints an order receipt on it. setConnection supplies
 * the device, an open socket and the order. A tap on the print text hands these, with the printer
 * manager, to ReceiptPrinter, and the callback drives the host activity's loading state, a toast
 * or a failure dialog. After closeSocket, taps no longer print.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.BluetoothPrintHelper;
import com.draletia.vvic.business.ReceiptPrinter;
import com.draletia.vvic.entity.SAASOrderDetailEntity;
import com.draletia.vvic.manager.BluetoothPrinterManager;

import java.io.IOException;

import toast.ToastUtils;

public class BluetoothConnectedView extends LinearLayout implements View.OnClickListener {

    private TextView titleTv;
    private TextView deviceNameTv;
    private TextView printTv;
    private ReceiptPrinter printHelper;
    private Context context;
    private AppModuleActivity activity;
    private BluetoothDevice device;
    private Dialog dialog;
    private SAASOrderDetailEntity orderDetail;
    private BluetoothSocket socket;

    public BluetoothConnectedView(Context context) {
        this(context, null);
    }

    public BluetoothConnectedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The field is cleared only when a showing dialog is dismissed, which lets
     * showPrintErrorDialog build a fresh one next time.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void init(Context context) {
        this.context = context;
        // The view must be created with an AppModuleActivity as its context; any other context
        // type makes this cast throw a ClassCastException.
        this.activity = (AppModuleActivity) context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.connect_bluetooth_connected_layout, this, true);
        titleTv = findViewById(R.id.tv_title);
        deviceNameTv = findViewById(R.id.tv_device_name);
        printTv = findViewById(R.id.tv_print);
        printTv.setOnClickListener(this);
        printHelper = new ReceiptPrinter();
    }

    private void showPrintErrorDialog(String title, String deviceName) {
        // A dialog is built only when none is showing, so repeated failures do not stack dialogs.
        // The message names the device and asks the user to check that it is on and in range, and
        // both buttons just dismiss it.
        if (dialog == null || !dialog.isShowing()) {
            String msg = "请确定打印设备“" + deviceName + "”已开启并在通信范围内";
            dialog = new DialogFactory().createMessageDialog(context, title, msg, "", "好", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                }
            });
        }
    }


    /**
     * An IOException on close is ignored. The finally block clears the field either way, so
     * onClick skips printing until setConnection supplies a new socket.
     */
    public void closeSocket() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        } finally {
            socket = null;
        }
    }

    public BluetoothDevice getConnectedDevice() {
        return device;
    }

    public void setConnection(BluetoothDevice device, BluetoothSocket socket, SAASOrderDetailEntity orderDetail) {
        this.device = device;
        this.socket = socket;
        this.orderDetail = orderDetail;
        // device must not be null here, because its name fills both the title and the name label.
        titleTv.setText("已连接设备" + "“" + device.getName() + "”");
        deviceNameTv.setText(device.getName());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        BluetoothPrinterManager manager = BluetoothPrinterManager.getInstance();
        if (socket != null) {
            // Loading is shown only when there is a socket to print on, and each callback ends it
            // with onDataReady.
            activity.showLoading(context.getString(R.string.loading_dialog_print), false);
            printHelper.print(manager, socket, orderDetail, new ReceiptPrinter.PrintCallback() {
                @Override
                public void onError() {
                    activity.onDataReady();
                    showPrintErrorDialog("打印失败", device.getName());
                }

                @Override
                public void onSuccess() {
                    // On success the socket is stored in BluetoothPrintHelper's static field,
                    // which makes it reachable outside this view.
                    BluetoothPrintHelper.socket = socket;
                    activity.onDataReady();
                    ToastUtils.show("打印成功，正在出单！");
                }
            });
        }
        // The tap is reported to analytics even when nothing was printed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
