/*
 * Binds hot model channel items into BaseQuickAdapter rows: title, video badge, price, the model's
 * avatar and name, and a cover image. Covers get rounded corners only when isTheft is 1, using one
 * transformation created on the first bind and reused for every later row.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModelChannelHotEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModelChannelHotAdapter extends BaseQuickAdapter<ModelChannelHotEntity.Item,
    BaseViewHolder> {

  private RoundedCornersTransformation cornerTransformation;

  public ModelChannelHotAdapter(
      @Nullable List<ModelChannelHotEntity.Item> data) {
    super(R.layout.activity_model_channel_rv_item_layout, data);
  }

  @Override protected void convert(BaseViewHolder helper, ModelChannelHotEntity.Item item) {
    helper.setText(R.id.tv_name, item.title);
    // The badge shows only for the exact string "1"; null or any other value leaves it invisible.
    helper.setVisible(R.id.iv_video,
        !TextUtils.isEmpty(item.videoFlag) && item.videoFlag.equals("1"));
    if (cornerTransformation == null) {
      // Corner radius 10 with margin 2, in pixels; kept in a field so binds after the first do not
      // allocate a new one.
      cornerTransformation = new RoundedCornersTransformation(10, 2);
    }
    GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
    PriceDisplayHelper.bindPrice(item.discountPrice, goodsPriceView);

    // A null item.model throws here; the catch clears the avatar and the name so a recycled row
    // does not keep the previous item's values.
    try {
      ImageLoader.getInstance().loadUrl(getContext(), item.model.profile)
          .into((ImageView) helper.getView(R.id.iv_profile));

      helper.setText(R.id.tv_modelname, item.model.name);
    } catch (Exception e) {
      e.printStackTrace();
      helper.setImageDrawable(R.id.iv_profile, null);
      helper.setText(R.id.tv_modelname, "");
    }

    String url = item.indexImageUrl;
    // Uses the same isTheft test as the branch below, so the marker and the rounded cover always
    // appear together.
    helper.setVisible(R.id.iv_theft, item.isTheft == 1);
    if (item.isTheft == 1) {
      ImageLoader.getInstance().loadUrl(getContext(), url)
          .transform(cornerTransformation)
          .into((ImageView) helper.getView(R.id.iv_cover));
    } else {
      ImageLoader.getInstance().loadUrl(getContext(), url)
          .into((ImageView) helper.getView(R.id.iv_cover));
    }
  }
}
