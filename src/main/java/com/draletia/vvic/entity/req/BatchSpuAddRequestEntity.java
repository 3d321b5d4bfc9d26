/*
 * createFromOrder builds a batch add request from an existing order. It walks the order's detail
 * lines and turns each line flagged for cart addition into one spu entry that holds exactly one
 * SKU with its quantity. The returned object and its spuList are never null.
 */
package com.draletia.vvic.entity.req;

import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.MyOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class BatchSpuAddRequestEntity {

    public List<BatchSelectBodyEntity> spuList;

    public static BatchSpuAddRequestEntity createFromOrder(MyOrderEntity.Order order) {
        BatchSpuAddRequestEntity entity = new BatchSpuAddRequestEntity();
        entity.spuList = new ArrayList<>();

        // If the order is null or has no detail lines, no entries are added and an empty spuList
        // is returned, so callers can test isEmpty instead of null.
        if (order != null) {
            if (order.orderDetails != null && order.orderDetails.size() > 0) {
                for (MyOrderEntity.Item source : order.orderDetails) {
                    // Only lines whose addToCart is exactly 1 are copied; 0 or any other value
                    // skips the line.
                    if (source.addToCart == 1) {
                        BatchSelectBodyEntity batchSelectBodyEntity = new BatchSelectBodyEntity();
                        batchSelectBodyEntity.itemId = source.itemId;
                        // The order line's itemSn is carried over as artNo.
                        batchSelectBodyEntity.artNo = source.itemSn;
                        batchSelectBodyEntity.subjectId = source.subjectId;
                        batchSelectBodyEntity.subjectName = source.subjectName;

                        // Each detail line gets its own entry, even for the same item. For
                        // example, lines (item A, sku 1, num 2) and (item A, sku 2, num 3) give
                        // two entries with one SKU each, not one merged entry with two SKUs.
                        batchSelectBodyEntity.skuInfoList = new ArrayList<>();
                        BatchSelectBodyEntity.Item skuInfo = new BatchSelectBodyEntity.Item();
                        skuInfo.amount = source.itemNum;
                        skuInfo.skuId = source.skuId;
                        batchSelectBodyEntity.skuInfoList.add(skuInfo);

                        entity.spuList.add(batchSelectBodyEntity);
                    }
                }
            }
        }
        return entity;
    }

}
