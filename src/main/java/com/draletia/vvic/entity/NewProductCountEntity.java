/*
 * Carries two counts as display text rather than numbers, one for new items and one for new
 * followed items.
 */
package com.draletia.vvic.entity;

public class NewProductCountEntity {
    public String newItemCountDesc;
    public String newAttentionCountDesc;
}
