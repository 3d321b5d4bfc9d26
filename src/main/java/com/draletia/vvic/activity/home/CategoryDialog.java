/*
 * Shows a bottom-anchored dialog as wide as the screen and 550dp tall, holding two 4-column grids:
 * categories in leftList and styles in rightList. A tap in either grid forwards the picked style
 * to the listener and then dismisses the dialog. The listener is set after construction through
 * setItemSelectListener.
 */
package com.draletia.vvic.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogHomeSsCategoryBinding;
import com.draletia.vvic.entity.HomeEntity;
import app.constants.ScreenMetrics;

import java.util.List;
import java.util.Objects;

/**
 * 分类选择弹窗
 */
public class CategoryDialog extends Dialog {
    public DialogHomeSsCategoryBinding binding;
    private CategoryController.OnCategorySelectListener listener;

    public CategoryDialog(@NonNull Context context, List<HomeEntity.CategoryStyle> categoryList, List<HomeEntity.CategoryStyle> styleList) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        // Inflated without a parent and then set as the dialog's content view.
        DialogHomeSsCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_home_ss_category, null, false);
        this.binding = binding;
        setContentView(binding.getRoot());
        Window win = getWindow();
        // The gravity, width and height are changed on the window's attribute object in place.
        WindowManager.LayoutParams attr = Objects.requireNonNull(getWindow()).getAttributes();
        win.setGravity(Gravity.BOTTOM);
        attr.width = ScreenMetrics.screenWidth;
        attr.height = DensityUtils.dp2px(context, 550.0F);

        // Each list is a grid; CategoryStyleAdapter stretches every cell across its span.
        binding.rightList.setLayoutManager(new GridLayoutManager(context, 4));
        binding.leftList.setLayoutManager(new GridLayoutManager(context, 4));
        // The style adapter goes to rightList and the category adapter to leftList; both send
        // picks to the same listener.
        CategoryStyleAdapter styleAdapter = new CategoryStyleAdapter(context, styleList);
        binding.rightList.setAdapter(styleAdapter);
        styleAdapter.setItemSelectListener((this::onStyleSelected));
        styleAdapter.notifyDataSetChanged();
        CategoryStyleAdapter categoryAdapter = new CategoryStyleAdapter(context, categoryList);
        binding.leftList.setAdapter(categoryAdapter);
        categoryAdapter.setItemSelectListener((this::onCategorySelected));
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog is dismissed even when no listener has been set.
     */
    private void onStyleSelected(HomeEntity.CategoryStyle style) {
        if (listener != null) {
            listener.onSelected(style);
        }
        dismiss();
    }

    private void onCategorySelected(HomeEntity.CategoryStyle style) {
        if (listener != null) {
            listener.onSelected(style);
        }
        dismiss();
    }

    public void setItemSelectListener(CategoryController.OnCategorySelectListener listener) {
        this.listener = listener;
    }
}
