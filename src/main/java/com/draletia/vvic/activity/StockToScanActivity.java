/*
 * Runs a scan screen that validates each label on the server through ScanValidSubmitPresenter,
 * after local checks for empty and repeated labels. Each response replaces validResult, which
 * supplies the scanned and total counts on screen and the package number sent with the next
 * validation. A rejected label opens StockCancelledDialog, and scanning resumes only when that
 * dialog is dismissed. The submit button is turned into an end-scanning button that posts
 * ScanFinishedEvent and closes the screen, so submitScannedCodes does nothing here.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.ScanFinishedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.StockCancelledDialog;
import com.draletia.vvic.entity.ScanValidSubmitEntity;
import com.draletia.vvic.entity.ScannedResultEntity;
import com.draletia.vvic.mvp.presenter.ScanValidSubmitPresenter;
import toast.ToastUtils;
import bi.BiPage;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;

@Route(path = "/app/StockToScanActivity")
@BiPage(biPageName = "scan_bar_code")
public class StockToScanActivity extends ScanBarCodeBaseActivity {

    /**
     * Total count from the Intent, used until the first validation response replaces it with
     * labelTotalCount.
     */
    @Autowired int toBeScannedTotalCount;

    private CustomDialog dialog;
    private AsyncSubscription validateRequest, submitRequest;
    /**
     * The last non-null validation response. It is kept even when that label was rejected.
     */
    private ScanValidSubmitEntity validResult;

    @Override
    protected void initData() {
        super.initData();
        // The submit button gets a new label and click listener: ending a scan posts
        // ScanFinishedEvent for listeners and closes the screen.
        mSubmitTv.setText("结束扫描");
        mSubmitTv.setEnabled(true);
        mBackTv.setVisibility(View.GONE);
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mZBarView.E();
                EventBus.getDefault().post(new ScanFinishedEvent());
                finish();
            }
        });
    }

    @Override
    public void handleScanResult(String label){
        // Empty scans are rejected locally with the failure sound (3) and never reach the server.
        if (TextUtils.isEmpty(label)) {
            ToastUtils.show(R.string.str_scanned_result_empty);
            vibrate();
            playSound(3);
            scheduleRestartScan();
            return;
        }
        //是否重复
        if (EmptyCheckUtils.isListNotEmpty(scannedCodes) && scannedCodes.contains(label)) {
            ScannedResultEntity entity = new ScannedResultEntity();
            entity.label = label;
            entity.type = 2;
            entity.result = getString(R.string.str_scanned_result_repeat);
            scannedResults.add(entity);
            refreshResultViews();
            vibrate();
            playSound(entity.type);
            scheduleRestartScan();
            return;
        }
        //验证扫码是否合法
        validateLabel(label);
    }

    @Override
    public void initSubclassViews() {
        // Before any response, the scanned count shows 0 and the total comes from the Intent. For
        // example, with a total of 20, mToBeScannedCountTv shows format_available_scan_count
        // filled with 20.
        int scannedCount = 0;
        if (validResult != null) {
            scannedCount = validResult.scannedCount;
            toBeScannedTotalCount = validResult.labelTotalCount;
        }
        final String availableCount = String.format(getString(R.string.format_available_scan_count), toBeScannedTotalCount);
        mScannedCountTv.setText(String.valueOf(scannedCount));
        mToBeScannedCountTv.setText(availableCount);
    }

    /**
     * 验证标签是否合法，非法弹窗提示
     */
    private void validateLabel(final String label) {
        ScanValidSubmitPresenter holder = new ScanValidSubmitPresenter(this, new ResultCallback<ScanValidSubmitEntity>() {
            @Override
            public void onSuccess(final ScanValidSubmitEntity data) {
                // A null response restarts scanning without logging anything, and the previous
                // validResult is kept.
                if (data == null) {
                    scheduleRestartScan();
                    return;
                }
                // Stored before the success check, so even a rejection updates the counts and the
                // package number used next.
                validResult = data;
                final boolean failed;
                final ScannedResultEntity entity = new ScannedResultEntity();
                if (validResult.success) {//扫码通过
                    failed = false;
                    entity.label = label;
                    entity.type = 1;
                    entity.result = "成功";
                    // Only accepted labels count toward duplicate detection.
                    scannedCodes.add(label);
                } else {//扫码非法, 显示非法弹窗
                    failed = true;
                    entity.label = label;
                    entity.type = 3;
                    entity.result = data.message;
                }
                scannedResults.add(entity);
                refreshResultViews();
                playSound(entity.type);
                initSubclassViews();
                // On rejection, the restart waits for the dialog's dismiss listener, so the
                // scanner stays paused while the dialog is open.
                if (failed) {//弹窗
                    showCancelledDialog(label);
                } else {
                    scheduleRestartScan();
                }
            }

            @Override
            public void onError(final ApiError2 apiError) {
                ScannedResultEntity entity = new ScannedResultEntity();
                entity.label = label;
                entity.type = 3;
                if (apiError != null) {
                    entity.result = apiError.getErrorMsg();
                }
                scannedResults.add(entity);
                refreshResultViews();
                vibrate();
                playSound(entity.type);
                scheduleRestartScan();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() { onDataReady(); }

            @Override
            public void hideLoading() {
                StockToScanActivity.this.showLoading(getString(R.string.loading_dialog_check), true);
            }
        });

        // The first validation sends an empty package number. Later ones reuse packageNo from the
        // previous response.
        holder.submitScanValid(label, validResult != null ? validResult.packageNo : "");
    }

    /**
     * Intentionally empty: the end-scanning click listener set in initData handles leaving this
     * screen.
     */
    @Override
    public void submitScannedCodes() { }

    /**
     * 取消的弹窗
     */
    private void showCancelledDialog(final String label) {
        Dialog dialog = new StockCancelledDialog(this, label, getString(R.string.str_code_cancelled_tips));
        // Restarting on dismiss covers every way the dialog can close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                scheduleRestartScan();
            }
        });
        dialog.show();
    }
}
