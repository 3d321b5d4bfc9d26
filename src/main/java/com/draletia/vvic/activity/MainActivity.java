/*
 * Runs the app's main bottom-tab screen. It keeps one fragment per tab in a map keyed by the TAB_
 * constants and swaps them in a single container, recording a page view on each swap. Setup must
 * run in order: preInit builds the fragment map, initView binds the layout, and initData then
 * shows the current tab, fetches cities, updates, hot words and user data, and routes deep links
 * and push extras. After that, EventBus events drive tab switches, city changes and login steps.
 * Shared state includes currentTab, the static pending fields and a ShopCartEvent held in
 * pendingEvent until the city list has loaded.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.inapp.InAppMessageManager;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DeviceUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.CodeMessageEvent;
import com.lorlavik.module.base.eventbus.HomeTabEvent;
import com.lorlavik.module.base.eventbus.IntroduceEvent;
import com.lorlavik.module.base.eventbus.JumpEvent;
import com.lorlavik.module.base.eventbus.LoginEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.LoginPendingEvent;
import com.lorlavik.module.base.eventbus.LoginRequiredEvent;
import com.lorlavik.module.base.eventbus.LoginStateEvent;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.base.eventbus.WxAuthEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.module.user.manager.UserConfigManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DeepLinkRouter;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.business.LogoutHelper;
import com.draletia.vvic.business.PushNotificationHandler;
import com.draletia.vvic.business.UpdateManager;
import com.draletia.vvic.databinding.MainActivityBinding;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.HotSearchEntity;
import com.draletia.vvic.entity.NewProductCountEntity;
import com.draletia.vvic.entity.UpdateEntity;
import com.draletia.vvic.fragment.ClassificationFragment;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.fragment.MarketAndFactoryFragment;
import com.draletia.vvic.fragment.NewProductFragment;
import com.draletia.vvic.fragment.PhysicalHomeFragment;
import com.draletia.vvic.fragment.ShopCartFragment;
import com.draletia.vvic.fragment.ShopCenterSupplierFragment;
import com.draletia.vvic.fragment.ShopCustomFragment;
import com.draletia.vvic.fragment.ShopHomeFragment;
import com.draletia.vvic.fragment.UserCenterFragment;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import com.draletia.vvic.helper.ShopDataLoader;
import com.draletia.vvic.manager.AwakeScreenAdManager;
import com.draletia.vvic.manager.DistributeMarketManager;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.manager.PickCityMarketManager;
import com.draletia.vvic.manager.TencentIMManager;
import com.draletia.vvic.manager.TrackingChannel;
import com.draletia.vvic.mvp.presenter.CityListPresenter;
import com.draletia.vvic.mvp.presenter.HotSearchPresenter;
import com.draletia.vvic.mvp.presenter.NewProductCountPresenter;
import com.draletia.vvic.mvp.presenter.UpdatePresenter;
import com.draletia.vvic.utils.NewCountFlags;
import com.draletia.vvic.utils.RedDotManager;
import com.draletia.vvic.utils.SaasAuthStore;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.analytics.AnalyticsTracker;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import locale.LanguageManager;
import locale.Language;
import logging.LogUtils;
import app.constants.ScreenMetrics;
import page.PageNameManager;
import app.prefs.SharedPrefs;
import share.qq.QqShareListener;
import toast.ToastUtils;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 主页面文件
 */
public class MainActivity extends AppModuleActivity {

    /**
     * Tab ids serve three roles: keys of the fragment map, fragment tags (as String.valueOf) and
     * positions accepted by switchTab. The values 6 and 7 have no tab in this class.
     */
    public static final int TAB_HOME = 1;
    public static final int TAB_FIND = 2;
    public static final int TAB_CART = 3;
    public static final int TAB_USER = 4;
    public static final int TAB_ARCHIVE = 5;
    public static final int TAB_NEW = 8;
    public static final int TAB_LEAD = 9;
    public static final String SOURCE_IMAGE_SEARCH = "imageSearch";
    public static final String SOURCE_DISTRIBUTION = "distribution";
    public static final String SOURCE_ORDER = "order";
    public static final String SOURCE_ADVANCED = "advanced";
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;

    /**
     * Cleared to null when a type-0 ShopCartEvent arrives, just before that event's city is
     * applied.
     */
    public static String lastCityCode;
    // 外部跳转首页某个tab时带入的子tab、实力筛选、引导类型，对应fragment可见时读取后清空
    public static String pendingPage;
    public static String pendingNewTab;
    public static String szFilterFlag;
    public static String focusRefreshFlag;
    public static String sGuideType;
    public static String pendingJumpUrl;
    public static String pendingJumpTitle;
    /**
     * Each successful city fetch overwrites the cache key with the JSON of the list and the time
     * key with the current time in milliseconds.
     */
    public static final String CITY_LIST_CACHE_KEY = "com.draletia.vvic.city.list.sp.cache";//城市列表缓存
    public static final String CITY_LIST_TIME_KEY = "com.draletia.vvic.city.list.time.sp.2.9.0";//城市列表获取的时间
    /**
     * Set to true by selectArchiveTabFromPush and back to false by restoreLastPage. When it is
     * true and a token exists at initView, tabLiveData is posted 1.
     */
    private static final String LAST_PAGE_KEY = "com.draletia.vvic.mine.last.page";
    /**
     * Both hot-word keys are written only when their list is non-empty, so an empty response
     * leaves the earlier cache in place.
     */
    public static final String HOT_WORDS_CACHE_KEY = "com.draletia.vvic.hot.words.search.cache";// 新品热词
    public static final String HOT_WORDS_SUPPLIER_CACHE_KEY = "com.draletia.vvic.hot.words.supplier.search.cache";// 货源热词
    /**
     * Seeds tabLiveData, not currentTab. tabLiveData later gets 1 when ShopHomeFragment is shown
     * and 0 when UserCenterFragment is shown or the user logs out.
     */
    private final int defaultTab = 0;
    /**
     * Starts at TAB_HOME, so initData shows the home fragment first. The ShopCartEvent type-1 path
     * sets it to 0 briefly so that selectCartTab always runs.
     */
    public int currentTab = 1;//当前需要显示的页面
    public MutableLiveData<Integer> tabLiveData = new MutableLiveData<>(defaultTab);
    private MainActivityBinding binding;
    /**
     * Receives 0 for the home, cart and lead tabs and -1 for the find and new tabs. The archive
     * and user tabs make no call and keep whatever style came before.
     */
    private StatusBarHelper tabBarManager;
    //用来盛放Fragment的实例对象
    private Map<Integer, Fragment> fragments;
    //用来管理Fragment的切换
    private FragmentManager fragmentManager;
    //获取当前显示的Fragment
    private Fragment currentFragment;
    //获取上一次显示的Fragment
    private Fragment previousFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 makes the first press always show the toast.
     */
    private long lastBackPressTime;
    /**
     * Stays null until the first successful city fetch. Until then, ShopCartEvent types 1, 3, 11
     * and 12 are parked in pendingEvent instead of being handled.
     */
    private List<CityListEntity.City> cityList;
    /**
     * Kept so that onActivityResult can hand install results back to updateManager together with
     * the entity that started them.
     */
    private UpdateEntity updateEntity;
    /**
     * Remembered so that updateTabViews can restore the left and right buttons when the user comes
     * back to the home or new tab.
     */
    private int homeVisibility = View.GONE, newVisibility = View.GONE;//控制左右两侧按钮的显示和隐藏
    private UpdateManager updateManager;
    /**
     * Raised by LoginPendingEvent and lowered by the next WxAuthEvent, so only a WeChat code that
     * follows a pending login is used.
     */
    private boolean pendingLoginRefresh;

