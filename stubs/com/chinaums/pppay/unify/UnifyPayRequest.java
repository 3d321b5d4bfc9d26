// Stand-in for the ChinaUMS SDK's UnifyPayRequest, which no registry serves: one payment request,
// its channel ("01" WeChat, "02" Alipay, "03" Alipay mini program...) and the server's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
