/*
 * Drives the "more" popup on a stall home page and the confirmation dialog for blocking or
 * unblocking the stall. showMorePopup offers three items. One posts a tab-switch event and opens
 * MainActivity. One forwards the block request to BlockCallback.onBlockAction, and one opens the
 * share screen. The host is expected to respond by calling showBlockDialog. On confirm, that
 * dialog calls block or unblock on the same callback. setCallback must run before either block
 * path is used, because the callback is invoked without a null check.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.StallHomeShareActivity;
import com.draletia.vvic.entity.StallHomeEntity;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import popup.PopupBuilder;

/**
 * 档口首页 更多 弹窗
 */

public class StallHomeMenuHelper {
    /**
     * Used to inflate the popup, build the dialog and start activities.
     */
    private Context context;
    /**
     * Kept so that a second tap while the popup is open is ignored.
     */
    private PopupWindow morePopup;//弹窗

    private Dialog blockDialog;//屏蔽档口对话框

    /**
     * Receives the block and unblock actions. It is called directly, so it has to be set before
     * any block item or confirm button is tapped.
     */
    private BlockCallback callback;

    /**
     * Only used as the label in the share tracking event. showBlockDialog uses its own stallId
     * parameter instead.
     */
    private long stallId;

    public StallHomeMenuHelper(Context context) {
        this.context = context;
    }

    /**
     * The reference is cleared only when the dialog was still showing. A stale reference to a
     * hidden dialog is harmless because showBlockDialog checks isShowing before building a new
     * one.
     */
    private void dismissDialog() {
        if (blockDialog != null && blockDialog.isShowing()) {
            blockDialog.dismiss();
            blockDialog = null;
        }
    }

    public void setCallback(BlockCallback callback) {
        this.callback = callback;
    }

    public void setStallId(long stallId) {
        this.stallId = stallId;
    }

    /**
     * Returns early while the popup is visible. Otherwise it inflates a fresh layout, so the icon,
     * label and listeners always match the isBlocked and shop values of this call.
     */
    public void showMorePopup(View anchorView, boolean isBlocked, StallHomeEntity.Shop shop) {
        if (morePopup != null && morePopup.isShowing()) {
            return;
        }

        View contentView = View.inflate(context, R.layout.stall_home_more_pop_layout, null);

        // A fixed width of 130dp, for example 390 px at a density of 3.
        int 	popupWidth = DensityUtils.dpToPx(context, 130);

        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.anchor = anchorView;
        popupOptions.focusable = true;
        popupOptions.gravity = Gravity.RIGHT | Gravity.TOP;
        // Offsets the popup down by the status bar height plus the title bar height, then raises
        // it 9dp. For example, 72 + 144 − 27 = 189 px at a density of 3.
        popupOptions.yOffset = ScreenMetrics.statusBarHeight + (int) context.getResources().getDimension(R.dimen.lib_ui_title_bar_height)
                - DensityUtils.dpToPx(context, 9);
        popupOptions.xOffset = DensityUtils.dpToPx(context, 5);

        morePopup = PopupBuilder.build(contentView, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT, popupOptions, Color.WHITE);

        ImageView iv2 = contentView.findViewById(R.id.iv2);
        // The second row shows the opposite of the current state: "unblock" when the stall is
        // blocked and "block" when it is not.
        iv2.setImageResource(isBlocked ? R.drawable.unblock_stall_icon : R.drawable.block_stall_icon);
        TextView tv2 = contentView.findViewById(R.id.tv2);
        tv2.setText(isBlocked ? "解除屏蔽" : "屏蔽档口");

        //点击监听
        contentView.findViewById(R.id.rl_home).setOnClickListener(v -> {
            // Each item dismisses the popup before acting, so it does not stay open over the next
            // screen.
            morePopup.dismiss();
            //EventBus发送Tab切换事件
            TabSwitchEvent tab = new TabSwitchEvent();
            // Tab index 0 is posted on the default EventBus before MainActivity is started, so
            // listeners can select that tab.
            tab.tabIndex = 0;
            EventBus.getDefault().post(tab);
            //跳转主页
            context.startActivity(new Intent(context, MainActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentView.findViewById(R.id.rl_image_block).setOnClickListener(v -> {
            morePopup.dismiss();
            // A null shop skips the callback. Otherwise the callback gets the unchanged isBlocked
            // value and the shop id, and decides what to do next.
            if (shop != null)
                callback.onBlockAction(isBlocked, shop.id);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentView.findViewById(R.id.rl_share).setOnClickListener(v -> {
            morePopup.dismiss();
            // With a null shop, nothing is shared or tracked except the generic click tracking.
            if (shop != null) {
                StallHomeShareActivity.start(context, shop);
                MinerixTracking.trackClickInSection(context, "shop_detail", "top_shareshop", String.valueOf(stallId));
                AnalyticsUtils.onEvent(context, "shop_click", "click_area", "top_shareshop");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The title and message are chosen first. Unblocking uses an empty message, while blocking
     * uses the stall_is_block_msg text.
     */
    public void showBlockDialog(boolean needUnblock, long stallId) {
        String title = context.getString(needUnblock ? R.string.stall_is_cancel_block_title : R.string.stall_is_block_title);
        String msg = needUnblock ? "" : context.getString(R.string.stall_is_block_msg);
        // A dialog that is already visible wins, and repeated calls do nothing.
        if (blockDialog != null && blockDialog.isShowing()) {
            return;
        }
        //初始化弹窗
        blockDialog = new DialogFactory().createMessageDialog(context, title, msg, context.getString(R.string.cancel_btn), context.getString(R.string.confirm_btn), new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onConfirm() {
                dismissDialog();
                if (needUnblock) {
                    callback.unblock(stallId);//执行解除屏蔽
                } else {
                    callback.block(stallId);//执行屏蔽
                }
            }
        });
    }

    /**
     * block and unblock come from the confirmation dialog. onBlockAction comes from the popup row,
     * before any confirmation.
     */
    public interface BlockCallback {
        void block(long stallId);

        void unblock(long stallId);

        void onBlockAction(boolean isBlocked, long blockId);
    }
}
