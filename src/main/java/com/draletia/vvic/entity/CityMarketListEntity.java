/*
 * Serializable list of cities; City also implements Serializable, so its entries do not block
 * serializing the outer object. City equality depends on code and id only.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CityMarketListEntity implements Serializable {

    public List<City> cityMarketList;

    public static class City implements Serializable {

        public String code;
        public String id;
        public String name;

        /**
         * The productName argument is stored in name.
         */
        public City(String code, String id, String productName) {
            this.code = code;
            this.id = id;
            this.name = productName;
        }

        /**
         * Leaves code, id and name null.
         */
        public City() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            City city = (City) o;
            return Objects.equals(code, city.code) &&
                    Objects.equals(id,city.id);
        }

        @Override
        public int hashCode() {
            // Matches equals by ignoring name; null parts count as 0, so a null code with a null
            // id hashes to 0.
            return Objects.hashCode(code) * 31 + Objects.hashCode(id);
        }
    }

}
