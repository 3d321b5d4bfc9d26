/*
 * A dialog that shows a list of description strings and can be closed only by its close icon or
 * its acknowledgement view. The strings go straight to PhysicalExampleDescriptionAdapter in a
 * vertical RecyclerView. The back key and outside taps are disabled, so onClick is the only path
 * to dismissal.
 */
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PhysicalExampleDescriptionAdapter;

import java.util.List;

import app.constants.ScreenMetrics;

public class ShopDescriptionDialog extends Dialog implements View.OnClickListener {
    /**
     * 60% of the screen height, computed in the constructor. A 2000-pixel screen gives 1200.
     */
    private int maxHeight;
    private List<String> descriptions;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private PhysicalExampleDescriptionAdapter adapter;

    public ShopDescriptionDialog(@NonNull Context context, List<String> descriptions) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.m_physical_example_shop_description_dialog);
        this.descriptions = descriptions;
        Window win = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        // The window height is MATCH_PARENT while gravity keeps it at the bottom.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        // Neither the back key nor an outside tap closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        maxHeight = (int) (ScreenMetrics.height * 0.6f);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_i_known).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_description);
        contentLayout = findViewById(R.id.ll_content_layout);
        adapter = new PhysicalExampleDescriptionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The list passed in becomes the adapter's data.
        adapter.setNewInstance(descriptions);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Either id closes the dialog; any other view registered here would only be tracked.
        if (v.getId() == R.id.iv_close || v.getId() == R.id.tv_i_known) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
