/*
 * Search parameters for finding the same or similar products from an image. They include separate
 * paging for similar and same results, price and market filters, seller flags and a crop box.
 */
package com.draletia.vvic.entity.req;

import java.io.Serializable;

public class LookingSameRequestEntity implements Serializable {
    public long    id;
    public String  img;
    public String  price;
    public String  cityMarketCode;
    public String  sort;
    public boolean hasEnoughStock;
    public boolean isSp;
    public boolean isDf;
    public int similarPageSize;
    public int similarCurrentPage;
    public int samePageSize;
    public int sameCurrentPage;
    public int    type;
    public boolean isStrength;
    /**
     * The four box corners start at -1 instead of Java's default 0, so an unset box can be told
     * apart from one at the origin.
     */
    public int x1 =-1;
    public int y1 = -1;
    public int x2 =-1;
    public int y2 = -1;

    /**
     * 是否特区
     */
    public boolean originalGate;

    public boolean panggeFlag;
}
