/*
 * Holds a serializable list of order type options; each Detail has int choose, isDefault and type
 * codes beside desc and value text. Detail also implements Serializable, which Java serialization
 * needs for the list elements.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class OrderTypeEntity implements Serializable {

    public List<Detail> orderTypeData;

    public static class Detail implements Serializable {
        public int choose;
        public String desc;
        public int isDefault;
        public int type;
        public String value;
    }

}
