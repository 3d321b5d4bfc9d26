/*
 * Invoice-application inquiry card for an IM chat. It holds the application number, creation time,
 * recipient user id, total amount, shop id and tip text, all fixed by the constructor. Its card
 * type sits in the inherited businessID.
 */
package app.im.customcard;

/**
 * 发票申请单咨询卡片
 */
public class InvoiceInquiryData extends PreSendMessageData {

    private String applicationNo;
    private String createTime;
    private String toUserId;
    private String totalAmount;
    private String shopId;
    private String tips;

    /**
     * The six String arguments are positional, and businessID is left unset.
     */
    public InvoiceInquiryData(String applicationNo, String createTime, String toUserId, String totalAmount,
                              String shopId, String tips) {
        this.applicationNo = applicationNo;
        this.createTime = createTime;
        this.toUserId = toUserId;
        this.totalAmount = totalAmount;
        this.shopId = shopId;
        this.tips = tips;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTips() {
        return tips;
    }
}
