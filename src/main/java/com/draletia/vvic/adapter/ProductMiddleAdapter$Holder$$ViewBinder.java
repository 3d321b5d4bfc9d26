/*
 * Fills the view fields of a ProductMiddleAdapter.Holder from its item view, and clears them
 * again. ButterKnife.bind, called in the Holder constructor, finds this binder by the holder's
 * class name and calls bind with the item view as source. Each field is looked up by its layout
 * id, so the item_product_middle layout must contain all nine ids, each with a view of the
 * matching type.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductMiddleAdapter$Holder$$ViewBinder<T extends ProductMiddleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of calls first requires a view under the id and then casts it to the field's
        // declared type. ButterKnife fails with the quoted field description if the view is
        // missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
        target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
        view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
        view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'mSalesNumTv'");
        target.mSalesNumTv = finder.castView(view, R.id.tv_sales_num, "field 'mSalesNumTv'");
        view = finder.findRequiredView(source, R.id.iv_video,"field 'mVideoFlagIv'");
        target.mVideoFlagIv = finder.castView(view, R.id.iv_video,"field 'mVideoFlagIv'");
        view = finder.findRequiredView(source, R.id.fl_img,"field 'mImgLayout'");
        target.mImgLayout = finder.castView(view, R.id.fl_img,"field 'mImgLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the item's views, so any later read
        // of these fields sees null until bind runs again.
        target.mItemLayout = null;
        target.mImageView = null;
        target.mNameTv = null;
        target.mTimeTv = null;
        target.mArtNoTv = null;
        target.mGoodsPriceView = null;
        target.mSalesNumTv = null;
        target.mVideoFlagIv = null;
        target.mImgLayout = null;
    }
}
