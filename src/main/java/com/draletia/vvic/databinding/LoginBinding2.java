/*
 * Binds a sign-in fragment layout with a ConstraintLayout root to FragmentGlobalSignInBinding. It
 * exposes two EditTextAnimView inputs, two ImageViews, a CheckBox, two inner ConstraintLayouts and
 * a TextView. There are no binding variables: the constructor maps the tree into 9 slots, passes
 * slots 1 to 8 to the superclass and marks the binding dirty. executeBindings just clears that
 * flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class LoginBinding2 extends FragmentGlobalSignInBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_email, 1);
		sViewsWithIds.put(R.id.av_email, 2);
		sViewsWithIds.put(R.id.iv_email_clear, 3);
		sViewsWithIds.put(R.id.cl_password, 4);
		sViewsWithIds.put(R.id.av_pwd, 5);
		sViewsWithIds.put(R.id.iv_pwd_clear, 6);
		sViewsWithIds.put(R.id.cb_see_pwd, 7);
		sViewsWithIds.put(R.id.tv_sign_in, 8);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

	/**
	 * -1 has every bit set. The constructor's invalidateAll narrows it to 0x1, which still counts
	 * as pending.
	 */
	private long mDirtyFlags = -1;


	public LoginBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private  LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the superclass parameter order, so av_email (slot 2) comes first
		// and av_pwd (slot 5) second. Both views must stay EditTextAnimView in the layout or the
		// cast fails.
		super(bindingComponent, root, 0
				, (com.lorlavik.lib.ui.view.EditTextAnimView) bindings[2]
				, (com.lorlavik.lib.ui.view.EditTextAnimView) bindings[5]
				, (android.widget.CheckBox) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.TextView) bindings[8]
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
		// Reports success for any id without storing a value.
		boolean variableSet = true;
		return variableSet;
	}
}
