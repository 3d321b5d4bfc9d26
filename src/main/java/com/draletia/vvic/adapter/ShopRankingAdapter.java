/*
 * Renders category ranking rows. Each row has a name, the rank text or a no-rank string, an icon
 * from a local resource or a URL, and an optional badge showing how the rank moved. Each bind
 * stores the position in the row view under tag_position_key. The click listener, set once in the
 * holder, reads it back and opens a ranking screen for that item, passing the current market code.
 * The item list is kept by reference and may be null, which counts as empty.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.RankingListActivity;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class ShopRankingAdapter extends RecyclerView.Adapter<ShopRankingAdapter.ShopRankingHolder> {

    private Context context;
    private List<ShopMainDataEntity.CategoryItem> items;
    /**
     * These are the direction codes that onBindViewHolder compares categoryRankingUpDown against;
     * any other non-empty value gets the third badge style.
     */
    private static final String RANKING_UP = "1";
    private static final String RANKING_DOWN = "2";

    public ShopRankingAdapter(Context context, List<ShopMainDataEntity.CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopRankingHolder holder, int position) {
        // The position is stored under a key id so it does not clash with other tags on the row
        // view, and it is set first so every bound row has it.
        holder.itemView.setTag(R.id.tag_position_key,position);
        ShopMainDataEntity.CategoryItem item = items.get(position);
        holder.tvName.setText(item.value);
        holder.tvRanking.setText(TextUtils.isEmpty(item.category_ranking) ? context.getString(R.string.shop_center_no_rank) : item.category_ranking);
        // A non-zero iconResId takes priority over icon_url, and 0 means no local icon, so Glide
        // loads the URL instead.
        if(item.iconResId != 0) {
            holder.ivIcon.setImageResource(item.iconResId);
        } else {
            Glide.with(context).load(item.icon_url).into(holder.ivIcon);
        }
        // The badge appears only when both the direction code and its text are present; otherwise
        // it is hidden with GONE and takes no space.
        if(!TextUtils.isEmpty(item.categoryRankingUpDown) && !TextUtils.isEmpty(item.categoryRankingText)){
            holder.tvSequential.setVisibility(View.VISIBLE);
            holder.tvSequential.setText(item.categoryRankingText);
            // Each branch sets the background, text color and leading drawable together, because a
            // recycled holder still carries the style of the row it showed before.
            if(item.categoryRankingUpDown.equals(RANKING_UP)){
                // The up code uses a rounded drawable background, a fixed text color and icon_up
                // at the start of the text.
                holder.tvSequential.setBackgroundResource(R.drawable.common_shape_corners2dp_ffeee7);
                holder.tvSequential.setTextColor(Color.parseColor("#F87240"));
                holder.tvSequential.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_up,0,0,0);
            }else if(item.categoryRankingUpDown.equals(RANKING_DOWN)){
                // The down code sets a plain background color instead of a drawable, replacing any
                // drawable background left by a previous bind.
                holder.tvSequential.setBackgroundColor(Color.parseColor("#FFF1FFE6"));
                holder.tvSequential.setTextColor(Color.parseColor("#55C200"));
                holder.tvSequential.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_down,0,0,0);
            }else{
                // Any other code falls back to icon_equal with its own fixed background and text
                // colors.
                holder.tvSequential.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvSequential.setTextColor(Color.parseColor("#9C9C9C"));
                holder.tvSequential.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_equal,0,0,0);
            }
        }else{
            holder.tvSequential.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ShopRankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_ranking_layout, parent, false);
        return new ShopRankingHolder(view);
    }

    public class ShopRankingHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.tv_sequential)
        TextView tvSequential;
        @Bind(R.id.tv_check)
        TextView tvCheck;

        public ShopRankingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position saved in onBindViewHolder; the key must match the one
                    // used there, or unboxing a null tag fails.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    ShopMainDataEntity.CategoryItem it = items.get(position);
                    // _type 2 opens the ranking of the single category named by key and value; any
                    // other type opens the ranking list for that type.
                    if(it._type==2){
                        // An empty key maps to category id 0; otherwise the key is parsed as a
                        // decimal integer.
                        int categoryId = !TextUtils.isEmpty(it.key) ? Integer.parseInt(it.key): 0;
                        RankingListActivity.openCategoryRanking(context, categoryId ,it.value, MarketSettings.getMarketCode());
                    }else {
                        RankingListActivity.openRankingListByType(context, it._type, MarketSettings.getMarketCode());
                    }
                    // Analytics tracking runs after the screen is opened, in both branches.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
