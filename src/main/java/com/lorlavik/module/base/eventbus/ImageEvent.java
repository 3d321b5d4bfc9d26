/*
 * Carries one image's url, text fields and type, plus a list of image urls.
 */
package com.lorlavik.module.base.eventbus;

import java.util.List;

public class ImageEvent {

    public String url;
    public String desc;
    public String title;
    public int type;
    public List<String> imgUrls;
}
