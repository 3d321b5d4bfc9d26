/*
 * Base for the pre-sent chat cards, holding only businessID; the shown subclass constructors leave
 * it null.
 */
package app.im.customcard;

/**
 * 进入 IM 聊天时预先发送的自定义卡片；businessID 区分卡片类型（商品、订单、发票申请单）
 */
public class PreSendMessageData {

    private String businessID;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
