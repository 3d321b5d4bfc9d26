/*
 * Binds each supplier goods entry to a one-image row: the layout passed to the superclass is
 * inflated for each row, and convert loads the entry's index image URL into that row's image view
 * through Glide.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FocusSupplierNewEntity;

public class FocusSupplierAdapter extends BaseQuickAdapter<FocusSupplierNewEntity.GoodsInfo, BaseViewHolder> {

    public FocusSupplierAdapter() {
        super(R.layout.m_physical_focus_supplier_icon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusSupplierNewEntity.GoodsInfo item) {
        ImageView weiboImage = (ImageView) helper.getView(R.id.iv_supplier_image);
        Glide.with(weiboImage.getContext()).load(item.indexImgUrl).into(weiboImage);

    }

}
