/*
 * Shows the proof images for a return request as square cells, each a third of the screen width
 * after 56dp is taken off. Entries that have a name show a decoded bitmap of their file and a
 * delete button. Nameless entries show an add-image placeholder, and any nameless entry at
 * position 5 or later is hidden. Image and delete taps pass the row position, read from each
 * view's tag, to listeners the caller sets, and the caller is expected to change the list in
 * response. setData only swaps the list reference, so the caller must notify the adapter
 * afterwards.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;

import java.util.List;

import app.constants.ScreenMetrics;

public class ReturnUploadImgAdapter extends RecyclerView.Adapter<ReturnUploadImgAdapter.ImageViewHolder> {
    private int imageSize;
    private Context context;
    private List<ProofImageEvent> images;
    private ReturnUploadImgAdapter.OnDeleteListener deleteListener;
    private OnImageClickListener imageClickListener;

    public ReturnUploadImgAdapter(Context context, List<ProofImageEvent> images) {
        this.context = context;
        this.images = images;
        // For example, a 1080px screen at density 3 gives 56dp = 168px, so each cell is (1080 -
        // 168) / 3 = 304px. Integer division drops any remainder.
        this.imageSize = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 56F)) / 3;
    }

    /**
     * This constructor leaves images null, so getItemCount returns 0 until setData supplies a
     * list.
     */
    public ReturnUploadImgAdapter(Context context) {
        this.context = context;
        this.imageSize = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 56F)) / 3;
    }

    @Override
    public ReturnUploadImgAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_return_request_upload_img_item, null);
        return new ReturnUploadImgAdapter.ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReturnUploadImgAdapter.ImageViewHolder holder, int position) {
        // An entry with an empty name stands for the add-image slot, not a picked image.
        if (TextUtils.isEmpty(images.get(position).name)) {
            // From position 5 on, a nameless slot is set to GONE. The add placeholder therefore
            // appears only among the first five cells.
            if (position >= 5) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.ic_add_tag_upload);
                holder.deleteView.setVisibility(View.GONE);
            }

        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // The file is decoded again on every bind, using the 200 by 200 arguments passed to
            // BitmapUtils.
            holder.imageView.setImageBitmap(BitmapUtils.decodeSampledFile(images.get(position).file, 200, 200));
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // Both tags are rewritten on each bind, so a recycled holder reports its current position
        // when tapped, not the one it was created for.
        holder.imageView.setTag(position);
        holder.deleteView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * 创建一个viewHolder
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteView;
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            deleteView = itemView.findViewById(R.id.iv_delete);
            // The cast requires the image view's parent in the item layout to be a RelativeLayout.
            // imageSize is read here, so each holder keeps the size that applied when it was
            // created.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageView.setLayoutParams(layoutParams);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is a boxed Integer set in onBindViewHolder, and toString followed by
                    // parseInt recovers it.
                    int position = Integer.parseInt(v.getTag().toString());

                    if (imageClickListener != null) {
                        imageClickListener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only the position is reported; removing the image from the list and
                    // refreshing is left to the listener.
                    int position = Integer.parseInt(v.getTag().toString());

                    if (deleteListener != null) {
                        deleteListener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setDeleteListener(ReturnUploadImgAdapter.OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Only holders created after this call use the new size. Existing cells keep the width and
     * height set when they were constructed.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setData(List<ProofImageEvent> images) {
        // The adapter is not notified here, so the caller must call a notify method to redraw.
        this.images = images;
    }


    public interface OnDeleteListener {
        void onClick(int pos);
    }

    public interface OnImageClickListener {
        void onClick(int pos);
    }

}
