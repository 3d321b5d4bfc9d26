/*
 * Robolectric tests that open the global site's screens the way the app reaches them and check
 * both the rows loaded from the server and where views sit in the window. The screens covered are
 * the search input, the search results, the favourites and their search, and the main activity's
 * home, cart and user tabs. Each test first sets up server state through login, favourite and
 * post, all sending the session token, and only then builds the activity, because a screen starts
 * loading when setup() runs. The helpers open, fragment, waitFor and texts then poll the main
 * looper until that asynchronous work has produced views to inspect.
 */
package com.draletia.vvic.globalSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.activity.ScreenTestBase;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ActivityGlobalFavoritesBinding;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import com.draletia.vvic.globalSite.activity.GlobalSearchInputActivity;
import com.draletia.vvic.globalSite.activity.GlobalSearchPResultActivity;
import com.draletia.vvic.globalSite.fragment.GlobalCartFragment;
import com.draletia.vvic.globalSite.fragment.HomeFragment;
import com.draletia.vvic.globalSite.fragment.MineFragment;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;

import locale.LanguageManager;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** The global site's screens, opened as their callers open them, show the server's products. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSiteScreensTest extends ScreenTestBase {

    @Before
    public void startTheAppInEnglish() {
        // Every test runs in English, so literal strings such as "Favorites", "Default", "Remove"
        // and "No data" match the resources the screens load.
        LanguageManager.applyLanguage(app, Language.ENGLISH);
    }

    @Test
    public void searchWordOpensTheResultsOfThatWord() throws Exception {
        Activity input = Robolectric.buildActivity(GlobalSearchInputActivity.class,
                new Intent(app, GlobalSearchInputActivity.class)).setup().get();
        EditText box = input.findViewById(R.id.et_search);
        // Typing the word and then sending the IME search action stands in for pressing the
        // keyboard's search key; the input screen is expected to start the results screen rather
        // than show results itself.
        box.setText("T恤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Robolectric records the started intent instead of launching it, so the results activity
        // is built from that same intent and receives whatever extras the input screen put in.
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(GlobalSearchPResultActivity.class.getName(), next.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(GlobalSearchPResultActivity.class, next).setup().get();
        // The staggered grid wraps a RecyclerView, and the rows are read from that inner view.
        RecyclerView list = ((PullToRefreshStaggeredGridView) results.findViewById(R.id.prv)).getRefreshableView();

        // waitFor stops once three titles appear; if fewer arrive before it gives up, the equality
        // below fails and shows what did arrive.
        List<String> titles = waitFor(() -> texts(list, R.id.tv_title), 3);
        // the server's T-shirts, best sellers first
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤", "男士重磅纯色T恤"), titles);
    }

    /** A search's results fill the page below the title bar and the search, sort and filter rows: the first one is on screen. */
    @Test
    public void searchResultsShowTheirFirstRowOnScreen() throws Exception {
        // The word is passed under the "input" extra directly, without going through the input
        // screen.
        Intent search = new Intent(app, GlobalSearchPResultActivity.class).putExtra("input", "T恤");
        Activity results = Robolectric.buildActivity(GlobalSearchPResultActivity.class, search).setup().get();
        RecyclerView list = ((PullToRefreshStaggeredGridView) results.findViewById(R.id.prv)).getRefreshableView();
        // Positions are read only once something is displayed and the list holds at least one row.
        await(() -> !shownTexts(results).isEmpty() && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The row has a height and starts above the list's bottom edge, so at least part of it
        // lies inside the visible list.
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list) + list.getHeight());
        assertTrue(topInWindow(results.findViewById(R.id.title_bar)) < topInWindow(list));
    }

    @Test
    public void favouritesRouteListsTheFavouritesNewestFirstAndTheirSearchFindsOne() throws Exception {
        // login removes the test user's favourites first, so the two added below are the only ones
        // the screen can show.
        String token = login();
        favourite(token, "1001");
        favourite(token, "1006");

        // The screen is reached by its ARouter path rather than by an explicit intent, as the
        // app's callers do.
        Activity favourites = open("/app/GlobalFavoritesActivity");
        assertEquals("Favorites", ((android.widget.TextView) favourites.findViewById(R.id.tv_center)).getText().toString());
        RecyclerView list = ((PullToRefreshRecyclerView) favourites.findViewById(R.id.prv)).getRefreshableView();
        // Newest first means 1006, favourited after 1001, is expected as the first title.
        assertEquals(Arrays.asList("直筒水洗牛仔裤男", "法式碎花连衣裙 夏季新款"), waitFor(() -> texts(list, R.id.title), 2));

        // the search icon opens the favourites search, which finds the favourites of a word
        ActivityGlobalFavoritesBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) favourites.findViewById(android.R.id.content)).getChildAt(0));
        // The icon click is expected to start the favourites search activity, whose intent is
        // picked up next.
        binding.filterIcon.performClick();
        Intent next = shadowOf(favourites).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(GlobalFavoritesSearchActivity.class, next).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("牛仔裤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = ((PullToRefreshRecyclerView) search.findViewById(R.id.prv)).getRefreshableView();
        // Of the two favourites, only the one whose title contains the word is expected.
        assertEquals(Arrays.asList("直筒水洗牛仔裤男"), waitFor(() -> texts(found, R.id.title), 1));
    }

    @Test
    public void homeTabListsTheServersProducts() throws Exception {
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        // fragment polls until the home fragment is attached and has its view, since binding is
        // only usable after that.
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView list = home.binding.refreshView.getRefreshableView();
        // The test waits for at least four rows but compares only the first two titles, so the
        // order of the rest is not part of the check.
        List<String> titles = waitFor(() -> texts(list, R.id.tv_title), 4);
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "儿童卡通短袖T恤"), titles.subList(0, 2));
    }

    @Test
    public void cartTabListsTheCartsProducts() throws Exception {
        String token = login();
        // Adds two units of sku 100300 of item 1003 to the cart as a JSON body, before the cart
        // screen loads.
        post(token, "cart/batchAdd", "[{\"itemId\":\"1003\",\"skuInfoList\":[{\"skuId\":\"100300\",\"amount\":2}]}]");

        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        // Selecting TAB_CATEGORY is what brings up the cart fragment that the next line looks for.
        main.selectTab(GlobalMainActivity.TAB_CATEGORY);
        GlobalCartFragment cart = fragment(main, GlobalCartFragment.class);
        RecyclerView list = cart.binding.cartList.getRefreshableView();
        // (the user's cart may hold what earlier tests put in it too)
        List<String> titles = waitFor(() -> texts(list, R.id.tv_title), 1);
        // The title list is the failure message, so a failing run shows what the cart actually
        // held.
        assertTrue(titles.toString(), titles.contains("通勤条纹衬衫女长袖"));
    }

    @Test
    public void userTabShowsTheSignedInNickname() throws Exception {
        login();
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        main.selectTab(GlobalMainActivity.TAB_USER);
        MineFragment mine = fragment(main, MineFragment.class);
        // A one-element list already meets the minimum of one, so this call returns after a single
        // 10 ms idle of the looper; the name is compared right after.
        waitFor(() -> Arrays.asList(mine.binding.nameText.getText().toString()), 1);
        assertEquals("小王", mine.binding.nameText.getText().toString());
    }

    /** The home's title bar is one row on top: the search bar (with the camera inside it) and support, above the products. */
    @Test
    public void homeShowsItsSearchBarInOneRowAboveTheProducts() throws Exception {
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        // Called before any position is read, as in the other layout tests; its returned texts are
        // not used here.
        shownTexts(main);
        View bar = home.binding.cardView;
        // The bar has a height and its bottom is at or above the product list's top.
        assertTrue(bar.getHeight() > 0 && bottom(bar) <= topInWindow(home.binding.refreshView));
        assertEquals(main.getString(R.string.str_g_search_hint), home.binding.titleText.getHint().toString());
        // Each of the three views must have a height and lie vertically inside the bar.
        for (View inBar : new View[]{home.binding.titleText, home.binding.imageIcon, home.binding.imageLogo}) {
            assertTrue(inBar.getHeight() > 0 && topInWindow(inBar) >= topInWindow(bar) && bottom(inBar) <= bottom(bar));
        }
    }

    /** The products stand two a row, each card its picture (the favourite over it), then its title, then its price. */
    @Test
    public void homeProductsStandTwoARowWithTheirPictureFirst() throws Exception {
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView list = home.binding.refreshView.getRefreshableView();
        List<View> cards = new ArrayList<>();
        // Each poll clears and rebuilds the card list, so only the rows of the latest layout
        // count; rows with no title view are skipped.
        await(() -> {
            shownTexts(main);
            cards.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.tv_title) != null) cards.add(list.getChildAt(i));
            }
            // Two cards are needed to check that they share a row.
            return cards.size() > 1;
        });
        View first = cards.get(0), second = cards.get(1);
        // An equal top means the two cards are in one row, and the first one's right edge not
        // passing the second one's left edge means they do not overlap.
        assertEquals(topInWindow(first), topInWindow(second));
        assertTrue(first.getRight() <= second.getLeft());
        View picture = first.findViewById(R.id.rl_img), title = first.findViewById(R.id.tv_title);
        assertTrue(picture.getHeight() > 0 && bottom(picture) <= topInWindow(title));
        // Vertical order within a card: the picture ends at or above the title, and the title ends
        // at or above the price view.
        assertTrue(bottom(title) <= topInWindow(first.findViewById(R.id.goods_price_view)));
        View favourite = first.findViewById(R.id.iv_favorite);
        // The favourite icon lies within the picture's vertical span, so it sits over the picture.
        assertTrue(topInWindow(favourite) >= topInWindow(picture) && bottom(favourite) <= bottom(picture));
    }

    /**
     * The cart tab's rows show their tick, picture and title side by side (the swipe menu under the row's end), and its
     * foot (total and checkout) stands below the lines and above the tab bar.
     */
    @Test
    public void cartTabShowsItsRowsAndItsCheckoutOnScreen() throws Exception {
        String token = login();
        post(token, "cart/batchAdd", "[{\"itemId\":\"1003\",\"skuInfoList\":[{\"skuId\":\"100300\",\"amount\":1}]}]");
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        main.selectTab(GlobalMainActivity.TAB_CATEGORY);
        GlobalCartFragment cart = fragment(main, GlobalCartFragment.class);
        RecyclerView list = cart.binding.cartList.getRefreshableView();
        // Rows are measured only after the screen shows something and the cart list holds a row.
        await(() -> !shownTexts(main).isEmpty() && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        View tick = row.findViewById(R.id.iv_check), picture = row.findViewById(R.id.iv_img), title = row.findViewById(R.id.tv_title);
        assertTrue(row.getHeight() < list.getHeight());
        // Left-to-right order inside the row: tick, then picture, then title, and the tick must
        // have a width.
        assertTrue(tick.getWidth() > 0 && tick.getRight() <= picture.getLeft() && picture.getRight() <= title.getLeft());
        // The title starts above the picture's bottom, so both share one horizontal band instead
        // of stacking.
        assertTrue(topInWindow(title) < bottom(picture));
        View checkout = cart.binding.settleText;
        // The checkout text is visible and starts at or below the bottom of the cart list.
        assertTrue(checkout.isShown() && bottom(cart.binding.cartList) <= topInWindow(checkout));
        // The checkout ends at or above the first tab, so it sits above the tab bar.
        assertTrue(bottom(checkout) <= topInWindow(main.binding.tabOne));
    }

    /** The user tab shows the account (avatar and name) on top, above the orders and settings. */
    @Test
    public void userTabShowsTheAccountAboveItsMenu() throws Exception {
        login();
        GlobalMainActivity main = Robolectric.buildActivity(GlobalMainActivity.class).setup().get();
        main.selectTab(GlobalMainActivity.TAB_USER);
        MineFragment mine = fragment(main, MineFragment.class);
        // Layout is checked only once the signed-in nickname is displayed.
        await(() -> shownTexts(main).contains("小王"));
        assertTrue(bottom(mine.binding.nameText) <= topInWindow(mine.binding.payLayout));
        assertTrue(mine.binding.avatarImage.getHeight() > 0 && bottom(mine.binding.avatarImage) <= topInWindow(mine.binding.payLayout));
    }

    /** The search input's row is on top: the box with the search button beside it. */
    @Test
    public void searchInputShowsTheBoxAndItsButtonInOneRowOnTop() {
        Activity input = Robolectric.buildActivity(GlobalSearchInputActivity.class,
                new Intent(app, GlobalSearchInputActivity.class)).setup().get();
        shownTexts(input);
        View box = input.findViewById(R.id.et_search), button = input.findViewById(R.id.iv_search_icon);
        // The box must start within one box-height of the window top; a 120 px tall box has to
        // start above y = 120, which puts it in the top row.
        assertTrue(topInWindow(box) < box.getHeight());
        // The button's vertical span overlaps the box's: its top is above the box's bottom and its
        // bottom is below the box's top.
        assertTrue(button.getHeight() > 0 && topInWindow(button) < bottom(box) && bottom(button) > topInWindow(box));
    }

    /** The favourites search's row is on top too: the box with the search button beside it, the results below. */
    @Test
    public void favouritesSearchShowsTheBoxAndItsButtonInOneRowOnTop() {
        Activity search = Robolectric.buildActivity(GlobalFavoritesSearchActivity.class,
                new Intent(app, GlobalFavoritesSearchActivity.class)).setup().get();
        shownTexts(search);
        View box = search.findViewById(R.id.et_search), button = search.findViewById(R.id.iv_search_icon);
        assertTrue(topInWindow(box) < box.getHeight());
        assertTrue(button.getHeight() > 0 && topInWindow(button) < bottom(box) && bottom(button) > topInWindow(box));
        // The results list starts at or below the bottom of the search box.
        assertTrue(bottom(box) <= topInWindow(search.findViewById(R.id.prv)));
    }

    /** The search results' sort tabs have their words. */
    @Test
    public void searchResultsSortTabsHaveTheirWords() throws Exception {
        Intent search = new Intent(app, GlobalSearchPResultActivity.class).putExtra("input", "T恤");
        Activity results = Robolectric.buildActivity(GlobalSearchPResultActivity.class, search).setup().get();
        assertTrue(shownTexts(results).containsAll(Arrays.asList("Default", "New", "Hot", "Favorites", "Price")));
    }

    /** A search that finds nothing says so in English. */
    @Test
    public void searchFindingNothingSaysSoInEnglish() throws Exception {
        // A word expected to match no product; the screen should then show the English "No data".
        Intent search = new Intent(app, GlobalSearchPResultActivity.class).putExtra("input", "zzqqxx");
        Activity results = Robolectric.buildActivity(GlobalSearchPResultActivity.class, search).setup().get();
        awaitShown(results, "No data");
    }

    /** The favourites' title bar is on top; the edit bar (select all, remove) shows only once editing starts. */
    @Test
    public void favouritesShowTheEditBarOnlyWhileEditing() throws Exception {
        login();
        Activity favourites = open("/app/GlobalFavoritesActivity");
        ActivityGlobalFavoritesBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) favourites.findViewById(android.R.id.content)).getChildAt(0));
        // Before editing starts, no "Remove" text is shown.
        assertTrue(!shownTexts(favourites).contains("Remove"));
        assertTrue(bottom(binding.titleBar) <= topInWindow(binding.favoritesList));
        // This click is expected to enter editing, which brings up the bar with "Remove".
        binding.sortIcon.performClick();
        await(() -> shownTexts(favourites).contains("Remove"));
        // The empty-state layout ends within the display's height, so it is not pushed off screen.
        assertTrue(bottom(binding.emptyLayout) <= favourites.getResources().getDisplayMetrics().heightPixels);
    }

    /** The favourites' status picked as off the shelf leaves out the favourite on sale. */
    @Test
    public void favouritesOffShelfStatusLeavesOutTheGoodsOnSale() throws Exception {
        favourite(login(), "1006");
        Activity favourites = open("/app/GlobalFavoritesActivity");
        RecyclerView list = ((PullToRefreshRecyclerView) favourites.findViewById(R.id.prv)).getRefreshableView();
        // The single favourite must be listed first, so that its disappearance below comes from
        // the status filter.
        waitFor(() -> texts(list, R.id.title), 1);
        ActivityGlobalFavoritesBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) favourites.findViewById(android.R.id.content)).getChildAt(0));
        // Clicking the header opens a popup window, and the status option is clicked inside the
        // newest popup the application has shown.
        binding.headerInclude.getRoot().performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_down).performClick();
        // Picking that status must empty the list, because the only favourite is on sale.
        await(() -> texts(list, R.id.title).isEmpty());
    }

    /**
     * Window bottom is the window top plus the height; a view at 200 that is 80 tall ends at 280.
     */
    private static int bottom(View view) {
        return topInWindow(view) + view.getHeight();
    }

    /** Signs in as the data set's first buyer, as the sign-in screen does, and keeps the session. */
    private String login() throws Exception {
        // Signs in with the data set's first buyer through the base class, which keeps the session
        // for the screens.
        Account account = logIn("13800000001", "vvic1234");
        // a test sets the favourites and cart it needs itself
        post(account.getToken(), "v1/unfavorite-item", null);
        return account.getToken();
    }

    /**
     * Posts item_id as a form field with the token header; the response is closed at once to free
     * the connection.
     */
    private void favourite(String token, String itemId) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/favorite-item").header("token", token)
                .post(new FormBody.Builder().add("item_id", itemId).build()).build()).execute().close();
    }

    private void post(String token, String path, String json) throws Exception {
        // A null json always yields the fixed form of ten item ids, whatever path is given; any
        // other value is sent as an application/json body.
        RequestBody body = json == null ? new FormBody.Builder().add("item_ids", "1001,1002,1003,1004,1005,1006,1007,1008,1009,1010").build()
                : RequestBody.create(json, MediaType.get("application/json"));
        // The call runs synchronously, so the server has applied the change before the test builds
        // a screen.
        new OkHttpClient().newCall(new Request.Builder().url(url + path).header("token", token).post(body).build()).execute().close();
    }

    /** Follows the route as the program does and starts the screen it leads to. */
    private Activity open(String path) throws InterruptedException {
        ARouter.getInstance().build(path).navigation(app);
        // ARouter runs its interceptors on its own threads before it starts the screen
        Intent started = null;
        // Polls up to 3000 times, 10 ms apart, which is about 30 seconds, and stops as soon as an
        // intent has been started.
        for (int i = 0; i < 3000 && started == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            started = shadowOf(app).getNextStartedActivity();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /**
     * Polls up to 100 times, 10 ms apart (about one second), and returns the first fragment of the
     * type whose view exists; otherwise it fails and names the type.
     */
    private static <T> T fragment(GlobalMainActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Idles the main looper until the supplier gives at least min texts, then returns them. */
    static List<String> waitFor(Supplier<List<String>> texts, int min) throws InterruptedException {
        List<String> got = new ArrayList<>();
        // Starting from an empty list guarantees at least one poll; the last list is returned even
        // if it is still short, so the caller's assertion shows what arrived.
        for (int i = 0; i < 3000 && got.size() < min; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            got = texts.get();
        }
        return got;
    }

    /** The texts of the views with this id in the list's laid-out rows. */
    static List<String> texts(RecyclerView list, int id) {
        // The list is measured and laid out at a fixed 1080 by 10000 px, so it creates and binds
        // every row that fits in 10000 px, not just those on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> names = new ArrayList<>();
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView t = list.getChildAt(c).findViewById(id);
            // Rows without a view of this id, such as headers, are skipped.
            if (t != null) names.add(t.getText().toString());
        }
        return names;
    }
}
