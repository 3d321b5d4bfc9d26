/*
 * Binds a dialog layout whose root is a CardConstraintLayout, handing six id-tagged child views to
 * DialogJytGiftReceiveBinding without any variables or expressions. The public constructor maps
 * the tree into 7 slots. The private constructor passes slots 1 to 6 to the superclass in its
 * parameter order and marks everything dirty. executeBindings only resets that dirty state.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class GiftInfoBinding extends DialogJytGiftReceiveBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.cl_gift_info, 2);
		sViewsWithIds.put(R.id.tv_vip_level_up_tips, 3);
		sViewsWithIds.put(R.id.tv_gift, 4);
		sViewsWithIds.put(R.id.tv_end_date, 5);
		sViewsWithIds.put(R.id.tv_receive_now, 6);
	}
	@NonNull
	private final com.lorlavik.lib.ui.card.CardConstraintLayout mRoot;

	private long mDirtyFlags = -1;


	public GiftInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Uses 7 slots: slot 0 for the root plus one per entry in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private  GiftInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The order follows the superclass constructor, so slot 2 (cl_gift_info) comes first and
		// slot 1 (tv_title) fifth. Changing that view's type in the layout would fail at this cast
		// at runtime.
		super(bindingComponent, root, 0
				, (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[2]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[3]
				);
		this.mRoot = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];

		// Clears the root's tag once mapping has used it; setRootTag then records this binding on
		// the root view.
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There is nothing to apply, so clearing the flags is the whole bind, and
			// hasPendingBindings returns false afterwards.
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
}
