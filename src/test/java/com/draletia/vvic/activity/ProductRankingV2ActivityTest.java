/*
 * Opens the ranking screen through the router, then repeatedly drains the main looper and lays out
 * its list until three rows showing the expected prices appear. Each row is flattened into its
 * visible texts joined by "|", so the assertions match substrings of that string.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The product ranking (/app/ProductRankingV2Activity, as PageJumpRouter opens it) lists the server's best sellers, ranked. */
@RunWith(RobolectricTestRunner.class)
public class ProductRankingV2ActivityTest extends ScreenTestBase {

    @Test
    public void listsTheBestSellersRanked() throws Exception {
        ProductRankingV2Activity activity = navigated(ARouter.getInstance().build("/app/ProductRankingV2Activity"), ProductRankingV2Activity.class);

        RecyclerView list = activity.vb.recyclerView.getRefreshableView();
        List<String> rows = new ArrayList<>();
        // Polls up to 3000 times, 10 ms apart (about 30 s), and stops as soon as three priced rows
        // are found.
        for (int i = 0; i < 3000 && rows.size() < 3; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            // The list is measured and laid out by hand on each pass so that it binds children,
            // and the tall 10000 px height leaves room for several rows without scrolling.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            // Rows are rebuilt on every pass, so only the latest layout counts and earlier passes
            // add no duplicates.
            rows.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(c), texts);
                // Only rows showing one of the three prices are kept, and they keep their
                // on-screen order.
                if (texts.contains("¥25.00") || texts.contains("¥19.00") || texts.contains("¥29.00")) rows.add(String.join("|", texts));
            }
        }
        // most sold first, each with its rank and the server's price
        assertEquals(3, rows.size());
        // Pipes on both sides make the rank and price whole fields, so "|1|" cannot match a rank
        // such as "11".
        assertTrue(rows.get(0), rows.get(0).startsWith("纯棉宽松短袖T恤女|") && rows.get(0).contains("|1|¥25.00|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("儿童卡通短袖T恤|") && rows.get(1).contains("|2|¥19.00|"));
        assertTrue(rows.get(2), rows.get(2).startsWith("男士重磅纯色T恤|") && rows.get(2).contains("|3|¥29.00|"));
    }

    /**
     * Walks the views depth-first in child order and skips empty TextViews, so the joined string
     * has no empty fields.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
