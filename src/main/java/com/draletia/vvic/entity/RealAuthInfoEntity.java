/*
 * Holds real-name verification data for a user: personal ID details or business licence and
 * legal-person details, plus the status, the type and the audit messages.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class RealAuthInfoEntity extends BaseSerializable {

    public String userId;
    public String realName;
    public String idCardNo;
    public String idPhoto;
    public String idPhotoOpposite;
    /**
     * status and identifiedType start at -1 instead of 0, so an unset value can be told apart from
     * a real 0.
     */
    public int status = -1;
    public int identifiedType = -1;
    public String businessLicence;
    /**
     * 实名认证信息审核留言
     **/
    public String auditPrompt;
    public boolean showAuditPromptFlag;
    public String corporationPerson;
    public String corporationName;
    public String corporationIdCardNo;
    public String corporationRegisterNo;
    public String corporationPicture;
    public String corporationPictureOpposite;
    public String reason;//状态为审核失败时，返回该字段的值
}
