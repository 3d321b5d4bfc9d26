/*
 * Holds one tool entry (image resource id, view position and display name), set by the
 * three-argument constructor or field by field.
 */
package com.draletia.vvic.entity;

public class ShopCenterToolEntity {
    public int drawableId;//图片资源
    public int viewId;//代表第几个view
    public String name;//工具名称

    public ShopCenterToolEntity() {

    }

    public ShopCenterToolEntity(int drawableId, int viewId, String name) {
        this.drawableId = drawableId;
        this.viewId = viewId;
        this.name = name;
    }
}
