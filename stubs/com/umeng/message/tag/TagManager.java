// Stand-in for the Umeng push SDK's TagManager, which no registry serves.
// There is no push server: the tags are kept in memory and each callback answers at once.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags keep insertion order without duplicates, and each change reports success with the count
 * left.
 */
public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void addTags(TCallBack callBack, String... add) {
        ITagManager.Result result;
        synchronized (this) {
            tags.addAll(Arrays.asList(add));
            result = new ITagManager.Result("ok", tags.size());
        }
        if (callBack != null) {
            callBack.onMessage(true, result);
        }
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        ITagManager.Result result;
        synchronized (this) {
            tags.removeAll(Arrays.asList(delete));
            result = new ITagManager.Result("ok", tags.size());
        }
        if (callBack != null) {
            callBack.onMessage(true, result);
        }
    }

    public void getTags(TagListCallBack callBack) {
        List<String> list;
        synchronized (this) {
            list = new ArrayList<>(tags);
        }
        if (callBack != null) {
            callBack.onMessage(true, list);
        }
    }
}
