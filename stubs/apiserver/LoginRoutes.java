package apiserver;

import com.google.gson.JsonObject;

import static apiserver.Routes.o;

/**
 * Login endpoints of the API stand-in (apiserver.ApiServer) that the user module's screens call beyond the
 * ones in Routes: the code screen's SMS request (with its optional captcha token) and its phone login, which
 * answers the VVICLoginEntity the screen reads.
 */
final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // SMS code from the code screen: mobile, type, captchaVerifyParam (optional); a new 6-digit code
        server.route("v1/user/sms-code-captcha", r -> Routes.smsCode(store, r));

        // VVICLoginEntity {isNewRegister, userInfo: Account}: login by mobile and SMS code, a new number signs up
        server.route("v1/user/mobile-login", r -> {
            String mobile = r.required("mobile");
            String code = r.param("sms_code");
            if (code == null || !store.checkSmsCode(mobile, code)) throw new ApiServer.ApiException(400, "验证码错误");
            JsonObject user = store.userByLogin(mobile);
            boolean isNew = user == null;
            return o("isNewRegister", isNew, "userInfo", store.login(isNew ? store.register(mobile) : user));
        });
    }
}
