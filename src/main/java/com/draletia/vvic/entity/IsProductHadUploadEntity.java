package com.draletia.vvic.entity;

/**
 * Both flags default to 0, so a missing key reads as not uploaded and not enough space.
 */
public class IsProductHadUploadEntity {
    //是否上传1=是 0=否 (当 isSpaceEnough=0 时, isUploaded 也=0)
    public int isUploaded;
    //isSpaceEnough空间是否足够,1=是 0=否
    public int isSpaceEnough;
}
