/*
 * Loads one order by the id passed in the intent, shows its details, and runs the actions a user
 * can take on it. initView inflates the binding and registers this activity as the shared click
 * handler. initData reads the id, registers with EventBus and calls loadOrder. When loadOrder
 * succeeds it stores the result in orderDetails, and bindOrderSections then fills each screen
 * section in a fixed order. Click handlers and binders read that shared field, so several of them
 * return early until the first load arrives. OrderChangedEvent and MyOrderWrapper events trigger a
 * full reload. Payment goes through a lazily created PaymentFlow, and several of its callbacks
 * post OrderChangedEvent.
 */
package com.draletia.vvic.activity.myorder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.udesk.model.UdeskCommodityItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.OrderChangeEvent;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ReturnRecordSearchActivity;
import com.draletia.vvic.activity.ShopCartActivity;
import com.draletia.vvic.activity.myorder.adapter.MyOrderDaifaDetailsPackageRVAdapter;
import com.draletia.vvic.adapter.OrderDetailGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.OrderReceiptHelper;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.databinding.ActivityMyorderDaifaDetailsBinding;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.req.BatchSpuAddRequestEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.BatchSpuAddPresenter;
import com.draletia.vvic.mvp.presenter.MyOrderPhysicalPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import bi.BiPage;

/**
 * 描述：订单详情
 */
@BiPage(biPageName = "order_detail")
public class MyOrderDaifaDetailsActivity extends AppModuleActivity implements View.OnClickListener {
    private static final String logTag = "MyOrderDaifaDetailsActivity";

    /**
     * Intent extra key written by start and read by initData. getMinerixParams reuses it as the
     * tracking parameter key.
     */
    private static final String EXTRA_ID = "id";
    /**
     * Used only as the label of the clip that copyOrderNumber puts on the clipboard.
     */
    private static final String EXTRA_ORDER_NUMBER = "orderNumber";

    private static final String STATUS_COLOR = "#F41A51";
    private static final String ACCENT_COLOR = "#F41A51";

    /**
     * How many packages are shown while the package list is collapsed. With 5 packages, 2 are
     * shown and rlMore appears. With 2 packages, both are shown and rlMore stays hidden.
     */
    private static final int PREVIEW_COUNT = 2;
    /**
     * Fixed base of the order link that contactService attaches to the customer-service commodity
     * card.
     */
    private static final String ORDER_VIEW_URL = "https://bms.shop.example/ocs/ocs/order/view/0/";
    /**
     * Set in initView. Every method that touches a view goes through it, so they all assume
     * initView has already run.
     */
    private ActivityMyorderDaifaDetailsBinding binding;

    /**
     * True while the package list shows every package. Only toggleExpandPackages flips it.
     */
    private boolean packageListExpanded;
    /**
     * Read from the intent in initData. It is the id sent to the detail request and the value in
     * tracking segments and Minerix params.
     */
    private String orderId;
    /**
     * The last successfully loaded order. It is null until the first load succeeds, and later
     * successful loads replace it; the shown code never sets it back to null.
     */
    private MyOrderPhysicalDetailsEntity orderDetails;
    /**
     * Created on the first startPay and then reused, so onAfterStop can resume waiting on the same
     * flow.
     */
    private PaymentFlow payManager;

    /**
     * Kept so a repeated trigger does not build a second dialog while one is showing, and so the
     * dialog listener can dismiss it.
     */
    private Dialog timeoutDialog;
    /**
     * Same reuse rule as timeoutDialog. It is rebuilt only when absent or no longer showing.
     */
    private Dialog cancelDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context, without Android rejecting the start.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MyOrderDaifaDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Undoes the registration made in initData. Without it, EventBus keeps a reference to the
     * destroyed activity and keeps delivering events to it.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads as an initial load, so the state view handles loading and failure. This activity
     * posts OrderChangedEvent itself, from the timeout dialog and the pay callbacks, so those
     * posts also land here while it is registered.
     */
    @Subscribe
    public void onEventMainThread(OrderChangedEvent orderChangedEvent) {
        if (null != orderChangedEvent)
            loadOrder(true, false);
    }

