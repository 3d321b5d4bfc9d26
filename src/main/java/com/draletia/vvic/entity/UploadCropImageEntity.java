package com.draletia.vvic.entity;

import java.io.Serializable;

public class UploadCropImageEntity implements Serializable {

    public String localPath;
    /**
     * Keep cropRatio in step with cropArea; the defaults pair code 1 (1:1) with ratio 1f.
     */
    public int cropArea = 1;//1.1:1 2.3:2 3.3:4 4.9:16
    public float cropRatio = 1f;
    public String croppedUrl;
    public String croppedPath;
    public String originalUrl;
    public float originalRatio;// 本地 图片宽高  比例
    public float croppedRatio;// 比例
    public boolean modifyRegular;// 经过 替换/裁剪后 符合 发布规范
    public boolean originalRegular;//太大或太小 不符合发布规范

}
