/*
 * Bottom sheet listing materials in a single column, filtered live by a search box. allMaterials
 * keeps the full list. visibleMaterials is the list given to the adapter; it is refilled in place
 * on every text change and followed by notifyDataSetChanged. Choosing a material is forwarded to
 * the listener set through setMaterialSelectListener, and the dialog then closes.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SUWMaterialSelectAdapter;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class SUWMaterialSelectDialog extends Dialog implements TextWatcher {

    private MaterialSelectListener materialSelectListener;

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.et_material_search)
    EditText etMaterialSearch;
    @Bind(R.id.rv_material)
    RecyclerView rvMaterial;

    private SUWMaterialSelectAdapter materialAdapter;
    /**
     * Filled once in the constructor and only read afterwards, so filtering always starts from the
     * full list.
     */
    private List<String> allMaterials = new ArrayList<>();
    /**
     * Passed to the adapter at construction; filterMaterials changes this same list and then
     * notifies the adapter.
     */
    private List<String> visibleMaterials = new ArrayList<>();

    public SUWMaterialSelectDialog(@NonNull Context context, List<String> materials, String selectedMaterial) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.suw_material_select_dialog_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        // selectedMaterial is given to the adapter as it stands.
        materialAdapter = new SUWMaterialSelectAdapter(context, visibleMaterials, selectedMaterial);
        rvMaterial.setLayoutManager(new LinearLayoutManager(context));
        rvMaterial.setAdapter(materialAdapter);

        // The lists are filled after the adapter is created, hence the notify that follows.
        if (EmptyCheckUtils.isListNotEmpty(materials)) {
            allMaterials.addAll(materials);
            visibleMaterials.addAll(allMaterials);
        }

        materialAdapter.notifyDataSetChanged();

        materialAdapter.setMaterialSelectListener(new SUWMaterialSelectAdapter.MaterialSelectListener() {
            @Override
            public void onMaterialSelected(String material) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (materialSelectListener != null) {
                    materialSelectListener.onMaterialSelected(material);
                    SUWMaterialSelectDialog.this.dismiss();
                }
            }
        });
        // The dialog is its own TextWatcher; only afterTextChanged does any work.
        etMaterialSearch.addTextChangedListener(this);
    }

    /**
     * A case-sensitive substring test that keeps list order. Query "cot" keeps "cotton" and
     * "cotton blend" but drops "Cotton"; an empty query restores every material.
     */
    private void filterMaterials(String query) {
        visibleMaterials.clear();
        if (TextUtils.isEmpty(query)) {
            visibleMaterials.addAll(allMaterials);
        } else {
            for (String material : allMaterials) {
                if (material.contains(query)) {
                    visibleMaterials.add(material);
                }
            }
        }
        materialAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so each keystroke refilters the whole list.
        String query = s.toString();
        filterMaterials(query);
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Must be set before a material is chosen, or the selection is not delivered.
     */
    public void setMaterialSelectListener(MaterialSelectListener materialSelectListener) {
        this.materialSelectListener = materialSelectListener;
    }

    public interface MaterialSelectListener {
        void onMaterialSelected(String material);
    }
}
