/*
 * Models a bottom message with a picture, a title, content text, an int type and a button whose
 * name and jump model sit in a nested class.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

public class HomeBottomMsgEntity {


    /**
     * picUrl : url
     * title : title
     * content : content
     * button : {"name":"name","jumpModel":{"type":"type","sourceId":"source_id","platform":"platform","platformItemId":"platform_item_id"}}
     * type : 1
     */

    public String picUrl;
    public String title;
    public String content;
    public ButtonEntity button;
    public int type;

    /**
     * Separate from the ButtonEntity in HomeBottomMemberExpireEntity; this one stores its label in
     * name instead of buttonText.
     */
    public static class ButtonEntity {
        /**
         * name : name
         * jumpModel : {"type":"type","sourceId":"source_id","platform":"platform","platformItemId":"platform_item_id"}
         */

        public String name;
        public JumpModel jumpModel;
    }
}
