/*
 * Runs the pre-warehousing scan screen, where each scanned label goes through three checks in
 * order: empty, already accepted, then a server check by ScannedWarehousingPresenter. A label the
 * server accepts is added to the inherited scannedCodes list and to the ScanEvent kept in
 * scanResult. On submit, that event is posted on EventBus and the screen closes. Every branch in
 * handleScanResult and the request callbacks ends in scheduleRestartScan, so the scanner resumes
 * after each label, whether it was accepted or rejected.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.ScanEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ScannedResultEntity;
import com.draletia.vvic.entity.ScannedResultForWarehousingEntity;
import com.draletia.vvic.mvp.presenter.ScannedWarehousingPresenter;
import toast.ToastUtils;
import bi.BiPage;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 预入库扫描
 */
@Route(path = "/app/StockPreWarehousingScanActivity")
@BiPage(biPageName = "scan_bar_code")
public class StockPreWarehousingScanActivity extends ScanBarCodeBaseActivity {

    /**
     * The presenter call for the label now being checked. submitLabel cancels it before starting a
     * new one, so at most one check is in flight.
     */
    private AsyncSubscription request;
    /**
     * Collects every label the server has accepted during this screen, and is posted as one event
     * by submitScannedCodes. It stays null until initData runs.
     */
    private ScanEvent scanResult;

    @Override
    protected void initData() {
        super.initData();
        // Built after super.initData() with an empty item list, so submitScannedCodes can test
        // items without a null check on the list.
        scanResult = new ScanEvent();
        scanResult.items = new ArrayList<>();
    }

    @Override
    public void handleScanResult(String label) {
        // An empty scan never reaches the server. It gets a toast, a vibration and the failure
        // sound (3), then the scanner restarts.
        if (TextUtils.isEmpty(label)) {
            ToastUtils.show(R.string.str_scanned_result_empty);
            vibrate();
            playSound(3);
            scheduleRestartScan();
            return;
        }

        // A label already in scannedCodes is logged as a repeat, with type 2 as its result and
        // sound, and is not sent again.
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

        //提交
        submitLabel(label);
    }

    @Override
    public void initSubclassViews() {
        // The submit button is enabled only once at least one label has been accepted. For
        // example, after two successes the count shows "2" and submit is on. The to-be-scanned
        // counter is not used on this screen.
        final int count = scannedCodes.size();
        mSubmitTv.setEnabled(count > 0);
        mScannedCountTv.setText(String.valueOf(count));
        mToBeScannedCountTv.setVisibility(View.GONE);
    }

    private void submitLabel(final String label) {
        // Cancelling the previous request keeps a slow earlier response from adding its result
        // after a newer scan.
        if (request != null) {
            request.cancel();
        }
        request = new ScannedWarehousingPresenter(this, new ResultCallback<ScannedResultForWarehousingEntity>() {
            @Override
            public void onSuccess(final ScannedResultForWarehousingEntity data) {
                final int type;
                if (data != null) {
                    // Records the labelNo returned by the server, not the scanned string, so later
                    // duplicate checks compare against the server's value.
                    scannedCodes.add(data.labelNo);
                    ScanEvent.ScanItem item = new ScanEvent.ScanItem();
                    item.labelNo = data.labelNo;
                    item.groupKey = data.groupKey;
                    scanResult.items.add(item);
                    type = 1;
                    ScannedResultEntity entity = new ScannedResultEntity();
                    entity.label = data.labelNo;
                    entity.type = type;
                    entity.result = getString(R.string.str_scanned_result_success);
                    scannedResults.add(entity);
                    refreshResultViews();
                    playSound(entity.type);
                    // Refreshes the scanned count and submit state after scannedCodes has grown.
                    initSubclassViews();
                } else {
                    // A null response counts as a failure, shown only as a toast, and nothing is
                    // added to the result list.
                    type = 3;
                    ToastUtils.show(R.string.str_scanned_result_failure);
                    vibrate();
                    playSound(type);
                }
                scheduleRestartScan();
            }

            @Override
            public void onError(final ApiError2 apiError) {
                ScannedResultEntity entity = new ScannedResultEntity();
                entity.label = label;
                entity.type = 3;
                // With a null apiError the entry is still listed as a failure, but with no result
                // text.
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
                StockPreWarehousingScanActivity.this.showLoading(getString(R.string.loading_dialog_check), true);
            }
        }).loadScannedResult(label);
    }

    @Override
    public void submitScannedCodes() {
        // Submitting with nothing accepted only shows a hint and keeps the screen open.
        if (EmptyCheckUtils.isCollectionEmpty(scanResult.items)) {
            ToastUtils.show(R.string.str_scanned_label_tips);
            return;
        }
        EventBus.getDefault().post(scanResult);
        finish();
    }
}
