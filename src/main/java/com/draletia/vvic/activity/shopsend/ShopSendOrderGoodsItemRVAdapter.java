/*
 * Shows one cover image per order detail item in a RecyclerView. onCreateViewHolder inflates the
 * item layout, the Holder constructor lets ButterKnife fill mCoverIv, and onBindViewHolder loads
 * the item's image URL into it through the shared image loader. The list passed in is kept by
 * reference, so its size is the item count and its entries are read again on each bind.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import java.util.List;

/**
 * 订单商品图片item的adapter
 */
public class ShopSendOrderGoodsItemRVAdapter extends RecyclerView.Adapter<ShopSendOrderGoodsItemRVAdapter.Holder> {

    private Context context;
    private List<ShopSendOrderEntity.DetailItem> detailItems;

    public ShopSendOrderGoodsItemRVAdapter(Context context, List<ShopSendOrderEntity.DetailItem> detailItems) {
        this.context = context;
        this.detailItems = detailItems;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendOrderEntity.DetailItem detailItem = detailItems.get(position);
        ImageLoader.getInstance().loadUrl(context, detailItem.itemImg)
                .into(holder.mCoverIv);
        holder.rootView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return detailItems.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root layout attributes of the item layout are not applied, and
        // the RecyclerView supplies default layout params for the row.
        View v = View.inflate(context, R.layout.activity_myorder_physical_goods_item_rvitem_layout, null);
        return new Holder(v);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView mCoverIv;

        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
