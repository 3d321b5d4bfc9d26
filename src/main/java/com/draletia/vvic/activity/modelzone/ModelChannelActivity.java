/*
 * Runs the model channel screen: a collapsing header with a horizontal card strip and a background
 * image, three main tabs, and two sub tabs under the follow tab, with each page backed by a
 * fragment placed in one container. Tab clicks, the card strip's "more" footer, the launch extra
 * and login events all go through switchTab and loadFragment, which keep currentTab and
 * currentSubTab in step with the underline colors and sub tab selection. Card data arrives through
 * the static updateCards, which builds the strip once, and scrolling the strip reloads the header
 * image. initData wires the AppBar gradient, header height, EventBus and red dot before opening
 * the first page, and onDestroy reports card exposure and unregisters.
 */
package com.draletia.vvic.activity.modelzone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.leochuan.c_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.RedDotEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.adapter.ModelChannelCardAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ModelChannelCardEntity;
import com.draletia.vvic.utils.RedDotManager;

import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 模特频道：主Tab（热门/关注/全部） + 关注页二级Tab（最新/我的关注），
 * 顶部为随AppBar折叠渐变的Toolbar和模特卡片区域
 */
@BiPage(biPageName = "model_index")
public class ModelChannelActivity extends AppModuleActivity {

    // ===== 主Tab / 二级Tab 状态值 =====
    private static final int TAB_HOT = 1;
    /**
     * TAB_HOT, TAB_FOLLOW and TAB_ALL are only stored in currentTab, while TAB_NEW and
     * SUB_TAB_MY_FOLLOW are only stored in currentSubTab, so SUB_TAB_MY_FOLLOW sharing the value 3
     * with TAB_ALL causes no overlap.
     */
    private static final int TAB_FOLLOW = 2;
    private static final int TAB_ALL = 3;
    private static final int TAB_NEW = 4;
    private static final int SUB_TAB_MY_FOLLOW = 3;

    // ===== 主Tab下划线 =====
    private static final int LINE_HOT = 1;
    /**
     * These values are read only by updateTabLines, which picks the one underline to paint as
     * selected.
     */
    private static final int LINE_FOLLOW = 2;
    private static final int LINE_ALL = 3;
    private static final int LINE_NEW = 4;

    // ===== Header卡片区域 =====
    @Bind(R.id.rv_modelcard)
    RecyclerView modelcardRecyclerView;
    @Bind(R.id.iv_headpic)
    ImageView headpicIv;

    // ===== 主Tab下划线颜色 =====
    private int unselectedLineColor = Color.parseColor("#f5f5f5");
    private int selectedLineColor = Color.parseColor("#1e1e1e");

    // ===== Toolbar + AppBarLayout =====
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;

