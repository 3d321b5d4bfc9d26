package com.draletia.vvic.entity;

import java.util.List;

/**
 * Top-level categories of the product ranking.
 */
public class RankingV2CateEntity {

    public List<Category> categoryList;

    public static class Category {
        public String id;
        public String name;
    }
}
