/*
 * Event with fifteen public string fields for address and express data. All are null until the
 * sender assigns them, and nothing here parses or checks them.
 */
package com.lorlavik.module.base.eventbus;

public class AddressExpressEvent {
    public String addressJson;
    public String expressListJson;
    public String expressListSecondJson;
    public String secondExpressListJson;
    public String shopCartExpressJson;
    public String expressJson;
    public String groupExpressJson;
    public String expressGroupsJson;
    public String expressId;
    public String expressBranchId;
    public String defaultExpressId;
    public String recommendExpressId;
    public String recommendExpressBranchId;
    public String address;
    public String express;
}
