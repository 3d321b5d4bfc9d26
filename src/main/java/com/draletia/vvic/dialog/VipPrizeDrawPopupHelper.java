/*
 * Builds and shows a non-cancellable popup from a VIP prize-draw entity. It fills in the title,
 * subtitle, foreword and footnote, plus a content line whose highlight text is coloured. The
 * dialog is built on the first show call and reused while it exists. Dismissal clears the
 * reference, so the next show builds a fresh one. Since back press and outside taps are disabled,
 * the close icon is the way out.
 */
package com.draletia.vvic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCenterPopupManageEntity;
import app.constants.ScreenMetrics;

/**
 * VIP升级有惊喜抽奖弹窗 Helper
 *
 * @see #show()
 */
public class VipPrizeDrawPopupHelper {
    private Context context;
    private ShopCenterPopupManageEntity.VipPrizeDrawPopupEntity popupEntity;

    private CustomDialog dialog;

    public VipPrizeDrawPopupHelper(Context context, ShopCenterPopupManageEntity.VipPrizeDrawPopupEntity popupEntity) {
        this.context = context;
        this.popupEntity = popupEntity;
    }

    /**
     * 弹窗显示
     */
    public void show() {
        if (dialog == null) {
            // The create() result is stored in dialog, and the same expression fetches tv_content
            // from its view holder for the highlight step below.
            TextView contentView = (TextView) (dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.vip_upgrade_prize_draw_dialog_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setWidthRatio(0.8f)
                    .setWidth(ScreenMetrics.width)
                    .setText(R.id.tv_title, popupEntity.title)
                    .setText(R.id.tv_sub_title, popupEntity.subTitle)
                    .setText(R.id.tv_foreword, popupEntity.foreword)
                    .setText(R.id.tv_foot_note, popupEntity.footnote)
                    .setOnClickListener(R.id.iv_close, this::onCloseClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(this::onDialogDismiss)
                    .create())
                    .getViewHolder()
                    .getView(R.id.tv_content);
            // Colours the part of content that matches contentHighlightText with the
            // return_request_submit_btn_enable colour.
            StringUtils.setHighlightText(
                    contentView,
                    popupEntity.content,
                    popupEntity.contentHighlightText,
                    ContextCompat.getColor(context, R.color.return_request_submit_btn_enable),
                    1f,
                    false
            );
        }

        // Skips show when the dialog is already visible, so repeated calls do not stack.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        // Dropping the reference here is what makes a later show() build the dialog again.
        dialog = null;
    }
}
