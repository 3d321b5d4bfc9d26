/*
 * Hosts three list pages in a ViewPager2 with swiping turned off, so only the tab row moves
 * between pages. initView binds the route extra and the views, then initData builds the pages and
 * shows the page for tabIndex without click tracking. A tab click maps the view id to a tab code
 * from 1 to 5, updates the highlight and calls switchTab. switchTab moves the pager for codes 1, 4
 * and 5, stores the code in currentTab and reports analytics. getTabName turns the same codes into
 * the names used in those reports.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.NewUserZoneHotItemListFragment;
import com.draletia.vvic.fragment.NewUserZoneStallListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/NewUserZoneAllKindActivity")
@BiPage(biPageName = "high_quality_recommend_list")
public class NewUserZoneAllKindActivity extends AppModuleActivity {
    @Bind(R.id.vp_new_user_zone)
    ViewPager2 mNewUserZoneVP;
    @Bind({R.id.ll_select, R.id.ll_produce, R.id.ll_hot})
    List<LinearLayout> mTabItemList;

    /**
     * Insertion order fixes the pager positions used by switchTab: position 0 for code 1, position
     * 1 for code 4 and position 2 for code 5.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set by ARouter injection from the "tab" extra. It is read as a tab code and is 0 when the
     * extra is absent.
     */
    @Autowired
    int tabIndex;

    /**
     * Starts at -1, which matches no tab code, so the first switchTab call never returns early.
     */
    private int currentTab = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_user_zone_all_kind);
        // Injection must run before initData reads tabIndex.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        return -1;
    }

    @Override
    protected void initData() {
        setupViewPager();
        // With no extra, tabIndex is 0: no pager case matches, so page 0 stays, currentTab becomes
        // 0, and the exposure is reported with an empty name.
        switchTab(tabIndex, false);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        // getTabName gives an empty string for currentTab values of -1 or 0, before any real tab
        // has been chosen.
        map.put("id", getTabName(currentTab));
        return map;
    }

    @OnClick({R.id.ll_select, R.id.ll_delivery, R.id.ll_refund, R.id.ll_produce, R.id.ll_hot})
    public void handleTabClickAction(View v){
        // Clicks map to tab codes as follows: select 1, delivery 2, refund 3, produce 4, hot 5.
        switch (v.getId()){
            case R.id.ll_select:
                updateTabSelection(v);
                switchTab(1, true);
                break;
            case R.id.ll_produce:
                updateTabSelection(v);
                switchTab(4, true);
                break;
            case R.id.ll_refund:
                updateTabSelection(v);
                switchTab(3, true);
                break;
            case R.id.ll_delivery:
                updateTabSelection(v);
                switchTab(2, true);
                break;
            case R.id.ll_hot:
                updateTabSelection(v);
                switchTab(5, true);
                break;
        }
    }

    private void switchTab(int tabIndex, boolean isClick){
        // A repeated click on the current tab skips the page change and both tracking calls.
        if(currentTab == tabIndex)
            return;
        // Codes 2 and 3 match no case, so the pager stays where it is, while currentTab is still
        // updated below.
        switch (tabIndex){
            case 1:
                //搜款网精选
                mNewUserZoneVP.setCurrentItem(0);
                break;
            case 4:
                //实力质造
                mNewUserZoneVP.setCurrentItem(1);
                break;
            case 5:
                //爆款好货
                mNewUserZoneVP.setCurrentItem(2);
                break;
        }
        // Page-change tracking and the resume call run only for clicks, not for the opening page
        // chosen in initData.
        if(isClick) {
            Minerix.getInstance().trackPageChange(this, this.getClass().getSimpleName(), getMinerixParams(), true);
            Minerix.getInstance().onResume();
        }
        // getMinerixParams in the tracking call above still read the previous code; the exposure
        // report below uses the new one.
        currentTab = tabIndex;
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_tab", getTabName(currentTab), null, "tab=" + getTabName(currentTab));
    }

    /**
     * Maps a tab code to its tracking name; for example, 4 gives "slzz". Any other value,
     * including -1 and 0, falls through to an empty string.
     */
    public static String getTabName(int source){
        switch (source){
            case 1:
                return "comprehensive";
            case 4:
                return "slzz";
            case 2:
                return "ship_item";
            case 3:
                return "return_success";
            case 5:
                return "goods";
        }
        return "";
    }

    /**
     * Selects the clicked view and deselects the others. A view outside the list, such as
     * ll_delivery, leaves all three deselected.
     */
    private void updateTabSelection(View selectedTab){
        for(View v : mTabItemList){
            if(v.equals(selectedTab))
                v.setSelected(true);
            else
                v.setSelected(false);
        }
    }

    private void setupViewPager() {
        fragmentList.add(NewUserZoneStallListFragment.newInstance(1));
        fragmentList.add(NewUserZoneStallListFragment.newInstance(4));
        fragmentList.add(new NewUserZoneHotItemListFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragmentList);
        mNewUserZoneVP.setUserInputEnabled(false);
        mNewUserZoneVP.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive once it is created.
        mNewUserZoneVP.setOffscreenPageLimit(fragmentList.size());

        // The tab matching the opening page is highlighted here, because switchTab never changes
        // the highlight.
        mTabItemList.get(tabIndex == 4 ? 1 : tabIndex == 5 ? 2 : 0).setSelected(true);

        reportTabProperties();
    }

    /**
     * Attaches a "tab" property to each tab view for the analytics SDK by list index 0, 1 and 2. A
     * JSONException from put is only printed, and later views are then skipped.
     */
    private void reportTabProperties() {
        try {
            // 设置动态属性
            JSONObject properties1 = new JSONObject();
            properties1.put("tab","搜款网精选");
            SensorsDataAPI.sharedInstance().setViewProperties(mTabItemList.get(0), properties1);

            JSONObject properties2 = new JSONObject();
            properties2.put("tab","实力质造");
            SensorsDataAPI.sharedInstance().setViewProperties(mTabItemList.get(1), properties2);

            JSONObject properties3 = new JSONObject();
            properties3.put("tab","爆款好货");
            SensorsDataAPI.sharedInstance().setViewProperties(mTabItemList.get(2), properties3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
