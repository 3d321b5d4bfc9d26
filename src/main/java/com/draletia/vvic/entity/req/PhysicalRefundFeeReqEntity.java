/*
 * Groups several orders, each with an id, a number and items that reuse
 * CalcRefundAmountRequestEntity.Item, into one refund fee request.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class PhysicalRefundFeeReqEntity {

    public List<PhysicalRefundOrderEntity> list;

    public static class PhysicalRefundOrderEntity{
        public String orderId;
        public String orderNo;
        public List<CalcRefundAmountRequestEntity.Item> itemList;
    }

}
