/*
 * Fills an XBanner with shop messages, styles each item by its title and message type, and reports
 * each message's first exposure and every button click. bindBanner must be called after
 * construction; it installs the item binder, a page-change exposure reporter and a one-shot layout
 * listener that reports the first item. Button clicks branch on authority and message type:
 * visitor-flow messages open a bottom tool sheet, punish-page messages open a confirm dialog whose
 * confirm posts the protocol value, and other messages request the message detail and then
 * navigate. Both dialogs share one dialog field, and the owner hears presenter loading and result
 * events through ShopMessageCallback.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.BizTypePresenter;
import com.draletia.vvic.mvp.presenter.MessageDetailPresenter;
import com.draletia.vvic.mvp.presenter.PunishPresenter;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import page.PageNameManager;
import toast.ToastUtils;

import java.util.HashSet;
import java.util.List;

public class ShopMessageBannerHelper {

    /**
     * Compared with the jump protocol's page on click to choose the confirm dialog instead of
     * direct navigation.
     */
    private static final String shopPunishPage = "vvic_shop_punish";
    /**
     * Item titles compared in bindBannerItem to pick a style; the fourth and fifth values are not
     * compared there, so those titles get the normal style.
     */
    private static final String titleExcluded1 = "秒更新服务";
    private static final String titleExcluded2 = "数据日报";
    private static final String titleExcluded3 = "档口会员";
    private static final String titleExcluded4 = "实力质造";
    private static final String titleExcluded5 = "展示广告";
    /**
     * Only this type switches an item to the visitor block layout, while clicks treat this type
     * and the next one alike.
     */
    private static final String visitorFlowMessageType = "31";
    private static final String visitorFlowMessageType2 = "32";

    private final Context context;
    private final XBanner banner;
    /**
     * The list handed to the banner; positions from the page listener and position 0 in the layout
     * listener index into it.
     */
    private final List<ShopMainDataEntity.Message> messages;
    private final long shopId;
    /**
     * Gates every click action; without it a toast is shown instead, yet the click is still
     * tracked.
     */
    private final boolean hasAuthority;
    private final String sourcePage;
    /**
     * Holds whichever dialog is currently open; close handlers set it to null so the next open
     * builds a fresh one, and while it is non-null both show methods reuse it whatever its layout.
     */
    private CustomDialog dialog;
    /**
     * May be null; every use below is null-checked.
     */
    private final ShopMessageCallback callback;
    /**
     * Messages whose exposure has already been reported, so swiping back to an item, or the layout
     * listener and page listener both seeing item 0, reports it once.
     */
    private final HashSet<ShopMainDataEntity.Message> shownMessages = new HashSet<>();

    /**
     * Called only from the LoadingListener and ResultCallback wired in openProtocolUrl.
     */
    public interface ShopMessageCallback {
        void onSuccess();
        void onAction();
        void onDataUpdated();
    }

    public ShopMessageBannerHelper(
            Context context,
            XBanner banner,
            List<ShopMainDataEntity.Message> messages,
            long shopId,
            boolean hasAuthority,
            String sourcePage,
            ShopMessageCallback callback
    ) {
        this.context = context;
        this.banner = banner;
        this.messages = messages;
        this.shopId = shopId;
        this.hasAuthority = hasAuthority;
        this.sourcePage = sourcePage;
        this.callback = callback;
    }

    /**
     * Binds data and listeners; calling it again adds another layout listener and replaces the
     * page listener, while shownMessages keeps its entries.
     */
    public void bindBanner() {
        banner.setBannerData(R.layout.daily_banner_item, messages);
        banner.loadImage((banner1, model, view, position) -> bindBannerItem(banner1, model, view, position));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Positions at or beyond the list size are skipped rather than throwing.
                if (position < messages.size()) {
                    ShopMainDataEntity.Message message = messages.get(position);
                    if (!shownMessages.contains(message)) {
                        String indexName = PageNameManager.getInstance().getPageName(sourcePage);
                        ListExposureReporter.trackExposureWithIndexAndSegment(
                                context, indexName, "e_shop_news",
                                String.valueOf(shopId), null, buildEventParams(message));
                        shownMessages.add(message);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Reports item 0 once layout has happened, because no page selection has occurred yet for
        // the page shown first.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the report runs on the first layout pass only, not on every
                // later relayout.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (EmptyCheckUtils.isListNotEmpty(messages)) {
                    ShopMainDataEntity.Message message = messages.get(0);
                    if (!shownMessages.contains(message)) {
                        String indexName = PageNameManager.getInstance().getPageName(sourcePage);
                        ListExposureReporter.trackExposureWithIndexAndSegment(
                                context, indexName, "e_shop_news",
                                String.valueOf(shopId), null, buildEventParams(message));
                        shownMessages.add(message);
                    }
                }
            }
        });
    }

    /**
     * Binds one item view; model must be a ShopMainDataEntity.Message, since it is cast without a
     * check.
     */
    private void bindBannerItem(XBanner banner1, Object model, View view, int position) {
        ShopMainDataEntity.Message data = (ShopMainDataEntity.Message) model;
        TextView title = view.findViewById(R.id.tv_content);

        // Stays an empty array when titleBold is null or empty, so the highlight call then only
        // applies the colour rules to nothing.
        String[] bolds = {};
        if (EmptyCheckUtils.isListNotEmpty(data.titleBold)) {
            bolds = new String[data.titleBold.size()];
            bolds = data.titleBold.toArray(bolds);
        }
        // titleColor must be a format Color.parseColor accepts, such as "#FF6600"; any other
        // non-empty value makes it throw.
        int color = TextUtils.isEmpty(data.titleColor)
                ? ContextCompat.getColor(context, R.color.color_2b7ee5)
                : Color.parseColor(data.titleColor);
        StringUtils.setMultiHighlightText(title, data.title, bolds, color, 1f, false);
        title.setSelected(true);

        TextView describe = view.findViewById(R.id.tv_describe);
        View visitorInfo = view.findViewById(R.id.ll_visitor_info);
        // Type "31" shows the visitor block and hides the description; every other type does the
        // reverse, so reused item views never keep the wrong block visible.
        if (visitorFlowMessageType.equals(data.messageType)) {
            visitorInfo.setVisibility(View.VISIBLE);
            describe.setVisibility(View.GONE);

            TextView curVisitorNum = view.findViewById(R.id.tv_cur_visitor_num);
            ProgressBar pbCurVisitorNumPercent = view.findViewById(R.id.pb_cur_visitor_num_percent);
            TextView visitorAvgNum = view.findViewById(R.id.tv_visitor_avg);
            ProgressBar pbVisitorAvgNumPercent = view.findViewById(R.id.pb_visitor_avg_num_percent);

            // When customizeData is null the visitor block keeps whatever text and progress the
            // view already had.
            if (data.customizeData != null) {
                String visitorNumFormat = context.getString(R.string.format_visitor_num);
                curVisitorNum.setText(String.format(visitorNumFormat, data.customizeData.curVisitor));
                // The ratio is scaled and truncated, so a curSpeed of 0.456 sets progress 45.
                pbCurVisitorNumPercent.setProgress((int) (data.customizeData.curSpeed * 100));
                visitorAvgNum.setText(String.format(visitorNumFormat, data.customizeData.topVisitor));
                pbVisitorAvgNumPercent.setProgress((int) (data.customizeData.topSpeed * 100));
            }
        } else {
            describe.setVisibility(View.VISIBLE);
            visitorInfo.setVisibility(View.GONE);
            // Spans are built only when there is text and at least one of the two highlight lists;
            // otherwise plain text, with null turned into an empty string, is set.
            if ((EmptyCheckUtils.isListNotEmpty(data.textBold) || EmptyCheckUtils.isListNotEmpty(data.needBold))
                    && !TextUtils.isEmpty(data.text)) {
                SpannableString spannableString = new SpannableString(data.text);
                if (EmptyCheckUtils.isListNotEmpty(data.textBold)) {
                    for (int i = 0; i < data.textBold.size(); i++) {
                        int start = 0;
                        while (start < data.text.length()) {
                            String boldText = data.textBold.get(i);
                            if (TextUtils.isEmpty(boldText)) break;
                            int indexOf = data.text.indexOf(boldText, start);
                            if (indexOf < 0) break;
                            // This line plus the start++ below moves the search to just past the
                            // match, so matches never overlap; for text "abcab" and "ab", matches
                            // at 0 and 3 are coloured and the loop ends when start reaches 5.
                            start = indexOf + boldText.length() - 1;
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                    ContextCompat.getColor(context, R.color.color_2b7ee5));
                            // Every occurrence of each textBold entry gets the blue colour;
                            // needBold below adds bold the same way, and a word in both lists gets
                            // both spans.
                            spannableString.setSpan(colorSpan, indexOf, indexOf + boldText.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            start++;
                        }
                    }
                }
                if (EmptyCheckUtils.isListNotEmpty(data.needBold)) {
                    for (int i = 0; i < data.needBold.size(); i++) {
                        int start = 0;
                        while (start < data.text.length()) {
                            String boldText = data.needBold.get(i);
                            if (TextUtils.isEmpty(boldText)) break;
                            int indexOf = data.text.indexOf(boldText, start);
                            if (indexOf < 0) break;
                            start = indexOf + boldText.length() - 1;
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + boldText.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            start++;
                        }
                    }
                }
                describe.setText(spannableString);
            } else {
                describe.setText(EmptyCheckUtils.nullToEmpty(data.text));
            }
        }

        TextView tvShow = view.findViewById(R.id.tv_show);
        // The button is hidden when buttonText is empty, but the click listener below is still
        // attached.
        if (TextUtils.isEmpty(data.buttonText)) {
            tvShow.setVisibility(View.GONE);
        } else {
            tvShow.setVisibility(View.VISIBLE);
            tvShow.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_daily_data));
            tvShow.setText(data.buttonText);
        }
        // The default item and button backgrounds are set first, so the title-specific styles
        // below override them and the two default-styled titles keep them.
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_daily_data_bg));
        tvShow.setOnClickListener(v -> onMessageClick(data, v));

        if (titleExcluded3.equals(data.title)) {
            applyVipStyle(data, title, tvShow, view);
        } else if (titleExcluded2.equals(data.title) || titleExcluded1.equals(data.title)) {
            // 数据日报和秒更新服务使用默认样式
        } else {
            applyNormalStyle(data, title, tvShow, view);
        }
    }

    /**
     * Overrides item and button colours from server fields; each colour string must be accepted by
     * Color.parseColor, and empty fields leave the defaults.
     */
    private void applyNormalStyle(
            ShopMainDataEntity.Message data,
            TextView title,
            TextView tvShow,
            View view
    ) {
        // A non-empty backgroundColor becomes a solid shape of that colour with 4dp corners,
        // replacing the default item background.
        if (!TextUtils.isEmpty(data.backgroundColor)) {
            int bgColor = Color.parseColor(data.backgroundColor);
            Drawable drawable = TagItemView.createRoundDrawable(
                    bgColor, bgColor, 0, DensityUtils.dp(context, 4));
            view.setBackground(drawable);
        }
        if (!TextUtils.isEmpty(data.buttonText)) {
            int textColor = TextUtils.isEmpty(data.btnColor)
                    ? ContextCompat.getColor(context, R.color.white)
                    : Color.parseColor(data.btnColor);
            tvShow.setTextColor(textColor);
            if (!TextUtils.isEmpty(data.btnBackgroundColor)) {
                // setBackground can replace padding with the new drawable's own padding, so it is
                // read before and restored after.
                int paddingLeft = tvShow.getPaddingLeft();
                int paddingTop = tvShow.getPaddingTop();
                int paddingRight = tvShow.getPaddingRight();
                int paddingBottom = tvShow.getPaddingBottom();
                int bgColor = Color.parseColor(data.btnBackgroundColor);
                Drawable drawable = TagItemView.createRoundDrawable(
                        bgColor, bgColor, 0, DensityUtils.dp(context, 25.5f));
                tvShow.setBackground(drawable);
                tvShow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    /**
     * Gives the item and, when it has text, the button the VIP backgrounds; padding is kept for
     * the same reason as in applyNormalStyle.
     */
    private void applyVipStyle(
            ShopMainDataEntity.Message data,
            TextView title,
            TextView tvShow,
            View view
    ) {
        int paddingLeft = tvShow.getPaddingLeft();
        int paddingTop = tvShow.getPaddingTop();
        int paddingRight = tvShow.getPaddingRight();
        int paddingBottom = tvShow.getPaddingBottom();
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.vip_message_bg));
        if (!TextUtils.isEmpty(data.buttonText)) {
            tvShow.setBackground(ContextCompat.getDrawable(context, R.drawable.vip_message_btn_bg));
        }
        tvShow.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Handles the item button; Minerix click tracking and the Sensors click report run on every
     * path.
     */
    @SensorsDataInstrumented
    private void onMessageClick(ShopMainDataEntity.Message data, View v) {
        // Without authority only a toast is shown, but the click is still reported to Minerix
        // below.
        if (hasAuthority) {
            // Types "31" and "32" both open the visitor tool sheet and log a click event, with no
            // navigation.
            if (visitorFlowMessageType.equals(data.messageType)
                    || visitorFlowMessageType2.equals(data.messageType)) {
                showVisitorToolDialog();
                JSONObject params = new JSONObject();
                params.put("eventName", "Click");
                params.put("name", "流量挤压模块按钮");
                AnalyticsTracker.trackEvent(params);
            } else {
                // Without a jump protocol a non-visitor click does nothing beyond tracking.
                if (data.jumpProtocol != null) {
                    // The punish page goes through a confirm dialog; any other page first requests
                    // the message detail and then navigates.
                    if (shopPunishPage.equals(data.jumpProtocol.page)) {
                        showPunishDialog(data);
                    } else {
                        reportRollMessage(data);
                        PageJumpRouter.jump(context, data.jumpProtocol);
                    }
                }
            }
        } else {
            ToastUtils.show(R.string.shop_center_no_auth);
        }
        String indexName = PageNameManager.getInstance().getPageName(sourcePage);
        MinerixTracking.trackClickWithIndexAndSegment(
                context, indexName, "c_shop_message",
                String.valueOf(shopId), null, buildEventParams(data));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Produces the segment string shared by exposure and click tracking, e.g. "title=数据日报"; a null
     * title yields "title=null".
     */
    private String buildEventParams(ShopMainDataEntity.Message message) {
        return "title=" + message.title;
    }

    /**
     * Sends a message detail request for roll messages only, ignoring the response; context must
     * be a BaseActivity or the cast throws.
     */
    private void reportRollMessage(ShopMainDataEntity.Message data) {
        if (data != null && !TextUtils.isEmpty(data.rollMessageId)) {
            new MessageDetailPresenter((BaseActivity) context, new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object o) {}

                @Override
                public void onError(ApiError2 error) {}
            }, null).fetchMessageDetail(data.rollMessageId, data.messageType);
        }
    }

    /**
     * Builds the bottom sheet once while dialog is null; it cannot be cancelled by back or outside
     * touch, so only its four buttons close it.
     */
    private void showVisitorToolDialog() {
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.dialog_shopcenter_get_visitor_tool_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setGravity(Gravity.BOTTOM)
                    .setCornerRadius(12)
                    .setFullWidth()
                    .setOnClickListener(R.id.iv_close, this::onDialogCloseClick)
                    .setOnClickListener(R.id.iv_get_visitor_tool_flow, this::onFlowCreateStraightClick)
                    .setOnClickListener(R.id.iv_get_visitor_tool_strength, this::onFlowConsultClick)
                    .setOnClickListener(R.id.iv_get_visitor_tool_rights, this::onRightsConsultClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        // Showing is skipped when the dialog is already up, so repeated clicks do not stack.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Close dismisses and drops the dialog only if it is showing, leaving a hidden instance in
     * place otherwise.
     */
    @SensorsDataInstrumented
    private void onDialogCloseClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFlowCreateStraightClick(View view) {
        // Opens the in-app web page for creating a plan, with white title bar icons and no
        // progress bar, then logs the click.
        ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", "http://webapp.example/shop/soucar/create?fromChannel=23")
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", Color.WHITE)
                .withBoolean("isProssBar", false)
                .navigation();
        JSONObject params = new JSONObject();
        params.put("eventName", "Click");
        params.put("name", "流量挤压模块创建直通车计划");
        AnalyticsTracker.trackEvent(params);
        // Each sheet action dismisses and nulls the dialog after its action, so the next click
        // rebuilds it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFlowConsultClick(View view) {
        // Opens the chat with a fixed id, logs the same event name as the rights option, then
        // sends a biz type request with message type 1.
        UdeskChatHelper.openChat(context, "143831");
        JSONObject params = new JSONObject();
        params.put("eventName", "Click");
        params.put("name", "流量挤压模块咨询客服");
        AnalyticsTracker.trackEvent(params);
        requestCustomerService(1, 1);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRightsConsultClick(View view) {
        UdeskChatHelper.openChat(context, "143831");
        JSONObject params = new JSONObject();
        params.put("eventName", "Click");
        params.put("name", "流量挤压模块咨询客服");
        AnalyticsTracker.trackEvent(params);
        // Differs from onFlowConsultClick only in passing message type 2.
        requestCustomerService(1, 2);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fires the request with no callbacks, so its result is ignored; context must be a
     * BaseActivity.
     */
    private void requestCustomerService(int bizModuleType, int messageType) {
        new BizTypePresenter((BaseActivity) context, null, null)
                .requestBizType(bizModuleType, messageType);
    }

    /**
     * Builds the confirm dialog once while dialog is null; the message is the default permission
     * text unless tipsData has text, which is formatted into a template and then highlighted.
     */
    private void showPunishDialog(ShopMainDataEntity.Message data) {
        if (dialog == null) {
            String message = context.getString(R.string.str_apply_stall_open_permission);
            if (data.tipsData != null && !TextUtils.isEmpty(data.tipsData.message)) {
                message = String.format(context.getString(R.string.foramt_open_shopsend_content),
                        data.tipsData.message);
            }
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.SCREEN_WIDTH)
                    .setText(R.id.tv_title, context.getString(R.string.str_please_confirm))
                    .setText(R.id.tv_msg, message)
                    .setTextColor(R.id.btn_cancel, ContextCompat.getColor(context, R.color.color_batch_print_success_num))
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(context, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 15f)
                    .setOnClickListener(R.id.btn_cancel, this::onCancelClick)
                    .setOnClickListener(R.id.btn_confirm, view -> onConfirmClick(data, view))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            // Assumes tv_msg sits in a LinearLayout; the margins are 12dp at the sides, 4dp on top
            // and a negative 5dp at the bottom.
            LinearLayout.LayoutParams visitParams = (LinearLayout.LayoutParams)
                    dialog.getViewHolder().findViewById(R.id.tv_msg).getLayoutParams();
            visitParams.setMargins(DensityUtils.dp(context, 12),
                    DensityUtils.dp(context, 4), DensityUtils.dp(context, 12),
                    DensityUtils.dp(context, -5));
            // Centres the message and colours each occurrence of the tips text within the
            // formatted message.
            if (data.tipsData != null && !TextUtils.isEmpty(data.tipsData.message)) {
                TextView tv = dialog.getViewHolder().findViewById(R.id.tv_msg);
                tv.setGravity(Gravity.CENTER);
                StringUtils.highlightAllOccurrences(context, (TextView) dialog.getViewHolder()
                        .findViewById(R.id.tv_msg), message, data.tipsData.message, R.color.main_tab_text_selected);
            }
        }
        // As in the visitor sheet, an already showing dialog is not shown again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(ShopMainDataEntity.Message data, View view) {
        if (data != null && data.jumpProtocol != null) {
            openProtocolUrl(data.jumpProtocol.contentValue);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the punish request; context must be a BaseActivity, and the result and loading events
     * are forwarded to callback when it is set.
     */
    private void openProtocolUrl(String url) {
        new PunishPresenter((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils.show(result);
                } else {
                    ToastUtils.show(context.getString(R.string.vip_level_operate_success));
                }
                if (callback != null) {
                    callback.onAction();
                }
            }
        }, new LoadingListener() {
            // Loading start is reported as onDataUpdated and loading end as onSuccess, so the
            // owner sees these two around the request and onAction on success.
            @Override
            public void showLoading() {
                if (callback != null) {
                    callback.onDataUpdated();
                }
            }

            @Override
            public void hideLoading() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }).requestPunish(url);
    }
}
