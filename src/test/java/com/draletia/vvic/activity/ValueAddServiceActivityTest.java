/*
 * Robolectric tests for the value-added services screen. Each test builds the screen from a JSON
 * service list passed as the mValueAddJson extra, lays out its RecyclerView, taps a row's plus or
 * minus, and checks that row's count and the total. The layout helper must run after setup and
 * again after each tap, so rows exist and show the new counts.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.lorlavik.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The submit order's value-added services screen: the services handed in, a count per row, their total. */
@RunWith(RobolectricTestRunner.class)
public class ValueAddServiceActivityTest extends ScreenTestBase {

    @Test
    public void plusOnAServiceAddsItsPriceToTheTotal() {
        Intent intent = new Intent(BaseApplication.instance, ValueAddServiceActivity.class)
                .putExtra("mValueAddJson", "{\"valueAddedServiceList\":["
                        + "{\"serviceId\":\"1\",\"productName\":\"吊牌\",\"price\":\"1.5\",\"num\":2},"
                        + "{\"serviceId\":\"2\",\"productName\":\"包装袋\",\"price\":\"2\",\"num\":0}]}");
        ValueAddServiceActivity activity = Robolectric.buildActivity(ValueAddServiceActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        // The total starts at 1.5 × 2 + 2 × 0 = 3.00, shown with two decimals.
        assertEquals("3.00", total.getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        // Child 1 is the bag row only while the list keeps the JSON order; the name check guards
        // that.
        View bagRow = list.getChildAt(1);
        assertEquals("包装袋", ((TextView) bagRow.findViewById(R.id.tv_name)).getText().toString());
        bagRow.findViewById(R.id.iv_add).performClick();
        // Lays out again so the rebound row shows its new count.
        layout(list);

        // One more bag at 2 raises 3.00 to 5.00.
        assertEquals("5.00", total.getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void minusOnAServiceAtZeroKeepsItsCountAtZero() {
        Intent intent = new Intent(BaseApplication.instance, ValueAddServiceActivity.class)
                .putExtra("mValueAddJson", "{\"valueAddedServiceList\":["
                        + "{\"serviceId\":\"2\",\"productName\":\"包装袋\",\"price\":\"2\",\"num\":0}]}");
        ValueAddServiceActivity activity = Robolectric.buildActivity(ValueAddServiceActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        // Minus at a count of zero must neither go below zero nor lower the total.
        list.getChildAt(0).findViewById(R.id.iv_sub).performClick();
        layout(list);

        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
    }

    /**
     * Drains the main looper so pending adapter updates land, then measures and lays out the list
     * at a fixed 1080 × 1920. Until it is laid out, the RecyclerView has no children for
     * getChildAt to return.
     */
    private static void layout(RecyclerView list) {
        ScreenTestBase.idleMain();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
