// Stand-in for the ChinaUMS SDK's payment request under the obfuscated name the code uses (f_2),
// which no registry serves: a is the server's pay data, b the pay channel (see UnifyPayRequest).
package com.chinaums.pppay.unify;

public class f_2 {
    public String a;
    public String b;
}
