/*
 * Holds a single status value; the PullStates annotation names this status field as its reqValue
 * and marks the request as POST.
 */
package com.draletia.vvic.entity;

import api.PullStates;

@PullStates(reqValue = "status",type = "POST",url = "v1/user/privacy/setting/update")
public class SetPrivateAuthEntity {
    /**
     * status : 0
     * 隐私设置
     * 隐私设置  更新有 0 关系隐私设置
     */
    public int status;
}
