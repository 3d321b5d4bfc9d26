/*
 * Lists the SKUs of a send-back application, one row per SKU showing its colour and size.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SendBackInfoEntity;

public class SendBackSkuAdapter extends BaseQuickAdapter<SendBackInfoEntity.SkuListBean, BaseViewHolder> {
    public SendBackSkuAdapter() {
        super( R.layout.apply_send_back_sku_item_layout  );
    }

    @Override
    protected void convert(BaseViewHolder helper, SendBackInfoEntity.SkuListBean item) {
        // The colour is inserted into a format string resource, so any text around it comes from
        // that resource and not from code.
        helper.setText(  R.id.tv_goods_color, String.format(  getContext().getString(R.string.format_apply_send_back_divider)  ,  item.skuColor  )  );
        helper.setText(  R.id.tv_goods_size,  item.skuSize  );
    }
}