    @Override
    protected int initTitleBar() {
        // The home drawable resource id is passed as a string, and clicks on the right item go to
        // onHomeButtonClick.
        binding.titleBar.setCenterTextViewContent("订单详情");
        binding.titleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_home_new));
        binding.titleBar.setRightLayoutListener(v -> onHomeButtonClick(v));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // orderId is still null if this runs before initData has read the intent.
        Map<String, String> params = new HashMap<>();
        params.put(EXTRA_ID, orderId);
        return params;
    }

    @Override
    protected void initView() {
        // Creating the binding here must come before bindClickListeners, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myorder_daifa_details);
        bindClickListeners();
    }

    @Override
    protected void initData() {
        // orderId must be set before loadOrder, because the request sends it. Registering before
        // the load means an event posted during the request still triggers a reload.
        orderId = getIntent().getStringExtra(EXTRA_ID);
        EventBus.getDefault().register(this);
        loadOrder(true, false);
    }

    @Override
    protected void onAfterStop() {
        // If a payment was started on this page, the flow is told to resume waiting for its
        // result. Otherwise nothing happens.
        super.onAfterStop();
        if (payManager != null) {
            payManager.resumeWaitingResult();
        }
    }

    /**
     * Same full reload as the OrderChangedEvent handler.
     */
    @Subscribe
    public void onEventMainThread(MyOrderWrapper myOrderWrapper) {//刷新
        if (null != myOrderWrapper)
            loadOrder(true, false);
    }

    @Subscribe
    public void onEventMainThread(OrderChangeEvent orderChangeEvent) {//隐藏评价按钮
        // Only events whose type is "vvic_order_details" hide the comment button. That is the same
        // fromPage value that openProductComment sends, so events about comments from other pages
        // are ignored.
        if (orderChangeEvent != null && "vvic_order_details".equals(orderChangeEvent.type)) {
            binding.tvComment.setVisibility(View.GONE);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles every view registered in bindClickListeners. An unmatched id falls through the
        // switch and is still tracked below.
        switch (v.getId()) {
            //添加服务
            case R.id.rl_add_service:
                openExtraService();
                break;
            //更多
            case R.id.rl_more:
                toggleExpandPackages();
                break;
            //取消订单
            case R.id.tv_cancel:
                cancelOrder();
                break;
            //用户评论
            case R.id.tv_comment:
                openComment();
                break;
            //复制
            case R.id.tv_copy:
                copyOrderNumber();
                break;
            //编辑，数量更改
            case R.id.tv_edit:
                openChangeOrder();
                break;
            //继续拿货
            case R.id.tv_go_on_goods:
                continueGoods();
                break;
            //联系客服
            case R.id.tv_kefu:
                contactService();
                break;
            //立即付款
            case R.id.tv_pay:
                payOrder();
                break;
            //确认收货
            case R.id.tv_receiving_goods:
                confirmReceipt();
                break;
            //退货详情
            case R.id.tv_return_detail:
                openReturnRecord();
                break;
        }
        //神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //首页主页
    @SensorsDataInstrumented
    private void onHomeButtonClick(View v) {
        // Switches the main screen to its first tab and brings it forward; see openMainActivity.
        openMainActivity();
        //神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //已超时自动关闭信息框
    private void showTimeoutDialog() {
        // A new dialog is built only when none exists or the previous one has closed. Confirming
        // posts OrderChangedEvent, which reloads this page through the subscriber above.
        if (null == timeoutDialog || !timeoutDialog.isShowing()) {
            timeoutDialog = new DialogFactory().createMessageDialog(MyOrderDaifaDetailsActivity.this, "提示", "订单已超时自动关闭", "", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    DialogUtils.dismissDialog(timeoutDialog);
                    EventBus.getDefault().post(new OrderChangedEvent());
                }
            });
        }
    }

    //再次拿货出错时的确认框
    private void showCancelConfirmDialog(String errMsg, final MyOrderPhysicalDetailsEntity bean) {
        // Confirming still opens the shopping cart for this order, even though the re-add request
        // failed. Cancelling only closes the dialog.
        if (null == cancelDialog || !cancelDialog.isShowing()) {
            cancelDialog = new DialogFactory().createMessageDialog(MyOrderDaifaDetailsActivity.this, "提示", errMsg, "取消", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    DialogUtils.dismissDialog(cancelDialog);
                }

                @Override
                public void onConfirm() {
                    DialogUtils.dismissDialog(cancelDialog);
                    openShopCart(bean);
                }
            });
        }
    }

    //退货详情
    private void openReturnRecord() {
        // The empty default means a missing order or a blank order number opens nothing and
        // records no tracking click.
        String orderNumber = "";
        if (null != orderDetails) {
            orderNumber = orderDetails.orderNo;
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            ReturnRecordSearchActivity.start(this, orderNumber);
            MinerixTracking.trackClick(MyOrderDaifaDetailsActivity.this, "returnDetailClick", null);
        }
    }

    //添加服务
    private void openExtraService() {
        // Sends the whole order as JSON, with order type 0. The row that triggers this is enabled
        // only when bindGiftFee finds a gift fee above zero.
        ARouter.getInstance().build("/app/ExtraServiceActivity").withString("mOrderValueAddJson", JsonUtils.toJson2(orderDetails)).withInt("mOrderType", 0).navigation();
    }

    //待付款/已关闭时隐藏
    private void updateButtonVisibility() {
        // Does nothing before the first load, so the progress sections keep their layout defaults.
        if (null == orderDetails) return;
        // Statuses 0 and 2 hide both progress sections; every other status shows them.
        if (orderDetails.orderStatus == 0 || orderDetails.orderStatus == 2) {
            binding.progressSection.setVisibility(View.GONE);
            binding.progressSubSection.setVisibility(View.GONE);
        } else {
            binding.progressSection.setVisibility(View.VISIBLE);
            binding.progressSubSection.setVisibility(View.VISIBLE);
        }
        //是否显示评价
        if (orderDetails.evaluationInfoVo != null && orderDetails.evaluationInfoVo.showEvaluateButton) {
            binding.tvComment.setVisibility(View.VISIBLE);
        } else {
            binding.tvComment.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a new presenter for each attempt. Success opens the cart. Failure goes to
     * handleLoadError, which shows a prompt for error code 404 and a toast for anything else.
     */
    private void reBuy(final MyOrderPhysicalDetailsEntity bean) {
        BatchSpuAddPresenter batchSpuAddPresenter = new BatchSpuAddPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                openShopCart(bean);
            }

            @Override
            public void onError(ApiError2 error) {
                handleLoadError(error, bean);
            }
        }, createPageCallback());
        batchSpuAddPresenter.submitBatchSpuAdd(buildReBuyRequest(bean));
    }

    private void startPay(String orderID) {
        // The callback is attached only once, on creation. Later payments reuse the same flow with
        // the new order id.
        if (payManager == null) {
            payManager = new PaymentFlow(this, 0);
            payManager.setCallback(createPayListener());
        }
        payManager.fetchPaymentList(orderID);
    }

    /**
     * Fills the consignee, address, order number and time rows. The order-number label gets the
     * shop icon when orderType is 3 and the default icon otherwise.
     */
    private void bindOrderInfo(MyOrderPhysicalDetailsEntity orderEntity) {
        binding.tvConsignee.setText(orderEntity.consignee);
        binding.tvMobile.setText(orderEntity.mobile);
        binding.tvAddress.setText(orderEntity.address);
        binding.tvOrderNoLabel.setText("订单号: " + orderEntity.orderNo);
        int drawable = R.drawable.ic_order_express_label_vvic;
        if (orderEntity.orderType == 3) {
            drawable = R.drawable.ic_order_express_label_shop;
        }
        binding.tvOrderNoLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

        binding.tvOrderNo.setText(orderEntity.orderNo);
        binding.tvCreateTime.setText(orderEntity.createTime);//下单时间
        binding.tvPayName.setText(orderEntity.payName);//支付方式
        binding.tvPayTime.setText(orderEntity.payTime);//付款时间
        binding.tvGoodsAmount.setText(orderEntity.goodsAmount);//商品总价
        String txtFormat = "共 %d 件商品  合计:  ¥ ";
        // itemNumCount must be an integer type, because %d rejects anything else with an
        // IllegalFormatConversionException. For 12 items the text is "共 12 件商品  合计:  ¥ ".
        // bindPromotionFees later writes the same text again.
        String txtFormat1 = String.format(txtFormat, orderEntity.itemNumCount);
        binding.tvItemCount.setText(txtFormat1);//商品小计
        binding.tvOrderAmount.setText(orderEntity.orderAmount);//订单金额
    }

    /**
     * Both steps read the orderDetails field, not the argument. bindOrderSections passes that same
     * object, so they agree.
     */
    private void refreshActions(MyOrderPhysicalDetailsEntity orderEntity) {
        //控制拿货状态下的按钮 (哪些全部隐藏，哪些显示)
        updateButtonVisibility();
        updateActionButtons();
    }

    private void computeEndTime(MyOrderPhysicalDetailsEntity orderEntity) {
        // payCountdownTime is treated as milliseconds left at load time and turned into an
        // absolute deadline. A countdown of 900000 loaded at time T gives endTime T + 900000, and
        // startPaymentFlow compares the clock against that. Each reload recomputes it.
        orderEntity.endTime = System.currentTimeMillis() + orderEntity.payCountdownTime;
    }

    private void bindDelayHint(MyOrderPhysicalDetailsEntity orderEntity) {
        // Only the exact string "0" hides the hint. A null or any other value shows it, worded for
        // pickup when pick is true and for shipping otherwise.
        if ("0".equals(orderEntity.delayDays)) {//不延时
            binding.delayHintLayout.setVisibility(View.GONE);
        } else {
            if (orderEntity.pick) {
                binding.deliveryInfoLayout.setVisibility(View.VISIBLE);
                binding.delayHintLayout.setVisibility(View.VISIBLE);
                binding.tvDelayHint.setText(String.format("有货先发，预计最迟%s提货", DateUtils.formatDateChinese(orderEntity.deliveryTime, true)));
            } else {
                binding.deliveryInfoLayout.setVisibility(View.VISIBLE);
                binding.delayHintLayout.setVisibility(View.VISIBLE);
                binding.tvDelayHint.setText(String.format("有货先发，预计最迟%s发货", DateUtils.formatDateChinese(orderEntity.deliveryTime, true)));
            }
        }
        // The shipping notice takes precedence over the delay hint. This check only works because
        // bindOrderSections runs bindTruncateNotice first.
        if (binding.truncateLayout.getVisibility() == View.VISIBLE) {
            binding.delayHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 订单金额模块
     */
    private void bindFees(MyOrderPhysicalDetailsEntity orderEntity) {
        //运费
        binding.tvExpressFee.setText(orderEntity.expressFee);
        //平台服务费
        if (orderEntity.orderType == 3) {
            // For orderType 3, the platform, purchase, quality and packing fee rows are all
            // hidden. Other types show each row with its server string.
            binding.platformFeeLayout.setVisibility(View.GONE);
        } else {
            binding.platformFeeLayout.setVisibility(View.VISIBLE);
            binding.tvPlatformFee.setText(orderEntity.platformServFee);
        }
        //采购费
        if (orderEntity.orderType == 3) {
            binding.purchaseFeeLayout.setVisibility(View.GONE);
        } else {
            binding.purchaseFeeLayout.setVisibility(View.VISIBLE);
            binding.tvPurchaseFee.setText(orderEntity.purchaseFee);
        }
        //质检费
        if (orderEntity.orderType == 3) {
            binding.qualityFeeLayout.setVisibility(View.GONE);
        } else {
            binding.qualityFeeLayout.setVisibility(View.VISIBLE);
            binding.tvQualityName.setText(orderEntity.checkQualityName);//质检(可选)：
            binding.tvQualityFee.setText(orderEntity.checkQualityFee);//质检费
        }
        //包装费用
        if (orderEntity.orderType == 3) {
            binding.packingLayout.setVisibility(View.GONE);
        } else {
            binding.packingLayout.setVisibility(View.VISIBLE);
            binding.tvPackingName.setText(orderEntity.packingName);//包装（默认）：
            binding.tvPackingFee.setText(orderEntity.packingFee);//包装费
        }
        //满减优惠信息
        bindShopReductions(orderEntity.orderFeeData);
        //差异结算
        bindSameStyleDiff(orderEntity);
        //小礼品费用
        bindGiftFee(orderEntity);

        //运费优惠及质检优惠
        bindPromotionFees(orderEntity);

    }

    /**
     * A null or empty item list leaves the recycler as it was, adapter included. The adapter
     * receives the whole order entity, not just the list.
     */
    private void bindItemList(MyOrderPhysicalDetailsEntity orderEntity) {
        if (orderEntity.itemList != null && !orderEntity.itemList.isEmpty()) {
            binding.goodsList.setNestedScrollingEnabled(false);
            binding.goodsList.setLayoutManager(new GridLayoutManager(this, 1));
            OrderDetailGoodsAdapter itemListGoodsAdapter = new OrderDetailGoodsAdapter(this, orderEntity);
            binding.goodsList.setAdapter(itemListGoodsAdapter);
        }
    }

    /**
     * Reads orderType from the orderDetails field rather than from the argument. Each reduction
     * row appears only when its amount string is non-empty.
     */
    private void bindShopReductions(MyOrderPhysicalDetailsEntity.OrderFeeData orderFeeData) {
        if (null != orderDetails && orderDetails.orderType == 3) {
            binding.vipReductionLayout.setVisibility(View.GONE);
            binding.activityReductionLayout.setVisibility(View.GONE);
            return;
        }
        if (orderFeeData != null) {
            //VIP满减优惠
            if (!TextUtils.isEmpty(orderFeeData.shopVipReductionAmount)) {
                binding.vipReductionLayout.setVisibility(View.VISIBLE);
                binding.tvVipReduction.setText(orderFeeData.shopVipReductionAmount);
            } else {
                binding.vipReductionLayout.setVisibility(View.GONE);
            }
            //活动满减优惠
            if (!TextUtils.isEmpty(orderFeeData.activityReductionAmount)) {
                binding.activityReductionLayout.setVisibility(View.VISIBLE);
                binding.titleLabel.setText(orderFeeData.activityReductionAmount);//活动优惠
            } else {
                binding.activityReductionLayout.setVisibility(View.GONE);
            }
        } else {
            binding.vipReductionLayout.setVisibility(View.GONE);
            binding.activityReductionLayout.setVisibility(View.GONE);
        }
    }

    private void bindTruncateNotice(MyOrderPhysicalDetailsEntity orderEntity) {
        // Sets the status text and colour here, because this runs on every bind.
        bindStatusText(binding.tvOrderStatus, orderEntity.orderStatus);//订单状态
        //发货提示
        if (orderEntity.truncateData != null && "1".equals(orderEntity.truncateData.flag)) {
            binding.truncateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderEntity.truncateData.message)) {
                binding.truncateMessageLayout.setVisibility(View.VISIBLE);
                binding.tvTruncateMessage.setText(orderEntity.truncateData.message);
                // The icon only hides the message row. The outer notice stays visible until the
                // next bind.
                binding.shareIcon.setOnClickListener(v -> onTruncateNoticeClick(v));
            } else {
                binding.truncateMessageLayout.setVisibility(View.GONE);
            }
        } else {
            binding.truncateLayout.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onTruncateNoticeClick(View v) {
        //隐藏发货提示
        binding.truncateMessageLayout.setVisibility(View.GONE);
        //神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //包裹列表
    private void bindPackageList(MyOrderPhysicalDetailsEntity orderEntity) {
        // Both the recycler and the delivery-info block depend on there being at least one
        // package.
        if (orderEntity.packageList != null && orderEntity.packageList.size() > 0) {
            binding.productList.setVisibility(View.VISIBLE);
            binding.deliveryInfoLayout.setVisibility(View.VISIBLE);
            binding.productList.setNestedScrollingEnabled(false);
            binding.productList.setLayoutManager(new GridLayoutManager(this, 1));

            // A fresh bind always starts from the preview list, whatever value packageListExpanded
            // holds.
            if (orderEntity.packageList.size() > PREVIEW_COUNT) {
                binding.rlMore.setVisibility(View.VISIBLE);
                MyOrderDaifaDetailsPackageRVAdapter rvAdapter = new MyOrderDaifaDetailsPackageRVAdapter(this, getPreviewPackages(), orderEntity.orderId, orderEntity.orderNo);
                binding.productList.setAdapter(rvAdapter);
            } else {
                binding.rlMore.setVisibility(View.GONE);
                MyOrderDaifaDetailsPackageRVAdapter rvAdapter = new MyOrderDaifaDetailsPackageRVAdapter(this, orderEntity.packageList, orderEntity.orderId, orderEntity.orderNo);
                binding.productList.setAdapter(rvAdapter);
            }
        } else {
            binding.productList.setVisibility(View.GONE);
            binding.rlMore.setVisibility(View.GONE);
            binding.deliveryInfoLayout.setVisibility(View.GONE);
        }
    }

    private void updateActionButtons() {
        // The customer-service button is made visible even before any order has loaded.
        binding.tvKefu.setVisibility(View.VISIBLE);
        if (null == orderDetails) return;
        //控制按钮显示状态
        int orderStatus = orderDetails.orderStatus;
        // 0 shows the pay actions, 3 the shipping ones, 9 the packaging ones, 5 receipt
        // confirmation, and 6 hides all four. Any other status, such as 1, 2, 4, 7 or 8, takes the
        // default branch, which also hides all four.
        switch (orderStatus) {
            case 0:
                showPaymentActions();
                break;
            case 3:
                showShippingActions();
                break;
            case 9:
                showPackagingActions();
                break;
            case 5:
                showDeliveryActions();
                break;
            case 6:
                hideAllActions();
                break;
            default:
                showDefaultActions();
                break;
        }

        //添加购物车
        binding.tvGoOnGoods.setVisibility(orderDetails.showAddToCart == 1 ? View.VISIBLE : View.GONE);
        //申请退货
        binding.tvReturnDetail.setVisibility(orderDetails.applyForReturn == 1 ? View.VISIBLE : View.GONE);
    }


    private void setArrowIcon(int arrowResId) {
        Drawable arrowDrawable = this.getResources().getDrawable(arrowResId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        binding.tvMore.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    /**
     * Picks a string resource and colour per status. An unknown status falls to the default branch
     * and leaves the text empty.
     */
    private void bindStatusText(TextView view, int orderStatus) {
        int textColor = Color.parseColor(STATUS_COLOR);
        int accentColor = Color.parseColor(ACCENT_COLOR);
        int statusColor = textColor;
        String statusText = "";

        switch (orderStatus) {
            case 0:
                statusText = getString(R.string.payment_order_state);
                break;
            case 3:
                statusColor = accentColor;
                statusText = getString(R.string.get_order_state);
                break;
            case 4:
                statusColor = accentColor;
                statusText = getString(R.string.packaging_order_state);
                break;
            case 5:
                statusColor = accentColor;
                statusText = getString(R.string.delivery_order_state);
                break;
            case 6:
                statusColor = accentColor;
                statusText = getString(R.string.success_order_state);
                break;
            case 1:
                statusText = getString(R.string.group_order_state);
                break;
            case 7:
                statusColor = accentColor;
                statusText = getString(R.string.refunding_order_state);
                break;
            case 9:
                statusColor = accentColor;
                statusText = getString(R.string.part_order_send_state);
                break;
            case 2:
            case 8:
                statusColor = accentColor;
                statusText = getString(R.string.close_order_state);
                break;
            default:
                statusColor = accentColor;
                break;
        }
        view.setText(statusText);
        view.setTextColor(statusColor);
    }

    /**
     * Used for status 9. Cancel and edit are shown; receipt and pay are hidden.
     */
    private void showPackagingActions() {
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvEdit.setVisibility(View.VISIBLE);
        binding.tvReceivingGoods.setVisibility(View.GONE);
        binding.tvPay.setVisibility(View.GONE);
    }

    /**
     * Used for status 5. Only receipt confirmation is shown.
     */
    private void showDeliveryActions() {
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvEdit.setVisibility(View.GONE);
        binding.tvReceivingGoods.setVisibility(View.VISIBLE);
        binding.tvPay.setVisibility(View.GONE);
    }

    /**
     * Used for status 3. Cancel is always shown, and edit only when orderType is not 3.
     */
    private void showShippingActions() {
        binding.tvCancel.setVisibility(View.VISIBLE);
        if (null != orderDetails && orderDetails.orderType == 3) { //orderType = 3 时不展示修改按钮
            binding.tvEdit.setVisibility(View.GONE);
        } else {
            binding.tvEdit.setVisibility(View.VISIBLE);
        }
        binding.tvReceivingGoods.setVisibility(View.GONE);
        binding.tvPay.setVisibility(View.GONE);
    }

    /**
     * Used for status 0. Cancel and pay are shown.
     */
    private void showPaymentActions() {
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvEdit.setVisibility(View.GONE);
        binding.tvReceivingGoods.setVisibility(View.GONE);
        binding.tvPay.setVisibility(View.VISIBLE);
    }

    /**
     * Used for any status without its own case. All four buttons are hidden.
     */
    private void showDefaultActions() {
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvEdit.setVisibility(View.GONE);
        binding.tvReceivingGoods.setVisibility(View.GONE);
        binding.tvPay.setVisibility(View.GONE);
    }

    /**
     * Used for status 6. All four buttons are hidden.
     */
    private void hideAllActions() {
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvEdit.setVisibility(View.GONE);
        binding.tvReceivingGoods.setVisibility(View.GONE);
        binding.tvPay.setVisibility(View.GONE);
    }

    /**
     * The share icon gets its own listener in bindTruncateNotice, and the title bar's right item
     * gets one in initTitleBar. Neither goes through onClick.
     */
    private void bindClickListeners() {
        binding.rlMore.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvKefu.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvReturnDetail.setOnClickListener(this);
        binding.tvGoOnGoods.setOnClickListener(this);
        binding.tvReceivingGoods.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.rlAddService.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
    }

    /**
     * 展开/收起包裹列表
     */
    public void toggleExpandPackages() {
        // Each toggle builds a new adapter. A collapsed list of 5 packages becomes the full 5,
        // with the text "收起" and the up arrow. Toggling back restores the first 2 and the down
        // arrow.
        if (null == orderDetails) return;
        if (packageListExpanded) {
            MyOrderDaifaDetailsPackageRVAdapter rvAdapter = new MyOrderDaifaDetailsPackageRVAdapter(this, getPreviewPackages(), orderDetails.orderId, orderDetails.orderNo);
            binding.productList.setAdapter(rvAdapter);
            packageListExpanded = false;
            binding.tvMore.setText("查看更多");
            setArrowIcon(R.drawable.home_down);
        } else {
            MyOrderDaifaDetailsPackageRVAdapter rvAdapter = new MyOrderDaifaDetailsPackageRVAdapter(this, orderDetails.packageList, orderDetails.orderId, orderDetails.orderNo);
            binding.productList.setAdapter(rvAdapter);
            packageListExpanded = true;
            binding.tvMore.setText("收起");
            setArrowIcon(R.drawable.home_up);
        }
    }

    /**
     * Returns a new list holding the first min(PREVIEW_COUNT, size) packages. One package gives a
     * one-item list. When no order has loaded, the list is empty.
     */
    public List<MyOrderPhysicalDetailsEntity.PackageItemEntity> getPreviewPackages() {
        List<MyOrderPhysicalDetailsEntity.PackageItemEntity> previewList = new ArrayList<>();
        if (null != orderDetails) {
            List<MyOrderPhysicalDetailsEntity.PackageItemEntity> allPackages = orderDetails.packageList;
            int limit = Math.min(PREVIEW_COUNT, allPackages.size());
            for (int i = 0; i < limit; i++) {
                previewList.add(allPackages.get(i));
            }
        }
        return previewList;
    }

    /**
     * Opens the cancel screen with the whole order as JSON. The tracking segment uses the intent's
     * orderId field, not the loaded order's id.
     */
    private void cancelOrder() {
        if (null == orderDetails) return;
        String orderID = orderDetails.orderId;
        if (!TextUtils.isEmpty(orderID)) {
            ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", JsonUtils.toJson2(orderDetails)).navigation();
            MinerixTracking.trackExposureWithIndexAndSegment(MyOrderDaifaDetailsActivity.this, "c_order_cancel", "", null, "page_name=" + orderId);
        }
    }

    private void openComment() {
        openProductComment(orderDetails.orderNo);
    }

    /**
     * Copies the loaded order number as plain text and confirms with a toast. Nothing happens
     * before the first load.
     */
    private void copyOrderNumber() {
        if (null != orderDetails) {
            ClipboardManager myClip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData myClipData = ClipData.newPlainText(EXTRA_ORDER_NUMBER, orderDetails.orderNo);
            myClip.setPrimaryClip(myClipData);
            ToastUtils.showToast("复制成功");
        }
    }

    private void contactService() {
        // The first item supplies the card thumbnail, so the chat opens only when at least one
        // item exists. The click is tracked either way.
        if (null != orderDetails && EmptyCheckUtils.isListNotEmpty(orderDetails.itemList)) {
            // The link is the fixed base, then orderId, then "/", then the current user id from
            // getUserId.
            String order = ORDER_VIEW_URL + orderDetails.orderId + "/" + AccountManager.getInstance().getUserId();
            MyOrderPhysicalGoodsEntity goodsDetail = orderDetails.itemList.get(0);
            UdeskCommodityItem item = new UdeskCommodityItem();
            item.setTitle("订单号：" + orderDetails.orderNo + "\n下单时间：" + orderDetails.createTime);
            item.setSubTitle(orderStatusText(orderDetails.orderStatus));
            item.setThumbHttpUrl(goodsDetail.itemImg);//图片链接
            item.setCommodityUrl(order);//链接
            item.setOrderNo("订单号：" + orderDetails.orderNo);
            item.setActionType("ORDER_TYPE");
            UdeskChatHelper.openChatAfterPushCheck(this, "", item);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(MyOrderDaifaDetailsActivity.this, "c_contact", "", null, "page_name=" + orderId);
    }

    /**
     * Gives the card subtitle in the chat. Any status without a case returns an empty string.
     */
    private String orderStatusText(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待成团";
            case 3:
                return "拿货中";
            case 4:
                return "打包中";
            case 5:
                return "配送中";
            case 6:
                return "交易成功";
            case 2:
            case 8:
                return "交易关闭";
            case 7:
                return "退款中";
            case 9:
                return "部分发货";
        }
        return "";
    }

    /**
     * Tracks the click even when the re-add request later fails.
     */
    private void continueGoods() {
        reBuy(orderDetails);
        MinerixTracking.trackExposureWithIndexAndSegment(MyOrderDaifaDetailsActivity.this, "c_order_continued", "", null, "page_name=" + orderId);
    }

    /**
     * Passes the current status and two empty strings to the helper. The helper is called only
     * when the order id is non-empty.
     */
    private void confirmReceipt() {
        if (orderDetails == null) return;
        String orderID = orderDetails.orderId;
        String orderNumber = orderDetails.orderNo;
        if (!TextUtils.isEmpty(orderID)) {
            OrderReceiptHelper orderReceiptHelper = new OrderReceiptHelper(MyOrderDaifaDetailsActivity.this);
            orderReceiptHelper.handleOrderAction(orderID, orderDetails.orderStatus, "", "", orderNumber);
        }
    }

    //付款倒计时内可支付，超时则提示订单已关闭
    private void startPaymentFlow() {
        // With a countdown above zero, paying is allowed only before endTime. For example, an
        // endTime still 2000 ms away starts payment, while a past endTime shows the timeout
        // dialog. A countdown of 0 or less skips the time check.
        if (null != orderDetails && !TextUtils.isEmpty(orderDetails.orderId)) {
            if (orderDetails.payCountdownTime > 0L) {
                if (orderDetails.endTime - System.currentTimeMillis() > 0L) {
                    startPay(orderDetails.orderId);
                } else {
                    showTimeoutDialog();
                }
            } else {
                startPay(orderDetails.orderId);
            }
        }
    }

    /**
     * Tracks the click even when startPaymentFlow does nothing.
     */
    private void payOrder() {
        startPaymentFlow();
        MinerixTracking.trackExposureWithIndexAndSegment(MyOrderDaifaDetailsActivity.this, "c_order_pay", "", null, "page_name=" + orderId);
    }

    /**
     * Opens the change screen with the whole order as JSON. Nothing happens and nothing is tracked
     * while the id is empty.
     */
    private void openChangeOrder() {
        if (null != orderDetails) {
            String orderID = orderDetails.orderId;
            if (!TextUtils.isEmpty(orderID)) {
                ARouter.getInstance().build("/app/ChangeOrderNewActivity").withString("currentOrderStr", JsonUtils.toJson2(orderDetails)).navigation();
                MinerixTracking.trackExposureWithIndexAndSegment(MyOrderDaifaDetailsActivity.this, "c_order_modify", "", null, "page_name=" + orderId);
            }
        }
    }

    /**
     * giftFee is parsed as a float and shown with two decimals. A value above zero enables the
     * add-service row and shows its arrow, while zero disables it. For orderType 3 the whole row
     * is hidden.
     */
    private void bindGiftFee(MyOrderPhysicalDetailsEntity orderEntity) {
        if (null != orderDetails && orderDetails.orderType == 3) {
            binding.rlAddService.setVisibility(View.GONE);
        } else {
            binding.tvGiftFee.setText(String.format("%s", NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(orderEntity.giftFee))));
            if (Float.parseFloat(orderEntity.giftFee) > 0) {
                binding.rlAddService.setEnabled(true);
                binding.giftFeeArrow.setVisibility(View.VISIBLE);
            } else {
                binding.rlAddService.setEnabled(false);
                binding.giftFeeArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any non-zero amount shows the row, negatives included. For orderType 3 the row is always
     * hidden.
     */
    private void bindSameStyleDiff(MyOrderPhysicalDetailsEntity orderEntity) {
        if (null != orderDetails && orderDetails.orderType == 3) { //orderType = 3 时，差异结算不显示
            binding.sameStyleDiffLayout.setVisibility(View.GONE);
            return;
        }

        if (orderEntity.sameStyleDiffShow != 0f) {
            binding.sameStyleDiffLayout.setVisibility(View.VISIBLE);
            binding.tvSameStyleDiffSubject.setText(orderEntity.sameStyleDiffSubject);
            String totalAmount = String.format("%s", NumberFormatUtils.formatTwoDecimalsFloat(orderEntity.sameStyleDiffShow));
            binding.tvSameStyleDiffAmount.setText(totalAmount);
        } else {
            binding.sameStyleDiffLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Must run after the rows set in bindFees, because it overwrites some of them. The express
     * promotion row appears only when a promotion exists and its type is not 0.
     */
    private void bindPromotionFees(MyOrderPhysicalDetailsEntity orderEntity) {
        if (null != orderDetails && orderDetails.orderType == 3) { //orderType = 3 时，运费优惠不显示
            binding.expressPromotionLayout.setVisibility(View.GONE);
            return;
        }
        //运费优惠
        if (orderDetails != null && orderDetails.orderedExpressFeePromotion != null && orderDetails.orderedExpressFeePromotion.expressFeePromotionType != 0) {
            binding.expressPromotionLayout.setVisibility(View.VISIBLE);
            //标题
            binding.tvExpressPromotionTitle.setText(orderDetails.orderedExpressFeePromotion.expressFeePromotionTitle);
            //详情
            if (!TextUtils.isEmpty(orderDetails.orderedExpressFeePromotion.expressFeePromotionName)) {
                binding.tvExpressPromotionName.setVisibility(View.VISIBLE);
                binding.tvExpressPromotionName.setText(String.format(getString(R.string.str_format_rebate_data), orderDetails.orderedExpressFeePromotion.expressFeePromotionName));
            }
            //金额
            binding.tvExpressPromotionAmount.setText(orderDetails.orderedExpressFeePromotion.expressFeePromotionReductedAmount);
        } else {
            binding.expressPromotionLayout.setVisibility(View.GONE);
        }

        //质检费优惠
        if (orderDetails.checkQualityFeeInfo != null) {
            // The discount row needs both a promotion name and an amount. Having only one of them
            // hides the row.
            binding.qualityDiscountLayout.setVisibility(!TextUtils.isEmpty(orderDetails.checkQualityFeeInfo.promotionName) && !TextUtils.isEmpty(orderDetails.checkQualityFeeInfo.discountAmount) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(orderDetails.checkQualityFeeInfo.promotionName)) {
                binding.tvQualityPromotionName.setVisibility(View.VISIBLE);
                // 详情
                binding.tvQualityPromotionName.setText(getString(R.string.str_format_rebate_data, orderDetails.checkQualityFeeInfo.promotionName));
            } else {
                binding.tvQualityPromotionName.setVisibility(View.GONE);
            }
            // 金额
            binding.tvQualityDiscountAmount.setText(orderDetails.checkQualityFeeInfo.discountAmount);

            // Replaces the quality fee text that bindFees wrote with this total.
            binding.tvQualityFee.setText(orderDetails.checkQualityFeeInfo.totalAmount);
        } else {
            binding.qualityDiscountLayout.setVisibility(View.GONE);
        }

        // Rewrites the same four fields that bindOrderInfo already filled, using the same values.
        binding.tvItemCount.setText(String.format("共 %d 件商品  合计:  ¥ ", orderDetails.itemNumCount));//商品小计
        binding.tvCreateTime.setText(orderDetails.createTime);//下单时间
        binding.tvPayName.setText(orderDetails.payName);//支付方式
        binding.tvPayTime.setText(orderDetails.payTime);//付款时间
    }


    /**
     * Attached by handleRetryError to the failure and network-error views. It reloads only when a
     * connection exists and shows a toast otherwise.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(MyOrderDaifaDetailsActivity.this)) {
                loadOrder(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void openProductComment(String orderNumber) {
        // The otherValue JSON carries fromPage "vvic_order_details". The OrderChangeEvent
        // subscriber checks for that value before hiding the comment button.
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_product_comment_edit";
        jumpModel.contentValue = orderNumber;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", "vvic_order_details");
        jumpModel.otherValue = jsonObject.toString();
        PageJumpRouter.jump(this, jumpModel);
    }


    /**
     * 打开购物车
     */
    private void openShopCart(MyOrderPhysicalDetailsEntity bean) {
        // Type 1 carries the order's market code, or an empty string when there is no order. The
        // event is posted before the cart screen starts.
        ShopCartEvent shopCartEvent = new ShopCartEvent();
        shopCartEvent.type = 1;
        String cityMarketCode = "";
        if (null != bean) {
            cityMarketCode = bean.cityMarketCode;
        }
        shopCartEvent.message = cityMarketCode;
        EventBus.getDefault().post(shopCartEvent);
        startActivity(new Intent(MyOrderDaifaDetailsActivity.this, ShopCartActivity.class));
    }

    /**
     * 打开首页
     */
    private void openMainActivity() {
        // Posts a switch to tab 0, then starts MainActivity.
        TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
        tabSwitchEvent.type = 0;
        EventBus.getDefault().post(tabSwitchEvent);
        Intent intent = new Intent(MyOrderDaifaDetailsActivity.this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * 获取再次拿货的参数
     */
    private BatchSpuAddRequestEntity buildReBuyRequest(MyOrderPhysicalDetailsEntity bean) {
        // Always returns a non-null spuList, which is empty when there are no add-cart items. Each
        // item becomes one body with exactly one SKU entry, so 2 items give 2 bodies with 1 SKU
        // each.
        BatchSpuAddRequestEntity requestEntity = new BatchSpuAddRequestEntity();
        requestEntity.spuList = new ArrayList<>();
        if (null == bean || bean.addCartList == null || bean.addCartList.isEmpty())
            return requestEntity;

        for (MyOrderEntity.Item info : bean.addCartList) {
            BatchSelectBodyEntity body = new BatchSelectBodyEntity();
            body.itemId = info.itemId;
            body.artNo = info.itemSn;//款号
            body.subjectId = info.subjectId;//科目id
            body.subjectName = info.subjectName;//科目名称
            body.skuInfoList = new ArrayList<>();
            BatchSelectBodyEntity.Item item0 = new BatchSelectBodyEntity.Item();
            item0.amount = info.itemNum;
            item0.skuId = info.skuId;
            body.skuInfoList.add(item0);
            requestEntity.spuList.add(body);
        }
        return requestEntity;
    }

    private LoadingListener createPageCallback() {
        return new LoadingListener() {
            @Override
            public void showLoading() {
                MyOrderDaifaDetailsActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                MyOrderDaifaDetailsActivity activity = MyOrderDaifaDetailsActivity.this;
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
            }
        };
    }

    /**
     * Only an initial, non-paging load touches the state view. Every other combination leaves it
     * alone.
     */
    private LoadingListener createRequestCallback(final boolean is_init, final boolean is_loading_more) {
        return new LoadingListener() {
            @Override
            public void hideLoading() {
                if (is_init && !is_loading_more) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!is_loading_more && is_init) {
                    binding.stateView.hideLoading();
                }
            }
        };
    }

    /**
     * onStart and onFinish both post OrderChangedEvent and close this page. onSuccess shows a
     * toast and posts without closing. onFail shows the message, or "支付失败" when the message is
     * empty. cancel does nothing.
     */
    private RequestCallback createPayListener() {
        return new RequestCallback() {
            @Override
            public void onStart() {
                EventBus.getDefault().post(new OrderChangedEvent());
                finish();
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new OrderChangedEvent());
                finish();
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "支付失败" : msg);
            }

            @Override
            public void onSuccess() {
                ToastUtils.showToast(R.string.str_pay_success_tips);
                EventBus.getDefault().post(new OrderChangedEvent());
            }
        };
    }

    private void handleLoadError(ApiError2 error, final MyOrderPhysicalDetailsEntity bean) {
        // 404 asks whether to open the cart anyway, via showCancelConfirmDialog. Every other code
        // shows the server message as a toast.
        if (error.getErrorCode() == 404) {
            showCancelConfirmDialog(error.getErrorMsg(), bean);
        } else if (error.getErrorCode() == -50005) {
            ToastUtils.showToast(error.getErrorMsg());
        } else {
            ToastUtils.showToast(error.getErrorMsg());
        }
    }

    private void handleRetryError(final boolean is_init, final boolean is_loading_more, ApiError2 error) {
        // Only an initial, non-paging load changes the state view. -50005 shows the network-error
        // view, and any other code shows the default failure view, each with a RetryListener.
        if (is_init && !is_loading_more) {
            if (error.getErrorCode() == -50005) {
                binding.stateView.showNetworkError(new RetryListener());
            } else {
                binding.stateView.showLoadFailureDefault(new RetryListener());
            }
        }
    }

    private void bindOrderSections(MyOrderPhysicalDetailsEntity orderEntity) {
        // The order matters. The deadline is computed before anything reads it, bindTruncateNotice
        // must come before bindDelayHint, bindFees overwrites rows from bindOrderInfo, and the
        // action buttons are refreshed last.
        if (orderEntity == null) return;
        computeEndTime(orderEntity);
        bindOrderInfo(orderEntity);
        bindPackageList(orderEntity);
        bindTruncateNotice(orderEntity);
        bindDelayHint(orderEntity);
        bindItemList(orderEntity);
        bindFees(orderEntity);
        refreshActions(orderEntity);
    }

    private void loadOrder(final boolean is_init, final boolean is_loading_more) {
        // Each load uses a new presenter. A null result returns early, and an error goes only to
        // handleRetryError. In both cases orderDetails keeps the previous order.
        MyOrderPhysicalPresenter presenter = new MyOrderPhysicalPresenter();

        presenter.fetchOrderDetails(this, new ResultCallback<MyOrderPhysicalDetailsEntity>() {
            @Override
            public void onSuccess(MyOrderPhysicalDetailsEntity result) {
                if (result == null) {
                    return;
                }
                orderDetails = result;
                bindOrderSections(orderDetails);
            }

            @Override
            public void onError(ApiError2 error) {
                handleRetryError(is_init, is_loading_more, error);
            }
        }, createRequestCallback(is_init, is_loading_more), orderId);
    }

}
