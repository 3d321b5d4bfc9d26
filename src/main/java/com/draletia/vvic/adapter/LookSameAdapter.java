/*
 * Binds look-same product cards for a BaseQuickAdapter list. Each card gets a width computed once
 * from the screen width, an image loaded from the record's URL, a price shown or blanked according
 * to PriceDisplayHelper, and an extra marker only for cardType 6.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailLookSameEntity;

import java.util.List;

import app.constants.ScreenMetrics;

public class LookSameAdapter extends BaseQuickAdapter<ProductDetailLookSameEntity.RecordListBean, BaseViewHolder> {
    private int itemWidth;
    public LookSameAdapter(Context context, List<ProductDetailLookSameEntity.RecordListBean> list) {
        super(R.layout.product_detail_bottom_look_same_item_layout, list);
        // Subtracts 71dp from the screen width and splits the rest into four columns with integer
        // division. For example, a 1080px screen at density 3 gives (1080 − 213) / 4 = 216px.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 71.0f)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetailLookSameEntity.RecordListBean item) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        // The width is written on every bind because a recycled view keeps whatever params it last
        // had.
        params.width = itemWidth;

        ImageLoader.getInstance().loadUrl(getContext(), item.index_img_url).into((ImageView) baseViewHolder.getView(R.id.iv_look_same));
        // When prices are hidden, the text is emptied and the unit hidden, so a recycled card
        // never shows a stale price.
        if (PriceDisplayHelper.isPriceShown()) {
            baseViewHolder.setText(R.id.tv_price, item.discount_price)
                    .setVisible(R.id.tv_price_unit, true);
        } else {
            baseViewHolder.setText(R.id.tv_price, "")
                    .setVisible(R.id.tv_price_unit, false);
        }
        // Both branches set visibility, so a recycled card drops the marker when the new record's
        // cardType is not 6.
        if (item.cardType == 6) {
            baseViewHolder.setVisible(R.id.iv_fp_recommend_ad, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_fp_recommend_ad, false);
        }
    }
}
