/*
 * Holds only the output file name for a cropped image.
 */
package com.draletia.vvic.entity;

public class CropImgEntity {
    //上传头像需要用到 输出的图片的名字
    public String filename;
}
