/*
 * Shows a paged, single-column list of models fetched through ModelRepository. It also handles
 * loading, empty, network-error and failure states and offers a button that jumps back to the top.
 * initView sets the layout and binds the fields, and initTitleBar and initData depend on those
 * fields to style the bars, build the list and start the first request. loadModels is the single
 * fetch path: refresh decides whether a page replaces or extends models, and pullRefresh decides
 * whether progress and errors go to the full-screen state view or to the list footer. pageIndex is
 * shared state that onSuccess advances while pages remain and onLoadMore resets to 1.
 */
package com.draletia.vvic.activity.modelzone;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.adapter.ModelListDataAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ModelListRespEntity;
import com.draletia.vvic.mvp.presenter.ModelRepository;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模特列表
 */
@BiPage(biPageName = "model_list")
public class ModelListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    @Bind(R.id.iv_back)
    View mBackView;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Wraps the ModelListDataAdapter, and every change notification in this class goes through
     * this wrapper.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter at creation and only changed in place with clear and addAll, each time
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<ModelListRespEntity.Item> models = new ArrayList<>();
    /**
     * The page number is read when loadModels builds its request, so the increment in onSuccess
     * makes the following call fetch the next page.
     */
    private int pageIndex = 1;// 默认第一页
    private ModelListRespEntity.ModelListEntity allModel;
    private boolean scrolledToTop = true;
    private int scrollOffset = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_model_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("全部模特");
        mTitleBar.setBgColor(Color.parseColor("#FECC26"));
        mTitleBar.setDividerLineVisible(false);
        // The bar's own left icon is hidden, and mBackView, wired to onBackClick, is the back
        // control set up here.
        mTitleBar.setLeftIconVisible(false);
        return -1;
    }

    @Override
    protected void initData() {
        // ImmersionBar adjusts the toolbar for the status bar and switches the status-bar icons to
        // dark.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();

        // Hidden at start because the list opens at position 0, and onScrollChanged decides when
        // to show it.
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                scrollListToTop();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mBackView.setOnClickListener(this::onBackClick);
        initRecyclerView();
        // First load with refresh true and pullRefresh false: results replace the list, and
        // failures use the full-screen state view.
        loadModels(true, false);
    }

    private void initRecyclerView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        // Pulling down is disabled here, and scroll loading is only switched on by onSuccess after
        // a non-empty page arrives.
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        ModelListDataAdapter adapter = new ModelListDataAdapter(this, models);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // A span count of 1 makes the grid a single column. onScrollChanged casts the layout
        // manager back to GridLayoutManager, so it must stay that type.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageIndex with refresh false, so the page is appended, and any
        // error goes to the footer through setLoadException.
        loadModels(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, the footer is reset with refresh() and a toast is shown, leaving
        // pageIndex and models unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        // A second request is not started while one is loading; the footer is reset and a toast is
        // shown instead.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }
        ListExposureReporter.reportListExposure(this, models, wrapperAdapter, "e_subject", "id", null, null);
        // Restarting at page 1 with refresh true makes onSuccess clear models and scroll to the
        // top, and pullRefresh true keeps errors in the footer.
        pageIndex = 1;
        loadModels(true, true);
    }

    private void loadModels(boolean refresh, boolean pullRefresh) {
        // A new repository is made for each call. The callbacks capture refresh and pullRefresh,
        // and pageIndex is passed by value, so each response is handled with the flags and page of
        // the call that made it.
        ModelRepository repository = new ModelRepository();
        repository.queryModelList(this, new ResultCallback<ModelListRespEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Full-screen error states are only used for a non-pull refresh, which means the
                // first load or a retry. Every other failure goes to the footer.
                if (refresh && !pullRefresh) {
                    // Error code -50005 selects the network-error view and any other code selects
                    // the generic failure view; both retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ModelListRespEntity response) {
                // A null response or null allModel returns without touching the list, the state
                // view or the footer.
                if (response == null) {
                    return;
                }
                ModelListRespEntity.ModelListEntity modelListEntity = response.allModel;
                if (modelListEntity == null) {
                    return;
                }
                allModel = modelListEntity;
                List<ModelListRespEntity.Item> modelList = modelListEntity.models;
                if (modelList != null && modelList.size() > 0) {
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // Example: with pageCount 3 and pageIndex 1 this calls finishLoad(true, true)
                    // and moves pageIndex to 2. Once pageIndex is 3, the else branch calls
                    // finishLoad(false, true).
                    if (pageIndex < modelListEntity.pageCount) {
                        pageIndex++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                    // A refresh replaces the items and jumps to the top; otherwise the page is
                    // appended where the list already stands.
                    if (refresh) {
                        models.clear();
                        models.addAll(modelList);
                        wrapperAdapter.notifyDataSetChanged();
                        scrollListToTop();
                    } else {
                        models.addAll(modelList);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                } else if (pageIndex == 1) {
                    mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无数据");
                        }
                    });
                } else {
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            // The state view is changed only when pullRefresh is false and refresh is true, and
            // the footer's refresh() only runs when pullRefresh is true.
            @Override
            public void hideLoading() {
                if (refresh && !pullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!pullRefresh) {
                    if (refresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }, pageIndex);
    }

    /**
     * Closes the activity first and then reports the click to the Sensors Data tracker, like the
     * to-top listener in initData.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Jumps to position 0 without animation and hides the to-top button. It runs from that button
     * and after each successful refresh that replaces the list.
     */
    private void scrollListToTop() {
        if (!scrolledToTop) {
            scrolledToTop = true;
        }
        recyclerView.scrollToPosition(0);
        mToTopView.setVisibility(View.GONE);
    }

    //----------------PullToRefreshRecyclerView.RecyclerScrollChangeListener重写方法-------------------------
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The cast holds only because initRecyclerView installs a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        scrollOffset = 0;
        if (firstVisibleChildView != null) {
            if (firstVisibleItemPosition == 0) {
                //如果是第一个列表项则滚动偏移量就是首个列表项距离列表顶部的距离取反
                scrollOffset = -firstVisibleChildView.getTop();
            } else {
                //如果不是第一个列表项则需要使用目标项的位置乘以单个列表项的高度再减去首个列表项滚出屏幕的部分高度
                int itemHeight = firstVisibleChildView.getHeight();
                // The estimate applies the first visible row's height and decoration to every
                // earlier row, so it is exact only when all rows match.
                int topDecorationHeight = layoutManager.getTopDecorationHeight(firstVisibleChildView);
                // With position 10, itemHeight 300, decoration 20 and
                // top -50, the result is 10*320 + (20+50) = 3270.
                int offset = firstVisibleItemPosition * (itemHeight + topDecorationHeight) + (topDecorationHeight - firstVisibleChildView.getTop());
                // The button shows once the estimate reaches one screen height, for example 3270
                // against a 1600 screen.
                mToTopView.setVisibility(offset >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A retry from a full-screen error state repeats the first-load request only when a network is
     * available. Otherwise it shows a toast and leaves the error view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View reloadView) {
            if (NetworkUtils.isNetworkAvailable(ModelListActivity.this)) {
                loadModels(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Reports exposure for the items still in models before the base class tears the activity
        // down.
        ListExposureReporter.reportListExposure(this, models, wrapperAdapter, "e_model", "id", null, null);
        super.onDestroy();
    }
}
