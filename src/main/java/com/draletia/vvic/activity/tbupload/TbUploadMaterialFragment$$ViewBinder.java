/*
 * Binds the material fragment's layout to the fragment. Six views are stored in fields: the count
 * label, notice, material list, option panel, option list and add button. The add button and five
 * views that are bound for clicks only (back, cancel, confirm, panel cancel, panel confirm) get
 * debounced listeners that all call onViewClick, which switches on the view id. Any missing id
 * makes bind fail before the rest are wired.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadMaterialFragment$$ViewBinder<T extends TbUploadMaterialFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_material_count, "field 'tvMaterialCount'");
        target.tvMaterialCount = (TextView) finder.castView(view, R.id.tv_material_count, "field 'tvMaterialCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = (View) finder.findRequiredView(source, R.id.rv_material, "field 'rvMaterial'");
        target.rvMaterial = (RecyclerView) finder.castView(view, R.id.rv_material, "field 'rvMaterial'");
        view = (View) finder.findRequiredView(source, R.id.cl_material_view, "field 'clMaterialView'");
        target.clMaterialView = (ConstraintLayout) finder.castView(view, R.id.cl_material_view, "field 'clMaterialView'");
        view = (View) finder.findRequiredView(source, R.id.rv_material_option, "field 'rvMaterialOption'");
        target.rvMaterialOption = (RecyclerView) finder.castView(view, R.id.rv_material_option, "field 'rvMaterialOption'");
        // This view is both stored as a field and given a click listener, so a single lookup
        // serves both and the quoted text names both uses.
        view = (View) finder.findRequiredView(source, R.id.tv_add_material, "field 'tvAddMaterial' and method 'onViewClick'");
        target.tvAddMaterial = (TextView) finder.castView(view, R.id.tv_add_material, "field 'tvAddMaterial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The views from here on are looked up only to attach listeners; no field keeps them.
        view = (View) finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_material_cancel, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_material_confirm, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears exactly the six fields set in bind; the listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvMaterialCount = null;
        target.tvNotice = null;
        target.rvMaterial = null;
        target.clMaterialView = null;
        target.rvMaterialOption = null;
        target.tvAddMaterial = null;
    }
}
