/*
 * Holds an upload result: a verification URL, a button code and a verification flag.
 */
package com.draletia.vvic.entity;

public class TbUploadResultEntity {

    public String verificationUrl;
    public int btn;// 按钮
    public boolean needVerification;// 是否需要 验证

}
