/*
 * Binds a dialog layout with a ConstraintLayout root to DialogUploadImgScaleComplianceBinding,
 * giving it one ImageView and five TextViews. It has no variables. The public constructor maps the
 * tree into 7 slots, and the private one passes slots 1 to 6 to the superclass and marks the
 * binding dirty. executeBindings only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * 上传图片规范说明
 */

public class SchematicDialogBinding extends DialogUploadImgScaleComplianceBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.tv_sub_title, 2);
		sViewsWithIds.put(R.id.tv_message, 3);
		sViewsWithIds.put(R.id.iv_schematic_diagram, 4);
		sViewsWithIds.put(R.id.tv_clear, 5);
		sViewsWithIds.put(R.id.tv_confirm, 6);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

	private long mDirtyFlags = -1;


	public SchematicDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private  SchematicDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments go in the superclass parameter order, which runs through slots 4, 5, 6, 3,
		// 2, 1. Only the first is an ImageView, so misplacing it throws ClassCastException.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[4]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[1]
				);
		this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value keeps hasPendingBindings true until the next executeBindings.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for every id and stores nothing.
		boolean variableSet = true;
		return variableSet;
	}
}
