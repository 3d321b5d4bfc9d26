// Stand-in for the Udesk SDK's UdeskCommodityItem, which no registry serves: the product or order
// card sent into a customer-service chat.
package cn.udesk.model;

public class UdeskCommodityItem {
    private String title;
    private String subTitle;
    private String thumbHttpUrl;
    private String commodityUrl;
    private String orderNo;
    private String actionType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getThumbHttpUrl() {
        return thumbHttpUrl;
    }

    public void setThumbHttpUrl(String thumbHttpUrl) {
        this.thumbHttpUrl = thumbHttpUrl;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
