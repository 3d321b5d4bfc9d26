/*
 * Drives the service-agreement consent flow with two static dialogs. checkAgreement shows the
 * agreement dialog only while the stored flag is unset. Acceptance stores the flag and runs the
 * caller's continuation, and refusal opens an exit dialog. From the exit dialog, cancel ends the
 * process through System.exit, while the other action runs checkAgreement again with the same
 * context and callback. Both dialogs live in static fields shared across calls, so at most one of
 * each is tracked at a time, and each field is cleared once its result is handled.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.dialog.DenyServiceDialog;
import com.lorlavik.module.base.dialog.ServiceAgreementDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.mvp.presenter.SimpleRequestPresenter2;
import app.prefs.SharedPrefs;

public class AgreementDialogManager {
    /**
     * Current agreement dialog. It is set when shown and nulled after a result or a dismissal, so
     * a non-null, showing value means a prompt is on screen.
     */
    private static ServiceAgreementDialog agreementDialog;
    private static Dialog exitDialog;

    /**
     * Preference key whose stored true value marks the agreement as accepted. isAgreementPending
     * reads it, and it is written only on acceptance.
     */
    private static final String AGREEMENT_FLAG_KEY = "com.draletia.vvic.service.agreement.meizu.flag";

    static void setAgreementDialog(ServiceAgreementDialog dialog) {
        agreementDialog = dialog;
    }

    static void setExitDialog(Dialog dialog) {
        exitDialog = dialog;
    }

    static void onAgreementRefused(Context context, ContinueCallback callback) {
        showExitDialog(context, callback);
    }

    public static void dismissAgreementDialog() {
        if (agreementDialog != null && agreementDialog.isShowing()) {
            Context context = agreementDialog.getContext();
            // The dialog's context is cast to ContextWrapper. When the base is a finishing
            // Activity, dismiss is skipped, but the field is still cleared below.
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                if (!((Activity) baseContext).isFinishing()) {
                    agreementDialog.dismiss();
                }
            } else {
                agreementDialog.dismiss();
            }
            agreementDialog = null;
        }
    }

    /**
     * 返回是否用户未处理协议
     */
    public static boolean isAgreementPending() {
        // Pending is the negation of the stored flag, so the prompt stays pending until an
        // acceptance has written true under the key.
        return !SharedPrefs.getBoolean4(AGREEMENT_FLAG_KEY);
    }

    public static void syncAgreementStatus() {
        // Sends a request with no view and ignores both outcomes; nothing here depends on its
        // result.
        new SimpleRequestPresenter2(null, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(String entity) {
            }
        },null).load();
    }

    /**
     * 展示用户重新同意平台协议弹窗
     *
     * @param context  context
     * @param listener 协议监听
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void showAgreementDialog(Context context, AgreementListener listener) {
        // A dialog that is already showing is dismissed first, which nulls the field, so the check
        // below creates a fresh instance bound to this context.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            dismissAgreementDialog();
        }
        // The context is cast to Activity. A dialog is created only when the activity isn't
        // finishing; if it is finishing and no dialog exists, the null check below returns before
        // any listener is wired.
        if ((agreementDialog == null || !agreementDialog.isShowing()) && !((Activity) context).isFinishing()) {
            agreementDialog = new ServiceAgreementDialog(context);
            agreementDialog.show();
        }

        if (null == agreementDialog) return;
        agreementDialog.setServiceClickListener(new ServiceAgreementDialog.ServiceClickListener() {
            @Override
            public void onClick() {
                // Opens the service terms in the shared web view screen with sharing disabled.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.shop.example/protocol")
                        .withString("mTitle", context.getString(R.string.m_base_setting_service))
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
            }
        });
        agreementDialog.setPrivacyClickListener(new ServiceAgreementDialog.PrivacyClickListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.shop.example/article?page=skwysqzc")
                        .withString("mTitle", context.getString(R.string.m_base_setting_agreement))
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
            }
        });
        // Acceptance saves the flag before notifying, so later isAgreementPending calls return
        // false. With a null listener nothing is saved. In every case the static reference is
        // cleared afterwards.
        agreementDialog.setServiceAgreementListener(new ServiceAgreementDialog.AgreementListener() {
            @Override
            public void onAgreementResult(boolean result) {
                if (listener != null) {
                    if (result) {
                        SharedPrefs.putBoolean2(AGREEMENT_FLAG_KEY, true);
                        listener.onSuccess();
                    } else {
                        listener.onCancel();
                    }
                }
                setAgreementDialog(null);
            }
        });
    }

    private static void showExitDialog(Context context, ContinueCallback callback) {
        // Keeps a second exit dialog from stacking on one that is visible.
        if (exitDialog != null && exitDialog.isShowing()) return;
        exitDialog = new DenyServiceDialog(context, new DenyServiceDialog.DenyActionListener() {
            @Override
            public void onCancel() {
                System.exit(0);
            }

            @Override
            public void onClick() {
                // After a refusal the flag is still unset, so checkAgreement shows the agreement
                // dialog again. The user moves between the two dialogs until they accept or exit.
                checkAgreement(context, callback);
                setExitDialog(null);
            }
        });
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }


    public static void checkAgreement(Context context, ContinueCallback callback) {
        // When the agreement is already accepted nothing happens, and the callback is not invoked
        // either; the continuation runs only for an acceptance made through this dialog.
        if (isAgreementPending()) {
            showAgreementDialog(context, new AgreementListener() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onContinue();
                        // The click tracking event fires only when a callback was supplied, after
                        // the continuation has run.
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_popups", "协议政策弹窗", null, "type=c_agree");
                    }
                }

                @Override
                public void onCancel() {
                    onAgreementRefused(context, callback);
                }
            });
        }
    }

    public interface AgreementListener {
        void onSuccess();

        void onCancel();
    }

    public interface ContinueCallback {
        void onContinue();
    }
}
