package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

/**
 * Describe：advertising fund account principal
 */
public class AdvertiseAccountEntity {
    // member ID
    public String userId;
    // account balance
    public String accountAmount;
    // Total Amount
    public String accountTotalAmount;
    // non-advertising fund amount
    public String adSecurityAmount;
    // Reinforced Security Deposit Amount
    public String strengthSecurityAmount;
    // gift amount
    public String giftAmount;
    // shop id
    public String shopId;
    // Advertising account
    public String accountId;
    // status activity
    public String activityTitle;
    // Data of each block on the page. If left and right are used, there will be two objects.
    public List<BlockData> blockData;

    /**
     * One page block. When isConfirm is true the jump url is empty and isOutTime applies.
     * Navigation has to branch on isConfirm before it reads jumpProtocol.
     */
    public static class BlockData {
        // title
        public String title;
        // 0-left; 1-right
        public int type;
        // background picture
        public String background;
        // quantity description
        public String numberDesc;
        // Whether to first confirm: false is not confirmed, direct jump is doing nothing
        public boolean isConfirm;
        // Has the confirmation expired: only works when is Confirm is true
        public boolean isOutTime;
        // Jump protocol: Do empty production when an empty value appears; when isConfirm is true, jump.url is empty
        public JumpModel jumpProtocol;

        // advertisement margin style
        public int layout;
        public SensorEventDataEntity sensorData;
    }
}
