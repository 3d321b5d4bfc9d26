/*
 * Shows a list of image URLs as square image views in a RecyclerView, loading each through the
 * shared image loader after rewriting its URL with the size given at construction. setImageUrls
 * replaces the list, drops empty entries and redraws everything. Every image tap calls one
 * optional listener, which is not told which image was tapped.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    private Context context;
    private List<String> imageUrls;
    private String imageParam;
    private int imageSize;  //用于修改图片网络url的参数
    private ImageClickListener clickListener;

    public ImageListAdapter(Context context, int imageSize, String imageParam) {
        this.context = context;
        this.imageSize = imageSize;
        this.imageParam = imageParam;
        imageUrls = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The configured size and the raw URL both go to formatImageUrl, and the loader loads the
        // rewritten URL into this holder's image view.
        String url_with_param = DensityUtils.formatImageUrl(imageSize, imageUrls.get(position));
        ImageLoader.getInstance().loadUrl(context, url_with_param).into(holder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views are built in code instead of inflated: a 140dp square converted to pixels for
        // the screen density, with a 16dp left margin and no other margins, so neighbouring images
        // sit 16dp apart.
        ImageView imageView = new ImageView(context);
        // 140dp
        int item_size = DensityUtils.dpToPx(context, 140);
        // 16dp
        int margin_start = DensityUtils.dpToPx(context, 16);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(item_size, item_size);
        params.setMargins(margin_start,0,0,0);
        imageView.setLayoutParams(params);
        return new ImageViewHolder(imageView);
    }

    public void setImageUrls(List<String> imageUrls) {
        // The held list is cleared first, so a null or empty argument leaves the adapter empty.
        // Null and empty strings are skipped, so positions follow the filtered list rather than
        // the caller's.
        this.imageUrls.clear();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (String item : imageUrls) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                this.imageUrls.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ImageClickListener listener) {
        this.clickListener = listener;
    }

    public interface ImageClickListener {
        void onClick();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            // The listener field is read when the tap happens, so calling setClickListener later
            // still affects holders that already exist.
            imageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
