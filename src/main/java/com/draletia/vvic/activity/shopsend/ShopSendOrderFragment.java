/*
 * Shows one tab of shop shipment orders, with keyword search, pull-to-refresh paging and order
 * cancellation. loadOrders maps the tab type to an express category and picks one of two
 * presenters by the express flag. Its success handler either replaces or appends to mOrderList,
 * which the adapter shares, and moves mPageIndex on. Full reloads set mPageIndex back to 1 first.
 * Cancelling an order runs from the adapter's cancel listener through a confirm dialog to a cancel
 * request, which reloads the list when it succeeds. Hiding the tab cancels the latest list
 * request, and showing it again reloads the list.
 */
package com.draletia.vvic.activity.shopsend;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopSendOrderAdapter;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;
import com.draletia.vvic.entity.ShopSendOrderEntity;
import com.draletia.vvic.mvp.presenter.ShopSendCancelOrderResultPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOrderPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOrderPresenter2;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺发货订单对应的Tab页面
 */
public class ShopSendOrderFragment extends Fragment implements OnRefreshListener<RecyclerView>, ShopSendActivity.Refreshable {
    /**
     * Sent as the page size with every list request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Argument keys read in onCreate; newInstance sets only the tab key, so its fragments keep the
     * non-express default.
     */
    public static final String ARG_CURRENT_TAB = "com.draletia.vvic.my.order.current.fragment";
    public static final String ARG_IS_VVIC_EXPRESS = "com.draletia.vvic.my.order.isvvicexpress";
    private int mTabType;
    private boolean mIsVvicExpress = false;
    /**
     * Sent with every list request; an empty string means no keyword filter.
     */
    private String mSearchKeyword = "";

    /**
     * The same list instance is handed to ShopSendOrderAdapter, so changes must be made in place
     * and followed by a notify on mAdapterWrapper.
     */
    private List<ShopSendOrderEntity.Order> mOrderList = new ArrayList<>();

    private View mRootView;
    private PullToRefreshRecyclerView mRefreshView;
    private VVICStateView mStateView;
    private EditText mSearchEditText;
    private ImageView mClearButton;

    /**
     * One-based number of the next page to request; success moves it forward only while pages
     * remain, and every replacing load resets it to 1.
     */
    private int mPageIndex = 1;

    private Context mContext;
    private HeaderFooterAdapter mAdapterWrapper;
    /**
     * Holds only the most recent list request, which is the one onHiddenChanged cancels.
     */
    private AsyncSubscription mRequestSubscription;
    private ShopSendOrderAdapter mOrderAdapter;
    private RecyclerView mRecyclerView;

    // Dialog for progress and confirmation
    private Dialog mCancelDialog;
    private Dialog mLoadingDialog;

    /**
     * Set once the root view and its widgets exist, so onHiddenChanged does not reload before
     * then.
     */
    private boolean mViewInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity is kept as the context for dialogs, keyboard and network checks; it is
        // null if the fragment is not attached at this point.
        mContext = getActivity();

        Bundle args = getArguments();
        // Without arguments the tab type stays 0, which maps to an empty category in loadOrders.
        if (args != null) {
            mTabType = args.getInt(ARG_CURRENT_TAB);
            mIsVvicExpress = args.getBoolean(ARG_IS_VVIC_EXPRESS);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and loaded only once per fragment instance; later calls return the
        // same tree.
        if (mRootView == null) {
            // Inflated with no parent, so the layout's root parameters are not applied; the lint
            // suppression above covers this.
            mRootView = inflater.inflate(R.layout.fragment_shop_send_order, null);
            initView();
            mViewInitialized = true;
            mPageIndex = 1;
            loadOrders(true, false);
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned for reattachment.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter exists only if onCreateView ran, hence the null check.
        if (mOrderAdapter != null) {
            mOrderAdapter.release();
        }
    }

    // Sets the text shown by the empty state view
    private static void setEmptyText(View view) {
        // Assumes the empty-state layout contains a TextView with id tv_empty.
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        tv.setText("暂无相关的订单");
    }

    public static ShopSendOrderFragment newInstance(final int tabType) {
        ShopSendOrderFragment fragment = new ShopSendOrderFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_TAB, tabType);
        fragment.setArguments(args);

        return fragment;
    }

