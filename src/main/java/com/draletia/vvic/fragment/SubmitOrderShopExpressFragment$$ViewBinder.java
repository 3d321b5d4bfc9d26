/*
 * Connects the fragment's layout to its fields and click handler at runtime. bind looks up twenty
 * views by id, casts each to its field's type and stores it on the target. It also gives ten views
 * a click listener that forwards to target.onClick, and three of those (ll_receipt_address,
 * tv_service_agreement, tv_submit) get only the listener and no field. unbind sets the same twenty
 * fields back to null, so bind has to run before the fragment reads any of these fields.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

/**
 * ButterKnife uses this binder for SubmitOrderShopExpressFragment or any subclass; T lets it write
 * the fragment's package-private fields directly.
 */
public class SubmitOrderShopExpressFragment$$ViewBinder<T extends SubmitOrderShopExpressFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root view being searched, and finder hides whether that root belongs to an
     * activity, a view or a dialog. The description strings only appear in the error raised when a
     * lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored or given its listener before
        // the next lookup overwrites it.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, so a
        // layout without any of these ids fails right here rather than with a later
        // NullPointerException.
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        // When a view is both a field and a click target, the description names both so a failure
        // message shows every binding the id supports.
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv' and method 'onClick'");
        target.mNoticeTv = finder.castView(view, R.id.tv_notice, "field 'mNoticeTv'");
        // DebouncingOnClickListener lets one click through and drops further clicks on any
        // debouncing listener until the main thread has run the queued reset. This stops a double
        // tap from running onClick twice, for example submitting the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick with the clicked view, and that
                // method switches on view.getId() to choose the action.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout' and method 'onClick'");
        target.mNoTempAddressLayout = finder.castView(view, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout' and method 'onClick'");
        target.mHadTempAddressLayout = finder.castView(view, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTotalAmountTv'");
        target.mTotalAmountTv = finder.castView(view, R.id.tv_total_amount, "field 'mTotalAmountTv'");
        view = finder.findRequiredView(source, R.id.tv_temp_name, "field 'mTempNameTv'");
        target.mTempNameTv = finder.castView(view, R.id.tv_temp_name, "field 'mTempNameTv'");
        view = finder.findRequiredView(source, R.id.tv_temp_phone, "field 'mTempPhoneTv'");
        target.mTempPhoneTv = finder.castView(view, R.id.tv_temp_phone, "field 'mTempPhoneTv'");
        view = finder.findRequiredView(source, R.id.tv_temp_address, "field 'mTempAddressTv'");
        target.mTempAddressTv = finder.castView(view, R.id.tv_temp_address, "field 'mTempAddressTv'");
        view = finder.findRequiredView(source, R.id.iv_deliver_address_status, "field 'mDeliverStatusIv' and method 'onClick'");
        target.mDeliverStatusIv = finder.castView(view, R.id.iv_deliver_address_status, "field 'mDeliverStatusIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deliver_title, "field 'mDeliverTitle'");
        target.mDeliverTitle = finder.castView(view, R.id.tv_deliver_title, "field 'mDeliverTitle'");
        view = finder.findRequiredView(source, R.id.ll_deliver_detail, "field 'mDeliverDetailLayout' and method 'onClick'");
        target.mDeliverDetailLayout = finder.castView(view, R.id.ll_deliver_detail, "field 'mDeliverDetailLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deliver_name, "field 'mDeliverNameTv'");
        target.mDeliverNameTv = finder.castView(view, R.id.tv_deliver_name, "field 'mDeliverNameTv'");
        view = finder.findRequiredView(source, R.id.tv_deliver_phone, "field 'mDeliverPhoneTv'");
        target.mDeliverPhoneTv = finder.castView(view, R.id.tv_deliver_phone, "field 'mDeliverPhoneTv'");
        view = finder.findRequiredView(source, R.id.tv_deliver_address, "field 'mDeliverAddressTv'");
        target.mDeliverAddressTv = finder.castView(view, R.id.tv_deliver_address, "field 'mDeliverAddressTv'");
        view = finder.findRequiredView(source, R.id.rv_order, "field 'mOrderRecyclerView'");
        target.mOrderRecyclerView = finder.castView(view, R.id.rv_order, "field 'mOrderRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_express_change, "field 'mExpressChangeTv' and method 'onClick'");
        target.mExpressChangeTv = finder.castView(view, R.id.tv_express_change, "field 'mExpressChangeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_express_mode, "field 'mExpressModeTv'");
        target.mExpressModeTv = finder.castView(view, R.id.tv_express_mode, "field 'mExpressModeTv'");
        view = finder.findRequiredView(source, R.id.tv_express_introduce, "field 'mExpressIntroduceTv'");
        target.mExpressIntroduceTv = finder.castView(view, R.id.tv_express_introduce, "field 'mExpressIntroduceTv'");
        view = finder.findRequiredView(source, R.id.iv_service, "field 'mServiceIv' and method 'onClick'");
        target.mServiceIv = finder.castView(view, R.id.iv_service, "field 'mServiceIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deliver_tips_title, "field 'mDeliverTipsTitleTv'");
        target.mDeliverTipsTitleTv = finder.castView(view, R.id.tv_deliver_tips_title, "field 'mDeliverTipsTitleTv'");
        // ll_receipt_address is looked up only to attach the click handler, so it has no field and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_receipt_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_service_agreement, and tv_submit below, are click-only in the same way; they still
        // throw if missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the twenty fields bind assigned, so the fragment keeps no references to views
     * it no longer owns. Listeners are left on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // After this any access to these fields on the fragment throws NullPointerException until
        // bind runs again.
        target.mVVICStateView = null;
        target.mNoticeTv = null;
        target.mNoTempAddressLayout = null;
        target.mHadTempAddressLayout = null;
        target.mTotalAmountTv = null;
        target.mTempNameTv = null;
        target.mTempPhoneTv = null;
        target.mTempAddressTv = null;
        target.mDeliverStatusIv = null;
        target.mDeliverTitle = null;
        target.mDeliverDetailLayout = null;
        target.mDeliverNameTv = null;
        target.mDeliverPhoneTv = null;
        target.mDeliverAddressTv = null;
        target.mOrderRecyclerView = null;
        target.mExpressChangeTv = null;
        target.mExpressModeTv = null;
        target.mExpressIntroduceTv = null;
        target.mServiceIv = null;
        target.mDeliverTipsTitleTv = null;
    }
}
