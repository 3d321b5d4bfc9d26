/*
 * Carries a message, token, auth code and error message as public strings.
 */
package com.lorlavik.module.base.eventbus;

public class AuthEventMessage {

    public String message;
    public String token;
    public String authCode;
    public String errorMsg;
}
