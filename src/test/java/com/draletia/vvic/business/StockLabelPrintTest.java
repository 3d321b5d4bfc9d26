/*
 * Drives the label-printing flow against Robolectric's Bluetooth shadows and the test API server.
 * A @Before enables the adapter, grants the permissions and resets the Bluetooth printer manager's
 * singleton; connectedPrinter then plants a connected label printer in slot 0 of PrinterManager's
 * static printer array by reflection, with a byte buffer as its output, so tests read the printed
 * commands from that buffer. Every test that fills slot 0 empties it again in a finally block,
 * since the array outlives the test. The private helpers poll the main looper, moving its clock
 * on, until a view or text appears.
 */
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
import com.draletia.vvic.activity.ConnectBluetoothHYActivity;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.activity.EmailSendSuccessActivity;
import com.draletia.vvic.activity.ScreenTestBase;
import com.draletia.vvic.printer.PrinterManager;
import com.draletia.vvic.printer.PrinterType;
import com.draletia.vvic.utils.premissionutil.PermissionActivity;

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
public class StockLabelPrintTest extends ScreenTestBase {

    @Before
    public void bluetoothOnAndPermitted() throws Exception {
        // Runs before every test, so each one starts with permissions granted, the adapter on and
        // no printer manager held over.
        bluetoothOn();
    }

    private static void bluetoothOn() throws Exception {
        // Grants location plus Bluetooth scan and connect on the application;
        // expressPrinterListAsksForBluetoothBeforeLooking denies two of these again for its own
        // case.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().enable();
        // The printer manager keeps the Bluetooth adapter of the test that first asked for it.
        java.lang.reflect.Field printers = com.draletia.vvic.manager.BluetoothPrinterManager.class.getDeclaredField("instance");
        printers.setAccessible(true);
        // The field is static, so set takes null as its target; with the instance cleared, the
        // next caller makes a new manager that sees this test's enabled adapter.
        printers.set(null, null);
    }

