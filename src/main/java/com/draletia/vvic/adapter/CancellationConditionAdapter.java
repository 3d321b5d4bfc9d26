/*
 * Shows each string in the data list as one row of the cancellation-condition layout, with the
 * string placed directly in the condition text view.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;

public class CancellationConditionAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

    public CancellationConditionAdapter() {
        super(R.layout.acc_cancellation_condition_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_condition_text, item);
    }
}
