/*
 * Shows one subject's products in a two-column grid below a collapsing header with cover, title,
 * description, item count and countdown, plus sort tabs, a to-top button, a share action and a
 * footer banner. initData wires the app bar, tabs and list, then selects the first tab, whose
 * handler onSortTabSelected makes the first loadData call. loadData asks SpellGroupPresenter for
 * pageIndex, subjectId and sortType; on success bindSubjectInfo refreshes the header and the page
 * replaces or extends items, the list shown through adapter and its footer wrapper. Sort changes
 * and onLoadMore reset pageIndex to 1, while onRefresh appends.
 */
package com.draletia.vvic.activity.spellgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ExitEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.adapter.SpellGroupDetailsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ReportBusiness;
import com.draletia.vvic.entity.SpellGroupDetailsEntity;
import com.draletia.vvic.mvp.presenter.SpellGroupPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import io.reactivex.rxjava3.schedulers.Schedulers;

import appbar.AppBarStates;

import pay.wechat.WxShareHelper;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reachable by this router path or by start(); both paths supply subjectId and subjectName as the
 * same intent extras, which ARouter injection in initView and the fallback in initData read.
 */
@Route(path = "/app/SpellGroupDetailsActivity")
@BiPage(biPageName = "subject_detail")
public class SpellGroupDetailsActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * subjectId
     */
    @Autowired
    String subjectId;

    /**
     * subject name
     */
    @Autowired
    String subjectName;

    /**
     * pull to refresh view
     */
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;


    /**
     * VVICStateView
     */
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * the view which used to scroll list to top
     */
    @Bind(R.id.list_to_top)
    View mToTopView;


    /**
     * title bar
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Holds three fixed tabs; onSortTabSelected maps positions 0, 1 and 2 to the default, price
     * and hot-desc sorts.
     */
    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;

    @Bind(R.id.ll_title)
    View titleLayout;

    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.tv_desc)
    TextView descTv;

    @Bind(R.id.tv_num)
    TextView numTv;

    @Bind(R.id.iv_cover)
    ImageView coverImage;

    @Bind(R.id.countdown_view)
    CountdownView countdownView;

    @Bind(R.id.countdown_view_titlebar)
    CountdownView countdownViewTitlebar;

    @Bind(R.id.countdown_view_layout)
    View countdownViewLayout;

    /**
     * list footer
     */
    private CustomSizeImageView bannerImage;
    /**
     * Click target inside the footer; loadData hides it while more pages remain and shows it once
     * the last page has loaded, so the banner only appears at the end of the list.
     */
    private View footerPanel;

    private RecyclerView recyclerView;

    /**
     * Cover image URL saved by the last bindSubjectInfo; the share button does nothing while it is
     * empty, so sharing only works after a successful load.
     */
    private String indexImage;

    /**
     * list adapter
     */
    private SpellGroupDetailsAdapter adapter;
    /**
     * Wraps adapter to append the footer; loadData notifies this wrapper, not adapter, after
     * changing items.
     */
    private HeaderFooterAdapter wrapAdapter;
    /**
     * Never reassigned: adapter was handed this same list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<SpellGroupDetailsEntity.Item> items = new ArrayList<>();

    /**
     * Page sent with the next request, starting at 1; a successful non-empty page increments it
     * only while pageIndex < pageCount. Example: pageCount 3 gives requests for pages 1, 2 and 3,
     * after which it stays at 3.
     */
    private int pageIndex = 1;

    /**
     * Sort key sent to the presenter; onSortTabSelected sets it to default, price-asc, price-desc
     * or hot-desc from the tab position.
     */
    private String sortType = "default";

    /**
     * Current price direction; reselecting the price tab flips it, and leaving that tab clears it
     * so the next selection starts ascending again.
     */
    private boolean priceAscending;

    /**
     * Handle to the latest request; loadData cancels it before sending another so only one request
     * is active.
     */
    private AsyncSubscription requestDisposable;

    /**
     * This and shareHelper are created in initData and initTitleBar respectively, and both are
     * used only by the title bar's share button.
     */
    private WxShareHelper wxShareHelper;
    private ReportBusiness shareHelper;


    /**
     * Launches the screen directly; the extra keys match those the injector and initData read.
     */
    public static void start(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, SpellGroupDetailsActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * Inflates the footer without a parent and caches bannerImage and footerPanel;
     * initRecyclerView adds it to wrapAdapter before the first load, so footerPanel exists when
     * loadData's callbacks toggle it.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_spell_group_details_footer_layout, null);

        bannerImage = (CustomSizeImageView) footerView.findViewById(R.id.iv_banner);
        bannerImage.setMeasuredHeightRatio(0.1225f);
        bannerImage.setImageResource(R.drawable.pintuan_bottom_banner);

        footerPanel = footerView.findViewById(R.id.rl_footer_panel);
        footerPanel.setOnClickListener(this::onBannerClick);

        return footerView;
    }

    /**
     * reset replaces items instead of appending, and pullRefresh marks a call from onLoadMore.
     * pageIndex is passed by value when the request is made, while the callbacks read pageIndex,
     * items and footerPanel later, when the response arrives.
     */
    private void loadData(boolean reset, boolean pullRefresh) {
        if (requestDisposable != null) {
            requestDisposable.dispose();
            // A cancelled pull never ends its header; only a new pull keeps it running.
            if (!pullRefresh) {
                mPullToRefreshRecyclerView.refresh();
            }
        }
        requestDisposable = new SpellGroupPresenter().loadSpellGroupDetails(this, new ResultCallback<SpellGroupDetailsEntity>() {

            /**
             * 错误回调
             *
             * @param error 错误信息
             */
            @Override
            public void onError(ApiError2 error) {
                // Only a reset that is not a pull uses the full-screen state view, since there is
                // nothing on screen worth keeping; it offers retry and the header is collapsed
                // without animation. Every other failure keeps the shown items and puts the
                // message on the list.
                if (reset && !pullRefresh) {
                    // Error code -50005 selects the network-error layout and every other code the
                    // generic failure layout; both retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                    appBarLayout.setExpanded(false, false);
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }

                // Checked apart from the branch above, so code 604 shows the inline or full-screen
                // error as well as this dialog; confirming closes this screen and posts an
                // ExitEvent, cancelling only dismisses.
                if (error.getErrorCode() == 604) {
                    showConfirmDialog("提示", error.getErrorMsg(), "", "确定", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            SpellGroupDetailsActivity.this.dismissPromptDialog();
                        }

                        @Override
                        public void onConfirm() {
                            SpellGroupDetailsActivity.this.dismissPromptDialog();
                            SpellGroupDetailsActivity.this.finish();
                            ExitEvent exitEvent = new ExitEvent();
                            EventBus.getDefault().post(exitEvent);
                        }
                    });
                }
            }

            /**
             * 成功回调
             *
             * @param entity 成功返回的实体，需要解析的结果
             */
            @Override
            public void onSuccess(SpellGroupDetailsEntity entity) {
                // A null entity changes nothing here.
                if (entity != null) {
                    bindSubjectInfo(entity);
                    List<SpellGroupDetailsEntity.Item> list = entity.list;
                    // A non-empty page turns on scroll loading and uses pageCount to decide
                    // whether more remain. Example: pageIndex 2 with pageCount 2 is the last page,
                    // so finishLoad gets false instead of true, the footer shows and its exposure
                    // is tracked.
                    if (list != null && list.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        if (pageIndex < entity.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                            footerPanel.setVisibility(View.GONE);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                            footerPanel.setVisibility(View.VISIBLE);
                            ListExposureReporter.trackActivityExposureWithIndexAndSegment(SpellGroupDetailsActivity.this,
                                    "e_banner", "bottom", null, "page_name=" + subjectId);
                        }
                        // A reset swaps the whole list and jumps to the top without expanding the
                        // app bar; otherwise the page goes after the items already shown.
                        if (reset) {
                            items.clear();
                            items.addAll(list);
                            wrapAdapter.notifyDataSetChanged();
                            scrollToTop(false);
                        } else {
                            items.addAll(list);
                            wrapAdapter.notifyDataSetChanged();
                        }
                    } else if (pageIndex == 1) {
                        // Reached only when a page came back empty while pageIndex is still 1, so
                        // there is nothing to list.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无数据");
                            }
                        });
                    } else {
                        // An empty later page only ends scroll loading; the items already shown
                        // stay.
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reset && !pullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!pullRefresh) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }, pageIndex, subjectId, sortType);
    }

    /**
     * Used only for the price tab, because onSortTabSelected needs its iv_icon to show the sort
     * direction; the text goes into the layout's own tv_title, not the activity's titleTv field.
     */
    private View createTabView(String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_item_layout, null);
        TextView titleTv = (TextView) tabView.findViewById(R.id.tv_title);
        titleTv.setText(title);
        return tabView;
    }

    /**
     * Applies the immersive status bar to the toolbar with dark status-bar text, then ties the
     * countdown bar's fade and the title text to the app bar's offset.
     */
    private void initAppBar() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int verticalOffset) {

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float percent) {
                // Above 0.8 the countdown layout fades in linearly over the last fifth while the
                // title bar's center text is hidden; at or below 0.8 it is fully transparent and
                // the text shows. Example: percent 0.9 gives alpha (0.9 - 0.8) / 0.2 = 0.5, and
                // 1.0 gives 1.
                if (percent > 0.8f) {
                    float alpha = (percent - 0.8f) / 0.2f;
                    countdownViewLayout.setAlpha(alpha);
                    mTitleBar.setCenterTextViewVisible(false);
                } else {
                    countdownViewLayout.setAlpha(0);
                    mTitleBar.setCenterTextViewVisible(true);
                }
            }
        });
    }


    /**
     * The activity handles the list's refresh and scroll callbacks itself. The grid's two columns
     * are what onScrollChanged's row estimate divides by, and adapter receives subjectId here, so
     * initData must settle subjectId first.
     */
    private void initRecyclerView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        adapter = new SpellGroupDetailsAdapter(this, items, subjectId, subjectName);
        wrapAdapter = new HeaderFooterAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing of 4 and 8 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 4.0f), DensityUtils.dp2px(this, 8.0f)));

        // The wrapper, not adapter, goes on the list so the footer is shown after the items.
        recyclerView.setAdapter(wrapAdapter);

        wrapAdapter.addFooter(new FooterViewHolder(createFooterView()));
    }

    /**
     * Tabs are added unselected, so nothing loads here; the first load comes from initData
     * selecting tab 0. Only the price tab gets a custom view, because its arrow icon changes with
     * the direction.
     */
    private void initTabs() {

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText("综合"), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("价格")), false);
        tabLayout.addTab(tabLayout.newTab().setText("销量"), false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                onSortTabSelected(tab, 0);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onSortTabSelected(tab, 1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onSortTabSelected(tab, 2);
            }
        });


    }

    /**
     * Shows a toast and tracks the click, then waits 2000 ms before HomeRedirectTask runs; the
     * Handler is created on the click's thread, the main thread, so the task runs there.
     */
    @SensorsDataInstrumented
    private void onBannerClick(View v) {
        ToastUtils.showToast("您目前正离开实体店货源，前往沙河网批站点");
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_banner", "bottom", null, "page_name=" + subjectId);
        new Handler().postDelayed(new HomeRedirectTask(this), 2000L);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Unlike the jump after a reset load, this also expands the app bar so the header is visible
     * again.
     */
    @SensorsDataInstrumented
    private void onToTopClick(View v) {
        scrollToTop(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on every successful page, so the header and both countdowns are set again from each
     * response. subjectName is overwritten with the server's name, which the adapter's page source
     * and the share title then use.
     */
    private void bindSubjectInfo(SpellGroupDetailsEntity entity) {
        if (entity != null && entity.subject != null) {
            subjectName = entity.subject.name;
            adapter.setPageSource(subjectName);

            if (!TextUtils.isEmpty(entity.subject.name)) {
                titleTv.setVisibility(View.GONE);
                titleTv.setText(entity.subject.name);
                mTitleBar.setCenterTextViewVisible(true);
                mTitleBar.setCenterTextViewContent(entity.subject.name);
            } else {
                titleTv.setVisibility(View.GONE);
                mTitleBar.setCenterTextViewVisible(false);
            }
            if (!TextUtils.isEmpty(entity.subject.description)) {
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(entity.subject.description);
            } else {
                descTv.setVisibility(View.GONE);
            }
            // With neither a name nor a description the whole title block is hidden.
            if (TextUtils.isEmpty(entity.subject.name) && TextUtils.isEmpty(entity.subject.description)) {
                titleLayout.setVisibility(View.GONE);
            }
            // Shows the count followed by a fixed suffix, for example 36 items gives "36" plus the
            // suffix.
            numTv.setText(entity.subject.itemCount + "款");

            ImageLoader.getInstance().loadUrl(this, entity.subject.indexImage).into(coverImage);

            // Kept for the share button, which downloads this image as the share thumbnail.
            indexImage = entity.subject.indexImage;


            // liveStamp is taken as whole seconds and turned into milliseconds; example: "3600"
            // gives 3,600,000 ms. A value that does not parse, null included, is caught and only
            // logged, so both countdowns keep their previous state.
            try {
                long remainingMillis = Long.parseLong(entity.subject.liveStamp) * 1000L;
                countdownView.setRemainingMillis(remainingMillis);
                // The header countdown and the title-bar countdown get the same remaining time,
                // and each resets itself when it ends.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countdownView.reset();
                    }
                });
                countdownViewTitlebar.setRemainingMillis(remainingMillis);
                countdownViewTitlebar.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countdownViewTitlebar.reset();
                    }
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every call restarts paging at page 1 and picks sortType and a tracking code sort from the
     * tab position. Only a selection, or a reselection of the price tab, reloads; an unselect just
     * updates state and the icon. Every call also records a c_sort event, so switching tabs logs
     * the old tab's unselect and the new tab's select.
     */
    private void onSortTabSelected(TabLayout.Tab tab, int type) {
        // type = 0,定性为选中，1，定性为未选中， 2，第二次制定定性为选中
        pageIndex = 1;
        String sort = "0";
        if (tab.getPosition() == 0) {
            sortType = "default";
        } else if (tab.getPosition() == 1) {
            // Selecting the price tab always starts ascending; each reselect flips the direction,
            // with priceAscending remembering it. Example: select, reselect, reselect gives
            // price-asc, price-desc, price-asc.
            sortType = "price-asc";
            View customView = tab.getCustomView();
            ImageView ivIcon = (ImageView) customView.findViewById(R.id.iv_icon);
            if (type == 0) {
                priceAscending = true;
                ivIcon.setImageResource(R.drawable.ic_sort_type_asc);
                sort = "10";
            } else if (type == 1) {
                priceAscending = false;
                ivIcon.setImageResource(R.drawable.ic_sort_type_default);
            } else if (type == 2) {
                if (priceAscending) {
                    priceAscending = false;
                    sortType = "price-desc";
                    ivIcon.setImageResource(R.drawable.ic_sort_type_desc);
                    sort = "11";
                } else {
                    priceAscending = true;
                    sortType = "price-asc";
                    ivIcon.setImageResource(R.drawable.ic_sort_type_asc);
                    sort = "10";
                }
                // The reselect reloads here because the type == 0 check below covers only
                // selection.
                loadData(true, false);
            }
        } else if (tab.getPosition() == 2) {
            sortType = "hot-desc";
            sort = "30";
        } else {
            sortType = "default";
        }
        if (type == 0) {
            loadData(true, false);
        }
        // sort stays 0 unless a branch above replaced it.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_sort", sort, null, "page_name=" + subjectId);
    }

    /**
     * Jumps without animation to the first item; clearFocus only controls whether the app bar is
     * expanded too, which the to-top button wants and the reset after a load does not.
     */
    private void scrollToTop(boolean clearFocus) {
        recyclerView.scrollToPosition(0);
        if (clearFocus) {
            appBarLayout.setExpanded(true);
        }
    }


    /**
     * If subjectId or subjectName are still empty, they are read again from the intent extras. The
     * order matters: initRecyclerView passes subjectId to the adapter, and selecting tab 0 comes
     * last so the first loadData runs after the list and footer exist.
     */
    @Override
    protected void initData() {

        wxShareHelper = new WxShareHelper();
        Intent intent = getIntent();
        if (intent != null) {
            if (TextUtils.isEmpty(subjectId)) {
                subjectId = intent.getStringExtra("subjectId");
            }
            if (TextUtils.isEmpty(subjectName)) {
                subjectName = intent.getStringExtra("subjectName");
            }
        }

        initAppBar();
        initTabs();
        initRecyclerView();


        // Starts hidden; onScrollChanged shows it once the list is scrolled far enough.
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::onToTopClick);

        // Fires onTabSelected, which resets paging and sends the first request; three tabs were
        // added, so getTabAt(0) is not null.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Creates the report helper before the share listener that uses it, and replaces the title
     * bar's right items with the share icon.
     */
    @Override
    protected int initTitleBar() {
        shareHelper = new ReportBusiness(this);

        // set title center text
        mTitleBar.setCenterTextViewContent("");

        // set right items default
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_share));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Sharing needs the cover URL from a loaded response; before that a tap only
                // records the click.
                if (!TextUtils.isEmpty(indexImage)) {
                    showLoading(getString(R.string.loading_dialog_loading), true);
                    // The image work runs on the io scheduler, waiting 500 ms and then downloading
                    // a cropped JPEG of the cover. The bytes are handled on the main thread, and
                    // bindUntilEvent(DESTROY) ends the stream if the activity is destroyed first.
                    Observable.create((ObservableEmitter<byte[]> emitter) -> {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        byte[] bitmapBytes = BitmapUtils.downloadCroppedJpeg(indexImage, 120);
                        emitter.onNext(bitmapBytes);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(bitmapBytes -> {
                                // A failed share call shows a toast; on success the share is
                                // tracked and reported with subjectId. The title falls back to a
                                // fixed text when subjectName is empty.
                                if (!wxShareHelper.shareMiniProgram("/pages/site?id=" + subjectId,
                                        TextUtils.isEmpty(subjectName) ? "资深买手精选商品，尽在示例商城" : subjectName,
                                        "",
                                        bitmapBytes,
                                        "https://app-h5.shop.example/")) {
                                    ToastUtils.showToast(R.string.wx_share_api);
                                } else {
                                    MinerixTracking.trackExposureWithIndexAndSegment(SpellGroupDetailsActivity.this, "c_share_type", "", null, "page_name=" + subjectId + ";style=miniprograms");
                                    shareHelper.submitReport(ReportBusiness.TYPE_FIRST, ReportBusiness.STATUS_OFF, subjectId);
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return -1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Without a subjectId no tracking parameters are given; otherwise the map holds a single
        // id entry.
        if (TextUtils.isEmpty(subjectId)) {
            return null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", subjectId);

        return params;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageIndex without reset, so the result is appended after the shown
        // items; pageIndex is not reset here.
        loadData(false, false);
    }

    /**
     * 从第一页重新加载
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, or while a scroll load is already running, refresh() is called on the
        // view and a toast is shown, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }

        // report exposure
        ListExposureReporter.reportListExposure(this, items, wrapAdapter, "e_item", "id", null, "page_name=" + subjectId);
        // Restarts at page 1; reset replaces items, and pullRefresh keeps failures on the list
        // instead of the full-screen state view.
        pageIndex = 1;
        loadData(true, true);
    }

    /**
     * @param recyclerView recycler view
     * @param dx           x
     * @param dy           y
     */
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The cast holds because initRecyclerView installs a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItem);
        // With no view laid out at that position the button is left as it is.
        if (firstVisibleItemView != null) {
            int itemHeight = firstVisibleItemView.getHeight();
            int topDecorationHeight = layoutManager.getTopDecorationHeight(firstVisibleItemView);
            // Treats every row as the height of the first visible item: its row is position / 2
            // for the two columns, times item height plus top decoration, plus how far it has
            // moved above its decoration. Example: position 6, height 300, decoration 8, top -50
            // gives 3 * 308 + (8 + 50) = 982 px, compared with SCROLL_THRESHOLD below.
            int scrollY = (firstVisibleItem / 2) * (itemHeight + topDecorationHeight) + (topDecorationHeight - firstVisibleItemView.getTop());
            mToTopView.setVisibility((scrollY >= ScreenMetrics.SCROLL_THRESHOLD) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initView() {
        // setContentView must come first: ButterKnife.bind looks the bound fields up in the
        // inflated layout, and inject then fills subjectId and subjectName from the intent.
        setContentView(R.layout.activity_spell_group_details);
        ButterKnife.bind(this);
        // inject
        ARouter.getInstance().inject(this);
    }


    /**
     * Perform any final cleanup before an activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Reports exposure of the items still in the list before the base cleanup runs.
        ListExposureReporter.reportListExposure(this, items, wrapAdapter, "e_item", "id", null, "page_name=" + subjectId);
        super.onDestroy();
    }

    /**
     * Retry button of the full-screen error views; with a network it reloads as a reset that is
     * not a pull, so another failure shows the state view again, and without one it only shows a
     * toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(SpellGroupDetailsActivity.this)) {
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
