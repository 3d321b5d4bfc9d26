/*
 * Opens a one-to-one Tencent IM chat and, when the intent carries a card, shows a send prompt
 * beside it. initData builds the ChatInfo from the intent, adds a TUIC2CChatFragment to the
 * container and then parses setChatExtension. showPreSendCard picks a layout by businessID, and
 * the prompt's send button passes the raw card JSON to that fragment.
 */
package com.draletia.vvic.activity.tencentIM;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.TencentImChatBinding;

import app.im.customcard.ImCardTypeKt;

/**
 * 聊天页：TUICore 按注册名 "TencentIMChatActivity" 打开。chatId、chatName 为对方的 IM 账号和名称；
 * setChatExtension 为进入时待发送的卡片（商品、订单、发票申请单），点发送后作为自定义消息发给对方。
 */
public class TencentIMChatActivity extends AppModuleActivity {

    private TencentImChatBinding vb;
    /**
     * Kept after it is added so the prompt's send button posts the card through this same chat.
     */
    private TUIC2CChatFragment chatFragment;

    @Override
    protected void initView() {
        vb = DataBindingUtil.setContentView(this, R.layout.activity_tencent_im_chat);
    }

    @Override
    protected int initTitleBar() {
        // 标题栏由聊天组件显示
        return 1;
    }

    @Override
    protected void initData() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        // Created before the prompt is built, so the send handler always has a fragment to call.
        chatFragment = new TUIC2CChatFragment();
        chatFragment.setChatInfo(chatInfo);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment_container, chatFragment).commit();
        showPreSendCard(getIntent().getStringExtra("setChatExtension"));
    }

    /**
     * 待发送卡片：按 businessID 选卡片布局，显示提示语；发送后或关闭后收起
     */
    private void showPreSendCard(final String cardJson) {
        JsonObject card = JsonUtils.parseJson(cardJson, JsonObject.class);
        // Input that does not parse to an object, or a card without businessID, gives null and no
        // prompt is shown.
        String businessID = card != null && card.has("businessID") ? card.get("businessID").getAsString() : null;
        if (TextUtils.isEmpty(businessID)) {
            return;
        }
        int layout;
        if (ImCardTypeKt.VVIC_IM_ORDER_CARD.equals(businessID)) {
            layout = R.layout.tencent_im_pre_order_pop;
        } else if (ImCardTypeKt.VVIC_IM_ITEM_CARD.equals(businessID)) {
            layout = R.layout.tencent_im_pre_product_pop;
        } else if (ImCardTypeKt.VVIC_IM_INVOICE_CARD.equals(businessID)) {
            layout = R.layout.tencent_im_pre_invoice_pop;
        } else {
            // A businessID that matches none of the three card types shows no prompt.
            return;
        }
        String tips = card.has("tips") ? card.get("tips").getAsString() : null;
        // Example: a card without tips shows its businessID as the prompt text, and that text is
        // also the description sent with the message.
        final String description = TextUtils.isEmpty(tips) ? businessID : tips;
        View cardView = LayoutInflater.from(this).inflate(layout, vb.rightLayout, false);
        ((TextView) cardView.findViewById(R.id.tv_tips)).setText(description);
        cardView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Sends the card JSON exactly as it arrived in the intent, then removes the prompt.
            chatFragment.sendCustomMessage(cardJson, description);
            vb.rightLayout.removeAllViews();
        });
        // Closing removes the prompt without sending; removeAllViews clears every child of
        // rightLayout, not only this card.
        cardView.findViewById(R.id.iv_close).setOnClickListener(v -> vb.rightLayout.removeAllViews());
        vb.rightLayout.addView(cardView);
    }
}
