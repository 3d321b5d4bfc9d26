/*
 * Binds a model the user follows into the shared model list row through BaseQuickAdapter: avatar,
 * name, today's new-item count, up to three goods thumbnails with a "more" marker, and the
 * interested state. convert fills the text and avatar, hands the goods list to bindGoodsImages,
 * then chooses between the interested label and the interest layout from isConcern.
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
import com.draletia.vvic.entity.ModelMyFocusRespEntity;

import java.util.List;

public class ModelMyFocusAdapter extends BaseQuickAdapter<ModelMyFocusRespEntity.Model, BaseViewHolder> {

  public ModelMyFocusAdapter(@Nullable List<ModelMyFocusRespEntity.Model> data) {
    super(R.layout.activity_model_list_item_layout, data);
  }

  private void loadImage(ImageView iv, String url) {
    // Each call creates a new rounded-corner transform with radius 5; the avatar in convert uses
    // 8.
    ImageLoader.getInstance().loadUrl(getContext(), url).transform(new RoundedCornersTransform(getContext(), 5)).into(iv);
  }

  private void bindGoodsImages(BaseViewHolder helper, ModelMyFocusRespEntity.Model s) {
    // Null or empty goods hides the goods row as INVISIBLE, so every row keeps the same height.
    if (s.items != null && s.items.size() > 0) {
      helper.setVisible(R.id.ll_goods, true);
      // Above three goods only indexes 0 to 2 are loaded and the "more" marker appears; six goods
      // show three thumbnails and the marker.
      if (s.items.size() > 3) {
        helper.setVisible(R.id.iv_goods1, true);
        helper.setVisible(R.id.iv_goods2, true) ;
        helper.setVisible(R.id.iv_goods3, true);

        helper.setVisible(R.id.rl_more, true);

        loadImage(helper.getView(R.id.iv_goods1), s.items.get(0).indexImageUrl);
        loadImage(helper.getView(R.id.iv_goods2), s.items.get(1).indexImageUrl);
        loadImage(helper.getView(R.id.iv_goods3), s.items.get(2).indexImageUrl);
      } else {
        // Hiding with INVISIBLE matches setVisible(..., false); every branch sets all three slots
        // because a recycled row may still show thumbnails from an item with more goods.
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
  protected void convert(BaseViewHolder helper, ModelMyFocusRespEntity.Model item) {
    helper.setText(R.id.tv_name, item.name);
    helper.setText(R.id.tv_upnew_num,
        getContext().getString(R.string.model_up_new_num_today, item.newItemNum));

    ImageLoader.getInstance()
        .loadUrl(getContext(), item.profile)
        .transform(new RoundedCornersTransform(getContext(), 8))
        .into((ImageView) helper.getView(R.id.iv_cover));

    bindGoodsImages(helper, item);

    // isConcern 1 shows the interested label and hides the interest layout, any other value does
    // the opposite; both hidden states are INVISIBLE, so the row layout does not shift.
    if (item.isConcern == 1) {
      helper.setVisible(R.id.model_channel_model_list_item_tv_interested, true);
      helper.setVisible(R.id.model_channel_model_list_item_lyt_interest, false);
    } else {
      helper.setVisible(R.id.model_channel_model_list_item_tv_interested, false);
      helper.setVisible(R.id.model_channel_model_list_item_lyt_interest, true);
    }
  }
}
