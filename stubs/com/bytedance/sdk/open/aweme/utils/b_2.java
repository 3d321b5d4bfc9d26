// Stand-in for the Douyin open SDK's JSON helper, which no registry serves. Its obfuscated names are
// kept as the code calls them: a(json, type) reads an object, d(object) writes one (Gson).
package com.bytedance.sdk.open.aweme.utils;

import com.google.gson.Gson;

public class b_2 {

    private static final Gson GSON = new Gson();

    public static <T> T a(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static String d(Object object) {
        return GSON.toJson(object);
    }
}
