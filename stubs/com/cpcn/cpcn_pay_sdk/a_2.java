// Stand-in for the CPCN pay SDK's entry points under the obfuscated names the code uses (a_2), which
// no registry serves. There is no payment app here: b(...) opens nothing and answers false (not
// started), so nothing is paid; a(...) (the WeChat mini-program payment) likewise opens nothing.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {

    /** Starts a WeChat payment through the CPCN mini program; no WeChat here, so nothing opens. */
    public static void a(Context context, String appId, String payContent) {
        Log.i("CPCN", "no WeChat to pay with");
    }

    /** Starts an Alipay payment; returns whether the payment app was opened (never, here). */
    public static boolean b(Activity activity, String payContent, c_2 callback) {
        return false;
    }
}
