/*
 * Shows the stall's paged list of reverse orders with a status filter, and a batch mode for
 * picking orders to send to review. initView sets the layout, binds views and registers for
 * events, and initData builds the adapter chain and calls reloadList. reloadList resets to page
 * one, sends the list request, and sends the status request only while no statuses are cached.
 * List callbacks replace or append recordList and then reset the selection. OnClick, the filter
 * popup and the adapter's all-select listener all work on the selection held in
 * adapter.getSelectedPositions(). The batch bar slides in and out through a ValueAnimator whose
 * end callback sets normalMode back to true, so batch toggles are ignored while it runs.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesManagementStallAdapter;
import com.draletia.vvic.adapter.ReturnRecordFilterAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReturnRecordFilterEntity;
import com.draletia.vvic.entity.ReverseOrderListEntity;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;
import com.draletia.vvic.mvp.presenter.ReverseOrderListPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderStatusPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import toast.ToastUtils;

/**
 * Desc: 售后管理-档口
 *
 */
@Route(path = "/app/AfterSalesManagementActivity")
public class AfterSalesManagementStallActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    @Bind(R.id.tv_filter)
    TextView mFilterTv;          //筛选按钮
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;

    @Bind(R.id.fl_pull_refresh)
    FrameLayout mPullRefreshLayout;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;         //标题栏

    @Bind(R.id.tv_select_count)
    TextView mSelectCountTv;        //已选的订单数
    @Bind(R.id.ll_batch_handle)
    LinearLayout mBatchHandleLayout;
    @Bind(R.id.tv_batch_examine_order)
    TextView mBatchExamineTv;   //批量审核订单
    @Bind(R.id.iv_all_select)
    ImageView mAllSelectIv;             //全选
    @Bind(R.id.tv_all_select)
    TextView mAllSelectTv;          //全选
    @Bind(R.id.tv_examine_order)
    TextView mExamineOrderTv;   //审核订单

    /**
     * Layout params cached in initData; the animator changes their bottomMargin and reapplies the
     * same objects on every frame.
     */
    private RelativeLayout.LayoutParams pullRefreshParams;
    private RelativeLayout.LayoutParams batchHandleParams;
    private ValueAnimator batchAnimator;

    /**
     * Handles of the in-flight requests; each new request cancels the previous one first, and
     * onDestroy cancels both.
     */
    private AsyncSubscription listRequest;
    private AsyncSubscription statusRequest;

    private AfterSalesManagementStallAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter at construction and only changed in place (clear, addAll), each change
     * followed by a notify on wrapperAdapter.
     */
    private List<ReverseOrderListEntity.RecordListBean> recordList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by reloadList and advanced only after a non-empty page when
     * more pages remain.
     */
    private int pageNum = 1;
    /**
     * Status key sent with the list query; 0 is the type of the "all" row the filter popup builds.
     */
    private int filterType = 0;//筛选类型
    /**
     * Filled once by requestStatusList, which skips the network call while this list has entries,
     * and read by showFilterPopup to build its rows.
     */
    private List<ReverseOrderStatusEntity> statusList = new ArrayList<>();
    private PopupWindow filterPopup;
    /**
     * Row index in the filter popup, where 0 is the "all" row and status i sits at i + 1.
     */
    private int filterPosition = 0;
    /**
     * Set to false when a batch animation is started from a click and back to true in
     * onAnimationEnd, so batch-mode toggles are ignored while the bar is moving.
     */
    private boolean normalMode = true;//批量栏动画未在进行，可以切换
    /**
     * Kept in step with the all-select icon's selected state by OnClick, the adapter listener and
     * every list reload.
     */
    private boolean allSelected = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_after_sales_management_stall);

        // Bound only after setContentView so the ids resolve in this layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Paired with the unregister in onDestroy; events arrive at onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.after_sales_management));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        // The right-hand title item opens the stall search screen through onSearchClick.
        mTitleBar.setRightLayoutListener(view -> onSearchClick(view));

        return 1;
    }

    @Override
    protected void initData() {
        mFilterTv.setText(R.string.reverse_order_status);

        // The pull-to-refresh widget wraps the RecyclerView that actually gets the adapter.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);


        adapter = new AfterSalesManagementStallAdapter(this, recordList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // The inner adapter gets the wrapper so it can notify through it; every list change in
        // this class is likewise notified on wrapperAdapter.
        adapter.setRecyclerAdapter(wrapperAdapter);

        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        MinerixTracking.trackClick(this, "pv", String.valueOf(1));

        // Cast to RelativeLayout params, so both views must sit directly inside a RelativeLayout
        // for these casts and for the margin animation to work.
        pullRefreshParams = (RelativeLayout.LayoutParams) mPullRefreshLayout.getLayoutParams();
        batchHandleParams = (RelativeLayout.LayoutParams) mBatchHandleLayout.getLayoutParams();

        // Called by the adapter when item selection changes; the icon is updated only when isAll
        // differs from allSelected, but the count is refreshed every time.
        adapter.setItemsAllSelectListener(isAll -> {
            if (allSelected != isAll) {
                allSelected = isAll;
                mAllSelectIv.setSelected(allSelected);
            }
            updateSelectedCount();
        });

        mAllSelectIv.setSelected(allSelected);
        // The first load shows the full-screen loading state and replaces the list with page one.
        reloadList(true, false);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_filter, R.id.tv_service, R.id.tv_batch_examine_order, R.id.tv_cancel, R.id.tv_examine_order, R.id.tv_all_select, R.id.iv_all_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter://筛选
                showFilterPopup(v);
                break;
            case R.id.tv_service:
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.marketplace.example/article?page=appdkdkdfzxsh1")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                break;
            case R.id.tv_batch_examine_order://批量审核
                // Entered only when no batch animation is running; normalMode stays false until
                // the slide-in ends.
                if (normalMode) {
                    normalMode = false;
                    animateBatchBar(true);
                    if (adapter != null) {
                        adapter.setSelectMode(true);
                    }
                }
                break;
            case R.id.tv_cancel:
                cancelBatchMode();
                break;
            case R.id.iv_all_select://全选
            case R.id.tv_all_select:
                // Toggles first, so the first tap selects; with an empty list the icon still flips
                // but no rows or counts change.
                allSelected = !allSelected;
                mAllSelectIv.setSelected(allSelected);
                boolean hasOrder = EmptyCheckUtils.isListNotEmpty(recordList);
                if (hasOrder) {
                    int size = recordList.size();
                    ReverseOrderListEntity.RecordListBean entity;
                    for (int i = 0; i < size; i++) {
                        entity = recordList.get(i);
                        // Only records with status 10 are selectable; when selecting, each such
                        // index is added to the adapter's selection, e.g. statuses [10, 20, 10]
                        // add indices 0 and 2.
                        if (entity.reverseOrderStatus == 10) {
                            entity._selected_ = allSelected;
                            if (entity._selected_) {
                                adapter.getSelectedPositions().add(i);
                            }
                        }
                    }

                    // Deselecting clears the whole selection, including positions that were picked
                    // one at a time.
                    if (!allSelected){
                        adapter.getSelectedPositions().clear();
                    }
                    wrapperAdapter.notifyDataSetChanged();
                    updateSelectedCount();
                }
                break;
            case R.id.tv_examine_order://审核订单
                navigateToReview();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageNum without resetting it; because isShowDefaultLoading is
        // false, a successful page is appended to the list.
        requestRecordList(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network connection the widget is reset and a toast is shown instead of sending
        // a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // If a load is already in progress, the widget is reset and a toast is shown instead of
        // starting another.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        reloadList(true, true);
    }

    /**
     * 重新加载数据
     */
    private void reloadList(boolean isShowDefaultLoading, boolean isDownFresh) {
        // Reset first so the list request asks for page one; requestStatusList then sends its
        // request only if no statuses are cached yet.
        pageNum = 1;
        requestRecordList(isShowDefaultLoading, isDownFresh);
        requestStatusList();
    }

    /**
     * 更新选择模式信息
     */
    private void updateBatchVisibility(boolean isShow) {
        // true resets the selection and the selectable count and, if the batch button is visible,
        // slides the bar out and hides the button; false only makes the batch button visible
        // again.
        if (isShow) {
            allSelected = false;
            mAllSelectIv.setSelected(allSelected);
            adapter.getSelectedPositions().clear();
            updateSelectedCount();
            updateSelectableCount(recordList);

            if (mBatchExamineTv.getVisibility() == View.VISIBLE) {
                animateBatchBar(false);
                mBatchExamineTv.setVisibility(View.GONE);
            }
        } else {
            if (mBatchExamineTv.getVisibility() == View.GONE) {
                mBatchExamineTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 请求列表数据
     */
    private void requestRecordList(final boolean isShowDefaultLoading, final boolean isDownRefresh) {
        if (listRequest != null) {
            // Cancels the previous request so a slower, older response cannot be applied after a
            // newer one.
            listRequest.cancel();
        }
        listRequest = new ReverseOrderListPresenter(this, new ResultCallback<ReverseOrderListEntity>() {
            @Override
            public void onSuccess(ReverseOrderListEntity result) {
                // A null result changes nothing on screen.
                if (result != null) {
                    List<ReverseOrderListEntity.RecordListBean> list = result.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // For example, pageNum 1 with pageCount 3 advances pageNum to 2 and tells
                        // the widget more pages exist; once pageNum reaches 3 it stops advancing
                        // and load-more is finished.
                        boolean loadMore = pageNum < result.pageCount;
                        if (loadMore) {
                            pageNum++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // isShowDefaultLoading chooses between replacing and appending; replacing
                        // also clears the selected positions, since the old indices no longer
                        // point at the same records.
                        if (isShowDefaultLoading) {
                            //首页请求需要清除数据
                            recordList.clear();
                            recordList.addAll(list);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                            adapter.getSelectedPositions().clear();
                        } else {
                            // The inserted range starts at the old size, e.g. 20 existing rows
                            // plus a page of 20 notifies positions 20 to 39.
                            int start = recordList.size();
                            recordList.addAll(list);
                            wrapperAdapter.notifyItemRangeInserted(start, list.size());
                        }

                        // After any non-empty page, the batch button is shown again, all-select is
                        // reset and the selectable count is recomputed over the whole list.
                        updateBatchVisibility(false);

                        allSelected = false;
                        mAllSelectIv.setSelected(allSelected);
                        updateSelectedCount();
                        updateSelectableCount(recordList);
                    } else {
                        // An empty page shows the empty view and hides the batch controls, but
                        // recordList itself is not cleared here.
                        showEmptyView();
                        updateBatchVisibility(true);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A full-screen load that fails shows an error state with a retry button; a failed
                // refresh is reported in the list widget and in a toast instead.
                if (!isDownRefresh) {
                    if (isShowDefaultLoading) {
                        //网络异常
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                        updateBatchVisibility(true);
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isShowDefaultLoading && !isDownRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isDownRefresh) {
                    if (isShowDefaultLoading) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).queryReverseOrderList(pageNum, 20, "", filterType);
    }

    /**
     * 请求状态筛选数据
     */
    private void requestStatusList() {
        if (statusRequest != null) {
            // The cancel runs before the cache check, so a pending status fetch is dropped even
            // when statuses are already cached.
            statusRequest.cancel();
        }
        if (EmptyCheckUtils.isListNotEmpty(statusList)) return;
        statusRequest = new ReverseOrderStatusPresenter(this, new ResultCallback<List<ReverseOrderStatusEntity>>() {
            @Override
            public void onSuccess(List<ReverseOrderStatusEntity> result) {
                if (EmptyCheckUtils.isListNotEmpty(result)) {
                    // Results are appended only when non-empty, and errors are ignored, so after a
                    // failure the popup offers just the "all" row until a later reload fetches the
                    // statuses.
                    statusList.addAll(result);
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }

        }, null).fetchReverseOrderStatus(2);
    }

    /**
     * 取消批量选择模式
     */
    private void cancelBatchMode() {
        // Ignored while an animation runs; normalMode comes back to true when the slide-out ends.
        if (normalMode) {
            normalMode = false;

            animateBatchBar(false);
            // Clears the flag on every record, not only on those with status 10.
            for (ReverseOrderListEntity.RecordListBean entity : recordList) {
                entity._selected_ = false;
            }
            if (adapter != null) {
                adapter.setSelectMode(false);
                adapter.getSelectedPositions().clear();
            }

            allSelected = false;
            mAllSelectIv.setSelected(allSelected);
            updateSelectedCount();
        }
    }

    /**
     * 跳转到审核订单页面
     */
    private void navigateToReview() {
        List<String> idList = new ArrayList<>();

        if (adapter != null) {
            int dataSize = recordList.size();
            if (dataSize > 0) {
                // Positions outside the current list are skipped, e.g. a stale index 25 after a
                // reload down to 20 rows.
                for (int position : adapter.getSelectedPositions()) {
                    if (position >= 0 && position < dataSize) {
                        idList.add(recordList.get(position).id);
                    }
                }
            }
        }

        // Does nothing when no valid ids were found; otherwise the ids go to the review screen as
        // one JSON string.
        if (EmptyCheckUtils.isListNotEmpty(idList)) {
            ARouter.getInstance()
                    .build("/app/ReviewTheRepairOrderActivity")
                    .withString("mReverseOrderIdString", JsonUtils.toJson2(idList))
                    .navigation();
        }
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterPopup(View anchor) {
        // A fresh popup is built whenever none is showing, so its rows always reflect the current
        // statusList and filterPosition; a tap while it is open does nothing.
        if (filterPopup == null || !filterPopup.isShowing()) {
            View contentView = View.inflate(this, R.layout.return_record_filter_pop_layout, null);

            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = anchor;
            options.focusable = false;
            options.style = 1;

            filterPopup = PopupBuilder.show(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

            ListView lvFilter = contentView.findViewById(R.id.lv_filter);
            lvFilter.setDividerHeight(0);

            ReturnRecordFilterEntity filterEntity;
            List<ReturnRecordFilterEntity> filterList = new ArrayList<>();
            filterEntity = new ReturnRecordFilterEntity();
            filterEntity.text = getString(R.string.bill_filter_all);
            // The "all" row is checked when filterPosition is 0 and sends type 0.
            filterEntity.isCheck = (filterPosition == 0);
            filterEntity.type = 0;
            filterList.add(filterEntity);
            int size = statusList.size();
            ReverseOrderStatusEntity statusEntity;
            for (int i = 0; i < size; i++) {
                statusEntity = statusList.get(i);
                filterEntity = new ReturnRecordFilterEntity();
                filterEntity.text = statusEntity.value;
                // Status rows are offset by one for the "all" row, e.g. with statuses [A, B] and
                // filterPosition 2, B (i = 1) is the checked row.
                filterEntity.isCheck = (i + 1 == filterPosition);
                filterEntity.type = statusEntity.key;
                filterList.add(filterEntity);
            }
            lvFilter.setAdapter(new ReturnRecordFilterAdapter(this, filterList));

            // Tapping the transparent area outside the list closes the popup.
            contentView.findViewById(R.id.view_transparent).setOnClickListener(this::onFilterOverlayClick);
            setFilterArrow(true);

            // The arrow is turned down whenever the popup closes, whether by the overlay, a
            // selected item or the popup itself.
            filterPopup.setOnDismissListener(this::onFilterDismiss);

            lvFilter.setOnItemClickListener(this::onFilterItemClick);
        }
    }

    /**
     * 更新已选订单数
     */
    private void updateSelectedCount() {
        int size = 0;
        // The count is zero when there is no adapter or nothing is selected; the review button is
        // enabled only for one or more selected orders.
        if (adapter != null && !EmptyCheckUtils.isCollectionEmpty(adapter.getSelectedPositions())) {
            size = adapter.getSelectedPositions().size();
        }
        mExamineOrderTv.setEnabled(size > 0);
        mSelectCountTv.setText(String.format(getString(R.string.selected_order_format), size));
    }

    /**
     * 选定可以选择的数目
     * 根据 reverseOrderStatus 统计可全选的数量
     */
    private void updateSelectableCount(List<ReverseOrderListEntity.RecordListBean> recordList) {
        // Counts the records with status 10 and hands that total to the adapter; both all-select
        // controls are disabled when there are none.
        boolean enable;
        int total = 0;
        if (EmptyCheckUtils.isListNotEmpty(recordList)) {
            for (ReverseOrderListEntity.RecordListBean entity : recordList) {
                if (entity.reverseOrderStatus == 10) {
                    total += 1;
                }
            }
        }

        if (adapter != null) {
            adapter.setTotalCount(total);
        }
        enable = total > 0;
        mAllSelectIv.setEnabled(enable);
        mAllSelectTv.setEnabled(enable);
    }

    /**
     * 空布局显示状态
     */
    private void showEmptyView() {
        mVVICStateView.showEmptyView(view -> setEmptyText(view));
    }

    /**
     * 设置筛选按钮状态
     */
    private void setFilterArrow(boolean isUp) {
        // Up uses the selected colour and the red up arrow while the popup is open; down restores
        // the normal colour and arrow.
        if (!isUp) {
            mFilterTv.setTextColor(ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_enable));
            mFilterIv.setImageResource(R.drawable.ic_collection_down);
        } else {
            mFilterTv.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_selected));
            mFilterIv.setImageResource(R.drawable.ic_collection_red_up);
        }
    }

    /***********************************ValueAnimator***********************************/
    private void animateBatchBar(boolean show) {
        // Showing animates from 0 to 1 and hiding from 1 to 0; onBatchAnimationUpdate turns the
        // value into the bar's bottom margin.
        final float val = show ? 0 : 1;
        final float end = show ? 1 : 0;
        // Heights are read once when the animation starts, so both views must already be laid out
        // or the margins work out to zero.
        final int containerHeight = mBatchHandleLayout.getHeight();
        // The list keeps this much bottom space while the bar is shown, e.g. a 150 px bar with a
        // 50 px batch button leaves a 100 px margin.
        final int collapseHeight = containerHeight - mBatchExamineTv.getHeight();
        batchAnimator = ValueAnimator.ofFloat(val, end);
        batchAnimator.setDuration(200);
        batchAnimator.setInterpolator(new DecelerateInterpolator());
        //更新
        batchAnimator.addUpdateListener(animation -> onBatchAnimationUpdate(containerHeight, animation));
        //监听
        if (EmptyCheckUtils.isCollectionEmpty(batchAnimator.getListeners())) {
            batchAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // On hide, the list margin goes back to 0 at the start so the list fills the
                    // space while the bar slides away.
                    if ((pullRefreshParams != null) && !show) {
                        pullRefreshParams.bottomMargin = 0;
                        mPullRefreshLayout.setLayoutParams(pullRefreshParams);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs after both showing and hiding, letting the next batch toggle through.
                    normalMode = true;
                    if ((pullRefreshParams != null) && show) {
                        pullRefreshParams.bottomMargin = collapseHeight;
                        mPullRefreshLayout.setLayoutParams(pullRefreshParams);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        batchAnimator.start();
    }

    private void onBatchAnimationUpdate(int containerHeight, ValueAnimator animation) {
        final float val = (Float) animation.getAnimatedValue();
        // The bar is pushed below the screen by the part not yet revealed, e.g. containerHeight
        // 120 and value 0.25 give a margin of -90, and value 1 gives 0, fully visible.
        final float end = 1.0f - val;
        if (batchHandleParams != null) {
            batchHandleParams.bottomMargin = -(int) (containerHeight * end);
            mBatchHandleLayout.setLayoutParams(batchHandleParams);
        }
    }

    /**
     * 关闭筛选弹窗
     */
    @SensorsDataInstrumented
    private void onFilterOverlayClick(View view) {
        dismissFilterPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            // Nulled so the next tap on the filter row builds a new popup.
            filterPopup = null;
        }
    }

    /**
     * 筛选弹窗消失
     */
    private void onFilterDismiss() {
        setFilterArrow(false);
    }

    /**
     * 筛选Item点击监听
     */
    @SensorsDataInstrumented
    private void onFilterItemClick(AdapterView parent, View view, int position, long id) {
        // The position counts the "all" row as 0, matching the offset showFilterPopup uses for
        // isCheck.
        filterPosition = position;
        ReturnRecordFilterEntity entity = (ReturnRecordFilterEntity) parent.getItemAtPosition(position);
        filterType = entity.type;
        mFilterTv.setText(entity.text);
        dismissFilterPopup();

        // Reloads from page one with the new filterType, replacing the list.
        reloadList(true, false);

        // Tracked as a 1-based index, so the "all" row reports 1.
        MinerixTracking.trackClick(this, "pv", String.valueOf(position + 1));
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 搜索点击监听
     */
    @SensorsDataInstrumented
    private static void onSearchClick(View view) {
        ARouter.getInstance().build("/app/AfterSalesManagementSearchStallActivity").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 空布局设置提示内容
     */
    private static void setEmptyText(View view) {
        ((TextView) view.findViewById(R.id.tv_empty)).setText(R.string.shop_send_after_sales_records_empty);
    }

    //加载失败时重新加载的点击事件
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries from page one when the network is available; otherwise only a toast is
            // shown.
            if (NetworkUtils.isNetworkAvailable(AfterSalesManagementStallActivity.this)) {
                reloadList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (batchAnimator != null) {
            // Listeners are removed before cancel because cancel on a running animator also fires
            // onAnimationEnd, which would otherwise update layout params during destroy.
            batchAnimator.removeAllListeners();
            batchAnimator.cancel();
        }
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (statusRequest != null) {
            statusRequest.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Any non-null RefreshEvent reloads the list from page one.
        if (event != null) {
            reloadList(true, true);
        }
    }
}
