package com.draletia.vvic.entity;

/**
 * description : 导入海外购 配额
 */
public class QuotaInfoEntity {

    public String deficiencyDescrption;//描述

    public String helpCenterUrl;//帮助中心

    /**
     * This is an int flag, not a boolean. Test it against 1 for "insufficient".
     */
    public int isDeficiency;//0:未不足；1：不足

    public String remainderRightsValue;//剩余

    public String rightsValue;//总共

    public String descrption;

    public String skuPrice;//选择的价格
}
