/*
 * Wraps one screen ad: image, an int type and a data string.
 */
package com.draletia.vvic.entity;

public class CommonCenterAdEntity {
    public Screen screen;

    public static class Screen {
        public String img;
        public int type;
        public String data;
    }
}
