/*
 * Shows a paged list of ranked shops for one of three ranking kinds: total, new stall, or a
 * category chosen by id. initView reads the kind, category and market code from the intent and
 * registers for events; initData builds the adapter and makes the first request. Later requests
 * come from pull refresh, retry taps, and login or refresh events. Both request paths share
 * currentPage, traceId and items, and each success goes to renderRankingList, which replaces or
 * appends rows and advances the page. Title taps open an info dialog about the ranking period, and
 * row events report exposure and follow shops.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.PageRefreshEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.RankingShopListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.entity.RankingListEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.RankingListPresenter;
import com.draletia.vvic.mvp.presenter.RankingListPresenter2;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.shop.SpacingItemDecoration;
import share.qq.QqShareListener;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:     榜单页面；分三种类型：总榜、新档口榜、分类榜
 */
@BiPage(biPageName = "rank_index")
public class RankingListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener, HeaderFooterAdapter.ItemClickListener {

    public static final int REQUEST_CODE_RANKING = 10006;

    /**
     * Rows requested per page; passed unchanged to both presenters.
     */
    public static final int PAGE_SIZE = 15;

    /**
     * Values of rankType, read from the type_key extra; a missing extra gives 0, which is
     * TYPE_TOTAL.
     */
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_NEW_STALL = 1;
    public static final int TYPE_CATEGORY = 2;

    /**
     * Filled by ButterKnife.bind in initView, so these are null until that call.
     */
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private HeaderFooterAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the list; renderRankingList replaces or appends to this list in place, and
     * this same instance is passed to the inner adapter at construction.
     */
    private List<RankingListEntity.Item> items = new ArrayList<>();

    /**
     * 当前请求的页码，从1开始
     */
    private int currentPage = 1;

    private ShareDialogHelper2 business;
    public QqShareListener tencentUiListener;

    /**
     * Selects the title text, page ids and which request is made; a nonzero categoryId takes
     * precedence in most of those choices.
     */
    public int rankType;
    private int categoryId;
    private String categoryName;
    private String cityMarketCode;
    /**
     * Taken from each response and sent back with the next request; null before the first success.
     */
    private String traceId;
    /**
     * At most one info dialog is held; it is nulled on dismiss or cancel, so the next title tap
     * builds a fresh one.
     */
    private Dialog infoDialog;

