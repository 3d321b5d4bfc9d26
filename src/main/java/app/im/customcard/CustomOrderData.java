/*
 * Serializable holder for a custom order card's business ID, title and content.
 */
package app.im.customcard;

import java.io.Serializable;

public class CustomOrderData implements Serializable {
    public String businessID;
    public String title;
    public String content;
}
