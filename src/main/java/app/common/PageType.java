package app.common;

//活动页类型
public class PageType {

    /**
     * Values start at 1; PAGE_THREE covers every other page.
     */
    public static final int PAGE_ONE = 1;//商品页

    public static final int PAGE_TWO = 2;//订单页

    public static final int PAGE_THREE = 3;//其它

}
