/*
 * Snapshots device, app and location details as strings for request headers and for JSON output.
 * Field initializers copy values from ScreenMetrics and the locale at construction, and the
 * constructor then adds network type, IP, location and device class. ApiHeaders builds a new one
 * for each header map, so each request sees current values.
 */
package com.lorlavik.lib.common.network;

import android.content.Context;
import android.text.TextUtils;

import app.constants.ScreenMetrics;

import com.google.gson.Gson;
import com.lorlavik.lib.base.utils.DeviceUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.UrlUtils;

public class HeaderDeviceEntity {
  public String mIp = "";
  public String mLongitude = "";
  public String mLatitude = "";
  public String mAddress = "";
  public String mDeviceId = ScreenMetrics.deviceId;
  public String mDeviceType = UrlUtils.encodeUrl(ScreenMetrics.deviceType);
  public String mDeviceModel = ScreenMetrics.deviceModel;
  public String mUserAgent = ScreenMetrics.userAgent;
  public String mDeviceVersion = ScreenMetrics.deviceVersion;
  public String mAndroidId = ScreenMetrics.androidId;
  public String mAppVersion = ScreenMetrics.appVersion;
  public String mDeviceLanguage = UrlUtils.encodeUrl(DeviceUtils.getLocale());
  /**
   * Formatted as width*height, for example 1080*1920.
   */
  public String mDeviceSize = ScreenMetrics.screenWidth + "*" + ScreenMetrics.screenHeight;
  public String mNetwork;
  public String mDeviceChannel;
  public String mPhoneOrPad;

  public HeaderDeviceEntity(Context context) {

    int state = NetworkUtils.getNetworkType(context.getApplicationContext());
    // Network type 0 maps to "1", 1 maps to "3" and also reads the IP, and 2 maps to "2"; any
    // other value leaves mNetwork null.
    switch (state) {
      case 0:
        mNetwork = "1";
        break;
      case 1:
        mNetwork = "3";
        mIp = NetworkUtils.getIpAddress(context.getApplicationContext());
        break;
      case 2:
        mNetwork = "2";
        break;
      default:
        break;
    }
    //定位
    if (ScreenMetrics.longitude != 0) {
      mLongitude = String.valueOf(ScreenMetrics.longitude);
    }
    if (ScreenMetrics.latitude != 0) {
      mLatitude = String.valueOf(ScreenMetrics.latitude);
    }
    if (!TextUtils.isEmpty(ScreenMetrics.address)) {
      mAddress = UrlUtils.encodeUrl(ScreenMetrics.address);
    }

    mDeviceChannel = "3";
    mPhoneOrPad = "2";
    if (ScreenMetrics.isPad) {
      mPhoneOrPad = "4";
    }
  }

  public String toJsonString() {
    Gson gson = new Gson();
    return gson.toJson(this);
  }
}
