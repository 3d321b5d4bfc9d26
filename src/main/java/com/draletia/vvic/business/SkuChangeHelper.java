/*
 * Replaces the SKU of an order line. loadSkuThenReplace fetches SKU data for an item and opens a
 * SkuSelectDialog. On a pick, the replacement is written into the original line's _locateNewItem,
 * and the original's itemNum is set to 0. In positioning mode the replacement is a JSON deep copy
 * of the original with its SKU fields swapped, and it is made only when the SKU id differs.
 * Otherwise a new line is built from the same-style item, its shop and the fetched SKU data. In
 * both cases the listener receives the original line and its index. The context must be a
 * BaseActivity.
 */
package com.draletia.vvic.business;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.mvp.presenter.SkuPresenter;
import toast.ToastUtils;

import java.util.List;

public class SkuChangeHelper {

    private Context context;
    /**
     * Order lines, addressed by the index passed to loadSkuThenReplace. The list is held by
     * reference, so its lines are changed in place.
     */
    private List<OrderDetailEntity.Item> items;
    private SkuChangeListener skuChangeListener;

    public SkuChangeHelper(Context context, List<OrderDetailEntity.Item> items){
        this.context = context;
        this.items = items;
    }

    private void selectSku(SkuEntity skuEntity, OrderDetailEntity.SameStyleItem sameStyleItem,
                           OrderDetailEntity.Item itemEntity, int index, boolean isPositioning){
        SkuSelectDialog dialog = new SkuSelectDialog(context, "替换原商品");
        // The line's current color and size are passed to the dialog together with the callback
        // that applies the pick.
        dialog.show(skuEntity, itemEntity.skuColor, itemEntity.skuSize, (sku, skuColor, skuSize) -> {
            if(isPositioning){
                // Picking the same SKU id changes nothing, but the listener below is still called.
                if(!itemEntity.skuId.equals(sku.id)){
                    if(itemEntity._locateNewItem == null){
                        // A JSON round trip deep-copies the original, so the edits below leave it
                        // untouched. The copy is made once and then reused, so repeated picks
                        // overwrite the same replacement.
                        itemEntity._locateNewItem = JSON.parseObject(JSON.toJSONString(itemEntity), OrderDetailEntity.Item.class);
                    }
                    OrderDetailEntity.Item _locateNewItem = itemEntity._locateNewItem;
                    _locateNewItem.skuColor = skuColor;
                    _locateNewItem.skuSize = skuSize;
                    _locateNewItem.skuPrice = sku.discount_price;
                    _locateNewItem.originPrice = sku.originPrice;
                    _locateNewItem.skuId = sku.id;
                    _locateNewItem.isSkuIdChange = true;
                    _locateNewItem.status = 1;
                    _locateNewItem.deliveryStatus = 1;
                    _locateNewItem.is_lack = sku.is_lack;
                    _locateNewItem.lackReason = sku.lack_reason;

                    // 数量修改为0
                    itemEntity.itemNum = 0;
                }
            }else{
                OrderDetailEntity.Item newItem = new OrderDetailEntity.Item();

                newItem.isEditMode = true;
                newItem.deliveryStatus = 1;
                newItem.is_lack = sku.is_lack;
                newItem.lackReason = sku.lack_reason;
                newItem.status = 1;
                newItem.hasPurchaseNum = 0;
                
                // The replacement takes its identity and display fields from the chosen same-style
                // item rather than from the original line.
                newItem.itemId = sameStyleItem.itemId;
                newItem.itemImg = sameStyleItem.indexImageUrl;
                newItem.itemName = sameStyleItem.title;
                newItem.itemSn = sameStyleItem.artNo;

                newItem.skuColor = skuColor;
                newItem.skuSize = skuSize;
                newItem.skuPrice = sku.discount_price;
                newItem.originPrice = sku.originPrice;
                // The current time in milliseconds becomes a temporary detail id; for example,
                // 1234567890123 becomes "1234567890123". Two lines built in the same millisecond
                // would get the same id.
                newItem.orderDetailsId = String.valueOf(System.currentTimeMillis());
                newItem.skuId = sku.id;

                // The same-style item's shop must be non-null, because its floor, name, position,
                // ids, market and bid are copied directly.
                OrderDetailEntity.ShopEntity shopEntity = sameStyleItem.shop;
                newItem.shopFloor = shopEntity.floor;
                newItem.shopName = shopEntity.shopName;
                newItem.shopPosition = shopEntity.positionId;
                newItem.shopId = shopEntity.shopId;

                newItem.hasFittings = 0;
                newItem.showLabelNew = true;
                SkuEntity.Item item = skuEntity.item;
                newItem.userId = item.userId;

                newItem.cityMarketId = shopEntity.marketId;
                newItem.cityMarketCode = shopEntity.marketCode;
                newItem.bid = shopEntity.bid;

                // The replacement takes over the original's quantity and limits.
                // originOrderDetailsId links it back to the original line before that line's
                // quantity drops to 0.
                newItem.itemNum = itemEntity.itemNum;
                newItem.isNewItem = true;

                newItem._locateMaxNum = itemEntity._locateMaxNum;
                newItem.hasDelivedNum = itemEntity.hasDelivedNum;

                newItem.orderMinimum = item.orderMinimum;

                newItem.originOrderDetailsId = itemEntity.orderDetailsId;

                itemEntity._locateNewItem = newItem;
                itemEntity.itemNum = 0;
            }
            if(skuChangeListener != null){
                skuChangeListener.onSkuChanged(itemEntity, index);
            }
        });
    }

    public void loadSkuThenReplace(String itemId, OrderDetailEntity.SameStyleItem sameStyleItem,
                                    int index, boolean isPositioning){
        SkuPresenter presenter = new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onSuccess(SkuEntity skuEntity) {
                // A null response is ignored without a message. The line is looked up by index
                // only when the response arrives, so the list must still hold it at that index.
                if(skuEntity != null){
                    selectSku(skuEntity, sameStyleItem, items.get(index), index, isPositioning);
                }
            }

            @Override
            public void onError(ApiError2 errorEntity) {
                ToastUtils.showText(errorEntity.getErrorMsg());
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, (BaseActivity) context, context.getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.requestSku(itemId);
    }

    public void setSkuChangeListener(SkuChangeListener skuChangeListener) {
        this.skuChangeListener = skuChangeListener;
    }

    public interface SkuChangeListener{
        void onSkuChanged(OrderDetailEntity.Item item, int index);
    }
}
