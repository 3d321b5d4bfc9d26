package com.draletia.vvic.entity;

public class UserVipInfoEntity {

    //    {
//                "level": 0, //会员等级:0--不在会员系统中
//                "name": "未进入会员体系", //会员等级名称
//                "levelValue": 0, //等级累计值
//                "levelUpValue": 40000, //升级条件值
//                "levelUpTips": "消费满40000元即可升级成为VIP会员" //升级提示文案
//    }
    public int level;
    public String name;
    public int levelValue;
    /**
     * The amount still needed is levelUpValue minus levelValue, e.g. 40000 - 0 = 40000 in the
     * sample.
     */
    public int levelUpValue;
    public String levelUpTips;
}
