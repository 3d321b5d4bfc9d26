/*
 * Presents the recommend types in a list so the user can choose one and save it. The constructor
 * builds a RecommendTypeAdapter from the list and the current selection, and the adapter's select
 * callback turns the save button on or off. Cancel just closes. Save closes and passes the
 * adapter's current selection to the OnRecommendSetListener, if one was set.
 */
package com.lorlavik.module.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.RecommendTypeAdapter;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;
import app.constants.ScreenMetrics;

import java.util.List;

/**
 * 推荐设置弹窗
 */
public class RecommendSetDialog extends Dialog {

    /**
     * Held as passed in; the adapter is built from this same list.
     */
    private List<ShopRecommendTypeEntity.RecommendType> recommendTypes;

    private RecommendTypeAdapter recommendAdapter;
    private Context context;
    private RecyclerView recyclerView;
    private OnRecommendSetListener recommendSetListener;

    public RecommendSetDialog(@NonNull Context context, List<ShopRecommendTypeEntity.RecommendType> recommendTypes, String selectedType) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_goods_recommend_set_dialog);
        this.context = context;
        this.recommendTypes = recommendTypes;

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        // The initial selection is passed to the adapter as a string, alongside the list.
        this.recommendAdapter = new RecommendTypeAdapter(context, recommendTypes, selectedType);

        this.recyclerView = findViewById(R.id.rv_recommend_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setSelectClickListener(new RecommendTypeAdapter.OnSelectListener() {
            @Override
            public void onSelect(ShopRecommendTypeEntity.RecommendType type) {
                // Save is enabled only while the reported type is non-null. Before the first
                // callback, its enabled state is whatever the layout sets.
                findViewById(R.id.tv_save).setEnabled(type != null);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed first. The listener then gets the adapter's selection as
                // read at this moment, not the value from the last onSelect callback.
                dismiss();
                if (recommendSetListener != null) {
                    recommendSetListener.onRecommendSet(recommendAdapter.getSelectedType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A single listener is held, and a later call replaces it. With none set, save only closes the
     * dialog.
     */
    public void setRecommendSetListener(OnRecommendSetListener listener) {
        this.recommendSetListener = listener;
    }

    /**
     * Called once for each save tap, with the chosen type.
     */
    public interface OnRecommendSetListener {
        void onRecommendSet(ShopRecommendTypeEntity.RecommendType type);
    }
}
