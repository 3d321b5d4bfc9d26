/*
 * Plain data holder for an activity's images, share link, bonus texts and integer status codes.
 */
package com.draletia.vvic.entity;

public class FissionActivityInfoEntity {
    public long id;
    public String activityEntranceImg;
    public String activityPageImg;
    public String shareUrl;
    public String awardLimit;
    public int vvicBuyerStatus;
    public int vvicSellerStatus;
    public String registerBonus;
    public String payBonus;
    public int status;
}
