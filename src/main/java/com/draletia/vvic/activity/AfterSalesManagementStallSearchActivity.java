/*
 * Search screen for after-sales (reverse) orders: the trimmed search text and a page number go to
 * ReverseOrderListPresenter, and each returned page fills a pull-to-refresh list while a state
 * view covers the loading, empty and error cases. A batch mode slides a bottom bar in, lets the
 * user select rows whose reverseOrderStatus is 10, and sends the chosen ids as JSON to the review
 * screen. recordList is shared with the adapter, and the adapter also holds the selected
 * positions. Clicks, load callbacks and the bar animator all read and write pageNum, isAllSelected
 * and batchIdle. initView binds the views and registers with EventBus, and initData relies on
 * those bound fields.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.ReloadEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesManagementStallAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReverseOrderListEntity;
import com.draletia.vvic.mvp.presenter.ReverseOrderListPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * @desc: 售后搜索
 */
@Route(path = "/app/AfterSalesManagementSearchStallActivity")
public class AfterSalesManagementStallSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.view_focus)
    View mFocusView;
    @Bind(R.id.fl_pull_refresh)
    FrameLayout mPullRefreshLayout;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_select_count)
    TextView mSelectCountTv;
    @Bind(R.id.ll_batch_handle)
    LinearLayout mBatchHandleLayout;
    @Bind(R.id.tv_batch_examine_order)
    TextView mBatchExamineTv;
    @Bind(R.id.iv_all_select)
    ImageView mAllSelectIv;
    @Bind(R.id.tv_all_select)
    TextView mAllSelectTv;
    @Bind(R.id.tv_examine_order)
    TextView mExamineOrderTv;
    /**
     * The inner list taken from the pull-to-refresh wrapper; it is used to attach the adapter and
     * to scroll to the top after a refresh.
     */
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Holds the presenter for the query in flight so that a new load or onDestroy can cancel it
     * first.
     */
    private AsyncSubscription loadRequest;
    /**
     * The adapter is built around this same list, so it is always changed in place (clear/addAll)
     * and never reassigned.
     */
    private List<ReverseOrderListEntity.RecordListBean> recordList = new ArrayList<>();
    /**
     * The page the next request asks for. It starts at 1, is set back to 1 by resetPageAndLoad,
     * and goes up by one after a non-empty page when more pages remain.
     */
    private int pageNum = 1;
    private AfterSalesManagementStallAdapter adapter;
    /**
     * Taken from the views in initData, then changed by the batch-bar animation and written back
     * with setLayoutParams.
     */
    private RelativeLayout.LayoutParams pullRefreshLayoutParams, batchHandleLayoutParams;
    private ValueAnimator batchAnimator;
    /**
     * True while no batch-bar animation is running. It turns false when an animation starts and
     * true again in onAnimationEnd, so taps during the 200 ms run are ignored.
     */
    private boolean batchIdle = true;
    /**
     * Mirrors the selected state of the all-select icon, which is set from it each time it
     * changes.
     */
    private boolean isAllSelected = false;

    @Override
    protected void initData() {
        mSearchEt.setHint(R.string.after_sales_management_search_hint);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Trims before testing, so a box holding only spaces still hides the clear icon.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                }
            }
        });
        // The listener returns true for every action id, so all editor actions are consumed, but
        // only the search action starts a query.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DensityUtils.hideKeyboard(this);
                // The empty focus view is made focusable here so it can take focus away from the
                // search box once a search is submitted.
                mFocusView.setFocusable(true);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.requestFocus();
                // showLoading = true reaches loadOrders as isRefresh, so the results replace the
                // list instead of being appended.
                resetPageAndLoad(true, false);
            }
            return true;
        });
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        // The adapter is wrapped in a HeaderFooterAdapter. The wrapper is what the RecyclerView
        // shows and what this activity notifies about changes, and the adapter is given a
        // reference to it.
        adapter = new AfterSalesManagementStallAdapter(this, recordList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        adapter.setRecyclerAdapter(wrapperAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        // The casts assume both views sit in a RelativeLayout; any other parent type would make
        // them throw a ClassCastException.
        pullRefreshLayoutParams = (RelativeLayout.LayoutParams) mPullRefreshLayout.getLayoutParams();
        batchHandleLayoutParams = (RelativeLayout.LayoutParams) mBatchHandleLayout.getLayoutParams();
        // The adapter reports whether every selectable row is selected. The icon is updated only
        // when that answer changes, but the count and the examine button are refreshed on every
        // report.
        adapter.setItemsAllSelectListener(isAllSelect -> {
            if (isAllSelected != isAllSelect) {
                isAllSelected = isAllSelect;
                mAllSelectIv.setSelected(isAllSelect);
            }
            refreshExamineState();
        });
        mAllSelectIv.setSelected(isAllSelected);
        // Posted on the search box with a 200 ms delay rather than called directly.
        mSearchEt.postDelayed(this::showSoftInput, 200L);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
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
        resetPageAndLoad(true, true);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_cancel, R.id.tv_batch_examine_order, R.id.tv_all_select, R.id.iv_all_select, R.id.tv_examine_order})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which hides the clear icon again.
                mSearchEt.setText("");
                break;
            case R.id.tv_cancel:
                cancelBatchMode();
                break;
            case R.id.tv_batch_examine_order:
                // Batch mode is entered only when no bar animation is running. batchIdle comes
                // back to true in onAnimationEnd.
                if (batchIdle) {
                    batchIdle = false;
                    animateBatchBar(true);
                    if (adapter != null) {
                        adapter.setSelectMode(true);
                    }
                }
                break;
            case R.id.iv_all_select:
            case R.id.tv_all_select:
                // The flag and the icon toggle even when the list is empty. Row flags and
                // positions change only when there are rows.
                isAllSelected = !isAllSelected;
                mAllSelectIv.setSelected(isAllSelected);
                if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                    for (int index = 0, loop = recordList.size(); index < loop; index++) {
                        ReverseOrderListEntity.RecordListBean bean = recordList.get(index);
                        if (bean.reverseOrderStatus == 10) {
                            // The assignment inside the condition sets _selected_ on every row
                            // with status 10, and the index is recorded only when selecting. For
                            // example, rows with statuses 10, 20, 10 give positions 0 and 2.
                            if (bean._selected_ = isAllSelected) {
                                adapter.getSelectedPositions().add(index);
                            }
                        }
                    }
                    // When deselecting, every recorded position is dropped at once, including any
                    // the user picked by hand.
                    if (!isAllSelected) {
                        adapter.getSelectedPositions().clear();
                    }
                    wrapperAdapter.notifyDataSetChanged();
                    refreshExamineState();
                }
                break;
            case R.id.tv_examine_order:
                // Positions outside 0..size-1 are skipped, so stale positions left after the list
                // shrank do not throw. Navigation happens only when at least one id was collected.
                List<String> idList = new ArrayList<>();
                if (adapter != null) {
                    int size = recordList.size();
                    if (size > 0) {
                        for (Integer position : adapter.getSelectedPositions()) {
                            if (position >= 0 && position < size) {
                                idList.add(recordList.get(position).id);
                            }
                        }
                    }
                }
                if (EmptyCheckUtils.isListNotEmpty(idList)) {
                    // The ids are passed as a single JSON string under the extra
                    // mReverseOrderIdString.
                    ARouter.getInstance().build("/app/ReviewTheRepairOrderActivity")
                            .withString("mReverseOrderIdString", JsonUtils.toJson2(idList))
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because bind looks the views up in
        // it.
        setContentView(R.layout.activity_after_sales_management_stall_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);
        // Registering here is paired with unregister in onDestroy, which is what lets
        // onEventMainThread receive ReloadEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling fires onAnimationEnd, which would
        // otherwise update batchIdle and layout params while the screen is being destroyed.
        if (batchAnimator != null) {
            batchAnimator.removeAllListeners();
            batchAnimator.cancel();
        }
        if (loadRequest != null) {
            loadRequest.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ReloadEvent event) {
        if (event != null) {
            resetPageAndLoad(true, true);
        }
    }

    /**
     * The first argument is passed through to loadOrders as isRefresh.
     */
    private void resetPageAndLoad(boolean showLoading, boolean isLoadMore) {
        pageNum = 1;
        loadOrders(showLoading, isLoadMore);
    }

    /**
     * Each call cancels the previous request, then asks for pageNum with a page size of 20 using
     * the trimmed search text. pageNum is read again inside onSuccess, after the request has
     * returned.
     */
    private void loadOrders(boolean isRefresh, boolean isLoadMore) {
        if (loadRequest != null) {
            loadRequest.cancel();
        }
        String inputText = mSearchEt.getText().toString().trim();
        loadRequest = new ReverseOrderListPresenter(this, new ResultCallback<ReverseOrderListEntity>() {
            @Override
            public void onSuccess(ReverseOrderListEntity listEntity) {
                if (listEntity != null) {
                    List<ReverseOrderListEntity.RecordListBean> recordListBeanList = listEntity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(recordListBeanList)) {
                        // The first finishLoad argument is true only when more pages remain. For
                        // example, with pageCount 3, page 1 moves pageNum to 2 with true, while
                        // page 3 leaves it at 3 with false.
                        if (pageNum < listEntity.pageCount) {
                            pageNum++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A refresh replaces the rows, scrolls back to the top and drops every
                        // selected position, since the old positions no longer match the new rows.
                        if (isRefresh) {
                            recordList.clear();
                            recordList.addAll(recordListBeanList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                            adapter.getSelectedPositions().clear();
                        } else {
                            // Appending notifies only the new range; for example, 20 existing rows
                            // plus 20 new ones gives notifyItemRangeInserted(20, 20).
                            int insertPosition = recordList.size();
                            recordList.addAll(recordListBeanList);
                            wrapperAdapter.notifyItemRangeInserted(insertPosition, recordListBeanList.size());
                        }
                        // After any non-empty page the batch button is shown, the all-select state
                        // is reset, and the selectable count is recomputed over the whole list,
                        // not just the new page.
                        updateBatchMode(false);
                        isAllSelected = false;
                        mAllSelectIv.setSelected(isAllSelected);
                        refreshExamineState();
                        updateAllSelectState(recordList);
                    } else {
                        // An empty record list clears the earlier rows, shows the empty view and
                        // leaves batch mode.
                        recordList.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        showStateView();
                        updateBatchMode(true);
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // The state view shows an error only for a refresh that is not a load-more. One
                // specific error code picks the network-error view and every other code picks the
                // generic failure view, both with a retry listener. A load-more error goes to the
                // list footer and a toast instead.
                if (!isLoadMore) {
                    if (isRefresh) {
                        if (apiError.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new StateRetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                        }
                        updateBatchMode(true);
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                    ToastUtils.showToast(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // For a refresh, this hides the state view's loading display; for a load-more, it
                // resets the list footer through refresh().
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // For a refresh that is not a load-more, this shows the loading display and hides
                // the network-error, failure and empty views.
                if (isRefresh) {
                    if (!isLoadMore) {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                        mVVICStateView.hideEmptyView();
                    }
                }
            }
        }).queryReverseOrderList(pageNum, 20, inputText, 0);
    }

    /**
     * When empty is true, the selection and all-select state are reset, and if the batch button is
     * visible the bar is animated closed and the button hidden. When empty is false, the button is
     * only made visible.
     */
    private void updateBatchMode(boolean empty) {
        if (empty) {
            isAllSelected = false;
            mAllSelectIv.setSelected(isAllSelected);
            adapter.getSelectedPositions().clear();
            refreshExamineState();
            updateAllSelectState(recordList);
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
     * The count comes straight from the adapter's selected positions, so the label and the enabled
     * state of the examine button always match that collection; zero disables the button.
     */
    private void refreshExamineState() {
        int selectSize = 0;
        if (adapter != null && !EmptyCheckUtils.isCollectionEmpty(adapter.getSelectedPositions())) {
            selectSize = adapter.getSelectedPositions().size();
        }
        mExamineOrderTv.setEnabled(selectSize > 0);
        mSelectCountTv.setText(String.format(getString(R.string.selected_order_format), selectSize));
    }

    /**
     * Only rows with reverseOrderStatus 10 count as selectable. For example, 5 rows with two at
     * status 10 give a total of 2, and both all-select controls are enabled only when the total is
     * above zero.
     */
    private void updateAllSelectState(List<ReverseOrderListEntity.RecordListBean> recordListBeanList) {
        int canSelectCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(recordListBeanList)) {
            for (ReverseOrderListEntity.RecordListBean bean : recordListBeanList) {
                if (bean.reverseOrderStatus == 10) {
                    canSelectCount++;
                }
            }
        }
        if (adapter != null) {
            adapter.setTotalCount(canSelectCount);
        }
        mAllSelectIv.setEnabled(canSelectCount > 0);
        mAllSelectTv.setEnabled(canSelectCount > 0);
    }

    private void showStateView() {
        // The empty view's text is set in the callback, which receives the empty view so its
        // tv_empty label can be changed.
        mVVICStateView.showEmptyView(view -> ((TextView) view.findViewById(R.id.tv_empty)).setText(R.string.shop_send_after_sales_records_empty));
    }

    /**
     * Like entering batch mode, leaving it is ignored while a bar animation runs. Otherwise every
     * row flag is cleared, select mode is turned off and all selections are dropped.
     */
    private void cancelBatchMode() {
        if (batchIdle) {
            batchIdle = false;
            animateBatchBar(false);
            for (ReverseOrderListEntity.RecordListBean recordListBean : recordList) {
                recordListBean._selected_ = false;
            }
            if (adapter != null) {
                adapter.setSelectMode(false);
                adapter.getSelectedPositions().clear();
            }
            isAllSelected = false;
            mAllSelectIv.setSelected(isAllSelected);
            refreshExamineState();
        }
    }

    /**
     * The animated value runs from 0 to 1 when entering and from 1 to 0 when leaving. The bottom
     * margin is -(height * (1 - value)), so a 120 px bar at 0.5 sits at -60 and is fully hidden at
     * 0.
     */
    private void animateBatchBar(boolean inMode) {
        float startScale = inMode ? 0.f : 1.f;
        float endScale = inMode ? 1.f : 0.f;
        // Both heights are read when the call starts. For example, a 120 px bar with a 40 px batch
        // button gives the list a bottom margin of 80 once the bar has opened.
        final int layoutHeight = mBatchHandleLayout.getHeight();
        final int collapseBottomMargin = layoutHeight - mBatchExamineTv.getHeight();
        batchAnimator = ValueAnimator.ofFloat(startScale, endScale);
        batchAnimator.setDuration(200L);
        batchAnimator.setInterpolator(new DecelerateInterpolator());
        batchAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            if (batchHandleLayoutParams != null) {
                batchHandleLayoutParams.bottomMargin = -(int) (layoutHeight * (1.f - value));
                mBatchHandleLayout.setLayoutParams(batchHandleLayoutParams);
            }
        });
        if (EmptyCheckUtils.isCollectionEmpty(batchAnimator.getListeners())) {
            batchAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (pullRefreshLayoutParams != null) {
                        // When leaving, the list margin goes back to 0 at the start, so the list
                        // already fills the space while the bar slides away.
                        if (!inMode) {
                            pullRefreshLayoutParams.bottomMargin = 0;
                            mPullRefreshLayout.setLayoutParams(pullRefreshLayoutParams);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the busy flag here is what lets the batch, cancel and later
                    // animations run again.
                    batchIdle = true;
                    if (pullRefreshLayoutParams != null) {
                        // When entering, the list margin is applied only after the bar has fully
                        // opened.
                        if (inMode) {
                            pullRefreshLayoutParams.bottomMargin = collapseBottomMargin;
                            mPullRefreshLayout.setLayoutParams(pullRefreshLayoutParams);
                        }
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

    private void showSoftInput() {
        DensityUtils.showKeyboard(this, mSearchEt);
    }

    /**
     * Retrying restarts from page 1 as a refresh, but only when a network is available; otherwise
     * it shows a toast and sends no request.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(AfterSalesManagementStallSearchActivity.this)) {
                resetPageAndLoad(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
