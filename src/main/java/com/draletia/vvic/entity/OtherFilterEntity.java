/*
 * Holds a list of filters; each filter has an id, a name and _isCheck, which starts false.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class OtherFilterEntity {
    public List<FilterEntity> filterList;

    public static class FilterEntity{

        public String filterId;
        public String filterName;

        public boolean _isCheck;
    }

}
