/*
 * A top-anchored menu dialog with five options and a pending-count badge. The constructor hides
 * two options when operateStatus is 1 and sets the badge text from pendingCount. Each option view
 * is wired to a handler that dismisses the dialog and then calls the matching OnMenuClickListener
 * method, so the listener must be registered before the menu is shown.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogProductDetailMenuBinding;

import java.util.Objects;

import app.constants.ScreenMetrics;

public class ProductDetailMenuDialog extends Dialog {
    private DialogProductDetailMenuBinding binding;
    private OnMenuClickListener listener;

    /**
     * pendingCount feeds the badge, and operateStatus 1 removes two entries.
     */
    public ProductDetailMenuDialog(@NonNull Context context, int pendingCount, int operateStatus) {
        super(context, R.style.lib_ui_ProductDetailMenuDialog);
        this.binding = DialogProductDetailMenuBinding.inflateLayout(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // TOP gravity makes the panel drop from the top edge, unlike the bottom sheets elsewhere
        // in this package.
        win.setGravity(Gravity.TOP);
        layoutParams.width = ScreenMetrics.width;
        // Sets the window's status bar colour to white.
        win.setStatusBarColor(Color.WHITE);

        // An operateStatus of 1 hides textOne and textFour, which are options 3 and 1; any other
        // value shows all five.
        if (operateStatus == 1) {
            binding.textOne.setVisibility(View.GONE);
            binding.textFour.setVisibility(View.GONE);
        }

        binding.imageIcon.setOnClickListener(this::onCloseClick);

        // A value of 0 or less hides the badge, 1 to 99 shows the number, and anything above 99
        // shows "99+". So 7 shows "7" and 150 shows "99+".
        if (pendingCount > 0) {
            binding.textSix.setVisibility(View.VISIBLE);
            if (pendingCount > 99) {
                binding.textSix.setText("99+");
            } else {
                binding.textSix.setText(String.valueOf(pendingCount));
            }
        } else {
            binding.textSix.setVisibility(View.GONE);
        }

        // Views map to options out of name order: textFour is option 1, textThree (首页) option 2,
        // textOne option 3, textTwo (客服) option 4.
        binding.textThree.setOnClickListener(this::onOption2Click);
        // textFive is option 5, matching its name.
        binding.textFive.setOnClickListener(this::onOption5Click);
        binding.textFour.setOnClickListener(this::onOption1Click);
        binding.textOne.setOnClickListener(this::onOption3Click);
        binding.textTwo.setOnClickListener(this::onOption4Click);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Every option handler dismisses first, then calls the listener without a null check.
     */
    @SensorsDataInstrumented
    private void onOption2Click(View view) {
        dismiss();
        listener.onOption2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption5Click(View view) {
        dismiss();
        listener.onOption5();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption1Click(View view) {
        dismiss();
        listener.onOption1();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption3Click(View view) {
        dismiss();
        listener.onOption3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOption4Click(View view) {
        dismiss();
        listener.onOption4();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Must be called before showing, because every option tap goes through this listener.
     */
    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per menu entry, numbered by the handlers rather than the view names.
     */
    public interface OnMenuClickListener {
        void onOption1();

        void onOption2();

        void onOption3();

        void onOption4();

        void onOption5();
    }
}
