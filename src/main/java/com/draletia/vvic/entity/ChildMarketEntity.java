/*
 * A FilterItem subtype carrying market fields, all as Strings including priority.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.ui.popupFilter.FilterItem;

public class ChildMarketEntity extends FilterItem {

    public String bid;
    public String bname;
    public String priority;
    public String support_position;
    public String id;
    public String support_subarea;
    public String subBid;
    
}
