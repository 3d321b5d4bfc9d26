/*
 * One reason entry: msg text and the other flag, both required by the only constructor.
 */
package com.draletia.vvic.entity;

/**
 * @Description: 注销账户的原因
 */
public class CancellationReasonEntity {

    public CancellationReasonEntity(String msg, boolean other) {
        this.msg = msg;
        this.other = other;
    }

    public String msg;
    public boolean other;


}
