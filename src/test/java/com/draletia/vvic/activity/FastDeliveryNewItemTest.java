/*
 * Two tests open the fast-delivery new-items screen by its ARouter route, wait for the first list
 * the local API server returns, then check either the order of goods after switching to the 新品 tab
 * or the layout of one goods card. Both rely on the base class's started, awaitShown, shownTexts
 * and topInWindow helpers, and each waits for a known title before reading anything on the screen.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryNewItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The fast-delivery new items, opened by the route the channel's "vvic_flash_new" jump follows, checked on the
 * newest goods the local API server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class FastDeliveryNewItemTest extends ScreenTestBase {

    @Test
    public void newItemsListTheNewestGoodsFirst() throws Exception {
        // The route is followed without a context, so the started screen is looked up from the
        // Application.
        ARouter.getInstance().build("/app/FastDeliveryNewItemActivity").navigation();
        Activity newItems = started(app, FastDeliveryNewItemActivity.class);
        // 综合 lists the best sellers first; 新品 the newest
        awaitShown(newItems, "纯棉宽松短袖T恤女");
        // Clicking rl_new switches the sort. Waiting for the newest title makes sure the reloaded
        // list is on screen before its texts are read.
        newItems.findViewById(com.draletia.vvic.R.id.rl_new).performClick();
        awaitShown(newItems, "真丝V领连衣裙");
        List<String> shown = shownTexts(newItems);
        // indexOf gives -1 for a title not shown, so the assertion fails unless the older skirt is
        // shown and comes after the newer dress. The message prints every shown text when it
        // fails.
        int older = shown.indexOf("真丝印花半身裙");
        assertTrue(shown.toString(), older > shown.indexOf("真丝V领连衣裙"));
    }

    /** A card shows no blocked-shop pill; its picture stands above the title, the price beside its ¥, the shop below. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newItemCardShowsItsGoodsInRows() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryNewItemActivity").navigation();
        Activity newItems = started(app, FastDeliveryNewItemActivity.class);
        awaitShown(newItems, "纯棉宽松短袖T恤女");
        // The pull-to-refresh view wraps a RecyclerView, and its children are the laid-out rows.
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                newItems.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)).getRefreshableView();
        View card = null;
        // Rows are walked from index 0 until the first one that has a price view, which passes
        // over any row that is not a goods card.
        for (int i = 0; card == null || card.findViewById(com.draletia.vvic.R.id.tv_price) == null; i++) card = list.getChildAt(i);
        // isShown is false if the pill or any of its parents is not visible.
        assertTrue(!card.findViewById(com.draletia.vvic.R.id.tv_blacklist_shop_name).isShown());
        View image = card.findViewById(com.draletia.vvic.R.id.fl_img), name = card.findViewById(com.draletia.vvic.R.id.tv_name);
        View symbol = card.findViewById(com.draletia.vvic.R.id.tv_p), price = card.findViewById(com.draletia.vvic.R.id.tv_price);
        assertTrue(topInWindow(name) >= topInWindow(image) + image.getHeight());
        // An equal top means the ¥ sign and the amount share one line.
        assertEquals(topInWindow(symbol), topInWindow(price));
        assertTrue(topInWindow(card.findViewById(com.draletia.vvic.R.id.tv_shop_name)) >= topInWindow(price) + price.getHeight());
    }
}