    public static ShopSendOrderFragment newInstanceWithExpress(final int tabType, boolean isVvicExpress) {
        ShopSendOrderFragment fragment = new ShopSendOrderFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_TAB, tabType);
        args.putBoolean(ARG_IS_VVIC_EXPRESS, isVvicExpress);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * clearData replaces the list and jumps to the top instead of appending; fromScrollLoad sends
     * errors to a toast instead of the state or footer views.
     */
    private void loadOrders(final boolean clearData, final boolean fromScrollLoad) {
        String expressCate = "";
        // Tab 2 sends "3" and tab 3 sends "5"; tab 1 and any other value send an empty category.
        switch (mTabType) {
            case 1:
                expressCate = "";
                break;
            case 2:
                expressCate = "3";
                break;
            case 3:
                expressCate = "5";
                break;
        }

        // Express mode uses the second presenter; both take the search keyword.
        if (mIsVvicExpress) {
            mRequestSubscription = new ShopSendOrderPresenter2((BaseActivity) getActivity(), new ResultCallback<ShopSendOrderEntity>() {
                @Override
                public void onSuccess(ShopSendOrderEntity result) {
                    if (result != null) {
                        List<ShopSendOrderEntity.Order> orders = result.recordList;
                        if (orders != null && orders.size() > 0) {
                            mRefreshView.setScrollLoadEnabled(true);
                            // Example: with pageCount 3, a success on page 1 sets mPageIndex to 2
                            // and keeps loading enabled; on page 3 the index stays 3 and
                            // finishLoad is told no more pages remain.
                            if (mPageIndex < result.pageCount) {
                                mPageIndex++;
                                mRefreshView.finishLoad(true, true);
                            } else {
                                mRefreshView.finishLoad(false, true);
                            }
                            if (clearData) {
                                mOrderList.clear();
                                mOrderList.addAll(orders);
                                mAdapterWrapper.notifyDataSetChanged();
                                // Scrolling to the top is needed after a replace because the old
                                // scroll position may be past the new, shorter list.
                                mRecyclerView.scrollToPosition(0);
                            } else {
                                // The insert range starts at the old size, so with 10 items
                                // present, a page of 10 is announced as positions 10 to 19.
                                int insertFrom = mOrderList.size();
                                mOrderList.addAll(orders);
                                mAdapterWrapper.notifyItemRangeInserted(insertFrom, orders.size());
                            }
                        } else {
                            // An empty or null recordList shows the empty state, whether the load
                            // was replacing or appending.
                            showEmptyView();
                        }
                    }
                }

                @Override
                public void onError(ApiError2 apiError) {
                    // A replacing load reports in the state view with a retry; an appending load
                    // reports on the pull view's footer; a scroll load shows a toast.
                    if (!fromScrollLoad) {
                        if (clearData) {
                            // Error code -50005 selects the network-error view; any other code
                            // selects the generic failure view.
                            if (apiError.getErrorCode() == -50005) {
                                mStateView.showNetworkError(new SearchRetryClickListener());
                            } else {
                                mStateView.showLoadFailureDefault(new SearchRetryClickListener());
                            }
                        } else {
                            mRefreshView.setLoadException(apiError.getErrorMsg());
                        }
                    } else {
                        ToastUtils.showMessage(apiError.getErrorMsg());
                    }
                }
            }, new LoadingListener() {
                @Override
                public void hideLoading() {
                    if (clearData && !fromScrollLoad) {
                        mStateView.showLoading();
                        mStateView.hideNetworkError();
                        mStateView.hideLoadFailureView();
                        mStateView.hideEmptyView();
                    }
                }

                @Override
                public void showLoading() {
                    if (!fromScrollLoad) {
                        if (clearData) {
                            mStateView.hideLoading();
                        }
                    } else {
                        mRefreshView.refresh();
                    }
                }
            }).loadShopSendOrders(mPageIndex, PAGE_SIZE, expressCate, mSearchKeyword, "");
        } else {
            // Same success, error and loading handling as the express branch, but sent through
            // requestSendOrdersByKeyword, which takes no trailing extra argument.
            mRequestSubscription = new ShopSendOrderPresenter((BaseActivity) getActivity(), new ResultCallback<ShopSendOrderEntity>() {
                @Override
                public void onSuccess(ShopSendOrderEntity result) {
                    if (result != null) {
                        List<ShopSendOrderEntity.Order> orders = result.recordList;
                        if (orders != null && orders.size() > 0) {
                            mRefreshView.setScrollLoadEnabled(true);
                            if (mPageIndex < result.pageCount) {
                                mPageIndex++;
                                mRefreshView.finishLoad(true, true);
                            } else {
                                mRefreshView.finishLoad(false, true);
                            }
                            if (clearData) {
                                mOrderList.clear();
                                mOrderList.addAll(orders);
                                mAdapterWrapper.notifyDataSetChanged();
                                mRecyclerView.scrollToPosition(0);
                            } else {
                                int insertFrom = mOrderList.size();
                                mOrderList.addAll(orders);
                                mAdapterWrapper.notifyItemRangeInserted(insertFrom, orders.size());
                            }
                        } else {
                            showEmptyView();
                        }
                    }
                }

                @Override
                public void onError(ApiError2 apiError) {
                    if (!fromScrollLoad) {
                        if (clearData) {
                            if (apiError.getErrorCode() == -50005) {
                                mStateView.showNetworkError(new SearchRetryClickListener());
                            } else {
                                mStateView.showLoadFailureDefault(new SearchRetryClickListener());
                            }
                        } else {
                            mRefreshView.setLoadException(apiError.getErrorMsg());
                        }
                    } else {
                        ToastUtils.showMessage(apiError.getErrorMsg());
                    }
                }
            }, new LoadingListener() {
                @Override
                public void hideLoading() {
                    if (clearData && !fromScrollLoad) {
                        mStateView.showLoading();
                        mStateView.hideNetworkError();
                        mStateView.hideLoadFailureView();
                        mStateView.hideEmptyView();
                    }
                }

                @Override
                public void showLoading() {
                    if (!fromScrollLoad) {
                        if (clearData) {
                            mStateView.hideLoading();
                        }
                    } else {
                        mRefreshView.refresh();
                    }
                }
            }).requestSendOrdersByKeyword(mPageIndex, PAGE_SIZE, expressCate, mSearchKeyword);
        }
    }

