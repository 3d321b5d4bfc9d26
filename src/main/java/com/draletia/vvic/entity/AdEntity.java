package com.draletia.vvic.entity;

/**
 * 描述： 商品流、档口流插入广告按钮实体类
 */
public class AdEntity {
}
