/*
 * Registers the eight login and account routes of the "user" group, which ARouter$$Root$$user maps
 * to this class. Six routes declare extras; PwdLoginActivity and VVICLoginActivity pass a null
 * map. All entries use priority -1 and Integer.MIN_VALUE. SmsCodeActivity and both ThirdLogin
 * routes declare the same seven extras (mUnionId, mOpenId, mAppId, mAvatarUrl, mNickName, mType
 * and mAccount) with identical type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlavik.module.user.activity.EditNickNameActivity;
import com.lorlavik.module.user.activity.EmailLoginBindPhoneActivity;
import com.lorlavik.module.user.activity.PwdLoginActivity;
import com.lorlavik.module.user.activity.SignUpSuccessActivity;
import com.lorlavik.module.user.activity.SmsCodeActivity;
import com.lorlavik.module.user.activity.ThirdLoginBindAccountActivity;
import com.lorlavik.module.user.activity.ThirdLoginBindPhoneActivity;
import com.lorlavik.module.user.activity.VVICLoginActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "user". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/EditNickNameActivity", RouteMeta.build(RouteType.ACTIVITY, EditNickNameActivity.class, "/user/editnicknameactivity", "user", new HashMap<String, Integer>() {{put("mNickName", 8); }}, -1, Integer.MIN_VALUE));
    // antiCode and emailAddress share one type code.
    atlas.put("/user/EmailLoginBindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, EmailLoginBindPhoneActivity.class, "/user/emailloginbindphoneactivity", "user", new HashMap<String, Integer>() {{put("antiCode", 8); put("emailAddress", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/PwdLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/user/pwdloginactivity", "user", null, -1, Integer.MIN_VALUE));
    // mIsSignUpSuccess has a different type code from mNickName, so the two are converted
    // separately when passed as URI query parameters.
    atlas.put("/user/SignUpSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SignUpSuccessActivity.class, "/user/signupsuccessactivity", "user", new HashMap<String, Integer>() {{put("mNickName", 8); put("mIsSignUpSuccess", 0); }}, -1, Integer.MIN_VALUE));
    // Nine extras, the most of any route here: the seven shared with the ThirdLogin routes plus
    // mPhone and mFromType. mFromType carries the same type code as mType.
    atlas.put("/user/SmsCodeActivity", RouteMeta.build(RouteType.ACTIVITY, SmsCodeActivity.class, "/user/smscodeactivity", "user", new HashMap<String, Integer>() {{put("mUnionId", 8); put("mFromType", 3); put("mPhone", 8); put("mAvatarUrl", 8); put("mOpenId", 8); put("mNickName", 8); put("mAppId", 8); put("mType", 3); put("mAccount", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/ThirdLoginBindAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdLoginBindAccountActivity.class, "/user/thirdloginbindaccountactivity", "user", new HashMap<String, Integer>() {{put("mUnionId", 8); put("mType", 3); put("mAvatarUrl", 8); put("mOpenId", 8); put("mNickName", 8); put("mAppId", 8); put("mAccount", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/ThirdLoginBindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdLoginBindPhoneActivity.class, "/user/thirdloginbindphoneactivity", "user", new HashMap<String, Integer>() {{put("mUnionId", 8); put("mAvatarUrl", 8); put("mOpenId", 8); put("mNickName", 8); put("mAppId", 8); put("mType", 3); put("mAccount", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/VVICLoginActivity", RouteMeta.build(RouteType.ACTIVITY, VVICLoginActivity.class, "/user/vvicloginactivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
