package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Entries that hand on to other screens: a label scanned from my orders opens the order search for what was read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryScreensTest extends ScreenTestBase {

    @Test
    public void scannedLabelOpensTheOrderSearch() {
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrderScanLabelLauncherKt.startMyOrderScanLabelActivity(orders);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        MyOrderScanLabelActivity scan = Robolectric.buildActivity(MyOrderScanLabelActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.my_order_scan_label_tips), ((TextView) scan.findViewById(R.id.label_text)).getText().toString());

        scan.onScanQRCodeSuccess(" SS202612010001 ");
        assertEquals(MyOrderSearchActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }
}
