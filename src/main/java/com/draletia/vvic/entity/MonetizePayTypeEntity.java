/*
 * Holds pay options: account and gift balances, the amount awaiting payment as text and float, and
 * PayConfig entries.
 */
package com.draletia.vvic.entity;

import java.util.List;
import java.util.Objects;

public class MonetizePayTypeEntity {

    public AccountData accountData;
    public List<PayConfig> payconfigs;
    public String waitPayAmountText;
    public float waitPayAmountValue;

    public static class AccountData {

        public String accountAmountText;
        public float accountAmountValue;
        public String giftAmountText;
        public float giftAmountValue;
    }

    public static class PayConfig {

        public String payName;
        public String payCode;
        public String payDesc;
        public String payId;
        public String is_binded;
        public int isDefault;

        /**
         * Equal when payId and payName both match, null matching null; payCode, payDesc, is_binded
         * and isDefault are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PayConfig)) return false;
            PayConfig payConfig = (PayConfig) o;
            if (!Objects.equals(payId, payConfig.payId))
                return false;
            return Objects.equals(payName, payConfig.payName);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals; with both null the result is 0, and with
            // only payName set it is payName's hash.
            int result = payId != null ? payId.hashCode() : 0;
            result = 31 * result + (payName != null ? payName.hashCode() : 0);
            return result;
        }
    }
}
