/*
 * Drives the home screen, which has a collapsing header, a two-page ViewPager2 (combination and
 * fashion-unit lists) and a horizontal strip of subject tabs. initView finds the views, and
 * initData then wires the adapter, restores the saved page and calls loadHomeData. Each header
 * response rebinds the header and rebuilds the subject tabs, and on the fashion page it asks the
 * goods fragment to load. EventBus events, registered in initData and unregistered in
 * onDestroyView, trigger reloads after login, logout or data changes. App bar offset changes fan
 * out to the header binder, the bottom bar in MainActivity and whichever page is showing, while
 * subject tab selection is kept in step with the combinations fragment in both directions.
 */
package com.draletia.vvic.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.message.inapp.InAppMessageManager;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.eventbus.HomeDataChangedEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.LogoutEvent;
import com.lorlavik.module.base.eventbus.RefreshCompleteEvent;
import com.lorlavik.module.base.eventbus.RefreshHomeEvent;
import com.lorlavik.module.base.eventbus.ReloadHomeEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.PhysicalSearchActivity;
import com.draletia.vvic.business.CenterAdDialog;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.PhysicalHomeHeaderBinder;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity;
import com.draletia.vvic.mvp.presenter.PhysicalHomeHeaderPresenter2;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import bi.BiPage;

/**
 * 文件描述：新实体交互改版首页
 */
