/*
 * Serializable wrapper for a list of upload item records.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class GYUploadInfoEntity implements Serializable{

    public List<GYUploadItemEntity> recordList;
}
