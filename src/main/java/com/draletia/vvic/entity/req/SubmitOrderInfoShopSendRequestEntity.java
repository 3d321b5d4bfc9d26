/*
 * Order info request that reuses the ShipDataRequestEntity address shape for both shipper and
 * consignee, with ids as strings and an int type.
 */
package com.draletia.vvic.entity.req;

public class SubmitOrderInfoShopSendRequestEntity {
    public String idsStr;
    public String cityId;
    public String shipperCityId;
    public SubmitOrderShopSendRequestEntity.ShipDataRequestEntity shipData;
    public SubmitOrderShopSendRequestEntity.ShipDataRequestEntity consigneeData;
    public int type;
}
