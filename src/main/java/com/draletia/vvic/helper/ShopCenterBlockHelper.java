/*
 * Builds the stacked blocks of a shop center screen inside one LinearLayout and keeps them in step
 * with the latest server payload. updateShopInfo stops pending handler work, caches each block's
 * data, derives the promotion flags and then calls renderBlocks. renderBlocks inflates one view
 * per key of blockConfig, in list order, and hands each view to its bind method. The bind methods
 * fill the views, attach click listeners that route through ARouter or PageJumpRouter, and send
 * analytics events. A weakly held Handler drives a once-per-second membership countdown and a
 * deferred width fix for the traffic tip, so the views made during rendering are kept in fields
 * where those later callbacks can reach them.
 */
package com.draletia.vvic.helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.widget.UdeskRecycleView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.base.utils.TimeUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.widget.AutoTurnTimer;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReceiveRightsAdapter;
import com.draletia.vvic.adapter.ScTrainPromoteAdapter;
import com.draletia.vvic.adapter.ShopCenterBusinessAdapter;
import com.draletia.vvic.adapter.ShopCenterMemberRightsAdapter;
import com.draletia.vvic.adapter.VisitorConnectDetailDialogAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ShopCenterBusinessSpecialBinding;
import com.draletia.vvic.databinding.ShopCenterHkzBinding;
import com.draletia.vvic.entity.CustomerCaptureDataEntity;
import com.draletia.vvic.entity.InviteToFollowEntity;
import com.draletia.vvic.entity.PromoteBlockEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.entity.ShopCustomInfoEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.InviteFollowPresenter;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.constants.ScreenMetrics;
import toast.ToastUtils;
import app.shop.SpacingItemDecoration;
import logging.LogUtils;
import app.prefs.SharedPrefs;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import app.analytics.AnalyticsTracker;

/**
 * Every method touches views, so the helper is used on the thread that owns them. The Handler is
 * created in the constructor with the calling thread's Looper, so the constructor must also run on
 * a Looper thread, normally the main one.
 */
public class ShopCenterBlockHelper {
    /**
     * The constructor casts this to AppModuleActivity and inviteToFollow casts it to BaseActivity,
     * so it must be an activity of both types; a plain Context fails with a ClassCastException.
     */
    public Context context;
    /**
     * This is the parent of every block view; renderBlocks empties it before each rebuild, so it
     * only ever holds the views of the latest render.
     */
    private LinearLayout container;
    /**
     * vipView, businessView, promoteView and inquiryView point at the views inflated by the most
     * recent render that included their block. They are reassigned, not cleared, so after a render
     * that skips a block the field still refers to the earlier, now detached view.
     */
    private View vipView;
    private View businessView;
    private View promoteView;
    private View inquiryView;
    /**
     * Data-binding handles for the two blocks inflated through DataBindingUtil; their generated
     * fields, such as constraintLayout2 and rootLayout, are reached directly instead of through
     * findViewById.
     */
    private ShopCenterBusinessSpecialBinding businessBinding;
    private ShopCenterHkzBinding hkzBinding;
    /**
     * Used when a visitor invite is tapped by an account whose type is not 1. Its listener opens
     * the member purchase page once the check finds no unpaid order.
     */
    private StallVipUnPayHelper unpaidOrderWidget;

    /**
     * These payload slices are copied from the last non-null updateShopInfo call. The bind methods
     * and the click listeners read them at the moment they run, so a click always sees the newest
     * payload rather than the one current when the listener was attached.
     */
    private ShopCustomInfoEntity shopInfo;
    private ShopMainDataEntity.ShopMemberBlockBean shopMemberInfo;
    private ShopMainDataEntity.BigMemberInfoBean vipProductInfo;
    private PromoteBlockEntity promoteInfo;
    private ShopMainDataEntity.RFQEntrance rfqInfo;
    private CustomerCaptureDataEntity customerCaptureInfo;
    /**
     * This is the decimal string of the shop data id. getShopId falls back to ShopVipPrefs when it
     * is empty or "0".
     */
    private String shopId;
    /**
     * Ordered block keys from the payload. The list order sets the vertical order of the blocks;
     * keys not matched below, or whose data is null, produce no view.
     */
    public List<String> blockConfig;
    private int shopStrength;
    /**
     * Both views are rewritten on every countdown tick. expireDateView is set by bindBusinessBlock
     * and renewTipsView by bindVipBlock, so the second may be null when no VIP view was rendered.
     */
    private TextView expireDateView;
    private TextView renewTipsView;
    /**
     * Built lazily by showVisitorDialog and set back to null by dismissVisitorDialog, so the next
     * showing builds a fresh dialog whose confirm listener captures the button passed at that
     * time.
     */
    private CustomDialog visitorDialog;
    /**
     * Counts the auto-scroll steps of the multi-item rights list; bindBigMemberBlock resets it to
     * 0 each time it starts a timer.
     */
    private int pageIndex;
    /**
     * Holds the CPC items whose ids are joined into the itemIdStr query of the train pages. It is
     * only set when the list is non-empty, so null here means "no items".
     */
    private List<PromoteBlockEntity.CpcPromoteItem> cpcPromoteItems;
    /**
     * Mirrors businessAcountData.isOpen. While false, every train block click opens the
     * advertising introduction page instead of the train page.
     */
    boolean accountOpen = false;
    /**
     * Type of the CPC promote item. Value 1 shows its label as a subtitle and sends channel "9";
     * value 2 shows a highlighted conversion-rate line and sends "10"; any other value hides both
     * and sends an empty channel. With no items, channel "11" is used whatever the type.
     */
    private int promoteType = 0;
    private ShopCenterFragment homeFragment;
    /**
     * Expanded state of the member rights list. It is not reset by updateShopInfo, so a rebuilt
     * list opens in the state the user last chose.
     */
    private boolean rightsExpanded = false;
    /**
     * Set from outside through setAuthInfo. Train clicks show a no-permission toast when it is
     * null or its isShop is not 1.
     */
    private SAASUserAuthEntity.Auth authInfo;

    /**
     * The five key constants are compared against the entries of blockConfig, so they must match
     * the strings sent by the server exactly.
     */
    private static final String VIP_PRODUCT_KEY ="vipProductData";        //V+会员产品
    private static final String SHOP_MEMBER_KEY ="shopMemberData";        //档口会员产品
    private static final String PROMOTE_KEY ="promoteData";               //商家推广产品

    private static final String RFQ_ENTRANCE_KEY ="rfqEntrance";            //询价广场入口
    private static final String CUSTOMER_CAPTURE_KEY ="customerCaptureData";//客户捕捉

    /**
     * Message codes for CountdownHandler: 17 runs one countdown tick and 18 runs
     * adjustPromptWidth. They share one handler, so clearMessages cancels both.
     */
    public static final int MSG_MEMBER_COUNTDOWN = 17;
    public static final int MSG_TRAFFIC_HINT = 18;
    private CountdownHandler messageHandler;

    /**
     * The member purchase page is opened only through the unpaid-order check's callback, which
     * fires when no unpaid order exists.
     */
    public ShopCenterBlockHelper(Context context,LinearLayout container) {
        this.context = context;
        this.container = container;
        unpaidOrderWidget = new StallVipUnPayHelper((AppModuleActivity) context);
        unpaidOrderWidget.setUnPayOrderListener(new StallVipUnPayHelper.UnPayOrderListener() {
            @Override
            public void onNoUnPayOrder() {
                ARouter.getInstance().build("/app/BuyMemberActivity").navigation();
            }
        });
        // The handler is created after the other setup and holds this helper only weakly; see
        // CountdownHandler.
        messageHandler = new CountdownHandler(this);

    }

