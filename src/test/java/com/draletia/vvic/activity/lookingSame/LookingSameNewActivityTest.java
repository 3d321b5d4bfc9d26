package com.draletia.vvic.activity.lookingSame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ScreenJobTestBase;
import com.draletia.vvic.R;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Looking for the same style (LookingSameNewActivity.start) shows the source product and the server's products like it. */
@RunWith(RobolectricTestRunner.class)
public class LookingSameNewActivityTest extends ScreenJobTestBase {

    @Test
    public void showsTheSourceProductAndTheSameStyles() throws Exception {
        // the loading spinners turn for as long as they are shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        LookingSameNewActivity.start(app, 1001);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LookingSameNewActivity activity = Robolectric.buildActivity(LookingSameNewActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && !texts.contains("真丝V领连衣裙"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            texts.clear();
            collect(root, texts);
        }
        // the same style: the dresses of its category from the other shops, best sellers first
        assertTrue(texts.toString(), texts.contains("真丝V领连衣裙") && texts.contains("S1008"));
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) activity.findViewById(R.id.tv_src_title)).getText().toString());
        assertEquals("云裳服饰", ((TextView) activity.findViewById(R.id.tv_src_shop_name)).getText().toString());
    }

    @Test
    public void changingAnOrdersGoodsListsTheSameStyles() throws Exception {
        ShadowChoreographer.setPaused(true);
        // an order line's "find the same" (OrderChangeAdapter): the line's product, colour, size, position and market
        LookingSameActivity.startChangeOrder(app, 1001, "红色", "M", 0, "gz", null, null, null);
        LookingSameActivity activity = started(app, LookingSameActivity.class);

        View root = activity.getWindow().getDecorView();
        RecyclerView list = null;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            texts.clear();
            collect(root, texts);
            View refresh = activity.findViewById(R.id.rv_pull_refresh);
            list = refresh == null ? null : ((PullToRefreshGridView) refresh).getRefreshableView();
        }
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) activity.findViewById(R.id.tv_src_title)).getText().toString());
        // the rows of the list, as its adapter shows them
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            collect(holder.itemView, rows);
        }
        // a dress of another shop is listed to exchange for; a men's T-shirt (another category) is not
        assertTrue(texts + " " + rows, rows.contains("真丝V领连衣裙"));
        assertFalse(rows.toString(), rows.contains("男士重磅纯色T恤"));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
