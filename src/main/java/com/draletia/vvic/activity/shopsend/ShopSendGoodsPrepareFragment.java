/*
 * Shows one tab of shop-dispatch orders as a paged pull-to-refresh list with search, select-all
 * and, on two tabs, a batch action on the checked orders. tabType comes from the arguments in
 * onCreate and chooses which widgets initView shows, which logistics code loadOrders sends and
 * which helper printOrder uses. loadOrders is the only path to the server; it replaces or extends
 * orderList, which the adapter shares and a HeaderFooterAdapter wraps for change notifications.
 * Selection lives in checkedPositions, which flattening fills, and in the adapter's checked set,
 * which printOrder reads.
 */
package com.draletia.vvic.activity.shopsend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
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
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopSendGoodsPrepareAdapter;
import com.draletia.vvic.business.ExpressPrintPresenter;
import com.draletia.vvic.business.ShopSendBatchBillHelper;
import com.draletia.vvic.entity.ShopSendOrderEntity;
import com.draletia.vvic.entity.req.ShopSendBatchPrintRequestEntity;
import com.draletia.vvic.mvp.presenter.ShopSendOrderPresenter2;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The host activity triggers reloads through ShopSendActivity.Refreshable, while pull and scroll
 * gestures arrive through OnRefreshListener.
 */
