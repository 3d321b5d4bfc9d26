/*
 * Maps page class simple names to tracking page names in one static synchronized map, shared
 * through the singleton. setPageName ignores a null key or value. getPageName, getPageId and
 * getPageAlias all do the same lookup, which returns null for an unknown or null class name.
 */
package page;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面类名（getSimpleName）到埋点页面名的对应表。页面名即上报用的页面 id / 别名；未登记的页面返回 null。
 */
public class PageNameManager {

    /**
     * Public and static, so code can read or write the map directly without going through the
     * instance.
     */
    public static final Map<String, String> pageNames = Collections.synchronizedMap(new HashMap<String, String>());

    private static final PageNameManager INSTANCE = new PageNameManager();

    private PageNameManager() {
    }

    public static PageNameManager getInstance() {
        return INSTANCE;
    }

    public void setPageName(String pageClassName, String pageName) {
        if (pageClassName != null && pageName != null) {
            pageNames.put(pageClassName, pageName);
        }
    }

    public String getPageName(String pageClassName) {
        return pageClassName == null ? null : pageNames.get(pageClassName);
    }

    public String getPageId(String pageClassName) {
        return getPageName(pageClassName);
    }

    public String getPageAlias(String pageClassName) {
        return getPageName(pageClassName);
    }
}
