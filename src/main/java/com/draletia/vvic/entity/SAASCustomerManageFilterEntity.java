package com.draletia.vvic.entity;

public class SAASCustomerManageFilterEntity {
    /*{
    "levelId": "8654",
    "levelName": "1月27日",
    "isCheck": "false",
}*/

    public String  levelId;
    public String  levelName;
    /**
     * The sample sends isCheck as the string "false", but the field is boolean.
     */
    public boolean isCheck;

}
