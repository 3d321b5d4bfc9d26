package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.lorlavik.lib.base.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop blacklist, the strength-stall channel (its goods, and its stalls with a follow), the gold shops (with a follow), a physical market's commodity
 * list, the sale zone (and an activity's "more" list), the children's clothes zone, a configured product zone, the
 * new-user zone and its stall tab, live-stream sourcing (with a favourite kept), local-wholesale search and the distribution hot sales, opened
 * by their ARouter paths or start methods as the program opens them, checked on what they show from the local API
 * server's data (and, for the blacklist, on what the server holds after the user unblocks a shop).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends ScreenTestBase {

    @Test
    public void blockedShopListShowsTheShopAndUnblocks() throws Exception {
        logIn("13800000001", "vvic1234");
        post(url + "v1/block/shops/add", "{\"shopId\":\"503\"}");
        StallBlackListActivity list = open("/app/StallBlackListActivity", StallBlackListActivity.class);
        waitForTexts(list, "西湖丝语");
        RecyclerView rv = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) list.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        rv.findViewHolderForAdapterPosition(firstRow(rv)).itemView.findViewById(R.id.tv_cancel_black).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 300 && post(url + "v1/block/shops", "{\"currentPage\":\"1\",\"pageSize\":\"10\"}").contains("西湖丝语"); i++) idle();
        assertTrue(!post(url + "v1/block/shops", "{\"currentPage\":\"1\",\"pageSize\":\"10\"}").contains("西湖丝语"));
    }

    /** A blocked shop's row shows its name above its address, 移出黑名单 beside them at the row's end. */
    @Test
    public void blockedShopRowShowsTheUnblockButtonBesideTheShop() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        post(url + "v1/block/shops/add", "{\"shopId\":\"503\"}");
        StallBlackListActivity list = open("/app/StallBlackListActivity", StallBlackListActivity.class);
        waitForTexts(list, "西湖丝语");
        shownTexts(list);
        RecyclerView rv = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) list.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        View row = rv.findViewHolderForAdapterPosition(firstRow(rv)).itemView;
        View name = row.findViewById(R.id.tv_shop_name), unblock = row.findViewById(R.id.tv_cancel_black);
        assertTrue(topInWindow(row.findViewById(R.id.tv_address)) >= topInWindow(name) + name.getHeight());
        assertTrue(unblock.getWidth() > 0 && unblock.getLeft() >= ((View) name.getParent()).getRight()
                && unblock.getRight() <= row.getWidth());
    }

    @Test
    public void stallHomeMenuBlocksTheShop() throws Exception {
        logIn("13800000001", "vvic1234");
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 503), StallHomeNewActivity.class);
        waitForTexts(home, "西湖丝语");
        home.findViewById(R.id.iv_home).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_image_block).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 300 && !post(url + "v1/block/shops", "{\"currentPage\":\"1\",\"pageSize\":\"10\"}").contains("西湖丝语"); i++) idle();
        assertTrue(post(url + "v1/block/shops", "{\"currentPage\":\"1\",\"pageSize\":\"10\"}").contains("西湖丝语"));
        // the shop page opened again offers to unblock it
        StallHomeNewActivity again = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 503), StallHomeNewActivity.class);
        waitForTexts(again, "西湖丝语");
        again.findViewById(R.id.iv_home).performClick();
        assertTrue(((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv2)).getText().toString().equals("解除屏蔽"));
    }

    @Test
    public void strengthChannelListsTheStrengthStallsGoods() throws Exception {
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        // best sellers first: 1002 (860 sold) and 1001 (320) of the strength stall 501; 1004 (540) is not a strength stall's
        List<String> shown = waitForTexts(channel, "纯棉宽松短袖T恤女", "法式碎花连衣裙 夏季新款", "商品", "档口", "介绍");
        assertTrue(shown.toString(), shown.indexOf("纯棉宽松短袖T恤女") < shown.indexOf("法式碎花连衣裙 夏季新款"));
        assertTrue(shown.toString(), !shows(shown, "男士重磅纯色T恤"));
    }

    @Test
    public void strengthChannelShopTabListsTheStrengthStallsAndFollowsOne() throws Exception {
        logIn("13800000001", "vvic1234");
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        channel.findViewById(R.id.ll_tab_shop).performClick();
        List<String> shown = waitForTexts(channel, "云裳服饰", "西湖丝语");
        assertTrue(shown.toString(), !shows(shown, "潮男工坊"));
        // follow the stall from its row: the server's list then has it followed
        RecyclerView rv = null;
        for (RecyclerView r : lists(channel.getWindow().getDecorView(), new ArrayList<>())) {
            if (r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 1) rv = r;
        }
        View row = null;
        for (int p = 0; row == null && p < rv.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.tv_shop_name);
            if (name != null && "西湖丝语".equals(name.getText().toString())) row = h.itemView;
        }
        row.findViewById(R.id.market_item_lyt_unconcern).performClick();
        String followed = ".*\\{\"shopId\":\"503\"[^}]*\"isConcern\":1.*";
        for (int i = 0; i < 300 && !get(url + "apif/v1/strength/shopList?currentPage=1&pageSize=20").matches(followed); i++) idle();
        String list = get(url + "apif/v1/strength/shopList?currentPage=1&pageSize=20");
        assertTrue(list, list.matches(followed));
    }

    /** A stall of the channel's stall tab shows its goods picture beside its name, 关注 and 进店 beside them. */
    @Test
    public void strengthStallRowShowsItsPictureBesideItsNameAndFollowAndEnter() throws Exception {
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        channel.findViewById(R.id.ll_tab_shop).performClick();
        waitForTexts(channel, "西湖丝语");
        shownTexts(channel);
        // the stall's row as laid out at the screen's size
        View name = OrderTestSupport.viewWithText(channel.getWindow().getDecorView(), "西湖丝语");
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View picture = row.findViewById(R.id.iv_img);
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(picture, name);
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(name, row.findViewById(R.id.market_item_lyt_unconcern));
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(picture, row.findViewById(R.id.tv_enter_shop));
    }

    /** The channel's back arrow and language switch stand in its tab row, above the goods. */
    @Test
    public void strengthChannelShowsBackAndSwitchInItsTabRow() throws Exception {
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        awaitShown(channel, "纯棉宽松短袖T恤女");
        View tabs = channel.findViewById(R.id.ll_tab_shop);
        for (int id : new int[] {R.id.iv_left, R.id.iv_swatch}) {
            View v = channel.findViewById(id);
            assertTrue(topInWindow(v) < topInWindow(tabs) + tabs.getHeight() && topInWindow(v) + v.getHeight() > topInWindow(tabs));
        }
        assertTrue(topInWindow(tabs) < topInWindow(channel.findViewById(R.id.ll_strength_quality_container)));
    }

    /** A buyer's goods card of the strength channel shows one ¥, its price view's own, before the price. */
    @Test
    public void strengthChannelCardShowsOneYuanBeforeThePrice() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        String shown = String.join(" ", com.draletia.vvic.AppStart.visibleTexts(row(channel, R.id.tv_name, "纯棉宽松短袖T恤女")));
        assertTrue(shown, shown.contains("¥"));
        assertEquals(shown, shown.indexOf('¥'), shown.lastIndexOf('¥'));
    }

    /** The English channel's goods get the screen below its title and sort rows. */
    @Test
    public void strengthChannelEnGivesItsGoodsTheRestOfTheScreen() throws Exception {
        StrengthQualityEnActivity channel = open("/app/StrengthQualityEnActivity", StrengthQualityEnActivity.class);
        awaitShown(channel, "纯棉宽松短袖T恤女");
        View goods = channel.findViewById(R.id.prv);
        assertTrue(goods.getHeight() > goods.getRootView().getHeight() / 3);
        assertTrue(topInWindow(channel.findViewById(R.id.ll_filter)) < topInWindow(goods));
    }

    /** A buyer's heart on a goods card of the English channel keeps the goods in the buyer's favourites. */
    @Test
    public void strengthChannelEnFavouriteIsKept() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        StrengthQualityEnActivity channel = open("/app/StrengthQualityEnActivity", StrengthQualityEnActivity.class);
        row(channel, R.id.tag_text_view, "纯棉宽松短袖T恤女").findViewById(R.id.image_view1).performClick();
        await(() -> {
            try {
                return get(url + "v1/favorite-item-list").contains("纯棉宽松短袖T恤女");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The intro tab's renewal bar stands at its foot, under the intro page. */
    @Test
    public void strengthIntroShowsItsRenewalBarAtTheFoot() throws Exception {
        logIn("13800000002", "vvic5678");
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        awaitShown(channel, "纯棉宽松短袖T恤女");
        channel.findViewById(R.id.ll_tab_introduce).performClick();
        // the intro's own bar, once the server says the owner holds the subscription
        await(() -> channel.findViewById(R.id.wv_introduce) != null
                && ((View) channel.findViewById(R.id.wv_introduce).getParent()).findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        shownTexts(channel);
        View page = (View) channel.findViewById(R.id.wv_introduce).getParent();
        assertTrue(topInWindow(page.findViewById(R.id.ll_bottom)) > topInWindow(page.findViewById(R.id.pb_wv)));
    }

    /** A stall's strength page loads with the app's bridge; a link to an outside site is refused. */
    @Test
    public void strengthAuthInfoLoadsTheStallsPageAndRefusesAnOutsideSite() throws Exception {
        StrengthAuthInfoActivity own = navigated(ARouter.getInstance().build("/app/StrengthAuthInfoActivity")
                .withString("mLinkUrl", "https://app-h5.stall.example/shop/slzz/503"), StrengthAuthInfoActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) own.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("https://app-h5.stall.example/shop/slzz/503", shadowOf(page).getLastLoadedUrl());
        StrengthAuthInfoActivity outside = navigated(ARouter.getInstance().build("/app/StrengthAuthInfoActivity")
                .withString("mLinkUrl", "https://outside.example.org/page"), StrengthAuthInfoActivity.class);
        assertTrue(outside.isFinishing());
    }

    /** The strength stalls' newest goods come in two columns. */
    @Test
    public void strengthNewestListsTheStrengthStallsGoods() throws Exception {
        List<String> shown = waitForTexts(open("/app/StrengthNewestActivity", StrengthNewestActivity.class), "纯棉宽松短袖T恤女", "法式碎花连衣裙 夏季新款");
        assertTrue(shown.toString(), !shows(shown, "男士重磅纯色T恤"));
    }

    /**
     * To the owner of a shop holding the strength subscription (13800000002, shop 501) the channel's goods offer
     * the renewal and the records; its intro tab offers them too, and its records open the subscription's records.
     */
    @Test
    public void strengthChannelOffersTheSubscribedOwnerTheRenewalAndRecords() throws Exception {
        logIn("13800000002", "vvic5678");
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        waitForTexts(channel, "纯棉宽松短袖T恤女", "立即续费", "认证记录");
        channel.findViewById(R.id.ll_tab_introduce).performClick();
        View intro = null;
        for (int i = 0; i < 500 && (intro == null || !shows(texts(intro), "立即续费")); i++) {
            idle();
            for (androidx.fragment.app.Fragment f : channel.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.draletia.vvic.fragment.StrengthIntroFragment && f.getView() != null) intro = f.getView();
            }
        }
        com.draletia.vvic.AppStart.tap(intro, "认证记录");
        started(app, StrengthRecordActivity.class);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    @Test
    public void goldShopListShowsTheGoldShopsAndFollowsOne() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        // the gold shops of the data set in their order (503 then 502); 501 is none
        GoldShopActivity gold = open("/app/GoldShopActivity", GoldShopActivity.class);
        List<String> shown = waitForTexts(gold, "西湖丝语", "潮男工坊");
        assertTrue(shown.toString(), shown.indexOf("西湖丝语") < shown.indexOf("潮男工坊") && !shows(shown, "云裳服饰"));
        RecyclerView rv = null;
        for (RecyclerView r : lists(gold.getWindow().getDecorView(), new ArrayList<>())) {
            if (r.isShown() && r.getAdapter() != null && r.getAdapter().getItemCount() > 1) rv = r;
        }
        View row = null;
        for (int p = 0; row == null && p < rv.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.tv_shop_name);
            if (name != null && "潮男工坊".equals(name.getText().toString())) row = h.itemView;
        }
        row.findViewById(R.id.market_item_lyt_unconcern).performClick();
        String followed = ".*\\{\"shopId\":\"502\"[^}]*\"isConcern\":1.*";
        for (int i = 0; i < 300 && !get(url + "v1/gold-shop-list?page=1&pageSize=20").matches(followed); i++) idle();
        String list = get(url + "v1/gold-shop-list?page=1&pageSize=20");
        assertTrue(list, list.matches(followed));
    }

    /** A stall followed on its home page shows followed on the gold-shop list the user came from. */
    @Test
    public void stallFollowedOnItsHomeShowsFollowedOnTheGoldShopList() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        GoldShopActivity gold = open("/app/GoldShopActivity", GoldShopActivity.class);
        waitForTexts(gold, "潮男工坊");
        row(gold, R.id.tv_shop_name, "潮男工坊").findViewById(R.id.tv_enter_shop).performClick();
        StallHomeNewActivity home = started(gold, StallHomeNewActivity.class);
        waitForTexts(home, "潮男工坊");
        home.findViewById(R.id.ll_favorite_view).performClick();
        for (int i = 0; i < 300 && !row(gold, R.id.tv_shop_name, "潮男工坊").findViewById(R.id.market_item_tv_concern).isShown(); i++) idle();
        assertTrue(row(gold, R.id.tv_shop_name, "潮男工坊").findViewById(R.id.market_item_tv_concern).isShown());
    }

    /** A stall blocked on its home page shows blocked on the strength channel's stall list. */
    @Test
    public void stallBlockedOnItsHomeShowsBlockedOnTheStrengthStallList() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        StrengthQualityActivity channel = open("/app/StrengthQualityActivity", StrengthQualityActivity.class);
        channel.findViewById(R.id.ll_tab_shop).performClick();
        row(channel, R.id.tv_shop_name, "西湖丝语").findViewById(R.id.tv_enter_shop).performClick();
        StallHomeNewActivity home = started(channel, StallHomeNewActivity.class);
        waitForTexts(home, "西湖丝语");
        home.findViewById(R.id.iv_home).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_image_block).performClick();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_confirm) != null) d.findViewById(R.id.btn_confirm).performClick();
        }
        for (int i = 0; i < 300 && !row(channel, R.id.tv_shop_name, "西湖丝语").findViewById(R.id.tv_blacklist).isShown(); i++) idle();
        assertTrue(row(channel, R.id.tv_shop_name, "西湖丝语").findViewById(R.id.tv_blacklist).isShown());
    }

    /** The fast-delivery result's goods card shows no blocked-shop pill for a shop nobody blocked. */
    @Test
    public void fastDeliveryResultCardShowsNoBlockedPill() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", "连衣裙")
                .withString("mDefaultPid", "0").withString("mDefaultVcid", "121").withString("mDefaultVcName", "连衣裙").navigation(app);
        Activity result = started(app, com.draletia.vvic.activity.fastdelivery.FastDeliveryProductSearchResultActivity.class);
        View card = row(result, R.id.tv_shop_name, "十三行新中国大厦 3F A312");
        assertTrue(!card.findViewById(R.id.tv_blacklist_shop_name).isShown());
    }

    /** The fast-delivery result's pinned sort bar lies over the list's own one, so the bar shows once. */
    @Test
    public void fastDeliveryResultShowsItsSortBarOnce() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", "连衣裙")
                .withString("mDefaultPid", "0").withString("mDefaultVcid", "121").withString("mDefaultVcName", "连衣裙").navigation(app);
        Activity result = started(app, com.draletia.vvic.activity.fastdelivery.FastDeliveryProductSearchResultActivity.class);
        awaitShown(result, "法式碎花连衣裙 夏季新款");
        View pinned = result.findViewById(R.id.fix_tab), inList = result.findViewById(R.id.scroll_tab);
        assertTrue(pinned.isShown());
        assertEquals(topInWindow(pinned), topInWindow(inList));
    }

    /** In its one-product-a-row mode, a fast-delivery result row shows its title, shop and price to the right of its picture. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void fastDeliveryResultRowShowsItsTextsBesideItsPicture() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", "连衣裙")
                .withString("mDefaultPid", "0").withString("mDefaultVcid", "121").withString("mDefaultVcName", "连衣裙").navigation(app);
        Activity result = started(app, com.draletia.vvic.activity.fastdelivery.FastDeliveryProductSearchResultActivity.class);
        View row = row(result, R.id.tv_shop_name, "十三行新中国大厦 3F A312");
        View picture = row.findViewById(R.id.fl_img);
        assertTrue(row.findViewById(R.id.rl_item).isShown() && picture.getHeight() > 0);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        int pictureRight = at[0] + picture.getWidth(), pictureBottom = at[1] + picture.getHeight();
        for (int id : new int[]{R.id.tv_title, R.id.tv_shop_name, R.id.tv_price}) {
            row.findViewById(id).getLocationInWindow(at);
            assertTrue(row.getResources().getResourceEntryName(id), at[0] >= pictureRight);
        }
        row.findViewById(R.id.tv_title).getLocationInWindow(at);
        assertTrue(at[1] < pictureBottom);
    }

    /** The row of the screen's list whose view nameId shows the name, laid out. */
    private static View row(Activity screen, int nameId, String name) throws InterruptedException {
        waitForTexts(screen, name);
        for (RecyclerView r : lists(screen.getWindow().getDecorView(), new ArrayList<>())) {
            for (int p = 0; r.isShown() && r.getAdapter() != null && p < r.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(p);
                TextView shown = h == null ? null : h.itemView.findViewById(nameId);
                if (shown != null && shown.getText().toString().contains(name)) return h.itemView;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void productZoneShowsItsTitleAndGoods() throws Exception {
        // as a jump model of page vvic_goods_special_area opens it
        ARouter.getInstance().build("/app/ShopV2ProductZoneActivity").withString("configId", "901").navigation(app);
        ShopV2ProductZoneActivity zone = started(app, ShopV2ProductZoneActivity.class);
        List<String> shown = waitForTexts(zone, "夏日连衣裙专区", "真丝V领连衣裙", "法式碎花连衣裙 夏季新款");
        assertTrue(shown.toString(), !shows(shown, "男士重磅纯色T恤"));
        // the state view's loader (the parent of its circle), shown while the zone loads, is gone with its goods
        View circle = zone.findViewById(R.id.vvic_state_view).findViewById(R.id.lcv_loading);
        assertEquals(View.GONE, ((View) circle.getParent()).getVisibility());
        // a finger swiping the two-column goods up leaves them listed
        shownTexts(zone);
        swipeUp(zone.findViewById(R.id.rv_pull_refresh));
        waitForTexts(zone, "真丝V领连衣裙");
    }

    /** A zone the server does not hold yet shows 加载失败; once it is put up, 重新加载 shows its goods in the failure's place. */
    @Test
    public void productZoneReloadedOnceItIsUpShowsItsGoods() throws Exception {
        com.google.gson.JsonArray zones = apiserver.ApiServer.app().store.data.getAsJsonArray("productZones");
        com.google.gson.JsonElement summer = null;
        for (com.google.gson.JsonElement z : zones) if (z.getAsJsonObject().get("configId").getAsString().equals("901")) summer = z;
        zones.remove(summer);
        try {
            ARouter.getInstance().build("/app/ShopV2ProductZoneActivity").withString("configId", "901").navigation(app);
            ShopV2ProductZoneActivity zone = started(app, ShopV2ProductZoneActivity.class);
            waitForTexts(zone, "加载失败");
            zones.add(summer);
            com.draletia.vvic.AppStart.tap(zone.getWindow().getDecorView(), "重新加载");
            List<String> shown = waitForTexts(zone, "真丝V领连衣裙");
            assertTrue(shown.toString(), !shows(shown, "加载失败"));
        } finally {
            if (!zones.contains(summer)) zones.add(summer);
        }
    }

    @Test
    public void marketCommodityListsTheMarketNavsGoods() throws Exception {
        ARouter.getInstance().build("/physical/MarketCommodityActivity").withString("mMarketNavId", "1")
                .withString("mMarketName", "广州").navigation(app);
        Activity market = started(app, MarketCommodityActivity.class);
        waitForTexts(market, "男士重磅纯色T恤");
    }

    @Test
    public void saleZoneListsTheMarkedDownGoods() throws Exception {
        // the loading dialog's spinner turns while shown: frames come only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // 1008 (298 -> 238) has the biggest markdown, 1009 (25 -> 19) the smallest
        List<String> shown = waitForTexts(open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class),
                "真丝V领连衣裙", "儿童卡通短袖T恤");
        assertTrue(shown.toString(), shown.indexOf("真丝V领连衣裙") < shown.lastIndexOf("儿童卡通短袖T恤"));
    }

    @Test
    public void saleZoneActivitysMoreOpensItsGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        waitForTexts(zone, "限时特价");
        zone.findViewById(R.id.normal_lyt_more).performClick();
        // the activity's goods of its first tag (连衣裙 tops the markdowns with 1008)
        waitForTexts(started(zone, com.draletia.vvic.activity.onsale.PromotionActivity.class), "限时特价", "真丝V领连衣裙");
    }

    /** The discount block's cards (top categories of three goods or more) and its "more", a tab of each. */
    @Test
    public void saleZoneDiscountMoreOpensEachCategorysGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        // 1002 (35 -> 25) has the lowest rate
        List<String> shown = waitForTexts(zone, "折扣专区", "低至7.1折");
        assertTrue(shown.toString(), shows(shown, "女装") && shows(shown, "男装") && !shows(shown, "童装"));
        zone.findViewById(R.id.sale_lyt_more).performClick();
        waitForTexts(started(zone, com.draletia.vvic.activity.onsale.DiscountActivity.class), "女装", "男装", "纯棉宽松短袖T恤女");
    }

    /** The discount page's white title stands on its coloured header, its category tabs under it and above the goods. */
    @Test
    public void saleZoneDiscountShowsTitleOnItsHeaderAndTabsAboveTheGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        waitForTexts(zone, "折扣专区");
        zone.findViewById(R.id.sale_lyt_more).performClick();
        Activity discount = started(zone, com.draletia.vvic.activity.onsale.DiscountActivity.class);
        awaitShown(discount, "男装");
        assertCovers(discount.findViewById(R.id.dis_title_view), discount.findViewById(R.id.title_bar));
        assertTrue(topInWindow(discount.findViewById(R.id.tabView)) < topInWindow(discount.findViewById(R.id.dis_viewpager)));
    }

    /** An activity's goods page shows its white title on its coloured header, and its sort tabs above the goods. */
    @Test
    public void saleZonePromotionShowsTitleOnItsHeaderAndSortsAboveTheGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        waitForTexts(zone, "限时特价");
        zone.findViewById(R.id.normal_lyt_more).performClick();
        Activity promotion = started(zone, com.draletia.vvic.activity.onsale.PromotionActivity.class);
        awaitShown(promotion, "限时特价");
        assertCovers(promotion.findViewById(R.id.dis_title_view), promotion.findViewById(R.id.title_bar));
        assertTrue(topInWindow(promotion.findViewById(R.id.ll_tab_price)) < topInWindow(promotion.findViewById(R.id.discount_recyclerView)));
    }

    /** The zone's banner stands at its top behind the title bar; the discount block's name, rate and 更多 share a row below it. */
    @Test
    public void saleZoneShowsItsBannerAtTheTopAndTheDiscountTitleInOneRow() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        waitForTexts(zone, "折扣专区");
        shownTexts(zone);
        View banner = zone.findViewById(R.id.vp_banner), title = zone.findViewById(R.id.sale_zone_discount_tv_title);
        assertTrue(banner.getHeight() > 0 && topInWindow(banner) <= topInWindow(zone.findViewById(R.id.title_bar)));
        assertTrue(topInWindow(title) >= topInWindow(banner) + banner.getHeight());
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(title, zone.findViewById(R.id.sale_zone_discount_tv_desc));
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(title, zone.findViewById(R.id.sale_lyt_more));
    }

    /** An activity's goods card shows its picture square above its name, its price beside the crossed-out one. */
    @Test
    public void saleZonePromotionCardShowsItsPictureAboveItsNameAndBothPricesInARow() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity zone = open("/app/SaleZoneActivity", com.draletia.vvic.activity.onsale.SaleZoneActivity.class);
        waitForTexts(zone, "限时特价");
        zone.findViewById(R.id.normal_lyt_more).performClick();
        Activity promotion = started(zone, com.draletia.vvic.activity.onsale.PromotionActivity.class);
        awaitShown(promotion, "真丝V领连衣裙");
        View name = OrderTestSupport.viewWithText(promotion.getWindow().getDecorView(), "真丝V领连衣裙");
        View card = (View) name.getParent(), picture = card.findViewById(R.id.sale_act_iv_goods_icon);
        assertTrue(picture.getHeight() > card.getWidth() / 2 && topInWindow(picture) + picture.getHeight() <= topInWindow(name));
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(card.findViewById(R.id.tv_price), card.findViewById(R.id.tv_original_price));
    }

    /** The header stands behind the title's middle. */
    private static void assertCovers(View header, View title) {
        int middle = topInWindow(title) + title.getHeight() / 2;
        assertTrue(topInWindow(header) <= middle && middle < topInWindow(header) + header.getHeight());
    }

    /** The children's zone lists the children's goods; a market, then a category, picked in its filters keeps theirs. */
    @Test
    public void childClothesZoneListsTheChildrensGoods() throws Exception {
        ChildClothesActivity zone = open("/app/ChildClothesActivity", ChildClothesActivity.class);
        List<String> shown = waitForTexts(zone, "儿童卡通短袖T恤", "儿童休闲运动裤");
        assertTrue(shown.toString(), !shows(shown, "法式碎花连衣裙"));
        for (String[] pick : new String[][] {{"市场", "南油服装城"}, {"类目", "童裤"}}) {
            android.widget.PopupWindow before = shadowOf(app).getLatestPopupWindow();
            com.draletia.vvic.AppStart.tap(zone.getWindow().getDecorView(), pick[0]);
            // this filter's own popup (at once, or once its choices are in), not the last pick's
            await(() -> shadowOf(app).getLatestPopupWindow() != before && shadowOf(app).getLatestPopupWindow().isShowing());
            View popup = shadowOf(app).getLatestPopupWindow().getContentView();
            com.draletia.vvic.AppStart.tap(popup, pick[1]);
            com.draletia.vvic.AppStart.tap(popup, "确定");
            // the pick's reload shows its loading view until its goods are in (the answer lands on the main thread
            // after the server is done): they are in before the next pick
            settle();
            await(() -> zone.findViewById(R.id.lcv_loading) == null || !zone.findViewById(R.id.lcv_loading).isShown());
        }
        shown = waitForTexts(zone, "儿童休闲运动裤");
        assertTrue(shown.toString(), !shows(shown, "儿童卡通短袖T恤"));
    }

    /** The children's zone's 最新 tab sorts by the newest and the cards show their update date. */
    @Test
    public void childClothesNewestTabShowsTheUpdateDates() throws Exception {
        ChildClothesActivity zone = open("/app/ChildClothesActivity", ChildClothesActivity.class);
        waitForTexts(zone, "儿童卡通短袖T恤");
        zone.findViewById(R.id.tv_new).performClick();
        waitForTexts(zone, apiserver.Store.movedDay("2026-12-12") + "更新", apiserver.Store.movedDay("2026-12-07") + "更新");
    }

    /** The zone's title, sort tabs and named filters stand above its goods, which fill the rest of the screen. */
    @Test
    public void childClothesShowsTitleSortTabsAndFiltersAboveTheGoods() throws Exception {
        ChildClothesActivity zone = open("/app/ChildClothesActivity", ChildClothesActivity.class);
        awaitShown(zone, "儿童卡通短袖T恤");
        assertTrue(shownTexts(zone).containsAll(java.util.Arrays.asList("市场", "类目", "性别", "年龄")));
        View goods = zone.findViewById(R.id.rv_pull_refresh);
        assertTrue(topInWindow(zone.findViewById(R.id.title_bar)) < topInWindow(zone.findViewById(R.id.tv_new)));
        assertTrue(topInWindow(zone.findViewById(R.id.tv_new)) < topInWindow(goods));
        assertTrue(goods.getHeight() > goods.getRootView().getHeight() / 3);
    }

    /** A card of the children's zone opens its product. */
    @Test
    public void childClothesCardOpensItsProduct() throws Exception {
        ChildClothesActivity zone = open("/app/ChildClothesActivity", ChildClothesActivity.class);
        row(zone, R.id.tv_name, "儿童卡通短袖T恤").findViewById(R.id.card_root_layout).performClick();
        waitForTexts(started(zone, com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class), "儿童卡通短袖T恤");
    }

    /** The children's zone's cards stand two abreast, each with its picture on top, the title under it and the price under the title. */
    @Test
    public void childClothesCardsStandTwoAbreastWithPictureThenTitleThenPrice() throws Exception {
        ChildClothesActivity zone = open("/app/ChildClothesActivity", ChildClothesActivity.class);
        View card = row(zone, R.id.tv_name, "儿童卡通短袖T恤");
        shownTexts(zone); // lays the screen out at the display size
        View picture = card.findViewById(R.id.rl_img);
        View title = card.findViewById(R.id.tv_name);
        assertTrue(card.getWidth() < card.getRootView().getWidth() / 2);
        assertTrue(picture.getHeight() > card.getWidth() / 3);
        assertTrue(topInWindow(title) >= topInWindow(picture) + picture.getHeight());
        assertTrue(topInWindow(card.findViewById(R.id.goods_price_view)) >= topInWindow(title) + title.getHeight());
    }

    @Test
    public void newUserZoneListsTheHotItemsAndStalls() throws Exception {
        waitForTexts(open("/app/NewUserZoneActivity", NewUserZoneActivity.class), "新人专区", "纯棉宽松短袖T恤女", "云裳服饰", "热销货源");
    }

    /** A product favourited on its detail page shows favourited on the new-user zone it was opened from. */
    @Test
    public void productFavouritedOnItsDetailShowsFavouritedInTheNewUserZone() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        NewUserZoneActivity zone = open("/app/NewUserZoneActivity", NewUserZoneActivity.class);
        View card = row(zone, R.id.tv_name, "纯棉宽松短袖T恤女");
        card.findViewById(R.id.card_root_layout).performClick();
        Activity detail = started(app, com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class);
        waitForTexts(detail, "纯棉宽松短袖T恤女");
        detail.findViewById(R.id.btv_collect).performClick();
        for (int i = 0; i < 300 && !row(zone, R.id.tv_name, "纯棉宽松短袖T恤女").findViewById(R.id.iv_favorite).isSelected(); i++) idle();
        assertTrue(row(zone, R.id.tv_name, "纯棉宽松短袖T恤女").findViewById(R.id.iv_favorite).isSelected());
    }

    /** The zone opened on its source-factory stalls (a stall group's "more" row passes the group's id, 4) marks that tab, not the first. */
    @Test
    public void newUserZoneAllKindOpenedOnAStallGroupMarksItsTab() throws Exception {
        ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", 4).navigation(app);
        NewUserZoneAllKindActivity zone = started(app, NewUserZoneAllKindActivity.class);
        awaitShown(zone, "实力质造");
        assertTrue(zone.findViewById(R.id.ll_produce).isSelected());
        assertTrue(!zone.findViewById(R.id.ll_select).isSelected());
    }

    /** The zone's five tabs stand in one row above its pages. */
    @Test
    public void newUserZoneAllKindShowsItsTabsInOneRow() throws Exception {
        ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", 1).navigation(app);
        NewUserZoneAllKindActivity zone = started(app, NewUserZoneAllKindActivity.class);
        awaitShown(zone, "新人专享好店");
        int top = topInWindow(zone.findViewById(R.id.ll_select));
        for (int id : new int[] {R.id.ll_delivery, R.id.ll_refund, R.id.ll_produce, R.id.ll_hot}) {
            assertEquals(top, topInWindow(zone.findViewById(id)));
        }
    }

    /** A stall of the zone's stall tab shows its name above its goods, its row shorter than the list. */
    @Test
    public void newUserZoneStallRowShowsItsNameAboveItsGoods() throws Exception {
        ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", 1).navigation(app);
        NewUserZoneAllKindActivity zone = started(app, NewUserZoneAllKindActivity.class);
        awaitShown(zone, "云裳服饰");
        View name = com.draletia.vvic.activity.OrderTestSupport.viewWithText(zone.getWindow().getDecorView(), "云裳服饰");
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View goods = row.findViewById(R.id.rv_goods_img);
        assertTrue(topInWindow(name) + name.getHeight() <= topInWindow(goods));
        assertTrue(row.getHeight() < ((View) row.getParent()).getHeight());
    }

    @Test
    public void newUserZoneStallTabListsTheStallsWithGoods() throws Exception {
        // as the zone's "more" and its jump model open it
        ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", 1).navigation(app);
        waitForTexts(started(app, NewUserZoneAllKindActivity.class), "新人专享好店", "潮男工坊", "小童星");
    }

    @Test
    public void liveResourceListsTheGoodsInStock() throws Exception {
        LiveResourceActivity live = open("/app/LiveResourceActivity", LiveResourceActivity.class);
        waitForTexts(live, "纯棉宽松短袖T恤女", "全部");
        // a finger swiping the two-column goods up, once all are in, doesn't throw (how far they go follows the stock
        // and sales, which other tests change)
        awaitAnswers();
        shownTexts(live);
        for (int i = 0; i < 3; i++) swipeUp(live.findViewById(R.id.rv_pull_refresh));
    }

    /** The live goods list gets the screen below the header and its sort tabs. */
    @Test
    public void liveResourceListHasRoomBelowItsSortTabs() throws Exception {
        LiveResourceActivity live = open("/app/LiveResourceActivity", LiveResourceActivity.class);
        awaitShown(live, "纯棉宽松短袖T恤女");
        View goods = live.findViewById(R.id.rv_pull_refresh);
        assertTrue(goods.getHeight() > 0);
        assertTrue(topInWindow(live.findViewById(R.id.tab_layout)) < topInWindow(goods));
    }

    /** The live search's back arrow, box and clear stand in one row above the history. */
    @Test
    public void liveResourceSearchShowsItsBoxAboveTheHistory() throws Exception {
        Activity search = open("/app/LiveResourceSearchActivity", LiveResourceSearchActivity.class);
        shownTexts(search);
        View box = search.findViewById(R.id.et_search);
        assertEquals(topInWindow(search.findViewById(R.id.rl_title_bar)), topInWindow(box));
        assertTrue(search.findViewById(R.id.iv_left).getRight() <= box.getLeft());
        assertTrue(topInWindow(box) < topInWindow(search.findViewById(R.id.lv_search)));
    }

    /** The live search result's sort tabs stand between its back-and-search row and its goods. */
    @Test
    public void liveResourceSearchResultShowsItsSortTabsAboveTheGoods() throws Exception {
        // as the live search hands the typed keyword on
        ARouter.getInstance().build("/app/LiveResourceSearchResultActivity").withString("searchText", "T恤").withInt("src", 1).navigation(app);
        LiveResourceSearchResultActivity result = started(app, LiveResourceSearchResultActivity.class);
        awaitShown(result, "综合");
        View tabs = result.findViewById(R.id.tab_layout);
        assertTrue(topInWindow(result.findViewById(R.id.iv_left)) < topInWindow(tabs));
        assertTrue(topInWindow(tabs) < topInWindow(result.findViewById(R.id.rv_pull_refresh)));
    }

    /** The live product page names its art number, sales and uploads, each beside its number. */
    @Test
    public void liveProductPageNamesItsSalesAndUploadsBesideTheirNumbers() throws Exception {
        // as a jump to a live product opens it
        ARouter.getInstance().build("/app/ProductDetailLiveContainerActivity").withString("mId", "1002").navigation(app);
        Activity detail = started(app, com.draletia.vvic.activity.goodsdetail.ProductDetailLiveContainerActivity.class);
        awaitShown(detail, "纯棉宽松短袖T恤女");
        View root = detail.getWindow().getDecorView();
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "货号："), detail.findViewById(R.id.tv_number));
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "销量"), detail.findViewById(R.id.tv_sale));
        com.draletia.vvic.activity.AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "上传"), detail.findViewById(R.id.tv_upload_num));
    }

    @Test
    public void liveResourceFavouriteIsKept() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        Activity live = open("/app/LiveResourceActivity", LiveResourceActivity.class);
        waitForTexts(live, "纯棉宽松短袖T恤女");
        live.findViewById(R.id.iv_feed_favorite).performClick();
        await(() -> {
            try {
                return get(url + "v1/favorite-item-list").contains("纯棉宽松短袖T恤女");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void liveResourceShowsAFavouritedProductAsFavourited() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        post(url + "v1/favorite-item", "{\"item_id\":\"1002\"}");
        Activity live = open("/app/LiveResourceActivity", LiveResourceActivity.class);
        assertTrue(row(live, R.id.tv_name, "纯棉宽松短袖T恤女").findViewById(R.id.iv_feed_favorite).isSelected());
    }

    @Test
    public void physicalSearchFindsTheKeywordsGoods() throws Exception {
        // as PhysicalSearchActivity hands the typed keyword on
        ARouter.getInstance().build("/app/PhysicalSearchResultActivity").withString("mSearchText", "连衣裙")
                .withInt("mCurrentPageTab", 0).withString("mMarketNavId", "").navigation(app);
        List<String> shown = waitForTexts(started(app, PhysicalSearchResultActivity.class), "法式碎花连衣裙 夏季新款", "真丝V领连衣裙", "销量");
        assertTrue(shown.toString(), !shows(shown, "男士重磅纯色T恤"));
    }

    @Test
    public void distributionHotSalesListsTheGoodsWithTheirSales() throws Exception {
        com.draletia.vvic.activity.distribute.DistributeHotSalesActivity.start(app, "热销爆款");
        List<String> shown = waitForTexts(started(app, com.draletia.vvic.activity.distribute.DistributeHotSalesActivity.class),
                "纯棉宽松短袖T恤女", "真丝印花半身裙");
        // each with its sales from the server (1002 sold 860)
        assertTrue(shown.toString(), shown.contains("已拼860件"));
    }

    /** A JSON request with the held session's token, as a later screen's request would send it. */
    private static String post(String url, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .header("token", AccountManager.getInstance().getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        return new okhttp3.OkHttpClient().newCall(request).execute().body().string();
    }

    private static String get(String url) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("token", AccountManager.getInstance().getToken()).build();
        return new okhttp3.OkHttpClient().newCall(request).execute().body().string();
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> found) {
        if (v instanceof RecyclerView) found.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static int firstRow(RecyclerView rv) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            if (rv.findViewHolderForAdapterPosition(p) != null
                    && rv.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tv_cancel_black) != null) return p;
        }
        throw new AssertionError("no row");
    }

    private <T extends Activity> T open(String path, Class<T> type) throws Exception {
        return navigated(ARouter.getInstance().build(path), type);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        ScreenTestBase.idleMain();
    }

    /** Every text the screen shows once all of the wanted ones have come from the server (lists laid out full). */
    private static List<String> waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            texts.clear();
            collect(root, texts);
            boolean all = true;
            for (String w : wanted) all &= shows(texts, w);
            if (all) return texts;
        }
        throw new AssertionError("not shown: " + java.util.Arrays.toString(wanted) + " in " + texts);
    }

    /** Whether a text shown is w or holds it (titles may carry a tag or price before them). */
    private static boolean shows(List<String> texts, String w) {
        for (String t : texts) if (t.contains(w)) return true;
        return false;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString().trim());
        if (v instanceof RecyclerView) {
            // a list inside the pull-to-refresh wrappers gets no height from the window's pass: give it a screen's
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 6000);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
