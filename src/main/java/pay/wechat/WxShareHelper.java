/*
 * Sends WeChat share and mini program launch requests through the shared IWXAPI taken at
 * construction. Every request method first checks that WeChat is installed. launchMiniProgram
 * returns an int status, while the share methods return false on refusal and true once a request
 * is sent. Mini program targets use the experience build when BaseApplication.initialized is true
 * and the release build otherwise.
 */
package pay.wechat;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import logging.LogUtils;
import com.lorlavik.lib.base.BaseApplication;

/**
 * 微信分享帮助类
 */
public class WxShareHelper {
    /**
     * Taken from WxApiHolder in the constructor, so every helper shares one instance.
     */
    private IWXAPI api;

    public WxShareHelper() {
        api = WxApiHolder.getApi();
    }

    private boolean isAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * @param subProcess 小程序中的页面路径
     * @return 1 已打开小程序，2 未安装微信，3 微信版本不支持
     */
    public int launchMiniProgram(String subProcess) {
        if (!isAppInstalled()) {
            return 2;
        }
        // If the installed WeChat reports a supported API level below this constant, status 3 is
        // returned and no request is sent.
        if (api.getWXAppSupportAPI() >= 0x25000001) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = subProcess;

            if (BaseApplication.initialized) {
                req.miniprogramType = 2; // 体验版
            } else {
                req.miniprogramType = 0; // 正式版
            }
            api.sendReq(req);
            LogUtils.log(String.valueOf(api.getWXAppSupportAPI()));
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * 分享小程序到微信会话
     */
    public boolean shareMiniProgram(String miniProgramUrl, String title, String sharedDescription, byte[] bytes, String webpageUrl) {
        // A null or empty thumbnail returns false before any request is built, as does a missing
        // WeChat.
        if (!isAppInstalled() || bytes == null || bytes.length <= 0) {
            return false;
        }

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = webpageUrl;
        if (BaseApplication.initialized) {
            miniProgramObject.miniprogramType = 2; // 体验版
        } else {
            miniProgramObject.miniprogramType = 0; // 正式版
        }
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = miniProgramUrl;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;
        msg.description = sharedDescription;
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp serves as the transaction tag, so two shares sent in the same
        // millisecond carry the same tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Mini programs are shared only to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        return true;
    }

    /**
     * @param isTimeLine true 分享到朋友圈，否则分享到会话
     */
    public boolean shareWebpage(String url, Bitmap bitmap, String title, String description, boolean isTimeLine) {
        if (!isAppInstalled()) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = webpage;
        message.title = title;
        message.description = description;

        message.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // With isTimeLine true the post goes to the timeline, as in shareWebpage(url, bmp, t, d,
        // true); false sends it to a chat session.
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        return true;
    }


    /**
     * Shares a local image file by path, to the timeline when isTimeLine is true or to a chat
     * otherwise; returns false only when WeChat is missing.
     */
    public boolean shareImage(String imagePath, boolean isTimeLine) {
        if (!isAppInstalled()) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject();
        // No file check is made here, so the method returns true for any path once WeChat is
        // installed.
        imageObject.setImagePath(imagePath);

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        return true;
    }
}
