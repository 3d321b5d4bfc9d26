/*
 * Runs the scan screen for returned goods in one of two modes chosen by flag. Each non-empty label
 * is first checked against scannedCodes for repeats and otherwise sent to the server; the outcome
 * is appended to scannedResults with a type (1 accepted, 2 repeat, 3 rejected) and matching sound.
 * Accepted labels join scannedCodes, which drives the count and the submit button, and they show
 * the shop panel for four seconds. In failure mode an accepted label opens a reason editor, and
 * scanning only restarts once a ScannedResultEvent arrives, whose result is kept in
 * failReasonResults. Submitting asks for confirmation, then sends scannedCodes with
 * failReasonResults, posts refresh events and closes the screen.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.eventbus.ReturnGoodsRefreshEvent;
import com.lorlavik.module.base.eventbus.ReturnFlagEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FailReasonEntity;
import com.draletia.vvic.entity.ReturnScanResultEntity;
import com.draletia.vvic.entity.ScannedResultEntity;
import com.draletia.vvic.mvp.presenter.LabelOperatePresenter;
import com.draletia.vvic.mvp.presenter.ReturnScanPresenter;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import event.ScannedResultEvent;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; the generated injector fills flag from the "flag"
 * extra.
 */
@Route(path = "/app/ShopReturnGoodsScanActivity")
public class ShopReturnGoodsScanActivity extends ScanBarCodeBaseActivity {
    @Autowired
    int flag;//0-退货入库成功扫描 1-退货入库失败扫描

    /**
     * Cached confirmation dialog; it is set back to null whenever a dialog button dismisses it, so
     * the next submit builds a fresh one.
     */
    private CustomDialog dialog;

    @Override
    protected int initTitleBar() {
        mTitleTv.setText(flag == 0 ? R.string.str_title_return_success_scan : R.string.str_title_return_failure_scan);
        //隐藏待扫描数量
        mToBeScannedCountTv.setVisibility(View.GONE);
        // The reason list is requested during title setup, so failReasons can be filled before any
        // failure-mode scan opens the editor.
        loadFailReasons();
        return 0;
    }

    /**
     * Each holds the latest request of its kind; starting a new request cancels the previous one
     * first.
     */
    private AsyncSubscription scanSubscription;
    private AsyncSubscription submitSubscription;

    @Override
    public void handleScanResult(final String code) {
        // An empty scan gets the rejection sound (3) but adds no row to scannedResults.
        if (TextUtils.isEmpty(code)) {//扫描结果为空
            ToastUtils.showRes(R.string.str_scanned_result_empty);
            vibrate();
            playSound(3);
            scheduleRestartScan();
        } else if (EmptyCheckUtils.isListNotEmpty(scannedCodes) && scannedCodes.contains(code)) {//重复扫描
            ScannedResultEntity entity = new ScannedResultEntity();
            entity.label = code;
            entity.type = 2;
            entity.result = getString(R.string.str_scanned_result_repeat);
            scannedResults.add(entity);
            refreshResultViews();
            vibrate();
            playSound(entity.type);
            scheduleRestartScan();
        } else {//调接口查询
            requestScan(code);
        }
    }

