/*
 * Fetches the customer service contact through CustomerPresenter and acts on the returned type: it
 * copies a number and opens QQ, opens a QQ chat, or opens the phone dialer. callCustomerService is
 * the only public entry point. The presenter calls back into onSuccess or onError, and the message
 * dialog is created only for type 3. The context must be an activity that can be cast to both
 * BaseActivity and AppModuleActivity, or the casts throw ClassCastException.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CustomerEntity;
import com.draletia.vvic.mvp.presenter.CustomerPresenter;

import toast.ToastUtils;

/**
 * Loads the customer service contact and opens it by phone, QQ chat or a copy dialog.
 */
public class CustomerContact {

    /**
     * Holds the current message dialog so that a second one is not created while one is showing;
     * it is reset to null only when dismissed from here.
     */
    private Dialog dialog;
    private Context context;

    public CustomerContact(Context context) {
        this.context = context;
    }
    private void dismissCurrentDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * The guard skips building a new dialog while one is still showing, so repeated successful
     * loads do not stack dialogs.
     */
    private void showCustomerDialog(final String customerNumber) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context, context.getString(R.string.user_customer_title) + customerNumber,
                    context.getString(R.string.user_customer_msg), "取消", "复制并加入", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissCurrentDialog();
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog is closed before the clipboard and app launch, so it is
                            // not left over the activity that starts next.
                            dismissCurrentDialog();
                            ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the raw contact value with the label "number"; if QQ is not
                            // installed, the copy and toast still happen and nothing else is
                            // launched.
                            ClipData myClip = ClipData.newPlainText("number", customerNumber);
                            systemService.setPrimaryClip(myClip);
                            ToastUtils.showToast(R.string.user_customer_copy_success);
                            if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                                context.startActivity(intent);
                            }
                        }
                    });
        }
    }

    public void callCustomerService() {
        // The presenter takes the context as a BaseActivity, so passing an application or service
        // context fails here with ClassCastException.
        CustomerPresenter presenter = new CustomerPresenter((BaseActivity) context, new ResultCallback<CustomerEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CustomerEntity customerEntity) {
                // A null entity, an empty content, or a type other than 1, 2 or 3 all end silently
                // with no toast.
                if (customerEntity != null) {
                    String content = customerEntity.content;
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // 3: copy number dialog, 2: QQ chat, 1: phone call
                    int type = customerEntity.type;
                    if (type == 3) {
                        showCustomerDialog(content);
                        return;
                    }
                    if (type == 2) {
                        if (AppUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                            // ActivityNotFoundException is caught because an installed QQ may
                            // still have no activity that handles this chat URI scheme.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=crm&uin="
                                                + content
                                                + "&version=1&src_type=web&web_src=http://wpa.b.qq.com"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showToast(R.string.open_qq_fail);
                            }
                        } else {
                            ToastUtils.showToast(R.string.uninstall_qq);
                        }
                        return;
                    }
                    // ACTION_DIAL only opens the dialer prefilled with the number and places no
                    // call; for example, content "12345" becomes "tel:12345". NEW_TASK lets the
                    // start work even if the context is not an activity.
                    if (type == 1) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dialIntent);
                        return;
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        });
        // Starts the request; the callbacks above run later, when the presenter reports loading, a
        // result or an error.
        presenter.loadCustomer();
    }

}
