package com.draletia.vvic.entity;

/**
 * The data overview of the shop workbench. Only its arrival is used so far.
 */
public class ShopWorkbenchInfoEntity {
}
