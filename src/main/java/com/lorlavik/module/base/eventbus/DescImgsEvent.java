/*
 * Adds no members to ImageEvent, so subscribers tell it apart by type.
 */
package com.lorlavik.module.base.eventbus;

public class DescImgsEvent extends ImageEvent {
}
