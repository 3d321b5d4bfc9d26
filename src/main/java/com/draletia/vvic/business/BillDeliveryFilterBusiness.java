/*
 * Keeps a delivery filter for bills with two values: a pending choice the radio buttons edit and
 * an applied value read by callers. Radio clicks change only the pending choice. Confirm copies it
 * into filterValue and then notifies the listener. restoreSelection does the reverse, putting the
 * radio group and pending choice back to the applied value so unconfirmed clicks are discarded.
 * The constructor binds views before wiring listeners, which needs both bound fields.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

/**
 * Describe:账单履约筛选Business
 */
public class BillDeliveryFilterBusiness {

    private Context context;

    @Bind(R.id.rg_stock)
    RadioGroup mDeliveryRadioGroup;

    @Bind(R.id.tv_confirm)
    TextView confirmTv;

    /**
     * Uses "" for all bills or no filter, "1" for delayed bills and "0" for same-day delivery;
     * hasFilter is true only for "1" or "0".
     */
    public String filterValue = "";

    private BillDeliveryFilterListener listener;
    private String lastSelected = "";

    public interface BillDeliveryFilterListener {
        void onConfirm();
    }

    public BillDeliveryFilterBusiness(Context context, View root) {
        this.context = context;
        ButterKnife.bind(this, root);
        initListeners();
    }

    private void initListeners() {
        for (int i = 0; i < mDeliveryRadioGroup.getChildCount(); i++) {
            // Uses click listeners on each child rather than a check-change listener, so tapping
            // an already chosen button can be detected and clear it.
            mDeliveryRadioGroup.getChildAt(i).setOnClickListener(this::onRadioClicked);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                applySelection();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onRadioClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_all_bill:
                selectFilter(view, "");
                break;
            case R.id.rb_bill_delay:
                selectFilter(view, "1");
                break;
            case R.id.rb_delivery_sameday:
                selectFilter(view, "0");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void selectFilter(View view, String type) {
        // Tapping the pending option again clears it. With lastSelected "1", tapping rb_bill_delay
        // unchecks the group and resets it to "". Tapping rb_all_bill while pending is "" also
        // clears the group.
        if (type.equals(lastSelected)) {
            mDeliveryRadioGroup.clearCheck();
            lastSelected = "";
        } else {
            lastSelected = type;
            mDeliveryRadioGroup.check(view.getId());
        }
    }

    public boolean hasFilter() {
        return !TextUtils.isEmpty(filterValue);
    }

    private void applySelection() {
        filterValue = lastSelected;
    }

    public void setListener(BillDeliveryFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Any applied value other than "0" or "1" checks the all-bills button and normalises both
     * values to "".
     */
    public void restoreSelection() {
        lastSelected = filterValue;
        switch (filterValue) {
            case "0":
                mDeliveryRadioGroup.check(R.id.rb_delivery_sameday);
                break;
            case "1":
                mDeliveryRadioGroup.check(R.id.rb_bill_delay);
                break;
            default:
                mDeliveryRadioGroup.check(R.id.rb_all_bill);
                lastSelected = "";
                filterValue = "";
                break;
        }
    }
}
