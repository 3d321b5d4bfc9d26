/*
 * Turns a custom IM message's payload, a JSON object in bytes, into the business ID, title and
 * content fields of a message bean.
 */
package app.im.customcard;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomOrderMessage extends TUIMessageBean {

    public String businessID;
    public String title;
    public String content;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Reset to empty first so bad JSON leaves empty strings rather than stale values; a key
        // missing from valid JSON still sets its field to null.
        businessID = "";
        title = "";
        content = "";
        // Decodes the custom element's bytes with the platform default charset.
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Malformed JSON throws JsonSyntaxException, which is caught with no action, keeping
            // the empty strings.
            HashMap map = new Gson().fromJson(json, HashMap.class);
            if (map != null) {
                businessID = (String) map.get("businessID");
                title = (String) map.get("title");
                content = (String) map.get("content");
            }
        } catch (JsonSyntaxException e) {
        }
    }
}
