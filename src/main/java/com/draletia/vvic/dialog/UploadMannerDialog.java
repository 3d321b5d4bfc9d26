package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadMannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the upload manners (put on sale at once or keep in the warehouse).
 * UploadMannerAdapter holds the list display and the selection.
 */
public class UploadMannerDialog extends Dialog {

    public UploadMannerDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_upload_platform_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        List<String> manners = new ArrayList<>();
        manners.add(context.getString(R.string.upload_onsale));
        manners.add(context.getString(R.string.upload_instock));
        RecyclerView rvApplication = findViewById(R.id.rv_application);
        rvApplication.setLayoutManager(new LinearLayoutManager(context));
        rvApplication.setAdapter(new UploadMannerAdapter(context, manners));
        // Cancel and confirm both close the sheet; nothing is handed back to the caller.
        View.OnClickListener close = v -> dismiss();
        findViewById(R.id.tv_cancel).setOnClickListener(close);
        findViewById(R.id.tv_confirm).setOnClickListener(close);
    }
}
