/*
 * Bundles the upload tool list with a config whose enableImageCrop is an int flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class TbUploadToolsEntity {

    public List<UploadChannelEntity.Tool> tools;
    public TbUploadConfig tbUploadConfig;

    public static class TbUploadConfig {
        public int enableImageCrop;
    }

}