public class ShopSendGoodsPrepareFragment extends Fragment
        implements OnRefreshListener<RecyclerView>, ShopSendActivity.Refreshable {

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.ll_print_all_order)
    LinearLayout mPrintAllOrderLayout;
    @Bind(R.id.iv_all_check)
    ImageView mAllCheckIv;
    @Bind(R.id.tv_print_order)
    TextView mPrintOrderTv;

    private RecyclerView recyclerView;
    private View rootView;
    private Context context;

    /**
     * The switches below handle values 1 to 4. Any other value leaves the widgets at their layout
     * defaults and sends an empty logistics code.
     */
    private int tabType;
    /**
     * Holds Object because flattened rows need not all be orders; setAllItemCheck checks for
     * ShopSendOrderEntity.Order before casting. The adapter receives this same instance, so the
     * list is only mutated in place and never reassigned.
     */
    private List<Object> orderList = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private ShopSendGoodsPrepareAdapter adapter;

    public static final int PAGE_SIZE = 10;
    /**
     * Next page to request, starting at 1. loadOrders advances it only after a non-empty page when
     * more pages remain, and every full reload sets it back to 1 first.
     */
    private int pageIndex = 1;
    /**
     * Mirrors the select-all icon. setAllItemCheck toggles it, the adapter callback sets it, and
     * every successful non-empty load resets it to false.
     */
    private boolean allChecked;
    /**
     * Overwritten by each loadOrders call, so onHiddenChanged can cancel only the latest request.
     */
    private AsyncSubscription requestSubscription;

    /**
     * Row positions that flattenOrders records while building orderList; setAllItemCheck changes
     * only these rows. It is cleared together with orderList on a full reload.
     */
    private HashSet<Integer> checkedPositions = new HashSet<>();

    /**
     * Sent with every request. It changes only on an IME search action or through clearEditText,
     * so typing alone does not change the results.
     */
    private String searchKeyword = "";
    /**
     * Both print helpers are created lazily by printOrder on first use and reused afterwards.
     */
    private ExpressPrintPresenter billPrinter;
    private ShopSendBatchBillHelper batchPrintManager;

    /**
     * Stores tabType under the same key onCreate reads, so the value is restored when the system
     * recreates the fragment.
     */
    public static ShopSendGoodsPrepareFragment newInstance(int tabType) {
        Bundle args = new Bundle();
        ShopSendGoodsPrepareFragment fragment = new ShopSendGoodsPrepareFragment();
        args.putInt("com.draletia.vvic.my.order.current.fragment", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isRefresh replaces the whole list and drives the state view, while false appends the next
     * page. isManual marks a user-triggered reload whose errors show as a toast instead of in the
     * state view.
     */
    private void loadOrders(final boolean isRefresh, final boolean isManual) {
        String logisticsCode = "";
        // For example, tab 2 sends logistics code "3" and tab 1 sends an empty code.
        switch (tabType) {
            case 1:
            {
                logisticsCode = "";
            }
            break;
            case 2:
            {
                logisticsCode = "3";
            }
            break;
            case 3:
            {
                logisticsCode = "4";
            }
            break;
            case 4:
            {
                logisticsCode = "5";
            }
            break;
        }
        String shopId = "";
        // On tab 3 the request also carries the activity's filter keyword as the shop ID, and the
        // cast requires the host to be a ShopSendActivity.
        if (tabType == 3) {
            shopId = ((ShopSendActivity) context).getFilterKeyword();
        }

        // pageIndex and searchKeyword are read when this call is made, so changes to them after it
        // has started do not affect this request.
        requestSubscription = new ShopSendOrderPresenter2((BaseActivity) getActivity(), new ResultCallback<ShopSendOrderEntity>() {
            @Override
            public void onSuccess(ShopSendOrderEntity result) {
                if (result != null) {
                    List<ShopSendOrderEntity.Order> list = result.recordList;
                    // A missing or empty page shows the empty view, even when appending. A null
                    // result changes nothing.
                    if (list != null && list.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Trace: with pageCount 3, a success at pageIndex 1 moves to 2 and reports
                        // that more can load. At pageIndex 3 the index stays and finishLoad(false,
                        // true) marks the last page.
                        if (pageIndex < result.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (isRefresh) {
                            orderList.clear();
                            checkedPositions.clear();
                            // orderList was just cleared, so flattenOrders receives offset 0.
                            // checkedPositions is cleared first so that no position from the old
                            // rows indexes into the new ones.
                            orderList.addAll(ShopSendRequestBuilder.flattenOrders(orderList.size(), list, checkedPositions));
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                            // The adapter's checked positions referred to the replaced rows, so
                            // they are dropped and printing is disabled until something is checked
                            // again.
                            adapter.getCheckedItems().clear();
                            mPrintOrderTv.setEnabled(false);
                        } else {
                            // The start position is taken before addAll, so the insert
                            // notification covers exactly the new rows. For example, 10 existing
                            // rows plus a page of 10 gives start 10 and count 10.
                            int positionStart = orderList.size();
                            List<Object> orders = ShopSendRequestBuilder.flattenOrders(orderList.size(), list, checkedPositions);
                            orderList.addAll(orders);
                            wrapperAdapter.notifyItemRangeInserted(positionStart, orders.size());
                        }

                        // Resets the select-all state after every non-empty load, so the icon no
                        // longer reports that all rows are checked once new rows are present.
                        allChecked = false;
                        mAllCheckIv.setImageResource(R.drawable.ic_selector_c_default);
                    } else {
                        configureEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Automatic full reloads report errors in the state view with a retry action,
                // automatic appends report them in the list footer, and manual reloads show a
                // toast.
                if (!isManual) {
                    if (isRefresh) {
                        // This specific error code picks the network-error view over the generic
                        // failure view, and both retry through RetryLoadListener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryLoadListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryLoadListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        },
                new LoadingListener() {
                    // Both callbacks act only according to isRefresh and isManual. hideLoading
                    // updates the state view only for an automatic full reload, and showLoading
                    // starts the list's refresh indicator for a manual reload.
                    @Override
                    public void hideLoading() {
                        if (isRefresh && !isManual) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }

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
                })
                .loadShopSendOrders(pageIndex, PAGE_SIZE, logisticsCode, searchKeyword, shopId);
    }

    /**
     * The adapter calls this when its own per-row checking changes the all-checked state. The
     * print button follows the adapter's checked set, not the flag, so it stays enabled while any
     * row is checked.
     */
    private void onAllCheckChanged(boolean filterAllColor) {
        mAllCheckIv.setImageResource(filterAllColor ? R.drawable.ic_selector_c_selected : R.drawable.ic_selector_c_default);
        allChecked = filterAllColor;
        mPrintOrderTv.setEnabled(adapter.getCheckedItems().size() > 0);
    }

    /**
     * Only the IME search action commits the typed text and reloads. Returning false lets the
     * editor's default action handling run as well.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = mSearchEt.getText().toString().trim();
            DensityUtils.hideSoftInput(context, v);
            refresh();
        }
        return false;
    }

    /**
     * Retries a full automatic reload from page 1 only when a network is available; otherwise it
     * shows a toast and leaves the state view as it is.
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadOrders(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * The text is set from the callback because the empty view is handed over only when the state
     * view shows it.
     */
    private void configureEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                setEmptyText(emptyView);
            }
        });
    }

    private static void setEmptyText(View emptyView) {
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无相关的订单");
    }

    private void initView() {
        ButterKnife.bind(this, rootView);

        switch (tabType) {
            case 2:
            {
                mPrintAllOrderLayout.setVisibility(View.VISIBLE);
                mPrintOrderTv.setText(getString(R.string.shop_send_print_order));
                mPrintOrderTv.setEnabled(false);
                mSearchEt.setHint(R.string.shop_send_search_hint_prepare_tab);
            }
            break;
            case 3:
            {
                mPrintAllOrderLayout.setVisibility(View.VISIBLE);
                mFilterIv.setVisibility(View.VISIBLE);
                mFilterTv.setVisibility(View.VISIBLE);
                mPrintOrderTv.setText(getString(R.string.shop_send_batch_bill));
                mPrintOrderTv.setEnabled(false);
                mSearchEt.setHint(R.string.shop_send_search_hint_bill_tab);
            }
            break;
            case 4:
            {
                mPrintAllOrderLayout.setVisibility(View.GONE);
                mSearchEt.setHint(R.string.shop_send_search_hint_bill_tab);
            }
            break;
        }

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        // The adapter receives orderList itself, and the wrapper is passed back to it so the
        // adapter can reach the wrapper that the RecyclerView actually uses.
        adapter = new ShopSendGoodsPrepareAdapter(context, orderList, tabType);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        adapter.setWrapperAdapter(wrapperAdapter);
        adapter.setOnItemsAllCheckListener(new ShopSendGoodsPrepareAdapter.OnItemsAllCheckListener() {
            @Override
            public void onAllCheckChanged(boolean isAllChecked) {
                ShopSendGoodsPrepareFragment.this.onAllCheckChanged(isAllChecked);
            }
        });
        recyclerView.setAdapter(wrapperAdapter);

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field contains text.
                mClearIv.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Requests the current pageIndex without resetting it and appends the result, so this gesture
     * extends the list.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false, false);
    }

    /**
     * Offline or while a load is already running, this only resets the list indicator and shows a
     * toast. Otherwise it reloads from page 1 as a manual reload.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }

        pageIndex = 1;
        loadOrders(true, true);
    }

    /**
     * context is the host activity. Without arguments tabType stays 0, which matches none of the
     * tab cases.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle args = getArguments();
        if (null != args) {
            tabType = args.getInt("com.draletia.vvic.my.order.current.fragment");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation: later calls detach it from its old parent and return
        // it unchanged, so initView and the first load run once per fragment instance. The view
        // must leave its old parent before the new container can add it.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated without a parent; the container attaches the returned view.
            rootView = inflater.inflate(R.layout.fragment_shop_send_order, null);
            initView();
            pageIndex = 1;
            loadOrders(true, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the express print presenter if printOrder created it.
        if (null != billPrinter) {
            billPrinter.dispose();
        }
    }

    /**
     * Hiding cancels the pending request, and showing again runs a full refresh, which also clears
     * the selection. This override and the lifecycle overrides below each forward to
     * FragmentTrackHelper for analytics tracking after calling the superclass method.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (null != requestSubscription) {
                requestSubscription.cancel();
            }
        }
        if (!hidden) {
            refresh();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Needs the views bound by initView. The filter icon and label are made visible only on tab 3.
     */
    public void setFilterHighlight(boolean hasFilter) {
        if (hasFilter) {
            mFilterIv.setImageResource(R.drawable.filter_blue);
            mFilterTv.setTextColor(context.getResources().getColor(R.color.color_batch_print_success_num));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(context.getResources().getColor(R.color.color_title_or_main_info));
        }
    }

    @OnClick({R.id.iv_all_check, R.id.tv_all_check})
    void setAllItemCheck() {
        // Does nothing for an empty list, so the icon cannot toggle when there are no rows.
        if (EmptyCheckUtils.isNotEmpty(orderList)) {
            allChecked = !allChecked;
            mAllCheckIv.setImageResource(allChecked ? R.drawable.ic_selector_c_selected : R.drawable.ic_selector_c_default);

            // Only positions recorded in checkedPositions change, and negative positions and rows
            // that are not orders are skipped.
            for (Integer position : checkedPositions) {
                if (position >= 0) {
                    Object item = orderList.get(position);
                    if (null != item) {
                        if (item instanceof ShopSendOrderEntity.Order) {
                            ((ShopSendOrderEntity.Order) item)._isCheck_ = allChecked;
                            if (allChecked) {
                                adapter.getCheckedItems().add(position);
                            }
                        }
                    }
                }
            }

            // Unchecking clears the adapter's whole checked set, including rows checked
            // individually that are not in checkedPositions.
            if (!allChecked) {
                adapter.getCheckedItems().clear();
            }
            mPrintOrderTv.setEnabled(adapter.getCheckedItems().size() > 0);
            // Uses a full data-set notification because any number of rows may have changed.
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_print_order)
    void printOrder() {
        HashSet<Integer> checkedItems = adapter.getCheckedItems();
        if (EmptyCheckUtils.isEmpty(checkedItems)) {
            ToastUtils.show(getString(R.string.shop_send_no_check_toast));
            return;
        }

        // Builds the request from orderList and the checked positions. Tab 2 prints the batch and
        // tab 3 ships it, while other tabs build the request and do nothing else.
        ShopSendBatchPrintRequestEntity entity = ShopSendRequestBuilder.buildBatchPrintRequest(orderList, checkedItems);
        switch (tabType) {
            case 2:
            {
                if (null == billPrinter) {
                    billPrinter = new ExpressPrintPresenter(context);
                }
                billPrinter.printBatch(entity);
            }
            break;
            case 3:
            {
                if (null == batchPrintManager) {
                    batchPrintManager = new ShopSendBatchBillHelper(context);
                }
                batchPrintManager.batchShip(entity);
            }
            break;
        }
    }

    /**
     * Clears the selection and runs an automatic full reload from page 1, so errors appear in the
     * state view.
     */
    @Override
    public void refresh() {
        adapter.getCheckedItems().clear();
        mPrintOrderTv.setEnabled(false);
        pageIndex = 1;
        loadOrders(true, false);
    }

    @OnClick({R.id.tv_filter, R.id.iv_filter})
    void showFilterLayout() {
        // Acts only on tab 3 with a ShopSendActivity host, where it calls the activity's
        // resetFilter.
        if (context instanceof ShopSendActivity) {
            if (tabType == 3) {
                ((ShopSendActivity) context).resetFilter();
            }
        }
    }

    @OnClick({R.id.iv_clear})
    void clearEditText() {
        searchKeyword = "";
        mSearchEt.setText("");
    }

}
