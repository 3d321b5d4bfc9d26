/*
 * Lists industrial belts, each holding its markets as MarketEntity objects; unlike the read-only
 * entities beside it, Item has setters, so its id, name, markets and selected flag can all be
 * changed after it is built.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * Industrial belts, each with its markets.
 */
public class IndustrialBeltEntity {

    public List<Item> industrials;

    public static class Item {
        private int id;
        private String name;
        private List<MarketEntity> markets;
        /**
         * Starts false on a new Item, the primitive default; in this class only setSelected
         * changes it.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MarketEntity> getMarkets() {
            return markets;
        }

        public void setMarkets(List<MarketEntity> markets) {
            this.markets = markets;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
