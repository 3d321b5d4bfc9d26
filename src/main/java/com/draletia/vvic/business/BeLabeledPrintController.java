/*
 * Drives a label-printing workflow over a Bluetooth printer. It checks network and Bluetooth
 * state, then shows either a settings prompt or a confirmation dialog. On confirmation it either
 * submits the batch and prints its labels one by one, or, in MODE_CONFIRM, fetches one command and
 * prints it once. In the batch path a PrintHandler message loop carries one StockGetCmdEntity
 * holding the shared counters: each print result schedules the next label or a retry one second
 * later, and the Bluetooth write runs off the main thread. release() is the single teardown point
 * for requests, the print stream and queued messages.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.base.eventbus.ToBeLabeledRefreshEvent;
import com.lorlavik.module.base.eventbus.LabelPrintEndedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CmdContentEntity;
import com.draletia.vvic.entity.StockBeLabeledSubmitEntity;
import com.draletia.vvic.entity.StockGetCmdEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.CmdContentPresenter;
import com.draletia.vvic.mvp.presenter.CmdContentPresenter2;
import com.draletia.vvic.mvp.presenter.StockBeLabeledSubmitPresenter;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import toast.ToastUtils;

/**
 * 备货打单/确认流程控制器
 *
 * <p>职责：</p>
 * <ul>
 *   <li>检测并连接蓝牙打印机（通过 {@link StockLabelPrinter}）</li>
 *   <li>展示确认 / 连接引导弹窗</li>
 *   <li>主流程：submit → print（逐张打印，由 Handler 驱动）</li>
 *   <li>确认流程：confirm → print（单次打印）</li>
 * </ul>
 */
public class BeLabeledPrintController {

    /** 模式：确认流程标签打印 */
    public static final int MODE_CONFIRM = 1;

    /**
     * Attempts allowed per label. retryIndex is bumped on each failure and retries go on only
     * while it stays below this. Starting from 0, failures that raise it to 1 and 2 are retried
     * and the one that reaches 3 stops, so a label gets three attempts.
     */
    private static final int MAX_RETRY_COUNT = 3;

    /** Handler 消息码：打印下一张 */
    private static final int WHAT_PRINT_NEXT = 17;
    /** Handler 消息码：重试当前打印 */
    private static final int WHAT_RETRY_CMD = 18;

    /**
     * Must be a BaseActivity: it is cast to BaseActivity for presenters, loading and message
     * dialogs, and to Activity for the isFinishing check before any dialog is shown.
     */
    private Context context;

    /** 标签打印机（蓝牙连接 / 打印） */
    private StockLabelPrinter bluetoothPrinter;

    /**
     * Handles to in-flight requests. Each is cancelled before its request is reissued, and all are
     * cancelled in release(); flowDisposable holds the latest Bluetooth print stream.
     */
    private AsyncSubscription submitDisposable;
    private AsyncSubscription printCmdDisposable;
    private AsyncSubscription confirmContentDisposable;
    private Disposable flowDisposable;

    /**
     * Both dialogs are built lazily and reused; the click handlers null them after dismissing, so
     * the next show builds a fresh one.
     */
    private CustomDialog confirmDialog;
    private CustomDialog connectDialog;

    /**
     * Message loop that sequences per-label fetch, print and retry steps with one-second delays.
     */
    private PrintHandler handler;
    /** 当前控制器所处模式 */
    private int mode;

    /**
     * Holds the controller weakly so delayed messages still in the queue do not keep it alive;
     * once it is collected, arriving messages are dropped. The no-argument Handler constructor
     * binds to the looper of the thread that builds the controller, so fetches and toasts are
     * started on that thread.
     */
    private static class PrintHandler extends Handler {
        private final WeakReference<BeLabeledPrintController> controllerRef;

        PrintHandler(BeLabeledPrintController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            BeLabeledPrintController controller = controllerRef.get();
            super.handleMessage(msg);
            if (controller == null) {
                return;
            }

            // Both message kinds carry the same StockGetCmdEntity, mutated in place, so printIndex
            // and retryIndex persist across the whole loop.
            StockGetCmdEntity cmdEntity = (StockGetCmdEntity) msg.obj;
            if (msg.what == WHAT_PRINT_NEXT) {
                // The index is raised before fetching. Starting at printIndex 0 with printCount 3,
                // labels 1, 2 and 3 are fetched; the message after label 3 prints raises it to 4
                // and ends the loop.
                cmdEntity.printIndex++;
                if (cmdEntity.printIndex <= cmdEntity.printCount) {
                    controller.fetchPrintCmd(cmdEntity);
                } else {
                    controller.dismissLoadingAndNotify();
                }
            } else if (msg.what == WHAT_RETRY_CMD) {
                // A retry re-fetches the same printIndex and does not advance to the next label.
                cmdEntity.retryIndex++;
                if (cmdEntity.retryIndex < MAX_RETRY_COUNT) {
                    controller.fetchPrintCmd(cmdEntity);
                } else {
                    // Reports the label number that ran out of retries and ends the whole loop, so
                    // later labels are not printed.
                    ToastUtils.showText(
                            String.format(
                                    controller.context.getString(R.string.format_get_print_cmd_retry_fail_max),
                                    cmdEntity.printIndex));
                    controller.dismissLoadingAndNotify();
                }
            }
        }
    }

