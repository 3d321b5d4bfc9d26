/*
 * Robolectric tests that open the stall home for stall 501 through its ARouter path and check it
 * against the server's data. They cover the product grid and shop header, where the views sit on
 * screen, the list/grid switch, the category and in-shop search screens, the stall data and
 * certificate screens, the price filter, following, the share menu and the older start method.
 * Each test first waits for the screen to fill, through the inherited polling helpers or the local
 * names helper, and only then reads views or clicks. Several tests go on to the screens that one
 * activity starts, and pick each of them up with started before acting on it.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stall home (/app/StallHomeActivity, StallHomeActivity.startStallHome) shows the server's shop and its products, newest first. */
@RunWith(RobolectricTestRunner.class)
public class StallHomeNewActivityTest extends ScreenTestBase {

    /**
     * The three names are compared in adapter order, so this checks that the newest product comes
     * first; the header's title, market and total come from the same stall record.
     */
    @Test
    public void routeShowsTheShopAndItsNewestProducts() throws Exception {
        StallHomeNewActivity activity = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);

        // names returns as soon as three bound rows carry a name, so a fourth product on the
        // server would not make this fail.
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "法式碎花连衣裙 夏季新款", "通勤条纹衬衫女长袖"), names(activity, 3));
        assertEquals("云裳服饰", ((TextView) activity.findViewById(R.id.title_bar).findViewById(R.id.tv_center)).getText().toString());
        assertEquals("十三行新中国大厦", ((TextView) activity.findViewById(R.id.tv_market)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_product_total)).getText().toString());
    }

    /** The shop's first products show on the first screen, below its header (no blank rows the page never fills), tabs and sort bar; its menu bar at the bottom. */
    @Test
    public void firstProductsShowOnTheFirstScreen() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        // The products are waited for before any layout check, so the grid has rows to measure.
        names(home, 3);
        shownTexts(home);
        RecyclerView grid = ((PullToRefreshGridView) home.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        // Laying out again on each poll lets the grid attach child views; a child count of zero
        // means that no row has been laid out yet.
        await(() -> {
            shownTexts(home);
            return grid.getChildCount() > 0;
        });
        // The first row must start below the sort bar and above the window's bottom edge, which
        // places it on the first screen.
        assertTrue(topInWindow(grid.getChildAt(0)) > topInWindow(home.findViewById(R.id.hsv_sort))
                && topInWindow(grid.getChildAt(0)) < home.getWindow().getDecorView().getHeight());
        View menu = home.findViewById(R.id.ll_bottom_menu);
        // The menu's bottom equals the decor view's height, so the menu is flush with the window's
        // bottom edge.
        assertEquals(home.getWindow().getDecorView().getHeight(), topInWindow(menu) + menu.getHeight());
    }

    /** The sort bar shows its list/grid switch and its filter icon; the switch turns the grid into one column. */
    @Test
    public void sortBarSwitchShowsAndTurnsTheGridIntoAList() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        names(home, 3);
        shownTexts(home);
        View switcher = home.findViewById(R.id.iv_switch), filter = home.findViewById(R.id.iv_screen);
        // Both icons need a width above zero, and the filter's right edge must lie within the
        // window, so neither icon is squeezed out or cut off at the right.
        assertTrue(switcher.getWidth() > 0 && filter.getWidth() > 0 && filter.getRight() <= home.getWindow().getDecorView().getWidth());
        switcher.performClick();
        RecyclerView grid = ((PullToRefreshGridView) home.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        // One click is expected to leave the grid's layout manager with a span count of 1.
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    /**
     * The category path goes home to 档口分类 to 衬衫 to the product list, which must hold the shirt and
     * leave out the T-shirt.
     */
    @Test
    public void categoryListsOnlyThatCategorysProducts() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "档口分类");
        OrderTestSupport.viewWithText(home.getWindow().getDecorView(), "档口分类").performClick();
        StallHomeCategoryActivity categories = started(home, StallHomeCategoryActivity.class);
        awaitShown(categories, "衬衫");
        OrderTestSupport.viewWithText(categories.getWindow().getDecorView(), "衬衫").performClick();
        StallProductActivity products = started(categories, StallProductActivity.class);
        awaitShown(products, "通勤条纹衬衫女长袖");
        assertFalse(shownTexts(products).contains("纯棉宽松短袖T恤女"));
    }

    @Test
    public void inShopSearchListsTheMatchingProducts() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "搜索");
        OrderTestSupport.viewWithText(home.getWindow().getDecorView(), "搜索").performClick();
        StallSearchActivity search = started(home, StallSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("连衣裙");
        // Calling onEditorAction with the search action stands for the keyboard's search key,
        // since no keyboard runs in the test.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StallProductActivity products = started(search, StallProductActivity.class);
        awaitShown(products, "法式碎花连衣裙 夏季新款");
        assertFalse(shownTexts(products).contains("通勤条纹衬衫女长袖"));
    }

    @Test
    public void stallDataShowsTheShopAndItsCertificate() throws Exception {
        // The stall data screens are opened by a logged-in account here.
        logIn("13800000001", "vvic1234");
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "云裳服饰");
        OrderTestSupport.viewWithText(home.getWindow().getDecorView(), "档口数据").performClick();
        // The info screen is looked up among the starts of the application context, not of the
        // home activity.
        StallInfoActivity info = started(app, StallInfoActivity.class);
        awaitShown(info, "云裳服饰");
        // the strength stall's rank among its market's shops by sales
        awaitShown(info, "排名第1");
        // This image opens the certificate screen, which is checked for the company name.
        info.findViewById(R.id.image_view4).performClick();
        awaitShown(started(app, ShopCertificationShowActivity.class), "广州云裳服饰有限公司");
    }

    /** 档口数据 shows the shop's name on its first screen (its data scrolls below the title bar). */
    @Test
    public void stallDataShowsTheShopOnTheFirstScreen() throws Exception {
        logIn("13800000001", "vvic1234");
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "云裳服饰");
        OrderTestSupport.viewWithText(home.getWindow().getDecorView(), "档口数据").performClick();
        StallInfoActivity info = started(app, StallInfoActivity.class);
        awaitShown(info, "排名第1");
        View name = info.findViewById(R.id.tv_shop_name);
        assertEquals("云裳服饰", ((TextView) name).getText().toString());
        // The name must be shown and end within the window's height, which puts it on the first
        // screen without scrolling.
        assertTrue(name.isShown() && topInWindow(name) + name.getHeight() <= info.getWindow().getDecorView().getHeight());
    }

    /** The in-shop search shows its box in one row with the back button at the top, the clear button hidden while it is empty. */
    @Test
    public void inShopSearchShowsItsBoxBesideTheBackButton() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "搜索");
        OrderTestSupport.viewWithText(home.getWindow().getDecorView(), "搜索").performClick();
        StallSearchActivity search = started(home, StallSearchActivity.class);
        shownTexts(search);
        View back = search.findViewById(R.id.iv_left), box = search.findViewById(R.id.et_search);
        // The box starts at or right of the back button's right edge, and their vertical spans
        // overlap; for example, a back button at 0–48 and a box at 8–40 share a row.
        assertTrue(box.getLeft() >= back.getRight() && topInWindow(box) < topInWindow(back) + back.getHeight()
                && topInWindow(back) < topInWindow(box) + box.getHeight());
        // Nothing has been typed, so the clear button must stay hidden.
        assertFalse(search.findViewById(R.id.iv_clear).isShown());
    }

    @Test
    public void filterPriceRangeNarrowsTheGrid() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        assertEquals(3, names(home, 3).size());
        home.findViewById(R.id.iv_screen).performClick();
        View panel = ((FilterMenuLayout) home.findViewById(R.id.layout_filter_menu)).getContentView();
        // from above to: the range is swapped
        ((EditText) panel.findViewById(R.id.et_start_price)).setText("50");
        ((EditText) panel.findViewById(R.id.et_end_price)).setText("30");
        // With 30 to 50 as the range, only the shirt is expected to remain.
        panel.findViewById(R.id.tv_confirm).performClick();
        TextView total = home.findViewById(R.id.tv_product_total);
        // The grid still holds three rows until the filtered page arrives, and names(home, 1)
        // would return them at once; waiting for the total to read 1 avoids that stale read.
        await(() -> "1".equals(total.getText().toString()));
        assertEquals(Arrays.asList("通勤条纹衬衫女长袖"), names(home, 1));
    }

    @Test
    public void followingFromTheHeaderAddsTheStallToTheFollowed() throws Exception {
        Account account = logIn("13800000001", "vvic1234");
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        TextView follow = home.findViewById(R.id.tv_favorite_view);
        // The click waits until 关注 shows, so it acts on the follow state the screen has loaded.
        await(() -> "关注".equals(follow.getText().toString()));
        home.findViewById(R.id.ll_favorite_view).performClick();
        await(() -> "已关注".equals(follow.getText().toString()));
        // The follow is then checked on the server with the account's token, so the test does not
        // rest only on the button text.
        Request followed = new Request.Builder().url(url + "v1/follow-shop-list").header("token", account.getToken()).build();
        // A plain substring match on the raw JSON body is enough to find the followed shop's name.
        assertTrue(new OkHttpClient().newCall(followed).execute().body().string().contains("\"shop_name\":\"云裳服饰\""));
    }

    @Test
    public void moreMenuShareOpensTheStallsShareCard() throws Exception {
        StallHomeNewActivity home = navigated(ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", 501), StallHomeNewActivity.class);
        awaitShown(home, "云裳服饰");
        home.findViewById(R.id.iv_home).performClick();
        // The more-menu opens as a popup window, so the tap goes to the latest popup's content
        // view.
        com.draletia.vvic.AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "分享档口");
        awaitShown(started(home, StallHomeShareActivity.class), "云裳服饰");
    }

    @Test
    public void startStallHomeOpensTheNewStallHome() {
        // The older entry point is called with 502, a different id from the other tests, so the
        // extra it passes on can be told apart.
        StallHomeActivity.startStallHome(app, 502);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StallHomeNewActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra would read as the default 0 and fail against 502.
        assertEquals(502L, intent.getLongExtra("mStallId", 0));
    }

    /**
     * Polls up to 3000 times, with a 10 ms sleep each, for roughly 30 seconds. It runs the main
     * looper, then lays the grid out at 1080 by 10000 so that every item has room to bind. It
     * gathers the tv_name text of each adapter position that has a holder. The list is rebuilt on
     * each pass, so on timeout it returns the last, shorter list for the caller's assertion to
     * reject.
     */
    private static List<String> names(StallHomeNewActivity activity, int count) throws InterruptedException {
        RecyclerView grid = ((PullToRefreshGridView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3000 && names.size() < count; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            // The 10000 px exact height lets a RecyclerView bind rows beyond one phone screen.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 10000);
            // The list is cleared before each pass, so the rows of an earlier pass never mix with
            // the current ones.
            names.clear();
            for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(p);
                // findViewHolderForAdapterPosition returns null for any position that has no bound
                // view, and those positions are skipped.
                if (holder != null) names.add(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }
}