@BiPage(biPageName = "home")
public class PhysicalHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page positions; they must match the order in which initFragments adds fragments,
     * combinations first and then fashion units.
     */
    private final int tabCombinationsIndex = 0;
    private final int tabFashionUnitIndex = 1;
    /**
     * Host activity, assigned in initData; setBottomBarVisibility and the city click dereference
     * it.
     */
    private MainActivity mainActivity;

    //首页title栏
    private RelativeLayout titleBar;
    private TextView cityText;
    private PullToRefreshCoordinatorLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private PhysicalHomeHeaderBinder headerPresenter;

    /**
     * Latest successful header response, null until the first success; onAppBarOffsetChanged tells
     * the child pages whether it is non-null.
     */
    private NewPhysicalHomeHeaderInfoEntity headerInfo;
    private PermissionDialogHelper businessHelper;
    private CenterAdDialog subjectPresenter;

    /**
     * SharedPrefs key holding the last selected top page, read back in initData.
     */
    private final String tabIndexFlagKey = "physical_home_tab_index_flag";
    private LinearLayout tabLayout;
    private TextView combinationsTab, fashionUnitTab;
    private View combinationsIndicator, fashionUnitIndicator;
    private ViewPager2 viewPager;
    /**
     * Adapter pages in position order, filled once by initFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VVICStateView stateView;

    private PhysicalCombinationTabFragment subjectFragment;
    private PhysicalFashionFragment goodsFragment;

    private RelativeLayout categoryTabLayout;
    private HorizontalScrollView categoryScrollView;
    private LinearLayout categoryTabContainer;
    private RelativeLayout loginTipsLayout;
    private TextView loginTipsButton;
    /**
     * Subjects from the latest header response; child view i of categoryTabContainer is built from
     * element i.
     */
    private List<NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean> subjectList;

    /**
     * contentType of the chosen subject, kept across reloads so bindSubjectTabs can reselect the
     * same subject by type; -1 means none chosen yet.
     */
    private int selectedContentType = -1;
    /**
     * Child index of the highlighted subject tab, -1 when none; selectSubjectTab ignores a request
     * equal to it.
     */
    private int selectedIndex = -1;

    /**
     * Moves the selected state and bold face from oldIndex to newIndex, skipping styling for any
     * index outside the child range, such as the -1 used after a rebuild. It then scrolls the new
     * tab into view and records the index and that subject's contentType, or 0 when subjectList is
     * empty.
     */
    private void updateTabSelection(int oldIndex, int newIndex) {
        int childCount = categoryTabContainer.getChildCount();
        if (oldIndex >= 0 && oldIndex < childCount) {
            TextView oldTab = (TextView) categoryTabContainer.getChildAt(oldIndex);
            oldTab.setSelected(false);
            oldTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (newIndex >= 0 && newIndex < childCount) {
            TextView newTab = (TextView) categoryTabContainer.getChildAt(newIndex);
            newTab.setSelected(true);
            newTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        scrollTabIntoView(newIndex);
        selectedIndex = newIndex;
        selectedContentType = EmptyCheckUtils.isListNotEmpty(subjectList) ? subjectList.get(newIndex).contentType : 0;
    }

    /**
     * 切换顶端 Tab
     */
    private void selectTab(int tabIndex) {
        combinationsTab.setTextColor(ContextCompat.getColor(context, tabIndex == tabCombinationsIndex ? R.color.main_tab_text_unselect : R.color.sign_up_sms_code_btn_unable));
        combinationsIndicator.setVisibility(tabIndex == tabCombinationsIndex ? View.VISIBLE : View.GONE);
        fashionUnitTab.setTextColor(ContextCompat.getColor(context, tabIndex == tabFashionUnitIndex ? R.color.main_tab_text_unselect : R.color.sign_up_sms_code_btn_unable));
        fashionUnitIndicator.setVisibility(tabIndex == tabFashionUnitIndex ? View.VISIBLE : View.GONE);
        // The subject strip shows only on the combinations page and only with at least two
        // subjects; a single subject keeps it hidden.
        categoryTabLayout.setVisibility(tabIndex == 0 && EmptyCheckUtils.isListNotEmpty(subjectList) && subjectList.size() > 1 ? View.VISIBLE : View.GONE);

        // Needs the adapter already set, which initData does before its first call; the page is
        // then persisted so the next launch reopens it.
        viewPager.setCurrentItem(tabIndex);
        SharedPrefs.putInt2(tabIndexFlagKey, tabIndex);
    }

    private void selectSubjectTab(int index) {
        // A tap on the current tab does nothing; bindSubjectTabs clears selectedIndex to -1 first
        // so a rebuild always re-applies the selection.
        if (index == selectedIndex) return;
        // Tracking fires only for an index inside the list and reports that subject's contentType.
        if (index < subjectList.size()) {
            MinerixTracking.trackClickInSection(context, "home", "c_subject_tab", String.valueOf(subjectList.get(index).contentType));
        }
        updateTabSelection(selectedIndex, index);
    }


    /**
     * 加载首页头部数据并刷新列表
     *
     * @param isStatusChange true:同时更新状态视图
     * @param specialLoad    true:不刷新款色列表
     */
    private void loadHomeData(boolean isStatusChange, boolean specialLoad) {
        // Each call builds a fresh presenter and request; the callbacks capture isStatusChange and
        // specialLoad.
        new PhysicalHomeHeaderPresenter2((BaseActivity) context, new ResultCallback<NewPhysicalHomeHeaderInfoEntity>() {
            @Override
            public void onError(ApiError2 e) {
                // On failure the tab strip is hidden and the fashion page is forced; because
                // selectTab(1) makes the current item 1, the goods list then loads unless
                // specialLoad is true.
                tabLayout.setVisibility(View.GONE);
                selectTab(tabFashionUnitIndex);
                if (!specialLoad && viewPager.getCurrentItem() == 1) {
                    goodsFragment.onLoadMore(null);
                }
            }

            @Override
            public void onSuccess(NewPhysicalHomeHeaderInfoEntity entity) {
                // The coupon exposure number is re-stamped on every successful load, so each load
                // reports as a new exposure.
                headerInfo = entity;
                updateCouponExposure();
                //头部视图
                headerPresenter.bind(headerInfo);

                //绑定分类tab
                bindSubjectTabs(headerInfo);
                // With no subjects the combinations page has nothing to show, so the strip is
                // hidden and the fashion page forced, as in onError.
                if (entity != null && !EmptyCheckUtils.isCollectionEmpty(entity.subjectNameList)) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                    selectTab(tabFashionUnitIndex);
                }
                //刷新列表
                if (!specialLoad && viewPager.getCurrentItem() == 1) {
                    // Only the fashion page's list is reloaded; specialLoad, set by
                    // ReloadHomeEvent, skips it so only header data refreshes.
                    goodsFragment.onLoadMore(null);
                }
                // The drag callback is re-applied after each successful load.
                postSetupAppBarBehavior();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isStatusChange) {
                    stateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isStatusChange) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).loadHeader();
    }

    protected void setTitleBarMargin(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Places the title bar below the status bar: its height plus 8dp, e.g. a 72px status bar
        // at 3x density gives 72 + 24 = 96px.
        layoutParams.topMargin = ScreenMetrics.statusBarHeight + DensityUtils.dpToPx(context, 8);
        titleBar.setLayoutParams(layoutParams);
    }

    private void initFragments() {
        subjectFragment = PhysicalCombinationTabFragment.newInstance();
        fragments.add(subjectFragment);
        //款色列表
        goodsFragment = PhysicalFashionFragment.newInstance();
        fragments.add(goodsFragment);
    }

    public void reloadSubjects() {
        // Re-requests the center ad through subjectPresenter; header data is not reloaded here.
        subjectPresenter.loadCenterAd();
    }

    private void refreshData() {
        // Pull-to-refresh path: reloads header and goods list without driving the state view.
        loadHomeData(false, false);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when fully expanded and negative while collapsing, so its absolute value
        // is the collapsed distance.
        int scrollY = Math.abs(offset);
        int maxDistance = appBarLayout.getTotalScrollRange();
        // The bottom bar shows only once the header is fully collapsed: with a range of 600,
        // offset -600 shows it and -599 hides it; a zero range never shows it.
        setBottomBarVisibility(maxDistance > 0 && scrollY >= maxDistance);

        //调整头布局
        if (headerPresenter != null) {
            headerPresenter.onScrollChanged(scrollY);
        }

        //调整Tab
        int currentItem = viewPager.getCurrentItem();
        // Only the visible page receives the scroll state, plus whether its tab strip is visible
        // and whether header data has loaded.
        if (currentItem == tabFashionUnitIndex && goodsFragment != null) {
            goodsFragment.updateScrollState(scrollY, maxDistance, tabLayout.getVisibility() == View.VISIBLE, headerInfo != null);
        } else if (currentItem == tabCombinationsIndex && subjectFragment != null) {
            subjectFragment.refreshSelectedChild(scrollY, maxDistance, categoryTabLayout.getVisibility() == View.VISIBLE, headerInfo != null);
        }
    }

    private void setupAppBarBehavior() {
        // Requires the app bar's layout params to be CoordinatorLayout ones or the cast fails; if
        // no Behavior is attached yet, nothing is set.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null) return;
        // AppBarDragCallback always allows dragging, so touch drags on the header itself are
        // accepted.
        behavior.setDragCallback(new AppBarDragCallback());
    }

    @Override
    public void initView() {
        // Only looks up views and attaches listeners; initData depends on these fields and does
        // the data-driven setup.
        titleBar = rootView.findViewById(R.id.rl_title_bar);
        cityText = rootView.findViewById(R.id.tv_city);

        refreshLayout = rootView.findViewById(R.id.pcl_physical_home);
        appBarLayout = rootView.findViewById(R.id.appbar_Layout);
        //顶部视图
        headerPresenter = new PhysicalHomeHeaderBinder(context, rootView);
        tabLayout = rootView.findViewById(R.id.ll_tab);
        combinationsTab = rootView.findViewById(R.id.tv_combinations);
        fashionUnitTab = rootView.findViewById(R.id.tv_fashion_unit);
        combinationsIndicator = rootView.findViewById(R.id.indicator_combinations);
        fashionUnitIndicator = rootView.findViewById(R.id.indicator_fashion_unit);
        viewPager = rootView.findViewById(R.id.vp_physical);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        categoryTabLayout = rootView.findViewById(R.id.rl_combination_category_tab);
        categoryScrollView = rootView.findViewById(R.id.hsv_combination_category_tab);
        categoryTabContainer = rootView.findViewById(R.id.ll_combination_category_tab);
        loginTipsLayout = rootView.findViewById(R.id.rl_login_tips);
        loginTipsButton = rootView.findViewById(R.id.tv_login);
        rootView.findViewById(R.id.ll_city).setOnClickListener(this);
        rootView.findViewById(R.id.iv_consult).setOnClickListener(this);
        rootView.findViewById(R.id.iv_camera).setOnClickListener(this);
        rootView.findViewById(R.id.rl_search).setOnClickListener(this);
        combinationsTab.setOnClickListener(this);
        fashionUnitTab.setOnClickListener(this);
        // The cast selects the OnOffsetChangedListener overload, since the bare method reference
        // would fit both listener types addOnOffsetChangedListener accepts.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        setTitleBarMargin(rootView);
    }

    /**
     * 更新Coupon曝光事件
     */
    private void updateCouponExposure() {
        if (headerInfo != null && headerInfo.couponInfo != null) {
            // Prefix plus the current time in milliseconds, giving each load its own exposure
            // number.
            headerInfo.couponInfo._expose_no_ = ScreenMetrics.exposeNoPrefix + System.currentTimeMillis();
        }
    }

    /**
     * 展开顶部栏并结束刷新
     */
    public void expandAppBarAndResetRefresh() {
        // Animates the header fully open and ends any pull-to-refresh with no delay.
        appBarLayout.setExpanded(true, true);
        refreshLayout.refreshCompleteDelayed(false, 0L);
    }

    @Subscribe
    public void onEventMainThread(RefreshCompleteEvent event) {
        // Lets other screens end the pull-to-refresh animation; refreshLayout is null before
        // initView runs.
        if (event != null && refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_new_physical_home_revision;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city://城市
                mainActivity.openSiteSelect();
                break;
            case R.id.iv_consult://咨询客服
                UdeskChatHelper.openChat(context, "143851");
                MinerixTracking.trackFragmentExposure(PhysicalHomeFragment.this, "c_contact", "");
                break;
            case R.id.iv_camera://搜索相机
                ImagePicker.showImageSearchSelector(context);
                MinerixTracking.trackFragmentExposure(PhysicalHomeFragment.this, "c_tusou_switch", "");
                break;
            case R.id.rl_search://搜索
                startActivity(new Intent(context, PhysicalSearchActivity.class));
                MinerixTracking.trackFragmentExposure(PhysicalHomeFragment.this, "c_focus_search", "");
                break;
            case R.id.tv_combinations://组合
                // Page tabs pass literal 0 and 1, matching tabCombinationsIndex and
                // tabFashionUnitIndex.
                selectTab(0);
                MinerixTracking.trackClickInSection(context, "home", "c_flow_tab", "subject");
                break;
            case R.id.tv_fashion_unit://款色
                selectTab(1);
                MinerixTracking.trackClickInSection(context, "home", "c_flow_tab", "good");
                break;
        }
        // Every click, including ids not matched above, is reported after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setBottomBarVisibility(boolean visibility) {
        // Maps the flag to VISIBLE or GONE; MainActivity decides what setHomeVisibility affects.
        mainActivity.setHomeVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // Order matters: mainActivity is needed by setBottomBarVisibility below, and events can
        // arrive as soon as the fragment is registered.
        mainActivity = (MainActivity) getActivity();
        businessHelper = new PermissionDialogHelper(context);
        EventBus.getDefault().register(this);
        subjectPresenter = new CenterAdDialog(context);
        refreshLayout.setPullRefreshEnabled(true);
        cityText.setText(MarketSettings.getMarketName());
        //初始化底部Tab
        setBottomBarVisibility(false);

        //开启应用内消息卡片
        showInAppMessage();
        subjectPresenter.loadCenterAd();

        // Fragments must exist before the adapter is built, and the adapter must be set before
        // selectTab calls setCurrentItem.
        initFragments();
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(this, fragments);
        // Swiping is disabled, so pages change only through the top tabs or selectTab calls.
        viewPager.setUserInputEnabled(false);
        // The saved page is restored right after this, while subjectList is still null, so the
        // subject strip starts hidden until bindSubjectTabs runs.
        viewPager.setAdapter(fragmentAdapter);

        //恢复保存的Tab位置
        selectTab(SharedPrefs.getInt3(tabIndexFlagKey));

        refreshLayout.setOnRefreshListener(this::refreshData);

        // Only this first load drives the state view.
        loadHomeData(true, false);
        showLoginTips(context);
    }

    private void postSetupAppBarBehavior() {
        // Deferred to the next message loop pass so the app bar has gone through layout, when
        // CoordinatorLayout resolves its Behavior, before setupAppBarBehavior reads it.
        appBarLayout.post(this::setupAppBarBehavior);
    }

    /**
     * 输出应用内消息
     */
    private void showInAppMessage() {
        InAppMessageManager instance = InAppMessageManager.getInstance(context);
        instance.setInAppMsgDebugMode(false);
        instance.showCardMessage(getActivity(), "stz_home", null);
    }

    private void scrollTabIntoView(int position) {
        // Centers the tab using the screen width as the viewport: its left edge minus half the
        // free space. Example: screen 1080, tab left 900, width 207 gives 900 - (1080 - 207) / 2 =
        // 900 - 436 = 464; smoothScrollTo clamps to the scrollable range.
        TextView targetTab = (TextView) categoryTabContainer.getChildAt(position);
        int scrollViewWidth = ScreenMetrics.screenWidth;
        int scrollX = targetTab.getLeft() - (scrollViewWidth - targetTab.getWidth()) / 2;
        categoryScrollView.smoothScrollTo(scrollX, 0);
    }

    private void bindSubjectTabs(NewPhysicalHomeHeaderInfoEntity headerInfo) {
        // A null response hides the strip and leaves the previous subjects and tab views in place.
        if (headerInfo == null) {
            categoryTabLayout.setVisibility(View.GONE);
            return;
        }
        subjectList = headerInfo.subjectNameList;
        // Same visibility rule as selectTab: combinations page and at least two subjects.
        categoryTabLayout.setVisibility(EmptyCheckUtils.isListNotEmpty(subjectList)
                && viewPager.getCurrentItem() == 0 && subjectList.size() > 1
                ? View.VISIBLE : View.GONE);
        if (EmptyCheckUtils.isListNotEmpty(subjectList)) {
            // Tab views are rebuilt from scratch each time; only the contentType selection carries
            // over.
            categoryTabContainer.removeAllViews();
            int contentTypeSize = subjectList.size();
            // Tab width is 144/750 of the screen width and its height is 60/144 of that width; a
            // 1080px screen gives 207 by 86 px.
            int width40 = (int) (144 * ScreenMetrics.screenWidth * 1.0f / 750);
            int height20 = (int) (60 * width40 * 1.0f / 144);
            int buttonMarginLeft16 = DensityUtils.dpToPx(context, 16);
            int buttonMarginLeft4 = DensityUtils.dpToPx(context, 4);
            boolean hasContentType = false;
            int selectedPosition = 0;
            for (int i = 0; i < contentTypeSize; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width40, height20);
                // The first tab gets 16dp on the left, the last 16dp on the right and inner gaps
                // 4dp on each side; a single tab gets 16dp on both sides.
                int leftMargin = i == 0 ? buttonMarginLeft16 : buttonMarginLeft4;
                int rightMargin = i == contentTypeSize - 1 ? buttonMarginLeft16 : buttonMarginLeft4;
                params.setMargins(leftMargin, 0, rightMargin, 0);
                TextView tab = new TextView(context);
                tab.setText(subjectList.get(i).contentTypeName);
                tab.setTextColor(ContextCompat.getColor(context, R.color.combination_tab_color_selector));
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tab.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_physical_combination_tab));
                tab.setGravity(Gravity.CENTER);

                // Reselects by contentType, not position, so the chosen subject stays selected
                // when the list order changes.
                if (selectedContentType == subjectList.get(i).contentType) {
                    tab.setSelected(true);
                    selectedPosition = i;
                    hasContentType = true;
                } else {
                    tab.setSelected(false);
                }
                // The tag carries the position that onTabClicked reads back.
                tab.setTag(i);
                tab.setOnClickListener(this::onTabClicked);
                categoryTabContainer.addView(tab, params);
            }
            // When the previous subject is gone, selection falls back to the first subject, and
            // selectedPosition stays 0.
            if (!hasContentType) {
                selectedContentType = subjectList.get(0).contentType;
            }
            // Cleared so selectSubjectTab does not skip when the position equals the old index, so
            // styling and scrolling apply to the new views.
            selectedIndex = -1;
            selectSubjectTab(selectedPosition);

            // Keeps the combinations fragment in step with the strip and routes its own tab
            // changes back into selectSubjectTab.
            if (subjectFragment != null) {
                subjectFragment.setCategories(subjectList);
                subjectFragment.selectTab(selectedPosition);
                subjectFragment.setSelectedTabListener(this::selectSubjectTab);
            }
        }
    }

    @SensorsDataInstrumented
    private void onTabClicked(View view) {
        // Views without a tag are only tracked; tagged tabs update the child fragment first and
        // then the strip.
        if (view.getTag() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int index = (int) view.getTag();
        if (subjectFragment != null) {
            subjectFragment.selectTab(index);
        }
        selectSubjectTab(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showLoginTips(Context context) {
        // Shown only when no login token exists; re-evaluated after login and logout events.
        if (AccountManager.getInstance().hasToken()) {
            loginTipsLayout.setVisibility(View.GONE);
        } else {
            loginTipsLayout.setVisibility(View.VISIBLE);
            // One exposure number is made per showing and captured by the click listener, so the
            // click report carries the same exp_no as the exposure.
            String exposeNoPrefix = ScreenMetrics.exposeNoPrefix + System.currentTimeMillis();
            ListExposureReporter.trackExposureWithIndexAndSegment(this.context, "home", "e_popups", "立即登录浮窗", null,
                    MinerixSegments.build("exp_no=" + exposeNoPrefix));
            loginTipsButton.setOnClickListener(v-> onLoginTipClicked(context, exposeNoPrefix, v));
        }
    }

    @SensorsDataInstrumented
    private static void onLoginTipClicked(Context context, String exposeNoPrefix, View view) {
        // Starts one-key login, then reports the click with the captured exposure number plus
        // type=c_login.
        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        MinerixTracking.trackClickWithIndexAndSegment(BaseApplication.instance, "home", "c_popups", "立即登录浮窗", null,
                MinerixSegments.build("exp_no=" + exposeNoPrefix, "type=c_login"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData; no events reach the fragment after this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**========================================== 接收EventBus的方法 =====================================================*/

    @Subscribe
    public void onEventMainThread(RefreshHomeEvent event) {
        if (event != null) {
            // RefreshHomeEvent and HomeDataChangedEvent both do a full reload without the state
            // view.
            loadHomeData(false, false);
        }
    }

    @Subscribe
    public void onEventMainThread(ReloadHomeEvent event) {
        if (event != null) {
            // specialLoad is true, so the header refreshes but the goods list is not reloaded.
            loadHomeData(false, true);
        }
    }

    /**
     * 登录后刷新首页数据和登录提示
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            // Login state changed, so both the header data and the login tip are refreshed.
            loadHomeData(false, false);
            showLoginTips(context);
        }
    }

    /**
     * 登出后刷新首页数据和登录提示
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        if (event != null) {
            loadHomeData(false, false);
            showLoginTips(context);
        }
    }

    @Subscribe
    public void onEventMainThread(HomeDataChangedEvent event) {
        if (event != null) {
            loadHomeData(false, false);
        }
    }

}
