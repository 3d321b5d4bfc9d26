/*
 * Fee template detail as a list of price rules, each a set of title and value strings for area,
 * first weight, continued weight and their prices.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FeeTemplateDetailEntity {
    public List<DetailData> priceRuleList;

    /**
     * Every field is a String, so weights and prices must be parsed before any fee math.
     */
    public static class DetailData{
        //配送区域
        public String deliveryAreaContent;
        //首重文案"首重（公斤）"
        public String firstWeightTitle;
        //首重值
        public String firstWeightValue;
        //首重单位值
        public String firstWeightPriceTitle;
        //首重单位价格
        public String firstWeightPriceValue;
        //续重单位文案
        public String continueWeightTitle;
        //续重单位值
        public String continueWeightValue;
        //续重单位价格文案
        public String continueWeightPriceTitle;
        //续重单位价格值
        public String continueWeightPriceValue;
        //价格单位
        public String priceTitle;
        //运费模版价格id 意为此id下的数据
        public String priceRuleId;
    }


}
