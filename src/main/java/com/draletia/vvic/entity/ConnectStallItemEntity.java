package com.draletia.vvic.entity;

/**
 * Within each group of three, (type - 1) % 3 picks the platform. For example, type 5 gives 1,
 * which is Pinduoduo.
 */
public class ConnectStallItemEntity {
    /**
     * 本地类型
     * 1披号 淘宝
     * 2披号 拼多多
     * 3披号 其他
     * 4更新款号 淘宝
     * 5更新款号 拼多多
     * 6更新款号 其他
     * 7下架披号  淘宝
     * 8下架披号  拼多多
     * 9下架披号 其他
     */
    public int type;
    public String content;//内容
    public String number;
    public boolean enable;
    public String comment;
    public int typeIcon;
}
