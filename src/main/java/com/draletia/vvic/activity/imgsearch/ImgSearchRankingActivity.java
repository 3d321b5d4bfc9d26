/*
 * Shows a paged ranking list under a collapsing app bar, loaded 20 records per request through
 * ImgSearchRankingPresenter. initView inflates the layout, binds the views and wraps the adapter;
 * initData relies on those bound views when it wires the app bar fade and requests the first page.
 * The shared page counter and items list drive paging: pull-to-refresh and retry reset page to 1
 * and replace the list, while scrolling down appends the next page. Tips icons open a bottom
 * dialog held in the dialog field, and back icons finish the screen.
 */
package com.draletia.vvic.activity.imgsearch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.imgsearch.adapter.ImgSearchRankingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ImgSearchRankingEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.mvp.presenter.ImgSearchRankingPresenter;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 图搜排行榜
 */
@Route(path = "/app/ImgSearchRankingActivity")
@BiPage(biPageName = "item_tusou_rank")
public class ImgSearchRankingActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ll_ms_title)
    ConstraintLayout mMsTitleLl;
    @Bind(R.id.cl_head_content)
    View clHeadContent;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Holds the tips dialog while it exists; close and cancel clear it so showTipsDialog builds a
     * fresh one next time.
     */
    private Dialog dialog;

    private ImgSearchRankingAdapter adapter;
    /**
     * Passed to the adapter in initView; the success callback changes this same list in place and
     * then notifies wrapperAdapter.
     */
    private List<ImgSearchRankingEntity.Item> items = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    /**
     * Next page number to request, starting at 1; it advances only after a successful response
     * reports more pages.
     */
    private int page = 1;

    /**
     * isFirstPage marks a load that replaces the list (initial, retry or refresh), and
     * isPullRefresh marks one started by pulling down. Every call builds a new presenter whose
     * callbacks capture both flags, and the request reads the current page field.
     */
    private void loadRanking(boolean isFirstPage, boolean isPullRefresh) {
        new ImgSearchRankingPresenter(this, new ResultCallback<ImgSearchRankingEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // Only the initial or retry load replaces the screen with an error state, choosing
                // the network-error view for that one code; refresh and load-more failures pass
                // the message to the pull-to-refresh view instead.
                if (isFirstPage && !isPullRefresh) {
                    // -50005: network error
                    if (apiError2.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ImgSearchRankingEntity data) {
                if (data != null) {
                    // Example: with pageCount 3, loading page 1 moves page to 2 and passes true to
                    // finishLoad; loading page 3 leaves page at 3 and passes false.
                    if ((page < data.pageCount)) {
                        page++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                    // A null or empty recordList leaves the current items untouched, even on a
                    // refresh.
                    if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                        // A first-page result replaces the list, so the view is returned to the
                        // top before the old items are dropped.
                        if (isFirstPage) {
                            recyclerView.scrollToPosition(0);
                            items.clear();
                        }
                        items.addAll(data.recordList);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isPullRefresh) {
                    if (isFirstPage) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirstPage && !isPullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideEmptyView();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideNetworkError();
                }
            }
        }).fetchImgSearchRanking(page, 20);
    }

    /**
     * Lays the status bar over the toolbar with light icons, then cross-fades the two headers as
     * the app bar moves.
     */
    private void initAppBar() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).init();

        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int offset) {
                if (state != CollapseState.EXPANDED) {
                    CollapseState collapsedState = CollapseState.COLLAPSED;
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
                // offset is handled as a 0-to-1 fraction: at 0 or below only the large header
                // shows and the toolbar is gone, at 1 or above only the compact title row shows.
                // In between the alpha is split; for example 0.25 gives the header 0.75 and the
                // title row 0.25.
                if (offset <= 0) {
                    toolbar.setVisibility(View.GONE);
                    clHeadContent.setAlpha(1);
                    mMsTitleLl.setAlpha(0);
                } else if (offset < 1) {
                    toolbar.setVisibility(View.VISIBLE);
                    clHeadContent.setAlpha(1 - offset);
                    mMsTitleLl.setAlpha(offset);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    clHeadContent.setAlpha(0);
                    mMsTitleLl.setAlpha(1);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onDialogCloseClick(View view) {
        // Only a dialog still on screen is dismissed, and the reference is then dropped so the
        // next tips click creates a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // The click is reported to the Sensors Data SDK after the dialog has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when the dialog is cancelled and only clears the field, because the dialog is already
     * closing.
     */
    private void onDialogCancel(DialogInterface dialog) {
        if (this.dialog != null) {
            this.dialog = null;
        }
    }

    private void showTipsDialog(String title, String content) {
        // Nothing is shown when either text is null or empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return;
        }
        // While a dialog is showing no second one is built, so repeated tips clicks do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.standard_tips_dialog_layout, true, true);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvMsg = dialog.findViewById(R.id.tv_msg);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            // "&&" in the content marks line breaks, and each one becomes a newline before
            // display.
            content = content.replace("&&", "\n");
            tvTitle.setText(title);
            tvMsg.setText(content);
            tvCancel.setOnClickListener(v -> onDialogCloseClick(v));
            dialog.setOnCancelListener(dialog -> onDialogCancel(dialog));
        }
    }

    @Override
    protected void initData() {
        initAppBar();
        loadRanking(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("图搜排行榜");
        mTitleBar.setCenterTextViewColor(Color.WHITE);
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        mTitleBar.setBgColor(Color.TRANSPARENT);
        return -1;
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Load-more requests the current page value, which the last successful response has
        // already advanced.
        loadRanking(false, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // page is reset before the call because the request reads it when it is built.
        page = 1;
        loadRanking(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_img_search_ranking);
        ButterKnife.bind(this);
        // The inner RecyclerView is kept because scrolling and adapter setup go through it, not
        // through the pull-to-refresh wrapper.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        adapter = new ImgSearchRankingAdapter(this, items);
        // Items are shown through HeaderFooterAdapter, so change notifications go to
        // wrapperAdapter and item clicks come back to onItemClicked.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        wrapperAdapter.setClickListener(this);
    }

    @OnClick({R.id.iv_title_tips, R.id.iv_ms_title_tips, R.id.iv_back, R.id.iv_ms_back})
    public void onViewClick(View view) {
        // The ms-prefixed ids repeat the same two actions: both back icons finish the screen, and
        // both tips icons open the same explanation dialog.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_ms_back:
                finish();
                break;
            case R.id.iv_title_tips:
            case R.id.iv_ms_title_tips:
                String title = "榜单说明";
                String content = "根据店主使用图片搜索商品的次数进行排序，为您展示当前市场正在热卖的款式。";
                showTipsDialog(title, content);
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // position indexes items directly, and an out-of-range position is ignored. A click sends
        // the item's exposure data to the tracker with an empty first argument, and items without
        // sensorData send nothing.
        if (!EmptyCheckUtils.isIndexOutOfBounds(items, position)) {
            ImgSearchRankingEntity.Item item = items.get(position);
            SensorEventDataEntity sensorData = item.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
            }
        }
    }


    /**
     * A retry runs only when a network connection is present; page goes back to 1 so the first
     * page is requested again, otherwise a toast asks the user to try again later.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(ImgSearchRankingActivity.this)) {
                page = 1;
                loadRanking(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
