package com.draletia.vvic.entity;

import java.util.List;

public class TrackListEntity {

    /**
     * Each entry is one parcel with its own track list and buttons.
     */
    public List<Logisticstracklist> logisticsTrackList;

    public static class Logisticstracklist {
        public String expressFullName;// string 物流公司名称
        public String expressNo;// string 物流单号
        public Receiptinfo receiptInfo;
        public List<Tracks> tracks;// array 轨迹列表
        /**
         * The code is a string, so compare with "3", not 3; the values run from 0 to 6.
         */
        public String state;// string 状态码 0: 在途；1: 揽件；2: 疑难；3: 签收；4: 退签；5: 派件；6: 退回
        public String stateName;// string 状态描述
        public String tipsNoneTracks;// string 轨迹提示语
        public List<Buttonlist> buttonList;

    }

    public static class Tracks {
        public String time;// string 时间
        public String station;// string 站点内容
        public List<String> trackPhones;// 电话号码列表
    }

    public static class Buttonlist {
        public String displayName;// 按钮上的文字
        /**
         * Unlike state, the button type is an int, from 0 to 6.
         */
        public int type;// 触发事件类型：0 拨电话；1 预警；2 投诉；3 查看物流；4加急；5 重新打包；6 返仓
    }

    public static class Receiptinfo {
        public String province;// string 收货人区域-省
        public String city;//string 收货人区域-市
        public String area;// string 收货人区域-区县
        public String address;// string 用户收货地址信息
        public String country;//国家
        public String detailedAddress;

    }

}
