/*
 * Holds the model list response: allModel is a paged block of Item models, and models is a
 * separate list of ModelChannelCardEntity cards.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 模特列表返回的实体类
 **/
public class ModelListRespEntity {

    public ModelListEntity allModel;

    public List<ModelChannelCardEntity> models;


    public static class ModelListEntity {

        public int currentPage;

        public int pageSize;

        public long recordCount;

        public int pageCount;

        public List<Item> models;

    }

    public static class Item {

        public String id;

        public String name;

        public String profile;

        public String cardImg;

        public int isConcern;

        public String newItemNum;

        public List<ItemGoods> items;

    }

    /**
     * Matches ModelChannelCardEntity.ItemGoods in shape, holding only an image URL, but the two
     * are distinct types.
     */
    public static class ItemGoods {

        public String indexImageUrl;

    }

}
