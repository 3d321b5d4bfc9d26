/*
 * Builds a list of ways to contact a shop from a ProductDetailConnectEntity, shows it in a
 * ConnectStallDialog and acts on the option the user picks. showConnectOptions stores the entity,
 * buildConnectItems refills the shared connectItems list, and showConnectDialog hands that list to
 * the dialog, whose selection callback routes back into onConnectItemClick. Each click is
 * dispatched by type: dial a number, confirm and open a chat app, copy a handle and open the
 * shop's marketplace page, copy a WeChat id and offer to open WeChat, or start an in-app chat.
 * Disabled options send a reminder request for the shop instead. An optional CallPhoneListener
 * takes over phone and WeChat handling.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ClipboardUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.ConnectStallDialog;
import com.draletia.vvic.entity.ConnectStallItemEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.RemindShopEntity;
import com.draletia.vvic.manager.TencentIMManager;
import com.draletia.vvic.mvp.presenter.RemindShopPresenter;

import app.analytics.AnalyticsTracker;
import logging.LogUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductContactHelper {

    private Context context;
    /**
     * Held so that showWechatDialog does not stack a second prompt while one is showing;
     * dismissDialog clears it.
     */
    private Dialog wechatDialog;
    /**
     * Set only by showConnectOptions; the click handlers read its shopId and marketplace fields,
     * so options must be shown before any click can arrive.
     */
    private ProductDetailConnectEntity product;
    /**
     * Cleared and refilled on every build; the same instance is given to ConnectStallDialog, so it
     * must not be rebuilt while a dialog built from it is open.
     */
    private final List<ConnectStallItemEntity> connectItems = new ArrayList<>();
    /**
     * When set, replaces the built-in dialer and WeChat copy flow; null keeps the defaults.
     */
    private CallPhoneListener callPhoneListener;
    /**
     * These values are stored in ConnectStallItemEntity.type and also sent as the connectType of a
     * reminder request; 4 is not used here.
     */
    public static final int TYPE_TEL = 0;
    public static final int TYPE_QQ = 1;
    public static final int TYPE_WANGWANG = 2;
    public static final int TYPE_WECHAT = 3;
    public static final int TYPE_IM = 5;
    /**
     * Only the two-argument constructor can turn the in-app chat option off.
     */
    private boolean showOnlineIm = true;

    public ProductContactHelper(Context context) {
        this.context = context;
    }

    public ProductContactHelper(Context context, boolean showOnlineIm) {
        this.context = context;
        this.showOnlineIm = showOnlineIm;
    }

    /**
     * Items are added in display order: phone, WeChat, wangwang, QQ, then in-app chat. Phone items
     * are always enabled. When isBusinessManageRight is true, each of the other three is enabled
     * only if its own right flag equals 1. Otherwise WeChat and QQ are enabled and wangwang needs
     * isMemberShop == 1. A disabled item shows the "not enabled" text and the remind prompt
     * instead of the real handle.
     */
    private void buildConnectItems() {
        connectItems.clear();
        String str_not_enable_function = context.getString(R.string.str_not_enable_function);
        String str_remind_open = context.getString(R.string.str_remind_open);

        // 手机
        if (!TextUtils.isEmpty(product.tel)) {
            addConnectItem(product.tel, TYPE_TEL, R.drawable.connect_tel, "", true);
        }

        // 微信
        if (!TextUtils.isEmpty(product.wechat)) {
            // Example: isBusinessManageRight true and wexinRight 0 give one disabled WeChat item
            // holding the placeholder text, with no copy of the WeChat id.
            if (product.isBusinessManageRight) {
                if (product.wexinRight == 1) {
                    addConnectItem(product.wechat, TYPE_WECHAT, R.drawable.connect_wechat, "", true);
                } else {
                    addConnectItem(str_not_enable_function, TYPE_WECHAT, R.drawable.connect_wechat, str_remind_open, false);
                }
            } else {
                addConnectItem(product.wechat, TYPE_WECHAT, R.drawable.connect_wechat, "", true);
            }
        }

        // 旺旺
        if (!TextUtils.isEmpty(product.wangwang)) {
            if (product.isBusinessManageRight) {
                if (product.wangwangRight == 1) {
                    addConnectItem(product.wangwang, TYPE_WANGWANG, R.drawable.connect_ww, "", true);
                } else {
                    addConnectItem(str_not_enable_function, TYPE_WANGWANG, R.drawable.connect_ww, str_remind_open, false);
                }
            } else {
                // With no business right, wangwang depends on member status rather than on a
                // per-channel flag.
                if (product.isMemberShop == 1) {
                    addConnectItem(product.wangwang, TYPE_WANGWANG, R.drawable.connect_ww, "", true);
                } else {
                    addConnectItem(str_not_enable_function, TYPE_WANGWANG, R.drawable.connect_ww, str_remind_open, false);
                }
            }
        }

        // QQ
        if (!TextUtils.isEmpty(product.qq)) {
            if (product.isBusinessManageRight) {
                if (product.qqRight == 1) {
                    addConnectItem(product.qq, TYPE_QQ, R.drawable.connect_qq, "", true);
                } else {
                    addConnectItem(str_not_enable_function, TYPE_QQ, R.drawable.connect_qq, str_remind_open, false);
                }
            } else {
                addConnectItem(product.qq, TYPE_QQ, R.drawable.connect_qq, "", true);
            }
        }

        // 在线联系
        if (showOnlineIm) {
            // The label is fixed text, so this adds exactly one item when it contains no comma.
            addConnectItem("在线联系档口老板", TYPE_IM, R.drawable.connect_tencent_im, "", true);
        }
    }

    /**
     * The field is reset only when the dialog was still showing; an already closed dialog stays
     * referenced.
     */
    private void dismissDialog() {
        if (wechatDialog != null && wechatDialog.isShowing()) {
            wechatDialog.dismiss();
            wechatDialog = null;
        }
    }

    /**
     * 点击联系档口选项
     */
    private void onConnectItemClick(ConnectStallItemEntity item) {
        if (item == null) return;

        switch (item.type) {
            case TYPE_TEL: // 点击电话 拨号出去
                // Phone items are always built enabled, so the disabled branch is not reached from
                // buildConnectItems.
                if (item.enable) {
                    // The listener path skips the dialer and the shop_list_click and
                    // contact-detail events, but the tracking call after this if/else still fires
                    // in both cases.
                    if (callPhoneListener != null) {
                        callPhoneListener.onPhoneSelected(item.number);
                    } else {
                        // ACTION_DIAL only fills in the dialer and needs no call permission.
                        // NEW_TASK lets this start from a context that is not an Activity.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.number));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        AnalyticsUtils.onEvent(context, "shop_list_click", "contact_area", "mobile");
                        MinerixTracking.trackClickInSection(context, "shop_detail", "c_contact_detail", "phone");
                    }
                    MinerixTracking.trackClickWithIndexAndSegment(context, "shop_detail", "c_shop_connect_mobile", "点击档口电话联系方式", null, "page_name=");
                }
                break;
            case TYPE_QQ: // 点击QQ 打开QQ
                if (item.enable) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
                    builder.setTitle("温馨提示");
                    builder.setContent("即将跳转到QQ");
                    builder.setLeftText("取消");
                    builder.setRightText("确定");
                    // The chat app opens only after the user confirms; cancelling does nothing
                    // more.
                    builder.setRightListener(() -> openQqFromItem(item));
                    new ConfirmDialog(context, builder).show();
                } else {
                    // The two tracking calls below fire whether the item is enabled or not.
                    remindOpenVip(product.shopId, item.type);
                }
                AnalyticsUtils.onEvent(context, "shop_list_click", "contact_area", "qq");
                MinerixTracking.trackClickInSection(context, "shop_detail", "c_contact_detail", "qq");
                break;
            case TYPE_WANGWANG: // 点击旺旺 打开旺旺
                if (item.enable) {
                    // The handle goes on the clipboard first, so the user can paste it once the
                    // marketplace app opens; openTaobaoContact shows a toast saying it was copied.
                    ClipboardUtils.setClipboardText(context, "wangwang", item.content);
                    openTaobaoContact(product);
                } else {
                    remindOpenVip(product.shopId, item.type);
                }
                MinerixTracking.trackClickInSection(context, "shop_detail", "c_contact_detail", "aliww");
                break;
            case TYPE_WECHAT: // 点击微信 显示微信id复制面板
                if (item.enable) {
                    // With a listener set, it receives the id and the helper neither copies it nor
                    // prompts.
                    if (callPhoneListener != null) {
                        callPhoneListener.onWechatSelected(item.content);
                    } else {
                        copyWechatId(item.content);
                        AnalyticsUtils.onEvent(context, "shop_list_click", "contact_area", "wx");
                        MinerixTracking.trackClickInSection(context, "shop_detail", "c_contact_detail", "wx");
                    }
                } else {
                    remindOpenVip(product.shopId, item.type);
                }
                break;
            case TYPE_IM:
                // In-app chat ignores item.enable and passes only the shop id.
                TencentIMManager.INSTANCE.loginAndSendShop(product.shopId, null, null);
                JSONObject object = new JSONObject();
                object.put("eventName", "im_click");
                object.put("page", "档口首页");
                AnalyticsTracker.trackEvent(object);
                break;
        }
    }

    private void openQqFromItem(ConnectStallItemEntity item) {
        openQqChat(item.content);
    }

    // 提醒店家开通
    private void remindOpenVip(String shopSid, int connectType) {
        // Records the click with the screen URL last reported by the Sensors Data SDK before
        // sending the reminder.
        JSONObject object = new JSONObject();
        object.put("eventName", "Click");
        object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        object.put("name", "提醒开通经营通");
        AnalyticsTracker.trackEvent(object);

        // The callback only logs a successful response; errors are dropped silently.
        RemindShopPresenter presenter = new RemindShopPresenter(null, new ResultCallback<RemindShopEntity>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(RemindShopEntity response) {
                LogUtils.info("RemindShopEntity = " + response);
            }
        }, null);
        // connectType is one of the TYPE_ constants, taken from the clicked item.
        presenter.requestRemindShop(shopSid, connectType);

        // Shown at once, without waiting for the request's result.
        ToastUtils.showToast(R.string.str_point_shop_user_open_vip_back);
    }

    /*
     * 添加联系档口的按钮项
     * @param content 电话号码 QQ号码等
     * @param type 类型
     * @param typeIcon 联系方式图标
     * @param enable 是否开通相关权限
     * */
    private void addConnectItem(String content, int type, int typeIcon, String enableContent, boolean enable) {
        // A comma-separated value yields one item per piece, with content and number both set to
        // that piece. Example: "111,222" gives two items and "111" gives one; all share type,
        // icon, comment and enable.
        if (TextUtils.isEmpty(content)) return;
        String[] splits = content.split(",");
        // A value made only of commas, such as ",,", splits to an empty array, so nothing is
        // added.
        if (EmptyCheckUtils.isArrayEmpty(splits)) return;
        for (String number : splits) {
            ConnectStallItemEntity item = new ConnectStallItemEntity();
            item.type = type;
            item.typeIcon = typeIcon;
            item.content = number;// 号码
            item.comment = enableContent;
            item.enable = enable;
            item.number = number;
            connectItems.add(item);
        }
    }

    /**
     * 显示联系档口弹框
     */
    private void showConnectDialog() {
        // Shop name, number and attention are shown alongside the list.
        ConnectStallDialog dialog = new ConnectStallDialog(
                context,
                connectItems,
                product.shopName,
                product.number,
                product.attention);

        dialog.setSelectConnectTypeListener(new ConnectStallDialog.SelectConnectTypeListener() {
            @Override
            public void onConnectTypeSelected(ConnectStallItemEntity item) {
                onConnectItemClick(item);
            }
        });
        dialog.show();
    }

    // 打开QQ聊天
    private void openQqChat(String number) {
        // The package is checked before launching so that a missing app gets its own toast. The
        // exception catch covers an installed app that does not handle this URL scheme.
        if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
            try {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + number + "&version=1";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(R.string.open_qq_fail);
            }
        } else {
            ToastUtils.showToast(R.string.uninstall_qq);
        }
    }

    /**
     * 跳转到指定商品页
     */
    private void openTaobaoItem(String tid) {
        // Any failure to launch is caught and ignored, so the user stays where they are.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("http://item.taobao.com/item.htm?id=" + tid);
            intent.setData(uri);

            // 指定跳转 淘宝商品详情页
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");

            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * 跳转淘宝店铺
     */
    private void openTaobaoShop(String sid) {
        // Uses the marketplace app's own URL scheme with the shop id; launch failures are ignored
        // as in openTaobaoItem.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + sid);
            intent.setData(uri);

            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * 来淘宝联系
     */
    private void openTaobaoContact(ProductDetailConnectEntity product) {
        ToastUtils.showToast(R.string.product_detail_copy_ww);
        // If the app is installed, opens the product page when tid is set and the shop page
        // otherwise. If it is not installed, opens t_address in the in-app web view, or shows only
        // the toasts when t_address is empty.
        if (AppUtils.isAppInstalled(context, "com.taobao.taobao")) {
            if (!TextUtils.isEmpty(product.tid)) {// 跳转商品
                openTaobaoItem(product.tid);
            } else {// 跳转店铺
                openTaobaoShop(product.sid);
            }
        } else { // 跳转h5
            ToastUtils.showToast("本机未安装手机淘宝");
            if (!TextUtils.isEmpty(product.t_address)) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", product.t_address)
                        .withString("mTitle", "手机淘宝店铺首页")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
            }
        }
        // Fired on every path, including when nothing could be opened.
        AnalyticsUtils.onEvent(context, "shop_list_click", "contact_area", "ali");
    }

    /**
     * 打开微信
     */
    private void openWechat() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; both cases get the same toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showToast(R.string.wx_share_uninstall);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ae) {
            ToastUtils.showToast(R.string.wx_share_uninstall);
        }
    }

    /**
     * 复制微信
     */
    public void copyWechatId(String weChatId) {
        // The id is on the clipboard before the prompt appears, so it is already copied even if
        // the user cancels.
        ClipboardUtils.setClipboardText(context, "wechat", weChatId);
        showWechatDialog();
    }

    /**
     * 显示微信提示对话框
     */
    public void showWechatDialog() {
        // A new dialog is created only when none exists or the last one is no longer showing, so
        // repeated taps do not stack prompts. Both buttons dismiss it; confirm also opens WeChat.
        if (wechatDialog == null || !wechatDialog.isShowing()) {
            wechatDialog = new DialogFactory().createMessageDialog(context, "联系档口", context.getString(R.string.product_detail_copy_wechat), "取消", "前往微信", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    openWechat();
                }
            });
        }
    }

    /**
     * 显示联系档口选项
     */
    public void showConnectOptions(ProductDetailConnectEntity product) {
        // A null entity is ignored and leaves the previous product and items unchanged.
        if (product == null) return;
        this.product = product;
        buildConnectItems();
        showConnectDialog();
    }

    /**
     * 设置打电话监听器
     */
    public void setCallPhoneListener(CallPhoneListener callListener) {
        // Can be set at any time before a click; passing null restores the built-in behaviour.
        this.callPhoneListener = callListener;
    }

    /**
     * 电话联系
     */
    public interface CallPhoneListener {
        /**
         * Receives one piece of a comma-separated phone value, in place of opening the dialer.
         */
        void onPhoneSelected(String phoneNumber);
        /**
         * Receives the WeChat id in place of the built-in copy-and-prompt flow.
         */
        void onWechatSelected(String wechatId);
    }
}
