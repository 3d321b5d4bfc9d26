/*
 * Shows a bottom dialog with three image-source choices for an upload: cancel, pick from a product
 * through the caller's callback, or open ImageSelectorActivity. Every handler dismisses the dialog
 * and reports the click to the analytics helper. A new dialog is built on each call, and only the
 * button listeners keep a reference to it.
 */
package com.draletia.vvic.activity.upload;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ImageSelectorActivity;

public class UploadImageSelectDialog {

    /**
     * Skipping null or hidden dialogs lets several handlers call this without checking first.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SensorsDataInstrumented
    private static void onCancelClick(Dialog dialog, View view) {
        dismissDialog(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onProductClick(ProductSelectCallback callback, Dialog dialog, View view) {
        // With a null callback a product tap neither calls anything nor closes the dialog, and
        // only the click is tracked.
        if (callback != null) {
            callback.onSelect();
            dismissDialog(dialog);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onAlbumClick(Context context, Dialog dialog, View view) {
        ImageSelectorActivity.start(context, 2);
        dismissDialog(dialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each lambda captures this call's dialog, so taps in one dialog never close another.
     */
    public static void showImageSelectDialog(Context context, ProductSelectCallback callback) {
        Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.ks_upload_img_select_bottom_dialog_layout, true, true);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(dialog, view));
        dialog.findViewById(R.id.tv_select_from_product).setOnClickListener(view -> onProductClick(callback, dialog, view));
        dialog.findViewById(R.id.tv_select_from_album).setOnClickListener(view -> onAlbumClick(context, dialog, view));
    }

    /**
     * Package-private, so only code in this package can implement or pass the callback.
     */
    interface ProductSelectCallback {
        void onSelect();
    }
}
