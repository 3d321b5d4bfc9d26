/*
 * Bottom sheet with a WebView that loads an H5 table page for one item: type 1 selects the
 * quality-check page and its title, and any other type selects the recent-purchase page. The lotNo
 * is appended as the itemId query value, and the close image dismisses the sheet.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogProductDetailTableBinding;

/**
 * 商品详情表对话框。
 * 以 WebView 显示商品近期拿货动态，type 为 1 时显示近期高级质检情况。
 */
public class ProductDetailDialog extends Dialog {
    private DialogProductDetailTableBinding binding;

    public ProductDetailDialog(@NonNull Context context, String lotNo, int type) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);

        binding = DialogProductDetailTableBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is fixed at 560dp converted to pixels, for example 1120px at density 2.0, with
        // full parent width.
        lp.height = DensityUtils.dp2px(context, 560);

        binding.imageView.setOnClickListener(v -> onCloseClick(v));
        // This static switch applies to every WebView in the process, not just this one, and
        // follows AppConfig.DEBUG_FLAG.
        WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG_FLAG);
        WebViewUtils.configureWebView(binding.webView, -1);

        // Default title, overwritten when type is 1; the URL below follows the same rule.
        binding.textView.setText("近期拿货动态");
        if (type == 1) {
            binding.textView.setText("近期高级质检情况");
        }

        String url = "https://app-h5.marketplace.example/productDetailTable/productDetailTable?itemId=" + lotNo;
        if (type == 1) {
            url = "https://app-h5.marketplace.example/productDetailTable/productDetailTableQc?itemId=" + lotNo;
        }

        // The URL goes through the Sensors Data JSHookAop helper and then to the WebView's own
        // loadUrl.
        JSHookAop.loadUrl(binding.webView, url);
        binding.webView.loadUrl(url);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
