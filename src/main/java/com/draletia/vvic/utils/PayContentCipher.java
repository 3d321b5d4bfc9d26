package com.draletia.vvic.utils;

/**
 * 支付宝官方 SDK 的支付串由支付服务端加密下发（alipaySdkSelected 为 "alipayOfficialAppSdk" 时），
 * 解密密钥属于支付服务，本工程不持有。
 * 这里不做解密：返回 null，调用方按空支付串处理（提示异常、不拉起支付），支付保持未付状态。
 */
public final class PayContentCipher {

    private PayContentCipher() {
    }

    public static String decryptPayContent(String payContent) {
        return null;
    }
}
