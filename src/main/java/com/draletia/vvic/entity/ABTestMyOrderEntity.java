package com.draletia.vvic.entity;

/**
 * ABTest for my order adaptation
 */
public class ABTestMyOrderEntity {
    // 0 is the original version, and 1-adaptation test (the order of styling needs to be consistent with the buried point display)
    public int type;
}
