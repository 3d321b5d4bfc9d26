/*
 * Connects TbUploadMainFragment to its layout through ButterKnife. bind looks up each view by id
 * in source, casts it to the type of the matching target field and stores it there. For clickable
 * views it also attaches a listener that forwards to target.onViewClick. unbind clears the same
 * view fields again, so the fragment's view fields are only usable between the two calls.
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

/**
 * T is bounded to TbUploadMainFragment so bind can write the fragment's view fields directly.
 * Those fields have no access modifier, so they must stay non-private and the two classes must
 * stay in the same package.
 */
public class TbUploadMainFragment$$ViewBinder<T extends TbUploadMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source. The quoted description only
        // feeds that error message, so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mImageCountTv'");
        // castView casts to the declared field type, here a TextView. The id and description are
        // used only to report a type mismatch.
        target.mImageCountTv = finder.castView(view, R.id.tv_image_count, "field 'mImageCountTv'");
        view = finder.findRequiredView(source, R.id.rv_images, "field 'mImagesRv'");
        target.mImagesRv = finder.castView(view, R.id.rv_images, "field 'mImagesRv'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleEt'");
        target.mTitleEt = finder.castView(view, R.id.et_title, "field 'mTitleEt'");
        // The description names both the field and the method because this view gets a field and a
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_title_size, "field 'mTitleSizeTv' and method 'onViewClick'");
        target.mTitleSizeTv = finder.castView(view, R.id.tv_title_size, "field 'mTitleSizeTv'");
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its
        // instances. After one click, further clicks on any of these views are dropped until the
        // main thread re-enables the flag, so a quick double tap on the upload button reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClick, which tells the views apart by
                // v.getId(), so a new clickable id also needs a case there.
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_input_price, "field 'mInputPriceTv'");
        target.mInputPriceTv = finder.castView(view, R.id.tv_input_price, "field 'mInputPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_profits, "field 'mProfitsTv'");
        target.mProfitsTv = finder.castView(view, R.id.tv_profits, "field 'mProfitsTv'");
        // The id read here is tv_shop_code, while the field it fills is typed as an EditText;
        // castView accepts this as long as the layout's view really is an EditText.
        view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'mShopCodeEt'");
        target.mShopCodeEt = finder.castView(view, R.id.tv_shop_code, "field 'mShopCodeEt'");
        view = finder.findRequiredView(source, R.id.tv_shop_property, "field 'mShopPropertyTv'");
        target.mShopPropertyTv = finder.castView(view, R.id.tv_shop_property, "field 'mShopPropertyTv'");
        view = finder.findRequiredView(source, R.id.tv_shop_category, "field 'mShopCategoryTv'");
        target.mShopCategoryTv = finder.castView(view, R.id.tv_shop_category, "field 'mShopCategoryTv'");
        view = finder.findRequiredView(source, R.id.tv_courier_mode, "field 'mCourierModeTv'");
        target.mCourierModeTv = finder.castView(view, R.id.tv_courier_mode, "field 'mCourierModeTv'");
        view = finder.findRequiredView(source, R.id.tv_upload_notice, "field 'mUploadNoticeTv'");
        target.mUploadNoticeTv = finder.castView(view, R.id.tv_upload_notice, "field 'mUploadNoticeTv'");
        // The upload button gets both a field and a listener, because the fragment changes its
        // enabled state and colours as well as handling its clicks.
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClick'");
        target.mUploadTv = finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The delivery mode and delivery time rows, along with the material row, are stored as
        // fields and are also clickable, so each gets a cast and a listener.
        view = finder.findRequiredView(source, R.id.ll_delivery_mode, "field 'mDeliveryModeLl' and method 'onViewClick'");
        target.mDeliveryModeLl = finder.castView(view, R.id.ll_delivery_mode, "field 'mDeliveryModeLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delivery_mode, "field 'mDeliveryModeTv'");
        target.mDeliveryModeTv = finder.castView(view, R.id.tv_delivery_mode, "field 'mDeliveryModeTv'");
        view = finder.findRequiredView(source, R.id.ll_delivery_time, "field 'mDeliveryTimeLl' and method 'onViewClick'");
        target.mDeliveryTimeLl = finder.castView(view, R.id.ll_delivery_time, "field 'mDeliveryTimeLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'mDeliveryTimeTv'");
        target.mDeliveryTimeTv = finder.castView(view, R.id.tv_delivery_time, "field 'mDeliveryTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_shelf_time, "field 'mShelfTimeTv'");
        target.mShelfTimeTv = finder.castView(view, R.id.tv_shelf_time, "field 'mShelfTimeTv'");
        view = finder.findRequiredView(source, R.id.ll_material, "field 'mMaterialLl' and method 'onViewClick'");
        target.mMaterialLl = finder.castView(view, R.id.ll_material, "field 'mMaterialLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_material, "field 'mMaterialTv'");
        target.mMaterialTv = finder.castView(view, R.id.tv_material, "field 'mMaterialTv'");
        // llScaleComplianceTips and its text view are only stored, never made clickable here; the
        // fragment shows, hides and fills them itself.
        view = finder.findRequiredView(source, R.id.ll_scale_compliance_tips, "field 'llScaleComplianceTips'");
        target.llScaleComplianceTips = finder.castView(view, R.id.ll_scale_compliance_tips, "field 'llScaleComplianceTips'");
        view = finder.findRequiredView(source, R.id.tv_scale_compliance_tips, "field 'mScaleComplianceTipsTv'");
        target.mScaleComplianceTipsTv = finder.castView(view, R.id.tv_scale_compliance_tips, "field 'mScaleComplianceTipsTv'");
        // From here on, views are looked up only to receive a click listener and get no field, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_change_account, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_image_edit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shop_property, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shop_category, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_courier_mode, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shelf_time, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The crop entry is the last binding; its click makes the fragment open the crop screen or
        // ask for storage permission first.
        view = finder.findRequiredView(source, R.id.tv_to_crop, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * unbind only nulls the view fields and leaves the click listeners on the views. Fragment code
     * that touches these fields after unbind would hit null.
     */
    @Override
    public void unbind(T target) {
        target.mImageCountTv = null;
        target.mImagesRv = null;
        target.mTitleEt = null;
        target.mTitleSizeTv = null;
        target.mPriceTv = null;
        target.mInputPriceTv = null;
        target.mProfitsTv = null;
        target.mShopCodeEt = null;
        target.mShopPropertyTv = null;
        target.mShopCategoryTv = null;
        target.mCourierModeTv = null;
        target.mUploadNoticeTv = null;
        target.mUploadTv = null;
        target.mDeliveryModeLl = null;
        target.mDeliveryModeTv = null;
        target.mDeliveryTimeLl = null;
        target.mDeliveryTimeTv = null;
        target.mShelfTimeTv = null;
        target.mMaterialLl = null;
        target.mMaterialTv = null;
        target.llScaleComplianceTips = null;
        target.mScaleComplianceTipsTv = null;
    }
}
