/*
 * Lets the user choose how many pieces of each SKU in an order to cancel, shows the refund the
 * server quotes for that choice, and submits the cancellation. initView must run before initData,
 * because initData uses the bound views and the injected orderId; initData wires the adapter and
 * listeners and then calls loadGoods. The loaded items fill goodsList for the adapter and also
 * produce one CancleFee per SKU in cancelFeeList. Each quantity change updates that list and calls
 * fetchCancelFee for a new total. The parsed total is kept in refundAmount and decides whether the
 * confirm button submits.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CancelOrderGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;
import com.draletia.vvic.mvp.presenter.CancelOrderGoodsPresenter;
import com.draletia.vvic.mvp.presenter.CancelOrderGoodsPresenter2;
import com.draletia.vvic.mvp.presenter.CancelOrderGoodsPresenter3;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/app/CancelOrderGoodsActivity")
public class CancelOrderGoodsActivity extends AppModuleActivity {
    /**
     * ARouter injection in initView fills this from the "orderId" Intent extra. It is null when
     * the extra is absent.
     */
    @Autowired
    String orderId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_open_acount_fee)
    TextView mOpenAcountFeeTv;
    @Bind(R.id.tv_sum_fee)
    TextView mSumFeeTv;
    @Bind(R.id.tv_sure_open)
    TextView mSureOpenTv;
    @Bind(R.id.rv_open_acount)
    RecyclerView mOpenAcountRv;
    @Bind(R.id.tv_select)
    TextView mSelectTv;
    @Bind(R.id.tv_sum)
    TextView mSumTv;

    /**
     * Holds the handle returned by requestCancelOrderGoods in loadGoods, and onDestroy cancels it.
     * A retry overwrites the handle, so only the most recent load is held.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription disposable;

    private CancelOrderGoodsAdapter adapter;
    /**
     * The adapter receives this list by reference. loadGoods appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<CancelOrderGoodsEntity.GoodsData> goodsList = new ArrayList<CancelOrderGoodsEntity.GoodsData>();

    // 提交退单
    private List<CancelOrderGoodsEntity.CancleFee> cancelFeeList = new ArrayList<CancelOrderGoodsEntity.CancleFee>();

    /**
     * Holds the last refund total parsed from a fee reply, or 0 after the single-SKU reset. The
     * confirm button submits only when this value is above zero.
     */
    private float refundAmount;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_send_open_acount));
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because the binder finds views in
        // the activity's content. Injection fills orderId from the Intent.
        setContentView(R.layout.activity_cancel_order_goods);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        mSelectTv.setText(getString(R.string.shop_send_already_select));
        mSumTv.setText(getString(R.string.shop_send_return_fee));
        mSureOpenTv.setText(getString(R.string.shop_send_sure_acount));

        // These are the starting count and amount, shown before any quote arrives. The single-SKU
        // reset in onSkuNumChanged writes the same values.
        mOpenAcountFeeTv.setText("0件");
        mSumFeeTv.setText("￥0.00");
    }

    @Override
    protected void initData() {
        adapter = new CancelOrderGoodsAdapter(this, goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mOpenAcountRv.setLayoutManager(manager);
        mOpenAcountRv.setAdapter(adapter);

        adapter.setOnSkuNumChangeListener(new CancelOrderGoodsAdapter.OnSkuNumChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSkuNumChanged(String skuId, int cancelNum) {
                // Finds the CancleFee entry for the changed SKU by id and stores the new count
                // there. If two entries share an id, only the first is updated. An unknown skuId
                // updates nothing.
                for (CancelOrderGoodsEntity.CancleFee fee : cancelFeeList) {
                    if (fee.skuId.equals(skuId)) {
                        fee.cancelNum = cancelNum;
                        break;
                    }
                }

                // 只有一个款式且未选中件数时，直接清零，不再请求退款金额
                if (cancelFeeList.size() == 1 && cancelFeeList.get(0).cancelNum == 0) {
                    mOpenAcountFeeTv.setText("0件");
                    mSumFeeTv.setText("￥0.00");
                    refundAmount = 0;
                    return;
                }
                // Reached in every other case, including several SKUs that are all set to 0. In
                // that case refundAmount changes only if the server reply carries a non-empty
                // total.
                fetchCancelFee(orderId, cancelFeeList);
            }
        });

        mSureOpenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // refundAmount is 0 or below when no quote has arrived, after the single-SKU
                // reset, or after a zero quote. Only a positive amount leads to a submit. The
                // click is reported to the analytics helper on both paths.
                if (refundAmount <= 0.0f) {
                    ToastUtils.show(R.string.cancel_select_goods_toast);
                } else {
                    submitCancel(orderId, cancelFeeList);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadGoods(orderId);
    }

    /**
     * Sends the current fee entries and refundAmount through CancelOrderGoodsPresenter. On success
     * it posts OrderChangedEvent for subscribers, shows a toast and closes this screen. On error
     * it only shows the server's message, and the user's selection stays as it was.
     */
    private void submitCancel(String orderId, List<CancelOrderGoodsEntity.CancleFee> fees) {
        new CancelOrderGoodsPresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // 通知订单刷新
                EventBus.getDefault().post(new OrderChangedEvent());

                ToastUtils.show(R.string.cancel_order_goods_success);
                finish();
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showError(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CancelOrderGoodsActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }).submitRefund(orderId, fees, refundAmount);
    }

    /**
     * Asks CancelOrderGoodsPresenter3 to price the given selection and shows the totals it
     * returns. No loading listener is passed and errors are ignored, so after a failure the
     * previous totals and refundAmount stay on screen. Example: a reply with totalCancelNum "3"
     * and totalRefundAmount "45.50" shows "3件" and "￥45.50", and sets refundAmount to 45.5.
     */
    private void fetchCancelFee(String orderId, List<CancelOrderGoodsEntity.CancleFee> fees) {
        new CancelOrderGoodsPresenter3(this, new ResultCallback<CancelOrderGoodsEntity>() {
            @Override
            public void onSuccess(CancelOrderGoodsEntity data) {
                if (data != null && data.fee != null) {
                    mOpenAcountFeeTv.setText(String.format("%s件", EmptyCheckUtils.nullToEmpty(data.fee.totalCancelNum)));
                    mSumFeeTv.setText(String.format("￥%s", EmptyCheckUtils.nullToEmpty(data.fee.totalRefundAmount)));
                    // An empty total leaves refundAmount at its previous value instead of
                    // resetting it.
                    if (!TextUtils.isEmpty(data.fee.totalRefundAmount)) {
                        refundAmount = Float.parseFloat(data.fee.totalRefundAmount);
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
            }
        }, null).cancelOrderGoods(orderId, fees);
    }

    /**
     * Requests the order's goods through CancelOrderGoodsPresenter2 and keeps the returned handle
     * for onDestroy. On success, buildCancelFees runs before the items are appended to goodsList.
     * That order means every SKU's skuNum is already 0 when the adapter renders, matching the zero
     * counts in cancelFeeList.
     */
    private void loadGoods(final String orderId) {
        disposable = new CancelOrderGoodsPresenter2(this, new ResultCallback<CancelOrderGoodsEntity>() {
            @Override
            public void onSuccess(CancelOrderGoodsEntity data) {
                onDataReady();
                if (data != null && data.itemList != null) {
                    // 数据加载后，创建退单数据
                    buildCancelFees(data.itemList);
                    goodsList.addAll(data.itemList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Error code -50005 shows the network-error view. Any other code shows the generic
                // failure view. Both views get a RetryListener.
                if (apiError.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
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
                mVVICStateView.hideEmptyView();
            }
        }).requestCancelOrderGoods(orderId);
    }

    /**
     * Appends one CancleFee per SKU, in list order, with the SKU's price and a count of 0. It also
     * sets each SKU's skuNum to 0, so the displayed counts and the entries start in step. Items
     * without SKUs are skipped. Example: two items with 2 and 3 SKUs add 5 entries. Existing
     * entries are kept, not replaced.
     */
    private void buildCancelFees(List<CancelOrderGoodsEntity.GoodsData> itemList) {
        if (EmptyCheckUtils.isCollectionEmpty(itemList)) {
            return;
        }

        for (CancelOrderGoodsEntity.GoodsData goodsData : itemList) {
            if (EmptyCheckUtils.isCollectionEmpty(goodsData.skuList)) {
                continue;
            }

            for (CancelOrderGoodsEntity.SkuDetailData sku : goodsData.skuList) {
                sku.skuNum = 0;

                CancelOrderGoodsEntity.CancleFee fee = new CancelOrderGoodsEntity.CancleFee();
                fee.skuId = EmptyCheckUtils.nullToEmpty(sku.skuId);
                fee.price = sku.price;
                fee.cancelNum = 0;
                cancelFeeList.add(fee);
            }
        }
    }

    /**
     * Only the goods-loading request keeps a handle, so it is the only request cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.cancel();
        }
    }

    /**
     * Calls loadGoods again only when a network connection is available. Otherwise it shows an
     * error toast and leaves the state view unchanged.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(CancelOrderGoodsActivity.this)) {
                loadGoods(orderId);
            } else {
                ToastUtils.showError("网络异常，请稍后重试！");
            }
        }
    }
}
