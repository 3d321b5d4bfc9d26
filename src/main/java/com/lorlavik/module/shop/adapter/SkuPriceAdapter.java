/*
 * Lists each SKU with its color, size and discount price for price editing, and turns the edited
 * prices into a request body. The edit button carries the row position as its tag, and its click
 * hands the position and item to PriceEditListener. The caller writes a new price back through
 * updatePrice, or one value to every row through applyDiscountPriceToAll. buildPriceUpdateJson
 * then serializes every row's current discountPrice with Gson.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.DataAdapter;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.SkuStockUpdatePriceRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class SkuPriceAdapter extends DataAdapter<ShopGoodsInfoSKUEntity.SKUEntity, SkuPriceAdapter.SkuPriceViewHolder> {

    private Context context;
    private PriceEditListener listener;

    public SkuPriceAdapter(Context context, PriceEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Every row is sent, edited or not, as its id, its itemId and its discountPrice as price; with
     * no rows, skuDetailList is an empty list, not null.
     */
    public String buildPriceUpdateJson() {
        SkuStockUpdatePriceRequestEntity requestEntity = new SkuStockUpdatePriceRequestEntity();
        List<SkuStockUpdatePriceRequestEntity.SkuModel> list = new ArrayList<>();
        for (ShopGoodsInfoSKUEntity.SKUEntity datum : data) {
            SkuStockUpdatePriceRequestEntity.SkuModel model = new SkuStockUpdatePriceRequestEntity.SkuModel();
            model.id = datum.id;
            model.itemId = datum.itemId;
            model.price = datum.discountPrice;
            list.add(model);
        }
        requestEntity.skuDetailList = list;
        return new Gson().toJson(requestEntity);
    }

    @Override
    public void onBindViewHolder(SkuPriceViewHolder holder, int position) {
        ShopGoodsInfoSKUEntity.SKUEntity entity = data.get(position);
        holder.titleText.setText(entity.color + "  |  " + entity.size);
        // discountPrice is the field that updatePrice and applyDiscountPriceToAll write, so a
        // rebind shows the edited value.
        holder.priceText.setText(entity.discountPrice);
        // The tag goes on the button, not on itemView, because onEditClick reads it from the
        // clicked view.
        holder.editButton.setTag(position);
    }

    @Override
    public SkuPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_shop_goods_info_update_stock_price_rv_item, parent, false);
        return new SkuPriceViewHolder(rootView);
    }

    class SkuPriceViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;//商品颜色，尺码
        TextView priceText;//折后价
        View editButton;//编辑按钮
        View rootView;//总布局

        public SkuPriceViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.title);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            editButton = itemView.findViewById(R.id.iv_edit);
            editButton.setOnClickListener(this::onEditClick);
        }

        @SensorsDataInstrumented
        private void onEditClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            if (listener != null) {
                listener.onEditItem(position, getItem(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }


    /**
     * 将所有条目的折后价改为填写的价格
     */
    public void applyDiscountPriceToAll(String price) {
        // An empty price skips every row and leaves all prices as they were, though notifyWrapper
        // still runs; null rows are skipped too.
        for (ShopGoodsInfoSKUEntity.SKUEntity item : data) {
            if (item == null || TextUtils.isEmpty(price)) {
                continue;
            }
            item.discountPrice = price;
        }
        notifyWrapper();
    }

    /**
     * Called from a row's edit button with that row's position and item; the position is what
     * updatePrice expects back.
     */
    public interface PriceEditListener {
        void onEditItem(int position, ShopGoodsInfoSKUEntity.SKUEntity item);
    }

    /**
     * Ignores a position with no item or an empty price, so only a non-empty string ever replaces
     * discountPrice.
     */
    public void updatePrice(int position, String price){
        ShopGoodsInfoSKUEntity.SKUEntity item = getItem(position);
        if (item == null || TextUtils.isEmpty(price)) {
            return;
        }
        item.discountPrice = price;
        notifyWrapper();
    }

}
