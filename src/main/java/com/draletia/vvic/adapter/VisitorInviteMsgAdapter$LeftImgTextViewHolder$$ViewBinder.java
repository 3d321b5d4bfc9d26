/*
 * Copies the eight views of a LeftImgTextViewHolder row into the holder's fields by resource id,
 * and sets those fields back to null on unbind, so the holder can use the views directly.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Sits in the holder's package so it can assign the holder's package-private fields.
 */
public class VisitorInviteMsgAdapter$LeftImgTextViewHolder$$ViewBinder<T extends VisitorInviteMsgAdapter.LeftImgTextViewHolder>  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is missing from the row layout, and castView throws
		// when the view found is not the field's type. The quoted text names the field in that
		// error. The order of the pairs carries no meaning.
		view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
		target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_icon_name, "field 'mIconNameTv'");
		target.mIconNameTv = finder.castView(view, R.id.tv_icon_name, "field 'mIconNameTv'");
		view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mNickNameTv'");
		target.mNickNameTv = finder.castView(view, R.id.tv_nick_name, "field 'mNickNameTv'");
		view = finder.findRequiredView(source, R.id.iv_left_img, "field 'mLeftImgIv'");
		target.mLeftImgIv = finder.castView(view, R.id.iv_left_img, "field 'mLeftImgIv'");
		view = finder.findRequiredView(source, R.id.iv_right_img, "field 'mRightImgIv'");
		target.mRightImgIv = finder.castView(view, R.id.iv_right_img, "field 'mRightImgIv'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
		target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
		target.mContentTv = finder.castView(view, R.id.tv_content, "field 'mContentTv'");
		view = finder.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv'");
		target.mFollowTv = finder.castView(view, R.id.tv_follow, "field 'mFollowTv'");
	}

	@Override
	public void unbind(T target) {
		// Nulls every field set in bind so the holder stops referencing the row's views.
		target.mTimeTv = null;
		target.mIconNameTv = null;
		target.mNickNameTv = null;
		target.mLeftImgIv = null;
		target.mRightImgIv = null;
		target.mTitleTv = null;
		target.mContentTv = null;
		target.mFollowTv = null;
	}
}