    @Test
    public void unconnectedPrinterOpensTheListOfFoundPrinters() {
        EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
        // isPrinterReady is called for both its result and its side effect: with no printer it
        // starts the JB printer list, which the next lines pick up.
        assertFalse(new StockPrintHelper(host).isPrinterReady());

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConnectBluetoothJBActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is built from the very intent the helper started, so any extras it was
        // given reach it.
        ConnectBluetoothJBActivity screen = Robolectric.buildActivity(ConnectBluetoothJBActivity.class, next).setup().get();
        assertEquals("暂无连接设备，请在以下设备列表选择", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());

        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-3120TU");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // The same device is broadcast twice on purpose: the count of one row below shows a device
        // found again is not listed twice.
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // Lets the main looper run the receivers' posted work before the list is read.
        ScreenTestBase.idleMain();

        LinearLayout devices = screen.findViewById(R.id.ll_container);
        assertEquals(1, devices.getChildCount());
        assertEquals("GP-3120TU", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
    }

    /** The express printer list asks for Bluetooth's permissions before it looks for printers. */
    @Test
    public void expressPrinterListAsksForBluetoothBeforeLooking() {
        // Overrides the grants the @Before made, so the screen finds the scan and connect
        // permissions missing.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
        ConnectBluetoothHYActivity.start(host, 1);
        ConnectBluetoothHYActivity screen = Robolectric.buildActivity(ConnectBluetoothHYActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The permission screen gets the permissions as a string array extra; it must include
        // scan.
        assertTrue(java.util.Arrays.asList(ask.getStringArrayExtra("permissions")).contains(Manifest.permission.BLUETOOTH_SCAN));
        // Discovery must not have begun while the permission request is pending.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    /** A device that doesn't answer the label printer's status query is left unconnected: printing leads to the printer list again. */
    @Test
    public void printerThatDoesNotAnswerIsLeftUnconnected() {
        PrinterManager.Printer printer = new PrinterManager.Builder().setIndex(0).setType(PrinterManager.ConnectionType.BLUETOOTH)
                .setAddress("00:11:22:33:44:77").build();
        try {
            // No shadow device answers at this address, so the status query gets no reply and the
            // printer stays unconnected.
            printer.connect();
            EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
            assertFalse(new StockPrintHelper(host).isPrinterReady());
            assertEquals(ConnectBluetoothJBActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Slot 0 is emptied even on failure, so later tests find no printer left over.
            PrinterManager.getPrinters()[0] = null;
        }
    }

    /** 106: the printers found stand below the line that points to them. */
    @Test
    public void foundPrintersStandBelowTheLinePointingToThem() {
        EmailSendSuccessActivity host = Robolectric.buildActivity(EmailSendSuccessActivity.class).setup().get();
        // Only the side effect is wanted here: the printer list gets started.
        new StockPrintHelper(host).isPrinterReady();
        ConnectBluetoothJBActivity screen = Robolectric.buildActivity(ConnectBluetoothJBActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("GP-3120TU");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ScreenTestBase.idleMain();
        // Its result is not used; it runs before positions are read, as in the other layout checks
        // of these tests.
        shownTexts(screen);
        android.view.View info = screen.findViewById(R.id.tv_info);
        LinearLayout devices = screen.findViewById(R.id.ll_container);
        // The info line's bottom edge must be at or above the first found device's top.
        assertTrue(topInWindow(info) + info.getHeight() <= topInWindow(devices.getChildAt(0)));
    }

    /** 107: the scan screen's camera fills the screen, with its end button on screen over its foot. */
    @Test
    public void scanScreenShowsTheCameraWithItsEndButtonOnScreen() throws Exception {
        logIn("13800000002", "vvic5678");
        com.draletia.vvic.activity.StockToScanActivity scan = navigated(ARouter.getInstance().build("/app/StockToScanActivity")
                .withInt("toBeScannedTotalCount", 2), com.draletia.vvic.activity.StockToScanActivity.class);
        shownTexts(scan);
        // The camera view must be exactly the display's height, not merely tall.
        int screen = scan.getResources().getDisplayMetrics().heightPixels;
        android.view.View camera = scan.findViewById(R.id.zbar_view), end = scan.findViewById(R.id.tv_submit);
        assertEquals(screen, camera.getHeight());
        // The end button must be visible, have height, and end at or above the screen's bottom
        // edge.
        assertTrue(end.isShown() && end.getHeight() > 0 && topInWindow(end) + end.getHeight() <= screen);
    }

    /** 108: the proof pictures, opened as the after-sales form opens them, fill the screen under the title bar counting them. */
    @Test
    public void proofPicturesFillTheScreenUnderTheirTitleBar() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String name : new String[]{"proof1", "proof2"}) {
            String path = java.io.File.createTempFile(name, ".png").getPath();
            // A comma is added only once the builder holds more than "[": the first entry gets
            // none, the second gets one, giving a two-element JSON array whose paths are real temp
            // files.
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(name).append("\",\"path\":\"")
                    .append(path).append("\",\"file\":{\"path\":\"").append(path).append("\"}}");
        }
        com.draletia.vvic.activity.ReturnRequestZoomActivity zoom = navigated(ARouter.getInstance().build("/app/ReturnRequestZoomActivity")
                .withString("mListJsonStr", json.append("]").toString()).withInt("mCurrentPos", 0),
                com.draletia.vvic.activity.ReturnRequestZoomActivity.class);
        // With two pictures and position 0, the title bar's counter reads "1/2".
        assertTrue(shownTexts(zoom).contains("1/2"));
        android.view.ViewGroup pages = zoom.findViewById(R.id.vp_product);
        android.view.View picture = pages.getChildAt(0).findViewById(R.id.iv_img);
        assertTrue(picture.getHeight() > zoom.getResources().getDisplayMetrics().heightPixels / 2);
    }

    @Test
    public void batchPrintSendsTheLabelOfEachPieceToThePrinter() throws Exception {
        logIn("13800000002", "vvic5678");
        java.io.ByteArrayOutputStream printed = connectedPrinter();
        try {
            // as the waiting-stock tab's print button opens it for the checked product
            BatchPrintLabelsActivity screen = navigated(ARouter.getInstance().build("/app/BatchPrintLabelsActivity").withString("mListJson",
                    "[{\"productNo\":\"T1002\",\"isCheck\":true,\"skuList\":[{\"skuId\":\"100200\",\"num\":2}]}]"), BatchPrintLabelsActivity.class);
            screen.findViewById(R.id.tv_print).performClick();
            // The screen finishes itself once printing is done; waiting for that means every
            // command is in the buffer.
            await(screen::isFinishing);
            String commands = printed.toString("GB18030");
            // A split with limit -1 keeps trailing empty parts, so parts minus one counts
            // occurrences exactly: two PRINT 1,1 commands give three parts, hence 2.
            assertEquals(2, commands.split("PRINT 1,1", -1).length - 1);
            assertTrue(commands.contains("T1002") && commands.contains("100200"));
        } finally {
            PrinterManager.getPrinters()[0] = null;
        }
    }

    /** Bluetooth on and a label printer connected as the printer list leaves it, writing into the buffer returned. */
    public static java.io.ByteArrayOutputStream connectedPrinter() throws Exception {
        // Repeated here so the printer comes with Bluetooth set up whether or not this class's
        // @Before has run for the caller.
        bluetoothOn();
        PrinterManager.Printer printer = new PrinterManager.Builder().setIndex(0).setType(PrinterManager.ConnectionType.BLUETOOTH).build();
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // Sets three private fields: connected, the TSC command type, and the output stream, which
        // becomes the returned buffer; no address or connect call is needed.
        for (Object[] field : new Object[][]{{"connected", true}, {"type", PrinterType.TSC}, {"output", printed}}) {
            java.lang.reflect.Field f = PrinterManager.Printer.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(printer, field[1]);
        }
        return printed;
    }

    /**
     * By taps: shop 503's pieces awaiting labels (the data set's paid orders of S1007, 3 pieces) are all
     * labelled; each label reaches the printer; the labels scanned are pre-warehoused.
     */
    @Test
    public void piecesAwaitingLabelsArePrintedScannedAndPreWarehoused() throws Exception {
        logIn("13800000003", "vvic9012");
        java.io.ByteArrayOutputStream printed = connectedPrinter();
        try {
            com.draletia.vvic.activity.StockManagementActivity stock = navigated(ARouter.getInstance().build("/app/StockManagementActivity"),
                    com.draletia.vvic.activity.StockManagementActivity.class);
            // S1007 looked up in the search box of the list to label, once the list is in
            awaitAsTimePasses(() -> shownTexts(stock).contains(stock.getString(R.string.str_select_all_be_labeled)));
            for (androidx.fragment.app.Fragment tab : stock.getSupportFragmentManager().getFragments()) {
                // Only the to-be-labelled tab has the search box wanted; the other tabs' fragments
                // are skipped.
                if (!(tab instanceof com.draletia.vvic.fragment.StockToBeLabeledFragment)) continue;
                android.widget.EditText search = tab.getView().findViewById(R.id.et_search);
                search.setText("S1007");
                // Fires the keyboard's search action, as pressing search on the keyboard would.
                search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            }
            android.view.View row = awaitRow(stock, "S1007");
            row.findViewById(R.id.tv_select_all).performClick();
            stock.findViewById(R.id.tv_be_labeled).performClick();
            // The confirm dialog is the last one shown, opened by the labelled button.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            // printed one by one, a second apart
            java.util.List<String> labels = new java.util.ArrayList<>();
            // The buffer keeps growing as labels print, so each poll decodes it afresh and
            // rebuilds the list rather than adding to it.
            awaitAsTimePasses(() -> {
                labels.clear();
                // Captures the quoted payload of every QRCODE command; each one is one label's
                // code.
                java.util.regex.Matcher code = java.util.regex.Pattern.compile("QRCODE [^\"]*\"([^\"]+)\"")
                        .matcher(new String(printed.toByteArray(), java.nio.charset.Charset.forName("GB18030")));
                while (code.find()) labels.add(code.group(1));
                return labels.size() == 3;
            });
            // The failure message is the whole printed output, to show what did reach the printer.
            assertEquals(printed.toString("GB18030"), 3, labels.size());
            assertTrue(printed.toString("GB18030").contains("S1007 米色 S"));

            // 待扫描: 点击扫描, each label scanned, 结束扫描
            tapTab(stock, stock.getString(R.string.stock_management_tab_to_be_scanned));
            awaitAsTimePasses(() -> {
                shownTexts(stock);
                // The scan button is looked for only among shown views, and clicked inside the
                // wait so the wait ends the moment it can be tapped.
                android.view.View button = shown(stock.getWindow().getDecorView(), v -> v.getId() == R.id.tv_click_to_be_scanned);
                if (button != null) button.performClick();
                return button != null;
            });
            com.draletia.vvic.activity.StockToScanActivity scan = started(app, com.draletia.vvic.activity.StockToScanActivity.class);
            cn.bingoogolapple.qrcode.core.QRCodeView camera = scan.findViewById(R.id.zbar_view);
            for (String label : labels) {
                // the camera spots again a second after the scan before
                awaitAsTimePasses(camera::isSpotting);
                // Feeds the label to the camera view as if it had decoded it.
                camera.onScanResult(label);
                awaitShown(scan, label);
            }
            com.draletia.vvic.AppStart.tap(scan.getWindow().getDecorView(), "结束扫描");
            // 预入库 holds the three pieces scanned, the newest package at the end of its list
            tapTab(stock, stock.getString(R.string.stock_management_tab_pre_warehousing));
            awaitAsTimePasses(() -> {
                for (androidx.fragment.app.Fragment tab : stock.getSupportFragmentManager().getFragments()) {
                    // Fragments other than the pre-warehousing tab, or ones without a view yet,
                    // are passed over.
                    if (!(tab instanceof com.draletia.vvic.fragment.StockPreWarehousingFragment) || tab.getView() == null) continue;
                    androidx.recyclerview.widget.RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                            tab.getView().findViewById(R.id.rv_pull_refresh)).getRefreshableView();
                    // Scrolls to the last item so the newest package is laid out and its texts can
                    // be read.
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
                java.util.List<String> shown = shownTexts(stock);
                return shown.contains("共3件") && shown.contains("S1007");
            });
        } finally {
            PrinterManager.getPrinters()[0] = null;
            // the pieces await their labels again in the other tests
            com.google.gson.JsonArray labels = apiserver.ApiServer.app().store.data.getAsJsonArray("stockLabels");
            // Removes from the API server's in-memory store every label whose skuId starts with
            // "1007", the ones this test created.
            if (labels != null) labels.asList().removeIf(l -> l.getAsJsonObject().get("skuId").getAsString().startsWith("1007"));
        }
    }

    /** The list row (under a RecyclerView) showing the text, once the screen shows it. */
    private static android.view.View awaitRow(android.app.Activity screen, String text) throws InterruptedException {
        android.view.View[] found = new android.view.View[1];
        for (int i = 0; i < 3000 && found[0] == null; i++) {
            Thread.sleep(10);
            // Each pass moves the looper clock 100 ms; with the 10 ms sleep, 3000 passes cap the
            // wait at about 30 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shownTexts(screen);
            // The text must match a shown TextView exactly, not just as part of it.
            found[0] = shown(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        }
        assertTrue(text + " not in " + shownTexts(screen), found[0] != null);
        android.view.View row = found[0];
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        return row;
    }

    /** Taps the stock screen's tab of that name (its count beside it). */
    private static void tapTab(android.app.Activity stock, String name) {
        shownTexts(stock);
        // The tab text starts with the name because a count follows it; requiring a click listener
        // and a LinearLayout parent keeps other texts that begin the same way from matching.
        android.view.View tab = shown(stock.getWindow().getDecorView(), v -> v instanceof TextView && v.getParent() instanceof LinearLayout
                && ((TextView) v).getText().toString().startsWith(name) && v.hasOnClickListeners());
        assertTrue(name + " not in " + shownTexts(stock), tab != null);
        tab.performClick();
        ScreenTestBase.idleMain();
    }

    /** The first shown view that passes the check. */
    private static android.view.View shown(android.view.View view, java.util.function.Predicate<android.view.View> check) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return null;
        // Search is depth-first with the parent tested before its children, so the first match in
        // that order wins.
        if (check.test(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), check);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits (30 s at most) until the condition holds, the screen's clock moving on as it waits. */
    private static void awaitAsTimePasses(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 3000 passes of a 10 ms sleep give about 30 s of real time, while the looper clock moves
        // up to 300 s.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The condition is checked once more so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }
}
