/*
 * Binds and clears the three text fields of a RightTextViewHolder, using the same ids as the left
 * plain-text row.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class VisitorInviteMsgAdapter$RightTextViewHolder$$ViewBinder<T extends VisitorInviteMsgAdapter.RightTextViewHolder>  implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Throws when an id is absent or is not a TextView, so the right text layout needs all
		// three ids.
		view = finder.findRequiredView(source, R.id.tv_icon_name, "field 'mIconNameTv'");
		target.mIconNameTv = finder.castView(view, R.id.tv_icon_name, "field 'mIconNameTv'");
		view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mNickNameTv'");
		target.mNickNameTv = finder.castView(view, R.id.tv_nick_name, "field 'mNickNameTv'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
		target.mContentTv = finder.castView(view, R.id.tv_content, "field 'mContentTv'");
	}

	@Override
	public void unbind(T target) {
		// Sets each bound field back to null.
		target.mIconNameTv = null;
		target.mNickNameTv = null;
		target.mContentTv = null;
	}
}
