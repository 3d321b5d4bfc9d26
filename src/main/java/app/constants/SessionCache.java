/*
 * Four shared volatile strings, null until set, with writes visible across threads.
 */
package app.constants;

public class SessionCache {
    public static volatile String distinctPageId;
    public static volatile String distinctPageName;
    public static volatile String prePageId;
    public static volatile String prePageName;
}
