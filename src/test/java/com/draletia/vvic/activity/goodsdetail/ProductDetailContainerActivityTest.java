package com.draletia.vvic.activity.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.draletia.vvic.activity.ScreenJobTestBase;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product detail (what every ProductDetailActivity.start* opens) shows the server's product: title, art no., price. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailContainerActivityTest extends ScreenJobTestBase {

    @Test
    public void showsTheProductItIsStartedFor() throws Exception {
        ProductDetailActivity.start(app, "1004", "trace-1");
        ProductDetailContainerActivity activity = started(app, ProductDetailContainerActivity.class);

        TextView title = null;
        for (int i = 0; i < 3000 && title == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            title = activity.findViewById(R.id.tv_title);
        }
        assertNotNull("detail not shown", title);
        assertEquals("男士重磅纯色T恤", title.getText().toString());
        assertEquals("M1004", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("¥29.00", ((TextView) activity.findViewById(R.id.goods_price_view)).getText().toString());
    }
}
