/*
 * Lists ranking groups, each with a title and a nested three-column grid of its products. On every
 * bind, onBindViewHolder builds a fresh ProductRankMainSkuAdapter for the group's itemList and
 * freezes the inner grid. A tap on a group reads the position tagged on its item view and passes
 * that position and the product to the optional OnRankItemClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductRankMainEntity;

import java.util.List;

/**
 *@description: 排行榜主列表适配器
 */
public class ProductRankMainAdapter extends RecyclerView.Adapter<ProductRankMainAdapter.RankMainHolder> {

    private Context context;
    private List<ProductRankMainEntity.Product> products;
    private OnRankItemClickListener listener;

    public ProductRankMainAdapter(Context context, List<ProductRankMainEntity.Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null or empty list, as judged by EmptyCheckUtils, gives zero rows.
        if (EmptyCheckUtils.isListNotEmpty(products)) {
            return products.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RankMainHolder holder, int position) {
        ProductRankMainEntity.Product product = products.get(position);
        holder.tvProductTitle.setText(product.title);
        ProductRankMainSkuAdapter mSkuAdapter = new ProductRankMainSkuAdapter(context, product.itemList);
        holder.rvProduce.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvProduce.setAdapter(mSkuAdapter);
        // Freezing the nested RecyclerView stops it from scrolling, laying out again or handling
        // touches itself while it shows the group's products.
        holder.rvProduce.setLayoutFrozen(true);
        // The click listener reads this tag back; it holds the position at this bind.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RankMainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_rank_main_item, parent, false);
        return new RankMainHolder(view);
    }

    class RankMainHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_product_title)
        TextView tvProductTitle;
        @Bind(R.id.rv_produce)
        RecyclerView rvProduce;

        public RankMainHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag();
                    // Without a listener the tap does nothing but is still reported to the
                    // analytics helper.
                    if (listener != null) {
                        listener.onRankItemClick(position, products.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null turns the click
     * callbacks off.
     */
    public void setOnRankItemClickListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRankItemClickListener {
        void onRankItemClick(int position, ProductRankMainEntity.Product product);
    }
}