    @Override
    protected int initTitleBar() {
        // Called with an empty period first, and showInfoDialog ignores empty text, so title taps
        // do nothing until a response supplies result.period.
        setupTitleBarByType("");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_remind_forget_pwd);
        mTitleBar.setCenterTextDrawables(DensityUtils.dp2px(this, 5f), DensityUtils.dp2px(this, 6f), null, null, drawable, null);
        return 1;
    }

    /**
     * Does not start the activity directly: the type goes into contentValue, and the category id,
     * name and market code go into a JSON string in otherValue for the router.
     */
    public static void openRankingList(Context context, int type, int categoryId, String categoryName, String cityMarketCode) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_rank_list";
        jumpModel.contentValue = String.valueOf(type);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cateId", categoryId);
        jsonObject.put("cateName", categoryName);
        jsonObject.put("cityMarketCode", cityMarketCode);
        jumpModel.otherValue = jsonObject.toJSONString();
        PageJumpRouter.jump(context, jumpModel);
    }

    public static void openRankingListByType(Context context, int type, String cityMarketCode) {
        // Passes category id 0 and an empty name; on this screen a zero id means no category.
        openRankingList(context, type, 0, "", cityMarketCode);
    }

    public static void openCategoryRanking(Context context, int categoryId, String categoryName, String cityMarketCode) {
        openRankingList(context, TYPE_CATEGORY, categoryId, categoryName, cityMarketCode);
    }

    @Override
    protected void initData() {
        // Created here so that onActivityResult has a listener to hand QQ results to.
        tencentUiListener = new QqShareListener();
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        //默认隐藏回到顶部
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::onToTopClick);

        // Page name and segment strings are computed now from rankType and categoryId, so those
        // must already be read from the intent.
        RankingShopListAdapter shopListAdapter = new RankingShopListAdapter(
                this, items, rankType, categoryId, getPageNameParam(), getRankPageName());
        adapter = new HeaderFooterAdapter(shopListAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, DensityUtils.dp2px(this, 4f)));
        adapter.setClickListener(this);
        shopListAdapter.setShopClickListener(this::onShopClick);

        // Only a category type with a nonzero id loads the category list first. Later reloads
        // check the id alone, so a nonzero id with another type loads the total list first and the
        // category list afterwards.
        if (rankType == TYPE_CATEGORY && categoryId != 0) {
            loadCategoryRanking(true);
        } else {
            loadAllRanking(true);
        }
    }

    /**
     * Requests currentPage of the month ranking for categoryId. show is true for a full load,
     * which drives the state view and replaces the list. It is false for a pull, which reports
     * errors on the pull view and appends rows.
     */
    private void loadCategoryRanking(boolean show) {
        new RankingListPresenter(this, new ResultCallback<RankingListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (show) {
                    // Error code -50005 gets the network error view; any other code gets the
                    // generic failure view. Both offer a retry that restarts at page 1.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(RankingListEntity result) {
                // A null result leaves the list, page and trace id as they were.
                if (result == null) {
                    return;
                }
                traceId = result.traceId;
                renderRankingList(result, show);

                if (!TextUtils.isEmpty(result.period)) {
                    setupTitleBarByType(result.period);
                }

                // The server's name replaces the title set just above and is stored, so the
                // category title dialog shows it too.
                if (!TextUtils.isEmpty(result.cateName)) {
                    categoryName = result.cateName;
                    mTitleBar.setCenterTextViewContent(result.cateName);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (show) mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (show) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).requestRankingList(currentPage, PAGE_SIZE, categoryId, "ranking_month",
                cityMarketCode, traceId);
    }

    //埋点用的页面名称
    private String getRankPageName() {
        // A nonzero category id wins over the type, so any category page reports rank_category; an
        // unknown type with no id yields an empty name.
        if (categoryId != 0) {
            return "rank_category";
        }
        if (rankType == TYPE_TOTAL) {
            return "rank_index";
        } else if (rankType == TYPE_NEW_STALL) {
            return "rank_new_shop";
        }
        return "";
    }

    private String getPageNameParam() {
        return "page_name=" + getPageId();
    }

    //页面id
    private String getPageId() {
        // For example categoryId 25 gives "25", so getPageNameParam gives page_name=25. With no
        // id, the new stall type gives "10001", total gives "10000", and any other type an empty
        // string.
        if (categoryId != 0) {
            return String.valueOf(categoryId);
        }
        if (rankType == TYPE_NEW_STALL) {
            return "10001";
        } else if (rankType == TYPE_TOTAL) {
            return "10000";
        }
        return "";
    }

    //榜单页面地址
    private String getRankUrl() {
        // Paths are prefixed with the market code; the category path carries both the id and the
        // name as query values.
        String url = "";
        if (categoryId != 0) {
            return MarketSettings.getMarketCode() + "/rank/category?cateId=" + categoryId + "&category=" + categoryName;
        }
        if (rankType == TYPE_TOTAL) {
            url = MarketSettings.getMarketCode() + "/rank/all";
        } else if (rankType == TYPE_NEW_STALL) {
            url = MarketSettings.getMarketCode() + "/rank/newShop";
        }
        return url;
    }

    /**
     * 按榜单类型加载总榜或新档口榜
     */
    private void loadAllRanking(boolean show) {
        // Same flow as loadCategoryRanking, but the request carries rankType instead of a category
        // id. A returned cateName only changes the title text and is not stored.
        RankingListPresenter2 listPresenter2 = new RankingListPresenter2(this,
                new ResultCallback<RankingListEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        if (show) {
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryClickListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(RankingListEntity result) {
                        if (result == null) {
                            return;
                        }

                        traceId = result.traceId;
                        renderRankingList(result, show);
                        if (!TextUtils.isEmpty(result.period)) {
                            setupTitleBarByType(result.period);
                        }

                        if (!TextUtils.isEmpty(result.cateName)) {
                            mTitleBar.setCenterTextViewContent(result.cateName);
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (show) mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (show) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        });
        listPresenter2.requestRankingList(currentPage, PAGE_SIZE, rankType, "ranking_month",
                cityMarketCode, traceId);
    }


    //上报列表曝光
    private void reportItemExposure(List<RankingListEntity.ItemList> itemList, String eventId, int index) {
        // Nothing is reported for a shop with no item list.
        if (EmptyCheckUtils.isCollectionEmpty(itemList)) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            RankingListEntity.ItemList itemListBean = itemList.get(i);
            // Each item is reported under its shop's row index and its own position; for example,
            // the third item of row 2 uses index 2 and position 2.
            ListExposureReporter.trackExposureWithIndexAndSegment(this,
                    "rank_index", eventId, String.valueOf(itemListBean.id),
                    IndexUtils.makeIndexPairFrom(index, i), getPageNameParam());

            // The second tracker only receives items that carry sensor data.
            if (itemListBean.sensorData != null) {
                AnalyticsTracker.trackItemExposure(getRankPageName(), itemListBean.sensorData.exposureData);
            }
        }
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // The page id comes from getPageId, so a category page sends its category id.
        Map<String, String> map = new HashMap<>();
        map.put("id", getPageId());
        return map;
    }

    //==============================================================================================
    //===================================== 视图&按钮&点击 事件 =====================================
    //==============================================================================================
    @SensorsDataInstrumented
    private void onToTopClick(View v) {
        // Jumps straight to the first row, without a smooth scroll.
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ranking_list);
        // Binding must come before initData reads the view fields; the registration here is undone
        // in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Missing extras give type 0 (total) and category 0; missing strings stay null.
        rankType = getIntent().getIntExtra("type_key", 0);
        categoryId = getIntent().getIntExtra("category_id_key", 0);
        categoryName = getIntent().getStringExtra("category_name_key");
        cityMarketCode = getIntent().getStringExtra("city_market_code_key");
    }

    //QQ 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10103 are forwarded to the Tencent SDK, together with the
        // QQ listener.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentUiListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no event reload reaches this screen once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            // Each of the three event handlers restarts at page 1 with a full load, so the list is
            // replaced, not appended.
            currentPage = 1;//重置为第一页
            if (categoryId != 0) {
                loadCategoryRanking(true);
            } else {
                loadAllRanking(true);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventFlagMessage message) {
        if (message != null) {
            // Same reset and reload as after login.
            currentPage = 1;//重置为第一页
            if (categoryId != 0) {
                loadCategoryRanking(true);
            } else {
                loadAllRanking(true);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(PageRefreshEvent event) {
        if (event != null) {
            // Same reset and reload as after login.
            currentPage = 1;//重置为第一页
            if (categoryId != 0) {
                loadCategoryRanking(true);
            } else {
                loadAllRanking(true);
            }
        }
    }

    private void onShopClick(int position, RankingListEntity.Item item, View view) {
        // The focus click is tracked before the follow attempt, whether or not the user is logged
        // in.
        String params = MinerixSegments.buildSegment(getPageNameParam(),
                "shop_id=" + item.shop_id);
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus", "", null, params);

        // Without a token, login starts instead; a LoginCompletedEvent then reloads page 1.
        if (AccountManager.getInstance().hasToken()) {
            followShop(item.shop_id, position);
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }

        // Follow analytics are also sent whether or not the follow request is made.
        if (item.sensorData != null) {
            AnalyticsTracker.trackShopFollow(getRankPageName(), item.sensorData.clickData);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The button shows once the list has scrolled at least one screen height, e.g. 2000 px on
        // a 1920 px screen, and hides again below that.
        int scrollY = DensityUtils.getScrollDistance(recyclerView);
        //按照滑动的距离设置回到顶部的显隐
        if (scrollY >= ScreenMetrics.screenHeight) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Logs the page number about to be requested, not the one already shown.
        AnalyticsUtils.onEvent(this, "rank", "show_pagenum", String.valueOf(currentPage));
        // Requests currentPage without resetting it and with show false, so a pull appends the
        // next page instead of reloading.
        if (categoryId != 0) {
            loadCategoryRanking(false);
        } else {
            loadAllRanking(false);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        //加载不在这里
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // When offline, a tap only shows a toast; otherwise the list restarts at page 1.
            if (NetworkUtils.isNetworkAvailable(RankingListActivity.this)) {
                currentPage = 1;
                if (categoryId != 0) {
                    loadCategoryRanking(true);
                } else {
                    loadAllRanking(true);
                }
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    //上报列表项曝光
    @Override
    public void onItemClicked(int pos) {
        // Positions at or past the item count are ignored.
        if (pos >= items.size()) {
            return;
        }
        RankingListEntity.Item item = items.get(pos);
        int[] indexArray = IndexUtils.makeIndexPair(pos);
        // A row counts as an ad only when both adsType and orderMaterialId are non-empty. Ads
        // report the material id, other rows report the shop id, and the items under the row use
        // the matching event id.
        if (!TextUtils.isEmpty(item.adsType) && !TextUtils.isEmpty(item.orderMaterialId)) {
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    this, "rank_index", "e_ad_materialid", item.orderMaterialId, indexArray, getPageNameParam());
            reportItemExposure(item.itemsList, "e_ad_materialid", pos);
        } else {
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    this, "rank_index", "e_shop", String.valueOf(item.shop_id), indexArray, getPageNameParam());
            reportItemExposure(item.itemsList, "e_item", pos);
        }
        if (item.sensorData != null) {
            SensorEventDataEntity eventDataEntity = item.sensorData;
            AnalyticsTracker.trackShopExposure(eventDataEntity.exposureData, getRankPageName());
        }
    }

    //============================================================================================
    //========================================= 界面展示 =======================================
    //============================================================================================
    private void renderRankingList(RankingListEntity result, boolean show) {
        //判断是不是没有数据
        List<RankingListEntity.Item> rankList = result.recordList;
        // A null or empty page changes nothing: no rows are added, the page does not advance, and
        // the pull view is not finished.
        if (rankList != null && rankList.size() > 0) {
            mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

            //如果当前页小于总页数，则有更多数据
            if (currentPage < result.pageCount) {
                currentPage++;
                mPullToRefreshRecyclerView.finishLoad(true, true);
            } else {
                mPullToRefreshRecyclerView.finishLoad(false, true);
            }

            //首次加载替换数据，否则追加数据
            if (show) {
                // A full load replaces the whole list and scrolls back to the top.
                AnalyticsUtils.onEvent(this, "rank", "show_pagenum", "1");
                items.clear();
                items.addAll(rankList);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else {
                // A pull inserts after the old end; for example, 15 existing rows plus 15 new ones
                // inserts positions 15 to 29.
                int size = items.size();
                items.addAll(rankList);
                adapter.notifyItemRangeInserted(size, rankList.size());
            }
        }
    }

    /**
     * Each call sets the title text and a tap handler that holds the given period, so the dialog
     * shows the period from the latest response. Type values other than the three constants leave
     * the title bar unchanged.
     */
    private void setupTitleBarByType(String monthRankingTime) {
        //设置标题及监听
        if (rankType == TYPE_TOTAL) {
            mTitleBar.setCenterTextViewContent(getString(R.string.ranking_home_total));
            mTitleBar.setCenterTvListener(view -> onTotalTitleClick(monthRankingTime, view));
        } else if (rankType == TYPE_NEW_STALL) {
            mTitleBar.setCenterTextViewContent(getString(R.string.ranking_home_new_stall));
            mTitleBar.setCenterTvListener(view -> onNewStallTitleClick(monthRankingTime, view));
        } else if (rankType == TYPE_CATEGORY) {
            mTitleBar.setCenterTextViewContent(categoryName);
            mTitleBar.setCenterTvListener(view -> onCategoryTitleClick(monthRankingTime, view));
        }
    }

    //总榜标题点击
    @SensorsDataInstrumented
    private void onTotalTitleClick(String monthRankingTime, View view) {
        showInfoDialog(getString(R.string.rank_total_dialog_title), monthRankingTime);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //最新档口标题点击
    @SensorsDataInstrumented
    private void onNewStallTitleClick(String monthRankingTime, View view) {
        showInfoDialog(getString(R.string.rank_new_stall_dialog_title), monthRankingTime);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //分类名称标题点击
    @SensorsDataInstrumented
    private void onCategoryTitleClick(String monthRankingTime, View view) {
        // Uses the current categoryName, which is null if neither the intent nor the server
        // supplied one; then no dialog is built.
        showInfoDialog(categoryName, monthRankingTime);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showInfoDialog(String title, String msg) {
        // Both title and message must be non-empty; the first call with an empty period, from
        // initTitleBar, lands here and returns.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }

        // A dialog that is already showing is left as it is, so repeated taps build no second one.
        if (infoDialog == null || !infoDialog.isShowing()) {
            infoDialog = new BottomDialogBuilder()
                    .createBottomDialog(this, R.layout.shop_info_dialog_layout, true, true);

            TextView tvTitle = infoDialog.findViewById(R.id.tv_title);
            TextView tvMsg = infoDialog.findViewById(R.id.tv_msg);
            TextView tvContent = infoDialog.findViewById(R.id.tv_cancel);
            tvContent.setText(getString(R.string.str_complete));
            tvTitle.setText(title);
            tvMsg.setText(msg);

            tvContent.setOnClickListener(this::onDialogCancelClick);
            // Cancelling clears the field in the same way the complete button does.
            infoDialog.setOnCancelListener(this::onDialogCancel);
        }
    }

    @SensorsDataInstrumented
    private void onDialogCancelClick(View v) {
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        if (infoDialog != null) {
            infoDialog = null;
        }
    }

    private void followShop(long shopId, final int position) {
        new ShopSessionPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showRes(R.string.focus_stall_success);
                // position is the index at the time of the tap; whichever row sits at that index
                // when the response arrives is marked as followed and redrawn.
                items.get(position).is_followed = 1;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Errors only show a toast; the row keeps its follow state.
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                RankingListActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShop(shopId);
    }
}
