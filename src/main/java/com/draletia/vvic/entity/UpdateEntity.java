/*
 * Holds app update info: a version, release text, a download link and two int upgrade flags.
 */
package com.draletia.vvic.entity;

public class UpdateEntity {

    public String version;
    public String content;
    public String download_url;
    public int need_upgrade;
    public int forced_upgrade;
}
