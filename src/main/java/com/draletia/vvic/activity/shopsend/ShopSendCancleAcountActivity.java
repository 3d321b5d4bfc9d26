/*
 * Lets the user choose how many of each SKU of an order to cancel, shows the refund the server
 * prices for that choice, and submits the cancellation. The order id comes from the route extra.
 * loadGoods fetches the order's goods, which fill both the goodsList shown by AgentBusinessAdapter
 * and a parallel cancelFeeList holding one zero-count entry per SKU. Each quantity change from the
 * adapter updates cancelFeeList and asks the server for totals, whose refund amount is kept in
 * refundSum. The confirm button submits only when refundSum is positive; a successful submit posts
 * a refresh event and closes the screen.
 */
package com.draletia.vvic.activity.shopsend;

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
import com.draletia.vvic.adapter.AgentBusinessAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;
import com.draletia.vvic.mvp.presenter.CancelOrderPresenter2;
import com.draletia.vvic.mvp.presenter.ShopSendOpenAccountPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOpenAcountPresenter;
import com.draletia.vvic.R;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through ARouter at this path; callers pass the "orderId" string extra that inject copies
 * into orderId.
 */
@Route(path = "/app/ShopSendCancleAcountActivity")
public class ShopSendCancleAcountActivity extends AppModuleActivity {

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
     * Filled by ARouter inject in initView; null if the launcher gave no "orderId" extra, and then
     * passed unchanged to every request.
     */
    @Autowired
    String orderId;

    /**
     * Handle of the goods request only, cancelled in onDestroy; the fee and cancel requests are
     * not tracked here.
     */
    private AsyncSubscription subscription;

    /**
     * Same list instance the adapter renders, so it is filled in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<ShopSendOpenAcountEntity.GoodsData> goodsList = new ArrayList<>();
    /**
     * One entry per SKU in load order, each starting at cancelNum 0; the adapter listener edits
     * counts here, and this same list is sent both for pricing and for the cancel itself.
     */
    private List<ShopSendOpenAcountEntity.CancleFee> cancelFeeList = new ArrayList<>();
    private AgentBusinessAdapter adapter;

