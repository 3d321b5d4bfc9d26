/*
 * Searches orders by the keyword in the search box and shows the results in a pull-to-refresh
 * list, one page of PAGE_SIZE at a time. Pressing the keyboard's search action calls resetSearch,
 * which cancels any pending request, moves focus off the box and reloads from page 1. loadOrders
 * then replaces or appends rows and advances pageIndex while more pages remain. The adapter's
 * cancel callback opens a confirmation dialog; confirming sends a cancel request and, on success,
 * reruns the search, while the state view's retry button reloads page 1.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopSendOrderEntity;
import com.draletia.vvic.mvp.presenter.ShopSendCancelOrderResultPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOrderPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @name：发货 - 订单搜索
 */
@Route(path = "/app/ShopSendSearchActivity")
public class ShopSendSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher,
        View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Page size sent with every order request, together with the current pageIndex.
     */
    public static final int PAGE_SIZE = 10;

    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private RecyclerView recyclerView;
    @Bind(R.id.iv_clear) ImageView mClearIv;
    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.view_focus) View mFocusView;

    private ShopSendOrderAdapter orderAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Handle from the latest order request, kept so resetSearch can cancel it before a new search
     * starts.
     */
    private AsyncSubscription pendingRequest;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    /**
     * Backing list shared with orderAdapter. loadOrders changes it in place and notifies
     * wrapperAdapter instead of replacing the list object.
     */
    private List<ShopSendOrderEntity.Order> orders = new ArrayList<>();
    /**
     * Page number sent on the next request. It is reset to 1 before each fresh load and raised by
     * one only when a page arrives while it is still below pageCount.
     */
    private int pageIndex = 1;
    private boolean initialLoad = true;
    private Dialog cancelDialog;
    private Dialog loadingDialog;

    @Override
    protected void initData() {
        // Uses the fields bound in initView, so the views must be bound before this runs.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        orderAdapter = new ShopSendOrderAdapter(this, orders, false);
        // The adapter's cancel callback passes its string to showCancelDialog, which later hands
        // it to the cancel request.
        orderAdapter.setCancelListener(this::showCancelDialog);
        // Because the order adapter is wrapped, every change notification below goes to
        // wrapperAdapter rather than orderAdapter.
        wrapperAdapter = new HeaderFooterAdapter(orderAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        mSearchEt.setHint(R.string.shop_send_search_input_hint);
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        // The keyboard is opened 200 ms later through the view's message queue, not right after
        // requestFocus.
        mSearchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput(ShopSendSearchActivity.this, mSearchEt);
            }
        }, 200);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onDataReady() {
        // Dismisses and forgets the dialog, so the next showLoading creates a fresh one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // If a load-more is already running, the pull state is reset and a toast is shown instead
        // of starting a second request.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }

        pageIndex = 1;
        loadOrders(true, true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed first, so text made only of spaces, such as "  ", also hides the
        // clear icon.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back) public void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order_search);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String hint, boolean asOverlay) {
        // A new loading dialog is created only when none is showing, so repeated calls never stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog().showLoading(this, hint, asOverlay);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the clear icon registers this listener. Emptying the text makes afterTextChanged
        // hide the icon again.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){//如果actionId是搜索的id，则进行下一步的操作
            //点击搜索要操作的方法
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                resetSearch();
            } else {
                ToastUtils.showToastRes(R.string.search_empty);
            }
        }
        // Returns true for every editor action, so each one counts as handled, whether or not it
        // was a search.
        return true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadBtn) {
            // When connected, retry reloads page 1 as a full refresh. When offline, it only shows
            // a toast and leaves the state view as it is.
            if (NetworkUtils.isNetworkConnected(ShopSendSearchActivity.this)) {
                pageIndex = 1;
                loadOrders(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void resetSearch() {
        // Cancelling the in-flight request stops its late callbacks from mixing an old page into
        // the new results.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        DensityUtils.hideSoftInput(this);
        // Moving focus to mFocusView takes it away from the search box once the keyboard is
        // hidden.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();

        pageIndex = 1;
        loadOrders(true, false);
    }

    private void requestCancelOrder(String keyword){
        ShopSendCancelOrderResultPresenter cancelOrderResultPresenter = new ShopSendCancelOrderResultPresenter(this,
                new ResultCallback<Object>() {
                    @Override public void onSuccess(Object data) {
                        ToastUtils.showToast("取消订单成功");
                        // After a successful cancel, the search reruns from page 1 with the
                        // current keyword, so the list reflects the change.
                        resetSearch();
                    }

                    @Override public void onError(ApiError2 apiError) {
                        ToastUtils.showToast(apiError.getErrorMsg());
                    }
                },new LoadingListener() {
            @Override public void showLoading() {
                onDataReady();
            }

            @Override public void hideLoading() {
                ShopSendSearchActivity.this.showLoading(getString(R.string.loading_dialog_loading),true);
            }
        });
        cancelOrderResultPresenter.loadSendCancelOrderResult(keyword);
    }

    private void loadOrders(final boolean refresh, final boolean silent) {
        // The keyword is read and trimmed when the request is made, so each page uses whatever the
        // box holds at that moment.
        String keyword = mSearchEt.getText().toString().trim();
        pendingRequest = new ShopSendOrderPresenter(this, new ResultCallback<ShopSendOrderEntity>() {
            @Override
            public void onSuccess(ShopSendOrderEntity order) {
                if (order != null) {
                    List<ShopSendOrderEntity.Order> list = order.recordList;
                    if (list != null && list.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: with pageCount 3, a result for page 1 moves pageIndex to 2 and
                        // passes true first to finishLoad. At page 3 the index stays the same and
                        // false is passed.
                        if (pageIndex < order.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A refresh replaces the rows and scrolls to the top. Otherwise the page
                        // is appended: 10 existing rows plus 10 new ones notify an insert of 10
                        // items starting at position 10.
                        if (refresh) {
                            orders.clear();
                            orders.addAll(list);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int size = orders.size();
                            orders.addAll(list);
                            wrapperAdapter.notifyItemRangeInserted(size, list.size());
                        }
                    } else {
                        // A null or empty record list shows the empty view and leaves the current
                        // rows in place. A null response changes nothing.
                        setEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Silent loads report errors only as a toast. A visible refresh shows a state
                // screen, and a visible append shows the error message on the list.
                if (!silent) {
                    if (refresh) {
                        // This one error code selects the network-error screen. Every other code
                        // gets the generic failure screen; both screens get a retry listener.
                        if (apiError.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (refresh && !silent) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!silent) {
                    if (refresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).requestSendOrdersByKeyword(pageIndex, PAGE_SIZE, "",keyword);
    }

    private void setEmptyView() {
        // The empty view is handed to setEmptyMessage so its text view can be filled.
        mVVICStateView.showEmptyView(view -> setEmptyMessage(view));
    }

    /**
     * Expects the supplied view to contain a TextView with id tv_empty.
     */
    private static void setEmptyMessage(View view) {
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无相关的订单");
    }

    private void showCancelDialog(String keyword) {
        // Prevents opening a second dialog while one is already showing.
        if (cancelDialog == null || !cancelDialog.isShowing()) {
            cancelDialog = new DialogFactory().createMessageDialog(this, "请确认是否取消订单", "如取消相应款项将会退回店主",
                    "关闭", getString(R.string.dialog_define), new DialogActionListener() {

                @Override public void onCancel() {
                    // Both buttons dismiss the dialog and clear the field, so the next cancel
                    // builds a new dialog. Only confirm sends the request.
                    DialogUtils.dismissDialog(cancelDialog);
                    cancelDialog = null;
                }

                @Override public void onConfirm() {
                    DialogUtils.dismissDialog(cancelDialog);
                    cancelDialog = null;
                    requestCancelOrder(keyword);
                }
            });
        }
    }
}
