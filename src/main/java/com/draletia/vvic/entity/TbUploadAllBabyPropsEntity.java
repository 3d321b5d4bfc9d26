/*
 * Wraps a property-values response: the top field holds prop_values, whose prop_value list gives
 * each value's cid, pid, vid and name, plus an isCheck flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class TbUploadAllBabyPropsEntity {

    public ItemPropsGetResponse itempropvalues_get_response;

    public static class ItemPropsGetResponse {
        public PropValues prop_values;
    }

    public static class PropValues {
        public List<PropValue> prop_value;
    }

    public static class PropValue {
        public String cid;
        public String pid;
        public String vid;
        public String name;
        public boolean isCheck;
    }
}
