/*
 * Shows a bottom-anchored sheet with three service rows; each row closes the sheet and opens a
 * chat for its fixed group id, while the cancel row only closes. The rows do not follow the
 * constant order: the shop row uses channelIdFourth and the user row channelIdThird.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.draletia.vvic.R;
import com.draletia.vvic.business.UdeskChatHelper;

import app.constants.ChannelIds;
import app.constants.ScreenMetrics;

/**
 * 联系客服：底部弹框，选择大会员、档口或用户客服后进入对应分组的客服会话。
 */
public class ContactDialog extends Dialog {

    public ContactDialog(@NonNull final Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_customer_service);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width is written into the attributes and then applied through setAttributes, so the
        // sheet spans ScreenMetrics.screenWidth.
        layoutParams.width = ScreenMetrics.screenWidth;
        window.setAttributes(layoutParams);
        findViewById(R.id.ll_service_big).setOnClickListener(v -> openChat(context, ChannelIds.channelIdFirst));
        findViewById(R.id.ll_service_shop).setOnClickListener(v -> openChat(context, ChannelIds.channelIdFourth));
        findViewById(R.id.ll_service_user).setOnClickListener(v -> openChat(context, ChannelIds.channelIdThird));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before handing the group id to UdeskChatHelper, so the sheet is already gone when
     * the chat opens.
     */
    private void openChat(Context context, String groupId) {
        dismiss();
        UdeskChatHelper.openChat(context, groupId);
    }
}
