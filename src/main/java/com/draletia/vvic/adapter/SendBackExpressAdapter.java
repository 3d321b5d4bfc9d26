/*
 * Binds return-shipping express options into rows with BaseQuickAdapter, which calls convert for
 * each item. A row shows the company name, the price when the company can reach the address, and a
 * selected mark. For companies that cannot reach it, the name is replaced by a no-support message
 * and the price is hidden.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SendBackExpressListAndAmountEntity;

/**
 * 退货快递-适配器
 *
 */
public class SendBackExpressAdapter
        extends BaseQuickAdapter<SendBackExpressListAndAmountEntity.ExpressListEntity, BaseViewHolder> {

    public SendBackExpressAdapter() {
        super(R.layout.apply_send_back_express_dialog_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendBackExpressListAndAmountEntity.ExpressListEntity item) {
        // The divider is hidden only on the first row, so dividers appear between rows.
        holder.setVisible(R.id.view_divider, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_express_full_name, item.expressFullName);

        // The price view is shown only for reachable companies.
        holder.setVisible(R.id.tv_express_amount, item.reachable);
        if (item.reachable) {
            holder.setText(R.id.tv_express_amount,
                    String.format(getContext().getString(R.string.format_express_amount_dialog),
                            item.amount));
        } else {
            // This overwrites the name set just above with the no-support format, which wraps the
            // same name.
            holder.setText(R.id.tv_express_full_name,
                    String.format(getContext().getString(R.string.format_no_support),
                            item.expressFullName));
        }

        // Set on every bind because the view holder is recycled.
        holder.setVisible(R.id.iv_selected, item._isSelected_);
    }

}
