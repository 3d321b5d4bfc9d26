/*
 * Connects a ProxyOrderDetailItemView to the views of its inflated layout. bind looks up each
 * required view by id under source, casts it into the matching target field, and attaches the
 * click handlers for the plus and minus icons. unbind clears those fields again. ButterKnife.bind
 * on the target finds this class by its name, so the ids and field names here must match the
 * target's @Bind and @OnClick annotations.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProxyOrderDetailItemView$$ViewBinder<T extends ProxyOrderDetailItemView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent and uses the quoted description in the
        // message. A layout missing any of these ids therefore breaks construction of the item
        // view.
        target.mColorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_color,
                "field 'mColorTv'"), R.id.tv_color, "field 'mColorTv'");
        target.mSizeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size,
                "field 'mSizeTv'"), R.id.tv_size, "field 'mSizeTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price,
                "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mOldPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price,
                "field 'mOldPriceTv'"), R.id.tv_old_price, "field 'mOldPriceTv'");
        target.mChangePriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change_price,
                "field 'mChangePriceTv'"), R.id.tv_change_price, "field 'mChangePriceTv'");
        target.mCountEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_count,
                "field 'mCountEt'"), R.id.et_count, "field 'mCountEt'");
        // The icon is looked up once and used both for the field and for the click listener. The
        // debouncing listener ignores clicks that arrive before it re-enables itself after a
        // click, so a fast double tap calls add once.
        View addView = (View) finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv' and method 'add'");
        target.mAddIv = (ImageView) finder.castView(addView, R.id.iv_add, "field 'mAddIv'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.add();
            }
        });
        // Same pattern as the add icon, routing debounced clicks to sub.
        View subView = (View) finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv' and method 'sub'");
        target.mSubIv = (ImageView) finder.castView(subView, R.id.iv_sub, "field 'mSubIv'");
        subView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sub();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mColorTv = null;
        target.mSizeTv = null;
        target.mPriceTv = null;
        target.mOldPriceTv = null;
        target.mChangePriceTv = null;
        target.mCountEt = null;
        target.mAddIv = null;
        target.mSubIv = null;
    }
}
