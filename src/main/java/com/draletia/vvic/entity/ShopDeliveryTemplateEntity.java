/*
 * Lists a shop's delivery fee templates. Each TemplateDetail carries an id, a name, a priceType
 * code with its display name, an update time and a default flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ShopDeliveryTemplateEntity {

    public List<TemplateDetail> feeTemplateList;

    public static class TemplateDetail{

        public String feeTemplateId;
        public String templateName;
        public int priceType;//运费类型：1：按件计算,2：按重量计算
        public String priceTypeName;//运费类型名称
        public String updateTime;
        public boolean isDefault;//是否是默认运费模板
    }
}
