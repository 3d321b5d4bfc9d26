/*
 * Shows discount items as swipeable pages, one per id passed in the intent, under a row of tabs
 * labeled with the matching names. initView reads the extras and closes the screen when either
 * list is missing or empty. It then creates one SaleZoneDiscountFragment per id and links pager
 * and tabs both ways: a tab click moves the pager and sends a tracking event, and a page change
 * updates the tab highlight. initTitleBar restyles the title bar over a tall header, and initData
 * shrinks that header when there is only one page, relying on ids set by initView.
 */
package com.draletia.vvic.activity.onsale;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import app.constants.ScreenMetrics;
import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BiPage(biPageName = "promotion_discount_item_list")
public class DiscountActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.dis_title_view)
    View mTopTitleView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabView)
    DisCountTabView  mTabView;
    @Bind(R.id.dis_viewpager)
    ViewPager2 mViewPager;
    /**
     * Read from the intent with a default of 0 and passed to every page fragment.
     */
    private int  activityId;
    /**
     * Set only after initView's checks pass; initData reads its size.
     */
    private ArrayList<Integer> ids;
    /**
     * One fragment per id, in the same order as the tabs, so a tab index and a page position refer
     * to the same entry.
     */
    private List<Fragment>  fragments= new ArrayList<>();
    private FragmentListAdapter pagerAdapter;

    private String activityName;

    @Override
    protected void initData() {
        // With a single page, the tab row is hidden and the header loses 40dp of height to close
        // the gap. For example, a header of 84dp plus the status bar would end at 44dp plus the
        // status bar.
        if (ids.size() == 1){
            mTabView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams m =  (ViewGroup.MarginLayoutParams)mTopTitleView.getLayoutParams();
            int  h = DensityUtils.dpToPx(this,40);
            m.height = m.height -h;
            mTopTitleView.setLayoutParams(m);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.sale_zone_discount_area));
        mTitleBar.setCenterTextViewColor(getResources().getColor(R.color.white));
        mTitleBar.setBgColor(Color.TRANSPARENT);
        mTitleBar.setLeftIconVisible(true);
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        int h = DensityUtils.dpToPx(this,84);
        LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) toolbar.getLayoutParams();
        // Moves the toolbar down by the status bar height so it sits below the status bar.
        lp.topMargin = ScreenMetrics.statusBarHeight;
        toolbar.setLayoutParams(lp);
        lp =(LinearLayout.LayoutParams)mTopTitleView.getLayoutParams();
        // The header height covers the toolbar area plus the status bar; for example, an h of
        // 252px with a 72px status bar gives 324px.
        lp.height =  h+ ScreenMetrics.statusBarHeight;
        return 3;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", activityName);
        return params;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.sale_zone_discount_activity);
        ButterKnife.bind(this);
        activityId =  getIntent().getIntExtra("activityId", 0);
        activityName = getIntent().getStringExtra("activityName");
        ArrayList<Integer> list =  getIntent().getIntegerArrayListExtra("ids");
        ArrayList<String> names =  getIntent().getStringArrayListExtra("names");

        mTitleBar.setCenterTextViewContent(activityName);
        // Both lists are required; finish and return skip the rest of the setup.
        if (list == null || list.isEmpty() || names == null || names.isEmpty()) {
            finish();
            return;
        }
        ids = list;
        // The tab count comes from names and the page count from list, so names needs at least as
        // many entries as list, or the fragment loop below throws.
        mTabView.setTabs(names, new DisCountTabView.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                // Moving the pager also fires onPageSelected, which selects the same tab again.
                mViewPager.setCurrentItem(index);
                String pageName = activityName;
                String area = names.get(index);
                // The segment pairs the page and tab names; for example, activity name A and tab
                // name B give page_name=A;area=B.
                MinerixTracking.trackClickWithIndexAndSegment(DiscountActivity.this, "promotion_discount_item_list", "pv", "", null, "page_name=" + pageName + ";area=" + area);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            SaleZoneDiscountFragment  f = SaleZoneDiscountFragment.newInstance(activityId,activityName,list.get(i),names.get(i),false);
            fragments.add(f);
        }
        pagerAdapter = new FragmentListAdapter(this,fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps the tab highlight in step with swipes, which do not go through the tab listener.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mTabView.setSelectedTab(position);
            }
        });
    }
}
