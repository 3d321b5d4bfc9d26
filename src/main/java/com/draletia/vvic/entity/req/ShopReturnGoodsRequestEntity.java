/*
 * Submits a return batch with its total amount and the detail lines that failed sorting, each with
 * a count, a reason code and a remark.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class ShopReturnGoodsRequestEntity {
    public String        totalAmount;//退货总金额
    public String        returnBatchId;//退货批号
    public List<Item> failList;

    public static class Item {
        public String        detailId;//明细id
        public int failCount; //分拣问题数量
        public int failReason; //分拣问题类型
        public String        remark; //失败问题备注
    }
}
