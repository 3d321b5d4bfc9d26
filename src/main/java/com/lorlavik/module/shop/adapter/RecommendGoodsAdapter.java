/*
 * Binds a list of recommended goods into rows showing the article number, price, recommendation
 * time, cover image and an optional recommendation tag. The adapter reads from the list it was
 * given and never changes it, so the caller updates that list and notifies the adapter. Rows are
 * created from one layout, and the view holder looks up its child views once so binding only sets
 * values.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;

import java.util.List;

/**
 * 档口推荐商品列表适配
 * Shop recommended product list adapter
 */
public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter.RecommendGoodsViewHolder> {

    /**
     * Data is held by reference, not copied, and may be null; getItemCount treats null as an empty
     * list.
     */
    private List<ShopRecommendGoodsEntity.Item> items;
    private Context context;

    /**
     * The context is used both to inflate rows and as the image loader's context.
     */
    public RecommendGoodsAdapter(Context context, List<ShopRecommendGoodsEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecommendGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the layout's own layout params apply
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.m_shop_shop_goods_info_resort_item, parent, false);
        return new RecommendGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendGoodsViewHolder holder, int position) {

        ShopRecommendGoodsEntity.Item data = items.get(position);

        holder.artNoView.setText(data.artNo);
        // The price is shown as given, after a yuan sign and a space; no formatting or rounding is
        // applied here, so 12.5 shows as "¥ 12.5".
        holder.priceView.setText("¥ " + data.price);
        holder.updateTimeView.setText(data.recommendTime + " 推荐");
        // indexImg is first turned into a full image URL by DensityUtils.toImageUrl before it is
        // loaded into the row's image view.
        String url = DensityUtils.toImageUrl(data.indexImg);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.image);

        // The tag shows only when recommendId is non-empty. Both branches set visibility because
        // recycled rows keep the last row's state.
        if (TextUtils.isEmpty(data.recommendId)) {
            holder.recommendTagView.setVisibility(View.GONE);
        } else {
            holder.recommendTagView.setVisibility(View.VISIBLE);
            holder.recommendTagView.setText(data.recommendTypeName);
        }

    }

    /**
     * Caches the row's child views so that onBindViewHolder does not search the view tree on every
     * bind.
     */
    public class RecommendGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView artNoView;
        TextView updateTimeView;
        TextView spStateView; //实拍状态
        TextView recommendTagView;
        TextView priceView;

        public RecommendGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.iv_goods_img);
            this.artNoView = itemView.findViewById(R.id.tv_no);
            this.updateTimeView = itemView.findViewById(R.id.tv_update);
            this.spStateView = itemView.findViewById(R.id.tv_sp_state);
            this.recommendTagView = itemView.findViewById(R.id.tv_recommend_tag);
            this.priceView = itemView.findViewById(R.id.tv_price);
        }
    }

}
