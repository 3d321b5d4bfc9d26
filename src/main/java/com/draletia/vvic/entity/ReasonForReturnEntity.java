/*
 * Holds three key-value option lists for a return. Only the ReverseList entries carry isCheck, for
 * marking which one is selected.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReasonForReturnEntity {
    public List<ProcessList> processList;
    public List<ReverseList> reverseList;
    public List<ServerTypeList> serverTypeList;


    public static class ProcessList {
        public String key;
        public String value;
    }

    public static class ReverseList {
        public String key;
        public String value;
        public boolean isCheck;
    }

    public static class ServerTypeList {
        public String key;
        public String value;
    }

}
