package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoOnSaleFragment;
import com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsShelvesFragment;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop owner's screens and the upload tools, opened by their routes as the app's callers do,
 * against the API stand-in's data (stubs/apiserver/data.json: buyer 13800000001 小王, shop owner 13800000002 李姐
 * of shop 501 云裳服饰 with products 1001-1003).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCentreTest extends ScreenTestBase {

    /** The download screen offers the product's two main images and its two colour pictures. */
    @Test
    public void downloadImagesOffersTheProductsImages() throws Exception {
        login("13800000001", "vvic1234");

        Activity screen = open(ARouter.getInstance().build("/app/ProductDownloadImgActivity").withString("mId", "1001"));
        RecyclerView grid = screen.findViewById(com.draletia.vvic.R.id.rv_image);
        for (int i = 0; i < 3000 && grid.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    /**
     * The shop centre, opened by its route, shows the owner's V+ block with the platform coupon still to receive
     * and, in the stall member block, the buyer who just viewed the shop's product among its visitors.
     */
    @Test
    public void shopCentreShowsTheRightToReceiveAndTheVisitor() throws Exception {
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        send(new Request.Builder().url(url + "apif/v1/item?id=1001").header("token", buyer.getToken()).build());
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.lorlavik.module.base.entity.JumpModel centre = new com.lorlavik.module.base.entity.JumpModel();
        centre.page = "vvic_shop_center";
        com.draletia.vvic.manager.PageJumpRouter.jump(main, centre);
        assertTrue(waitForTextContaining(main, "新人满100减10 待领取"));
        assertTrue(waitForText(main, buyer.getNickname()));
    }

    /** The shop centre's category distribution card lists the categories of the shop's products on sale (1002: T恤). */
    @Test
    public void shopCentreShowsTheCategoryDistribution() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.lorlavik.module.base.entity.JumpModel centre = new com.lorlavik.module.base.entity.JumpModel();
        centre.page = "vvic_shop_center";
        com.draletia.vvic.manager.PageJumpRouter.jump(main, centre);
        assertTrue(waitForText(main, "T恤"));
    }

    /** The shop centre's business data opens on the shop's visitors, charted by day over the 7 days up to yesterday. */
    @Test
    public void shopCentreChartsTheBusinessData() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.lorlavik.module.base.entity.JumpModel centre = new com.lorlavik.module.base.entity.JumpModel();
        centre.page = "vvic_shop_center";
        com.draletia.vvic.manager.PageJumpRouter.jump(main, centre);
        assertTrue(waitForText(main, "访客数"));
        java.lang.reflect.Field labels = com.draletia.vvic.ui.widget.SingleBrokenLineView.class.getDeclaredField("labels");
        labels.setAccessible(true);
        List<?> days = (List<?>) labels.get(main.findViewById(com.draletia.vvic.R.id.sale_data_broken_line));
        assertEquals(7, days.size());
        assertEquals(java.time.LocalDate.now().minusDays(1).toString().substring(5), days.get(6));
    }

    /** The business data's time filter shows the start and end dates only for a range of one's own. */
    @Test
    public void businessDataTimeFilterShowsTheDatesOnlyForACustomRange() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.lorlavik.module.base.entity.JumpModel centre = new com.lorlavik.module.base.entity.JumpModel();
        centre.page = "vvic_shop_center";
        com.draletia.vvic.manager.PageJumpRouter.jump(main, centre);
        assertTrue(waitForText(main, "统计时间：近七天"));
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "统计时间：近七天");
        android.app.Dialog filter = OrderTestSupport.dialogWith(com.draletia.vvic.R.id.tv_time_filter);
        com.draletia.vvic.AppStart.tap(filter.getWindow().getDecorView(), "近30天");
        assertFalse(filter.findViewById(com.draletia.vvic.R.id.tv_start_date).isShown());
        assertFalse(filter.findViewById(com.draletia.vvic.R.id.tv_end_date).isShown());
        com.draletia.vvic.AppStart.tap(filter.getWindow().getDecorView(), "自定义");
        assertTrue(filter.findViewById(com.draletia.vvic.R.id.tv_start_date).isShown());
        assertTrue(filter.findViewById(com.draletia.vvic.R.id.tv_end_date).isShown());
    }

    /** The workbench (nothing opens it yet, so MainActivity hosts it) shows the owner's shop and its tools. */
    @Test
    public void workbenchShowsTheShopAndItsTools() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.draletia.vvic.fragment.ShopWorkbenchFragment()).commitNow();
        assertTrue(waitForText(main, "云裳服饰"));
        assertTrue(waitForText(main, "库存管理"));
    }

    /** The 获客 tab's promotion block: 充值 on the shop's open ad account opens the recharge page. */
    @Test
    public void leadTabRechargeOpensThePromotionRecharge() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.lib.base.manager.MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_LEAD);
        assertTrue(waitForText(main, "充值"));
        shownView(main.getWindow().getDecorView(), com.draletia.vvic.R.id.ll_sc_promote_function).performClick();
        started(app, PromoteRechargeActivity.class);
    }

    /** The daily report shows the server's core figures of the shop. */
    @Test
    public void shopDailyShowsTheShopsCoreFigures() throws Exception {
        login("13800000002", "vvic5678");

        Activity screen = open("/shop/shopDailyActivity");
        assertTrue(waitForText(screen, "下单件数"));
    }

    /** The daily report's day sits between 前一天 and 后一天 in one row, above the day's core figures. */
    @Test
    public void shopDailyShowsTheDayBetweenItsButtons() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open("/shop/shopDailyActivity");
        awaitShown(screen, "下单件数");
        View day = screen.findViewById(com.draletia.vvic.R.id.dateText);
        assertEquals(topInWindow(screen.findViewById(com.draletia.vvic.R.id.leftBtn)), topInWindow(screen.findViewById(com.draletia.vvic.R.id.rightBtn)));
        assertTrue(topInWindow(day) < topInWindow(screen.findViewById(com.draletia.vvic.R.id.coreDataRecyclerView)));
    }

    /** The product data's list takes the page under its tabs and figures, the member lock laid over it, no blank card above. */
    @Test
    public void productDataListTakesThePage() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopProductManageActivity").withLong("mShopId", 501L));
        awaitShown(screen, "近30天");
        awaitAnswers();
        ScreenTestBase.shownTexts(screen);
        View list = screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh);
        assertTrue(list.getHeight() > screen.getWindow().getDecorView().getHeight() / 3);
        assertEquals(topInWindow(list), topInWindow(screen.findViewById(com.draletia.vvic.R.id.lmv_member)));
        assertFalse(screen.findViewById(com.draletia.vvic.R.id.cl_member_tips_info).isShown());
    }

    /** The followers tab lists the shop's new follower at the phone's size. */
    @Test
    public void followerListShowsItsRowsOnThePhone() throws Exception {
        com.lorlavik.lib.base.base.Account fan = signUpNewNumber();
        send(new Request.Builder().url(url + "v1/follow-shop").header("token", fan.getToken())
                .post(new FormBody.Builder().add("shop_id", "501").build()).build());
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L)
                .withInt("isShop", 1).withInt("mToTabIndex", 1));
        awaitShown(screen, fan.getNickname());
    }

    /** A buyer the shop adds as its customer is in the shop's customer list, under the remark the shop gave. */
    @Test
    public void shopClientsListsTheAddedCustomer() throws Exception {
        // a buyer of its own, signed up by SMS code, whom no other test's orders have made a customer of the shop
        String customer = signUpNewNumber().getMobile();
        String token = login("13800000002", "vvic5678");
        json(url, token, "shopc/customer/add", "{\"mobile\":\"" + customer + "\",\"userRemarkName\":\"老客户\"}");

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        assertTrue(waitForText(screen, "老客户"));
    }

    /** A shop that isn't a member is offered the membership on its customer pool: 立即开通 opens its introduction. */
    @Test
    public void customerPoolOffersTheMembershipToANonMemberShop() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        String getNow = screen.getString(com.draletia.vvic.R.string.stall_strength_enter);
        assertTrue(waitForText(screen, getNow));
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), getNow);
        started(app, StallVipIntroduceActivity.class);
    }

    /** The customers screen's tabs carry their names; tapping 关注客户 turns to the followers. */
    @Test
    public void customerTabsAreNamedAndTurnThePages() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        assertTrue(waitForText(screen, "会员客户"));
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "关注客户");
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(com.draletia.vvic.R.id.view_pager)).getCurrentItem());
    }

    /** The weight editor of an on-sale product (its row's 重量编辑) lists its SKUs; a weight set on one shows in its row. */
    @Test
    public void weightSetOnASkuShowsInItsRow() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item product = new com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item();
        product.id = 1003;
        product.artNo = "C1003";
        Activity screen = open(ARouter.getInstance().build("/shop/shopWeightUpdateActivity").withSerializable("itemData", product));
        assertTrue(waitForTextContaining(screen, "颜色:"));
        View edit = screen.findViewById(com.draletia.vvic.R.id.tv_edit);
        edit.performClick();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(com.draletia.vvic.R.id.et_input)).setText("0.35");
        input.findViewById(com.draletia.vvic.R.id.btn_confirm).performClick();
        assertTrue(waitForText(screen, "0.35（kg）"));
    }

    /** A SKU's weight editor opens on its weight, and 确定 takes that weight as it is. */
    @Test
    public void weightEditorTakesTheSkusWeightAsItIs() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item product = new com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item();
        product.id = 1003;
        product.artNo = "C1003";
        Activity screen = open(ARouter.getInstance().build("/shop/shopWeightUpdateActivity").withSerializable("itemData", product));
        assertTrue(waitForTextContaining(screen, "颜色:"));
        screen.findViewById(com.draletia.vvic.R.id.tv_edit).performClick();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(com.draletia.vvic.R.id.et_input)).setText("0.35");
        input.findViewById(com.draletia.vvic.R.id.btn_confirm).performClick();
        assertTrue(waitForText(screen, "0.35（kg）"));
        screen.findViewById(com.draletia.vvic.R.id.tv_edit).performClick();
        input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("0.35", ((android.widget.EditText) input.findViewById(com.draletia.vvic.R.id.et_input)).getText().toString());
        assertTrue(input.findViewById(com.draletia.vvic.R.id.btn_confirm).isEnabled());
    }

    /** The weight editor lists the product's SKUs under its header at the phone's size. */
    @Test
    public void weightEditorShowsItsSkusOnThePhone() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item product = new com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item();
        product.id = 1001;
        product.artNo = "Q1001";
        Activity screen = open(ARouter.getInstance().build("/shop/shopWeightUpdateActivity").withSerializable("itemData", product));
        awaitShown(screen, "颜色:红色");
        assertTrue(topInWindow(screen.findViewById(com.draletia.vvic.R.id.title)) < topInWindow(screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)));
    }

    /** The wholesale price editor's SKU list takes the page from under the title bar down to 保存. */
    @Test
    public void priceEditorListFillsThePage() throws Exception {
        login("13800000002", "vvic5678");
        com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item product = new com.lorlavik.module.shop.entity.ShopGoodsInfoEntity.Item();
        product.id = 1001;
        product.artNo = "Q1001";
        Activity screen = open(ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockPriceActivity").withSerializable("itemData", product));
        awaitShown(screen, "红色  |  S");
        View title = screen.findViewById(com.draletia.vvic.R.id.title_bar);
        View list = screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh);
        assertEquals(topInWindow(title) + title.getHeight(), topInWindow(list));
        assertEquals(topInWindow(list) + list.getHeight(), topInWindow(screen.findViewById(com.draletia.vvic.R.id.tv_save)));
    }

    /**
     * Real-photo protection's list of copies has room on the phone; with the app's notices on, the page offers no
     * 去开启, nor a stray 下一步 of the list's header.
     */
    @Test
    public void spProtectListHasRoomOnThePhone() throws Exception {
        ShadowChoreographer.setPaused(true);
        login("13800000002", "vvic5678");
        Activity screen = open("/shop/shopGoodsInfoSpProtectActivity");
        assertTrue(waitForListText(screen, "西湖丝语", true));
        awaitComplainQuery(screen);
        List<String> shown = ScreenTestBase.shownTexts(screen);
        assertTrue(screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh).getHeight() > 0);
        assertFalse(shown.toString(), shown.contains(screen.getString(com.draletia.vvic.R.string.str_next))
                || shown.contains(screen.getString(com.draletia.vvic.R.string.m_shop_open_notify)));
    }

    /**
     * The product management tabs are labelled, and tapping 已下架 turns to the off-shelf list. A product taken off
     * on 在售 comes into it in place of 暂无下架商品, dated the day it was taken off, a finger reaching its 上架; after a
     * search that finds nothing, the box's clear button still takes the finger.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void goodsInfoOffShelfTabTurnsToTheOffShelfList() throws Exception {
        login("13800000002", "vvic5678");

        Activity screen = open("/shop/shopGoodsInfoActivity");
        assertTrue(waitForText(screen, "已下架"));
        turnTo(screen, com.draletia.vvic.R.id.tv_tab_2, ShopGoodsShelvesFragment.class);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(com.draletia.vvic.R.id.view_pager)).getCurrentItem());
        awaitShown(screen, "暂无下架商品");
        for (int round = 0; round < 2; round++) {
            // 在售: the first product's 更多 → 下架
            settle();
            View onSale = turnTo(screen, com.draletia.vvic.R.id.tv_tab_1, ShopGoodsInfoOnSaleFragment.class);
            await(() -> shownTextView(onSale, "更多") != null);
            com.draletia.vvic.AppStart.tap(onSale, "更多");
            com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "下架");
            settle();
            turnTo(screen, com.draletia.vvic.R.id.tv_tab_2, ShopGoodsShelvesFragment.class);
            awaitFrames(() -> shelfButton(screen) != null);
            // its row reads the day it was taken off
            if (round == 0) assertEquals(java.time.LocalDate.now() + " 下架", ((TextView) shownView(tab(screen, ShopGoodsShelvesFragment.class),
                    com.draletia.vvic.R.id.tv_update)).getText().toString());
            if (round == 1) {
                android.widget.EditText box = tab(screen, ShopGoodsShelvesFragment.class).findViewById(com.draletia.vvic.R.id.et_search);
                box.setText("ZZ999");
                box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                awaitFrames(() -> shelfButton(screen) == null && ScreenTestBase.shownTexts(screen).contains("暂无下架商品"));
                ScreenTestBase.press(tab(screen, ShopGoodsShelvesFragment.class).findViewById(com.draletia.vvic.R.id.iv_clear), false);
                awaitFrames(() -> shelfButton(screen) != null);
                assertFalse(ScreenTestBase.shownTexts(screen).contains("暂无下架商品"));
            }
            // its 上架 puts it back on sale
            ScreenTestBase.press(shelfButton(screen), false);
            awaitFrames(() -> shelfButton(screen) == null && ScreenTestBase.shownTexts(screen).contains("暂无下架商品"));
        }
    }

    /**
     * Waits as await does, the clock moving a frame at each look: the off-shelf list reloads only once its pull-down
     * header has scrolled out (a delayed task), which a clock that stands still never runs.
     */
    private static void awaitFrames(java.util.function.BooleanSupplier condition) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return condition.getAsBoolean();
        });
    }

    /** The view of the product management tab of this type. */
    private static View tab(Activity screen, Class<?> type) {
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab.getView();
        }
        return null;
    }

    /**
     * Taps the tab's label; the page it asked for is put in place at once (under Robolectric the pager's slide can stop
     * a page too far); that page's view, which fills the pager.
     */
    private static View turnTo(Activity screen, int label, Class<?> type) {
        screen.findViewById(label).performClick();
        androidx.viewpager2.widget.ViewPager2 pager = screen.findViewById(com.draletia.vvic.R.id.view_pager);
        pager.setCurrentItem(pager.getCurrentItem(), false);
        ScreenTestBase.shownTexts(screen);
        int[] at = new int[2];
        tab(screen, type).getLocationInWindow(at);
        assertEquals(0, at[0]);
        return tab(screen, type);
    }

    /** The 上架 of the 已下架 tab's first shown row, the screen laid out as the system would; null while it has none. */
    private static View shelfButton(Activity screen) {
        ScreenTestBase.shownTexts(screen);
        return shownView(tab(screen, ShopGoodsShelvesFragment.class), com.draletia.vvic.R.id.tv_set_shelf);
    }

    /** The off-shelf list's category filter reads 商品分类 before a category is picked. */
    @Test
    public void offShelfCategoryFilterIsNamed() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open("/shop/shopGoodsInfoActivity");
        assertTrue(waitForText(screen, "已下架"));
        screen.findViewById(com.draletia.vvic.R.id.tv_tab_2).performClick();
        awaitShown(screen, screen.getString(com.draletia.vvic.R.string.m_shop_goods_category));
        awaitAnswers();
    }

    /** The recommend tab's 调整排序 opens the screen that orders the recommended products; 取消 leaves it. */
    @Test
    public void recommendTabsChangeSortOpensTheResortScreen() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open("/shop/shopGoodsInfoActivity");
        assertTrue(waitForText(screen, "推荐"));
        screen.findViewById(com.draletia.vvic.R.id.tv_tab_3).performClick();
        String sort = screen.getString(com.draletia.vvic.R.string.m_shop_change_sort);
        assertTrue(waitForText(screen, sort));
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), sort);
        Activity resort = started(app, com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoResortActivity.class);
        // its tip says how to reorder
        assertTrue(waitForTextContaining(resort, "长按商品上下拖动"));
        // its 取消 leaves it
        resort.findViewById(com.lorlavik.module.shop.R.id.tv_cancel).performClick();
        assertTrue(resort.isFinishing());
    }

    /** Real-photo protection, with the app's notices off, offers 去开启, which opens the app's settings. */
    @Test
    public void spProtectOffersToTurnTheNoticesOn() throws Exception {
        ShadowChoreographer.setPaused(true);
        shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        login("13800000002", "vvic5678");
        Activity screen = open("/shop/shopGoodsInfoSpProtectActivity");
        String turnOn = screen.getString(com.draletia.vvic.R.string.m_shop_open_notify);
        assertTrue(waitForText(screen, turnOn));
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), turnOn);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        awaitComplainQuery(screen);
    }

    /** Real-photo protection lists the copy found of the shop's product; closed, it moves to the 已失效 tab. */
    @Test
    public void spProtectClosesTheFoundCopy() throws Exception {
        ShadowChoreographer.setPaused(true);
        login("13800000002", "vvic5678");

        Activity screen = open("/shop/shopGoodsInfoSpProtectActivity");
        assertTrue(waitForListText(screen, "西湖丝语", true));
        // the state tabs sit above the list
        ScreenTestBase.shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(com.draletia.vvic.R.id.tabLayout)) < topInWindow(screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)));
        shownView(list(screen), com.draletia.vvic.R.id.tv_close).performClick();
        assertTrue(waitForListText(screen, "西湖丝语", false));
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(com.draletia.vvic.R.id.tabLayout)).getTabAt(4).select();
        assertTrue(waitForListText(screen, "西湖丝语", true));
        awaitComplainQuery(screen);
    }

    /** Waits for the screen's complaint-notice answer, so that it does not come in after the next test logs another user in. */
    private static void awaitComplainQuery(Activity screen) throws Exception {
        java.lang.reflect.Field model = com.lorlavik.module.base.arch.BaseModuleActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        app.shop.viewmodel.ShopViewModel shop = (app.shop.viewmodel.ShopViewModel) model.get(screen);
        await(() -> {
            ScreenTestBase.idleMain();
            return shop.complainHover.getValue() != null;
        });
    }

    /** A buyer's upload of the shop's product is in the shop's customer upload records. */
    @Test
    public void uploadRecordsListTheBuyersUpload() throws Exception {
        String buyer = send(new Request.Builder().url(url + "v1/user/login").post(new FormBody.Builder()
                .add("username", "13800000001").add("password", "vvic1234").build()).build())
                .getAsJsonObject("data").get("token").getAsString();
        json(url, buyer, "v1/itemupload/record", "{\"item_id\":\"1002\",\"to_plat\":\"11\"}");
        login("13800000002", "vvic5678");

        Activity screen = open(ARouter.getInstance().build("/app/ShopUploadRecordActivity").withLong("mShopId", 501L));
        assertTrue(waitForTextContaining(screen, "T1002"));
        assertTrue(waitForTextContaining(screen, "小王"));
    }

    /** A buyer who follows the shop is among its followers (the 关注 tab of the customers). */
    @Test
    public void shopFollowersListTheNewFollower() throws Exception {
        com.lorlavik.lib.base.base.Account fan = signUpNewNumber();
        send(new Request.Builder().url(url + "v1/follow-shop").header("token", fan.getToken())
                .post(new FormBody.Builder().add("shop_id", "501").build()).build());
        login("13800000002", "vvic5678");

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L)
                .withInt("isShop", 1).withInt("mToTabIndex", 1));
        assertTrue(waitForListText(screen, fan.getNickname(), true));
    }

    /** A return rate picked on a customer's detail page is saved by the server, and the page shows it. */
    @Test
    public void returnRateSetOnACustomerShowsInItsDetail() throws Exception {
        com.lorlavik.lib.base.base.Account customer = signUpNewNumber();
        String token = login("13800000002", "vvic5678");
        String userId = json(url, token, "shopc/customer/add", "{\"mobile\":\"" + customer.getMobile() + "\"}")
                .getAsJsonObject("data").get("userId").getAsString();

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").withString("id", userId).withString("userId", userId));
        assertTrue(waitForText(screen, customer.getNickname()));
        screen.findViewById(com.draletia.vvic.R.id.tv_set_return_ratio).performClick();
        android.app.Dialog rule = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the rate row opens the picker once the shop's rates have loaded
        await(() -> rule.findViewById(com.draletia.vvic.R.id.ll_set_return_ratio).performClick()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.ReturnRatioDialog);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rates = picker.findViewById(com.draletia.vvic.R.id.recycler_view);
        rates.measure(0, 0);
        rates.layout(0, 0, 1080, 1000);
        for (int i = 0; i < rates.getChildCount(); i++) {
            if ("20%".equals(((TextView) rates.getChildAt(i).findViewById(com.draletia.vvic.R.id.tv_value)).getText().toString())) rates.getChildAt(i).performClick();
        }
        picker.findViewById(com.draletia.vvic.R.id.text_view2).performClick();
        rule.findViewById(com.draletia.vvic.R.id.tv_confirm).performClick();
        assertTrue(waitForText(screen, "20%"));
        // saved, the page is left uncovered
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The customer detail's title bar sits at the top, above the customer's name. */
    @Test
    public void customerDetailShowsItsTitleBarAtTheTop() throws Exception {
        com.lorlavik.lib.base.base.Account customer = signUpNewNumber();
        String token = login("13800000002", "vvic5678");
        String userId = json(url, token, "shopc/customer/add", "{\"mobile\":\"" + customer.getMobile() + "\"}")
                .getAsJsonObject("data").get("userId").getAsString();

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").withString("id", userId).withString("userId", userId));
        assertTrue(waitForText(screen, customer.getNickname()));
        assertTrue(topInWindow(shownTextView(screen.getWindow().getDecorView(), "客户详情"))
                < topInWindow(shownTextView(screen.getWindow().getDecorView(), customer.getNickname())));
        // its remark and return-rule buttons carry words
        assertTrue(waitForText(screen, "备注") && waitForText(screen, "退货规则"));
    }

    /** A customer's remark pasted over keeps to its 32 places, and a letter typed after it is only added. */
    @Test
    public void customerRemarkPastedOverKeepsToItsLength() throws Exception {
        com.lorlavik.lib.base.base.Account customer = signUpNewNumber();
        String token = login("13800000002", "vvic5678");
        String userId = json(url, token, "shopc/customer/add", "{\"mobile\":\"" + customer.getMobile() + "\"}")
                .getAsJsonObject("data").get("userId").getAsString();

        Activity screen = open(ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").withString("id", userId).withString("userId", userId));
        assertTrue(waitForText(screen, "备注"));
        await(() -> {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, "备注", View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v.isShown() && "备注".equals(((TextView) v).getText().toString())) v.performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.RemarkDialog;
        });
        android.widget.EditText remark = ((com.draletia.vvic.dialog.RemarkDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).binding.remarkEdit;
        remark.setText("老客户");
        remark.getText().replace(0, remark.length(), "a" + "中".repeat(20));
        remark.getText().append("b");
        assertEquals("a" + "中".repeat(15) + "b", remark.getText().toString());
    }

    /** The customers screen's title bar holds the back button and the three tabs side by side, above the pages. */
    @Test
    public void customerTabsSitSideBySideInTheTitleBar() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        awaitShown(screen, "会员客户");
        View back = screen.findViewById(com.draletia.vvic.R.id.iv_left);
        View all = shownTextView(screen.getWindow().getDecorView(), "全部客户");
        View member = shownTextView(screen.getWindow().getDecorView(), "会员客户");
        assertTrue(back.isShown() && back.getHeight() > 0);
        assertEquals(topInWindow(all), topInWindow(member));
        assertTrue(topInWindow(member) < topInWindow(screen.findViewById(com.draletia.vvic.R.id.view_pager)));
    }

    /** The customer list shows the shop's added customer at the phone's size (the list is not squeezed to nothing). */
    @Test
    public void customerListShowsItsRowsOnThePhone() throws Exception {
        String customer = signUpNewNumber().getMobile();
        String token = login("13800000002", "vvic5678");
        json(url, token, "shopc/customer/add", "{\"mobile\":\"" + customer + "\",\"userRemarkName\":\"回头客\"}");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        awaitShown(screen, "回头客");
    }

    /** A member customer's row (会员客户 tab) spans the list's width, not just its longest text. */
    @Test
    public void memberCustomerRowSpansTheList() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L)
                .withInt("isShop", 1).withInt("mToTabIndex", 2));
        assertTrue(waitForListText(screen, "陈记档口", true));
        View row = shownTextView(list(screen), "陈记档口");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
    }

    /** The 会员客户 tab's level filter is named 筛选, and its drawer lies over the page rather than in its flow. */
    @Test
    public void memberCustomerFilterIsNamedAndLiesOverThePage() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L)
                .withInt("isShop", 1).withInt("mToTabIndex", 2));
        awaitShown(screen, screen.getString(com.draletia.vvic.R.string.str_focus_filter));
        View page = screen.findViewById(com.draletia.vvic.R.id.view_pager);
        View filter = shownView(page, com.draletia.vvic.R.id.layout_filter_menu);
        assertEquals(topInWindow(page), topInWindow(filter));
        assertEquals(page.getHeight(), filter.getHeight());
        awaitAnswers();
    }

    /** The 全部客户 tips close with their 我知道了 button. */
    @Test
    public void allCustomersTipsCloseWithTheirButton() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        assertTrue(waitForText(screen, "全部客户"));
        screen.findViewById(com.draletia.vvic.R.id.iv_tab_all).performClick();
        android.app.Dialog tips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.draletia.vvic.AppStart.tap(tips.getWindow().getDecorView(), "我知道了");
        assertFalse(tips.isShowing());
    }

    /** The 关注客户 tips read their title first, then their text, then 我知道了. */
    @Test
    public void followerTipsReadTitleFirst() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientsManageActivity").withLong("mShopId", 501L).withInt("isShop", 1));
        assertTrue(waitForText(screen, "关注客户"));
        screen.findViewById(com.draletia.vvic.R.id.iv_tab_focus).performClick();
        View tips = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> shown = com.draletia.vvic.AppStart.visibleTexts(tips);
        assertEquals(java.util.Arrays.asList("关注客户", "通过示例商城平台关注您的档口的客户", "我知道了"), shown);
    }

    /** The upload records' date boxes carry their words, and the filter's own buttons stay in its menu. */
    @Test
    public void uploadRecordsDateBoxesAreNamed() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopUploadRecordActivity").withLong("mShopId", 501L));
        assertTrue(waitForText(screen, "昨天"));
        List<String> shown = shownTexts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("今天") && shown.contains("近30天") && !shown.contains("清空"));
        awaitAnswers();
    }

    /** The upload records' type filter is a drawer over the page, not a blank band in it; the records follow the date tabs. */
    @Test
    public void uploadRecordsFilterLiesOverThePage() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopUploadRecordActivity").withLong("mShopId", 501L));
        awaitShown(screen, "昨天");
        View filter = screen.findViewById(com.draletia.vvic.R.id.layout_filter_menu);
        View tabs = (View) screen.findViewById(com.draletia.vvic.R.id.rl_upload_today).getParent();
        assertEquals(topInWindow(screen.findViewById(com.draletia.vvic.R.id.title_bar)), topInWindow(filter));
        assertEquals(screen.getWindow().getDecorView().getHeight(), topInWindow(filter) + filter.getHeight());
        assertEquals(topInWindow(tabs) + tabs.getHeight() + 1, topInWindow(screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)));
        awaitAnswers();
    }

    /** The customer data opened from the shop centre's uploads shows its record and date tabs above the list. */
    @Test
    public void clientDataShowsItsTabsAboveTheList() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientDataActivity").withInt("queryTab", 2).withLong("mShopId", 501L));
        assertTrue(waitForText(screen, "昨天"));
        assertTrue(topInWindow(shownTextView(screen.getWindow().getDecorView(), "上款记录")) < topInWindow(screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)));
        assertFalse(shownTexts(screen.getWindow().getDecorView()).contains("清空"));
        awaitAnswers();
    }

    /** The customer uploads offer their filter's button from the start; tapped, it opens the upload-type menu. */
    @Test
    public void clientUploadsFilterButtonOpensTheMenu() throws Exception {
        login("13800000002", "vvic5678");
        Activity screen = open(ARouter.getInstance().build("/app/ShopClientDataActivity").withInt("queryTab", 2).withLong("mShopId", 501L));
        awaitShown(screen, "昨天");
        View button = screen.findViewById(com.draletia.vvic.R.id.iv_filter);
        assertTrue(button.isShown() && button.getHeight() > 0);
        button.performClick();
        com.lorlavik.lib.ui.widget.FilterMenuLayout menu = screen.findViewById(com.draletia.vvic.R.id.layout_filter_menu);
        await(() -> menu.getCurrentState() == com.lorlavik.lib.ui.widget.FilterMenuLayout.STATE_OPEN);
        awaitAnswers();
    }

    /** A paid order of the shop's product is in the shop-send orders. */
    @Test
    public void shopSendListsThePaidOrder() throws Exception {
        placePaidOrder(url, "1002", 2);
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ShopShopSendActivity");
        assertTrue(waitForTextContaining(screen, "纯棉宽松短袖T恤女"));
    }

    /** With VVIC express, a paid order of the shop's product waits in the getting-ready (待备货) tab. */
    @Test
    public void shopSendExpressStockTabListsThePaidOrder() throws Exception {
        String orderId = placePaidOrder(url, "1001", 1);
        String token = login("13800000002", "vvic5678");
        String orderNo = json(url, token, "api/shop/ds/order/detail/v1", "{\"orderId\":\"" + orderId + "\"}")
                .getAsJsonObject("data").get("orderNo").getAsString();

        Activity screen = open(ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true));
        screen.findViewById(com.draletia.vvic.R.id.rl_order_prepare).performClick();
        assertTrue(waitForText(screen, orderNo));
    }

    /** The shop-send settings screen lists the shop's settings and saves them with its 保存 button. */
    @Test
    public void shopSendSettingsListsTheShopsSettings() throws Exception {
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ShopSendSettingActivity");
        assertTrue(waitForText(screen, "自动确认库存"));
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), screen.getString(com.draletia.vvic.R.string.str_save));
        await(screen::isFinishing);
    }

    /** A paid order's product waits for the shop to confirm its stock. */
    @Test
    public void confirmStockListsThePaidOrdersProduct() throws Exception {
        placePaidOrder(url, "1001", 1);
        login("13800000002", "vvic5678");

        Activity screen = open("/app/ConfirmStockListActivity");
        assertTrue(waitForText(screen, "有货"));
        // the paid orders of earlier tests may put the shop's other products above it: the whole list laid out
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(com.draletia.vvic.R.id.rv_pull_refresh)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        assertTrue(String.join("|", shownTexts(list)).contains("Q1001"));
    }

    /** Signs in through the login form's endpoint and holds the session as the sign-in screen does. */
    private String login(String user, String password) throws Exception {
        // the app keeps a held account over a new one: the previous session is ended first
        AccountManager.getInstance().clear();
        return logIn(user, password).getToken();
    }

    /** A JSON request of the session with this token, as the shop-centre screens send it; the server's answer. */
    static JsonObject json(String url, String token, String path, String json) throws Exception {
        return send(new Request.Builder().url(url + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build());
    }

    static JsonObject send(Request request) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /**
     * The buyer 13800000001's order of the item's first SKU (buy-now and the order submitted from it, as the product page
     * and the order screen do), then paid; its id. The app's session is left as it is.
     */
    static String placePaidOrder(String url, String itemId, int amount) throws Exception {
        String buyer = send(new Request.Builder().url(url + "v1/user/login").post(new FormBody.Builder()
                .add("username", "13800000001").add("password", "vvic1234").build()).build())
                .getAsJsonObject("data").get("token").getAsString();
        JsonObject cart = json(url, buyer, "cart/batchBuyNow", "{\"itemId\":\"" + itemId
                + "\",\"skuInfoList\":[{\"colorId\":\"101\",\"sizeId\":\"200\",\"amount\":" + amount + "}]}");
        JsonObject order = json(url, buyer, "v1/merge-order-confirm", "{\"orderList\":[{\"cartIdList\":" + cart.getAsJsonObject("data").get("cart_id")
                + "}],\"consignee\":\"王小明\",\"mobile\":\"13800000001\",\"address\":\"人民南路1号\"}");
        String orderId = order.getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsString();
        ApiServer.app().store.setOrderStatus(orderId, 5);
        return orderId;
    }

    /** Follows the route as the app's callers do and starts the screen it leads to. */
    private Activity open(String path) throws Exception {
        return open(ARouter.getInstance().build(path));
    }

    private Activity open(Postcard route) throws Exception {
        route.navigation(app);
        Intent started = null;
        for (int i = 0; i < 3000 && started == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            started = shadowOf(app).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static boolean waitForText(Activity screen, String text) throws InterruptedException {
        return waitFor(screen, text, false);
    }

    static boolean waitForTextContaining(Activity screen, String text) throws InterruptedException {
        return waitFor(screen, text, true);
    }

    /** Idles the main looper until a shown view of the screen has (or contains) this text. */
    private static boolean waitFor(Activity screen, String text, boolean part) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            layOutEmptyLists(root);
            for (String shown : shownTexts(root)) if (part ? shown.contains(text) : shown.equals(text)) return true;
        }
        System.out.println("shown: " + shownTexts(screen.getWindow().getDecorView()));
        return false;
    }

    /** Lays out the lists that the pull-to-refresh frames leave without rows in Robolectric's layout pass, as SupplierListActivityTest does. */
    private static void layOutEmptyLists(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() == 0) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 10000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutEmptyLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The screen's shown pull-to-refresh lists, each laid out whole (rows below its header included). */
    private static List<View> lists(View view) {
        List<View> lists = new ArrayList<>();
        if (!view.isShown()) return lists;
        if (view instanceof com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) {
            RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) view).getRefreshableView();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            lists.add(list);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
        }
        return lists;
    }

    private static View list(Activity screen) {
        return lists(screen.getWindow().getDecorView()).get(0);
    }

    private static List<String> listTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View list : lists(screen.getWindow().getDecorView())) texts.addAll(shownTexts(list));
        return texts;
    }

    /** Idles the main looper until the screen's list shows (or no longer shows) this text. */
    private static boolean waitForListText(Activity screen, String text, boolean shown) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            if (listTexts(screen).contains(text) == shown) return true;
        }
        System.out.println("lists show: " + listTexts(screen));
        return false;
    }

    /** The first shown text view with exactly this text. */
    static TextView shownTextView(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownTextView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view of the screen with this id. */
    static View shownView(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
