/*
 * Converts nested shop orders into a flat display list, and turns selected parts of such a list
 * back into a batch print request. flattenOrders writes each order as an Order header followed by
 * its GoodsData rows, with each goods followed by its SkuDetailData rows. It also records each
 * header's index in the caller's set. buildBatchPrintRequest takes that kind of list plus a set of
 * header indexes and, for each index, gathers the SKU rows up to the next header into one
 * quick-ship entry. The two methods share only the list layout and the index set; the class keeps
 * no state.
 */
package com.draletia.vvic.activity.shopsend;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.entity.ShopSendOrderEntity;
import com.draletia.vvic.entity.req.ShopSendBatchPrintRequestEntity;
import com.draletia.vvic.entity.req.ShopSendQuickShipRequestEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Only static methods and no fields, so callers need no instance.
 */
public class ShopSendRequestBuilder {

    //组装批量打印的请求实体
    public static ShopSendBatchPrintRequestEntity buildBatchPrintRequest(List<Object> objectList, HashSet<Integer> selectData) {
        // The list is created before the empty checks, so even an early return hands back a
        // non-null, empty list.
        ShopSendBatchPrintRequestEntity shopSendBatchPrintRequestEntity = new ShopSendBatchPrintRequestEntity();
        shopSendBatchPrintRequestEntity.list = new ArrayList<>();
        if (EmptyCheckUtils.isListEmpty(objectList) || EmptyCheckUtils.isCollectionEmpty(selectData)) {
            return shopSendBatchPrintRequestEntity;
        }
        // 遍历循环找出被选择的数据
        for (Integer startIndex : selectData) {
            // 小于0的下标跳过
            if (startIndex < 0) {
                continue;
            }

            // 订单发货实体数据仓库
            ShopSendQuickShipRequestEntity shopSendQuickShipRequestEntity = new ShopSendQuickShipRequestEntity();
            shopSendQuickShipRequestEntity.skuList = new ArrayList<>();
            // 循环找出属于当前订单的商品
            int objListSize = objectList.size();
            // Example: [Order A, Goods, Sku, Sku, Order B, Goods, Sku] with indexes {0, 4}. Index
            // 0 collects the SKUs at 2 and 3 and is added on reaching Order B at 4. Index 4
            // collects the SKU at 6 and is added because 6 is the last element.
            for (int i = startIndex; i < objListSize; i++) {
                Object obj = objectList.get(i);
                if (null != obj) {
                    // An Order at the start index supplies the orderId. If the start index is not
                    // an Order, orderId keeps its default.
                    if (obj instanceof ShopSendOrderEntity.Order) {
                        // 此时已经找到下一个订单开头，故前面所属为同一个订单
                        if (i > startIndex) {
                            shopSendBatchPrintRequestEntity.list.add(shopSendQuickShipRequestEntity);
                            break;
                        }
                        // 订单标识
                        shopSendQuickShipRequestEntity.orderId = ((ShopSendOrderEntity.Order) obj).orderId;
                    } else if (obj instanceof ShopSendOrderEntity.SkuDetailData) {
                        // 订单属性
                        ShopSendQuickShipRequestEntity.SkuItem skuItem = new ShopSendQuickShipRequestEntity.SkuItem();
                        skuItem.skuId = ((ShopSendOrderEntity.SkuDetailData) obj).skuId;
                        skuItem.color = ((ShopSendOrderEntity.SkuDetailData) obj).skuColor;
                        skuItem.size = ((ShopSendOrderEntity.SkuDetailData) obj).skuSize;
                        try {
                            // The selected quantity is read through its string form, so any value
                            // whose text is not an integer, such as "2.5", gives a quantity of 0.
                            int _skuNumSel_ = Integer.parseInt(String.valueOf(((ShopSendOrderEntity.SkuDetailData) obj)._skuNumSel_));
                            skuItem.skuNum = _skuNumSel_;
                        } catch (NumberFormatException e) {
                            skuItem.skuNum = 0;
                        }
                        skuItem.skuPrice = ((ShopSendOrderEntity.SkuDetailData) obj).skuPrice;
                        shopSendQuickShipRequestEntity.skuList.add(skuItem);
                    }

                    // 到了集合最后一个元素，并跟最后一个订单是同一个时，直接添加到集合中
                    if (i == objectList.size() - 1) {
                        if (obj instanceof ShopSendOrderEntity.SkuDetailData || obj instanceof ShopSendOrderEntity.GoodsData
                                || obj instanceof ShopSendOrderEntity.Order) {
                            shopSendBatchPrintRequestEntity.list.add(shopSendQuickShipRequestEntity);
                        }
                    }
                }
            }
        }
        return shopSendBatchPrintRequestEntity;
    }

