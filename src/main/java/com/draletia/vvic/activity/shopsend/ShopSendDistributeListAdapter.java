/*
 * Lists goods items, each with an image, title, item sn, price and a stack of SKU rows rebuilt on
 * every bind. The adapter keeps the caller's list by reference, and both getItemCount and
 * onBindViewHolder read it directly, so changes to that list appear once the caller notifies the
 * adapter.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

import java.util.List;

public class ShopSendDistributeListAdapter extends RecyclerView.Adapter<ShopSendDistributeListAdapter.Holder> {
    private Context context;
    private List<MyOrderPhysicalGoodsEntity> goodsList;

    public ShopSendDistributeListAdapter(Context context, List<MyOrderPhysicalGoodsEntity> goodsList, int distrubuteState) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from the same item layout; viewType is ignored because there is
        // only one row type.
        View itemView = View.inflate(context, R.layout.activity_shop_send_distribute_list_item, null);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position indexes goodsList directly, so the list must match the count last reported.
        MyOrderPhysicalGoodsEntity item = goodsList.get(position);

        holder.mTitleTv.setText(item.itemName);
        holder.mShopNameTv.setText(item.itemSn);
        holder.mPriceTv.setText(item.itemPrice);

        ImageLoader.getInstance().loadUrl(context, item.itemImg).into(holder.mImgTv);

        // Holders are recycled, so the SKU rows from the previously bound item are removed first;
        // without this, rows would pile up across binds.
        holder.mSkuContainerView.removeAllViews();
        // skuList must be non-null; an empty list leaves the container empty.
        for (int j = 0; j < item.skuList.size(); j++) {
            MyOrderPhysicalGoodsEntity.SkuItemEntity skuItem = item.skuList.get(j);
            ShopSendDetailsGoodsSKUView skuView = new ShopSendDetailsGoodsSKUView(context);
            skuView.setPanelData(skuItem);
            // Only the first SKU row hides its divider. Later rows show it.
            skuView.setViewDivider(j == 0 ? View.GONE : View.VISIBLE);
            holder.mSkuContainerView.addView(skuView);
        }

        // Only the first row hides its divider; for example, positions 1 and 2 show it.
        if (position == 0) {
            holder.mDividerView.setVisibility(View.GONE);
        } else {
            holder.mDividerView.setVisibility(View.VISIBLE);
        }

        holder.rootView.setTag(position);
        holder.mGoodsView.setTag(position);
    }

    /**
     * Holds the item's views. ButterKnife fills the bound fields in the constructor, and rootView
     * keeps the whole row.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImgTv;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.ll_sku_container)
        LinearLayout mSkuContainerView;
        @Bind(R.id.view_divider)
        View mDividerView;
        @Bind(R.id.rl_goods_view)
        View mGoodsView;
        View rootView;

        public Holder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
