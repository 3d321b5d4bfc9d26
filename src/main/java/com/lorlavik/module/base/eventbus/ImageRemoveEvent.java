package com.lorlavik.module.base.eventbus;

/**
 * The zoom screen's removal: as a RemovePictureEvent and a DeleteImageEvent it reaches every screen that opens the zoom.
 */
public class ImageRemoveEvent extends RemovePictureEvent {
}
