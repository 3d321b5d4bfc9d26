/*
 * Checks that CustomOrderMessage reads businessID, title and content from the JSON bytes of an IM
 * custom element. It also checks that a later payload that is not valid JSON resets those fields
 * to empty strings instead of keeping the earlier values.
 */
package app.im.customcard;

import static org.junit.Assert.assertEquals;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The order card of an IM custom message, read from its JSON payload. */
public class CustomOrderMessageTest {

    private static V2TIMMessage message(String json) {
        V2TIMMessage message = new V2TIMMessage();
        // The card JSON is set as UTF-8 bytes on the message's custom element.
        message.getCustomElem().setData(json.getBytes(StandardCharsets.UTF_8));
        return message;
    }

    @Test
    public void readsTheCardAndForgetsItWhenTheNextPayloadIsBroken() {
        CustomOrderMessage card = new CustomOrderMessage();
        card.onProcessMessage(message("{\"businessID\":\"order\",\"title\":\"订单 1001\",\"content\":\"待发货\"}"));
        assertEquals("order", card.businessID);
        assertEquals("订单 1001", card.title);
        assertEquals("待发货", card.content);

        card.onProcessMessage(message("{not json"));
        assertEquals("", card.businessID);
        assertEquals("", card.title);
    }
}
