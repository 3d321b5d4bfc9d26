/*
 * Carries what a file upload needs: file name, endpoint, host, access key pair, security token,
 * bucket and directory.
 */
package com.draletia.vvic.entity;

public class HuaweiCloudTokenEntity {

    public String fileName;
    public String endpoint;
    public String host;
    public String accessKeyId;
    public String secretAccessKeyId;
    public String securityToken;
    public String bucketName;
    public String directory;
}
