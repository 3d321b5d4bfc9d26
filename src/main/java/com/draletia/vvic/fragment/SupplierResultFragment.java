/*
 * Keeps a listener and calls its onRetry when data is initialized and again each time the fragment
 * is shown; beyond inflating its layout it sets up no views.
 */
package com.draletia.vvic.fragment;

import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;

public class SupplierResultFragment extends BaseFragment {

    private SupplierResultListener listener;

    /**
     * Creates an instance with no arguments; the listener has to be attached separately through
     * setListener.
     */
    public static SupplierResultFragment newInstance() {
        SupplierResultFragment supplierResultFragment = new SupplierResultFragment();

        return supplierResultFragment;
    }

    @Override
    protected void onShown() {
        super.onShown();
        // Skipped while no listener is set, so attach one before the fragment is shown to receive
        // this call.
        if (listener != null) {
            listener.onRetry();
        }
    }

    public void setListener(SupplierResultListener l) {
        listener = l;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_supplier_result_fragment;
    }

    @Override
    public void initData() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    public interface SupplierResultListener {
        void onRetry();
    }
}
