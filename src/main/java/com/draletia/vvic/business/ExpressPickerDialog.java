/*
 * Shows a bottom sheet of return-shipping couriers, lets the user choose one reachable entry, and
 * reports that entry through ExpressSelectListener when confirm is tapped. show marks the entry
 * that matches the current choice, builds the dialog and adapter if none exists, then wires up the
 * list and item clicks. Item clicks set the _isSelected_ flags on the shared list, and the confirm
 * handler reads those flags back from the adapter's data. The dismiss listener clears the dialog
 * field, so each show after a dismissal builds a new dialog and adapter.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SendBackExpressAdapter;
import com.draletia.vvic.entity.SendBackExpressListAndAmountEntity;

import java.util.List;

/**
 * 选择退货快递
 */
public class ExpressPickerDialog {

    /**
     * Receives the one entry that is flagged when confirm is tapped; it is not called if no entry
     * is flagged.
     */
    public interface ExpressSelectListener {
        void onExpressSelected(SendBackExpressListAndAmountEntity.ExpressListEntity entity);
    }

    private Context context;
    private CustomDialog dialog;
    private ExpressSelectListener listener;

    public ExpressPickerDialog(Context context, ExpressSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show(List<SendBackExpressListAndAmountEntity.ExpressListEntity> expressList,
                     SendBackExpressListAndAmountEntity.ExpressListEntity selectedExpress) {

        // Pre-marks the entry whose branch id and express id both equal those of selectedExpress,
        // treating null ids on list entries as empty strings. With an empty list or no current
        // choice this is skipped, and existing flags stay as they are.
        if (EmptyCheckUtils.isNotEmpty(expressList) && selectedExpress != null) {
            for (SendBackExpressListAndAmountEntity.ExpressListEntity express : expressList) {
                express._isSelected_ = EmptyCheckUtils.nullToEmpty(express.expressBranchId)
                        .equals(selectedExpress.expressBranchId) &&
                        EmptyCheckUtils.nullToEmpty(express.expressId)
                                .equals(selectedExpress.expressId);
            }
        }

        // Stays null when a dialog already exists, so the list binding below only runs for a newly
        // built dialog.
        SendBackExpressAdapter adapter = null;

        if (dialog == null) {
            adapter = new SendBackExpressAdapter();

            // The confirm lambda needs an effectively final reference to the adapter.
            final SendBackExpressAdapter finalAdapter = adapter;

            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.select_send_back_express_dialog_layout)
                    .setStyle(R.style.lib_ui_bottom_dialog)
                    .setRoundedBackground(false)
                    .setFullWidth()
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.tv_confirm, v -> onConfirmClicked(finalAdapter, v)) // 确定
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnDismissListener(this :: onDialogDismissed)
                    .create();
        }

        // The cast requires context to be an Activity. Nothing is shown while that Activity is
        // finishing or while the dialog is already up.
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();

            RecyclerView rvExpress = (RecyclerView) dialog.getViewHolder().getView(R.id.rv_send_back_express);
            rvExpress.setLayoutManager(new LinearLayoutManager(context));
            if (adapter != null) {
                rvExpress.setAdapter(adapter);
                adapter.setNewInstance(expressList);
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        onExpressItemClicked(expressList, adapter1, view, position));
            }
        }
    }

    /**
     * 确定按钮点击
     */
    @SensorsDataInstrumented
    private void onConfirmClicked(SendBackExpressAdapter adapter, View v) {
        // Reports the first flagged entry and stops there; the dialog is dismissed whether or not
        // an entry was found.
        if (listener != null) {
            List<SendBackExpressListAndAmountEntity.ExpressListEntity> data = adapter.getData();
            for (SendBackExpressListAndAmountEntity.ExpressListEntity express : data) {
                if (express._isSelected_) {
                    listener.onExpressSelected(express);
                    break;
                }
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 快递项点击 - 单选
     */
    private static void onExpressItemClicked(List<SendBackExpressListAndAmountEntity.ExpressListEntity> expressList,
                                             BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Only the clicked row can end up selected, and only if it is reachable; clicking an
        // unreachable row clears every flag. For example, tapping position 2 when that entry is
        // reachable leaves only index 2 set.
        for (int i = 0; i < expressList.size(); i++) {
            boolean selected = (i == position) &&
                    expressList.get(i).reachable;
            expressList.get(i)._isSelected_ = selected;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing the field makes the next show build a new dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }
}
