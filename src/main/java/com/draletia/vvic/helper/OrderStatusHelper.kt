/*
 * Maps an order state code to its Chinese label. Codes 2 and 8 give the same text, and any code
 * outside 0 to 9 gives an empty string.
 */
package com.draletia.vvic.helper

/**
 * 订单状态帮助
 */
object OrderStatusHelper {

    /**
     * 获取订单状态文字描述
     */
    fun getStatusText(state: Int): String {
        return when (state) {
            0 -> "待付款"
            1 -> "待成团"
            2 -> "交易关闭"
            3 -> "拿货中"
            4 -> "打包中"
            5 -> "配送中"
            6 -> "交易成功"
            7 -> "退款中"
            8 -> "交易关闭"
            9 -> "部分发货"
            else -> ""
        }
    }
}