    /**
     * The class is static and reaches the helper through a WeakReference, so a delayed message
     * waiting in the queue does not by itself keep the helper, or the activity in its context,
     * from being collected.
     */
    private static class CountdownHandler extends Handler {
        private final WeakReference<ShopCenterBlockHelper> mWeakReference;
        CountdownHandler(ShopCenterBlockHelper help) {
            mWeakReference = new WeakReference<>(help);
        }
        @Override
        public void handleMessage(Message msg) {
            ShopCenterBlockHelper helper = mWeakReference.get();
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick renders the remaining time, lowers the counter by one, and schedules
                // itself again after 1000 ms while the counter is still >= 0. For example, with
                // remainTimestamp 3 the ticks render 3, 2, 1 and 0; after the last one the counter
                // is -1 and the chain stops. logoType 2 uses remainTimestamp and logoType 4 uses
                // renewRemainTimestamp; other types render nothing and are not rescheduled.
                case MSG_MEMBER_COUNTDOWN: {
                    if (helper.shopMemberInfo != null && helper.shopMemberInfo.memberShopLogo != null) {
                        if (helper.shopMemberInfo.memberShopLogo.logoType == 2) {
                            // Three strings are built from the same duration: the full sentence, a
                            // part of it to make bold, and the bare duration to color.
                            // setHighlightText finds the last two with indexOf, so both format
                            // strings must contain them verbatim.
                            String formatRemainTime = String.format(helper.context.getString(R.string.format_member_on_renewal_period), TimeUtils.formatDuration(helper.shopMemberInfo.remainTimestamp));
                            String boldTime = String.format(helper.context.getString(R.string.format_member_on_renewal_period_bold), TimeUtils.formatDuration(helper.shopMemberInfo.remainTimestamp));
                            String colorTime = TimeUtils.formatDuration(helper.shopMemberInfo.remainTimestamp);
                            helper.setHighlightText(helper.expireDateView, formatRemainTime, colorTime, boldTime);
                            --helper.shopMemberInfo.remainTimestamp;
                        } else if (helper.shopMemberInfo.memberShopLogo.logoType == 4) {
                            // logoType 4 updates two views. expireDateView gets the period2
                            // sentence. renewTipsView gets the other sentence, where the colored
                            // and the bold text are both the bare duration.
                            String formatRemainTime = String.format(helper.context.getString(R.string.format_member_off_renewal_period2), TimeUtils.formatDuration(helper.shopMemberInfo.renewRemainTimestamp));
                            String boldTime = String.format(helper.context.getString(R.string.format_member_off_renewal_period2_bold), TimeUtils.formatDuration(helper.shopMemberInfo.renewRemainTimestamp));
                            String colorTime = TimeUtils.formatDuration(helper.shopMemberInfo.renewRemainTimestamp);
                            helper.setHighlightText(helper.expireDateView, formatRemainTime, colorTime, boldTime);
                            formatRemainTime = String.format(helper.context.getString(R.string.format_member_off_renewal_period), TimeUtils.formatDuration(helper.shopMemberInfo.renewRemainTimestamp));
                            colorTime = TimeUtils.formatDuration(helper.shopMemberInfo.renewRemainTimestamp);
                            helper.setHighlightText(helper.renewTipsView, formatRemainTime, colorTime, colorTime);
                            // The counter is lowered only after both views show the current value,
                            // so the first tick shows the value from the payload itself.
                            --helper.shopMemberInfo.renewRemainTimestamp;
                        }
                        // The test reads the counter after it was lowered, which is why a counter
                        // that starts at 0 gets exactly one tick.
                        if ((helper.shopMemberInfo.memberShopLogo.logoType == 2 && helper.shopMemberInfo.remainTimestamp >= 0) ||
                                (helper.shopMemberInfo.memberShopLogo.logoType == 4 && helper.shopMemberInfo.renewRemainTimestamp >= 0)) {
                            helper.messageHandler.sendEmptyMessageDelayed(MSG_MEMBER_COUNTDOWN, 1000L);
                        }
                    }
                    break;
                }
                // The width fix is queued here instead of running inside bindTrafficBlock, so it
                // runs on a later turn of the message queue, after the binding code has returned.
                case MSG_TRAFFIC_HINT: {
                    helper.adjustPromptWidth();
                    break;
                }
            }
        }
    }

    /**
     * Removes every pending countdown and width message. updateShopInfo calls this first because
     * the handler reads shopMemberInfo at tick time. Without it, an old chain would keep lowering
     * the new payload's counter next to the chain started by the new render, and the clock would
     * run twice as fast.
     */
    private void clearMessages() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only a showing dialog is dismissed and forgotten; a dialog that exists but is hidden stays
     * cached and is reused by showVisitorDialog.
     */
    private void dismissVisitorDialog() {
        if (visitorDialog != null && visitorDialog.isShowing()) {
            visitorDialog.dismiss();
            visitorDialog = null;
        }
    }

    /**
     * true shows the list with the up arrow and the collapse text; false hides it with the down
     * arrow and the expand text. The arrow always goes at the right end of the label.
     */
    private void toggleExpand(RecyclerView recyclerView, TextView tvExpandCollapse, boolean expandCollapse) {
        Drawable drawable = null;
        if (expandCollapse) {
            drawable = context.getResources().getDrawable(R.drawable.home_up);
            recyclerView.setVisibility(View.VISIBLE);
            tvExpandCollapse.setText(R.string.str_collapse);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.home_down);
            recyclerView.setVisibility(View.GONE);
            tvExpandCollapse.setText(R.string.str_expand_check_more);
        }
        if (drawable != null) {
            tvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Returns the payload shop id when it is usable, else the one stored in ShopVipPrefs. The
     * fallback is written back into shopId, so it is read only once until the next payload sets a
     * real id.
     */
    private String getShopId() {
        if (TextUtils.isEmpty(shopId) || "0".equals(shopId)) {
            shopId = ShopVipPrefs.getShopId();
        }
        return shopId;
    }

    /**
     * The visitor list web page receives the shop id as a query parameter. The extras enable the
     * member purchase footer with member scene 6 and tag the page with the visitor-list business
     * type.
     */
    private void openVisitorList() {
        String url = "https://h5.market.example/visitorList?shopId=" + getShopId();
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", url)
                .withString("mTitle",context.getString(R.string.str_visitor_detail))
                .withBoolean("isShowFooterPurchaseMemberIcon", true)
                .withBoolean("purchaseMemberEnable", true)
                .withInt("memberScene", 6)
                .withString("businessType", "type_shop_visitor_list")
                .navigation();
    }

    /**
     * The tip width is the measured prompt text plus 20 dp of padding, capped at the horizontal
     * gap between the title's right edge and the putting block's right edge minus 4 dp. At density
     * 2, a 150 px text gives 190 px; with the two right edges at 300 and 500 px the cap is 200 - 8
     * = 192, so 190 is kept. A 200 px text would give 240 and be cut to 192.
     */
    private void adjustPromptWidth() {
        if (promoteView == null) {
            return;
        }
        // Nothing happens when promoteView does not contain the traffic package layout.
        ConstraintLayout trafficPackage = promoteView.findViewById(R.id.cl_sc_traffic_package);
        if (trafficPackage != null) {
            TextView title = promoteView.findViewById(R.id.tv_sc_tp_title);
            LinearLayout putting = promoteView.findViewById(R.id.ll_sc_tp_putting);
            TextView content = promoteView.findViewById(R.id.tv_sc_tp_tips);

            // promptText is read again here, so this relies on bindTrafficBlock queuing the
            // message only when trafficPacketData has a non-empty prompt.
            float contentWidth = content.getPaint().measureText(promoteInfo.trafficPacketData.promptText) + DensityUtils.dp2px(context, 20f);
            float maxWidth = Math.abs(title.getRight() - putting.getRight()) - DensityUtils.dp2px(context, 4f);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) content.getLayoutParams();
            lp.width = (int) contentWidth;
            if (contentWidth > maxWidth) {
                lp.width = (int) maxWidth;
            }
            content.setLayoutParams(lp);
        }
    }

    /**
     * Each matched key inflates its own layout, attaches it to container and binds it immediately,
     * so views appear in blockConfig order. A duplicate key inflates the block twice, and the
     * fields keep the second copy. An empty or null config leaves the container empty.
     */
    private void renderBlocks() {
        container.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(blockConfig)) {
            int vipProductIndex = -1;
            for (int i = 0; i < blockConfig.size(); i++) {
                String block = blockConfig.get(i);
                // The VIP product view also carries the renewal reminder, which is bound inside it
                // when shopMemberInfo has remindData. vipProductIndex records that this shared
                // view exists.
                if (VIP_PRODUCT_KEY.equals(block) && vipProductInfo != null) {
                    vipProductIndex = i;
                    vipView = LayoutInflater.from(context).inflate(R.layout.shop_center_account_vip_layout, container, false);
                    container.addView(vipView);
                    bindBigMemberBlock();
                    if (shopMemberInfo != null && shopMemberInfo.remindData != null) {
                        bindVipBlock();
                    }
                } else if (SHOP_MEMBER_KEY.equals(block) && shopMemberInfo != null) {
                    businessBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_center_business_special_layout, container, false);
                    businessView = businessBinding.getRoot();
                    container.addView(businessView);
                    bindBusinessBlock();
                } else if (PROMOTE_KEY.equals(block) && promoteInfo != null) {
                    promoteView = LayoutInflater.from(context).inflate(R.layout.shop_center_through_train_layout, container, false);
                    container.addView(promoteView);
                    bindPromoteBlock();
                } else if (RFQ_ENTRANCE_KEY.equals(block) && rfqInfo != null) {
                    inquiryView = LayoutInflater.from(context).inflate(R.layout.shop_center_inquiry_price_layout, container, false);
                    container.addView(inquiryView);
                    bindInquiryBlock();
                } else if (CUSTOMER_CAPTURE_KEY.equals(block) && customerCaptureInfo != null) {
                    hkzBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_center_hkz_layout, container, false);
                    container.addView(hkzBinding.getRoot());
                    bindHkzBlock();
                }
            }
            // When no VIP product block was drawn but a renewal reminder exists, the VIP layout is
            // inflated anyway and placed at index 0, above every other block, for the reminder
            // alone. Its big-member parts are not bound and keep their layout defaults.
            if (vipProductIndex < 0 && shopMemberInfo != null && shopMemberInfo.remindData != null) {
                vipView = LayoutInflater.from(context).inflate(R.layout.shop_center_account_vip_layout, container, false);
                container.addView(vipView, 0);
                bindVipBlock();
            }
        }
    }

    /**
     * Sends the invite through InviteFollowPresenter. On success it shows a toast and, when a
     * result comes back, opens the invite message page with the returned session code and the
     * visitor's name. On failure it shows the server's error message. The presenter is created per
     * call and is not kept.
     */
    private void inviteToFollow(String talkerName, String nicknameId) {
        new InviteFollowPresenter((BaseActivity) context, new ResultCallback<InviteToFollowEntity>() {
            @Override
            public void onError(ApiError2 exception) {
                ToastUtils.showMessage(exception.getErrorMsg());
            }

            @Override
            public void onSuccess(InviteToFollowEntity result) {
                ToastUtils.showMessage(context.getString(R.string.str_invite_msg_post), Toast.LENGTH_SHORT);
                if (result != null) {
                    ARouter.getInstance().build("/app/VisitorInviteMsgActivity")
                            .withString("sessionCode", result.sessionCode)
                            .withString("talkerName", talkerName)
                            .navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_submit), false);
            }
        }).inviteToFollow(nicknameId);
    }

    /**
     * Status 0, 1 and 10 each pick a fixed pair of texts. Any other status leaves the layout's own
     * texts, but the click still goes to onBannerClick.
     */
    private void bindHkzBlock() {
        switch (customerCaptureInfo.status) {
            case 0:
                hkzBinding.firstTextView.setText("立即订购");
                hkzBinding.secondTextView.setText("马上锁定同行优质人群");
                break;
            case 1:
                hkzBinding.firstTextView.setText("马上开通");
                hkzBinding.secondTextView.setText("已有同行在获取你的客户");
                break;
            case 10:
                hkzBinding.firstTextView.setText("查看权益");
                hkzBinding.secondTextView.setText("正在锁定同行优质人群");
                break;
        }
        hkzBinding.rootLayout.setOnClickListener(v -> onBannerClick(v));
    }

    /**
     * The reminder reads remindData.memberShopLogo, a different object from the
     * shopMemberInfo.memberShopLogo used by bindBusinessBlock and the countdown, so the two can
     * carry different logo types. The renewal tip row is shown only for logoType 4, the type whose
     * tick writes into renewTipsView.
     */
    private void bindVipBlock() {
        View vipMemberLayout = vipView.findViewById(R.id.cl_account_vip_member_time_limit);
        TextView gotoRenew = vipView.findViewById(R.id.tv_goto_renew);
        renewTipsView = vipView.findViewById(R.id.tv_renew_tips);
        TextView renewContentView = vipView.findViewById(R.id.tv_renew_content);
        // The whole reminder layout is hidden unless remindData and its logo are both present.
        if (shopMemberInfo != null && shopMemberInfo.remindData != null && shopMemberInfo.remindData.memberShopLogo != null) {
            vipMemberLayout.setVisibility(View.VISIBLE);
            if (shopMemberInfo.remindData.memberShopLogo.logoType == 4) {
                renewTipsView.setVisibility(View.VISIBLE);
            } else {
                renewTipsView.setVisibility(View.GONE);
            }
            // The operation text is colored by StringUtils.setMultiHighlightText using the
            // highlight data from the same logo. An empty text hides the row.
            if (!TextUtils.isEmpty(shopMemberInfo.remindData.memberShopLogo.operationContent)) {
                renewContentView.setVisibility(View.VISIBLE);
                StringUtils.setMultiHighlightText(renewContentView, shopMemberInfo.remindData.memberShopLogo.operationContent,
                        shopMemberInfo.remindData.memberShopLogo.operationContentHighlightText, ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1f, false);
            } else {
                renewContentView.setVisibility(View.GONE);
            }
            // The renew button appears only with a non-empty button text; onRenewClick later
            // follows the same purchaseButtonData's jump model.
            if (shopMemberInfo.remindData.memberShopLogo.purchaseButtonData != null && !TextUtils.isEmpty(shopMemberInfo.remindData.memberShopLogo.purchaseButtonData.buttonText)) {
                gotoRenew.setVisibility(View.VISIBLE);
                gotoRenew.setText(shopMemberInfo.remindData.memberShopLogo.purchaseButtonData.buttonText);
                gotoRenew.setOnClickListener(view -> onRenewClick(view));
            } else {
                gotoRenew.setVisibility(View.GONE);
            }
            // An exposure event with a fixed pit id is sent each time the reminder is bound, so
            // every render that includes it reports one exposure.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventName", "PitExposure");
            jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
            jsonObject.put("pit_id", "经营通过期提醒");
            AnalyticsTracker.trackEventFromJson(jsonObject, "shop_home_new");
        } else {
            vipMemberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The logo type picks which of the two expiry views shows text and what that text is. The
     * purchase button, the visitor strip, the rights list and the countdown are then set up in
     * that order. shopMemberInfo must be non-null; renderBlocks only calls this when it is.
     */
    private void bindBusinessBlock() {
        View configLayout = businessView.findViewById(R.id.view_sc_special_content);
        TextView gotoConfig = businessView.findViewById(R.id.tv_sc_special_function);
        expireDateView = businessView.findViewById(R.id.tv_expire_data);
        TextView expireContent = businessView.findViewById(R.id.tv_expire_data_content);
        View visitorLayout = businessView.findViewById(R.id.cl_visitor_connect);
        TextView rightsTitle = businessView.findViewById(R.id.tv_rights_title);
        RecyclerView rightsListView = businessView.findViewById(R.id.rv_rights);
        View expandCollapseLayout = businessView.findViewById(R.id.ll_expand_collapse);
        TextView expandCollapse = businessView.findViewById(R.id.tv_expand_collapse);

        // The config area opens the stall VIP introduction when the member status is 0 and the
        // detail page otherwise.
        configLayout.setOnClickListener(view -> onVipClick(view));

        // 会员档口相关的服务
        if (shopMemberInfo.memberShopLogo != null) {
            // Types 2 and 4 put the highlighted operation text in expireContent. Type 1 writes a
            // formatted expiry date into expireDateView. Types 3 and 5 write the operation text
            // into expireDateView itself. Any other type clears the date and hides the content
            // row.
            switch (shopMemberInfo.memberShopLogo.logoType) {
                case 4:
                    if (!TextUtils.isEmpty(shopMemberInfo.memberShopLogo.operationContent)) {
                        expireContent.setVisibility(View.VISIBLE);
                        StringUtils.setMultiHighlightText(expireContent, shopMemberInfo.memberShopLogo.operationContent,
                                shopMemberInfo.memberShopLogo.operationContentHighlightText,
                                ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1f, false);
                    } else {
                        expireContent.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    String dateStr = shopMemberInfo.expireDate;
                    if (!TextUtils.isEmpty(dateStr)) {
                        // The date is read in yyyy-MM-dd form and rewritten with the Chinese year,
                        // month and day pattern. If parsing fails, the error is logged and the raw
                        // string is shown unchanged.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(dateStr);
                            dateStr = format.format(date);
                        } catch (ParseException e) {
                            LogUtils.logError(e.getMessage());
                        }
                    }
                    // nullToEmpty keeps a missing date from being formatted as "null". The date
                    // string itself is then passed as the part of the sentence to render bold.
                    String contentText = String.format(context.getString(R.string.format_member_on), EmptyCheckUtils.nullToEmpty(dateStr));
                    StringUtils.setHighlightTextStyled(expireDateView, contentText, dateStr, 0, Typeface.BOLD, 1f, false);
                    expireContent.setVisibility(View.GONE);
                    break;
                case 2:
                    if (!TextUtils.isEmpty(shopMemberInfo.memberShopLogo.operationContent)) {
                        expireContent.setVisibility(View.VISIBLE);
                        StringUtils.setMultiHighlightText(expireContent, shopMemberInfo.memberShopLogo.operationContent,
                                shopMemberInfo.memberShopLogo.operationContentHighlightText,
                                ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1f, false);
                    } else {
                        expireContent.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                // Types 3 and 5 show only the operation text and hide the second row. An empty
                // text leaves expireDateView holding whatever it had before.
                case 5: {
                    if (!TextUtils.isEmpty(shopMemberInfo.memberShopLogo.operationContent)) {
                        StringUtils.setMultiHighlightText(expireDateView, shopMemberInfo.memberShopLogo.operationContent,
                                shopMemberInfo.memberShopLogo.operationContentHighlightText,
                                ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1f, false);
                    }
                    expireContent.setVisibility(View.GONE);
                    break;
                }
                default:
                    expireDateView.setText("");
                    expireContent.setVisibility(View.GONE);
                    break;
            }
            // Without a non-empty button text, gotoConfig keeps its layout text and gets no
            // listener.
            if (shopMemberInfo.memberShopLogo.purchaseButtonData != null && !TextUtils.isEmpty(shopMemberInfo.memberShopLogo.purchaseButtonData.buttonText)) {
                gotoConfig.setText(shopMemberInfo.memberShopLogo.purchaseButtonData.buttonText);
                gotoConfig.setOnClickListener(view -> onBusinessPurchaseClick(view));
            }
        } else {
            expireDateView.setText("");
            expireContent.setVisibility(View.GONE);
        }

        // The visitor area is hidden only when both visitor data and rights data are missing.
        // Either one alone shows it and makes it open the visitor list.
        if (shopMemberInfo.visitorData == null && shopMemberInfo.rightsData == null) {
            visitorLayout.setVisibility(View.GONE);
        } else {
            visitorLayout.setVisibility(View.VISIBLE);
            visitorLayout.setOnClickListener(view -> onVisitorsClick(view));
            // 访客提醒
            if (shopMemberInfo.visitorData != null) {
                businessBinding.constraintLayout2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shopMemberInfo.visitorData.title)) {
                    TextView visitorTitle = businessView.findViewById(R.id.tv_visitor_connect);
                    visitorTitle.setText(shopMemberInfo.visitorData.title);
                }
                TextView subTitle = businessView.findViewById(R.id.tv_visitor_sub_title);
                // The subtitle is always the fixed resource string, whatever the payload holds.
                subTitle.setText(R.string.str_catch_good_client);

                TextView visitorCountTv = businessView.findViewById(R.id.tv_visitor_count_content);
                if (!TextUtils.isEmpty(shopMemberInfo.visitorData.visitorCountText)) {
                    visitorCountTv.setVisibility(View.VISIBLE);
                    // The visitor count is drawn bold with the selected-tab color on each
                    // highlighted piece. An empty count text hides the row.
                    StringUtils.setMultiHighlightTextStyled(visitorCountTv, shopMemberInfo.visitorData.visitorCountText,
                            shopMemberInfo.visitorData.visitorCountTextHighlightList,
                            ContextCompat.getColor(context, R.color.main_tab_text_selected), Typeface.BOLD, 0f, false);
                } else {
                    visitorCountTv.setVisibility(View.GONE);
                }

                XBanner visitorBanner = businessView.findViewById(R.id.banner_visitor);
                // Holds 1 dp converted to pixels; bindVisitorItem multiplies it for tag padding
                // and margins.
                int spaceDp = DensityUtils.dp2px(context, 1f);
                if (EmptyCheckUtils.isListNotEmpty(shopMemberInfo.visitorData.visitorList)) {
                    visitorBanner.setVisibility(View.VISIBLE);
                    // Pages turn every 3000 ms. Each page is bound by bindVisitorItem from the
                    // visitor list entry at that position.
                    visitorBanner.setAutoPlayTime(3000);
                    visitorBanner.setBannerData(R.layout.visitor_banner_item, shopMemberInfo.visitorData.visitorList);
                    visitorBanner.setViewPagerMargin(12);
                    visitorBanner.loadImage((banner, model, view, position) -> bindVisitorItem(spaceDp, banner, model, view, position));
                } else {
                    visitorBanner.stopAutoPlay();
                    visitorBanner.setVisibility(View.GONE);
                }
                // The popup needs all three: at least one visitor, more than 7 × 24 × 3600 × 1000
                // = 604,800,000 ms since the time showVisitorDialog last stored under this key,
                // and popUp equal to 1. Because showing writes the time, the popup appears at most
                // once per seven days across renders.
                long lastOpenTime = SharedPrefs.getLong2("com.draletia.vvic.shop.center.visitor.dialog.flag");
                //弹窗播放逻辑
                if (EmptyCheckUtils.isListNotEmpty(shopMemberInfo.visitorData.visitorList) &&
                        System.currentTimeMillis() - lastOpenTime > 7 * 24 * 3600 * 1000L &&
                        shopMemberInfo.visitorData.popUp == 1) {
                    showVisitorDialog(shopMemberInfo.visitorData.popUpButton);
                }
            } else {
                businessBinding.constraintLayout2.setVisibility(View.GONE);
            }

            // 会员权益 -- 会员功能
            if (shopMemberInfo.rightsData != null) {
                // nullToEmpty keeps a missing title from showing the text "null".
                rightsTitle.setText(EmptyCheckUtils.nullToEmpty(shopMemberInfo.rightsData.title));
                if (EmptyCheckUtils.isListNotEmpty(shopMemberInfo.rightsData.rightsList)) {
                    expandCollapse.setVisibility(View.VISIBLE);
                    ShopCenterMemberRightsAdapter rightsAdapter = new ShopCenterMemberRightsAdapter(context, shopMemberInfo.rightsData.rightsList);
                    rightsListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    int spacing = DensityUtils.dp2px(context, 12);
                    // Items are spaced 12 dp apart. The first item also gets 12 dp on its left, so
                    // at density 3 it sits 36 px from the list start and every item has 36 px
                    // after it. The decoration is added to the view just inflated, so decorations
                    // don't pile up across renders.
                    rightsListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            int position = parent.getChildLayoutPosition(view);
                            if (position == 0) {
                                outRect.left = spacing;
                            }
                            outRect.right = spacing;
                        }
                    });
                    rightsListView.setAdapter(rightsAdapter);
                    // The list opens in the saved rightsExpanded state instead of always
                    // collapsed.
                    toggleExpand(rightsListView, expandCollapse, rightsExpanded);
                    // A tap on the surrounding layout only records an analytics click. Only the
                    // label's own listener flips the list.
                    expandCollapseLayout.setOnClickListener(v -> trackViewClick(v));
                    expandCollapse.setOnClickListener(v -> onRightsToggle(rightsListView, expandCollapse, v));
                } else {
                    rightsListView.setVisibility(View.GONE);
                    expandCollapse.setVisibility(View.GONE);
                }
            } else {
                rightsListView.setVisibility(View.GONE);
                expandCollapse.setVisibility(View.GONE);
            }
        }

        // The countdown starts only for logo types 2 and 4, which are the two types
        // CountdownHandler renders. Its first tick is queued, not run here.
        if (shopMemberInfo != null && shopMemberInfo.memberShopLogo != null) {
            if (shopMemberInfo.memberShopLogo.logoType == 2 || shopMemberInfo.memberShopLogo.logoType == 4) {
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(MSG_MEMBER_COUNTDOWN);
                }
            }
        }
    }

    /**
     * This is XBanner's per-page binder. model is cast to VisitorEntity, so the banner must be
     * given only VisitorEntity items, as bindBusinessBlock does.
     */
    private void bindVisitorItem(int spaceDp, XBanner banner, Object model, View view, int position) {
        ShopMainDataEntity.VisitorEntity visitorEntity = (ShopMainDataEntity.VisitorEntity) model;
        ((TextView) view.findViewById(R.id.tv_name)).setText(visitorEntity.nickname);
        ((TextView) view.findViewById(R.id.tv_visitor_time)).setText(visitorEntity.visitTimeText);
        TextView shopPlatform = view.findViewById(R.id.tv_shop_platform);
        LinearLayout llStarSet = view.findViewById(R.id.ll_rb);
        //先隐藏所有星级设置
        for (int i = 0; i < llStarSet.getChildCount(); i++) {
            llStarSet.getChildAt(i).setVisibility(View.GONE);
        }
        // Only the first external platform entry is shown. Star bars appear only for platform 5
        // with a positive shop level.
        if (EmptyCheckUtils.isListNotEmpty(visitorEntity.outPlatList)) {
            ShopMainDataEntity.OutPlatEntity outPlatEntity = visitorEntity.outPlatList.get(0);
            shopPlatform.setText(outPlatEntity.outPlatName);
            if (outPlatEntity.outPlat == 5 && outPlatEntity.shopLevel > 0) {
                RatingBar ratingBar;
                // shopType picks the bar style. "x" and any unlisted type fall through to the same
                // default bar.
                switch (outPlatEntity.shopType) {
                    case "z":
                        ratingBar = view.findViewById(R.id.rb_level_zuan);
                        break;
                    case "j":
                        ratingBar = view.findViewById(R.id.rb_level_jin);
                        break;
                    case "h":
                        ratingBar = view.findViewById(R.id.rb_level_lan);
                        break;
                    case "x":
                    default:
                        ratingBar = view.findViewById(R.id.rb_level_xin);
                        break;
                }
                ratingBar.setVisibility(View.VISIBLE);
                // The star count and the rating are both the level, so level 3 draws three filled
                // stars.
                ratingBar.setNumStars(outPlatEntity.shopLevel);
                ratingBar.setRating(outPlatEntity.shopLevel);
            }
        } else {
            shopPlatform.setText("");
        }
        // The page's tag row is emptied before adding, so a rebound page does not keep the tags of
        // an earlier visitor.
        LinearLayout labels = view.findViewById(R.id.ll_shop_tags);
        labels.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(visitorEntity.labelList)) {
            for (ShopMainDataEntity.LabelEntity labelEntity : visitorEntity.labelList) {
                TagView labelView = new TagView(context);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                // Each tag has 2 dp of horizontal padding and is followed by an 8 dp margin, using
                // the 1 dp pixel value from the caller.
                labelView.setPadding(2 * spaceDp, 0, 2 * spaceDp, 0);
                labelView.setGravity(Gravity.CENTER);
                labelView.setText(labelEntity.name);
                // Label id 1 uses one text and fill color pair; every other id uses a second pair.
                labelView.setTextColor(ContextCompat.getColor(context, labelEntity.id == 1 ? R.color.lib_base_color_07aba3 : R.color.color_shop_send_bill_filter_btn));
                labelView.setFillColor(ContextCompat.getColor(context, labelEntity.id == 1 ? R.color.color_ecfdfc : R.color.color_edf5ff));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 8 * spaceDp;
                labelView.setLayoutParams(lp);
                labels.addView(labelView);
            }
        }
        TextView followAction = view.findViewById(R.id.tv_invite_follow);
        view.setOnClickListener(view1 -> onVisitorItemClick(view1));
        // favoriteStatus -1 hides the follow button. 0 shows the invite style, 1 the invited style
        // and 2 the followed style. Any other value shows the button with its layout defaults.
        if (visitorEntity.favoriteStatus != -1) {
            followAction.setVisibility(View.VISIBLE);
            if (visitorEntity.favoriteStatus == 0) {
                followAction.setText(R.string.str_invite_follow);
                followAction.setTextColor(0xFFFFFFFF);
                followAction.setBackgroundResource(R.drawable.lib_base_gt_f9789c_ef3664_25dp);
            } else if (visitorEntity.favoriteStatus == 1) {
                followAction.setText(R.string.str_invited);
                followAction.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));
                followAction.setBackgroundResource(R.drawable.img_search_tab_normal_shape);
            } else if (visitorEntity.favoriteStatus == 2) {
                followAction.setText(R.string.str_has_been_followed);
                followAction.setTextColor(0xFFFFFFFF);
                followAction.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable));
                followAction.setBackgroundResource(R.drawable.img_search_tab_normal_shape);
            }
        } else {
            followAction.setVisibility(View.GONE);
        }
        // The listener is attached for every status, but onInviteClick acts only when the status
        // is 0.
        followAction.setOnClickListener(view1 -> onInviteClick(visitorEntity, view1));
    }

    /**
     * Fills a two-column grid. The CPT and strength cards are added when present, and one
     * placeholder card is appended whenever fewer than two are present. Zero real cards therefore
     * give one placeholder, one gives one real card plus the placeholder, and two give no
     * placeholder.
     */
    private void bindToolList() {
        RecyclerView toolList = promoteView.findViewById(R.id.rv_tool);
        toolList.setLayoutManager(new GridLayoutManager(context, 2));

        List<PromoteBlockEntity.ModelData> modelList = new ArrayList<>();
        ShopCenterBusinessAdapter toolAdapter = new ShopCenterBusinessAdapter(context, modelList);
        toolList.setAdapter(toolAdapter);

        if (promoteInfo.cptData != null) {
            modelList.add(promoteInfo.cptData);
        }
        if (promoteInfo.strengthData != null) {
            modelList.add(promoteInfo.strengthData);
        }
        if (modelList.size() < 2) {
            PromoteBlockEntity.ModelData model = new PromoteBlockEntity.ModelData();
            model.title = "更多产品";
            model.numberDesc = "精确期待";
            model._background= R.drawable.lib_base_re_e9f3ff_4dp;
            modelList.add(model);
        }
        // The adapter was built before the list was filled, so it is told to refresh after the
        // cards are added.
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the advertising account card only when accountData exists. The balance, coupon and
     * button text depend on whether the account is open, and every click listener reads
     * promoteInfo when tapped.
     */
    private void bindAccountBlock() {
        ConstraintLayout accountLayout = promoteView.findViewById(R.id.cl_sc_promote);
        TextView tvCheck = promoteView.findViewById(R.id.tv_sc_promote_check);
        TextView accountRemain = promoteView.findViewById(R.id.tv_sc_promote_balance);
        TextView accountRemainDesc = promoteView.findViewById(R.id.tv_sc_promote_balance_tips);
        TextView noOpen = promoteView.findViewById(R.id.tv_no_open_tips);
        LinearLayout balanceBlock = promoteView.findViewById(R.id.ll_sc_promote_balance);
        TextView recharge = promoteView.findViewById(R.id.ll_sc_promote_function);
        TextView openService = promoteView.findViewById(R.id.ll_sc_promote_discount);
        LinearLayout couponBlock = promoteView.findViewById(R.id.ll_sc_coupon_info);
        TextView couponValue = promoteView.findViewById(R.id.tv_sc_coupon_info);
        TextView couponPrompt = promoteView.findViewById(R.id.tv_sc_coupon_tips);
        TextView couponTips = promoteView.findViewById(R.id.tv_sc_coupon_more);
        TextView secondTitle = promoteView.findViewById(R.id.tv_sc_new_shop_gift_tips);

        /// ------------------------配置广告账户信息控件信息-----------------------------//
        if (promoteInfo.accountData != null) {
            accountLayout.setVisibility(View.VISIBLE);
            // isOpen stays false when businessAcountData is missing, which hides the coupon area
            // and skips its setup below.
            boolean isOpen = false;
            if (promoteInfo.accountData.businessAcountData != null) {
                accountRemain.setText(promoteInfo.accountData.businessAcountData.accountRamain);
                isOpen = promoteInfo.accountData.businessAcountData.isOpen;
                if (isOpen) {
                    noOpen.setVisibility(View.GONE);
                    balanceBlock.setVisibility(View.VISIBLE);
                    couponBlock.setVisibility(View.VISIBLE);
                    recharge.setText("充值");
                } else {
                    // For a closed account the tip is shown, and the balance, coupon area and
                    // discount label are hidden.
                    noOpen.setVisibility(View.VISIBLE);
                    balanceBlock.setVisibility(View.GONE);
                    couponBlock.setVisibility(View.GONE);
                    openService.setVisibility(View.GONE);
                    recharge.setText("免费开通");
                }
            }
            if (!TextUtils.isEmpty(promoteInfo.accountData.secondTitle)) {
                secondTitle.setVisibility(View.VISIBLE);
                secondTitle.setText(promoteInfo.accountData.secondTitle);
            } else {
                secondTitle.setVisibility(View.GONE);
            }
            // Coupon setup runs only for an open account. The coupon area always leads to the
            // coupon center, and it also reports the coupon's own click data when sensorData
            // exists.
            if (isOpen) {
                final PromoteBlockEntity.AccountData.CouponData couponData = promoteInfo.accountData.couponData;
                couponBlock.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (couponData != null && couponData.sensorData != null) {
                            AnalyticsTracker.trackEvent(couponData.sensorData.clickData);
                        }
                        ARouter.getInstance().build("/app/CouponCenterActivity")
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Stays 0 (no drawable) when coupons exist. It becomes the arrow drawable only in
                // the no-coupon branch, and the last line of this block applies it to couponTips.
                int tvRight=0;
                if (couponData != null) {
                    //优惠券数量动画显示
                    if (couponData.unusedCouponCount > 0) {
                        couponValue.setVisibility(View.VISIBLE);
                        couponValue.setText(String.valueOf(couponData.unusedCouponCount));
                        couponPrompt.setText("张可用");
                        // The count is animated from 0 up to the real number over 1000 ms. For 5
                        // coupons the text steps from 0 to 5, and the final update shows the same
                        // value set just before.
                        ValueAnimator animator = ValueAnimator.ofInt(0, couponData.unusedCouponCount);
                        animator.setDuration(1000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                couponValue.setText(animation.getAnimatedValue().toString());
                            }
                        });
                        animator.start();
                    } else {
                        couponValue.setVisibility(View.GONE);
                        couponPrompt.setText("优惠券中心");
                        // With no unused coupons the number is hidden, the prompt names the coupon
                        // center, and an arrow is put at the right of the tips text.
                        tvRight=R.drawable.forget_pwd_arrow;
                    }

                    // The server text is drawn with its highlight in a fixed pink. Without server
                    // text, the generic "view more" string is shown.
                    if(!TextUtils.isEmpty(couponData.text)){
                        StringUtils.setHighlightText(couponTips,couponData.text,couponData.highlightText,Color.parseColor("#F8406E"),0,false);
                    }else {
                        couponTips.setText(R.string.ranking_home_view_more);
                    }
                    couponTips.setCompoundDrawablesWithIntrinsicBounds(0,0,tvRight,0);
                }
            }
            // The discount label always gets rechargeText, even when the account is closed and the
            // label was hidden above.
            openService.setText(promoteInfo.accountData.rechargeText);
            accountLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Open and active (status 1) goes to the account page. Open but any other
                    // status shows the frozen-account toast and the fragment's service dialog. Not
                    // open goes to the advertising introduction page.
                    if (promoteInfo.accountData.businessAcountData.isOpen) {
                        if (promoteInfo.accountData.businessAcountData.status != 1) {
                            ToastUtils.showMessage("你的推广账户已被冻结，请联系客服处理");
                            homeFragment.showServiceDialog();
                        } else {
                            MinerixTracking.trackClick(context, "c_account_view", null);
                            ARouter.getInstance().build("/app/AdvertiseAccountActivity")
                                    .withBoolean("isOpenAccount", true)
                                    .navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                                .withBoolean("isOpenAccount", false)
                                .navigation();
                        MinerixTracking.trackClick(context, "c_account_open", null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The recharge button follows the same three cases as the card but sends an active
            // account to the recharge page.
            recharge.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (promoteInfo.accountData.businessAcountData.isOpen) {
                        if (promoteInfo.accountData.businessAcountData.status != 1) {
                            ToastUtils.showMessage("你的推广账户已被冻结，请联系客服处理");
                            homeFragment.showServiceDialog();
                        } else {
                            ARouter.getInstance().build("/app/PromoteRechargeActivity")
                                    .navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                                .withBoolean("isOpenAccount", false)
                                .navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The balance tip opens a dialog with the account's balance description.
            accountRemainDesc.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    new MessageDialog(context, "说明", promoteInfo.accountData.businessAcountData.accountRamainDesc, "我知道了").show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            accountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 推广中心
     */
    private void bindPromoteBlock() {
        // Runs the four sub-blocks of the promotion view in a fixed order. Each sub-block hides
        // its own part when its data is missing, so one absent section does not hide the others.
        bindAccountBlock();
        bindTrafficBlock();
        bindTrainBlock();
        bindToolList();
    }

    /**
     * rfqInfo is checked again even though renderBlocks only calls this with non-null data.
     * Strength 1 shows the quote ratio row; any other strength shows the plain order count and the
     * exclusive-order badge.
     */
    private void bindInquiryBlock() {
        TextView tv_inquiry_price_title = inquiryView.findViewById(R.id.tv_inquiry_price_title);
        TextView tv_inquiry_content = inquiryView.findViewById(R.id.tv_inquiry_price_detail);
        if (rfqInfo != null) {
            tv_inquiry_price_title.setText(rfqInfo.title);
            TextView tv_unread_order = inquiryView.findViewById(R.id.tv_inquiry_unread_order);
            TextView tv_count_order = inquiryView.findViewById(R.id.tv_inquiry_available_order);
            TextView tv_available_order = inquiryView.findViewById(R.id.tv_inquiry_available_sub);
            TextView tv_count_info = inquiryView.findViewById(R.id.tv_inquiry_count_info);
            View view_price_layout = inquiryView.findViewById(R.id.ll_inquiry_price_info);
            ImageView iv_strength_exclusive_order = inquiryView.findViewById(R.id.iv_strength_exclusive_order);
            tv_unread_order.setText(String.valueOf(rfqInfo.newCount));
            tv_inquiry_content.setText("订单广场");
            // Stores with strength 1 see "remaining/quoted" in the ratio row, and the
            // available-order field shows the quoted count.
            if (rfqInfo.strength == 1) {
                //实力档口的数据显示
                tv_available_order.setText("邀您报价");
                view_price_layout.setVisibility(View.VISIBLE);
                iv_strength_exclusive_order.setVisibility(View.GONE);
                // For remainCount 5 and quotedCount 12 the text is "5/12". The gray color and the
                // 0.75 size span both cover index 1 up to 1 + 2 + 1 = 4, so only "/12" is smaller
                // and gray.
                SpannableStringBuilder span = new SpannableStringBuilder();
                String valueFirst = String.valueOf(rfqInfo.remainCount);
                String countSecond = String.valueOf(rfqInfo.quotedCount);
                span.append(valueFirst);
                span.append("/" + countSecond, new ForegroundColorSpan(Color.parseColor("#333333")),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The end adds 1 for the slash, so the span covers the slash plus every digit of
                // the quoted count.
                span.setSpan(new RelativeSizeSpan(0.75f), valueFirst.length(), valueFirst.length() + countSecond.length() + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_count_info.setText(span);
                tv_count_order.setText(String.valueOf(rfqInfo.quotedCount));
            } else {
                //非实力档口的数据显示
                tv_available_order.setText("有效订单");
                view_price_layout.setVisibility(View.GONE);
                iv_strength_exclusive_order.setVisibility(View.VISIBLE);
                tv_count_order.setText(String.valueOf(rfqInfo.count));
            }
            // The click sends a Click event and then follows rfqInfo's jump model, as read at the
            // time of the tap.
            inquiryView.setOnClickListener(view -> onInquiryClick(view));
        }
    }

    /**
     * Fills the CPC train card when cpcData exists. Its three click targets share one gate: a
     * closed account goes to the introduction page. The card and the add button also need authInfo
     * with isShop 1; the function button skips that check.
     */
    private void bindTrainBlock() {
        View cl_sc_train = promoteView.findViewById(R.id.cl_sc_train);
        TextView tv_sc_train_title = promoteView.findViewById(R.id.tv_sc_train_title);
        TextView tv_sc_train_subtitle = promoteView.findViewById(R.id.tv_sc_train_subtitle);
        TextView tv_sc_train_check = promoteView.findViewById(R.id.tv_sc_train_check);
        TextView tv_sc_train_ing = promoteView.findViewById(R.id.tv_sc_train_ing);
        TextView tv_sc_train_end = promoteView.findViewById(R.id.tv_sc_train_end);
        TextView tv_sc_train_function = promoteView.findViewById(R.id.ll_sc_train_function);
        TextView tv_sc_train_discount = promoteView.findViewById(R.id.ll_sc_train_discount);
        View cl_sc_train_details = promoteView.findViewById(R.id.cl_sc_train_details);
        TextView tv_sc_train_slogan = promoteView.findViewById(R.id.tv_sc_train_slogan);
        TextView tv_sc_train_slogan_subtitle = promoteView.findViewById(R.id.tv_sc_train_slogan_subtitle);
        TextView tv_sc_train_comment = promoteView.findViewById(R.id.tv_sc_train_comment);
        RecyclerView rv_sc_train_promote = promoteView.findViewById(R.id.rv_sc_train_promote);
        TextView tv_sc_train_add_promote = promoteView.findViewById(R.id.tv_sc_train_add_promote);
        if (promoteInfo.cpcData != null) {
            cl_sc_train.setVisibility(View.VISIBLE);
            tv_sc_train_title.setText(promoteInfo.cpcData.title);
            tv_sc_train_subtitle.setText(promoteInfo.cpcData.text);
            tv_sc_train_ing.setText(promoteInfo.cpcData.pushingNum);
            tv_sc_train_end.setText(promoteInfo.cpcData.stopNum);
            cl_sc_train.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // accountOpen is read at click time, so a later updateShopInfo changes the
                    // behavior of listeners attached earlier.
                    if (!accountOpen) {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                                .withBoolean("isOpenAccount", false)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Without auth data, or with isShop other than 1, the user sees a toast and no
                    // page opens.
                    if (authInfo == null || authInfo.isShop != 1) {
                        ToastUtils.showMessage(R.string.shop_center_no_auth);
                    } else {
                        MinerixTracking.trackClickWithIndexAndSegment(context, "shop_home_new", "cpc", null, null, null);
                        String url = "http://webapp.market.example/shop/soucar" + "?fromChannel=" + "13";
                        ARouter.getInstance().build("/app/DirectTrainActivity")
                                .withString("mLinkUrl", url)
                                .withBoolean("isBackToFinishActivity", false)
                                .withString("titleBarColor", "#4B98F8")
                                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                                .withInt("titleColor", 0xFFFFFFFF)
                                .withBoolean("isProssBar", false)
                                .navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The details area, with slogan, comment, item list and add button, is shown only when
            // a promote item exists.
            if (promoteInfo.cpcData.promoteItem != null) {
                cl_sc_train_details.setVisibility(View.VISIBLE);
                final PromoteBlockEntity.CpcData.PromoteItem promoteItem = promoteInfo.cpcData.promoteItem;

                // promoteType was copied from this same promoteItem in updateShopInfo, so it picks
                // how the label is shown.
                if (promoteType == 1) {
                    tv_sc_train_slogan_subtitle.setVisibility(View.VISIBLE);
                    tv_sc_train_discount.setVisibility(View.GONE);
                    tv_sc_train_slogan_subtitle.setText(promoteItem.label);
                } else if (promoteType == 2) {
                    tv_sc_train_slogan_subtitle.setVisibility(View.GONE);
                    tv_sc_train_discount.setVisibility(View.VISIBLE);
                    // The fixed conversion-rate prefix is followed by the label, and only the
                    // label is drawn in the pink highlight.
                    StringUtils.setHighlightText(tv_sc_train_discount,"转化率"+promoteItem.label,promoteItem.label,Color.parseColor("#EF3664"),0,false);
                } else {
                    tv_sc_train_slogan_subtitle.setVisibility(View.GONE);
                    tv_sc_train_discount.setVisibility(View.GONE);
                }
                tv_sc_train_slogan.setText(promoteItem.title);
                tv_sc_train_comment.setText(promoteItem.description);
                // The item list gets an adapter only when the item list is non-empty; otherwise
                // the RecyclerView stays without one.
                if (EmptyCheckUtils.isListNotEmpty(promoteItem.list)) {
                    ScTrainPromoteAdapter adapter = new ScTrainPromoteAdapter(context, promoteItem.list);
                    rv_sc_train_promote.setLayoutManager(new LinearLayoutManager(context));
                    rv_sc_train_promote.setAdapter(adapter);
                }
                tv_sc_train_add_promote.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (!accountOpen) {
                            ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                                    .withBoolean("isOpenAccount", false)
                                    .navigation();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        if (authInfo == null || authInfo.isShop != 1) {
                            ToastUtils.showMessage(R.string.shop_center_no_auth);
                        } else {
                            String check = "";
                            // Every item id is followed by a comma, so ids 7 and 9 give "7,9,",
                            // and no items give an empty string.
                            if(EmptyCheckUtils.isListNotEmpty(cpcPromoteItems)){
                                for(PromoteBlockEntity.CpcPromoteItem item:cpcPromoteItems){
                                    check=check+item.id+",";
                                }
                            }
                            // The channel is "11" whenever there are no items. With items it is
                            // "9" for type 1, "10" for type 2 and empty for anything else.
                            String type;
                            if(EmptyCheckUtils.isListNotEmpty(cpcPromoteItems)){
                                if(promoteType==1){
                                    type = "9";
                                }else if(promoteType==2){
                                    type = "10";
                                }else {
                                    type = "";
                                }
                            }else {
                                type = "11";
                            }
                            MinerixTracking.trackClickWithIndexAndSegment(context, "shop_home_new", "cpc", null, null, null);
                            // The page address gets the joined ids and the channel as query
                            // parameters. The title bar color and icons are fixed extras shared by
                            // all three train entries.
                            String url = "http://webapp.market.example/shop/soucar/create/select-shop" + "?itemIdStr=" + check + "&fromChannel=" + type;
                            ARouter.getInstance().build("/app/DirectTrainActivity")
                                    .withString("mLinkUrl", url)
                                    .withBoolean("isBackToFinishActivity", false)
                                    .withString("titleBarColor", "#4B98F8")
                                    .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                                    .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                                    .withInt("titleColor", 0xFFFFFFFF)
                                    .withBoolean("isProssBar", false)
                                    .navigation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                cl_sc_train_details.setVisibility(View.GONE);
            }

            // The function button builds the same ids and channel as the add button but opens the
            // plain create page, and it skips the auth check.
            tv_sc_train_function.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!accountOpen) {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                                .withBoolean("isOpenAccount", false)
                                .navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String check = "";
                    if(EmptyCheckUtils.isListNotEmpty(cpcPromoteItems)){
                        for(PromoteBlockEntity.CpcPromoteItem item:cpcPromoteItems){
                            check=check+item.id+",";
                        }
                    }
                    String type ;
                    if(EmptyCheckUtils.isListNotEmpty(cpcPromoteItems)){
                        if(promoteType==1){
                            type = "9";
                        }else if(promoteType==2){
                            type = "10";
                        }else {
                            type = "";
                        }
                    }else {
                        type = "11";
                    }
                    String url = "http://webapp.market.example/shop/soucar/create" + "?itemIdStr="+check+"&fromChannel="+type;
                    ARouter.getInstance().build("/app/DirectTrainActivity")
                            .withString("mLinkUrl", url)
                            .withBoolean("isBackToFinishActivity", false)
                            .withString("titleBarColor", "#4B98F8")
                            .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                            .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                            .withInt("titleColor", 0xFFFFFFFF)
                            .withBoolean("isProssBar", false)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            cl_sc_train.setVisibility(View.GONE);
        }
    }

    private void bindTrafficBlock() {
        ConstraintLayout trafficLayout = promoteView.findViewById(R.id.cl_sc_traffic_package);
        TextView trafficTitle = promoteView.findViewById(R.id.tv_sc_tp_title);
        TextView trafficCheck = promoteView.findViewById(R.id.tv_sc_tp_check);
        LinearLayout paymentLayout = promoteView.findViewById(R.id.ll_sc_tp_payment);
        TextView paymentCount = promoteView.findViewById(R.id.tv_sc_tp_payment);
        LinearLayout puttingLayout = promoteView.findViewById(R.id.ll_sc_tp_putting);
        TextView puttingCount = promoteView.findViewById(R.id.tv_sc_tp_putting);
        TextView trafficFunction = promoteView.findViewById(R.id.ll_sc_tp_function);
        TextView trafficDiscount = promoteView.findViewById(R.id.ll_sc_tp_discount);
        TextView trafficTips = promoteView.findViewById(R.id.tv_sc_tp_tips);
        // The card shows the stopped count in the payment slot and the pushing count in the
        // putting slot. The whole card is hidden when trafficPacketData is missing.
        if (promoteInfo.trafficPacketData != null) {
            trafficLayout.setVisibility(View.VISIBLE);
            trafficTitle.setText(promoteInfo.trafficPacketData.title);
            paymentCount.setText(promoteInfo.trafficPacketData.stopNum);
            puttingCount.setText(promoteInfo.trafficPacketData.pushingNum);
            if (!TextUtils.isEmpty(promoteInfo.trafficPacketData.promptText)) {
                trafficTips.setVisibility(View.VISIBLE);
                trafficTips.setText(promoteInfo.trafficPacketData.promptText);
                // 等布局完成后再计算提示宽度
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(MSG_TRAFFIC_HINT);
                }
            } else {
                trafficTips.setVisibility(View.GONE);
            }
            // The card, the function button, the payment slot and the putting slot each open a
            // page in the shared web container with sharing on. The payment and putting slots open
            // the same page.
            trafficLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "http://webapp.market.example/shop/soucar/super?type=0")
                            .withBoolean("mCanShare", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            trafficFunction.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "http://webapp.market.example/shop/soucar/super/create?fromChannel=17")
                            .withBoolean("mCanShare", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            paymentLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "http://webapp.market.example/shop/soucar/super?type=1")
                            .withBoolean("mCanShare", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            puttingLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "http://webapp.market.example/shop/soucar/super?type=1")
                            .withBoolean("mCanShare", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            trafficLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the VIP product part of vipView. This is called only when vipProductInfo is non-null,
     * and it runs before any reminder binding in the same view.
     */
    private void bindBigMemberBlock() {
        View vipLayout = vipView.findViewById(R.id.ll_sc_big_member_center);
        ImageView vipTag = vipView.findViewById(R.id.iv_sc_big_member_tag);
        TextView vipName = vipView.findViewById(R.id.tv_sc_big_member_name);
        TextView interests = vipView.findViewById(R.id.tv_sc_big_member_interests);
        TextView gotoCheck = vipView.findViewById(R.id.tv_to_check);
        View couponLayout = vipView.findViewById(R.id.cl_discounts_amount);
        View interestsLayout = vipView.findViewById(R.id.fl_big_member_interests);
        TextView discountsText = vipView.findViewById(R.id.tv_discounts_amount);
        TextView gotoPrivilege = vipView.findViewById(R.id.tv_to_check_qy);
        View divider = vipView.findViewById(R.id.v_divider);

        vipName.setText(vipProductInfo.productLevelDesc);
        interests.setText(vipProductInfo.promptMessage);
        // productLevel is used as an index into the BigMemberTagArray typed array; the v0 tag
        // drawable is the fallback when that entry gives no resource.
        vipTag.setImageResource(context.getResources().obtainTypedArray(R.array.BigMemberTagArray).getResourceId(vipProductInfo.productLevel, R.drawable.big_member_tag_v0));
        vipLayout.setVisibility(View.VISIBLE);
        // Style 2 shows the coupon area and the divider, drops the background and the check link,
        // and uses the brown text color. Every other style hides them and picks a background at
        // random.
        if (vipProductInfo.style == 2) {//版本二样式
            couponLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            gotoCheck.setVisibility(View.GONE);
            interestsLayout.setBackgroundResource(0);
            interests.setTextColor(context.getResources().getColor(R.color.lib_base_color_794D03));
        } else {
            couponLayout.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
            gotoCheck.setVisibility(View.VISIBLE);
            int[] bgs = new int[]{
                    R.drawable.bg_vip_style_1,
                    R.drawable.bg_vip_style_2,
                    R.drawable.bg_vip_style_3,
                    R.drawable.bg_vip_style_4,
                    R.drawable.bg_vip_style_5
            };
            // nextInt(5) returns 0 to 4, matching the five entries of bgs, so each render may show
            // a different background.
            int index = new Random().nextInt(5);
            interestsLayout.setBackgroundResource(bgs[index]);
            interests.setTextColor(context.getResources().getColor(R.color.lib_base_color_333333));
        }
        if (!TextUtils.isEmpty(vipProductInfo.discountMessage)) {
            discountsText.setVisibility(View.VISIBLE);
            // The discount text gets its highlights in brown at 1.2 times size. An empty message
            // hides the row.
            StringUtils.setMultiHighlightText(discountsText, vipProductInfo.discountMessage, vipProductInfo.discountMessageHighlightText,
                    Color.parseColor("#794D03"), 1.2f, false);
        } else {
            discountsText.setVisibility(View.GONE);
        }

        vipLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                MinerixTracking.trackClickWithIndexAndSegment(context, "shop_home_new", "c_vmember", "-", null, "type=" + vipProductInfo.productLevel);
                // A positive level opens the V+ member web page. Level 0 or below opens the
                // product's own URL in the big-member web view.
                if (vipProductInfo.productLevel > 0) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://h5.market.example/vmember")
                            .withString("mTitle", "V+会员")
                            .withBoolean("mCanShare", false)
                            .withBoolean("isBackToFinishActivity", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/BigMemberWebViewActivity")
                            .withString("mLinkUrl", vipProductInfo.url)
                            .withString("mTitle", "V+会员")
                            .withBoolean("mCanShare", false)
                            .withBoolean("isFullScreen", false)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        String segment = vipProductInfo != null ? "type=" + vipProductInfo.productLevel : "";
        // An exposure event tagged with the product level is sent on every bind.
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "shop_home_new", "e_vmember", "-", null, segment);
        //会员权益领取
        View buyRightsLayout = vipView.findViewById(R.id.cl_jyt_receive_rights);
        if (EmptyCheckUtils.isListNotEmpty(vipProductInfo.receiveRightsList)) {
            buyRightsLayout.setVisibility(View.VISIBLE);
            View singleBlock = vipView.findViewById(R.id.ll_single_rights_receive);
            RecyclerView rights = vipView.findViewById(R.id.rv_multiple_rights_receive);
            // One right is shown as an inline row with its action button. Two or more use a
            // horizontal list, and more than two also auto-scroll.
            if (vipProductInfo.receiveRightsList.size() == 1) {
                singleBlock.setVisibility(View.VISIBLE);
                rights.setVisibility(View.GONE);
                TextView content = singleBlock.findViewById(R.id.tv_rights_text);
                TextView action = singleBlock.findViewById(R.id.tv_to_receive_rights);

                ShopMainDataEntity.ReceiveRightsEntity rightsEntity = vipProductInfo.receiveRightsList.get(0);
                StringUtils.setHighlightText(content, rightsEntity.text, rightsEntity.highlightText, Color.parseColor("#F8406E"), 0, true);
                // Without a button on the single right, the action text keeps its layout default
                // and gets no listener.
                if (rightsEntity.button != null) {
                    action.setText(rightsEntity.button.name);
                    action.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            PageJumpRouter.jump(context, rightsEntity.button.jumpModel);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                singleBlock.setVisibility(View.GONE);
                rights.setVisibility(View.VISIBLE);
                ReceiveRightsAdapter adapter = new ReceiveRightsAdapter(context, vipProductInfo.receiveRightsList);
                rights.setAdapter(adapter);
                rights.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // A new AutoTurnTimer is made per bind and fires every 3000 ms. Each turn moves
                // the list 138 dp until pageIndex reaches the list size. With 4 rights, turns 1 to
                // 3 scroll, and turn 4 reaches 4 and stops the timer, giving three scrolls.
                if (vipProductInfo.receiveRightsList.size() > 2) {
                    pageIndex = 0;
                    AutoTurnTimer scrollTimer = new AutoTurnTimer(3000);
                    scrollTimer.setOnTurnPageListener(new AutoTurnTimer.OnTurnPageListener() {
                        @Override
                        public void onTurnPage() {
                            int width = DensityUtils.dp2px(context, 138);
                            ++pageIndex;
                            if (pageIndex >= vipProductInfo.receiveRightsList.size()) {
                                scrollTimer.stop();
                                return;
                            }
                            rights.smoothScrollBy(width, 0);
                        }
                    });
                    scrollTimer.start();
                }
            }
        } else {
            buyRightsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only reports the click to the analytics SDK; it has no other effect.
     */
    @SensorsDataInstrumented
    private static void trackViewClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Follows the reminder button's jump model and then sends a PitClick event with the same pit
     * id as the exposure. target_url is added only when the jump model names a page.
     */
    @SensorsDataInstrumented
    private void onRenewClick(View view) {
        PageJumpRouter.jump(context, shopMemberInfo.remindData.memberShopLogo.purchaseButtonData.jumpModel);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "PitClick");
        jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        jsonObject.put("pit_id", "经营通过期提醒");
        JumpModel jumpModel = shopMemberInfo.remindData.memberShopLogo.purchaseButtonData.jumpModel;
        if (jumpModel != null && jumpModel.page != null) {
            jsonObject.put("target_url", jumpModel.page);
        }
        AnalyticsTracker.trackEventFromJson(jsonObject, "shop_home_new");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * shopId goes through getShopId, so the prefs fallback applies when the payload had no usable
     * id.
     */
    @SensorsDataInstrumented
    private void onVipClick(View view) {
        if (shopMemberInfo.status == 0) {
            ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                    .withString("shopId", String.valueOf(getShopId()))
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/StallVipDetailActivity")
                    .withString("shopId", String.valueOf(getShopId()))
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Follows the purchase button's jump model and sends a Click event named by the button text,
     * with target_url when the jump model has a page.
     */
    @SensorsDataInstrumented
    private void onBusinessPurchaseClick(View view) {
        PageJumpRouter.jump(context, shopMemberInfo.memberShopLogo.purchaseButtonData.jumpModel);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "Click");
        jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        jsonObject.put("name", shopMemberInfo.memberShopLogo.purchaseButtonData.buttonText);
        JumpModel jumpModel = shopMemberInfo.memberShopLogo.purchaseButtonData.jumpModel;
        if (jumpModel != null && jumpModel.page != null) {
            jsonObject.put("target_url", jumpModel.page);
        }
        AnalyticsTracker.trackEventFromJson(jsonObject, "shop_home_new");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The visitor area and each banner page both open the same visitor list page.
     */
    @SensorsDataInstrumented
    private void onVisitorsClick(View view) {
        openVisitorList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only visitors not yet invited (status 0) trigger anything. Account type 1 sends the invite.
     * Any other type runs the unpaid-order check, and when no unpaid order exists the
     * constructor's listener opens the purchase page.
     */
    @SensorsDataInstrumented
    private void onInviteClick(ShopMainDataEntity.VisitorEntity visitorEntity, View view) {
        if (visitorEntity.favoriteStatus == 0) {
            int type = AccountManager.getInstance().getType();
            if (type == 1) {
                inviteToFollow(visitorEntity.nickname, visitorEntity.inviteeUserId);
            } else {
                unpaidOrderWidget.checkUnPayOrder(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVisitorItemClick(View view) {
        openVisitorList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The list is switched to the opposite of the stored state first, then the flag is flipped, so
     * the flag always matches what is on screen.
     */
    @SensorsDataInstrumented
    private void onRightsToggle(RecyclerView rightsListView, TextView expandCollapse, View view) {
        toggleExpand(rightsListView, expandCollapse, !rightsExpanded);
        rightsExpanded = !rightsExpanded;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The analytics event is sent before the jump, using the inquiry entry's jump model read at
     * click time.
     */
    @SensorsDataInstrumented
    private void onInquiryClick(View view) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "Click");
        jsonObject.put("name", "查看询价广场");
        jsonObject.put("type", "button");//按钮
        AnalyticsTracker.trackEventFromJson(jsonObject, "shop_home_new");

        PageJumpRouter.jump(context, rfqInfo.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens a fixed page through a JumpModel built here rather than one from the payload, after
     * sending a Click event.
     */
    @SensorsDataInstrumented
    private void onBannerClick(View view){
        JSONObject params = new JSONObject();
        params.put("eventName", "Click");
        params.put("name", "档口中心banner入口");
        AnalyticsTracker.trackEvent(params);
        JumpModel jumpModel=new JumpModel();
        jumpModel.page= "vvic_flutter@vvic_get_customer_accurately";
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Follows the popup button's jump model when there is one, reports a PopupClick, then
     * dismisses the dialog so the next showing builds a new one.
     */
    @SensorsDataInstrumented
    private void onPopupConfirm(ShopMainDataEntity.PopUpButton button, View view) {
        if (button != null) {
            PageJumpRouter.jump(context, button.jumpModel);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "PopupClick");
        jsonObject.put("page_attr", "shop_home_new");
        jsonObject.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(jsonObject);
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the visitor list, reports the same PopupClick as the confirm button, and dismisses.
     */
    @SensorsDataInstrumented
    private void onPopupDetailClick(View view) {
        openVisitorList();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "PopupClick");
        jsonObject.put("page_attr", "shop_home_new");
        jsonObject.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(jsonObject);
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports a PopupClose and dismisses.
     */
    @SensorsDataInstrumented
    private void onPopupCloseClick(View view) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", "PopupClose");
        jsonObject.put("page_attr", "shop_home_new");
        jsonObject.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(jsonObject);
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the popup's title, description, highlighted visitor count, visitor list and button
     * text from the current visitorData. The list shows the first three visitors when there are
     * more than three, and all of them otherwise.
     */
    private void bindVisitorDialog(View view) {
        if (shopMemberInfo != null && shopMemberInfo.visitorData != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(shopMemberInfo.visitorData.title);
            ((TextView) view.findViewById(R.id.tv_sub_title)).setText(shopMemberInfo.visitorData.titleDescription);
            TextView subTitle = view.findViewById(R.id.tv_intro_title);
            if (!TextUtils.isEmpty(shopMemberInfo.visitorData.visitorCountText)) {
                subTitle.setVisibility(View.VISIBLE);
                StringUtils.setMultiHighlightTextStyled(subTitle, shopMemberInfo.visitorData.visitorCountText, shopMemberInfo.visitorData.visitorCountTextHighlightList,
                        ContextCompat.getColor(context, R.color.main_tab_text_selected), 1, 0, false);
            } else {
                subTitle.setVisibility(View.GONE);
            }

            UdeskRecycleView visitors = view.findViewById(R.id.rv_visitor_list);
            visitors.setLayoutManager(new LinearLayoutManager(context));
            visitors.addItemDecoration(new SpacingItemDecoration(0, DensityUtils.dp2px(context, 8)));
            List<ShopMainDataEntity.VisitorEntity> lis = new ArrayList<>();
            if (shopMemberInfo.visitorData.visitorList.size() > 3) {
                for (int i = 0; i < 3; ++i) {
                    lis.add(shopMemberInfo.visitorData.visitorList.get(i));
                }
            } else {
                lis.addAll(shopMemberInfo.visitorData.visitorList);
            }
            visitors.setAdapter(new VisitorConnectDetailDialogAdapter(context, lis));


            TextView inviteFollow = view.findViewById(R.id.tv_invite_follow);
            // Without a popup button the invite text keeps its layout default.
            if (shopMemberInfo.visitorData.popUpButton != null) {
                inviteFollow.setText(shopMemberInfo.visitorData.popUpButton.buttonText);
            }
        }
    }

    /**
     * A cached dialog that is still hidden is reused with the listeners it was built with. Only
     * after dismissVisitorDialog does a new one capture the current button.
     */
    private void showVisitorDialog(ShopMainDataEntity.PopUpButton button) {
        if (visitorDialog == null) {
            visitorDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.dialog_business_right_visitor_connect)
                    .setCornerRadius(10)
                    .setWidthRatio(0.8f)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setOnClickListener(R.id.iv_close, view -> onPopupCloseClick(view))
                    .setOnClickListener(R.id.tv_invite_follow, view -> onPopupConfirm(button, view))
                    .setOnClickListener(R.id.tv_visitor_detail_check, view -> onPopupDetailClick(view))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (visitorDialog != null && !visitorDialog.isShowing()) {
            visitorDialog.show();
            // The content is bound after show, using the dialog's item view.
            bindVisitorDialog(visitorDialog.getViewHolder().getItemView());
            // Storing the show time starts the seven-day wait that bindBusinessBlock checks before
            // showing the popup again.
            SharedPrefs.putLong2("com.draletia.vvic.shop.center.visitor.dialog.flag", System.currentTimeMillis());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventName", "PopupExposure");
            jsonObject.put("page_attr", "shop_home_new");
            jsonObject.put("popup_name", "好客直连");
            AnalyticsTracker.trackEvent(jsonObject);
        }
    }

    /**
     * 设置字体颜色及加粗
     */
    public void setHighlightText(TextView textView, String content, String target, String bold) {
        // A null view is ignored, which lets the countdown call this before the reminder view
        // exists.
        if (textView == null) {
            return;
        }

        // Both target and bold must occur in content, because indexOf locates them and only the
        // first match of each is styled. For content "ends in 5h" with target "5h", start is 8 and
        // end is 10.
        final SpannableString spannableString = new SpannableString(content);
        if (!TextUtils.isEmpty(target)) {
            int start = content.indexOf(target);
            int end = start + target.length();
            int color = ContextCompat.getColor(context, R.color.return_request_submit_btn_enable);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The bold span is applied on its own, so it may overlap the colored one, as it does when
        // the countdown passes the same text for both.
        if (!TextUtils.isEmpty(bold)) {
            int start = content.indexOf(bold);
            int end = start + bold.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * The train listeners read authInfo when tapped, so setting it before or after a render gives
     * the same result.
     */
    public void setAuthInfo(SAASUserAuthEntity.Auth authInfo) {
        this.authInfo = authInfo;
    }

    public void updateShopInfo(ShopCustomInfoEntity shopCustomInfoEntity) {
        // Pending messages are cleared even for a null payload, so a null call stops the countdown
        // and leaves the current views and data in place.
        clearMessages();
        if (shopCustomInfoEntity != null) {
            shopInfo = shopCustomInfoEntity;
            promoteInfo = shopCustomInfoEntity.getPromoteData();
            shopMemberInfo = shopCustomInfoEntity.getShopMemberData();
            vipProductInfo = shopCustomInfoEntity.getVipProductData();
            rfqInfo = shopCustomInfoEntity.getRfqEntrance();
            blockConfig = shopCustomInfoEntity.getBlockConfig();
            customerCaptureInfo = shopCustomInfoEntity.getCustomerCaptureData();
            // The promotion flags are reset before they are derived, so a payload without promote
            // data does not inherit the previous account state, items or type.
            accountOpen = false;
            cpcPromoteItems = null;
            promoteType = 0;
            // shopId and shopStrength change only when the payload has shop data; otherwise the
            // previous id, or the prefs fallback, stays in use.
            if(shopInfo.getShopData()!=null){
                shopId = String.valueOf(shopInfo.getShopData().id);
                shopStrength=shopInfo.getShopData().strength;
            }
            if (promoteInfo != null) {
                if (promoteInfo.accountData != null && promoteInfo.accountData.businessAcountData != null) {
                    accountOpen = promoteInfo.accountData.businessAcountData.isOpen;
                }
                // Items are copied only when the list is non-empty, while promoteType is taken
                // whenever the promote item exists. An item with an empty list therefore still
                // sets the type, but the train pages send channel "11".
                if (promoteInfo.cpcData != null && promoteInfo.cpcData.promoteItem != null && EmptyCheckUtils.isListNotEmpty(promoteInfo.cpcData.promoteItem.list)) {
                    cpcPromoteItems = promoteInfo.cpcData.promoteItem.list;
                }
                if(promoteInfo.cpcData != null && promoteInfo.cpcData.promoteItem != null ){
                    promoteType=promoteInfo.cpcData.promoteItem.type;
                }
            }
            // Rendering runs last because every bind method reads the fields assigned above.
            renderBlocks();
        }

    }
}
