/*
 * Checks the server for unpaid stall VIP orders and reacts to the result. checkUnPayOrder fetches
 * the order state and stores it in unPayOrder, and handleOrderState then decides what to do. On an
 * init check it shows a confirm dialog if an unpaid order exists and this is the first check;
 * otherwise it notifies the registered listener. Choosing to view the order opens the record page.
 * The stored order also carries the analytics data used for exposure tracking on
 * StallVipIntroduceActivity and for trackClick.
 */
package com.draletia.vvic.helper;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.base.manager.AccountManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallVipIntroduceActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.UnPayOrderEntity;
import com.draletia.vvic.mvp.presenter.UnPayOrderPresenter;

import toast.ToastUtils;
import app.analytics.AnalyticsTracker;

/**
 * 摊主vip未支付订单弹框帮助类
 * 主要功能，判断是否存在待支付订单，弹框提示，前往支付
 */
public class StallVipUnPayHelper {

    private AppModuleActivity activity;

    private Dialog dialog;

    /**
     * Replaced on each successful fetch; until the first fetch it is null, so trackClick sends
     * nothing.
     */
    private UnPayOrderEntity unPayOrder;

    /**
     * Cleared after the first init check, so the unpaid dialog can appear at most once per helper
     * instance.
     */
    private boolean firstCheckPending = true;

    /**
     * Sent as the source value with every click event from trackClick.
     */
    private String sourceKey = "jyt_introduction";

    public StallVipUnPayHelper(AppModuleActivity activity) {
        this.activity = activity;
    }

    private void fetchUnPayOrder(boolean init) {

        // On error, only a toast is shown: unPayOrder keeps its previous value and the listener is
        // not called.
        new UnPayOrderPresenter(activity, new ResultCallback<UnPayOrderEntity>() {

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(UnPayOrderEntity object) {
                unPayOrder = object;

                handleOrderState(init);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
            }
        }).requestUnPayOrders();
    }

    private void handleOrderState(boolean init){
        if (init) {
            // Once firstCheckPending is false, every later init check goes to the listener branch,
            // whatever hasUnpayOrder says.
            if (unPayOrder.hasUnpayOrder != 0 && firstCheckPending) {
                showUnPayDialog();
            } else {
                if (null != unPayListener)
                    unPayListener.onNoUnPayOrder();
            }

            firstCheckPending = false;
        }

        // Exposure tracking runs only for checks that are not init checks, and only on the VIP
        // introduction activity.
        if ((activity instanceof StallVipIntroduceActivity) && !init) {
            if (null != unPayOrder.sensorData)
                AnalyticsTracker.trackEvent(unPayOrder.sensorData.exposureData);
        }
    }

    private void showUnPayDialog() {
        // The dialog is kept in a field so that dismissDialog can close it from either button or
        // from outside this class.
        dialog = new DialogFactory()
                .createConfirmDialog(activity, "你还有待支付订单，请前往支付", "取消", "前往查看", new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        dismissDialog();
                        if (null != unPayOrder) {
                            SensorEventDataEntity sensorData = unPayOrder.sensorData;
                        }
                    }

                    @Override
                    public void onConfirm() {
                        dismissDialog();

                        openRecordPage();
                    }
                });
    }

    private void openRecordPage() {

        // Opens the record page through an ARouter path, passing the current shop id as a string
        // and toPrepareOrder set to true.
        ARouter.getInstance().build("/app/StallVipRecordActivity")
                .withString("shopId", String.valueOf(AccountManager.getInstance().getShopId()))
                .withBoolean("toPrepareOrder",true)
                .navigation();
    }

    public void dismissDialog() {
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Sends the click with the order's click data, the given element name and sourceKey; nothing
     * is sent if no order has been fetched or it has no analytics data.
     */
    public void trackClick(String clickElement) {
        if (null != unPayOrder) {
            SensorEventDataEntity sensorData = unPayOrder.sensorData;
            if (null != sensorData) {
                AnalyticsTracker.track2(sensorData.clickData, clickElement, sourceKey);
            }
        }
    }

    //    检查是否有待支付订单
    public void checkUnPayOrder(boolean init) {

        fetchUnPayOrder(init);
    }

    private UnPayOrderListener unPayListener;

    /**
     * The listener is read when the init check returns, so set it before calling
     * checkUnPayOrder(true).
     */
    public void setUnPayOrderListener(UnPayOrderListener unPayOrderListener) {
        unPayListener = unPayOrderListener;
    }

    public interface UnPayOrderListener {

        void onNoUnPayOrder();
    }
}
