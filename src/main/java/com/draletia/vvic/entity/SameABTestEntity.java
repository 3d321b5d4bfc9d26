package com.draletia.vvic.entity;

/**
 *
 * 同款页的ab实验
 */
public class SameABTestEntity {

    public String algoId; // 曝光时返回的algoId
    /**
     * Only the values 1 and 0 are described. Any other value has no listed meaning.
     */
    public int type;  // 1: 奢侈品不展示同款流量     0：正常路径
}
