package com.draletia.vvic.entity;

import java.util.List;

/**
 * One level of the address tree (provinces, cities, areas or streets).
 */
public class SelectAddressDataEntity {

    public List<Data> areas;

    public static class Data {
        public int areaId;
        public String areaName;
        public boolean isCheck;
    }
}
