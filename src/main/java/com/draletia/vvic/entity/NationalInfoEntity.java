/*
 * Holds a trace id and a serializable page of national product records.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class NationalInfoEntity implements Serializable {


    public String traceId;
    public NationalItem nationalItems;

    public static class NationalItem implements Serializable {
        public int pageSize;
        public int pageCount;
        public int currentPage;
        public int recordCount;
        public List<NationalProductItem> recordList;
    }

    /**
     * Adds no members, so each record holds exactly what BaseProductEntity declares.
     */
    public static class NationalProductItem extends BaseProductEntity {

    }

}
