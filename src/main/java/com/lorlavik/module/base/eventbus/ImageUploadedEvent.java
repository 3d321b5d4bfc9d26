package com.lorlavik.module.base.eventbus;

/**
 * Has no fields, so its type alone is the signal; a FinishActivityEvent, so the image picker that opened the upload closes on it.
 */
public class ImageUploadedEvent extends FinishActivityEvent {
}
