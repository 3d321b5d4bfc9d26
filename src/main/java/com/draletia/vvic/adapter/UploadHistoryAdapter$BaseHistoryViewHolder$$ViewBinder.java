/*
 * Binds the eight view fields that every upload-history row holder shares to views found in the
 * row, and clears them again on unbind. bind looks up each view through the finder by id and casts
 * it to the field's type. The quoted description is what the finder reports if a required view is
 * missing or has the wrong type. The three row-specific binders extend this class and call super
 * first, so these base fields are set before their own.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UploadHistoryAdapter$BaseHistoryViewHolder$$ViewBinder<T extends UploadHistoryAdapter.BaseHistoryViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Assignments run in field order and each lookup stands alone, so a failed lookup throws
        // and leaves the later fields unassigned.
        target.ivCheck = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'");
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mTagsLayout = finder.castView(finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'"), R.id.ll_tags, "field 'mTagsLayout'");
        target.tvArtNo = finder.castView(finder.findRequiredView(source, R.id.tv_art_no, "field 'tvArtNo'"), R.id.tv_art_no, "field 'tvArtNo'");
        target.mSlzzIv = finder.castView(finder.findRequiredView(source, R.id.iv_slzz, "field 'mSlzzIv'"), R.id.iv_slzz, "field 'mSlzzIv'");
        target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views once it is unbound.
        target.ivCheck = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.mTagsLayout = null;
        target.tvArtNo = null;
        target.mSlzzIv = null;
        target.tvShopName = null;
        target.tvAddress = null;
    }
}
