package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.fragment.PhysicalHomeFragment;
import com.lorlavik.lib.base.manager.MarketSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The local-wholesale side (jobs.md, group F): the home with its market navs and commodity tabs, and the search
 * result's supplier tab, each opened as the program opens it and checked on what the local API server's data makes it
 * show.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalJobsTest extends ScreenJobTestBase {

    /**
     * Job 39: after switching to a city market, the local-wholesale home lists the server's city markets and its
     * fashion tab the market commodities; a market nav opens that market's commodities.
     */
    @Test
    public void localWholesaleHomeShowsTheMarketsAndTheirCommodities() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.openSiteSelect();
        SiteSelectActivity sites = started(app, SiteSelectActivity.class);
        RecyclerView tiles = sites.findViewById(R.id.recyclerview);
        await(() -> tiles.getAdapter().getItemCount() == 3);
        shownTexts(sites);
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        await(() -> "hz".equals(MarketSettings.getMarketCode()));

        // the home tab in local-wholesale mode
        PhysicalHomeFragment home = new PhysicalHomeFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, home).commitNow();
        awaitShown(main, "杭州四季青市场");
        home.getView().findViewById(R.id.tv_fashion_unit).performClick();
        awaitShown(main, "纯棉宽松短袖T恤女");

        RecyclerView markets = home.getView().findViewById(R.id.rv_market_category_entrance);
        View hangzhou = markets.findViewHolderForAdapterPosition(0).itemView;
        hangzhou.findViewById(R.id.ll_market).performClick();
        MarketCommodityActivity market = started(app, MarketCommodityActivity.class);
        assertEquals("2", market.getIntent().getStringExtra("mMarketNavId"));
        awaitShown(market, "真丝V领连衣裙");
    }

    /** The local-wholesale home shows the server's center ad; a tap on it opens the group-buy subject the ad names. */
    @Test
    public void localWholesaleHomeShowsTheServersCenterAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new PhysicalHomeFragment()).commitNow();
        ImageView ad = OrderJobsSupport.dialogWith(R.id.iv_ad).findViewById(R.id.iv_ad);
        await(() -> ad.getDrawable() != null);
        ad.performClick();
        SpellGroupDetailsActivity subject = started(main, SpellGroupDetailsActivity.class);
        assertEquals("701", subject.getIntent().getStringExtra("subjectId"));
        awaitShown(subject, "真丝V领连衣裙");
    }

    /** Job 40: the search result's supplier tab lists the shops the keyword finds. */
    @Test
    public void supplierTabOfTheSearchResultListsTheShopsFound() throws Exception {
        // as PhysicalSearchActivity hands the typed keyword and the chosen tab on
        PhysicalSearchResultActivity result = navigated(ARouter.getInstance().build("/app/PhysicalSearchResultActivity")
                .withString("mSearchText", "真丝").withInt("mCurrentPageTab", 1), PhysicalSearchResultActivity.class);
        awaitShown(result, "西湖丝语");
        assertTrue(!shownTexts(result).contains("云裳服饰"));
    }
}
