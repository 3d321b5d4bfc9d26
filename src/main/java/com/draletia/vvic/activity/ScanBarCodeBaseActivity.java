/*
 * Base screen for barcode scanning that hosts a ZBarView and receives its decode, camera-error and
 * brightness callbacks as its QRCodeView.Delegate. Three abstract hooks leave the handling of a
 * decoded string, extra view setup and submission to subclasses. scannedResults and scannedCodes
 * are public state for subclasses; this class only reads them, drawing result rows from the first
 * and gating submit on the second. playSound, vibrate, refreshResultViews and scheduleRestartScan
 * give subclasses feedback and a delayed resume. initView inflates and binds the layout, and
 * initData then configures the scan box, delegate and handler on those bound views.
 */
package com.draletia.vvic.activity;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ScannedResultEntity;
import com.draletia.vvic.utils.BoundedQueue;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

abstract public class ScanBarCodeBaseActivity extends AppModuleActivity implements QRCodeView.Delegate {

    /**
     * Message code for the delayed scan restart; only ScanHandler's switch reads it.
     */
    private static final int MSG_RESTART_SCAN = 17;

    /**
     * Static nested class holding the activity through a weak reference, so a delayed message
     * still in the queue does not keep a finished activity reachable; if the activity is gone, the
     * message falls through to the default Handler handling.
     */
    private static class ScanHandler extends Handler {
        private final WeakReference<ScanBarCodeBaseActivity> activityRef;

        ScanHandler(ScanBarCodeBaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanBarCodeBaseActivity activity = activityRef.get();
            if (activity == null) {
                super.handleMessage(msg);
                return;
            }
            switch (msg.what) {
                case MSG_RESTART_SCAN:
                    // Guards against mZBarView being null when the message arrives while the views
                    // are not bound; otherwise C() is called on the scanner view.
                    if (activity.mZBarView != null) {
                        activity.mZBarView.C();
                    }
                    break;
            }
        }
    }

    @Bind(R.id.zbar_view)
    public ZBarView mZBarView;
    @Bind(R.id.tv_back)
    public TextView mBackTv;
    @Bind(R.id.tv_title)
    public TextView mTitleTv;
    @Bind(R.id.ll_flash_light)
    public LinearLayout mFlashLightLayout;
    @Bind(R.id.tv_flash_light)
    public TextView mFlashLightTv;
    @Bind(R.id.tv_scanned_count)
    public TextView mScannedCountTv;
    @Bind(R.id.tv_to_be_scanned_count)
    public TextView mToBeScannedCountTv;
    @Bind(R.id.tv_submit)
    public TextView mSubmitTv;
    @Bind(R.id.tv_latest_scanned_result)
    public TextView mLatestScannedResultTv;
    @Bind(R.id.tv_latest_scanned_code)
    public TextView mLatestScannedCodeTv;
    @Bind(R.id.tv_previous_scanned_result)
    public TextView mPreviousScannedResultTv;
    @Bind(R.id.tv_previous_scanned_code)
    public TextView mPreviousScannedCodeTv;

    @Bind(R.id.ll_return_shop_info)
    public View llReturnShopInfo;
    @Bind(R.id.tv_return_shop_name)
    public TextView tvReturnShopName;
    @Bind(R.id.tv_return_phone_num)
    public TextView tvReturnPhoneNum;

    @Bind(R.id.ll_return_rate)
    public LinearLayout llReturnRate;
    @Bind(R.id.tv_return_rate)
    public TextView tvReturnRate;
    @Bind(R.id.tv_return_formula)
    public TextView tvReturnFormula;

    /**
     * Created in initData; until then scheduleRestartScan posts nothing.
     */
    private ScanHandler handler;
    /**
     * Last brightness state reported by the camera; it starts false, so a first report of not dark
     * leaves the tip text unchanged.
     */
    private boolean darkEnvironment = false;
    /**
     * Constructed with 2, matching refreshResultViews, which only renders sizes 0 to 2 and treats
     * getLast as the latest result and getFirst as the previous one.
     */
    public BoundedQueue<ScannedResultEntity> scannedResults = new BoundedQueue<>(2);
    public List<String> scannedCodes = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * Reflects only this screen's own toggles and starts false, so the first tap on the flash row
     * takes the s() branch.
     */
    private boolean flashOn = false;
    /**
     * Sound types for playSound; being constant finals, they can serve as case labels there, and
     * the result rows match the same values 1 to 3 as literals.
     */
    public final int typeSuccess = 1;
    public final int typeRepeat = 2;
    public final int typeFailed = 3;

