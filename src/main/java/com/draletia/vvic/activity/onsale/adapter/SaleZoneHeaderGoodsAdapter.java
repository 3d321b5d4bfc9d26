/*
 * Binds header goods items, showing the price and image, and reports an exposure event each time
 * an item is bound. Each event carries the item's id, its layout position and a segment string
 * built from the area and the item's request and expose numbers. The area comes from outside
 * through setArea and is read at bind time, so it should be set before items bind. Until then it
 * is null and is written into the segment as "null".
 */
package com.draletia.vvic.activity.onsale.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SaleZoneEntity;

import java.util.List;

public class SaleZoneHeaderGoodsAdapter extends BaseQuickAdapter<SaleZoneEntity.GoodsItem,BaseViewHolder> {

    /**
     * Area label copied into every exposure segment; it is null until setArea is called.
     */
    private String area;

    public SaleZoneHeaderGoodsAdapter(@Nullable List<SaleZoneEntity.GoodsItem> data) {
        super(R.layout.sale_zone_header_goods_item_view, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, SaleZoneEntity.GoodsItem item) {
        holder.setText(R.id.header_goods_tv_price, item.price);
        ImageLoader.getInstance().loadUrl(getContext(), item.indexImgUrl)
                .into((ImageView) holder.getView(R.id.header_goods_iv));

        // The layout position at bind time becomes the reported index, and a rebind reports the
        // item again.
        int position = holder.getLayoutPosition();
        String area = this.area;
        String requestNo = item.request_no;
        String exposeNo = item.expose_no;
        // The segment joins key=value pairs with semicolons, for example
        // area=top;request_no=r1;expose_no=e1 for area "top", request "r1" and expose "e1".
        ListExposureReporter.trackExposureWithIndexAndSegment(getContext(),"promotion_home","e_item",item.itemId, IndexUtils.makeIndexPair(position)
                ,"area="+area+";request_no="+requestNo+";expose_no="+exposeNo);
    }

    public void setArea(String area){
        this.area=area;
    }
}
