/*
 * Shows the goods in a send-back request, one row per refund detail. Each row has an image, a
 * title, article and label numbers, and a nested list of its SKUs. The nested list gets its
 * adapter the first time a row view is bound. Later binds of that recycled view only replace the
 * nested adapter's data.
 */
package com.draletia.vvic.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.udesk.widget.UdeskRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SendBackInfoEntity;

public class SendBackGoodsAdapter extends BaseQuickAdapter<SendBackInfoEntity.OrderRefundDetailsBean, BaseViewHolder> {

    public SendBackGoodsAdapter() {
        super(R.layout.apply_send_back_goods_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendBackInfoEntity.OrderRefundDetailsBean item) {
        // The divider is hidden for the first row only, so dividers appear between rows and not
        // above the first one.
        holder.setVisible(R.id.view_divider, holder.getAdapterPosition() != 0);
        ImageLoader.getInstance().loadUrl(getContext(), item.indexImageUrl).transform(new RoundedCornersTransform(getContext(), 12)).into(holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_title, item.title);
        // An empty or null article number falls back to a fixed string; otherwise the number is
        // inserted into a format string resource.
        holder.setText(R.id.tv_art_no, TextUtils.isEmpty(item.artNo) ? getContext().getString(R.string.str_unknow_art_no) : String.format(getContext().getString(R.string.format_art_no), item.artNo));
        // A null label number becomes an empty string before it is formatted.
        holder.setText(R.id.tv_label_no, String.format(getContext().getString(R.string.format_label_no), EmptyCheckUtils.nullToEmpty(item.labelNo)));


        UdeskRecycleView skuListView = holder.getView(R.id.rv_send_back_sku);
        // Whether an adapter exists tells if this recycled row view has been set up before.
        if (skuListView.getAdapter() == null) { // 首次加载
            BaseQuickAdapter<SendBackInfoEntity.SkuListBean, BaseViewHolder> skuAdapter = new SendBackSkuAdapter();
            skuListView.setLayoutManager(new LinearLayoutManager(getContext()));
            skuListView.setAdapter(skuAdapter);

            // Each row's SKU list is passed straight to the nested adapter.
            skuAdapter.setNewInstance(item.skuList);
        } else { // 刷新skuList
            ((SendBackSkuAdapter) skuListView.getAdapter()).setNewInstance(item.skuList);
        }
    }
}
