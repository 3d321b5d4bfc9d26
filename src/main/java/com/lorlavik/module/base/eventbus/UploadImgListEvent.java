package com.lorlavik.module.base.eventbus;

/**
 * The image editor's result: as a DescImgsEvent and an ImageEvent it reaches both upload screens, each reading its type.
 */
public class UploadImgListEvent extends DescImgsEvent {
}
