/*
 * Shows a paged, searchable list of proxy orders in a pull-to-refresh RecyclerView, filtered by an
 * order type taken from the fragment arguments. onCreate reads the type, and initView binds the
 * views and puts a HeaderFooterAdapter around ProxyOrderAdapter, which holds mOrders. Becoming
 * visible, resuming with no request made yet, pressing the search key and tapping retry all reset
 * to page 1 through refreshData or RetryListener. loadData builds a ProxyOrderListPresenter with
 * result and loading callbacks, then keeps the returned subscription so that hiding the fragment
 * can cancel it. The shared mPageIndex is advanced only by a successful non-empty response.
 */
package com.draletia.vvic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import com.tencent.tauth.Tencent;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProxyOrderAdapter;
import com.draletia.vvic.entity.ProxyOrderListEntity;
import com.draletia.vvic.mvp.presenter.ProxyOrderListPresenter;

import share.qq.QqShareListener;

import watcher.SimpleTextWatcher;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopProxyOrderFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    /**
     * 当前Fragment类型
     */
    private static final String KEY_CURRENT_FRAGMENT = "current_fragment_bundle";

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    //状态
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    /**
     * Number of orders asked for per request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page sent with the next request; it is reset to 1 before each reload and moves up
     * on success while pages remain.
     */
    private int mPageIndex = 1;

    private RecyclerView mRecyclerView;
    private ProxyOrderAdapter mProxyOrderAdapter;
    private HeaderFooterAdapter mAdapter;
    /**
     * List given to the adapter through setOrders; loadData changes it and then notifies mAdapter,
     * never the inner adapter.
     */
    List<ProxyOrderListEntity.Order> mOrders = new ArrayList<>();

    /**
     * Created in initView, then given both to the adapter for sharing and to
     * Tencent.onActivityResultData.
     */
    private QqShareListener mTencentListener;
    /**
     * Read from the arguments in onCreate and sent as a string order type; it stays 0 when there
     * are no arguments.
     */
    private int mFragmentType; //fragment类型

    /**
     * Handle of the latest request. It is null only until the first loadData, which onResume
     * relies on; onVisibilityChanged cancels it when the fragment is hidden.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mRequestSubscription;

    /**
     * 处理搜索逻辑
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a reload; the query itself is read from mSearchEt
        // inside loadData. Returning false leaves the action unconsumed, so the editor's default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //设置按了搜索键盘，需要根据输入框内容去进行搜索
            DensityUtils.hideKeyboard(context, v);
            refreshData();
        }
        return false;
    }

    /**
     * 设置空的提示
     */
    private void setEmptyText(View v) {
        // Called with the state view's empty layout, which must contain tv_empty.
        TextView tvEmpty = v.findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.str_proxy_order_not_find_order));
    }

    /**
     * The flag is stored under KEY_CURRENT_FRAGMENT and becomes mFragmentType in onCreate.
     */
    public static ShopProxyOrderFragment newInstance(int flag) {
        ShopProxyOrderFragment fragment = new ShopProxyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CURRENT_FRAGMENT, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置默认的view
     */
    private void setupEmptyView() {
        mVVICStateView.showEmptyView(view -> setEmptyText(view));
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Each time the fragment becomes visible, the list reloads from page 1 with the current
        // search text.
        if (isVisibleToUser) {
            refreshData();
        }
        // When the fragment is hidden, an unfinished request is cancelled so its callbacks stop.
        if (!isVisibleToUser && mRequestSubscription != null) {
            mRequestSubscription.cancel();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, refresh is called on the list, a toast is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // A load already in progress is not doubled; the same refresh-and-toast path is taken
        // instead.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // This path restarts at page 1 as a refresh, so a success replaces mOrders; isScroll
        // routes errors to a toast.
        mPageIndex = 1;
        loadData(true, true);
    }

    /**
     * 加载数据
     */
    @SuppressWarnings("Convert2Lambda")
    public void loadData(final boolean isRefresh, boolean isScroll) {
        // The presenter takes the order type as a string, for example type 2 becomes "2".
        String orderType = String.valueOf(mFragmentType);
        // The host activity must be a BaseActivity, or this cast throws. requestProxyOrderList
        // receives mPageIndex, PAGE_SIZE, the order type and the trimmed search text, and its
        // return value is kept in mRequestSubscription.
        mRequestSubscription = new ProxyOrderListPresenter((BaseActivity) getActivity(), new ResultCallback<ProxyOrderListEntity>() {
            @Override
            public void onSuccess(ProxyOrderListEntity data) {
                // A null response changes nothing on screen.
                if (data != null) {
                    List<ProxyOrderListEntity.Order> models = data.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(models)) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // For example, with pageCount 3 a success at page 1 sets the index to 2
                        // and passes true, while a success at page 3 leaves the index alone and
                        // passes false.
                        if (mPageIndex < data.pageCount) {
                            mPageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A refresh replaces the list and jumps to the top; otherwise the new page
                        // is appended after the current orders.
                        if (isRefresh) {
                            mOrders.clear();
                            mOrders.addAll(data.recordList);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mOrders.addAll(data.recordList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty record list shows the empty view and leaves mOrders and the
                        // page index as they were.
                        setupEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 data) {
                // With isScroll set, an error is only a toast. A non-scroll refresh shows a full
                // state view, with code -50005 getting the network-error view and others the
                // generic failure. Any other case shows the message inline on the list.
                if (!isScroll) {
                    if (isRefresh) {
                        if (data.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(data.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(data.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // When isScroll is set, the loading callback calls refresh on the list; otherwise
                // only a refresh touches the state view.
                if (!isScroll) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // Only a non-scroll refresh resets the state view: it calls showLoading and hides
                // the error, failure and empty views.
                if (isRefresh) {
                    if (!isScroll) {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                        mVVICStateView.hideEmptyView();
                    }
                }
            }
        }).requestProxyOrderList(mPageIndex, PAGE_SIZE, orderType, mSearchEt.getText().toString().trim());
    }

    /**
     * 清空输入框
     */
    @OnClick(R.id.iv_clear)
    void clearEditText() {
        // Setting empty text fires the text watcher, which hides the clear icon; no search starts
        // until the search key is pressed.
        mSearchEt.setText("");

    }

    /**
     * 初始化
     */
    public void refreshData() {
        // Reloading starts from page 1 and replaces the list.
        mPageIndex = 1;
        loadData(true, false);
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void initView() {
        // Binding must come first, because every following line uses the bound views.
        ButterKnife.bind(this, rootView);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mProxyOrderAdapter = new ProxyOrderAdapter();
        mTencentListener = new QqShareListener();
        mProxyOrderAdapter.setShareListener(mTencentListener);
        // The wrapper is what the RecyclerView holds, which is why loadData notifies mAdapter.
        mAdapter = new HeaderFooterAdapter(mProxyOrderAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mProxyOrderAdapter.setOrders(mOrders);
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed text, so a box holding only spaces still shows the
                // clear icon.
                mClearIv.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Tencent SDK with mTencentListener so that share results
        // reach it; the listener is null until initView runs.
        Tencent.onActivityResultData(requestCode, resultCode, data, mTencentListener);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set here, before initView and the network and toast calls that use it.
        context = getActivity();
        if (getArguments() != null) {
            mFragmentType = getArguments().getInt(KEY_CURRENT_FRAGMENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on resume only if the fragment is visible to the user and no request has been made
        // yet.
        if (getUserVisibleHint() && mRequestSubscription == null) {
            refreshData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_proxy_order;
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // A retry reloads from page 1 as a full refresh, but only when the network is
            // available.
            if (NetworkUtils.isNetworkAvailable(context)) {
                mPageIndex = 1;
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
