/*
 * Shows a bottom-anchored sheet that lists the coupon business buttons it is given, drawn by
 * CouponBizAdapter in a vertical RecyclerView. The adapter holds which entry the user has
 * selected. The confirm view (secondText) reads that selection and routes to its jumpModel through
 * PageJumpRouter. firstText only closes the sheet. All wiring happens in the constructor, so the
 * dialog is ready to show as soon as it is built.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CouponBizAdapter;
import com.draletia.vvic.databinding.CouponTypeActionDialogBinding;
import com.draletia.vvic.entity.CouponAvailableBizEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class CouponTypeDialog extends Dialog {
    private CouponTypeActionDialogBinding binding;
    private List<CouponAvailableBizEntity.BizBtn> bizBtns = new ArrayList<>();

    public CouponTypeDialog(@NonNull Context context, List<CouponAvailableBizEntity.BizBtn> availableBtns) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        // The layout is inflated with no parent, so the sizing comes from the window settings
        // below and the dialog style.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_coupon_type_action_layout, null, false);
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;

        // The adapter receives the caller's list directly. The sheet's content and the current
        // selection both live in the adapter.
        CouponBizAdapter adapter = new CouponBizAdapter(context, availableBtns);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With nothing selected, the click only records tracking and the sheet stays open.
                // The selection is read twice, so it must not change between the check and the
                // jump.
                if (adapter.getSelectedBtn() != null) {
                    PageJumpRouter.jump(context, adapter.getSelectedBtn().jumpModel);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // firstText closes without looking at the selection.
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
