/*
 * Lets a user review and change the fee of each item on an order, then submit the result. Each
 * load sends changeFeeRequest to FeeInfoPresenter. A successful reply fills the summary texts and
 * goodsList, and buildRequestData then rebuilds both changeFeeRequest and confirmRequest from that
 * list. An item dialog writes a new amount into changeFeeRequest and reloads. The batch screen can
 * return a replacement request, and the confirm button submits confirmRequest. The static
 * feeChanged flag decides whether back asks for confirmation first.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.FeeInfoEntity;
import com.draletia.vvic.entity.req.ShopSendChangeFeeRequestEntity;
import com.draletia.vvic.entity.req.ShopSendConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.FeeInfoPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendConfirmPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 修改费用页面
 */
@Route(path = "/app/ShopSendChangeFeeActivity")
public class ShopSendChangeFeeActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_fee)
    LinearLayout mLayoutFee;//剩余费用 区域
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_origin_price)
    TextView mOriginPriceTv;//支付时剩余可修改费用
    @Bind(R.id.tv_total_price)
    TextView mTotalPriceTv;//总共修改的金额
    @Bind(R.id.tv_total_msg_price)
    TextView mTotalMsgPriceTv;//花费提示
    @Bind(R.id.tv_back_fee)
    TextView mBackPriceTv;//应退金额
    @Bind(R.id.tv_msg_price)
    TextView mMsgPriceTv;//退款费用提示
    @Bind(R.id.tv_confirm)
    TextView mConfirmTv;//确定按钮
    private FeeInfoEntity feeInfo;//费用信息
    /**
     * Inner view of mPullToRefreshRecyclerView, assigned in initData.
     */
    private RecyclerView recyclerView;
    /**
     * Wraps ShopSendChangeFeeAdapter. Change notifications go through this wrapper after goodsList
     * is refilled.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private Dialog goodsFeeDialog;//修改费用弹窗
    private Dialog backDialog;//返回确认弹窗
    /**
     * The adapter is given this same instance. The list is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<FeeInfoEntity.GoodsData> goodsList = new ArrayList<>();//费用详情列表
    private Dialog confirmDialog;//确认修改费用弹窗
    /**
     * Static, so the flag outlives this instance and a later instance starts with the value the
     * previous one left. It is set by a dialog edit or a qualifying batchInfo, and cleared by a
     * successful submit or in the back-confirm dialog.
     */
    private static boolean feeChanged;//费用发生变化

    /**
     * Lower bound for the item fee input dialog; each item's maxEditPrice supplies the upper
     * bound.
     */
    public static final double minEditPrice = 0;//最低可修改价格
    /**
     * Request body for fee loads. buildRequestData replaces its goodsData after each successful
     * load with items, and loadFeeInfo may swap it for batchInfo, after which both names refer to
     * the same object.
     */
    private ShopSendChangeFeeRequestEntity changeFeeRequest = new ShopSendChangeFeeRequestEntity();
    /**
     * Body for the final submit. Only buildRequestData fills it, so it has no goodsData until a
     * load returns at least one item.
     */
    private ShopSendConfirmRequestEntity confirmRequest = new ShopSendConfirmRequestEntity();

    /**
     * Picks which price the item dialog shows: paidPrice while false, totalPrice while true.
     */
    private boolean useTotalPrice = false;//是否使用 总支付费用

    @Autowired
    public String orderId;//订单id

    @Autowired
    public ShopSendChangeFeeRequestEntity batchInfo;//批量编辑的所有数据

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_change_fee);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // Fills orderId and batchInfo from the launching Intent. initData copies orderId into
        // changeFeeRequest, so injection has to happen first.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.chang_fee_title));
        initTitleBarRight();
        return 1;
    }

    private void initTitleBarRight() {
        mTitleBar.setRightItemsDefault(getString(R.string.batch_setting_title));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Passes the current request, including dialog edits, to the batch screen with
                // request code 900. Its reply is handled in onActivityResult.
                if (changeFeeRequest != null) {
                    ARouter.getInstance().build("/app/ShopSendBatchFeeActivity")
                            .withSerializable("feeInfoEntity", changeFeeRequest)
                            .navigation(ShopSendChangeFeeActivity.this, 900);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        ShopSendChangeFeeAdapter adapter = new ShopSendChangeFeeAdapter(this, goodsList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setOnChangeFeeListener(new ShopSendChangeFeeAdapter.OnChangeFeeListener() {
            @Override
            public void onChangeFee(FeeInfoEntity.GoodsData feeData, int position) {
                if (feeData != null) {
                    showGoodsFeeDialog(feeData, position);
                }
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The confirm dialog shows the amount held in mOriginPriceTv. That text stays
                // empty until a load succeeds, so earlier taps only record the click.
                if (!TextUtils.isEmpty(mOriginPriceTv.getText().toString())) {
                    showConfirmDialog(getString(R.string.change_fee_is),
                            mOriginPriceTv.getText().toString(), getString(R.string.shop_send_batch_bill_dialog_msg3), getString(R.string.dialog_change_fee_notice));

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Seeds the request with the injected id before the first load. buildRequestData sets it
        // again after each successful load.
        changeFeeRequest.orderId = orderId;
        loadFeeInfo();
    }

    @Override
    public void onBackPressed() {
        // Any unsubmitted change, whether a dialog edit or an adopted batch result, goes through
        // the confirmation dialog instead of closing at once.
        if (feeChanged) {
            showBackConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示 费用修改 的返回dialog
     */
    private void showBackConfirmDialog() {
        // A new dialog is built only when none is showing, so repeated back presses do not stack
        // dialogs.
        if (backDialog == null || !backDialog.isShowing()) {
            backDialog = new DialogFactory().createConfirmDialog(this, getString(R.string.dialog_change_fee_back_notice),
                    getString(R.string.cancel_btn), getString(R.string.confirm_btn), new DialogActionListener() {

                        @Override
                        public void onCancel() {
                            //取消
                            DialogUtils.dismissDialog(backDialog);
                            backDialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            //确认
                            DialogUtils.dismissDialog(backDialog);
                            // Cleared before the back call below so that onBackPressed takes the
                            // super path and does not reopen this dialog.
                            feeChanged = false;
                            finish();
                            onBackPressed();
                        }
                    });
        }
    }

    /**
     * 显示修改 商品费用dialog
     */
    private void showGoodsFeeDialog(FeeInfoEntity.GoodsData feeData, final int pos) {
        String paidFee = "";

        // Example: with useTotalPrice false and paidPrice "30.00", the dialog's amount line ends
        // in 30.00.
        if (!useTotalPrice) {
            paidFee = feeData.paidPrice;
        } else {
            paidFee = feeData.totalPrice;
        }
        if (goodsFeeDialog == null || !goodsFeeDialog.isShowing()) {
            // Double.parseDouble throws on a null or non-numeric maxEditPrice, so every item
            // opened here must carry a numeric upper bound.
            goodsFeeDialog = new DialogFactory().createExpressInputDialog(
                    this,
                    getString(R.string.change_goods_fee),
                    getString(R.string.dialog_goods_num) + feeData.artNo + feeData.color + feeData.size + getString(R.string.dialog_total_paid),
                    getString(R.string.dialog_goods_total_paid_unit) + paidFee,
                    getString(R.string.dialog_goods_input_price),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_define)
                    , 2,
                    minEditPrice, Double.parseDouble(feeData.maxEditPrice), null, false, new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(goodsFeeDialog);
                        }

                        @Override
                        public void onConfirm(String priceEdit) {
                            DialogUtils.dismissDialog(goodsFeeDialog);

                            // discountDetails exists only after buildRequestData has run once. An
                            // edit confirmed before a successful load with items is therefore
                            // dropped.
                            if (changeFeeRequest == null || changeFeeRequest.goodsData == null || changeFeeRequest.goodsData.discountDetails == null) {
                                return;
                            }

                            // buildRequestData builds discountDetails in goodsList order, so pos
                            // from the adapter callback selects the same sku. Example: confirming
                            // "25" on row 1 sets discountDetails[1].amount to "25" before the
                            // reload sends it.
                            changeFeeRequest.goodsData.discountDetails.get(pos).amount = priceEdit;
                            feeChanged = true;
                            // The reload sends the edited amount. On success, discountDetails is
                            // rebuilt from the totalPrice values the server returns.
                            loadFeeInfo();
                        }
                    });
        }

    }

    /**
     * 提交修改后的费用
     */
    private void submitFee() {
        // Posts confirmRequest as buildRequestData last built it. Its amounts are each item's
        // totalPrice from the latest load, not the raw dialog input.
        new ShopSendConfirmPresenter(ShopSendChangeFeeActivity.this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                // On failure the screen stays open and feeChanged keeps its value, so back still
                // asks for confirmation.
                ToastUtils.showError(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String success) {
                ToastUtils.showSuccess(R.string.dialog_change_fee_success);
                feeChanged = false;
                // Subscribers receive ShopSendOrderRefreshEvent before this screen closes, and
                // feeChanged stays false afterwards.
                EventBus.getDefault().post(new ShopSendOrderRefreshEvent());
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendChangeFeeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).submitShopSendConfirm(confirmRequest);
    }

    /**
     * 显示确认修改费用弹窗
     */
    private void showConfirmDialog(String msg1, String fee, String unit, String msg2) {
        // Only one confirm dialog at a time; taps while one is showing are ignored.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog,
                    R.layout.shop_send_change_fee_confirm_dialog, true, false);
            TextView titleTv = (TextView) confirmDialog.findViewById(R.id.tv_title);
            TextView feeTv = (TextView) confirmDialog.findViewById(R.id.tv_fee);
            TextView unitTv = (TextView) confirmDialog.findViewById(R.id.tv_unit);
            TextView msg2Tv = (TextView) confirmDialog.findViewById(R.id.tv_msg);
            // An empty argument leaves the layout's own text in that view.
            if (!TextUtils.isEmpty(msg1)) {
                titleTv.setText(msg1);
            }
            if (!TextUtils.isEmpty(fee)) {
                feeTv.setText(fee);
            }
            if (!TextUtils.isEmpty(unit)) {
                unitTv.setText(unit);
            }
            if (!TextUtils.isEmpty(msg2)) {
                msg2Tv.setText(msg2);
            }

            Button cancelBtn = (Button) confirmDialog.findViewById(R.id.btn_cancel);
            Button confirmBtn = (Button) confirmDialog.findViewById(R.id.btn_confirm);
            cancelBtn.setOnClickListener(v -> {
                DialogUtils.dismissDialog(confirmDialog);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            confirmBtn.setOnClickListener(v -> {
                DialogUtils.dismissDialog(confirmDialog);
                // Dismisses first, then submits. The submit reports back through its own
                // callbacks, separate from this dialog.
                submitFee();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * 加载费用信息
     */
    private void loadFeeInfo() {
        FeeInfoPresenter presenter = new FeeInfoPresenter(ShopSendChangeFeeActivity.this, new ResultCallback<FeeInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error view and any other code the generic
                // failure view. Both retry through StateRetryListener, and the fee summary area is
                // hidden.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
                mLayoutFee.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(FeeInfoEntity entity) {
                // A reply without feeData or editFeeData changes nothing: the previous texts, rows
                // and requests stay as they were.
                if (entity != null && entity.feeData != null && entity.feeData.editFeeData != null) {

                    feeInfo = entity;

                    mLayoutFee.setVisibility(View.VISIBLE);
                    // This amount also gates the confirm button and becomes
                    // confirmRequest.returnAmount.
                    mOriginPriceTv.setText(entity.feeData.returnAmount);
                    mTotalPriceTv.setText(entity.feeData.actualFeeData.totalAmount);
                    mTotalMsgPriceTv.setText(String.format(getString(R.string.change_fee_goods_with_express), entity.feeData.actualFeeData.goodsAmount, entity.feeData.actualFeeData.expressAmount));
                    mBackPriceTv.setText(entity.feeData.editFeeData.totalAmount);
                    mMsgPriceTv.setText(String.format(getString(R.string.change_fee_goods_with_express), entity.feeData.editFeeData.goodsAmount, entity.feeData.editFeeData.expressAmount));
                    List<FeeInfoEntity.GoodsData> goodsData = entity.goodsData;
                    // Only a non-empty list rebuilds the requests. An empty list clears the rows
                    // but keeps changeFeeRequest and confirmRequest from the previous load.
                    if (goodsData != null && goodsData.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                        goodsList.clear();
                        goodsList.addAll(goodsData);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);

                        // Runs after goodsList is refilled, because both requests are derived from
                        // it.
                        buildRequestData();
                    } else {
                        goodsList.clear();
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                mPullToRefreshRecyclerView.refresh();
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });

        // Checked on every load. It qualifies with a non-empty orderId plus either goodsData
        // carrying discountValue or discountPrice, or a non-empty totalDiscount. Example:
        // goodsData null with totalDiscount "5" qualifies. Once adopted, changeFeeRequest and
        // batchInfo are the same object, so buildRequestData's later goodsData replacement also
        // changes batchInfo.
        if (batchInfo != null && !TextUtils.isEmpty(batchInfo.orderId)) {
            if (batchInfo.goodsData != null && (!TextUtils.isEmpty(batchInfo.goodsData.discountValue) || !TextUtils.isEmpty(batchInfo.goodsData.discountPrice)) || !TextUtils.isEmpty(batchInfo.totalDiscount)) {
                changeFeeRequest = batchInfo;
                feeChanged = true;
            }
        }

        // Sends whichever request is current: the seeded one, one edited in a dialog, or the
        // adopted batchInfo.
        presenter.loadFeeInfo(changeFeeRequest);
    }

    private void buildRequestData() {
        // Each request gets one entry per goodsList row, in list order, holding the row's skuId
        // with its totalPrice as amount. Example: rows (A, 10.00) and (B, 5.50) give entries
        // A/10.00 and B/5.50 in both requests.
        List<ShopSendChangeFeeRequestEntity.DiscountDetail> innerChangeFeeList = new ArrayList<ShopSendChangeFeeRequestEntity.DiscountDetail>();
        List<ShopSendConfirmRequestEntity.Discount> innerConfirmList = new ArrayList<ShopSendConfirmRequestEntity.Discount>();
        ShopSendChangeFeeRequestEntity.GoodsData changeGoodsData = new ShopSendChangeFeeRequestEntity.GoodsData();
        ShopSendConfirmRequestEntity.GoodsData goodsData = new ShopSendConfirmRequestEntity.GoodsData();

        for (FeeInfoEntity.GoodsData temp : goodsList) {
            ShopSendConfirmRequestEntity.Discount innerConfirm = new ShopSendConfirmRequestEntity.Discount();
            innerConfirm.skuId = temp.skuId;
            innerConfirm.amount = temp.totalPrice;
            innerConfirmList.add(innerConfirm);

            ShopSendChangeFeeRequestEntity.DiscountDetail innerDetail = new ShopSendChangeFeeRequestEntity.DiscountDetail();
            innerDetail.skuId = temp.skuId;
            innerDetail.amount = temp.totalPrice;
            innerChangeFeeList.add(innerDetail);
        }

        changeGoodsData.discountDetails = innerChangeFeeList;
        // Replaces any earlier goodsData, so amounts from dialog edits or a batch result are
        // overwritten with the values the server returned.
        changeFeeRequest.goodsData = changeGoodsData;
        goodsData.discountDetails = innerConfirmList;
        confirmRequest.goodsData = goodsData;
        // onSuccess assigns feeInfo just before calling this method, so it is non-null here.
        confirmRequest.returnAmount = feeInfo.feeData.returnAmount;
        changeFeeRequest.orderId = orderId;
        confirmRequest.orderId = orderId;

    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh and load-more both repeat the same full fee request.
        loadFeeInfo();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadFeeInfo();
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * Used by both error views in loadFeeInfo.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries only while a network is available; otherwise a toast reports the network
            // error.
            if (NetworkUtils.isNetworkAvailable(ShopSendChangeFeeActivity.this)) {
                loadFeeInfo();
            } else {
                ToastUtils.showError("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 999 with data is handled. A null or non-qualifying batchInfo is ignored
        // by loadFeeInfo's check, and the reload sends the current changeFeeRequest.
        if (resultCode == 999) {
            if (data != null) {
                batchInfo = (ShopSendChangeFeeRequestEntity) data.getSerializableExtra("batchInfo");
                loadFeeInfo();
            }
        }
    }
}
