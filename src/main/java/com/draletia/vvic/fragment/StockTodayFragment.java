/*
 * Shows a paged, searchable list of stock records with pull-to-refresh and scroll loading, plus a
 * bottom dialog that lists progress text for one record. initView binds the views and registers
 * for events, and initData sets up the list adapter, wrapped with an empty-state header, and then
 * requests page one. fetchRecords is the single path for list requests: it cancels any pending
 * list request, and its callbacks fill or extend mRecordList, advance mPageNo and drive the state
 * view. The search box feeds mKeyword, which each list request sends along with mPageNo and
 * PAGE_SIZE.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.StockRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockProgressAdapter;
import com.draletia.vvic.adapter.StockTodayAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.StockProgressEntity;
import com.draletia.vvic.entity.StockTodayRespEntity;
import com.draletia.vvic.mvp.presenter.StockProgressPresenter;
import com.draletia.vvic.mvp.presenter.StockTodayPresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import app.shop.ShopJumper;
import toast.ToastUtils;

public class StockTodayFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    /**
     * Number of records requested per page, sent with mPageNo and mKeyword on every list request.
     */
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.view_focus)
    View mFocusView;

    private RecyclerView mRecyclerView;
    /**
     * Next page to request. It is reset to 1 before each full reload and advanced in the success
     * callback only while pages remain.
     */
    private int mPageNo = 1;
    /**
     * Trimmed search text, updated on every edit. It is null until the first edit and is passed as
     * is to the list request.
     */
    private String mKeyword;
    /**
     * Handles of the pending list and progress requests, kept so that a new request of the same
     * kind can cancel the old one first.
     */
    private AsyncSubscription mListRequest;
    private AsyncSubscription mProgressRequest;
    /**
     * Backing list shared with StockTodayAdapter. It is changed in place, so the adapter sees the
     * changes without being rebuilt.
     */
    private List<StockTodayRespEntity.Item> mRecordList = new ArrayList<>();
    /**
     * Wraps the record adapter so the empty-state header sits ahead of the records, and every
     * change notice goes through this wrapper.
     */
    private HeaderFooterAdapter mWrapperAdapter;
    private View mEmptyHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_today;
    }

    @Override
    public void initView() {
        // The EventBus registration here is paired with the unregister call in onDetach.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mSearchEt.setOnFocusChangeListener(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // The header is inflated against the inner RecyclerView with attachToRoot false, so it
        // gets that parent's layout params but is added by the adapter instead.
        mEmptyHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.stock_management_old_empty_header_layout, mRecyclerView, false);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        StockTodayAdapter stockTodayAdapter = new StockTodayAdapter(getActivity(), mRecordList);
        mWrapperAdapter = new HeaderFooterAdapter(stockTodayAdapter);
        // The header stays in the list at all times, and showEmptyView only toggles its icon and
        // tip, so record positions are offset by the header count.
        mWrapperAdapter.addHeader(new HeaderViewHolder(mEmptyHeaderView));
        mRecyclerView.setAdapter(mWrapperAdapter);
        mWrapperAdapter.notifyDataSetChanged();
        // The position passed here is used directly as an index into mRecordList in
        // onItemChildClick.
        stockTodayAdapter.setOnItemChildClickListener(
                (view, position) -> onItemChildClick(view, position));
        // First load is a full refresh of page one and is not manual, so failures show in the
        // state view.
        fetchRecords(true, false);
    }

    /**
     * isRefresh chooses between replacing the list (true) and appending the returned page (false),
     * while isManual routes errors to a toast. Both flags are captured by the callbacks, so each
     * request keeps the mode it was started with.
     */
    private void fetchRecords(boolean isRefresh, boolean isManual) {
        // Only one list request is kept in flight, and the previous one is cancelled before a new
        // one is built.
        if (mListRequest != null) {
            mListRequest.cancel();
        }
        StockTodayPresenter stockTodayPresenter = new StockTodayPresenter((AppModuleActivity) getActivity(), new ResultCallback<StockTodayRespEntity>() {
            @Override
            public void onSuccess(StockTodayRespEntity data) {
                if (data != null) {
                    List<StockTodayRespEntity.Item> list = data.recordList;
                    if (list != null && list.size() > 0) {
                        showEmptyView(false);
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // mPageNo becomes the next page to ask for only while more pages exist.
                        // Example: with pageCount 3, a reply to page 1 moves mPageNo to 2 and
                        // signals more to load, while a reply to page 3 leaves it at 3 and signals
                        // the end.
                        if (mPageNo < data.pageCount) {
                            mPageNo += 1;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (isRefresh) {
                            mRecordList.clear();
                            mRecordList.addAll(list);
                            mWrapperAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            // Inserted positions are shifted by the header count. Example: with 20
                            // records and one header, 20 more arrive, startIndex is 20, and the
                            // insert starts at adapter position 21 and covers 20 items.
                            int startIndex = mRecordList.size();
                            mRecordList.addAll(list);
                            mWrapperAdapter.notifyItemRangeInserted(startIndex + mWrapperAdapter.getHeaderCount(), list.size());
                        }
                    } else {
                        // An empty page clears every record, even on an append, and turns scroll
                        // loading off until a later page with records turns it back on.
                        mRecordList.clear();
                        showEmptyView(true);
                        mPullToRefreshRecyclerView.finishLoad(true, false);
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
                        mWrapperAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null reply shows the empty state but leaves the current records and load
                    // flags unchanged.
                    showEmptyView(true);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Manual requests show the message as a toast. Otherwise a full refresh shows a
                // retry screen in the state view, with one specific error code choosing the
                // network-error screen, and an append reports the message through the list footer.
                if (!isManual) {
                    if (isRefresh) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isManual) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isManual) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The request uses the current mPageNo, so callers must set it first: 1 for a reload, or
        // the value left by the last success for the next page.
        mListRequest = stockTodayPresenter.loadStockToday(mPageNo, PAGE_SIZE, mKeyword);
    }

    /**
     * Loads the progress lines for one record and opens them in the bottom dialog, cancelling any
     * earlier progress request first. A null reply does nothing, and errors only show a toast.
     */
    private void fetchProgress(String itemId) {
        if (mProgressRequest != null) {
            mProgressRequest.cancel();
        }
        StockProgressPresenter stockProgressPresenter = new StockProgressPresenter(
                (AppModuleActivity) getActivity(), new ResultCallback<StockProgressEntity>() {
            @Override
            public void onSuccess(StockProgressEntity data) {
                if (data != null) {
                    showBottomDialog(data.contentList);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
                mVVICStateView.hideNetworkError();
            }
        });
        mProgressRequest = stockProgressPresenter.loadStockProgress(itemId);
    }

    private void search() {
        if (mListRequest != null) {
            mListRequest.cancel();
        }
        DensityUtils.hideSoftInput(getActivity());
        // Moving focus to mFocusView takes it off the search box, and that loss of focus also runs
        // onFocusChange.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        // A search always starts again from page one with the current mKeyword.
        mPageNo = 1;
        fetchRecords(true, false);
    }

    private void onItemChildClick(View view, int position) {
        // Both branches look up the record by position in mRecordList and log a tracking event
        // tagged with the shop id before acting.
        if (view.getId() == R.id.stock_item_tv_progress) {
            MinerixTracking.trackExposureWithIndexAndSegment(getActivity(), "c_stocking_takingProcess", "takingProcess", null,
                    "page_name=" + ShopCenterAuthStore.loadEntity().shopId + ";tab_name=stocking_today");
            fetchProgress(mRecordList.get(position).itemId);
        } else if (view.getId() == R.id.stock_item_tv_info) {
            MinerixTracking.trackExposureWithIndexAndSegment(getActivity(), "c_stocking_shop_goods", "shop_goods", null,
                    "page_name=" + ShopCenterAuthStore.loadEntity().shopId + ";tab_name=stocking_today");
            ShopJumper.openProductInfo(getActivity(), 1, 1, mRecordList.get(position).productNo, false);
        }
    }

    private void showEmptyView(boolean isEmpty) {
        // Only the header's icon and tip change visibility, and the header itself stays in the
        // adapter.
        mEmptyHeaderView.findViewById(R.id.iv_empty_icon).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mEmptyHeaderView.findViewById(R.id.tv_empty_tips).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void showBottomDialog(List<String> list) {
        if (list != null && !list.isEmpty()) {
            // Sizes are converted from dp to pixels, and the content height is item height times
            // count minus one split gap. Example in dp: 1 item gives 36, which is raised to 79; 3
            // items give 140, which is used as is; 5 items give 244, which is capped at 197.
            int defHeight = DensityUtils.dp2px(getActivity(), 79);
            int maxHeight = DensityUtils.dp2px(getActivity(), 197);
            int itemHeight = DensityUtils.dp2px(getActivity(), 52);
            int splitHeight = DensityUtils.dp2px(getActivity(), 16);
            final int realHeight = itemHeight * list.size() - splitHeight;
            // List height is kept between the default and the maximum height
            int height;
            if (realHeight > maxHeight) {
                height = maxHeight;
            } else height = Math.max(realHeight, defHeight);
            BottomDialogBuilder builder = new BottomDialogBuilder();
            Dialog dialog = builder.createBottomDialog(getActivity(), R.layout.stock_bottom_dialog_layout, true, true);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            // The dialog's list gets the computed fixed height, so longer content scrolls inside
            // it.
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = height;
            recyclerView.setLayoutParams(params);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            StockProgressAdapter adapter = new StockProgressAdapter(list);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            dialog.show();
            // The close view only dismisses the dialog and resets nothing else.
            dialog.findViewById(R.id.stock_dialog_bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull refresh requests the current mPageNo and appends that page instead of reloading
        // from page one.
        fetchRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no connection, or while a scroll load is already running, it calls refresh on the
        // list view, shows a toast and requests nothing.
        if (!NetworkUtils.isConnected(getActivity())) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        // Otherwise it reloads from page one as a manual request, so any error appears as a toast.
        mPageNo = 1;
        fetchRecords(true, true);
    }

    @OnClick({R.id.iv_clear})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_clear) {
            // Clearing the text fires afterTextChanged, which empties mKeyword and hides this
            // icon, but the list is not reloaded until the next search.
            mSearchEt.setText("");
            mSearchEt.setFocusable(true);
            mSearchEt.setFocusableInTouchMode(true);
            mSearchEt.requestFocus();
            DensityUtils.showSoftInput(getActivity(), mSearchEt);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only for non-blank input, and whitespace-only text counts as empty
        // after the trim.
        mKeyword = s.toString().trim();
        mClearIv.setVisibility(TextUtils.isEmpty(mKeyword) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action is reported as handled, but only the search action runs a query.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            DensityUtils.hideSoftInput(getActivity());
        }
    }

    @Subscribe
    public void onEventMainThread(StockRefreshEvent refreshEvent) {
        // On a refresh event the list scrolls back to the top and the pull-refresh state is
        // completed. No new data is requested here.
        if (refreshEvent != null) {
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here pairs with the registration in initView, so the detached fragment
        // receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Retry handler for the state view: with a connection it reloads page one as a non-manual
     * refresh, and otherwise it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(getActivity())) {
                mPageNo = 1;
                fetchRecords(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
