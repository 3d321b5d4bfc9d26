/*
 * Holds the user's privacy setting as a single on/off status int.
 */
package com.draletia.vvic.entity;

import api.PullStates;

@PullStates(url = "v1/user/privacy/setting/info")
public class ReqPrivateAuthEntity {
    //0：关闭，1：开启
    public int status;
}