    /**
     * Carries the delayed posts for the overlay hide, deep-link dispatch, the push-driven user tab
     * and JumpEvent navigation. initView replaces this instance, and onDestroy removes its
     * callbacks and sets it to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Passed to Tencent.onActivityResultData when a result arrives with request code 10103.
     */
    public QqShareListener tencentListener;
    /**
     * Holds only the latest deferred ShopCartEvent, so a newer one replaces an older one.
     * fetchCityList reposts it once and then clears it.
     */
    private ShopCartEvent pendingEvent;

    /**
     * Saves the first city whose id equals cityId, and treats an empty id as "1". If no city
     * matches, nothing is saved and the stored market stays as it was. For example, "2" saves the
     * city with id "2" and may swap the home fragment through saveCityPrefs.
     */
    private void selectCityById(List<CityListEntity.City> cities, String cityId) {
        if (TextUtils.isEmpty(cityId)) cityId = "1";
        for (CityListEntity.City city : cities) {
            if (cityId.equals(city.id)) {
                saveCityPrefs(city);
                break;
            }
        }
    }

    /**
     * Every call schedules its own hide 6000 ms later, so the overlay closes by itself even if
     * nothing else hides it.
     */
    private void showLoadingOverlay() {
        binding.linearLayout.setVisibility(View.VISIBLE);
        handler.postDelayed(this::hideLoadingOverlay, 6000);
    }

    /**
     * Shows the card message tied to the "main" label with debug mode off.
     */
    private void showInAppMessage() {
        InAppMessageManager manager = InAppMessageManager.getInstance(this);
        manager.setInAppMsgDebugMode(false);
        manager.showCardMessage(this, "main", null);
    }

    /**
     * Always switches without animation, which makes showFragment hide the previous fragment so
     * its view and state stay alive.
     */
    private void switchFragment(Fragment fragment, int flag) {
        showFragment(fragment, false, flag);
    }

