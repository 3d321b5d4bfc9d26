/*
 * An empty class carrying no payload beyond its own type.
 */
package com.lorlavik.module.base.eventbus;

public class UploadImgSelectorCloseEvent {}
