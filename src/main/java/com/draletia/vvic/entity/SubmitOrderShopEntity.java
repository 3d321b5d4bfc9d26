/*
 * Serializable order-submission settings: card ids in one string, an int order type, and two
 * string fields.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * 提交云仓订单信息
 */

public class SubmitOrderShopEntity implements Serializable {
    public String cardIdsStr;
    public int submitOrderType;//发货0为普通发货 1为直接发货到门店 , 2为直接发货到市场 3为门店列表
    public String dfSupport;
    public String productCityMarketId;

}
