/*
 * Shows one thumbnail per MultiRegion and marks the region whose defaultFlag is true by drawing it
 * wider with a visible select flag. A tap reads the bound position from the item's tag and calls
 * selectRegion. That informs the RegionSelectListener, makes the tapped region the only flagged
 * one and rebinds every row. Images load through Glide into a CustomTarget kept on each holder, so
 * a reused holder can cancel its previous load.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewLookingSameEntity;

import java.util.List;

public class ImgSearchExtendAdapter extends RecyclerView.Adapter<ImgSearchExtendAdapter.ExtendViewHolder> {
    private Context context;
    private List<NewLookingSameEntity.SearchResultExtendInfo.MultiRegion> regions;

    private String sourceTag;

    public interface RegionSelectListener {
        void onRegionSelected(NewLookingSameEntity.SearchResultExtendInfo.MultiRegion _defaultRegion);
    }

    private RegionSelectListener clickListener;

    /**
     * Row widths in pixels, converted once in the constructor: selected rows use 56dp and all
     * others 40dp.
     */
    private int normalWidthPx, selectedWidthPx;

    public ImgSearchExtendAdapter(Context context, List<NewLookingSameEntity.SearchResultExtendInfo.MultiRegion> regionList, String _sourceTag) {
        this.context = context;
        this.regions = regionList;
        this.sourceTag = _sourceTag;
        selectedWidthPx = DensityUtils.dp2px(context, 56.0F);
        normalWidthPx = DensityUtils.dp2px(context, 40.0F);
    }

    @Override
    public int getItemCount() {
        // A null region list is shown as empty.
        return regions == null ? 0 : regions.size();
    }

    public void selectRegion(NewLookingSameEntity.SearchResultExtendInfo.MultiRegion _defaultRegion) {
        // The listener runs before the flags change, so during the callback the previously
        // selected region still has defaultFlag true.
        if (clickListener != null) {
            clickListener.onRegionSelected(_defaultRegion);
        }
        for (NewLookingSameEntity.SearchResultExtendInfo.MultiRegion extRegion : regions) {
            // Regions are matched by object identity, so a region that is not in the list leaves
            // every flag false.
            if (extRegion == _defaultRegion) {
                extRegion.defaultFlag = true;
            } else {
                extRegion.defaultFlag = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ExtendViewHolder holder, int position) {
        // The position is stored on the item view because the click listener is attached once per
        // holder and reads it at tap time.
        holder.itemView.setTag(R.id.tag_position_key, position);
        NewLookingSameEntity.SearchResultExtendInfo.MultiRegion _defaultRegion = regions.get(position);
        // Clearing the holder's previous target stops an older load from setting its image on this
        // reused row.
        Glide.with(context).clear(holder.extendTarget);
        holder.extendTarget = Glide.with(context)
                .load(_defaultRegion._syntheticUrl)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Every callback writes into ivExtend, so the placeholder, the loaded
                        // image, the error image or the cleared state each show on the view.
                        holder.ivExtend.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.ivExtend.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        holder.ivExtend.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.ivExtend.setImageDrawable(placeholder);
                    }
                });

        // The width comes from defaultFlag: 56dp for the selected region and 40dp for the rest.
        // The params are set back so the new width takes effect.
        FrameLayout.LayoutParams extLp = (FrameLayout.LayoutParams) holder.flExtend.getLayoutParams();
        if (_defaultRegion.defaultFlag) {
            extLp.width = selectedWidthPx;
            holder.vSelectFlag.setVisibility(View.VISIBLE);
        } else {
            extLp.width = normalWidthPx;
            holder.vSelectFlag.setVisibility(View.GONE);
        }

        holder.flExtend.setLayoutParams(extLp);
    }

    @NonNull
    @Override
    public ExtendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View editorView = LayoutInflater.from(context).inflate(R.layout.item_img_search_extend_layout, parent, false);
        return new ExtendViewHolder(editorView);
    }

    public class ExtendViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_extend)
        ImageView ivExtend;
        @Bind(R.id.fl_extend)
        CardView flExtend;
        @Bind(R.id.v_select_flag)
        View vSelectFlag;
        /**
         * Holds this row's current Glide target so that onBindViewHolder can clear it when the
         * holder is reused.
         */
        CustomTarget<Drawable> extendTarget;

        public ExtendViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Uses the position from the last bind, not the adapter's current position.
                    final int recycleIndex = (int) itemView.getTag(R.id.tag_position_key);
                    NewLookingSameEntity.SearchResultExtendInfo.MultiRegion _defaultRegion = regions.get(recycleIndex);
                    selectRegion(_defaultRegion);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * The listener may be null, in which case selectRegion only updates the flags.
     */
    public void setExtendClickListener(RegionSelectListener _clickListener) {
        this.clickListener = _clickListener;
    }
}
