/*
 * A list of exit reasons, tied to the endpoint path in @PullStates.
 */
package com.draletia.vvic.entity;

import java.util.List;

import api.PullStates;

@PullStates(url = "shop/league/supplier/shop/center/getExitReason")
public class ExitReasonEntity {
    public List<Reason> list;

public static class Reason{
    public String reason;
}
}
