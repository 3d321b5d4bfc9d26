/*
 * Checks two ways into other screens, run under Robolectric. First, the scan-label screen is
 * started through its launcher from a plain activity, and a scanned code hands on to the order
 * search. Second, the orders screen's scan icon asks for the camera permission while it is
 * missing, and opens the scan once it is granted.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.utils.premissionutil.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Entries that hand on to other screens: a label scanned from my orders opens the order search for what was read;
 * the orders' scan icon asks for the camera first.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryScreensTest extends ScreenTestBase {

    @Test
    public void scannedLabelOpensTheOrderSearch() {
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only asks to start the scan screen. Its intent is read from the calling
        // activity's started list and used to build the screen, as the app would.
        MyOrderScanLabelLauncherKt.startMyOrderScanLabelActivity(orders);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        MyOrderScanLabelActivity scan = Robolectric.buildActivity(MyOrderScanLabelActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.my_order_scan_label_tips), ((TextView) scan.findViewById(R.id.label_text)).getText().toString());

        // The code read has spaces around it, yet the screen still opens the order search and
        // finishes itself.
        scan.onScanQRCodeSuccess(" SS202612010001 ");
        assertEquals(MyOrderSearchActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void ordersScanIconAsksForTheCameraBeforeTheScanOpens() {
        // Drains the starts that the orders screen's setup asked for, so the next start read is
        // the one the icon's click causes.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The scan icon is the first child of the title bar's right-hand group.
        View scanIcon = ((ViewGroup) orders.mTitleBar.findViewById(R.id.ll_right)).getChildAt(0);
        scanIcon.performClick();
        // With the camera not granted, the click opens the permission screen, asking only for
        // CAMERA, instead of the scan.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, ask.getStringArrayExtra("permissions"));

        // Once granted, the same click goes straight to the scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scanIcon.performClick();
        assertEquals(MyOrderScanLabelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
