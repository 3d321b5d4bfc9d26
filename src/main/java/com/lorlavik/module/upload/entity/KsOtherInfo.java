/*
 * Wraps one KsUploadOtherSettingsEntity as its only field.
 */
package com.lorlavik.module.upload.entity;

//快手OTHER_INFO实体
public class KsOtherInfo {
    public KsUploadOtherSettingsEntity otherSettingsEntity;
}
