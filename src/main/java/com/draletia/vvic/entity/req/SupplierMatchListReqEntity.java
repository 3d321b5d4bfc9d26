/*
 * Asks for suppliers that match one address and an int join type. The address mixes ids and names
 * for the market, district and business zone. It places a stall by position type, floor, area and
 * either a shop number or a range of shop numbers given by start and end ids.
 */
package com.draletia.vvic.entity.req;

public class SupplierMatchListReqEntity {
    public AddressBean address;
    public int         joinType;

    public static class AddressBean {
        /**
         * 地址类型，1 实体位址， 2 非实体位址
         */
        public int    addressType;
        /**
         * marketId
         */
        public int    marketId;
        /**
         * districtId
         */
        public int    districtId;
        /**
         * districtName
         */
        public String districtName;
        /**
         * businessZoneId
         */
        public int    businessZoneId;
        /**
         * businessZoneName
         */
        public String businessZoneName;
        /**
         * marketName
         */
        public String marketName;
        /**
         * shopPosType
         */
        public int    shopPosType;
        /**
         * addressDesc
         */
        public String addressDesc;
        /**
         * shopNumStartId
         */
        public int    shopNumStartId;
        /**
         * shopNumEndId
         */
        public int    shopNumEndId;
        /**
         * shopNum
         */
        public String shopNum;
        /**
         * floorAreaId
         */
        public int    floorAreaId;
        /**
         * area
         */
        public String area;
        /**
         * floor
         */
        public String floor;
    }
}
