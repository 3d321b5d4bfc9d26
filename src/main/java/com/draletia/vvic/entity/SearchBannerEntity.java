package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

public class SearchBannerEntity {
    public String imageUrl; // (String): 图片地址 ,
    public JumpModel jumpModel; // (ClientJumpModel),
    /**
     * isShow is an int flag, so an unset value reads as 0.
     */
    public int isShow; // (Integer): 是否显示
}
