/*
 * Shows a category's right-hand grid, where each entry of rightItems is either a header row
 * showing its category name or a tile showing a name and a banner image. The constructor installs
 * a span lookup on the given GridLayoutManager that calls getItemViewType for each position, so
 * headers take 3 spans and tiles take 1. Each tile stores its adapter position as its view tag
 * when bound. The click listener, created once per holder, reads that tag to find the item, opens
 * the category screen through ARouter with the item's name and id, and records two analytics
 * events.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ClassificationEntity;

import java.util.List;

public class ClassificationRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassificationEntity.RightItem> rightItems;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public ClassificationRightAdapter(Context context, List<ClassificationEntity.RightItem> rightItems, GridLayoutManager manager) {
        this.context = context;
        this.rightItems = rightItems;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In a three-column grid, a header at 3 spans fills a whole row. For example,
                // [header, tile, tile, tile, tile] lays out as a header row, a row of three tiles,
                // then one tile alone.
                return getItemViewType(position) == TYPE_HEADER ? 3 : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return rightItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader is the only field that picks the row type, and both the span lookup and
        // onCreateViewHolder depend on it.
        return rightItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassificationEntity.RightItem item = rightItems.get(position);

        // The holder type follows the view type chosen for this position, so the cast in the else
        // branch holds as long as getItemViewType and onCreateViewHolder agree.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerTitle.setText(item.categoryName);
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.titleView.setText(item.categoryName);
            ImageLoader.getInstance()
                    .loadUrl(context, item.bannerImg)
                    .into(itemViewHolder.imageView);

            // The tag is rewritten on every bind because holders are recycled, and the click
            // listener reads the tag instead of capturing a position.
            itemViewHolder.itemLayout.setTag(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = View.inflate(context, R.layout.classification_right_header_item, null);
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = View.inflate(context, R.layout.classification_right_item, null);
            return new ItemViewHolder(itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.tv_header_title);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;
        private LinearLayout itemLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv_img);
            itemLayout = itemView.findViewById(R.id.ll_item);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag is the Integer stored in onBindViewHolder and is used to index
                    // rightItems, so the list must still hold that position when the click
                    // arrives.
                    int position = ((int) v.getTag());
                    ARouter.getInstance().build("/physical/DistributeCategoryActivity")
                            .withString("mCategoryName",
                                    rightItems.get(position).categoryName)
                            .withString("mCategoryId",
                                    rightItems.get(position).categoryId).navigation();
                    // Reports the click with the section names and the category id; the Sensors
                    // call then records the view click itself.
                    MinerixTracking.trackClickInSection(context, "item_category", "c_category", rightItems.get(position).categoryId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
