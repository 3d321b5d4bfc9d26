/*
 * Holds one color or size option: its vid, image, check state, alias and custom flags, and data
 * text.
 */
package com.draletia.vvic.entity;

public class TbUploadColorSizeEntity {
    public String id;// vid 商家设置
    public boolean isCheck;
    public String imgUrl;
    public boolean isAlias;
    // 颜色尺码自定义
    public boolean isCustom;// alias是否已添加
    public String data;
    public boolean isValidId;// 是否更新vid，vid主要用来生成sku。

}
