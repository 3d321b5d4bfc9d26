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
 * Entries that hand on to other screens: a return batch of the reconciliation list opens its pending or its
 * processed detail by its status; a label scanned from my orders opens the order search for what was read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryScreensTest extends ScreenJobTestBase {

    @Test
    public void returnBatchOpensItsDetailByStatus() throws Exception {
        assertEquals(ShopReturnGoodsDetailActivity.class.getName(), detailOf("{\"returnBatchId\":\"B1\",\"status\":0,\"ymd\":\"2026-12-01\"}"));
        assertEquals(ShopReturnGoodsDetailSuccessActivity.class.getName(), detailOf("{\"returnBatchId\":\"B2\",\"status\":1}"));
    }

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

    /** The screen the batch entry opens for the list row's JSON, as the list hands it on. */
    private String detailOf(String row) throws Exception {
        ARouter.getInstance().build("/app/ShopReturnGoodsDetailNewActivity").withString("shopRefundDataStr", row).navigation(app);
        Intent intent = null;
        for (int i = 0; i < 3000 && intent == null; i++) {
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
            intent = shadowOf(app).getNextStartedActivity();
        }
        ShopReturnGoodsDetailNewActivity entry = Robolectric.buildActivity(ShopReturnGoodsDetailNewActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity().getComponent().getClassName();
    }
}
