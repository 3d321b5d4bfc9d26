/*
 * Holds a user's id, name and level, plus a nested CurrentLevel object carrying the level's name,
 * number, description, amounts and text arrays.
 */
package com.draletia.vvic.entity;

/**
 * 当前会员等级的实体
 */

public class MemberCurrentLevelEntity {

    public String userId;
    public String userName;
    public String level;
    public CurrentLevel currentLevelVo;

    public static class CurrentLevel {

        public String name;
        /**
         * An int, unlike the outer String level field.
         */
        public int level;
        public String desc;
        public String validDate;
        public int compareUserLevel;
        public String rightNum;
        public String[] upgradeRight;
        public String highAmount;
        public String lowAmount;
        public String downWarn;
        public String[] enhanceText;
    }
}
