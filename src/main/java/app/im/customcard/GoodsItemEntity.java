/*
 * Product inquiry card sent into an IM chat. It carries the product id, image, title, art number,
 * discounted price, tip text and transaction mode, all fixed by the constructor and exposed only
 * through getters. The card type is held in businessID, inherited from the base card.
 */
package app.im.customcard;

/**
 * 商品咨询卡片
 */
public class GoodsItemEntity extends PreSendMessageData {

    private String itemId;
    private String indexImageUrl;
    private String itemTitle;
    private String artNo;
    private String discountPrice;
    private String tips;
    private int transactionMode;

    /**
     * All arguments are positional and most are Strings, so swapping two of them still compiles;
     * businessID is not set here.
     */
    public GoodsItemEntity(String itemId, String indexImageUrl, String itemTitle, String artNo,
                           String discountPrice, String tips, int transactionMode) {
        this.itemId = itemId;
        this.indexImageUrl = indexImageUrl;
        this.itemTitle = itemTitle;
        this.artNo = artNo;
        this.discountPrice = discountPrice;
        this.tips = tips;
        this.transactionMode = transactionMode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getIndexImageUrl() {
        return indexImageUrl;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getArtNo() {
        return artNo;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTips() {
        return tips;
    }

    public int getTransactionMode() {
        return transactionMode;
    }
}
