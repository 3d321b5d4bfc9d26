/*
 * Lists the distribute channel's markets; isCheck is a plain public flag that any holder can set.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * Markets (sites) of the distribute channel.
 */
public class DistributeMarketEntity {

    public List<Market> list;

    public static class Market {
        public String id;
        public String name;
        public String code;
        public boolean isCheck;
    }
}
