/*
 * Shows supplier image URLs as icons in a BaseQuickAdapter list. Each String item is passed
 * through DensityUtils.getImageUrl before Glide loads it into the row's image view.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

public class SupplierIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SupplierIconAdapter() {
        super(R.layout.m_physical_focus_supplier_icon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_supplier_image);
        item = DensityUtils.getImageUrl(item);
        // Glide is tied to the image view's context, so the load follows that context's lifecycle.
        Glide.with(iv_image.getContext()).load(item).into(iv_image);
    }
}
