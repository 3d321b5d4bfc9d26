/*
 * Stall registration request: zone, market, position, contact details, a password, shop text and
 * pictures, plus proof images. The javadoc on each of the early fields gives a second name that
 * differs from the field name, for example businessZoneId for bid and districtId for cityCode.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class StallEnterInfoRequestEntity {

    /**
     * businessZoneId
     */
    public int    bid;
    /**
     * businessZoneName
     */
    public String branch;
    /**
     * companyName   店铺名称
     */
    public String name;
    /**
     * address
     */
    public String shopAddress;
    /**
     * floorSubareaName
     */
    public String cityMarketCode;
    /**
     * shopPosType
     */
    public int    type;
    /**
     * shopNum
     */
    public String position;
    /**
     * districtId
     */
    public String cityCode;
    /**
     * districtName
     */
    public String address;

    public String floorSubarea;
    public int marketFloor;
    public String telephone;
    public String wechat;
    public String qq;
    public String contactsName;
    public String passwd;
    public String notice;
    public String introduce;
    public String bigPic;
    public List<String> proofImgs;


    public int cityMarketId;
    public String province;
    public String provinceCode;
    public int userId;
    public int supportPosition;//是否是快找位;1,是，2否

    /**
     * isSp and isDf are ints here, while LookingSameRequestEntity uses booleans for fields of the
     * same names.
     */
    public int isSp;
    public int isDf;
}
