package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeCategoryActivity;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.activity.distribute.DistributeTodayNewStyle2Activity;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.manager.PageJumpRouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The local-wholesale supplier list (/physical/SupplierListActivity) shows the server's hot suppliers, most sold first. */
@RunWith(RobolectricTestRunner.class)
public class SupplierListActivityTest extends ScreenTestBase {

    @Test
    public void listsHotSuppliersMostSoldFirst() throws Exception {
        SupplierListActivity activity = Robolectric.buildActivity(SupplierListActivity.class).setup().get();

        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3000 && names.size() < 4; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            names.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_supplier_name);
                if (name != null) names.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("云裳服饰", "潮男工坊", "小童星", "西湖丝语"), names);
    }

    /**
     * A supplier of the list opens its home with its goods; following it there puts it first on the followed
     * suppliers' tab of today's new styles.
     */
    @Test
    public void followingASupplierFromItsHomeListsItAmongTheFollowed() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        SupplierListActivity suppliers = navigated(ARouter.getInstance().build("/physical/SupplierListActivity"), SupplierListActivity.class);
        RecyclerView list = ((PullToRefreshRecyclerView) suppliers.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        View[] row = new View[1];
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_supplier_name);
                if (name != null && "西湖丝语".equals(name.getText().toString())) row[0] = list.getChildAt(c);
            }
            return row[0] != null;
        });
        row[0].performClick();
        DistributeSupplierHomeActivity home = started(app, DistributeSupplierHomeActivity.class);
        assertTrue(OrderTestSupport.shows(home, "真丝V领连衣裙"));
        home.findViewById(R.id.iv_focus).performClick();
        await(() -> home.findViewById(R.id.iv_focus).isSelected());

        // as the local-wholesale home's "today's new" entrance opens it; the followed suppliers' tab
        JumpModel todayNew = new JumpModel();
        todayNew.page = "vvic_st_today_newitem";
        PageJumpRouter.jump(app, todayNew);
        DistributeTodayNewStyle2Activity news = started(app, DistributeTodayNewStyle2Activity.class);
        assertTrue(OrderTestSupport.shows(news, "关注上新"));
        ((androidx.viewpager2.widget.ViewPager2) news.findViewById(R.id.no_scroll_view_pager)).setCurrentItem(0, false);
        String followed = OrderTestSupport.rowOf(news, "西湖丝语");
        assertTrue(followed, followed.contains("近7天"));
    }

    /** A category of the local-wholesale home, as its category entrance opens it, lists that category's goods. */
    @Test
    public void categoryListsItsGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        DistributeCategoryActivity women = navigated(ARouter.getInstance().build("/physical/DistributeCategoryActivity")
                .withString("mCategoryName", "女装").withString("mCategoryId", "1"), DistributeCategoryActivity.class);
        String shown = String.join("|", OrderTestSupport.waitFor(women, "法式碎花连衣裙 夏季新款"));
        assertTrue(shown, shown.contains("法式碎花连衣裙 夏季新款") && !shown.contains("男士重磅纯色T恤"));
    }

    /** The supplier list's filters (category, market, style) stand side by side above the suppliers. */
    @Test
    public void filtersStandInOneRowAboveTheSuppliers() throws Exception {
        SupplierListActivity suppliers = navigated(ARouter.getInstance().build("/physical/SupplierListActivity"), SupplierListActivity.class);
        awaitShown(suppliers, "云裳服饰");
        int row = topInWindow(suppliers.findViewById(R.id.tv_category));
        assertEquals(row, topInWindow(suppliers.findViewById(R.id.tv_market)));
        assertEquals(row, topInWindow(suppliers.findViewById(R.id.tv_style)));
        assertTrue(row < topInWindow(suppliers.findViewById(R.id.rv_pull_refresh)));
    }

    /** Each supplier of the list shows its rank beside its name, above its goods. */
    @Test
    public void eachSupplierShowsItsRankBesideItsNameAboveItsGoods() throws Exception {
        SupplierListActivity suppliers = navigated(ARouter.getInstance().build("/physical/SupplierListActivity"), SupplierListActivity.class);
        awaitShown(suppliers, "云裳服饰");
        View name = OrderTestSupport.viewWithText(suppliers.getWindow().getDecorView(), "云裳服饰");
        View row = (View) name.getParent().getParent();
        assertEquals(topInWindow(name), topInWindow(row.findViewById(R.id.tv_rank)));
        assertTrue(topInWindow(name) < topInWindow(row.findViewById(R.id.rv_goods_img)));
    }

    /** A category's markets and sort tabs stand above its goods, which fill the rest of the screen. */
    @Test
    public void categorysSortTabsStandAboveItsGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        DistributeCategoryActivity women = navigated(ARouter.getInstance().build("/physical/DistributeCategoryActivity")
                .withString("mCategoryName", "女装").withString("mCategoryId", "1"), DistributeCategoryActivity.class);
        awaitShown(women, "十三行新中国大厦");
        View goods = women.findViewById(R.id.rv_pull_refresh);
        assertTrue(topInWindow(women.findViewById(R.id.rv_selector_address)) < topInWindow(women.findViewById(R.id.tablayout)));
        assertTrue(topInWindow(women.findViewById(R.id.tablayout)) < topInWindow(goods));
        assertTrue(goods.getHeight() > women.getWindow().getDecorView().getHeight() / 2);
    }

    /** Hot, quick and special sales (as the home's entrances open them) show their goods below their filters and sort tabs. */
    @Test
    public void salesPagesShowTheirGoodsBelowTheirFiltersAndSortTabs() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        String[][] pages = {{"vvic_st_hot_item", "DistributeHotSalesActivity"}, {"vvic_st_spot_channel", "DistributeQuickSalesActivity"},
                {"vvic_st_today_specialsale", "DistributeSpecialSalesActivity"}};
        for (String[] page : pages) {
            JumpModel jump = new JumpModel();
            jump.page = page[0];
            PageJumpRouter.jump(app, jump);
            android.app.Activity sales = started(app, Class.forName("com.draletia.vvic.activity.distribute." + page[1]).asSubclass(android.app.Activity.class));
            RecyclerView goods = ((PullToRefreshRecyclerView) sales.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            await(() -> !shownTexts(sales).isEmpty() && goods.getChildCount() > 0);
            View root = sales.getWindow().getDecorView();
            assertTrue(page[1], topInWindow(sales.findViewById(R.id.top_nav_tab_layout)) < topInWindow(goods) && goods.getHeight() > 0);
            // the sort tabs in one row, the filters in another
            assertEquals(page[1], topInWindow(OrderTestSupport.viewWithText(root, "综合")), topInWindow(OrderTestSupport.viewWithText(root, "价格")));
            assertEquals(page[1], topInWindow(sales.findViewById(R.id.tv_category)), topInWindow(sales.findViewById(R.id.tv_market)));
        }
    }

    /** Today's new styles (as the home's entrance opens them) show their two tabs side by side and their goods below the sort tabs. */
    @Test
    public void todaysNewStylesShowTheirGoodsBelowTheSortTabs() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        JumpModel todayNew = new JumpModel();
        todayNew.page = "vvic_st_today_newitem";
        PageJumpRouter.jump(app, todayNew);
        DistributeTodayNewStyle2Activity news = started(app, DistributeTodayNewStyle2Activity.class);
        View root = news.getWindow().getDecorView();
        // the today's new page, once the pager has made it
        await(() -> !shownTexts(news).isEmpty() && news.findViewById(R.id.top_nav_tab_layout) != null);
        assertEquals(topInWindow(news.findViewById(R.id.tv_tab_update)), topInWindow(news.findViewById(R.id.tv_tab_new_style)));
        View page = news.findViewById(R.id.top_nav_tab_layout);
        while (page.findViewById(R.id.rv_pull_refresh) == null) page = (View) page.getParent();
        RecyclerView goods = ((PullToRefreshRecyclerView) page.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> !shownTexts(news).isEmpty() && goods.getChildCount() > 0);
        assertTrue(topInWindow(news.findViewById(R.id.top_nav_tab_layout)) < topInWindow(goods) && topInWindow(goods) < root.getHeight());
    }
    /** A supplier's home shows its name and address above the goods/introduction switch, and its goods below fill the rest. */
    @Test
    public void supplierHomeShowsItsNameAboveItsGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        DistributeSupplierHomeActivity.launch(app, "503");
        DistributeSupplierHomeActivity home = started(app, DistributeSupplierHomeActivity.class);
        assertTrue(OrderTestSupport.shows(home, "真丝V领连衣裙"));
        View goods = home.findViewById(R.id.rv_pull_refresh);
        int tabs = topInWindow(home.findViewById(R.id.tv_tab_goods));
        assertTrue(topInWindow(home.findViewById(R.id.tv_name)) < topInWindow(home.findViewById(R.id.tv_address)));
        assertTrue(topInWindow(home.findViewById(R.id.tv_address)) < tabs);
        assertEquals(tabs, topInWindow(home.findViewById(R.id.tv_tab_introduction)));
        assertTrue(tabs < topInWindow(goods) && goods.getHeight() > home.getWindow().getDecorView().getHeight() / 3);
    }
}
