/*
 * Customer reconciliation list for one shop. It reads a shop id and an H5 data string from the
 * launching intent and loads pages of customer records through AccountCheckingPresenter into a
 * pull-to-refresh list. Every load goes through requestData, which uses pageIndex, shopId and
 * searchKeyword as query state and keeps the pending request in requestSubscription. Search
 * typing, the clear icon and two EventBus events all go through refresh, which cancels that
 * request and restarts from page one. Tapping a row opens the detail screen with that customer and
 * the H5 string.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReceivableChangedEvent;
import com.lorlavik.module.base.eventbus.EventTitleContent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASAccountCheckingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASAccountCheckingEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.AccountCheckingPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：对账列表
 */
public class SAASAccountCheckingActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher, View.OnClickListener {
    /**
     * These intent extra keys are shared by start and initData. Both must use the same names, or
     * the values arrive as null.
     */
    private static final String extraShopId = "key_shop_id";
    private static final String extraH5Data = "key_h5_data_str";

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
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerAdapter;

    /**
     * Page size sent with every request.
     */
    public static final int pageSize = 15;
    private String shopId;
    /**
     * Holds only the latest request, because each requestData call overwrites it. Earlier requests
     * can no longer be cancelled.
     */
    private AsyncSubscription requestSubscription;
    /**
     * Next page to request. It is reset to 1 before every full reload and advanced in onSuccess
     * only while more pages remain.
     */
    private int pageIndex = 1;
    private String h5DataStr;
    private String searchKeyword;
    /**
     * The adapter holds this list by reference. It is changed in place and headerAdapter is
     * notified, never replaced.
     */
    private List<SAASCustomerEntity.Item> customerItems = new ArrayList<>();

    public static void start(Context context, String shopId, String h5DataStr) {
        Intent intent = new Intent(context, SAASAccountCheckingActivity.class);
        intent.putExtra(extraShopId, shopId);
        intent.putExtra(extraH5Data, h5DataStr);
        context.startActivity(intent);
    }

    /**
     * Cancels the pending request first, so its response cannot land after the new one. isClear is
     * true for event-driven reloads: it hides the keyboard and moves focus to the focus view, away
     * from the search box. Typing passes false, so the keyboard stays open.
     */
    private void refresh(boolean isClear) {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        if (isClear) {
            //取消焦点
            DensityUtils.hideSoftInput(SAASAccountCheckingActivity.this);
            mFocusView.setFocusable(true);
            mFocusView.setFocusableInTouchMode(true);
            mFocusView.requestFocus();
        }
        // Restarting at page 1 makes the first-load branch in onSuccess replace the list instead
        // of appending to it.
        pageIndex = 1;
        requestData(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("客户对账");
        return 1;
    }

    @Override
    protected void initData() {
        // Registration happens before the intent check. Even the early finish path is therefore
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showResource(R.string.message_error);
            finish();
            return;
        }
        shopId = intent.getStringExtra(extraShopId);
        h5DataStr = intent.getStringExtra(extraH5Data);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);
        // The item adapter is wrapped, and all change notifications go to the wrapper.
        SAASAccountCheckingAdapter adapter = new SAASAccountCheckingAdapter(this, customerItems);
        headerAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        adapter.setItemClickListener(new SAASAccountCheckingAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The clicked position is used directly as the index into customerItems.
                SAASCustomerEntity.Item customerItem = customerItems.get(position);
                SAASAccountCheckingDetailActivity.start(SAASAccountCheckingActivity.this, customerItem, h5DataStr);
            }
        });
        requestData(true, false);
    }

    /**
     * isFirstLoad chooses between replacing and appending in onSuccess, and between full-screen
     * state views and inline errors in onError. isPullToRefresh keeps the full-screen state views
     * out of the way. The query uses the current pageIndex, shopId and searchKeyword.
     */
    private void requestData(final boolean isFirstLoad, final boolean isPullToRefresh) {
        requestSubscription = new AccountCheckingPresenter(this, new ResultCallback<SAASAccountCheckingEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (isFirstLoad && !isPullToRefresh) {
                    // Only error code -50005 gets the network-error view. Any other code gets the
                    // generic failure view. Both retry through ReloadListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new ReloadListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new SAASAccountCheckingActivity.ReloadListener());
                    }
                } else {
                    // For appends and pull loads, the existing list stays on screen and the
                    // message is shown inline.
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SAASAccountCheckingEntity result) {
                // A null result changes nothing on screen.
                if (result != null) {
                    List<SAASCustomerEntity.Item> records = result.recordList;
                    if (records != null && records.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // With pageCount 3, loading page 1 moves pageIndex to 2 and passes true
                        // first, so scroll loading goes on. After page 3, pageIndex stays at 3 and
                        // false is passed.
                        if (pageIndex < result.pageCount) {
                            pageIndex += 1;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (isFirstLoad) {
                            customerItems.clear();
                            customerItems.addAll(records);
                            headerAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // With 15 rows shown and 15 more arriving, the insert is reported at
                            // 15 with a count of 15.
                            int oldSize = customerItems.size();
                            customerItems.addAll(records);
                            headerAdapter.notifyItemRangeInserted(oldSize, records.size());
                        }
                    } else {
                        // An empty page leaves customerItems untouched and only shows the empty
                        // view with custom text. This also applies to an empty page on a later
                        // load.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
                                tv_empty.setText("暂无客户对账数据");
                            }
                        });
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // State-view changes here are limited to first loads that are not pull loads. This
                // matches the branch in onError.
                if (isFirstLoad && !isPullToRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isPullToRefresh) {
                    if (isFirstLoad) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).loadAccountChecking(shopId, pageIndex, pageSize, searchKeyword);
    }

    @Override
    protected void initView() {
        // The @Bind fields stay null until ButterKnife.bind runs, so they cannot be used before
        // this.
        setContentView(R.layout.activity_saas_sale_count_list);
        ButterKnife.bind(this);
    }

    /**
     * Retries only when the network is available, restarting from page 1 as a first load.
     * Otherwise it shows a toast and sends no request.
     */
    private class ReloadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(SAASAccountCheckingActivity.this)) {
                pageIndex = 1;
                requestData(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Both guards call refresh on the list view and return without sending a request: one when
        // offline, one when a load-more is already running.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showResource(R.string.is_scroll_load_refreshing);
            return;
        }
        // Both flags are true here. The list is replaced from page 1, but the full-screen state
        // views are left alone.
        pageIndex = 1;
        requestData(true, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so whitespace-only input counts as empty: it hides the clear icon
        // and searches with an empty keyword. Every edit starts a new reload.
        String keyword = s.toString().trim();
        searchKeyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
        refresh(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Setting empty text fires afterTextChanged, which clears searchKeyword and reloads the
        // list.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ReceivableChangedEvent eventMarker) {
        // Either event reloads from page 1 with the keyboard hidden. The null check means a null
        // event does nothing.
        if (eventMarker != null) {
            refresh(true);
        }
    }

    @Subscribe
    public void onEventMainThread(EventTitleContent eventTitle) {
        if (eventTitle != null) {
            refresh(true);
        }
    }
}
