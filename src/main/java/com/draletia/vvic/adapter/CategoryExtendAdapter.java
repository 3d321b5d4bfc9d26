/*
 * Binds each new-product category entry to a grid cell: a rounded-corner image, a name, an
 * optional count label and a new-item flag. Selection shows in three ways at once, all driven by
 * the entry's _isSelected_ flag: a border drawable on the image, a bold name and the text view's
 * selected state.
 */
package com.draletia.vvic.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewProductCategoryEntity;

/*
* 新品分类扩展
* */
public class CategoryExtendAdapter extends BaseQuickAdapter<NewProductCategoryEntity.CategoryEntity, BaseViewHolder> {

    public CategoryExtendAdapter() {
        super(R.layout.new_product_category_extend_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductCategoryEntity.CategoryEntity item) {
        ImageView categoryIconView = helper.getView(R.id.iv_category);
        ImageLoader.getInstance().loadUrl(getContext(), item.imgUrl).transform(new RoundedCornersTransform(getContext())).into(categoryIconView);
        // The background is cleared to null when the entry is not selected, so a recycled cell
        // does not keep the border of an earlier selected entry.
        categoryIconView.setBackground(item._isSelected_?getContext().getResources().getDrawable(R.drawable.common_v_st_2dp_f41a51):null);

        TextView categoryText=helper.getView(R.id.tv_category);
        categoryText.setText(item.name);
        categoryText.setTypeface(Typeface.defaultFromStyle(item._isSelected_ ? Typeface.BOLD : Typeface.NORMAL));
        categoryText.setSelected(item._isSelected_);

        helper.setVisible(R.id.tv_num,!TextUtils.isEmpty(item.totalDesc));
        if(!TextUtils.isEmpty(item.totalDesc)){
            helper.setText(R.id.tv_num,item.totalDesc);
        }

        // The flag needs showNewFlag to be true and FirstMarkManager to report the name as not yet
        // marked; if either fails, the flag is hidden.
        helper.setVisible(R.id.iv_new_flag, item.showNewFlag&&FirstMarkManager.getInstance().isNotMarked(item.name)?true:false);
    }
}
