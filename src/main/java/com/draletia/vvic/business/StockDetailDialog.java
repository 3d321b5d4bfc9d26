/*
 * Shows a list of SKU details in a reused library dialog. showDetailDialog builds the CustomDialog
 * once: it inflates the generic dialog layout, hides its message, dividers and cancel button, and
 * inserts a RecyclerView layout into the content area. After showing, a layout listener caps the
 * list at 45% of the screen height. The close button dismisses the dialog and clears the cached
 * instance, so the next call rebuilds it with new data. While a dialog is cached, later titles and
 * details are ignored.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockToBeLabeledDetailsAdapter;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * Description: 库存详情弹窗
 */
public class StockDetailDialog {
    /**
     * Cached between calls and set to null on close; while it is non-null, showDetailDialog reuses
     * it without new data.
     */
    private CustomDialog dialog;
    /**
     * Must be an Activity, because showDetailDialog casts it to check isFinishing.
     */
    private Context context;

    public StockDetailDialog(Context context) {
        this.context = context;
    }

    /**
     * 调整详情列表高度，目标高度：(当前屏幕高度的45%)
     */
    private void adjustDetailsHeight(Dialog contentDialog, View contentView) {
        // The cap is attached only to a dialog that is showing, which is why it is called after
        // show().
        if (contentDialog == null || !contentDialog.isShowing()) {
            return;
        }
        View detailsView = null;
        // Looks for rv_details inside the root's third child. If the root is not a LinearLayout or
        // the list is not found there, no height cap is applied.
        if (contentView instanceof LinearLayout) {
            View childAt = ((LinearLayout) contentView).getChildAt(2);
            if (childAt != null) {
                detailsView = childAt.findViewById(R.id.rv_details);
            }
        }
        if (detailsView != null) {
            final View finalView = detailsView;
            // The listener reruns on every layout pass, so the cap also holds when the list grows
            // after new data is laid out.
            contentView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> clampDetailsHeight(finalView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
    }

    /**
     * 创建弹窗内容View
     */
    private View createDetailDialogView(int layoutId, List<StockToBeLabeledEntity.SkuDetailListBean> details) {
        // Inflated without a parent; CustomDialog receives this view as its content.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null, false);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
        // dp values are converted to pixels for the current density before they are applied to the
        // title margins.
        layoutParams1.topMargin = DensityUtils.dp2px(context, 9f);
        layoutParams1.bottomMargin = DensityUtils.dp2px(context, 7f);
        tv_title.setLayoutParams(layoutParams1);

        // Hides the message, both dividers and the cancel button, leaving btn_confirm as the
        // single action, which is relabelled as close.
        contentView.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_divider_horizontal).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_divider).setVisibility(View.GONE);
        contentView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);

        LinearLayout ll_btn = contentView.findViewById(R.id.ll_btn);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ll_btn.getLayoutParams();
        layoutParams2.height = DensityUtils.dp2px(context, 44f);
        ll_btn.setLayoutParams(layoutParams2);

        LinearLayout ll_content = contentView.findViewById(R.id.ll_content);
        // ll_content is passed only to get correct layout params; the view is attached by addView,
        // which throws if ll_content has fewer than two children.
        View detailsView = LayoutInflater.from(context).inflate(R.layout.stock_to_be_labeled_detail_dialog_layout, ll_content, false);
        RecyclerView rv_details = detailsView.findViewById(R.id.rv_details);
        rv_details.setLayoutManager(new LinearLayoutManager(context));
        rv_details.setAdapter(new StockToBeLabeledDetailsAdapter(context, details));
        ll_content.addView(detailsView, 2);
        return contentView;
    }

    private static void clampDetailsHeight(View finalView, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: a screen height of 2000 gives a cap of 900. A list laid out at 1200 is set to
        // 900, while one at 800 keeps wrap height. The next pass sees 900, which is not above the
        // cap, so it stops.
        int targetMaxHeight = (int) (ScreenMetrics.screenHeight * 0.45);
        int height = finalView.getHeight();
        if (height > targetMaxHeight) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) finalView.getLayoutParams();
            layoutParams.height = targetMaxHeight;
            finalView.setLayoutParams(layoutParams);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        //点击关闭
        if (dialog != null && dialog.isShowing()) {
            // Clearing the field makes the next showDetailDialog build a fresh dialog with the new
            // title and details.
            dialog.dismiss();
            dialog = null;
        }
        // Reports the click to the Sensors analytics SDK after closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showDetailDialog(String title, List<StockToBeLabeledEntity.SkuDetailListBean> details) {
        if (dialog == null) {
            // Built only when no dialog is cached. Its width is the screen width minus 32dp, so
            // 16dp margins are left on each side.
            dialog = CustomDialog.Builder.withContext(context)
                    .setContentView(createDetailDialogView(R.layout.lib_ui_custom_dialog_layout, details))
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(6)
                    .setFullWidth()
                    .setWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32f))
                    .setText(R.id.tv_title, title)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.color_bacth_bill_dialog_title_191f25))
                    .setTextSize(R.id.tv_title, 15f)
                    .setText(R.id.btn_confirm, context.getString(R.string.goods_detail_dialog_close))
                    .setTextColor(R.id.btn_confirm, ContextCompat.getColor(context, R.color.color_shop_send_bill_filter_btn))
                    .setTextSize(R.id.btn_confirm, 15f)
                    .setOnClickListener(R.id.btn_confirm, this::onCloseClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        // Skips showing when the Activity is finishing, because showing a window for it would
        // fail.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
            adjustDetailsHeight(dialog, dialog.getViewHolder().getItemView());
        }
    }
}
