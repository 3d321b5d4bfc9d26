/*
 * A market with its floors. Both types define equality, so lists and sets can match entries by id
 * and location.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

public class MarketEntity {

    public String bname;
    public int bid;
    public boolean isSelect;

    public List<Floor> floors;

    /**
     * Only bid decides equality; name, selection and floors are ignored. The instanceof check lets
     * subclasses compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarketEntity)) return false;

        MarketEntity entity = (MarketEntity) o;

        return bid == entity.bid;
    }

    @Override
    public int hashCode() {
        return bid;
    }

    public static class Floor {
        public int subBid;
        public String area;
        public String subarea;
        public int floor;


        /**
         * Compares area, subBid and floor; subarea is ignored. Objects.hash of a null area, 0 and
         * 0 gives 29791.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Floor floor1 = (Floor) o;
            return Objects.equals(area, floor1.area) &&
                    Objects.equals(subBid, floor1.subBid) &&
                    Objects.equals(floor, floor1.floor);
        }

        @Override
        public int hashCode() {
            return Objects.hash(area, subBid, floor);
        }
    }
}
