package com.draletia.vvic.entity;

import java.util.List;

/**
 * Describe：address analysis entity
 */
public class AddressResolveEntity {
    // parsed data
    public ResolvedInfo resolvedInfo;
    /**
     * City declares no fields, so after deserialization only the list size carries information.
     */
    public List<City> cityList;
    public List<County> countyList;

    /**
     * Ids are ints, so any missing id deserializes as 0 rather than null.
     */
    public static class ResolvedInfo {
        // Name
        public String name;
        // Phone number
        public String mobile;
        // province id
        public int provinceId;
        // province name
        public String provinceName;
        // city id
        public int cityId;
        // city name
        public String cityName;
        // district id
        public int countyId;
        // district name
        public String countyName;
        // street id
        public int streetId;
        // streetName
        public String streetName;
        // address details
        public String addressDetail;
    }

    public static class City {

    }

    public static class County {

    }
}
