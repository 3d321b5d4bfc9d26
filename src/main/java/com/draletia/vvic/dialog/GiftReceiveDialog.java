/*
 * Builds a full-screen, centered gift-receive popup from a data-bound layout and adds no click
 * handlers of its own. The binding field is package-visible, so code in this package can reach its
 * views to fill them or attach listeners.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogJytGiftReceiveBinding;

import java.util.Objects;

public class GiftReceiveDialog extends Dialog {

    DialogJytGiftReceiveBinding binding;

    public GiftReceiveDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_custom_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_j_y_t_gift_receive_layout, null, false);
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        // requireNonNull throws NullPointerException here if the dialog has no window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(this.getWindow()).getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Touching outside does not close the popup.
        this.setCanceledOnTouchOutside(false);
    }
}
