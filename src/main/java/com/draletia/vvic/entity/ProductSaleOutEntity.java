/*
 * Plain holder for a match flag and a user id string, with no logic.
 */
package com.draletia.vvic.entity;

public class ProductSaleOutEntity {
    public boolean isMatched;
    public String tbUserId;
}
