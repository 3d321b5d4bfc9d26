/*
 * Shows one return request: it takes a refund id from the launching intent, loads the detail
 * through ReturnDetailPresenter, and fills the status, express, tips, product-row and handling-fee
 * views from the result. The loaded entity and the express number, code and name are kept in
 * fields, where click handlers, the chat subtitle and the change-express screen read them later.
 * Product rows call back into the activity to fetch quota or to confirm cancelling goods; a
 * confirmed cancel goes through ReturnDetailPresenter2 and reloads the detail on success. EventBus
 * registration in initData and unregistration in onDestroy bracket the express-change and refresh
 * events.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.udesk.model.UdeskCommodityItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.ExpressChangeEvent;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.QuotaDialogController;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.ReturnDetailEntity;
import com.draletia.vvic.mvp.presenter.ReturnDetailPresenter;
import com.draletia.vvic.mvp.presenter.ReturnDetailPresenter2;
import com.draletia.vvic.ui.view.ReturnDetailItemView;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * Also serves as the click listener for the customer, change-express, help and trade-record views;
 * onClick dispatches on the clicked view's id.
 */
public class ReturnDetailActivity extends AppModuleActivity implements View.OnClickListener {
    /**
     * Shared by start and initData. Both must use this key, or refundId stays null.
     */
    private static final String REFUND_ID_KEY = "key_refund_id";

