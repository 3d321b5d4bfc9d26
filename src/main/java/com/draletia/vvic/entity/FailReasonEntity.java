package com.draletia.vvic.entity;

import java.io.Serializable;

/**
 * needFillRemark 1 requires a typed remark. 0, which is also the default, does not.
 */
public class FailReasonEntity implements Serializable {
    //商家问题类型id
    public int failReasonId;
    //商家问题类型原因
    public String failReason;
    //是否需要手动填写 "specialConfirmation": 0 // 需要特殊确认 1 是否需要手动填写（0否 1是）
    public int needFillRemark;
}
