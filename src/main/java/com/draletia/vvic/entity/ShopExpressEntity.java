/*
 * Serializable list of express branches. Each Express holds company and branch names, an
 * introduction, contact details and an int choose field.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class ShopExpressEntity implements Serializable {

    public List<Express> availableBranchList;

    public static class Express implements Serializable {

        public String expressName;
        public String expressBranchId;
        public String expressBranchName;
        public String expressBranchIntroduction;
        public String contactPerson;
        public String contactPhone;
        public int choose;
    }
}