    @Bind(R.id.ll_product_container)
    LinearLayout mProductContainerLayout;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_state)
    TextView mStateTv;
    @Bind(R.id.tv_tip)
    TextView mTipTv;
    @Bind(R.id.ll_express)
    LinearLayout mExpressLayout;
    @Bind(R.id.ll_express_wait_receipt)
    LinearLayout mWaitReceiptExpressLayout;
    @Bind(R.id.tv_express)
    TextView mExpressTv;
    @Bind(R.id.tv_express_no)
    TextView mExpressNoTv;
    @Bind(R.id.tv_express_name)
    TextView mExpressNameTv;
    @Bind(R.id.tv_refund_time)
    TextView mRefundTimeTv;
    @Bind(R.id.tv_refund_no)
    TextView mRefundNoTv;
    @Bind(R.id.ll_connect_customer)
    LinearLayout mConnectCustomerLayout;
    @Bind(R.id.ll_to_trade_record)
    LinearLayout mToTradeRecordLayout;
    @Bind(R.id.tv_change_express)
    TextView mChangeExpressTv;

    @Bind(R.id.ll_help)
    LinearLayout mHelpLayout;
    @Bind(R.id.tv_view_help)
    TextView mViewHelpTv;

    /**
     * Last successfully loaded detail. It is null until the first load succeeds, which
     * getStatusText, onClick and addProductViews each check.
     */
    private ReturnDetailEntity refundDetail;
    private String refundId;

    /**
     * These start from the loaded detail and are overwritten by ExpressChangeEvent. They are
     * handed to the change-express screen.
     */
    private String expressNo;
    private String expressCode;
    private String expressName;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.ll_handing_fee_info)
    View mHandingFeeInfoLayout;
    @Bind(R.id.tv_payment_of_handing_fee)
    TextView mPaymentOfHandingFeeTv;
    @Bind(R.id.ll_handing_fee_coupon)
    View mHandingFeeCouponLayout;
    @Bind(R.id.tv_handing_fee_coupon_label)
    TextView mHandingFeeCouponLabelTv;
    @Bind(R.id.tv_handing_fee_coupon_amount)
    TextView mHandingFeeCouponAmountTv;
    @Bind(R.id.tv_actual_handing_fee)
    TextView mActualHandingFeeTv;

    /**
     * Created in initData. useQuota checks it for null before use.
     */
    private QuotaDialogController refundHelper;

    /**
     * The id given here is the one loadDetail later sends to the presenter.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, ReturnDetailActivity.class);
        intent.putExtra(REFUND_ID_KEY, refundId);
        context.startActivity(intent);
    }

    /**
     * Puts a centre title and a right-side help item on the title bar. The item's click routes to
     * the common web view page with sharing off. Returns 1 to the base class.
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("退货详情");
        mTitleBar.setRightItemsDefault("帮助");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The routed page reads these extras by key name, so the keys must match the names
                // it expects.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.mall.example/helplist?id=jhdf_thysh")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                // Reports the click to the analytics helper after navigation has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, since every binding is required and
        // fails on a missing view.
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration happens before the null-intent check, so onDestroy's unregister is balanced
        // even on the early return below.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }
        // Null if the extra was not supplied; it is passed unchanged to the presenter.
        refundId = intent.getStringExtra(REFUND_ID_KEY);
        mConnectCustomerLayout.setOnClickListener(this);
        mChangeExpressTv.setOnClickListener(this);
        mViewHelpTv.setOnClickListener(this);

        refundHelper = new QuotaDialogController(this);

        // The first load runs only after the click listeners and the quota controller exist.
        loadDetail();
    }

    /**
     * Cancels via ReturnDetailPresenter2 with the id supplied by a product row. On success it
     * shows a toast and reloads the whole detail, so the status and rows reflect the cancel. On
     * error it only shows the server message.
     */
    private void cancelRefund(String refundId) {
        new ReturnDetailPresenter2(this, new ResultCallback<ReturnDetailEntity>() {
            @Override
            public void onError(ApiError2 exception) {
                ToastUtils.showToast(exception.getErrorMsg());
            }

            @Override
            public void onSuccess(ReturnDetailEntity object) {
                ToastUtils.showToast("取消成功");
                loadDetail();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showDefaultLoading(ReturnDetailActivity.this);
            }
        }).requestReturnDetail(refundId);
    }

    private void loadDetail() {
        // Each call builds a fresh presenter. The result goes to the anonymous callback, while the
        // loading listener drives the state view.
        new ReturnDetailPresenter(this, new ResultCallback<ReturnDetailEntity>() {
            @Override
            public void onError(ApiError2 exception) {
                // Error code -50005 selects the network-error state; any other code shows the
                // generic load-failure state. Both offer a retry that checks connectivity first.
                if (exception.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(ReturnDetailEntity object) {
                // Stored before showDetail runs, because addProductViews reads refundDetail for
                // each row's refund id. Later clicks also read the express fields set here.
                refundDetail = object;
                expressName = object.expressName;
                expressCode = object.expressCode;
                expressNo = object.expressNo;
                showDetail(object);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadReturnDetail(refundId);
    }

    /**
     * Builds the subtitle for the customer-service card, using the same labels updateStatus
     * writes. A missing detail or an unknown status falls back to the page title. For status 4, an
     * empty refundAmount gives the refunded label followed by ¥0.00.
     */
    public String getStatusText() {
        if (refundDetail == null) {
            return "退货详情";
        }
        int status = refundDetail.refundStatus;
        switch (status) {
            case 5:
                return "退款失败";
            case 2:
                return "退货中";
            case 1:
                return "待收货";
            case 4:
                return String.format("已退款 ¥%s", !TextUtils.isEmpty(refundDetail.refundAmount) ?
                        NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(refundDetail.refundAmount)) : "0.00");
            case 10:
                return "订单异常";
            case 3:
                return "退款中";
            case 6:
            case 11:
                return "已取消";
            default:
                return "退货详情";
        }
    }

    /**
     * Fills the page in a fixed order: status and express views, help visibility, tips, times,
     * product rows, then handling fee. Tips are hidden when empty so no blank line remains.
     */
    private void showDetail(ReturnDetailEntity object) {
        int refundStatus = object.refundStatus;
        updateStatus(refundStatus, object.expressNo, object.expressName, object.refundAmount);
        updateHelpLayout(refundStatus, object.orderRefundDetails);
        if (!TextUtils.isEmpty(object.tips)) {
            mTipTv.setVisibility(View.VISIBLE);
            mTipTv.setText(object.tips);
        } else {
            mTipTv.setVisibility(View.GONE);
        }
        // Values are inserted as given; String.format prints a null field as the text null.
        mRefundTimeTv.setText(String.format("申请时间： %s", object.createTime));
        mRefundNoTv.setText(String.format("退货订单： %s", object.refundNo));

        addProductViews(object.orderRefundDetails);
        showHandingFee(object.handingFeeInfo);
    }

    /**
     * A null fee entity hides the whole fee block. Otherwise the total and paid amounts are shown
     * exactly as the server strings. The coupon row appears only when promotionInfo exists, with
     * its label built from the format resource and the coupon name.
     */
    private void showHandingFee(ReturnDetailEntity.HandingFeeInfoEntity entity) {
        if (entity == null) {
            mHandingFeeInfoLayout.setVisibility(View.GONE);
            return;
        }
        mHandingFeeInfoLayout.setVisibility(View.VISIBLE);
        mPaymentOfHandingFeeTv.setText(entity.totalAmount);
        mHandingFeeCouponLayout.setVisibility(entity.promotionInfo != null ? View.VISIBLE : View.GONE);
        if (entity.promotionInfo != null) {
            mHandingFeeCouponLabelTv.setText(getString(R.string.format_handing_fee_coupon_name, entity.promotionInfo.name));
            mHandingFeeCouponAmountTv.setText(entity.promotionInfo.amount);
        }
        mActualHandingFeeTv.setText(entity.payAmount);
    }

    // Help is shown for a failed refund (5), or for a refunded order (4) with a refunded item
    private void updateHelpLayout(int refundStatus, List<ReturnDetailEntity.Item> items) {
        if (refundStatus == 5) {
            mHelpLayout.setVisibility(View.VISIBLE);
        } else if (refundStatus == 4) {
            boolean hasRefundedItem = hasRefundedItem(items);
            mHelpLayout.setVisibility(hasRefundedItem ? View.VISIBLE : View.GONE);
        } else {
            mHelpLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true on the first item whose own refundStatus is 4. An empty list returns false.
     */
    private boolean hasRefundedItem(List<ReturnDetailEntity.Item> items) {
        for (ReturnDetailEntity.Item item : items) {
            if (item.refundStatus == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the old rows first, so a reload after a cancel or refresh does not duplicate them. An
     * empty list leaves the container empty.
     */
    private void addProductViews(List<ReturnDetailEntity.Item> orderDetails) {
        mProductContainerLayout.removeAllViews();
        if (EmptyCheckUtils.isCollectionEmpty(orderDetails)) {
            return;
        }
        for (ReturnDetailEntity.Item detail : orderDetails) {
            ReturnDetailItemView view = new ReturnDetailItemView(this);
            // onSuccess sets refundDetail before showDetail, so rows built from a load get the
            // parent refund id.
            if (refundDetail != null) {
                view.setRefundId(refundDetail.refundId);
            }
            view.setInfo(detail);
            mProductContainerLayout.addView(view);

            // Each row reports quota use with a refund id and a cancel with a refund-detail id.
            // Both are routed to methods of this activity.
            view.setUseQuotaListener(this::useQuota);
            view.setCancelGoodsClickListener(this::confirmCancelGoods);
        }
    }

    /**
     * Hands quota fetching for the given id to the controller built in initData.
     */
    private void useQuota(String refundId) {
        if (refundHelper != null) {
            refundHelper.fetchQuota(refundId);
        }
    }

    /**
     * Asks for confirmation first. Only the right-hand button is given a listener, and that
     * listener triggers the cancel.
     */
    private void confirmCancelGoods(final String refundDetailId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle("取消订单");
        builder.setContent("确定取消退货商品?");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightColor(Color.parseColor("#0076FF"));
        builder.setRightListener(() -> cancelGoods(refundDetailId));
        builder.build().show();
    }

    private void cancelGoods(String refundId) {
        cancelRefund(refundId);
    }

    /**
     * Each known status sets the state label and picks one of two express layouts. Status 1 uses
     * the waiting-for-receipt block, with number and name in separate views. Every other status
     * uses the combined line "number (name)". Only status 4 shows the trade-record link. An
     * unknown status leaves all these views as they were.
     */
    private void updateStatus(int refundStatus, String expressNo, String expressName, String amount) {
        switch (refundStatus) {
            case 1:
                mStateTv.setText("待收货");
                mWaitReceiptExpressLayout.setVisibility(View.VISIBLE);
                mExpressLayout.setVisibility(View.GONE);

                mExpressNoTv.setText(expressNo);
                mExpressNameTv.setText(expressName);

                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            case 2:
                mStateTv.setText("退货中");
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                // Concatenation prints a null part as the text null: number "A1" with no name
                // shows "A1 (null)". The check after the switch hides the block only when both
                // values are empty.
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            case 4:
                // An empty amount shows 0.00. Otherwise the string is parsed as a float and
                // reformatted to two decimals.
                if (!TextUtils.isEmpty(amount)) {
                    amount = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(amount));
                } else {
                    amount = "0.00";
                }
                mStateTv.setText(String.format("已退款 ¥%s", amount));
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.VISIBLE);

                // This is the only place the listener is attached, so the link becomes clickable
                // only after a status-4 load.
                mToTradeRecordLayout.setOnClickListener(this);
                break;
            case 3:
                mStateTv.setText("退款中");
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            case 5:
                mStateTv.setText("退款失败");
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            case 6:
            case 11:
                mStateTv.setText("已取消");
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            case 10:
                mStateTv.setText("订单异常");
                mWaitReceiptExpressLayout.setVisibility(View.GONE);
                mExpressLayout.setVisibility(View.VISIBLE);
                mExpressTv.setText(expressNo + " (" + expressName + ")");
                mToTradeRecordLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Hide both express sections when there is no express info at all
        if (TextUtils.isEmpty(expressNo) && TextUtils.isEmpty(expressName)) {
            mExpressLayout.setVisibility(View.GONE);
            mWaitReceiptExpressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the view id. An id without a case only reaches the analytics call at the
        // end.
        switch (v.getId()) {
            case R.id.ll_connect_customer:
                // Chat needs the loaded detail. The card uses the first product's image, the
                // refund number and time, and getStatusText as its subtitle. Without a detail,
                // only the click is tracked.
                if (refundDetail != null) {
                    String url = "https://bms.mall.example/ocs/ocs/refund/detail/" + refundId;
                    ReturnDetailEntity.Item orderDetail = refundDetail.orderRefundDetails.get(0);
                    UdeskCommodityItem commodityItem = new UdeskCommodityItem();
                    commodityItem.setTitle("退货订单：" + refundDetail.refundNo + "\n申请时间：" + refundDetail.createTime);
                    commodityItem.setSubTitle(getStatusText());
                    commodityItem.setThumbHttpUrl(orderDetail.itemImg);
                    commodityItem.setCommodityUrl(url);
                    commodityItem.setOrderNo("退货订单：" + refundDetail.refundNo);
                    commodityItem.setActionType("ORDER_TYPE");
                    UdeskChatHelper.openChatAfterPushCheck(this, "", commodityItem);
                }
                MinerixTracking.trackClick(this, "onlineHelp", null);
                break;
            case R.id.ll_to_trade_record:
                startActivity(new Intent(this, TradeRecordActivity.class));
                MinerixTracking.trackClick(this, "tradingCenter", null);
                break;
            case R.id.tv_change_express:
                // Passes the current express values, which include any earlier ExpressChangeEvent.
                ReturnChangeExpressActivity.launch(this, refundId, expressNo, expressName, expressCode);
                MinerixTracking.trackClick(this, "updateLogistics", null);
                break;
            case R.id.tv_view_help:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.mall.example/article?page=thsbsm")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                MinerixTracking.trackClick(this, "helpDoc", null);
                break;
        }
        // Every click, handled or not, is reported once to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ExpressChangeEvent event) {
        if (event != null) {
            expressNo = event.expressNo;
            expressCode = event.expressCode;
            expressName = event.expressName;
            mExpressNoTv.setText(expressNo);
            mExpressNameTv.setText(event.expressName);
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            loadDetail();
        }
    }

    /**
     * A retry reloads only when the network is available. Otherwise it shows a toast and leaves
     * the current state view as it is.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(ReturnDetailActivity.this);
            if (networkAvailable) {
                loadDetail();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
