/*
 * Looks up tracking for an order or its reverse order, listing each shipment by express code,
 * express name and tracking number.
 */
package com.draletia.vvic.entity.req;

import java.util.List;

public class TrackListRequestEntity {
    public String orderId;
    public String reverseOrderNo;
    public List<ExpressData> expressList;

    public static class ExpressData {
        public String expressCode;
        public String expressName;
        public String expressNo;
    }
}
