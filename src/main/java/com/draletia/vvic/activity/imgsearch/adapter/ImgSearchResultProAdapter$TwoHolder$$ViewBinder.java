/*
 * Fills every view field of a product-card `TwoHolder` from its inflated layout. For each id,
 * `bind` fetches the required view from the source. Fields declared as a concrete widget are cast
 * through the finder, and plain `View` fields take the found view as is. `unbind` sets the same
 * fields to null, so a released holder stops referencing its view tree. The adapter's bind logic
 * and click listeners read these fields, so `ButterKnife.bind` in the holder constructor must run
 * before any of them is touched.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.SquareRelativeLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public class ImgSearchResultProAdapter$TwoHolder$$ViewBinder<T extends ImgSearchResultProAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups all use `source` as the root, which the holder constructor passes as the
     * inflated card view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.tv_up_time, "field 'mUpTimeTv'");
        target.mUpTimeTv = finder.castView(view, R.id.tv_up_time, "field 'mUpTimeTv'");
        view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
        view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
        // `mTagsLayout` is declared as a plain `View`, so no cast is needed. The same holds for
        // the looking-same link, the lack overlay and the three shade views below.
        target.mTagsLayout = view;
        view = finder.findRequiredView(source, R.id.tv_sp, "field 'mSpTv'");
        target.mSpTv = finder.castView(view, R.id.tv_sp, "field 'mSpTv'");
        view = finder.findRequiredView(source, R.id.tv_yzdf, "field 'mYzdfTv'");
        target.mYzdfTv = finder.castView(view, R.id.tv_yzdf, "field 'mYzdfTv'");
        view = finder.findRequiredView(source, R.id.tv_same_tag, "field 'mSameTagTv'");
        target.mSameTagTv = finder.castView(view, R.id.tv_same_tag, "field 'mSameTagTv'");
        // The card is cast to `CardView`. The adapter attaches its click and long-click handlers
        // to this view and stores the holder in its tag.
        view = finder.findRequiredView(source, R.id.cv_item, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.cv_item, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
        target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
        view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
        target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
        view = finder.findRequiredView(source, R.id.tv_looking_same, "field 'mLookingSameTv'");
        target.mLookingSameTv = view;
        view = finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'");
        target.mImgLayout = finder.castView(view, R.id.fl_img, "field 'mImgLayout'");
        view = finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
        target.mLackView = view;
        // These are the shade overlay and its favourite and same-style buttons, which the adapter
        // animates open after a long press and hides on the next click.
        view = finder.findRequiredView(source, R.id.search_result_lyt_shade, "field 'mShadeView'");
        target.mShadeView = view;
        view = finder.findRequiredView(source, R.id.search_result_shade_lyt_favorited, "field 'mFavoritedView'");
        target.mFavoritedView = view;
        view = finder.findRequiredView(source, R.id.search_result_shade_lyt_same_more, "field 'mShadeSameView'");
        target.mShadeSameView = view;
        // Cast to `AutoTextView`. The adapter shows it in place of the shop name when an item's
        // `isBlock` is 1.
        view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListTv'");
        target.mBlackListTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListTv'");
        view = finder.findRequiredView(source, R.id.tv_name_of_archives_mouths, "field 'tvNameOfArchivesMouths'");
        target.tvNameOfArchivesMouths = finder.castView(view, R.id.tv_name_of_archives_mouths, "field 'tvNameOfArchivesMouths'");
        view = finder.findRequiredView(source, R.id.ll_store_business_name, "field 'llStoreBusinessName'");
        target.llStoreBusinessName = finder.castView(view, R.id.ll_store_business_name, "field 'llStoreBusinessName'");
    }

    /**
     * Clears the same 21 fields that `bind` assigned, one for one.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mNameTv = null;
        target.mShopNameTv = null;
        target.mUpTimeTv = null;
        target.mGoodsPriceView = null;
        target.mTagsLayout = null;
        target.mSpTv = null;
        target.mYzdfTv = null;
        target.mSameTagTv = null;
        target.mItemLayout = null;
        target.mVideoFlagIv = null;
        target.mTheftIv = null;
        target.mLookingSameTv = null;
        target.mImgLayout = null;
        target.mLackView = null;
        target.mShadeView = null;
        target.mFavoritedView = null;
        target.mShadeSameView = null;
        target.mBlackListTv = null;
        target.tvNameOfArchivesMouths = null;
        target.llStoreBusinessName = null;
    }
}
