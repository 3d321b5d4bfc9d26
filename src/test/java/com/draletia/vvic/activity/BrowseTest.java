package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.constants.ScreenMetrics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.imgsearch.ImgSearchResultNewActivity;
import com.draletia.vvic.activity.imgsearch.ImgSearchResultProActivity;
import com.draletia.vvic.business.RankingHomeLoader;
import com.draletia.vvic.fragment.SearchFragment;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.module.main.activity.BrowsingHistoryActivity;
import com.lorlavik.module.user.business.LoginCompleter;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Discover-and-browse and search through their screens, opened as the program opens them, against the
 * API stand-in's data (stubs/apiserver/data.json) with buyer 10001 signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ScreenTestBase {

    private String token;

    @Before
    public void logInAsABuyer() throws Exception {
        ScreenMetrics.screenWidth = 1080;
        ScreenMetrics.screenHeight = 1920;
        Account account = logIn("13800000001", "vvic1234");
        new LoginCompleter(app).completeLogin(account);
        token = account.getToken();
    }

    /** The category page's tabs are the server's top categories, the first one's sub-categories below. */
    @Test
    public void categoryPageShowsTheCategoryTree() throws Exception {
        Activity screen = Robolectric.buildActivity(CategoryActivity.class, new Intent(app, CategoryActivity.class)).setup().get();
        awaitAllShown(screen, "男装", "连衣裙");
    }

    /** The home tab's quick entrance 分类 opens the category page. */
    @Test
    public void homeCategoryEntranceOpensTheCategoryPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "分类");
        awaitAllShown(started(main, CategoryActivity.class), "男装", "连衣裙");
    }

    /** With the header pushed up, the bar that sticks below the search bar shows its three tabs in a row. */
    @Test
    public void homeStickyBarShowsItsTabsInARowBelowTheSearchBar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        ((com.draletia.vvic.fragment.HomeFragment2) main.getSupportFragmentManager().findFragmentByTag("1")).binding.appBar.setExpanded(false, false);
        await(() -> {
            shownTexts(main);
            return main.findViewById(R.id.iv_home_to_top).isShown();
        });
        // the sticky bar turned visible inside that layout pass (where the header's offset is applied): the next traversal lays it out
        main.findViewById(R.id.ll_filter_layout).requestLayout();
        shownTexts(main);
        ViewGroup sticky = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_filter_layout)).getChildAt(0);
        View title = main.findViewById(R.id.view_title_bar);
        assertEquals(java.util.Arrays.asList("推荐", "精选货源", "全国货源"), ShopCentreTest.shownTexts(sticky));
        assertTrue(topInWindow(sticky) >= topInWindow(title) + title.getHeight());
        for (int i = 1; i < 3; i++) assertTrue(sticky.getChildAt(i).getLeft() >= sticky.getChildAt(i - 1).getRight());
        awaitAnswers();
    }

    /** A home feed card shows its picture, under it its title, then its price. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void homeFeedCardShowsItsPictureThenTitleThenPrice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        // the feed lies below the tall header: laid out tall, as awaitAllShown does, until its first card is in
        View[] picture = new View[1];
        await(() -> {
            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            return (picture[0] = ShopCentreTest.shownView(root, R.id.iv_new_style)) != null && picture[0].getHeight() > 0;
        });
        View card = picture[0];
        while (card.getId() != R.id.ll_item) card = (View) card.getParent();
        View title = card.findViewById(R.id.tv_name), price = card.findViewById(R.id.goods_price_view);
        assertTrue(topInWindow(title) >= topInWindow(picture[0]) + picture[0].getHeight());
        assertTrue(topInWindow(price) >= topInWindow(title) + title.getHeight());
    }

    /** The home tab's search box shows the server's recommended words; a word tapped opens the search with it. */
    @Test
    public void homeSearchBoxShowsARecommendedWordThatOpensTheSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        android.widget.ViewFlipper words = main.findViewById(R.id.tv_text_banner);
        await(() -> words.getCurrentView() != null && words.getCurrentView().isShown());
        // the words take turns (data.json "recSearchWords"): the one on show is tapped
        View shown = words.getCurrentView();
        String word = ((TextView) shown.findViewById(R.id.tv_banner_name)).getText().toString();
        assertTrue(word, java.util.Arrays.asList("真丝", "工装", "童T").contains(word));
        shown.performClick();
        SearchActivity search = started(main, SearchActivity.class);
        await(() -> word.equals(String.valueOf(((EditText) search.findViewById(R.id.et_search)).getHint())));
        awaitAnswers();
    }

    /** The home banner of a keyword (data.json banner 1, 连衣裙) opens the search of its keyword. */
    @Test
    public void homeKeywordBannerOpensTheSearchOfItsKeyword() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        ViewGroup banners = ((com.draletia.vvic.fragment.HomeFragment2) main.getSupportFragmentManager().findFragmentByTag("1")).binding.autoBannerView;
        View[] keyword = new View[1];
        // the pages are the banners in turn (a view's tag its place): the first banner's page
        await(() -> {
            for (int c = 0; c < banners.getChildCount(); c++) {
                Object place = banners.getChildAt(c).getTag(R.id.tab_home_banner_img);
                if (place != null && (Integer) place % 2 == 0) keyword[0] = banners.getChildAt(c);
            }
            return keyword[0] != null;
        });
        keyword[0].performClick();
        ProductSearchResultActivity search = started(main, ProductSearchResultActivity.class);
        assertEquals("连衣裙", search.getIntent().getStringExtra("get_search_text_key"));
        awaitAnswers();
        // the keyword stands in the search box
        assertEquals("连衣裙", ((android.widget.TextView) search.findViewById(R.id.tv_search_text)).getText().toString());
    }

    /** The home tab's more-categories button shows the top categories and the shops' styles. */
    @Test
    public void homeMoreCategoriesShowsTheCategoriesAndStyles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        main.findViewById(R.id.iv_more_category).performClick();
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 2000);
        List<String> shown = com.draletia.vvic.AppStart.visibleTexts(sheet);
        assertTrue(shown.toString(), shown.containsAll(List.of("分类", "女装", "男装", "风格", "韩版")));
    }

    /** The home tab offers a logged-in buyer no 登录 tip (no code of the page shows it). */
    @Test
    public void homeTabShowsNoLoginTipOnceLoggedIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        awaitAllShown(main, "领券中心");
        assertFalse(shownTexts(main).contains(app.getString(R.string.str_login)));
    }

    /** The followed-stall list shows the stalls the buyer follows. */
    @Test
    public void focusStallListShowsTheFollowedStalls() throws Exception {
        call("v1/follow-shop", "shop_id", "502");
        Activity screen = Robolectric.buildActivity(FocusStallActivity.class, new Intent(app, FocusStallActivity.class)).setup().get();
        awaitAllShown(screen, "潮男工坊", "档口状态", "更新时间");
    }

    /** A stall ticked in the followed list's edit mode and cancelled is followed no more. */
    @Test
    public void focusStallEditModeUnfollowsTheTickedStall() throws Exception {
        call("v1/follow-shop", "shop_id", "502");
        FocusStallActivity screen = Robolectric.buildActivity(FocusStallActivity.class, new Intent(app, FocusStallActivity.class)).setup().get();
        awaitAllShown(screen, "潮男工坊");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "编辑");
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_list)).getRefreshableView();
        shownTexts(screen);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "取消关注");
        com.draletia.vvic.AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        awaitAllShown(screen, "暂无关注的档口");
        awaitAllShown(Robolectric.buildActivity(FocusStallActivity.class, new Intent(app, FocusStallActivity.class)).setup().get(), "暂无关注的档口");
    }

    /** 已下架档口 picked in the followed list's 档口状态 filter lists none of the followed stalls, all on shelf. */
    @Test
    public void focusStallStateFilterOffShelfListsNone() throws Exception {
        call("v1/follow-shop", "shop_id", "502");
        FocusStallActivity screen = Robolectric.buildActivity(FocusStallActivity.class, new Intent(app, FocusStallActivity.class)).setup().get();
        awaitAllShown(screen, "潮男工坊");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "档口状态");
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "已下架档口");
        awaitAllShown(screen, "暂无关注的档口");
    }

    /** The favourites' 收藏时间 filter offers the periods the buyer favoured in. */
    @Test
    public void collectionFavDayFilterOffersThePeriods() throws Exception {
        call("v1/favorite-item", "item_id", "1001");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitAllShown(screen, "法式碎花连衣裙", "分类", "全部站点", "收藏时间", "在售");
        // the periods come in their own answer: the filter opens once they are in
        await(() -> {
            if (shadowOf(app).getLatestPopupWindow() == null) screen.findViewById(R.id.ll_fav_day).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        List<String> periods = new ArrayList<>();
        collect(shadowOf(app).getLatestPopupWindow().getContentView(), periods);
        assertTrue(periods.toString(), periods.contains("近7天"));
        // closed, so that no frame of it is left to draw in the next test
        shadowOf(app).getLatestPopupWindow().dismiss();
        idleMain();
    }

    /** A tap on the favourites' 分类 opens the categories of the favourites; the one picked lists only its products. */
    @Test
    public void collectionCategoryFilterListsOnlyThePickedCategory() throws Exception {
        Account buyer = signUpNewNumber();
        new LoginCompleter(app).completeLogin(buyer);
        token = buyer.getToken();
        call("v1/favorite-item", "item_id", "1001");
        call("v1/favorite-item", "item_id", "1003");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitAllShown(screen, "法式碎花连衣裙", "通勤条纹衬衫女长袖");
        // the categories come in their own answer: the filter opens once they are in
        await(() -> {
            if (shadowOf(app).getLatestPopupWindow() == null) com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "分类");
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "衬衫（1）");
        await(() -> {
            List<String> rows = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), rows);
            return rows.contains("通勤条纹衬衫女长袖") && !rows.contains("法式碎花连衣裙");
        });
    }

    /** 开发票 ticked in the favourites' 筛选 lists only the favourites of invoicing stalls. */
    @Test
    public void collectionInvoiceFilterListsOnlyInvoicingStalls() throws Exception {
        Account buyer = signUpNewNumber();
        new LoginCompleter(app).completeLogin(buyer);
        token = buyer.getToken();
        call("v1/favorite-item", "item_id", "1001");
        call("v1/favorite-item", "item_id", "1004");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitAllShown(screen, "法式碎花连衣裙", "男士重磅纯色T恤");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "筛选");
        awaitShown(screen, "确定");
        screen.findViewById(R.id.layout_invoice).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        // 潮男工坊 invoices, 云裳服饰 does not
        await(() -> {
            List<String> rows = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), rows);
            return rows.contains("男士重磅纯色T恤") && !rows.contains("法式碎花连衣裙");
        });
    }

    /** The favourites' credit option (on-time shipping and returns taken back both from 90%) keeps those stalls' goods. */
    @Test
    public void collectionCreditFilterListsOnlyStallsOfExcellentCredit() throws Exception {
        Account buyer = signUpNewNumber();
        new LoginCompleter(app).completeLogin(buyer);
        token = buyer.getToken();
        call("v1/favorite-item", "item_id", "1001");
        call("v1/favorite-item", "item_id", "1004");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitAllShown(screen, "法式碎花连衣裙", "男士重磅纯色T恤");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "筛选");
        awaitShown(screen, "确定");
        ((ViewGroup) screen.findViewById(R.id.csv_credit).findViewById(R.id.ll_content)).getChildAt(0).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        // 云裳服饰 ships on time 95% and takes back 92%, 潮男工坊 takes back 70%
        await(() -> {
            List<String> rows = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), rows);
            return rows.contains("法式碎花连衣裙 夏季新款") && !rows.contains("男士重磅纯色T恤");
        });
    }

    /** 编辑 puts the favourites' 全选 … 取消收藏 bar in one row below the list. */
    @Test
    public void collectionEditBarStandsInOneRowBelowTheList() throws Exception {
        call("v1/favorite-item", "item_id", "1001");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitShown(screen, "编辑");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "编辑");
        awaitShown(screen, "全选");
        View list = screen.findViewById(R.id.rv_pull_refresh), cancel = screen.findViewById(R.id.tv_cancel_collection);
        AccountScreensTest.assertBeside(screen.findViewById(R.id.cb_select_all), cancel);
        assertTrue(list.getHeight() > 0 && topInWindow(list) + list.getHeight() <= topInWindow(cancel));
    }

    /** The favourites' 筛选 opens its options with 重置 and 确定 side by side on screen. */
    @Test
    public void collectionFilterMenuShowsItsButtons() throws Exception {
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitShown(screen, "筛选");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "筛选");
        awaitShown(screen, "确定");
        View confirm = screen.findViewById(R.id.tv_confirm);
        AccountScreensTest.assertBeside(screen.findViewById(R.id.tv_clear), confirm);
        assertTrue(confirm.getHeight() > 0 && topInWindow(confirm) + confirm.getHeight() <= screen.getWindow().getDecorView().getHeight());
    }

    /** The favourites' 在售 drops its two states over a shade filling the rest of the screen; a tap on the shade closes it. */
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @Test
    public void collectionStatusFilterDropsItsStatesOverAShade() throws Exception {
        call("v1/favorite-item", "item_id", "1001");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitShown(screen, "在售");
        screen.findViewById(R.id.ll_status).performClick();
        idleMain();
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View menu = popup.getContentView(), down = menu.findViewById(R.id.rl_down), shade = menu.findViewById(R.id.view_transparent);
        assertTrue(down.getHeight() > 0 && topInWindow(down) + down.getHeight() <= topInWindow(shade));
        assertTrue(shade.getHeight() > menu.getHeight() / 2);
        shade.performClick();
        idleMain();
        assertFalse(popup.isShowing());
    }

    /** The favourites list shows the product the buyer favoured; a finger on its picture or its title opens it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void collectionListsTheFavouredProducts() throws Exception {
        call("v1/favorite-item", "item_id", "1001");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        // the recommendations asked for as the list's end comes in re-bind the list, and a tap while they land finds no row
        awaitAllShown(screen, "法式碎花连衣裙", "为你推荐");
        shownTexts(screen);
        View picture = ShopCentreTest.shownView(screen.getWindow().getDecorView(), R.id.iv_img);
        for (int i = 0; i < 2; i++) {
            press(i == 0 ? picture : textView(screen, "法式碎花连衣裙 夏季新款"), false);
            Intent[] detail = new Intent[1];
            await(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals("1001", detail[0].getStringExtra("mProductId"));
        }
    }

    /** Each favourite shows its price; the row's cancel takes it off the buyer's favourites at the server. */
    @Test
    public void collectionRowShowsThePriceAndCancelsTheFavourite() throws Exception {
        ShadowChoreographer.setPaused(true);
        call("v1/favorite-item", "item_id", "1001");
        call("v1/favorite-item", "item_id", "1003");
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitAllShown(screen, "通勤条纹衬衫女长袖", "45.00", "68.00");
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView) screen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        rowTitled(list, R.id.tv_title, "通勤条纹衬衫女长袖").findViewById(R.id.tv_cancel_fav).performClick();
        await(() -> !get("v1/favorite-item-list?currentPage=1&pageSize=20").contains("\"1003\""));
        assertTrue(get("v1/favorite-item-list?currentPage=1&pageSize=20").contains("\"1001\""));
    }

    /** A buyer with no favourites is offered the best sellers under the favourites. */
    @Test
    public void emptyCollectionRecommendsTheBestSellers() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        awaitAllShown(open("/app/CollectionActivity", CollectionActivity.class), "为你推荐", "纯棉宽松短袖T恤女");
    }

    /** The empty favourites' 为你推荐 shows its products on screen, within the list, not only its title. */
    @Test
    public void emptyCollectionShowsTheRecommendedProductsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        new LoginCompleter(app).completeLogin(signUpNewNumber());
        Activity screen = open("/app/CollectionActivity", CollectionActivity.class);
        awaitShown(screen, "纯棉宽松短袖T恤女");
        View list = screen.findViewById(R.id.rv_pull_refresh);
        View card = ShopCentreTest.shownView(list, R.id.product_base_view);
        assertTrue(topInWindow(card) < topInWindow(list) + list.getHeight());
    }

    /** Browsing history lists the products the buyer viewed. */
    @Test
    public void browsingHistoryListsTheViewedProducts() throws Exception {
        call("apif/v1/item", "id", "1003");
        awaitAllShown(open("/main/BrowsingHistoryActivity", BrowsingHistoryActivity.class), "通勤条纹衬衫女长袖");
    }

    /** The browsing history's list fills the page below the title bar, each product's words beside its picture. */
    @Test
    public void browsingHistoryShowsTheProductBesideItsPictureOnScreen() throws Exception {
        call("apif/v1/item", "id", "1003");
        Activity history = open("/main/BrowsingHistoryActivity", BrowsingHistoryActivity.class);
        awaitAllShown(history, "通勤条纹衬衫女长袖");
        await(() -> wholeOnScreen(history, "通勤条纹衬衫女长袖"));
        View title = null;
        ArrayList<View> found = new ArrayList<>();
        history.getWindow().getDecorView().findViewsWithText(found, "通勤条纹衬衫女长袖", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) title = v;
        View row = (View) title.getParent().getParent();
        View picture = row.findViewById(R.id.iv_img);
        assertTrue(picture.getHeight() > 0 && picture.getRight() <= ((View) title.getParent()).getLeft());
        assertEquals(topInWindow(history.findViewById(R.id.title_bar)) + history.findViewById(R.id.title_bar).getHeight(),
                topInWindow(history.findViewById(R.id.lv_sticky_header)));
    }

    /** The followed-stall updates list the followed stalls with products up lately. */
    @Test
    public void focusNewListsTheFollowedStallsWithNewProducts() throws Exception {
        call("v1/follow-shop", "shop_id", "502");
        awaitAllShown(open("/app/FocusNewActivity", FocusNewActivity.class), "潮男工坊");
    }

    /** A product on the followed stalls' big cards opens its detail page. */
    @Test
    public void newestBigCardOpensTheProduct() throws Exception {
        Account fresh = signUpNewNumber();
        new LoginCompleter(app).completeLogin(fresh);
        token = fresh.getToken();
        call("v1/follow-shop", "shop_id", "503");
        Activity screen = open("/app/NewestBigCardActivity", NewestBigCardActivity.class);
        awaitAllShown(screen, "真丝V领连衣裙");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "真丝V领连衣裙");
        started(screen, com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class);
    }

    /** The new-products pages, held on the first one while logged out, swipe again once logged in. */
    @Test
    public void newProductsPagesSwipeOnceLoggedIn() throws Exception {
        com.lorlavik.lib.base.manager.AccountManager.getInstance().clear();
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        awaitShown(main, "关注上新");
        androidx.viewpager2.widget.ViewPager2 pages = main.findViewById(R.id.vp_new_product);
        assertFalse(pages.isUserInputEnabled());
        new LoginCompleter(app).completeLogin(logIn("13800000001", "vvic1234"));
        assertTrue(pages.isUserInputEnabled());
    }

    /** The new-products tab's 全部分类 opens its categories in rows of four under their headings. */
    @Test
    public void newProductsAllCategoriesListsTheCategories() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        // the tab (made once tapped) and its categories are in
        await(() -> shownTexts(main).contains("女装") && main.findViewById(R.id.ll_all_category_expand) != null
                && main.findViewById(R.id.ll_all_category_expand).isShown());
        main.findViewById(R.id.ll_all_category_expand).performClick();
        awaitAllShown(started(main, NewProductAllCategoryActivity.class), "档口分类", "女装", "男装");
    }

    /** The new-products tab's list has the page's height below its one-row filter bar: its first row is on screen; a category with no new products shows its notice row above the recommended ones. */
    @Test
    public void newProductsTabShowsItsListRowsOnScreen() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        await(() -> main.findViewById(R.id.rv_pull_refresh) != null && shownTexts(main).contains("综合"));
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) main.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(main).isEmpty() && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list) + list.getHeight());
        assertEquals(topInWindow(main.findViewById(R.id.ll_date_bg)), topInWindow(main.findViewById(R.id.ll_filter)));
        // a category with no new products (the bar over the list, swiped along to 童装, touched): its notice row at its own
        // height, the recommended rows right below it. The bar to touch is the expanded one the list's top shows; the
        // collapsed one shows only once the list is scrolled (or, unseen at alpha 0, until the first scroll)
        RecyclerView bar = main.findViewById(R.id.rv_category_expand);
        await(() -> {
            bar.scrollToPosition(2);
            shownTexts(main);
            return com.draletia.vvic.AppStart.visibleTexts(bar).contains("童装");
        });
        java.util.ArrayList<View> children = new java.util.ArrayList<>();
        bar.findViewsWithText(children, "童装", View.FIND_VIEWS_WITH_TEXT);
        press(children.get(0), false);
        await(() -> !shownTexts(main).isEmpty() && list.findViewById(R.id.iv_empty) != null && list.getChildCount() > 1);
        View notice = (View) list.findViewById(R.id.iv_empty).getParent();
        assertTrue(!com.draletia.vvic.AppStart.visibleTexts(notice).isEmpty() && notice.getHeight() < list.getHeight());
        View next = list.getChildAt(list.indexOfChild(notice) + 1);
        assertTrue(next != null && topInWindow(next) < topInWindow(list) + list.getHeight());
    }

    /** The new-products tab's goods cards lay picture, title, price and shop out in rows: a card takes well under the screen. */
    @Test
    public void newProductsTabCardsFitSeveralOnScreen() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        await(() -> main.findViewById(R.id.rv_pull_refresh) != null && shownTexts(main).contains("综合"));
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) main.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(main).isEmpty() && list.getChildCount() > 0);
        View card = list.getChildAt(0);
        assertTrue(card.getHeight() > 0 && card.getHeight() < main.getWindow().getDecorView().getHeight() * 3 / 4);
    }

    /** The new-products tab's 筛选 opens the filter menu over the page; a tap on the dimmed page beside it closes it. */
    @Test
    public void newProductsFilterMenuClosesOnATapBesideIt() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        await(() -> main.findViewById(R.id.ll_filter) != null && shownTexts(main).contains("筛选"));
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "筛选");
        com.lorlavik.lib.ui.widget.FilterMenuLayout menu = main.findViewById(R.id.layout_filter_menu);
        View shade = menu.findViewById(R.id.view_transparent);
        // the menu has slid in once the page beside it is fully dimmed
        await(() -> !shownTexts(main).isEmpty() && shade.isShown() && shade.getAlpha() == 1f);
        // a finger on the page's left edge, halfway down the menu
        int x = 2, y = topInWindow(menu) + menu.getHeight() / 2;
        View window = main.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idleMain();
        assertEquals(com.lorlavik.lib.ui.widget.FilterMenuLayout.STATE_CLOSED, menu.getCurrentState());
    }

    /** 筛选 tapped again while the filter menu slides shut opens it over the dimmed page once more. */
    @Test
    public void newProductsFilterMenuReopenedWhileClosingDimsThePageAgain() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        await(() -> main.findViewById(R.id.ll_filter) != null && shownTexts(main).contains("筛选"));
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "筛选");
        com.lorlavik.lib.ui.widget.FilterMenuLayout menu = main.findViewById(R.id.layout_filter_menu);
        View shade = menu.findViewById(R.id.view_transparent);
        await(() -> !shownTexts(main).isEmpty() && shade.isShown() && shade.getAlpha() == 1f);
        // a tap beside the menu, then 筛选 again before it has slid shut
        shade.performClick();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "筛选");
        await(() -> menu.getCurrentState() == com.lorlavik.lib.ui.widget.FilterMenuLayout.STATE_OPEN
                && shade.isShown() && shade.getAlpha() == 1f);
    }

    /** The new-products tab's filters carry their names: the date, market, credit and return pop-ups, the real-photo and size-chart toggles. */
    @Test
    public void newProductsTabFiltersShowTheirNames() throws Exception {
        MarketSettings.setMarketId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "新品");
        await(() -> main.findViewById(R.id.ll_sort_container) != null && shownTexts(main).contains("筛选"));
        List<String> filters = ShopCentreTest.shownTexts(main.findViewById(R.id.ll_sort_container));
        assertTrue(filters.toString(), filters.containsAll(List.of("日期", "市场", "信用", "退货", "现货", "筛选")));
        List<String> toggles = ShopCentreTest.shownTexts(main.findViewById(R.id.hsv_sort_container));
        assertTrue(toggles.toString(), toggles.containsAll(List.of("首发款", "开票", "实拍", "尺码表")));
        awaitAnswers();
    }

    /** Today's new styles list the market's products, the newest first. */
    @Test
    public void newStylesListTheNewestProducts() throws Exception {
        Activity screen = Robolectric.buildActivity(NewStyleActivity.class, new Intent(app, NewStyleActivity.class)).setup().get();
        awaitAllShown(screen, "真丝V领连衣裙", "分类", "市场", "筛选", "综合", "最新");
    }

    /** Today's new styles' 市场 filter offers the markets (a market request without a city). */
    @Test
    public void newStylesMarketFilterOffersTheMarkets() throws Exception {
        Activity screen = Robolectric.buildActivity(NewStyleActivity.class, new Intent(app, NewStyleActivity.class)).setup().get();
        awaitAllShown(screen, "真丝V领连衣裙", "市场");
        // the filter opens once the markets are in
        await(() -> {
            if (shadowOf(app).getLatestPopupWindow() == null) screen.findViewById(R.id.ll_market).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        List<String> shown = latestPopupTexts();
        assertTrue(shown.toString(), shown.contains("十三行新中国大厦"));
    }

    /** Today's new styles list the best sellers first under 综合, the newest first under 最新. */
    @Test
    public void newStylesSortTabsListTheBestSellersOrTheNewestFirst() throws Exception {
        Activity screen = Robolectric.buildActivity(NewStyleActivity.class, new Intent(app, NewStyleActivity.class)).setup().get();
        awaitOrder(screen, "直筒水洗牛仔裤男", "法式碎花连衣裙");
        screen.findViewById(R.id.rl_time).performClick();
        awaitOrder(screen, "法式碎花连衣裙", "直筒水洗牛仔裤男");
    }

    /** The followed-stall updates' sort pop-up names its orders; 最近关注 lists the stall followed last first. */
    @Test
    public void focusNewRecentSortListsTheStallFollowedLastFirst() throws Exception {
        Account fresh = signUpNewNumber();
        new LoginCompleter(app).completeLogin(fresh);
        token = fresh.getToken();
        call("v1/follow-shop", "shop_id", "501");
        call("v1/follow-shop", "shop_id", "502");
        Activity screen = open("/app/FocusNewActivity", FocusNewActivity.class);
        // in the list: the strip of followed shops above it names them too
        awaitOrder(screen, R.id.refresh_recycler, "云裳服饰", "潮男工坊");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "时间");
        View sorts = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(sorts).containsAll(List.of("最近关注", "最新上新")));
        sorts.findViewById(R.id.rl_focus_recent).performClick();
        awaitOrder(screen, R.id.refresh_recycler, "潮男工坊", "云裳服饰");
    }

    /** A buyer following no stall sees the updates' empty notice without a reload button (nothing failed). */
    @Test
    public void focusNewEmptyOffersNoReload() throws Exception {
        new LoginCompleter(app).completeLogin(signUpNewNumber());
        Activity screen = open("/app/FocusNewActivity", FocusNewActivity.class);
        awaitShown(screen, "关注的档口暂无上新");
        assertFalse(shownTexts(screen).contains("重新加载"));
    }

    /** A followed stall's bulk upload lists the products it put up lately (apif/attention/gyupload/itemList). */
    @Test
    public void focusNewBulkUploadListsTheStallsNewProducts() throws Exception {
        Account fresh = signUpNewNumber();
        new LoginCompleter(app).completeLogin(fresh);
        token = fresh.getToken();
        // no stall followed yet: the list's header tells how to follow one
        awaitAllShown(open("/app/FocusNewActivity", FocusNewActivity.class), "第一时间看档口上新");
        call("v1/follow-shop", "shop_id", "503");
        Activity screen = open("/app/FocusNewActivity", FocusNewActivity.class);
        awaitAllShown(screen, "西湖丝语");
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_recycler)).getRefreshableView();
        // the first stall's row, below the list's header
        int first = ((HeaderFooterAdapter) list.getAdapter()).getHeaderCount();
        // scrolled again while waiting: a reload of the list lays it out from its top
        await(() -> {
            list.scrollToPosition(first);
            return !shownTexts(screen).isEmpty() && list.findViewHolderForAdapterPosition(first) != null;
        });
        list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_bulk_upload).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.BulkUploadSelectDialog);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        collect(sheet, shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("真丝V领连衣裙", "真丝印花半身裙")));
    }

    /** A followed stall's row on the updates screen opens that stall's new products (apif/v1/attentionNew/itemList). */
    @Test
    public void focusNewStallRowOpensTheStallsNewProducts() throws Exception {
        Account fresh = signUpNewNumber();
        new LoginCompleter(app).completeLogin(fresh);
        token = fresh.getToken();
        call("v1/follow-shop", "shop_id", "501");
        Activity screen = open("/app/FocusNewActivity", FocusNewActivity.class);
        awaitAllShown(screen, "云裳服饰");
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_recycler)).getRefreshableView();
        int first = ((HeaderFooterAdapter) list.getAdapter()).getHeaderCount();
        await(() -> {
            list.scrollToPosition(first);
            return !shownTexts(screen).isEmpty() && list.findViewHolderForAdapterPosition(first) != null;
        });
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        awaitAllShown(started(app, FocusNewDetailsListActivity.class), "云裳服饰", "纯棉宽松短袖T恤女");
    }

    /** The market tab of the main screen lists the shops of the city market. */
    @Test
    public void marketTabListsTheShops() throws Exception {
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "潮男工坊", "云裳服饰", "关注", "找商家", "找工厂", "全部分类", "全部市场", "街头");
    }

    /** The market tab's shop rows show on a phone's screen below the ad header. */
    @Test
    public void marketTabShowsTheShopsOnScreen() throws Exception {
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        await(() -> wholeOnScreen(main, "主营："));
        awaitAnswers();
    }

    /** A market or a floor of it picked in the market tab's filter keeps its shops, 重置 brings every market's back; a category picked keeps the shops selling it. */
    @Test
    public void marketTabCategoryPickKeepsItsShops() throws Exception {
        ShadowChoreographer.setPaused(true); // the list's loading view animates without end
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "潮男工坊", "云裳服饰");
        View shops = marketPage(main, com.draletia.vvic.fragment.FindShopFragment.class);
        tapInMarketFilter(shops, "广州", "沙河万佳", "2F", "确定");
        awaitOnly(shops, "潮男工坊", "云裳服饰");
        tapInMarketFilter(shops, "重置", "确定");
        awaitOnly(shops, "云裳服饰", "暂无相关档口");
        awaitOnly(shops, "潮男工坊", "暂无相关档口");
        tapInMarketFilter(shops, "广州", "十三行新中国大厦", "确定");
        awaitOnly(shops, "云裳服饰", "潮男工坊");
        tapInMarketFilter(shops, "重置", "确定");
        awaitOnly(shops, "潮男工坊", "暂无相关档口");
        shops.findViewById(R.id.ll_category).performClick();
        pickCategory("男装");
        awaitOnly(shops, "潮男工坊", "云裳服饰");
    }

    /** A shop followed from the market tab's list shows its star lit, and no loading dialog stays after the answer. */
    @Test
    public void marketTabFollowLeavesNoLoadingDialog() throws Exception {
        call("v1/unfollow-shop", "shop_ids", "502");
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "潮男工坊");
        RecyclerView rows = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) marketPage(main, com.draletia.vvic.fragment.FindShopFragment.class)
                .findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> rows.getAdapter().getItemCount() > 1);
        // a row as the list binds it when it scrolls there (the header fills the screen)
        RecyclerView.Adapter adapter = rows.getAdapter();
        View followStar = null;
        for (int p = 1; followStar == null && p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            TextView name = row.itemView.findViewById(R.id.tv_shop_name);
            if (name != null && "潮男工坊".equals(name.getText().toString())) followStar = row.itemView.findViewById(R.id.iv_focus);
        }
        followStar.performClick();
        await(followStar::isSelected);
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof com.lorlavik.module.base.dialog.LoadingDialog && d.isShowing()));
    }

    /** A shop row of the market tab shows the shop's name on top with its follow star beside it, above its 主营 and products. */
    @Test
    public void marketTabShopRowShowsTheNameWithItsFollowStarOnTop() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        View row = rowTitled(((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) marketPage(main, com.draletia.vvic.fragment.FindShopFragment.class)
                .findViewById(R.id.rv_pull_refresh)).getRefreshableView(), R.id.tv_shop_name, "云裳服饰");
        View name = row.findViewById(R.id.tv_shop_name), star = row.findViewById(R.id.iv_focus);
        assertTrue(star.getWidth() > 0 && star.getHeight() > 0 && star.getLeft() >= name.getRight());
        assertTrue(topInWindow(row.findViewById(R.id.tv_main_product)) >= topInWindow(name) + name.getHeight());
        assertTrue(topInWindow(row.findViewById(R.id.rv_goods)) > topInWindow(row.findViewById(R.id.tv_main_product)));
    }

    /** A factory row shows the factory's name beside its picture. */
    @Test
    public void factoryRowShowsTheNameBesideThePicture() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        main.findViewById(R.id.tv_factory_tab).performClick();
        awaitAllShown(main, "云裳制衣厂");
        View row = rowTitled(((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) marketPage(main, com.draletia.vvic.fragment.FindFactoryFragment.class)
                .findViewById(R.id.rv_pull_refresh)).getRefreshableView(), R.id.tv_shop_name, "云裳制衣厂");
        View picture = row.findViewById(R.id.iv_shop_pic), name = row.findViewById(R.id.tv_shop_name);
        assertTrue(picture.getHeight() > 0 && topInWindow(name) < topInWindow(picture) + picture.getHeight());
        assertTrue(((View) name.getParent().getParent()).getLeft() >= picture.getRight());
    }

    /** The market tab's factory page lists the factories; a category picked in its filter keeps those making it. */
    @Test
    public void factoryTabCategoryPickKeepsItsFactories() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        main.findViewById(R.id.tv_factory_tab).performClick();
        awaitAllShown(main, "云裳制衣厂", "潮男服装厂", "丝语织造厂");
        View factories = marketPage(main, com.draletia.vvic.fragment.FindFactoryFragment.class);
        factories.findViewById(R.id.ll_filter_process_category).performClick();
        pickCategory("男装");
        awaitOnly(factories, "潮男服装厂", "云裳制衣厂");
    }

    /** A market picked in the followed-shops page's filter is named on its market button, the category one keeps its word. */
    @Test
    public void followedShopsMarketPickNamesTheMarket() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        main.findViewById(R.id.tv_focus_tab).performClick();
        View followed = marketPage(main, com.draletia.vvic.fragment.FocusShopFragment.class);
        followed.findViewById(R.id.ll_property).performClick();
        tapFirstCell(R.id.rv_industrial);
        String market = tapFirstCell(R.id.rv_market);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(market, ((TextView) followed.findViewById(R.id.tv_market)).getText().toString());
        assertEquals("全部分类", ((TextView) followed.findViewById(R.id.tv_category)).getText().toString());
    }

    /**
     * The followed-shops page lists the shops the buyer follows (apif/attention/shopList), not the market's
     * others, then the recommended ones (apif/attention/recommend/shopList).
     */
    @Test
    public void followedShopsPageListsOnlyTheFollowedShopsThenTheRecommended() throws Exception {
        call("v1/unfollow-shop", "shop_ids", "501");
        call("v1/follow-shop", "shop_id", "502");
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        main.findViewById(R.id.tv_focus_tab).performClick();
        View followed = marketPage(main, com.draletia.vvic.fragment.FocusShopFragment.class);
        List<String> shown = new ArrayList<>();
        await(() -> {
            shown.clear();
            collect(followed, shown);
            return shown.contains("潮男工坊");
        });
        assertFalse(shown.toString(), shown.contains("云裳服饰"));
        // once they have come the page's loading view is gone; at their end the list goes on with recommended shops
        View loading = followed.findViewById(R.id.lcv_loading);
        assertTrue(loading == null || !loading.isShown());
        // scrolled to the list's end: its footer asks for more
        ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) followed.findViewById(R.id.rv_pull_refresh)).onLoadMore();
        await(() -> {
            shown.clear();
            collect(followed, shown);
            return shown.contains("云裳服饰");
        });
    }

    /** The followed-shops page's list fills the page below its filter bar (its filter drawer lies over the page). */
    @Test
    public void followedShopsPageShowsItsListBelowTheFilterBar() throws Exception {
        ShadowChoreographer.setPaused(true);
        MarketSettings.setMarketId("1");
        MarketSettings.setMarketCode("gz");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.switchTab(MainActivity.TAB_FIND);
        awaitAllShown(main, "云裳服饰");
        main.findViewById(R.id.tv_focus_tab).performClick();
        View followed = marketPage(main, com.draletia.vvic.fragment.FocusShopFragment.class);
        View bar = followed.findViewById(R.id.ll_filter_tab), list = followed.findViewById(R.id.rv_pull_refresh);
        await(() -> {
            shownTexts(main);
            return list.getHeight() > bar.getHeight();
        });
        assertEquals(topInWindow(bar) + bar.getHeight(), topInWindow(list));
        awaitAnswers();
    }

    /** The image search's hot ranking lists the product searched by image. */
    @Test
    public void imageSearchRankingListsTheSearchedProduct() throws Exception {
        ShadowChoreographer.setPaused(true);
        ImgSearchResultProActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), url + "img/p1004.png", "/sdcard/p1004.png");
        ImgSearchResultNewActivity screen = started(app, ImgSearchResultNewActivity.class);
        awaitAllShown(screen, "男款工装夹克外套");
        screen.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tv_search_hot).performClick();
        // the result screen asked for storage access first (PermissionActivity)
        Intent next;
        do {
            ScreenTestBase.idleMain();
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().endsWith("PermissionActivity"));
        Activity ranking = Robolectric.buildActivity(com.draletia.vvic.activity.imgsearch.ImgSearchRankingActivity.class, next).setup().get();
        awaitAllShown(ranking, "男士重磅纯色T恤");
    }

    /** A product ranking opened as the jump model vvic_item_ranking opens it (by the ranking's id, here the
     *  dresses' category) lists its products, the most sold first. */
    @Test
    public void productRankingListsItsProductsMostSoldFirst() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity ranking = navigated(ARouter.getInstance().build("/app/ProductRankingListActivity").withLong("id", 121).withString("title", "连衣裙"),
                ProductRankingListActivity.class);
        awaitAllShown(ranking, "法式碎花连衣裙 夏季新款", "真丝V领连衣裙");
        List<String> shown = new ArrayList<>();
        collect(ranking.getWindow().getDecorView(), shown);
        // ranked 1 (320 sold) before 2 (75 sold)
        String ranked = String.join("|", shown);
        assertTrue(ranked, ranked.indexOf("法式碎花连衣裙 夏季新款") < ranked.indexOf("真丝V领连衣裙"));
    }

    /** A product of the image-search ranking opens the list of its same styles. */
    @Test
    public void imageSearchRankSameListsTheRankedProductsStyles() throws Exception {
        ShadowChoreographer.setPaused(true);
        // as a row of the image-search ranking opens it (ImgSearchRankingAdapter)
        Activity same = navigated(ARouter.getInstance().build("/app/ImgSearchRankSameActivity").withString("rankId", "1004"),
                com.draletia.vvic.activity.imgsearch.ImgSearchRankSameActivity.class);
        awaitAllShown(same, "男款工装夹克外套");
        // a card with no bottom bar (cardBottom) shows no blank rank to tap: the rank sits in that bar
        assertFalse(same.findViewById(R.id.tv_shop_ranking).isShown());
    }

    /** The image-search ranking's same styles fill the page below the tabs (the filter drawer lies over the page). */
    @Test
    public void imageSearchRankSameShowsItsRowsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity same = navigated(ARouter.getInstance().build("/app/ImgSearchRankSameActivity").withString("rankId", "1004"),
                com.draletia.vvic.activity.imgsearch.ImgSearchRankSameActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) same.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(same).isEmpty() && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list) + list.getHeight());
    }

    /** The image-search ranking's same styles stand two abreast (its spacing and its scroll check count two columns). */
    @Test
    public void imageSearchRankSameCardsStandTwoAbreast() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity same = navigated(ARouter.getInstance().build("/app/ImgSearchRankSameActivity").withString("rankId", "1004"),
                com.draletia.vvic.activity.imgsearch.ImgSearchRankSameActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) same.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(same).isEmpty() && same.findViewById(R.id.product_card_view) != null);
        assertTrue(same.findViewById(R.id.product_card_view).getWidth() < list.getWidth() / 2);
    }

    /**
     * The interest onboarding offers the server's top categories; the shops of the one picked are followed
     * with one tap, and the shop-type survey follows.
     */
    @Test
    public void interestOnboardingFollowsThePickedCategorysShopsThenAsksTheShopType() throws Exception {
        SelectFavoriteCategoryActivity categories = navigated(ARouter.getInstance().build("/app/SelectFavoriteCategoryActivity")
                .withInt("fromType", 1), SelectFavoriteCategoryActivity.class);
        awaitAllShown(categories, "女装", "男装", "童装");
        shownTexts(categories);
        ((RecyclerView) categories.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        com.draletia.vvic.AppStart.tap(categories.getWindow().getDecorView(), "下一步");
        SelectFavoriteShopActivity shops = started(app, SelectFavoriteShopActivity.class);
        awaitAllShown(shops, "潮男工坊");
        // every shop unticked shuts 一键关注; the next batch comes ticked and opens it again
        RecyclerView grid = shops.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_check).performClick();
        }
        assertFalse(shops.findViewById(R.id.tv_follow).isEnabled());
        shops.findViewById(R.id.tv_change).performClick();
        awaitAllShown(shops, "潮男工坊");
        assertTrue(shops.findViewById(R.id.tv_follow).isEnabled());
        com.draletia.vvic.AppStart.tap(shops.getWindow().getDecorView(), "一键关注");
        SelectShopTypeActivity survey = started(app, SelectShopTypeActivity.class);
        awaitAllShown(survey, "您的店铺类型", "提交");
        awaitAllShown(Robolectric.buildActivity(FocusStallActivity.class, new Intent(app, FocusStallActivity.class)).setup().get(), "潮男工坊");
        // skipping the survey ends the onboarding: the shop and category screens left open close with it
        survey.findViewById(R.id.tv_skip).performClick();
        assertTrue(shops.isFinishing() && categories.isFinishing());
    }

    /** The onboarding's shops show their pictures with the tick on them, 跳过 and 一键关注 side by side below. */
    @Test
    public void interestOnboardingShopsShowTheirPicturesTickedAndTheButtonsInARow() throws Exception {
        // the shop cells are sized from the screen's width, as the app measures it on the phone
        ScreenMetrics.screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        SelectFavoriteCategoryActivity categories = navigated(ARouter.getInstance().build("/app/SelectFavoriteCategoryActivity")
                .withInt("fromType", 1), SelectFavoriteCategoryActivity.class);
        awaitAllShown(categories, "男装");
        shownTexts(categories);
        ((RecyclerView) categories.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        assertInARow(categories.findViewById(R.id.tv_skip), categories.findViewById(R.id.tv_continue));
        com.draletia.vvic.AppStart.tap(categories.getWindow().getDecorView(), "下一步");
        SelectFavoriteShopActivity shops = started(app, SelectFavoriteShopActivity.class);
        awaitAllShown(shops, "潮男工坊");
        await(() -> wholeOnScreen(shops, "潮男工坊"));
        View cell = ((RecyclerView) shops.findViewById(R.id.recyclerView)).getChildAt(0);
        View picture = cell.findViewById(R.id.iv_pic), tick = cell.findViewById(R.id.iv_check);
        assertTrue(picture.getHeight() > 0 && topInWindow(tick) >= topInWindow(picture)
                && topInWindow(tick) + tick.getHeight() <= topInWindow(picture) + picture.getHeight());
        assertTrue(topInWindow(cell.findViewById(R.id.tv_shop_name)) >= topInWindow(picture) + picture.getHeight());
        assertInARow(shops.findViewById(R.id.tv_skip), shops.findViewById(R.id.tv_follow));
    }

    /** The product ranking's 更多榜单 folds the header away and opens the ranking categories. */
    @Test
    public void productRankingMoreRankingsOpensTheCategories() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity ranking = open("/app/ProductRankingMainActivity", ProductRankingMainActivity.class);
        awaitAllShown(ranking, "更多榜单", "女装");
        shownTexts(ranking);
        ranking.findViewById(R.id.tv_more_ranking).performClick();
        await(() -> {
            shownTexts(ranking);
            return shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing();
        });
        assertTrue(latestPopupTexts().toString(), latestPopupTexts().contains("女装"));
        shadowOf(app).getLatestPopupWindow().dismiss();
        idleMain();
    }

    /** The shop-type survey shows each question above its answers, 跳过 and 提交 side by side below. */
    @Test
    public void shopTypeSurveyShowsEachQuestionAboveItsAnswers() throws Exception {
        SelectShopTypeActivity survey = navigated(ARouter.getInstance().build("/physical/SelectShopTypeActivity"), SelectShopTypeActivity.class);
        awaitAllShown(survey, "您的店铺类型", "实体店");
        shownTexts(survey);
        View question = ((RecyclerView) survey.findViewById(R.id.rv_question)).getChildAt(0);
        View title = question.findViewById(R.id.tv_title), answers = question.findViewById(R.id.flex_box_layout);
        assertTrue(topInWindow(answers) >= topInWindow(title) + title.getHeight());
        assertInARow(survey.findViewById(R.id.tv_skip), survey.findViewById(R.id.tv_submit));
    }

    /** The ranking loader opens the ranking home with the market's categories. */
    @Test
    public void rankingHomeShowsTheRankedCategories() throws Exception {
        RankingHomeLoader.load(Robolectric.buildActivity(CategoryActivity.class).setup().get(), "gz");
        awaitAllShown(started(app, RankingHomeActivity.class), "女装", "男装");
    }

    /** The ranking home shows 新档口榜 and 总榜 side by side; its category grid scrolls with the page (the grid itself does not scroll). */
    @Test
    public void rankingHomeScrollsTheCategoriesWithThePage() throws Exception {
        RankingHomeLoader.load(Robolectric.buildActivity(CategoryActivity.class).setup().get(), "gz");
        RankingHomeActivity home = started(app, RankingHomeActivity.class);
        awaitAllShown(home, "女装", "男装");
        shownTexts(home);
        assertInARow(home.findViewById(R.id.rl_new_stall), home.findViewById(R.id.rl_total_list));
        android.widget.ScrollView page = home.findViewById(R.id.sv);
        View grid = home.findViewById(R.id.rv_category);
        assertTrue(page.getHeight() > 0 && grid.getHeight() > 0);
        View parent = grid;
        while (parent != null && parent != page) parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        assertEquals(page, parent);
    }

    /** The debut-style topic lists the market's newest products, the topic's own product among them. */
    @Test
    public void debutStyleTopicListsTheNewestProducts() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity topic = navigated(ARouter.getInstance().build("/app/DebutStyleTopicActivity").withString("topItemId", "1005"),
                DebutStyleTopicActivity.class);
        awaitAllShown(topic, "男款工装夹克外套", "真丝V领连衣裙", "分类", "风格", "产业带");
    }

    /** The debut-style topic's 产业带 filter offers the industrial belts. */
    @Test
    public void debutStyleTopicIndustrialFilterOffersTheBelts() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity topic = navigated(ARouter.getInstance().build("/app/DebutStyleTopicActivity").withString("topItemId", "1005"),
                DebutStyleTopicActivity.class);
        awaitAllShown(topic, "产业带");
        // the filter opens once the belts are in
        await(() -> {
            if (shadowOf(app).getLatestPopupWindow() == null) topic.findViewById(R.id.popup_filter3).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        List<String> shown = latestPopupTexts();
        assertTrue(shown.toString(), shown.containsAll(List.of("全部产业带", "广州")));
    }

    /** The debut-style topic shows its title bar on top, its five filters in one row below it and its products on screen. */
    @Test
    public void debutStyleTopicShowsItsFiltersInARowAndTheProductsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity topic = navigated(ARouter.getInstance().build("/app/DebutStyleTopicActivity").withString("topItemId", "1005"),
                DebutStyleTopicActivity.class);
        awaitAllShown(topic, "男款工装夹克外套");
        shownTexts(topic);
        View title = topic.findViewById(R.id.title_bar);
        assertEquals(0, topInWindow(title));
        assertInARow(topic.findViewById(R.id.popup_filter1), topic.findViewById(R.id.popup_filter2), topic.findViewById(R.id.popup_filter3),
                topic.findViewById(R.id.popup_filter4), topic.findViewById(R.id.popup_filter5));
        assertTrue(topInWindow(topic.findViewById(R.id.popup_filter1)) >= title.getHeight());
        await(() -> wholeOnScreen(topic, "男款工装夹克外套"));
    }

    /** The views stand side by side in one row, each right of the one before. */
    private static void assertInARow(View... cells) {
        for (int i = 1; i < cells.length; i++) {
            assertEquals(topInWindow(cells[0]), topInWindow(cells[i]));
            assertTrue(cells[i].getLeft() >= cells[i - 1].getRight());
        }
    }

    /** The texts of the latest pop-up's content, laid out at 1080x1920 (a pop-up's lists draw their rows only once laid out). */
    private List<String> latestPopupTexts() {
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        collect(content, shown);
        return shown;
    }

    /** The goods-in-stock page lists the products in stock. */
    @Test
    public void goodsInStockListsTheProductsInStock() throws Exception {
        awaitAllShown(open("/app/GoodsInStockActivity", GoodsInStockActivity.class), "法式碎花连衣裙");
    }

    /** The goods-in-stock page's tabs are 收藏 and 推荐; its products come best sellers first. */
    @Test
    public void goodsInStockListsTheBestSellersFirst() throws Exception {
        Activity screen = open("/app/GoodsInStockActivity", GoodsInStockActivity.class);
        assertEquals("收藏推荐", "" + ((TextView) screen.findViewById(R.id.tv_tab_favorite)).getText()
                + ((TextView) screen.findViewById(R.id.tv_tab_recommend)).getText());
        awaitOrder(screen, "纯棉宽松短袖T恤女", "真丝印花半身裙");
    }

    /** The goods-in-stock page's 价格 tab lists the cheapest first. */
    @Test
    public void goodsInStockPriceTabListsTheCheapestFirst() throws Exception {
        Activity screen = open("/app/GoodsInStockActivity", GoodsInStockActivity.class);
        awaitOrder(screen, "纯棉宽松短袖T恤女", "儿童卡通短袖T恤");
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "价格");
        awaitOrder(screen, "儿童卡通短袖T恤", "纯棉宽松短袖T恤女");
    }

    /** The goods-in-stock page shows its tabs, its filters and its sort tabs each in a row, the products on screen below them. */
    @Test
    public void goodsInStockShowsItsBarsInRowsAndTheProductsOnScreen() throws Exception {
        GoodsInStockActivity screen = open("/app/GoodsInStockActivity", GoodsInStockActivity.class);
        awaitAllShown(screen, "纯棉宽松短袖T恤女");
        shownTexts(screen);
        assertInARow(screen.findViewById(R.id.tv_tab_favorite), screen.findViewById(R.id.tv_tab_recommend));
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.draletia.vvic.fragment.GoodsInStockFragment).findFirst().get().requireView();
        assertInARow(page.findViewById(R.id.pfv_category), page.findViewById(R.id.pfv_credit), page.findViewById(R.id.pfv_market),
                page.findViewById(R.id.pfv_returnable));
        assertInARow(page.findViewById(R.id.tv_default), page.findViewById(R.id.tv_new), page.findViewById(R.id.tv_sale), page.findViewById(R.id.tv_filter));
        // the products begin on screen below the bars (the filter drawer lies closed over the page, not in its flow)
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) page.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> {
            shownTexts(screen);
            return list.getChildCount() > 0;
        });
        View first = list.getChildAt(0);
        assertTrue(topInWindow(first) > topInWindow(page.findViewById(R.id.tv_default)) && first.getHeight() > 0
                && topInWindow(first) < screen.getWindow().getDecorView().getHeight());
    }

    /** The goods-in-stock page's 推荐 tab sorts by 现货 when that sort tab is tapped. */
    @Test
    public void goodsInStockRecommendTabTakesTheInStockSort() throws Exception {
        GoodsInStockActivity screen = open("/app/GoodsInStockActivity", GoodsInStockActivity.class);
        screen.findViewById(R.id.tv_tab_recommend).performClick();
        View[] page = new View[1];
        await(() -> {
            shownTexts(screen);
            screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.draletia.vvic.fragment.RelateProductFragment
                    && f.getView() != null).findFirst().ifPresent(f -> page[0] = f.getView());
            return page[0] != null;
        });
        View inStock = page[0].findViewById(R.id.tv_goods_in_stock);
        inStock.performClick();
        assertTrue(inStock.isSelected() && !page[0].findViewById(R.id.tv_default).isSelected());
    }

    /** 搜索 tapped with nothing typed on the search screen opens the results. */
    @Test
    public void searchWithAnEmptyBoxOpensTheResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        com.draletia.vvic.AppStart.tap(search.getWindow().getDecorView(), "搜索");
        started(search, ProductSearchResultActivity.class);
    }

    /** The search topic page's 现货 toggle leaves out the topic's product out of stock. */
    @Test
    public void topicPageInStockToggleLeavesOutTheSoldOut() throws Exception {
        Activity screen = navigated(ARouter.getInstance().build("/app/SearchProjectDirectActivity").withString("topicId", "801"), SearchTopicDirectActivity.class);
        awaitShown(screen, "儿童休闲运动裤");
        // by its id: the cards' own 现货 tags carry the same word
        screen.findViewById(R.id.tv_goods_in_stock).performClick();
        assertTrue(screen.findViewById(R.id.tv_goods_in_stock).isSelected());
        await(() -> !shownTexts(screen).contains("儿童休闲运动裤"));
        awaitShown(screen, "儿童卡通短袖T恤");
    }

    /** The search topic page shows its filters in one row and its goods on a phone's screen below them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void topicPageShowsItsFiltersInARowAndItsGoodsOnScreen() throws Exception {
        Activity screen = navigated(ARouter.getInstance().build("/app/SearchProjectDirectActivity").withString("topicId", "801"), SearchTopicDirectActivity.class);
        awaitShown(screen, "儿童卡通短袖T恤");
        View market = screen.findViewById(R.id.pfv_market);
        assertInARow(screen.findViewById(R.id.pfv_category), screen.findViewById(R.id.pfv_credit), market);
        assertTrue(screen.findViewById(R.id.tv_goods_in_stock).getLeft() >= market.getRight());
        await(() -> wholeOnScreen(screen, "儿童卡通短袖T恤"));
    }

    /** A typed word suggests the topic of that name, which opens on its products. */
    @Test
    public void typedWordSuggestsTheTopic() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("开学");
        awaitShown(search, "童装开学季");
        com.draletia.vvic.AppStart.tap(search.getWindow().getDecorView(), "童装开学季");
        awaitShown(started(app, SearchTopicDirectActivity.class), "儿童休闲运动裤");
    }

    /** A word typed on the search screen's stall tab lists the stalls found, on its first screen. */
    @Test
    public void stallSearchListsTheStallsFound() throws Exception {
        SearchActivity.startWithTab(Robolectric.buildActivity(Activity.class).setup().get(), SearchActivity.TAB_STALL);
        SearchActivity search = started(app, SearchActivity.class);
        EditText input = null;
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchFragment) input = page.requireView().findViewById(R.id.et_search);
        }
        input.setText("潮男");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitShown(started(app, StallSearchResultActivity.class), "潮男工坊");
    }

    /** A picture of a product searched by image lists the same styles of other products. */
    @Test
    public void imageSearchListsTheSameStyles() throws Exception {
        // the loading spinners turn for as long as they are shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        ImgSearchResultProActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), url + "img/p1004.png", "/sdcard/p1004.png");
        awaitAllShown(started(app, ImgSearchResultNewActivity.class), "男款工装夹克外套", "信用", "退货", "实拍", "实力质造");
    }

    /** On a small screen (320x470dp) a guest's image search pushes its picture up and away: the goods' pictures show whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void imageSearchOnASmallScreenShowsTheGoodsOnceThePictureIsPushedUp() throws Exception {
        com.lorlavik.lib.base.manager.AccountManager.getInstance().clear(); // a guest: the login prompt takes the bottom
        ShadowChoreographer.setPaused(true);
        ImgSearchResultProActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), url + "img/p1004.png", "/sdcard/p1004.png");
        ImgSearchResultNewActivity screen = started(app, ImgSearchResultNewActivity.class);
        awaitAllShown(screen, "男款工装夹克外套");
        // the picture and its regions pushed up, as the user's drag up does: the 同款 tabs stay, the goods take the room
        ((com.google.android.material.appbar.AppBarLayout) screen.findViewById(R.id.appbar_Layout)).setExpanded(false, false);
        RecyclerView styles = ((com.draletia.vvic.activity.lookingSame.LookingSameNewContentFragment) screen.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        View prompt = screen.findViewById(R.id.view_login_prompt);
        // the first product's picture shows whole above the login prompt
        await(() -> {
            shownTexts(screen);
            View picture = styles.findViewById(R.id.iv_new_style);
            return picture != null && picture.getHeight() > 0 && topInWindow(picture) + picture.getHeight() <= topInWindow(prompt);
        });
    }

    /** The favourite corner of a product the image search found favours it; the favour reaches Sensors. */
    @Test
    public void imageSearchFavouriteCornerFavoursTheProduct() throws Exception {
        ShadowChoreographer.setPaused(true);
        ImgSearchResultProActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), url + "img/p1004.png", "/sdcard/p1004.png");
        ImgSearchResultNewActivity screen = started(app, ImgSearchResultNewActivity.class);
        awaitAllShown(screen, "男款工装夹克外套");
        // the style list laid out at a phone screen's size, as it shows its first rows, until the product is among them
        // (the same-model page may have shown it first)
        RecyclerView styles = ((com.draletia.vvic.activity.lookingSame.LookingSameNewContentFragment) screen.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        View[] corner = new View[1];
        await(() -> {
            styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            styles.layout(0, 0, 1080, 1920);
            return (corner[0] = styles.findViewById(R.id.iv_feed_favorite)) != null;
        });
        corner[0].performClick();
        await(() -> get("v1/favorite-item-list?currentPage=1&pageSize=20").contains("\"1005\""));
        await(() -> com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().getEvents().stream()
                .anyMatch(e -> "ItemFavorite".equals(e.name) && "1005".equals(e.properties.optString("item_id"))));
    }

    /** The image search's filter lists the online city markets; the one picked keeps its shops' same styles. */
    @Test
    public void imageSearchCityFilterKeepsThePickedMarketsProducts() throws Exception {
        ShadowChoreographer.setPaused(true);
        // a picture of 真丝V领连衣裙 (杭州): a dress of 广州 and a skirt of 杭州 are of its style
        ImgSearchResultProActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), url + "img/p1008.png", "/sdcard/p1008.png");
        ImgSearchResultNewActivity screen = started(app, ImgSearchResultNewActivity.class);
        awaitAllShown(screen, "法式碎花连衣裙", "真丝印花半身裙");
        View styles = screen.getSupportFragmentManager().getFragments().get(0).requireView();
        styles.findViewById(R.id.tv_filter).performClick();
        RecyclerView cities = screen.findViewById(R.id.rv_city);
        List<String> names = new ArrayList<>();
        await(() -> { names.clear(); collect(cities, names); return !names.isEmpty(); });
        // once the list is laid out its rows are among its children too
        assertEquals(List.of("广州", "深圳"), new ArrayList<>(new java.util.LinkedHashSet<>(names)));
        awaitAllShown(screen, "广州"); // the open menu laid out
        cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_child).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 3000 && !(found.stream().anyMatch(t -> t.contains("法式碎花连衣裙"))
                && found.stream().noneMatch(t -> t.contains("真丝印花半身裙"))); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            found.clear();
            collect(styles, found);
        }
        assertTrue(found.toString(), found.stream().noneMatch(t -> t.contains("真丝印花半身裙")));
        assertTrue(found.toString(), found.stream().anyMatch(t -> t.contains("法式碎花连衣裙")));
    }

    /** The row of the list, laid out at a screen's size, whose text view of that id shows the title. */
    private static View rowTitled(RecyclerView list, int id, String title) throws InterruptedException {
        // the list may still be laying out the rows of a later answer (3 s at most)
        for (int tries = 0; tries < 300; tries++, Thread.sleep(10), idleMain()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null && title.equals(text.getText().toString())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String get(String path) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url + path).header("token", token).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the market tab's page of that type. */
    private static View marketPage(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof com.draletia.vvic.fragment.MarketAndFactoryFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return page.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the market tab's market filter (产业带, 市场, 楼层) and taps those words in it. */
    private void tapInMarketFilter(View page, String... words) throws Exception {
        page.findViewById(R.id.ll_property).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        for (String word : words) com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), word);
    }

    /** Taps the category of that name in the open category pop-up, laid out as it shows. */
    private void pickCategory(String name) throws Exception {
        RecyclerView cells = null;
        for (int i = 0; i < 300 && cells == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup != null && popup.getContentView().findViewById(R.id.rv_category) != null) cells = popup.getContentView().findViewById(R.id.rv_category);
        }
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 2000);
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView cell = cells.getChildAt(i).findViewById(R.id.tv_item);
            if (cell != null && name.equals(cell.getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Taps the first cell of that list in the open pop-up, laid out as it shows; the cell's word. */
    private String tapFirstCell(int list) throws Exception {
        RecyclerView cells = null;
        for (int i = 0; i < 300 && (cells == null || cells.getAdapter() == null || cells.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            cells = popup == null ? null : popup.getContentView().findViewById(list);
        }
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 2000);
        TextView cell = (TextView) cells.getChildAt(0);
        cell.performClick();
        return cell.getText().toString();
    }

    /** Waits until the view shows the kept text and no longer the dropped one. */
    private static void awaitOnly(View view, String kept, String dropped) throws Exception {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 3000 && !(found.stream().anyMatch(t -> t.contains(kept)) && found.stream().noneMatch(t -> t.contains(dropped))); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            found.clear();
            collect(view, found);
        }
        assertTrue(found.toString(), found.stream().anyMatch(t -> t.contains(kept)));
        assertTrue(found.toString(), found.stream().noneMatch(t -> t.contains(dropped)));
    }

    /** A request of the signed-in buyer, as another screen of the app would send it. */
    private void call(String path, String key, String value) throws Exception {
        Request request = new Request.Builder().url(url + path).header("token", token)
                .post(new FormBody.Builder().add(key, value).build()).build();
        assertTrue(new OkHttpClient().newCall(request).execute().isSuccessful());
    }

    private <T extends Activity> T open(String path, Class<T> type) throws Exception {
        return navigated(ARouter.getInstance().build(path), type);
    }

    /** Waits until every text is shown on the screen (the server's answers come on other threads); the screen is
     *  laid out tall, as the generated layouts stack every view of a screen in one column, and each list's rows are
     *  read as its adapter binds them. */
    private static void awaitAllShown(Activity screen, String... texts) throws Exception {
        List<String> shown = new ArrayList<>();
        boolean all = false;
        for (int i = 0; i < 3000 && !all; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            shown.clear();
            collect(root, shown);
            all = true;
            for (String t : texts) all &= shown.stream().anyMatch(s -> s.contains(t));
        }
        assertTrue("shown: " + shown, all);
    }

    /** Waits until the screen shows both texts, the first one above the second. */
    private static void awaitOrder(Activity screen, String first, String second) throws Exception {
        awaitOrder(screen, android.R.id.content, first, second);
    }

    /** Waits until the view of that id shows both texts, the first one above the second. */
    private static void awaitOrder(Activity screen, int within, String first, String second) throws Exception {
        List<String> shown = new ArrayList<>();
        boolean inOrder = false;
        for (int i = 0; i < 3000 && !inOrder; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            shown.clear();
            collect(screen.findViewById(within), shown);
            int a = -1, b = -1;
            for (int t = shown.size() - 1; t >= 0; t--) {
                if (shown.get(t).contains(first)) a = t;
                if (shown.get(t).contains(second)) b = t;
            }
            inOrder = a >= 0 && b > a;
        }
        assertTrue("shown: " + shown, inOrder);
    }

    /** Whether a view showing the text lies wholly on the screen, laid out at the display's size. */
    private static boolean wholeOnScreen(Activity screen, String text) {
        shownTexts(screen);
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (View view : found) {
            if (view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.height() == view.getHeight()) return true;
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof RecyclerView && !(((RecyclerView) view).getAdapter() instanceof FragmentStateAdapter)) {
            // every row the list's adapter holds, bound as the list binds it when it scrolls there
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int p = 0; adapter != null && p < adapter.getItemCount() && p < 50; p++) {
                // the one holder a header or footer view has is the list's own: bound here, the list would take it as bound
                // at this position and ask for another when that position changes, while its view is still shown
                if (adapter instanceof HeaderFooterAdapter && (p < ((HeaderFooterAdapter) adapter).getHeaderCount()
                        || p >= ((HeaderFooterAdapter) adapter).getHeaderCount() + ((HeaderFooterAdapter) adapter).getInnerCount())) continue;
                RecyclerView.ViewHolder row;
                try {
                    row = adapter.createViewHolder(list, adapter.getItemViewType(p));
                } catch (IllegalStateException shownHeader) {
                    continue; // a header view the list holds once: it is among the list's children
                }
                adapter.bindViewHolder(row, p);
                collect(row.itemView, out);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
