// Stand-in for the CPCN pay SDK's payment result under the obfuscated name the code uses (b_2),
// which no registry serves.
package com.cpcn.cpcn_pay_sdk;

public class b_2 {
}
