/*
 * Shows one goods image per ranking list item, loading index_img_url into a square image view from
 * the layout given to BaseQuickAdapter.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RankingListEntity;

public class RankingGoodsImageAdapter extends BaseQuickAdapter<RankingListEntity.ItemList, BaseViewHolder> {

    public RankingGoodsImageAdapter() {
        super(  R.layout.ranking_list_other_goods_img_item  );
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListEntity.ItemList itemList) {
        // BaseQuickAdapter calls convert for each item; the image is loaded with the adapter's own
        // context.
        SquareImageView imageView = (SquareImageView) helper.getView(R.id.iv_goods_img);
        ImageLoader.getInstance().loadUrl(  getContext() , itemList.index_img_url  ).into( imageView );
    }
}
