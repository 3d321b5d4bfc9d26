// Stand-in for the Umeng push SDK's UMessage, which no registry serves.
// It reads a push message's JSON: after_open and custom from its "body" object, and the "extra" pairs.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String after_open;
    public String custom;
    public Map<String, String> extra;

    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        after_open = body.optString("after_open", null);
        custom = body.optString("custom", null);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
