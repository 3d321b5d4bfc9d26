/*
 * Lets the user pick one stall part from a list shown in a bottom dialog. The chosen name is
 * written into a caller's TextView and kept in partStallName. showPartStallDialog builds the
 * dialog with a vertical RecyclerView over the caller's list and wires confirm to
 * confirmSelection. The selection is read from each entity's isCheck flag on that same list, not
 * from the adapter. The dialog field stops a second dialog from opening while one is showing, and
 * it is cleared on successful confirm.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallEnterPartStallAdapter;
import com.draletia.vvic.entity.StallEnterDialogEntity;

import java.util.List;

import toast.ToastUtils;

/**
 * <pre>
 *     desc   : <p>dialog of picker stall part</p>
 * </pre>
 */
public class StallPartPickerDialog {

    private String partStallName;
    private Context context;
    private Dialog dialog;

    public StallPartPickerDialog(Context context){
        this.context = context;
    }

    /**
     * Clearing the field is what lets the guard in showPartStallDialog open a new dialog later.
     */
    private void dismissDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SensorsDataInstrumented
    private void confirmSelection(List<StallEnterDialogEntity> data, TextView targetView, View view) {
        // Scans in list order and keeps the first flagged entry. If entries 1 and 3 both have
        // isCheck set, entry 1 is chosen.
        StallEnterDialogEntity selectedStallEnterDialogEntity = null;
        for(StallEnterDialogEntity dialogEntity : data){
            if(dialogEntity.isCheck){
                selectedStallEnterDialogEntity = dialogEntity;
                break;
            }
        }

        if (null != selectedStallEnterDialogEntity) {//选中了档口
            targetView.setText(selectedStallEnterDialogEntity.partStallName);
            partStallName = selectedStallEnterDialogEntity.partStallName;

            dismissDialog();
        } else {
            // With nothing checked, the dialog stays open and only the warning toast appears.
            ToastUtils.show(context.getString(R.string.stall_enter_part_stall_warm_tip));
        }
        // The click is tracked on both branches, whether or not a selection was made.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getPartStallName(){
        return partStallName;
    }

    /**
     * Presets the stored name; showPartStallDialog does not read it, so it only affects
     * getPartStallName until a confirm overwrites it.
     */
    public void setPartStallName(String partStallName){
        this.partStallName = partStallName;
    }

    public void showPartStallDialog(TextView targetView,List<StallEnterDialogEntity> data,@ColorRes int bottomConfirmBackground,@IdRes int checkedDrawableResId){
        // A null target view or an empty list shows nothing and leaves the state unchanged.
        if(targetView == null || EmptyCheckUtils.isEmpty(data)){
            return;
        }

        if(dialog != null && dialog.isShowing()){
            return;
        }

        //show dialog
        int height = DensityUtils.dp2px(context, 430.0f);
        dialog = new BottomDialogBuilder()
                .createBottomDialogWithHeight(context, R.layout.stall_enter_info_dialog_layout,
                        height, true, true);
        RecyclerView mRecycleView = dialog.findViewById(R.id.rv_item);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText(context.getString(R.string.stall_enter_part_stall_warm_tip));
        // Only a positive resource id is applied; zero or a negative value keeps the layout's own
        // confirm background.
        if(bottomConfirmBackground >0){
            confirm.setBackgroundColor(ContextCompat.getColor(context,bottomConfirmBackground));
        }
        // Zero add and change durations make check-state updates redraw at once, without
        // animation.
        mRecycleView.getItemAnimator().setAddDuration(0L);
        mRecycleView.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        StallEnterPartStallAdapter adapter = new StallEnterPartStallAdapter(context, data, checkedDrawableResId);
        mRecycleView.setAdapter(adapter);
        // The listener holds the caller's list itself, so isCheck changes made to those entities
        // while the dialog is open are seen at confirm.
        confirm.setOnClickListener(v -> confirmSelection(data, targetView, v));
    }
}
