/*
 * Binds the four views of an ad row in SearchAssociativeAdapter: the image, the tagged title, the
 * ad type label and the slogan tag. bind finds each id in the source view and casts it to the
 * field type, and unbind nulls all four.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public class SearchAssociativeAdapter$HolderAd$$ViewBinder<T extends SearchAssociativeAdapter.HolderAd> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
        target.ivGoods = (ImageView) finder.castView((View) view, R.id.iv_goods, "field 'ivGoods'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // The tv_title view must be a TagTextView in the layout or castView fails; the adapter
        // relies on its setTextWithTags and setContent methods.
        target.tvTitle = (TagTextView) finder.castView((View) view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_ad_type, "field 'tvAdType'");
        target.tvAdType = (TextView) finder.castView((View) view, R.id.tv_ad_type, "field 'tvAdType'");
        view = finder.findRequiredView(source, R.id.tv_slogan_tag, "field 'tvSloganTag'");
        target.tvSloganTag = (TextView) finder.castView((View) view, R.id.tv_slogan_tag, "field 'tvSloganTag'");
    }

    @Override
    public void unbind(T target) {
        target.ivGoods = null;
        target.tvTitle = null;
        target.tvAdType = null;
        target.tvSloganTag = null;
    }
}
