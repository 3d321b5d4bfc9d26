/*
 * A divider card that can sit among SearchResultItem entries, built empty or with a cardType and a
 * name.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

import java.io.Serializable;

public class DivideViewEntity implements Serializable, SearchResultItem {
    public int cardType;
    public String name;

    public DivideViewEntity() {
    }

    public DivideViewEntity(int cardType, String name) {
        this.cardType = cardType;
        this.name = name;
    }
}