    /**
     * The mode is sent as flag + 1, so a success scan sends 1 and a failure scan sends 2; the
     * callbacks add the result row and decide whether scanning resumes.
     */
    private void requestScan(final String code) {
        if (scanSubscription != null) {
            scanSubscription.cancel();
        }
        //根据扫描类型调接口
        scanSubscription = new ReturnScanPresenter(this, new ResultCallback<ReturnScanResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ScannedResultEntity entity = new ScannedResultEntity();
                entity.label = code;
                // Type 3 marks a rejection; when error is null the result text stays unset.
                entity.type = 3;
                if (error != null) {
                    entity.result = error.getErrorMsg();
                }
                scannedResults.add(entity);
                refreshResultViews();
                vibrate();
                playSound(entity.type);
                scheduleRestartScan();
            }

            @Override
            public void onSuccess(ReturnScanResultEntity entity) {
                // scanResult decides both membership in scannedCodes and the row type: true gives
                // type 1, false gives type 3.
                if (entity.scanResult) {
                    scannedCodes.add(code);
                }
                ScannedResultEntity scannedEntity = new ScannedResultEntity();
                scannedEntity.label = code;
                scannedEntity.type = entity.scanResult ? 1 : 3;
                scannedEntity.result = entity.scanMessage;
                scannedResults.add(scannedEntity);
                refreshResultViews();
                //播放声音
                playSound(scannedEntity.type);
                if (entity.scanResult) {
                    // Recounts scannedCodes, which has just grown, to update the count text and
                    // the submit button.
                    initSubclassViews();
                    //显示店铺信息
                    showReturnShopInfo(entity);
                    // In failure mode the scanner is not restarted here; onEventMainThread
                    // restarts it once a ScannedResultEvent comes back.
                    if (flag == 1) {//退货入库失败扫描
                        openFailReasonEdit(scannedEntity, entity);
                    } else {
                        scheduleRestartScan();
                    }
                } else {
                    vibrate();
                    scheduleRestartScan();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopReturnGoodsScanActivity.this.showLoading(getString(R.string.loading_dialog_check), true);
            }
        }).scanReturnLabel(flag + 1, code);
    }

    /**
     * 加载失败原因列表
     */
    private void loadFailReasons() {
        new ShopRefundWarehousingPresenter().loadFailReasons(this
                , new ResultCallback<List<FailReasonEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {
                    }

                    @Override
                    public void onSuccess(List<FailReasonEntity> entities) {
                        // Cleared before refilling so repeated loads never duplicate entries; a
                        // null or empty reply leaves the list empty, and an error keeps whatever
                        // was there.
                        failReasons.clear();
                        if (EmptyCheckUtils.isListNotEmpty(entities)) {
                            failReasons.addAll(entities);
                        }
                    }
                }, null)
                .get();
    }

    @Override
    public void initSubclassViews() {
        int count = scannedCodes.size();
        // Submit is enabled only with at least one accepted code, so a count of 0 disables it.
        mSubmitTv.setEnabled(count > 0);
        mScannedCountTv.setText(String.valueOf(count));
    }

    /**
     * 提交
     */
    @Override
    public void submitScannedCodes() {
        int count = scannedCodes.size();
        String titleTxt = getString(flag == 0 ? R.string.str_dialog_title_return_success_scan : R.string.str_dialog_title_return_failure_scan);
        String msgTxt = String.format(getString(flag == 0 ? R.string.format_return_success_scan_confirm : R.string.format_return_failure_scan_confirm), count);

        // Built only when no dialog is cached, so the title is fixed at build time while the
        // message below is rebuilt on every call.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.width)
                    .setText(R.id.tv_title, titleTxt)
                    .setTextSize(R.id.tv_msg, 13.0f)
                    .setText(R.id.btn_confirm, getString(R.string.confirm_btn))
                    .setOnClickListener(R.id.btn_cancel, v -> resumeScanning(v))
                    .setOnClickListener(R.id.btn_confirm, v -> confirmSubmit(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        TextView msgTV = (TextView) dialog.getViewHolder().getView(R.id.tv_msg);
        LinearLayout.LayoutParams msgLP = (LinearLayout.LayoutParams) msgTV.getLayoutParams();
        // Margins in dp converted to pixels: 16 left and right, 7 top and a negative 5 at the
        // bottom.
        msgLP.setMargins(DensityUtils.dp2px(this, 16),
                DensityUtils.dp2px(this, 7),
                DensityUtils.dp2px(this, 16),
                DensityUtils.dp2px(this, -5));
        msgTV.setLayoutParams(msgLP);
        // Colors the characters from index 7 for as many characters as count has digits; a count
        // of 12 colors indexes 7 to 9.
        StringUtils.setColorSpan(this, msgTV, msgTxt, 7, 7 + String.valueOf(count).length(), R.color.login_sms_code_btn_enable);
        // Shown only when not already showing and the activity is not finishing.
        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
            mZBarView.E();
        }
    }

    @SensorsDataInstrumented
    private void resumeScanning(View v) {
        //继续扫描
        if (dialog != null && dialog.isShowing()) {
            // Dropping the reference makes the next submit build a new dialog.
            dialog.dismiss();
            dialog = null;
        }
        mZBarView.z();
        mZBarView.D();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmSubmit(View v) {//确定提交扫描结果
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Every accepted code is submitted, together with the reasons collected in
        // failReasonResults.
        submitLabels(scannedCodes);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
//----------------------店铺信息--------------------------------------------------------------------

    private void showReturnShopInfo(ReturnScanResultEntity entity) {
        // Removing the pending hide first restarts the 4000 ms timer on every call, so the panel
        // hides four seconds after the latest accepted scan, not the first.
        shopInfoHideHandler.removeMessages(1001011);
        if (entity != null) {
            llReturnShopInfo.setVisibility(View.VISIBLE);
            tvReturnShopName.setText(entity.title);
            tvReturnPhoneNum.setText(entity.phone);
            // The return rate row is shown only when the server asks for it; otherwise it is
            // collapsed.
            if (entity.showReturnRate) {
                llReturnRate.setVisibility(View.VISIBLE);
                tvReturnRate.setText(entity.returnSuccessTitle);
                tvReturnFormula.setText(entity.returnSuccessRate);
            } else {
                llReturnRate.setVisibility(View.GONE);
            }
        } else {
            // A null entity hides the panel at once, though a hide message is still scheduled
            // below.
            llReturnShopInfo.setVisibility(View.GONE);
        }
        shopInfoHideHandler.sendEmptyMessageDelayed(1001011, 4000L);
    }

    /**
     * Bound to the main looper so the delayed hide can touch views; it reacts only to message
     * 1001011.
     */
    private final Handler shopInfoHideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1001011:
                    // Guards against the hide firing before the panel view is available.
                    if (llReturnShopInfo != null) {
                        llReturnShopInfo.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Sent to the reason editor as lastFailReasonStr and replaced by each incoming
     * ScannedResultEvent.
     */
    private FailReasonEntity lastFailReason;//上一个选择的失败原因
    /**
     * Holds the scanned results reported back from the reason editor, one per equal result, and is
     * submitted together with the labels.
     */
    private final List<ScannedResultEntity> failReasonResults = new ArrayList<>();
    private final List<FailReasonEntity> failReasons = new ArrayList<>();

    /**
     * Every value is passed to the editor as a JSON string under its own extra key.
     */
    private void openFailReasonEdit(ScannedResultEntity scannedEntity, ReturnScanResultEntity entity) {
        Intent intent = new Intent(this, ReturnFailReasonEditActivity.class);
        intent.putExtra("failReasonListStr", JsonUtils.toJson2(failReasons));
        intent.putExtra("scannedResultStr", JsonUtils.toJson2(scannedEntity));
        intent.putExtra("lastFailReasonStr", JsonUtils.toJson2(lastFailReason));
        intent.putExtra("returnScanResultStr", JsonUtils.toJson2(entity));
        startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The isRegistered check keeps a repeated initView from registering the subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending hide so it cannot run after the activity is destroyed.
        shopInfoHideHandler.removeMessages(1001011);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(ScannedResultEvent event) {
        if (event != null) {
            // lastFailReason is overwritten even when the event carries a null reason.
            lastFailReason = event.failReason;
            if (event.scannedResult != null) {
                // indexOf relies on ScannedResultEntity.equals; an equal entry is removed and the
                // new one appended, so a result reported twice keeps only its latest version, at
                // the end.
                int position = failReasonResults.indexOf(event.scannedResult);
                if (position >= 0) {
                    failReasonResults.remove(position);
                }
                failReasonResults.add(event.scannedResult);
            }
        }
        // Scanning resumes for every event, including a null one, which ends the wait started in
        // failure mode.
        scheduleRestartScan();
    }

    /**
     * Cancels any pending submit, then sends flag + 1 with the codes and failReasonResults, so the
     * mode value matches the one used while scanning.
     */
    public void submitLabels(List<String> scannedCodes) {
        if (submitSubscription != null) {
            submitSubscription.cancel();
        }
        submitSubscription = new LabelOperatePresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                // On failure the server message is shown and the screen stays open.
                ToastUtils.showText(error.getErrorMsg());
                mZBarView.z();
                mZBarView.D();
            }

            @Override
            public void onSuccess(String unused) {
                // Both events are posted before finish(), the second carrying the current mode in
                // flag.
                EventBus.getDefault().post(new ReturnGoodsRefreshEvent());
                ReturnFlagEvent event = new ReturnFlagEvent();
                event.flag = flag;
                EventBus.getDefault().post(event);
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopReturnGoodsScanActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }).submitLabelOperate(flag + 1, scannedCodes, failReasonResults);
    }
}
