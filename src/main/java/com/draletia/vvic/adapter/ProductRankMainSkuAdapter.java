/*
 * Shows the products of one ranking group, each as an image, a rank number and a title, numbered
 * by their place in the list. The list is used as given and never reordered, so the first entity
 * shows rank 1. ProductRankMainAdapter creates one of these for each group's itemList every time
 * it binds that group.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;

import java.util.List;

/**
 *@description: 排行榜商品列表适配器
 */
public class ProductRankMainSkuAdapter extends RecyclerView.Adapter<ProductRankMainSkuAdapter.RankMainSkuHolder> {

    private Context context;
    private List<BaseProductEntity> entities;

    public ProductRankMainSkuAdapter(Context context, List<BaseProductEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(@NonNull RankMainSkuHolder holder, int position) {
        BaseProductEntity entity = entities.get(position);
        // The image URL is passed through DensityUtils.formatImageUrl before Glide loads it into
        // the square image view.
        Glide.with(context)
                .load(DensityUtils.formatImageUrl(entity.index_img_url))
                .into(holder.ivImage);
        // Each of the first three places gets its own badge drawable and text colour; positions
        // from 3 on get no background or colour call here.
        if (position == 0) {
            holder.tvRankTag.setBackgroundResource(R.drawable.icon_ranking_list_top_1);
            holder.tvRankTag.setTextColor(Color.parseColor("#D19C12"));
        } else if (position == 1) {
            holder.tvRankTag.setBackgroundResource(R.drawable.icon_ranking_list_top_2);
            holder.tvRankTag.setTextColor(Color.parseColor("#7C83A3"));
        } else if (position == 2) {
            holder.tvRankTag.setBackgroundResource(R.drawable.icon_ranking_list_top_3);
            holder.tvRankTag.setTextColor(Color.parseColor("#D39044"));
        }
        // The shown rank starts at one: position 0 shows 1 and position 9 shows 10.
        holder.tvRankTag.setText(String.valueOf(position + 1));
        holder.tvTitle.setText(entity.title);
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so a group without products shows an empty grid.
        if (EmptyCheckUtils.isListNotEmpty(entities)) {
            return entities.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RankMainSkuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_rank_main_sku_item, parent, false);
        return new RankMainSkuHolder(view);
    }

    public class RankMainSkuHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        SquareImageView ivImage;
        @Bind(R.id.tv_rank_tag)
        TextView tvRankTag;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public RankMainSkuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
