/*
 * Shows the full list of new-product categories as a mix of section-title rows and category cells,
 * chosen for each item by its _isTitleDivider_ flag. Category cells get a square image sized once
 * from the screen width, a name, a new-items summary and a new flag that stays until the category
 * is tapped. Tapping a cell records the tap in FirstMarkManager, posts the selected sort index on
 * EventBus, logs the tap and finishes the hosting Activity.
 */
package com.draletia.vvic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.eventbus.CategorySelectEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewProductCategoryEntity;

import de.greenrobot.event.EventBus;

import java.util.List;

import app.constants.ScreenMetrics;

public class NewProductAllCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_TITLE = 1;

    private Context context;
    private List<NewProductCategoryEntity.CategoryEntity> items;

    /**
     * Side length in pixels of each category image, computed once in the constructor and applied
     * on every bind.
     */
    private int itemSize;

    public NewProductAllCategoryAdapter(Context context, List<NewProductCategoryEntity.CategoryEntity> items) {
        this.context = context;
        this.items = items;
        // Four cells per row; the image takes 132/170 of a cell's width
        this.itemSize = (int) ((ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 16.0F)) / 4.0F - DensityUtils.dpToPx(context, 4.0F));
        // For example, on a 1080 px screen at density 3, 16 dp is 48 px and 4 dp is 12 px, so
        // (1080 - 48) / 4 - 12 = 246, then 246 * 132 / 170 = 191.06, truncated to 191 px.
        itemSize = (int) (itemSize * 132.0F / 170.0F);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_TITLE gets a category cell.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_product_title_item_layout, parent, false);
            return new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.new_product_category_item_layout, parent, false);
            return new Holder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to TYPE_CATEGORY instead of throwing.
        boolean inBounds = position >= 0 && position < items.size();
        if (inBounds) {
            NewProductCategoryEntity.CategoryEntity categoryEntity = items.get(position);
            return categoryEntity._isTitleDivider_ ? TYPE_TITLE : TYPE_CATEGORY;
        } else {
            return TYPE_CATEGORY;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean inBounds = position >= 0 && position < items.size();
        // Out-of-range positions are skipped, leaving the holder as it was.
        if (!inBounds) {
            return;
        }

        NewProductCategoryEntity.CategoryEntity item = items.get(position);
        // The holder type picks the branch, and it matches the item because getItemViewType chose
        // the holder from the same flag.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).mTitleTv.setText(item.name);
        } else if (holder instanceof Holder) {
            Holder _h = (Holder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) _h.mCategoryIv.getLayoutParams();
            // Forces the image to an itemSize square, and setLayoutParams below applies the new
            // size.
            layoutParams.height = layoutParams.width = itemSize;

            _h.mCategoryIv.setLayoutParams(layoutParams);
            ImageLoader.getInstance().loadUrl(context, item.imgUrl)
                    .transform(new RoundedCornersTransform(context))
                    .into(_h.mCategoryIv);

            _h.mNameTv.setText(item.name);
            _h.mNewInfoTv.setText(item.newItemTotalDesc);
            // The position stays on the cell so the click handler can find its item; it is reset
            // on every bind because the holder may be recycled.
            _h.itemView.setTag(position);

            // The flag shows only when the item asks for it and its name is not yet marked.
            // onItemClick marks the name, so a tapped category shows no flag on later binds.
            boolean isMark = FirstMarkManager.getInstance().isNotMarked(item.name);
            boolean shouldShow = item.showNewFlag && isMark;
            _h.ivNewFlag.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_category)
        ImageView mCategoryIv;
        @Bind(R.id.iv_new_flag)
        ImageView ivNewFlag;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_new_info)
        TextView mNewInfoTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One listener per holder; the item is looked up from the tag at click time rather
            // than captured.
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int index = (int) v.getTag();
            // An out-of-range index only reaches the analytics report at the end and does nothing
            // else.
            if (index >= 0 && index < items.size()) {
                NewProductCategoryEntity.CategoryEntity cateEntity = items.get(index);
                FirstMarkManager.getInstance().markTag(cateEntity.name);
                // Hides the flag at once on this cell, because marking the name only takes effect
                // on later binds.
                ivNewFlag.setVisibility(View.GONE);

                // Subscribers receive the item's _sortIndex_, not its adapter position.
                EventBus.getDefault().post(new CategorySelectEvent(cateEntity._sortIndex_));
                // After logging, the screen closes; context must be an Activity, or the cast that
                // follows throws ClassCastException.
                MinerixTracking.trackExposureWithIndex(context, "c_category", cateEntity.name, IndexUtils.makeIndexPair(cateEntity._index_));
                ((Activity) context).finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Header row holding only the section name, with no click handling.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitleTv;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
