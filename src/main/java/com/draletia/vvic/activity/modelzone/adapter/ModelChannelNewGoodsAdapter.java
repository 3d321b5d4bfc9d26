/*
 * Binds each focused-model item to one list row: the title, a video badge, the formatted discount
 * price, the model's profile image and name, and a cover image. Rows whose isTheft is 1 show a
 * marker and load the cover through a rounded-corner transform, while other rows load it plain.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModelMyFocusRespEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModelChannelNewGoodsAdapter extends BaseQuickAdapter<ModelMyFocusRespEntity.Item, BaseViewHolder> {
    /**
     * Created on the first bind and then reused, so every row shares one transform instance.
     */
    private RoundedCornersTransformation cornerTransform;

    public ModelChannelNewGoodsAdapter(@Nullable List<ModelMyFocusRespEntity.Item> data) {
        super(R.layout.activity_model_channel_rv_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMyFocusRespEntity.Item item) {
        helper.setText(R.id.tv_name, item.title);
        // The isEmpty check keeps equals from running on a null videoFlag, and any value other
        // than "1" hides the badge.
        helper.setVisible(R.id.iv_video, (!TextUtils.isEmpty(item.videoFlag)) && item.videoFlag.equals("1") ? true : false);
        if (cornerTransform == null) {
            // Library arguments are corner radius 10 and margin 2, in pixels.
            cornerTransform = new RoundedCornersTransformation(10, 2);
        }
        GoodsPriceView goodsPriceView = helper.getView(R.id.goods_price_view);
        PriceDisplayHelper.bindPrice(item.discountPrice, goodsPriceView);
        /**
         * 加载头像
         */
        try {
            // A null item.model throws here. The catch lets the cover still bind, and the profile
            // image and model name are cleared for this row.
            ImageLoader.getInstance().loadUrl(getContext(),item.model.profile).into(helper.getView(R.id.iv_profile));
            helper.setText(R.id.tv_modelname, item.model.name);
        } catch (Exception e) {
            e.printStackTrace();
            // Rows are recycled, so without this clearing a row with no model would keep the
            // previous row's avatar and name.
            helper.setImageDrawable(R.id.iv_profile, null);
            helper.setText(R.id.tv_modelname, "");
        }
        String imageUrl = item.indexImageUrl;
        // The marker and the transform branch both test isTheft == 1, so 0 or any other value gets
        // no marker and a plain cover.
        helper.setVisible(R.id.iv_theft, item.isTheft == 1);
        if (item.isTheft == 1) {
            ImageLoader.getInstance().loadUrl(getContext(),imageUrl).transform(cornerTransform).into(helper.getView(R.id.iv_cover));
        } else {
            ImageLoader.getInstance().loadUrl(getContext(),imageUrl).into(helper.getView(R.id.iv_cover));
        }
    }

}
