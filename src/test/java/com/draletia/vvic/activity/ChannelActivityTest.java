/*
 * Each test routes to a channel screen through ARouter, using open(), which passes the built
 * postcard to the inherited navigated helper. The list tests then read the grid through titles(),
 * which pumps the main looper, forces a fixed-size layout and collects the bound rows' names in
 * adapter order. The layout test waits for the channel title to show, then compares window
 * positions.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The special-offer and quick-response channels, opened by their ARouter paths as PageJumpRouter does,
 * list the server's items of each channel, best sellers first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest extends ScreenTestBase {

    @Test
    public void specialOfferChannelListsTheSpecialOffers() throws Exception {
        SpecialOfferChannelActivity activity = open("/app/SpecialOfferChannelActivity", SpecialOfferChannelActivity.class);
        // The expected order is the server's best-seller order, and the list must match exactly,
        // so an extra or reordered row fails.
        assertEquals(Arrays.asList("直筒水洗牛仔裤男", "法式碎花连衣裙 夏季新款", "真丝V领连衣裙", "真丝印花半身裙"),
                titles(activity, R.id.staggered_grid, 4));
    }

    @Test
    public void smallOrdersChannelListsTheQuickResponseItems() throws Exception {
        SmallOrdersChannelActivity activity = open("/app/SmallOrdersChannelActivity", SmallOrdersChannelActivity.class);
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"),
                titles(activity, R.id.prv, 3));
    }

    /** The channel's title stands above its goods grid. */
    @Test
    public void smallOrdersChannelShowsItsTitleAboveTheGoods() throws Exception {
        SmallOrdersChannelActivity activity = open("/app/SmallOrdersChannelActivity", SmallOrdersChannelActivity.class);
        awaitShown(activity, "小单快反");
        View grid = activity.findViewById(R.id.prv);
        // The title bar's top in the window must lie strictly above the grid's top, and the grid
        // must have been given some height.
        assertTrue(topInWindow(activity.findViewById(R.id.title_bar)) < topInWindow(grid));
        assertTrue(grid.getHeight() > 0);
    }

    private <T extends Activity> T open(String path, Class<T> type) throws Exception {
        return navigated(ARouter.getInstance().build(path), type);
    }

    /** The item titles the grid shows, in list order, once the server's page has come; no loading view covers them. */
    private static List<String> titles(Activity activity, int gridId, int count) throws InterruptedException {
        // The id names the pull-to-refresh wrapper, and getRefreshableView gives the inner
        // RecyclerView whose holders carry the rows.
        RecyclerView grid = ((PullToRefreshStaggeredGridView) activity.findViewById(gridId)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        // This polls up to 3000 rounds of a 10 ms sleep plus a looper drain, about 30 s, and stops
        // once count titles are bound; with count 4, a pass that binds only 3 rows loops again.
        for (int i = 0; i < 3000 && titles.size() < count; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            // A 1080 by 10000 layout gives the list room to bind every row; positions that were
            // never laid out have no holder.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 10000);
            // Each pass rebuilds the list, so rows seen in an earlier pass are not counted twice.
            titles.clear();
            for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(p);
                if (holder != null) titles.add(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString().trim());
            }
        }
        // This fails when the polling ran out before count rows were bound.
        assertTrue(titles.size() >= count);
        View loading = activity.findViewById(R.id.lcv_loading);
        // A layout without a loading view passes, as does one whose loading view is hidden.
        assertTrue(loading == null || !loading.isShown());
        return titles;
    }
}
