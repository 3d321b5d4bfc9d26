/*
 * Connects the views of one split-order row to the fields of SplitOrderAdapter.Holder, and
 * detaches them again. bind looks up each view by its resource id in the source. If the layout
 * lacks that id, it fails with a message naming the field. Otherwise it casts the view to the
 * field's declared type and stores it. unbind sets the same 25 fields back to null. The Holder
 * constructor runs this through ButterKnife.bind before it attaches any click listener, so every
 * field the listeners use is already filled.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

/**
 * T is bounded by Holder so the binder can write the holder's package-private fields directly. The
 * same binder serves Holder and any subclass of it.
 */
public class SplitOrderAdapter$Holder$$ViewBinder<T extends SplitOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls below first requires the view, then casts it to the field's type. A
     * renamed or removed id therefore fails while the holder is being created, not later as a null
     * field. The quoted "field '...'" text is used only in the error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from the lookup to
        // the cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_name, "field 'mOrderNameTv'");
        target.mOrderNameTv = finder.castView(view, R.id.tv_order_name, "field 'mOrderNameTv'");
        view = finder.findRequiredView(source, R.id.tv_supply_site, "field 'mSupplySiteTv'");
        target.mSupplySiteTv = finder.castView(view, R.id.tv_supply_site, "field 'mSupplySiteTv'");
        view = finder.findRequiredView(source, R.id.rl_delivery_service, "field 'mDeliveryServiceLayout'");
        target.mDeliveryServiceLayout = finder.castView(view, R.id.rl_delivery_service, "field 'mDeliveryServiceLayout'");
        view = finder.findRequiredView(source, R.id.cl_delivery, "field 'mDeliveryLayout'");
        target.mDeliveryLayout = finder.castView(view, R.id.cl_delivery, "field 'mDeliveryLayout'");
        view = finder.findRequiredView(source, R.id.tv_delivery_service_all, "field 'mTvDeliveryServiceAll'");
        target.mTvDeliveryServiceAll = finder.castView(view, R.id.tv_delivery_service_all, "field 'mTvDeliveryServiceAll'");
        view = finder.findRequiredView(source, R.id.tv_delivery_service_first, "field 'mTvDeliveryServiceFirst'");
        target.mTvDeliveryServiceFirst = finder.castView(view, R.id.tv_delivery_service_first, "field 'mTvDeliveryServiceFirst'");
        view = finder.findRequiredView(source, R.id.tv_delivery_service_first_time, "field 'mTvDeliveryServiceFirstTime'");
        target.mTvDeliveryServiceFirstTime = finder.castView(view, R.id.tv_delivery_service_first_time, "field 'mTvDeliveryServiceFirstTime'");
        view = finder.findRequiredView(source, R.id.tv_delivery, "field 'mDeliveryTv'");
        target.mDeliveryTv = finder.castView(view, R.id.tv_delivery, "field 'mDeliveryTv'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'");
        target.mExpressTv = finder.castView(view, R.id.tv_express, "field 'mExpressTv'");
        // The cast targets MeasureRecyclerView, so the rv_order_sku element in the row layout must
        // be that widget or a subclass of it.
        view = finder.findRequiredView(source, R.id.rv_order_sku, "field 'mOrderSkuRv'");
        target.mOrderSkuRv = finder.castView(view, R.id.rv_order_sku, "field 'mOrderSkuRv'");
        view = finder.findRequiredView(source, R.id.ll_pickup_service, "field 'llPickupService'");
        // The four section containers (pickup, QC, packing and value-added) are declared as plain
        // View in Holder, so they are assigned without a cast. Only their visibility, tag and
        // click listener are used.
        target.llPickupService = view;
        view = finder.findRequiredView(source, R.id.tv_pickup_service, "field 'tvPickupService'");
        target.tvPickupService = finder.castView(view, R.id.tv_pickup_service, "field 'tvPickupService'");
        view = finder.findRequiredView(source, R.id.tv_pickup_service_price, "field 'tvPickupServicePrice'");
        target.tvPickupServicePrice = finder.castView(view, R.id.tv_pickup_service_price, "field 'tvPickupServicePrice'");
        view = finder.findRequiredView(source, R.id.ll_qc_service, "field 'llQCService'");
        target.llQCService = view;
        view = finder.findRequiredView(source, R.id.tv_qc_service, "field 'tvQcService'");
        target.tvQcService = finder.castView(view, R.id.tv_qc_service, "field 'tvQcService'");
        view = finder.findRequiredView(source, R.id.tv_qc_service_price, "field 'tvQcServicePrice'");
        target.tvQcServicePrice = finder.castView(view, R.id.tv_qc_service_price, "field 'tvQcServicePrice'");
        view = finder.findRequiredView(source, R.id.iv_qc_service_arrow, "field 'ivQcServiceArrow'");
        target.ivQcServiceArrow = finder.castView(view, R.id.iv_qc_service_arrow, "field 'ivQcServiceArrow'");
        // rvQcService must be filled here because the Holder constructor sets its layout manager
        // and adapter right after binding.
        view = finder.findRequiredView(source, R.id.rv_qc_service, "field 'rvQcService'");
        target.rvQcService = finder.castView(view, R.id.rv_qc_service, "field 'rvQcService'");
        view = finder.findRequiredView(source, R.id.ll_packing_service, "field 'llPackingService'");
        target.llPackingService = view;
        view = finder.findRequiredView(source, R.id.tv_packing_service, "field 'tvPackingService'");
        target.tvPackingService = finder.castView(view, R.id.tv_packing_service, "field 'tvPackingService'");
        view = finder.findRequiredView(source, R.id.tv_packing_service_price, "field 'tvPackingServicePrice'");
        target.tvPackingServicePrice = finder.castView(view, R.id.tv_packing_service_price, "field 'tvPackingServicePrice'");
        view = finder.findRequiredView(source, R.id.iv_packing_service_arrow, "field 'ivPackingServiceArrow'");
        target.ivPackingServiceArrow = finder.castView(view, R.id.iv_packing_service_arrow, "field 'ivPackingServiceArrow'");
        view = finder.findRequiredView(source, R.id.ll_value_add_service, "field 'llValueAddService'");
        target.llValueAddService = view;
        view = finder.findRequiredView(source, R.id.tv_value_add_service_price, "field 'tvValueAddServicePrice'");
        target.tvValueAddServicePrice = finder.castView(view, R.id.tv_value_add_service_price, "field 'tvValueAddServicePrice'");
        view = finder.findRequiredView(source, R.id.tv_value_add_service_tips, "field 'tvValueAddServiceTips'");
        target.tvValueAddServiceTips = finder.castView(view, R.id.tv_value_add_service_tips, "field 'tvValueAddServiceTips'");
    }

    /**
     * Clears exactly the 25 fields bind set, in the same order, dropping the holder's references
     * to the row views. The holder's lists and nested adapters are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.mOrderNameTv = null;
        target.mSupplySiteTv = null;
        target.mDeliveryServiceLayout = null;
        target.mDeliveryLayout = null;
        target.mTvDeliveryServiceAll = null;
        target.mTvDeliveryServiceFirst = null;
        target.mTvDeliveryServiceFirstTime = null;
        target.mDeliveryTv = null;
        target.mExpressTv = null;
        target.mOrderSkuRv = null;
        target.llPickupService = null;
        target.tvPickupService = null;
        target.tvPickupServicePrice = null;
        target.llQCService = null;
        target.tvQcService = null;
        target.tvQcServicePrice = null;
        target.ivQcServiceArrow = null;
        target.rvQcService = null;
        target.llPackingService = null;
        target.tvPackingService = null;
        target.tvPackingServicePrice = null;
        target.ivPackingServiceArrow = null;
        target.llValueAddService = null;
        target.tvValueAddServicePrice = null;
        target.tvValueAddServiceTips = null;
    }
}
