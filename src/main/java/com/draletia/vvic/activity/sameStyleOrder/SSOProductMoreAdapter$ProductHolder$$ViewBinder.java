package com.draletia.vvic.activity.sameStyleOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

/**
 * ProductHolder 的 butterknife 视图绑定
 */
public class SSOProductMoreAdapter$ProductHolder$$ViewBinder<T extends SSOProductMoreAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'");
        target.ivSelectTag = finder.castView(view, R.id.iv_select_tag, "field 'ivSelectTag'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.tv_color_size, "field 'tvColorSize'");
        target.tvColorSize = finder.castView(view, R.id.tv_color_size, "field 'tvColorSize'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.iv_edit_sku, "field 'ivEditSku'");
        target.ivEditSku = finder.castView(view, R.id.iv_edit_sku, "field 'ivEditSku'");

        // Find the view and cast it.
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    }

    /**
     * Sets every field filled by bind to null, so the holder keeps no view references. Keep this
     * list the same as bind.
     */
    @Override
    public void unbind(T target) {
        target.ivSelectTag = null;
        target.ivImage = null;
        target.tvPrice = null;
        target.tvProductName = null;
        target.tvShopName = null;
        target.tvColorSize = null;
        target.ivEditSku = null;
        target.tvTips = null;
    }
}
