/*
 * Runs the order action for a given status: status 5 requests receipt confirmation through
 * OrderPresenter, status 6 opens the return request screen, and any other status does nothing. A
 * successful confirmation posts an OrderChangedEvent. When pending is set, the final toast and the
 * completion listener are deferred two seconds through a main-thread Handler; otherwise a toast is
 * shown at once and the listener is not called. The context must be an AppModuleActivity, since
 * the callbacks cast it for loading control.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ReturnRequestActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.mvp.presenter.OrderPresenter;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

public class OrderReceiptHelper {

    /**
     * Message code for the delayed confirmation notice; messages with other codes reach the
     * handler without effect.
     */
    private static final int MSG_RECEIPT_CONFIRMED = 102;

    private Context context;
    private boolean pending;
    private ConfirmCompletionListener completionListener;

    /**
     * Bound to the main looper, so the delayed toast and listener run on the UI thread whichever
     * thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECEIPT_CONFIRMED) {
                ToastUtils.show("您已确认收货");
                if (completionListener != null) {
                    completionListener.onCompleted();
                }
            }
        }
    };

    public OrderReceiptHelper(Context context) {
        this.context = context;
    }

    private void dispatchOrderAction(String flowNumber, int status, String interfaceVer
            , String orderBizType, String prepayPrice, String postPrice) {
        // Status 5 takes prepayPrice and status 6 takes postPrice from the trailing parameters.
        switch (status) {
            // 确认收货
            case 5:
                confirmReceipt(flowNumber, interfaceVer, orderBizType, prepayPrice);
                break;
            // 申请售后
            case 6:
                ReturnRequestActivity.launch(context, flowNumber, interfaceVer, orderBizType, postPrice);
                break;
            default:
                break;
        }
    }

    private void confirmReceipt(String flowNumber, String interfaceVer, String orderBizType, String prepayPrice) {
        new OrderPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new OrderChangedEvent());
                // pending is read when the response arrives, so a setPending call made after the
                // request still takes effect.
                if (pending) {
                    ToastUtils.showWithDuration("正在确认收货...", 2000);
                    Message msg = new Message();
                    msg.what = MSG_RECEIPT_CONFIRMED;
                    msg.obj = prepayPrice;
                    // The 2000 ms delay matches the duration of the progress toast, so the final
                    // notice appears as that toast ends.
                    handler.sendMessageDelayed(msg, 2000);
                } else {
                    ToastUtils.show("您已确认收货");
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                ((AppModuleActivity) context).onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).requestOrder(flowNumber);
    }

    /**
     * 执行订单操作（确认收货 / 申请售后）。
     */
    public void handleOrderAction(String flowNumber, int status, String interfaceVer, String orderTypeCode, String orderBizType) {
        dispatchOrderAction(flowNumber, status, interfaceVer, orderTypeCode, orderBizType, null);
    }

    /**
     * 执行订单操作（确认收货 / 申请售后），附带申请售后所需的额外参数。
     */
    public void handleOrderActionExtra(String flowNumber, int status, String interfaceVer, String orderTypeCode
            , String orderBizType, String prepayPrice) {
        dispatchOrderAction(flowNumber, status, interfaceVer, orderTypeCode, orderBizType, prepayPrice);
    }

    /**
     * 标记确认收货成功后在 Handler 中短延迟 toast 并回调完成监听。
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setConfirmOrderCompletionListener(ConfirmCompletionListener listener) {
        this.completionListener = listener;
    }

    public interface ConfirmCompletionListener {
        void onCompleted();
    }
}
