/*
 * Carries the id of an upload record to delete; null when unset.
 */
package com.lorlavik.module.base.eventbus;

public class UploadRecordDeleteEvent {
    public String id;
}
