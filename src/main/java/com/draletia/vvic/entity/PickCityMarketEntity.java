/*
 * Holds a serializable list of city markets, each a code and a name; Market also implements
 * Serializable, which the list elements need for Java serialization.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class PickCityMarketEntity implements Serializable {

    public List<Market> cityMarkets;

    public static class Market implements Serializable {
        public String code;
        public String name;
    }
}
