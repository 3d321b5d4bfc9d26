package com.lorlavik.module.base.eventbus;

/**
 * Has no fields, so its type alone is the signal; a RefreshEvent, so the SAAS bill records behind the change screen reload on it.
 */
public class OrderUpdatedEvent extends RefreshEvent {
}
