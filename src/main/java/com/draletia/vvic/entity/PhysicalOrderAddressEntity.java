/*
 * Holds a delivery address as text fields, a merged address string and four numeric region ids.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

public class PhysicalOrderAddressEntity {

    public String consignee;
    public String country;
    public String province;
    public String city;
    public String area;
    public String address;
    public String mobile;
    /**
     * 收货人地址
     */
    public String addressMerging;
    /**
     * Gson reads country_id and also accepts countryId, and writes country_id on output; area,
     * province and city follow the same pattern, so both naming styles fill these ints.
     */
    @SerializedName(value = "country_id", alternate = "countryId")
    public int countryId;
    @SerializedName(value = "area_id", alternate = "areaId")
    public int areaId;
    @SerializedName(value = "province_id", alternate = "provinceId")
    public int provinceId;
    @SerializedName(value = "city_id", alternate = "cityId")
    public int cityId;

    /**
     * Starts false and is not one of the address fields.
     */
    public boolean _isSelected_;
}
