/*
 * Starts payment flows that each first check that WeChat is installed, returning false if not and
 * true once the request is handed off. App pay copies PayParams into a PayReq sent through the
 * shared IWXAPI from WxApiHolder. The mini program route builds a fresh IWXAPI to open the program
 * at the given page. Two further routes pass the app ID and auth code to third-party payment SDKs.
 */
package pay.wechat;

import android.content.Context;

import com.chinaums.pppay.unify.e_2;
import com.chinaums.pppay.unify.f_2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * wx payment function
 */
public class WxPayLauncher {
    /**
     * 通过小程序支付
     */
    public static boolean launchMiniProgram(Context context, PayParams payParams) {
        // Built per call from the given context rather than taken from WxApiHolder.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // originalProgramId names the target mini program, and sdkPayPath is the page opened
            // in it.
            req.userName = payParams.originalProgramId;
            req.path = payParams.sdkPayPath;
            req.miniprogramType = 0; // 正式版
            api.sendReq(req);
            return true;
        } else {
            return false;
        }
    }

    /** 微信 App 支付 */
    public static boolean pay(PayParams payParams) {
        IWXAPI api = WxApiHolder.getApi();
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            // Each PayParams value maps one-to-one onto a PayReq field, with mchid becoming
            // partnerId.
            req.appId       = payParams.appid;
            req.partnerId   = payParams.mchid;
            req.prepayId    = payParams.prepayid;
            req.packageValue= payParams.packageValue;
            req.nonceStr    = payParams.nonceStr;
            req.timeStamp   = payParams.timestamp;
            req.sign        = payParams.sign;
            api.sendReq(req);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过 CPCN 支付 SDK 发起支付，需已安装微信
     */
    public static boolean authorize(Context context, PayParams payParams) {
        IWXAPI api = WxApiHolder.getApi();
        if (api.isWXAppInstalled()) {
            com.cpcn.cpcn_pay_sdk.a_2.a(context, payParams.appid, payParams.authCode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 通过银联商务 SDK 发起支付，需已安装微信
     */
    public static boolean launchUnionPay(Context context, PayParams payParams) {
        // Like launchMiniProgram, this builds its own IWXAPI, used here only to test whether
        // WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            f_2 request = new f_2();
            request.b = "05";
            request.a = payParams.authCode;
            e_2.f(context).r(request);
            return true;
        } else {
            return false;
        }
    }
}
