/*
 * Binds a details dialog whose inner LinearLayout holds three copies of an included item layout.
 * Each copy gets a fixed title and a count string built from one of three String values. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings snapshots
 * the bits and pushes only the changed subtitles, plus all titles after invalidateAll, into the
 * included bindings before running their bindings. Lifecycle owner, pending checks and
 * invalidation are forwarded to the three includes so the four bindings stay in step.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

public class RefundResultBinding extends DialogRrsDetailsBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Uses nine slots. The three includes are children of slot 1 and occupy slots 2, 3 and 4,
		// all with the same item layout; the plain id-tagged views follow in slots 5 to 8.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(1
				, new String[] {"include_r_r_s_item_data", "include_r_r_s_item_data", "include_r_r_s_item_data"}
				, new int[] {2, 3, 4}
				, new int[] {R.layout.include_r_r_s_item_data, R.layout.include_r_r_s_item_data,
				R.layout.include_r_r_s_item_data});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_close, 5);
		sViewsWithIds.put(R.id.rrs_message, 6);
		sViewsWithIds.put(R.id.ll_order, 7);
		sViewsWithIds.put(R.id.tv_i_know, 8);
	}
	@NonNull
	private final android.widget.LinearLayout mContainerOne;
	@NonNull
	private final android.widget.LinearLayout mContainerTwo;
	@Nullable
	private final IncludeRRSItemDataBinding mIncludeOne;
	@Nullable
	private final IncludeRRSItemDataBinding mIncludeTwo;
	@Nullable
	private final IncludeRRSItemDataBinding mIncludeThree;
	/**
	 * Dirty bits: 0x1 is the title, 0x2 the note, 0x4 the subtitle, and 0x8 a full rebind from
	 * invalidateAll.
	 */
	private long mDirtyFlags = -1;


	public RefundResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private  RefundResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[5]
				, (android.widget.LinearLayout) bindings[7]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[8]
				);
		this.mContainerOne = (android.widget.LinearLayout) bindings[0];

		this.mContainerOne.setTag(null);
		this.mContainerTwo = (android.widget.LinearLayout) bindings[1];

		this.mContainerTwo.setTag(null);
		this.mIncludeOne = (IncludeRRSItemDataBinding) bindings[2];
		setContainedBinding(mIncludeOne);
		this.mIncludeTwo = (IncludeRRSItemDataBinding) bindings[3];
		setContainedBinding(mIncludeTwo);
		this.mIncludeThree = (IncludeRRSItemDataBinding) bindings[4];
		setContainedBinding(mIncludeThree);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setDetailTitle(@Nullable String detailTitle) {
		this.detailTitle = detailTitle;
		synchronized(this) {
			// Bit 0x1 marks this value; property id 3 is also what setVariable routes to this
			// setter.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	@Override
	public void setDetailSubtitle(@Nullable String detailNote) {
		this.detailSubtitle = detailNote;
		synchronized(this) {
			// Bit 0x4 marks this value, and the id must match setVariable (12).
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	@Override
	public void setDetailNote(@Nullable String detailSubtitle) {
		this.detailNote = detailSubtitle;
		synchronized(this) {
			// Bit 0x2 marks this value, and the id must match setVariable (26).
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Each include gets the same owner as this binding.
		mIncludeOne.setLifecycleOwner(lifecycleOwner);
		mIncludeTwo.setLifecycleOwner(lifecycleOwner);
		mIncludeThree.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Dirty state in any include also counts as pending here.
		if (mIncludeOne.hasPendingBindings()) {
			return true;
		}
		if (mIncludeTwo.hasPendingBindings()) {
			return true;
		}
		if (mIncludeThree.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, so earlier bits are dropped; 0x8 alone still hits all
			// three masks below.
			mDirtyFlags = 0x8L;
		}
		mIncludeOne.invalidateAll();
		mIncludeTwo.invalidateAll();
		mIncludeThree.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are read and cleared under the lock, and the values are used outside it. A
			// setter running meanwhile sets a fresh bit and requests another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String detailTitle  = this.detailTitle ;
		String detailNote  = this.detailNote ;
		String detailSubtitle  = this.detailSubtitle ;
		java.lang.String detailTitleSKlink = null;
		java.lang.String detailNoteSKlink = null;
		java.lang.String detailSubtitleSKlink = null;

		// 0x9 means the title bit or a full rebind. For example, setDetailTitle("3") sets 0x1, so
		// only this string is built, giving "3 件", and only the first include's subtitle changes.
		// A null value concatenates as "null 件".
		if ((dirtyFlags & 0x9L) != 0) {
			detailTitleSKlink = (((detailTitle) + (" ")) + ("件"));
		}
		if ((dirtyFlags & 0xaL) != 0) {
			detailNoteSKlink = (((detailNote) + (" ")) + ("件"));
		}
		if ((dirtyFlags & 0xcL) != 0) {
			detailSubtitleSKlink = (((detailSubtitle) + (" ")) + ("件"));
		}
		// The fixed titles are set only on a full rebind, never when a single value changes.
		if ((dirtyFlags & 0x8L) != 0) {
			this.mIncludeOne.setTitle("申请退货");
			this.mIncludeTwo.setTitle("退货成功");
			this.mIncludeThree.setTitle("退货失败");
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.mIncludeOne.setSubtitle(detailTitleSKlink);
		}
		// The second include shows detailSubtitle (bit 0x4) and the third shows detailNote (bit
		// 0x2).
		if ((dirtyFlags & 0xcL) != 0) {
			this.mIncludeTwo.setSubtitle(detailSubtitleSKlink);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.mIncludeThree.setSubtitle(detailNoteSKlink);
		}
		// Runs the includes' own bindings now, so the titles and subtitles just set reach their
		// views in this pass.
		executeBindingsOn( mIncludeOne);
		executeBindingsOn( mIncludeTwo);
		executeBindingsOn( mIncludeThree);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
	    // Other ids return false. A value that is not a String for id 3, 12 or 26 throws
	    // ClassCastException.
	    if (3 == variableId) {
			setDetailTitle((String) variable);
		}
	    else if (12 == variableId) {
			setDetailSubtitle((String) variable);
		}
	    else if (26 == variableId) {
			setDetailNote((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
