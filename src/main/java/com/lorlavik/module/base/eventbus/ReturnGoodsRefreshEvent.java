/*
 * Field-less event type; an instance of the class is the message.
 */
package com.lorlavik.module.base.eventbus;

public class ReturnGoodsRefreshEvent {
}
