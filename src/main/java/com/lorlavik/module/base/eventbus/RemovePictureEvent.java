/*
 * No fields of its own; as a DeleteImageEvent subclass it also reaches DeleteImageEvent
 * subscribers.
 */
package com.lorlavik.module.base.eventbus;

public class RemovePictureEvent extends DeleteImageEvent {
}
