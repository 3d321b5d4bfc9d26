/*
 * Connects TbUploadSalesPropertyFragment to its inflated layout. Each required view is looked up
 * by id in source and cast into the matching package-private field, and six views send their
 * clicks to target.onViewClick. Every click goes through ButterKnife's DebouncingOnClickListener,
 * which drops a second click that arrives before the first has been handled. The description
 * string passed to findRequiredView and castView names the field or method, and it appears in the
 * exception if the id is missing or the view has the wrong type.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadSalesPropertyFragment$$ViewBinder<T extends TbUploadSalesPropertyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_batch_setting is both a field and a click target, so this one lookup serves both the
        // cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_batch_setting, "field 'mBatchSettingTv' and method 'onViewClick'");
        target.mBatchSettingTv = (TextView) finder.castView(view, R.id.tv_batch_setting, "field 'mBatchSettingTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These four views are fields only, so their lookups are not kept in the view variable.
        target.mBatchSettingLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_batch_setting, "field 'mBatchSettingLl'"), R.id.ll_batch_setting, "field 'mBatchSettingLl'");
        target.mPriceEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'mPriceEt'"), R.id.et_price, "field 'mPriceEt'");
        target.mStockEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_stock, "field 'mStockEt'"), R.id.et_stock, "field 'mStockEt'");
        target.mSalesPropertyRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_sales_property, "field 'mSalesPropertyRv'"), R.id.rv_sales_property, "field 'mSalesPropertyRv'");
        // The views from here down are click targets only. No field is assigned for them, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_stock_set, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price_set, "method 'onViewClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears exactly the five view fields so the fragment stops referencing its old layout. The
     * click listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.mBatchSettingTv = null;
        target.mBatchSettingLl = null;
        target.mPriceEt = null;
        target.mStockEt = null;
        target.mSalesPropertyRv = null;
    }
}
