/*
 * Hosts a two-page search screen, with goods search on the first page and stall search on the
 * second, switched by tapping tab rows rather than swiping. Callers launch it through the static
 * starters, which put a tab number and an optional recommended search word into the intent.
 * initView reads these, fills in missing exposure ids, builds both fragments, styles the tabs and
 * shows page currentTab - 1. Tab numbers 1 and 2 therefore map to pages 0 and 1, and switchLayout
 * keeps the field, the tab style and the page in step.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.fragment.SearchFragment;
import com.draletia.vvic.fragment.SearchGoodsFragment;

import bi.BiPage;
import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "search")
public class SearchActivity extends AppModuleActivity {

    @Bind(R.id.tv_product)
    TextView mProductTv;
    @Bind(R.id.tv_stall)
    TextView mStallTv;
    @Bind(R.id.view_product)
    View mProductView;
    @Bind(R.id.view_stall)
    View mStallView;

    @Bind(R.id.no_scroll_view_pager)
    ViewPager2 noScrollViewPager;

    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 搜索商品
     */
    public static final int TAB_PRODUCT = 1;

    /**
     * 搜索档口
     */
    public static final int TAB_STALL = 2;

    /**
     * 当前选中搜索类型
     */
    private int currentTab = TAB_PRODUCT;

    /**
     * Set to the same value as currentTab at start and after each successful switch.
     */
    private int savedTab = TAB_PRODUCT;

    /**
     * Optional recommended word read from the intent and handed to the goods page; it may be null.
     */
    private HomeEntity.RecSearchWord searchWord;

    /**
     * Passes a null word, so no word is handed to the goods page and no exposure event is sent.
     */
    public static void startWithTab(Context context, int currentTab) {
        startWithTabAndWord(context, currentTab, null);
    }

    public static void startWithTabAndWord(Context context, int currentTab, HomeEntity.RecSearchWord word) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("currentTab", currentTab);
        intent.putExtra("searchWord", word);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView, or the required views cannot be found.
        ButterKnife.bind(this);
        currentTab = getIntent().getIntExtra("currentTab", TAB_PRODUCT);
        searchWord = (HomeEntity.RecSearchWord) getIntent().getSerializableExtra("searchWord");
        // A word equal to the goods-search hint text is blanked, so the goods page gets an empty
        // word instead of the placeholder.
        if (searchWord != null && !TextUtils.isEmpty(searchWord.word) && getString(R.string.str_search_goods_hint).equals(searchWord.word)) {
            searchWord.word = "";
        }
        savedTab = currentTab;
        setKeyboardHideEnabled(true);
        // Exposure ids are created only when the caller supplied none: request_no is the prefix
        // plus the current millis, and expose_no appends topicId. For example, prefix "P", time
        // 1000 and topicId 7 give "P1000" and "P10007".
        if (searchWord != null && TextUtils.isEmpty(searchWord.expose_no)) {
            String request_no = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
            String expose_no = request_no + searchWord.topicId;
            searchWord.request_no = request_no;
            searchWord.expose_no = expose_no;
        }
        // Fragments must exist before the adapter is built; index 0 is goods and index 1 is
        // stalls.
        initFragments();
        updateTabStyle();
        pagerAdapter = new FragmentListAdapter(this, fragments);
        // Swiping is off, so pages change only through selectPage.
        noScrollViewPager.setUserInputEnabled(false);
        noScrollViewPager.setAdapter(pagerAdapter);
        selectPage(currentTab - 1);

        // The topic exposure is reported only when the screen opens on the goods tab with a type-2
        // word, using the ids filled in above.
        if (currentTab == TAB_PRODUCT && searchWord != null && searchWord.type == 2) {
            String params = MinerixSegments.join("request_no=" + searchWord.request_no, "expose_no=" + searchWord.expose_no, "district=search_bar");
            ListExposureReporter.reportEvent(this, "e_topic", searchWord.topicId, null, params);
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_product, R.id.rl_stall})
    public void switchLayout(View v) {
        // Tapping the already selected tab does nothing, so no extra tracking event or page change
        // happens.
        switch (v.getId()) {
            case R.id.rl_product:
                if (isTabChanged(TAB_PRODUCT)) {
                    currentTab = TAB_PRODUCT;
                    updateTabStyle();
                    selectPage(0);
                    savedTab = TAB_PRODUCT;
                }
                break;
            case R.id.rl_stall:
                if (isTabChanged(TAB_STALL)) {
                    currentTab = TAB_STALL;
                    updateTabStyle();
                    selectPage(1);
                    savedTab = TAB_STALL;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新搜索类型样式
     */
    private void updateTabStyle() {
        // Every call also sends a tracking click for the shown tab, including the first call from
        // initView. The selected tab gets the price color and a visible indicator; the other gets
        // dark text and a hidden indicator.
        if (currentTab == TAB_PRODUCT) {
            MinerixTracking.trackClick(this, "c_focus_search", "");
            mProductTv.setTextColor(getResources().getColor(R.color.price_color));
            mProductView.setVisibility(View.VISIBLE);
            mStallTv.setTextColor(Color.parseColor("#1E1E1E"));
            mStallView.setVisibility(View.GONE);
        } else {
            MinerixTracking.trackClick(this, "c_focus_search_shop", "");
            mStallTv.setTextColor(getResources().getColor(R.color.price_color));
            mStallView.setVisibility(View.VISIBLE);
            mProductTv.setTextColor(Color.parseColor("#1E1E1E"));
            mProductView.setVisibility(View.GONE);
        }
    }

    private boolean isTabChanged(int currentTab) {
        // The parameter shadows the field, so the requested tab is compared against
        // this.currentTab.
        return currentTab != this.currentTab;
    }

    private void initFragments() {
        HomeEntity.RecSearchWord searchWord = this.searchWord;
        // The list order must match the page indexes used by selectPage and switchLayout.
        fragments.add(SearchGoodsFragment.newInstance(searchWord));
        fragments.add(SearchFragment.newInstance());
    }

    private void selectPage(int position) {
        noScrollViewPager.setCurrentItem(position);
    }
}
