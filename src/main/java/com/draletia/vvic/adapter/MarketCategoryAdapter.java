/*
 * Lays out market and category shortcuts as columns in a RecyclerView. Each column holds the
 * market at its index on top and the category at the same index below. getItemCount sizes the list
 * to the longer of the two lists and caches both counts, and onBindViewHolder uses those counts to
 * decide what each column shows. Each cell stores its position in the view tag. The click handlers
 * read that tag back, check it against the current lists, send a tracking event and open the
 * market or category page. updateData refills the lists it was constructed with and redraws
 * everything.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity.CategoryNavListBean;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity.MarketNavListBean;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * 市场品类
 */

public class MarketCategoryAdapter extends RecyclerView.Adapter<MarketCategoryAdapter.MarketCategoryViewHolder> {

    private Context context;
    private List<MarketNavListBean> marketNavList;
    private List<CategoryNavListBean> categoryNavList;
    private final int itemsPerRow = 5; // 每行显示5个元素
    private int itemWidth;
    private int edgeMargin;
    private int gapMargin;
    /**
     * These counts are written only in getItemCount and read in onBindViewHolder, so binding
     * relies on RecyclerView having asked for the item count first.
     */
    private int categoryCount;
    private int marketCount;
    private String algo;

    public MarketCategoryAdapter(Context context, List<MarketNavListBean> marketNavList, List<CategoryNavListBean> categoryNavList, String algo) {
        this.context = context;
        this.marketNavList = marketNavList;
        this.categoryNavList = categoryNavList;
        this.algo = algo;
        // 计算每个方块的宽度
        int screenWidth = ScreenMetrics.screenWidth;
        // The width takes 64dp off the screen width and splits the rest five ways. For example, a
        // 1080px screen at density 3 gives (1080 - 192) / 5 = 177px per column.
        itemWidth = (screenWidth - DensityUtils.dpToPx(context, 64.0F)) / 5;
        edgeMargin = DensityUtils.dpToPx(context, 16);
        gapMargin = DensityUtils.dpToPx(context, 4);
    }

    @Override
    public int getItemCount() {
        //同类型的view，行对其，总数等于数量多的一个
        marketCount = marketNavList == null ? 0 : marketNavList.size();
        categoryCount = categoryNavList == null ? 0 : categoryNavList.size();
        return Math.max(marketCount, categoryCount);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketCategoryViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.width = itemWidth;
        // Only the first column gets the 16dp edge margin on its left; every other column gets the
        // 4dp gap, and every column has a 4dp gap on its right.
        int left = position == 0 ? edgeMargin:gapMargin;
        params.setMargins(left,0,gapMargin,0);
        holder.itemView.setLayoutParams(params);

        // market
        holder.llMarket.setTag(position);
        if (position < marketCount) {
            MarketNavListBean marketNavListBean = marketNavList.get(position);
            holder.llMarket.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .loadUrl(context, marketNavListBean.marketIcon)
                    .into(holder.ivMarket);
            holder.tvMarket.setText(marketNavListBean.note);
        } else {
            // When other columns have markets, INVISIBLE keeps this empty market slot's space so
            // the category cell stays on the same line as its neighbours. With no markets at all,
            // the market row collapses.
            holder.llMarket.setVisibility(marketCount>0?View.INVISIBLE:View.GONE);
        }
        // category
        holder.llCategory.setTag(position);
        if (position < categoryCount) {
            CategoryNavListBean categoryNavListBean = categoryNavList.get(position);
            holder.llCategory.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .loadUrl(context, categoryNavListBean.imgUrl)
                    .into(holder.ivCategory);
            holder.tvCategory.setText(categoryNavListBean.categoryName);
        } else {
            holder.llCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public @NonNull
    MarketCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_home_market_category_item, parent, false);
        return new MarketCategoryViewHolder(view);
    }

    public void updateData(List<MarketNavListBean> marketNavList, List<CategoryNavListBean> categoryNavList) {
        // Refills the lists passed to the constructor in place, so those lists must be non-null
        // and mutable. A null or empty argument leaves that side empty.
        this.marketNavList.clear();
        if (EmptyCheckUtils.isListNotEmpty(marketNavList)) {
            this.marketNavList.addAll(marketNavList);
        }
        this.categoryNavList.clear();
        if (EmptyCheckUtils.isListNotEmpty(categoryNavList)) {
            this.categoryNavList.addAll(categoryNavList);
        }
        notifyDataSetChanged();
    }

    class MarketCategoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMarket;
        ImageView ivMarket;
        TextView tvMarket;
        LinearLayout llCategory;
        ImageView ivCategory;
        TextView tvCategory;

        public MarketCategoryViewHolder(View itemView) {
            super(itemView);

            llMarket = (LinearLayout) itemView.findViewById(R.id.ll_market);
            ivMarket = (ImageView) itemView.findViewById(R.id.iv_market);
            tvMarket = (TextView) itemView.findViewById(R.id.tv_market);
            llCategory = (LinearLayout) itemView.findViewById(R.id.ll_category);
            ivCategory = (ImageView) itemView.findViewById(R.id.iv_category);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);

            // Both cells share one holder, and the lambdas pass the clicked cell on so its tag
            // identifies the column.
            llMarket.setOnClickListener(v -> onMarketClick(v));
            llCategory.setOnClickListener(v -> onCategoryClick(v));
        }

        @SensorsDataInstrumented
        private void onMarketClick(View v) {
            int position = (int) v.getTag();
            // Checking against the current list size means a tag left over from before a data
            // change that shrank the list does nothing. The tracking segment is "algo=<value>"
            // when an algo was supplied and an empty string otherwise.
            if(position >=0 && position < marketNavList.size()){
                String marketId = marketNavList.get(position).marketId;
                String name = marketNavList.get(position).name;
                String algo = "";
                if(!TextUtils.isEmpty(MarketCategoryAdapter.this.algo)){
                    algo = "algo=" + MarketCategoryAdapter.this.algo;
                }
                MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_market", marketId, null,algo);
                ARouter.getInstance().build("/physical/MarketCommodityActivity").withString("mMarketNavId", marketId)
                        .withString("mMarketName", name).navigation();
            }
            // The click is reported to the Sensors auto-tracker on every tap, even when the
            // position check fails.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCategoryClick(View v) {
            int position = (int) v.getTag();
            if(position >=0 && position < categoryNavList.size()){
                String categoryId = categoryNavList.get(position).categoryId;
                String categoryName = categoryNavList.get(position).categoryName;
                String algo = "";
                if(!TextUtils.isEmpty(MarketCategoryAdapter.this.algo)){
                    algo = "algo=" + MarketCategoryAdapter.this.algo;
                }
                MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_category", categoryId, null,algo);
                ARouter.getInstance().build("/physical/DistributeCategoryActivity")
                        .withString("mCategoryName", categoryName)
                        .withString("mCategoryId", categoryId).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
