// Stand-in for the Sensors Analytics SDK's JSHookAop, which no registry serves.
// It hands each load on to the WebView unchanged (the SDK's JS bridge is not set up).
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {

    public static void loadUrl(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
