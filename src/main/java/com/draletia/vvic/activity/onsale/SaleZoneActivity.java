/*
 * Sale zone home screen: a two-column grid of goods below a header of activities and banners,
 * loaded in two steps. loadZoneInfo fetches the zone data and, on error or a non-null result,
 * starts fetchGoodsPage for the first page. Pages go into the shared goodsList that the grid
 * adapter wraps, and updateViews attaches the header and sets the adapter on the recycler view.
 * pageIndex, scrollY and headerHeight are shared between the loaders and two scroll listeners that
 * show the back-to-top button and fade in the top background. Each loaded page and each activity
 * tag sends an exposure event, and clicks reuse the numbers stamped on items.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.constants.ScreenMetrics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.onsale.adapter.SaleZoneGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SaleZoneEntity;
import com.draletia.vvic.entity.SaleZoneGoodsEntity;
import com.draletia.vvic.mvp.presenter.SaleZonePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@BiPage(biPageName = "promotion_home")
@Route(path = "/app/SaleZoneActivity")
public class SaleZoneActivity extends AppModuleActivity {

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_top_tab)
    View mTopTitleView;
    @Bind(R.id.top_iv_bg)
    View mTopBgIv;
    @Bind(R.id.sale_zone_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Page sent with the next goods request; starts at 1 and only grows after a non-empty page
     * while below the reported pageCount. Nothing here resets it.
     */
    private int pageIndex = 1;
    /**
     * Running total of vertical scroll built from each dy; the back-to-top click sets it back to
     * 0.
     */
    private int scrollY;
    private Context context;
    /**
     * Height of the top title view including the status bar, set in initTitleBar; the background
     * fade uses it as its range.
     */
    private int headerHeight;
    /**
     * Null until zone info loads with a result; decides whether the header is shown and whether
     * the background fade runs.
     */
    private SaleZoneEntity saleZoneEntity;
    /**
     * Same list instance handed to goodsAdapter, so the adapter sees every clear and addAll made
     * here.
     */
    private List<SaleZoneGoodsEntity.Item> goodsList = new ArrayList<>();
    private SaleZoneHeaderView headerView;
    private SaleZoneGoodsAdapter goodsAdapter;
    private HeaderFooterAdapter recyclerAdapter;

    /**
     * A failed zone request does not stop the goods: onError still loads the first page, and
     * updateViews then lays out the grid without a header because saleZoneEntity stays null.
     */
    private void loadZoneInfo() {
        final SaleZonePresenter presenter = new SaleZonePresenter();
        presenter.fetchSaleZoneList(this, new ResultCallback<SaleZoneEntity>() {
            @Override
            public void onError(ApiError2 error) {
                fetchGoodsPage(true);
            }

            @Override
            public void onSuccess(SaleZoneEntity result) {
                // A null result ends loading here; no goods page is requested.
                if (result == null) {
                    SaleZoneActivity.this.onDataReady();
                    return;
                }
                saleZoneEntity = result;
                fetchGoodsPage(true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mTopBgIv.setAlpha(1);
                String loadingTips = getString(R.string.loading_dialog_loading);
                SaleZoneActivity.this.showLoading(loadingTips, true);
            }
        });
    }

    /**
     * refresh true replaces the list with a first page, false appends the next page; the page
     * number sent is the current pageIndex, passed as the last argument.
     */
    private void fetchGoodsPage(final boolean refresh) {
        SaleZonePresenter presenter = new SaleZonePresenter();
        presenter.fetchSaleZoneGoodsPage(this, new ResultCallback<SaleZoneGoodsEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Errors on later pages are ignored. On a refresh with zone data present, the
                // header is still shown rather than an error view.
                if (refresh) {
                    if (null != saleZoneEntity) {
                        updateViews();
                        return;
                    }
                    // One specific error code gets the network error view and any other the
                    // generic failure view; both retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                    mVVICStateView.setVisibility(View.VISIBLE);
                    showTopBg();
                }
            }

            @Override
            public void onSuccess(SaleZoneGoodsEntity entity) {
                // A null entity changes nothing: the list and views stay as they were.
                if (entity == null) {
                    return;
                }
                List<SaleZoneGoodsEntity.Item> list = entity.recordList;
                if (list != null && list.size() > 0) {
                    if (refresh) {
                        // Clearing before adding makes a refresh replace the list; exposure
                        // tracking runs before addAll so each item already carries its request_no
                        // and expose_no when shown.
                        goodsList.clear();
                        trackGoodsExposure(list);
                        goodsList.addAll(list);
                        updateViews();
                        recyclerAdapter.clearClicked();
                    } else {
                        trackGoodsExposure(list);
                        goodsList.addAll(list);
                        // Appending only needs the wrapping adapter notified; the header and
                        // adapter are already in place from the first page.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    // With pageCount 3, pageIndex goes 1 to 2 after the first page and 2 to 3
                    // after the second, then stays at 3.
                    if (pageIndex < entity.pageCount) {
                        ++pageIndex;
                    }
                } else {
                    // An empty later page changes nothing. An empty first page shows the empty
                    // view if there is no zone data, otherwise just the header.
                    if (pageIndex == 1) {
                        if (saleZoneEntity == null) {
                            mVVICStateView.setVisibility(View.VISIBLE);
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyViewLayout) {
                                    TextView textView = emptyViewLayout.findViewById(R.id.tv_empty);
                                    // Uses the context field set in initView.
                                    textView.setText(context.getString(R.string.empty_data_tips));
                                }
                            });
                        } else {
                            updateViews();
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Only a refresh touches the state view and the loading dialog; appended pages
                // load without them.
                if (!refresh) {
                    return;
                }
                onDataReady();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideLoading();
                mVVICStateView.setVisibility(View.GONE);

            }

            @Override
            public void hideLoading() {
                if (!refresh) {
                    return;
                }
                String loadingTips = getString(R.string.loading_dialog_loading);
                SaleZoneActivity.this.showLoading(loadingTips, true);
            }
        }, pageIndex);
    }

    private void showTopBg() {
        mTopBgIv.setAlpha(1f);
    }

    /**
     * Hides the top background, then either fills the header from zone data, where
     * goodsList.isEmpty tells it whether goods exist, or moves the grid down by headerHeight with
     * the background opaque. Setting the adapter last makes the recycler view lay out the current
     * header and goods.
     */
    private void updateViews() {
        mTopBgIv.setAlpha(0f);
        SaleZoneEntity result = saleZoneEntity;
        if (null != result) {
            reportActivityTagExposure(result.activityList);
            goodsAdapter.addHeaderView(headerView);
            headerView.setData(result.activityList, result.bannerList, goodsList.isEmpty());
        } else {
            // Without a header the first row would start under the title area, so the top margin
            // reserves headerHeight for it.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            marginLayoutParams.topMargin = headerHeight;
            mTopBgIv.setAlpha(1);
        }
        mRecyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Sends one exposure event per tag that has goods, using the activity name as the area; null
     * activities and activities without tags are skipped.
     */
    private void reportActivityTagExposure(List<SaleZoneEntity.ActivityItem> activityList) {
        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        for (SaleZoneEntity.ActivityItem activityItem : activityList) {
            if (activityItem == null) {
                continue;
            }
            if (activityItem.activityTagList == null || activityItem.activityTagList.isEmpty()) {
                continue;
            }
            for (SaleZoneEntity.ActivityTagItem tag : activityItem.activityTagList) {
                reportTagGoodsExposure(activityItem.activityName, tag.itemList);
            }
        }
    }

    /**
     * Stamps every item in the page with one request number and sends a c_request event. For items
     * 11 and 12 and request number R the segment is "area=<fixed
     * label>;request_no=R;item_list=11,12".
     */
    private void trackGoodsExposure(List<SaleZoneGoodsEntity.Item> goods) {
        // Prefix plus the current time in milliseconds; each item's expose_no is this string with
        // its item id appended, e.g. R followed by 11.
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("area=").append("活动精选").append(";");
        stringBuilder.append("request_no=").append(requestNo).append(";");
        stringBuilder.append("item_list=");
        for (SaleZoneGoodsEntity.Item item : goods) {
            item.request_no = requestNo;
            item.expose_no = requestNo + item.itemId;
            stringBuilder.append(item.itemId).append(",");
        }
        // Drops the trailing comma after the last id; with no items the builder ends in "=" and
        // nothing is removed.
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null, null, stringBuilder.toString());
    }

    /**
     * Same format as trackGoodsExposure, but the area is the activity name and empty or null goods
     * lists send nothing.
     */
    private void reportTagGoodsExposure(String activityName, List<SaleZoneEntity.GoodsItem> goods) {
        if (goods == null || goods.isEmpty()) {
            return;
        }
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("area=").append(activityName).append(";");
        stringBuilder.append("request_no=").append(requestNo).append(";");
        stringBuilder.append("item_list=");
        for (SaleZoneEntity.GoodsItem item : goods) {
            item.request_no = requestNo;
            item.expose_no = requestNo + item.itemId;
            stringBuilder.append(item.itemId).append(",");
        }
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null, null, stringBuilder.toString());
    }

    /**
     * Adapters, layout and listeners are all set up before loadZoneInfo, since its callbacks use
     * goodsAdapter, headerView and recyclerAdapter.
     */
    @Override
    protected void initData() {
        headerView = new SaleZoneHeaderView(this);
        goodsAdapter = new SaleZoneGoodsAdapter(goodsList);
        // Two columns; the back-to-top listener relies on this when it turns a position into a row
        // with position / 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        int spacing = DensityUtils.dpToPxFloat(this, 4.0f);
        ColumnSpacingDecoration itemDecoration = new ColumnSpacingDecoration(spacing);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The header/footer wrapper is the adapter that updateViews sets on the recycler view and
        // that append refreshes notify.
        recyclerAdapter = new HeaderFooterAdapter(goodsAdapter);
        recyclerAdapter.setClickListener(new HeaderFooterAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Positions past the goods list are ignored, so only goods items send an e_item
                // event.
                if (position >= goodsList.size()) {
                    return;
                }
                String requestNo = goodsList.get(position).request_no;
                String exposeNo = goodsList.get(position).expose_no;
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                        SaleZoneActivity.this,
                        "e_item",
                        goodsList.get(position).itemId,
                        IndexUtils.makeIndexPair(position),
                        "area=" + "活动精选" + ";request_no=" + requestNo + ";expose_no=" + exposeNo
                );
            }
        });
        // Opens the product detail for the item and sends a c_item event carrying the expose_no
        // stamped when its page loaded.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ProductDetailActivity.start(SaleZoneActivity.this, goodsList.get(position).itemId);
                String expose_no = goodsList.get(position).expose_no;
                MinerixTracking.trackExposureWithIndexAndSegment(SaleZoneActivity.this, "c_item", goodsList.get(position).itemId, IndexUtils.makeIndexPair(position), "area=活动精选;expose_no=" + expose_no);
            }
        });
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // scrollY is reset by hand so the fade listener's running total matches the list
                // being back at the top.
                mRecyclerView.scrollToPosition(0);
                scrollY = 0;
                mToTopView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shows the back-to-top button once the estimated scroll distance reaches one screen
        // height.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(position);
                if (firstView == null) {
                    return;
                }
                // At position 0 the list is near the top; the visibility is left unchanged.
                if (position == 0) {
                    return;
                }
                // Estimated scroll distance: full rows above plus the hidden part of the first visible row
                int selfHeight = firstView.getHeight();
                int topSpacing = layoutManager.getTopDecorationHeight(firstView);
                int itemHeight = topSpacing + selfHeight;
                int row = position / 2;
                // Example: item 300px with a 4px top decoration gives itemHeight 304; first
                // visible position 9 gives row 4; a top of -100 gives 304 * 4 + (4 + 100) = 1320,
                // which stays hidden on a 1920px screen.
                int spacing = itemHeight * row + (topSpacing - firstView.getTop());
                mToTopView.setVisibility(spacing >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulating dy tracks the offset without asking the layout manager, which is
                // why the back-to-top click has to zero it.
                scrollY += dy;
                // Fade in the top background while the header scrolls away
                if (saleZoneEntity != null) {
                    // With headerHeight 300 (integer division gives 100): scrollY 50 gives alpha
                    // 0, 150 gives 0.5, and anything above 300 gives 1.
                    if (scrollY < headerHeight / 3) {
                        mTopBgIv.setAlpha(0);
                    } else if (scrollY <= headerHeight) {
                        float alpha = scrollY * 1f / headerHeight;
                        mTopBgIv.setAlpha(alpha);
                    } else {
                        mTopBgIv.setAlpha(1);
                    }
                }
            }
        });
        loadZoneInfo();
    }

    /**
     * Extends the top title view by the status bar height and moves the title bar down by the same
     * amount, then records the new height as headerHeight and starts the background transparent.
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setBgColor(Color.TRANSPARENT);
        mTitleBar.setLeftIconVisible(true);
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);

        ViewGroup.MarginLayoutParams topTitleLayoutParams = (ViewGroup.MarginLayoutParams) mTopTitleView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleBarLayoutParams = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();
        topTitleLayoutParams.height = topTitleLayoutParams.height + ScreenMetrics.statusBarHeight;
        titleBarLayoutParams.topMargin = titleBarLayoutParams.topMargin + ScreenMetrics.statusBarHeight;
        mTopTitleView.setLayoutParams(topTitleLayoutParams);
        mTitleBar.setLayoutParams(titleBarLayoutParams);

        // Read after the status bar height is added, so the fade range covers the status bar too.
        headerHeight = topTitleLayoutParams.height;
        mTopBgIv.setAlpha(0);

        return 3;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.sale_zone_activity);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        headerView.pauseBanner();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        headerView.resumeBanner();
    }

    /**
     * Retrying restarts the whole chain from zone info, but only when a network is available;
     * otherwise a toast is shown and nothing is loaded.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadZoneInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
