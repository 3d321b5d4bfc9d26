/*
 * Lists orders, each pairing an orderId with its payNo.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SubmitOrderShopSendResultEntity {
    public List<OrderDataBean> orderDataList;
    public static class OrderDataBean {
        public String orderId;
        public String payNo;
    }
}
