/*
 * Shows each supplier search tag string in the tv_tag view of supplier_search_tag_item.
 * BaseQuickAdapter handles inflation and holder reuse, so only the text binding is done here.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;

public class SupplierSearchTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SupplierSearchTagAdapter() {
        super(R.layout.supplier_search_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag,item);
    }
}
