/*
 * Builds the shop center screen from one ShopMainDataEntity. bindShopData stores that entity's
 * sub-blocks and derives the promotion state. renderBlocks then inflates one view per recognised
 * blockConfig key, in list order, into the given container and hands each view to its bind method.
 * The bind methods set texts, visibility, click routes and analytics events from the stored
 * fields, and most click handlers read those fields again at tap time, so they see the data of the
 * latest bindShopData. A RenewHandler runs a once-per-second renewal countdown into expireDataText
 * and renewTipsText and re-measures the traffic tip once; each bindShopData first drops its
 * pending messages.
 */
package com.draletia.vvic.helper;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.CustomerCaptureDataEntity;
import com.draletia.vvic.entity.InviteToFollowEntity;
import com.draletia.vvic.entity.PromoteBlockEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.InviteFollowPresenter;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.shop.SpacingItemDecoration;
import logging.LogUtils;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;
import app.analytics.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShopCenterBinder {
    /**
     * These five keys are compared with each blockConfig entry in renderBlocks. An entry that
     * matches none of them, or whose matching data field is null, adds no view, so the order of
     * the views on screen follows the order of blockConfig.
     */
    private static final String KEY_VIP_PRODUCT_DATA = "vipProductData";
    private static final String KEY_SHOP_MEMBER_DATA = "shopMemberData";
    private static final String KEY_PROMOTE_DATA = "promoteData";
    private static final String KEY_RFQ_ENTRANCE = "rfqEntrance";
    private static final String KEY_CUSTOMER_CAPTURE_DATA = "customerCaptureData";
    /**
     * These are the two message codes RenewHandler handles. MSG_RENEW_COUNTDOWN runs one countdown
     * tick and re-posts itself one second later while time remains. MSG_TRAFFIC_TIP_LAYOUT runs
     * refreshTrafficTip once and is not re-posted.
     */
    public static final int MSG_RENEW_COUNTDOWN = 17;
    public static final int MSG_TRAFFIC_TIP_LAYOUT = 18;
    /**
     * This is the index of the receive-rights item the auto-scroll timer has reached. bindVipBlock
     * resets it to 0 when it starts a timer, and each tick compares it with the list size to
     * decide between scrolling and stopping.
     */
    private int bannerPosition;
    private ShopCenterFragment fragment;
    /**
     * Copied from cpcData.promoteItem.type in bindShopData, or reset to 0 when that item is
     * absent. In bindTrainBlock, 1 and 2 pick which label view shows the promote item's label, and
     * in the promote URLs they pick the fromChannel value.
     */
    private int promoteType;
    /**
     * Whether the member-rights list is expanded. bindShopData does not reset it, so a rebuilt
     * rights block opens in the state the user last toggled.
     */
    private boolean expanded;
    /**
     * Kept as a field because RenewHandler rewrites this text every second after bindSpecialBlock
     * has returned; it always points at the view from the most recent render.
     */
    private TextView expireDataText;
    /**
     * Written by bindVipRemind and read by the logoType 4 countdown tick, which rewrites its text
     * every second.
     */
    private TextView renewTipsText;
    private View inquiryView;
    /**
     * Holds the binding of the customer-capture block so bindCaptureBlock can reach its typed
     * views after renderBlocks inflates it.
     */
    private ShopCenterHkzBinding captureBinding;
    /**
     * Snapshots taken from the entity in bindShopData. Every bind method and most click handlers
     * read them, not the entity, so replacing them changes what a later tap sees.
     */
    private ShopMainDataEntity shopData;
    private String shopId;
    private SAASUserAuthEntity.Auth auth;
    private PromoteBlockEntity promoteBlock;
    private ShopMainDataEntity.ShopMemberBlockBean shopMemberBlock;
    private ShopMainDataEntity.BigMemberInfoBean bigMemberInfo;
    private ShopMainDataEntity.RFQEntrance rfqEntrance;
    private CustomerCaptureDataEntity customerCaptureData;
    /**
     * Ordered list of block keys from the server; renderBlocks walks it front to back and it alone
     * decides which blocks appear and where.
     */
    public List<String> blockConfig;
    private int shopStrength;
    /**
     * Non-null only when cpcData.promoteItem.list has items. The promote click handlers join its
     * ids into the itemIdStr query and use its emptiness to choose fromChannel.
     */
    private List<PromoteBlockEntity.CpcPromoteItem> cpcPromoteItems;
    /**
     * Must be an AppModuleActivity for the constructor and a BaseActivity for inviteToFollow,
     * because both cast it.
     */
    public Context context;
    private LinearLayout container;
    private View vipView;
    private View shopMemberView;
    private ShopCenterBusinessSpecialBinding specialBinding;
    private View promoteView;
    /**
     * Checks for an unpaid membership order when a non-member shop taps invite; its listener opens
     * the buy-member page when none is found.
     */
    private StallVipUnPayHelper unPayOrderHelper;
    /**
     * Built once on first use and reused. dismissVisitorDialog clears it after closing, so the
     * next showVisitorDialog builds a fresh dialog bound to the popUpButton it is then given.
     */
    private CustomDialog visitorDialog;
    /**
     * Created in the constructor and never replaced. Both message types go through it, and
     * clearHandlerMessages empties its queue.
     */
    private RenewHandler handler;
    /**
     * Copied from businessAcountData.isOpen in bindShopData, and false when that data is missing.
     * While false, every train-block click goes to the advertise introduce page instead of its own
     * target.
     */
    boolean accountOpen = false;

    /**
     * The context is cast to AppModuleActivity here, so constructing the binder with any other
     * kind of Context fails with ClassCastException before any data is bound.
     */
    public ShopCenterBinder(Context context, LinearLayout container) {
        this.promoteType = 0;
        this.expanded = false;
        this.context = context;
        this.container = container;
        this.unPayOrderHelper = new StallVipUnPayHelper((AppModuleActivity) context);
        // This listener only covers the outcome where the helper finds no unpaid order; it opens
        // the buy-member page. The invite button reaches the helper through checkUnPayOrder(true)
        // for shops that are not members.
        this.unPayOrderHelper.setUnPayOrderListener(new StallVipUnPayHelper.UnPayOrderListener() {
            @Override
            public void onNoUnPayOrder() {
                ARouter.getInstance().build("/app/BuyMemberActivity").navigation();
            }
        });
        // Handler's no-argument constructor binds to the current thread's Looper, so the binder
        // has to be created on a thread that has one, as the UI thread does.
        this.handler = new RenewHandler(this);
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every pending message and callback. A
     * countdown tick or tip re-measure queued for the old views therefore cannot run after new
     * data arrives.
     */
    private void clearHandlerMessages() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only a dialog that is showing is dismissed and forgotten. A dialog that exists but is hidden
     * is kept, and showVisitorDialog reuses it later.
     */
    private void dismissVisitorDialog() {
        Dialog dialog = this.visitorDialog;
        if (dialog != null && dialog.isShowing()) {
            this.visitorDialog.dismiss();
            this.visitorDialog = null;
        }
    }

    /**
     * Sets the list visibility, the toggle label and the up or down arrow together from the flag
     * passed in. The caller owns the flag: this method never writes expanded, so onExpandToggle
     * flips it before calling and bindSpecialBlock passes the stored value.
     */
    private void updateExpandState(final RecyclerView recyclerView, final TextView textView, boolean expanded) {
        Drawable drawable;
        if (expanded) {
            drawable = this.context.getResources().getDrawable(R.drawable.home_up);
            recyclerView.setVisibility(View.VISIBLE);
            textView.setText(R.string.str_collapse);
        } else {
            drawable = this.context.getResources().getDrawable(R.drawable.home_down);
            recyclerView.setVisibility(View.GONE);
            textView.setText(R.string.str_expand_check_more);
        }
        // getDrawable can hand back null for a resource it cannot load; in that case the label
        // keeps its previous compound drawable.
        if (drawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Uses the cached shopId unless it is empty or "0", otherwise reads it from ShopVipPrefs and
     * caches whatever comes back. Example: after bindShopData sets "0" from an entity whose shop
     * id is 0, the first call replaces it with the stored value, and later calls return that value
     * directly.
     */
    private String getShopId() {
        if (!TextUtils.isEmpty(this.shopId) && !"0".equals(this.shopId)) {
            return this.shopId;
        }
        this.shopId = ShopVipPrefs.getShopId();
        return this.shopId;
    }

    private void openVisitorList() {
        // The shop id from getShopId is appended to the visitor-list page address as a query value
        // without encoding.
        String url = "https://h5.shop.example/visitorList?shopId=" + getShopId();
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", url).withString("mTitle", this.context.getString(R.string.str_visitor_detail)).withBoolean("isShowFooterPurchaseMemberIcon", true).withBoolean("purchaseMemberEnable", true).withInt("memberScene", 6).withString("businessType", "type_shop_visitor_list").navigation();
    }

    // Limits the traffic package tip to the space between the title and the "putting" block.
    private void refreshTrafficTip() {
        // Reached only through the MSG_TRAFFIC_TIP_LAYOUT message that bindTrafficBlock posts when
        // promptText is non-empty, so trafficPacketData is set on that path. It returns early if
        // no promote view has been built.
        View view = this.promoteView;
        if (view == null) {
            return;
        }
        if (((ConstraintLayout) view.findViewById(R.id.cl_sc_traffic_package)) != null) {
            TextView titleText = this.promoteView.findViewById(R.id.tv_sc_tp_title);
            LinearLayout puttingLayout = this.promoteView.findViewById(R.id.ll_sc_tp_putting);
            TextView tipsText = this.promoteView.findViewById(R.id.tv_sc_tp_tips);
            // Desired width is the text's measured width plus 20dp; the limit is the horizontal
            // gap between the title's right edge and the putting block's right edge, minus 4dp.
            // Example at density 2: a 100px prompt wants 140px; with right edges at 300 and 500
            // the limit is 200 - 8 = 192, so the width is 140. A 250px prompt wants 290 and is cut
            // to 192.
            float measureText = tipsText.getPaint().measureText(this.promoteBlock.trafficPacketData.promptText) + DensityUtils.dp2px(this.context, 20.0f);
            float maxWidth = Math.abs(titleText.getRight() - puttingLayout.getRight()) - DensityUtils.dp2px(this.context, 4.0f);
            // The cast assumes the tip's parent is a ConstraintLayout. Writing the width back
            // through setLayoutParams is what makes the view request a new layout.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipsText.getLayoutParams();
            layoutParams.width = (int) measureText;
            if (measureText > maxWidth) {
                layoutParams.width = (int) maxWidth;
            }
            tipsText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Removes every child of the container and rebuilds from scratch, so the old views, their
     * listeners and the view fields that point at them are replaced on each call. A null or empty
     * blockConfig leaves the container empty, and in that case the renewal reminder is not added
     * either.
     */
    private void renderBlocks() {
        this.container.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(this.blockConfig)) {
            // Stays -1 unless a VIP block was added. The check after the loop uses it to decide
            // whether the reminder needs its own VIP layout.
            int vipIndex = -1;
            for (int i = 0; i < this.blockConfig.size(); i++) {
                String key = this.blockConfig.get(i);
                // Each branch needs both its key and non-null data. A repeated key inflates and
                // binds the same block again, and the view field then points at the newest copy.
                if (KEY_VIP_PRODUCT_DATA.equals(key) && this.bigMemberInfo != null) {
                    this.vipView = LayoutInflater.from(this.context).inflate(R.layout.shop_center_account_vip_layout, this.container, false);
                    this.container.addView(this.vipView);
                    bindVipBlock();
                    // The renewal reminder lives inside the VIP layout, so when the VIP block is
                    // present the reminder is bound into that same view.
                    if (this.shopMemberBlock != null && this.shopMemberBlock.remindData != null) {
                        bindVipRemind();
                    }
                    vipIndex = i;
                } else if (KEY_SHOP_MEMBER_DATA.equals(key) && this.shopMemberBlock != null) {
                    // The member block is inflated through data binding because bindSpecialBlock
                    // uses both the typed binding fields and findViewById on its root.
                    this.specialBinding = (ShopCenterBusinessSpecialBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.shop_center_business_special_layout, this.container, false);
                    this.shopMemberView = this.specialBinding.getRoot();
                    this.container.addView(this.shopMemberView);
                    bindSpecialBlock();
                } else if (KEY_PROMOTE_DATA.equals(key) && this.promoteBlock != null) {
                    this.promoteView = LayoutInflater.from(this.context).inflate(R.layout.shop_center_through_train_layout, this.container, false);
                    this.container.addView(this.promoteView);
                    bindPromoteBlock();
                } else if (KEY_RFQ_ENTRANCE.equals(key) && this.rfqEntrance != null) {
                    this.inquiryView = LayoutInflater.from(this.context).inflate(R.layout.shop_center_inquiry_price_layout, this.container, false);
                    this.container.addView(this.inquiryView);
                    bindInquiry();
                } else if (KEY_CUSTOMER_CAPTURE_DATA.equals(key) && this.customerCaptureData != null) {
                    this.captureBinding = (ShopCenterHkzBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.shop_center_hkz_layout, this.container, false);
                    this.container.addView(this.captureBinding.getRoot());
                    bindCaptureBlock();
                }
            }
            // Without a VIP block the renewal reminder still goes on top.
            if (vipIndex < 0 && this.shopMemberBlock != null && this.shopMemberBlock.remindData != null) {
                this.vipView = LayoutInflater.from(this.context).inflate(R.layout.shop_center_account_vip_layout, this.container, false);
                this.container.addView(this.vipView, 0);
                bindVipRemind();
            }
        }
    }

    /**
     * Sends an invite for the given user through InviteFollowPresenter. Errors show the server
     * message as a toast. Success shows a short toast and, when the response is non-null, opens
     * the chat screen with its sessionCode and the visitor's nickname. The context is cast to
     * BaseActivity for the presenter and for the loading callbacks.
     */
    private void inviteToFollow(final String talkerName, String inviteeUserId) {
        new InviteFollowPresenter((BaseActivity) this.context, new ResultCallback<InviteToFollowEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(InviteToFollowEntity inviteToFollowEntity) {
                ToastUtils.showToastWithDuration(ShopCenterBinder.this.context.getString(R.string.str_invite_msg_post), Toast.LENGTH_SHORT);
                // A null response still gets the success toast but does not open the chat screen.
                if (inviteToFollowEntity != null) {
                    ARouter.getInstance().build("/app/VisitorInviteMsgActivity").withString("sessionCode", inviteToFollowEntity.sessionCode).withString("talkerName", talkerName).navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) ShopCenterBinder.this.context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) ShopCenterBinder.this.context).showLoading(ShopCenterBinder.this.context.getString(R.string.loading_dialog_submit), false);
            }
        }).inviteToFollow(inviteeUserId);
    }

    @SensorsDataInstrumented
    private void onCustomerCaptureClick(View view) {
        // Records a click event for the customer-capture banner, then opens the page named in the
        // JumpModel. Only page is set, and PageJumpRouter resolves it.
        JSONObject object = new JSONObject();
        object.put("eventName", "Click");
        object.put("name", "档口中心banner入口");
        AnalyticsTracker.trackEvent(object);
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_get_customer_accurately";
        PageJumpRouter.jump(this.context, jumpModel);
        // Each @SensorsDataInstrumented handler ends with this call, which reports the tapped view
        // to the Sensors auto-track helper after the handler's own work is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVipRenewClick(View view) {
        // Wired only by bindVipRemind, and only when remindData.memberShopLogo.purchaseButtonData
        // has button text, so that chain exists when the button is tapped. The jump happens before
        // the event is built.
        PageJumpRouter.jump(this.context, this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.jumpModel);
        JSONObject object = new JSONObject();
        object.put("eventName", "PitClick");
        object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        object.put("pit_id", "经营通过期提醒");
        // target_url is added only when the jump model and its page are both present; without them
        // the event is still sent, just without that field.
        if (!(this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.jumpModel == null || this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.jumpModel.page == null)) {
            object.put("target_url", this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.jumpModel.page);
        }
        AnalyticsTracker.trackEventFromJson(object, "shop_home_new");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVisitorMoreClick(View view) {
        openVisitorList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * status 0 opens the membership introduce page; any other status opens the membership detail
     * page. Both receive the shop id resolved by getShopId.
     */
    @SensorsDataInstrumented
    private void onVipClick(View view) {
        if (this.shopMemberBlock.status == 0) {
            ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", String.valueOf(getShopId())).navigation();
        } else {
            ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", String.valueOf(getShopId())).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSpecialPurchaseClick(View view) {
        // Wired only when memberShopLogo.purchaseButtonData has button text. The event's name is
        // that button text, and target_url is added only when the jump model has a page.
        PageJumpRouter.jump(this.context, this.shopMemberBlock.memberShopLogo.purchaseButtonData.jumpModel);
        JSONObject object = new JSONObject();
        object.put("eventName", "Click");
        object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        object.put("name", this.shopMemberBlock.memberShopLogo.purchaseButtonData.buttonText);
        if (!(this.shopMemberBlock.memberShopLogo.purchaseButtonData.jumpModel == null || this.shopMemberBlock.memberShopLogo.purchaseButtonData.jumpModel.page == null)) {
            object.put("target_url", this.shopMemberBlock.memberShopLogo.purchaseButtonData.jumpModel.page);
        }
        AnalyticsTracker.trackEventFromJson(object, "shop_home_new");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInviteFollowClick(ShopMainDataEntity.VisitorEntity visitorEntity, View view) {
        // Only favoriteStatus 0 acts. A member shop (getIsMemberShop() == 1) sends the invite
        // directly; any other shop goes through the unpaid-order check, whose listener opens the
        // buy-member page when no order is pending. Statuses 1 and 2 do nothing except record the
        // click.
        if (visitorEntity.favoriteStatus == 0) {
            if (AccountManager.getInstance().getIsMemberShop() == 1) {
                inviteToFollow(visitorEntity.nickname, visitorEntity.inviteeUserId);
            } else {
                this.unPayOrderHelper.checkUnPayOrder(true);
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
     * XBanner calls this once for each page with the visitor at that position. It first hides
     * every rating bar and removes every tag, so when the same item view is bound again only the
     * current visitor's stars and tags remain.
     */
    private void bindVisitorItem(int oneDp, XBanner xBanner, Object item, View view, int position) {
        final ShopMainDataEntity.VisitorEntity visitorEntity = (ShopMainDataEntity.VisitorEntity) item;
        ((TextView) view.findViewById(R.id.tv_name)).setText(visitorEntity.nickname);
        ((TextView) view.findViewById(R.id.tv_visitor_time)).setText(visitorEntity.visitTimeText);
        TextView platformText = view.findViewById(R.id.tv_shop_platform);
        LinearLayout ratingBarLayout = view.findViewById(R.id.ll_rb);
        int childCount = ratingBarLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ratingBarLayout.getChildAt(index).setVisibility(View.GONE);
        }
        // Only the first outside-platform entry is shown. With none, the platform text is cleared
        // and all rating bars stay hidden.
        if (EmptyCheckUtils.isListNotEmpty(visitorEntity.outPlatList)) {
            ShopMainDataEntity.OutPlatEntity outPlatEntity = visitorEntity.outPlatList.get(0);
            platformText.setText(outPlatEntity.outPlatName);
            // Stars appear only for outPlat 5 with a positive shopLevel. shopType "h", "j" and "z"
            // each pick their own bar, and any other type picks the default bar. numStars and
            // rating are both shopLevel, so level 3 shows three filled stars.
            if (outPlatEntity.outPlat == 5 && outPlatEntity.shopLevel > 0) {
                String shopType = outPlatEntity.shopType;
                RatingBar ratingBar;
                switch (shopType) {
                    case "h":
                        ratingBar = (RatingBar) view.findViewById(R.id.rb_level_lan);
                        break;
                    case "j":
                        ratingBar = (RatingBar) view.findViewById(R.id.rb_level_jin);
                        break;
                    case "z":
                        ratingBar = (RatingBar) view.findViewById(R.id.rb_level_zuan);
                        break;
                    default:
                        ratingBar = (RatingBar) view.findViewById(R.id.rb_level_xin);
                        break;
                }
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setNumStars(outPlatEntity.shopLevel);
                ratingBar.setRating(outPlatEntity.shopLevel);
            }
        } else {
            platformText.setText("");
        }
        LinearLayout tagLayout = view.findViewById(R.id.ll_shop_tags);
        tagLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(visitorEntity.labelList)) {
            // Tags are added in list order, each as a new TagView sized at 11dp text.
            for (ShopMainDataEntity.LabelEntity next : visitorEntity.labelList) {
                TagView tagView = new TagView(this.context);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
                // oneDp is 1dp in pixels, so each tag gets 2dp of side padding and an 8dp right
                // margin.
                int sidePadding = oneDp * 2;
                tagView.setPadding(sidePadding, 0, sidePadding, 0);
                tagView.setGravity(Gravity.CENTER);
                tagView.setText(next.name);
                // A label with id 1 gets one text and fill color pair; every other id gets the
                // second pair.
                tagView.setTextColor(ContextCompat.getColor(this.context, next.id == 1 ? R.color.lib_base_color_07aba3 : R.color.color_shop_send_bill_filter_btn));
                tagView.setFillColor(ContextCompat.getColor(this.context, next.id == 1 ? R.color.color_ecfdfc : R.color.color_edf5ff));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = oneDp * 8;
                tagView.setLayoutParams(layoutParams);
                tagLayout.addView(tagView);
            }
        }
        TextView inviteButton = view.findViewById(R.id.tv_invite_follow);
        // -1 hides the button. 0, 1 and 2 each set their own text and style. Any other value
        // leaves the button visible with whatever text and style the view already had.
        if (visitorEntity.favoriteStatus != -1) {
            inviteButton.setVisibility(View.VISIBLE);
            int favoriteStatus = visitorEntity.favoriteStatus;
            if (favoriteStatus == 0) {
                inviteButton.setText(R.string.str_invite_follow);
                inviteButton.setTextColor(Color.WHITE);
                inviteButton.setBackgroundResource(R.drawable.lib_base_gt_f9789c_ef3664_25dp);
            } else if (favoriteStatus == 1) {
                inviteButton.setText(R.string.str_invited);
                inviteButton.setTextColor(ContextCompat.getColor(this.context, R.color.sign_up_sms_code_btn_unable));
                inviteButton.setBackgroundResource(R.drawable.img_search_tab_normal_shape);
            } else if (favoriteStatus == 2) {
                inviteButton.setText(R.string.str_has_been_followed);
                inviteButton.setTextColor(Color.WHITE);
                inviteButton.setTextColor(ContextCompat.getColor(this.context, R.color.sign_up_sms_code_btn_unable));
                inviteButton.setBackgroundResource(R.drawable.img_search_tab_normal_shape);
            }
        } else {
            inviteButton.setVisibility(View.GONE);
        }
        // The listener is set for every status; onInviteFollowClick itself ignores every status
        // other than 0.
        inviteButton.setOnClickListener(v -> onInviteFollowClick(visitorEntity, v));
        view.setOnClickListener(v -> onVisitorItemClick(v));
    }

    /**
     * Only records the tap on the expand area. Expanding and collapsing is handled by the toggle
     * text's own listener.
     */
    @SensorsDataInstrumented
    private static void onExpandAreaClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onExpandToggle(RecyclerView recyclerView, TextView textView, View view) {
        // expanded ^= true flips the field and passes the new value. Starting from a fresh binder
        // with expanded false, the first tap shows the list and the second hides it.
        updateExpandState(recyclerView, textView, this.expanded ^= true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInquiryClick(View view) {
        // The event is recorded before the jump. The jump uses rfqEntrance as it is at tap time,
        // which bindInquiry checked for null when the view was bound.
        JSONObject object = new JSONObject();
        object.put("eventName", "Click");
        object.put("name", "查看询价广场");
        object.put("type", "button");
        AnalyticsTracker.trackEventFromJson(object, "shop_home_new");
        PageJumpRouter.jump(this.context, this.rfqEntrance.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopupInviteClick(ShopMainDataEntity.PopUpButton popUpButton, View view) {
        // popUpButton is the one captured when the dialog was first built. A null button skips the
        // jump, but the event is still recorded and the dialog still closes.
        if (popUpButton != null) {
            PageJumpRouter.jump(this.context, popUpButton.jumpModel);
        }
        JSONObject object = new JSONObject();
        object.put("eventName", "PopupClick");
        object.put("page_attr", "shop_home_new");
        object.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(object);
        // Closing through dismissVisitorDialog also forgets the dialog, so the next popup is built
        // fresh.
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopupDetailClick(View view) {
        // Opens the visitor list first, then records the popup click and closes the dialog.
        openVisitorList();
        JSONObject object = new JSONObject();
        object.put("eventName", "PopupClick");
        object.put("page_attr", "shop_home_new");
        object.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(object);
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPopupCloseClick(View view) {
        // The dialog is built with cancelable and cancel-on-touch-outside both false, so this
        // close button and the other two buttons are the only ways the popup is closed.
        JSONObject object = new JSONObject();
        object.put("eventName", "PopupClose");
        object.put("page_attr", "shop_home_new");
        object.put("popup_name", "好客直连");
        AnalyticsTracker.trackEvent(object);
        dismissVisitorDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindCaptureBlock() {
        // Status 0, 1 and 10 each select a fixed pair of labels for the two text views. Any other
        // status leaves the texts the layout defines; the block still opens the same page when
        // tapped.
        int status = this.customerCaptureData.status;
        if (status != 0) {
            if (status == 1) {
                this.captureBinding.firstTextView.setText("马上开通");
                this.captureBinding.secondTextView.setText("已有同行在获取你的客户");
            } else if (status == 10) {
                this.captureBinding.firstTextView.setText("查看权益");
                this.captureBinding.secondTextView.setText("正在锁定同行优质人群");
            }
        } else {
            this.captureBinding.firstTextView.setText("立即订购");
            this.captureBinding.secondTextView.setText("马上锁定同行优质人群");
        }
        // The whole root is the tap target. The handler does not read status, so every state leads
        // to the same page.
        this.captureBinding.rootLayout.setOnClickListener(v -> onCustomerCaptureClick(v));
    }

    /**
     * Must run after vipView is inflated: it looks up the views first and then hides the whole
     * reminder if any part of remindData.memberShopLogo is missing. It also stores renewTipsText
     * for RenewHandler. The countdown decides what text that view gets from
     * shopMemberBlock.memberShopLogo.logoType, while its visibility here comes from
     * remindData.memberShopLogo.logoType.
     */
    private void bindVipRemind() {
        View timeLimitLayout = this.vipView.findViewById(R.id.cl_account_vip_member_time_limit);
        TextView renewButton = this.vipView.findViewById(R.id.tv_goto_renew);
        this.renewTipsText = (TextView) this.vipView.findViewById(R.id.tv_renew_tips);
        TextView renewContentText = this.vipView.findViewById(R.id.tv_renew_content);
        if (this.shopMemberBlock == null || this.shopMemberBlock.remindData == null || this.shopMemberBlock.remindData.memberShopLogo == null) {
            timeLimitLayout.setVisibility(View.GONE);
            return;
        }
        timeLimitLayout.setVisibility(View.VISIBLE);
        if (this.shopMemberBlock.remindData.memberShopLogo.logoType == 4) {
            this.renewTipsText.setVisibility(View.VISIBLE);
        } else {
            this.renewTipsText.setVisibility(View.GONE);
        }
        // operationContent is shown with operationContentHighlightText highlighted in the
        // submit-button color; an empty operationContent hides the line.
        if (!TextUtils.isEmpty(this.shopMemberBlock.remindData.memberShopLogo.operationContent)) {
            renewContentText.setVisibility(View.VISIBLE);
            StringUtils.setMultiHighlightText(renewContentText, this.shopMemberBlock.remindData.memberShopLogo.operationContent, this.shopMemberBlock.remindData.memberShopLogo.operationContentHighlightText, ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable), 1.0f, false);
        } else {
            renewContentText.setVisibility(View.GONE);
        }
        // The renew button appears and gets a listener only when purchaseButtonData has non-empty
        // button text.
        if (this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData == null || TextUtils.isEmpty(this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.buttonText)) {
            renewButton.setVisibility(View.GONE);
        } else {
            renewButton.setVisibility(View.VISIBLE);
            renewButton.setText(this.shopMemberBlock.remindData.memberShopLogo.purchaseButtonData.buttonText);
            renewButton.setOnClickListener(v -> onVipRenewClick(v));
        }
        // An exposure event is recorded on each bind that reaches this point, which includes every
        // renderBlocks that shows the reminder.
        JSONObject object = new JSONObject();
        object.put("eventName", "PitExposure");
        object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        object.put("pit_id", "经营通过期提醒");
        AnalyticsTracker.trackEventFromJson(object, "shop_home_new");
    }

    /**
     * Binds the membership card, the visitor section and the rights list from shopMemberBlock.
     * logoType chooses what expireDataText shows: 1 shows the formatted expiry date, 3 and 5 show
     * operationContent, 2 and 4 get their text from the countdown started at the end, and anything
     * else clears it.
     */
    private void bindSpecialBlock() {
        View specialContent = this.shopMemberView.findViewById(R.id.view_sc_special_content);
        TextView functionButton = this.shopMemberView.findViewById(R.id.tv_sc_special_function);
        this.expireDataText = (TextView) this.shopMemberView.findViewById(R.id.tv_expire_data);
        TextView expireContentText = this.shopMemberView.findViewById(R.id.tv_expire_data_content);
        this.shopMemberView.findViewById(R.id.cl_visitor_connect);
        TextView rightsTitleText = this.shopMemberView.findViewById(R.id.tv_rights_title);
        RecyclerView recyclerView = this.shopMemberView.findViewById(R.id.rv_rights);
        View expandArea = this.shopMemberView.findViewById(R.id.ll_expand_collapse);
        TextView expandToggleText = this.shopMemberView.findViewById(R.id.tv_expand_collapse);
        this.specialBinding.constraintLayout1.setVisibility(View.VISIBLE);
        // The visitor header opens the visitor list, and the card body opens the membership
        // introduce or detail page depending on status.
        this.specialBinding.constraintLayout1.setOnClickListener(v -> onVisitorMoreClick(v));
        specialContent.setOnClickListener(v -> onVipClick(v));
        ShopMainDataEntity.MemberShopLogoEntity memberShopLogoEntity = this.shopMemberBlock.memberShopLogo;
        if (memberShopLogoEntity != null) {
            int logoType = memberShopLogoEntity.logoType;
            if (logoType == 1) {
                String expireDate = this.shopMemberBlock.expireDate;
                if (!TextUtils.isEmpty(expireDate)) {
                    // The expiry date is reparsed from the server pattern yyyy-MM-dd into the
                    // display pattern. A parse failure is logged, and the raw string is shown
                    // instead.
                    SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat shownFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    try {
                        expireDate = shownFormat.format(apiFormat.parse(expireDate));
                    } catch (ParseException e) {
                        LogUtils.error(e.getMessage());
                    }
                }
                String format = String.format(this.context.getString(R.string.format_member_on), EmptyCheckUtils.nullToEmpty(expireDate));
                // The formatted date is highlighted inside the full membership sentence built from
                // format_member_on.
                StringUtils.setHighlightTextStyled(this.expireDataText, format, expireDate, 0, 1, 1.0f, false);
                expireContentText.setVisibility(View.GONE);
            } else if (logoType == 2 || logoType == 4) {
                if (!TextUtils.isEmpty(memberShopLogoEntity.operationContent)) {
                    expireContentText.setVisibility(View.VISIBLE);
                    StringUtils.setMultiHighlightText(expireContentText, this.shopMemberBlock.memberShopLogo.operationContent, this.shopMemberBlock.memberShopLogo.operationContentHighlightText, ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable), 1.0f, false);
                } else {
                    expireContentText.setVisibility(View.GONE);
                }
            } else if (logoType == 3 || logoType == 5) {
                // An empty operationContent leaves expireDataText with the text the layout
                // defines, since nothing else writes it for these types.
                if (!TextUtils.isEmpty(memberShopLogoEntity.operationContent)) {
                    StringUtils.setMultiHighlightText(this.expireDataText, this.shopMemberBlock.memberShopLogo.operationContent, this.shopMemberBlock.memberShopLogo.operationContentHighlightText, ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable), 1.0f, false);
                }
                expireContentText.setVisibility(View.GONE);
            } else {
                this.expireDataText.setText("");
                expireContentText.setVisibility(View.GONE);
            }
            // Without non-empty button text, the function button keeps its layout text and gets no
            // listener here.
            if (this.shopMemberBlock.memberShopLogo.purchaseButtonData != null && !TextUtils.isEmpty(this.shopMemberBlock.memberShopLogo.purchaseButtonData.buttonText)) {
                functionButton.setText(this.shopMemberBlock.memberShopLogo.purchaseButtonData.buttonText);
                functionButton.setOnClickListener(v -> onSpecialPurchaseClick(v));
            }
        } else {
            this.expireDataText.setText("");
            expireContentText.setVisibility(View.GONE);
        }
        // Without visitorData the whole visitor section is hidden, and neither the banner nor the
        // popup is touched.
        if (this.shopMemberBlock.visitorData != null) {
            this.specialBinding.constraintLayout2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.shopMemberBlock.visitorData.title)) {
                ((TextView) this.shopMemberView.findViewById(R.id.tv_visitor_connect)).setText(this.shopMemberBlock.visitorData.title);
            }
            ((TextView) this.shopMemberView.findViewById(R.id.tv_visitor_sub_title)).setText(R.string.str_catch_good_client);
            TextView visitorCountText = this.shopMemberView.findViewById(R.id.tv_visitor_count_content);
            if (!TextUtils.isEmpty(this.shopMemberBlock.visitorData.visitorCountText)) {
                visitorCountText.setVisibility(View.VISIBLE);
                StringUtils.setMultiHighlightTextStyled(visitorCountText, this.shopMemberBlock.visitorData.visitorCountText, this.shopMemberBlock.visitorData.visitorCountTextHighlightList, ContextCompat.getColor(this.context, R.color.main_tab_text_selected), 1, 0.0f, false);
            } else {
                visitorCountText.setVisibility(View.GONE);
            }
            XBanner xBanner = this.shopMemberView.findViewById(R.id.banner_visitor);
            // One dp in pixels, computed once and passed to every bindVisitorItem call for tag
            // padding and margins.
            int oneDp = DensityUtils.dp2px(this.context, 1.0f);
            if (EmptyCheckUtils.isListNotEmpty(this.shopMemberBlock.visitorData.visitorList)) {
                xBanner.setVisibility(View.VISIBLE);
                // The banner auto-plays with 3000 passed as its interval and a page margin of 12
                // set through setViewPagerMargin.
                xBanner.setAutoPlayTime(3000);
                xBanner.setBannerData(R.layout.visitor_banner_item, this.shopMemberBlock.visitorData.visitorList);
                xBanner.setViewPagerMargin(12);
                xBanner.loadImage((banner, item, itemView, position) -> bindVisitorItem(oneDp, banner, item, itemView, position));
            } else {
                // An empty visitor list stops auto-play before the banner is hidden, so it no
                // longer turns pages while it is out of sight.
                xBanner.stopAutoPlay();
                xBanner.setVisibility(View.GONE);
            }
            // The visitor popup shows at most once a week.
            long lastShownTime = SharedPrefs.getLong2("com.draletia.vvic.shop.center.visitor.dialog.flag");
            // Three conditions must all hold: the visitor list has entries, more than 604800000 ms
            // (7 × 24 × 3600 × 1000) have passed since the stored time, and popUp is 1. The stored
            // time is written by showVisitorDialog only when the dialog actually shows.
            if (EmptyCheckUtils.isListNotEmpty(this.shopMemberBlock.visitorData.visitorList) && System.currentTimeMillis() - lastShownTime > 604800000L && this.shopMemberBlock.visitorData.popUp == 1) {
                showVisitorDialog(this.shopMemberBlock.visitorData.popUpButton);
            }
        } else {
            this.specialBinding.constraintLayout2.setVisibility(View.GONE);
        }
        // The title is set whenever rightsData exists, even when its list is empty and the list
        // itself is hidden.
        if (this.shopMemberBlock.rightsData != null) {
            rightsTitleText.setText(EmptyCheckUtils.nullToEmpty(this.shopMemberBlock.rightsData.title));
        }
        // Missing rightsData or an empty rights list hides both the list and the toggle, so the
        // expand area has nothing to show.
        if (this.shopMemberBlock.rightsData == null || !EmptyCheckUtils.isListNotEmpty(this.shopMemberBlock.rightsData.rightsList)) {
            recyclerView.setVisibility(View.GONE);
            expandToggleText.setVisibility(View.GONE);
        } else {
            expandToggleText.setVisibility(View.VISIBLE);
            ShopCenterMemberRightsAdapter rightsAdapter = new ShopCenterMemberRightsAdapter(this.context, this.shopMemberBlock.rightsData.rightsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            final int spacing = DensityUtils.dp2px(this.context, 12.0f);
            // The first item gets 12dp on its left and every item 12dp on its right; at density 3
            // that is 36px each. The list view is newly inflated on each render, so only one
            // decoration is attached to it.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                    if (recyclerView.getChildLayoutPosition(view) == 0) {
                        rect.left = spacing;
                    }
                    rect.right = spacing;
                }
            });
            recyclerView.setAdapter(rightsAdapter);
            // The list opens in the stored expanded state. The toggle listener then flips that
            // state and re-applies it on each tap.
            updateExpandState(recyclerView, expandToggleText, this.expanded);
            expandArea.setOnClickListener(v -> onExpandAreaClick(v));
            expandToggleText.setOnClickListener(v -> onExpandToggle(recyclerView, expandToggleText, v));
        }
        // logoType 2 and 4 show a live countdown. The first tick runs as soon as the queue reaches
        // it, and each tick re-posts itself one second later while the remaining value is not
        // negative.
        if (this.shopMemberBlock != null && this.shopMemberBlock.memberShopLogo != null && ((this.shopMemberBlock.memberShopLogo.logoType == 2 || this.shopMemberBlock.memberShopLogo.logoType == 4) && this.handler != null)) {
            this.handler.sendEmptyMessage(MSG_RENEW_COUNTDOWN);
        }
    }

    /**
     * Shows up to two tools in a two-column grid. cptData and strengthData are added when present,
     * and a fixed placeholder fills the list when fewer than two exist. Example: only strengthData
     * gives [strength, placeholder]; neither gives just the placeholder.
     */
    private void bindToolList() {
        RecyclerView recyclerView = this.promoteView.findViewById(R.id.rv_tool);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        List<PromoteBlockEntity.ModelData> tools = new ArrayList<>();
        ShopCenterBusinessAdapter shopCenterBusinessAdapter = new ShopCenterBusinessAdapter(this.context, tools);
        recyclerView.setAdapter(shopCenterBusinessAdapter);
        if (this.promoteBlock.cptData != null) {
            tools.add(this.promoteBlock.cptData);
        }
        if (this.promoteBlock.strengthData != null) {
            tools.add(this.promoteBlock.strengthData);
        }
        if (tools.size() < 2) {
            PromoteBlockEntity.ModelData modelData = new PromoteBlockEntity.ModelData();
            modelData.title = "更多产品";
            modelData.numberDesc = "精确期待";
            // The placeholder's background comes from this drawable resource, read by
            // ShopCenterBusinessAdapter.
            modelData._background = R.drawable.lib_base_re_e9f3ff_4dp;
            tools.add(modelData);
        }
        // The items are added after the adapter is attached, so notifyDataSetChanged is what
        // redraws the grid with them.
        shopCenterBusinessAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the promote account card when accountData is null. Otherwise it sets the balance, the
     * open or not-open layout, the coupon row and three click listeners. Those listeners read
     * promoteBlock.accountData.businessAcountData when tapped, not the values captured here.
     */
    private void bindPromoteAccount() {
        ConstraintLayout promoteLayout = this.promoteView.findViewById(R.id.cl_sc_promote);
        TextView checkText = this.promoteView.findViewById(R.id.tv_sc_promote_check);
        TextView balanceText = this.promoteView.findViewById(R.id.tv_sc_promote_balance);
        TextView balanceTipsText = this.promoteView.findViewById(R.id.tv_sc_promote_balance_tips);
        TextView noOpenTipsText = this.promoteView.findViewById(R.id.tv_no_open_tips);
        LinearLayout balanceLayout = this.promoteView.findViewById(R.id.ll_sc_promote_balance);
        final TextView functionButton = this.promoteView.findViewById(R.id.ll_sc_promote_function);
        TextView discountText = this.promoteView.findViewById(R.id.ll_sc_promote_discount);
        LinearLayout couponLayout = this.promoteView.findViewById(R.id.ll_sc_coupon_info);
        final TextView couponCountText = this.promoteView.findViewById(R.id.tv_sc_coupon_info);
        final TextView couponTipsText = this.promoteView.findViewById(R.id.tv_sc_coupon_tips);
        final TextView couponMoreText = this.promoteView.findViewById(R.id.tv_sc_coupon_more);
        TextView newShopGiftTipsText = this.promoteView.findViewById(R.id.tv_sc_new_shop_gift_tips);
        if (this.promoteBlock.accountData != null) {
            promoteLayout.setVisibility(View.VISIBLE);
            PromoteBlockEntity.AccountData.businessAccountData businessacountdata = this.promoteBlock.accountData.businessAcountData;
            boolean isOpen = false;
            // Without businessAcountData, isOpen stays false and the balance, coupon and button
            // views keep what the layout defines.
            if (businessacountdata != null) {
                balanceText.setText(businessacountdata.accountRamain);
                isOpen = businessacountdata.isOpen;
                if (isOpen) {
                    noOpenTipsText.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    couponLayout.setVisibility(View.VISIBLE);
                    functionButton.setText("充值");
                } else {
                    noOpenTipsText.setVisibility(View.VISIBLE);
                    balanceLayout.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                    functionButton.setText("免费开通");
                }
            }
            if (!TextUtils.isEmpty(this.promoteBlock.accountData.secondTitle)) {
                newShopGiftTipsText.setVisibility(View.VISIBLE);
                newShopGiftTipsText.setText(this.promoteBlock.accountData.secondTitle);
            } else {
                newShopGiftTipsText.setVisibility(View.GONE);
            }
            // The coupon row is bound only for an open account; a closed account hides it above.
            if (isOpen) {
                final PromoteBlockEntity.AccountData.CouponData couponData = this.promoteBlock.accountData.couponData;
                couponLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (couponData != null) {
                            SensorEventDataEntity sensorData = couponData.sensorData;
                            if (sensorData != null) {
                                AnalyticsTracker.trackEvent(sensorData.clickData);
                            }
                        }
                        ARouter.getInstance().build("/app/CouponCenterActivity").navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                if (couponData != null) {
                    int arrowRes;
                    // A positive unusedCouponCount shows the count and animates it from 0 up to
                    // the value over 1000 ms, with no arrow. Example: 5 coupons step the text
                    // through intermediate values and end on "5". Zero or fewer hides the count
                    // and shows the arrow.
                    if (couponData.unusedCouponCount > 0) {
                        couponCountText.setVisibility(View.VISIBLE);
                        couponCountText.setText(String.valueOf(couponData.unusedCouponCount));
                        couponTipsText.setText("张可用");
                        ValueAnimator countAnimator = ValueAnimator.ofInt(0, couponData.unusedCouponCount);
                        countAnimator.setDuration(1000L);
                        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                couponCountText.setText(valueAnimator.getAnimatedValue().toString());
                            }
                        });
                        countAnimator.start();
                        // A resource id of 0 makes setCompoundDrawablesWithIntrinsicBounds remove
                        // the drawable, so the arrow only appears when there are no usable
                        // coupons.
                        arrowRes = 0;
                    } else {
                        couponCountText.setVisibility(View.GONE);
                        couponTipsText.setText("优惠券中心");
                        arrowRes = R.drawable.forget_pwd_arrow;
                    }
                    if (!TextUtils.isEmpty(couponData.text)) {
                        // couponData.highlightText is colored inside couponData.text. An empty
                        // text falls back to the standard view-more string.
                        StringUtils.setHighlightText(couponMoreText, couponData.text, couponData.highlightText, Color.parseColor("#F8406E"), 0.0f, false);
                    } else {
                        couponMoreText.setText(R.string.ranking_home_view_more);
                    }
                    couponMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
                }
            }
            // rechargeText is set in every case; for a closed account the view was already hidden,
            // so the text does not show.
            discountText.setText(this.promoteBlock.accountData.rechargeText);
            promoteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Open with status 1 records an event and opens the advertise account page.
                    // Open with any other status shows a frozen-account toast and calls
                    // fragment.showServiceDialog, so setFragment must have been called. A closed
                    // account opens the introduce page and records the open event.
                    if (ShopCenterBinder.this.promoteBlock.accountData.businessAcountData.isOpen) {
                        if (ShopCenterBinder.this.promoteBlock.accountData.businessAcountData.status == 1) {
                            MinerixTracking.recordEvent(ShopCenterBinder.this.context, "c_account_view", null);
                            ARouter.getInstance().build("/app/AdvertiseAccountActivity").withBoolean("isOpenAccount", true).navigation();
                        } else {
                            ToastUtils.showToast("你的推广账户已被冻结，请联系客服处理");
                            ShopCenterBinder.this.fragment.showServiceDialog();
                        }
                    } else {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", false).navigation();
                        MinerixTracking.recordEvent(ShopCenterBinder.this.context, "c_account_open", null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            functionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Same account checks as the card, but an open account with status 1 goes to
                    // the recharge page and no tracking event is recorded.
                    if (ShopCenterBinder.this.promoteBlock.accountData.businessAcountData.isOpen) {
                        if (ShopCenterBinder.this.promoteBlock.accountData.businessAcountData.status == 1) {
                            ARouter.getInstance().build("/app/PromoteRechargeActivity").navigation();
                        } else {
                            ToastUtils.showToast("你的推广账户已被冻结，请联系客服处理");
                            ShopCenterBinder.this.fragment.showServiceDialog();
                        }
                    } else {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", false).navigation();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            balanceTipsText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Shows accountRamainDesc in a message dialog, read when the text is tapped.
                    new MessageDialog(ShopCenterBinder.this.context, "说明", ShopCenterBinder.this.promoteBlock.accountData.businessAcountData.accountRamainDesc, "我知道了").show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        promoteLayout.setVisibility(View.GONE);
    }

    private void bindPromoteBlock() {
        // All four parts read promoteBlock and look up views in promoteView, so promoteView has to
        // be inflated before this runs, as renderBlocks does. Each part hides its own section when
        // its data is null.
        bindPromoteAccount();
        bindTrafficBlock();
        bindTrainBlock();
        bindToolList();
    }

    private void bindInquiry() {
        TextView titleText = this.inquiryView.findViewById(R.id.tv_inquiry_price_title);
        TextView detailText = this.inquiryView.findViewById(R.id.tv_inquiry_price_detail);
        // renderBlocks only calls this when rfqEntrance is set. With null, the title and detail
        // keep the layout text and no listener is attached.
        if (this.rfqEntrance != null) {
            titleText.setText(this.rfqEntrance.title);
            TextView unreadOrderText = this.inquiryView.findViewById(R.id.tv_inquiry_unread_order);
            TextView availableOrderText = this.inquiryView.findViewById(R.id.tv_inquiry_available_order);
            TextView availableSubText = this.inquiryView.findViewById(R.id.tv_inquiry_available_sub);
            TextView countInfoText = this.inquiryView.findViewById(R.id.tv_inquiry_count_info);
            View priceInfoLayout = this.inquiryView.findViewById(R.id.ll_inquiry_price_info);
            ImageView exclusiveOrderImage = this.inquiryView.findViewById(R.id.iv_strength_exclusive_order);
            unreadOrderText.setText(String.valueOf(this.rfqEntrance.newCount));
            detailText.setText("订单广场");
            // strength 1 shows the remaining/quoted pair with quotedCount as the main number. Any
            // other strength hides that pair, shows the exclusive-order image, and uses count as
            // the main number.
            if (this.rfqEntrance.strength == 1) {
                availableSubText.setText("邀您报价");
                priceInfoLayout.setVisibility(View.VISIBLE);
                exclusiveOrderImage.setVisibility(View.GONE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String remainText = String.valueOf(this.rfqEntrance.remainCount);
                String quotedText = String.valueOf(this.rfqEntrance.quotedCount);
                spannableStringBuilder.append(remainText);
                // Example: remainCount 3 and quotedCount 12 give "3/12". Both spans cover indexes
                // 1 to 4, that is, remainText.length() to remainText.length() +
                // quotedText.length() + 1, so "/12" is grey and shown at 0.75 size.
                spannableStringBuilder.append("/" + quotedText, new ForegroundColorSpan(Color.parseColor("#333333")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(0.75f), remainText.length(), remainText.length() + quotedText.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                countInfoText.setText(spannableStringBuilder);
                // In this branch the main number repeats quotedCount, which also appears after the
                // slash above.
                availableOrderText.setText(String.valueOf(this.rfqEntrance.quotedCount));
            } else {
                availableSubText.setText("有效订单");
                priceInfoLayout.setVisibility(View.GONE);
                exclusiveOrderImage.setVisibility(View.VISIBLE);
                availableOrderText.setText(String.valueOf(this.rfqEntrance.count));
            }
            this.inquiryView.setOnClickListener(v -> onInquiryClick(v));
        }
    }

    /**
     * Binds the paid-promotion card from cpcData, or hides it when cpcData is null. Every click
     * here first checks accountOpen and sends a closed account to the introduce page. The card and
     * the add button also need auth.isShop == 1, while the function button does not check auth.
     */
    private void bindTrainBlock() {
        View view = (ConstraintLayout) this.promoteView.findViewById(R.id.cl_sc_train);
        TextView titleText = this.promoteView.findViewById(R.id.tv_sc_train_title);
        TextView subtitleText = this.promoteView.findViewById(R.id.tv_sc_train_subtitle);
        TextView checkText = this.promoteView.findViewById(R.id.tv_sc_train_check);
        TextView pushingText = this.promoteView.findViewById(R.id.tv_sc_train_ing);
        TextView endText = this.promoteView.findViewById(R.id.tv_sc_train_end);
        TextView functionButton = this.promoteView.findViewById(R.id.ll_sc_train_function);
        TextView discountText = this.promoteView.findViewById(R.id.ll_sc_train_discount);
        ConstraintLayout detailsLayout = this.promoteView.findViewById(R.id.cl_sc_train_details);
        TextView sloganText = this.promoteView.findViewById(R.id.tv_sc_train_slogan);
        TextView sloganSubtitleText = this.promoteView.findViewById(R.id.tv_sc_train_slogan_subtitle);
        TextView commentText = this.promoteView.findViewById(R.id.tv_sc_train_comment);
        RecyclerView promoteList = this.promoteView.findViewById(R.id.rv_sc_train_promote);
        TextView addPromoteButton = this.promoteView.findViewById(R.id.tv_sc_train_add_promote);
        PromoteBlockEntity.CpcData cpcData = this.promoteBlock.cpcData;
        if (cpcData != null) {
            view.setVisibility(View.VISIBLE);
            titleText.setText(cpcData.title);
            subtitleText.setText(cpcData.text);
            pushingText.setText(cpcData.pushingNum);
            endText.setText(cpcData.stopNum);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!ShopCenterBinder.this.accountOpen) {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", false).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // auth comes from setAuth. A null auth or any isShop other than 1 shows the
                    // no-permission toast instead of opening the page.
                    if (ShopCenterBinder.this.auth != null && ShopCenterBinder.this.auth.isShop == 1) {
                        MinerixTracking.recordPageEvent(ShopCenterBinder.this.context, "shop_home_new", "cpc", null, null, null);
                        String url = "http://webapp.shop.example/shop/soucar?fromChannel=" + "13";
                        ARouter.getInstance().build("/app/DirectTrainActivity").withString("mLinkUrl", url).withBoolean("isBackToFinishActivity", false).withString("titleBarColor", "#4B98F8").withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white).withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white).withInt("titleColor", Color.WHITE).withBoolean("isProssBar", false).navigation();
                    } else {
                        ToastUtils.showToastRes(R.string.shop_center_no_auth);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (cpcData.promoteItem != null) {
                detailsLayout.setVisibility(View.VISIBLE);
                PromoteBlockEntity.CpcData.PromoteItem promoteItem = cpcData.promoteItem;
                // promoteType 1 shows the label as a subtitle; 2 shows it inside a conversion-rate
                // text with the label highlighted; any other value hides both views.
                int type = this.promoteType;
                if (type == 1) {
                    sloganSubtitleText.setVisibility(View.VISIBLE);
                    discountText.setVisibility(View.GONE);
                    sloganSubtitleText.setText(promoteItem.label);
                } else if (type == 2) {
                    sloganSubtitleText.setVisibility(View.GONE);
                    discountText.setVisibility(View.VISIBLE);
                    StringUtils.setHighlightText(discountText, "转化率" + promoteItem.label, promoteItem.label, Color.parseColor("#EF3664"), 0.0f, false);
                } else {
                    sloganSubtitleText.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                }
                sloganText.setText(promoteItem.title);
                commentText.setText(promoteItem.description);
                // An empty item list leaves the promote list without an adapter, so nothing is
                // listed.
                if (EmptyCheckUtils.isListNotEmpty(promoteItem.list)) {
                    ScTrainPromoteAdapter scTrainPromoteAdapter = new ScTrainPromoteAdapter(this.context, promoteItem.list);
                    promoteList.setLayoutManager(new LinearLayoutManager(this.context));
                    promoteList.setAdapter(scTrainPromoteAdapter);
                }
                addPromoteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (!ShopCenterBinder.this.accountOpen) {
                            ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", false).navigation();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (ShopCenterBinder.this.auth != null && ShopCenterBinder.this.auth.isShop == 1) {
                            // The ids are joined with a trailing comma: ids 7 and 9 give "7,9,".
                            // fromChannel is "9" for type 1 or "10" for type 2 when items exist,
                            // "" for any other type, and "11" when there are no items.
                            String itemIds = "";
                            if (EmptyCheckUtils.isListNotEmpty(ShopCenterBinder.this.cpcPromoteItems)) {
                                for (PromoteBlockEntity.CpcPromoteItem cpcPromoteItem : ShopCenterBinder.this.cpcPromoteItems) {
                                    itemIds = itemIds + cpcPromoteItem.id + ",";
                                }
                            }
                            String fromChannel = "";
                            if (EmptyCheckUtils.isListNotEmpty(ShopCenterBinder.this.cpcPromoteItems)) {
                                if (ShopCenterBinder.this.promoteType == 1) {
                                    fromChannel = "9";
                                } else if (ShopCenterBinder.this.promoteType == 2) {
                                    fromChannel = "10";
                                }
                            } else {
                                fromChannel = "11";
                            }
                            MinerixTracking.recordPageEvent(ShopCenterBinder.this.context, "shop_home_new", "cpc", null, null, null);
                            // The joined ids and channel are appended to the create-select page
                            // address as query values without encoding.
                            String url = "http://webapp.shop.example/shop/soucar/create/select-shop?itemIdStr=" + itemIds + "&fromChannel=" + fromChannel;
                            ARouter.getInstance().build("/app/DirectTrainActivity").withString("mLinkUrl", url).withBoolean("isBackToFinishActivity", false).withString("titleBarColor", "#4B98F8").withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white).withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white).withInt("titleColor", Color.WHITE).withBoolean("isProssBar", false).navigation();
                        } else {
                            ToastUtils.showToastRes(R.string.shop_center_no_auth);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                detailsLayout.setVisibility(View.GONE);
            }
            functionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!ShopCenterBinder.this.accountOpen) {
                        ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", false).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Same id and channel rules as the add button, but the target is the create
                    // page and no page event is recorded.
                    String itemIds = "";
                    if (EmptyCheckUtils.isListNotEmpty(ShopCenterBinder.this.cpcPromoteItems)) {
                        for (PromoteBlockEntity.CpcPromoteItem cpcPromoteItem : ShopCenterBinder.this.cpcPromoteItems) {
                            itemIds = itemIds + cpcPromoteItem.id + ",";
                        }
                    }
                    String fromChannel = "";
                    if (EmptyCheckUtils.isListNotEmpty(ShopCenterBinder.this.cpcPromoteItems)) {
                        if (ShopCenterBinder.this.promoteType == 1) {
                            fromChannel = "9";
                        } else if (ShopCenterBinder.this.promoteType == 2) {
                            fromChannel = "10";
                        }
                    } else {
                        fromChannel = "11";
                    }
                    String url = "http://webapp.shop.example/shop/soucar/create?itemIdStr=" + itemIds + "&fromChannel=" + fromChannel;
                    ARouter.getInstance().build("/app/DirectTrainActivity").withString("mLinkUrl", url).withBoolean("isBackToFinishActivity", false).withString("titleBarColor", "#4B98F8").withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white).withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white).withInt("titleColor", Color.WHITE).withBoolean("isProssBar", false).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Binds the traffic-package card, or hides it when trafficPacketData is null. The payment text
     * shows stopNum and the putting text shows pushingNum. A non-empty prompt is shown, and its
     * width is fixed later by refreshTrafficTip.
     */
    private void bindTrafficBlock() {
        ConstraintLayout trafficLayout = this.promoteView.findViewById(R.id.cl_sc_traffic_package);
        TextView titleText = this.promoteView.findViewById(R.id.tv_sc_tp_title);
        TextView checkText = this.promoteView.findViewById(R.id.tv_sc_tp_check);
        LinearLayout paymentLayout = this.promoteView.findViewById(R.id.ll_sc_tp_payment);
        TextView paymentText = this.promoteView.findViewById(R.id.tv_sc_tp_payment);
        LinearLayout puttingLayout = this.promoteView.findViewById(R.id.ll_sc_tp_putting);
        TextView puttingText = this.promoteView.findViewById(R.id.tv_sc_tp_putting);
        TextView functionButton = this.promoteView.findViewById(R.id.ll_sc_tp_function);
        TextView discountText = this.promoteView.findViewById(R.id.ll_sc_tp_discount);
        TextView tipsText = this.promoteView.findViewById(R.id.tv_sc_tp_tips);
        if (this.promoteBlock.trafficPacketData != null) {
            trafficLayout.setVisibility(View.VISIBLE);
            titleText.setText(this.promoteBlock.trafficPacketData.title);
            paymentText.setText(this.promoteBlock.trafficPacketData.stopNum);
            puttingText.setText(this.promoteBlock.trafficPacketData.pushingNum);
            if (!TextUtils.isEmpty(this.promoteBlock.trafficPacketData.promptText)) {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(this.promoteBlock.trafficPacketData.promptText);
                // The tip's width depends on the positions of other views, so it is measured from
                // a queued message instead of here. clearHandlerMessages drops that message if new
                // data arrives first.
                if (this.handler != null) {
                    this.handler.sendEmptyMessage(MSG_TRAFFIC_TIP_LAYOUT);
                }
            } else {
                tipsText.setVisibility(View.GONE);
            }
            // The card opens the type=0 page, the function button opens the create page with
            // fromChannel 17, and the payment and putting areas both open the same type=1 page.
            trafficLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "http://webapp.shop.example/shop/soucar/super?type=0").withBoolean("mCanShare", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            functionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "http://webapp.shop.example/shop/soucar/super/create?fromChannel=17").withBoolean("mCanShare", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            paymentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "http://webapp.shop.example/shop/soucar/super?type=1").withBoolean("mCanShare", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            puttingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "http://webapp.shop.example/shop/soucar/super?type=1").withBoolean("mCanShare", true).navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        trafficLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the membership-level card from bigMemberInfo, which renderBlocks checks for null
     * before calling. It sets the name, the prompt, the level tag, the style, the discount line,
     * the click route, an exposure report and the receive-rights list.
     */
    private void bindVipBlock() {
        ConstraintLayout memberCenterLayout = this.vipView.findViewById(R.id.ll_sc_big_member_center);
        ImageView memberTagImage = this.vipView.findViewById(R.id.iv_sc_big_member_tag);
        TextView memberNameText = this.vipView.findViewById(R.id.tv_sc_big_member_name);
        TextView interestsText = this.vipView.findViewById(R.id.tv_sc_big_member_interests);
        TextView toCheckText = this.vipView.findViewById(R.id.tv_to_check);
        ConstraintLayout discountsLayout = this.vipView.findViewById(R.id.cl_discounts_amount);
        FrameLayout interestsLayout = this.vipView.findViewById(R.id.fl_big_member_interests);
        TextView discountsAmountText = this.vipView.findViewById(R.id.tv_discounts_amount);
        TextView toCheckRightsText = this.vipView.findViewById(R.id.tv_to_check_qy);
        View divider = this.vipView.findViewById(R.id.v_divider);
        memberNameText.setText(this.bigMemberInfo.productLevelDesc);
        interestsText.setText(this.bigMemberInfo.promptMessage);
        // productLevel is used as the index into BigMemberTagArray; an entry without a resource
        // falls back to big_member_tag_v0.
        memberTagImage.setImageResource(this.context.getResources().obtainTypedArray(R.array.BigMemberTagArray).getResourceId(this.bigMemberInfo.productLevel, R.drawable.big_member_tag_v0));
        memberCenterLayout.setVisibility(View.VISIBLE);
        // Style 2 shows the discount area and divider and uses no background. Any other style
        // hides them and picks a background at random.
        if (this.bigMemberInfo.style == 2) {
            discountsLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            toCheckText.setVisibility(View.GONE);
            interestsLayout.setBackgroundResource(0);
            interestsText.setTextColor(this.context.getResources().getColor(R.color.lib_base_color_794D03));
        } else {
            discountsLayout.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
            toCheckText.setVisibility(View.VISIBLE);
            // nextInt(5) returns 0 to 4, which matches the five backgrounds, so each render may
            // show a different one.
            int nextInt = new Random().nextInt(5);
            int[] backgrounds = {R.drawable.bg_vip_style_1, R.drawable.bg_vip_style_2, R.drawable.bg_vip_style_3, R.drawable.bg_vip_style_4, R.drawable.bg_vip_style_5};
            interestsLayout.setBackgroundResource(backgrounds[nextInt]);
            interestsText.setTextColor(this.context.getResources().getColor(R.color.lib_base_color_333333));
        }
        if (!TextUtils.isEmpty(this.bigMemberInfo.discountMessage)) {
            discountsAmountText.setVisibility(View.VISIBLE);
            // discountMessageHighlightText is highlighted inside discountMessage at 1.2 times the
            // size; an empty message hides the line.
            StringUtils.setMultiHighlightText(discountsAmountText, this.bigMemberInfo.discountMessage, this.bigMemberInfo.discountMessageHighlightText, Color.parseColor("#794D03"), 1.2f, false);
        } else {
            discountsAmountText.setVisibility(View.GONE);
        }
        memberCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MinerixTracking.recordPageEvent(ShopCenterBinder.this.context, "shop_home_new", "c_vmember", "-", null, "type=" + ShopCenterBinder.this.bigMemberInfo.productLevel);
                // A positive productLevel opens the fixed membership web page. Level 0 or below
                // opens bigMemberInfo.url in the membership web view. Either way, the page event
                // carries "type=" plus the level.
                if (ShopCenterBinder.this.bigMemberInfo.productLevel > 0) {
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://h5.shop.example/vmember").withString("mTitle", "V+会员").withBoolean("mCanShare", false).withBoolean("isBackToFinishActivity", true).navigation();
                } else {
                    ARouter.getInstance().build("/app/BigMemberWebViewActivity").withString("mLinkUrl", ShopCenterBinder.this.bigMemberInfo.url).withString("mTitle", "V+会员").withBoolean("mCanShare", false).withBoolean("isFullScreen", false).withBoolean("isBackToFinishActivity", false).navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        String typeParam = "";
        if (this.bigMemberInfo != null) {
            typeParam = "type=" + this.bigMemberInfo.productLevel;
        }
        // An exposure report is sent on every bind, carrying "type=" plus productLevel.
        ListExposureReporter.reportExposure(this.context, "shop_home_new", "e_vmember", "-", null, typeParam);
        ConstraintLayout receiveRightsLayout = this.vipView.findViewById(R.id.cl_jyt_receive_rights);
        if (EmptyCheckUtils.isListNotEmpty(this.bigMemberInfo.receiveRightsList)) {
            receiveRightsLayout.setVisibility(View.VISIBLE);
            View singleRightsLayout = this.vipView.findViewById(R.id.ll_single_rights_receive);
            final RecyclerView recyclerView = this.vipView.findViewById(R.id.rv_multiple_rights_receive);
            // One right shows a single row with its own button. Two or more use a horizontal list
            // driven by ReceiveRightsAdapter.
            if (this.bigMemberInfo.receiveRightsList.size() == 1) {
                singleRightsLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                TextView rightsText = singleRightsLayout.findViewById(R.id.tv_rights_text);
                TextView receiveButton = singleRightsLayout.findViewById(R.id.tv_to_receive_rights);
                final ShopMainDataEntity.ReceiveRightsEntity receiveRightsEntity = this.bigMemberInfo.receiveRightsList.get(0);
                StringUtils.setHighlightText(rightsText, receiveRightsEntity.text, receiveRightsEntity.highlightText, Color.parseColor("#F8406E"), 0.0f, true);
                ButtonEntity buttonEntity = receiveRightsEntity.button;
                // Without a button entity the receive button keeps its layout text and gets no
                // listener.
                if (buttonEntity != null) {
                    receiveButton.setText(buttonEntity.name);
                    receiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            PageJumpRouter.jump(ShopCenterBinder.this.context, receiveRightsEntity.button.jumpModel);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            } else {
                singleRightsLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new ReceiveRightsAdapter(this.context, this.bigMemberInfo.receiveRightsList));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                // Only lists of more than two items auto-scroll. Example with 4 items: ticks 1 to
                // 3 each scroll 138dp, and tick 4 reaches 4 and stops the timer, so there are
                // three scrolls.
                if (this.bigMemberInfo.receiveRightsList.size() > 2) {
                    this.bannerPosition = 0;
                    final AutoTurnTimer autoTurnTimer = new AutoTurnTimer(3000);
                    // Scrolls the rights list by one item per tick until the end is reached.
                    autoTurnTimer.setOnTurnPageListener(new AutoTurnTimer.OnTurnPageListener() {
                        @Override
                        public void onTurnPage() {
                            int scrollDistance = DensityUtils.dp2px(ShopCenterBinder.this.context, 138.0f);
                            ShopCenterBinder.this.bannerPosition = ShopCenterBinder.this.bannerPosition + 1;
                            if (ShopCenterBinder.this.bannerPosition >= ShopCenterBinder.this.bigMemberInfo.receiveRightsList.size()) {
                                autoTurnTimer.stop();
                                return;
                            }
                            recyclerView.smoothScrollBy(scrollDistance, 0);
                        }
                    });
                    autoTurnTimer.start();
                }
            }
        } else {
            receiveRightsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the popup's views after it is shown. showVisitorDialog is reached only when
     * visitorList has entries, so the list is present here. At most the first three visitors are
     * listed: 5 visitors give the first 3, and 2 give both.
     */
    private void bindVisitorDialog(View view) {
        if (this.shopMemberBlock != null && this.shopMemberBlock.visitorData != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(this.shopMemberBlock.visitorData.title);
            ((TextView) view.findViewById(R.id.tv_sub_title)).setText(this.shopMemberBlock.visitorData.titleDescription);
            TextView countText = view.findViewById(R.id.tv_intro_title);
            if (!TextUtils.isEmpty(this.shopMemberBlock.visitorData.visitorCountText)) {
                countText.setVisibility(View.VISIBLE);
                StringUtils.setMultiHighlightTextStyled(countText, this.shopMemberBlock.visitorData.visitorCountText, this.shopMemberBlock.visitorData.visitorCountTextHighlightList, ContextCompat.getColor(this.context, R.color.main_tab_text_selected), 1, 0.0f, false);
            } else {
                countText.setVisibility(View.GONE);
            }
            UdeskRecycleView udeskRecycleView = view.findViewById(R.id.rv_visitor_list);
            udeskRecycleView.setLayoutManager(new LinearLayoutManager(this.context));
            udeskRecycleView.addItemDecoration(new SpacingItemDecoration(0, DensityUtils.dp2px(this.context, 8.0f)));
            List<ShopMainDataEntity.VisitorEntity> visitors = new ArrayList<>();
            if (this.shopMemberBlock.visitorData.visitorList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    visitors.add(this.shopMemberBlock.visitorData.visitorList.get(i));
                }
            } else {
                visitors.addAll(this.shopMemberBlock.visitorData.visitorList);
            }
            udeskRecycleView.setAdapter(new VisitorConnectDetailDialogAdapter(this.context, visitors));
            TextView inviteButton = view.findViewById(R.id.tv_invite_follow);
            // Without a popUpButton the invite button keeps its layout text, and its tap still
            // records the event and closes the popup.
            if (this.shopMemberBlock.visitorData.popUpButton != null) {
                inviteButton.setText(this.shopMemberBlock.visitorData.popUpButton.buttonText);
            }
        }
    }

    /**
     * Builds the popup once at 0.8 of the width with rounded corners and wires its three buttons,
     * then shows and binds it. Binding happens after show, on the view the dialog's view holder
     * returns. The shown time is then saved so bindSpecialBlock waits at least a week before
     * showing it again.
     */
    private void showVisitorDialog(final ShopMainDataEntity.PopUpButton popUpButton) {
        if (this.visitorDialog == null) {
            this.visitorDialog = CustomDialog.Builder.withContext(this.context).setLayoutId(R.layout.dialog_business_right_visitor_connect).setCornerRadius(10).setWidthRatio(0.8f).setWidth(ScreenMetrics.DEFAULT_WIDTH).setOnClickListener(R.id.iv_close, v -> onPopupCloseClick(v)).setOnClickListener(R.id.tv_invite_follow, v -> onPopupInviteClick(popUpButton, v)).setOnClickListener(R.id.tv_visitor_detail_check, v -> onPopupDetailClick(v)).setCancelable(false).setCanceledOnTouchOutside(false).create();
        }
        Dialog dialog = this.visitorDialog;
        // If the popup is already showing, nothing is rebound, no time is saved and no exposure is
        // recorded.
        if (dialog != null && !dialog.isShowing()) {
            this.visitorDialog.show();
            bindVisitorDialog(this.visitorDialog.getViewHolder().getItemView());
            SharedPrefs.putLong2("com.draletia.vvic.shop.center.visitor.dialog.flag", System.currentTimeMillis());
            JSONObject object = new JSONObject();
            object.put("eventName", "PopupExposure");
            object.put("page_attr", "shop_home_new");
            object.put("popup_name", "好客直连");
            AnalyticsTracker.trackEvent(object);
        }
    }

    /**
     * Colors coloredText and bolds boldText inside text, each at its first occurrence. An empty
     * coloredText or boldText skips that span.
     */
    public void setHighlightText(TextView textView, String text, String coloredText, String boldText) {
        if (textView != null) {
            SpannableString spannableString = new SpannableString(text);
            if (!TextUtils.isEmpty(coloredText)) {
                // coloredText must occur in text: otherwise indexOf returns -1 and setSpan throws
                // for the negative start. Example: text "ends in 02:03:04" with coloredText
                // "02:03:04" colors indexes 8 to 16.
                int colorStart = text.indexOf(coloredText);
                int colorEnd = coloredText.length() + colorStart;
                int color = ContextCompat.getColor(this.context, R.color.return_request_submit_btn_enable);
                spannableString.setSpan(new ForegroundColorSpan(color), colorStart, colorEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(boldText)) {
                // The same rule applies here: boldText must occur in text. Only its first
                // occurrence is made bold.
                int boldStart = text.indexOf(boldText);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldText.length() + boldStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * The fragment is used only by the frozen-account taps in the promote account card, which call
     * its showServiceDialog.
     */
    public void setFragment(ShopCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * auth is read by the train card and add-promote taps. Until it is set, those taps show the
     * no-permission toast.
     */
    public void setAuth(SAASUserAuthEntity.Auth auth) {
        this.auth = auth;
    }

    /**
     * Clears queued messages first so no countdown or tip message from the previous views runs on
     * the new ones. A null entity stops there and leaves the old views on screen. Otherwise it
     * snapshots every block, resets and then derives accountOpen, cpcPromoteItems and promoteType,
     * and finally rebuilds the views.
     */
    public void bindShopData(ShopMainDataEntity shopMainDataEntity) {
        clearHandlerMessages();
        if (shopMainDataEntity != null) {
            this.shopData = shopMainDataEntity;
            this.promoteBlock = this.shopData.promoteData;
            this.shopMemberBlock = this.shopData.shopMemberData;
            this.bigMemberInfo = this.shopData.vipProductData;
            this.rfqEntrance = this.shopData.rfqEntrance;
            this.blockConfig = this.shopData.blockConfig;
            this.customerCaptureData = this.shopData.customerCaptureData;
            // The derived promotion fields are reset before being set again, so a block that
            // disappears from new data does not leave values from the previous bind.
            this.accountOpen = false;
            this.cpcPromoteItems = null;
            this.promoteType = 0;
            // shopId and shopStrength change only when the entity has shop data; otherwise the
            // previous shopId stays for getShopId.
            if (this.shopData.shopData != null) {
                this.shopId = String.valueOf(this.shopData.shopData.id);
                this.shopStrength = this.shopData.shopData.strength;
            }
            if (this.promoteBlock != null) {
                if (!(this.promoteBlock.accountData == null || this.promoteBlock.accountData.businessAcountData == null)) {
                    this.accountOpen = this.promoteBlock.accountData.businessAcountData.isOpen;
                }
                if (!(this.promoteBlock.cpcData == null || this.promoteBlock.cpcData.promoteItem == null || !EmptyCheckUtils.isListNotEmpty(this.promoteBlock.cpcData.promoteItem.list))) {
                    this.cpcPromoteItems = this.promoteBlock.cpcData.promoteItem.list;
                }
                if (!(this.promoteBlock.cpcData == null || this.promoteBlock.cpcData.promoteItem == null)) {
                    this.promoteType = this.promoteBlock.cpcData.promoteItem.type;
                }
            }
            renderBlocks();
        }
    }

    // Ticks the membership renewal countdown every second and re-measures the traffic tip.
    private static class RenewHandler extends Handler {
        /**
         * A weak reference lets the binder be collected while messages are still queued;
         * handleMessage then finds null and returns without doing anything.
         */
        private final WeakReference<ShopCenterBinder> ownerRef;

        RenewHandler(ShopCenterBinder shopCenterBinder) {
            this.ownerRef = new WeakReference<>(shopCenterBinder);
        }

        @Override
        public void handleMessage(Message message) {
            ShopCenterBinder shopCenterBinder = this.ownerRef.get();
            super.handleMessage(message);
            if (shopCenterBinder == null) {
                return;
            }
            int what = message.what;
            // logoType 2 counts down remainTimestamp and logoType 4 counts down
            // renewRemainTimestamp. Each tick shows the current value, then subtracts 1, and the
            // tick repeats after 1000 ms while the result is not negative. Example: starting at 2,
            // the ticks show 2, 1 and 0, and the chain stops when the value reaches -1.
            if (what == MSG_RENEW_COUNTDOWN) {
                if (shopCenterBinder.shopMemberBlock != null && shopCenterBinder.shopMemberBlock.memberShopLogo != null) {
                    if (shopCenterBinder.shopMemberBlock.memberShopLogo.logoType == 2) {
                        String format = shopCenterBinder.context.getString(R.string.format_member_on_renewal_period);
                        String timeText = TimeUtils.formatDuration(shopCenterBinder.shopMemberBlock.remainTimestamp);
                        String text = String.format(format, timeText);
                        String boldText = String.format(shopCenterBinder.context.getString(R.string.format_member_on_renewal_period_bold), timeText);
                        // The formatted time is colored and the bold-format string is made bold,
                        // so both must occur in the full sentence for setHighlightText to succeed.
                        shopCenterBinder.setHighlightText(shopCenterBinder.expireDataText, text, timeText, boldText);
                        shopCenterBinder.shopMemberBlock.remainTimestamp -= 1L;
                    } else if (shopCenterBinder.shopMemberBlock.memberShopLogo.logoType == 4) {
                        String format = shopCenterBinder.context.getString(R.string.format_member_off_renewal_period2);
                        String timeText = TimeUtils.formatDuration(shopCenterBinder.shopMemberBlock.renewRemainTimestamp);
                        String text = String.format(format, timeText);
                        String boldText = String.format(shopCenterBinder.context.getString(R.string.format_member_off_renewal_period2_bold), timeText);
                        shopCenterBinder.setHighlightText(shopCenterBinder.expireDataText, text, timeText, boldText);
                        String tipsFormat = shopCenterBinder.context.getString(R.string.format_member_off_renewal_period);
                        String tipsTime = TimeUtils.formatDuration(shopCenterBinder.shopMemberBlock.renewRemainTimestamp);
                        String tipsText = String.format(tipsFormat, tipsTime);
                        // The tips line colors and bolds the same time text. It is written for
                        // logoType 4 even when bindVipRemind never ran; in that case renewTipsText
                        // is null and setHighlightText skips it.
                        shopCenterBinder.setHighlightText(shopCenterBinder.renewTipsText, tipsText, tipsTime, tipsTime);
                        shopCenterBinder.shopMemberBlock.renewRemainTimestamp -= 1L;
                    }
                    // The logoType is checked again after the decrement, so a tick for any type
                    // other than 2 or 4 ends the chain without re-posting.
                    if ((shopCenterBinder.shopMemberBlock.memberShopLogo.logoType == 2 && shopCenterBinder.shopMemberBlock.remainTimestamp >= 0L) || (shopCenterBinder.shopMemberBlock.memberShopLogo.logoType == 4 && shopCenterBinder.shopMemberBlock.renewRemainTimestamp >= 0L)) {
                        shopCenterBinder.handler.sendEmptyMessageDelayed(MSG_RENEW_COUNTDOWN, 1000L);
                    }
                }
            } else if (what == MSG_TRAFFIC_TIP_LAYOUT) {
                // This message comes from bindTrafficBlock. It only re-measures the tip and is never
                // repeated.
                shopCenterBinder.refreshTrafficTip();
            }
        }
    }
}
