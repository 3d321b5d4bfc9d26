/*
 * Converts order and cart entities into request payload shapes: a list of cart id and quantity
 * entities, nested JSON arrays of id/amount objects grouped per order, and a comma-joined sku id
 * string. Every method is static and keeps no state. The two array builders walk the same
 * two-level structure and differ only in the source entity and in which field supplies the amount.
 */
package com.draletia.vvic.business;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.entity.CardIdAmountEntity;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoShopEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderJsonBuilder {
    public static final int TYPE_NONE = 0;

    public static final int TYPE_CARD = 1;

    public static final int TYPE_SKU = 2;

    /**
     * The default is the same value as TYPE_CARD, so comparing against either constant gives the
     * same result.
     */
    public static final int TYPE_DEFAULT = TYPE_CARD;

    /**
     * Returns null for a null order. Otherwise it returns one entity per product in skuList, in
     * order; skuList must be non-null or the loop throws.
     */
    public static List<CardIdAmountEntity> toCardIdAmounts(SplitOrderEntity.Order order) {
        if (order != null) {
            List<CardIdAmountEntity> cardIdAmounts = new ArrayList<>();

            for (ShopCartEntity.Product product : order.skuList) {
                CardIdAmountEntity cardIdAmount = new CardIdAmountEntity();
                cardIdAmount.cartId = product.id;
                cardIdAmount.num = product.amount;
                cardIdAmounts.add(cardIdAmount);
            }
            return cardIdAmounts;
        }
        return null;
    }

    /**
     * 获取拆单的json [[{'id':xx,'amount':xx},{'id':xx,'amount':xx}], [{'id':xx,'amount':xx},{'id':xx,'amount':xx}]]
     */
    public static JSONArray buildSplitOrderArray(SplitOrderEntity orderEntity) {
        JSONArray splitJSONArray = new JSONArray();
        // A null entity or an empty order list gives an empty array, not null.
        if (orderEntity != null && EmptyCheckUtils.isListNotEmpty(orderEntity.orderList)) {
            for (SplitOrderEntity.Order order : orderEntity.orderList) {
                // Orders with an empty sku list are skipped, so the outer array can have fewer
                // entries than orderList. For example, orders holding 2, 0 and 1 products give
                // [[a,b],[c]].
                if (EmptyCheckUtils.isListNotEmpty(order.skuList)) {
                    JSONArray orderJSONArray = new JSONArray();
                    for (ShopCartEntity.Product product : order.skuList) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", product.id);
                            jsonObject.put("amount", product.amount);
                            orderJSONArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    splitJSONArray.put(orderJSONArray);
                }
            }
        }
        return splitJSONArray;
    }

    /**
     * 获取提交订单的json [[{'id':xx,'amount':xx},{'id':xx,'amount':xx}], [{'id':xx,'amount':xx},{'id':xx,'amount':xx}]]
     */
    public static JSONArray buildSubmitOrderArray(SubmitOrderInfoShopEntity orderEntity) {
        JSONArray splitJSONArray = new JSONArray();
        if (orderEntity != null && EmptyCheckUtils.isListNotEmpty(orderEntity.orderList)) {
            for (SubmitOrderInfoShopEntity.OrderListBean order : orderEntity.orderList) {
                if (EmptyCheckUtils.isListNotEmpty(order.cartList)) {
                    JSONArray orderJSONArray = new JSONArray();
                    for (SubmitOrderInfoShopEntity.OrderListBean.CartListBean product : order.cartList) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", product.id);
                            // Here the amount comes from skuNum, while the split builder reads the
                            // product's amount field.
                            jsonObject.put("amount", product.skuNum);
                            orderJSONArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    splitJSONArray.put(orderJSONArray);
                }
            }
        }
        return splitJSONArray;
    }

    public static String joinSkuIds(List<OrderSkuEntity> list) {
        StringBuilder skuIds = new StringBuilder();
        // The list must be non-null; an empty list yields an empty string.
        for (OrderSkuEntity orderSkuEntity : list) {
            skuIds.append(orderSkuEntity.id).append(",");
        }
        // Removes the trailing comma. For ids 5 and 7 the builder holds "5,7,", which becomes
        // "5,7".
        if (skuIds.toString().endsWith(",")) {
            skuIds.deleteCharAt(skuIds.length() - 1);
        }
        return skuIds.toString();
    }
}
