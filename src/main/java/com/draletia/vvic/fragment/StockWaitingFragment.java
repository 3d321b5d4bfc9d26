/*
 * Shows a searchable, paged list of stock-waiting records in a pull-to-refresh RecyclerView, with
 * a header that shows the empty state. initData wires the search box, the adapters and EventBus,
 * then asks StockWaitingPresenter for the first page. Each success either replaces or extends the
 * shared items list, which the adapter reads directly, and moves the page counter on. A reset load
 * also sets up a bottom bar whose check-all and print buttons act on those same items, with
 * printing limited by a deadline taken from the server. The search text is kept in keyword and
 * used only when a search, reset or retry runs.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.widget.HtmlTagHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.EventMessage;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockWaitingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.StockWaitingRespEntity;
import com.draletia.vvic.mvp.presenter.StockWaitingPresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.shop.ShopJumper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class StockWaitingFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private HeaderFooterAdapter headerAdapter;
    /**
     * The same list instance is handed to StockWaitingAdapter, so it is only changed in place
     * (clear/addAll), never reassigned.
     */
    private List<StockWaitingRespEntity.Item> items = new ArrayList<>();
    /**
     * Page number sent with the next request; it starts at 1, callers set it to 1 before a reset
     * load, and a successful response moves it forward while more pages remain.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 100;
    private View emptyView;
    private RecyclerView recyclerView;
    /**
     * Most recent presenter request, kept so that searchStock can cancel it before starting a new
     * search.
     */
    private AsyncSubscription request;
    /**
     * Trimmed search text; it is null until the first edit and is sent as it is.
     */
    private String keyword;
    private StockWaitingAdapter adapter;
    /**
     * Wall-clock cut-off in milliseconds for printing; it stays 0 until the first non-empty reset
     * load, so printing is refused before then.
     */
    private long printDeadline;
    private boolean allChecked;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.view_focus)
    View mFocusView;
    @Bind(R.id.stock_waiting_tv_tips)
    TextView mTipsView;
    @Bind(R.id.tv_print)
    TextView mPrintTv;
    @Bind(R.id.iv_check_all)
    ImageView mCheckAllIv;
    @Bind(R.id.rl_bottom)
    RelativeLayout mBottomLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_waiting;
    }

    @Override
    public void initView() {
        // initData dereferences these bound views, so this binding has to run before it.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // Unregistered in onDetach.
        EventBus.getDefault().register(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mSearchEt.setOnFocusChangeListener(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // Inflated with the RecyclerView as parent so it gets matching layout params, but not
        // attached; the header adapter adds it instead.
        emptyView = LayoutInflater.from(context).inflate(R.layout.stock_management_old_empty_header_layout, recyclerView, false);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        adapter = new StockWaitingAdapter(context, items);
        headerAdapter = new HeaderFooterAdapter(adapter);
        // The header takes the first adapter positions, which is why item notifications below add
        // getHeaderCount to list indexes.
        headerAdapter.addHeader(new HeaderViewHolder(emptyView));
        recyclerView.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener((view, position) -> onItemChildClick(view, position));
        requestStockList(true, false);
    }

    /**
     * Loads the current page with the current keyword. isReset replaces items and sets up the
     * bottom bar, otherwise records are appended; isPullToRefresh sends errors to a toast. Callers
     * must set page before calling.
     */
    private void requestStockList(boolean isReset, boolean isPullToRefresh) {
        request = new StockWaitingPresenter(((AppModuleActivity) context), new ResultCallback<StockWaitingRespEntity>() {
            @Override
            public void onSuccess(StockWaitingRespEntity data) {
                if (data != null) {
                    mTipsView.setText(Html.fromHtml(getString(R.string.stock_top_tips_waiting, data.totalCount, data.addCount, data.lackCount), null, new HtmlTagHandler()));
                    StockWaitingRespEntity.ListRespEntity listData = data.preData;
                    if (listData != null && listData.recordList != null && !listData.recordList.isEmpty()) {
                        List<StockWaitingRespEntity.Item> sourceList = listData.recordList;
                        showEmptyView(false);
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Paging example: with page=1 and pageCount=3 the page becomes 2 and more
                        // loading stays on; once page reaches 3 it stops moving and finishLoad
                        // reports that no more pages remain.
                        if (page < listData.pageCount) {
                            page += 1;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (isReset) {
                            items.clear();
                            items.addAll(sourceList);
                            setupBottomBar(data.shopType, data.timeLeft);
                            headerAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int originalSize = items.size();
                            items.addAll(sourceList);
                            // Insert position counts the header: 100 existing items plus 1 header
                            // gives insertion at 101 for the new records.
                            headerAdapter.notifyItemRangeInserted(originalSize + headerAdapter.getHeaderCount(), sourceList.size());
                        }
                    } else {
                        // An empty or missing record list clears the list, turns scroll loading
                        // off and shows the empty icon and tip; the bottom bar is left as it was.
                        items.clear();
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
                        headerAdapter.notifyDataSetChanged();
                        showEmptyView(true);
                    }
                } else {
                    // A null response only clears the tips; the list stays as it is.
                    mTipsView.setText("");
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isPullToRefresh) {
                    if (isReset) {
                        // This one error code shows the network-error state and any other code
                        // shows the default failure; both retry through StateRetryListener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new StateRetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                        }
                    } else {
                        // A failed append (not reset, not pull) is reported in the list's
                        // load-more area instead of the full-screen state view.
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isReset && !isPullToRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }

            @Override
            public void showLoading() {
                if (!isPullToRefresh) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).requestStockWaiting(page, PAGE_SIZE, keyword);
    }

    /**
     * Starts a fresh search: cancels the pending request, hides the keyboard, and moves focus to
     * the hidden focus view so the search box loses focus, then reloads from page 1 with keyword.
     */
    private void searchStock() {
        if (request != null) {
            request.cancel();
        }
        DensityUtils.hideKeyboard(context);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        page = 1;
        requestStockList(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current page without a reset, so its records are appended after the
        // existing ones.
        requestStockList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading, it only calls refresh, shows a toast and returns;
        // otherwise it reloads from page 1 as a pull-to-refresh.
        if (!NetworkUtils.isNetworkConnected(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        page = 1;
        requestStockList(true, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the stored keyword and the clear icon change here; no request is sent until a
        // search action.
        keyword = s.toString().trim();
        mClearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which sets keyword to an empty string
                // and hides this icon; no reload is started.
                mSearchEt.setText("");
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                DensityUtils.showKeyboard(context, mSearchEt);
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            DensityUtils.hideKeyboard(context);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStock();
        }
        // Returning true consumes every editor action, not only search.
        return true;
    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // A retry needs connectivity and then reloads from page 1 with the current keyword.
            if (NetworkUtils.isNetworkConnected(context)) {
                page = 1;
                requestStockList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessage event) {
        // Any non-null EventMessage scrolls to the top and completes the refresh; the event's
        // content is not read.
        if (event == null) {
            return;
        }
        mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
        mPullToRefreshRecyclerView.completeRefresh(false, 0L);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is treated as an index into items, and the header count is added only when
     * notifying the adapter.
     */
    private void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_check:
                items.get(position).isCheck = !items.get(position).isCheck;
                // Checking an item enables print straight away; unchecking has to scan the list,
                // because another item may still be checked.
                if (items.get(position).isCheck) {
                    mPrintTv.setEnabled(true);
                } else {
                    mPrintTv.setEnabled(hasCheckedItem());
                }
                headerAdapter.notifyItemChanged(position + headerAdapter.getHeaderCount());
                break;
            case R.id.stock_item_tv_info:
                // Logs the exposure with the stored shop id as page_name, then opens the product
                // page for this item's productNo.
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_stocking_shop_goods", "shop_goods", null,
                        "page_name=" + ShopCenterAuthStore.loadEntity().shopId + ";" + "tab_name=stocking_preparation");
                ShopJumper.openProductInfo((Activity) getContext(), 1, 1, items.get(position).productNo, false);
                break;
        }
    }

    /**
     * Returns true as soon as one checked item is found, and false for an empty list or when none
     * is checked.
     */
    private boolean hasCheckedItem() {
        if (EmptyCheckUtils.isEmpty(items)) {
            return false;
        } else {
            for (StockWaitingRespEntity.Item item : items) {
                if (item.isCheck) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onCheckAllClick(View view) {
        // Print enablement follows the new flag, and every item is set to the same state.
        allChecked = !allChecked;
        mCheckAllIv.setImageResource(allChecked ? R.drawable.stock_check : R.drawable.stock_uncheck);
        mPrintTv.setEnabled(allChecked);
        for (StockWaitingRespEntity.Item item : items) {
            item.isCheck = allChecked;
        }
        headerAdapter.notifyDataSetChanged();
    }

    private void onPrintClick(View view) {
        if (System.currentTimeMillis() < printDeadline) {
            // The whole items list, each entry with its isCheck flag, is sent as JSON; for
            // example, with timeLeft 60000 at the last reset, printing is allowed for one minute
            // after it.
            ARouter.getInstance().build("/app/BatchPrintLabelsActivity")
                    .withString("mListJson", JsonUtils.toJson2(items))
                    .navigation();
        } else {
            ToastUtils.showToast("已过当日打标配货时间");
        }
    }

    private void showEmptyView(boolean isShow) {
        // Only the icon and tip inside the header are toggled; the header itself always keeps its
        // place in the list.
        emptyView.findViewById(R.id.iv_empty_icon).setVisibility(isShow ? View.VISIBLE : View.GONE);
        emptyView.findViewById(R.id.tv_empty_tips).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setupBottomBar(int shopType, long timeLeft) {
        // Only shopType 2 shows the bottom bar and puts the adapter into edit mode; any other
        // value hides both.
        if (shopType == 2) {
            mBottomLayout.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
        } else {
            mBottomLayout.setVisibility(View.GONE);
            adapter.setEditMode(false);
        }
        // The deadline is fixed when the response is handled, so a later reset load moves it
        // again.
        printDeadline = System.currentTimeMillis() + timeLeft;
        // These listeners are attached only here, so check-all and print do nothing until a
        // non-empty reset load has been handled.
        mCheckAllIv.setOnClickListener(view -> onCheckAllClick(view));
        mPrintTv.setOnClickListener(view -> onPrintClick(view));
    }

}
