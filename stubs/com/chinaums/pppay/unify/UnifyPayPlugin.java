// Stand-in for the ChinaUMS SDK's UnifyPayPlugin, which no registry serves. There is no payment app
// or server here: a request is kept (getSentRequests) but never paid; the app learns nothing came of
// it when it next asks its own server for the order's state.
package com.chinaums.pppay.unify;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private final List<UnifyPayRequest> sent = new ArrayList<>();

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public synchronized void sendPayRequest(UnifyPayRequest request) {
        if (request != null) {
            sent.add(request);
        }
    }

    public synchronized List<UnifyPayRequest> getSentRequests() {
        return new ArrayList<>(sent);
    }
}
