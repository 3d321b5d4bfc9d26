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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Searching a word from the search screen (SearchActivity) shows the products the server finds for it. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchResultActivityTest extends ScreenTestBase {

    @Test
    public void typedWordShowsTheProductsFound() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        // Three of the server's products carry "T恤" in their titles; by default the best sellers come first.
        List<String> bestSellersFirst = Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤");
        assertEquals(bestSellersFirst, waitForTitles(results, bestSellersFirst));
    }

    /** The filter chips over the results name the filters their pop-ups set. */
    @Test
    public void filterChipsNameTheirFilters() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        assertTrue(shownTexts(results).containsAll(Arrays.asList(results.getString(R.string.str_sl_credit),
                results.getString(R.string.str_sl_categories), results.getString(R.string.m_physical_style_tab))));
    }

    /** The results' top bar shows one back button, its own, with no second title bar under it. */
    @Test
    public void resultsTopBarShowsOneBackButton() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        shownTexts(results);
        assertTrue(results.findViewById(R.id.iv_back).isShown());
        assertFalse(results.findViewById(R.id.title_bar).isShown());
    }

    /** A finger swiping the two-column results up to their end ends on 没有更多了, each product listed once. */
    @Test
    public void swipingToTheEndShowsNoMoreWithEachProductOnce() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        List<String> found = Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤");
        waitForTitles(results, found);
        shownTexts(results);
        String noMore = results.getString(R.string.lib_ui_pull_to_refresh_no_more_data);
        for (int i = 0; i < 20 && !shownTexts(results).contains(noMore); i++) swipeUp(results.binding.refreshRecyclerView);
        awaitShown(results, noMore);
        assertEquals(found, waitForTitles(results, found));
    }

    /** A word nothing matches says so over the empty list. */
    @Test
    public void wordWithNoResultSaysNothingWasFound() throws Exception {
        ProductSearchResultActivity results = search("无此商品");
        awaitShown(results, results.getString(R.string.str_not_find_related_goods_title));
    }

    /** In the list view, then the grid view (the switch beside the search box), a finger on a card's middle opens its product; held there it shows the card's shade (找同款). */
    @Test
    public void cardTapOpensTheProductAndLongPressShowsTheShade() throws Exception {
        logIn("13800000001", "vvic1234");
        ProductSearchResultActivity results = search("T恤");
        waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"));
        shownTexts(results);
        RecyclerView list = results.binding.refreshRecyclerView.getRefreshableView();
        for (int grid = 0; grid < 2; grid++) { // the list's cards, then the grid's
            if (grid == 1) press(results.binding.ivSwitch, false);
            RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
            await(() -> shownTexts(results) != null && (card[0] = list.findViewHolderForAdapterPosition(1)) != null
                    && card[0].getItemViewType() == list.getAdapter().getItemViewType(1));
            while (shadowOf(app).getNextStartedActivity() != null) ;
            press(card[0].itemView, false);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class.getName(), opened.getComponent().getClassName());
            View shade = card[0].itemView.findViewById(R.id.quick_shade_view);
            assertFalse(shade.isShown());
            press(card[0].itemView, true);
            await(shade::isShown);
        }
    }

    @Test
    public void priceTabSortsTheResultsCheapestFirst() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"));
        // The third sort tab is the price; its first tap asks the server for the cheapest first.
        results.binding.includedFilter.sortTabBar.getChildAt(2).performClick();
        List<String> cheapestFirst = Arrays.asList("儿童卡通短袖T恤", "纯棉宽松短袖T恤女", "男士重磅纯色T恤");
        assertEquals(cheapestFirst, waitForTitles(results, cheapestFirst));
    }

    @Test
    public void inStockFilterDropsTheProductsOutOfStock() throws Exception {
        ProductSearchResultActivity results = search("儿童");
        waitForTitles(results, Arrays.asList("儿童卡通短袖T恤", "儿童休闲运动裤"));
        // 现货 keeps the products with stock left: the trousers have none.
        results.binding.includedFilter.tvPopupSpotOnly.performClick();
        assertEquals(Arrays.asList("儿童卡通短袖T恤"), waitForTitles(results, Arrays.asList("儿童卡通短袖T恤")));
    }

    @Test
    public void invoiceSizeChartAndDebutFiltersNarrowTheResults() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"));
        TextView invoice = results.binding.includedFilter.tvInvoiceFilter;
        TextView sizeChart = results.binding.includedFilter.tvSizeChart;
        assertEquals("开票尺码表首发款", "" + invoice.getText() + sizeChart.getText()
                + ((TextView) results.findViewById(R.id.tv_debut_style)).getText());
        // 开票: the goods of shops that invoice (潮男工坊)
        invoice.performClick();
        assertEquals(Arrays.asList("男士重磅纯色T恤"), waitForTitles(results, Arrays.asList("男士重磅纯色T恤")));
        // 尺码表 instead: the goods with a size table; 首发款 as well: of those, the first release
        invoice.performClick();
        sizeChart.performClick();
        List<String> withSizeTable = Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤");
        assertEquals(withSizeTable, waitForTitles(results, withSizeTable));
        results.binding.includedFilter.flDebutStyle.performClick();
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女"), waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女")));
    }

    @Test
    public void tappingTheFilterWordOpensTheFilterPanel() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        // the word 筛选 sits inside its clicked entry (ll_filter)
        com.draletia.vvic.AppStart.tap(results.binding.includedFilter.getRoot(), results.getString(R.string.str_sl_filter));
        assertEquals(com.lorlavik.lib.ui.widget.FilterMenuLayout.STATE_OPEN, results.binding.filterDrawer.getCurrentState());
    }

    /** The filter panel names its switches, offers its stock choices and keeps 确定 within the window. */
    @Test
    public void filterPanelOffersItsNamedChoicesAndKeepsConfirmOnScreen() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        com.draletia.vvic.AppStart.tap(results.binding.includedFilter.getRoot(), results.getString(R.string.str_sl_filter));
        List<String> shown = shownTexts(results);
        assertTrue(shown.containsAll(Arrays.asList(results.getString(R.string.str_sl_merge_similar_products),
                results.getString(R.string.str_sl_video_goods), results.getString(R.string.stock_ratio_75))));
        View confirm = results.binding.filterDrawer.getContentView().findViewById(R.id.tv_confirm);
        assertTrue(topInWindow(confirm) + confirm.getHeight() <= results.getWindow().getDecorView().getHeight());
    }

    @Test
    public void typedWordSuggestsThePromotedProduct() throws Exception {
        SearchActivity.startWithTab(Robolectric.buildActivity(Activity.class).setup().get(), SearchActivity.TAB_PRODUCT);
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ScreenTestBase.idleMain();
        ((EditText) search.findViewById(R.id.et_search)).setText("T恤");
        // The hosted product of 纯棉宽松短袖T恤女 comes among the suggestions; tapping it opens the product.
        RecyclerView list = ((PullToRefreshRecyclerView) search.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        Intent opened = null;
        for (int i = 0; i < 3000 && opened == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            for (int p = 0; p < list.getAdapter().getItemCount() && opened == null; p++) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(p));
                list.getAdapter().bindViewHolder(row, p);
                row.itemView.performClick();
                opened = shadowOf(app).getNextStartedActivity();
                // a suggested word opens the results instead
                if (opened != null && opened.getComponent().getClassName().equals(ProductSearchResultActivity.class.getName())) opened = null;
            }
        }
        assertEquals("1002", opened.getStringExtra("mProductId"));
    }

    @Test
    public void styleFilterKeepsTheGoodsOfShopsOfThatStyle() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"));
        // the styles of the found goods' shops; 街头 is 潮男工坊's
        results.binding.includedFilter.pfvStyle.performClick();
        View styles = shadowOf(app).getLatestPopupWindow().getContentView();
        com.draletia.vvic.AppStart.tap(styles, "街头");
        com.draletia.vvic.AppStart.tap(styles, "确定");
        assertEquals(Arrays.asList("男士重磅纯色T恤"), waitForTitles(results, Arrays.asList("男士重磅纯色T恤")));
    }

    @Test
    public void strengthAndModelFiltersKeepTheStrengthShopsAndTheModelsGoods() throws Exception {
        // a city market with models, as picking it sets
        com.lorlavik.lib.base.manager.MarketSettings.setModelFlag("1");
        ProductSearchResultActivity results = search("T恤");
        waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"));
        View panel = results.binding.filterDrawer.getContentView();
        // 实力: the goods of strength shops (云裳服饰)
        panel.findViewById(R.id.layout_strength).performClick();
        panel.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女"), waitForTitles(results, Arrays.asList("纯棉宽松短袖T恤女")));
        // 模特 instead: the goods 模特阿杰 wears
        panel.findViewById(R.id.layout_strength).performClick();
        panel.findViewById(R.id.rl_model).performClick();
        RecyclerView models = panel.findViewById(R.id.rv_model);
        for (int i = 0; i < 3000 && models.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        RecyclerView.ViewHolder model = models.getAdapter().createViewHolder(models, models.getAdapter().getItemViewType(1));
        models.getAdapter().bindViewHolder(model, 1);
        model.itemView.performClick();
        panel.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList("男士重磅纯色T恤"), waitForTitles(results, Arrays.asList("男士重磅纯色T恤")));
    }

    @Test
    public void menuCustomerServiceShowsTheContactChoices() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        results.findViewById(R.id.iv_more).performClick();
        // the menu's 首页 leads home, its 联系客服 offers the ways to reach the service
        com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服");
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.ContactDialog);
    }

    @Test
    public void takingAPhotoWithoutTheCameraPermissionAsksForIt() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        results.findViewById(R.id.iv_camera).performClick();
        com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        assertTrue(com.draletia.vvic.AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.str_g_permissions_explanation_camera)));
    }

    @Test
    public void closingTheModelPickSlidesItsPanelWithinItsFrame() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        // the panel slides by its left margin in the frame around it
        results.findViewById(R.id.iv_filter_model_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(results.findViewById(R.id.ll_filter_model).getLayoutParams() instanceof android.widget.FrameLayout.LayoutParams);
    }

    /** In a city market without models the filter panel offers no model pick (its tap would fill a list never built). */
    @Test
    public void modelPickStaysHiddenInAMarketWithoutModels() throws Exception {
        ProductSearchResultActivity results = search("T恤");
        assertEquals(View.GONE, results.binding.filterDrawer.getContentView().findViewById(R.id.rl_model).getVisibility());
    }

    /** The picture being uploaded for the image search fills the page, its progress ring a circle over it. */
    @Test
    public void imageUploadShowsItsProgressRingOverThePicture() throws Exception {
        java.io.File picture = new java.io.File(app.getCacheDir(), "search.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadImageActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), picture.getPath());
        Activity upload = Robolectric.buildActivity(UploadImageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shownTexts(upload);
        View ring = upload.findViewById(R.id.view_uploading);
        assertEquals(upload.getWindow().getDecorView().getHeight(), upload.findViewById(R.id.iv_bg).getHeight());
        assertTrue(ring.getHeight() > 0 && ring.getWidth() == ring.getHeight());
    }

    /** From the Me tab: 以图搜款, 从相册选择; the photo picked in the gallery is uploaded and its same styles listed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as PNGs
    public void meTabsImageSearchListsTheSameStylesOfAPickedPhoto() throws Exception {
        logIn("13800000001", "vvic1234");
        // a photo of the product the server shows as img/p1004.png, in its colour, in the gallery
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
        try (okhttp3.Response shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "img/p1004.png").build()).execute()) {
            photo.eraseColor(android.graphics.BitmapFactory.decodeStream(shown.body().byteStream()).getPixel(0, 0));
        }
        java.io.File file = new java.io.File(app.getCacheDir(), "jacket.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !android.text.TextUtils.isEmpty(com.lorlavik.lib.base.manager.MarketSettings.getMarketId()));
        main.switchTab(MainActivity.TAB_USER);
        awaitShown(main, "以图搜款");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        com.draletia.vvic.AppStart.tap(main.getWindow().getDecorView(), "以图搜款");
        com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.img_search_pick_album));
        // the gallery opens and hands back the photo the user picks
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file)));

        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        UploadImageActivity upload = started(main, UploadImageActivity.class);
        awaitShown(started(upload, com.draletia.vvic.activity.imgsearch.ImgSearchResultNewActivity.class), "男款工装夹克外套");
    }

    /** The crop page shows the picture above its three buttons, which stand side by side at the bottom. */
    @Test
    public void cropPageShowsThePictureAboveItsButtons() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/CropImageActivity")
                .withString("mCurrentImgUrl", url + "img/p1004.png").withLong("mProductId", 1004).navigation(caller, 999);
        CropImageActivity crop = started(caller, CropImageActivity.class);
        shownTexts(crop);
        int cancel = topInWindow(crop.findViewById(R.id.tv_cancel));
        assertTrue(topInWindow(crop.findViewById(R.id.fl_container)) < cancel && cancel == topInWindow(crop.findViewById(R.id.tv_looking_same)));
    }

    /** Opens the search screen as the title bars do, types the word, presses search and lands on the results. */
    /** A word that names a shop shows that shop's card over the goods, its name beside its logo. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void wordNamingAShopShowsItsNameBesideItsLogo() throws Exception {
        ProductSearchResultActivity results = search("云裳服饰");
        // the card shows the shop once the server's answer names it
        View[] card = new View[1];
        await(() -> shownTexts(results) != null && (card[0] = results.findViewById(R.id.round_layout)) != null && card[0].isShown()
                && "云裳服饰".equals(((TextView) card[0].findViewById(R.id.tv_shop_name)).getText().toString()));
        View name = card[0].findViewById(R.id.tv_shop_name), logo = card[0].findViewById(R.id.iv_strength_icon);
        assertTrue(logo.isShown() && logo.getWidth() > 0);
        assertTrue(name.getLeft() >= logo.getRight());
        assertTrue(topInWindow(name) < topInWindow(logo) + logo.getHeight());
    }

    private ProductSearchResultActivity search(String word) throws Exception {
        // The title bars open it from the screen they sit on.
        SearchActivity.startWithTab(Robolectric.buildActivity(Activity.class).setup().get(), SearchActivity.TAB_PRODUCT);
        Activity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText input = null;
        for (int i = 0; i < 100 && input == null; i++) {
            ScreenTestBase.idleMain();
            input = search.findViewById(R.id.et_search);
        }
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductSearchResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProductSearchResultActivity.class, next).setup().get();
    }

    /** Waits until the result rows, each bound by the list's adapter, show the expected product titles, or gives up; returns what they show. */
    private static List<String> waitForTitles(ProductSearchResultActivity activity, List<String> expected) throws Exception {
        RecyclerView list = activity.binding.refreshRecyclerView.getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3000 && !titles.equals(expected); i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) list.getAdapter();
            titles.clear();
            // the rows after the shop card header
            for (int p = adapter.getHeaderCount(); p < adapter.getHeaderCount() + adapter.getInnerCount(); p++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
                adapter.bindViewHolder(row, p);
                TextView title = row.itemView.findViewById(R.id.tv_title);
                titles.add(title == null ? "" : title.getText().toString().trim());
            }
        }
        return titles;
    }
}
