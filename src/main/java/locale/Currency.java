/*
 * Lists supported currencies, each with a code, a display label and a symbol, and finds one by its
 * code.
 */
package locale;

public enum Currency {

    CNY("CNY", "CNY / ¥", "¥"),
    USD("USD", "USD / $", "$"),
    EUR("EUR", "EUR / €", "€"),
    THB("THB", "THB / ฿", "฿"),
    MYR("MYR", "MYR / RM", "RM"),
    VND("VND", "VND / ₫", "₫"),
    KRW("KRW", "KRW / ₩", "₩"),
    JPY("JPY", "JPY / ¥", "¥"),
    TWD("TWD", "TWD / NT$", "NT$"),
    ;

    public final String name;
    public final String code;
    public final String unit;

    /**
     * Parameters come in the order code, name, unit, which differs from the order the fields are
     * declared in.
     */
    Currency(String code, String name, String unit) {
        this.name = name;
        this.code = code;
        this.unit = unit;
    }

    /**
     * Case-insensitive linear search by code, so "usd" returns USD; an unknown or null code
     * returns null, so callers must check.
     */
    public static Currency getCurr(String currencyCode) {
        Currency[] values = Currency.values();
        for (Currency currency : values) {
            if (currency.code.equalsIgnoreCase(currencyCode)) {
                return currency;
            }
        }
        return null;
    }
}
