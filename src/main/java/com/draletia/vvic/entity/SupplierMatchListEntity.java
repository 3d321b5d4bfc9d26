/*
 * Matched suppliers with a total count; each entry keeps an _isSelected flag beside its int id.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class SupplierMatchListEntity {

    public int count;
    public List<ListBean> list;

    public static class ListBean {

        public String name;
        public String address;
        public String marketDesc;
        public int id;
        public boolean _isSelected;
    }
}
