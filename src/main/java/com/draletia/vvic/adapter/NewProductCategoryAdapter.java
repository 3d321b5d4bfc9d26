/*
 * Binds category names into a collapsed category list, styling each entry by its selected flag.
 */
package com.draletia.vvic.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewProductCategoryEntity;

public class NewProductCategoryAdapter extends BaseQuickAdapter<NewProductCategoryEntity.CategoryEntity, BaseViewHolder> {
    public NewProductCategoryAdapter() {
        super(R.layout.new_product_category_collapse_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductCategoryEntity.CategoryEntity item) {
        TextView view = helper.getView(R.id.tv_category);
        view.setText(item.name);
        // Selected entries turn bold, enter the selected view state and use white text; unselected
        // ones get normal weight and the assist colour from resources. All three are set on every
        // bind so a reused view does not keep another entry's style.
        view.setTypeface(Typeface.defaultFromStyle(item._isSelected_ ? Typeface.BOLD : Typeface.NORMAL));
        view.setSelected(item._isSelected_);
        view.setTextColor(item._isSelected_
                ? 0xFFFFFFFF
                : ContextCompat.getColor(getContext(), R.color.color_icon_or_assist_info));
    }
}