    /**
     * Only the search action is handled; the keyword is trimmed and the list is reloaded from page
     * 1. Both paths return false, so the event is never marked consumed.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mSearchKeyword = mSearchEditText.getText().toString().trim();
            DensityUtils.hideKeyboard(mContext, v);
            refresh();
            return false;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        // Clearing the field also fires afterTextChanged, which hides the clear button again.
        mSearchKeyword = "";
        mSearchEditText.setText("");
        refresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView() {
        mRefreshView = mRootView.findViewById(R.id.rv_pull_refresh);
        mStateView = mRootView.findViewById(R.id.vvic_state_view);
        mSearchEditText = mRootView.findViewById(R.id.et_search);
        mClearButton = mRootView.findViewById(R.id.iv_clear);

        mRecyclerView = mRefreshView.getRefreshableView();
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setPullRefreshEnabled(true);

        // The adapter works on mOrderList directly, and its cancel taps lead to the confirm
        // dialog.
        mOrderAdapter = new ShopSendOrderAdapter(mContext, mOrderList, mIsVvicExpress);
        mOrderAdapter.setCancelListener(orderId -> showCancelConfirmDialog(orderId));
        // Adapter notifications go through this wrapper, not through mOrderAdapter.
        mAdapterWrapper = new HeaderFooterAdapter(mOrderAdapter);
        mRecyclerView.setAdapter(mAdapterWrapper);

        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        mClearButton.setOnClickListener(v -> onClearClick(v));
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the raw text, so whitespace alone still shows the clear
                // button even though the search trims it.
                mClearButton.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mSearchEditText.setHint(mIsVvicExpress ? R.string.shop_send_search_hint_prepare_tab : R.string.shop_send_search_input_hint);
    }

    private void showEmptyView() {
        mStateView.showEmptyView(view -> {
            setEmptyText(view);
        });
    }

    private void showCancelConfirmDialog(final String orderId) {
        // A new dialog is built only when none is showing, so repeated cancel taps do not stack
        // dialogs.
        if (mCancelDialog == null || !mCancelDialog.isShowing()) {
            mCancelDialog = new DialogFactory().createMessageDialog(mContext, "请确认是否取消订单", "如取消相应款项将会退回店主", "关闭", mContext.getString(R.string.dialog_define),
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(mCancelDialog);
                            // Nulling the field lets the next cancel tap build a new dialog.
                            mCancelDialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(mCancelDialog);
                            mCancelDialog = null;
                            cancelShipOrder(orderId);
                        }
                    });
        }
    }

    private void cancelShipOrder(String orderId) {
        new ShopSendCancelOrderResultPresenter((BaseActivity) getActivity(), new ResultCallback<ShopSendCancelOrderResultEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showMessage(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopSendCancelOrderResultEntity result) {
                ToastUtils.showMessage(getString(R.string.cancel_ship_order_success));
                // Only a non-empty cache key opens the stock-status screen, with the key passed as
                // its extra; the list reloads from page 1 either way.
                if (result != null && !TextUtils.isEmpty(result.itemStockStatusCacheKey)) {
                    ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mItemStockStatusCacheKey", result.itemStockStatusCacheKey).navigation();
                }
                refresh();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                dismissLoadingDialog();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_loading), true);
            }
        }).loadSendCancelOrderResult(orderId);
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Nulled so the next showLoadingDialog builds a new dialog.
            mLoadingDialog = null;
        }
    }

    private void showLoadingDialog(String message, boolean cancelable) {
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = new LoadingDialog().showLoading(mContext, message, cancelable);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests mPageIndex, the next page, with clearData false, so results are appended and
        // errors appear on the footer.
        loadOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or while a load is already running, the pull view's refresh() is called
        // and a toast is shown instead of a request.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            mRefreshView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
        } else if (mRefreshView.isLoadingMore()) {
            mRefreshView.refresh();
            ToastUtils.showMessage(R.string.is_scroll_load_refreshing);
        } else {
            // Otherwise it restarts at page 1 with clearData true, replacing the list, and reports
            // errors by toast.
            mPageIndex = 1;
            loadOrders(true, true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reports visibility changes to the Sensors Data analytics tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void refresh() {
        mPageIndex = 1;
        loadOrders(true, false);
    }

    private class SearchRetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retry checks the network first; offline it shows a toast and sends no request.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                mPageIndex = 1;
                loadOrders(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the last list request is held, so any earlier request still running is not
        // cancelled here.
        if (hidden && mRequestSubscription != null) {
            mRequestSubscription.cancel();
        }
        // Coming back into view always reloads from page 1, so edits made elsewhere show up
        // without a manual pull.
        if (mViewInitialized && !hidden) {
            refresh();
        }

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
