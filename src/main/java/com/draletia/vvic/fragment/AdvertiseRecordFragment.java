/*
 * Shows a paged list of advertising records for one shop, either contracts or order plans, chosen
 * by the type argument, with pull-to-refresh, scroll loading and empty or error state views.
 * newInstance stores type and shopId as arguments. initData reads them, builds an adapter over the
 * shared items and contracts lists, wires the refresh listener and starts the first load. Every
 * load goes through loadData, whose callback either shows an empty view or replaces or appends
 * rows in those lists and notifies the wrapper adapter. Confirm and cancel actions on a row go
 * through dialogs to operateContract, and each successful operation reloads from page 1.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.AdvertiseRecordActivity;
import com.draletia.vvic.adapter.AdvertiseRecordAdapter;
import com.draletia.vvic.entity.AdvertiseRecordEntity;
import com.draletia.vvic.mvp.presenter.AdvertiseRecordPresenter;
import com.draletia.vvic.mvp.presenter.ContractConfirmPresenter2;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import toast.ToastUtils;

/**
 * Registered in initData as the widget's refresh listener, so the widget drives onRefresh and
 * onLoadMore.
 */
public class AdvertiseRecordFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Next page number sent to the presenter. Every full reload resets it to 1, and a successful
     * non-empty response advances it.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * This list and contracts are the instances handed to the adapter in initData. They are only
     * cleared or appended to, never reassigned, so the adapter sees every change once notified.
     */
    private List<AdvertiseRecordEntity.Item> items = new ArrayList<>();

    private List<AdvertiseRecordEntity.Contract> contracts = new ArrayList<>();
    private String shopId;
    private CustomDialog adDialog;
    private static final int TYPE_CONTRACT = 1;
    private static final int TYPE_ORDER_PLAN = 2;
    /**
     * Read from the "mType" argument. TYPE_CONTRACT selects the cptContracts branch; any other
     * value, including 0 when there are no arguments, takes the cptOrderPlans branch.
     */
    private int type;
    /**
     * Sends the row's contractId with an action code: 1 from both confirm paths, 2 from the cancel
     * dialog. On success it resets page and reloads the whole list; on failure it only toasts the
     * server message.
     */
    private void operateContract(AdvertiseRecordEntity.Item item, int action) {
        new ContractConfirmPresenter2((BaseActivity) context, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                page = 1;
                loadData(true, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                AdvertiseRecordFragment.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                AdvertiseRecordFragment.this.showLoading(context.getString(R.string.loading_dialog_submit), true);
            }
        }).confirmContract(item.contractId, action);
    }

    /**
     * The keys "mType" and "shopId" must match the ones initData reads back.
     */
    public static AdvertiseRecordFragment newInstance(int type, String shopId) {
        AdvertiseRecordFragment fragment = new AdvertiseRecordFragment();
        Bundle b = new Bundle();
        b.putInt("mType", type);
        b.putString("shopId", shopId);
        fragment.setArguments(b);

        return fragment;
    }

    private Dialog cancelDialog;

    /**
     * showState true replaces the lists, scrolls to the top and lets an empty result show the
     * empty view; false appends instead. isLoadMore only decides where errors go when showState is
     * true. For example, onRefresh's (false, false) appends on success and reports errors through
     * setLoadException.
     */
    private void loadData(boolean showState, boolean isLoadMore) {
        new AdvertiseRecordPresenter((BaseActivity) context, new ResultCallback<AdvertiseRecordEntity>() {
            @Override
            public void onSuccess(AdvertiseRecordEntity data) {
                // A null response changes nothing: no rows, no state view and no finishLoad call.
                if(data == null) {
                    return;
                }
                // The empty check applies only when showState is true. On the append path, an
                // empty list simply inserts zero rows.
                if (showState && type == TYPE_CONTRACT && EmptyCheckUtils.isCollectionEmpty(data.cptContracts)) {
                    mVVICStateView.showEmptyView(this::bindContractEmpty);
                    return;

                } else if (showState && type != TYPE_CONTRACT && EmptyCheckUtils.isCollectionEmpty(data.cptOrderPlans)) {
                    mVVICStateView.showEmptyView(this::bindPlanEmpty);
                    return;
                } else {
                    // The same data that fills the list also feeds the pay notice shown through
                    // AdvertiseRecordActivity.
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    AdvertiseRecordActivity.showPayNotice(context, data.remainPayNotices);
                    // Example: with page 1 and recordCount 3, page becomes 2 and finishLoad gets
                    // true first. With page 3, page stays put and finishLoad gets false first.
                    if(page < data.recordCount) {
                        page++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                    if(showState) {
                        if(type == TYPE_CONTRACT) {
                            items.clear();
                            items.addAll(data.cptContracts);
                        } else {
                            contracts.clear();
                            contracts.addAll(data.cptOrderPlans);
                        }
                        // The whole list was replaced, so a full notify plus a scroll to position
                        // 0 keeps the view consistent.
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        if(type == TYPE_CONTRACT) {
                            // mark is the row count before appending, so the inserted range starts
                            // right after the old rows. For example, 20 old rows plus 5 new ones
                            // gives an insert at 20 with count 5.
                            int mark = items.size();
                            items.addAll(data.cptContracts);
                            wrapperAdapter.notifyItemRangeInserted(mark, data.cptContracts.size());
                        } else {
                            int mark = contracts.size();
                            contracts.addAll(data.cptOrderPlans);
                            wrapperAdapter.notifyItemRangeInserted(mark, data.cptOrderPlans.size());
                        }
                    }
                }
            }

            // Passed as a method reference to showEmptyView, which hands over the empty view to
            // fill in; bindPlanEmpty sets the same string.
            private void bindContractEmpty(View view) {
                TextView tv = view.findViewById(R.id.tv_empty);
                tv.setText(getString(R.string.empty_record));
            }

            private void bindPlanEmpty(View view) {
                TextView tv = view.findViewById(R.id.tv_empty);
                tv.setText(getString(R.string.empty_record));
            }

            @Override
            public void onError(ApiError2 error) {
                // Only a full load that is not a load-more swaps in a state view with a retry
                // button. Error code -50005 picks the network-error view, and any other code the
                // generic failure view.
                if(showState && !isLoadMore) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }

                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if(!isLoadMore) {
                    if(showState) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if(showState && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).fetchAdvertiseRecords(page, PAGE_SIZE, type, shopId);
    }

    /**
     * Every time the fragment is shown, it reloads from page 1, replacing whatever rows were
     * present.
     */
    @Override
    protected void onShown() {
        super.onShown();
        page = 1;
        loadData(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, no request is made; the widget's refresh() is called and a toast is
        // shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        }

        // A load-more that arrives while one is already running is turned away with a toast
        // instead of starting a second request.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        page = 1;
        loadData(true, true);
    }

    /**
     * Attached to the network-error and failure views. It reloads from page 1 only when a network
     * is available, and otherwise just toasts.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                page = 1;
                loadData(true, false);
            } else {
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advertise_record;
    }

    /**
     * The arguments must be read before the adapter is built, because the adapter takes type.
     * loadData runs last so that recyclerView and wrapperAdapter are set before its callback uses
     * them.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            shopId = bundle.getString("shopId");
            type = bundle.getInt("mType");
        }

        AdvertiseRecordAdapter adapter = new AdvertiseRecordAdapter(context, type, items, contracts);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setListener(new AdvertiseRecordAdapter.ItemActionListener() {

            @Override
            public void onMoreClick(int position) {
                // Rebinds just the tapped row so it can redraw.
                wrapperAdapter.notifyItemChanged(position);
            }

            @Override
            public void onConfirm(AdvertiseRecordEntity.Item item, int position) {
                // Without a token, userId stays blank, so every logged-out session shares a single
                // flag key.
                String userId;
                if(AccountManager.getInstance().hasToken()) {
                    userId = String.valueOf(AccountManager.getInstance().getUserId());
                } else {
                    userId = "";
                }
                // The agreement dialog is shown only on the first confirmation per user
                if(!SharedPrefs.getBoolean4("com.draletia.vvic.ad.record.confirm.flag" + userId)) {
                    showAdDialog(item);
                    SharedPrefs.putBoolean2("com.draletia.vvic.ad.record.confirm.flag" + userId, true);
                } else {
                    operateContract(item, 1);
                }
            }

            @Override
            public void onCancel(AdvertiseRecordEntity.Item item, int position) {
                showCancelDialog(item);
            }
        });
        loadData(true, false);
    }

    /**
     * Opens the business-protocol route with the "commercialprotocol" url extra, then records the
     * click with the analytics helper.
     */
    @SensorsDataInstrumented
    private static void openProtocol(View v) {
        ARouter.getInstance()
                .build("/app/BusinessProtocolActivity")
                .withString("url","commercialprotocol")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dismissing and nulling adDialog makes the next showAdDialog build a fresh dialog. The action
     * then runs with action code 1 whether or not the dialog was showing.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(AdvertiseRecordEntity.Item item, View v) {
        if(adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
        operateContract(item, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * A tap while a cancel dialog is already showing is ignored. Otherwise a new dialog is
     * created; both buttons dismiss it, and only confirm sends action code 2.
     */
    private void showCancelDialog(AdvertiseRecordEntity.Item item) {
        if(cancelDialog != null && cancelDialog.isShowing()) {
            return;
        }

        cancelDialog  = new DialogFactory().createConfirmDialog(context, getString(R.string.cancel_order_confirm), getString(R.string.cancel_btn), getString(R.string.confirm_btn), new DialogActionListener() {
            @Override
            public void onCancel() {
                cancelDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                cancelDialog.dismiss();
                operateContract(item, 2);
            }
        });
    }

    /**
     * The dialog is built only while adDialog is null, and its confirm listener is bound to the
     * item passed at build time. The title and divider adjustments below run on every call.
     */
    private void showAdDialog(AdvertiseRecordEntity.Item item) {
        if(adDialog == null) {
            adDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.8f)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_title, getString(R.string.str_ad_record_confirm_dialog_title))
                    .setTextSize(R.id.tv_title, 14.0f)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.main_tab_text_unselect))
                    .setText(R.id.btn_cancel, getString(R.string.str_view_advertise_protocol))
                    .setOnClickListener(R.id.btn_cancel, v -> openProtocol(v))
                    .setOnClickListener(R.id.btn_confirm, v -> onConfirmClick(item, v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // Hides the message line and sets the title margins to 16, 30, 16 and 3 dp, converted to
        // pixels for this context.
        adDialog.getViewHolder().getView(R.id.tv_msg).setVisibility(View.GONE);
        TextView tvTitle = (TextView) adDialog.getViewHolder().getView(R.id.tv_title);
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        titleLp.setMargins(DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 30.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 3.0f));
        tvTitle.setLayoutParams(titleLp);
        View dividerLine = adDialog.getViewHolder().getView(R.id.view_divider_horizontal);
        LinearLayout.LayoutParams dividerLineLp = (LinearLayout.LayoutParams) dividerLine.getLayoutParams();
        dividerLineLp.leftMargin = DensityUtils.dp2px(context, 16.0f);
        dividerLineLp.rightMargin = DensityUtils.dp2px(context, 16.0f);
        dividerLine.setLayoutParams(dividerLineLp);
        // context is cast to Activity here. The dialog is not shown if it is already visible or
        // the activity is finishing, since a window cannot be added for a finishing activity.
        if(adDialog != null && !adDialog.isShowing() && !((Activity)context).isFinishing()) {
            adDialog.show();
        }

    }
}
