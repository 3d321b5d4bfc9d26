/*
 * Pairs a warehouse address with a notice; the notice type is reused from
 * PhysicalApplyRefundListEntity, so changing NoticeBean there also changes it here.
 */
package com.draletia.vvic.entity;

public class PhysicalAddressAndNoticeEntity {
    public WareHouseAddressVoBean wareHouseAddressVo;
    public PhysicalApplyRefundListEntity.NoticeBean notice;

    public static class WareHouseAddressVoBean {
        public String address;
        public String consignee;
        public String mobile;
        public String receive;
        public String sendAreaType;
    }
}
