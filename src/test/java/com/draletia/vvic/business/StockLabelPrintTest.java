package com.draletia.vvic.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.BatchPrintLabelsActivity;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.activity.EmailSendSuccessActivity;
import com.draletia.vvic.activity.ScreenJobTestBase;
import com.draletia.vvic.printer.PrinterManager;
import com.draletia.vvic.printer.PrinterType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Printing stock labels with no label printer connected leads to the printer list, which lists the printers Bluetooth finds;
 * with one connected, the server's label of each piece reaches it.
 */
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

    /** 106: the printers found stand below the line that points to them. */
    @Test
    public void foundPrintersStandBelowTheLinePointingToThem() {
        EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
        new StockPrintHelper(host).isPrinterReady();
        ConnectBluetoothJBActivity screen = Robolectric.buildActivity(ConnectBluetoothJBActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("GP-3120TU");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ScreenJobTestBase.idleMain();
        shownTexts(screen);
        android.view.View info = screen.findViewById(R.id.tv_info);
        LinearLayout devices = screen.findViewById(R.id.ll_container);
        assertTrue(topInWindow(info) + info.getHeight() <= topInWindow(devices.getChildAt(0)));
    }

    /** 107: the scan screen's camera fills the screen, with its end button on screen over its foot. */
    @Test
    public void scanScreenShowsTheCameraWithItsEndButtonOnScreen() throws Exception {
        logIn("13800000002", "vvic5678");
        com.draletia.vvic.activity.StockToScanActivity scan = navigated(ARouter.getInstance().build("/app/StockToScanActivity")
                .withInt("toBeScannedTotalCount", 2), com.draletia.vvic.activity.StockToScanActivity.class);
        shownTexts(scan);
        int screen = scan.getResources().getDisplayMetrics().heightPixels;
        android.view.View camera = scan.findViewById(R.id.zbar_view), end = scan.findViewById(R.id.tv_submit);
        assertEquals(screen, camera.getHeight());
        assertTrue(end.isShown() && end.getHeight() > 0 && topInWindow(end) + end.getHeight() <= screen);
    }

    /** 108: the proof pictures, opened as the after-sales form opens them, fill the screen under the title bar counting them. */
    @Test
    public void proofPicturesFillTheScreenUnderTheirTitleBar() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String name : new String[]{"proof1", "proof2"}) {
            String path = java.io.File.createTempFile(name, ".png").getPath();
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(name).append("\",\"path\":\"")
                    .append(path).append("\",\"file\":{\"path\":\"").append(path).append("\"}}");
        }
        com.draletia.vvic.activity.ReturnRequestZoomActivity zoom = navigated(ARouter.getInstance().build("/app/ReturnRequestZoomActivity")
                .withString("mListJsonStr", json.append("]").toString()).withInt("mCurrentPos", 0),
                com.draletia.vvic.activity.ReturnRequestZoomActivity.class);
        assertTrue(shownTexts(zoom).contains("1/2"));
        android.view.ViewGroup pages = zoom.findViewById(R.id.vp_product);
        android.view.View picture = pages.getChildAt(0).findViewById(R.id.iv_img);
        assertTrue(picture.getHeight() > zoom.getResources().getDisplayMetrics().heightPixels / 2);
    }

    @Test
    public void batchPrintSendsTheLabelOfEachPieceToThePrinter() throws Exception {
        logIn("13800000002", "vvic5678");
        // a label printer connected as the printer list leaves it, writing into this buffer
        PrinterManager.Printer printer = new PrinterManager.Builder().setIndex(0).setType(PrinterManager.ConnectionType.BLUETOOTH).build();
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        for (Object[] field : new Object[][]{{"connected", true}, {"type", PrinterType.TSC}, {"output", printed}}) {
            java.lang.reflect.Field f = PrinterManager.Printer.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(printer, field[1]);
        }
        try {
            // as the waiting-stock tab's print button opens it for the checked product
            BatchPrintLabelsActivity screen = navigated(ARouter.getInstance().build("/app/BatchPrintLabelsActivity").withString("mListJson",
                    "[{\"productNo\":\"T1002\",\"isCheck\":true,\"skuList\":[{\"skuId\":\"100200\",\"num\":2}]}]"), BatchPrintLabelsActivity.class);
            screen.findViewById(R.id.tv_print).performClick();
            await(screen::isFinishing);
            String commands = printed.toString("GB18030");
            assertEquals(2, commands.split("PRINT 1,1", -1).length - 1);
            assertTrue(commands.contains("T1002") && commands.contains("100200"));
        } finally {
            PrinterManager.getPrinters()[0] = null;
        }
    }
}
