package com.draletia.vvic.entity;

/**
 * 描述： 核对账号注销
 */
public class AccCheckCancellationEntity {
    /**
     * Check outcome flag, read together with the failure title and content below.
     */
    public boolean result;
    // 失败标题
    public String failureTitle;
    // 失败内容
    public String failureContent;
}
