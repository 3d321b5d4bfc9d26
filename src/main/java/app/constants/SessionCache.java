package app.constants;

/**
 * volatile makes each write visible to other threads, but a read followed by a write is not
 * atomic.
 */
public class SessionCache {
    public static volatile String cachedValueA;
    public static volatile String cachedValueB;
    public static volatile String cachedValueC;
    public static volatile String cachedValueD;
}
