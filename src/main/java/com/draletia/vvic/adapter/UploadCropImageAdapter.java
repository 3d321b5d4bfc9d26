/*
 * Lists images for batch upload with a single selected position. Tapping a row or calling
 * selectFirstUnmodified sets selectedPosition and informs the listener. The setter methods then
 * write crop area, ratio, path and result into the entity at that position. Rows show a thumbnail,
 * a selection frame on the selected row and a warning icon until the entity is marked modified.
 * The image card collapses to zero size when the original is regular. setCroppedResult marks the
 * selected entity modified and redraws the list, which removes its warning.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.UploadCropImageEntity;

import java.util.List;

/**
 * 批量上传的列表适配器
 */
public class UploadCropImageAdapter extends RecyclerView.Adapter<UploadCropImageAdapter.CropImageViewHolder> {
    /**
     * -1 means nothing is selected. Every setter checks the bounds, so calls made before a
     * selection do nothing.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<UploadCropImageEntity> entities;

    public UploadCropImageAdapter(Context context, List<UploadCropImageEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull CropImageViewHolder holder, int position) {
        UploadCropImageEntity entity = entities.get(position);
        holder.itemView.setTag(R.id.tag_position_key, position);

        String url = DensityUtils.formatImageUrl(entity.originalUrl);
        Glide.with(context).load(url).into(holder.iconView);
        // The card is collapsed when the original is regular; otherwise it is sized 64dp square
        // with 4dp side margins.
        holder.applyCardLayout(!entity.originalRegular);
        // The warning stays until setCroppedResult sets modifyRegular.
        holder.warningView.setVisibility(entity.modifyRegular ? View.GONE : View.VISIBLE);

        // 选择标识
        if (position == selectedPosition) {
            // Only one row can match, since selection is a single index.
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CropImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_crop_menu_layout, parent, false);
        return new CropImageViewHolder(v);
    }

    public class CropImageViewHolder extends RecyclerView.ViewHolder {
        View selectView;
        ImageView iconView;
        ImageView warningView;
        CardView cardRoot;

        public CropImageViewHolder(@NonNull View itemView) {
            super(itemView);
            cardRoot = itemView.findViewById(R.id.cv_root);
            iconView = itemView.findViewById(R.id.iv_icon);
            warningView = itemView.findViewById(R.id.iv_warning);
            // 标识选择的框
            selectView = itemView.findViewById(R.id.view_select);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_position_key);
                    selectedPosition = position;
                    if (cropSelectListener != null) {
                        // The listener runs before the redraw and receives the entity at the newly
                        // selected position.
                        cropSelectListener.onCropSelected(position, entities.get(selectedPosition));
                    }
                    // A full redraw moves the selection frame from the old row to the new one.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void applyCardLayout(boolean needCrop) {
            // Requires the card's layout params to be RecyclerView.LayoutParams, as they are when
            // the card is the row root; any other params class throws ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) cardRoot.getLayoutParams();
            if (needCrop) {
                cardRoot.setVisibility(View.VISIBLE);
                layoutParams.height = DensityUtils.dpToPx(context, 64F);
                layoutParams.width = DensityUtils.dpToPx(context, 64F);
                layoutParams.leftMargin = DensityUtils.dpToPx(context, 4F);
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 4F);
            } else {
                // GONE together with zero size and margins leaves no gap where the card was.
                cardRoot.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            }
            // Setting the params back makes the changed size and margins take effect in the next
            // layout.
            cardRoot.setLayoutParams(layoutParams);
        }
    }

    /**
     * 选择第一张尚未修图的图
     */
    public void selectFirstUnmodified() {
        // This does not redraw the list, so the selection frame shows only on the next bind. If
        // every entity is already modified, the selection and the listener are left untouched.
        for (int i = 0; i < entities.size(); i++) {
            UploadCropImageEntity entity = entities.get(i);
            if (!entity.modifyRegular) {
                selectedPosition = i;
                if (cropSelectListener != null) {
                    cropSelectListener.onCropSelected(i, entities.get(i));
                }
                return;
            }
        }
    }

    /**
     * Like the other setters, this writes into the selected entity only, without redrawing.
     */
    public void setCropArea(int cropArea) {
        if (selectedPosition >= 0 && selectedPosition < entities.size()) {
            entities.get(selectedPosition).cropArea = cropArea;
        }
    }

    public void setCropRatio(float cropRatio) {
        if (selectedPosition >= 0 && selectedPosition < entities.size()) {
            entities.get(selectedPosition).cropRatio = cropRatio;
        }
    }

    public void setCroppedPath(String croppedPath) {
        if (selectedPosition >= 0 && selectedPosition < entities.size()) {
            entities.get(selectedPosition).croppedPath = croppedPath;
        }
    }

    /**
     * The only setter that marks the entity modified and redraws, so the warning icon disappears
     * for it.
     */
    public void setCroppedResult(String result, float cropRatio) {
        if (selectedPosition >= 0 && selectedPosition < entities.size()) {
            UploadCropImageEntity entity = entities.get(selectedPosition);
            entity.croppedUrl = result;
            entity.croppedRatio = cropRatio;
            entity.modifyRegular = true;
            notifyDataSetChanged();
        }
    }

    public interface OnCropSelectListener {
        void onCropSelected(int position, UploadCropImageEntity entity);
    }

    private OnCropSelectListener cropSelectListener;

    public void setOnCropSelectListener(OnCropSelectListener listener) {
        cropSelectListener = listener;
    }
}
