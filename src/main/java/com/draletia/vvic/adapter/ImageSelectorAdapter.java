/*
 * Shows picked image files as square thumbnails, three per row, each loaded from its file. Tapping
 * a thumbnail opens UploadImageActivity with that file's absolute path and the maxCount given at
 * construction. The file list is held by reference from the caller.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.UploadImageActivity;

import java.io.File;
import java.util.List;

import app.constants.ScreenMetrics;

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ImageViewHolder> {
    private Context context;
    private List<File> files;
    private int maxCount;
    private int itemSize;

    public ImageSelectorAdapter(Context context, List<File> files, int maxCount) {
        this.context = context;
        this.files = files;
        this.maxCount = maxCount;
        // Computed once for three columns. On a 1080 px screen at density 3, 6 dp is 18 px, so
        // each side is (1080 − 18) / 3 = 354 px using integer division.
        itemSize = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 6.0F)) / 3;
    }

    @Override
    public int getItemCount() {
        // files must not be null here.
        return files.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        File file = files.get(position);
        ImageLoader
                .getInstance()
                .loadFile(context, file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.image);
        // The position is stored on the image so the single click listener set in the holder can
        // find the file.
        holder.image.setTag(R.id.tag_image_selector_iv, position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the image's size is set in the holder instead.
        View view = View.inflate(context, R.layout.image_selector_item_layout, null);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv);
            //动态修改 ImageView 的宽高
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            image.setLayoutParams(layoutParams);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the position from the last bind; toString and then parseInt
                    // turn it back into an int.
                    int position = Integer.parseInt(v.getTag(R.id.tag_image_selector_iv).toString());
                    String path = files.get(position).getAbsolutePath();
                    UploadImageActivity.start(context, path, maxCount);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
