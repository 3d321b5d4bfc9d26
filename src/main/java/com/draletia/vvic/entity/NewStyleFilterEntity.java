/*
 * Holds the filter options for style browsing: a category list and a market list, plus a nested
 * Service option that carries a tag, a service name and its own isSelect flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 风格筛选
 */
public class NewStyleFilterEntity {
    public List<Category> cateList;
    public List<MarketEntity> marketList;

    public static class Service {
        public String tag;
        public String serviceName;
        public boolean isSelect;
    }
}
