/*
 * Shows the details of one order. The order id arrives as a routed Intent extra, a presenter
 * fetches the order, and renderOrder copies its fields into the bound views. The fetched entity is
 * kept in order so the copy buttons can put receiver, sender, buyer, goods or order-number text on
 * the clipboard, each branch showing a failure toast when the order or the section it needs is
 * missing. A share button opens a dialog whose QQ listener onActivityResult later hands to the
 * Tencent SDK, and after a load error a retry listener reloads the order when the network is up.
 */
package com.draletia.vvic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.OrderGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.ProxyOrderShareDialog;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.ShopProxyOrderDetailsEntity;
import com.draletia.vvic.mvp.presenter.ShopProxyOrderDetailsPresenter;
import share.qq.QqShareListener;
import toast.ToastUtils;

/**
 * ARouter resolves this path to the activity; callers pass the order id as the extra "orderId",
 * which the injector reads.
 */
@Route(path = "/app/ShopProxyOrderDetailsActivity")
public class ShopProxyOrderDetailsActivity extends AppModuleActivity {
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_receive_name)
    TextView mReceiveNameTv;
    @Bind(R.id.tv_receive_phone)
    TextView mReceivePhoneTv;
    @Bind(R.id.tv_receive_address)
    TextView mReceiveAddressTv;
    @Bind(R.id.tv_send_name)
    TextView mSendNameTv;
    @Bind(R.id.tv_send_phone)
    TextView mSendPhoneTv;
    @Bind(R.id.tv_send_address)
    TextView mSendAddressTv;
    @Bind(R.id.rv_goods)
    RecyclerView mGoodsRv;
    @Bind(R.id.tv_order_state)
    TextView mOrderStateTv;
    @Bind(R.id.tv_order)
    TextView mOrderTv;
    @Bind(R.id.tv_total_price)
    TextView tv_total_price;
    @Bind(R.id.tv_fee)
    TextView tv_fee;
    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_shop_discount_amount_prefix)
    TextView mShopDiscountAmountPrefixTv;
    @Bind(R.id.tv_shop_discount_amount)
    TextView mShopDiscountAmountTv;
    @Bind(R.id.tv_shop_change_fee_prefix)
    TextView mShopChangeFeePrefix;
    @Bind(R.id.tv_shop_change_fee_amount)
    TextView mShopChangeFeeAmount;
    @Bind(R.id.tv_client_nickname)
    TextView mClientNickNameTv;
    @Bind(R.id.tv_client_name)
    TextView mClientNameTv;
    @Bind(R.id.tv_client_tel)
    TextView mClientTelTv;
    @Bind(R.id.tv_order_no)
    TextView mOrderNoTv;
    @Bind(R.id.tv_order_time)
    TextView mOrderTimeTv;
    @Bind(R.id.tv_share)
    TextView mShareTv;
    /**
     * Filled by ARouter.inject from the Intent extra of the same name and passed unchanged to the
     * presenter, so it is null when the extra is absent.
     */
    @Autowired
    String orderId;
    /**
     * Set in initData and used by every copy branch of onClick.
     */
    private ClipboardManager clipboardManager;
    /**
     * Null until a load succeeds with a non-null result; each copy branch checks it before
     * reading.
     */
    private ShopProxyOrderDetailsEntity order;
    /**
     * Created on each share tap and handed to the dialog, then passed by onActivityResult to the
     * Tencent SDK; it stays null until the first tap.
     */
    private QqShareListener shareParams;

    /**
     * Starts one fetch for orderId through a new presenter on each call, including retries. The
     * callback stores and renders a successful result, or swaps the state view to an error layout
     * that carries a RetryListener.
     */
    private void loadOrder() {
        new ShopProxyOrderDetailsPresenter(this, new ResultCallback<ShopProxyOrderDetailsEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // Code -50005 selects the network-error layout and any other code the default
                // failure layout; both retry through RetryListener.
                if (apiError.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(ShopProxyOrderDetailsEntity result) {
                // A null result is ignored, leaving order and the views as they were.
                if (result != null) {
                    order = result;
                    renderOrder(order);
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
        }).loadShopProxyOrderDetails(orderId);
    }

    /**
     * Maps status codes 3, 5 and 8 to fixed texts; because the switch has no default, any other
     * code leaves tv's text unchanged.
     */
    private void setStatusText(TextView tv, int orderStatus) {
        switch (orderStatus) {
            case 3:
                tv.setText("配货中");
                break;
            case 5:
                tv.setText("已发货");
                break;
            case 8:
                tv.setText("已取消");
                break;

        }
    }

    /**
     * Copies entity fields into the views. Sections whose source object is null are skipped, so
     * their views keep whatever text they already had.
     */
    private void renderOrder(ShopProxyOrderDetailsEntity order) {
        if (order == null) {
            return;
        }
        if (order.address != null) {
            mReceiveNameTv.setText(order.address.consignee);
            mReceivePhoneTv.setText(order.address.mobile);
            mReceiveAddressTv.setText(order.address.fullAddress);

            mSendNameTv.setText(order.address.shipperName);
            mSendPhoneTv.setText(order.address.shipperMobile);
            mSendAddressTv.setText(order.address.shipperFullAddress);
        }

        // The goods list is set up only for a non-empty itemList. Nested scrolling is turned off
        // so the list scrolls with its parent instead of on its own, and a new adapter is built on
        // each render.
        if (EmptyCheckUtils.isListNotEmpty(order.itemList)) {
            mGoodsRv.setNestedScrollingEnabled(false);
            mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<MyOrderPhysicalGoodsEntity, BaseViewHolder> adapter = new OrderGoodsAdapter();
            mGoodsRv.setAdapter(adapter);
            adapter.setNewInstance(order.itemList);
        }
        mOrderStateTv.setText(order.orderStatusName);
        mOrderTv.setText(String.format("订单号: %s", order.orderNo));

        tv_total_price.setText(order.nomalGoodsAmount);
        //是否有店铺满减
        if (!TextUtils.isEmpty(order.shopDiscountAmount)) {
            // A present discount sets only the amount, and the prefix keeps its layout text; an
            // empty one forces the prefix to ￥ and the amount to 0.00.
            mShopDiscountAmountTv.setText(order.shopDiscountAmount);
        } else {
            mShopDiscountAmountPrefixTv.setText("￥");
            mShopDiscountAmountTv.setText("0.00");
        }
        // Same rule for the change-price discount: an empty value shows ￥ and 0.00.
        if (!TextUtils.isEmpty(order.shopChangePriceDiscount)) {
            mShopChangeFeeAmount.setText(order.shopChangePriceDiscount);
        } else {
            mShopChangeFeePrefix.setText("￥");
            mShopChangeFeeAmount.setText("0.00");
        }

        tv_fee.setText(order.expressFee);
        // itemNumCount fills the count slot, and the label ends with the currency sign so that
        // tv_total, set next, supplies the amount.
        tv_total_num.setText(String.format("共 %s 件商品  合计:  ¥ ", order.itemNumCount));
        tv_total.setText(order.orderAmount);
        if (order.buyerInfo != null) {
            mClientNickNameTv.setText(order.buyerInfo.userNickName);
            mClientNameTv.setText(order.buyerInfo.userName);
            mClientTelTv.setText(order.buyerInfo.userMobile);
        }
        // The order number appears twice, prefixed in mOrderTv and bare here; the bare form
        // matches what the order-number copy button puts on the clipboard.
        mOrderNoTv.setText(order.orderNo);
        mOrderTimeTv.setText(order.create_time);

    }

    @Override
    protected void initData() {
        // The clipboard must be obtained before any copy click can use it. loadOrder reads
        // orderId, so injection must already have run.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        loadOrder();
    }

    @Override
    protected int initTitleBar() {
        // Reads mTitleBar, so it depends on the views already being bound.
        mTitleBar.setCenterTextViewContent("订单详情");
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every @Bind id in it;
        // inject then fills orderId.
        setContentView(R.layout.activity_shop_proxy_order_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Tencent SDK with the current share listener so that QQ share
        // outcomes reach it; shareParams is null if no share was started.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareParams);
    }

    /**
     * Dispatches on the view id. Each copy branch puts one plain-text clip on the clipboard and
     * shows a success toast, or shows a failure toast when order or the part it needs is null.
     */
    @OnClick({R.id.tv_copy, R.id.tv_receive_copy, R.id.tv_share, R.id.tv_send_copy,
            R.id.tv_client_name_copy, R.id.tv_client_tel_copy,
            R.id.tv_client_nickname_copy, R.id.tv_order_no_copy})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_no_copy:
                if (order != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userMobile", order.orderNo));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_client_tel_copy:
                if (order != null && order.buyerInfo != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userMobile", order.buyerInfo.userMobile));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_client_name_copy:
                if (order != null && order.buyerInfo != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userName", order.buyerInfo.userName));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_client_nickname_copy:
                if (order != null && order.buyerInfo != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userNickName", order.buyerInfo.userNickName));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_copy:
                // Builds one line per SKU across all goods: item sn, colour, size, count and the 件
                // suffix. For example, sn A1, colour red, size M and count 2 give "A1 red M 2件".
                // Goods without SKUs add nothing, and an empty result shows the failure toast even
                // though the order exists.
                if (order != null && order.itemList != null) {
                    StringBuilder strb = new StringBuilder();
                    for (MyOrderPhysicalGoodsEntity goodsEntity : order.itemList) {
                        if (EmptyCheckUtils.isListNotEmpty(goodsEntity.skuList)) {
                            for (MyOrderPhysicalGoodsEntity.SkuItemEntity si : goodsEntity.skuList) {
                                strb.append(String.format("%s %s %s %s件\n", goodsEntity.itemSn, si.skuColor, si.skuSize, si.skuNum));
                            }
                        }
                    }
                    if (strb.length() > 0) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendProductInfo", strb.toString()));
                        ToastUtils.showToast(R.string.str_copy_success);
                    } else {
                        ToastUtils.showToast(R.string.str_copy_failure);
                    }
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_send_copy:
                if (order != null && order.address != null) {
                    // Joins name, mobile and full address with single spaces, dropping an empty
                    // name or mobile together with its space: name N, empty mobile and address
                    // Addr give "N Addr". The full address is appended without a check.
                    String addressInfo = (TextUtils.isEmpty(order.address.shipperName) ? "" : order.address.shipperName + " ") +
                            (TextUtils.isEmpty(order.address.shipperMobile) ? "" : order.address.shipperMobile + " ") +
                            order.address.shipperFullAddress;
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendSendInfo", addressInfo));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_receive_copy:
                if (order != null && order.address != null) {
                    // Same join for the receiver: consignee, mobile, then full address.
                    String addressInfo = (TextUtils.isEmpty(order.address.consignee) ? "" : order.address.consignee + " ") +
                            (TextUtils.isEmpty(order.address.mobile) ? "" : order.address.mobile + " ") +
                            order.address.fullAddress;
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendReceiveInfo", addressInfo));
                    ToastUtils.showToast(R.string.str_copy_success);
                } else {
                    ToastUtils.showToast(R.string.str_copy_failure);
                }
                break;
            case R.id.tv_share:
                // Each tap makes a new listener that replaces the previous one, so
                // onActivityResult reports to the dialog opened last.
                shareParams = new QqShareListener();
                ProxyOrderShareDialog dialog = new ProxyOrderShareDialog(this);
                dialog.setUiListener(shareParams);
                dialog.show();
                break;
        }
        // Reports the click to Sensors Data after handling, including clicks whose id matches no
        // case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reload handler for the state view's error layouts. It refetches only when the network is
     * available; otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ShopProxyOrderDetailsActivity.this)) {
                loadOrder();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
