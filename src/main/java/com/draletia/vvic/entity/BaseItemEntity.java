package com.draletia.vvic.entity;

import com.lorlavik.module.base.glideload.StaggeredItem;

/**
 * 描述：商品流entity类
 */
public class BaseItemEntity extends StaggeredItem {
    // 局部图片的状态
    // 1：表示上一次已经滑走但没有请求过获取图片标签 2 ：表示那一块图片实际可见的矩形的宽大于等于1/4并且重叠到超过1/3
    // 3：表示曝光以外的图片
    public int _localState;
    // item的位置信息 用于特殊处理
    public int _localPosition;
}
