/*
 * String keys that tag each kind of custom chat card.
 */
package app.im.customcard

const val VVIC_IM_INVOICE_CARD = "vvic_im_invoice_card"

/**
 * 订单卡片
 */
const val VVIC_IM_ORDER_CARD = "vvic_im_order_card"

/**
 *商品咨询卡片
 */
const val VVIC_IM_ITEM_CARD = "vvic_im_item_card"

/**
 * 商品订单卡片
 */
const val CUSTOM_ORDER_CARD = "im_custom_order_card"
