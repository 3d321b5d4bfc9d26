/*
 * Company verification request: license key, user id, company name, contact person, registration
 * number, and the license pictures as strings.
 */
package com.draletia.vvic.entity.req;

public class RealAuthCompanyRequestEntity {
    public String corporationIdCardNo;     //营业执照逻辑主键
    public int    userId;                  //用户id
    public String corporationName;         //营业执照名称
    public String corporationPerson;       //公司联系人
    public String corporationRegisterNo;   //公司注册号
    public String corporationPicture;      //营业执照正面
    public String corporationPictureOpposite; //营业执照反面
    public String businessLicence;             //营业执照
}
