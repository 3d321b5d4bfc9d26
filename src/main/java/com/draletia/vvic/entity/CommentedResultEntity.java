/*
 * Single-flag result; an unset flag reads as false.
 */
package com.draletia.vvic.entity;

public class CommentedResultEntity {
    //是否已经评价返回该商品
    public boolean flag;
}
