/*
 * Fills the ten view fields of ModelListDataAdapter.Holder from its item view and clears them
 * again. bind looks up each view by id with findRequiredView, which fails with the given field
 * description when the id is missing, and castView converts it to the field's declared type.
 * Fields declared as plain View are assigned without a cast. unbind sets the same ten fields to
 * null so the holder drops its view references.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ModelListDataAdapter$Holder$$ViewBinder<T extends ModelListDataAdapter.Holder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'");
		target.mCoverIv = finder.castView(view, R.id.iv_cover, "field 'mCoverIv'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
		target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
		view = finder.findRequiredView(source, R.id.tv_upnew_num, "field 'mUpNewNumTv'");
		target.mUpNewNumTv = finder.castView(view, R.id.tv_upnew_num, "field 'mUpNewNumTv'");
		view = finder.findRequiredView(source, R.id.iv_goods1, "field 'mGoods1Iv'");
		target.mGoods1Iv = finder.castView(view, R.id.iv_goods1, "field 'mGoods1Iv'");
		view = finder.findRequiredView(source, R.id.iv_goods2, "field 'mGoods2Iv'");
		target.mGoods2Iv = finder.castView(view, R.id.iv_goods2, "field 'mGoods2Iv'");
		view = finder.findRequiredView(source, R.id.iv_goods3, "field 'mGoods3Iv'");
		target.mGoods3Iv = finder.castView(view, R.id.iv_goods3, "field 'mGoods3Iv'");
		view = finder.findRequiredView(source, R.id.rl_more, "field 'mMoreRl'");
		target.mMoreRl = view;
		view = finder.findRequiredView(source, R.id.ll_goods, "field 'mGoodsLayout'");
		target.mGoodsLayout = view;
		// Both interest views are kept as plain View because ModelListDataAdapter only toggles
		// their visibility.
		view = finder.findRequiredView(source, R.id.model_channel_model_list_item_lyt_interest,
				"field 'mInterstLyt'");
		target.mInterstLyt = view;
		view = finder.findRequiredView(source, R.id.model_channel_model_list_item_tv_interested,
				"field 'mInterstTv'");
		target.mInterstTv = view;
	}

	@Override
	public void unbind(T target) {
		target.mCoverIv = null;
		target.mNameTv = null;
		target.mUpNewNumTv = null;
		target.mGoods1Iv = null;
		target.mGoods2Iv = null;
		target.mGoods3Iv = null;
		target.mMoreRl = null;
		target.mGoodsLayout = null;
		target.mInterstLyt = null;
		target.mInterstTv = null;
	}
}
