/*
 * Binds each sale-zone goods item into one row: it loads the item's index image with crop type 1
 * and fills the name, shop, article number and price. It also shows the original price after a
 * yuan sign, struck through. BaseQuickAdapter inflates the given layout and recycles holders, so
 * convert only has to write item data into existing views.
 */
package com.draletia.vvic.activity.onsale.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SaleZoneGoodsEntity;

import java.util.List;

public class SaleZoneGoodsAdapter extends BaseQuickAdapter<SaleZoneGoodsEntity.Item, BaseViewHolder> {

    public SaleZoneGoodsAdapter(@Nullable List<SaleZoneGoodsEntity.Item> data) {
        // The list may be null, as the annotation allows; the inflated row layout is fixed for
        // every item.
        super(R.layout.sale_zone_act_goods_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleZoneGoodsEntity.Item item) {
        ImageLoader.getInstance().loadUrl(getContext(), item.indexImgUrl)
                .setCropType(1)
                .into((ImageView) helper.getView(R.id.sale_act_iv_goods_icon));
        helper.setText(R.id.tv_name, item.title);
        helper.setText(R.id.tv_shop_name, item.shopName);
        helper.setText(R.id.tv_num, item.artNo);
        helper.setText(R.id.tv_price, item.price);
        helper.setText(R.id.tv_original_price, "￥" + item.originalPrice);
        // The view that was just given the original price is fetched again so that its paint can
        // be changed.
        TextView tvContent = helper.getView(R.id.tv_original_price);
        TextPaint tp = tvContent.getPaint(); //获取画笔
        // Strike-through is added to the paint's existing flags, which are kept. It runs again
        // on every rebind.
        tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
    }
}