    /**
     * Last refund total the server returned; keeps its previous value when a fee request fails,
     * and gates the confirm button.
     */
    private float refundSum;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_send_open_acount));
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_open_acount);
        // Must run before initData, which reads orderId for loadGoods.
        ARouter.getInstance().inject(this);
        // Needs the content view set above, since the bound views are looked up in it.
        ButterKnife.bind(this);

        mSelectTv.setText(getString(R.string.shop_send_already_select));
        mSumTv.setText(getString(R.string.shop_send_return_fee));
        mSureOpenTv.setText(getString(R.string.shop_send_sure_acount));

        // Zero placeholders until the first fee response; the listener writes the same values when
        // the only SKU is set back to 0.
        mOpenAcountFeeTv.setText("0件");
        mSumFeeTv.setText("￥0.00");
    }


    @Override
    protected void initData() {

        adapter = new AgentBusinessAdapter(this, goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mOpenAcountRv.setLayoutManager(layoutManager);
        mOpenAcountRv.setAdapter(adapter);

        adapter.setSkuNumListener(new AgentBusinessAdapter.OnSkuNumChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSkuNumChanged(String skuId, int cancelNum) {
                // Updates only the first entry whose skuId matches; an unknown skuId changes
                // nothing but still falls through to the check below.
                for (ShopSendOpenAcountEntity.CancleFee cancelFee : cancelFeeList) {
                    if (cancelFee.skuId.equals(skuId)) {
                        cancelFee.cancelNum = cancelNum;
                        break;
                    }
                }
                // Only a one-SKU order is reset locally: one SKU at 0 sends no request and sets
                // refundSum to 0, while two SKUs both at 0 still go to requestFee.
                if (cancelFeeList.size() == 1 && cancelFeeList.get(0).cancelNum == 0) {
                    mOpenAcountFeeTv.setText("0件");
                    mSumFeeTv.setText("￥0.00");
                    refundSum = 0;
                } else {
                    requestFee(orderId, cancelFeeList);
                }
            }
        });

        mSureOpenTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Checks the server-priced total rather than the counts, so a submit is refused
                // until a fee response has set a positive refund.
                if (refundSum <= 0) {
                    ToastUtils.showToast(R.string.shop_send_select_goods_toast);
                }else {
                    cancelOrder(orderId, cancelFeeList);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        loadGoods(orderId);
    }

    private void cancelOrder(String orderId, List<ShopSendOpenAcountEntity.CancleFee> cancelFeeList) {
        CancelOrderPresenter2 cancelOrderPresenter = new CancelOrderPresenter2(this, new ResultCallback<ShopSendCancelOrderResultEntity>() {

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopSendCancelOrderResultEntity entity) {
                // Posts the refresh before finishing so subscribers can reload the order; the
                // stock-status screen opens only when the response carries a non-empty cache key.
                EventBus.getDefault().post(new ShopSendOrderRefreshEvent());
                ToastUtils.showToast(getString(R.string.cancel_order_goods_success));
                if (entity!=null&&!TextUtils.isEmpty(entity.itemStockStatusCacheKey)){
                    ARouter.getInstance().build("/app/ModifyStockStatusActivity")
                            .withString("mItemStockStatusCacheKey",entity.itemStockStatusCacheKey)
                            .navigation();
                }
                finish();

            }
        },  new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendCancleAcountActivity.this.showLoading(getString(R.string.loading_dialog_submit),true);
            }
        });
        cancelOrderPresenter.cancelOrder(orderId,cancelFeeList,refundSum);
    }

    private void requestFee(String orderId, List<ShopSendOpenAcountEntity.CancleFee> cancelFeeList) {
        ShopSendOpenAcountPresenter shopSendOpenAcountPresenter = new ShopSendOpenAcountPresenter(this, new ResultCallback<ShopSendOpenAcountEntity>() {

            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(ShopSendOpenAcountEntity entity) {
                // A null entity or fee leaves the labels and refundSum unchanged; an empty refund
                // amount updates the labels but keeps the old refundSum, and a non-empty one must
                // be numeric text or Float.parseFloat throws.
                if (entity != null && entity.fee != null) {
                    ShopSendOpenAcountEntity.CancleGoods cancleGoods = entity.fee;
                    mOpenAcountFeeTv.setText(String.format("%s件", EmptyCheckUtils.nullToEmpty(cancleGoods.totalCancelNum)));
                    mSumFeeTv.setText(String.format("￥%s", EmptyCheckUtils.nullToEmpty(entity.fee.totalRefundAmount)));
                    if (!TextUtils.isEmpty(entity.fee.totalRefundAmount)){
                        refundSum = Float.parseFloat(entity.fee.totalRefundAmount);
                    }
                }

            }
        },  null);
        shopSendOpenAcountPresenter.submitCancelFee(orderId,cancelFeeList);
    }

    private void loadGoods(String orderId) {
        ShopSendOpenAccountPresenter openAccountPresenter = new ShopSendOpenAccountPresenter(this, new ResultCallback<ShopSendOpenAcountEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 shows the network-error view and any other code shows the
                // generic failure view; both offer a RetryListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(ShopSendOpenAcountEntity entity) {
                onDataReady();

                if (entity != null && entity.itemList != null) {
                    // Runs before the goods are added and zeroes every SKU's skuNum, so the counts
                    // the adapter starts from match the new zero-count CancleFee entries.
                    buildCancelFees(entity.itemList);

                    goodsList.addAll(entity.itemList);
                    adapter.notifyDataSetChanged();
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
        });
        subscription = openAccountPresenter.openAccount(orderId);
    }

    private void buildCancelFees(List<ShopSendOpenAcountEntity.GoodsData> itemList) {
        // An empty item list adds nothing, and goods with no SKUs are skipped, so those goods get
        // no CancleFee entry.
        if (EmptyCheckUtils.isCollectionEmpty(itemList)) {
            return;
        }
        for (ShopSendOpenAcountEntity.GoodsData goodsData : itemList) {
            if (EmptyCheckUtils.isCollectionEmpty(goodsData.skuList)) {
                continue;
            }
            for (ShopSendOpenAcountEntity.SkuDetailData skuDetailData : goodsData.skuList) {
                skuDetailData.skuNum = 0;
                ShopSendOpenAcountEntity.CancleFee cancelFee = new ShopSendOpenAcountEntity.CancleFee();
                // Keeps skuId non-null in the list, so the equals call in the quantity listener
                // cannot fail on it.
                cancelFee.skuId = EmptyCheckUtils.nullToEmpty(skuDetailData.skuId);
                cancelFee.price = skuDetailData.price;
                cancelFee.cancelNum = 0;
                cancelFeeList.add(cancelFee);
            }

        }

    }


    /**
     * Reloads only when a network connection is present; otherwise it shows a toast and leaves the
     * error view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // 判断网络
            if (NetworkUtils.isNetworkConnected(ShopSendCancleAcountActivity.this)) {
                // 加载数据
                loadGoods(orderId);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the goods request; the null check covers a destroy before loadGoods has
        // stored the handle.
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
