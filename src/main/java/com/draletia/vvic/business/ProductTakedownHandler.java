/*
 * Asks the server to take a product down on Taobao, sending the stored account's access token and
 * user name along with the item id. A matched result posts a BuyServiceEvent and shows a success
 * toast. A mismatch opens a confirm dialog whose confirm action clears the stored Taobao user info
 * and starts authorization for the same item. checkSaleOut must run first, because it stores the
 * itemId that startAuthorize later parses.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.eventbus.BuyServiceEvent;
import com.draletia.vvic.activity.TaobaoAuthorizeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.ProductSaleOutEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.ProductSaleOutPresenter;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 淘宝下架逻辑管理者
 */
public class ProductTakedownHandler {

    /**
     * At most one dialog is tracked; dismissDialog nulls it so the next mismatch builds a fresh
     * one.
     */
    private Dialog dialog;
    /**
     * Set only by checkSaleOut; startAuthorize parses it with Long.parseLong, so a non-numeric id
     * throws NumberFormatException there.
     */
    private String itemId;
    private Context context;
    private AppModuleActivity activity;

    /**
     * The context must be an AppModuleActivity or this cast throws ClassCastException;
     * checkSaleOut also casts it to BaseActivity.
     */
    public ProductTakedownHandler(Context context) {
        this.context = context;
        activity = (AppModuleActivity) context;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示淘宝帐号不一致的Dialog
     */
    private void showAccountMismatchDialog(TbUserInfoEntity userInfo) {
        String userName = "当前登录的淘宝帐号" + userInfo.user.userName + "与上传的淘宝帐号不一致，请重新登录";
        // Skips creation while a dialog is still showing, so repeated mismatches do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createConfirmDialog(context, userName, "取消", "去登录", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    // The stored Taobao account is dropped before authorization, so the confirm
                    // path never reuses the mismatched login.
                    UploadManager.getInstance().clearTbUserInfo();
                    startAuthorize();
                }
            });
        }
    }

    private void startAuthorize() {
        ProductDetailEntity.Item item = new ProductDetailEntity.Item();
        item.id = Long.parseLong(itemId);
        UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();
        TaobaoAuthorizeActivity.start(context, tool.authUrl, item, 2, "");
    }

    public void checkSaleOut(TbUserInfoEntity userInfo, String itemId) {
        this.itemId = itemId;
        new ProductSaleOutPresenter((BaseActivity) context, new ResultCallback<ProductSaleOutEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ProductSaleOutEntity result) {
                // A null result is reported as a connection problem rather than as a mismatch.
                if (result != null) {
                    if (!result.isMatched) {
                        showAccountMismatchDialog(userInfo);
                    } else {
                        BuyServiceEvent event = new BuyServiceEvent();
                        event.type = 0;
                        EventBus.getDefault().post(event);
                        ToastUtils.showToast("已成功在淘宝下架");
                    }
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
            }
        }).loadProductSaleOut(userInfo.user.accessToken, itemId, userInfo.user.userName);
    }

}
