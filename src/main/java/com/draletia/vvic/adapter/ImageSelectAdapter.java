/*
 * Shows image URLs as square thumbnails with one of them marked as selected. Each bind loads the
 * URL through Glide after DensityUtils.formatImageUrl, and sets the flag view as selected when the
 * row's position equals selectedPosition. A tap stores the tapped position and redraws all rows,
 * so the flag clears on the row that had it before.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class ImageSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    /**
     * Starts at 0, so the first image is marked before any tap.
     */
    private int selectedPosition;
    
    public ImageSelectAdapter() {
        super(R.layout.tb_upload_img_select_item);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, String s) {
        SquareImageView imageView = holder.getView(R.id.iv_image);
        ImageView flagView = holder.getView(R.id.iv_select_flag);
        String imageUrl = DensityUtils.formatImageUrl(s);
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        flagView.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, so it reads the holder's position at
                // tap time rather than the position when it was set.
                selectedPosition = holder.getLayoutPosition();
                ImageSelectAdapter.this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
    public String getSelectedItem() {
        // Returns an empty string when the position is outside the data, as happens when the list
        // is empty.
        return selectedPosition >= 0 && selectedPosition < getItemCount()
                ? getItem(selectedPosition) : "";
    }
}
