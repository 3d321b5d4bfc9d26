/*
 * Shows a horizontal strip of ranking entries, each with an image loaded from a URL and a title.
 * Each row is sized to a third of the screen width after subtracting 48dp. The row's position is
 * stored as a tag, and a click reads it back to open the ranking list screen for that entry. The
 * click is then recorded with the entry id, its index and the page name passed to the constructor,
 * and reported to the analytics helper. setData replaces the contents but does not notify the
 * adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RankingProductListEntity;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

public class MoreRankingListAdapter extends RecyclerView.Adapter<MoreRankingListAdapter.Holder> {

    private Context context;
    /**
     * Starts empty and is reused for the adapter's whole life; setData clears and refills this
     * same list instead of keeping the caller's list.
     */
    private List<RankingProductListEntity.MoreRankingListBean> items = new ArrayList<>();
    private int itemWidth;
    private int itemMargin;
    private long pageName;

    MoreRankingListAdapter(Context context, long pageName) {
        this.context = context;
        this.pageName = pageName;
        // Example: with a 1080px screen at density 3, 48dp is 144px, so each item is (1080 - 144)
        // / 3 = 312px wide; integer division drops any remainder.
        this.itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 48F)) / 3;
        // Used as a left margin for the first item only and as a right margin for every item, so
        // items are separated by a single 8dp gap.
        this.itemMargin = DensityUtils.dp2px(context, 8F);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        // Both margins are set on every bind because holders are reused across positions.
        layoutParams.leftMargin = position == 0 ? itemMargin : 0;
        layoutParams.rightMargin = itemMargin;
        holder.itemView.setLayoutParams(layoutParams);
        RankingProductListEntity.MoreRankingListBean moreRankingListBean = items.get(position);
        ImageLoader.getInstance()
                .loadUrl(context, moreRankingListBean.indexImgUrl)
                .into(holder.mMoreRankingIv);
        holder.mMoreRankingTv.setText(moreRankingListBean.title);
        // The click handler reads this tag back to find which entry was tapped.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_ranking_list_item_layout, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_more_ranking)
        SquareImageView mMoreRankingIv;
        @Bind(R.id.tv_more_ranking)
        TextView mMoreRankingTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda runs onItemClick at click time, so it reads the items present then, not
            // the ones present when the holder was created.
            itemView.setOnClickListener(view ->  onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The tag is an Integer boxed from the int set at bind time, so the cast unboxes it.
            int position = (int) view.getTag();
            RankingProductListEntity.MoreRankingListBean moreRankingListBean = items.get(position);
            // Opens the ranking list route with the entry's id and title as extras.
            ARouter.getInstance()
                    .build("/app/ProductRankingListActivity")
                    .withLong("id", moreRankingListBean.id)
                    .withString("title", moreRankingListBean.title)
                    .navigation();

            // The index pair is built from the clicked position, and the segment carries the page
            // name as a "page_name=" pair.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item_rank", String.valueOf(moreRankingListBean.id), IndexUtils.makeIndexPair(position), MinerixSegments.parse("page_name=" + pageName));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Requires a non-null list, since addAll throws on null; callers must notify the adapter
     * afterwards for the list to redraw.
     */
    public void setData(List<RankingProductListEntity.MoreRankingListBean> data) {
        items.clear();
        items.addAll(data);
    }
}
