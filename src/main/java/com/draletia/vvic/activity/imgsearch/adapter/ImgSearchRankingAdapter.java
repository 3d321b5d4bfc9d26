/*
 * Binds image-search ranking rows to item_img_search_ranking_layout and opens the same-style list
 * for a tapped row. RankingHolder finds its views and installs one click listener when it is
 * created. onBindViewHolder fills the views and stores the row position as a view tag, which the
 * listener reads back to pick the item from the shared items list. Price, hot number and same
 * count are formatted through string resources.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ImgSearchRankingEntity;

import java.util.List;

/**
 * 图搜排行榜列表：每行显示排名、主图、标题、档口、价格、搜索热度和同款数，点击进入该排名的同款列表
 */
public class ImgSearchRankingAdapter extends RecyclerView.Adapter<ImgSearchRankingAdapter.RankingHolder> {
    private Context context;
    /**
     * Held by reference; both binding and the click handler index into this list by position.
     */
    private List<ImgSearchRankingEntity.Item> items;

    public ImgSearchRankingAdapter(Context context, List<ImgSearchRankingEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_search_ranking_layout, parent, false);
        return new RankingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingHolder holder, int position) {
        // 点击监听每个 holder 只建一次，当前位置记在 tag 上
        holder.itemView.setTag(R.id.tag_position_key, position);
        ImgSearchRankingEntity.Item item = items.get(position);
        holder.tvRanking.setText(String.valueOf(item.ranking));
        holder.tvTitle.setText(item.title);
        holder.tvShopName.setText(item.shopName);
        // discountPrice, hotNum and sameCount are passed as format arguments to their string
        // resources.
        holder.tvPrice.setText(context.getString(R.string.img_search_ranking_price, item.discountPrice));
        holder.tvHotNum.setText(context.getString(R.string.img_search_ranking_hot_num, item.hotNum));
        holder.tvSameCount.setText(context.getString(R.string.img_search_ranking_same_count, item.sameCount));
        // The white placeholder is used both while loading and on error, so a failed URL leaves a
        // blank image instead of the picture from a recycled row.
        Glide.with(context).load(DensityUtils.formatImageUrl(item.indexImageUrl))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.ivImg);
    }

    public class RankingHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvRanking;
        TextView tvTitle;
        TextView tvShopName;
        TextView tvPrice;
        TextView tvHotNum;
        TextView tvSameCount;

        public RankingHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvRanking = itemView.findViewById(R.id.tv_ranking);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvHotNum = itemView.findViewById(R.id.tv_hot_num);
            tvSameCount = itemView.findViewById(R.id.tv_same_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the position from the latest bind, so a recycled holder opens
                    // the item it currently shows.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    ImgSearchRankingEntity.Item item = items.get(position);
                    // 同款列表按算法 Id（rankId）查询
                    ARouter.getInstance().build("/app/ImgSearchRankSameActivity")
                            .withString("rankId", item.rankId)
                            .navigation(context);
                    // The click is reported to Sensors Data after the navigation call.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
