/*
 * Delivery time choices: a recommended time string and a list of options, each with its day offset
 * and a default mark.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryTimeServiceEntity implements Serializable{
    //推荐发货时间
    public String recommendTime;
    // 发货时间列表
    public List<DeliveryTimeEntity> deliveryTimeList;

    public static class DeliveryTimeEntity implements Serializable {
        public String deliveryTime;
        //从下单开始加
        public int delayDays;
        //默认展示的选项，只返回一个默认值
        public boolean isCheck;
    }
}
