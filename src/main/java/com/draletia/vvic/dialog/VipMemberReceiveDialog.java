/*
 * Wraps a CustomDialog that offers a VIP member benefit and lets the user claim it. show builds
 * the dialog from popupEntity the first time and then shows it. The claim button sends a request
 * through ObjectByIdPresenter; on success a toast appears, and a Handler message sent 500 ms later
 * opens the stall VIP detail screen through ARouter and dismisses the dialog. Dismissing disposes
 * any pending request and clears the dialog reference, so the next show builds a new instance.
 */
package com.draletia.vvic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCenterPopupManageEntity;
import com.draletia.vvic.mvp.presenter.ObjectByIdPresenter;

import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.lang.ref.WeakReference;

public class VipMemberReceiveDialog {


    /**
     * 延时跳转到店铺vip会员详情消息
     */
    private static final int MSG_NAVIGATE = 0x11;

    private Context                                         context;
    /**
     * Null before the first show and again after each dismissal; show and the click handlers check
     * it before use.
     */
    private CustomDialog                                    dialog;
    private ShopCenterPopupManageEntity.VipMemberReceivePopupEntity popupEntity;
    /**
     * Holds the value returned by requestById, so onDialogDismiss can dispose it.
     */
    private AsyncSubscription                                             request;
    /**
     * Created once per instance and reused for every delayed navigation message.
     */
    private ReceiveHandler                                  handler;

    public VipMemberReceiveDialog(Context context,
            ShopCenterPopupManageEntity.VipMemberReceivePopupEntity popupEntity)
    {
        this.context = context;
        this.popupEntity = popupEntity;
        handler = new ReceiveHandler(this);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the wrapper, or
     * the context it holds, reachable.
     */
    private static class ReceiveHandler extends Handler
    {

        private WeakReference<VipMemberReceiveDialog> outer;

        ReceiveHandler(VipMemberReceiveDialog dialog)
        {
            outer = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg)
        {
            VipMemberReceiveDialog dialog = outer.get();
            // Once the wrapper has been collected, the message goes to the base handler and
            // nothing else happens.
            if (dialog == null)
            {
                super.handleMessage(msg);
                return;
            }

            switch (msg.what)
            {
                case MSG_NAVIGATE:
                    dialog.navigateToStallVip();
                    break;
            }
        }
    }

    // 延时跳转到店铺-vip会员详情页
    private void navigateToStallVip()
    {
        // The shop id is read from AccountManager at navigation time, not from the popup entity,
        // and is passed as a string extra.
        String shopId = String.valueOf(AccountManager.getInstance().getShopId());
        ARouter.getInstance()
                .build("/app/StallVipDetailActivity")
                .withString("shopId", shopId)
                .navigation();
        // dialog is null if the user closed the dialog during the 500 ms delay; navigation still
        // happens in that case.
        if(dialog!=null) dialog.dismiss();
    }

    @SuppressWarnings("ConstantConditions")
    public void show()
    {
        // The builder runs only when no dialog exists. Title, subtitle and footnote are plain text
        // from popupEntity, and the dialog cannot be cancelled by back press or outside taps.
        if(dialog==null) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.vip_upgrade_vip_member_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setWidthRatio(0.8f)
                    .setWidth(ScreenMetrics.width)
                    .setText(R.id.tv_title, popupEntity.title)
                    .setText(R.id.tv_sub_title, popupEntity.subTitle)
                    .setText(R.id.tv_foot_note, popupEntity.footnote)
                    .setOnClickListener(R.id.iv_close,this::onCloseClick)
                    .setOnClickListener(R.id.ll_receive,this::onReceiveClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this::onDialogDismiss)
                    .create();
            // The content line is set after create, through the view holder, because it needs
            // highlight styling on contentHighlightText instead of plain text.
            TextView tvContent = dialog.getViewHolder().getView(R.id.tv_content);
            StringUtils.setHighlightText(tvContent, popupEntity.content,
                    popupEntity.contentHighlightText,
                    ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1.0f,
                    false);
        }
        // A dialog that is already showing is not shown again, so repeated show calls do not
        // stack.
        if(dialog!=null&&!dialog.isShowing()) dialog.show();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view)
    {
        if(dialog!=null) dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReceiveClick(View view)
    {
        requestReceive();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogDismiss(DialogInterface dialog)
    {
        // Disposing stops a claim still in flight when the dialog closes, for example through the
        // close icon.
        if (request != null && !request.isDisposed())
        {
            request.dispose();
        }
        // Clearing the reference makes the next show rebuild the dialog from popupEntity.
        this.dialog = null;
    }

    // 发起请求领取权益
    private void requestReceive()
    {
        // The context is cast to BaseActivity here and in the loading callbacks, so the wrapper
        // needs an activity context. The request is keyed by popupEntity.receiveRightsId.
        request = new ObjectByIdPresenter((BaseActivity) context, new ResultCallback<Object>()
        {
            @Override
            public void onSuccess(Object o)
            {
                ToastUtils.showToast(R.string.str_receive_success);
                //领取成功，将页面dismiss，并跳转到- 店铺-VIP会员-详情页
                Message msg = Message.obtain();
                msg.what = MSG_NAVIGATE;
                // Navigation and dismissal happen 500 ms after the success toast; the message goes
                // through the weakly referenced handler.
                handler.sendMessageDelayed(msg,500);
            }

            @Override
            public void onError(ApiError2 error)
            {
                // The server's message is used when present; a null or empty one falls back to the
                // generic failure string.
                if(!TextUtils.isEmpty(error.getErrorMsg())) ToastUtils.showErrorToast(error.getErrorMsg());
                else ToastUtils.showToast(R.string.str_receive_fail);
            }
        }, new LoadingListener()
        {

            @Override
            public void showLoading()
            {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading()
            {
                LoadingDialogManager.showLoadingForOwner(context, (BaseActivity) context,
                        context.getString(R.string.loading_dialog_loading),true);
            }
        }).requestById(popupEntity.receiveRightsId);
    }
}
