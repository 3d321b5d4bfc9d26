/*
 * Binds the same model list row layout as ModelListDataAdapter through BaseQuickAdapter: avatar,
 * name, today's new-item count, up to three goods thumbnails with a "more" marker, and the
 * interested state. convert fills the text and avatar, passes the item's goods list to
 * bindGoodsImages, then picks which interest view to show.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModelListRespEntity;

import java.util.List;

public class ModelListQuickAdapter extends BaseQuickAdapter<ModelListRespEntity.Item, BaseViewHolder> {

  public ModelListQuickAdapter(@Nullable List<ModelListRespEntity.Item> data) {
    super(R.layout.activity_model_list_item_layout, data);
  }

  private void loadImage(ImageView iv, String url) {
    // Builds a new corner transform with radius 5 on each call, smaller than the avatar's 8.
    ImageLoader.getInstance().loadUrl(getContext(), url).transform(new RoundedCornersTransform(getContext(), 5)).into(iv);
  }

  private void bindGoodsImages(BaseViewHolder helper, ModelListRespEntity.Item s) {
    // A null or empty goods list hides the goods row; INVISIBLE keeps its space in the layout.
    if (s.items != null && s.items.size() > 0) {
      helper.setVisible(R.id.ll_goods, true);
      // Four goods, for example, show thumbnails for indexes 0 to 2 plus the "more" marker; the
      // fourth is not shown.
      if (s.items.size() > 3) {
        helper.setVisible(R.id.iv_goods1, true);
        helper.setVisible(R.id.iv_goods2, true) ;
        helper.setVisible(R.id.iv_goods3, true);

        helper.setVisible(R.id.rl_more, true);

        loadImage(helper.getView(R.id.iv_goods1), s.items.get(0).indexImageUrl);
        loadImage(helper.getView(R.id.iv_goods2), s.items.get(1).indexImageUrl);
        loadImage(helper.getView(R.id.iv_goods3), s.items.get(2).indexImageUrl);
      } else {
        // getView(...).setVisibility(View.INVISIBLE) has the same effect as setVisible(...,
        // false); each branch sets all three slots so a recycled row shows only as many thumbnails
        // as this item has.
        helper.getView(R.id.rl_more).setVisibility(View.INVISIBLE);
        if (s.items.size() == 1) {
          helper.setVisible(R.id.iv_goods1, true);
          helper.getView(R.id.iv_goods2).setVisibility(View.INVISIBLE);
          helper.getView(R.id.iv_goods3).setVisibility(View.INVISIBLE);

          loadImage(helper.getView(R.id.iv_goods1), s.items.get(0).indexImageUrl);
        } else if (s.items.size() == 2) {
          helper.setVisible(R.id.iv_goods1, true);
          helper.setVisible(R.id.iv_goods2, true);
          helper.getView(R.id.iv_goods3).setVisibility(View.INVISIBLE);

          loadImage(helper.getView(R.id.iv_goods1), s.items.get(0).indexImageUrl);
          loadImage(helper.getView(R.id.iv_goods2), s.items.get(1).indexImageUrl);
        } else if (s.items.size() == 3) {
          helper.setVisible(R.id.iv_goods1, true);
          helper.setVisible(R.id.iv_goods2, true);
          helper.setVisible(R.id.iv_goods3, true);

          loadImage(helper.getView(R.id.iv_goods1), s.items.get(0).indexImageUrl);
          loadImage(helper.getView(R.id.iv_goods2), s.items.get(1).indexImageUrl);
          loadImage(helper.getView(R.id.iv_goods3), s.items.get(2).indexImageUrl);
        }
      }
    } else {
      helper.getView(R.id.ll_goods).setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, ModelListRespEntity.Item item) {
    helper.setText(R.id.tv_name, item.name);
    helper.setText(R.id.tv_upnew_num,
        getContext().getString(R.string.model_up_new_num_today, item.newItemNum));

    ImageLoader.getInstance()
        .loadUrl(getContext(), item.profile)
        .transform(new RoundedCornersTransform(getContext(), 8))
        .into((ImageView) helper.getView(R.id.iv_cover));

    bindGoodsImages(helper, item);

    // isConcern 1 shows the interested label and hides the interest layout, any other value the
    // reverse; setVisible(false) leaves the hidden view INVISIBLE, unlike the GONE used in
    // ModelListDataAdapter, so it keeps its space.
    if (item.isConcern == 1) {
      helper.setVisible(R.id.model_channel_model_list_item_tv_interested, true);
      helper.setVisible(R.id.model_channel_model_list_item_lyt_interest, false);
    } else {
      helper.setVisible(R.id.model_channel_model_list_item_tv_interested, false);
      helper.setVisible(R.id.model_channel_model_list_item_lyt_interest, true);
    }
  }
}
