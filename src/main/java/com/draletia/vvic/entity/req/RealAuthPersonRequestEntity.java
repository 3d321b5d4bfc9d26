/*
 * Personal identity verification request: user id, real name, ID number and two ID photo strings.
 */
package com.draletia.vvic.entity.req;

public class RealAuthPersonRequestEntity {
    public int    userId;           //用户id
    public String realName;         //真实姓名
    public String idCardNo;         //身份证号
    public String idPhoto;          //身份证正面信息
    public String idPhotoOpposite;  //身份证复面信息
}
