/*
 * Wires the submit-order screen's layout views into fields of a SubmitOrderActivity and routes
 * their taps to its itemClick method. bind looks up each view by resource id in the source the
 * finder searches, casts it to the field's type and stores it. For tappable views it also attaches
 * a debouncing listener that forwards the clicked view to itemClick. unbind later clears the same
 * fields. bind must run after the layout holding these ids is in place, because every lookup is
 * required and fails when an id is missing.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T is bounded by SubmitOrderActivity, so one binder can fill the package-visible fields of that
 * activity or of any subclass of it.
 */
public class SubmitOrderActivity$$ViewBinder<T extends com.draletia.vvic.activity.SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
    public SubmitOrderActivity$$ViewBinder() {
    }

    /**
     * finder abstracts where source is searched, and target receives the views. The first missing
     * or mistyped view throws out of this method, so the fields after it are left unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, and castView fails when the view is not a TextView. The same string labels both
        // errors, so keep it in step with the field name.
        target.mSendOrderTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_send_order, "field 'mSendOrderTitleTv'"), R.id.tv_send_order, "field 'mSendOrderTitleTv'");
        target.mPintuanOrderLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pintuan_order, "field 'mPintuanOrderLayout'"), R.id.ll_pintuan_order, "field 'mPintuanOrderLayout'");
        target.mSendOrderLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_send_order, "field 'mSendOrderLayout'"), R.id.ll_send_order, "field 'mSendOrderLayout'");
        target.mProductContainerLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_product_container, "field 'mProductContainerLayout'"), R.id.ll_product_container, "field 'mProductContainerLayout'");
        target.mPintuanProductContainerLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pintuan_product_container, "field 'mPintuanProductContainerLayout'"), R.id.ll_pintuan_product_container, "field 'mPintuanProductContainerLayout'");
        // For a view that is both a field and a click source, the lookup is kept in the reusable
        // local view. That way the same instance is cast into the field and receives the listener.
        // The description names both uses for the error message.
        View view = (View)finder.findRequiredView(source, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout' and method 'itemClick'");
        target.mNoTempAddressLayout = (RelativeLayout)finder.castView(view, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout'");
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted after
        // the previous click has run, so a quick double tap reaches itemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method calls the same itemClick with the tapped view, so
                // itemClick can tell the sources apart only through that view, for example by its
                // id.
                target.itemClick(v);
            }
        });
        // The second address layout follows the same field-plus-click pattern, reusing the local
        // view.
        view = (View)finder.findRequiredView(source, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout' and method 'itemClick'");
        target.mHadTempAddressLayout = (RelativeLayout)finder.castView(view, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // From here the display-only fields have no listener; each is only looked up, cast and
        // stored.
        target.mDeliveryTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delivery, "field 'mDeliveryTv'"), R.id.tv_delivery, "field 'mDeliveryTv'");
        target.mPtDeliveryTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pt_delivery, "field 'mPtDeliveryTv'"), R.id.tv_pt_delivery, "field 'mPtDeliveryTv'");
        target.mTempNameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_temp_name, "field 'mTempNameTv'"), R.id.tv_temp_name, "field 'mTempNameTv'");
        target.mTempPhoneTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_temp_phone, "field 'mTempPhoneTv'"), R.id.tv_temp_phone, "field 'mTempPhoneTv'");
        target.mTempAddressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_temp_address, "field 'mTempAddressTv'"), R.id.tv_temp_address, "field 'mTempAddressTv'");
        // VVICStateView is a library type; castView checks that the found view can be assigned to
        // it before the field is set.
        target.mVVICStateView = (VVICStateView)finder.castView((View)finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mSendPhoneTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_send_phone, "field 'mSendPhoneTv'"), R.id.tv_send_phone, "field 'mSendPhoneTv'");
        target.mSendNameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_send_name, "field 'mSendNameTv'"), R.id.tv_send_name, "field 'mSendNameTv'");
        target.mPurchaseServiceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_purchase_service, "field 'mPurchaseServiceTv'"), R.id.tv_purchase_service, "field 'mPurchaseServiceTv'");
        target.mPurchaseFeeTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_purchase_fee, "field 'mPurchaseFeeTv'"), R.id.tv_purchase_fee, "field 'mPurchaseFeeTv'");
        target.mExpressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'"), R.id.tv_express, "field 'mExpressTv'");
        target.mPtExpressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pt_express, "field 'mPtExpressTv'"), R.id.tv_pt_express, "field 'mPtExpressTv'");
        target.mProductTotalTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_total, "field 'mProductTotalTv'"), R.id.tv_product_total, "field 'mProductTotalTv'");
        target.mPintuanProductTotalTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pintuan_product_total, "field 'mPintuanProductTotalTv'"), R.id.tv_pintuan_product_total, "field 'mPintuanProductTotalTv'");
        target.mTotalTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'"), R.id.tv_total, "field 'mTotalTv'");
        // mServiceIv is an ImageView, and a tap on it also goes to itemClick, as with the layouts
        // above.
        view = (View)finder.findRequiredView(source, R.id.iv_service, "field 'mServiceIv' and method 'itemClick'");
        target.mServiceIv = (ImageView)finder.castView(view, R.id.iv_service, "field 'mServiceIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // These delivery, package, check-quality and extra-service text views are display-only.
        // Their rows, such as rl_delivery_service and rl_package_service, are made clickable
        // further down as separate click-only views.
        target.mTvDeliveryServiceAll = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delivery_service_all, "field 'mTvDeliveryServiceAll'"), R.id.tv_delivery_service_all, "field 'mTvDeliveryServiceAll'");
        target.mTvDeliveryServiceFirst = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delivery_service_first, "field 'mTvDeliveryServiceFirst'"), R.id.tv_delivery_service_first, "field 'mTvDeliveryServiceFirst'");
        target.mTvDeliveryServiceFirstTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delivery_service_first_time, "field 'mTvDeliveryServiceFirstTime'"), R.id.tv_delivery_service_first_time, "field 'mTvDeliveryServiceFirstTime'");
        target.mTvPackageService = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_package_service, "field 'mTvPackageService'"), R.id.tv_package_service, "field 'mTvPackageService'");
        target.mTvPackageServiceFee = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_package_service_fee, "field 'mTvPackageServiceFee'"), R.id.tv_package_service_fee, "field 'mTvPackageServiceFee'");
        target.mTvCheckQualityService = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_check_quality_service, "field 'mTvCheckQualityService'"), R.id.tv_check_quality_service, "field 'mTvCheckQualityService'");
        target.mTvCheckQualityServiceFee = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_check_quality_service_fee, "field 'mTvCheckQualityServiceFee'"), R.id.tv_check_quality_service_fee, "field 'mTvCheckQualityServiceFee'");
        target.mTvNoExtraService = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_no_extra_service, "field 'mTvNoExtraService'"), R.id.tv_no_extra_service, "field 'mTvNoExtraService'");
        target.mTvExtraServiceFee = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_extra_service_fee, "field 'mTvExtraServiceFee'"), R.id.tv_extra_service_fee, "field 'mTvExtraServiceFee'");
        // mRlExtraServiceCircle is cast to RelativeLayout, so the layout must declare this id on a
        // RelativeLayout or one of its subclasses.
        target.mRlExtraServiceCircle = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_extra_service_circle, "field 'mRlExtraServiceCircle'"), R.id.rl_extra_service_circle, "field 'mRlExtraServiceCircle'");
        target.mScrollView = (ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mTitleBar = (TitleBar)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // This is the last field-plus-click view; after it, the remaining lookups attach only
        // listeners.
        view = (View)finder.findRequiredView(source, R.id.rl_extra_service, "field 'mExtraServiceLayout' and method 'itemClick'");
        target.mExtraServiceLayout = (RelativeLayout)finder.castView(view, R.id.rl_extra_service, "field 'mExtraServiceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // For click-only views, the description names just the method and the view is kept in no
        // field, so unbind has nothing to clear for them.
        view = (View)finder.findRequiredView(source, R.id.rl_delivery, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_pt_delivery, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_receipt_address, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_send_address, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // The tv_submit view goes through the same itemClick, so the debouncing also keeps a quick
        // second tap on it from reaching itemClick twice.
        view = (View)finder.findRequiredView(source, R.id.tv_submit, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // The tv_service_agreement view is click-only as well; it still fails the bind if the
        // layout lacks its id.
        view = (View)finder.findRequiredView(source, R.id.tv_service_agreement, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_service, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_package_service, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_delivery_service, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_check_quality_service, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
        // This is the last listener. A new tappable id needs its own findRequiredView and listener
        // block like these.
        view = (View)finder.findRequiredView(source, R.id.rl_purchase_service, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick(v);
            }
        });
    }

    /**
     * unbind nulls each field that bind assigned, so the target stops referencing those views. It
     * does not remove the listeners set in bind, and it does not touch the click-only views.
     */
    @Override
    public void unbind(T target) {
        target.mSendOrderTitleTv = null;
        target.mPintuanOrderLayout = null;
        target.mSendOrderLayout = null;
        target.mProductContainerLayout = null;
        target.mPintuanProductContainerLayout = null;
        target.mNoTempAddressLayout = null;
        target.mHadTempAddressLayout = null;
        target.mDeliveryTv = null;
        target.mPtDeliveryTv = null;
        target.mTempNameTv = null;
        target.mTempPhoneTv = null;
        target.mTempAddressTv = null;
        target.mVVICStateView = null;
        target.mSendPhoneTv = null;
        target.mSendNameTv = null;
        target.mPurchaseServiceTv = null;
        target.mPurchaseFeeTv = null;
        target.mExpressTv = null;
        target.mPtExpressTv = null;
        target.mProductTotalTv = null;
        target.mPintuanProductTotalTv = null;
        target.mTotalTv = null;
        target.mServiceIv = null;
        target.mTvDeliveryServiceAll = null;
        target.mTvDeliveryServiceFirst = null;
        target.mTvDeliveryServiceFirstTime = null;
        target.mTvPackageService = null;
        target.mTvPackageServiceFee = null;
        target.mTvCheckQualityService = null;
        target.mTvCheckQualityServiceFee = null;
        target.mTvNoExtraService = null;
        target.mTvExtraServiceFee = null;
        target.mRlExtraServiceCircle = null;
        target.mScrollView = null;
        target.mTitleBar = null;
        target.mExtraServiceLayout = null;
    }
}
