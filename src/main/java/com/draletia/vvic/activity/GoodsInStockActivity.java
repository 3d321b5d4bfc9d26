/*
 * Hosts the spot-goods screen: a collapsing app bar whose toolbar fades in as the banner scrolls
 * away, and a two-page ViewPager2 switched only through the favorite and recommend tab texts.
 * initView inflates the layout, binds views and applies routing injection. It then sets up the app
 * bar and pager and measures the banner once it is laid out. selectedTab is both the highlighted
 * tab and the pager index, so its constants must match the fragment order in initPager. Opening
 * the favorite tab requires a signed-in account.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.GoodsInStockFragment;
import com.draletia.vvic.fragment.RelateProductFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import appbar.AppBarStates;
import bi.BiPage;

/**
 * 现货界面
 */
@Route(path = "/app/GoodsInStockActivity")
@BiPage(biPageName = "spot_list")
public class GoodsInStockActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;
    //轮播图layout
    @Bind(R.id.cl_banner_layout)
    View clBannerLayout;
    //appbar偏移量
    public static float toolbarOffset;
    //轮播图高度减去toolbar高度
    private int bannerHeight;
    /**
     * Listener kept in a field; it maps the collapse fraction of the app bar to the toolbar alpha
     * and to the static toolbarOffset.
     */
    private AppBarStates offsetListener;

    public final static int TAB_NONE = 0;
    public final static int MODE_1 = 1;
    public final static int MODE_2 = 2;
    public final static int MODE_3 = 3;
    public final static int MODE_4 = 4;
    public final static int LEVEL_1 = 1;
    public final static int LEVEL_2 = 2;
    public final static int LEVEL_3 = 3;
    /**
     * TAB_FAVORITE and TAB_RECOMMEND double as ViewPager2 positions: 0 is GoodsInStockFragment and
     * 1 is RelateProductFragment.
     */
    public final static int TAB_FAVORITE = 0;//收藏
    public final static int TAB_RECOMMEND = 1;//推荐

    @Bind(R.id.view_page)
    ViewPager2 viewPage;
    @Bind(R.id.tv_tab_favorite)
    TextView tvTabFavorite;
    @Bind(R.id.tv_tab_recommend)
    TextView tvTabRecommend;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts on the recommend tab, so initData shows RelateProductFragment for this initial value.
     */
    private int selectedTab = TAB_RECOMMEND;
    public String title;

    private void initAppBar() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false)
                .init();
        offsetListener = new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float alphaPercentage) {
                // A fraction up to 0.2 hides the toolbar, 0.8 and above shows it fully, and values
                // between map linearly onto 0 to 1; for example, 0.5 gives (0.5 - 0.2) / 0.6 =
                // 0.5.
                if (alphaPercentage <= 0.2f) {
                    toolbar.setVisibility(View.GONE);
                    toolbar.setAlpha(0);
                } else if (alphaPercentage < 0.8f) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha((alphaPercentage - 0.2f) / 0.6f);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(1);
                }
                // The offset shrinks from bannerHeight to 0 as the fraction rises; with
                // bannerHeight 300 and fraction 0.25 it is 225. Before the banner is measured
                // bannerHeight is 0, so the offset stays 0.
                toolbarOffset = bannerHeight - bannerHeight * alphaPercentage;
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int verticalOffset) {

            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    private void initPager() {
        fragments.add(new GoodsInStockFragment());
        fragments.add(new RelateProductFragment());
        FragmentListAdapter pageAdapter = new FragmentListAdapter(this, fragments);
        // Swiping is disabled, so pages change only through the tab clicks.
        viewPage.setUserInputEnabled(false);
        viewPage.setAdapter(pageAdapter);
        // The limit equals the page count, so both fragments stay created while switching tabs.
        viewPage.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.iv_back, R.id.tv_tab_favorite, R.id.tv_tab_recommend})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_recommend:
                selectedTab = TAB_RECOMMEND;
                updateTabSelection();
                showCurrentTab();
                break;
            case R.id.tv_tab_favorite:
                // Without a token the login flow starts and the current tab stays selected.
                if (AccountManager.getInstance().hasToken()) {
                    selectedTab = TAB_FAVORITE;
                    updateTabSelection();
                    showCurrentTab();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
        }
    }

    private void updateTabSelection() {
        tvTabFavorite.setSelected(selectedTab == TAB_FAVORITE);
        tvTabRecommend.setSelected(selectedTab == TAB_RECOMMEND);
    }

    private void showCurrentTab() {
        viewPage.setCurrentItem(selectedTab);
    }

    @Override
    protected void initData() {
        // Aligns the pager page and both tab highlights with selectedTab.
        showCurrentTab();
        updateTabSelection();
    }

    @Override
    protected int initTitleBar() {
        this.mTitleBar.setCenterTextViewContent("现货专区");
        this.mTitleBar.setBgColor(Color.TRANSPARENT);
        return 2;
    }

    /**
     * Passes the flag to AppBarLayout.setExpanded, which expands the app bar for true and
     * collapses it for false.
     */
    public void expandAppBar(boolean flag) {
        appBarLayout.setExpanded(flag);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_in_stock);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initAppBar();
        initPager();
        tvTabFavorite.setSelected(true);
        clBannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the height is computed once, after the
                // first layout, when measured sizes exist.
                clBannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 600px banner and a 150px toolbar give a bannerHeight of 450.
                bannerHeight = clBannerLayout.getMeasuredHeight() - toolbar.getMeasuredHeight();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class never calls register itself; the check keeps unregister from running for a
        // subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
