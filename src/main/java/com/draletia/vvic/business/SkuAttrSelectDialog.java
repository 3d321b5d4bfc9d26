/*
 * Shows a bottom sheet for picking SKU attributes, built on fields and helpers inherited from
 * BatchSelectHelper. showSkuAttrsDialog stores the SKU entity, builds a full-width dialog 480 dp
 * tall and shows it. It then runs the inherited initViews and initColorTabs, sets the upload
 * notice and wires the cancel button. The context is cast to Activity before showing.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SkuEntityV2;

import app.constants.ScreenMetrics;

public class SkuAttrSelectDialog extends BatchSelectHelper {
    public SkuAttrSelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Also sets the inherited overrideContext, which the one-argument constructor leaves unset.
     */
    public SkuAttrSelectDialog(Context context, Context overrideContext) {
        this.context = context;
        this.overrideContext = overrideContext;
    }

    public void showSkuAttrsDialog(SkuEntityV2 skuList, String uploadNotice) {
        // Stored before initViews and initColorTabs run, since they are called right after on the
        // same dialog.
        this.skuEntity = skuList;
        //不同属性选择dialog
        if (dialog == null || !dialog.isShowing()) {
            int height = DensityUtils.dp2px(context, 480f);
            //初始化不同属性选择弹框
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.detail_not_normal_batch_select_attrs_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(height)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) dialog.show();
        // Runs even when show was skipped because the activity is finishing.
        initViews();
        initColorTabs();

        //设置上架须知
        TextView tv_upload_notice = dialog.findViewById(R.id.tv_upload_notice);
        // A null or empty notice hides the view instead of showing blank text.
        if (!TextUtils.isEmpty(uploadNotice)) {
            tv_upload_notice.setVisibility(View.VISIBLE);
            tv_upload_notice.setText(uploadNotice);
        } else tv_upload_notice.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Uses the inherited dismissDialog; the click is tracked afterwards.
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
