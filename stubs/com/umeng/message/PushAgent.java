// Stand-in for the Umeng push SDK's PushAgent, which no registry serves.
// There is no push server: aliases and tags are kept in memory and each callback answers at once.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private final TagManager tagManager = new TagManager();
    private int appStarts;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void onAppStart() {
        appStarts++;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        synchronized (this) {
            aliases.put(aliasType, alias);
        }
        if (callBack != null) {
            callBack.onMessage(true, "");
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (this) {
            removed = alias != null && alias.equals(aliases.get(aliasType));
            if (removed) {
                aliases.remove(aliasType);
            }
        }
        if (callBack != null) {
            callBack.onMessage(removed, removed ? "" : "alias not found");
        }
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    // Read-back for callers and tests.

    /** The alias bound under a type, or null. */
    public synchronized String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    public synchronized int getAppStartCount() {
        return appStarts;
    }
}
