/*
 * One selectable cancel reason: dict_value is the text, isCheck its selection.
 */
package com.draletia.vvic.entity;

/**
 * @Description: 取消原因
 */
public class CancelOrderReasonEntity {

    public boolean isCheck;
    public String dict_value;

}
