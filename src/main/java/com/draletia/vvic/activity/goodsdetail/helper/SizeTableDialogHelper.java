/*
 * Shows a product's size table in a bottom dialog, as a zoomable image when an image URL is
 * present or as rendered HTML otherwise. show builds the dialog if none is showing, shows it
 * unless the host activity is finishing, and then fills the content. The dialog field holds the
 * current instance, and closing through the close icon dismisses it and clears the field, so the
 * next show builds a new one. The size table is fixed at construction.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.view.PinchImageView;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.R;
import app.constants.ScreenMetrics;
import com.draletia.vvic.entity.SkuEntityV2;

public class SizeTableDialogHelper {

    private CustomDialog dialog;
    private Context context;
    private SkuEntityV2.SizeTableEntity sizeTable;

    /**
     * context must be an Activity, because show casts it to check isFinishing.
     */
    public SizeTableDialogHelper(Context context, SkuEntityV2.SizeTableEntity sizeTable) {
        this.context = context;
        this.sizeTable = sizeTable;
    }

    public void show() {
        // A new dialog is built unless one is showing, so content is loaded again into fresh views
        // on each open. It is 600dp tall and as wide as the screen, anchored to the bottom.
        if (dialog == null || !dialog.isShowing()) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.dialog_product_detail_size_table_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(12)
                    .setFullWidth()
                    .setHeight(DensityUtils.dpToPx(context, 600.0F))
                    .setWidth(ScreenMetrics.SCREEN_WIDTH)
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.iv_close, this::onCloseClick)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // Skipping show on a finishing activity avoids displaying a window for a dying host.
        // fillContent still runs on the unshown dialog.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        fillContent();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void fillContent() {
        if (dialog == null) {
            return;
        }
        // The image takes priority, and the HTML is used only when img is empty. If both are
        // empty, neither view is made visible.
        if (!TextUtils.isEmpty(sizeTable.img)) {
            PinchImageView imageView = (PinchImageView) dialog.getViewHolder().findViewById(R.id.iv_size_table);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, sizeTable.img).into(imageView);
        } else if (!TextUtils.isEmpty(sizeTable.html)) {
            WebView webView = (WebView) dialog.getViewHolder().findViewById(R.id.wv_size_table);
            webView.setVisibility(View.VISIBLE);
            // This static call applies to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG_FLAG);
            WebViewUtils.configureWebView(webView, Color.WHITE);
            String html = sizeTable.html;
            // The analytics hook receives the same arguments the WebView's own load receives on
            // the next line.
            JSHookAop.loadDataWithBaseURL(webView, null, html, "text/html", "UTF-8", null);
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
