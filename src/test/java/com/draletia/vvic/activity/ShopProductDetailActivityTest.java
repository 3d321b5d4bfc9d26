/*
 * Starts the product statistics screen with a product passed as JSON in its intent. It then reads
 * the art number and the two counts, before and after the period row is tapped.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.lorlavik.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's product statistics page (/app/ShopProductDetailActivity) shows the product it is handed, per period. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductDetailActivityTest extends ScreenTestBase {

    @Test
    public void showsTodayCountsThenAllTimeCounts() {
        // todayFavoriteItemNum is a JSON number while the other counts are strings, so both forms
        // must be shown as the same plain text.
        Intent intent = new Intent(BaseApplication.instance, ShopProductDetailActivity.class)
                .putExtra("mProductJson", "{\"itemId\":\"7\",\"artNo\":\"A100\",\"todayFavoriteItemNum\":3,"
                        + "\"todayUploadNum\":\"4\",\"allFavoriteItemNum\":\"12\",\"uploadNum\":\"40\"}");
        ShopProductDetailActivity activity = Robolectric.buildActivity(ShopProductDetailActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so the views hold the product's
        // values before they are read.
        ScreenTestBase.idleMain();

        // The art number A100 is shown with a trailing #.
        assertEquals("A100#", ((TextView) activity.findViewById(R.id.tv_art_no)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_favorite_num)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_upload_num)).getText().toString());

        // Tapping the period row fills the same two views from the all-time fields, so 12 and 40
        // replace 3 and 4.
        activity.findViewById(R.id.rl_product_month).performClick();
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_favorite_num)).getText().toString());
        assertEquals("40", ((TextView) activity.findViewById(R.id.tv_upload_num)).getText().toString());
    }
}
