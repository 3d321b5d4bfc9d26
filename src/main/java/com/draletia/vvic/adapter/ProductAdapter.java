/*
 * Shows a product list in a RecyclerView. Each row is inflated from one layout whose root is cast
 * to StandardProductItemView, then bound to the entity at its position along with the current sort
 * type. Card clicks first run the handler's default behaviour and then send a tracking event built
 * from the product's click data.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.ui.view.BaseProductItemView;
import com.draletia.vvic.ui.view.StandardProductItemView;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private List<BaseProductEntity> products;
    private Context                 context;

    /**
     * Passed to every row on bind. setSortType does not notify the adapter, so a new value reaches
     * only rows bound afterwards.
     */
    private int sortType = 0;

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public ProductAdapter(Context context, List<BaseProductEntity> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_clothes_layout, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // Both tags hold the bound position. The holder's item view is the product view itself, so
        // the two calls write to the same view.
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.productItemView.setTag(R.id.tag_position_key, position);

        BaseProductEntity entity = products.get(position);

        holder.productItemView.bindProduct(entity, position);
        holder.productItemView.setSortType(sortType);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return products == null ? 0 : products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        StandardProductItemView productItemView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout's root must be a StandardProductItemView, or this cast throws.
            productItemView = (StandardProductItemView) itemView;

            // The handler is set once per holder and takes position and product as arguments
            // rather than capturing them, so it stays correct when the holder is rebound.
            productItemView.setProductEventHandle(new BaseProductItemView.ProductEventHandler() {
                @Override
                public void onCardClick(int position, BaseProductEntity product) {
                    super.onCardClick(position, product);
                    // Each '$' is stripped from the serialized click data before it is sent as the
                    // segment. Products without sensor data are not tracked.
                    if (product.sensorData == null) {
                        return;
                    }
                    String clickData = JSON.toJSONString(product.sensorData.clickData).replace("$", "");
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", product.id, null, clickData);
                }
            });
        }
    }
}
