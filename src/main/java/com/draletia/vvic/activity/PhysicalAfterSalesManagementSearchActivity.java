/*
 * Lets the user search after-sales (refund) records by keyword and shows the paged results in a
 * pull-to-refresh list with a full-page state view for loading, empty and failure states. A search
 * from the keyboard, a retry, a scroll load or an OrderRefreshEvent all go through loadData.
 * loadData cancels the previous request, sends the trimmed keyword with pageIndex and then either
 * replaces or appends to records. records is shared with the list adapter, and pageIndex is
 * advanced only by successful responses. initView binds every view, so it must run before initData
 * and before any handler.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.RefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.RefundListEntity;
import com.draletia.vvic.mvp.presenter.RefundListPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后记录搜索
 */
@Route(path = "/physical/PhysicalAfterSalesManagementSearchActivity", extras = 10086)
public class PhysicalAfterSalesManagementSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Assigned in initView through findView and null until then.
     */
    ImageView clearBtn;
    EditText searchInput;
    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    View focusView;

    /**
     * The inner list taken from refreshView in initData, so it exists only after initView has
     * bound refreshView.
     */
    private RecyclerView recyclerView;

    /**
     * Wraps RefundListAdapter; every change notification goes through this wrapper, not the inner
     * adapter.
     */
    private HeaderFooterAdapter adapterWrapper;
    /**
     * Handle for the latest request; it is cancelled before another starts so that only one
     * request stays open.
     */
    private AsyncSubscription requestDisposable;

    /**
     * Given to RefundListAdapter in initData; loadData changes it in place and then notifies the
     * wrapper, so it is never reassigned.
     */
    private List<RefundListEntity.RecordListBean> records = new ArrayList<>();

    /**
     * One-based page sent with each request; reset to 1 before every fresh load and raised only in
     * onSuccess.
     */
    private int pageIndex = 1;

    @Override
    protected void initData() {
        recyclerView = refreshView.getRefreshableView();

        refreshView.setPullRefreshEnabled(true);
        refreshView.setOnRefreshListener(this);

        searchInput.setHint(R.string.m_physical_after_sales_management_search_hint);
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);

        RefundListAdapter physicalRefundAfterSalesAdapter = new RefundListAdapter(this, records);
        adapterWrapper = new HeaderFooterAdapter(physicalRefundAfterSalesAdapter);
        recyclerView.setAdapter(adapterWrapper);
        refreshView.setScrollLoadEnabled(true);
        refreshView.finishLoad(true, false);

        searchInput.postDelayed(this::showKeyboard, 200);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullRefresh) {
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullRefresh) {
        // With no connection, the pull state is ended and a toast shown, and no request is made.
        if (!NetworkUtils.isNetworkConnected(this)) {
            refreshView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // A load that is already running is not doubled; the pull state ends and the user gets a
        // message.
        if (refreshView.isLoadingMore()) {
            refreshView.refresh();
            ToastUtils.showMessage(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        pageIndex = 1;
        loadData(true, true);
    }

    public void performSearch() {
        if (null != requestDisposable) {
            requestDisposable.cancel();
        }
        // Hides the keyboard and moves focus to focusView. It is made focusable first because
        // Android ignores requestFocus on a view that cannot take focus.
        DensityUtils.hideSoftKeyboard(this);
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        // A new search always starts at page 1 and replaces the list rather than appending.
        pageIndex = 1;
        loadData(true, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows only when the text has non-blank characters, so an input of "  "
        // keeps it hidden.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_after_sales_search);
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);
        // Paired with the unregister in onDestroy, so OrderRefreshEvent reaches onEventMainThread
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        clearBtn = (ImageView) findView(R.id.iv_clear);
        searchInput = (EditText) findView(R.id.et_search);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        focusView = findView(R.id.view_focus);
        // Each of these four ids is handled by its own branch in onClick.
        findView(R.id.iv_back).setOnClickListener(this);
        findView(R.id.iv_clear).setOnClickListener(this);
        findView(R.id.tv_batch_fill_in_express).setOnClickListener(this);
        findView(R.id.tv_apply_after_sales).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clear) {
            // Clearing the text only hides the clear button through afterTextChanged; it does not
            // start a new search.
            searchInput.setText("");
        } else if (id == R.id.tv_batch_fill_in_express) {
            ARouter.getInstance().build("/physical/PhysicalBatchFillExpressNoActivity").navigation();
        } else if (id == R.id.tv_apply_after_sales) {
            ARouter.getInstance().build("/physical/PhysicalApplyRefundActivity").navigation();
        }
        // The click is tracked after every branch, including ids that match none.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query. Returning true reports every editor action as
        // handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return true;
    }

    /**
     * Reloads page 1 of the current keyword; because isLoadMore is true, a failure shows as a
     * toast rather than in the full-page state view.
     */
    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        if (event != null) {
            pageIndex = 1;
            loadData(true, true);
        }
    }

    /**
     * isRefresh true replaces records and scrolls to the top, while false appends. isLoadMore true
     * sends errors to the list footer and a toast; false with isRefresh sends them to the state
     * view; with both false, errors are not shown.
     */
    private void loadData(boolean isRefresh, boolean isLoadMore) {
        if (null != requestDisposable) {
            requestDisposable.cancel();
        }

        // The keyword is read when the request is made, so an empty input still sends a request
        // with an empty keyword.
        String keyword = searchInput.getText().toString().trim();

        // A new presenter is built for each request, and the value returned by requestRefundList
        // becomes the cancel handle.
        requestDisposable = new RefundListPresenter(this, new ResultCallback<RefundListEntity>() {
            @Override
            public void onSuccess(RefundListEntity entity) {
                // A null entity is ignored and changes neither the list nor the views.
                if (null != entity) {
                    List<RefundListEntity.RecordListBean> newRecords = entity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(newRecords)) {

                        // With pageIndex 1 and pageCount 3, pageIndex becomes 2 and scroll loading
                        // stays on. On page 3, 3 < 3 fails, pageIndex stays 3 and the list is
                        // marked as having no more pages.
                        if (pageIndex < entity.pageCount) {
                            pageIndex++;

                            refreshView.finishLoad(true, true);
                        } else {
                            refreshView.finishLoad(false, true);
                        }

                        if (isRefresh) {
                            records.clear();
                            records.addAll(newRecords);
                            adapterWrapper.notifyDataSetChanged();

                            recyclerView.scrollToPosition(0);
                        } else {
                            // Example: with 20 rows shown and 20 new ones, the insert is reported
                            // at position 20 with a count of 20, so the existing rows are not
                            // rebound.
                            int startPosition = records.size();
                            records.addAll(newRecords);
                            adapterWrapper.notifyItemRangeInserted(startPosition, newRecords.size());
                        }
                    } else {
                        // An empty or null recordList shows the empty view, even when appending,
                        // and leaves records unchanged.
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isLoadMore) {
                    if (isRefresh) {
                        // Only this one error code chooses the network-error view; every other
                        // code gets the default failure view. Both offer a retry.
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryLoadListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryLoadListener());
                        }
                    }
                } else {
                    // Load-more failures appear in the list footer and as a toast, and the state
                    // view is not touched.
                    refreshView.setLoadException(error.getErrorMsg());
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isRefresh && !isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshView.refresh();
                }
            }
        }).requestRefundList(pageIndex, 20, keyword, 0, 0);
    }

    /**
     * Retry button on the failure views. It reloads page 1 as a replacing load only when a
     * connection exists; otherwise it shows a toast and the failure view stays.
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(PhysicalAfterSalesManagementSearchActivity.this)) {
                pageIndex = 1;
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void showEmptyView() {
        // setEmptyText is passed as the callback that fills in the empty view's message.
        stateView.showEmptyView(PhysicalAfterSalesManagementSearchActivity::setEmptyText);
    }

    /**
     * Expects the empty view passed to it to contain R.id.tv_empty.
     */
    private static void setEmptyText(View view) {
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText(R.string.m_physical_after_sales_records_search_result_empty);
    }

    /**
     * Run 200 ms after initData through postDelayed on the search input.
     */
    private void showKeyboard() {
        DensityUtils.showSoftKeyboard(this, searchInput);
    }
}
