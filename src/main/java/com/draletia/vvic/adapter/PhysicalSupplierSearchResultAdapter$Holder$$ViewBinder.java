/*
 * Connects the seven view fields of the supplier search result holder to their ids in the item
 * view: the name, address, category title and container, delete and up labels, and picture area.
 * Each field is set back to null on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalSupplierSearchResultAdapter$Holder$$ViewBinder<T extends PhysicalSupplierSearchResultAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the layout lacks the id, and castView
        // fails if the view has the wrong type, so the item layout must define all seven views
        // with these types.
        view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'mSupplierNameTv'");
        target.mSupplierNameTv = (TextView) finder.castView(view, R.id.tv_supplier_name, "field \'mSupplierNameTv\'");
        view = finder.findRequiredView(source, R.id.tv_delete_flag, "field 'mDeleteFlagTv'");
        target.mDeleteFlagTv = (TextView) finder.castView(view, R.id.tv_delete_flag, "field \'mDeleteFlagTv\'");
        view = finder.findRequiredView(source, R.id.ll_category_container, "field 'mCategoryContainerLayout'");
        target.mCategoryContainerLayout = (LinearLayout) finder.castView(view, R.id.ll_category_container, "field \'mCategoryContainerLayout\'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
        target.mAddressTv = (TextView) finder.castView(view, R.id.tv_address, "field \'mAddressTv\'");
        view = finder.findRequiredView(source, R.id.tv_up_flag, "field 'mUpFlagTv'");
        target.mUpFlagTv = (TextView) finder.castView(view, R.id.tv_up_flag, "field \'mUpFlagTv\'");
        view = finder.findRequiredView(source, R.id.tv_category_title, "field 'mCategoryTitleTv'");
        target.mCategoryTitleTv = (TextView) finder.castView(view, R.id.tv_category_title, "field \'mCategoryTitleTv\'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'mPicLayout'");
        target.mPicLayout = (LinearLayout) finder.castView(view, R.id.ll_pic, "field \'mPicLayout\'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so the holder must be bound again before
        // onBindViewHolder uses it.
        target.mSupplierNameTv = null;
        target.mDeleteFlagTv = null;
        target.mCategoryContainerLayout = null;
        target.mAddressTv = null;
        target.mUpFlagTv = null;
        target.mCategoryTitleTv = null;
        target.mPicLayout = null;
    }
}
