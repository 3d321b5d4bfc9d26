// Stand-in for the Douyin open SDK's Authorization, which no registry serves: the answer to an
// authorization request, with its auth code on success or its error message.
package com.bytedance.sdk.open.aweme.authorize.model;

import model.BaseResp;

public class Authorization {

    public static class Response extends BaseResp {
        /** The user cancelled (the only answer the stand-in gives). */
        public static final int ERROR_CANCEL = -2;
        /** 0 on success. */
        public int errorCode = ERROR_CANCEL;
        public String errorMsg;
        public String authCode;

        public boolean isSuccess() {
            return errorCode == 0;
        }

        /** 2: an answer to an authorization request. */
        @Override
        public int getType() {
            return 2;
        }
    }
}
