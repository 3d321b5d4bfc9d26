/*
 * One model card: id, name, images, new-item count, follow flag, and items that each hold only an
 * image URL.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 关注模特的模特卡片
 */
public class ModelChannelCardEntity {

    public String id;
    public String name;
    public String profile;
    public String cardImg;
    public String newItemNum;
    public int isConcern;

    public List<ItemGoods> items;

    public static class ItemGoods {

        public String indexImageUrl;
    }


}
