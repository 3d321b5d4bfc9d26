package com.draletia.vvic.entity;

public class UnPayOrderEntity {
    //{
    //            "hasUnpayOrder": 1,  //未付款 1 存在  0 不存在  （1的时候跳转未支付订单列表）
    //        "sensorData": null  //当有值，传神策
    //}
    public int hasUnpayOrder;
    /**
     * Can be null, as in the sample, so check before passing it on.
     */
    public SensorEventDataEntity sensorData;


}
