/*
 * Looks up the nine views of a VisitorConnectDetailDialogAdapter.ViewHolder by resource id and
 * assigns them to its fields, then clears them on unbind. ButterKnife.bind, called in the
 * ViewHolder constructor, reaches bind. Each field is found with findRequiredView and then cast to
 * its declared type with castView. The four rating bars sit alongside their containing layout,
 * mRatingLayout. The adapter hides them by iterating that layout's children, and it selects one
 * through these fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class VisitorConnectDetailDialogAdapter$ViewHolder$$ViewBinder<T extends VisitorConnectDetailDialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * A missing id, or a view whose type differs from the field's, makes the lookup fail with the
	 * quoted field name when the holder is created.
	 */
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
		target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
		view = finder.findRequiredView(source, R.id.tv_visitor_time, "field 'mVisitorTimeTv'");
		target.mVisitorTimeTv = finder.castView(view, R.id.tv_visitor_time, "field 'mVisitorTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_shop_platform, "field 'mShopPlatformTv'");
		target.mShopPlatformTv = finder.castView(view, R.id.tv_shop_platform, "field 'mShopPlatformTv'");
		view = finder.findRequiredView(source, R.id.ll_rb, "field 'mRatingLayout'");
		target.mRatingLayout = finder.castView(view, R.id.ll_rb, "field 'mRatingLayout'");
		view = finder.findRequiredView(source, R.id.rb_level_xin, "field 'mLevelXinRb'");
		target.mLevelXinRb = finder.castView(view, R.id.rb_level_xin, "field 'mLevelXinRb'");
		view = finder.findRequiredView(source, R.id.rb_level_zuan, "field 'mLevelZuanRb'");
		target.mLevelZuanRb = finder.castView(view, R.id.rb_level_zuan, "field 'mLevelZuanRb'");
		view = finder.findRequiredView(source, R.id.rb_level_lan, "field 'mLevelLanRb'");
		target.mLevelLanRb = finder.castView(view, R.id.rb_level_lan, "field 'mLevelLanRb'");
		view = finder.findRequiredView(source, R.id.rb_level_jin, "field 'mLevelJinRb'");
		target.mLevelJinRb = finder.castView(view, R.id.rb_level_jin, "field 'mLevelJinRb'");
		view = finder.findRequiredView(source, R.id.ll_shop_tags, "field 'mShopTagsLayout'");
		target.mShopTagsLayout = finder.castView(view, R.id.ll_shop_tags, "field 'mShopTagsLayout'");
	}

	/**
	 * Sets all nine fields back to null so the holder no longer references the row's views.
	 */
	@Override 
	public void unbind(T target) {
		target.mNameTv = null;
		target.mVisitorTimeTv = null;
		target.mShopPlatformTv = null;
		target.mRatingLayout = null;
		target.mLevelXinRb = null;
		target.mLevelZuanRb = null;
		target.mLevelLanRb = null;
		target.mLevelJinRb = null;
		target.mShopTagsLayout = null;
	}
}
