/*
 * Submits shop-send orders: a postage total, a cart type, shipper and consignee addresses, and
 * orders whose cart lines give a cart id and a count. Each address holds both the names and the
 * ids of its province, city, area, country and street. Amounts and counts are all strings.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class SubmitOrderShopSendRequestEntity {
    public String amount; //邮费总计
    public List<OrderListRequestEntity> orderList; // 订单数据
    public String cartType; // 订单类型, 1 微信, 2 APP
    public ShipDataRequestEntity shipData;
    public ShipDataRequestEntity consigneeData;

    public static class ShipDataRequestEntity {
        public String name;
        public String province;
        public String city;
        public String area;
        public String address;
        public String mobile;
        public String country;
        public String street;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String countryId;
        public String streetId;
    }

    public static class OrderListRequestEntity {
        public String goodsAmount; //商品总计
        public String expressAmount; //邮费小计
        public List<CartDataListEntity> cartData; // 购物车数据
    }

    public static class CartDataListEntity {
        public String cartId; //购物车数据id;
        public String num;//商品数量
    }
}
