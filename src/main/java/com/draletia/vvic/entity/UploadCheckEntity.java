/*
 * Holds two flags, upload and recentUpload, which are false unless set.
 */
package com.draletia.vvic.entity;

public class UploadCheckEntity {

    //        {
//                "recentUpload": false,
//                "upload": false
//        }
    public boolean upload;
    public boolean recentUpload;
}