    // 将对应订单根据里面商品和商品的SKU属性，进行拉平组装
    public static List<Object> flattenOrders(int selectStartIx, List<ShopSendOrderEntity.Order> orderList, HashSet<Integer> selectData) {
        // selectData is only written to; header indexes are added to whatever it already holds.
        // New row objects are built rather than reusing the inputs, and every header starts
        // unchecked.
        List<Object> objectList = new ArrayList<>();
        if (EmptyCheckUtils.isCollectionEmpty(orderList)) {
            return objectList;
        }
        int orderListSize = orderList.size();
        for (int i = 0; i < orderListSize; i++) {
            ShopSendOrderEntity.Order order = new ShopSendOrderEntity.Order();
            order.orderId = orderList.get(i).orderId;
            order.orderNo = orderList.get(i).orderNo;
            order.delayTag = orderList.get(i).delayTag;
            order._isCheck_ = false;
            // _orderIndex_ is the position in orderList, shared by the header and every row below
            // it, not the flat index.
            order._orderIndex_ = i;

            objectList.add(order);
            // 记录订单头在整体列表中的下标
            selectData.add(objectList.size() + selectStartIx - 1);

            boolean customAlertMsg = false;
            // An order without items still gets its header and recorded index, but no rows.
            if (EmptyCheckUtils.isCollectionEmpty(orderList.get(i).itemList)) {
                continue;
            }
            // A non-empty buttonList is attached below to the order's final SKU row only.
            if (EmptyCheckUtils.isListNotEmpty(orderList.get(i).buttonList)) {
                customAlertMsg = true;
            }
            int itemListSize = orderList.get(i).itemList.size();
            for (int j = 0; j < itemListSize; j++) {
                ShopSendOrderEntity.GoodsData goodsData = new ShopSendOrderEntity.GoodsData();
                goodsData.itemId = orderList.get(i).itemList.get(j).itemId;
                goodsData.itemSn = orderList.get(i).itemList.get(j).itemSn;
                goodsData.tag = orderList.get(i).itemList.get(j).tag;
                goodsData.itemImg = orderList.get(i).itemList.get(j).itemImg;
                goodsData.itemName = orderList.get(i).itemList.get(j).itemName;
                goodsData._orderIndex_ = i;

                objectList.add(goodsData);
                // Goods without SKUs still appear as a row. buildBatchPrintRequest ignores
                // GoodsData when building entries.
                if (EmptyCheckUtils.isCollectionEmpty(orderList.get(i).itemList.get(j).skuList)) {
                    continue;
                }
                int skuListSize = orderList.get(i).itemList.get(j).skuList.size();
                for (int k = 0; k < skuListSize; k++) {
                    ShopSendOrderEntity.SkuDetailData skuDetailData = new ShopSendOrderEntity.SkuDetailData();
                    skuDetailData.skuId = orderList.get(i).itemList.get(j).skuList.get(k).skuId;
                    skuDetailData.skuColor = orderList.get(i).itemList.get(j).skuList.get(k).skuColor;
                    skuDetailData.skuSize = orderList.get(i).itemList.get(j).skuList.get(k).skuSize;
                    // _skuNumSel_ starts equal to skuNum, and it is the value
                    // buildBatchPrintRequest sends as the quantity.
                    skuDetailData._skuNumSel_ = skuDetailData.skuNum = orderList.get(i).itemList.get(j).skuList.get(k).skuNum;
                    skuDetailData.skuPrice = orderList.get(i).itemList.get(j).skuList.get(k).skuPrice;

                    skuDetailData._orderIndex_ = i;
                    // _isLastInGoods_ marks only the final SKU of a goods. _isLastInOrder_ is true
                    // for every SKU of the order's last goods.
                    skuDetailData._isLastInGoods_ = k == orderList.get(i).itemList.get(j).skuList.size() - 1;
                    skuDetailData._isLastInOrder_ = j == orderList.get(i).itemList.size() - 1;
                    // Example: two items with three SKUs each, so only j 1, k 2 gets the buttons.
                    // If the last item has no SKUs, no row gets them.
                    if (customAlertMsg && j == itemListSize - 1 && k == skuListSize - 1) {
                        skuDetailData._buttonList_ = orderList.get(i).buttonList;
                    }
                    // Each SKU row repeats its header's orderId.
                    skuDetailData._orderId_ = order.orderId;
                    objectList.add(skuDetailData);
                }
            }
        }
        return objectList;
    }

}
