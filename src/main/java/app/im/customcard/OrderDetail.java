/*
 * Order inquiry card for a single SKU of an order. It holds item, price, colour, size, quantity,
 * order identity and status, tips, art number, shop and recipient, all as Strings. Unlike the
 * other cards, every field has a setter and there is a no-argument constructor, so an instance can
 * be filled field by field after creation.
 */
package app.im.customcard;

/**
 * 订单咨询卡片（一个订单中的一个 SKU）；也可由 JSON 解析得到，故保留无参构造
 */
public class OrderDetail extends PreSendMessageData {

    /**
     * Every field is a String, including the price and the count, so no numeric checks or
     * formatting happen here.
     */
    private String itemId;
    private String itemTitle;
    private String indexImageUrl;
    private String discountPrice;
    private String color;
    private String size;
    private String count;
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String tips;
    private String artNo;
    private String shopId;
    private String toUserId;

    /**
     * Leaves every field null until setters or a parser fill them.
     */
    public OrderDetail() {
    }

    /**
     * The argument order is positional across fourteen Strings; note that itemTitle comes before
     * indexImageUrl, the reverse of the product card's constructor.
     */
    public OrderDetail(String itemId, String itemTitle, String indexImageUrl, String discountPrice, String color,
                       String size, String count, String orderId, String orderNo, String orderStatus, String tips,
                       String artNo, String shopId, String toUserId) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
        this.indexImageUrl = indexImageUrl;
        this.discountPrice = discountPrice;
        this.color = color;
        this.size = size;
        this.count = count;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.tips = tips;
        this.artNo = artNo;
        this.shopId = shopId;
        this.toUserId = toUserId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * The setters assign without validation, so null or empty values are stored as given.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getIndexImageUrl() {
        return indexImageUrl;
    }

    public void setIndexImageUrl(String indexImageUrl) {
        this.indexImageUrl = indexImageUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    /**
     * shopId and toUserId carry the same kind of data as the invoice card's fields of the same
     * names.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getToUserId() {
        return toUserId;
    }

    /**
     * businessID is not touched by either constructor or these setters; it has to be set through
     * the base class.
     */
    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
