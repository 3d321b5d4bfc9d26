/*
 * Shows one order's receiver, shipper, packages, goods, amounts and buyer details, and runs the
 * actions the server allows on it. ARouter supplies orderId. loadOrderDetail fetches the order,
 * keeps it in orderDetail and passes it to fillOrderViews, which fills the views and then calls
 * updateActionButtons to show only the buttons listed in the response. Every click reaches
 * onClickV, which opens another screen, copies text, or starts a request whose success reloads the
 * order. The cancel and reprint dialogs share confirmDialog. The EventBus registration made in
 * initData and removed in onDestroy reloads the order on each ShopSendOrderRefreshEvent.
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
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressPrintPresenter;
import com.draletia.vvic.entity.ConsigneeInfoEntity;
import com.draletia.vvic.entity.FeeInfoEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;
import com.draletia.vvic.entity.req.ShopSendChangeFeeRequestEntity;
import com.draletia.vvic.entity.req.ShopSendConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.ConsigneeInfoPresenter;
import com.draletia.vvic.mvp.presenter.DelayShipPresenter;
import com.draletia.vvic.mvp.presenter.FeeInfoPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendCancelOrderResultPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendConfirmPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendOrderDetailsPresenter2;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this path so other screens can open it through ARouter's
 * build(...).navigation(). Callers pass an "orderId" string extra, which injection copies into
 * orderId.
 */
@Route(path = "/app/ShopSendOrderDetailBackActivity")
public class ShopSendOrderDetailBackActivity extends AppModuleActivity {

    /**
     * Passed as the minimum value of the express-fee input dialog, paired with the server's
     * maxEditPrice as the maximum.
     */
    public static final double minPrice = 0.0;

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
    View rl_bottom_pay;

    @Bind(R.id.tv_cancel)
    TextView mCancelTv;
    @Bind(R.id.tv_copy)
    TextView mCopyTv;
    @Bind(R.id.tv_send_offline)
    TextView mSendOfflineTv;
    @Bind(R.id.tv_send)
    TextView mSendTv;
    @Bind(R.id.tv_pay_now)
    TextView mPayNowTv;
    @Bind(R.id.tv_cancel_goods)
    TextView mCancelGoodsTv;
    @Bind(R.id.tv_send_late)
    TextView mSendLateTv;
    @Bind(R.id.tv_cancel_send_late)
    TextView mCancelSendLateTv;
    @Bind(R.id.tv_shop_discount_amount_prefix)
    TextView mShopDiscountAmountPrefixTv;
    @Bind(R.id.tv_shop_discount_amount)
    TextView mShopDiscountAmountTv;
    @Bind(R.id.tv_shop_change_fee_prefix)
    TextView mShopChangeFeePrefix;
    @Bind(R.id.tv_shop_change_fee_amount)
    TextView mShopChangeFeeAmount;
    //用户信息
    @Bind(R.id.tv_client_nickname)
    TextView mClientNickNameTv;
    @Bind(R.id.tv_client_name)
    TextView mClientNameTv;
    @Bind(R.id.tv_client_tel)
    TextView mClientTelTv;
    //订单信息
    @Bind(R.id.tv_order_no)
    TextView mOrderNoTv;
    @Bind(R.id.tv_order_time)
    TextView mOrderTimeTv;
    @Bind(R.id.tv_delay_tag)
    TextView mDelayTv;
    @Bind(R.id.tv_change_express)
    TextView mChangeExpressTv;
    @Bind(R.id.tv_change_fee)
    TextView mChangeFeeTv;
    @Bind(R.id.tv_modify_stock_status)
    TextView mModifyStockStatusTv;
    @Bind(R.id.express_view)
    View mExpressView;

    /**
     * Set only by ARouter.inject in initView. Every request and route below reads it, so it stays
     * null until inject has run.
     */
    @Autowired
    String orderId;


    /**
     * Shared by the cancel dialog and the reprint dialog. While one of them is showing, the other
     * method will not replace it, and both dialogs' listeners reset the field to null after
     * dismissing.
     */
    private Dialog confirmDialog;
    /**
     * Unlike confirmDialog, this field is never reset to null, so only the isShowing check decides
     * whether a new fee dialog is built.
     */
    private Dialog expressDialog;

