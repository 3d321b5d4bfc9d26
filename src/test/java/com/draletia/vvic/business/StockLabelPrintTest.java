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

import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.activity.EmailSendSuccessActivity;
import com.draletia.vvic.activity.ScreenJobTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Printing stock labels with no label printer connected leads to the printer list, which lists the printers Bluetooth finds. */
@RunWith(RobolectricTestRunner.class)
public class StockLabelPrintTest extends ScreenJobTestBase {

    @Before
    public void bluetoothOnAndPermitted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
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
        ScreenJobTestBase.idleMain();

        LinearLayout devices = screen.findViewById(R.id.ll_container);
        assertEquals(1, devices.getChildCount());
        assertEquals("GP-3120TU", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
    }
}
