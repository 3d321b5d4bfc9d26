/*
 * Shows one after-sales return or exchange request. It requests the detail by reverse order
 * number, order id and SKU id, then binds the result into the title, action buttons, item card,
 * status texts, a horizontal status timeline and the return-shipment block. Action buttons are
 * built from the server's list, and their types lead to the shipping form, a cancel confirmation
 * that sends the cancel request, or customer-service chat. A successful cancel or an
 * OrderRefreshEvent reloads through the dialog path, while first load and retry use the full-page
 * state view. A weakly held handler recentres the timeline on the current status after layout.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesStatusAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AfterTheDetailEntity;
import com.draletia.vvic.mvp.presenter.AfterSaleDetailPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderPresenter2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

import service.api.UdeskImService;
import toast.ToastUtils;

/**
 * 实物售后详情页面
 */
@Route(path = "/physical/PhysicalAfterSalesDetailsActivity", extras = 10086)
public class PhysicalAfterSalesDetailsActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Filled from the intent extra of the same key by ARouter.inject in initView. When it is
     * empty, the first successful detail response supplies it, so cancel, negotiation history and
     * tracking still have a number.
     */
    @Autowired(name = "reverseOrderNo")
    String reverseOrderNo;

    /**
     * Forwarded to the detail request and, as mReverseOrderId, to the shipping-form screen.
     */
    @Autowired(name = "orderId")
    String orderId;

    @Autowired(name = "skuId")
    String skuId;

    /**
     * Holds the cancel-confirmation dialog. showCancelDialog creates one only when none is
     * showing, and dismissDialog nulls it so the next cancel tap builds a fresh one.
     */
    private Dialog loadingDialog;

    /**
     * Null until the first successful load, so the shipping-form button and the view-logistics tap
     * both check it before reading the address or package.
     */
    public AfterTheDetailEntity detailEntity;

    /*************************
     * ui
     ***************************/

    private int reverseType;

    TitleBar titleBar;

    TextView reverseStatusView, typeView, colorView, causeView, numberView, realBackView, reverseOrderTipsView,
            endRmbView, statusDetailView, messageView, endExplainView, endRmbIconView, expressNameView, expressNoView, copyExpressNoView,
            platformTipsView;

    ImageView showImageView;

    /**
     * Refers to this activity only weakly, and its queued scroll messages are cleared in onDestroy
     * so none run after the screen is gone.
     */
    private ScrollHandler handler;

    VVICStateView stateView;

    RecyclerView recyclerView;

    FlexboxLayout bottomLayout;

    LinearLayout expressInfoLayout;

    RelativeLayout shopLayout, endLayout;

    /**
     * Replaced by a new adapter on every bindStatusList call, so each reload rebuilds the timeline
     * from the fresh list.
     */
    public AfterSalesStatusAdapter adapter;
    /***********************************
     * 常量
     ***********************************/

    // 按钮类型
    public static final int BUTTON_TYPE_CANCEL = 1;

    /**
     * These button constants carry the same values that onButtonClick and createButtonView test as
     * literals: 1 cancel, 3 send express, 7 contact service.
     */
    public static final int BUTTON_TYPE_SEND_EXPRESS = 3;

    // 状态列表滚动消息
    private static final int MSG_SCROLL_TO_POSITION = 17;

    public static final int BUTTON_TYPE_CONTACT_SERVICE = 7;

    /******************************
     * 生命周期
     ******************************/

    @Override
    protected void initData() {
        // Created before loadDetail so that bindStatusList can post its delayed scroll message;
        // the clipboard manager set next is needed by the copy-number tap in onClick.
        handler = new ScrollHandler(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // true selects the full-page state view for the first load.
        loadDetail(true);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_after_the_details));
        return 1;
    }

    /**
     * fullPageLoading true uses the full-page state view (first load and retry); false uses the
     * dialog overlay (refresh after cancel or an OrderRefreshEvent).
     */
    public void loadDetail(boolean fullPageLoading) {
        // A new presenter is built per call, and the three ids come from the injected fields, so
        // injection must have run before this request.
        new AfterSaleDetailPresenter(this, new ResultCallback<AfterTheDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {

                // Error code -50005 gets the network-error view and every other code the generic
                // failure view; both attach a RetryListener that reloads full-page.
                if (error.getErrorCode() == -50005) {
                    stateView.showNetworkError(new PhysicalAfterSalesDetailsActivity.RetryListener());
                } else {
                    stateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(AfterTheDetailEntity data) {
                if (data != null) {
                    detailEntity = data;

                    // Stored before the binders run because showReverseItemView reads this field
                    // rather than the entity.
                    reverseType = data.reverseType;

                    // This only fills a gap: a number passed in the intent is never overwritten by
                    // the response.
                    if (TextUtils.isEmpty(reverseOrderNo)) {
                        reverseOrderNo = data.reverseOrderNo;
                    }

                    // An empty reverseTypeStr keeps the default title set in initTitleBar.
                    if (!TextUtils.isEmpty(data.reverseTypeStr)) {
                        titleBar.setCenterTextViewContent(String.format(getString(R.string.m_physical_after_sales_details_title), EmptyCheckUtils.nullToEmpty(data.reverseTypeStr)));
                    }
                    // 状态栏的按钮
                    if (EmptyCheckUtils.isNotEmpty(data.buttonList)) {
                        // Buttons are rebuilt from scratch on each load, and an empty or null list
                        // hides the whole bar.
                        bottomLayout.setVisibility(View.VISIBLE);

                        addButtonViews(data.buttonList);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    //数据展示
                    if (data.reverseItem != null) {
                        // The item card keeps its layout visibility when an item is present and is
                        // hidden when the response has none.
                        showReverseItemView(data.reverseItem, data.refundAmountLimitReason);
                    } else {
                        shopLayout.setVisibility(View.GONE);
                    }
                    //状态
                    bindStatusTexts(data);
                    //退货物流信息
                    showBackPackageInfo(data.backPackage);
                } else {
                    // A null body hides the item card and shows the failure view with a full-page
                    // retry, even when the call came from a dialog-path reload.
                    shopLayout.setVisibility(View.GONE);
                    stateView.showLoadFailureDefault(new PhysicalAfterSalesDetailsActivity.RetryListener());
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (fullPageLoading) {
                    stateView.hideLoading();
                } else {
                    onDataReady();
                }
            }

            @Override
            public void hideLoading() {
                if (fullPageLoading) {
                    stateView.showLoading();
                } else {
                    PhysicalAfterSalesDetailsActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
                }
                // Any earlier network-error or failure view is cleared whenever this callback
                // runs, so a new request does not leave the old error showing.
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
            }
        }).requestAfterSaleDetail(reverseOrderNo, orderId, skuId);
    }

    /**
     * 状态栏的按钮
     */

    private void addButtonViews(List<AfterTheDetailEntity.ButtonList> list) {
        // Buttons from the previous load are cleared first. Null entries are skipped, so the bar
        // can show fewer buttons than the list has entries.
        bottomLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            AfterTheDetailEntity.ButtonList buttonList = list.get(i);
            if (buttonList == null) continue;
            TextView buttonView = createButtonView(buttonList);
            bottomLayout.addView(buttonView);
        }
    }

    /**
     * @Des 创建一个按钮
     */
    private TextView createButtonView(AfterTheDetailEntity.ButtonList buttonList) {
        TextView buttonView = new TextView(this);
        buttonView.setGravity(Gravity.CENTER_VERTICAL);
        buttonView.setText(buttonList.displayName);

        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        // Type 3 (fill in the tracking number) gets the highlighted text colour and border, and
        // every other type uses the neutral style.
        buttonView.setTextColor(getResources().getColor(buttonList.type == 3 ? R.color.lib_base_color_f41a51 : R.color.lib_base_color_title));

        buttonView.setBackgroundResource(buttonList.type == 3 ? R.drawable.lib_base_re_ffffff_st_f8406e_4dp : R.drawable.lib_base_re_ffffff_st_9c9c9c_4dp);

        //点击事件
        buttonView.setOnClickListener(v -> onButtonClick(buttonList, v));

        // Each button gets 9dp padding on all sides. The params are set and then read back as
        // FlexboxLayout.LayoutParams to add an 8dp start margin and a 9dp bottom margin, which
        // keeps wrapped rows apart.
        int padding = DensityUtils.dp2px(this, 9);
        ViewCompat.setPaddingRelative(buttonView, padding, padding, padding, padding);
        buttonView.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FlexboxLayout.LayoutParams buttonViewLayoutParams = (FlexboxLayout.LayoutParams) buttonView.getLayoutParams();
        buttonViewLayoutParams.setMargins(DensityUtils.dp2px(this, 8), 0, 0, DensityUtils.dp2px(this, 9));
        buttonView.setLayoutParams(buttonViewLayoutParams);
        return buttonView;
    }

    /**
     * 关闭取消工单的确认弹框
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * @Des 按钮点击事件触发
     */
    @SensorsDataInstrumented
    private void onButtonClick(AfterTheDetailEntity.ButtonList buttonList, View v) {
        // Types other than 1, 3 and 7 match no case, but every tap still reaches the click
        // tracking after the switch.
        switch (buttonList.type) {
            case 3:// 填写物流单号

                // Passes the delivery address, reverse type, reverse order number and order id to
                // the shipping form. Before the first successful load the tap does nothing.
                if (detailEntity != null) {
                    ARouter.getInstance().build("/physical/PhysicalAfterSalesSendActivity").withString("mReceiveInfo", detailEntity.reverseDeliveryAddress).
                            withInt("mReverseType", detailEntity.reverseType).withString("mReverseOrderNo", reverseOrderNo).withString("mReverseOrderId", orderId).navigation();
                }

                break;
            case 1:// 取消退货（取消工单）
                showCancelDialog();
                break;
            case 7:// 联系客服
                // The chat service is looked up by route and checked for null; when it is missing,
                // the tap only records the click.
                UdeskImService imService = (UdeskImService) ARouter.getInstance().build("/app_service/IUdeskIMBusinessService").navigation();
                if (imService != null) {
                    imService.openChat(this, "143851");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消工单的确认弹框
     */
    private void showCancelDialog() {
        // Prevents stacking a second confirmation while one is showing. Cancel only closes the
        // dialog; confirm closes it and then sends the cancel request.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new DialogFactory().createConfirmDialog(this,
                    getString(R.string.m_physical_are_you_sure_you_want_to_cancel_the_work_order),
                    getString(R.string.m_physical_cancel_btn),
                    getString(R.string.m_physical_dialog_define), new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissDialog();
                            requestCancelWorkOrder();
                        }
                    });
        }
    }

    /**
     * 取消工单
     */
    private void requestCancelWorkOrder() {
        // Sends the cancel for the current reverseOrderNo, which may have been filled in from the
        // detail response.
        new ReverseOrderPresenter2(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String message) {

                // An empty server message falls back to the built-in success text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showText(getString(R.string.m_physical_work_order_cancelled_successfully));
                } else {
                    ToastUtils.showText(message);
                }
                // Reloads through the dialog path and then posts OrderRefreshEvent. Since this
                // activity is registered for that event, onEventMainThread can trigger a further
                // loadDetail(false) here as well.
                loadDetail(false);
                EventBus.getDefault().post(new OrderRefreshEvent());
            }

            @Override
            public void onError(ApiError2 e) {
                // A failure only shows the server's error text; the page is not reloaded.
                ToastUtils.showText(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                PhysicalAfterSalesDetailsActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }
        }).requestReverseOrder(reverseOrderNo);
    }

    /**
     * 退货快递信息
     */
    private void showBackPackageInfo(AfterTheDetailEntity.BackPackageBean backPackage) {

        // A null package leaves the express block as the layout defines it. A missing tracking
        // number hides the copy button, while the name and number fields are still set.
        if (backPackage != null) {
            expressInfoLayout.setVisibility(View.VISIBLE);
            expressNameView.setText(backPackage.expressName);
            expressNoView.setText(backPackage.expressNo);
            if (TextUtils.isEmpty(backPackage.expressNo)){
                copyExpressNoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param reverseItem
     * @Des 显示商品
     */
    private void showReverseItemView(AfterTheDetailEntity.ReverseItem reverseItem, int refundAmountLimitReason) {
        // reverseType 2 uses return wording unless refundAmountLimitReason is 1, which switches
        // both labels to exchange wording. Type 3 always uses exchange wording, and other types
        // leave both labels untouched.
        if (reverseType == 2) {
            messageView.setText(R.string.m_physical_return_of_the_goods);
            causeView.setText(String.format(getString(R.string.m_physical_the_return_reason_stall), EmptyCheckUtils.nullToEmpty(reverseItem.reverseReason)));
            if (refundAmountLimitReason == 1) {
                messageView.setText(R.string.m_physical_exchange_of_the_goods_title);
                causeView.setText(String.format(getString(R.string.m_physical_exchange_reason_format), EmptyCheckUtils.nullToEmpty(reverseItem.reverseReason)));
            }
        } else if (reverseType == 3) {
            messageView.setText(R.string.m_physical_exchange_of_the_goods_title);
            causeView.setText(String.format(getString(R.string.m_physical_exchange_reason_format), EmptyCheckUtils.nullToEmpty(reverseItem.reverseReason)));
        }
        // The image, style number, colour-and-size line and apply info are bound for every type,
        // with null strings shown as empty.
        ImageLoader.getInstance().loadUrl(this, reverseItem.itemImg).transform(new RoundedCornersTransform(this, 10)).into(showImageView);
        typeView.setText(EmptyCheckUtils.nullToEmpty(reverseItem.itemSn));
        colorView.setText(String.format(getString(R.string.m_physical_color_and_size), EmptyCheckUtils.nullToEmpty(reverseItem.color), EmptyCheckUtils.nullToEmpty(reverseItem.size)));
        numberView.setText(EmptyCheckUtils.nullToEmpty(reverseItem.reverseApplyInfo));
    }

    /**
     * @Des 绑定状态文字
     */
    private void bindStatusTexts(AfterTheDetailEntity data) {
        if (TextUtils.isEmpty(data.reverseOrderStatusStr)) {
            reverseStatusView.setVisibility(View.GONE);
        } else {
            reverseStatusView.setVisibility(View.VISIBLE);
            reverseStatusView.setText(EmptyCheckUtils.nullToEmpty(data.reverseOrderStatusStr));
        }
        // 到账金额
        if (data.reverseType == 2 && data.reverseOrderStatus == 60) {
            // 退货
            reverseOrderTipsView.setVisibility(View.GONE);
            // Type 2 with status 60 shows the end block with the returned count and amount. The
            // tips line is hidden in this branch and in the type 3 / status 63 branch, so
            // reverseOrderTips only appears through the last branch.
            endLayout.setVisibility(View.VISIBLE);

            realBackView.setText(String.format(getString(R.string.m_physical_real_refund_count), EmptyCheckUtils.nullToEmpty(data.reverseItem.actualTotalReverseNum)));
            endRmbView.setText(EmptyCheckUtils.nullToEmpty(data.reverseItem.actualTotalReverseAmount));

            // With refundAmountLimitReason 1 the count label switches to exchange wording, while
            // the amount set above stays.
            if (data.refundAmountLimitReason == 1)
                realBackView.setText(String.format(getString(R.string.m_physical_real_exchange_count), EmptyCheckUtils.nullToEmpty(data.reverseItem.actualTotalReverseNum)));

        }
        // 换货
        else if (data.reverseType == 3 && data.reverseOrderStatus == 63) {
            // Type 3 with status 63 shows only the exchange count; the explanation, currency icon
            // and amount views are hidden.
            reverseOrderTipsView.setVisibility(View.GONE);
            endLayout.setVisibility(View.VISIBLE);
            realBackView.setText(String.format(getString(R.string.m_physical_real_exchange_count), EmptyCheckUtils.nullToEmpty(data.reverseItem.actualTotalReverseNum)));
            endExplainView.setVisibility(View.GONE);
            endRmbIconView.setVisibility(View.GONE);
            endRmbView.setVisibility(View.GONE);
        }
        // 售后提示
        else if (TextUtils.isEmpty(data.reverseOrderTips)) {
            reverseOrderTipsView.setVisibility(View.GONE);
        } else {
            reverseOrderTipsView.setVisibility(View.VISIBLE);
            reverseOrderTipsView.setText(EmptyCheckUtils.nullToEmpty(data.reverseOrderTips));
        }

        // 平台提示
        if (TextUtils.isEmpty(data.platformTips)) {
            platformTipsView.setVisibility(View.GONE);
        } else {
            platformTipsView.setVisibility(View.VISIBLE);
            platformTipsView.setText(EmptyCheckUtils.nullToEmpty(data.platformTips));
        }


        if (TextUtils.isEmpty(data.reverseOrderStatusDetail)) {
            statusDetailView.setVisibility(View.GONE);
        } else {
            // Status 20 tints the detail text in the price colour; other statuses do not change
            // the colour here.
            if (data.reverseOrderStatus == 20) {
                statusDetailView.setTextColor(ContextCompat.getColor(this, R.color.lib_base_color_price));
            }
            statusDetailView.setVisibility(View.VISIBLE);
            statusDetailView.setText(EmptyCheckUtils.nullToEmpty(data.reverseOrderStatusDetail));
        }
        // 一些状态文字显示 reverse_order_status_list
        bindStatusList(data);
    }

    /**
     * 状态滚动
     *
     * @param data
     */
    private void bindStatusList(AfterTheDetailEntity data) {
        // The layout manager is replaced on every bind, and the timeline scrolls horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<AfterTheDetailEntity.ReverseOrderStatusList> statusLists = data.reverseOrderStatusList;
        boolean isSet = false;
        int selectPosition = 0;
        if (EmptyCheckUtils.isNotEmpty(statusLists)) {
            // Walks from the end, so the last entry whose key equals the current status is
            // selected; that entry and every earlier one are checked, later ones unchecked.
            // Example: keys 10, 20, 30, 60 with status 30 give position 2 and check positions 0 to
            // 2. Keys must parse as integers.
            for (int i = statusLists.size() - 1; i >= 0; i--) {
                if (!isSet && Integer.valueOf(statusLists.get(i).key) == data.reverseOrderStatus) {
                    isSet = true;
                    selectPosition = i;
                }
                statusLists.get(i).isChecked = isSet;
            }
            adapter = new AfterSalesStatusAdapter(R.layout.m_physical_rv_item_after_the_details, statusLists);
            recyclerView.setAdapter(adapter);
            // The immediate scroll brings the item on screen. The delayed message then centres it,
            // after the list has had 100 ms to lay out its item views.
            recyclerView.scrollToPosition(selectPosition);
            if (handler != null) {
                Message message = Message.obtain();
                message.what = MSG_SCROLL_TO_POSITION;
                message.arg1 = selectPosition;
                handler.sendMessageDelayed(message, 100);
            }
        }
        // The timeline is hidden when no key matches the status or the list is empty.
        recyclerView.setVisibility(isSet ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_after_the_details);
        // Injection fills reverseOrderNo, orderId and skuId from the intent extras, which the
        // detail request needs. The EventBus registration is paired with unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        reverseStatusView = (TextView) findView(R.id.tv_state_that);
        recyclerView = (RecyclerView) findView(R.id.rv_state);
        platformTipsView = (TextView) findView(R.id.tv_explain);
        showImageView = (ImageView) findView(R.id.iv_show);
        typeView = (TextView) findView(R.id.tv_type);
        colorView = (TextView) findView(R.id.tv_color);
        causeView = (TextView) findView(R.id.tv_cause);
        numberView = (TextView) findView(R.id.tv_num);
        bottomLayout = (FlexboxLayout) findView(R.id.fl_bottom);
        realBackView = (TextView) findView(R.id.tv_real_back);
        shopLayout = (RelativeLayout) findView(R.id.rl_shop);
        endRmbView = (TextView) findView(R.id.tv_end_rmb);
        reverseOrderTipsView = (TextView) findView(R.id.tv_reverse_order_tips);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        statusDetailView = (TextView) findView(R.id.tv_reverse_order_status_detail);
        endLayout = (RelativeLayout) findView(R.id.rl_end_content);
        messageView = (TextView) findView(R.id.tv_message);
        endExplainView = (TextView) findView(R.id.tv_end_explain);
        endRmbIconView = (TextView) findView(R.id.tv_end_rmb_icon);
        expressInfoLayout = (LinearLayout) findView(R.id.ll_express);
        expressNameView = (TextView) findView(R.id.tv_express_name);
        expressNoView = (TextView) findView(R.id.tv_express_no);
        copyExpressNoView = (TextView) findView(R.id.tv_copy_express_no);
        findView(R.id.rl_negotiation_history).setOnClickListener(this);
        copyExpressNoView.setOnClickListener(this);
        findView(R.id.tv_view_express).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Negotiation history is opened by reverse order number only.
        if (i == R.id.rl_negotiation_history) {// 协商历史
            //跳转到售后协商历史
            ARouter.getInstance().build("/physical/PhysicalNegotiationHistoryActivity")
                    .withString("reverseOrderNo",
                            reverseOrderNo).navigation();

        } else if (i == R.id.tv_copy_express_no) {// 退货物流单号
            //退货物流单号

            String backNo = expressNoView.getText().toString();

            // Copies whatever text the tracking-number view currently shows.
            ClipData mClipData = ClipData.newPlainText("return_address", backNo);
            // 将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showResource(R.string.m_physical_receive_info_copy_success);

        } else if (i == R.id.tv_view_express) {// 查看物流
            // Tracking needs a loaded package with a non-empty number; otherwise a toast reports
            // that the number is missing.
            if (detailEntity != null && detailEntity.backPackage != null && !TextUtils.isEmpty(detailEntity.backPackage.expressNo)) {
                // 查看物流
                ARouter.getInstance().build("/app/TrackListActivity")
                        .withString("expressName", detailEntity.backPackage.expressName)
                        .withString("expressNo", detailEntity.backPackage.expressNo)
                        .withString("expressCode", detailEntity.backPackage.expressCode)
                        .withString("reverseOrderId", reverseOrderNo)
                        .navigation();

            } else {
                ToastUtils.showResource(R.string.m_physical_str_express_no_empty);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Drops pending scroll messages and stops event delivery before the activity is torn down.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        // Reloads through loadDetail(false), the dialog path rather than the full-page state view.
        if (event != null) {
            loadDetail(false);
        }
    }

    /**
     * @Des 重新加载
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries only when a connection exists, using the full-page loading path. Offline, it
            // shows a toast and leaves the error view in place.
            if (NetworkUtils.isConnected(PhysicalAfterSalesDetailsActivity.this)) {
                loadDetail(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 将选中的状态滚动到列表中间
     */
    private static class ScrollHandler extends Handler {

        private WeakReference<PhysicalAfterSalesDetailsActivity> activityRef;

        ScrollHandler(PhysicalAfterSalesDetailsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // When the activity has already been collected, the message falls through to the
            // default Handler handling.
            PhysicalAfterSalesDetailsActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    //实现自动滚动
                    case MSG_SCROLL_TO_POSITION:
                        int selectPostition = msg.arg1;
                        View view = activity.recyclerView.getLayoutManager().findViewByPosition(selectPostition);
                        int recyclerViewWidth = activity.recyclerView.getWidth();
                        // Scrolls by the item's centre minus half the list width so the item sits
                        // mid-list. Example: a list 1000 px wide with an item at left 700 and
                        // width 200 has its centre at 800, so the list scrolls right by 300.
                        int itemWidth = view != null ? view.getLeft() + view.getWidth() / 2 : 0;
                        int moveX = itemWidth - recyclerViewWidth / 2;
                        activity.recyclerView.scrollBy(moveX, 0);
                        break;
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Set in initData and used only by the copy-number tap.
     */
    private ClipboardManager clipboardManager;
}