    /**
     * Fetched in initData. Every copy action calls it, so copying needs initData to have run.
     */
    private ClipboardManager clipboardManager;
    /**
     * Created in initData and disposed in onDestroy. It prints for the send button and for
     * reprints requested from the package list.
     */
    private ExpressPrintPresenter business;
    /**
     * Reused for every fee lookup; loadExpressFee only overwrites its orderId before sending it.
     */
    ShopSendChangeFeeRequestEntity feeRequest = new ShopSendChangeFeeRequestEntity();
    /**
     * confirmRequest and expressData are reused across fee edits. Each confirm overwrites only
     * orderId, returnAmount, expressData and expressData.actualPrice.
     */
    ShopSendConfirmRequestEntity confirmRequest = new ShopSendConfirmRequestEntity();
    ShopSendConfirmRequestEntity.ExpressData expressData = new ShopSendConfirmRequestEntity.ExpressData();

    /**
     * Holds the last order the server returned and is null until the first successful load, which
     * is why the copy actions check it before use.
     */
    private ShopSendOrderDetailsEntity orderDetail;

    /*****加载数据********/

    /* 获取订单详情*/
    private void loadOrderDetail() {
        // Builds a new presenter on each call. The callback either stores and renders the entity
        // or switches the state view to an error view with a retry button.
        ShopSendOrderDetailsPresenter2 detailsPresenter2 = new ShopSendOrderDetailsPresenter2(this,
                new ResultCallback<ShopSendOrderDetailsEntity>() {

                    @Override
                    public void onError(ApiError2 error) {
                        // Error code -50005 selects the network-error view; any other code selects
                        // the default load-failure view. Both retry through RetryClickListener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }

                    @Override
                    public void onSuccess(ShopSendOrderDetailsEntity entity) {
                        // A null entity is ignored, so orderDetail and the views keep their
                        // previous contents.
                        if (entity != null) {
                            orderDetail = entity;
                            fillOrderViews(orderDetail);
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
        // Uses the injected orderId; a null id is passed to the presenter unchanged.
        detailsPresenter2.requestByOrderId(orderId);
    }

    /*编辑运费*/
    private void loadExpressFee(String orderId) {
        // Only orderId is set on the shared request before it is sent.
        feeRequest.orderId = orderId;
        FeeInfoPresenter feeInfoPresenter = new FeeInfoPresenter(this,
                new ResultCallback<FeeInfoEntity>() {

                    // Failures show the server message, and the edit dialog does not appear.
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showMessage(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(FeeInfoEntity entity) {
                        // The dialog opens with the server's current fee and its editable maximum;
                        // a null entity opens nothing.
                        if (entity != null) {
                            showChangeExpressDialog(entity.expressData.actualPrice, entity.expressData.maxEditPrice);
                        }
                    }
                }, null);
        feeInfoPresenter.loadFeeInfo(feeRequest);
    }

    /* 手机号被隐藏时 从接口获取完整收货信息后复制*/
    private void copyReceiveInfo(String orderId, String userMobile, String infoFormat) {
        // Asks the server for the unmasked consignee text. On an error or a null entity, the
        // masked string that onClickV built is copied instead, so either way something ends up on
        // the clipboard.
        ConsigneeInfoPresenter consigneeInfoPresenter = new ConsigneeInfoPresenter(this, new ResultCallback<ConsigneeInfoEntity>() {


            @Override
            public void onError(ApiError2 error) {
                copyToClipboard(infoFormat);
            }

            @Override
            public void onSuccess(ConsigneeInfoEntity entity) {
                if (entity != null) {
                    copyToClipboard(entity.consigneeInfo);
                } else {
                    copyToClipboard(infoFormat);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        consigneeInfoPresenter.requestConsigneeInfo(orderId, userMobile);
    }

    /*复制 订单收货地址信息*/
    private void copyToClipboard(String infoFormat) {
        // Replaces the clipboard's primary clip with a plain-text clip labelled
        // shopSendReceiveInfo, then confirms with a toast.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendReceiveInfo", infoFormat));
        ToastUtils.showMessage(R.string.str_copy_success_text);
    }


    /* 延迟发送 0取消延迟发送，1申请延迟发送*/
    private void delaySend(int type) {
        // type is only compared with 0, so any non-zero value takes the apply branch for both the
        // failure toast and the success toast.
        DelayShipPresenter exceptionOrderListPresenter = new DelayShipPresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                if (type == 0) {
                    ToastUtils.showMessage(getString(R.string.shop_send_detail_delay_no_fail_toast));
                } else {
                    ToastUtils.showMessage(getString(R.string.shop_send_detail_delay_yes_fail_toast));
                }
            }

            @Override
            public void onSuccess(String entity) {
                // Both success branches post ShopSendOrderRefreshEvent and reload this order; they
                // differ only in the toast text.
                if (type == 0) {
                    EventBus.getDefault().post(new ShopSendOrderRefreshEvent());
                    ToastUtils.showMessage(getString(R.string.shop_send_detail_delay_no_toast));//取消延迟
                    loadOrderDetail();
                } else {
                    EventBus.getDefault().post(new ShopSendOrderRefreshEvent());
                    ToastUtils.showMessage(getString(R.string.shop_send_detail_delay_yes_toast));//申请延迟
                    loadOrderDetail();
                }
            }
        },null);
        // The same type value is sent to the server as the delay action.
        exceptionOrderListPresenter.requestDelayShip(orderId, type);
    }

    /*加载数据*/
    private void fillOrderViews(ShopSendOrderDetailsEntity orderDetail) {
        // Values are copied straight from the entity. A null address or buyerInfo block leaves
        // those views showing whatever they held before.
        if (orderDetail != null) {
            // 收件人地址信息
            if (orderDetail.address != null) {
                mReceiveNameTv.setText(orderDetail.address.consignee);
                mReceivePhoneTv.setText(orderDetail.address.mobile);
                mReceiveAddressTv.setText(orderDetail.address.fullAddress);
                //店主
                mSendNameTv.setText(orderDetail.address.shipperName);
                mSendPhoneTv.setText(orderDetail.address.shipperMobile);
                mSendAddressTv.setText(orderDetail.address.shipperFullAddress);
            }
            // 包裹列表
            if (EmptyCheckUtils.isListNotEmpty(orderDetail.packageList)) {
                // Each load builds a fresh layout manager and adapter. When there are no packages,
                // the list is hidden entirely.
                mPackageRv.setVisibility(View.VISIBLE);
                mPackageRv.setNestedScrollingEnabled(false);
                mPackageRv.setLayoutManager(new LinearLayoutManager(this));
                ShopSendDetailBackRVAdapter backRVAdapter = new ShopSendDetailBackRVAdapter(this, orderDetail.packageList, orderDetail.orderId);
                mPackageRv.setAdapter(backRVAdapter);
                // A reprint tap on a package row arrives here and asks for confirmation before
                // anything is printed.
                backRVAdapter.setListener((expressCodeStr, expressNo, orderNum, expressCode) -> {
                    showReprintDialog(expressCodeStr, expressNo, orderNum, expressCode);
                });
            } else {
                mPackageRv.setVisibility(View.GONE);
            }
            // 产品订单 商品列表
            if (EmptyCheckUtils.isListNotEmpty(orderDetail.itemList)) {
                // When there are no items, the goods list keeps any adapter it already had and,
                // unlike the package list, is not hidden.
                mGoodsRv.setNestedScrollingEnabled(false);
                mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
                // Receives the orderDetail field rather than the parameter; onSuccess set the
                // field to the same entity just before this call.
                ShopSendOrderDetailsGoodsRVAdapter shopSendGoodsRVAdapter = new ShopSendOrderDetailsGoodsRVAdapter(this, this.orderDetail, 0);
                mGoodsRv.setAdapter(shopSendGoodsRVAdapter);
            }
            // 订单状态
            setOrderStateText(mOrderStateTv, orderDetail.shopOrderStatus);
            //标志是否显示 申请延迟发货标志
            setDelayTagVisibility(mDelayTv, orderDetail.delayTag);

            //订单号
            mOrderTv.setText(String.format("订单号: %s", orderDetail.orderNo));
            //商品总价
            tv_total_price.setText(orderDetail.nomalGoodsAmount);
            //店铺优惠金额
            if (!TextUtils.isEmpty(orderDetail.shopDiscountAmount)) {
                // A non-empty amount changes only the amount view, leaving the prefix as the
                // layout set it. An empty amount sets the prefix to ￥ and the amount to 0.00.
                mShopDiscountAmountTv.setText(orderDetail.shopDiscountAmount);
            } else {
                mShopDiscountAmountPrefixTv.setText("￥");
                mShopDiscountAmountTv.setText("0.00");
            }
            //改价总金额
            if (!TextUtils.isEmpty(orderDetail.shopChangePriceDiscount)) {
                // The change-price total follows the same rule as the shop discount above.
                mShopChangeFeeAmount.setText(orderDetail.shopChangePriceDiscount);
            } else {
                mShopChangeFeePrefix.setText("￥");
                mShopChangeFeeAmount.setText("0.00");
            }
            //总运费
            tv_fee.setText(orderDetail.expressFee);
            //总件数 和 总金额
            tv_total_num.setText(String.format("共 %s 件商品  合计:  ¥ ", orderDetail.itemNumCount));
            // The count label already ends with the currency sign, so this view supplies only the
            // number. For example, itemNumCount 3 shows "共 3 件商品  合计:  ¥ " followed by
            // orderAmount.
            tv_total.setText(orderDetail.orderAmount);

            //用户信息
            if (orderDetail.buyerInfo != null) {
                mClientNickNameTv.setText(orderDetail.buyerInfo.userNickName);
                mClientNameTv.setText(orderDetail.buyerInfo.userName);
                mClientTelTv.setText(orderDetail.buyerInfo.userMobile);
            }
            //订单信息
            mOrderNoTv.setText(orderDetail.orderNo);
            mOrderTimeTv.setText(orderDetail.create_time);

            //根据接口返回 更新可操作状态
            updateActionButtons();
        }
    }

    /*设置延期标志*/
    private void setDelayTagVisibility(TextView mDelayTv, int delayTag) {
        // Values other than 0 and 1 leave the tag's visibility unchanged.
        switch (delayTag) {
            case 0://隐藏延期标志
                mDelayTv.setVisibility(View.GONE);
                break;
            case 1://显示标签
                mDelayTv.setVisibility(View.VISIBLE);
                break;
        }
    }


    /*订单状态设置*/
    private void setOrderStateText(TextView view, int orderState) {
        // Only states 3, 5 and 8 have text; any other state leaves the previous text in place.
        switch (orderState) {
            case 3:
                view.setText("配货中");
                break;
            case 5:
                view.setText("已发货");
                break;
            case 8:
                view.setText("已取消");
                break;
        }
    }

    //取消订单
    private void cancelOrder() {
        // On success, a toast is shown, the stock-status screen opens when the server returns a
        // cache key, and the order is reloaded so the buttons match its new state. On failure, the
        // server's message is shown.
        ShopSendCancelOrderResultPresenter shopSendCancelOrderResultPresenter = new ShopSendCancelOrderResultPresenter(this, new ResultCallback<ShopSendCancelOrderResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopSendCancelOrderResultEntity entity) {
                ToastUtils.showMessage(getString(R.string.cancel_ship_order_success));
                if (null != entity && !TextUtils.isEmpty(entity.itemStockStatusCacheKey)) {
                    ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mItemStockStatusCacheKey", entity.itemStockStatusCacheKey).navigation();
                }
                loadOrderDetail();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendOrderDetailBackActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        shopSendCancelOrderResultPresenter.loadSendCancelOrderResult(orderId);

    }

    /*编辑运费*/
    private void submitExpressFee(ShopSendConfirmRequestEntity confirmRequest) {
        // Sends the edited fee built in showChangeExpressDialog; on success the order is reloaded
        // to show the new fee.
        ShopSendConfirmPresenter shopSendConfirmPresenter = new ShopSendConfirmPresenter(this, new ResultCallback<String>() {

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String responseBody) {
                ToastUtils.showMessage("修改运费成功");
                loadOrderDetail();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendOrderDetailBackActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        shopSendConfirmPresenter.submitShopSendConfirm(confirmRequest);

    }

    /***** 按钮操作监听事件******/

    @OnClick({R.id.tv_cancel, R.id.tv_send_offline, R.id.tv_send, R.id.tv_pay_now, R.id.tv_cancel_goods,
            R.id.tv_modify_stock_status, R.id.tv_send_late, R.id.tv_cancel_send_late, R.id.tv_copy,
            R.id.tv_change_express, R.id.tv_change_fee, R.id.tv_send_copy, R.id.tv_receive_copy,
            R.id.tv_client_name_copy, R.id.tv_order_no_copy, R.id.tv_client_tel_copy, R.id.tv_client_nickname_copy})
    public void onClickV(View v) {
        // Dispatches on the clicked view's id; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.tv_send_offline:
                // Opens the offline-shipping screen with the order id under the mOrderId key.
                ARouter.getInstance().build("/app/ShopDeliverySendActivity").withString("mOrderId", orderId).navigation();
                break;
            case R.id.tv_send:
                // Printing is handed to business, so this button depends on initData having
                // created it.
                business.printExpress(orderId, 1);
                break;
            case R.id.tv_send_copy:
                // Copies the shipper name, phone and address joined by single spaces. Without
                // loaded address data, it only shows the failure toast.
                if (null != orderDetail && null != orderDetail.address) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendSendInfo", orderDetail.address.shipperName + " " + orderDetail.address.shipperMobile + " " + orderDetail.address.shipperFullAddress));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_client_name_copy:
                if (null != orderDetail && null != orderDetail.buyerInfo) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userName", orderDetail.buyerInfo.userName));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_client_nickname_copy:
                if (null != orderDetail && null != orderDetail.buyerInfo) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userNickName", orderDetail.buyerInfo.userNickName));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_order_no_copy:
                if (null != orderDetail) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userMobile", orderDetail.orderNo));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_client_tel_copy:
                if (null != orderDetail && null != orderDetail.buyerInfo) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("userMobile", orderDetail.buyerInfo.userMobile));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_receive_copy:
                // Built as consignee, mobile and full address joined by spaces. The else branch
                // leaves the switch early, so the lines below run only when the address is
                // present.
                String copyLabel = null;
                if (null != orderDetail && null != orderDetail.address) {
                    copyLabel = orderDetail.address.consignee + " " + orderDetail.address.mobile + " " + orderDetail.address.fullAddress;
                } else {
                    ToastUtils.showMessage(R.string.str_copy_failure_text);
                    break;
                }
                // 手机号带*
                if (!TextUtils.isEmpty(orderDetail.address.mobile) && orderDetail.address.mobile.contains("*")) {
                    copyReceiveInfo(orderDetail.orderId, orderDetail.address.mobile, copyLabel);
                } else {
                    copyToClipboard(copyLabel);
                }
                break;
            // Opens the cancel-goods screen, passing orderId under the orderId key.
            case R.id.tv_cancel_goods: {
                ARouter.getInstance().build("/app/ShopSendCancleAcountActivity")
                        .withString("orderId", orderId)
                        .navigation();
            }
            break;
            case R.id.tv_cancel_send_late:
                delaySend(0);
                break;
            case R.id.tv_send_late:
                delaySend(1);
                break;
            case R.id.tv_copy:
                // Checks only that itemList exists. An empty list falls through to the
                // empty-summary failure toast below.
                if (null == orderDetail || null == orderDetail.itemList) {
                    ToastUtils.showMessage("复制失败");
                    break;
                }
                StringBuilder summary = new StringBuilder();
                // Writes one line per SKU: item number, colour, size and count followed by 件. For
                // example, itemSn A1, colour red, size M and count 2 give "A1 red M 2件". Items
                // without SKUs add nothing.
                for (MyOrderPhysicalGoodsEntity goodsEntity : orderDetail.itemList) {
                    if (EmptyCheckUtils.isListNotEmpty(goodsEntity.skuList)) {
                        for (MyOrderPhysicalGoodsEntity.SkuItemEntity skuItemEntity : goodsEntity.skuList) {
                            summary.append(String.format("%s %s %s %s件\n", goodsEntity.itemSn, skuItemEntity.skuColor, skuItemEntity.skuSize, skuItemEntity.skuNum));
                        }
                    }
                }
                // Copies only when at least one SKU line was written.
                if (summary.length() > 0) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("shopSendProductInfo", summary.toString()));
                    ToastUtils.showMessage("复制成功");
                } else {
                    ToastUtils.showMessage("复制失败");
                }
                break;
            case R.id.tv_change_express:
                // Fetches the current fee and its limit first; the edit dialog opens from that
                // callback.
                loadExpressFee(orderId);
                break;
            case R.id.tv_change_fee: {

                ARouter.getInstance().build("/app/ShopSendChangeFeeActivity")
                        .withString("orderId", orderId)
                        .navigation();

            }
            break;
            case R.id.tv_modify_stock_status: {
                // The stock screen receives a JSON list of order ids, so this single id is wrapped
                // in a one-element list before it is serialised.
                List<String> temp = new ArrayList<>();
                temp.add(orderId);
                ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mOrderIdsJsonStr", JsonUtils.toJson2(temp)).navigation();
            }
            break;
        }
    }

    /*根据接口返回 更新可操作状态*/
    private void updateActionButtons() {
        // Every action button is hidden first so that buttons from an earlier load do not stay
        // visible. The product-copy button is kept visible whatever the server's list says.
        mCancelTv.setVisibility(View.GONE);
        mSendOfflineTv.setVisibility(View.GONE);
        mSendTv.setVisibility(View.GONE);
        mPayNowTv.setVisibility(View.GONE);
        mCancelGoodsTv.setVisibility(View.GONE);
        mSendLateTv.setVisibility(View.GONE);
        mCancelSendLateTv.setVisibility(View.GONE);
        mCopyTv.setVisibility(View.VISIBLE);

        mChangeExpressTv.setVisibility(View.GONE);
        mChangeFeeTv.setVisibility(View.GONE);
        mExpressView.setVisibility(View.GONE);
        mModifyStockStatusTv.setVisibility(View.GONE);

        // Reads the orderDetail field, so it may run only after that field is set, as
        // fillOrderViews ensures.
        if (EmptyCheckUtils.isListNotEmpty(orderDetail.buttonList)) {
            for (ShopSendOrderDetailsEntity.ButtonItem buttonItem : orderDetail.buttonList) {

                // Each server type shows one button with the server's label. Types with no case,
                // such as 5, 7 or 8, are ignored, and a repeated type just rewrites the same
                // button's text.
                switch (buttonItem.type) {
                    case 1:
                        mPayNowTv.setVisibility(View.VISIBLE);
                        mPayNowTv.setText(buttonItem.displayName);
                        break;
                    case 2:
                        mCancelTv.setVisibility(View.VISIBLE);
                        mCancelTv.setText(buttonItem.displayName);
                        break;
                    case 3:
                        mSendTv.setVisibility(View.VISIBLE);
                        mSendTv.setText(buttonItem.displayName);
                        break;
                    case 4:
                        mSendOfflineTv.setVisibility(View.VISIBLE);
                        mSendOfflineTv.setText(buttonItem.displayName);
                        break;
                    case 6:
                        mCancelGoodsTv.setVisibility(View.VISIBLE);
                        mCancelGoodsTv.setText(buttonItem.displayName);
                        break;
                    case 9:
                        mSendLateTv.setVisibility(View.VISIBLE);
                        mSendLateTv.setText(buttonItem.displayName);
                        break;
                    case 10:
                        mCancelSendLateTv.setVisibility(View.VISIBLE);
                        mCancelSendLateTv.setText(buttonItem.displayName);
                        break;
                    case 11:
                        mChangeFeeTv.setVisibility(View.VISIBLE);
                        mChangeFeeTv.setText(buttonItem.displayName);
                        break;
                    // Type 12 also reveals mExpressView alongside the change-express button.
                    case 12:
                        mChangeExpressTv.setVisibility(View.VISIBLE);
                        mExpressView.setVisibility(View.VISIBLE);
                        mChangeExpressTv.setText(buttonItem.displayName);
                        break;
                    case 13:
                        mModifyStockStatusTv.setVisibility(View.VISIBLE);
                        mModifyStockStatusTv.setText(buttonItem.displayName);
                        break;
                }

            }
        }


    }

    /************弹框操作*********/
    private void showCancelDialog() {
        // Builds a new dialog only when none is held or the held one is no longer showing, so a
        // second tap while it is up does nothing.
        if (null == confirmDialog || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createMessageDialog(this,
                    "请确认是否取消订单",
                    "如取消相应款项将会退回店主",
                    "关闭",
                    getString(R.string.dialog_define),
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(confirmDialog);
                            confirmDialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog is dismissed and the field cleared before cancelOrder
                            // starts, so a later tap can build a fresh dialog.
                            DialogUtils.dismissDialog(confirmDialog);
                            confirmDialog = null;
                            cancelOrder();
                        }
                    });
        }
    }

    /*编辑运费 弹框*/
    private void showChangeExpressDialog(String actualPrice, String maxEditPrice) {
        // The message shows the current fee appended to its label, and the input range runs from
        // minPrice up to maxEditPrice parsed as a double.
        if (null == expressDialog || !expressDialog.isShowing()) {
            expressDialog = new DialogFactory().createExpressInputDialog(this, getString(R.string.dialog_change_express),
                    getString(R.string.dialog_total_express_fee) + actualPrice, null,
                    getString(R.string.dialog_goods_input_price),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_change_fee_sure), 2, minPrice,
                    Double.parseDouble(maxEditPrice), null, true, new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(expressDialog);
                        }

                        @Override
                        public void onConfirm(String temp) {
                            DialogUtils.dismissDialog(expressDialog);
                            // An empty entry dismisses the dialog without sending anything.
                            if (!TextUtils.isEmpty(temp)) {
                                // returnAmount is the limit minus the new fee, computed with
                                // BigDecimal so the decimal cents stay exact. For example,
                                // maxEditPrice 20.00 and input 15.50 give 4.50.
                                BigDecimal returnAmount = new BigDecimal(maxEditPrice).subtract(new BigDecimal(temp));
                                expressData.actualPrice = temp;
                                confirmRequest.orderId = orderId;
                                confirmRequest.returnAmount = returnAmount.toString();
                                confirmRequest.expressData = expressData;
                                submitExpressFee(confirmRequest);
                            }
                        }
                    });
        }
    }

    /*补打面单 弹框*/
    private void showReprintDialog(String expressCodeStr, String expressNo, String orderNum, String expressCode) {
        // Uses the same confirmDialog field as the cancel dialog, so no reprint dialog is built
        // while the cancel dialog is showing.
        if (null == confirmDialog || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createMessageDialog(this,
                    "是否补打" + expressCodeStr,
                    "运单号：" + expressNo,
                    "取消",
                    "补打面单",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(confirmDialog);
                            confirmDialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(confirmDialog);
                            confirmDialog = null;
                            // Prints through business using the package's express code, order
                            // number and waybill number from the adapter callback.
                            business.printExpressCode(expressCode, orderNum, expressNo);
                        }
                    });
        }
    }

    /**
     * Serves both error views. It retries only when the device reports a network; otherwise it
     * leaves the error view in place and shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ShopSendOrderDetailBackActivity.this)) {
                loadOrderDetail();
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**********************Activity 默认监听******************************/
    @Override
    protected Map<String, String> getMinerixParams() {
        // Returns a new one-entry map on each call, with orderId under the id key. The value is
        // null if injection has not run.
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        return map;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_order_detail_back);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Fills orderId from the intent extras; the first load in initData reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // between those two points.
        EventBus.getDefault().register(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Created before the first load so that the send and reprint actions have a presenter.
        business = new ExpressPrintPresenter(this);
        loadOrderDetail();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("代发详情");
        return 1;
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // business is null if initData never ran, hence the check.
        if (null != business) business.dispose();
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ShopSendOrderRefreshEvent event) {
        // Any non-null refresh event triggers a full reload of this order.
        if (event != null) {
            loadOrderDetail();
        }
    }

}
