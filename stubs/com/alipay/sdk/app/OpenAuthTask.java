// Stand-in for the Alipay SDK's OpenAuthTask, which no registry serves. There is no Alipay app here:
// every authorization answers 4001 (Alipay not installed), unless a test has set another answer
// with setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {

    public enum BizType {
        Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizContent);
    }

    private static Integer testResultCode;

    public OpenAuthTask(Activity activity) {
    }

    /** Only for tests: the code the next authorizations answer with (null puts back "not installed"). */
    public static void setResultForTest(Integer resultCode) {
        testResultCode = resultCode;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        int code = testResultCode != null ? testResultCode : 4001;
        if (callback != null) {
            callback.onResult(code, code == 4001 ? "支付宝未安装" : "", new Bundle());
        }
    }
}
