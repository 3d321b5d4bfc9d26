package com.draletia.vvic.entity;

/**
 * 描述： 审核返回信息
 */
public class AuditBackEntity {
    // 是否显示审核提示 true 显示 false 不显示
    public boolean showAuditPromptFlag;
    // 审核提示文案
    public String auditPrompt;
}
