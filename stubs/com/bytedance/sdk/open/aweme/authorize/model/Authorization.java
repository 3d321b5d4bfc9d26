// Stand-in for the Douyin open SDK's Authorization, which no registry serves: the answer to an
// authorization request, with its auth code on success or its error message.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {

    public static class Response {
        /** 0 on success. */
        public int errorCode = -2;
        public String errorMsg;
        public String authCode;

        public boolean isSuccess() {
            return errorCode == 0;
        }
    }
}
