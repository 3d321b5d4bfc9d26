/*
 * Shows a paged list of strength records for a record type and shop id passed in as arguments,
 * with confirm and cancel actions on each item. initData reads the arguments, wraps
 * StrengthRecordAdapter in a HeaderFooterAdapter, registers this fragment as the pull listener and
 * loads page one; onShown reloads page one each time the fragment is shown. loadRecords builds a
 * new StrengthRecordPresenter per call, and on success either replaces or appends records while
 * advancing the shared page counter. Confirm submits at once, cancel asks through a dialog first,
 * and a successful submission reloads from page one.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StrengthRecordActivity;
import com.draletia.vvic.adapter.StrengthRecordAdapter;
import com.draletia.vvic.entity.StrengthRecordEntity;
import com.draletia.vvic.mvp.presenter.ContractConfirmPresenter;
import com.draletia.vvic.mvp.presenter.StrengthRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class StrengthRecordFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Given to StrengthRecordAdapter at construction and afterwards only changed in place, with
     * the wrapper adapter notified after each change.
     */
    private List<StrengthRecordEntity.Item> records = new ArrayList<>();
    /**
     * Page sent with the next request; reset to 1 before every full reload and incremented after a
     * success while it is below recordCount.
     */
    private int page = 1;
    /**
     * Record type from the mType argument, sent with every list request; submitRecordAction's own
     * type parameter shadows it and carries an action code instead.
     */
    private int type;
    private String shopId;
    /**
     * Kept so a repeated cancel tap is ignored while the dialog shows, and so its listener can
     * dismiss it.
     */
    private Dialog cancelDialog;
    private static final int PAGE_SIZE = 20;
    /**
     * Action codes passed as the second argument of confirmContract.
     */
    private static final int ACTION_CONFIRM = 1;
    private static final int ACTION_CANCEL = 2;

    /**
     * The bundle keys must match the ones initData reads back.
     */
    public static StrengthRecordFragment newInstance(int type, String shopId) {
        StrengthRecordFragment fragment = new StrengthRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mType", type);
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onShown() {
        super.onShown();
        page = 1;
        loadRecords(true, false);
    }

    /**
     * Loads the next page.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> retryContainer) {
        // isRefresh false appends at the current page instead of clearing, and errors go to the
        // list footer through setLoadException.
        loadRecords(false, false);
    }

    /**
     * Reloads from the first page.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> retryContainer) {
        // Both guards call refresh() to end the pull and return without a request; the second
        // stops a reload while a scroll-triggered page load is still running.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        page = 1;
        // isLoadMore true keeps the full-screen state view out of it, so an error shows on the
        // list instead of replacing it.
        loadRecords(true, true);
    }

    @Override
    public void initView() {
        // initData dereferences the bound fields, so binding has to happen first.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strength_record;
    }

    @Override
    public void initData() {
        // Without arguments, type stays 0 and shopId null, and both are still sent with the
        // request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("mType");
            shopId = bundle.getString("shopId");
        }
        StrengthRecordAdapter adapter = new StrengthRecordAdapter(context, records);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        // All later notifications go to this wrapper, since it is the adapter the RecyclerView
        // observes.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setListener(new StrengthRecordAdapter.ItemActionListener() {
            @Override
            public void onConfirm(StrengthRecordEntity.Item item, int position) {
                submitRecordAction(item, ACTION_CONFIRM);
            }

            @Override
            public void onCancel(StrengthRecordEntity.Item item, int position) {
                showCancelDialog(item);
            }
        });
        loadRecords(true, false);
    }

    /**
     * 取消或者确认提交
     */
    private void submitRecordAction(StrengthRecordEntity.Item item, int type) {
        // A new presenter per submission; on success the list reloads from page 1, so each item's
        // state comes back from the server.
        ContractConfirmPresenter presenter = new ContractConfirmPresenter(
                (BaseActivity) context, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                page = 1;
                loadRecords(true, false);
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StrengthRecordFragment.this.showLoading(context.getString(R.string.loading_dialog_submit), true);
            }
        });
        // type here is ACTION_CONFIRM or ACTION_CANCEL, not the record type field.
        presenter.confirmContract(item.contractId, type);
    }

    /**
     * isRefresh picks replace or append; isLoadMore marks a pull reload. Three combinations are
     * used: (true,false) for the first load, onShown, retry and after a submission; (false,false)
     * for the next page; (true,true) for a pull reload.
     */
    private void loadRecords(boolean isRefresh, boolean isLoadMore) {
        StrengthRecordPresenter presenter = new StrengthRecordPresenter(
                (BaseActivity) context, new ResultCallback<StrengthRecordEntity>() {
            @Override
            public void onSuccess(StrengthRecordEntity entity) {
                // A null body is ignored, leaving the list and page as they were.
                if (entity == null) {
                    return;
                }
                // Only an empty reload shows the empty view; returning here leaves page and the
                // old records untouched.
                if (isRefresh && EmptyCheckUtils.isEmpty(entity.strengthPurchases)) {
                    mVVICStateView.showEmptyView(view -> showEmptyText(view));
                    return;
                }
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                // Notice counters from every response are pushed to the hosting activity, whether
                // the load replaced or appended.
                StrengthRecordActivity.updateNoticeCounts(context
                        , entity.remainPayNotices, entity.remainExecuteNotices, entity.executeNotice);
                // Example: with page 1 and recordCount 3, page becomes 2 and finishLoad(true,
                // true) is called; once page reaches 3 it stays there and finishLoad(false, true)
                // is called.
                if (page < entity.recordCount) {
                    page++;
                    mPullToRefreshRecyclerView.finishLoad(true, true);
                } else {
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
                if (isRefresh) {
                    records.clear();
                    records.addAll(entity.strengthPurchases);
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // positionStart is the old size, so 20 existing plus 20 new items notifies an
                    // insert of 20 items starting at 20.
                    int positionStart = records.size();
                    records.addAll(entity.strengthPurchases);
                    wrapperAdapter.notifyItemRangeInserted(positionStart, entity.strengthPurchases.size());
                }
            }

            private void showEmptyText(View view) {
                TextView tv_empty = view.findViewById(R.id.tv_empty);
                tv_empty.setText(getString(R.string.empty_record));
            }

            @Override
            public void onError(ApiError2 error) {
                // Only the full-screen load (true,false) swaps in an error view with a retry
                // button; pull reloads and next-page loads report on the list footer instead.
                if (isRefresh && !isLoadMore) {
                    // -50005 gets the network-error view; every other code gets the default
                    // failure view.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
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
                if (isRefresh && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });

        // The request reads page as it stands at call time, so callers set page before calling.
        presenter.requestStrengthRecords(page, PAGE_SIZE, type, shopId);
    }

    /**
     * Retry handler for the error views: it reloads from page 1 only when the network is
     * available, and otherwise only shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View reloadView) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                page = 1;
                loadRecords(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void showCancelDialog(StrengthRecordEntity.Item item) {
        // Stops a second dialog from stacking on repeated cancel taps.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }
        // The listener captures item, so confirming submits ACTION_CANCEL for the item that opened
        // this dialog.
        cancelDialog = new DialogFactory().createConfirmDialog(
                context, getString(R.string.cancel_order_confirm),
                getString(R.string.cancel_btn), getString(R.string.confirm_btn), new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        cancelDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        cancelDialog.dismiss();
                        submitRecordAction(item, ACTION_CANCEL);
                    }
                });
    }
}
