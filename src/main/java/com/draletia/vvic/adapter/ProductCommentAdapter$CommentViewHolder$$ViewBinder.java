/*
 * Connects a product comment row's image, two text views and nested comment list to the holder:
 * bind finds and casts each view by id, and unbind clears all four fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class ProductCommentAdapter$CommentViewHolder$$ViewBinder<T extends ProductCommentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the field's declared type, so the image must be a SquareImageView and
    // the list a RecyclerView; a missing id or a view of another type fails binding.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_no, "field 'tvGoodsNo'");
    target.tvGoodsNo = finder.castView(view, R.id.tv_goods_no, "field 'tvGoodsNo'");
    view = finder.findRequiredView(source, R.id.rv_comment_entry, "field 'rvCommentEntry'");
    target.rvCommentEntry = finder.castView(view, R.id.rv_comment_entry, "field 'rvCommentEntry'");
  }

  @Override
  public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsNo = null;
    target.rvCommentEntry = null;
  }
}
