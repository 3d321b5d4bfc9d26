package com.draletia.vvic.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.activity.EmailSendSuccessActivity;
import com.draletia.vvic.base.VvicApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import locale.LanguageManager;
import locale2.Language;

/** Printing stock labels with no label printer connected leads to the printer list, which lists the printers Bluetooth finds. */
@RunWith(RobolectricTestRunner.class)
public class StockLabelPrintTest {

    @Before
    public void bluetoothOnAndPermitted() throws Exception {
        // As the launcher does: a market picked, the language applied, the SDKs started.
        SelectedMarket.getInstance().setSelectedMarketId(1);
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        apiserver.ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        // ARouter keeps the Application of its first init (once per class loader); each test has its own.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // The printer manager keeps the Bluetooth adapter of the test that first asked for it.
        java.lang.reflect.Field printers = com.draletia.vvic.manager.BluetoothPrinterManager.class.getDeclaredField("instance");
        printers.setAccessible(true);
        printers.set(null, null);
    }

    @Test
    public void unconnectedPrinterOpensTheListOfFoundPrinters() {
        EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
        assertFalse(new StockPrintHelper(host).isPrinterReady());

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConnectBluetoothJBActivity.class.getName(), next.getComponent().getClassName());
        ConnectBluetoothJBActivity screen = Robolectric.buildActivity(ConnectBluetoothJBActivity.class, next).setup().get();
        assertEquals("暂无连接设备，请在以下设备列表选择", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());

        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-3120TU");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout devices = screen.findViewById(R.id.ll_container);
        assertEquals(1, devices.getChildCount());
        assertEquals("GP-3120TU", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
    }
}
