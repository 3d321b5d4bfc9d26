/*
 * Shows the stall side of one after-sale (reverse) order, identified by detailId, and lets the
 * stall act on it. initView sets the layout, injects the id, binds views and registers for events.
 * initData creates the scroll handler and starts the first load. loadDetail asks a presenter for
 * the order; on success the entity is kept in detail and drawn as action buttons, status texts, a
 * horizontal status timeline and the returned item. Server-defined buttons open other screens,
 * show the buyer's contacts or confirm a refund. A refund, a RefreshDetailEvent or a retry tap
 * each reload the detail.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.module.base.eventbus.RefreshDetailEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReverseOrderStatusAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.StallAfterTheDetailEntity;
import com.draletia.vvic.mvp.presenter.ReverseOrderPresenter3;
import com.draletia.vvic.mvp.presenter.StallAfterTheDetailPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen under the route path so ARouter navigation to it, with an "id" extra,
 * opens it.
 */
@Route(path = "/app/AfterDetailsStallActivity")
public class AfterDetailsStallActivity extends AppModuleActivity {

    /**
     * Values of ButtonList.type handled by the click switch in createButton; type 3 and any
     * unknown type do nothing when clicked.
     */
    public static final int BUTTON_TYPE_REVIEW_REPAIR = 1;
    public static final int BUTTON_TYPE_SPLIT_INSPECTION = 2;
    public static final int BUTTON_TYPE_THREE = 3;
    public static final int BUTTON_TYPE_CONTACT_BUYER = 4;
    public static final int BUTTON_TYPE_REFUND = 5;
    /**
     * Reverse-order status codes compared with reverseOrderStatus; renderStatus treats 30 and
     * STATUS_END (60) specially.
     */
    public static final int STATUS_10 = 10;
    public static final int STATUS_20 = 20;
    public static final int STATUS_30 = 30;
    public static final int STATUS_40 = 40;
    public static final int STATUS_50 = 50;
    public static final int STATUS_END = 60;
    /**
     * The only message code ScrollHandler acts on.
     */
    private static final int MSG_SCROLL_TO_POSITION = 0x11;
    /**
     * Refund confirmation dialog; showRefundDialog skips creating another while this one is
     * showing, and closeDialog clears it.
     */
    private Dialog dialog;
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
    FlexboxLayout flexboxLayout;
    /**
     * Filled by ARouter injection in initView, then sent with every detail and refund request and
     * forwarded to each screen opened from here.
     */
    @Autowired(name = "id")
    String detailId;
    @Bind(R.id.rl_end_content)
    RelativeLayout rlEndContent;
    @Bind(R.id.tv_real_back)
    TextView tvRealBack;
    @Bind(R.id.tv_reverse_order_status_detail)
    TextView tvReverseOrderStatusDetail;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.tv_end_rmb)
    TextView tvEndRmb;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_reverse_order_tips)
    TextView tvReverseOrderTips;
    /**
     * Replaced by a new adapter each time the status list is rendered.
     */
    public ReverseOrderStatusAdapter stateAdapter;
    /**
     * Last entity loaded successfully; null until the first load succeeds, and button clicks and
     * showBuyerContact do nothing while it is null.
     */
    public StallAfterTheDetailEntity detail;
    /**
     * Created in initData; renderStatusList posts to it and onDestroy clears it, so it must exist
     * before either runs.
     */
    private ScrollHandler handler;
    /**
     * Text colours of the status detail as laid out, used for every status other than 30.
     */
    private ColorStateList statusDetailDefaultColors;

    /**
     * Starts the first load with isFirst true, so progress and errors use the in-page state view.
     */
    @Override
    protected void initData() {

        // Created before the load so a successful response can post the centring message to it.
        handler = new ScrollHandler(this);

        loadDetail(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.after_the_details));
        return 1;
    }

    @Override
    protected void initView() {
        // The layout is set before injection and binding so the bound views exist, and injection
        // comes before initData's load so detailId is set.
        setContentView(R.layout.activity_after_details_stall);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Captured before any render, because status 30 overrides this colour and other statuses
        // must restore the one from the layout.
        statusDetailDefaultColors = tvReverseOrderStatusDetail.getTextColors();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Opens the negotiation history screen for the same order id.
     */
    @OnClick({ R.id.rl_negotiation_history })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_negotiation_history://协商历史
                ARouter.getInstance().build("/app/StallNegotiationHistoryActivity")
                        .withString("id", detailId).navigation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending centring message so it cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Unbinds after super.onDestroy, nulling the bound view fields.
        ButterKnife.unbind(this);
    }


    /**
     * Any posted refresh event reloads with isFirst false, so the load shows the dialog-style
     * loading and leaves the page content in place.
     */
    @Subscribe
    public void onEventMainThread(RefreshDetailEvent event){
        if(event != null){
            loadDetail(false);
        }
    }



    /**
     * Copies the buyer's contact details into a contact entity and lets ProductContactHelper offer
     * them. Does nothing when no detail or no buyer info has loaded.
     */
    private void showBuyerContact() {
        if(detail != null &&  detail.buyerInfo != null){
            ProductDetailConnectEntity entity  = new ProductDetailConnectEntity();
            entity.tel =  detail.buyerInfo.userMobile;
            entity.wangwang =  detail.buyerInfo.shopWwNickname;
            entity.wechat =  detail.buyerInfo.shopWechat;
            entity.qq =  detail.buyerInfo.qq;
            // The contact's shop name comes from the buyer's userName, and isMemberShop is always
            // set to 1.
            entity.shopName =  detail.buyerInfo.userName;
            entity.isMemberShop = 1;
            ProductContactHelper helper = new ProductContactHelper(this);
            helper.showConnectOptions(entity);
        }

    }

    /**
     * Builds one bordered, 13sp text button for a server-supplied action. Its type is fixed when
     * the button is built, but detail is read at click time, so a later reload changes the entity
     * the click sees.
     */
    private TextView createButton(StallAfterTheDetailEntity.ButtonList buttonList) {
        TextView textView=new TextView(this);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(buttonList.displayName);
        textView.setTextSize(13f);
        textView.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
        textView.setBackgroundResource(R.drawable.common_shape_corners4dp_9c9c9c);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail != null) {
                    switch (buttonList.type) {
                        case BUTTON_TYPE_REVIEW_REPAIR:
                            // The review screen takes a JSON list of ids; this wraps the single
                            // detailId in a one-element list before serialising it.
                            List <String> temp = new ArrayList<>();
                            temp.add(detailId);
                            ARouter.getInstance().build("/app/ReviewTheRepairOrderActivity")
                                    .withString("mReverseOrderIdString", JsonUtils.toJson2(temp)).navigation();
                            break;
                        case BUTTON_TYPE_SPLIT_INSPECTION:
                            //拆分验货
                            ARouter.getInstance().build("/app/SplitASingleInspectionActivity")
                                    .withString("id", detailId).navigation();
                            break;
                        case BUTTON_TYPE_THREE:

                            break;
                        case BUTTON_TYPE_CONTACT_BUYER:
                            //联系买手商家
                            showBuyerContact();
                            break;
                        case BUTTON_TYPE_REFUND:
                            //确认退款
                            showRefundDialog();
                            break;
                    }
                }
            }
        });
        // The padding is 9dp on all sides, converted to pixels. The margins are 8dp at the left
        // and 9dp at the bottom, which space the buttons apart when the flex layout wraps them
        // onto new rows.
        int padding=DensityUtils.dp2px(this,9);
        ViewCompat.setPaddingRelative(textView, padding, padding, padding, padding);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(this, 8), 0, 0, DensityUtils.dp2px(this,9));
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    /**
     * Dismisses and forgets the dialog only while it is showing; a dialog already hidden keeps its
     * reference, and showRefundDialog then replaces it since it is no longer showing.
     */
    private void closeDialog() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }



    /**
     * Requests the order with a new presenter on each call. isFirst picks the feedback: true
     * (first load and retry) uses the in-page state view, while false (refresh event and after
     * refund) uses the base activity's loading dialog and onDataReady. hideLoading always clears
     * the network-error and failure views.
     */
    private void loadDetail(final boolean isFirst) {
        new StallAfterTheDetailPresenter(this, new ResultCallback <StallAfterTheDetailEntity>() {
            @Override
            public void onError(ApiError2 errorInfo) {
                // Error code -50005 gets the network-error view, and every other code gets the
                // generic failure view; both retry through RetryListener.
                if (errorInfo.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(StallAfterTheDetailEntity entity) {
                // A successful call with a null body is treated like a failure.
                if (entity != null) {
                    detail = entity;
                    renderButtons(entity);
                    renderStatus(entity);
                    // With no returned item, the whole item row is hidden and the item views keep
                    // their previous content.
                    if (entity.reverseItem != null) {

                        renderReverseItem(entity.reverseItem);
                    } else {
                        rlShop.setVisibility(View.GONE);
                    }
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isFirst) {
                    mVVICStateView.hideLoading();
                } else {
                    onDataReady();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirst) {
                    mVVICStateView.showLoading();
                } else {
                    AfterDetailsStallActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                }
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadStallDetail(detailId);

    }

    /**
     * Submits the refund for detailId. On success it shows the server's message, or a default one
     * when the message is empty, then reloads with isFirst false so the buttons and status reflect
     * the new state.
     */
    private void requestRefund() {
        new ReverseOrderPresenter3(this, new ResultCallback <String>() {
            @Override
            public void onError(ApiError2 errorInfo) {
                // Failures only show the server's error message; the detail is not reloaded.
                ToastUtils.show(errorInfo.getErrorMsg());
            }

            @Override
            public void onSuccess(String entity) {
                if(TextUtils.isEmpty(entity)){
                    ToastUtils.show(getString(R.string.confirm_refund_success));
                }else{
                    ToastUtils.show(entity);
                }
                loadDetail(false);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AfterDetailsStallActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).submitReverseOrder(detailId);
    }


    /**
     * Hides the button area for a null or empty list. Otherwise it clears the old buttons first,
     * so a reload does not add a second set.
     */
    private void renderButtons(StallAfterTheDetailEntity entity) {
        if(EmptyCheckUtils.isCollectionEmpty(entity.buttonList)){
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        flexboxLayout.setVisibility(View.VISIBLE);
        flexboxLayout.removeAllViews();
        for (int i = 0; i < entity.buttonList.size(); i++) {
            flexboxLayout.addView(createButton(entity.buttonList.get(i)));
        }
    }

    /**
     * Each text view is shown only when its string is non-empty and is hidden otherwise.
     */
    private void renderStatus(StallAfterTheDetailEntity entity) {
        if(TextUtils.isEmpty(entity.reverseOrderStatusStr)){
            tvStateThat.setVisibility(View.GONE);
        }else{
            tvStateThat.setVisibility(View.VISIBLE);
            tvStateThat.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderStatusStr));
        }
        // At status 60 the tips are hidden and the end block shows the actual returned count and
        // amount. If reverseItem is null, the end texts keep whatever they showed before.
        if (entity.reverseOrderStatus == STATUS_END) {
            tvReverseOrderTips.setVisibility(View.GONE);
            rlEndContent.setVisibility(View.VISIBLE);
            if (entity.reverseItem != null) {
                // The count is placed between two fixed Chinese words; a count of "2" gives 实退2件,
                // and a null count gives 实退件.
                tvRealBack.setText("实退" + EmptyCheckUtils.nullToEmpty(entity.reverseItem.actualReverseSkuNum) +"件");
                tvEndRmb.setText(EmptyCheckUtils.nullToEmpty(entity.reverseItem.actualReverseAmount));
            }
        } else {
            // Statuses other than 60 show the tips only when they are non-empty.
            if(TextUtils.isEmpty(entity.reverseOrderTips)){
                tvReverseOrderTips.setVisibility(View.GONE);
            }else{
                tvReverseOrderTips.setVisibility(View.VISIBLE);
                tvReverseOrderTips.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderTips));
            }
        }
        if(TextUtils.isEmpty(entity.platformTips)){
            tvExplain.setVisibility(View.GONE);
        }else{
            tvExplain.setVisibility(View.VISIBLE);
            tvExplain.setText(EmptyCheckUtils.nullToEmpty(entity.platformTips));
        }
        if(TextUtils.isEmpty(entity.reverseOrderStatusDetail)){
            tvReverseOrderStatusDetail.setVisibility(View.GONE);
        }else{
            // The text turns the price colour only at status 30; every other status restores the
            // colour captured in initView, so it does not stay coloured after the status moves on.
            if (entity.reverseOrderStatus == STATUS_30) {
                tvReverseOrderStatusDetail.setTextColor(ContextCompat.getColor(this, R.color.price_color));
            } else {
                tvReverseOrderStatusDetail.setTextColor(statusDetailDefaultColors);
            }
            tvReverseOrderStatusDetail.setVisibility(View.VISIBLE);
            tvReverseOrderStatusDetail.setText(EmptyCheckUtils.nullToEmpty(entity.reverseOrderStatusDetail));
        }
        if (EmptyCheckUtils.isCollectionEmpty(entity.reverseOrderStatusList)) {
            rvState.setVisibility(View.GONE);
        } else {
            rvState.setVisibility(View.VISIBLE);
            renderStatusList(entity);
        }
    }

    /**
     * Lays the steps out horizontally with a new layout manager, marks the steps already reached,
     * then scrolls to the last reached step and centres it.
     */
    private void renderStatusList(StallAfterTheDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvState.setLayoutManager(layoutManager);
        List<StallAfterTheDetailEntity.ReverseOrderStatusList> list = entity.reverseOrderStatusList;
        if (EmptyCheckUtils.isCollectionEmpty(list)) {
            return;
        }
        int mIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each key must be an integer string, since Integer.valueOf throws otherwise. Steps
            // whose key is at or below the current status are checked, and mIndex ends on the last
            // of them (0 if none). For keys 10, 20, 30, 40 and status 30, the first three are
            // checked and mIndex is 2.
            if (Integer.valueOf(list.get(i).key) <= entity.reverseOrderStatus) {
                list.get(i).isChecked = true;
                mIndex = i;
            } else {
                list.get(i).isChecked = false;
            }
        }
        stateAdapter = new ReverseOrderStatusAdapter(R.layout.m_physical_rv_item_after_the_details, list);
        rvState.setAdapter(stateAdapter);
        // Brings the item into the laid-out range so the delayed centring can find its view.
        rvState.scrollToPosition(mIndex);

        // centre the last reached status once the list has been laid out
        Message message = Message.obtain();
        message.what = MSG_SCROLL_TO_POSITION;
        message.arg1 = mIndex;
        // The 100 ms delay gives the list time to lay out, so the item's position and the list's
        // width can be measured.
        handler.sendMessageDelayed(message, 100);

    }

    /**
     * Static, holding the activity only weakly, so a queued message does not keep a finished
     * activity in memory.
     */
    private static class ScrollHandler extends Handler {

        private WeakReference <AfterDetailsStallActivity> activityRef;

        ScrollHandler(AfterDetailsStallActivity activity) {
            this.activityRef = new WeakReference <>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AfterDetailsStallActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MSG_SCROLL_TO_POSITION) {
                    int position = msg.arg1;
                    // The view is null if the item was not laid out; left then stays 0.
                    View view = activity.rvState.getLayoutManager()
                            .findViewByPosition(position);
                    int recyclerViewWidth = activity.rvState.getWidth();
                    int left = 0;
                    if (view != null) {
                        // left is the horizontal centre of the item within the list.
                        left = view.getLeft() + view.getWidth() /  2;
                    }
                    // The scroll moves the item's centre to the list's centre. With a width of
                    // 1000 and an item centre of 700, scrollW is 500 - 700 = -200, and
                    // scrollBy(200) shifts the content 200 px left. With no view, it scrolls back
                    // by half the width.
                    int scrollW = recyclerViewWidth /  2 - left;
                    activity.rvState.scrollBy(-scrollW, 0);
                }
            } else {
                // Once the activity is gone, the message gets the default handling.
                super.handleMessage(msg);
            }
        }
    }




    /**
     * Shows the returned item: image with rounded corners of radius 10, item number, colour and
     * size, apply info and reason. Nulls become empty strings except itemSn, which is set as is.
     */
    private void renderReverseItem(StallAfterTheDetailEntity.ReverseItem reverseItem) {
        ImageLoader.getInstance().loadUrl(this, reverseItem.itemImg).transform(new RoundedCornersTransform(this, 10)).into(ivShow);
        tvType.setText(reverseItem.itemSn);
        tvColor.setText(String.format(getString(R.string.color_and_size), EmptyCheckUtils.nullToEmpty(reverseItem.color), EmptyCheckUtils.nullToEmpty(reverseItem.size)));
        tvNum.setText(EmptyCheckUtils.nullToEmpty(reverseItem.reverseApplyInfo));
        tvCause.setText(String.format(getString(R.string.the_return_reason_stall), EmptyCheckUtils.nullToEmpty(reverseItem.reverseReason)));
    }

    /**
     * Confirm closes the dialog and then submits the refund; cancel only closes it.
     */
    private void showRefundDialog() {
        if(dialog != null && dialog.isShowing()){
            return;
        }
        dialog = new DialogFactory().createMessageDialog(this, getString(R.string.confirm_the_refund),
                getString(R.string.confirm_deductMoney),getString(R.string.select_attrs_cancel),
                getString(R.string.product_search_result_filter_confirm), new DialogActionListener() {
            @Override
            public void onCancel() {
                closeDialog();
            }

            @Override
            public void onConfirm() {
                closeDialog();
                requestRefund();
            }
        });

    }


    /**
     * Reloads as a first load when the network is available; otherwise it only shows a toast and
     * leaves the error view up.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(AfterDetailsStallActivity.this)) {
                loadDetail(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
