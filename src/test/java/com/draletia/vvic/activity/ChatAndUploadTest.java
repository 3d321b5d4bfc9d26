package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.tencentIM.TencentIMChatActivity;
import com.draletia.vvic.activity.upload.KsUploadEditActivity;
import com.draletia.vvic.manager.TencentIMManager;
import com.lorlavik.module.upload.activity.KsUploadBaseInfoEditActivity;
import com.lorlavik.module.upload.activity.KsUploadChangeSalePropsActivity;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;

import app.im.customcard.OrderDetail;
import cn.udesk.activity.UdeskChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Chat and reselling against the API stand-in: a buyer's chat with a shop about an order, opened with the order's
 * card to send (the IM service is a stand-in that keeps the messages sent); the customer-service chat
 * offered on a return's negotiation record (Udesk is a stand-in of the same kind); a product uploaded to a
 * Kuaishou shop through the listing editor, which the next edit of the same product then refuses
 * (Kuaishou's authorization page is a stand-in, so the test hands over the token as that page would).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAndUploadTest extends ScreenTestBase {

    /** The loading dialogs of these screens spin for as long as they show. */
    @Before
    public void pauseAnimations() {
        ShadowChoreographer.setPaused(true);
    }

    /** The chat sessions page, opened from the search results' chat entry, has its title bar at the top. */
    @Test
    public void chatSessionsShowTheirTitleBarAtTheTop() throws Exception {
        android.app.Activity results = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.draletia.vvic.activity.tencentIM.TencentIMSessionLauncherKt.startSession(results);
        com.draletia.vvic.activity.tencentIM.TencentIMSessionActivity sessions =
                started(results, com.draletia.vvic.activity.tencentIM.TencentIMSessionActivity.class);
        awaitShown(sessions, "老板在线");
        assertTrue(topInWindow(sessions.findViewById(R.id.title_bar)) < topInWindow(sessions.findViewById(R.id.chat_fragment_container)));
    }

    @Test
    public void aBuyersMessageToTheShopShowsInTheChat() throws Exception {
        holdNewUser();
        // TUICore starts its pages from the Application it was first handed; each test has its own
        Field context = ServiceInitializer.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, app);
        // as the order detail's "contact the shop" does for one item of the order
        OrderDetail card = new OrderDetail("1001", "法式碎花连衣裙 夏季新款", null, "68.0", "红色", "M", "1", "9001",
                "NO9001", "待发货", "我想咨询这个订单", "Q1001", "501", null);
        card.setBusinessID("vvic_im_order_card");
        TencentIMManager.INSTANCE.loginAndSendShop("501", null, card);

        TencentIMChatActivity chat = started(app, TencentIMChatActivity.class);
        // the chat is with the shop, as the server names its owner's account
        awaitShown(chat, "云裳服饰");
        chat.findViewById(R.id.tv_send).performClick();
        find(chat.getWindow().getDecorView(), EditText.class, null).setText("这款有现货吗");
        find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();

        awaitShown(chat, "我想咨询这个订单");
        awaitShown(chat, "这款有现货吗");
    }

    @Test
    public void aQuestionToCustomerServiceFromAReturnShowsInTheChat() throws Exception {
        holdNewUser();
        ARouter.getInstance().build("/physical/PhysicalNegotiationHistoryActivity").withString("reverseOrderNo", "R9001").navigation();
        PhysicalNegotiationHistoryActivity screen = started(app, PhysicalNegotiationHistoryActivity.class);
        screen.findViewById(R.id.tv_connect_supplier).performClick();

        UdeskChatActivity chat = started(screen, UdeskChatActivity.class);
        find(chat.getWindow().getDecorView(), EditText.class, null).setText("退货款什么时候到账");
        find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();
        awaitShown(chat, "退货款什么时候到账");
    }

    @Test
    public void kuaishouUploadPublishesTheListingOnce() throws Exception {
        // a user of its own, whom no other test has uploaded for
        holdNewUser();
        // as the Kuaishou authorization tips page opens the editor, with the shop's token and the product
        KsUploadEditActivity screen = navigated(ARouter.getInstance().build("/app/KsUploadEditActivity")
                .withString("ksUserEntityJson", "{\"userInfo\":{\"openId\":\"ks_test\",\"accessToken\":\"ks-token-1\",\"userName\":\"ks_shop\"}}")
                .withString("productDetailEntityJson", "{\"id\":1001,\"title\":\"法式碎花连衣裙 夏季新款\"}"),
                KsUploadEditActivity.class);
        // the category path of the product's category, from the server
        awaitShown(screen, "女装/裙装/连衣裙");
        awaitShown(screen, "法式碎花连衣裙 夏季新款");

        screen.findViewById(R.id.tv_upload).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(TbUploadResultActivity.class.getName(), result[0].getComponent().getClassName());
        // a success asks for no new login
        List<String> shown = shownTexts(Robolectric.buildActivity(TbUploadResultActivity.class, result[0]).setup().get());
        assertTrue(shown.contains("商品已上传到快手") && !shown.contains("重新登录"));

        // the server has the upload: editing the product again is refused
        Robolectric.buildActivity(KsUploadEditActivity.class, new Intent(screen.getIntent())).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                        .anyMatch(t -> t.startsWith("该商品已经上传过")));
    }

    @Test
    public void kuaishouSkuEditAsksForAClearedStock() throws Exception {
        // as the Kuaishou colour/size list opens one SKU for editing
        KsUploadChangeSalePropsActivity screen = navigated(ARouter.getInstance().build("/upload/KsUploadChangeSalePropsActivity")
                .withString("mSalePropsJson", "{\"skuNo\":\"Q1001-1\",\"discountPrice\":68,\"salePrice\":88,\"profit\":20,\"stock\":5}"),
                KsUploadChangeSalePropsActivity.class);
        ((EditText) screen.findViewById(R.id.et_stock)).setText("");
        find(screen.getWindow().getDecorView(), TextView.class, "保存").performClick();
        // the empty field's own hint is the toast, and the screen stays
        assertEquals("请输入库存数", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void kuaishouSkuEditAsksForAClearedSalePrice() throws Exception {
        KsUploadChangeSalePropsActivity screen = navigated(ARouter.getInstance().build("/upload/KsUploadChangeSalePropsActivity")
                .withString("mSalePropsJson", "{\"skuNo\":\"Q1001-1\",\"discountPrice\":68,\"salePrice\":88,\"profit\":20,\"stock\":5}"),
                KsUploadChangeSalePropsActivity.class);
        ((EditText) screen.findViewById(R.id.et_sale_price)).setText("");
        find(screen.getWindow().getDecorView(), TextView.class, "保存").performClick();
        assertEquals("请输入销售价", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The Kuaishou listing's title editor refuses a title of blanks, as it refuses an empty one. */
    @Test
    public void kuaishouTitleOfBlanksIsRefused() throws Exception {
        KsUploadBaseInfoEditActivity screen = navigated(ARouter.getInstance().build("/upload/KsUploadBaseInfoEditActivity")
                .withInt("mType", 1).withString("mContent", "连衣裙"), KsUploadBaseInfoEditActivity.class);
        ((EditText) screen.findViewById(R.id.et_text)).setText("   ");
        AppStart.tap(screen.getWindow().getDecorView(), "保存");
        assertEquals("商品标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void kuaishouBatchSettingRefusesAStockTooLargeWithItsToast() throws Exception {
        holdNewUser();
        KsUploadEditActivity screen = navigated(ARouter.getInstance().build("/app/KsUploadEditActivity")
                .withString("ksUserEntityJson", "{\"userInfo\":{\"accessToken\":\"ks-token-1\",\"userName\":\"ks_shop\"}}")
                .withString("productDetailEntityJson", "{\"id\":1001}"), KsUploadEditActivity.class);
        awaitShown(screen, "(共2张图)");
        // the colour/size tab's batch setting, a stock past any number typed in
        AppStart.tap(screen.getWindow().getDecorView(), "颜色尺码");
        awaitShown(screen, screen.getString(R.string.batch_setting_title));
        AppStart.tap(screen.getWindow().getDecorView(), screen.getString(R.string.batch_setting_title));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_stock)).setText("99999999999");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("库存不能大于9999", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void kuaishouSkuEditRefusesAStockTooLargeWithItsToast() throws Exception {
        KsUploadChangeSalePropsActivity screen = navigated(ARouter.getInstance().build("/upload/KsUploadChangeSalePropsActivity")
                .withString("mSalePropsJson", "{\"skuNo\":\"Q1001-1\",\"discountPrice\":68,\"salePrice\":88,\"profit\":20,\"stock\":5}"),
                KsUploadChangeSalePropsActivity.class);
        ((EditText) screen.findViewById(R.id.et_stock)).setText("99999999999");
        find(screen.getWindow().getDecorView(), TextView.class, "保存").performClick();
        assertEquals("库存不能大于9999", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** A user new to the server, held by the app as a login would hold it. */
    private void holdNewUser() throws Exception {
        Account user = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(user);
    }

    /** The first view of the type (with that text, if given) under the root. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
