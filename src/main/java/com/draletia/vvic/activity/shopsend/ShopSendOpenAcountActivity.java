/*
 * Shows the goods of one order so the user can open an order for them, adjust per-SKU quantities
 * and submit. initView sets the layout, injects orderId and binds the views; initData wires the
 * adapter and listeners and then calls loadOrderDetail. A successful load fills goodsList for the
 * adapter, and collectSkuFees flattens every goods' SKUs into skuFeeList. updateSkuNum recomputes
 * totals from skuFeeList whenever the adapter reports a change. submitOpenAccount sends skuFeeList
 * together with selectedTotal.
 */
package com.draletia.vvic.activity.shopsend;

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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopSendOpenAcountAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;
import com.draletia.vvic.mvp.presenter.ShopOpenAccountPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendCancelOrderPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 开单页面
 */
@Route(path = "/app/ShopSendOpenAcountActivity")
public class ShopSendOpenAcountActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    //开单件数
    @Bind(R.id.tv_open_acount_fee)
    TextView mOpenAcountFeeTv;
    //总计
    @Bind(R.id.tv_sum_fee)
    TextView mSumFeeTv;
    //确认开单
    @Bind(R.id.tv_sure_open)
    TextView mSureOpenTv;
    @Bind(R.id.rv_open_acount)
    RecyclerView mOpenAcountRv;
    @Bind(R.id.tv_select)
    TextView mSelectTv;
    @Bind(R.id.tv_sum)
    TextView mSumTv;
    /**
     * Set by ARouter.inject in initView from the "mOrderId" extra; it is null when the intent has
     * no such extra.
     */
    @Autowired
            String orderId;//订单ID
    private ShopSendOpenAcountAdapter adapter;
    /**
     * Adapter data: onSuccess appends the loaded goods here and then notifies the adapter.
     */
    private List<ShopSendOpenAcountEntity.GoodsData> goodsList = new ArrayList<>();
    /**
     * One entry per SKU across all goods, holding its current quantity and unit price; both the
     * on-screen totals and the submit request read this list.
     */
    private List<ShopSendOpenAcountEntity.CancleFee> skuFeeList = new ArrayList<>();
    /**
     * Handle returned by the detail query, cancelled in onDestroy; a retry replaces it, so only
     * the latest query is cancelled.
     */
    private AsyncSubscription disposable;
    /**
     * Gate for submitting and the amount sent with it. After loading it holds the server's total
     * amount; after any quantity change it holds the recomputed amount.
     */
    private float selectedTotal = 0;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_send_open_order));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_open_acount);
        // Must run before initData, which passes orderId to the load and the submit.
        ARouter.getInstance().inject(this);
        //绑定ButterKnife
        ButterKnife.bind(this);
        mSelectTv.setText(getString(R.string.shop_send_open_order));
        mSumTv.setText(getString(R.string.shop_send_sum_acount));
        mSureOpenTv.setText(getString(R.string.shop_send_sure_open));
    }

    @Override
    protected void initData() {
        adapter = new ShopSendOpenAcountAdapter(this, goodsList);
        //创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mOpenAcountRv.setLayoutManager(manager);
        //设置recyclerView的适配器（没有适配器就没有数据）
        mOpenAcountRv.setAdapter(adapter);
        // The adapter reports a SKU id and its new count; totals are rebuilt from skuFeeList each
        // time.
        adapter.setCountChangeListener((skuId, countNow) -> {
            updateSkuNum(skuId, countNow);
        });
        mSureOpenTv.setOnClickListener(v -> {
            // Blocks submitting a zero total, for example after every quantity is set to 0, or
            // when the server reported 0 and nothing was changed.
            if (selectedTotal <= 0) {
                ToastUtils.showToast(R.string.shop_send_select_goods_toast);
                return;
            } else {
                submitOpenAccount(orderId, skuFeeList);
            }
        });
        // Runs last so the adapter and listeners exist before any data arrives.
        loadOrderDetail(orderId);
    }

    /**
     * Every entry whose skuId matches gets the new count, then all entries are summed. Example:
     * prices 12.5 and 30 with counts 2 and 1; setting the second to 3 gives 25 + 90 = 115 and a
     * count of 5. skuId is never null here because collectSkuFees stores an empty string instead.
     */
    private void updateSkuNum(String skuId, int countNow) {
        float feeCount = 0;
        int count = 0;
        for (ShopSendOpenAcountEntity.CancleFee cancleFee : skuFeeList) {
            if (cancleFee.skuId.equals(skuId)) {
                cancleFee.skuNum = countNow;
            }
            float amount = cancleFee.skuNum * cancleFee.price;
            feeCount = feeCount + amount;
            count = count + cancleFee.skuNum;
        }
        mSumFeeTv.setText(String.format("￥%s", NumberFormatUtils.formatTwoDecimalsFloat(feeCount)));
        mOpenAcountFeeTv.setText(String.format("%s件", String.valueOf(count)));
        // Replaces the server total, so the amount submitted is the locally computed sum.
        selectedTotal = feeCount;
    }

    private void loadOrderDetail(String orderId) {
        disposable = new ShopOpenAccountPresenter(this, new ResultCallback<ShopSendOpenAcountEntity>() {
            /**
             * 网络请求失败
             *
             * @param error //错误信息
             */
            @Override
            public void onError(ApiError2 error) {
                //断网
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                }
                //失败
                else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }

            /**
             * 网络请求成功
             *
             * @param data //结果
             */
            @Override
            public void onSuccess(ShopSendOpenAcountEntity data) {
                // Incomplete data leaves the screen unchanged and shows no error state.
                if (data == null || data.itemList == null || data.count == null) {
                    return;
                }
                // Builds skuFeeList before the adapter is refreshed, so a quantity change can find
                // its SKU.
                collectSkuFees(data.itemList);
                goodsList.addAll(data.itemList);
                adapter.notifyDataSetChanged();
                mOpenAcountFeeTv.setText(String.format("%s件", EmptyCheckUtils.nullToEmpty(data.count.totalSkuNum)));
                // The server total is shown as received, without the two-decimal formatting that
                // updateSkuNum applies.
                mSumFeeTv.setText(String.format("￥%s", data.count.totalAmount));
                // Seeds the submit gate so an order can be submitted without editing any quantity.
                selectedTotal = data.count.totalAmount;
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
        }).queryOpenAccountShop(orderId);
    }

    /**
     * 网络重试点击监听器
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries only when a connection is present; otherwise it shows a toast and keeps the
            // current state view.
            if (!NetworkUtils.isNetworkConnected(ShopSendOpenAcountActivity.this)) {
                ToastUtils.showMessage("网络异常，请稍后重试！");
                return;
            }
            loadOrderDetail(orderId);
        }
    }

    /**
     * Goods with no SKUs are skipped. Each SKU's count starts at its server skuNum, and a matching
     * CancleFee entry is recorded for it.
     */
    private void collectSkuFees(List<ShopSendOpenAcountEntity.GoodsData> entities) {
        if (EmptyCheckUtils.isCollectionEmpty(entities)) {
            return;
        }
        for (ShopSendOpenAcountEntity.GoodsData goodsData : entities) {
            if (EmptyCheckUtils.isCollectionEmpty(goodsData.skuList)) {
                continue;
            }
            for (ShopSendOpenAcountEntity.SkuDetailData skuDetailData : goodsData.skuList) {
                skuDetailData.count = skuDetailData.skuNum;
                ShopSendOpenAcountEntity.CancleFee cancleFee = new ShopSendOpenAcountEntity.CancleFee();
                cancleFee.skuId = EmptyCheckUtils.nullToEmpty(skuDetailData.skuId);
                cancleFee.price = skuDetailData.price;
                cancleFee.skuNum = skuDetailData.skuNum;
                skuFeeList.add(cancleFee);
            }
        }
    }

    /**
     * Sends the order id, the per-SKU quantities and selectedTotal. On failure it only shows a
     * toast and the screen stays open.
     */
    private void submitOpenAccount(String orderId, List<ShopSendOpenAcountEntity.CancleFee> skuFees) {
        new ShopSendCancelOrderPresenter(this, new ResultCallback<ShopSendCancelOrderResultEntity>() {
            @Override
            public void onError(ApiError2 error2) {
                ToastUtils.showMessage("开单失败");
            }

            @Override
            public void onSuccess(ShopSendCancelOrderResultEntity data) {
                ToastUtils.showMessage("开单成功");
                // Tells EventBus subscribers that shop-send data changed so they can refresh.
                EventBus.getDefault().post(new ShopSendRefreshEvent());
                // Opens the stock status screen only when the response carries a non-empty cache
                // key; that key is forwarded as the "mItemStockStatusCacheKey" extra.
                if (data != null && !TextUtils.isEmpty(data.itemStockStatusCacheKey)) {
                    ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mItemStockStatusCacheKey", data.itemStockStatusCacheKey).navigation();
                }
                // Closes this screen after any navigation has been started, so going back skips
                // it.
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendOpenAcountActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }).requestCancelOrder(orderId, skuFees, selectedTotal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null until loadOrderDetail has run.
        if (null != disposable) {
            disposable.cancel();
        }
    }
}
