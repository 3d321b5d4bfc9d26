/*
 * Models a membership-expiry prompt: a picture, a title and content text, plus a button. A
 * JumpModel sits on the prompt itself and another on its button. The two are separate fields, so
 * either may be null while the other is set.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

public class HomeBottomMemberExpireEntity {


    /**
     * picUrl : pic_url
     * title : title
     * content : content
     * button : {"buttonText":"button_text","jumpModel":{"type":"type","sourceId":"source_id","platform":"platform","platformItemId":"platform_item_id"}}
     * jumpModel : {"type":"type","sourceId":"source_id","platform":"platform","platformItemId":"platform_item_id"}
     */

    public String picUrl;
    public String title;
    public String content;
    public ButtonEntity button;
    public JumpModel jumpModel;

    public static class ButtonEntity {
        /**
         * buttonText : button_text
         * jumpModel : {"type":"type","sourceId":"source_id","platform":"platform","platformItemId":"platform_item_id"}
         */

        public String buttonText;
        /**
         * Separate from the outer jumpModel, so the button can lead somewhere other than the
         * prompt itself.
         */
        public JumpModel jumpModel;
    }
}
