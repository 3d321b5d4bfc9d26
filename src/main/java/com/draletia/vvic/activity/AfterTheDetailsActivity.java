/*
 * Shows the after-sales detail for one reverse order. It reads reverseOrderNo, orderId and skuId
 * from the route, then requests the detail through AfterSalesDetailPresenter. The response is
 * rendered as status text, a horizontal status timeline, the returned item and a row of action
 * buttons. Each button's type picks its action: confirm and cancel the work order, open the
 * modify, apply or send-back screens, contact the shop, or open this screen again. Retrying, a
 * successful cancel and any OrderRefreshEvent all go back through loadDetail. A weakly referenced
 * Handler centers the last checked timeline node after a short delay, and onDestroy removes its
 * messages and the EventBus registration.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesStatusAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.AfterTheDetailEntity;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.mvp.presenter.AfterSalesDetailPresenter;
import com.draletia.vvic.mvp.presenter.ApplyForAfterSalesPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description: <售后详情页><br>
 */
@Route(path = "/app/AfterTheDetailsActivity")
public class AfterTheDetailsActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Status codes compared with AfterTheDetailEntity.reverseOrderStatus. Within this class
     * showDetail reads only 20 and 60, while showStatusList compares each timeline key as a number
     * with the status.
     */
    public static final int STATUS_CODE_10 = 10;
    public static final int STATUS_CODE_20 = 20;
    public static final int STATUS_CODE_30 = 30;
    public static final int STATUS_CODE_40 = 40;
    public static final int STATUS_CODE_50 = 50;
    public static final int STATUS_CODE_60 = 60;

    //取消工单
    public static final int BUTTON_TYPE_CANCEL = 1;
    //修改工单
    public static final int BUTTON_TYPE_MODIFY = 2;
    //寄回商品
    public static final int BUTTON_TYPE_SEND_BACK = 3;
    //申请售后
    public static final int BUTTON_TYPE_APPLY = 4;
    //查看详情
    public static final int BUTTON_TYPE_VIEW_DETAIL = 5;
    //联系商家
    public static final int BUTTON_TYPE_CONTACT_SHOP = 6;

    /**
     * The what value that ActivityHandler treats as a request to center a timeline item; the
     * item's adapter position travels in arg1, and any other what value is ignored.
     */
    private static final int MSG_SCROLL_TO_CHECKED = 17;

    /**
     * Bound by ButterKnife.bind in initView and set back to null by ButterKnife.unbind at the end
     * of onDestroy, so these views may only be touched between those two calls.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_state_that)
    TextView tvStateThat;
    @Bind(R.id.rv_state)
    RecyclerView rvState;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.tv_cause)
    TextView tvCause;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.fl_bottom)
    com.google.android.flexbox.FlexboxLayout flexboxLayout;
    @Bind(R.id.tv_real_back)
    TextView tvRealBack;
    @Bind(R.id.rl_negotiation_history)
    RelativeLayout rlNegotiationHistory;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.tv_end_rmb)
    TextView tvEndRmb;
    @Bind(R.id.tv_reverse_order_tips)
    TextView tvReverseOrderTips;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_reverse_order_status_detail)
    TextView tvReverseOrderStatusDetail;
    @Bind(R.id.rl_end_content)
    RelativeLayout rlEndContent;

    /**
     * Filled from the launching Intent's string extras of the same names when initView calls
     * ARouter inject. Any of them may be null, and all three are passed unchanged to
     * requestAfterSalesDetail.
     */
    @Autowired
    String reverseOrderNo;
    @Autowired
    String orderId;
    @Autowired
    String skuId;

    /**
     * Holds the most recent non-null detail response. It stays null until the first success, which
     * is why the button actions and contactShop check it before use.
     */
    public AfterTheDetailEntity detailEntity;
    /**
     * Confirmation dialog for cancelling the work order; showCancelDialog creates it and
     * dismissDialog releases it.
     */
    private Dialog dialog;
    public AfterSalesStatusAdapter statusAdapter;
    /**
     * Created in initData before the first request, because showStatusList posts to it when a
     * response arrives.
     */
    private ActivityHandler handler;

    /**
     * setContentView must run before ButterKnife.bind so the bound ids exist in the view tree.
     * inject fills the route fields before initData sends them in the first request. Registering
     * with EventBus lets OrderRefreshEvent trigger reloads until onDestroy unregisters.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_after_the_details);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Any non-null OrderRefreshEvent reloads the detail through loadDetail(false), the same path
     * used after a successful cancellation.
     */
    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        if (event != null) {
            this.loadDetail(false);
        }
    }

    /**
     * The negotiation-history row is the only view wired to this activity's onClick. handler is
     * created here, before loadDetail(true), so even a fast response can post its scroll message.
     */
    @Override
    protected void initData() {
        rlNegotiationHistory.setOnClickListener(this);
        handler = new ActivityHandler(this);
        loadDetail(true);
    }


    /**
     * 使用静态类方去避免内存泄露
     */
    private static class ActivityHandler extends Handler {
        /**
         * A weak reference, so a queued delayed message does not keep a destroyed activity
         * reachable.
         */
        private WeakReference<AfterTheDetailsActivity> activityRef;

        ActivityHandler(AfterTheDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AfterTheDetailsActivity activity = activityRef.get();
            // Once the activity has been collected, the message is passed to the base Handler and
            // nothing else happens.
            if (activity == null) {
                super.handleMessage(msg);
                return;
            }

            switch (msg.what) {
                case MSG_SCROLL_TO_CHECKED:
                    int position = msg.arg1;
                    View child = activity.rvState.getLayoutManager().findViewByPosition(position);
                    int width = activity.rvState.getWidth();
                    // Scrolls by the distance between the item's horizontal center and the list's
                    // center. For a list 1080 px wide and an item at left 900 px with width 200
                    // px, childX is 1000 and the list scrolls 1000 - 540 = 460 px. If the item has
                    // no laid-out view, childX stays 0 and the list scrolls back by half its
                    // width.
                    int childX = 0;
                    if (child != null) {
                        childX = child.getLeft() + child.getWidth() / 2;
                    }
                    activity.rvState.scrollBy(childX - width / 2, 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests the detail for the current reverseOrderNo, orderId and skuId. On success it stores
     * the response, fills in reverseOrderNo when empty, and rebuilds the buttons, item block and
     * status section. On failure it shows a retry state whose RetryListener calls
     * loadDetail(true).
     */
    public void loadDetail(boolean showDefaultLoading){
        // 查询售后详情
        new AfterSalesDetailPresenter(this, new ResultCallback<AfterTheDetailEntity>() {
            @Override
            public void onSuccess(AfterTheDetailEntity bean) {
                if (bean != null) {
                    detailEntity = bean;
                    // A reverseOrderNo passed by the route is kept. When the screen was opened
                    // with only orderId and skuId, the response supplies it, so cancel, send-back,
                    // negotiation history and view-detail all have a number to send.
                    if (TextUtils.isEmpty(reverseOrderNo)) {
                        reverseOrderNo = bean.reverseOrderNo;
                    }
                    // 底部按钮列表
                    if (!EmptyCheckUtils.isCollectionEmpty(bean.buttonList)) {
                        flexboxLayout.setVisibility(View.VISIBLE);
                        renderButtons(bean.buttonList);
                    } else {
                        flexboxLayout.setVisibility(View.GONE);
                    }
                    // 售后商品
                    AfterTheDetailEntity.ReverseItem reverseItem = bean.reverseItem;
                    if (reverseItem != null) {
                        // showReverseItem reads detailEntity.reverseReasonStr, so detailEntity
                        // must be assigned above, before this call.
                        showReverseItem(reverseItem);
                    } else {
                        rlShop.setVisibility(View.GONE);
                    }

                    showDetail(bean);
                } else {
                    rlShop.setVisibility(View.GONE);
                    // A successful call with no body is treated like a failure and offers a retry.
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Only error code -50005 selects the network-error view. Every other code gets the
                // generic failure view, and both retry through RetryListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }
        },new LoadingListener(){
            @Override
            public void showLoading() {
                if(showDefaultLoading) {
                    mVVICStateView.hideLoading();
                }else {
                    onDataReady();
                }
            }

            @Override
            public void hideLoading() {
                if(showDefaultLoading) {
                    mVVICStateView.showLoading();
                }else {
                    AfterTheDetailsActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                }
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).requestAfterSalesDetail(reverseOrderNo, orderId, skuId);
    }

    /**
     * Copies the shop's phone, chat accounts, name, link, sid and membership flag into a
     * ProductDetailConnectEntity for ProductContactHelper. Does nothing if the detail or its
     * shopInfo has not loaded.
     */
    private void contactShop() {
        if (detailEntity != null && detailEntity.shopInfo != null) {
            ProductDetailConnectEntity connectEntity = new ProductDetailConnectEntity();
            connectEntity.tel = detailEntity.shopInfo.shopTelephone;
            connectEntity.wangwang = detailEntity.shopInfo.shopWwNickname;
            connectEntity.wechat = detailEntity.shopInfo.shopWechat;
            connectEntity.qq = detailEntity.shopInfo.shopQq;
            connectEntity.shopName = detailEntity.shopInfo.shopName;
            connectEntity.t_address = detailEntity.shopInfo.tbUrl;
            connectEntity.sid = detailEntity.shopInfo.sid;
            connectEntity.isMemberShop = detailEntity.shopInfo.isMemberShop;
            new ProductContactHelper(this).showConnectOptions(connectEntity);
        }
    }

    /**
     * Builds one 13dp text button for an entry of buttonList, with 9dp padding, an 8dp left margin
     * and a 9dp bottom margin inside the flex row. The click reads item.type, and detailEntity as
     * it is at tap time, not as it was when the button was built.
     */
    private TextView createButtonView(final AfterTheDetailEntity.ButtonList item) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(item.displayName);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
        tv.setBackgroundResource(R.drawable.common_shape_corners4dp_9c9c9c);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type matching none of the BUTTON_TYPE constants falls through the switch, and
                // the tap does nothing.
                switch (item.type) {
                    case BUTTON_TYPE_CANCEL:
                        showCancelDialog();
                        break;
                    case BUTTON_TYPE_MODIFY:
                        if(detailEntity != null && detailEntity.reverseItem != null) {
                            ARouter.getInstance().build("/app/ApplyForAfterSalesActivity")
                                    .withString("orderId", detailEntity.orderId)
                                    .withString("orderNo", detailEntity.orderNo)
                                    .withString("skuId", detailEntity.reverseItem.skuId)
                                    .withString("mTitleName", getString(R.string.modify_the_work_order))
                                    .navigation();
                        }
                        break;
                    case BUTTON_TYPE_APPLY:
                        if (detailEntity != null && detailEntity.reverseItem != null) {
                            // Apply first asks the server through applyForAfterSales and opens the
                            // apply screen only when that request succeeds.
                            applyForAfterSales(detailEntity.orderId, detailEntity.orderNo, detailEntity.reverseItem.skuId);
                        }
                        break;
                    case BUTTON_TYPE_SEND_BACK:
                        // 跳售后寄回
                        if (detailEntity != null) {
                            ARouter.getInstance().build("/app/AfterSalesSendActivity")
                                    .withString("mReceiveInfo", detailEntity.reverseDeliveryAddress)
                                    .withString("mReverseOrderNo", reverseOrderNo)
                                    .navigation();
                        }
                        break;
                    case BUTTON_TYPE_CONTACT_SHOP:
                        contactShop();
                        break;
                    case BUTTON_TYPE_VIEW_DETAIL:
                        // Opens a new instance of this same screen keyed only by reverseOrderNo,
                        // so its orderId and skuId extras are null.
                        ARouter.getInstance().build("/app/AfterTheDetailsActivity")
                                .withString("reverseOrderNo", reverseOrderNo)
                                .navigation();
                        break;
                }
            }
        });
        int p = DensityUtils.dp2px(this, 9);
        ViewCompat.setPaddingRelative(tv, p, p, p, p);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtils.dp2px(this, 8), 0, 0, DensityUtils.dp2px(this, 9));
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Retries only when NetworkUtils reports a connection; otherwise it shows a toast and leaves
     * the error view in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(AfterTheDetailsActivity.this)) {
                loadDetail(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Clears the reference only when the dialog was showing. A held dialog that is not showing is
     * kept, and showCancelDialog then replaces it.
     */
    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Requests an ApplyForAfterSalesEntity for the order. On a non-null result it serializes the
     * entity with fastjson and passes it as mJson to the apply screen. An error only shows the
     * server message.
     */
    private void applyForAfterSales(String orderId, String orderNo, String skuId) {
        new ApplyForAfterSalesPresenter(this, new ResultCallback<ApplyForAfterSalesEntity>() {
            @Override
            public void onSuccess(ApplyForAfterSalesEntity bean) {
                if (bean != null) {
                    String json = JSON.toJSONString(bean);
                    // The route extras are read again from detailEntity, not from this method's
                    // parameters. The only caller passes those same detailEntity values after
                    // checking its reverseItem.
                    ARouter.getInstance().build("/app/ApplyForAfterSalesActivity")
                            .withString("orderId", detailEntity.orderId)
                            .withString("orderNo", detailEntity.orderNo)
                            .withString("skuId", detailEntity.reverseItem.skuId)
                            .withString("mJson", json).navigation();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AfterTheDetailsActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestAfterSales(orderId, orderNo, skuId);
    }

    /**
     * Sends the cancel request for reverseOrderNo through ReverseOrderPresenter.queryReverseOrder.
     * On success it toasts the server text, or the default success message when that text is
     * empty, and then reloads with loadDetail(false).
     */
    private void cancelWorkOrder() {
        new ReverseOrderPresenter(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (TextUtils.isEmpty(bean)) {
                    ToastUtils.show(getString(R.string.work_order_cancelled_successfully));
                } else {
                    ToastUtils.show(bean);
                }
                loadDetail(false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AfterTheDetailsActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }).queryReverseOrder(reverseOrderNo);
    }

    /**
     * Clears the previous buttons first, so a reload after a cancel or an OrderRefreshEvent does
     * not append a second set.
     */
    private void renderButtons(List<AfterTheDetailEntity.ButtonList> buttonList) {
        flexboxLayout.removeAllViews();
        for (int index = 0; index < buttonList.size(); index++) {
            flexboxLayout.addView(createButtonView(buttonList.get(index)));
        }
    }

    /**
     * Fills the status header, result or tips line, platform note, status detail and timeline from
     * one response. Each text view is hidden when its source string is null or empty.
     */
    private void showDetail(AfterTheDetailEntity entity) {
        if (!TextUtils.isEmpty(entity.reverseOrderStatusStr)) {
            tvStateThat.setVisibility(View.VISIBLE);
            tvStateThat.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderStatusStr));
        } else {
            tvStateThat.setVisibility(View.GONE);
        }
        // Status 60 with an item shows the final result block instead of the tips: an
        // actualTotalReverseNum of "2" reads 实退2件, beside actualTotalReverseAmount. Any other
        // status, or 60 without an item, falls back to showing reverseOrderTips when present.
        if (entity.reverseOrderStatus == STATUS_CODE_60 && entity.reverseItem != null) {
            tvReverseOrderTips.setVisibility(View.GONE);
            rlEndContent.setVisibility(View.VISIBLE);
            String realBack = "实退" + EmptyCheckUtils.nullToEmpty(entity.reverseItem.actualTotalReverseNum) + "件";
            tvRealBack.setText(realBack);
            tvEndRmb.setText(EmptyCheckUtils.nullToEmpty(entity.reverseItem.actualTotalReverseAmount));
        } else if (TextUtils.isEmpty(entity.reverseOrderTips)) {
            tvReverseOrderTips.setVisibility(View.GONE);
        } else {
            tvReverseOrderTips.setVisibility(View.VISIBLE);
            tvReverseOrderTips.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderTips));
        }
        if (TextUtils.isEmpty(entity.platformTips)) {
            tvExplain.setVisibility(View.GONE);
        } else {
            tvExplain.setVisibility(View.VISIBLE); // 平台说明
            tvExplain.setText(EmptyCheckUtils.nullToEmpty(entity.platformTips));
        }
        if (TextUtils.isEmpty(entity.reverseOrderStatusDetail)) {
            tvReverseOrderStatusDetail.setVisibility(View.GONE);
        } else {
            if (entity.reverseOrderStatus == STATUS_CODE_20) {
                tvReverseOrderStatusDetail.setTextColor(ContextCompat.getColor(this, R.color.price_color));
            }
            tvReverseOrderStatusDetail.setVisibility(View.VISIBLE);
            tvReverseOrderStatusDetail.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderStatusDetail));

        }

        if (EmptyCheckUtils.isCollectionEmpty(entity.reverseOrderStatusList)) {
            rvState.setVisibility(View.GONE);
        } else {
            rvState.setVisibility(View.VISIBLE);
            showStatusList(entity);
        }
    }

    /**
     * Loads the item image with a RoundedCornersTransform of 10, then fills the item code, colour
     * and size, apply info and return reason; nullToEmpty turns null strings into empty text.
     */
    private void showReverseItem(AfterTheDetailEntity.ReverseItem reverseItem) {
        ImageLoader.getInstance().loadUrl(this, reverseItem.itemImg).transform(new RoundedCornersTransform(this, 10)).into(ivShow);
        tvType.setText(EmptyCheckUtils.nullToEmpty(reverseItem.itemSn));
        tvColor.setText(String.format(getString(R.string.color_and_size), EmptyCheckUtils.nullToEmpty(reverseItem.color), EmptyCheckUtils.nullToEmpty(reverseItem.size)));
        tvNum.setText(EmptyCheckUtils.nullToEmpty(reverseItem.reverseApplyInfo));
        tvCause.setText(String.format(getString(R.string.the_return_reason_stall), EmptyCheckUtils.nullToEmpty(detailEntity.reverseReasonStr)));
    }

    /**
     * Marks each timeline node checked when its numeric key does not exceed reverseOrderStatus. It
     * then sets a new adapter over the same list, jumps to the last checked node and queues the
     * delayed centering message.
     */
    private void showStatusList(AfterTheDetailEntity entity) {
        rvState.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<AfterTheDetailEntity.ReverseOrderStatusList> reverseOrderStatusList = entity.reverseOrderStatusList;
        if (!EmptyCheckUtils.isCollectionEmpty(reverseOrderStatusList)) {
            int defChecked = 0;
            for (int index = 0; index < reverseOrderStatusList.size(); index++) {
                // Integer.valueOf parses key, so a non-numeric key throws NumberFormatException.
                // defChecked ends as the last index whose key passes: keys 10, 20, 30, 40 with
                // status 30 check indexes 0 to 2 and give 2. If none pass, it stays 0.
                if (Integer.valueOf(reverseOrderStatusList.get(index).key) <= entity.reverseOrderStatus) {
                    reverseOrderStatusList.get(index).isChecked = true;
                    defChecked = index;
                } else {
                    reverseOrderStatusList.get(index).isChecked = false;
                }
            }
            statusAdapter = new AfterSalesStatusAdapter(R.layout.m_physical_rv_item_after_the_details, reverseOrderStatusList);
            rvState.setAdapter(statusAdapter);
            // scrollToPosition brings the node on screen first. The 100 ms delay gives the list
            // time to lay it out, so handleMessage can find its view and center it.
            rvState.scrollToPosition(defChecked);
            // 延迟后把选中的节点滚动到中间
            Message msg = Message.obtain();
            msg.what = MSG_SCROLL_TO_CHECKED;
            msg.arg1 = defChecked;
            handler.sendMessageDelayed(msg, 100);
        } else {
            rvState.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new confirmation only when no dialog is held or the held one is not showing, so
     * repeated taps on cancel do not stack dialogs. Confirming dismisses the dialog before sending
     * the cancel request.
     */
    private void showCancelDialog() {
        if (null == dialog || !dialog.isShowing()) {
            dialog = new DialogFactory().createConfirmDialog(this, getString(R.string.are_you_sure_you_want_to_cancel_the_work_order), getString(R.string
                    .select_attrs_cancel), getString(R.string.product_search_result_filter_confirm), new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    cancelWorkOrder();
                }
            });
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.after_the_details));
        return 1;
    }

    /**
     * Only the negotiation-history row is registered with this listener; it opens the history
     * screen for reverseOrderNo.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_negotiation_history) {
            //协商历史
            ARouter.getInstance().build("/app/NegotiationHistoryActivity")
                    .withString("reverseOrderNo", reverseOrderNo)
                    .navigation();
        }
    }

    /**
     * Pending scroll messages are removed first so none runs against a destroyed activity. Views
     * are unbound last, after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
