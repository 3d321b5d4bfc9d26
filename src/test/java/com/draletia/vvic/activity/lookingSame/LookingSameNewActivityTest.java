package com.draletia.vvic.activity.lookingSame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ScreenTestBase;
import com.draletia.vvic.R;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Looking for the same style (LookingSameNewActivity.start) shows the source product and the server's products like it. */
@RunWith(RobolectricTestRunner.class)
public class LookingSameNewActivityTest extends ScreenTestBase {

    @Test
    public void showsTheSourceProductAndTheSameStyles() throws Exception {
        // a window of the size the screen is laid out at below: the pull-to-refresh list sizes itself in the
        // window's own layout passes too, and the rows above it fill a phone's height
        org.robolectric.RuntimeEnvironment.setQualifiers("w1080dp-h10000dp");
        // the loading spinners turn for as long as they are shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        LookingSameNewActivity.start(app, 1001);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LookingSameNewActivity activity = Robolectric.buildActivity(LookingSameNewActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && !texts.contains("真丝V领连衣裙"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            texts.clear();
            collect(root, texts);
        }
        // the same style: the dresses of its category from the other shops, best sellers first
        assertTrue(texts.toString(), texts.contains("真丝V领连衣裙") && texts.contains("S1008"));
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) activity.findViewById(R.id.tv_src_title)).getText().toString());
        assertEquals("云裳服饰", ((TextView) activity.findViewById(R.id.tv_src_shop_name)).getText().toString());
        // the tabs and the sort and filter bar have their words
        assertTrue(texts.toString(), texts.containsAll(List.of("同款", "同模特", "相关度", "价格", "销量", "筛选")));
    }

    @Test
    public void changingAnOrdersGoodsListsTheSameStyles() throws Exception {
        ShadowChoreographer.setPaused(true);
        // an order line's "find the same" (OrderChangeAdapter): the line's product, colour, size, position and market
        LookingSameActivity.startChangeOrder(app, 1001, "红色", "M", 0, "gz", null, null, null);
        LookingSameActivity activity = started(app, LookingSameActivity.class);

        View root = activity.getWindow().getDecorView();
        RecyclerView list = null;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            texts.clear();
            collect(root, texts);
            View refresh = activity.findViewById(R.id.rv_pull_refresh);
            list = refresh == null ? null : ((PullToRefreshGridView) refresh).getRefreshableView();
        }
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) activity.findViewById(R.id.tv_src_title)).getText().toString());
        // the rows of the list, as its adapter shows them
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            collect(holder.itemView, rows);
        }
        // a dress of another shop is listed to exchange for; a men's T-shirt (another category) is not
        assertTrue(texts + " " + rows, rows.contains("真丝V领连衣裙"));
        assertFalse(rows.toString(), rows.contains("男士重磅纯色T恤"));
    }

    @Test
    public void moreSameProductsListTheSameStyles() throws Exception {
        ShadowChoreographer.setPaused(true);
        // as the product detail's picture strip opens it when dragged past its last picture
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/MoreSameProductActivity").withLong("ItemId", 1001).navigation(app);
        List<String> texts = shown(started(app, com.draletia.vvic.activity.MoreSameProductActivity.class), "真丝V领连衣裙");
        assertFalse(texts.toString(), texts.contains("男士重磅纯色T恤"));
    }

    @Test
    public void moreSameProductsHeartFavoritesTheProduct() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/MoreSameProductActivity").withLong("ItemId", 1001).navigation(app);
        android.app.Activity activity = started(app, com.draletia.vvic.activity.MoreSameProductActivity.class);
        shown(activity, "真丝V领连衣裙");
        View heart = null;
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int p = 0; p < list.getAdapter().getItemCount() && heart == null; p++) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(p));
                list.getAdapter().bindViewHolder(holder, p);
                heart = holder.itemView.findViewById(R.id.iv_feed_favorite);
            }
        }
        View favorite = heart;
        favorite.performClick();
        await(favorite::isSelected);
    }

    /** A more-same-products card: a long press offers its favourite and same-style actions, a tap opens its product. */
    @Test
    public void moreSameProductsCardOffersItsActionsAndOpensItsProduct() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/MoreSameProductActivity").withLong("ItemId", 1001).navigation(app);
        android.app.Activity activity = started(app, com.draletia.vvic.activity.MoreSameProductActivity.class);
        shown(activity, "真丝V领连衣裙");
        View card = activity.findViewById(R.id.ll_item);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        View actions = card.findViewById(R.id.search_result_lyt_shade);
        card.performLongClick();
        await(actions::isShown);
        TextView favorite = card.findViewById(R.id.tv_favorited);
        assertTrue(favorite.isShown() && card.findViewById(R.id.iv_favorited).isShown());
        assertEquals("收藏商品", favorite.getText().toString());

        card.performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class.getName(), product.getComponent().getClassName());
        assertFalse(actions.isShown());
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) found.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void exchangeSameListsTheSameStylesToSwapFor() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ExchangeSameActivity").withLong("mProductId", 1001)
                .withString("mDefaultColor", "红色").withString("mDefaultSize", "M").withString("mCityMarketCode", "gz").navigation(app);
        com.draletia.vvic.activity.ExchangeSameActivity activity = started(app, com.draletia.vvic.activity.ExchangeSameActivity.class);
        List<String> texts = shown(activity, "真丝V领连衣裙");
        assertEquals("法式碎花连衣裙 夏季新款", ((TextView) activity.findViewById(R.id.tv_src_title)).getText().toString());
        assertFalse(texts.toString(), texts.contains("男士重磅纯色T恤"));
    }

    /** Swap-for-same-style's list has the page's height below its one-row tabs (the filter drawer lies over the page). */
    @Test
    public void exchangeSameShowsItsRowsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ExchangeSameActivity").withLong("mProductId", 1001)
                .withString("mDefaultColor", "红色").withString("mDefaultSize", "M").withString("mCityMarketCode", "gz").navigation(app);
        com.draletia.vvic.activity.ExchangeSameActivity activity = started(app, com.draletia.vvic.activity.ExchangeSameActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(activity).isEmpty() && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list) + list.getHeight());
        assertEquals(topInWindow(activity.findViewById(R.id.rl_default)), topInWindow(activity.findViewById(R.id.ll_filter)));
    }

    /** Looking for the same style shows its list below the product and the tabs at the display's size (the filter drawer lies over the page). */
    @Test
    public void lookingSameShowsItsRowsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        LookingSameNewActivity.start(app, 1001);
        LookingSameNewActivity activity = started(app, LookingSameNewActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> !shownTexts(activity).isEmpty() && !activity.getSupportFragmentManager().getFragments().isEmpty()
                && (list[0] = ((LookingSameNewContentFragment) activity.getSupportFragmentManager().getFragments().get(0)).recyclerView) != null
                && list[0].getChildCount() > 0);
        View row = list[0].getChildAt(0);
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list[0]) + list[0].getHeight());
        assertTrue(topInWindow(activity.findViewById(R.id.title_bar)) < topInWindow(list[0]));
    }

    /** An order line's find-the-same shows its list below the product and the tabs at the display's size (the filter drawer lies over the page). */
    @Test
    public void changingAnOrdersGoodsShowsItsRowsOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        LookingSameActivity.startChangeOrder(app, 1001, "红色", "M", 0, "gz", null, null, null);
        LookingSameActivity activity = started(app, LookingSameActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> !shownTexts(activity).isEmpty() && activity.findViewById(R.id.rv_pull_refresh) != null
                && (list[0] = ((PullToRefreshGridView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView()).getChildCount() > 0);
        View row = list[0].getChildAt(0);
        assertTrue(row.getHeight() > 0 && topInWindow(row) < topInWindow(list[0]) + list[0].getHeight());
        assertEquals(topInWindow(activity.findViewById(R.id.rl_default)), topInWindow(activity.findViewById(R.id.ll_filter)));
    }

    /** Swap-for-same-style's cards lay picture, title, price and shop out in rows: a card takes well under the screen. */
    @Test
    public void exchangeSameCardsFitSeveralOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ExchangeSameActivity").withLong("mProductId", 1001)
                .withString("mDefaultColor", "红色").withString("mDefaultSize", "M").withString("mCityMarketCode", "gz").navigation(app);
        com.draletia.vvic.activity.ExchangeSameActivity activity = started(app, com.draletia.vvic.activity.ExchangeSameActivity.class);
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        await(() -> !shownTexts(activity).isEmpty() && activity.findViewById(R.id.btn_exchange) != null);
        View card = activity.findViewById(R.id.btn_exchange);
        while (card.getParent() != list) card = (View) card.getParent();
        assertTrue(card.getHeight() > 0 && card.getHeight() < activity.getWindow().getDecorView().getHeight() / 2);
    }

    /** The texts the screen shows once it shows the wanted one, its lists laid out tall. */
    private static List<String> shown(android.app.Activity activity, String wanted) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && !texts.contains(wanted); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 10000);
            texts.clear();
            collect(root, texts);
            rows(root, texts);
        }
        assertTrue(texts.toString(), texts.contains(wanted));
        return texts;
    }

    /** The rows of the screen's lists, as their adapters bind them. */
    private static void rows(View view, List<String> texts) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int p = 0; p < adapter.getItemCount(); p++) {
                RecyclerView.ViewHolder holder;
                try {
                    holder = adapter.createViewHolder((RecyclerView) view, adapter.getItemViewType(p));
                } catch (IllegalStateException attached) {
                    // a header row whose one view is already in the list: collect() has its texts
                    continue;
                }
                adapter.bindViewHolder(holder, p);
                collect(holder.itemView, texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
