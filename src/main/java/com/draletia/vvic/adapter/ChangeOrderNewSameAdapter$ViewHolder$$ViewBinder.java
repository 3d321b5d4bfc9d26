/*
 * Binds the six view fields of a ChangeOrderNewSameAdapter.ViewHolder to views found by id under a
 * source, and clears them again. The holder's constructor starts bind through ButterKnife.bind,
 * and unbind sets each field back to null so the holder stops referencing the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class ChangeOrderNewSameAdapter$ViewHolder$$ViewBinder<T extends ChangeOrderNewSameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field description is only used in the error raised when the id is absent or the
        // view has a different type.
        target.ivGoods = (SquareImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'"), R.id.iv_goods, "field 'ivGoods'");
        target.tvSfRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sf_rate, "field 'tvSfRate'"), R.id.tv_sf_rate, "field 'tvSfRate'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvReplace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replace, "field 'tvReplace'"), R.id.tv_replace, "field 'tvReplace'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound. After this every field is null, so the
        // holder cannot be filled again until bind runs.
        target.ivGoods = null;
        target.tvSfRate = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvReplace = null;
    }
}
