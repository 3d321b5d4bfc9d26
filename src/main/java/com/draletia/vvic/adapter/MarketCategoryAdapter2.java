/*
 * Shows market categories as fixed-width text chips. The item with isCheck set gets the checked
 * background, accent text color and 6dp horizontal padding; all others get the unchecked style and
 * zero padding. Every chip shares one click listener, and the chip's tag carries its position so
 * that listener can tell which category was tapped.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketCategoryEntity;

import java.util.List;

public class MarketCategoryAdapter2 extends RecyclerView.Adapter<MarketCategoryAdapter2.CategoryViewHolder> {
    private List<MarketCategoryEntity.Category> categories;
    private Context context;
    /**
     * Width in pixels applied to every chip's text view when its holder is created.
     */
    private int itemWidth;
    private int paddingLeft;
    private int paddingRight;

    private View.OnClickListener itemClickListener;

    public MarketCategoryAdapter2(Context context, int itemWidth, List<MarketCategoryEntity.Category> categories) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.categories = categories;
        // Both paddings are converted from dp to pixels once here; they apply only to the checked
        // chip.
        paddingLeft = DensityUtils.dpToPx(context, 6.0F);
        paddingRight = DensityUtils.dpToPx(context, 6.0F);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        MarketCategoryEntity.Category category = categories.get(position);
        holder.textView.setText(category.adCate);
        if (category.isCheck) {
            holder.textView.setBackgroundResource(R.drawable.market_category_item_check_shape);
            holder.textView.setTextColor(Color.parseColor("#F41A51"));
            // Both branches set background, color and padding, so a recycled chip never keeps the
            // other state's look.
            holder.textView.setPadding(paddingLeft, 0, paddingRight, 0);
        } else {
            holder.textView.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setPadding(0, 0, 0, 0);
        }
        // The shared listener has no other way to know the position, so the tag is reset on every
        // bind.
        holder.textView.setTag(position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.market_category_item_layout, null);
        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_item);
            // The cast requires tv_item's parent in market_category_item_layout to be a
            // FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
            lp.width = itemWidth;
            textView.setLayoutParams(lp);
            // The listener is read only when a holder is created. setItemClickListener must be
            // called before the list first lays out, or those holders get no click handling.
            if (itemClickListener != null) {
                textView.setOnClickListener(itemClickListener);
            }
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
