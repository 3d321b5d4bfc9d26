/*
 * Lists ranked shops in a RecyclerView and opens a shop's page when its row is tapped.
 * onCreateViewHolder inflates a row and builds a Holder, whose constructor binds the views and
 * attaches one click listener. onBindViewHolder fills the row from items and stores the row's
 * position as the layout's tag. The listener reads that tag back to pick the item, and it shares
 * the adapter's context, items and source.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.RankingListEntity;
import com.draletia.vvic.ui.view.RankingTotalItemView;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.Holder> {
    private Context context;
    private List<RankingListEntity.Item> items;
    /**
     * Passed unchanged as the last argument of the exposure tracking call on each shop click.
     */
    private String source;

    public RankingListAdapter(Context context, List<RankingListEntity.Item> items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RankingListEntity.Item item = items.get(position);
        // Colour, size and background are set in both branches because holders are recycled. A row
        // bound as rank 2 and later as rank 8 must lose the white 19dip text and the coloured
        // badge.
        if (item.shop_rank <= 3) {
            holder.mNumberBgIv.setBackgroundResource(R.drawable.ranking_total_three_number_shape);
            // mutate gives this view its own drawable state, so setting the badge colour does not
            // recolour other rows that loaded the same shape resource.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.mNumberBgIv.getBackground().mutate();
            holder.mNumberTv.setTextColor(Color.WHITE);
            holder.mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            // Ranks 1 and 2 get red and yellow. Any other value that reaches this switch,
            // including 3, takes the blue default and shows "3".
            switch (item.shop_rank) {
                case 1:
                    gradientDrawable.setColor(RankingTotalItemView.COLOR_RED);
                    holder.mNumberTv.setText("1");
                    break;
                case 2:
                    gradientDrawable.setColor(RankingTotalItemView.COLOR_YELLOW);
                    holder.mNumberTv.setText("2");
                    break;
                default:
                    gradientDrawable.setColor(RankingTotalItemView.COLOR_BLUE);
                    holder.mNumberTv.setText("3");
                    break;
            }
        } else {
            holder.mNumberBgIv.setBackgroundResource(R.drawable.ranking_total_other_number_shape);
            // For example, shop_rank 12 shows "12" in grey at 15dip on the plain badge shape.
            holder.mNumberTv.setText(String.valueOf(item.shop_rank));
            holder.mNumberTv.setTextColor(Color.parseColor("#6C6C6C"));
            holder.mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        holder.mShopNameTv.setText(item.shop_name);

        // 刷新黑名单的逻辑
        holder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
        holder.mBlackListShopNameTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
        if(item.isBlock == 1){
            holder.mBlackListShopNameTv.setLeftText(item.shop_name);
        }

        // An empty address clears the view, so a recycled row never shows an earlier address.
        holder.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(item.shop_address));
        // Only an up_down of 1 shows the up arrow, and every other value falls back to the normal
        // icon.
        if (item.up_down == 1) {
            holder.mStatusIv.setImageResource(R.drawable.ranking_up);
        } else {
            holder.mStatusIv.setImageResource(R.drawable.ranking_normal);
        }

        // Set on every bind because a recycled holder moves to a new position. The click listener
        // parses this tag back into an index into items.
        holder.mItemLayout.setTag(position);

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ranking_total_item_layout, null);
        Holder holder = new Holder(view);
        return holder;
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_number_bg)
        ImageView mNumberBgIv;
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.iv_status)
        ImageView mStatusIv;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.tv_upload)
        TextView mUploadTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;

        public Holder(View itemView) {
            super(itemView);
            // Binding has to come first, because mItemLayout is null until ButterKnife fills it
            // and the listener is attached to it next.
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    RankingListEntity.Item item = items.get(position);

                    // A shop_id of 0 skips navigation and both tracking calls. The click is still
                    // reported to the auto-track helper below.
                    if(item.shop_id != 0) {
                        StallHomeActivity.startStallHome(context, item.shop_id);
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_shop",
                                String.valueOf(item.shop_id), IndexUtils.makeIndexPair(position),
                                source);

                        // reportEvent
                        AnalyticsUtils.onEvent(context, "rank", "click_shop", "click_shop");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
