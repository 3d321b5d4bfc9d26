/*
 * Scans a barcode from a parcel label, passes the trimmed result to MyOrderSearchActivity.start,
 * and then finishes. In initData the activity sets itself as the scanner view's delegate, so it
 * receives results, camera errors and brightness changes through the QRCodeView.Delegate
 * callbacks. The camera is driven from the onAfterStop, onAfterStart and onDestroy overrides.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityMyOrderScanLabelBinding;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import toast.ToastUtils;

/**
 * 我的订单扫码：扫包裹标签上的条码，用扫到的内容打开订单搜索，本页随即关闭。
 */
public class MyOrderScanLabelActivity extends AppModuleActivity implements QRCodeView.Delegate {

    private ActivityMyOrderScanLabelBinding binding;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_scan_label);
    }

    @Override
    protected void initData() {
        binding.labelText.setText(R.string.my_order_scan_label_tips);
        binding.scanView.setDelegate(this);
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // 回到前台：打开相机并开始识别
        binding.scanView.z();
        binding.scanView.D();
    }

    @Override
    protected void onAfterStart() {
        // 离开页面：关闭相机
        binding.scanView.E();
        super.onAfterStart();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            // 没有识别出内容时继续识别
            binding.scanView.C();
            return;
        }
        // Surrounding whitespace is trimmed before the scanned text is used as the search keyword.
        MyOrderSearchActivity.start(this, result.trim());
        // Closing right after launching the search keeps the scanner out of the back stack.
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the page stays open.
        ToastUtils.show(R.string.str_open_camera_error);
    }

    @Override
    protected void onDestroy() {
        binding.scanView.o();
        super.onDestroy();
    }
}
