/*
 * One slogan label: its text plus background, text, gradient and stroke colours, all kept as
 * unparsed strings.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class BaseSloganEntity implements Serializable {
    public String slogan;
    public String bgColor;

    public String textColor;
    // 渐变色的两个颜色 以逗号分隔
    public String gradientBgColor;

    public String strokeColor;
}
