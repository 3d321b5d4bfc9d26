/*
 * Holds a single list of image URL strings and nothing else.
 */
package com.lorlavik.module.upload.entity;

import java.util.List;

//    快手描述图片实体
public class KsUploadBaseInfo {
    public List<String> descImgUrlList;
}
