package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryNewItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The fast-delivery new items, opened by the route the channel's "vvic_flash_new" jump follows, checked on the
 * newest goods the local API server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class FastDeliveryNewItemTest extends ScreenJobTestBase {

    @Test
    public void newItemsListTheNewestGoodsFirst() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryNewItemActivity").navigation();
        Activity newItems = started(app, FastDeliveryNewItemActivity.class);
        // 综合 lists the best sellers first; 新品 the newest
        awaitShown(newItems, "纯棉宽松短袖T恤女");
        newItems.findViewById(com.draletia.vvic.R.id.rl_new).performClick();
        awaitShown(newItems, "真丝V领连衣裙");
        List<String> shown = shownTexts(newItems);
        int older = shown.indexOf("真丝印花半身裙");
        assertTrue(shown.toString(), older > shown.indexOf("真丝V领连衣裙"));
    }
}
