/*
 * Adds no members to ShopCartAdProductEntity; it gives the same fields a separate type.
 */
package com.draletia.vvic.entity;

public class ProductDivideEntity extends ShopCartAdProductEntity {
}