    /**
     * Stops and releases the current player and drops the reference, so playSound never holds two
     * players; does nothing when no player is loaded.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Fills the latest row from the entity, and type 1, 2 or 3 (success, repeat, failed) picks the
     * row's background; any other type leaves the earlier background in place.
     */
    private void showLatestResult(ScannedResultEntity scannedResultEntity) {
        mLatestScannedCodeTv.setText(scannedResultEntity.label);
        mLatestScannedResultTv.setText(scannedResultEntity.result);

        switch (scannedResultEntity.type) {
            case 1: {
                mLatestScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_cc78c62d);
                mLatestScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_cc78c62d);
                break;
            }
            case 2: {
                mLatestScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_ccffa421);
                mLatestScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_ccffa421);
                break;
            }
            case 3: {
                mLatestScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_ccef3664);
                mLatestScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_ccef3664);
                break;
            }
        }
    }

    /**
     * Uses the same type mapping as showLatestResult but its own set of drawables, so the previous
     * row looks different from the latest one.
     */
    private void showPreviousResult(ScannedResultEntity scannedResultEntity) {
        mPreviousScannedCodeTv.setText(scannedResultEntity.label);
        mPreviousScannedResultTv.setText(scannedResultEntity.result);

        switch (scannedResultEntity.type) {
            case 1: {
                mPreviousScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_6678c62d);
                mPreviousScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_6678c62d);
                break;
            }
            case 2: {
                mPreviousScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_66ffa421);
                mPreviousScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_66ffa421);
                break;
            }
            case 3: {
                mPreviousScannedCodeTv.setBackgroundResource(R.drawable.common_shape_corners13dp_66ef3664);
                mPreviousScannedResultTv.setBackgroundResource(R.drawable.common_shape_corners13dp_66ef3664);
                break;
            }
        }
    }

    /**
     * Runs the base stop handling first, then calls z() and D() on the scanner view.
     */
    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        mZBarView.z();
        mZBarView.D();
    }

    @Override
    protected void onAfterStart() {
        // The view is called before super.onAfterStart, the reverse of the order used in onAfterStop.
        mZBarView.E();
        super.onAfterStart();
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    /**
     * Works on mZBarView and the other views bound in initView, so binding must already have
     * happened.
     */
    @Override
    protected void initData() {
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTranslucentStatusBar(0, false);
        ScanBoxView scanBoxView = mZBarView.getScanBoxView();
        if (scanBoxView != null) {
            // The square scan box is 0.672 of the screen width, truncated; on a 1080-pixel-wide
            // screen 0.672 * 1080 = 725.76, so width and height are both 725.
            int boxSize = (int) (0.672 * ScreenMetrics.screenWidth);
            scanBoxView.setRectWidth(boxSize);
            scanBoxView.setRectHeight(boxSize);
        }
        handler = new ScanHandler(this);
        // Routes decode results, camera errors and brightness changes to this activity's
        // overrides; after that the back, title and flash controls are pushed down by
        // statusBarHeight to sit below the status bar set up above.
        mZBarView.setDelegate(this);
        ((RelativeLayout.LayoutParams) mBackTv.getLayoutParams()).topMargin = ScreenMetrics.statusBarHeight;
        ((RelativeLayout.LayoutParams) mTitleTv.getLayoutParams()).topMargin = ScreenMetrics.statusBarHeight;
        ((RelativeLayout.LayoutParams) mFlashLightLayout.getLayoutParams()).topMargin = ScreenMetrics.statusBarHeight;
        // Runs last, so subclass setup can rely on the bound views, scan box and handler already
        // being in place.
        initSubclassViews();
    }

    @Override
    protected void initView() {
        // setContentView must come first because ButterKnife.bind looks up the views in the layout
        // it inflates, and any missing id makes binding fail.
        setContentView(R.layout.activity_scan_bar_code);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(R.string.str_open_camera_error);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Hands every decoded string to the subclass's handleScanResult.
        handleScanResult(result);
    }

    /**
     * Releases any earlier player before creating one for the type; an unknown type, or a create
     * call that returns null, leaves mediaPlayer null and nothing plays.
     */
    public void playSound(int type) {
        releaseMediaPlayer();

        switch (type) {
            case typeSuccess:
                mediaPlayer = MediaPlayer.create(this, R.raw.successful);
                break;
            case typeRepeat:
                mediaPlayer = MediaPlayer.create(this, R.raw.repeat);
                break;
            case typeFailed:
                mediaPlayer = MediaPlayer.create(this, R.raw.failed);
                break;
        }

        if (null != mediaPlayer)
            mediaPlayer.start();
    }

    public void scheduleRestartScan() {
        // 延迟 1 秒后再启动扫码
        if (handler != null) {
            // Posts MSG_RESTART_SCAN to ScanHandler after 1000 ms; a second call within that time
            // queues a second message instead of replacing the first.
            handler.sendEmptyMessageDelayed(MSG_RESTART_SCAN, 1000);
        }
    }

    /**
     * Shows rows according to scannedResults.size(): none for 0, only the latest row for 1, and
     * both rows for 2 with getFirst as the previous one; any other size leaves the views
     * unchanged.
     */
    public void refreshResultViews() {
        int size = scannedResults.size();
        if (size == 0) {
            mLatestScannedResultTv.setVisibility(View.GONE);
            mLatestScannedCodeTv.setVisibility(View.GONE);
            mPreviousScannedResultTv.setVisibility(View.GONE);
            mPreviousScannedCodeTv.setVisibility(View.GONE);
        } else if (size == 1) {
            mLatestScannedResultTv.setVisibility(View.VISIBLE);
            mLatestScannedCodeTv.setVisibility(View.VISIBLE);
            mPreviousScannedResultTv.setVisibility(View.GONE);
            mPreviousScannedCodeTv.setVisibility(View.GONE);

            ScannedResultEntity latestResult = scannedResults.getLast();
            if (null != latestResult) {
                showLatestResult(latestResult);
            }
        } else if (size == 2) {
            mLatestScannedResultTv.setVisibility(View.VISIBLE);
            mLatestScannedCodeTv.setVisibility(View.VISIBLE);
            mPreviousScannedResultTv.setVisibility(View.VISIBLE);
            mPreviousScannedCodeTv.setVisibility(View.VISIBLE);

            ScannedResultEntity latestResult = scannedResults.getLast();
            if (null != latestResult) {
                showLatestResult(latestResult);
            }

            ScannedResultEntity previousResult = scannedResults.getFirst();
            if (null != previousResult) {
                showPreviousResult(previousResult);
            }
        }
    }

    /**
     * Vibrates for 200 milliseconds.
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Only a change of state rewrites the tip, so repeated reports of the same brightness do
        // no work.
        if (darkEnvironment != isDark) {
            darkEnvironment = isDark;
            if (isDark)
                mZBarView.getScanBoxView().setTipText(getString(R.string.str_please_scan_bar_code_dark));
            else
                mZBarView.getScanBoxView().setTipText(getString(R.string.str_please_scan_bar_code));
        }
    }

    @OnClick({R.id.tv_back, R.id.ll_flash_light, R.id.tv_submit})
    public void onClickAction(View view) {
        // Back finishes the activity; the flash row calls e() when flashOn is set and s()
        // otherwise, then flips flashOn and swaps the label between close and open text.
        switch (view.getId()) {
            case R.id.tv_back: {
                finish();
                break;
            }
            case R.id.ll_flash_light: {
                if (flashOn) {
                    mZBarView.e();
                    mFlashLightTv.setText(R.string.str_open_flash_light);
                    flashOn = false;
                } else {
                    mZBarView.s();
                    mFlashLightTv.setText(R.string.str_close_flash_light);
                    flashOn = true;
                }
                break;
            }
            case R.id.tv_submit: {
                // Submitting with no scanned codes shows a hint and returns without reaching
                // submitScannedCodes.
                if (EmptyCheckUtils.isCollectionEmpty(scannedCodes)) {
                    ToastUtils.show(R.string.str_scanned_label_tips);
                    return;
                }
                submitScannedCodes();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner view is handled first while it is still bound.
        mZBarView.o();
        // A null token removes every pending message, so a queued MSG_RESTART_SCAN cannot run
        // after destruction; the media player is released after the base teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        releaseMediaPlayer();
    }

    /**
     * Subclass hooks: initSubclassViews runs at the end of initData, handleScanResult receives
     * each decoded string, and submitScannedCodes runs from the submit button only when
     * scannedCodes is not empty.
     */
    abstract protected void initSubclassViews();
    abstract protected void handleScanResult(String result);
    abstract protected void submitScannedCodes();
}
