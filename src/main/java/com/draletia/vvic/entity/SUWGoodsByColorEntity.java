/*
 * Serializable group of SUWSkuEntity entries under one colorName, with a local boolean flag.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SUWGoodsByColorEntity implements Serializable {

    public String colorName;
    public List<SUWSkuEntity> skuList; // 派单：此颜色分组下的sku个数，orderType = 2，订单：第一项为邮费或者"",其他按颜色尺寸排序
    public boolean _localSelect;//是否全选


}
