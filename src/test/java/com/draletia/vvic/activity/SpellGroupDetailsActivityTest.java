package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SharedPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.activity.spellgroup.SpellGroupMainActivity;
import com.draletia.vvic.activity.spellgroup.SpellGroupWholesaleActivity;
import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A group-buy subject opened by its route, as the home's ads and page jumps open it, lists the subject's goods from
 * the local API server; so do the group-buy home and the wholesale goods (it loads the WeChat SDK for sharing, whose classes must pass the JVM's verifier).
 */
@RunWith(RobolectricTestRunner.class)
public class SpellGroupDetailsActivityTest extends ScreenTestBase {

    @Test
    public void subjectListsItsGoods() throws Exception {
        // a returning buyer on the home of 杭州, the local-wholesale market
        SharedPrefs.putBoolean2("com.draletia.vvic.introduce.flag.1.3.0", true);
        MarketSettings.setMarketCode("hz");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        ARouter.getInstance().build("/app/SpellGroupDetailsActivity").withString("subjectId", "701")
                .withString("subjectName", "夏日连衣裙专场").navigation();
        Activity subject = started(app, SpellGroupDetailsActivity.class);
        awaitShown(subject, "真丝V领连衣裙");
        // the goods of another subject are not shown
        assertTrue(!shownTexts(subject).contains("儿童卡通短袖T恤"));
        // the banner at its foot leads home, to the first online market
        RecyclerView list = ((PullToRefreshRecyclerView) subject.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shownTexts(subject);
        subject.findViewById(R.id.rl_footer_panel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "gz".equals(MarketSettings.getMarketCode()));
    }

    @Test
    public void priceTabTappedAgainListsTheDearestFirst() throws Exception {
        ARouter.getInstance().build("/app/SpellGroupDetailsActivity").withString("subjectId", "701")
                .withString("subjectName", "夏日连衣裙专场").navigation();
        Activity subject = started(app, SpellGroupDetailsActivity.class);
        awaitShown(subject, "真丝V领连衣裙");
        TabLayout tabs = subject.findViewById(R.id.tablayout);
        RecyclerView list = ((PullToRefreshRecyclerView) subject.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        int[] listed = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed[0]++;
            }
        });
        // the first tap sorts by price rising, the second falling
        tabs.getTabAt(1).view.performClick();
        // the rising list lands before the second tap, so its answer can't come after the falling one (the screen sends
        // its request through the main thread's queue: right after the tap none is on its way for awaitAnswers)
        await(() -> listed[0] > 0);
        tabs.getTabAt(1).view.performClick();
        await(() -> {
            shownTexts(subject);
            return list.getChildCount() > 0 && AppStart.visibleTexts(list.getChildAt(0)).contains("真丝V领连衣裙");
        });
    }

    /** The sort tab tapped shows its name (the theme's primary colour is the white of the title bars). */
    @Test
    public void tappedSortTabShowsItsName() throws Exception {
        ARouter.getInstance().build("/app/SpellGroupDetailsActivity").withString("subjectId", "701")
                .withString("subjectName", "夏日连衣裙专场").navigation();
        Activity subject = started(app, SpellGroupDetailsActivity.class);
        awaitShown(subject, "真丝V领连衣裙");
        TabLayout tabs = subject.findViewById(R.id.tablayout);
        tabs.getTabAt(2).view.performClick();
        android.widget.TextView sales = ShopCentreTest.shownTextView(tabs, "销量");
        assertTrue(sales.isSelected() && sales.getCurrentTextColor() != android.graphics.Color.WHITE);
    }

    /** The group-buy home (no screen of the tree opens it) lists the subjects with their goods; a subject's row opens it. */
    @Test
    public void groupBuyHomeListsTheSubjectsAndOpensOne() throws Exception {
        Activity home = Robolectric.buildActivity(SpellGroupMainActivity.class).setup().get();
        awaitShown(home, "夏日连衣裙专场");
        assertTrue(shownTexts(home).contains("法式碎花连衣裙 夏季新款"));
        AppStart.tap(home.getWindow().getDecorView(), "夏日连衣裙专场");
        Activity subject = started(home, SpellGroupDetailsActivity.class);
        awaitShown(subject, "真丝V领连衣裙");
    }

    /** The wholesale goods (no screen of the tree opens them) are the city's; the price tab lists the cheapest first. */
    @Test
    public void wholesaleGoodsOfTheCityListTheCheapestFirstByPrice() throws Exception {
        MarketSettings.setMarketId("1");
        Activity wholesale = Robolectric.buildActivity(SpellGroupWholesaleActivity.class).setup().get();
        awaitShown(wholesale, "法式碎花连衣裙 夏季新款");
        ((TabLayout) wholesale.findViewById(R.id.tablayout)).getTabAt(2).view.performClick();
        RecyclerView list = ((PullToRefreshRecyclerView) wholesale.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> {
            shownTexts(wholesale);
            return list.getChildCount() > 0 && AppStart.visibleTexts(list.getChildAt(0)).contains("纯棉宽松短袖T恤女");
        });
    }
}
