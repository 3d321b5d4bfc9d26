// Stand-in for the CPCN pay SDK's result callback under the obfuscated name the code uses (c_2),
// which no registry serves.
package com.cpcn.cpcn_pay_sdk;

public abstract class c_2 {
    public abstract void a(b_2 result);
}
