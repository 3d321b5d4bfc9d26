/*
 * Maps each sales or sharing channel to a string id, a display name and, for some, an alias
 * matched against other platforms' type codes. Ids up to 24 are outbound channels, and 101 to 103
 * are local actions such as downloading images. getChannelById turns a stored id back into its
 * constant.
 */
package app.common;

import android.text.TextUtils;

public enum SalesChannel {

    //发货渠道
    UC_VVIC("1", "VVIC"),
    UC_1688("2", "1688"),
    UC_MLS("3", "美丽说"),
    UC_SMT("4", "速卖通"),
    UC_TB("5", "淘宝", "TB"),
    UC_TM("6", "天猫", "TM"),
    UC_JD("7", "京东", "JD"),
    UC_MGJ("8", "蘑菇街"),
    UC_SJB("9", "数据包"),
    UC_CCJ("10", "楚楚街"),
    UC_WX("11", "微信好友"),
    UC_QQ("12", "QQ"),
    UC_PDD("13", "拼多多", "PDDBJSH"),
    UC_PYQ("14", "朋友圈"),
    UC_QQC("15", "QQ空间"),
    UC_SHOPEE("16", "shopee"),
    UC_KS("17", "快手", "KS"),
    UC_DY("18", "抖店", "DY"),
    UC_XHS("22", "小红书","XHS"),
    UC_SPH("23", "视频号小店","WXSPH"),
    UC_DPT("24", "多平台","ALLPLAT"),

    //本地渠道
    UC_LOCAL_DL("101", "下载图片"),
    UC_LOCAL_CP("102", "复制链接"),
    UC_LOCAL_MR("103", "更多平台");

    //发货渠道id
    public String id;
    //发货渠道名称
    public String name;

    //渠道别名，部分接口需要用到渠道别名进行和其他平台的类型进行映射
    public String alias;

    /**
     * Channels built with this constructor keep a null alias.
     */
    SalesChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    SalesChannel(String id, String name, String alias) {
        this.id = id;
        this.name = name;
        this.alias = alias;
    }

    /**
     * Scans in declaration order and compares ids as exact text, so "13" finds UC_PDD, while
     * "013", an unknown id or null returns null.
     */
    public static SalesChannel getChannelById(String id) {
        for (SalesChannel salesChannel : SalesChannel.values()) {
            if (!TextUtils.isEmpty(salesChannel.id) && salesChannel.id.equals(id)) {
                return salesChannel;
            }
        }
        return null;
    }
}