    //移除或隐藏上个显示的Fragment，显示当前需要显示的Fragment，如果该Fragment不存在就添加，并把当前显示的Fragment赋值给previousFragment
    private void showFragment(Fragment fragment, boolean isAnimation, int flag) {
        // Compares by identity. Choosing the fragment already on screen starts no transaction and
        // records no page.
        if (fragment == currentFragment) {
            return;
        }
        currentFragment = fragment;
        // postValue delivers on a later main-thread pass. Other fragments leave tabLiveData at its
        // last value.
        if (currentFragment instanceof ShopHomeFragment) {
            tabLiveData.postValue(1);
        } else if (currentFragment instanceof UserCenterFragment) {
            tabLiveData.postValue(0);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAnimation) {
            transaction.setCustomAnimations(
                    R.animator.lib_ui_card_flip_right_in,
                    R.animator.lib_ui_card_flip_right_out,
                    R.animator.lib_ui_card_flip_left_in,
                    R.animator.lib_ui_card_flip_left_out);
        }
        // With animation the previous fragment is removed, not hidden. Because it is then no
        // longer added, showing it again later goes through add and builds a fresh view.
        if (previousFragment != null) {
            if (isAnimation) {
                transaction.remove(previousFragment);
            } else {
                transaction.hide(previousFragment);
            }
        }
        // On first display a fragment is added with its tab number as tag, and restoreFragment
        // looks it up by that same tag.
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            transaction.add(R.id.main_container, currentFragment, String.valueOf(flag));
        }
        transaction.commit();
        if (previousFragment == null) {
            // The first display has no earlier fragment page to close, so it only records and
            // begins the new page.
            PageNameManager.pageNames.put(getClass().getSimpleName(), getPageName(fragment));
            beginPage(getPageName(fragment));
        } else {
            // previousFragment still holds the fragment being left, so the page tracked here is the
            // one left and the page begun below belongs to the new fragment.
            Minerix.getInstance().trackPage(this, getPageName(previousFragment), getFragmentPageParams(previousFragment));
            PageNameManager.pageNames.put(getClass().getSimpleName(), getPageName(fragment));
            beginPage(getPageName(fragment));
            // Called after trackPage and beginPage so the tracker resumes on the page just
            // started.
            Minerix.getInstance().onResume();
        }
        // Advanced last, so the next call hides, removes or tracks the fragment shown now.
        previousFragment = currentFragment;
    }

    /**
     * Never forces, so applyCity returns early when the market code is already the city's code.
     */
    private void changeCity(CityListEntity.City city, boolean switchTab) {
        applyCity(city, switchTab, false);
    }

    /**
     * Stops when the stored market code already equals city.code, unless forceNotify is true.
     * Otherwise it saves the city, which may swap the home fragment, and tells the added home and
     * find fragments. It then clears both new-count flags, which onAfterStop checks before it
     * fetches counts. Only ShopCartEvent type 12 passes forceNotify as true.
     */
    private void applyCity(CityListEntity.City city, boolean switchTab, boolean forceNotify) {
        // 检查是否已经是当前城市
        if (MarketSettings.getMarketCode().equals(city.code) && !forceNotify) {
            return;
        }
        saveCityPrefs(city);
        AnalyticsTracker.setCityMarketId(city.id);
        // Key 1 is TAB_HOME. The fragment read here is the one saveCityPrefs may just have put in,
        // and it gets onCityChanged only if it is a HomeFragment2 that is already added.
        Object cityFrg = fragments.get(1);
        //切换城市
        if (cityFrg instanceof HomeFragment2 && ((HomeFragment2) cityFrg).isAdded()) {
            ((HomeFragment2) cityFrg).onCityChanged(city);
        }
        //切换城市
        Object findFlag = fragments.get(2);
        // Key 2 is TAB_FIND. A find fragment that has never been shown is not added and gets no
        // reload.
        if (findFlag instanceof MarketAndFactoryFragment && ((MarketAndFactoryFragment) findFlag).isAdded()) {
            ((MarketAndFactoryFragment) findFlag).reloadLoginState();
        }
        //切换城市 清空新品和关注的标示
        NewCountFlags.clearNewProductCountFlag();
        NewCountFlags.clearFocusNewCountFlag();
    }

    /**
     * A local-wholesale market (type "1") has PhysicalHomeFragment as its home tab, other markets
     * HomeFragment2. State loss is allowed: onSaveInstanceState keeps no fragment state.
     */
    private void switchHomeFragment(String marketType) {
        // Returns early when the current home fragment already suits the market type. For example,
        // type "1" with a PhysicalHomeFragment gives true == true and returns, and type "0" with a
        // HomeFragment2 gives false == false and returns. Type "1" with a HomeFragment2 gives true
        // == false, so the code goes on and swaps.
        Fragment oldHome = fragments.get(TAB_HOME);
        if ("1".equals(marketType) == oldHome instanceof PhysicalHomeFragment) {
            return;
        }
        Fragment newHome = newHomeFragment(marketType);
        fragments.put(TAB_HOME, newHome);
        // The old home fragment is always removed. The new one is added here only when the old one
        // was on screen; otherwise showFragment adds it on first display because isAdded is false.
        FragmentTransaction transaction = fragmentManager.beginTransaction().remove(oldHome);
        if (currentFragment == oldHome) {
            transaction.add(R.id.main_container, newHome, String.valueOf(TAB_HOME));
            // Setting both fields means that the next showFragment hides newHome as the previous
            // fragment and does not hit the identity early return.
            currentFragment = previousFragment = newHome;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The same type rule is used at startup in initFragments and on every city change in
     * switchHomeFragment.
     */
    private static Fragment newHomeFragment(String marketType) {
        return "1".equals(marketType) ? new PhysicalHomeFragment() : new HomeFragment2();
    }

    //选择首页
    private void selectHomeTab() {
        // currentTab must change before updateTabViews because that method reads it to set the
        // button visibility and the highlighted position.
        if (isTabChanged(TAB_HOME)) {
            currentTab = TAB_HOME;
            tabBarManager.setTranslucentStatusBar(0, true);
            updateTabViews();
            switchFragment(fragments.get(TAB_HOME), currentTab);
        }
    }

    //选择找档口
    private void selectFindTab() {
        if (isTabChanged(TAB_FIND)) {
            currentTab = TAB_FIND;
            tabBarManager.setTranslucentStatusBar(-1, true);
            updateTabViews();
            switchFragment(fragments.get(TAB_FIND), currentTab);
            //促销标示显示时隐藏它并记录点击的日期
            if (binding.promotionBadge.getVisibility() == View.VISIBLE) {
                // Hidden on the first visit to the find tab, and the date of that click is stored
                // in SharedPrefs.
                binding.promotionBadge.setVisibility(View.GONE);
                SharedPrefs.putString2("com.draletia.vvic.find.factory.promotion.flag", DateUtils.getCurrentDateString());
            }
        }
    }

    //选择新品
    private void selectNewTab() {
        if (isTabChanged(TAB_NEW)) {
            currentTab = TAB_NEW;
            tabBarManager.setTranslucentStatusBar(-1, true);
            updateTabViews();
            switchFragment(fragments.get(TAB_NEW), currentTab);
            //点击进入新品后隐藏新品上新的标示 并且标记是当天
            if (binding.totalText.getVisibility() == View.VISIBLE || binding.divider.getVisibility() == View.VISIBLE) {
                // The count text and the dot are both cleared once the user opens the new tab, and
                // the flag marks that day as handled.
                NewCountFlags.markNewProductCountFlag();
                binding.totalText.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
            Object newTabFrg = fragments.get(currentTab);
            // fragments.get(currentTab) is the TAB_NEW entry here, because currentTab was set to
            // TAB_NEW above.
            if (newTabFrg instanceof NewProductFragment) {
                ((NewProductFragment) newTabFrg).clearFocusNewTip();
            }
        }
    }

    //选择进货车
    private void selectCartTab() {
        if (isTabChanged(TAB_CART)) {
            currentTab = TAB_CART;
            tabBarManager.setTranslucentStatusBar(0, true);
            updateTabViews();
            switchFragment(fragments.get(TAB_CART), currentTab);
        }
    }

    /**
     * Only the home tab shows the left button, using the remembered homeVisibility. Only the new
     * tab shows the right button, using newVisibility. setPosition then moves the bound tab
     * highlight to currentTab.
     */
    private void updateTabViews() {
        if (currentTab == TAB_HOME) {
            binding.imageLeft.setVisibility(homeVisibility);
            binding.imageRight.setVisibility(View.GONE);
        } else {
            if (currentTab == TAB_NEW) {
                binding.imageRight.setVisibility(newVisibility);
            } else {
                binding.imageRight.setVisibility(View.GONE);
            }
            binding.imageLeft.setVisibility(View.GONE);
        }
        binding.setPosition(currentTab);
    }

    /**
     * Every select*Tab method uses this to do nothing when the requested tab is already current.
     */
    private boolean isTabChanged(int tab) {
        return tab != currentTab;
    }

    /**
     * Returns null whenever the bundle is null, as on a fresh start, and then initFragments
     * creates a new fragment for that tab.
     */
    private Fragment restoreFragment(Bundle bundle, String tag) {
        return fragmentManager != null && bundle != null ? fragmentManager.findFragmentByTag(tag) : null;
    }

    /**
     * The UpdateManager is created once on the first non-null result and reused for later results.
     * A null entity or an error leaves both updateEntity and updateManager unchanged.
     */
    private void fetchUpdate() {
        new UpdatePresenter(this, new ResultCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity updateEntity) {
                if (updateEntity != null) {
                    MainActivity.this.updateEntity = updateEntity;
                    if (updateManager == null) {
                        updateManager = new UpdateManager(MainActivity.this, true);
                    }
                    updateManager.handleUpdateEntity(updateEntity);
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).checkUpdate();
    }

    /**
     * Always fetches from the network. Nothing in this class reads the cached city list back.
     */
    private void loadCities() {
        fetchCityList();
    }

    //请求城市列表
    private void fetchCityList() {
        // Acts only on a non-empty list, which it keeps in cityList. On first launch it picks a
        // city by install channel: the six TG_BAIDU_1 to _6 channels pick id "2" and every other
        // channel picks "1". It then refreshes the stored market's flags from the fresh data,
        // caches the list with a timestamp, and reposts any parked ShopCartEvent.
        new CityListPresenter(this, new ResultCallback<CityListEntity>() {
            @Override
            public void onSuccess(CityListEntity cityListEntity) {
                if (cityListEntity != null && EmptyCheckUtils.isListNotEmpty(cityListEntity.cityList)) {
                    cityList = cityListEntity.cityList;
                    // The flag is written before the city is chosen, so the channel-based
                    // selection and IntroduceEvent happen only once per install.
                    if (!SharedPrefs.getBoolean4("com.draletia.vvic.introduce.flag.1.3.0")) {//第一次进入app按照渠道选择对应的城市
                        SharedPrefs.putBoolean2("com.draletia.vvic.introduce.flag.1.3.0", true);
                        String channel = AnalyticsConfig.getChannel(MainActivity.this);
                        //传递进来的渠道是否和当前有渠道一致
                        if (TrackingChannel.TG_BAIDU_1.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_2.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_3.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_4.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_5.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_6.id.equals(channel)) {
                            selectCityById(cityList, "2");
                        } else if (TrackingChannel.TG_TOUIAO_1.id.equals(channel)
                                || TrackingChannel.TG_TOUIAO_2.id.equals(channel)
                                || TrackingChannel.TG_TOUIAO_3.id.equals(channel)
                                || TrackingChannel.TG_TOUIAO_4.id.equals(channel)) {
                            selectCityById(cityList, "1");
                        } else if (TrackingChannel.TG_BAIDU_7.id.equals(channel)
                                || TrackingChannel.TG_BAIDU_8.id.equals(channel)) {
                            selectCityById(cityList, "1");
                        } else if (TrackingChannel.TG_M_STAND_1.id.equals(channel)) {
                            selectCityById(cityList, "1");
                        } else {
                            selectCityById(cityList, "1");
                        }
                        EventBus.getDefault().post(new IntroduceEvent());
                    }
                    // Refreshes only the flags of the stored market. The id, code, name and type
                    // stay as saved, and saveCityPrefs is not called, so the home fragment does
                    // not swap here.
                    String marketId = MarketSettings.getMarketId();
                    if (!TextUtils.isEmpty(marketId)) {
                        for (CityListEntity.City city : cityList) {
                            if (marketId.equals(city.id)) {
                                MarketSettings.setPanggeFlag(city.panggeFlag);
                                MarketSettings.setStrengthFlag(String.valueOf(city.strengthFlag));
                                MarketSettings.setStrengthShopFlag(String.valueOf(city.strengthShopFlag));
                                MarketSettings.setModelFlag(String.valueOf(city.modelFlag));
                                MarketSettings.setShopSendFlag(city.shopDfFlag);
                                break;
                            }
                        }
                    }
                    SharedPrefs.putString2(CITY_LIST_TIME_KEY, String.valueOf(System.currentTimeMillis()));
                    SharedPrefs.putString2(CITY_LIST_CACHE_KEY, JsonUtils.toJson2(cityList));
                    //选择的城市后就是别人Push的事件
                    if (pendingEvent != null) {
                        // The event is posted again now that cityList is set, so
                        // onEventMainThread(ShopCartEvent) handles it instead of parking it a
                        // second time.
                        EventBus.getDefault().post(pendingEvent);
                        pendingEvent = null;
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadCityList();
    }

    /**
     * Both false arguments go straight to UserConfigManager. Nothing here uses a result from the
     * call.
     */
    private void refreshUserInfo() {
        UserConfigManager.getInstance().requestConfig(false, false);
    }

    /**
     * 请求新品热搜词
     */
    private void fetchHotWords() {
        // Each list is cached on its own. An error or a null entity leaves both caches unchanged.
        new HotSearchPresenter(this, new ResultCallback<HotSearchEntity>() {
            @Override
            public void onSuccess(HotSearchEntity hotSearchEntity) {
                if (hotSearchEntity != null) {
                    if (EmptyCheckUtils.isListNotEmpty(hotSearchEntity.hotWords)) {
                        SharedPrefs.putString2(HOT_WORDS_CACHE_KEY, JsonUtils.toJson2(hotSearchEntity.hotWords));
                    }
                    if (EmptyCheckUtils.isListNotEmpty(hotSearchEntity.supplierHotWords)) {
                        SharedPrefs.putString2(HOT_WORDS_SUPPLIER_CACHE_KEY, JsonUtils.toJson2(hotSearchEntity.supplierHotWords));
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadHotSearch();
    }

    /**
     * Passes the attention-count text to the new fragment, then chooses the new-tab badge from
     * newItemCountDesc. Empty text, "not_show", or a flag already marked today hide both badge
     * views. On the new tab itself the badge is hidden and the day is marked. Elsewhere, "red_dot"
     * shows only the dot and any other text such as "12" shows that text.
     */
    private void fetchNewProductCount() {
        new NewProductCountPresenter(this, new ResultCallback<NewProductCountEntity>() {
            @Override
            public void onSuccess(NewProductCountEntity data) {
                if (data != null) { //新品收藏的数量标示
                    Object newFragObj = fragments.get(TAB_NEW);
                    if (newFragObj instanceof NewProductFragment) {
                        ((NewProductFragment) newFragObj).setFocusNewTip(data.newAttentionCountDesc);
                    }
                    //新品上新的数量标示  red_dot红点 & not_show 隐藏
                    if (!TextUtils.isEmpty(data.newItemCountDesc)) {
                        if (!NewCountFlags.isNewProductCountFlagToday() && !"not_show".equals(data.newItemCountDesc)) {
                            //当前点击的新品才隐藏
                            if (currentTab == TAB_NEW) {
                                binding.totalText.setVisibility(View.GONE);
                                binding.divider.setVisibility(View.GONE);
                                NewCountFlags.markNewProductCountFlag();
                            } else {
                                if ("red_dot".equals(data.newItemCountDesc)) {
                                    binding.totalText.setVisibility(View.GONE);
                                    binding.divider.setVisibility(View.VISIBLE);
                                } else {
                                    binding.totalText.setVisibility(View.VISIBLE);
                                    binding.totalText.setText(data.newItemCountDesc);
                                    binding.divider.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            binding.totalText.setVisibility(View.GONE);
                            binding.divider.setVisibility(View.GONE);
                        }
                    } else {
                        binding.totalText.setVisibility(View.GONE);
                        binding.divider.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadNewProductCount();
    }

    /**
     * Only NewProductFragment gives parameters, namely an "id" holding its current page name.
     * Every other fragment gives null.
     */
    private Map<String, String> getFragmentPageParams(Fragment fragment) {
        if (fragment instanceof NewProductFragment) {
            String pageName = ((NewProductFragment) fragment).getCurrentPageName();
            Map<String, String> params = new HashMap<>();
            params.put("id", pageName);
            return params;
        }
        return null;
    }

    /**
     * Maps a fragment to its tracking page name by type. ShopCenterSupplierFragment and any
     * unlisted type, such as PhysicalHomeFragment, map to the empty string.
     */
    private String getPageName(Fragment fragment) {
        if (fragment instanceof HomeFragment2) {
            return "home";
        } else if (fragment instanceof MarketAndFactoryFragment) {
            return "markets";
        } else if (fragment instanceof ShopCartFragment) {
            return "cart";
        } else if (fragment instanceof UserCenterFragment) {
            return "user_home";
        } else if (fragment instanceof ShopHomeFragment) {
            return "shop_home_new";
        } else if (fragment instanceof ClassificationFragment) {
            return "item_category";
        } else if (fragment instanceof ShopCenterSupplierFragment) {
            return "";
        } else if (fragment instanceof NewProductFragment) {
            return "new";
        } else if (fragment instanceof ShopCustomFragment) {
            return "shop_new_home_ad";
        }
        return "";
    }

    /**
     * fragmentManager must be set before restoreFragment, which reads it. All seven TAB_ keys are
     * filled, which is what the requireNonNull in initData relies on. The home fragment follows
     * the market type stored from the previous session.
     */
    private void initFragments(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        //初始化数据
        fragments = new HashMap<>();
        Fragment homeFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_HOME));
        Fragment newFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_NEW));
        Fragment findFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_FIND));
        Fragment cartFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_CART));
        Fragment userFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_USER));
        Fragment archiveFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_ARCHIVE));
        Fragment leadFragment = restoreFragment(savedInstanceState, String.valueOf(TAB_LEAD));
        if (homeFragment == null) homeFragment = newHomeFragment(MarketSettings.getMarketType());
        if (newFragment == null) newFragment = new NewProductFragment();
        if (findFragment == null) findFragment = new MarketAndFactoryFragment();
        if (cartFragment == null) cartFragment = ShopCartFragment.newInstance(1);
        if (userFragment == null) userFragment = new UserCenterFragment();
        if (archiveFragment == null) archiveFragment = new ShopHomeFragment();
        if (leadFragment == null) leadFragment = new ShopCustomFragment();
        fragments.put(TAB_HOME, homeFragment);
        fragments.put(TAB_NEW, newFragment);
        fragments.put(TAB_FIND, findFragment);
        fragments.put(TAB_CART, cartFragment);
        fragments.put(TAB_USER, userFragment);
        fragments.put(TAB_ARCHIVE, archiveFragment);
        fragments.put(TAB_LEAD, leadFragment);
    }

    //返回当前的Uri
    private Uri parseDeepLink(Intent intent) {
        // Accepts only a URI whose scheme is "vvic" and whose host is "app.market.example".
        // Anything else, including a null intent or missing data, gives null.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                if ("vvic".equals(uri.getScheme()) && "app.market.example".equals(host)) {
                    return uri;
                }
            }
        }
        return null;
    }

    /**
     * The animated show removes the previous fragment instead of hiding it, and the last-page flag
     * is then reset.
     */
    private void restoreLastPage() {
        Fragment currentFragment = fragments.get(currentTab);
        showFragment(currentFragment, true, currentTab);
        //恢复清理标记位
        SharedPrefs.putBoolean2(LAST_PAGE_KEY, false);
    }

    /**
     * Only a HomeFragment2 home is told to refresh. trackViewOnClick comes last, after the action.
     */
    @SensorsDataInstrumented
    private void onHomeButtonClick(View view) {
        Object fragment = fragments.get(TAB_HOME);
        if (fragment instanceof HomeFragment2) {
            ((HomeFragment2) fragment).postRefreshEvent();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only a NewProductFragment on the current tab scrolls to the top.
     */
    @SensorsDataInstrumented
    private void onRightButtonClick(View view) {
        Object fragment = fragments.get(currentTab);
        if (fragment instanceof NewProductFragment) {
            ((NewProductFragment) fragment).scrollCurrentToTop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void handleNavigationEvent(JumpEvent jumpEvent) {
        PageJumpRouter.jump(this, jumpEvent.jumpModel);
    }

    /**
     * JumpEvent handling reaches here through a delayed handler post and then runs the jump on the
     * UI thread.
     */
    private void handleNavigationEventOnUi(JumpEvent jumpEvent) {
        runOnUiThread(() -> handleNavigationEvent(jumpEvent));
    }

    /**
     * Passes 1 as the third argument, the same value the immediate path in handleIntent uses.
     */
    private static void dispatchBusinessAction(DeepLinkRouter router, String type, String id, String data) {
        router.handleLink(type, id, 1, data);
    }

    private void runBusinessOnUi(DeepLinkRouter router, String type, String id, String data) {
        runOnUiThread(() -> dispatchBusinessAction(router, type, id, data));
    }

    private void hideLoadingOverlay() {
        binding.linearLayout.setVisibility(View.GONE);
    }

    /**
     * Reads type, id and data from an accepted deep link. Mode 0, used at startup, waits 400 ms
     * and then dispatches on the UI thread; any other mode, such as 1 from onNewIntent, dispatches
     * at once. On API 33 and above the data is decoded again from the raw query value with UTF-8,
     * replacing the first decode that used the default charset.
     */
    private void handleIntent(Intent intent, int handleMode) {
        Uri uri = parseDeepLink(intent);
        if (uri != null) {
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            String dataParam = null;
            if (!TextUtils.isEmpty(uri.getQueryParameter("data"))) {
                dataParam = URLDecoder.decode(uri.getQueryParameter("data"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    dataParam = URLDecoder.decode(uri.getQueryParameter("data"), StandardCharsets.UTF_8);
                }
            }

            DeepLinkRouter router = new DeepLinkRouter(this);
            if (handleMode == 0) {
                final String finalDataParam = dataParam;
                handler.postDelayed(() ->
                        runBusinessOnUi(router, type, id, finalDataParam), 400);
            } else {
                router.handleLink(type, id, 1, dataParam);
            }
        }
    }

    /**
     * Writes the logo as a PNG at quality 100 only when no file exists yet at that path, then
     * recycles the bitmap to free it.
     */
    private void saveLogoBitmap() {
        String logoPath = StorageUtils.getImageCacheDir(this).getAbsolutePath()
                + "/app_logo";
        File file = new File(logoPath);
        if (file.exists() && file.isFile()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo_);
        if (bitmap != null) {
            BitmapUtils.saveAsPng(bitmap, file, 100);
            bitmap.recycle();
        }
    }

    /**
     * Every city save ends in switchHomeFragment, so choosing a market of another type swaps the
     * home tab.
     */
    private void saveCityPrefs(CityListEntity.City city) {
        MarketSettings.setMarketId(city.id);
        MarketSettings.setMarketCode(city.code);
        MarketSettings.setMarketName(city.name);
        MarketSettings.setMarketType(city.type);
        MarketSettings.setPanggeFlag(city.panggeFlag);
        MarketSettings.setStrengthFlag(String.valueOf(city.strengthFlag));
        MarketSettings.setStrengthShopFlag(String.valueOf(city.strengthShopFlag));
        MarketSettings.setModelFlag(String.valueOf(city.modelFlag));
        MarketSettings.setShopSendFlag(city.shopDfFlag);
        switchHomeFragment(city.type);
    }

    /**
     * Ignored on any other tab, and in that case the value is not remembered either.
     */
    public void setHomeVisibility(int visibility) {
        if (currentTab == TAB_HOME) {
            binding.imageLeft.setVisibility(visibility);
            homeVisibility = visibility;
        }
    }

    /**
     * Depends on the fragment map from preInit and the binding from initView. The user agent is
     * recomputed when the in-memory value is empty or the stored update date is not today.
     */
    @Override
    protected void initData() {
        String agentUpdateDate = SharedPrefs.getString4("com.draletia.vvic.user.agent.update.flag");
        if (TextUtils.isEmpty(ScreenMetrics.userAgent) || TextUtils.isEmpty(agentUpdateDate) || !agentUpdateDate.equals(DateUtils.getCurrentDateString())) {
            String userAgent = DeviceUtils.getUserAgent(this);
            SharedPrefs.putString2("com.draletia.vvic.user.agent.flag", userAgent);
            ScreenMetrics.userAgent = userAgent;
            SharedPrefs.putString2("com.draletia.vvic.user.agent.update.flag", DateUtils.getCurrentDateString());
        }
        updateTabViews();
        // Safe from null because initFragments puts a fragment under every TAB_ key, including the
        // starting TAB_HOME.
        switchFragment(Objects.requireNonNull(fragments.get(currentTab)), currentTab);
        loadCities();
        fetchUpdate();
        fetchHotWords();//用户登录后热词有可能不一样
        refreshUserInfo();
        showInAppMessage();
        saveLogoBitmap();
        // Mode 0 delays the vvic-scheme deep link by 400 ms. The "vvicwp" scheme is handled
        // separately further down in this method.
        handleIntent(getIntent(), 0);//这个在应用开启的时候被调用
        FirstOrderGuideManager.getInstance().onAppOpen(this);
        Intent umpushIntent = getIntent();

        // A push with page "vvic_item_details" and a non-empty value opens that product's detail
        // page and records the visit.
        String page = umpushIntent.getStringExtra("page");
        String value = umpushIntent.getStringExtra("value");
        if ("vvic_item_details".equals(page) && !TextUtils.isEmpty(value)) {
            ProductDetailActivity.start(this, value);
            MinerixTracking.trackClickWithIndexAndSegment(this, "external_message", "c_diversion", "miniprograms", null, "page_name=" + value);
        }

        String jsonExtra = umpushIntent.getStringExtra("umengExtra");
        if (!TextUtils.isEmpty(jsonExtra)) {
            try {
                // A string that is not valid JSON is caught here and shows a toast. Other
                // exceptions are not caught.
                HashMap<String, String> extraData = JSON.parseObject(jsonExtra, new TypeReference<HashMap<String, String>>() {
                });
                PushNotificationHandler.handlePushJump(this, extraData);
            } catch (JSONException ex) {
                ToastUtils.showToastRes(R.string.str_jump_info_error);
            }
        }

        //处理deeplink传递过来的参数
        Uri uri = getIntent().getData();
        // Copies the page, contentValue and otherValue query values into a JumpModel, and any of
        // them may be null when absent.
        if (uri != null && "vvicwp".equals(uri.getScheme())) {
            JumpModel jumpModel = new JumpModel();
            String pageJump = uri.getQueryParameter("page");
            String contentValue = uri.getQueryParameter("contentValue");
            String otherValue = uri.getQueryParameter("otherValue");
            jumpModel.page = pageJump;
            jumpModel.contentValue = contentValue;
            jumpModel.otherValue = otherValue;
            PageJumpRouter.jump(this, jumpModel);
        }

        // Passes false here, while LoginCompletedEvent passes true for the same refresh.
        RedDotManager.startRedDotRefresh(this, TAB_NEW, false);
        AnalyticsTracker.setLogin(AccountManager.getInstance().hasToken());
        new ShopDataLoader(this).checkAndLoadShopData();
        PickCityMarketManager.getInstance().refresh();
        DistributeMarketManager.getInstance().refresh();
        TencentIMManager.INSTANCE.syncImLogin();
    }

    /**
     * Like setHomeVisibility, it is dropped when the new tab is not current.
     */
    public void setNewVisibility(int visibility) {
        if (currentTab == TAB_NEW) {
            binding.imageRight.setVisibility(visibility);
            newVisibility = visibility;
        }
    }

    /**
     * Returning 0 gives this screen no title bar from the base class.
     */
    @Override
    protected int initTitleBar() {
        return 0;
    }

    /**
     * Uses the same NewProductFragment "id" parameter as getFragmentPageParams, but falls back to
     * the base class params instead of null.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        if (fragments.containsKey(currentTab)) {
            Object fragment = fragments.get(currentTab);
            if (fragment instanceof NewProductFragment) {
                String pageName = ((NewProductFragment) fragment).getCurrentPageName();
                Map<String, String> params = new HashMap<>();
                params.put("id", pageName);
                return params;
            }
        }
        return super.getMinerixParams();
    }

    //选择获客
    public void selectLeadTab() {
        // Uses status-bar style 0, the same as the home and cart tabs.
        if (isTabChanged(TAB_LEAD)) {
            currentTab = TAB_LEAD;
            tabBarManager.setTranslucentStatusBar(0, true);
            updateTabViews();
            switchFragment(fragments.get(TAB_LEAD), currentTab);
        }
    }

    //选择档口中心
    public void selectArchiveTab() {
        // Makes no status-bar call, so the style of the previous tab stays in place.
        if (isTabChanged(TAB_ARCHIVE)) {
            currentTab = TAB_ARCHIVE;
            updateTabViews();
            switchFragment(fragments.get(TAB_ARCHIVE), currentTab);
        }
    }

    //选择个人中心
    public void selectUserTab() {
        if (isTabChanged(TAB_USER)) {
            currentTab = TAB_USER;
            updateTabViews();
            switchFragment(fragments.get(TAB_USER), currentTab);
        }
    }

    /**
     * Skips isTabChanged and updateTabViews, and only moves the highlight. The animated show
     * removes the previous fragment, and the flag is stored so a later start can return to this
     * page.
     */
    public void selectArchiveTabFromPush() {
        currentTab = TAB_ARCHIVE;
        binding.setPosition(currentTab);
        showFragment(fragments.get(currentTab), true, currentTab);
        //如果是标记我的直接显示我的
        SharedPrefs.putBoolean2(LAST_PAGE_KEY, true);
    }

    /**
     * Sets the tab and highlight now, and shows the fragment 100 ms later through restoreLastPage.
     */
    public void selectUserTabFromPush() {
        currentTab = TAB_USER;
        binding.setPosition(currentTab);
        handler.postDelayed(this::restoreLastPage, 100);
    }

    /**
     * Binds the layout and sets the activity as both variable and click handler. The tab bar's
     * data comes from tabLiveData, which is posted 1 when a token exists and the last-page flag is
     * set.
     */
    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        // The tab bar shows its tabs from tabLiveData, which it observes only with a lifecycle owner.
        binding.setLifecycleOwner(this);
        binding.setClickHandler(this);
        binding.setPosition(currentTab);
        if (AccountManager.getInstance().hasToken() && SharedPrefs.getBoolean4(LAST_PAGE_KEY)) {
            tabLiveData.postValue(1);
        }
        binding.imageLeft.setOnClickListener(this::onHomeButtonClick);
        binding.imageRight.setOnClickListener(this::onRightButtonClick);
        tabBarManager = new StatusBarHelper(this);
        tabBarManager.setTranslucentStatusBar(0, true);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Replaces the main-looper handler created at field setup, and every later delayed post
        // goes to this one.
        handler = new Handler();
        tencentListener = new QqShareListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for the unknown-sources and install requests reach the update manager only after
        // fetchUpdate has succeeded with a non-null entity. Otherwise they are dropped.
        if (requestCode == UpdateManager.REQUEST_UNKNOWN_SOURCES || requestCode == UpdateManager.REQUEST_INSTALL) {
            // The result is dropped unless both fetchUpdate results are present.
            if (updateManager != null && updateEntity != null) {
                updateManager.onActivityResult(requestCode, resultCode, intent, updateEntity);
            }
        } else if (requestCode == 10103) {
            // The result is handed to the Tencent SDK with the QQ share listener.
            Tencent.onActivityResultData(requestCode, resultCode, intent, tencentListener);
        }
    }

    /**
     * Exits only on a second press within 2500 ms. For example, a press at 10000 toasts because 0
     * < 7500. A press at 11000 finishes, because 10000 is not below 8500. A press at 13000 toasts
     * again, because 10000 < 10500. The base implementation is never called.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        if (lastBackPressTime < tempTime - 2500L) {
            lastBackPressTime = tempTime;
            ToastUtils.showToast(getString(R.string.exit_app));
        } else {
            finish();
        }
    }

    /**
     * Handler callbacks are removed before the handler is set to null, so delayed posts do not run
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        RedDotManager.stopRefresh();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        ActivityStack.getInstance().clearActivities();
        super.onDestroy();
    }

    //外部触发切换tab的EventBus方法
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(TabSwitchEvent event) {
        // A null event stores nothing and never starts a login.
        if (event == null) {
            return;
        }
        // event.tabIndex uses its own 0 to 5 numbering, not the TAB_ constants. For example, 2 opens
        // the cart (TAB_CART = 3) and 5 opens new products (TAB_NEW = 8).
        switch (event.tabIndex) {
            // Maps the event's 0 to 5 numbering onto the tab selectors. Any other value matches no
            // case.
            case 0://首页
                selectHomeTab();
                break;
            case 1://找档口
                selectFindTab();
                break;
            case 2://进货车
                selectCartTab();
                break;
            case 3://个人中心
                selectUserTab();
                break;
            case 4://档口中心
                selectArchiveTab();
                if (currentTab != TAB_ARCHIVE) {
                    selectArchiveTabFromPush();
                }
                break;
            case 5://新品
                selectNewTab();
                break;
        }
        // The stored tab is the TAB_ constant after the switch. An unknown event.tabIndex stores the
        // unchanged current tab.
        SharedPrefs.putInt2("com.draletia.vvic.mainactivity.tab.flag", currentTab);
        //类型为带登录的 未登录需要跳转到登录界面
        if ("toLogin".equals(event.data) && !AccountManager.getInstance().hasToken()) {
            // Runs only when the event data is exactly "toLogin" and no token exists.
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }
    }

    /**
     * Mode 1 sends the new deep link with no delay, unlike the 400 ms used at startup.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug("======onNewIntent======" + intent);
        handleIntent(intent, 1);
    }

    /**
     * Clears the bundle and skips the base call, so nothing is saved for recreation.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.clear();
    }

    public void switchTab(int position) {
        // Tab switches are refused with a toast until a market id is stored.
        if (TextUtils.isEmpty(MarketSettings.getMarketId())) {
            ToastUtils.showToast(getString(R.string.home_location_ing));
            return;
        }

        // Positions here are the TAB_ constants themselves. A click is tracked even when the tab
        // was already current and nothing switched.
        switch (position) {
            case 1://首页
                selectHomeTab();
                MinerixTracking.trackClick(this, "c_tab", "首页");
                break;
            case 2://找档口
                selectFindTab();
                MinerixTracking.trackClick(this, "c_tab", "找档口");
                break;
            case 3://进货车
                selectCartTab();
                MinerixTracking.trackClick(this, "c_tab", "进货车");
                break;
            case 4://个人中心
                selectUserTab();
                MinerixTracking.trackClick(this, "c_tab", "个人中心");
                break;
            case 5://档口中心
                selectArchiveTab();
                MinerixTracking.trackClick(this, "c_tab", "档口中心");
                break;
            case 8://新品
                selectNewTab();
                MinerixTracking.trackClickInSection(this, "new", "c_tab", "新品");
                break;
            case 9://获客
                selectLeadTab();
                MinerixTracking.trackClick(this, "c_tab", "获客");
                break;
        }
        // Stores currentTab after the switch, so a position that matched no case stores the
        // unchanged tab.
        SharedPrefs.putInt2("com.draletia.vvic.mainactivity.tab.flag", currentTab);
    }

    /**
     * Runs initFragments so the fragment map exists before initView and initData use it.
     */
    @Override
    protected void preInit(Bundle savedInstanceState) {
        initFragments(savedInstanceState);
    }

    /**
     * Sends the loaded city list as JSON in the "mCityListStr" extra to the site selection route.
     */
    public void openSiteSelect() {
        ARouter.getInstance()
                .build("/app/SiteSelectActivity")
                .withString("mCityListStr", JsonUtils.toJson2(cityList))
                .navigation();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Counts are fetched when either flag has not been marked today.
        if (!NewCountFlags.isNewProductCountFlagToday() || !NewCountFlags.isFocusNewCountFlagToday()) {
            fetchNewProductCount();
        }
        // Starts the page again for the tab still on screen.
        beginPage(getPageName(fragments.get(currentTab)));
        AwakeScreenAdManager.getInstance().fetchAd();
    }

    //退出登录后重新登录
    @Subscribe
    public void onEventMainThread(LoginEvent e) {
        // Acts only while a token exists. It logs out, starts MainActivity again and then opens
        // one-key login.
        if (e != null && AccountManager.getInstance().hasToken()) {
            new LogoutHelper(this).logout();
            startActivity(new Intent(this, MainActivity.class));
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }
    }

    //登录后请求新品的数量 需要重新请求新品的数量标记
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent e) {
        // Forces a red-dot refresh and reloads the shop and market data that depend on the
        // signed-in account.
        if (e != null) {
            RedDotManager.startRedDotRefresh(this, TAB_NEW, true);
            new ShopDataLoader(this).checkAndLoadShopData();
            PickCityMarketManager.getInstance().refresh();
            DistributeMarketManager.getInstance().refresh();
        }
    }

    //第一次进入app选好城市后显示引导页
    @Subscribe
    public void onEventMainThread(IntroduceEvent e) {
        // fetchCityList posts this event on first launch, after a city has been chosen.
        startActivity(new Intent(this, IntroduceActivity.class));
    }

    //用户登录状态变化
    @Subscribe
    public void onEventMainThread(LoginStateEvent e) {
        // A missing token also posts 0 to tabLiveData.
        AnalyticsTracker.setLogin(AccountManager.getInstance().hasToken());
        if (AccountManager.getInstance().hasToken()) {
            AnalyticsTracker.setUserId(String.valueOf(AccountManager.getInstance().getUserId()));
        } else {
            tabLiveData.postValue(0);
        }
    }

    /**
     * Any non-null event shows its message and clears both auth stores along with their stored
     * request times. Only codes 522 and 523 then move to a tab and start MainActivity.
     */
    @Subscribe
    public void onEventMainThread(CodeMessageEvent e) {
        if (e != null) {
            ToastUtils.showToast(e.message);
            SaasAuthStore.clearAuth();
            SharedPrefs.putString2("com.draletia.vvic.saas.auth.interface.request.time", "");
            ShopCenterAuthStore.clearAuth();
            SharedPrefs.putString2("com.draletia.vvic.shop.center.auth.interface.request.time", "");
            // 522 opens the user tab through the delayed push path, and 523 opens the archive tab
            // at once.
            if (e.code == 522) {
                selectUserTabFromPush();
                startActivity(new Intent(this, MainActivity.class));
            } else if (e.code == 523) {
                selectArchiveTabFromPush();
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    /**
     * The overlay is shown only while the home tab is current.
     */
    @Subscribe
    public void onEventMainThread(HomeTabEvent e) {
        if (e != null && currentTab == TAB_HOME) {
            showLoadingOverlay();
        }
    }

    /**
     * Changes the city by event type. Type 0 parses a city from the JSON data. Type 3 picks the
     * first city of type "0". Types 1 and 11 match e.message against city codes. Type 12 forces
     * applyCity even for the current city. Types 1, 3, 11 and 12 are parked in pendingEvent until
     * cityList has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ShopCartEvent e) {
        if (e == null) {
            return;
        }
        switch (e.type) {
            case 0:
                // A city that fails to parse ends the handling without any change.
                CityListEntity.City city = JsonUtils.parseJson(e.data, CityListEntity.City.class);
                if (city == null) {
                    return;
                }
                lastCityCode = null;
                changeCity(city, true);
                break;
            case 3:
                // This type needs the loaded list. The event waits in pendingEvent and
                // fetchCityList posts it again after the list arrives.
                if (cityList == null || cityList.size() == 0) {
                    pendingEvent = e;
                    return;
                }
                for (CityListEntity.City city1 : cityList) {
                    // Only the first city of type "0" is applied, and without any match nothing
                    // changes.
                    if ("0".equals(city1.type)) {
                        changeCity(city1, true);
                        break;
                    }
                }
                break;
            case 1:
                if (cityList == null || cityList.size() == 0) {
                    pendingEvent = e;
                    return;
                }
                for (CityListEntity.City city1 : cityList) {
                    if (e.message.equals(city1.code)) {
                        changeCity(city1, false);
                        break;
                    }
                }
                // Setting 0 makes isTabChanged(TAB_CART) true, so the cart tab is selected and its
                // views updated even when it was already current.
                currentTab = 0;
                selectCartTab();
                MinerixTracking.trackClickInSection(this, "cart", "pv", "");
                break;
            case 11:
                if (cityList == null || cityList.size() == 0) {
                    pendingEvent = e;
                    return;
                }
                for (CityListEntity.City city1 : cityList) {
                    if (e.message.equals(city1.code)) {
                        changeCity(city1, true);
                        break;
                    }
                }
                MinerixTracking.trackClickInSection(this, "cart", "pv", "");
                break;
            case 12:
                //即使已是当前城市也强制切换
                if (EmptyCheckUtils.isCollectionEmpty(cityList)) {
                    // The event is parked like the others, but this check uses EmptyCheckUtils
                    // where the other types compare size to 0.
                    pendingEvent = e;
                    return;
                }
                // applyCity is called with switchTab false and forceNotify true, so the matched
                // city is saved and the fragments are told even if it is already current.
                for (CityListEntity.City city1 : cityList) {
                    if (e.message.equals(city1.code)) {
                        applyCity(city1, false, true);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Any saved language other than Chinese closes this screen and opens GlobalMainActivity.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (!Language.CHINESE.code.equals(LanguageManager.loadSavedLanguage())) {
            finish();
            startActivity(new Intent(this, GlobalMainActivity.class));
        }
    }

    /**
     * The flag stays up until a WxAuthEvent arrives.
     */
    @Subscribe
    public void onEventMainThread(LoginPendingEvent event) {
        if (event != null) {
            pendingLoginRefresh = true;
        }
    }

    @Subscribe
    public void onEventMainThread(WxAuthEvent event) {
        // The WeChat code is used only after a LoginPendingEvent, and otherwise it is ignored.
        if (event != null) {//微信授权code
            if (pendingLoginRefresh) {//意味着是一个跳转登录的过程
                if (OneKeyLoginManager.getInstance().thirdPartyLogin != null) {
                    OneKeyLoginManager.getInstance().thirdPartyLogin.loginWithWechatCode(event.code);
                }
                // The flag is lowered even when no third-party login object exists to take the
                // code.
                pendingLoginRefresh = false;
            }
        }
    }

    /**
     * With a token present, the event does nothing.
     */
    @Subscribe
    public void onEventMainThread(LoginRequiredEvent event) {
        if (event != null) {//未登录就需要去登录
            if (!AccountManager.getInstance().hasToken()) {
                OneKeyLoginManager.getInstance().startOneKeyLogin(this);
            }
        }
    }

    /**
     * Events without a jumpModel are dropped.
     */
    @Subscribe
    public void onEventMainThread(JumpEvent event) {
        if (event != null && event.jumpModel != null) {
            // Waits 250 ms and then jumps on the UI thread through PageJumpRouter.
            handler.postDelayed(() -> handleNavigationEventOnUi(event), 250);
        }
    }
}
