/*
 * Shows category filter rows, each with the item's name and, when its amount is above zero, the
 * name formatted with that count. A selected item gets a highlight color, a visible check icon and
 * a 6dp left padding. The adapter is the click listener for every row's root view. Each bind
 * stores the adapter position as that view's tag, and onClick parses the tag back into an int for
 * the registered ItemClickListener. The holder saves the text view's layout padding so that
 * unselected rows can restore it.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopInfoCategoryFilterEntity;

import decoration.ItemClickListener;

import java.util.List;

/**
 * 分类筛选适配器
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * getItems returns this same list, so a caller can change entries, such as isSelect, and then
     * notify the adapter to rebind.
     */
    private List<ShopInfoCategoryFilterEntity.Item> items;
    private ItemClickListener clickListener;

    public CategoryFilterAdapter(Context context, List<ShopInfoCategoryFilterEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    public List<ShopInfoCategoryFilterEntity.Item> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryFilterAdapter.CategoryViewHolder holder, int position) {
        ShopInfoCategoryFilterEntity.Item model = items.get(position);
        // An item with amount 3 shows its name through the count format string; an amount of 0 or
        // below shows the bare name. Only the formatted branch turns a null name into an empty
        // string.
        if (model.amount > 0) {
            holder.textView.setText(String.format(context.getString(R.string.m_shop_format_category_with_count), EmptyCheckUtils.nullToEmpty(model.name), model.amount));
        } else {
            holder.textView.setText(model.name);
        }
        if (model.isSelect) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_3296fa));
            holder.checkView.setVisibility(View.VISIBLE);
            // A selected row gets a fixed 6dp left padding and zero on the other sides, replacing
            // the layout's own padding.
            holder.textView.setPadding(DensityUtils.dp2px(context, 6.0f), 0, 0, 0);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.lib_base_color_1e1e1e));
            holder.checkView.setVisibility(View.GONE);
            // The saved padding has to be restored here because a recycled holder may last have
            // been bound as a selected row.
            holder.textView.setPadding(holder.paddingLeft, holder.paddingTop, holder.paddingRight, holder.paddingBottom);
        }
        // The tag holds the position from the last bind, so any change to the list must be
        // followed by a notify to keep clicks mapped to the right item.
        holder.rootView.setTag(position);
    }

    @Override
    public CategoryFilterAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_shop_category_item, parent, false);
        return new CategoryFilterAdapter.CategoryViewHolder(itemView);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (this.clickListener != null) {
            // The tag is read through toString and parsed, so it must be the Integer set in
            // onBindViewHolder.
            this.clickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView checkView;
        View rootView;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;

        /**
         * The padding is read right after inflation, before any bind has changed it, so these
         * fields keep the layout's values.
         */
        CategoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_category);
            paddingLeft = textView.getPaddingLeft();
            paddingTop = textView.getPaddingTop();
            paddingRight = textView.getPaddingRight();
            paddingBottom = textView.getPaddingBottom();
            checkView = itemView.findViewById(R.id.iv_category);
            rootView = itemView.findViewById(R.id.rl_category);
            rootView.setOnClickListener(CategoryFilterAdapter.this);
        }
    }
}
