/*
 * Result of adding a client: ids and names, an int status, and separate error texts for mobile and
 * nickname.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class ClientAddResultEntity implements Serializable {
 
    public String userId;
    public String nickName;
    public String userRemarkName;

    public int status;

    public String errorMessage4Mobile;
    public String errorMessage4Nickname;
}
