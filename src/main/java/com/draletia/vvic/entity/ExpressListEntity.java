/*
 * A list of supported carriers, each with a code, a name and a selected flag.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ExpressListEntity {
    //支持的快递列表
    //如果可选快递列表为空，则代表物流不可达
    public List<Express> expressList;



    public static class Express{
        public String expressCode;
        public String expressName;
        public boolean isCheck;//选中的快递
    }
}
