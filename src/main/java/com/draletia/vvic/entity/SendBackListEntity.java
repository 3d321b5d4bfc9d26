/*
 * Reuses SendBackInfoEntity.OrderRefundDetailsBean, so its entries share that shape and its
 * selection flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 退单列表
 */
public class SendBackListEntity {

    public List<SendBackInfoEntity.OrderRefundDetailsBean>  orderRefundDetails;
}
