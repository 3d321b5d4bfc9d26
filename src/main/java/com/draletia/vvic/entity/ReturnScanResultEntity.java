package com.draletia.vvic.entity;

import java.io.Serializable;

public class ReturnScanResultEntity implements Serializable {

    //商品退货需要的手机号
    public String phone;
    /**
     * Read scanResult first. scanMessage holds the prompt that explains the outcome.
     */
    public boolean scanResult;
    public String scanMessage;//扫描提示语
    //退货签名
    public String rule;//退货规则
    public boolean showReturnRate;//显示退货率
    public String returnSuccessRate;//退货率成功率数值
    public String returnSuccessTitle;//退货率成功率文字
    public String title;//显示按钮文字 退货、查看退货详情
}
