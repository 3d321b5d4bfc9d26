/*
 * Holds a user's bonus figures as strings, with no logic.
 */
package com.draletia.vvic.entity;

public class FissionUserRewardInfoEntity {
    public String awardLimit;
    public String currentMonthBonus;
    public String usedBonus;
    public String useableBonus;
    public String getBonus;
}
