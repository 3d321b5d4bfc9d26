package com.draletia.vvic.globalSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ScreenTestBase;
import com.draletia.vvic.activity.SubmitOrderNormalActivity;
import com.draletia.vvic.databinding.GlobalProductDetailBinding;
import com.draletia.vvic.globalSite.activity.GlobalCartActivity;
import com.draletia.vvic.globalSite.activity.GlobalCurrencyActivity;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;
import com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity;
import com.draletia.vvic.globalSite.activity.GlobalLanguageActivity;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.globalSite.activity.GlobalSearchInputActivity;
import com.draletia.vvic.globalSite.activity.GlobalSearchPResultActivity;
import com.draletia.vvic.globalSite.activity.ImageSearchResultLauncher;
import com.draletia.vvic.globalSite.fragment.GlobalCartFragment;
import com.draletia.vvic.globalSite.fragment.HomeFragment;
import com.draletia.vvic.globalSite.fragment.MineFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import locale.LanguageManager;
import locale.Currency;
import locale.Language;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The global site's image search results, opened as the upload screen opens them, its product detail with the SKU
 * picker that fills the cart, the cart's checkout, the favourites and its currency choice (the last three from the
 * launcher, as a first start opens the global site), checked on what they show from the local API server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSiteActionsTest extends ScreenTestBase {

    @Before
    public void pauseFrames() {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void imageSearchListsTheProductsLikeThePicture() throws Exception {
        // as the upload screen hands on the uploaded picture of product 1001 (a dress) and its local file
        Activity upload = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = File.createTempFile("search", ".png");
        ImageSearchResultLauncher.openImageSearchResult(upload, url + "img/p1001.png", picture.getPath());
        Activity results = started(upload, GlobalImageSearchResultActivity.class);
        awaitShown(results, "真丝V领连衣裙");
        assertTrue(!shownTexts(results).contains("男士重磅纯色T恤"));
    }

    /** As a guest: the home's camera, the album; the photo picked is uploaded and its same styles listed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as PNGs
    public void guestsImageSearchFromTheHomeListsTheSameStylesOfAPickedPhoto() throws Exception {
        // a photo of the product the server shows as img/p1001.png (a dress), in its colour, in the gallery
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
        try (okhttp3.Response shown = new OkHttpClient().newCall(new Request.Builder().url(url + "img/p1001.png").build()).execute()) {
            photo.eraseColor(android.graphics.BitmapFactory.decodeStream(shown.body().byteStream()).getPixel(0, 0));
        }
        File file = new File(app.getCacheDir(), "dress.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GlobalMainActivity main = fromTheStart();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        main.findViewById(R.id.iv_image_search).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.img_search_pick_album));
        // the gallery opens and hands back the photo the guest picks
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file)));
        Activity upload = started(main, com.draletia.vvic.activity.UploadImageActivity.class);
        Activity results = started(upload, GlobalImageSearchResultActivity.class);
        awaitShown(results, "真丝V领连衣裙");
        assertTrue(!shownTexts(results).contains("男士重磅纯色T恤"));
        // a finger on the panel's sort tabs: Price puts the dearer dress after the skirt, New before it
        press(textView(results, "Price"), false);
        await(() -> shownTexts(results).indexOf("真丝V领连衣裙") > shownTexts(results).indexOf("真丝印花半身裙"));
        press(textView(results, "New"), false);
        await(() -> shownTexts(results).indexOf("真丝V领连衣裙") < shownTexts(results).indexOf("真丝印花半身裙"));
        // a finger on the dress's row opens its detail
        press(textView(results, "真丝V领连衣裙"), false);
        assertEquals("1008", routed(GlobalProductDetailActivity.class).getIntent().getStringExtra("productId"));
        // a finger drawn down from the panel's handle slides the panel down with it
        View handle = results.findViewById(R.id.rl_top_layout), panel = results.findViewById(R.id.dragView);
        int top = topInWindow(panel);
        drag(handle, 0, 240);
        assertTrue(topInWindow(panel) > top + 100);
    }

    /** The product opened as the global home opens it; one piece picked in its SKU picker shows in the cart. */
    @Test
    public void productDetailPutsThePickedSizeInTheGlobalCart() throws Exception {
        String token = logIn("13800000001", "vvic1234").getToken();
        emptyCart(token);
        GlobalProductDetailActivity.start("1001", "");
        GlobalProductDetailActivity detail = started(app, GlobalProductDetailActivity.class);
        await(() -> {
            frames();
            return shownTexts(detail).contains("法式碎花连衣裙 夏季新款");
        });
        // its item number and its 2 colours and 3 sizes
        assertTrue(shownTexts(detail).contains("Item No.: Q1001"));
        assertTrue(shownTexts(detail).contains("2 colors, 3 sizes"));
        GlobalProductDetailBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        binding.footerBar.buyButton.performClick();
        // the picker lists the sizes of the first colour (红色) at the product's price
        Dialog[] picker = new Dialog[1];
        await(() -> {
            frames();
            picker[0] = skuPicker();
            return picker[0] != null && sizes(picker[0]).getChildCount() == 3;
        });
        // its item number above the sizes; the product sells by the piece, so the picker offers no inquiry
        assertEquals("Item No.: Q1001", ((android.widget.TextView) picker[0].findViewById(R.id.tv_art_no)).getText().toString());
        assertTrue(!picker[0].findViewById(R.id.tv_order_inquiry).isShown());
        // its picture and close on top, the sizes below them, Add to cart at its foot inside the sheet
        View sheet = picker[0].getWindow().getDecorView(), add = picker[0].findViewById(R.id.tv_add_shop_cart);
        sheet.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 320, 470);
        assertTrue(topInWindow(picker[0].findViewById(R.id.iv_close)) < topInWindow(picker[0].findViewById(R.id.nsv_sku_attrs_content)));
        assertTrue(add.getHeight() > 0 && topInWindow(add) + add.getHeight() <= 470);
        View small = sizes(picker[0]).getChildAt(0);
        assertTrue(AppStart.visibleTexts(small).contains("¥68.00"));
        small.findViewById(R.id.iv_add).performClick();
        picker[0].findViewById(R.id.tv_add_shop_cart).performClick();
        await(() -> {
            frames();
            return inCart(token, "100100") == 1;
        });
        // the global cart lists the line of 红色 S with its one piece
        ARouter.getInstance().build("/app/GlobalCartActivity").navigation(app);
        Activity cart = routed(GlobalCartActivity.class);
        await(() -> {
            frames();
            List<String> shown = shownTexts(cart);
            return shown.contains("法式碎花连衣裙 夏季新款") && shown.contains("红色；S") && shown.contains("x1");
        });
    }

    /** The image search's results panel lies below its close button, its sort tabs with their words. */
    @Test
    public void imageSearchSortTabsHaveTheirWords() throws Exception {
        Activity upload = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSearchResultLauncher.openImageSearchResult(upload, url + "img/p1001.png", File.createTempFile("search", ".png").getPath());
        Activity results = started(upload, GlobalImageSearchResultActivity.class);
        awaitShown(results, "真丝V领连衣裙");
        assertTrue(shownTexts(results).containsAll(java.util.Arrays.asList("Default", "Relevance", "New", "Price", "Hot")));
        View close = results.findViewById(R.id.iv_close), panel = results.findViewById(R.id.no_scroll_view_pager);
        assertTrue(close.getHeight() > 0 && topInWindow(close) + close.getHeight() <= topInWindow(panel));
    }

    /** The detail shows its pictures from the top, its Buy now over them, and its bottom bar at the foot of the screen. */
    @Test
    public void productDetailShowsItsPicturesAndItsBottomBar() throws Exception {
        GlobalProductDetailActivity.start("1001", "");
        GlobalProductDetailActivity detail = started(app, GlobalProductDetailActivity.class);
        await(() -> {
            frames();
            return shownTexts(detail).contains("法式碎花连衣裙 夏季新款");
        });
        GlobalProductDetailBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        int screen = detail.getResources().getDisplayMetrics().heightPixels;
        View pictures = binding.footerBar.mediaRecycler, buy = binding.footerBar.buyButton, bar = binding.contentLayout;
        assertTrue(pictures.getHeight() > 0 && topInWindow(pictures) == 0);
        assertTrue(buy.isShown() && topInWindow(buy) > 0 && topInWindow(buy) + buy.getHeight() <= screen);
        assertTrue(bar.getHeight() > 0 && topInWindow(bar) + bar.getHeight() == screen);
        View inquire = binding.sizeText.isShown() ? binding.sizeText : binding.nameText;
        assertTrue(inquire.getHeight() > 0 && topInWindow(inquire) >= topInWindow(bar));
    }

    /** A product the server no longer has shows why, and its button goes back. */
    @Test
    public void productNoLongerThereShowsWhyAndGoesBack() throws Exception {
        GlobalProductDetailActivity.start("999999", "");
        GlobalProductDetailActivity detail = started(app, GlobalProductDetailActivity.class);
        await(() -> {
            frames();
            return shownTexts(detail).contains(detail.getString(R.string.str_s_network_error_or_not_exit));
        });
        AppStart.tap(detail.getWindow().getDecorView(), detail.getString(R.string.str_s_back));
        assertTrue(detail.isFinishing());
    }

    /**
     * The currency picked from the user tab is kept; the global home starts again and shows it, and its
     * products and a search's are priced in it: 25.00 yuan at the data set's 0.14 dollar a yuan.
     */
    @Test
    public void currencyPickedFromTheUserTabIsKeptAndShown() throws Exception {
        logIn("13800000001", "vvic1234");
        LanguageManager.setCurrencyCode(Currency.CNY.code);
        GlobalMainActivity main = fromTheStart();
        userTab(main, "CNY");
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_currency));
        GlobalCurrencyActivity currency = routed(GlobalCurrencyActivity.class);
        AppStart.tap(currency.getWindow().getDecorView(), Currency.USD.name);
        AppStart.tap(currency.getWindow().getDecorView(), currency.getString(R.string.str_g_apply));
        await(() -> {
            frames();
            return currency.isFinishing();
        });
        assertEquals("USD", LanguageManager.getCurrencyCode());
        assertTrue(main.isFinishing());
        GlobalMainActivity again = started(main, GlobalMainActivity.class);
        userTab(again, "USD");
        AppStart.tap(again.getWindow().getDecorView(), again.getString(R.string.str_g_tab_home));
        HomeFragment[] home = new HomeFragment[1];
        for (androidx.fragment.app.Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
        }
        // the home tab's own texts (the cart tab, laid out beside it, prices its lines in the currency too)
        await(() -> {
            frames();
            shownTexts(again);
            List<String> shown = AppStart.visibleTexts(home[0].getView());
            return shown.contains("纯棉宽松短袖T恤女") && shown.contains("$3.50");
        });
        home[0].binding.titleText.performClick();
        Activity input = started(again, GlobalSearchInputActivity.class);
        EditText box = input.findViewById(R.id.et_search);
        box.setText("T恤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = started(input, GlobalSearchPResultActivity.class);
        await(() -> {
            frames();
            return shownTexts(results).contains("纯棉宽松短袖T恤女") && shownTexts(results).contains("$3.50");
        });
    }

    /** The language screen's help button can be seen and tapped; it opens the languages' page. */
    @Test
    public void languageHelpButtonOpensTheLanguagesPage() throws Exception {
        ARouter.getInstance().build("/app/GlobalLanguageActivity").navigation(app);
        GlobalLanguageActivity language = routed(GlobalLanguageActivity.class);
        shownTexts(language);
        View help = language.findViewById(R.id.avatar_image);
        assertTrue(help.isShown() && help.getWidth() > 0 && help.getHeight() > 0);
        help.performClick();
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(language).getNextStartedActivity().getAction());
    }

    /** The currency tapped on its screen stands out from the others before it is applied. */
    @Test
    public void currencyTappedStandsOutInItsList() throws Exception {
        LanguageManager.setCurrencyCode(Currency.CNY.code);
        ARouter.getInstance().build("/app/GlobalCurrencyActivity").navigation(app);
        GlobalCurrencyActivity currency = routed(GlobalCurrencyActivity.class);
        AppStart.tap(currency.getWindow().getDecorView(), Currency.USD.name);
        frames();
        shownTexts(currency);
        RecyclerView list = currency.findViewById(R.id.rv_data);
        int usd = -1, others = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (Currency.USD.name.equals(name.getText().toString())) usd = name.getCurrentTextColor();
            else others = name.getCurrentTextColor();
        }
        assertTrue(usd != -1 && others != -1 && usd != others);
    }

    /** The currency picked on its screen prices the product: 68.00 yuan at the data set's 0.13 euro a yuan. */
    @Test
    public void productPriceShowsInTheCurrencyPickedOnItsScreen() throws Exception {
        logIn("13800000001", "vvic1234");
        LanguageManager.setCurrencyCode(Currency.CNY.code);
        ARouter.getInstance().build("/app/GlobalCurrencyActivity").navigation(app);
        GlobalCurrencyActivity currency = routed(GlobalCurrencyActivity.class);
        AppStart.tap(currency.getWindow().getDecorView(), Currency.EUR.name);
        AppStart.tap(currency.getWindow().getDecorView(), currency.getString(R.string.str_g_apply));
        GlobalProductDetailActivity.start("1001", "");
        GlobalProductDetailActivity detail = started(app, GlobalProductDetailActivity.class);
        await(() -> {
            frames();
            return shownTexts(detail).contains("€8.84");
        });
        // the price before the discount (88.00 yuan), struck through, in euros too
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("€11.44"));
    }

    /**
     * In the global cart a line swiped left shows Delete and Move to favorites; a touch on Delete takes it out,
     * one on Move to favorites takes it out into the Favorites; the checkout opens the order screen with the cart's two
     * lines left (one order a shop, on a tall screen).
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void cartLinesSwipeToDeleteOrToFavoritesAndCheckoutOpensTheOrder() throws Exception {
        String token = logIn("13800000001", "vvic1234").getToken();
        emptyCart(token);
        post(token, "v1/unfavorite-item", null);
        post(token, "cart/batchAdd", "[{\"itemId\":\"1002\",\"skuInfoList\":[{\"skuId\":\"100200\",\"amount\":1}]},"
                + "{\"itemId\":\"1009\",\"skuInfoList\":[{\"skuId\":\"100900\",\"amount\":2}]},"
                + "{\"itemId\":\"1003\",\"skuInfoList\":[{\"skuId\":\"100300\",\"amount\":1}]},"
                + "{\"itemId\":\"1006\",\"skuInfoList\":[{\"skuId\":\"100600\",\"amount\":1}]}]");
        GlobalMainActivity main = fromTheStart();
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_tab_cart));
        await(() -> {
            frames();
            return shownTexts(main).contains(main.getString(R.string.str_g_cart_checkout, 4));
        });
        settle(); // the cart read again as its tab shows has come in too
        RecyclerView list = cartList(main);
        for (String[] line : new String[][]{{"通勤条纹衬衫女长袖", "Delete"}, {"直筒水洗牛仔裤男", "Move to favorites"}}) {
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppStart.visibleTexts(list.getChildAt(i)).contains(line[0])) row = list.getChildAt(i);
            }
            View content = row.findViewById(R.id.cl_product_root), menu = row.findViewById(R.id.slide_item_view);
            drag(content, -content.getWidth() / 2f, 0);
            // the list's frames draw the swiped line moved (Robolectric draws no window by itself)
            android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            await(() -> {
                frames();
                list.draw(canvas);
                return content.getTranslationX() == -menu.getWidth();
            });
            // both of the menu's buttons lie beside the moved line, and a touch on the one reaches it
            int[] edge = new int[2], button = new int[2];
            content.getLocationInWindow(edge);
            for (int id : new int[]{R.id.tv_side_fav, R.id.tv_side_del}) {
                menu.findViewById(id).getLocationInWindow(button);
                assertTrue(button[0] >= edge[0] + content.getWidth() && button[0] + menu.findViewById(id).getWidth() <= row.getWidth());
            }
            press(menu.findViewById(line[1].equals("Delete") ? R.id.tv_side_del : R.id.tv_side_fav), false);
            // the line goes, once its row has closed again
            await(() -> {
                frames();
                shownTexts(main);
                return !AppStart.visibleTexts(list).contains(line[0]) && content.getTranslationX() == 0;
            });
        }
        assertEquals(0, inCart(token, "100300") + inCart(token, "100600"));
        String checkout = main.getString(R.string.str_g_cart_checkout, 2);
        await(() -> {
            frames();
            return shownTexts(main).contains(checkout);
        });
        AppStart.tap(main.getWindow().getDecorView(), checkout);
        Activity order = started(main, SubmitOrderNormalActivity.class);
        await(() -> {
            frames();
            return shownTexts(order).containsAll(java.util.Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤"));
        });
        // the line moved shows in the user tab's Favorites
        userTab(main, main.getString(R.string.str_g_favorites));
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_favorites));
        awaitShown(started(main, GlobalFavoritesActivity.class), "直筒水洗牛仔裤男");
    }

    /** The user tab's Favorites opens the favourites, which list the saved product. */
    @Test
    public void favoritesFromTheUserTabListTheSavedProduct() throws Exception {
        String token = logIn("13800000001", "vvic1234").getToken();
        post(token, "v1/unfavorite-item", null);
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/favorite-item").header("token", token)
                .post(new FormBody.Builder().add("item_id", "1006").build()).build()).execute().close();
        GlobalMainActivity main = fromTheStart();
        userTab(main, main.getString(R.string.str_g_favorites));
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_favorites));
        Activity favourites = started(main, GlobalFavoritesActivity.class);
        awaitShown(favourites, "直筒水洗牛仔裤男");
    }

    /** Signing out from the user tab drops the account; the tab offers the sign-in again. */
    @Test
    public void signOutFromTheUserTabDropsTheAccount() throws Exception {
        LanguageManager.applyLanguage(app, Language.ENGLISH);
        logIn("13800000001", "vvic1234");
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        userTab(main, "小王");
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_sign_out));
        await(() -> {
            frames();
            return !com.lorlavik.lib.base.manager.AccountManager.getInstance().hasToken()
                    && shownTexts(main).contains(main.getString(R.string.str_g_email_sign));
        });
        assertTrue(shownTexts(main).contains(main.getString(R.string.str_g_sign_in)));
    }

    /** Chinese picked from the user tab brings the yuan back and opens the domestic home. */
    @Test
    public void chinesePickedFromTheUserTabBringsBackTheYuan() throws Exception {
        LanguageManager.applyLanguage(app, Language.ENGLISH);
        LanguageManager.setCurrencyCode(Currency.USD.code);
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        userTab(main, "English");
        AppStart.tap(main.getWindow().getDecorView(), main.getString(R.string.str_g_language));
        GlobalLanguageActivity language = routed(GlobalLanguageActivity.class);
        AppStart.tap(language.getWindow().getDecorView(), Language.CHINESE.name);
        AppStart.tap(language.getWindow().getDecorView(), language.getString(R.string.str_g_apply));
        await(() -> {
            frames();
            return language.isFinishing();
        });
        assertEquals(Language.CHINESE.code, LanguageManager.loadSavedLanguage());
        assertEquals(Currency.CNY.code, LanguageManager.getCurrencyCode());
        // the global home gives way to the domestic one
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app from its launcher, as a first start opens it in English: the global home. */
    private GlobalMainActivity fromTheStart() throws Exception {
        LanguageManager.applyLanguage(app, Language.ENGLISH);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (GlobalMainActivity) AppStart.run(launch);
    }

    /** Posts the JSON to the path in the session, or with none the removal of the data set's favourites. */
    private void post(String token, String path, String json) throws Exception {
        RequestBody body = json == null ? new FormBody.Builder().add("item_ids", "1001,1002,1003,1004,1005,1006,1007,1008,1009,1010").build()
                : RequestBody.create(json, MediaType.get("application/json"));
        new OkHttpClient().newCall(new Request.Builder().url(url + path).header("token", token).post(body).build()).execute().close();
    }

    /** Opens the global home's user tab and waits until it shows the text. */
    private static void userTab(GlobalMainActivity main, String text) throws InterruptedException {
        main.selectTab(GlobalMainActivity.TAB_USER);
        await(() -> {
            frames();
            return shownTexts(main).contains(text);
        });
        // the tab's rows get their taps in the binding's pending pass, which the paused frames hold back
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) ((MineFragment) f).binding.executePendingBindings();
        }
    }

    /** The screen the last ARouter route started: its start is posted to the main looper, so the clock moves too. */
    private <T extends Activity> T routed(Class<T> type) throws Exception {
        await(() -> {
            frames();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return started(app, type);
    }

    /** The SKU picker shown (a loading dialog may have opened after it). */
    private static Dialog skuPicker() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rv_size) != null) return dialog;
        }
        return null;
    }

    private static RecyclerView sizes(Dialog picker) {
        RecyclerView list = picker.findViewById(R.id.rv_size);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /** The global cart tab's list (the home's other tabs lie beside it, shown too). */
    private static RecyclerView cartList(GlobalMainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GlobalCartFragment) return ((GlobalCartFragment) f).binding.cartList.getRefreshableView();
        }
        throw new AssertionError("no cart tab");
    }

    /** The pieces of the SKU in the session's cart, as the global cart's endpoint lists them. */
    private int inCart(String token, String skuId) {
        int amount = 0;
        for (JsonElement shop : cart(token).getAsJsonArray("recordList")) {
            for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("item_list")) {
                if (skuId.equals(line.getAsJsonObject().get("vskuid").getAsString())) {
                    amount += line.getAsJsonObject().get("amount").getAsInt();
                }
            }
        }
        return amount;
    }

    /** Deletes every line of the session's cart, so the cart screen shows only what the test puts in. */
    private void emptyCart(String token) throws Exception {
        JsonObject cart = cart(token);
        List<String> ids = new ArrayList<>();
        for (JsonElement shop : cart.getAsJsonArray("recordList")) {
            for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("item_list")) {
                ids.add(line.getAsJsonObject().get("id").getAsString());
            }
        }
        for (JsonElement line : cart.getAsJsonArray("downRecordList")) {
            ids.add(line.getAsJsonObject().get("id").getAsString());
        }
        if (!ids.isEmpty()) {
            new OkHttpClient().newCall(new Request.Builder().url(url + "v1/cart/delete").header("token", token)
                    .post(new FormBody.Builder().add("cart_ids", String.join(",", ids)).build()).build()).execute().close();
        }
    }

    private JsonObject cart(String token) {
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(url + "apic/user/cart/list")
                    .header("token", token).build()).execute().body().string();
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the frames of the next 50 ms run: the screens' animations only move as the clock does. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
