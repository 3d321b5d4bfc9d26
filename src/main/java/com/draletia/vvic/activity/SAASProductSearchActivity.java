/*
 * Product search screen. Pressing the keyboard's search action runs restartSearch, which cancels
 * any running request, hides the keyboard, resets to page one and calls requestProducts.
 * requestProducts builds a presenter with a result callback and a loading listener, then asks it
 * for one page. The refresh flag decides whether results replace the list or are appended to it,
 * and whether errors go to the full-screen state view or to the list footer. The keyword stored by
 * startSearch is static, so every instance shares it, and it is sent with each request alongside
 * the trimmed text from the search field.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASProductManageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.mvp.presenter.SAASProductManagePresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class SAASProductSearchActivity extends AppModuleActivity implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, OnRefreshListener<RecyclerView> {
    /**
     * Number of items asked for per page, passed to every load call.
     */
    public static final int pageSize = 15;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.view_focus)
    View mFocusView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Handed to the product adapter in initData; each change made here is followed by a notify
     * call on the wrapping adapter.
     */
    private List<SAASProductManageEntity.Item> productList = new ArrayList<>();
    /**
     * One-based page to request next. It is reset to 1 for a new search or a retry, and raised
     * only after a non-empty page when more pages remain.
     */
    private int pageIndex = 1;
    /**
     * Holds the latest request so restartSearch can cancel it before starting a new one.
     */
    private AsyncSubscription requestSubscription;

    /**
     * Being static, the value from the most recent startSearch call is the one used by whichever
     * instance issues a request.
     */
    private static String keyword;

    /**
     * The keyword is stored before the activity starts, so it is already set when that activity
     * issues its first request.
     */
    public static void startSearch(Context context, String keyword) {
        SAASProductSearchActivity.keyword = keyword;
        context.startActivity(new Intent(context, SAASProductSearchActivity.class));
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_product_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The list is wrapped by the pull-to-refresh view; the inner RecyclerView is the one that
        // receives the adapter.
        recyclerView = (RecyclerView) mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        SAASProductManageAdapter productAdapter = new SAASProductManageAdapter(this, productList);
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    private void restartSearch() {
        if (null != requestSubscription) {
            requestSubscription.cancel();
        }
        DensityUtils.hideSoftInput(this);
        // Moving focus to the otherwise unused focus view takes it away from the search field once
        // the keyboard is hidden.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        pageIndex = 1;
        requestProducts(true);
    }

    private void requestProducts(final boolean refresh) {
        // The field is read when each request is built, so a later page uses whatever text the
        // field holds at that moment.
        String searchKeyword = mSearchEt.getText().toString().trim();
        requestSubscription = new SAASProductManagePresenter(this, new ResultCallback<SAASProductManageEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // A first-page failure replaces the content with a retry view. Error code -50005
                // selects the network-error view, and any other code selects the generic failure
                // view.
                if (refresh) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SAASProductManageEntity result) {
                if (result != null) {
                    List<SAASProductManageEntity.Item> recordList = result.recordList;
                    // A null or empty record list skips the paging and list updates and shows the
                    // empty view.
                    if (null != recordList && recordList.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // With pageIndex 1 and pageCount 3, the index becomes 2 and loading stays
                        // enabled. Once the index reaches 3, finishLoad is called with false
                        // instead.
                        if (pageIndex < result.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // On refresh the list is replaced and scrolled to the top. When appending,
                        // for example 15 existing items plus 15 new ones, the insert is reported
                        // as starting at 15 with a count of 15.
                        if (refresh) {
                            productList.clear();
                            productList.addAll(recordList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int start = productList.size();
                            productList.addAll(recordList);
                            wrapperAdapter.notifyItemRangeInserted(start, recordList.size());
                        }
                    } else {
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                                emptyTv.setText("暂无商品信息");
                            }
                        });
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (refresh) mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (refresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadSAASProductManage(keyword, pageIndex, pageSize, null, searchKeyword);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Passing false sends this request down the append path, so its errors are shown in the
        // list footer rather than in the state view.
        requestProducts(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the clear icon has this listener, so a click empties the field, gives it focus,
        // reopens the keyboard and then records the click for analytics.
        mSearchEt.setText("");
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        DensityUtils.showSoftInput(this, mSearchEt);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Blank or whitespace-only input shows a toast instead of searching. Returning true
        // consumes every editor action, including ones other than search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                ToastUtils.showToast(this.getString(R.string.search_empty));
            } else {
                restartSearch();
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is visible only while the trimmed text is non-empty.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    /**
     * Both error views use this listener. It reloads page one only when a network is available;
     * otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View button) {
            if (NetworkUtils.isNetworkAvailable(SAASProductSearchActivity.this)) {
                pageIndex = 1;
                requestProducts(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
