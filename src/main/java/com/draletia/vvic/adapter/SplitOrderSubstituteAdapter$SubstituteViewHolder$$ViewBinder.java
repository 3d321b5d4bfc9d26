/*
 * Connects the eight views of one substitute row to the matching fields of a SubstituteViewHolder,
 * and later releases them. bind finds each view by resource id inside source through the finder,
 * which requires the view to exist. It then casts the view to the field's declared type and stores
 * it on target. The quoted text names the field so that a failed lookup reports which one was
 * missing. unbind sets the same eight fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class SplitOrderSubstituteAdapter$SubstituteViewHolder$$ViewBinder<T extends SplitOrderSubstituteAdapter.SubstituteViewHolder> implements ButterKnife.ViewBinder<T> {
    public SplitOrderSubstituteAdapter$SubstituteViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The row layout must contain every id used here. castView also checks the widget class,
        // so iv_image has to be a SquareImageView and the two iv_ ids have to be ImageViews.
        target.ivSelectTag = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'"), R.id.iv_select_tag, "field 'ivSelectTag'");
        target.ivImage = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
        target.tvPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvShopName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvColorSize = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_color_size, "field 'tvColorSize'"), R.id.tv_color_size, "field 'tvColorSize'");
        target.tvTips = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        target.tvSelectTag = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_select_tag, "field 'tvSelectTag'"), R.id.tv_select_tag, "field 'tvSelectTag'");
        target.ivEdit = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'"), R.id.iv_edit, "field 'ivEdit'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind sets. When a view is added to or removed from
        // the holder, both methods must change together.
        target.ivSelectTag = null;
        target.ivImage = null;
        target.tvPrice = null;
        target.tvShopName = null;
        target.tvColorSize = null;
        target.tvTips = null;
        target.tvSelectTag = null;
        target.ivEdit = null;
    }
}
