package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * Serializable, so any added field must be serializable too.
 */
public class BaseOrderGoods implements Serializable {
    public String userId;
    public String orderDetailsId;
    public String orderId;
    public String shopId;
    public String shopName;
    public String shopWwNickname;
    public String bid;
    public String itemId;
    public String itemImg;
    public String itemSn;
    public String itemName;
    //producing places id
    public String itemVid;
    //discount amount per item = actual payment per item * item quantity
    public float totalAmount;
    //original price per item before discount
    public float originPrice;
    //category id
    public String cityMarketCode;
    public int cityMarketId;
    //restocking quantity
    public int hasPurchaseNum;
    //products in the shopping cart require labels of size and color
    public String skuId;
    public String skuColor;
    public String skuSize;
    /**
     * Prices are floats, so sums of skuPrice or totalAmount can carry rounding error. Format them
     * before display.
     */
    public float skuPrice;
    public String skuVid;
    //正在退货的数量
    public int returnNum;

    /**
     * The refund flags are ints, not booleans. A missing field reads 0.
     */
    public int canRefund;

    public int stopRefundShowFlag;

    public int stopRefund;

    //tips 0:no tips, 1: this item is not supported for reselling, 2:can’t refund now
    public int refundMarkTips = -1;

    public int refundMark;

    public String stopRefundStartEndTime;
    //停止退货的开始时间(阈值)
    public String stopRefundStartTime;
    //区域
    public String shopMarket;
}
