/*
 * A bottom dialog that lists visitor categories and reports the chosen one. The list and the
 * current selection go to VisitorCategoryAdapter, which tracks what the user picks. Tapping the
 * title view confirms: it dismisses the dialog, then hands the adapter's selected bean to the
 * registered listener.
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
import com.draletia.vvic.adapter.VisitorCategoryAdapter;
import com.draletia.vvic.databinding.DialogChooseBusinessCategoryBinding;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

public class ChooseCategoryDialog extends Dialog {

    private ShopMainDataEntity.CateVisitorBean selectedCategory;
    private DialogChooseBusinessCategoryBinding binding;
    /**
     * Receives the confirmed category; while it is null, confirming only closes the dialog.
     */
    private OnCategoryChooseListener chooseListener;


    public ChooseCategoryDialog(@NonNull Context context, List<ShopMainDataEntity.CateVisitorBean> data, final ShopMainDataEntity.CateVisitorBean selectedCategory) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_business_category, null, false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter owns the selection state and starts from the category passed in.
        final VisitorCategoryAdapter adapter = new VisitorCategoryAdapter(context, data, selectedCategory);
        binding.recyclerList.setAdapter(adapter);
        // titleText acts as the confirm control. Dismissal comes before the callback, so the
        // listener runs with the dialog already closing.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if (chooseListener != null) {
                    // Reports whatever the adapter holds at tap time, which may be the initial
                    // selection if the user picked nothing.
                    chooseListener.onCategoryChosen(adapter.getSelectedBean());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Set before the user confirms, or the choice is lost.
     */
    public void setChooseCategoryListener(OnCategoryChooseListener listener) {
        this.chooseListener = listener;
    }

    /**
     * Implemented by the owner to receive the category selected in the adapter.
     */
    public interface OnCategoryChooseListener {
        void onCategoryChosen(ShopMainDataEntity.CateVisitorBean selectBean);
    }
}
