/*
 * Shows one warehousing statement, chosen by the date and payType extras that start() puts on the
 * Intent. initView binds the views and reads those extras, and initData wraps the list adapter,
 * attaches it and makes a full-page request through ShopRefundWarehousingPresenter. On success,
 * bindSummary fills the header and the record list replaces items; a null result shows the empty
 * view. Pull-to-refresh repeats the request with isFull false, so errors appear on the refresh
 * control instead of the state view. The exception link opens a bottom dialog listing the abnormal
 * items of the last loaded summary.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.WarehousingDetailAdapter;
import com.draletia.vvic.adapter.WarehousingErrorRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopWarehousingDetailListEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入仓对账单详情
 */
public class ShopWarehousingDetailActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView> {

    /**
     * Assigned by ButterKnife.bind in initView, so they are null before that call.
     */
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mDateTv;
    @Bind(R.id.tv_sale)
    TextView mSaleTv;
    @Bind(R.id.tv_total)
    TextView mTotalTv;
    @Bind(R.id.tv_look_exception)
    TextView mLookExceptionTv;

    private RecyclerView recyclerView;
    /**
     * Shared with WarehousingDetailAdapter; each success clears and refills it, and the change is
     * made visible through the wrapping adapter.
     */
    private List<ShopWarehousingDetailListEntity.Item> items = new ArrayList<>();
    private HeaderFooterAdapter adapter;
    /**
     * Read once from the Intent in initView and sent unchanged with every request.
     */
    private String date;
    private int payType;
    /**
     * Kept while showing so a repeat click refills the open dialog instead of stacking another.
     */
    private Dialog abnormalDialog;

    /**
     * Writes the extras under the same keys initView reads back.
     */
    public static void start(Context context, String date, int payType) {
        Intent intent = new Intent(context, ShopWarehousingDetailActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        WarehousingDetailAdapter warehousingDetailAdapter = new WarehousingDetailAdapter(this, items);
        adapter = new HeaderFooterAdapter(warehousingDetailAdapter);
        recyclerView.setAdapter(adapter);
        // The first load is full, so loading and failure feedback go to the state view.
        requestList(true);
    }

    /**
     * isFull picks where feedback goes: the full-page state view for the first load and retries,
     * the pull-to-refresh control for refreshes.
     */
    private void requestList(boolean isFull) {
        new ShopRefundWarehousingPresenter().queryWarehousingDetailList(
                this,
                new ResultCallback<ShopWarehousingDetailListEntity>() {
                    @Override
                    public void onError(ApiError2 apiError) {
                        if (isFull) {
                            // Error code -50005 gets the network-error page; any other code gets
                            // the generic failure page. Both retry through RetryListener.
                            if (apiError.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryListener());
                            } else
                                mVVICStateView.showLoadFailureDefault(new RetryListener());
                        } else {
                            // A failed refresh shows the server message on the refresh control and
                            // leaves the current list in place.
                            mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(ShopWarehousingDetailListEntity shopWarehousingDetailListEntity) {
                        // Any non-null result updates the summary. When recordList is empty, the
                        // previous items stay and no empty view appears; the empty view shows only
                        // for a null result.
                        if (shopWarehousingDetailListEntity != null) {
                            bindSummary(shopWarehousingDetailListEntity);
                            if (EmptyCheckUtils.isNotEmpty(shopWarehousingDetailListEntity.recordList)) {
                                List<ShopWarehousingDetailListEntity.Item> list =
                                        shopWarehousingDetailListEntity.recordList;
                                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                                mPullToRefreshRecyclerView.finishLoad(false, false);
                                // Replaces rather than appends; with onLoadMore empty, the list is
                                // always one page.
                                items.clear();
                                items.addAll(list);
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            }
                        } else {
                            mVVICStateView.showEmptyView(view -> {
                                TextView tv_empty = view.findViewById(R.id.tv_empty);
                                tv_empty.setText("暂无信息");
                            });
                        }
                    }
                },
                new LoadingListener() {
                    // These callbacks act only for full requests; refresh requests leave the state
                    // view alone.
                    @Override
                    public void showLoading() {
                        if (isFull) {
                            mVVICStateView.hideLoading();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (isFull) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                },
                date,
                payType);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    /**
     * Refresh reloads the whole list, with errors reported on the refresh control.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestList(false);

    }

    /**
     * Empty, so reaching the end of the list loads nothing further.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * The layout is set before ButterKnife.bind so the bound ids exist. payType is 0 when the
     * extra is missing.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_verify_account_manage_warehousing_detail);
        ButterKnife.bind(this);
        date = getIntent().getStringExtra("date");
        payType = getIntent().getIntExtra("payType", 0);
    }

    /**
     * Each figure is written as value, newline, label, so every TextView shows two lines; for
     * example, saleCount 12 becomes "12\n件数". The click listener is replaced on every success, so
     * the dialog always uses the latest entity.
     */
    private void bindSummary(ShopWarehousingDetailListEntity entity) {
        if (entity != null) {
            String name = entity.shopName + "入仓对账单";
            mTitleBar.setCenterTextViewContent(name);

            String date = DateUtils.toShortDotDate(entity.dateTime) + "\n日期";
            mDateTv.setText(date);

            String sale = entity.saleCount + "\n件数";
            mSaleTv.setText(sale);

            String total = entity.totalAmount + "\n总额 ";
            mTotalTv.setText(total);
            // The exception link appears only when abnormalTotalNum is above 0.
            mLookExceptionTv.setVisibility(entity.abnormalTotalNum > 0 ? View.VISIBLE : View.GONE);
            mLookExceptionTv.setOnClickListener((v) -> {
                onLookExceptionClick(entity, v);
            });
        }
    }

    @SensorsDataInstrumented
    private void onLookExceptionClick(ShopWarehousingDetailListEntity entity, View v) {
        showAbnormalDialog(entity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showAbnormalDialog(ShopWarehousingDetailListEntity entity) {
        // No dialog opens when abnormalInfoList is empty, even if abnormalTotalNum is above 0.
        if (EmptyCheckUtils.isEmpty(entity.abnormalInfoList)) {
            return;
        }
        // The field is not cleared on dismiss, but a dismissed dialog is no longer showing, so the
        // next call builds a new one.
        if (abnormalDialog == null || !abnormalDialog.isShowing())
            abnormalDialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_big,
                            DensityUtils.dp2px(this, 430.0F), true, true);

        TextView tv_title = abnormalDialog.findViewById(R.id.tv_title);
        tv_title.setText("异常商品");

        TextView btn_confirm = abnormalDialog.findViewById(R.id.tv_confirm);
        btn_confirm.setEnabled(true);
        btn_confirm.setText("我知道了");
        btn_confirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_shop_center_blue));
        abnormalDialog.findViewById(R.id.view).setVisibility(View.GONE);

        ListView listView = abnormalDialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        // The adapter gets both the item list and the total abnormal count.
        listView.setAdapter(new WarehousingErrorRecordAdapter(this, entity.abnormalInfoList, entity.abnormalTotalNum));
        btn_confirm.setOnClickListener((view) -> {
            DialogUtils.dismissDialog(abnormalDialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Retries the full-page request only when the network is available; otherwise it shows a toast
     * and the error page stays.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopWarehousingDetailActivity.this)) {
                requestList(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
