/*
 * Holds privateNum; the annotation names the v1/shop/getPrivateNumber POST endpoint and its shopId
 * and mobile request values.
 */
package com.draletia.vvic.entity;

import api.PullStates;

@PullStates(
        url = "v1/shop/getPrivateNumber",
        type = "POST",
        reqValue = {"shopId", "mobile"}
)
public class GetPrivateNumberEntity {

    public String privateNum;
}
