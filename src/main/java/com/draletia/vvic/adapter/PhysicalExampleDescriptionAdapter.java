/*
 * Shows each string in the list as the text of one row.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;

public class PhysicalExampleDescriptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhysicalExampleDescriptionAdapter() {
        super(R.layout.m_physical_example_shop_description_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String description) {
        helper.setText(R.id.iv_text, description);
    }
}
