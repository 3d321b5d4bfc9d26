/*
 * Shows third-level categories as grid cells with a name and an icon, and opens a product search
 * when a cell is tapped. onBindViewHolder fills a Holder and stores the item's position in the
 * cell layout's tag. The click listener, created once per Holder, reads that tag back to find the
 * item in items. Each Holder makes its image square at a size that fits four cells across the
 * screen.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;
import app.constants.ScreenMetrics;

import java.util.List;

/**
 * 快速发货分类adapter
 */
public class FastDeliveryCategoryItemAdapter extends RecyclerView.Adapter<FastDeliveryCategoryItemAdapter.Holder> {
    private Context context;
    /**
     * The same list object the caller passed in; getItemCount and the click handler read it
     * directly, so it must not be null.
     */
    private List<CategoryEntity.Third> items;

    public FastDeliveryCategoryItemAdapter(Context context, List<CategoryEntity.Third> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoryEntity.Third item = items.get(position);
        holder.mNameTv.setText(item.vcname);
        String url = item.icon_url;
        // A null or empty icon url shows the placeholder; setting it explicitly also replaces an
        // image left over from a recycled holder.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadUrl(context, url).into(holder.mImageView);
        } else {
            holder.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);
        }
        // The position tag is how the holder's click listener finds this cell's item.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the layout's root are not applied.
        View view = View.inflate(context, R.layout.category_item_rv_layout, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Cell size is the screen width minus two 13dp margins and three 10dp gaps, split four
            // ways; at 3x density, 1080 - 78 - 90 = 912, and 912 / 4 = 228 px.
            int size = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 13f) * 2 - DensityUtils.dp2px(context, 10f) * 3) / 4;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            params.height = size;
            params.width = size;
            mImageView.setLayoutParams(params);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads back the position stored by onBindViewHolder.
                    int posiiton = Integer.parseInt(v.getTag().toString());
                    CategoryEntity.Third item = items.get(posiiton);
                    // Opens the product search result screen with the cell's name as both the
                    // input text and the default name, plus its pid and vcid.
                    ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity")
                            .withString("mInputText", item.vcname)
                            .withString("mDefaultPid", String.valueOf(item.pid))
                            .withString("mDefaultVcid", item.vcid)
                            .withString("mDefaultVcName", item.vcname)
                            .navigation();
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_category",
                            item.vcname, null,
                            "page_name=" + item.pname);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
