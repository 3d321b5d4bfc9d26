/*
 * Prints shipping labels for orders on a Bluetooth TSPL printer. Each public entry point checks
 * the network, then bluetoothManager's availability and enabled state. Once TsplPrinter reports an
 * open connection, it asks a server-side presenter for print data and sends the returned command
 * text to the printer on an IO thread. For failed order, batch and quick-ship requests, error
 * codes 1007, 3007 and 4007 open a guidance dialog; other errors toast the server message. All
 * dialogs share one dialog field. The fromStockManager flag, set by the entry point, is read later
 * when the cannot-deliver dialog routes onward.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothHYActivity;
import com.draletia.vvic.activity.shopsend.ShopSendRefreshEvent;
import com.draletia.vvic.activity.shopsend.ShopSendShipAddressEditEditActivity;
import com.draletia.vvic.entity.ExpressInfoBatchPrintEntity;
import com.draletia.vvic.entity.ExpressInfoPrintEntity;
import com.draletia.vvic.entity.req.ShopSendBatchPrintRequestEntity;
import com.draletia.vvic.entity.req.ShopSendQuickShipRequestEntity;
import com.draletia.vvic.mvp.presenter.ExpressInfoBatchPrintPresenter;
import com.draletia.vvic.mvp.presenter.ExpressInfoPrintPresenter;

import app.common.LimitConstants;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import toast.ToastUtils;

import tspl.TsplPrinter;

public class ExpressPrintPresenter extends BluetoothPrintHelper {

    /**
     * Values for the type argument of printExpress(String, int). TYPE_EXPRESS requests by order id
     * through ExpressInfoPrintPresenter, TYPE_ORDER requests print info through the mvp
     * ExpressPrintPresenter, and any other value prints nothing.
     */
    public static final int TYPE_EXPRESS = 1;
    public static final int TYPE_ORDER = 2;

    /**
     * 无可用快递－没有发货地址
     */
    private static final int ERROR_NO_ADDRESS = 1007;
    /**
     * 无可用快递－没有可用的维护快递网点
     */
    private static final int ERROR_NO_EXPRESS_SITE = 3007;
    /**
     * 无可用快递－无法送达的地址
     */
    private static final int ERROR_CANNOT_DELIVER = 4007;

    /**
     * Subscription of the most recent printCommandAsync call; each call overwrites it, so dispose
     * can cancel only the latest print.
     */
    private Disposable disposable;
    /**
     * Single slot shared by every dialog this class shows; the show methods return early while it
     * is showing, and the confirm and cancel handlers null it after dismissing so the next dialog
     * can be created.
     */
    private Dialog dialog;
    /**
     * Set to false by printExpress(String, int), to true by printBatch and quickShipPrint, and
     * left unchanged by printExpressCode; it is read only when the cannot-deliver dialog is
     * confirmed, so it reflects the entry point called most recently.
     */
    private boolean fromStockManager = false;

    /**
     * The context, activity and bluetoothManager used throughout are inherited from
     * BluetoothPrintHelper, which receives the context here.
     */
    public ExpressPrintPresenter(Context context) {
        super(context);
    }



    /**
     * 指定打印机打印批量
     */
    private void requestBatchPrint(ShopSendBatchPrintRequestEntity requestEntity) {
        // Both callbacks call activity.onDataReady: on error before the dialog or toast, on
        // success after printing has been started.
        ExpressInfoBatchPrintPresenter printPresenter = new ExpressInfoBatchPrintPresenter(activity, new ResultCallback<ExpressInfoBatchPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                activity.onDataReady();
                switch (error.getErrorCode()) {
                    case ERROR_NO_ADDRESS: {
                        showNoAddressDialog();
                        break;
                    }
                    case ERROR_NO_EXPRESS_SITE: {
                        showUpdateExpressDialog();
                        break;
                    }
                    case ERROR_CANNOT_DELIVER: {
                        // For a batch only the first order's id is forwarded: with three orders
                        // whose first id is A1, the dialog routes with A1; a null entity or an
                        // empty list leaves the id as an empty string.
                        String orderId = "";
                        if (requestEntity != null && EmptyCheckUtils.isNotEmpty(requestEntity.list)) {
                            orderId = EmptyCheckUtils.nullToEmpty(requestEntity.list.get(0).orderId);
                        }
                        showCannotDeliverDialog(orderId);
                        break;
                    }
                    default: {
                        ToastUtils.showToast(error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(ExpressInfoBatchPrintEntity entity) {
                // A null body is treated as a connection failure. Command text, when present, is
                // printed asynchronously while the result dialog is opened right away on the
                // calling thread.
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.cmdContent)) {
                        printCommandAsync(entity.cmdContent);
                    }
                    // If another dialog from this class is still showing, the success and failure
                    // counts dialog is skipped.
                    showBatchPrintResult(entity);
                    //发货成功更新待发货
                    EventBus.getDefault().post(new ShopSendRefreshEvent());
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        printPresenter.printExpressBatch(requestEntity);
    }

    /**
     * 指定打印机打印
     */
    private void printExpress(String orderId) {
        ExpressInfoPrintPresenter printPresenter = new ExpressInfoPrintPresenter(activity, new ResultCallback<ExpressInfoPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                activity.onDataReady();
                switch (error.getErrorCode()) {
                    case ERROR_NO_ADDRESS: {
                        showNoAddressDialog();
                        break;
                    }
                    case ERROR_NO_EXPRESS_SITE: {
                        showUpdateExpressDialog();
                        break;
                    }
                    case ERROR_CANNOT_DELIVER: {
                        // Same error mapping as the batch request, but the cannot-deliver dialog
                        // receives the orderId this method was called with.
                        showCannotDeliverDialog(orderId);
                        break;
                    }
                    default: {
                        ToastUtils.showToast(error.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(ExpressInfoPrintEntity entity) {
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.cmdContent)) {
                        // Unlike the batch path, no result dialog or stock-status navigation
                        // follows; only the printout and the refresh event.
                        printCommandAsync(entity.cmdContent);
                    }
                    EventBus.getDefault().post(new ShopSendRefreshEvent());
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        printPresenter.requestByOrderId(orderId);
    }

    /**
     * 请求打印指令后打印
     */
    private void printExpressCommand(String content) {
        // The fully qualified name is needed because this class shares the simple name
        // ExpressPrintPresenter with the mvp presenter. This path and the express-number path show
        // every error as a toast with no dialog mapping, and post no refresh event.
        com.draletia.vvic.mvp.presenter.ExpressPrintPresenter printPresenter = new com.draletia.vvic.mvp.presenter.ExpressPrintPresenter(activity, new ResultCallback<ExpressInfoPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                activity.onDataReady();
            }

            @Override
            public void onSuccess(ExpressInfoPrintEntity entity) {
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.cmdContent)) {
                        printCommandAsync(entity.cmdContent);
                    }
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        printPresenter.requestPrintInfoByOrder(content);
    }

    /**
     * 指定打印机打印
     */
    private void printExpress(String expressCode, String expressNo, String expressCompany, String printerName) {
        // Same callbacks as printExpressCommand; only the request differs, keyed by express code,
        // number, company and printer name.
        com.draletia.vvic.mvp.presenter.ExpressPrintPresenter printPresenter = new com.draletia.vvic.mvp.presenter.ExpressPrintPresenter(activity, new ResultCallback<ExpressInfoPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                activity.onDataReady();
            }

            @Override
            public void onSuccess(ExpressInfoPrintEntity entity) {
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.cmdContent)) {
                        printCommandAsync(entity.cmdContent);
                    }
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        printPresenter.requestPrintInfoByExpress(expressCode, expressNo, expressCompany, printerName);
    }

    /**
     * 请求订单快递数据
     */
    private void printQuickShip(ShopSendQuickShipRequestEntity quickShipEntity) {
        ExpressInfoPrintPresenter printPresenter = new ExpressInfoPrintPresenter(activity, new ResultCallback<ExpressInfoPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                activity.onDataReady();
                switch (error.getErrorCode()) {
                    case ERROR_NO_ADDRESS: {
                        showNoAddressDialog();
                        break;
                    }
                    case ERROR_NO_EXPRESS_SITE: {
                        showUpdateExpressDialog();
                        break;
                    }
                    case ERROR_CANNOT_DELIVER: {
                        // A null request entity gives the dialog an empty order id.
                        showCannotDeliverDialog(quickShipEntity != null ? quickShipEntity.orderId : "");
                        break;
                    }
                    default: {
                        ToastUtils.showToast(error.getErrorMsg());
                    }
                }

            }

            @Override
            public void onSuccess(ExpressInfoPrintEntity entity) {
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.cmdContent)) {
                        printCommandAsync(entity.cmdContent);
                    }

                    // A non-empty itemStockStatusCacheKey opens the stock-status screen
                    // immediately after success, whereas the batch path waits for its result
                    // dialog's confirm.
                    if (!TextUtils.isEmpty(entity.itemStockStatusCacheKey)) {
                        ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mItemStockStatusCacheKey", entity.itemStockStatusCacheKey).navigation();
                    }
                    //发货成功更新待发货
                    EventBus.getDefault().post(new ShopSendRefreshEvent());
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        printPresenter.requestByQuickShip(quickShipEntity);

    }


    /**
     * 蓝牙打印机已连接时按类型打印，否则去连接
     */
    private void printByType(String content, int type) {
        // With no open printer connection the user is sent to the connect screen and nothing is
        // requested; the print is not kept, so the caller must start it again after connecting.
        if (!TsplPrinter.IsOpened()) {
            ConnectBluetoothHYActivity.start(context, 1);
            return;
        }
        //本地蓝牙打印机连接
        if (type == TYPE_EXPRESS) {
            printExpress(content);
        } else if (type == TYPE_ORDER) {
            printExpressCommand(content);
        }
    }

    private void printBatchWithBluetooth(ShopSendBatchPrintRequestEntity requestEntity) {
        if (!TsplPrinter.IsOpened()) {
            ConnectBluetoothHYActivity.start(context, 1);
            return;
        }
        // Mutates the caller's entity, which must be non-null here, by filling printerName from
        // LimitConstants.EMPTY_TEXT before the request.
        requestEntity.printerName = EmptyCheckUtils.nullToEmpty(LimitConstants.EMPTY_TEXT);
        requestBatchPrint(requestEntity);
    }

    /**
     * 蓝牙打印机已连接时打印，否则去连接
     */
    private void printWithBluetooth(String expressCode, String expressNo, String expressCompany) {
        if (!TsplPrinter.IsOpened()) {
            ConnectBluetoothHYActivity.start(context, 1);
            return;
        }
        //本地蓝牙打印机连接
        printExpress(expressCode, expressNo, expressCompany, EmptyCheckUtils.nullToEmpty(LimitConstants.EMPTY_TEXT));
    }

    private void printQuickShipWithBluetooth(ShopSendQuickShipRequestEntity requestEntity) {
        if (!TsplPrinter.IsOpened()) {
            ConnectBluetoothHYActivity.start(context, 1);
            return;
        }
        // Same precondition as the batch path: requestEntity must be non-null, and its printerName
        // is overwritten.
        requestEntity.printerName = EmptyCheckUtils.nullToEmpty(LimitConstants.EMPTY_TEXT);
        printQuickShip(requestEntity);
    }

    /**
     * doPrint runs when this is called, that is inside flatMap on the subscribing IO thread, and
     * its boolean is wrapped as a one-item Observable.
     */
    private ObservableSource<Boolean> createPrintObservable(String content) throws Throwable {
        return Observable.just(doPrint(content));
    }

    private static void showPrintResult(Boolean code) throws Throwable {
        // Unboxes code, so true shows the success string and false the failure string.
        ToastUtils.showToast(code ? R.string.bill_print_success_toast : R.string.bill_print_fail_toast);
    }

    /**
     * Maps the printer call to a boolean: a thrown exception or a return of -1 gives false, and
     * any other int gives true.
     */
    private boolean doPrint(String content) {
        int ret;
        try {
            ret = TsplPrinter.PrintData(content);
        } catch (Exception e) {
            return false;
        }
        if (ret == -1) {
            return false;
        } else {
            return true;
        }
    }

    private void printCommandAsync(String content) {
        // subscribeOn(io) keeps the printer write off the main thread, and observeOn(main) brings
        // the boolean back so the toast is shown on the UI thread. For example, if PrintData
        // returns -1, doPrint yields false and the failure toast appears.
        disposable = Observable.just(content)
                .flatMap(result -> createPrintObservable(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExpressPrintPresenter::showPrintResult);
    }

    private void showCannotDeliverDialog(String orderId){
        // Creates the dialog only when the slot is empty or its dialog is no longer showing, so a
        // dialog already showing suppresses this one.
        if (dialog == null || !dialog.isShowing()){
            dialog = new DialogFactory().createMessageDialog(context,"收货地址快递无法送达"
                    ,"请线下选择可送达的快递进行寄件，并通过「线下寄件」完成寄件信息录入","取消","线下寄件", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            DialogUtils.dismissDialog(dialog);
                            dialog = null;
                        }

                        @Override
                        public void onConfirm() {
                            DialogUtils.dismissDialog(dialog);
                            dialog = null;
                            // Routes to offline shipping for this order; fromStockManager is read
                            // at click time, not when the dialog was built.
                            ARouter.getInstance().build("/app/ShopDeliverySendActivity")
                                    .withString("mOrderId",orderId)
                                    .withBoolean("isFromStockManager",fromStockManager).navigation();
                        }
                    });
        }
    }

    /**
     * 无可用快递－没有发货地址
     */
    private void showNoAddressDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new DialogFactory().createMessageDialog(context, "你还没有发货地址",
                "填写发货地址，即可立即发货", "取消", "去填写", new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        DialogUtils.dismissDialog(dialog);
                        dialog = null;
                    }

                    @Override
                    public void onConfirm() {
                        DialogUtils.dismissDialog(dialog);
                        dialog = null;
                        // The slot is cleared before navigating, so a later error can show a fresh
                        // dialog.
                        ShopSendShipAddressEditEditActivity.start(context);
                    }
                });
    }

    private void showUpdateExpressDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new DialogFactory().createMessageDialog(context, "快递网点不可用",
                "请在快递配置中更新快递服务商", "取消", "立即更新", new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        DialogUtils.dismissDialog(dialog);
                        dialog = null;
                    }

                    @Override
                    public void onConfirm() {
                        DialogUtils.dismissDialog(dialog);
                        dialog = null;
                        // Opens the express settings screen so the user can choose a usable
                        // service provider.
                        ARouter.getInstance().build("/app/ShopSendExpressSetActivity").navigation();
                    }
                });
    }

    private void showBatchPrintResult(ExpressInfoBatchPrintEntity result) {
        if (result == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Title and message are resource formats filled with successApplyNum and failApplyNum; for
        // example, 8 succeeded and 2 failed give a title built with 8 and a message built with 2.
        // The null cancel text and empty onCancel leave confirm as the only handled action.
        dialog = new DialogFactory().createMessageDialog(context, String.format(context.getString(R.string.batch_print_success_title), result.successApplyNum),
                String.format(context.getString(R.string.batch_print_fail_title), result.failApplyNum), null, context.getString(R.string.i_known), new DialogActionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Stock-status navigation for a batch is deferred to this confirm, after
                        // which the dialog slot is cleared.
                        if (!TextUtils.isEmpty(result.itemStockStatusCacheKey)) {
                            ARouter.getInstance().build("/app/ModifyStockStatusActivity").withString("mItemStockStatusCacheKey", result.itemStockStatusCacheKey).navigation();
                        }
                        DialogUtils.dismissDialog(dialog);
                        dialog = null;
                    }
                });
        ((TextView) dialog.findViewById(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.color_batch_print_success_num));
        ((TextView) dialog.findViewById(R.id.tv_msg)).setTextColor(context.getResources().getColor(R.color.main_tab_text_unselect));
    }


    /**
     * 请求快递进行打印
     */
    public void printExpress(String content, int type) {
        // Guards run in order: no network, then bluetoothManager.isAvailable() returning false,
        // each end with a toast; a disabled adapter shows the parent's Bluetooth-off dialog; only
        // otherwise is the typed print attempted.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (!bluetoothManager.isAvailable()) {
            ToastUtils.showToast(context.getString(R.string.blue_tooth_no_support_toast));
            return;
        }
        // Set only after the network and availability checks pass, so a failed check leaves the
        // previous value in place.
        this.fromStockManager = false;
        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
        } else {
            printByType(content, type);
        }
    }

    public void printBatch(ShopSendBatchPrintRequestEntity requestEntity) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (!bluetoothManager.isAvailable()) {
            ToastUtils.showToast(context.getString(R.string.blue_tooth_no_support_toast));
            return;
        }
        // Batch printing sets fromStockManager to true, which the cannot-deliver dialog forwards
        // when confirmed.
        this.fromStockManager = true;
        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
        } else {
            printBatchWithBluetooth(requestEntity);
        }
    }

    /**
     * 按快递信息请求打印数据后打印
     */
    public void printExpressCode(String expressCode, String expressNo, String expressCompany) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (!bluetoothManager.isAvailable()) {
            ToastUtils.showToast(context.getString(R.string.blue_tooth_no_support_toast));
            return;
        }
        // This entry point leaves fromStockManager untouched; its request path never opens the
        // cannot-deliver dialog.
        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
        } else {
            printWithBluetooth(expressCode, expressNo, expressCompany);
        }
    }

    /**
     * 即时发货打印
     */
    public void quickShipPrint(ShopSendQuickShipRequestEntity requestEntity) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (!bluetoothManager.isAvailable()) {
            ToastUtils.showToast(context.getString(R.string.blue_tooth_no_support_toast));
            return;
        }
        // Quick-ship sets the same flag as batch printing before the Bluetooth checks.
        this.fromStockManager = true;
        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
        } else {
            printQuickShipWithBluetooth(requestEntity);
        }
    }

    /**
     * Touches only the stored print subscription; the server request presenters created above are
     * not referenced here.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
