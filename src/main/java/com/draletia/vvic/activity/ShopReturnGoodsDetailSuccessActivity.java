/*
 * Shows the return-goods detail for one order, split into a success section and a fail section,
 * each with a count, an amount text and a collapsible RecyclerView. The screen is opened through
 * start, which puts the order number in a static field. initView inflates and binds the views,
 * then initData fires the detail request and wires the taps. requestDetail fills both sections
 * from one ShopRefundDetailEntity, and its showState flag decides whether the full-screen state
 * view reacts. A tap on the order-list link fetches payment records for the same order and lists
 * them in a bottom dialog whose rows open a trade-record search.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnPayRecordAdapter;
import com.draletia.vvic.adapter.ShopReturnGoodsDetailSuccessAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReturnPayRecordEntity;
import com.draletia.vvic.entity.ShopRefundDetailEntity;
import com.draletia.vvic.mvp.presenter.ReturnPayRecordPresenter;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 商家中
 * 退货明细-成功/失败页面
 */

public class ShopReturnGoodsDetailSuccessActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    public static final int PAGE_SIZE = 15;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_success)
    RecyclerView mSuccessRecyclerView;
    @Bind(R.id.iv_arrow)
    ImageView mArrowSuccessIv;
    @Bind(R.id.iv_arrow2)
    ImageView mArrowFailIv;
    @Bind(R.id.rv_fail)
    RecyclerView mFailRecyclerView;

    @Bind(R.id.rl_success)
    View mSuccessTabView;
    @Bind(R.id.rl_fail)
    View mFailTabView;

    @Bind(R.id.tv_order_list)
    View mOrderListTv;
    @Bind(R.id.tv_date)
    TextView mDateTv;
    // 退货成功件数
    @Bind(R.id.tv_success_num)
    TextView mSuccessNum;
    // 退货成功金额
    @Bind(R.id.tv_success_money)
    TextView mSuccessMoney;
    // 退货失败件数
    @Bind(R.id.tv_fail_num)
    TextView mFailNum;
    // 退货失败金额
    @Bind(R.id.tv_fail_money)
    TextView mFailMoney;
    private List<ShopRefundDetailEntity.Item> recordItems = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * Written by start and read by requestDetail and requestPayRecords. Because it is static, it
     * holds whichever order number was passed to start most recently.
     */
    private static String orderNo;

    /**
     * The Intent carries no extras. The order number reaches the new activity only through the
     * static orderNo set just before, so any other launch path must set that field too.
     */
    public static void start(Context context, String orderNo) {
        ShopReturnGoodsDetailSuccessActivity.orderNo=orderNo;

        Intent intent = new Intent(context, ShopReturnGoodsDetailSuccessActivity.class);
        context.startActivity(intent);
    }

    private Dialog dialog;
    private String title;
    private ShopRefundDetailEntity refundDetail;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_verify_account_manage_return_goods_detail_success);
        ButterKnife.bind(this);
    }

    /**
     * showState is true for the first load and for retry, and false for pull-to-refresh. With
     * false, errors and loading do not change the state view, so a failed refresh leaves the
     * earlier content on screen.
     */
    private void requestDetail(final boolean showState) {
        ShopRefundWarehousingPresenter mPresenter = new ShopRefundWarehousingPresenter();
        mPresenter.queryRefundDetail(this, new ResultCallback<ShopRefundDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (showState) {
                    // Only error code -50005 shows the network-error view. Every other code shows
                    // the default load-failure view. Both offer a RetryClickListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                }
            }

            @Override
            public void onSuccess(ShopRefundDetailEntity data) {
                // A null response changes nothing, so the previous content and refundDetail
                // remain.
                if (data != null) {
                    refundDetail = data;
                    mDateTv.setText(DateUtils.toDotDate(data.ymd));
                    // The order-list link is hidden when paySnNo is null or empty, so payment
                    // records can only be requested for refunds that have one.
                    mOrderListTv.setVisibility(TextUtils.isEmpty(refundDetail.paySnNo) ? View.GONE : View.VISIBLE);
                    // successList and failList are dereferenced without a null check, so the
                    // response must contain both. Only their inner recordList may be null or
                    // empty.
                    List<ShopRefundDetailEntity.Item> successRecords = data.successList.recordList;

                    List<ShopRefundDetailEntity.Item> failRecords = data.failList.recordList;

                    // 初始化失败列表
                    if (failRecords != null && failRecords.size() > 0) {
                        mFailRecyclerView.setLayoutManager(new LinearLayoutManager(ShopReturnGoodsDetailSuccessActivity.this));
                        mFailRecyclerView.setAdapter(new ShopReturnGoodsDetailSuccessAdapter(ShopReturnGoodsDetailSuccessActivity.this, failRecords));
                        mFailRecyclerView.scrollToPosition(0);
                        mFailTabView.setVisibility(View.VISIBLE);
                        mFailNum.setText(String.valueOf(data.failList.count));
                        mFailMoney.setText("件  共 " + data.failList.totalAmount + " 元");
                    } else {
                        mFailTabView.setVisibility(View.GONE);
                    }

                    // Mirrors the fail branch for the success section. The two checks are
                    // independent, so either section, both or neither can end up visible.
                    if (successRecords != null && successRecords.size() > 0) {
                        mSuccessRecyclerView.setLayoutManager(new LinearLayoutManager(ShopReturnGoodsDetailSuccessActivity.this));
                        mSuccessRecyclerView.setAdapter(new ShopReturnGoodsDetailSuccessAdapter(ShopReturnGoodsDetailSuccessActivity.this, successRecords));
                        mSuccessRecyclerView.scrollToPosition(0);
                        mSuccessTabView.setVisibility(View.VISIBLE);
                        mSuccessNum.setText(String.valueOf(data.successList.count));
                        mSuccessMoney.setText("件  共 " + data.successList.totalAmount + " 元");
                    } else {
                        mSuccessTabView.setVisibility(View.GONE);
                    }

                }

            }
        }, new LoadingListener() {
            // Like onError, both loading callbacks change the state view only when showState is
            // true.
            @Override
            public void showLoading() {
                if (showState) {
                    ShopReturnGoodsDetailSuccessActivity.this.mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (showState) {
                    ShopReturnGoodsDetailSuccessActivity.this.mVVICStateView.showLoading();
                    ShopReturnGoodsDetailSuccessActivity.this.mVVICStateView.hideNetworkError();
                    ShopReturnGoodsDetailSuccessActivity.this.mVVICStateView.hideLoadFailureView();
                    ShopReturnGoodsDetailSuccessActivity.this.mVVICStateView.hideEmptyView();
                }
            }
        }, orderNo);
    }


    /**
     * Builds a new presenter on every tap, so records are fetched again each time and nothing is
     * cached. A failure toasts the server's message. A null result or empty list toasts a fixed
     * notice, and only a non-empty list opens the dialog.
     */
    private void requestPayRecords() {
        ReturnPayRecordPresenter mPresenter = new ReturnPayRecordPresenter(this, new ResultCallback<ReturnPayRecordEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ReturnPayRecordEntity data) {
                if (data == null || !EmptyCheckUtils.isListNotEmpty(data.list)) {
                    ToastUtils.showToast("未查询到交易记录");
                } else {
                    showPayRecordDialog(data.list);
                }
            }
        }, null);
        mPresenter.requestReturnPayRecord(orderNo);
    }


    private void showPayRecordDialog(final List<ReturnPayRecordEntity.Item> records) {
        // A dialog that is already showing is reused and filled again. A new 430dp bottom dialog
        // is built only when none exists or the old one was dismissed.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_big,
                    DensityUtils.dp2px(this, 430.0F), true, true);
        }

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText("交易记录");

        // The layout's confirm button is restyled here as an always-enabled close button.
        final TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_background));
        tvConfirm.setText("关闭");
        tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_title_or_main_info));
        tvConfirm.setEnabled(true);
        dialog.findViewById(R.id.view).setVisibility(View.GONE);

        ListView reasonListView = (ListView) dialog.findViewById(R.id.lv_reason);
        reasonListView.setDividerHeight(0);

        // Each call installs a fresh adapter over records, which replaces any rows from an earlier
        // call on a reused dialog.
        final ReturnPayRecordAdapter adapter = new ReturnPayRecordAdapter(this, records);
        reasonListView.setAdapter(adapter);
        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows with a non-empty payNo open the trade search, and only those send the
                // Minerix event, with the record's date as its page_name segment. The adapter
                // refresh and Sensors tracking run on every tap.
                ReturnPayRecordEntity.Item item = records.get(position);
                if (item != null && !TextUtils.isEmpty(item.payNo)) {
                    Intent intent = new Intent(ShopReturnGoodsDetailSuccessActivity.this, TradeRecordSearchActivity.class);
                    intent.putExtra("paySnNo", item.payNo);
                    startActivity(intent);

                    MinerixTracking.trackClickWithIndexAndSegment(ShopReturnGoodsDetailSuccessActivity.this, "bill_manage_return_detail",
                            "c_view_transactioin", null, null, "page_name=" + item.date);
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // 点击confirm
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The confirm tap only dismisses the dialog. The dialog field is kept, and the
                // next showPayRecordDialog call builds a new one because this one is no longer
                // showing.
                DialogUtils.dismissDialog(dialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("退货明细");
        return 1;
    }


    @Override
    protected void initData() {
        // The detail request starts before the listeners are attached. A tab tapped before data
        // arrives still toggles its list, even though that list has no adapter yet.
        requestDetail(true);
        mSuccessTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The list's current visibility decides the toggle, and the arrow drawable follows
                // it. The starting state comes from the layout, so the first tap inverts whatever
                // the layout sets.
                if (mSuccessRecyclerView.getVisibility() == View.GONE) {
                    mSuccessRecyclerView.setVisibility(View.VISIBLE);
                    mArrowSuccessIv.setImageResource(R.drawable.trade_record_up);
                } else {
                    mSuccessRecyclerView.setVisibility(View.GONE);
                    mArrowSuccessIv.setImageResource(R.drawable.user_right_arrow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mFailTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same toggle as the success tab, driven by mFailRecyclerView and mArrowFailIv.
                if (mFailRecyclerView.getVisibility() == View.GONE) {
                    mFailRecyclerView.setVisibility(View.VISIBLE);
                    mArrowFailIv.setImageResource(R.drawable.trade_record_up);
                } else {
                    mFailRecyclerView.setVisibility(View.GONE);
                    mArrowFailIv.setImageResource(R.drawable.user_right_arrow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mOrderListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This link is visible only when the last detail response had a paySnNo. The
                // request itself is keyed by the static orderNo, not by that value.
                requestPayRecords();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Reloads silently with showState false, so failures show no error view.
        requestDetail(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Reloads only when NetworkUtils reports a connection. It then resets pageIndex to 1 and
     * repeats the full request with state-view feedback. Offline, it shows a toast and the error
     * view stays up for another try.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ShopReturnGoodsDetailSuccessActivity.this)) {
                pageIndex = 1;
                requestDetail(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
