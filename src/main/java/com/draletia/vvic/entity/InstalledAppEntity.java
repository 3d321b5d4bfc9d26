/*
 * Records one installed app by name, version and package name.
 */
package com.draletia.vvic.entity;

public class InstalledAppEntity {
    //应用应用名称
    public String appName;
    //应用版本
    public String appVersion;
    //应用包名
    public String packageName;
}
