/*
 * Shows a bottom-sheet list of markets and applies the checked one to the caller's form when the
 * user confirms. showStallDialog receives the caller's form views and captures them in the confirm
 * click handler. applySelectedStall then finds the checked entry and stores it as selectedStall.
 * It clears the floor and stall inputs and toggles the floor and stall-number sections before
 * notifying the listener. The listener must be set through setOnItemCheckListener before confirm
 * for those calls to reach it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallEnterDialogAdapter;
import com.draletia.vvic.entity.StallEnterDialogEntity;
import toast.ToastUtils;

import java.util.List;

/**
 * @Description : 市场选择弹框
 */
public class StallEnterDialog {

    /**
     * Compared against the entry's supportSubarea and supportPosition values.
     */
    private static final int FLAG_ENABLED = 1;  // 启用
    private static final int FLAG_DISABLED = 0; // 禁用

    private Context context;
    private Dialog dialog;
    /**
     * Replaced only on a confirm that finds a checked entry. A confirm with nothing checked keeps
     * the earlier value.
     */
    private StallEnterDialogEntity selectedStall;
    private StallEnterDialogListener listener;

    public StallEnterDialog(Context context) {
        this.context = context;
    }

    /**
     * Clearing the field lets the next showStallDialog build a new dialog instead of skipping.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SensorsDataInstrumented
    private void applySelectedStall(List<StallEnterDialogEntity> entities
            , TextView tvMarkName
            , TextView tvFloor
            , EditText etOtherFloor
            , TextView tvStall
            , LinearLayout llFloor
            , LinearLayout llStallPositionHint
            , LinearLayout llStallNumberHint
            , LinearLayout llNoPositionHint
            , View view) {
        // The first entry with isCheck true wins, and any later checked entries are ignored.
        StallEnterDialogEntity selectedEntity = null;
        for (StallEnterDialogEntity entity : entities) {
            if (entity.isCheck) {
                selectedEntity = entity;
                break;
            }
        }
        if (selectedEntity != null) {    // 选择的档口
            this.selectedStall = selectedEntity;
            tvMarkName.setText(selectedStall.marketName);
            // Old floor and stall values are cleared so they do not carry over from a different
            // market.
            tvFloor.setText("");
            etOtherFloor.setText("");
            tvStall.setText("");
            // 是否显示楼层选择
            if (selectedStall.supportSubarea == FLAG_ENABLED        // 支持楼层选择
                    && EmptyCheckUtils.isListNotEmpty(selectedStall.floorList)) {   // 楼层选择列表不为空
                llFloor.setVisibility(View.VISIBLE);
            } else {
                llFloor.setVisibility(View.GONE);
            }
            // 是否不支持档口号
            if (selectedStall.supportPosition == FLAG_DISABLED) {
                llStallPositionHint.setVisibility(View.GONE);
                llStallNumberHint.setVisibility(View.GONE);
                llNoPositionHint.setVisibility(View.VISIBLE);
                // 补充档口信息（不要档口号）
                if (listener != null) {
                    listener.onPositionDisabled();
                }
            } else {
                llStallPositionHint.setVisibility(View.VISIBLE);
                llStallNumberHint.setVisibility(View.VISIBLE);
                llNoPositionHint.setVisibility(View.GONE);
                // 补充档口信息（需要档口号）
                if (listener != null) {
                    listener.onPositionEnabled();
                }
            }
        } else {
            // With nothing checked a toast is shown, yet onSelectionApplied still fires and the
            // dialog still closes.
            ToastUtils.show(context.getString(R.string.stall_enter_market_wanm_tip));
        }
        // 点击确认
        if (listener != null) {
            // This runs after the position callback, on every confirm.
            listener.onSelectionApplied();
        }
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public StallEnterDialogEntity getSelectedStall() {
        return selectedStall;
    }

    public void setSelectedStall(StallEnterDialogEntity selectedStall) {
        this.selectedStall = selectedStall;
    }

    public void showStallDialog(TextView tvMarkName
            , List<StallEnterDialogEntity> entities
            , LinearLayout llFloor
            , LinearLayout llStallPositionHint
            , LinearLayout llStallNumberHint
            , LinearLayout llNoPositionHint
            , TextView tvFloor
            , EditText etOtherFloor
            , TextView tvStall
            , @ColorRes int colorId
            , @DrawableRes int checkImgId) {
        // A null tvMarkName or an empty list makes the call a no-op.
        if (tvMarkName == null || EmptyCheckUtils.isCollectionEmpty(entities)) {
            return;
        }
        // While a dialog is showing, further calls are ignored, so a new entities list is not
        // picked up.
        if (dialog == null || !dialog.isShowing()) {
            int dialogHeight = DensityUtils.dp2px(context, 430);
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(
                    context, R.layout.stall_enter_info_dialog_layout, dialogHeight, true, true);
            RecyclerView rvItem = dialog.findViewById(R.id.rv_item);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            tvTitle.setText(context.getString(R.string.stall_enter_market_wanm_tip));
            // 设置按钮背景色
            if (colorId > 0) {
                tvConfirm.setBackgroundColor(ContextCompat.getColor(context, colorId));
            }
            // Zero durations make check changes redraw at once, without an animation.
            rvItem.getItemAnimator().setAddDuration(0);
            rvItem.getItemAnimator().setChangeDuration(0);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvItem.setLayoutManager(mLayoutManager);
            // The adapter gets the same list instance that the confirm handler later scans for
            // isCheck.
            StallEnterDialogAdapter adapter = new StallEnterDialogAdapter(context, entities, checkImgId);
            rvItem.setAdapter(adapter);
            // 点击
            tvConfirm.setOnClickListener(view
                    -> applySelectedStall(entities
                    , tvMarkName
                    , tvFloor
                    , etOtherFloor
                    , tvStall
                    , llFloor
                    , llStallPositionHint
                    , llStallNumberHint
                    , llNoPositionHint
                    , view));
        }
    }

    /**
     * Only one listener is kept. A new one replaces the old one, and null turns callbacks off.
     */
    public void setOnItemCheckListener(StallEnterDialogListener listener) {
        this.listener = listener;
    }

    /**
     * @Description 补充档口信息（根据是否支持档口号）
     */
    public interface StallEnterDialogListener {

        void onSelectionApplied();

        void onPositionEnabled();

        void onPositionDisabled();
    }
}
