/*
 * Pairs one product with similar-style and same-style search results, plus a request id and event
 * tracking strings.
 */
package com.draletia.vvic.entity;

public class LookingSameEntity {

    public String requestId;

    public ProductSearchResult.Product item;

    public ProductSearchResult similarStyles;

    public ProductSearchResult samestyles;

    public EventData eventData;

    public class EventData {
        public String itemList;
        public String hiddenItemList;
        public String isAlone;
    }

}