    public BeLabeledPrintController(Context context) {
        this.context = context;
        ensureBluetoothPrinter();
        this.handler = new PrintHandler(this);
    }

    /**
     * 显示确认弹窗（模式 0，即主流程）
     *
     * @param totalCount    总件数
     * @param confirmEntity 确认/提交请求实体
     */
    public void showConfirm(int totalCount, StockBeLabeledConfirmRequestEntity confirmEntity) {
        showConfirmWithMode(totalCount, confirmEntity, 0);
    }

    /**
     * 显示确认弹窗，支持显式指定模式
     *
     * @param totalCount    总件数
     * @param confirmEntity 确认/提交请求实体
     * @param mode          模式，{@link #MODE_CONFIRM} 为确认流程，其余为主流程
     */
    public void showConfirmWithMode(int totalCount, StockBeLabeledConfirmRequestEntity confirmEntity, int mode) {
        // The mode is stored before the checks because the confirm click reads it later; it is
        // kept even when a check below returns early.
        this.mode = mode;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        if (!bluetoothPrinter.isBluetoothSupported()) {
            ToastUtils.showText(context.getString(R.string.blue_tooth_no_support_toast));
            return;
        }

        // Bluetooth off opens the settings prompt. If Bluetooth is on but the printer is not
        // connected, this only starts connecting and shows no dialog, so the caller must invoke
        // this again once connected. Only a connected printer reaches the confirm dialog.
        if (!bluetoothPrinter.isBluetoothOpen()) {
            showConnectDialog();
        } else if (!bluetoothPrinter.isPrinterConnected()) {
            bluetoothPrinter.connectPrinter();
        } else {
            showConfirmDialog(totalCount, confirmEntity);
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(StockBeLabeledConfirmRequestEntity entity, View view) {
        // Dropping the reference forces showConfirmDialog to rebuild next time. That matters
        // because the confirm listener captures the entity passed when the dialog was built.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // MODE_CONFIRM prints a single fetched command; any other mode value submits and runs the
        // label loop.
        if (mode == MODE_CONFIRM) {
            fetchConfirmContent(entity);
        } else {
            submitLabel(entity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmCancelClick(View view) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 主流程：提交标签，成功后延迟 1 秒开始逐张打印；结果为空则结束流程
     */
    private void submitLabel(StockBeLabeledConfirmRequestEntity confirmEntity) {
        // Cancels an earlier submission so only one submit callback is live.
        if (submitDisposable != null) {
            submitDisposable.cancel();
        }
        submitDisposable = new StockBeLabeledSubmitPresenter((BaseActivity) context, new ResultCallback<StockBeLabeledSubmitEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
                EventBus.getDefault().post(new ToBeLabeledRefreshEvent());
            }

            @Override
            public void onSuccess(StockBeLabeledSubmitEntity data) {
                // A null result ends the flow the same way a finished loop does, firing the same
                // refresh and end events.
                if (data == null) {
                    // 数据为空：结束流程
                    dismissLoadingAndNotify();
                    ToastUtils.showRes(R.string.str_be_labeled_submit_result_empty);
                } else {
                    // Starts the loop after one second. The handler increments printIndex before
                    // fetching, so the first fetch uses the index after the one stored here.
                    Message message = new Message();
                    message.what = WHAT_PRINT_NEXT;
                    message.obj = new StockGetCmdEntity(data.printKey, 0, data.partitionCount, 0);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
            }

            // Dismissing the message dialog calls release(), which cancels the submit and also
            // clears any print messages already queued.
            private void cancelOnDismiss(DialogInterface dialog) {
                release();
            }

            // When the presenter hides its loading state, a message dialog is shown instead, and
            // its dismissal runs cancelOnDismiss.
            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.m_physical_loading_dialog_submit), true, this::cancelOnDismiss);
            }
        }).confirmStockBeLabeled(confirmEntity);
    }

    /**
     * 确认流程点击确认：获取打印内容并立刻打印
     */
    private void fetchConfirmContent(StockBeLabeledConfirmRequestEntity confirmEntity) {
        // Cancels an earlier content request so only one callback is live.
        if (confirmContentDisposable != null) {
            confirmContentDisposable.cancel();
        }
        confirmContentDisposable = new CmdContentPresenter2((BaseActivity) context, new ResultCallback<CmdContentEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
                EventBus.getDefault().post(new LabelPrintEndedEvent());
            }

            @Override
            public void onSuccess(CmdContentEntity data) {
                // Missing or empty content prints nothing, but the end event below is still
                // posted.
                if (data != null && !TextUtils.isEmpty(data.cmdContent)) {
                    printContent(data.cmdContent);
                } else {
                    ToastUtils.showRes(R.string.str_be_labeled_content_empty);
                }
                // LabelPrintEndedEvent is posted on both success and error, so listeners always see this
                // path end.
                EventBus.getDefault().post(new LabelPrintEndedEvent());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            // Unlike the submit path, dismissal here cancels only this request and leaves the rest
            // of the controller untouched.
            private void cancelOnDismiss(DialogInterface dialog) {
                if (confirmContentDisposable != null) {
                    confirmContentDisposable.cancel();
                }
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.m_physical_loading_dialog_submit), true, this::cancelOnDismiss);
            }
        }).submitStockBeLabeledConfirm(confirmEntity);
    }

    /**
     * 结束流程：清页面 loading 并发送相关事件
     */
    private void dismissLoadingAndNotify() {
        ((BaseActivity) context).onDataReady();
        // Submit errors post only ToBeLabeledRefreshEvent and the confirm path only LabelPrintEndedEvent. The end
        // of the label loop posts both, plus a refresh.
        EventBus.getDefault().post(new ToBeLabeledRefreshEvent());
        // Type 1 marks which refresh receivers respond; listeners filter on this field.
        RefreshEvent event = new RefreshEvent();
        event.type = 1;
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new LabelPrintEndedEvent());
    }

    /**
     * 请求打印内容，成功后交给蓝牙打印流程，失败则延迟重试
     */
    private void fetchPrintCmd(StockGetCmdEntity targetCmdEntity) {
        // At most one command fetch is in flight; a new fetch cancels the older one.
        if (printCmdDisposable != null) {
            printCmdDisposable.cancel();
        }

        // The loading listener is null, so the per-label loop shows no loading UI of its own.
        printCmdDisposable = new CmdContentPresenter((BaseActivity) context, new ResultCallback<CmdContentEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());

                Message message = new Message();
                message.what = WHAT_RETRY_CMD;
                message.obj = targetCmdEntity;
                handler.sendMessageDelayed(message, 1000);
            }

            @Override
            public void onSuccess(CmdContentEntity data) {
                // Empty content counts as a failure and uses up a retry, the same as a network
                // error.
                if (data == null || TextUtils.isEmpty(data.cmdContent)) {
                    ToastUtils.showRes(R.string.str_be_labeled_content_empty);

                    Message message = new Message();
                    message.what = WHAT_RETRY_CMD;
                    message.obj = targetCmdEntity;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    printWithCmd(targetCmdEntity, data.cmdContent);
                }
            }
        }, null).loadCmdContent(targetCmdEntity.printKey, targetCmdEntity.printIndex);
    }

    /**
     * 使用原始文本命令发起打印流程，结合 bluetoothPrinter 打印
     */
    private void printWithCmd(StockGetCmdEntity targetCmdEntity, String cmdContent) {
        // The print runs inside flatMap, so subscribeOn(io) moves the blocking Bluetooth write off
        // the main thread, and observeOn brings the result back before onPrintResult touches
        // toasts and the handler.
        flowDisposable = io.reactivex.rxjava3.core.Observable.just(cmdContent)
                .flatMap(this::printCmdAsync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onPrintResult(targetCmdEntity, success));
    }

    private ObservableSource<Boolean> printCmdAsync(String cmdContent) throws Throwable {
        boolean success = bluetoothPrinter.printRawText(cmdContent);
        return io.reactivex.rxjava3.core.Observable.just(success);
    }

    private void onPrintResult(StockGetCmdEntity targetCmdEntity, Boolean success) throws Throwable {
        ToastUtils.showText(String.format(context.getString(success ? R.string.format_print_success_toast : R.string.format_print_fail_toast),
                targetCmdEntity.printIndex));

        Message message = new Message();
        // Success moves to the next label and resets retryIndex, so each label gets its own full
        // retry budget. Failure sends WHAT_RETRY_CMD, which fetches the command again for the same
        // index before printing it again.
        message.what = success ? WHAT_PRINT_NEXT : WHAT_RETRY_CMD;
        if (success) {
            targetCmdEntity.retryIndex = 0;
        }
        message.obj = targetCmdEntity;
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * 确认流程：打印确认获取的命令内容（单次）
     */
    private void printContent(String cmdContent) {
        // Single-shot print: the result is only shown as a toast, with no retry and no loop.
        flowDisposable = io.reactivex.rxjava3.core.Observable.just(cmdContent)
                .flatMap(this::printTextAsync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeLabeledPrintController::showPrintResultToast);
    }

    private ObservableSource<Boolean> printTextAsync(String cmdContent) throws Throwable {
        boolean success = bluetoothPrinter.printRawText(cmdContent);
        return io.reactivex.rxjava3.core.Observable.just(success);
    }

    private static void showPrintResultToast(Boolean success) throws Throwable {
        ToastUtils.showRes(success ? R.string.bill_print_success_toast : R.string.bill_print_fail_toast);
    }

    /**
     * 显示确认标签弹窗
     */
    private void showConfirmDialog(int totalCount, StockBeLabeledConfirmRequestEntity confirmEntity) {
        // The message is rebuilt on every call even when the dialog itself is reused.
        String msg = String.format(context.getString(R.string.format_be_labeled_confirm_dialog),
                totalCount);

        if (confirmDialog == null) {
            confirmDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(DensityUtils.getScreenWidth(context))
                    .setText(R.id.tv_title, context.getString(R.string.str_be_labeled_confirm_dialog_title))
                    .setTextSize(R.id.tv_msg, 13)
                    .setText(R.id.btn_confirm, context.getString(R.string.confirm_btn))
                    .setOnClickListener(R.id.btn_cancel, this::onConfirmCancelClick)
                    .setOnClickListener(R.id.btn_confirm, view -> onConfirmClick(confirmEntity, view))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        // The margins are set to absolute dp values on every call, so repeated shows do not
        // accumulate them. The negative bottom margin lets the next view overlap the message by
        // 5dp.
        TextView tvMsg = (TextView) confirmDialog.getViewHolder().getView(R.id.tv_msg);
        LinearLayout.LayoutParams confirmMessageParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
        confirmMessageParams.setMargins(DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 7),
                DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, -5));
        tvMsg.setLayoutParams(confirmMessageParams);

        // Highlights every occurrence of the count's digits in the message. A count of 5, for
        // example, highlights each "5", including any in the surrounding text.
        StringUtils.highlightAllOccurrences(context, tvMsg, msg, String.valueOf(totalCount),
                R.color.login_sms_code_btn_enable);

        // Shows the dialog only if it is not already visible and the activity is not finishing.
        if (confirmDialog != null && !confirmDialog.isShowing() && !((Activity) context).isFinishing()) {
            confirmDialog.show();
        }
    }

    private void showConnectDialog() {
        if (connectDialog == null) {
            connectDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(DensityUtils.getScreenWidth(context))
                    .setText(R.id.tv_title, context.getString(R.string.str_blue_tooth_connect_dialog_title))
                    .setTextSize(R.id.tv_title, 17)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_030303))
                    .setText(R.id.btn_confirm, context.getString(R.string.str_tooth_connect_connect_dialog_setting))
                    .setOnClickListener(R.id.btn_cancel, this::onConnectCancelClick)
                    .setOnClickListener(R.id.btn_confirm, this::onConnectSettingClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        TextView tvTitle = (TextView) connectDialog.getViewHolder().getView(R.id.tv_title);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        titleParams.setMargins(0, DensityUtils.dp2px(context, 18), 0, DensityUtils.dp2px(context, -7));
        tvTitle.setLayoutParams(titleParams);

        // The connect prompt uses only the title and the two buttons.
        connectDialog.getViewHolder().getView(R.id.tv_msg).setVisibility(View.GONE);

        if (connectDialog != null && !connectDialog.isShowing() && !((Activity) context).isFinishing()) {
            connectDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onConnectCancelClick(View view) {
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
            connectDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConnectSettingClick(View view) {
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
            connectDialog = null;
        }
        // Nothing resumes after the settings screen opens; showConfirm must be called again to
        // continue.
        bluetoothPrinter.openBluetoothSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void removeHandlerCallbacks() {
        if (handler != null) {
            // A null token removes every queued message, stopping any pending next-label or retry
            // step.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 确保 bluetoothPrinter 已初始化
     */
    private void ensureBluetoothPrinter() {
        // Called only from the constructor, so the printer is created once per controller.
        if (bluetoothPrinter == null) {
            bluetoothPrinter = new StockLabelPrinter(context);
        }
    }

    /**
     * Teardown order: dispose the print stream, clear queued handler messages so no new fetch is
     * scheduled, then cancel outstanding requests. Open dialogs are not dismissed here.
     */
    public void release() {
        if (flowDisposable != null && !flowDisposable.isDisposed()) {
            flowDisposable.dispose();
        }
        removeHandlerCallbacks();
        if (submitDisposable != null) {
            submitDisposable.cancel();
        }
        if (printCmdDisposable != null) {
            printCmdDisposable.cancel();
        }
        if (confirmContentDisposable != null) {
            confirmContentDisposable.cancel();
        }
    }
}
