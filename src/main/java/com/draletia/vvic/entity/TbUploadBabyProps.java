package com.draletia.vvic.entity;

/**
 * The request fields are filled before the call; props and errorName are read back from the
 * response.
 */
public class TbUploadBabyProps {
    //request
    public String inputPids;// 从搜索 response 中获取 input_pids 或getnext request获得
    public String inputStr;// 商家给宝贝自定义的属性值，请按照<属性>:<属性值>;<属性>:<属性值>的格式传入，分号是英文的;（分隔符)
    //response
    public String props;// 宝贝属性列表，格式为pid:vid;pid:vid
    public String errorName;// errorcode.subcode.n
}
