/*
 * Binds the seven views of a template row holder by id and wires three of them to the holder's
 * click methods: the delete text to deleteClick, the default text to defaultClick and the row
 * layout to itemClick. Each lookup is required and fails with the quoted description if the id is
 * missing from the row layout. unbind clears only the field references.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopDeliveryTemplateAdapter$Holder$$ViewBinder<T extends ShopDeliveryTemplateAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTempTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_title,
                "field 'mTempTitleTv'")
                , R.id.tv_temp_title, "field 'mTempTitleTv'");
        target.mDefaultTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_default_type,
                "field 'mDefaultTypeTv'")
                , R.id.tv_default_type, "field 'mDefaultTypeTv'");
        target.mWeightTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_weight_type,
                "field 'mWeightTypeTv'")
                , R.id.tv_weight_type, "field 'mWeightTypeTv'");
        target.mCreateTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time,
                "field 'mCreateTimeTv'")
                , R.id.tv_create_time, "field 'mCreateTimeTv'");
        // The same view is both stored in the field and given the click listener, so one lookup
        // serves both uses. The description names both uses for the error message.
        View deleteTv = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and " +
                "method 'deleteClick'");
        target.mDeleteTv = finder.castView(deleteTv, R.id.tv_delete, "field 'mDeleteTv'");
        // DebouncingOnClickListener filters clicks that arrive in quick succession before
        // forwarding them to deleteClick.
        deleteTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.deleteClick();
            }
        });
        View defaultTv = (View) finder.findRequiredView(source, R.id.tv_default, "field 'mDefaultTv' and " +
                "method 'defaultClick'");
        target.mDefaultTv = finder.castView(defaultTv, R.id.tv_default, "field 'mDefaultTv'");
        defaultTv.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.defaultClick();
            }
        });
        // Tapping anywhere on the row layout opens the template through itemClick.
        View deliveryLayout = (View) finder.findRequiredView(source, R.id.rl_delivery, "field 'mDeliveryLayout' and " +
                "method 'itemClick'");
        target.mDeliveryLayout = finder.castView(deliveryLayout, R.id.rl_delivery, "field 'mDeliveryLayout'");
        deliveryLayout.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on the views; only the holder's fields are cleared.
        target.mTempTitleTv = null;
        target.mDefaultTypeTv = null;
        target.mWeightTypeTv = null;
        target.mCreateTimeTv = null;
        target.mDeleteTv = null;
        target.mDefaultTv = null;
        target.mDeliveryLayout = null;
    }
}
