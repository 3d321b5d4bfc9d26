/*
 * Coupon filter options, each an id and name pair.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CouponFiltersEntity implements Serializable {
    public List<Filter> bizTypeList;

    public static class Filter  {
        public  String id;
        public  String name;

        /**
         * Equal only for the same class with matching id and name, where null matches null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Filter filter = (Filter) o;
            return Objects.equals(id, filter.id) && Objects.equals(name, filter.name);
        }

        @Override
        public int hashCode() {
            // With id and name both null the hash is 961, since Objects.hash seeds with 1.
            return Objects.hash(id, name);
        }
    }
}
