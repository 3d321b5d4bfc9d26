/*
 * Shows an add-contact entry and opens a mini program contact page when it is tapped.
 * requestContactWay fetches the contact entity, stores it, passes it to the optional result
 * listener and then updates the entry's visibility. The click handler wired in the constructor
 * uses the stored entity, so taps before a successful response do nothing beyond tracking. Whether
 * a confirmation dialog appears first depends on the entity's askFlag.
 */
package com.draletia.vvic.helper;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.GenerateContactWayWxEntity;
import com.draletia.vvic.mvp.presenter.GenerateContactWayWxPresenter;

import toast.ToastUtils;
import pay.wechat.WxShareHelper;

/**
 * 加微助手
 */
public class WxContactHelper {

    private final BaseActivity activity;
    private final View entryView;
    private final View clickView;
    /**
     * Null until a request succeeds; a later error does not clear a previous value.
     */
    private GenerateContactWayWxEntity contactWay;
    private ContactResultListener resultListener;

    public WxContactHelper(BaseActivity activity, View v, View clickView) {
        this.activity = activity;
        this.entryView = v;
        this.clickView = clickView;

        // init listener
        clickView.setOnClickListener(this::onButtonClick);
    }

    @SensorsDataInstrumented
    private void onButtonClick(View v) {
        if (contactWay != null) {
            handleContactClick(activity, contactWay);
        }
        // Tracking runs on every tap, even when no contact data is loaded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void requestContactWay() {
        new GenerateContactWayWxPresenter(activity, new ResultCallback<GenerateContactWayWxEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (resultListener != null) {
                    resultListener.onResult(null);
                }
            }

            @Override
            public void onSuccess(GenerateContactWayWxEntity entity) {
                contactWay = entity;
                if (resultListener != null) {
                    resultListener.onResult(entity);
                }
                // Passing false applies the data-driven rule rather than forcing the entry hidden.
                refreshVisibility(false);
            }
        }, null).loadGenerateContactWayWx();
    }

    private static void confirmJump(GenerateContactWayWxEntity entity) {
        //跳转小程序
        openWeChatContact(entity);
    }


    private static void handleContactClick(BaseActivity activity, GenerateContactWayWxEntity contact) {
        if (contact == null) return;

        // When askFlag is true, a dialog asks first and the jump happens only on the right button;
        // otherwise the jump is immediate.
        if (contact.askFlag) {
            //跳转前询问
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle("温馨提示");
            builder.setContent("即将跳转到微信");
            builder.setLeftText("取消");
            builder.setRightText("确定");
            builder.setRightListener(() -> confirmJump(contact));
            new ConfirmDialog(activity, builder).show();
        } else {
            //直接跳转到加微小程序
            openWeChatContact(contact);
        }
    }

    private static void openWeChatContact(GenerateContactWayWxEntity contact) {
        WxShareHelper helper = new WxShareHelper();
        // The qrCode value is appended unencoded as a query parameter of the mini program path;
        // any result other than 1 shows a toast.
        int channel = helper.launchMiniProgram("pages/contact?qrCode=" + contact.qrCode);
        if (channel != 1) {
            ToastUtils.showToast(R.string.wx_share_api);
        }
    }

    /**
     * Passing true always hides the entry; otherwise it shows only when contact data exists and
     * bindFlag is false.
     */
    public void refreshVisibility(boolean hidden) {
        if (hidden) {
            entryView.setVisibility(View.GONE);
        } else {
            if (contactWay == null || contactWay.bindFlag) {
                entryView.setVisibility(View.GONE);
            } else {
                entryView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setResultListener(ContactResultListener listener) {
        this.resultListener = listener;
    }

    public interface ContactResultListener {
        void onResult(GenerateContactWayWxEntity entity);
    }
}
