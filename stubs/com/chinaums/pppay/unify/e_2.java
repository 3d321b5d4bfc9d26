// Stand-in for the ChinaUMS SDK's pay plugin under the obfuscated name the code uses (e_2), which no
// registry serves: f(context) gives the plugin, r(request) sends a request through UnifyPayPlugin,
// which keeps it and pays nothing.
package com.chinaums.pppay.unify;

import android.content.Context;

public class e_2 {

    private final UnifyPayPlugin plugin;

    private e_2(UnifyPayPlugin plugin) {
        this.plugin = plugin;
    }

    public static e_2 f(Context context) {
        return new e_2(UnifyPayPlugin.getInstance(context));
    }

    public void r(f_2 request) {
        UnifyPayRequest unify = new UnifyPayRequest();
        unify.payData = request.a;
        unify.payChannel = request.b;
        plugin.sendPayRequest(unify);
    }
}
