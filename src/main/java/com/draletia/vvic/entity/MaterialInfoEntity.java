/*
 * Holds one material entry: name, title, percentage string and a must flag.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class MaterialInfoEntity implements Serializable {
    public String material;
    public String materialTitle;
    public String percent;
    public boolean must;
    public String leader; // 材质
}
