/*
 * Asks the user to confirm taking an item off their linked Taobao shop, and then routes the
 * request. delistItem stores the item id, needs network, adds the bound shop name to the message
 * and shows one confirm dialog. On confirm, a bound account has its token checked through
 * TaobaoTokenPresenter. A valid token hands off to ProductTakedownHandler.checkSaleOut. An invalid
 * token, or no bound account, leads to the Taobao authorization screen. The constructor casts
 * context, so it must be an AppModuleActivity.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TaobaoAuthorizeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.IsTaobaoTokenValidEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.TaobaoTokenPresenter;
import toast.ToastUtils;

/**
 * @Description : 下架淘宝店铺中已上架的此款商品
 */
public class TaobaoDelistHandler {

    private Context context;
    private AppModuleActivity activity;
    /**
     * Set by delistItem and read later in the callbacks. It must parse as a long for
     * openTaobaoAuthorize.
     */
    private String itemId;
    private Dialog dialog;

    public TaobaoDelistHandler(Context context) {
        this.context = context;
        // Any context that is not an AppModuleActivity throws ClassCastException here.
        this.activity = (AppModuleActivity) context;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Callers pass userInfo only with a non-null user, since serverTime and expiresIn are read
     * from it.
     */
    private void checkTokenValid(TbUserInfoEntity userInfo) {
        new TaobaoTokenPresenter(activity, new ResultCallback<IsTaobaoTokenValidEntity>() {
            @Override
            public void onError(ApiError2 error) {
                activity.onDataReady();
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(IsTaobaoTokenValidEntity entity) {
                if (entity != null) {
                    // token未过期
                    if (entity.is_token_valid) {
                        new ProductTakedownHandler(context).checkSaleOut(userInfo, itemId);
                    } else {
                        activity.onDataReady();
                        // The stored account is cleared first, so the next delistItem shows no
                        // shop name and goes straight to authorization.
                        UploadManager.getInstance().clearTbUserInfo();
                        openTaobaoAuthorize();
                        ToastUtils.show("一键上传服务已过期，需要重新购买！");
                    }
                } else {
                    activity.onDataReady();
                    ToastUtils.show("");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).checkTaobaoToken(userInfo.serverTime, userInfo.user.expiresIn);
    }

    private void showConfirmDialog(String msg, final TbUserInfoEntity userInfo) {
        // Only one dialog exists at a time. A call while it is showing is ignored, message
        // included.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createConfirmDialog(context, msg
                    , "", "", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    // With no bound account the token check is skipped.
                    if (userInfo != null && userInfo.user != null) {
                        checkTokenValid(userInfo);
                    } else {
                        openTaobaoAuthorize();
                    }
                }
            });
        }
    }

    /**
     * @description 打开淘宝授权
     */
    private void openTaobaoAuthorize() {
        ProductDetailEntity.Item item = new ProductDetailEntity.Item();
        // Long.parseLong throws NumberFormatException for an id that is not numeric. The item
        // carries only this id.
        item.id = Long.parseLong(itemId);
        UploadChannelEntity.Tool channel = UploadManager.getInstance().getCurrentTool();
        TaobaoAuthorizeActivity.start(context, channel.authUrl, item, 2, "");
    }

    public void delistItem(String id) {
        // The id is stored before the network check, so even an offline attempt replaces the
        // earlier id.
        itemId = id;
        // 无网络连接...
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show("");
            return;
        }
        // 判断是否已经绑定淘宝
        final TbUserInfoEntity userInfo = UploadManager.getInstance().getTbUserInfo();
        String dialogMsg = "确认将您的淘宝店铺中的此款商品下架吗？";
        // The shop name is added only when an account is bound.
        if (userInfo != null && userInfo.user != null) {
            dialogMsg += "当前登录的淘宝店铺是：" + userInfo.user.userName;
        }
        showConfirmDialog(dialogMsg, userInfo);
    }
}
