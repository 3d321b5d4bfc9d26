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
public class SupplierListActivityTest extends ScreenJobTestBase {

    @Test
    public void listsHotSuppliersMostSoldFirst() throws Exception {
        SupplierListActivity activity = Robolectric.buildActivity(SupplierListActivity.class).setup().get();

        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3000 && names.size() < 4; i++) {
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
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
     * Job 41: a supplier of the list opens its home with its goods; following it there puts it first on the followed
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
        assertTrue(OrderJobsSupport.shows(home, "真丝V领连衣裙"));
        home.findViewById(R.id.iv_focus).performClick();
        await(() -> home.findViewById(R.id.iv_focus).isSelected());

        // as the local-wholesale home's "today's new" entrance opens it; the followed suppliers' tab
        JumpModel todayNew = new JumpModel();
        todayNew.page = "vvic_st_today_newitem";
        PageJumpRouter.jump(app, todayNew);
        DistributeTodayNewStyle2Activity news = started(app, DistributeTodayNewStyle2Activity.class);
        assertTrue(OrderJobsSupport.shows(news, "关注上新"));
        ((androidx.viewpager2.widget.ViewPager2) news.findViewById(R.id.no_scroll_view_pager)).setCurrentItem(0, false);
        String followed = OrderJobsSupport.rowOf(news, "西湖丝语");
        assertTrue(followed, followed.contains("近7天"));
    }

    /** Job 41: a category of the local-wholesale home, as its category entrance opens it, lists that category's goods. */
    @Test
    public void categoryListsItsGoods() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the goods' skeleton would animate without end
        DistributeCategoryActivity women = navigated(ARouter.getInstance().build("/physical/DistributeCategoryActivity")
                .withString("mCategoryName", "女装").withString("mCategoryId", "1"), DistributeCategoryActivity.class);
        String shown = String.join("|", OrderJobsSupport.waitFor(women, "法式碎花连衣裙 夏季新款"));
        assertTrue(shown, shown.contains("法式碎花连衣裙 夏季新款") && !shown.contains("男士重磅纯色T恤"));
    }
}
