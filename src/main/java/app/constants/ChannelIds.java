/*
 * Holds five channel identifier strings as compile-time constants, inlined into any code that
 * reads them.
 */
package app.constants;

public class ChannelIds {
    public static final String defaultChannelId = "";
    public static final String channelIdFirst = "143851";
    public static final String channelIdSecond = "1500003";
    public static final String channelIdThird = "143841";
    public static final String channelIdFourth = "143831";
}
