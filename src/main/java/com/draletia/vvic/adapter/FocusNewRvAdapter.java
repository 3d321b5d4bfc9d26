/*
 * Shows a row of product images with prices, plus a "more" cell that opens a stall's home page.
 * Each entity's type picks the holder: 0 gives a product Holder and any other value gives a
 * MoreHolder. updateData replaces the list and stores the source name and shop tracking id that
 * click tracking uses, and setStallId sets the stall that the more cell opens. onBindViewHolder
 * stores each position in a view tag. The click listeners, made once per holder, read that tag
 * back to find the item.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.FocusNewEntity;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

public class FocusNewRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FocusNewEntity.Image> items;
    /**
     * Stall opened by the more cell; while it is 0, the default, or negative, a tap on that cell
     * opens nothing.
     */
    private long stallId;
    /**
     * Image height shared by all cells and computed once, in the constructor.
     */
    private int itemHeight;

    private String shopTrackId; //统计档口id
    private String sourceName;

    public FocusNewRvAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
        // Screen width less two 16dp margins and two 8dp gaps, split three ways; if dp2px gives 48
        // and 24 on a 1080-pixel screen, this is (1080 - 96 - 48) / 3 = 312.
        itemHeight = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 16.0F) * 2
                - DensityUtils.dp2px(context, 8.0F) * 2) / 3;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read again in onCreateViewHolder: 0 is a product cell and every other value
        // is the more cell.
        return items.get(position).type;
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list don't
     * show until the next call; a null list throws in addAll.
     */
    public void updateData(List<FocusNewEntity.Image> items, String sourceName, String shopTrackId){
        this.sourceName = sourceName;
        this.shopTrackId = shopTrackId;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setStallId(long stallId){
        this.stallId = stallId;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FocusNewEntity.Image item = items.get(position);
        // Any holder that is not a Holder is cast to MoreHolder. Both kinds get the current
        // position as a tag, because recycled holders are rebound to new positions.
        if (holder instanceof Holder) {
            ((Holder) holder).mPriceTv.setText(item.discount_price);
            ImageLoader.getInstance().loadUrl(context, item.indexImgUrl).into(((Holder) holder).mImageView);
            ((Holder) holder).mImageView.setTag(R.id.tag_focus_new_more_image_iv, position);
        }else {
            ((MoreHolder) holder).mMoreItemLayout.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType other than 0 inflates the more cell.
        if (viewType == 0) {
            View view = View.inflate(context, R.layout.focus_new_rv_item, null);
            return new Holder(view);
        }else{
            View view = View.inflate(context, R.layout.focus_new_rv_more_item, null);
            return new MoreHolder(view);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_price)
        TextView mPriceTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast requires the image's parent in focus_new_rv_item to be a LinearLayout.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
            params1.height = itemHeight;
            mImageView.setLayoutParams(params1);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position tagged in onBindViewHolder and looks it up in the current
                    // list.
                    int index = Integer.parseInt(v.getTag(R.id.tag_focus_new_more_image_iv).toString());
                    long id = items.get(index).id;
                    // Items with an id of 0 or less open nothing and send no tracking; the click
                    // still reaches the Sensors helper.
                    if (id > 0){
                        ProductDetailActivity.start(context, String.valueOf(id));
                        // The key joins the product id and the sourceName from updateData; for
                        // example, id 123 with source "follow" gives "123_follow".
                        MinerixTracking.trackExposureWithIndex(context, "item", id + "_" + sourceName, IndexUtils.makeIndexPair(index));
                        AnalyticsUtils.onEvent(context, "follow","click","item");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ll_more_item)
        LinearLayout mMoreItemLayout;

        public MoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mMoreItemLayout.getLayoutParams();
            // The more cell is 28dp taller than the image; its layout must sit in a FrameLayout
            // for this cast.
            params2.height = itemHeight + DensityUtils.dp2px(context, 28.0F);
            mMoreItemLayout.setLayoutParams(params2);

            mMoreItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Uses the value last given to setStallId, so that call must come before taps
                    // can open anything.
                    if (stallId > 0){
                        StallHomeActivity.startStallHome(context, stallId);
                        MinerixTracking.trackClick(context, "shop", shopTrackId);
                        AnalyticsUtils.onEvent(context, "follow","click","seemore");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
