/*
 * Serializable payment data that WxPayLauncher copies into app-pay, mini program and third-party
 * SDK requests.
 */
package pay.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayParams implements Serializable {
    public String sdkSelect;
    public String appid;
    public String mchid;
    public String prepayid;
    /**
     * Gson maps the JSON key "package" here, since package is a Java keyword.
     */
    @SerializedName("package")
    public String packageValue;
    public String timestamp;
    public String sign;

    public String signType;
    public String sdkPayPath;
    public String authCode;
    public String nonceStr;

    public String originalProgramId;
}
