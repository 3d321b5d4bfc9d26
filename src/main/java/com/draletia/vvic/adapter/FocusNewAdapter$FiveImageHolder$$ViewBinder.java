/*
 * Connects each view field of the five-image row holder to the view with the matching resource id
 * in that row's layout, and detaches them again. bind asks the finder for each required view in
 * the source, so a layout that lacks any of these ids fails at bind time instead of leaving a null
 * field. It then casts the view to the field's declared type. unbind sets the same fields back to
 * null. The holder's constructor calls ButterKnife.bind before it attaches click listeners to
 * mFollowIv and tvBulkUpload, so those fields are filled in by the time they are used.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class FocusNewAdapter$FiveImageHolder$$ViewBinder<T extends FocusNewAdapter.FiveImageHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each assignment looks the view up once and casts it. The quoted field text only labels the
     * error raised when the id is absent or the view has another type. The assignments do not
     * depend on each other, so their order carries no meaning. Every id here must exist in the
     * focus_new_five_image_item layout that onCreateViewHolder inflates for this holder.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mSloganTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'"), R.id.tv_slogan, "field 'mSloganTv'");
        target.mShopNameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mBlackListTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlackListTv'"), R.id.tv_blacklist, "field 'mBlackListTv'");
        target.mStrengthIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'"), R.id.iv_slzz, "field 'mStrengthIv'");
        target.mGoldIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'"), R.id.iv_gold, "field 'mGoldIv'");
        target.mCooperateShopTagIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'"), R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
        target.mFocusCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_focus_count, "field 'mFocusCountTv'"), R.id.tv_focus_count, "field 'mFocusCountTv'");
        // The divider is held as a plain View, so no cast is needed after the lookup.
        target.mInfoDividerView = (View)finder.findRequiredView(source, R.id.view_info_divider, "field 'mInfoDividerView'");
        target.mNewCountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_new_count, "field 'mNewCountTv'"), R.id.tv_new_count, "field 'mNewCountTv'");
        target.mFollowIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_follow, "field 'mFollowIv'"), R.id.iv_follow, "field 'mFollowIv'");
        // ll_goods_img and ll_goods_img2 are the two image rows. onBindViewHolder fills slots 0
        // and 1 in the first row and hides the second row entirely when an item has fewer than
        // three images.
        target.mGoodsImgLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods_img, "field 'mGoodsImgLayout'"), R.id.ll_goods_img, "field 'mGoodsImgLayout'");
        target.mGoodsImgIv0 = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img0, "field 'mGoodsImgIv0'"), R.id.iv_goods_img0, "field 'mGoodsImgIv0'");
        target.mGoodsImgIv1 = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img1, "field 'mGoodsImgIv1'"), R.id.iv_goods_img1, "field 'mGoodsImgIv1'");
        target.mGoodsImgLayout2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods_img2, "field 'mGoodsImgLayout2'"), R.id.ll_goods_img2, "field 'mGoodsImgLayout2'");
        target.mGoodsImgIv2 = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img2, "field 'mGoodsImgIv2'"), R.id.iv_goods_img2, "field 'mGoodsImgIv2'");
        target.mGoodsImgIv3 = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img3, "field 'mGoodsImgIv3'"), R.id.iv_goods_img3, "field 'mGoodsImgIv3'");
        target.mGoodsImgIv4 = (SquareImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_img4, "field 'mGoodsImgIv4'"), R.id.iv_goods_img4, "field 'mGoodsImgIv4'");
        target.mTimeTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'"), R.id.tv_time, "field 'mTimeTv'");
        target.mAddressTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
        target.mCreditLevelTagIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_credit_level_tag, "field 'mCreditLevelTagIv'"), R.id.iv_credit_level_tag, "field 'mCreditLevelTagIv'");
        target.tvBulkUpload = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bulk_upload, "field 'tvBulkUpload'"), R.id.tv_bulk_upload, "field 'tvBulkUpload'");
        // ivBulkUploadNew is the badge shown beside the bulk-upload button while the first-mark
        // tag is still unset.
        target.ivBulkUploadNew = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_bulk_upload_new, "field 'ivBulkUploadNew'"), R.id.iv_bulk_upload_new, "field 'ivBulkUploadNew'");
    }

    /**
     * Clears every field bound above, so the holder no longer references the row's views. Code
     * that reads these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.mSloganTv = null;
        target.mShopNameTv = null;
        target.mBlackListTv = null;
        target.mStrengthIv = null;
        target.mGoldIv = null;
        target.mCooperateShopTagIv = null;
        target.mFocusCountTv = null;
        target.mInfoDividerView = null;
        target.mNewCountTv = null;
        target.mFollowIv = null;
        target.mGoodsImgLayout = null;
        target.mGoodsImgIv0 = null;
        target.mGoodsImgIv1 = null;
        target.mGoodsImgLayout2 = null;
        target.mGoodsImgIv2 = null;
        target.mGoodsImgIv3 = null;
        target.mGoodsImgIv4 = null;
        target.mTimeTv = null;
        target.mAddressTv = null;
        target.mCreditLevelTagIv = null;
        target.tvBulkUpload = null;
        target.ivBulkUploadNew = null;
    }
}
