/*
 * Holds an upload check result: an error message with its details, an auth type, and the items
 * split into normal and error lists.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class UploadCheckResultEntity implements Serializable {

    public String errorMessage;
    public List<String> errorMessageDetail;
    public int tbAuthType;

    public List<GYUploadItemEntity> normalItemList;
    public List<GYUploadItemEntity> errorItemList;


}
