/*
 * Wires the views of SAASSelectProductAddActivity into its fields and hooks up two click handlers,
 * then clears those fields again on unbind. bind looks up each required view by id inside source,
 * casts it to the field's type and assigns it; unbind nulls the same ten fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASSelectProductAddActivity$$ViewBinder<T extends SAASSelectProductAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent, so every listed
        // view must exist in the layout before bind is called.
        target.mDeleteLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'mDeleteLayout'"), R.id.ll_delete, "field 'mDeleteLayout'");
        target.mArtNoEt = finder.castView((View) finder.findRequiredView(source, R.id.et_art_no, "field 'mArtNoEt'"), R.id.et_art_no, "field 'mArtNoEt'");
        target.mColorEt = finder.castView((View) finder.findRequiredView(source, R.id.et_color, "field 'mColorEt'"), R.id.et_color, "field 'mColorEt'");
        target.mSizeEt = finder.castView((View) finder.findRequiredView(source, R.id.et_size, "field 'mSizeEt'"), R.id.et_size, "field 'mSizeEt'");
        target.mPriceEt = finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'mPriceEt'"), R.id.et_price, "field 'mPriceEt'");
        target.mAddIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv'"), R.id.iv_add, "field 'mAddIv'");
        target.mSubIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv'"), R.id.iv_sub, "field 'mSubIv'");
        target.mCountEt = finder.castView((View) finder.findRequiredView(source, R.id.et_count, "field 'mCountEt'"), R.id.et_count, "field 'mCountEt'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'clearPrice'");
        target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        // The debouncing listener forwards taps on the clear icon to clearPrice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPrice();
            }
        });
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // The delete text view gets only a listener and no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "method 'delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
    }

    /**
     * Nulls every field that bind assigned; the listeners set on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.mDeleteLayout = null;
        target.mArtNoEt = null;
        target.mColorEt = null;
        target.mSizeEt = null;
        target.mPriceEt = null;
        target.mAddIv = null;
        target.mSubIv = null;
        target.mCountEt = null;
        target.mClearIv = null;
        target.mTitleBar = null;
    }
}
