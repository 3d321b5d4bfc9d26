/*
 * Shows the SKUs of an order being submitted as a read-only RecyclerView list. Each row holds one
 * MyOrderProductView bound by ButterKnife in Holder, and onBindViewHolder passes the entity's
 * image and order fields to it. There is no click handling or selection state.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.ui.view.MyOrderProductView;

import java.util.List;

public class SubmitOrderProductListAdapter extends RecyclerView.Adapter<SubmitOrderProductListAdapter.Holder> {

    private Context context;
    private List<OrderSkuEntity> items;

    public SubmitOrderProductListAdapter(Context context, List<OrderSkuEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound in that case.
        return items == null ? 0 : items.size();
    }

    /**
     * Each OrderSkuEntity is read through the ShopCartEntity.Product fields it inherits. loadImage
     * gets item_type and index_img_url, then all text and price fields go to the view in one
     * setOrderDataWithAction call.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // 根据数据对象赋值
        ShopCartEntity.Product product = items.get(position);

        // 显示图片
        holder.mProductView.loadImage(product.item_type, product.index_img_url);

        // 设置订单商品数据
        holder.mProductView.setOrderDataWithAction(product.title,
                product.color,
                product.size,
                product.art_no,
                product.discount_price,
                product.amount,
                product.button_display,
                product.button_desc,
                product.lack_reason_desc,
                product.originPrice);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 生成view对象
        View view = View.inflate(context, R.layout.submit_order_product_list_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.pv)
        MyOrderProductView mProductView;

        public Holder(View itemView) {
            super(itemView);
            // Binding here fills mProductView before the holder is ever bound to data.
            ButterKnife.bind(this, itemView);
        }
    }

}