    // ===== 页面UI绑定 =====
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_back)
    View mBackView;
    @Bind(R.id.none_status_margin_top_view)
    View mStatusMarginView;
    @Bind(R.id.channel_header_view)
    View mTopHeaderView;

    // ===== 主Tab下划线View =====
    @Bind(R.id.tab_line_hot)
    View mTabHotLineView;
    @Bind(R.id.tab_line_follow)
    View mTabFollowLineView;
    @Bind(R.id.tab_line_all)
    View mTabAllLineView;

    // ===== 二级Tab点击区域（最新 / 我的关注） =====
    @Bind(R.id.tab_lyt_new)
    View mTabNewItemView;
    @Bind(R.id.tab_lyt_my_follow)
    View mTabMyFollowView;
    @Bind(R.id.tab_sub_group)
    View mSubTabGroupView;

    // ===== 红点 =====
    @Bind(R.id.tab_follow_red_dot)
    View mFollowRedDotView;

    /**
     * This is replaced on every successful loadFragment, and the replace transaction removes the
     * previous fragment from the container.
     */
    private BaseFragment currentFragment;

    // ===== 标签页状态 =====
    private int currentTab;
    /**
     * Only pages 2 and 3 write this, so it keeps the last follow sub tab after the user moves to
     * hot or all, and the login handler reads it to reload the right sub page.
     */
    private int currentSubTab;



    @Subscribe
    public void onEventMainThread(RedDotEvent event) {
        // The handler ignores the event's contents and asks RedDotManager again each time, so the
        // dot follows that stored state and nothing carried by the event.
        if (RedDotManager.hasRedDot(this, 8)) {
            mFollowRedDotView.setVisibility(View.VISIBLE);
        } else {
            mFollowRedDotView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_tab_hot, R.id.ll_tab_follow, R.id.ll_tab_all})
    public void tabClick(View v) {
        // An unknown id leaves llTag and targetPage at -1, and switchTab(-1) then stops at
        // loadFragment, so only the collapse and the tracking call take effect.
        String key = "";
        int llTag = -1;
        int targetPage = -1;
        switch (v.getId()) {
            case R.id.ll_tab_hot:
                llTag = TAB_HOT;
                // targetPage uses switchTab's page numbers, not the TAB_ constants: follow always
                // opens page 2 (latest), and all maps to page 4.
                targetPage = 1;
                key = "0";
                break;
            case R.id.ll_tab_follow:
                llTag = TAB_FOLLOW;
                targetPage = 2;
                key = "1";
                break;
            case R.id.ll_tab_all:
                llTag = TAB_ALL;
                targetPage = 4;
                key = "2";
                break;
            default:
                break;
        }
        // 点击Tab自动折叠AppBarLayout
        appBarLayout.setExpanded(false);
        MinerixTracking.trackClick(this, "c_tab", key);
        // Tapping the current tab does not rebuild its fragment, but the tracking call above has
        // already been sent.
        if (currentTab != llTag) {
            switchTab(targetPage);
        }
    }

    @OnClick({R.id.tab_lyt_new, R.id.tab_lyt_my_follow})
    public void subTabClick(View v) {
        String key = "";
        int subTabTag = -1;
        // The my follow sub tab maps to page 3, and the new sub tab to page 2.
        int targetTab = -1;
        switch (v.getId()) {
            case R.id.tab_lyt_new:
                subTabTag = TAB_NEW;
                targetTab = 2;
                key = "0";
                break;
            case R.id.tab_lyt_my_follow:
                subTabTag = SUB_TAB_MY_FOLLOW;
                targetTab = 3;
                key = "1";
                break;
            default:
                break;
        }
        MinerixTracking.trackClick(this, "c_focus_tab", key);
        // Sub tabs are only visible while the follow tab is current, so comparing the sub tab
        // alone is enough to skip a repeat tap.
        if (currentSubTab != subTabTag) {
            switchTab(targetTab);
        }
    }

    /**
     * 切换页面：1 热门，2 关注-最新，3 关注-我的关注，4 全部
     */
    private void switchTab(int llTag) {
        // The fragment is loaded before any state changes, so a page outside 1..4 leaves the tabs,
        // lines and sub tab group exactly as they were.
        if (!loadFragment(llTag)) {
            return;
        }
        switch (llTag) {
            case 1:
                currentTab = TAB_HOT;
                updateTabLines(LINE_HOT);
                mSubTabGroupView.setVisibility(View.GONE);
                break;
            case 2:
                currentTab = TAB_FOLLOW;
                updateTabLines(LINE_FOLLOW);
                // Entering the follow tab through page 2 always resets the sub tab to latest,
                // whatever was chosen before.
                currentSubTab = TAB_NEW;
                updateSubTabSelection(TAB_NEW);
                mSubTabGroupView.setVisibility(View.VISIBLE);
                break;
            case 3:
                currentTab = TAB_FOLLOW;
                updateTabLines(LINE_FOLLOW);
                currentSubTab = SUB_TAB_MY_FOLLOW;
                updateSubTabSelection(SUB_TAB_MY_FOLLOW);
                mSubTabGroupView.setVisibility(View.VISIBLE);
                break;
            case 4:
                currentTab = TAB_ALL;
                updateTabLines(LINE_ALL);
                // Hot and all hide the sub tab group, but they leave currentSubTab at its last
                // value.
                mSubTabGroupView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    private void updateSubTabSelection(int subTabTag) {
        // Exactly one sub tab view is marked selected, and the selected state is what changes how
        // the two views are drawn.
        switch (subTabTag) {
            case TAB_NEW:
                mTabNewItemView.setSelected(true);
                mTabMyFollowView.setSelected(false);
                break;
            case SUB_TAB_MY_FOLLOW:
                mTabNewItemView.setSelected(false);
                mTabMyFollowView.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * 更新主Tab下划线颜色
     */
    private void updateTabLines(int lineType) {
        switch (lineType) {
            case LINE_HOT:
                mTabHotLineView.setBackgroundColor(selectedLineColor);
                mTabFollowLineView.setBackgroundColor(unselectedLineColor);
                mTabAllLineView.setBackgroundColor(unselectedLineColor);
                break;
            case LINE_FOLLOW:
                mTabHotLineView.setBackgroundColor(unselectedLineColor);
                mTabFollowLineView.setBackgroundColor(selectedLineColor);
                mTabAllLineView.setBackgroundColor(unselectedLineColor);
                break;
            case LINE_ALL:
                mTabHotLineView.setBackgroundColor(unselectedLineColor);
                mTabFollowLineView.setBackgroundColor(unselectedLineColor);
                mTabAllLineView.setBackgroundColor(selectedLineColor);
                break;
            default:
                break;
        }
    }

    private void releaseTracking() {
    }

    /**
     * 页面销毁时上报已展示卡片的曝光
     */
    private void trackCardExposure() {
        // adapter is only created by setupCardList, so this returns early when no card list has
        // arrived.
        if (adapter == null) {
            return;
        }
        int maxPosition = adapter.getMaxPosition();
        List<ModelChannelCardEntity> cards = adapter.getCards();
        // The list is skipped as a whole when maxPosition is -1 or larger than the card count. For
        // example, maxPosition 3 with 5 cards reports cards 0, 1 and 2, and maxPosition 6 with 5
        // cards reports nothing.
        if (cards == null || cards.size() < maxPosition || maxPosition == -1) {
            return;
        }
        for (int i = 0; i < maxPosition; i++) {
            // Each reported card carries its list index, so the exposure can be matched to where
            // the card appeared in the strip.
            ListExposureReporter.trackActivityExposureWithIndex(this, "e_model", cards.get(i).id, IndexUtils.makeIndexPair(i));
        }
    }

    // ===== Toolbar动态渐变 + AppBarLayout状态监听 =====
    private void setupAppBarListener() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        // Only onOffsetChanged is used: the collapse fraction drives the toolbar color, and state
        // changes are ignored.
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int newState) {
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float fraction) {
                // The fraction goes from 0 (expanded) toward 1 (collapsed). For example, fraction
                // 0.1 gives 0.1 / 0.2 = 0.5, so the blend is halfway to opaque, and from 0.2
                // onward the toolbar stays fully opaque.
                if (fraction <= 0f) {
                    toolbar.setBackgroundColor(0x00000000);
                } else if (fraction < 0.2f) {
                    // fraction 0-0.2 时：由透明渐变到 #FECC26
                    int color = ColorBlendUtils.evaluate(fraction / 0.2f, Color.parseColor("#00FECC26"),
                            Color.parseColor("#FFFECC26"));
                    toolbar.setBackgroundColor(color);
                } else {
                    // fraction >= 0.2 时：保持不透明 #FECC26
                    toolbar.setBackgroundColor(0xFFFECC26);
                }
            }
        });
    }

    /**
     * 返回按钮点击
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The click is reported after finish is called, so the tracking call still runs for this
        // view.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 按页面加载对应Fragment，页面取值同 switchTab
     */
    private boolean loadFragment(int tab) {
        // This range check is the only way to fail, so the switch's default branch is never
        // reached and currentFragment is always set before the transaction.
        if (tab < 1 || tab > 4) {
            return false;
        }
        switch (tab) {
            case 1:
                currentFragment = new ModelChannelHotFragment();
                break;
            case 2:
                currentFragment = new ModelChannelNewGoodsFragment();
                break;
            case 3:
                currentFragment = new FollowedModelFragment();
                break;
            case 4:
                currentFragment = new ModelListFragment();
                break;
            default:
                break;
        }
        // Every call creates a new fragment instance, even for the page already shown, and commit
        // only schedules the replace, so the fragment is attached later on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.model_channel_test_content, currentFragment)
                .commit();
        return true;
    }

    /**
     * This gives fragments that only hold a Context a way to pass cards up, and a call from any
     * other Context does nothing.
     */
    public static void updateCards(Context context, List<ModelChannelCardEntity> cards) {
        if (context instanceof ModelChannelActivity) {
            ((ModelChannelActivity) context).setupCardList(cards);
        }
    }

    List<ModelChannelCardEntity> cardList;
    ModelChannelCardAdapter adapter;

    /**
     * 按卡片尺寸计算HeaderView高度
     */
    private void adjustHeaderHeight() {
        // Header height is status bar plus title bar plus card area. For example, with screenWidth
        // 1080 and 3 px per dp: 1080 × 0.4 = 432, minus 36 = 396, × 1.33 = 526, plus 96 = 622.
        int statusHeight = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        int defTitleHeight = getResources().getDimensionPixelSize(R.dimen.lib_ui_title_bar_height);

        int imageHeight = (int) (ScreenMetrics.screenWidth * 0.4);
        imageHeight = imageHeight - DensityUtils.dpToPx(this, 12f);
        imageHeight = (int) (imageHeight * 1.33);
        imageHeight = imageHeight + DensityUtils.dpToPx(this, 24f + 8f);
        ViewGroup.LayoutParams layoutParams = mTopHeaderView.getLayoutParams();
        // The new height is written into the view's existing params, and a view without params
        // keeps its height.
        if (layoutParams != null) {
            layoutParams.height = statusHeight + defTitleHeight + imageHeight;
        }
    }

    /**
     * 首次拿到卡片数据时初始化卡片列表
     */
    private void setupCardList(final List<ModelChannelCardEntity> cards) {
        // Only the first non-empty list builds the strip, and later calls are ignored because
        // cardList is already set, even when they bring different cards.
        if (cardList != null || cards == null || cards.size() <= 0) return;
        cardList = cards;
        c_2 pagerSnapHelper = new c_2();
        final ScaleLayoutManager manager = new ScaleLayoutManager(this, DensityUtils.dpToPx(this, 0f));
        adapter = new ModelChannelCardAdapter(this, cards);
        adapter.setOnItemClickListener(new ModelChannelCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the card id is passed on to the model home screen, and the other arguments
                // are left empty, zero or null.
                ModelHomeActivity.launch(ModelChannelActivity.this, "", "", 0, null, null, null, cards.get(position).id);
                MinerixTracking.trackExposureWithIndex(ModelChannelActivity.this, "c_model", cards.get(position).id, IndexUtils.makeIndexPair(position));
            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        View more = inflater.inflate(R.layout.model_channel_card_more_layout, null);
        View llMore = more.findViewById(R.id.ll_more);
        // The footer is given a fixed dp size so the "more" item keeps the same size on every
        // screen, but only when its params are margin params.
        int width = DensityUtils.dpToPx(this, 115.5f);
        int height = DensityUtils.dpToPx(this, 170f);
        ViewGroup.LayoutParams params = llMore.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).width = width;
            ((ViewGroup.MarginLayoutParams) params).height = height;
        }
        // The card adapter is wrapped so the "more" footer sits after the last card.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);

        llMore.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // "更多"按钮 → 折叠AppBar并切到全部页
                if (getCurrentTab(ModelChannelActivity.this) != ModelChannelActivity.TAB_ALL) {
                    appBarLayout.setExpanded(false);
                    switchTabFromCard(ModelChannelActivity.this, 4);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        headerFooterAdapter.addFooter(new FooterViewHolder(more));
        // One transformation is shared by every header image load triggered from the scroll
        // listener.
        final RoundedCornersTransformation transformation = new RoundedCornersTransformation(2, 5);
        modelcardRecyclerView.setAdapter(headerFooterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        modelcardRecyclerView.setLayoutManager(linearLayoutManager);
        modelcardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) modelcardRecyclerView.getLayoutManager();
                // The first visible position picks which card's image fills the header behind the
                // strip.
                int index = layoutManager.findFirstVisibleItemPosition();
                updateHeadpic(ModelChannelActivity.this, index, transformation, cards.get(index));
            }
        });
        pagerSnapHelper.d(modelcardRecyclerView);
        manager.g0(0.78f);
        manager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The call only runs when scrolling is idle or settling, not while the user is
                // still dragging.
                if (state == RecyclerView.SCROLL_STATE_IDLE || state == RecyclerView.SCROLL_STATE_SETTLING) {
                    manager.p();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * 打开模特频道，page 为 3 时进入关注-我的关注
     */
    public static void start(Context from, int flag) {
        // The flag is stored as the "page" extra, and initData only treats the value 3
        // differently.
        Intent starter = new Intent(from, ModelChannelActivity.class);
        starter.putExtra("page", flag);
        from.startActivity(starter);
    }

    @Override
    protected int initTitleBar() {
        // The title bar starts transparent with its left icon hidden, because mBackView handles
        // back and the toolbar gradient supplies the color.
        mTitleBar.setCenterTextViewContent(getString(R.string.model_finding));
        mTitleBar.setBgColor(0x00000000);
        mTitleBar.setLeftIconVisible(false);
        return -1;
    }

    @Override
    protected void initView() {
        // ButterKnife looks up views in the inflated layout, so bind has to run after
        // setContentView.
        setContentView(R.layout.activity_model_channel_layout);
        ButterKnife.bind(this);
    }

    /**
     * 切换页面（供卡片"更多"使用）
     */
    static void switchTabFromCard(ModelChannelActivity activity, int targetTabTag) {
        // These static helpers let the card listeners reach the private switchTab and currentTab.
        activity.switchTab(targetTabTag);
    }

    /**
     * 获取当前Tab（供卡片"更多"使用）
     */
    static int getCurrentTab(ModelChannelActivity activity) {
        return activity.currentTab;
    }

    /**
     * 更新卡片背景图
     */
    static void updateHeadpic(ModelChannelActivity activity, int index, final RoundedCornersTransformation transformation, ModelChannelCardEntity entity) {
        // The index is passed along but loadHeadpic never reads it, and only the entity's image is
        // used.
        activity.loadHeadpic(index, transformation, entity);
    }

    private void loadHeadpic(final int index, final RoundedCornersTransformation transformation, ModelChannelCardEntity entity) {
        // The image is loaded with the given rounded corner transformation into the header
        // picture.
        ImageLoader.getInstance().loadUrl(this, entity.cardImg)
                .transform(transformation)
                .into(headpicIv);
    }

    /**
     * 设置AppBarLayout展开/折叠
     */
    public static void setAppBarExpanded(Context context, boolean expanded) {
        // Like updateCards, this does nothing unless the context is this activity.
        if (context instanceof ModelChannelActivity) {
            ((ModelChannelActivity) context).appBarLayout.setExpanded(expanded);
        }
    }

    @Override
    protected void initData() {
        // 初始化Toolbar动态渐变
        setupAppBarListener();
        // 适配HeaderView高度
        adjustHeaderHeight();

        // 订阅EventBus + 红点检测
        EventBus.getDefault().register(this);
        // A red dot present at startup is also tracked as a click and an exposure, while later
        // RedDotEvents only toggle its visibility.
        if (RedDotManager.hasRedDot(this, 8)) {
            MinerixTracking.trackClick(this, "c_redpoint", null);
            ListExposureReporter.trackActivityExposure(this, "e_redpoint", "");
            mFollowRedDotView.setVisibility(View.VISIBLE);
        }

        // page 参数为 3 时进入关注-我的关注，否则进入热门
        mBackView.setOnClickListener(v -> onBackClick(v));
        // A missing extra defaults to 0, so the hot page opens unless the caller asked for page 3.
        if (getIntent().getIntExtra("page", 0) == 3) {
            switchTab(3);// 关注-我的关注
        } else {
            switchTab(1);// 热门
        }
    }

    @Override
    protected void onDestroy() {
        // The tracking calls are wrapped so any exception there cannot skip unregistering from
        // EventBus or super.onDestroy.
        try {
            trackCardExposure();
            releaseTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // After login, the current follow or all page gets a fresh fragment without touching the
        // tab state, and the hot page is not reloaded.
        if (event == null) return;
        if (currentTab == TAB_ALL) {
            // 重新加载全部页
            loadFragment(4);
        } else if (currentTab == TAB_FOLLOW) {
            // 重新加载当前的关注子页
            if (currentSubTab == TAB_NEW) {
                loadFragment(2);
            } else {
                loadFragment(3);
            }
        }
    }
}
