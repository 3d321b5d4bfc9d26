/*
 * Lists tracking channels; each constant carries an id and a name passed through its constructor.
 */
package com.draletia.vvic.manager;

/**
 * 渠道记录.
 */
public enum TrackingChannel {
    TG_BAIDU_1("",""),
    TG_BAIDU_2("",""),
    TG_BAIDU_3("",""),
    TG_BAIDU_4("",""),
    TG_BAIDU_5("",""),
    TG_BAIDU_6("",""),
    TG_BAIDU_7("",""),
    TG_BAIDU_8("",""),
    TG_TOUIAO_1("",""),
    TG_TOUIAO_2("",""),
    TG_TOUIAO_3("",""),
    TG_TOUIAO_4("",""),
    TG_M_STAND_1("","");

    /**
     * Public and not final, so any code can reassign these values at runtime.
     */
    public String id;
    public String name;

    TrackingChannel(String id, String channelName) {
        this.id = id;
        this.name = channelName;
    }

}
