/*
 * Hosts a three-tab screen for product, shop and introduction, with tabs numbered 1 to 3 that map
 * to the fragment and indicator view at index tab minus one. initView sets the layout, fills
 * mToTabIndex from the launch intent, binds the views and sets up the language popup. initData
 * then picks the starting tab, creates the fragments and adds the first one. Tab clicks go through
 * onTabClick to selectTab, which updates the indicators, sends a tracking event and swaps the
 * fragments, so each fragment is created once and kept. Confirming a non-Chinese language in the
 * popup closes this screen and opens the English one.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.StrengthIntroFragment;
import com.draletia.vvic.fragment.StrengthQualityProductFragment;
import com.draletia.vvic.fragment.StrengthQualityShopFragment;
import com.draletia.vvic.helper.LanguageSelectPopup;
import locale.LanguageManager;
import locale.Language;
import app.constants.ScreenMetrics;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/StrengthQualityActivity")
@BiPage(biPageName = "slzz")
public class StrengthQualityActivity extends AppModuleActivity {
    /**
     * currentTab is the tab the indicators show, and previousTab is the tab whose fragment is on
     * screen, so selectTab knows which fragment to hide.
     */
    public int currentTab = TAB_PRODUCT;
    private int previousTab = TAB_PRODUCT;
    public static final int TAB_PRODUCT = 1;
    public static final int TAB_SHOP = 2;
    public static final int TAB_INTRODUCE = 3;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    /**
     * Filled from the launch intent's "mToTabIndex" extra; zero or less keeps the product tab.
     */
    @Autowired
    int mToTabIndex;


    private void selectTab(int tabIndex) {
        if (isTabChanged(tabIndex)) {
            currentTab = tabIndex;
            updateTabViews();
            // previousTab still holds the old tab here and is updated only after the switch. For
            // example, going from shop (2) to introduce (3) shows fragments.get(2) and hides
            // fragments.get(1).
            switchFragment(R.id.ll_strength_quality_container, fragments.get(tabIndex - 1), fragments.get(previousTab - 1));
            previousTab = tabIndex;
        }
    }

    private void updateTabViews() {
        // Indicator i-1 is visible only for the current tab; for example, currentTab 2 shows the
        // shop indicator and hides the other two.
        for (int i = 1; i <= mViewTabs.size(); i++) {
            if (currentTab != i) {
                mViewTabs.get(i - 1).setVisibility(View.INVISIBLE);
            } else {
                mViewTabs.get(i - 1).setVisibility(View.VISIBLE);
            }
        }
        // initData also calls this method, so opening the screen sends a tab event for the
        // starting tab.
        switch (currentTab) {
            case TAB_SHOP:
                MinerixTracking.trackClick(this, "c_slzz_tab", "shop");
                break;
            case TAB_INTRODUCE:
                MinerixTracking.trackClick(this, "c_slzz_tab", "introduction");
                break;
            case TAB_PRODUCT:
                MinerixTracking.trackClick(this, "c_slzz_tab", "item");
                break;
        }

    }

    private boolean isTabChanged(int tabIndex) {
        return tabIndex != currentTab;
    }

    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;

    @OnClick(R.id.iv_left)
    void backClick(View v) {
        finish();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_strength_quality);
        // ButterKnife.bind must come after setContentView because it looks the views up in that
        // layout; the inject call fills mToTabIndex, which initData reads.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        filterHelper = new LanguageSelectPopup(this);
        ivSwatch.setOnClickListener(v -> onSwatchClick(v));
        filterHelper.setOnFilterConfirmListener(()->checkLanguage());
    }

    @Bind({R.id.view_tab_product, R.id.view_tab_shop, R.id.view_tab_introduce})
    List<View> mViewTabs;

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<Fragment>();
        fragments.add(new StrengthQualityProductFragment());
        fragments.add(new StrengthQualityShopFragment());
        fragments.add(new StrengthIntroFragment());
    }

    @Override
    protected void initData() {
        if (mToTabIndex > 0) {
            // Both fields are set so that the first tab change hides this starting fragment; for
            // example, extra 3 starts on introduce with previousTab 3.
            previousTab = currentTab = mToTabIndex;
        }
        initFragments();
        updateTabViews();
        // There is no old fragment yet, so the starting one is only added.
        switchFragment(R.id.ll_strength_quality_container, fragments.get(currentTab - 1), null);
    }

    @Override
    protected int initTitleBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        // The layout params are cast to LinearLayout params, and the top margin pushes the title
        // bar below the status bar.
        layoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        return 3;
    }


    @OnClick({R.id.ll_tab_product, R.id.ll_tab_shop, R.id.ll_tab_introduce})
    void onTabClick(View view) {
        // Ids other than the three tab containers fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_tab_product:
                selectTab(TAB_PRODUCT);
                break;
            case R.id.ll_tab_shop:
                selectTab(TAB_SHOP);
                break;
            case R.id.ll_tab_introduce:
                selectTab(TAB_INTRODUCE);
                break;
        }
    }

    @Bind(R.id.iv_swatch)
    ImageView ivSwatch;
    private LanguageSelectPopup filterHelper;
    @SensorsDataInstrumented
    private void onSwatchClick(View v) {
        filterHelper.show(ivSwatch);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private Context context;
    // Leaves for the English page when a language other than Chinese is picked
    private void checkLanguage(){
        context = this;
        filterHelper.setContext(this);
        if(!Language.CHINESE.code.equals(filterHelper.getLanguageCode())) {
            // The activity finishes before navigating, so this page does not stay in the back
            // stack.
            finish();
            ARouter.getInstance().build("/app/StrengthQualityEnActivity").navigation();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before calling super applies the saved language to this
        // activity's resources.
        context = LanguageManager.wrapWithSavedLanguage(newBase);
        super.attachBaseContext(context);
    }

    // Hides the old fragment, then adds or shows the target one
    private void switchFragment(int id, Fragment targetFragment, Fragment oldFragment) {
        FragmentTransaction t = this.fragmentManager.beginTransaction();
        // Fragments are added once and afterwards only hidden or shown, so each keeps its state
        // between tab switches. commitAllowingStateLoss does not throw if the activity state is
        // already saved, but the change may then be lost.
        if (!targetFragment.isAdded()) {
            if (oldFragment != null) {
                t.hide(oldFragment).add(id, targetFragment).commitAllowingStateLoss();
            } else {
                t.add(id, targetFragment).commitAllowingStateLoss();
            }
        } else if (oldFragment != null) {
            t.hide(oldFragment).show(targetFragment).commitAllowingStateLoss();
        } else {
            t.show(targetFragment).commitAllowingStateLoss();
        }
    }
}
