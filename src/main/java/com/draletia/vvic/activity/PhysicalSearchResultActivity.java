/*
 * Search result screen that hosts a product fragment and a supplier fragment in a ViewPager2 with
 * swiping turned off, so only selectTab changes the page. initView binds views, injects the intent
 * extras, then builds both fragments from searchText and marketNavId. The fragments therefore
 * depend on injection running first. selectTab writes the chosen tab back into
 * PhysicalSearchActivity's static currentPageTab, so the next search starts on it, and records a
 * page exposure naming the current search text.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.PhysicalSearchProductFragment;
import com.draletia.vvic.fragment.PhysicalSearchSupplierFragment;
import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体搜索结果   目前只会显示 商品和供应商 两个tab
 *
 */
@Route(path = "/app/PhysicalSearchResultActivity")
@BiPage(biPageName = "search_item")
public class PhysicalSearchResultActivity extends AppModuleActivity {

    public static final String SEARCH_TEXT = "search_text";
    public static final String MARKET_NAV_ID = "market_nav_id";
    public static final int MAX_FRAGMENT_COUNT = 12;
    // 商品的tab
    public static final int PRODUCT_TAB = 0;
    // 供应商的tab
    public static final int SUPPLIER_TAB = 1;
    public static final int SEARCH_FROM_REOPEN_SEARCH = 1;
    public boolean swipeEnabled = true;

    private FragmentListAdapter pagerAdapter;

    // 值取搜索框中的 默认进入是时取默认值，在切换tab时更新
    @Autowired
    public int currentPageTab;

    @Autowired
    public String searchText;

    @Bind(R.id.tv_search_text)
    TextView mSearchTv;

    @Bind(R.id.no_scroll_view_pager)
    ViewPager2 noScrollViewPager;

    private List<Fragment> fragments = new ArrayList<>();

    private String buildPageName() {
        // For example, searchText "dress" gives "page_name=dress"; a null text gives
        // "page_name=null".
        return String.format("page_name=%s", this.searchText);
    }

    @Autowired
    String marketNavId;
    @Autowired
    int searchFrom;

    @Override
    protected void initData() {
        // 设置状态栏
        new StatusBarHelper(this).setTranslucentStatusBar(ContextCompat.getColor(this, R.color.color_background), true);
        // Runs after initView, so the injected searchText is already set.
        mSearchTv.setText(searchText);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", searchText);
        // otherValue is "1" when there is search text and "2" when it is null or empty.
        params.put("otherValue", TextUtils.isEmpty(searchText) ? "2" : "1");
        return params;
    }

    /**
     * Updates the field and the title only; the fragments keep the text they were created with.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        mSearchTv.setText(searchText);
    }

    public String lastSearchText = "";

    /**
     * Only SUPPLIER_TAB selects suppliers; any other index, such as 5, selects the product tab
     * (0). The switch is not animated.
     */
    public void selectTab(int index) {
        // 默认为商品
        if (index == SUPPLIER_TAB) {
            // 当前为供应商
            currentPageTab = 1;
            noScrollViewPager.setCurrentItem(1, false);

            MinerixTracking.trackExposureWithIndexAndSegment(this, "pv", "search_supplier", null, buildPageName());
        } else {
            // 当前为商品
            currentPageTab = 0;
            noScrollViewPager.setCurrentItem(0, false);
            MinerixTracking.trackExposureWithIndexAndSegment(this, "pv", "search_item", null, buildPageName());
        }
        // 设置默认值 默认值 和控件值一致
        PhysicalSearchActivity.currentPageTab = currentPageTab;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_physical_search_result);

        ButterKnife.bind(PhysicalSearchResultActivity.this);
        // Injection runs after binding and before the fragments are built, because they read
        // searchText and marketNavId.
        ARouter.getInstance().inject(PhysicalSearchResultActivity.this);

        fragments.add(PhysicalSearchProductFragment.newInstance(searchText, marketNavId));
        fragments.add(PhysicalSearchSupplierFragment.newInstance(searchText, marketNavId));

        pagerAdapter = new FragmentListAdapter(this, fragments);
        // Swiping is off, so the page changes only through selectTab.
        noScrollViewPager.setUserInputEnabled(false);
        noScrollViewPager.setAdapter(pagerAdapter);

        // With no mCurrentPageTab extra the field stays 0, so the product tab opens.
        selectTab(currentPageTab);
    }


    @OnClick({R.id.iv_back, R.id.rl_search})
    public void topClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // 左上角返回键
            finish();
        } else if (id == R.id.rl_search) {
            // 跳转到搜索界面
            if (searchFrom == 1) {
                // With searchFrom 1, a new search screen is opened before this one closes.
                // Otherwise finishing just returns to the screen beneath.
                PhysicalSearchActivity.start(PhysicalSearchResultActivity.this);
            }
            finish();
        }
    }
}
