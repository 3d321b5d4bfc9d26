/*
 * Shows a bottom-sheet list of floors and, on confirm, writes the first checked floor into the
 * caller's TextView and remembers it. showFloorDialog builds a 430dp dialog whose RecyclerView is
 * backed by StallEnterFloorAdapter over the caller's list. The confirm handler scans that same
 * list for isCheck, updates floorTextView and selectedFloor, clears the house-number and remark
 * fields, and always dismisses. getSelectedFloor returns the last confirmed floor.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallEnterFloorAdapter;
import com.draletia.vvic.entity.StallEnterDialogEntity;

import java.util.List;

import toast.ToastUtils;

public class StallEnterFloorDialog {

    private Context mContext;
    private Dialog dialog;


    public StallEnterFloorDialog(Context context) {
        mContext = context;
    }

    public void showFloorDialog(TextView floorTextView, List<StallEnterDialogEntity.Floor> floors, final EditText housNumber, TextView remark, int checkBgId, int checkIconId){
        // A null target view or an empty floor list shows the tip toast and opens no dialog.
        if (floorTextView == null || EmptyCheckUtils.isEmpty(floors)){
            ToastUtils.showToast(R.string.stall_enter_floor_warm_tip);
            return;
        }

        // Prevents stacking a second sheet over one already showing.
        if (dialog != null && dialog.isShowing()) return;

        int height = DensityUtils.dp2px(mContext,430f);
        dialog = new BottomDialogBuilder().createBottomDialogWithHeight(mContext, R.layout.stall_enter_info_dialog_layout, height, true, true);
        RecyclerView rv  = dialog.findViewById(R.id.rv_item);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);

        tvTitle.setText(R.string.stall_enter_floor_warm_dialog_tip);

        // A zero or negative id keeps the layout's confirm background; a positive id is resolved
        // as a colour resource.
        if (checkBgId > 0){
            tvConfirm.setBackgroundColor(ContextCompat.getColor(mContext,checkBgId));
        }

        // 禁用item动画
        rv.getItemAnimator().setAddDuration(0L);
        rv.getItemAnimator().setChangeDuration(0L);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);

        StallEnterFloorAdapter adapter = new StallEnterFloorAdapter(mContext,floors,checkIconId);
        rv.setAdapter(adapter);

        tvConfirm.setOnClickListener(v -> {

            StallEnterDialogEntity.Floor checkFloor = null;
            // Reads isCheck from the same objects handed to the adapter; if several are checked,
            // the first in list order wins.
            for (StallEnterDialogEntity.Floor floor : floors) {
                if (floor.isCheck){
                    checkFloor = floor;
                    break;
                }
            }

            if (checkFloor != null){
                floorTextView.setText(checkFloor.floor);
                this.selectedFloor = checkFloor;

                //清空已填写的信息
                housNumber.setText("");
                remark.setText("");
            }
            else {
                ToastUtils.showToast(R.string.stall_enter_floor_warm_dialog_tip);
            }

            // Dismisses in both branches, so confirming with nothing checked closes the sheet and
            // keeps the previous selectedFloor.
            dismissDialog();
        });

    }

    /**
     * Null until a floor is first confirmed.
     */
    private StallEnterDialogEntity.Floor selectedFloor;

    public StallEnterDialogEntity.Floor getSelectedFloor() {
        return selectedFloor;
    }

    /**
     * Clears the field only while the dialog is showing; a sheet closed another way keeps its
     * reference, which the isShowing guard in showFloorDialog then ignores.
     */
    private void dismissDialog(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }
}
