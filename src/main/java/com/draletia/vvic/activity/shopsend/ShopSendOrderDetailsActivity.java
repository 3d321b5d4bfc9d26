/*
 * Shows one order's receiver and sender, packages, goods, amounts and buyer details. The order id
 * arrives through ARouter injection, and initData registers for refresh events and requests the
 * details. A successful response is stored in orderEntity and drawn by fillViews, which ends by
 * choosing the action buttons from the server's button list. Every click lands in onClickV: copy
 * actions put orderEntity fields on the clipboard, cancel passes through a confirmation dialog to
 * a cancel request that reloads on success, and shipping actions go to ExpressPrintPresenter or
 * another routed screen. onDestroy undoes the EventBus registration and disposes the print
 * presenter.
 */
package com.draletia.vvic.activity.shopsend;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressPrintPresenter;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;
import com.draletia.vvic.mvp.presenter.ShopSendCancelOrderResultPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOrderDetailsPresenter3;
import com.draletia.vvic.R;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 代发详情
 */
@Route(path = "/app/ShopSendOrderDetailsActivity")
public class ShopSendOrderDetailsActivity extends AppModuleActivity {
    /**
     * Filled from the "orderId" Intent extra by the ARouter inject call in initView. The detail,
     * cancel and print requests and the routed screens all pass this value, so it is null if the
     * screen opens without that extra.
     */
    @Autowired
    String orderId;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_receive_name)
    TextView mReceiveNameTv; // 收件人的姓名
    @Bind(R.id.tv_receive_phone)
    TextView mReceivePhoneTv; // 收件人的电话
    @Bind(R.id.tv_receive_address)
    TextView mReceiveAddressTv; // 收件的地址
    @Bind(R.id.tv_send_name)
    TextView mSendNameTv; // 发件人姓名
    @Bind(R.id.tv_send_phone)
    TextView mSendPhoneTv; // 发件人电话
    @Bind(R.id.tv_send_address)
    TextView mSendAddressTv; // 发件人地址区域
    @Bind(R.id.rv_package)
    RecyclerView mPackageRv;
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
    @Bind(R.id.rl_bottom_pay)
    View rl_bottom_pay; // 底部信息布局
    @Bind(R.id.tv_cancel)
    TextView mCancelTv;
    @Bind(R.id.tv_copy)
    TextView mCopyTv;
    @Bind(R.id.tv_send_offline)
    TextView mSendOfflineTv;
    @Bind(R.id.tv_send)
    TextView mSendTv;
    @Bind(R.id.tv_shop_discount_amount_prefix)
    TextView mShopDiscountAmountPrefixTv;
    @Bind(R.id.tv_shop_discount_amount)
    TextView mShopDiscountAmountTv;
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
    /**
     * Set in initData. Every copy case in onClickV writes through it, so it must be set before any
     * copy click.
     */
    private ClipboardManager clipboardManager;
    /**
     * Holds whichever confirmation dialog was last built, cancel or reprint. Both builders share
     * it, so while one is showing, a request for the other is ignored. Each dialog button
     * dismisses it and sets it back to null.
     */
    private Dialog dialog;
    /**
     * Created in initData and disposed in onDestroy. It handles both the first print from the send
     * button and reprints confirmed from a package row.
     */
    private ExpressPrintPresenter business;

    /**
     * Null until the first successful detail load, then replaced by each later one. The copy cases
     * fall back to a failure toast while it is null, and updateActionButtons reads its button
     * list.
     */
    private ShopSendOrderDetailsEntity orderEntity;

    @OnClick({R.id.tv_receive_copy, R.id.tv_send_copy, R.id.tv_cancel, R.id.tv_copy, R.id.tv_send_offline, R.id.tv_send, R.id.tv_client_nickname_copy, R.id.tv_client_name_copy, R.id.tv_client_tel_copy, R.id.tv_order_no_copy})
    public void onClickV(View v) {
        // The ids matched here must agree with the @OnClick list and with the listeners the view
        // binder installs, or a tap falls through the switch silently.
        switch (v.getId()) {
            case R.id.tv_receive_copy:
                // 收件信息复制
                if (orderEntity != null && orderEntity.address != null) {
                    // Joins the receiver's consignee, mobile and full address with single spaces,
                    // e.g. "A", "B" and "C" become the clip text "A B C".
                    ClipData clipData = ClipData.newPlainText("shopSendReceiveInfo", orderEntity.address.consignee + " " + orderEntity.address.mobile + " " + orderEntity.address.fullAddress);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            // Each of the three buyer copies puts exactly one buyerInfo field on the clipboard,
            // guarded by the same null check on orderEntity and buyerInfo.
            case R.id.tv_client_nickname_copy:
                // 客户昵称
                if (orderEntity != null && orderEntity.buyerInfo != null) {
                    ClipData clipData = ClipData.newPlainText("userNickName", orderEntity.buyerInfo.userNickName);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            case R.id.tv_client_name_copy:
                // 客户姓名
                if (orderEntity != null && orderEntity.buyerInfo != null) {
                    ClipData clipData = ClipData.newPlainText("userName", orderEntity.buyerInfo.userName);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            case R.id.tv_client_tel_copy:
                // 客户电话
                if (orderEntity != null && orderEntity.buyerInfo != null) {
                    ClipData clipData = ClipData.newPlainText("userMobile", orderEntity.buyerInfo.userMobile);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            // Only orderEntity is checked here, because orderNo is a direct field of the entity.
            case R.id.tv_order_no_copy:
                // 订单号
                if (orderEntity != null) {
                    ClipData clipData = ClipData.newPlainText("userMobile", orderEntity.orderNo);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            case R.id.tv_send_copy:
                // 发货信息复制
                if (orderEntity != null && orderEntity.address != null) {
                    // The sender line is built from the same address object as the receiver line,
                    // from its shipper fields, joined with single spaces.
                    ClipData clipData = ClipData.newPlainText("shopSendSendInfo", orderEntity.address.shipperName + " " + orderEntity.address.shipperMobile + " " + orderEntity.address.shipperFullAddress);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            case R.id.tv_cancel:
                // Cancelling only opens the confirmation here; the cancel request is sent from the
                // dialog's confirm handler.
                showCancelDialog();
                //订单取消
                break;
            case R.id.tv_copy:
                // 产品信息复制
                if (orderEntity == null || orderEntity.itemList == null) {
                    ToastUtils.show("复制失败");
                    // Leaving the switch early keeps the loop below from iterating a null item
                    // list.
                    break;
                }

                // Builds one line per SKU, not per item. For example, itemSn "A1" with one SKU of
                // color "red", size "M" and count 2 gives "A1 red M 2件" plus a newline. An item
                // with two SKUs gives two lines, and an item with no SKUs gives none.
                final StringBuilder builder = new StringBuilder();
                for (MyOrderPhysicalGoodsEntity goodsEntity : orderEntity.itemList) {
                    if (EmptyCheckUtils.isListNotEmpty(goodsEntity.skuList)) {
                        for (MyOrderPhysicalGoodsEntity.SkuItemEntity skuItem : goodsEntity.skuList) {
                            builder.append(String.format("%s %s %s %s件\n", goodsEntity.itemSn, skuItem.skuColor, skuItem.skuSize, skuItem.skuNum));
                        }
                    }
                }
                // An empty builder means no item had any SKU, which is reported as a failure
                // instead of copying an empty string.
                if (builder.length() > 0) {
                    ClipData clipData = ClipData.newPlainText("shopSendProductInfo", builder.toString());
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("复制成功");
                } else {
                    ToastUtils.show("复制失败");
                }
                break;
            // Opens the routed delivery screen and passes this screen's orderId under the key
            // mOrderId.
            case R.id.tv_send_offline:
                //线下发货
                ARouter.getInstance().build("/app/ShopDeliverySendActivity").withString("mOrderId", orderId).navigation();
                break;
            // The first print passes 1 as the second argument, while a confirmed reprint passes 2
            // with the same orderId.
            case R.id.tv_send:
                //面单
                business.printExpress(orderId, 1);
                break;
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because every bound view is required and
        // lookup fails when an id is not in the content view.
        setContentView(R.layout.activity_shop_send_order_details);
        ButterKnife.bind(this);
        // Fills orderId, which the first detail request in initData reads, so this must run before
        // that request.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; while registered, a ShopSendOrderRefreshEvent
        // reloads the details.
        EventBus.getDefault().register(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        business = new ExpressPrintPresenter(this);
        requestOrderDetails();
    }

    private void requestCancelOrder() {
        // Each cancel builds a fresh presenter. On success the toast is followed by a full reload,
        // so the status, buttons and packages are fetched again.
        new ShopSendCancelOrderResultPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show("取消订单成功");
                requestOrderDetails();
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure the server's message is toasted, and the screen keeps its current
                // data without reloading.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendOrderDetailsActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadSendCancelOrderResult(orderId);
    }

    private void requestOrderDetails() {
        // A fresh presenter is built per call, so this runs the same way on the first load, after
        // a cancel, from the retry button and on a refresh event.
        new ShopSendOrderDetailsPresenter3(this, new ResultCallback<ShopSendOrderDetailsEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Only error code -50005 gets the network-error view. Any other code gets the
                // generic load-failure view, and both views offer the same retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(ShopSendOrderDetailsEntity entity) {
                // A null entity is ignored, so the previous orderEntity and the views stay as they
                // were.
                if (entity != null) {
                    orderEntity = entity;
                    fillViews(orderEntity);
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
        }).requestShopSendOrderDetails(orderId);
    }

    /**
     * 更新操作按钮
     */
    private void updateActionButtons() {
        // orderEntity is non-null here because fillViews, the only caller, runs after onSuccess
        // stores it. All three action buttons are hidden first, so a refresh removes buttons the
        // server no longer lists, and copy is shown on every call.
        mCancelTv.setVisibility(View.GONE);
        mSendOfflineTv.setVisibility(View.GONE);
        mSendTv.setVisibility(View.GONE);
        mCopyTv.setVisibility(View.VISIBLE);
        // Each listed type shows its button with the server's displayName. Unknown types are
        // skipped, and if a type repeats, the later displayName wins. For example, types [2, 4]
        // show cancel and offline shipping and leave send hidden.
        if (EmptyCheckUtils.isListNotEmpty(orderEntity.buttonList)) {
            for (ShopSendOrderDetailsEntity.ButtonItem buttonItem : orderEntity.buttonList) {
                switch (buttonItem.type) {
                    case 2:
                        //取消订单
                        mCancelTv.setVisibility(View.VISIBLE);
                        mCancelTv.setText(buttonItem.displayName);
                        break;
                    case 3:
                        //发货
                        mSendTv.setVisibility(View.VISIBLE);
                        mSendTv.setText(buttonItem.displayName);
                        break;
                    case 4:
                        //线下发货
                        mSendOfflineTv.setVisibility(View.VISIBLE);
                        mSendOfflineTv.setText(buttonItem.displayName);
                        break;
                }
            }
        }
    }

    private void setOrderStatusText(TextView tv, int status) {
        // Only 3, 5 and 8 have a label; any other status leaves the view's previous text in place.
        switch (status) {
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

    private void showCancelDialog() {
        // While the held dialog is showing, a second tap does nothing; otherwise a new dialog
        // replaces the reference.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(this,
                    "请确认是否取消订单",
                    "如取消相应款项将会退回店主",
                    "关闭",
                    getString(R.string.dialog_define), new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(dialog);
                            // Setting the reference to null after dismissing lets the next tap
                            // build a fresh dialog.
                            dialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(dialog);
                            dialog = null;
                            // The reference is cleared before the request starts, so another
                            // confirmation can be opened while the cancel request is still
                            // pending.
                            requestCancelOrder();
                        }
                    });
        }
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Reloads only when a network is available; otherwise a toast is shown and the state
            // view keeps its current error.
            if (NetworkUtils.isNetworkAvailable(ShopSendOrderDetailsActivity.this)) {
                requestOrderDetails();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    private void showReprintConfirm(String expressCode, String expressNo) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(this,
                    "是否补打" + expressCode,
                    "运单号：" + expressNo,
                    "取消",
                    "补打面单",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(dialog);
                            dialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(dialog);
                            dialog = null;
                            // The package's express code and number only label this dialog; the
                            // print call itself receives this screen's orderId and 2.
                            business.printExpress(orderId, 2);
                        }
                    });
        }
    }


    /**
     * 填充Items
     *
     * @param entity entity
     */
    private void fillViews(ShopSendOrderDetailsEntity entity) {
        if (entity == null) {
            return;
        }
        //收件人信息
        if (entity.address != null) {
            // With no address object, all six receiver and sender views keep whatever they showed
            // before.
            mReceiveNameTv.setText(entity.address.consignee);
            mReceivePhoneTv.setText(entity.address.mobile);
            mReceiveAddressTv.setText(entity.address.fullAddress);
            //发件人信息
            mSendNameTv.setText(entity.address.shipperName);
            mSendPhoneTv.setText(entity.address.shipperMobile);
            mSendAddressTv.setText(entity.address.shipperFullAddress);
        }
        //包裹
        if (EmptyCheckUtils.isListNotEmpty(entity.packageList)) {
            // Each fill builds a new adapter, so a refresh replaces the package rows. Nested
            // scrolling is turned off for this list.
            mPackageRv.setVisibility(View.VISIBLE);
            mPackageRv.setNestedScrollingEnabled(false);
            mPackageRv.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the entity's own orderId, while this screen's calls use the
            // injected orderId.
            final ShopSendDetailsPackageRVAdapter adapter = new ShopSendDetailsPackageRVAdapter(this, entity.packageList, entity.orderId);
            mPackageRv.setAdapter(adapter);
            // A row's reprint request goes through showReprintConfirm. A row's tracking request
            // opens the track list with that package's express number and code plus this screen's
            // orderId.
            adapter.setListener(new ShopSendDetailsPackageRVAdapter.OnPackageActionListener() {
                @Override
                public void onRetryPrint(String expressCode, String expressNo) {
                    //补打
                    showReprintConfirm(expressCode, expressNo);
                }

                @Override
                public void onExpressInfo(ShopSendOrderDetailsEntity.Package item) {
                    //跳转物流页
                    ARouter.getInstance().build("/app/TrackListActivity").withString("expressNo", item.expressNo).withString("expressCode", item.expressCode).withString("orderId", orderId).navigation();
                }
            });
        } else {
            mPackageRv.setVisibility(View.GONE);
        }
        // 商品
        if (EmptyCheckUtils.isListNotEmpty(entity.itemList)) {
            // Unlike the package list, an empty item list leaves the goods list untouched,
            // including any adapter from an earlier load. The adapter receives orderEntity, which
            // is the same object as entity because onSuccess stores it before calling here.
            mGoodsRv.setNestedScrollingEnabled(false);
            mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
            ShopSendOrderDetailsGoodsRVAdapter mRvAdapter = new ShopSendOrderDetailsGoodsRVAdapter(this, orderEntity, 0);
            mGoodsRv.setAdapter(mRvAdapter);
        }
        //订单状态
        setOrderStatusText(mOrderStateTv, entity.shopOrderStatus);
        //订单号
        mOrderTv.setText(String.format("订单号: %s", entity.orderNo));
        //订单金额信息
        tv_total_price.setText(entity.nomalGoodsAmount);
        // TextUtils.isEmpty is true for both null and "". Only then is the prefix written,
        // together with 0.00; a non-empty amount leaves the prefix with its layout text.
        if (!TextUtils.isEmpty(entity.shopDiscountAmount)) {
            mShopDiscountAmountTv.setText(entity.shopDiscountAmount);
        } else {
            mShopDiscountAmountPrefixTv.setText("￥");
            mShopDiscountAmountTv.setText("0.00");
        }
        tv_fee.setText(entity.expressFee);
        // itemNumCount goes through %s, so any field type prints. For example, 3 gives the count
        // label with 3 in place, ending at the ¥ sign, while the amount itself goes to tv_total.
        tv_total_num.setText(String.format("共 %s 件商品  合计:  ¥ ", entity.itemNumCount));
        tv_total.setText(entity.orderAmount);
        //客户信息
        if (entity.buyerInfo != null) {
            mClientNickNameTv.setText(entity.buyerInfo.userNickName);
            mClientNameTv.setText(entity.buyerInfo.userName);
            mClientTelTv.setText(entity.buyerInfo.userMobile);
        }
        //订单信息
        mOrderNoTv.setText(entity.orderNo);
        mOrderTimeTv.setText(entity.create_time);

        //填充数据后，更新底部按钮
        updateActionButtons();
    }

    /**
     * Title_Bar设置
     *
     * @return int
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("代发详情");
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Returns a new map on each call with the single key "id" mapped to orderId, which is null
        // when the extra was absent.
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        return map;
    }

    /**
     * 收到事件后刷新订单信息
     */
    @Subscribe
    public void onEventMainThread(ShopSendOrderRefreshEvent event) {
        // Any non-null event triggers a full reload; none of the event's contents are read.
        if (event != null) {
            requestOrderDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops refresh events from reaching a destroyed activity. business is
        // null-checked because it is only created in initData.
        EventBus.getDefault().unregister(this);
        if (business != null) {
            business.dispose();
        }
        super.onDestroy();
    }
}
