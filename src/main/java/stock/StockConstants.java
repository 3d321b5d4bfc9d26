/*
 * Holds stock constants. DealOrderType pairs a dealOrderType value to submit with the text shown
 * for it, and has one entry.
 */
package stock;

/**
 * 库存相关常量
 */
public class StockConstants {

    /**
     * 断货商品的出货时效：value 为提交的 dealOrderType，text 为显示文案
     */
    public enum DealOrderType {
        TYPE_1_3("1", "1-3天");

        public final String value;
        public final String text;

        DealOrderType(String value, String text) {
            this.value = value;
            this.text = text;
        }
    }
}
