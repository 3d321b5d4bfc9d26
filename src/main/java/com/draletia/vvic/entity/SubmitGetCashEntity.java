/*
 * Holds only a list of tip strings.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 获取代办提现信息实体类
 */
public class SubmitGetCashEntity {

    public List<String> tips;
}
