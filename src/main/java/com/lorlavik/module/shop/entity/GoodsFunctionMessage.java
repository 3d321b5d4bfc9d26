/*
 * Serializable holder for one goods item's recommendation, presale and SP status fields, meant to
 * be filled in one call through update rather than field by field.
 */
package com.lorlavik.module.shop.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class GoodsFunctionMessage extends BaseSerializable {
    public String itemId;
    public String recommendId;
    public String recommendName;
    public int isPreSell;
    public int spStatus;

    /**
     * Overwrites all five fields at once with no checks, so null ids are stored as given.
     */
    public void update(String itemId, String recommendId, String recommendName, int isPreSell, int spStatus) {
        this.itemId = itemId;
        this.recommendId = recommendId;
        this.recommendName = recommendName;
        this.isPreSell = isPreSell;
        this.spStatus = spStatus;
    }
}
