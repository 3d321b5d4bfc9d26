package apiserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static apiserver.Routes.o;

/**
 * Login endpoints of the API stand-in (apiserver.ApiServer) that the user module's screens call beyond the
 * SMS code in Routes: login by password, with its image captcha after repeated wrong passwords (507) and the
 * bind-phone step of an email account with no mobile (423); login by SMS code, which finishes that step; the
 * code screen's SMS request (with its optional captcha token) and its phone login, which answers the
 * VVICLoginEntity the screen reads; the image captcha (v1/user/auth-code).
 */
final class LoginRoutes {

    private LoginRoutes() {
    }

    /** Wrong passwords in a row after which an account's login asks for the image captcha. */
    private static final int WRONG_PASSWORDS_BEFORE_CAPTCHA = 3;

    static void register(ApiServer server, Store store) {
        // by the username logged in with: wrong passwords in a row, and the captcha its next login must carry
        Map<String, Integer> wrongPasswords = new ConcurrentHashMap<>();
        Map<String, String> captchas = new ConcurrentHashMap<>();
        // the bind-phone step's codes (LoginErrorAntiChetEntity.code) to the email accounts they were handed out for
        Map<String, Integer> antiCodes = new ConcurrentHashMap<>();

        // Account: login by account (mobile or email) and password; code (the image captcha), lang. A wrong password
        // answers 507 with LoginErrorEntity {show_code, sec_code}: show_code (with a new captcha) from the third in a
        // row on, and while one is asked for, a login without it answers 507 with a new one. The Chinese site (lang
        // zh) logs an email account with no mobile in only once it binds one: 423 with LoginErrorAntiChetEntity
        // {code}, which v1/user/sms-login takes
        server.route("v1/user/login", r -> {
            String username = r.required("username");
            String password = r.required("password");
            String key = username.toLowerCase();
            String captcha = captchas.get(key);
            if (captcha != null && !captcha.equalsIgnoreCase(r.param("code", ""))) {
                throw new ApiServer.ApiException(507, "请输入正确的验证码", o("show_code", true, "sec_code", newCaptcha(captchas, key)));
            }
            JsonObject user = store.userByLogin(username);
            if (user == null || !password.equals(user.get("password").getAsString())) {
                boolean showCode = wrongPasswords.merge(key, 1, Integer::sum) >= WRONG_PASSWORDS_BEFORE_CAPTCHA;
                throw new ApiServer.ApiException(507, showCode ? "密码错误次数过多，请输入验证码" : "账号或密码错误",
                        showCode ? o("show_code", true, "sec_code", newCaptcha(captchas, key)) : o("show_code", false));
            }
            wrongPasswords.remove(key);
            captchas.remove(key);
            if (username.contains("@") && user.get("mobile").getAsString().isEmpty() && "zh".equals(r.param("lang"))) {
                String antiCode = UUID.randomUUID().toString().replace("-", "");
                antiCodes.put(antiCode, user.get("user_id").getAsInt());
                throw new ApiServer.ApiException(423, "为了您的账号安全，请先绑定手机号", o("code", antiCode));
            }
            return store.login(user);
        });

        // AuthCodeEntity {sec_code}: a new 4-character image captcha (the forgot-password screen draws it and compares
        // what the user types before asking for an SMS code; the password login screen fetches one after a mistyped
        // captcha): the logins asked for a captcha now must carry this one, the last given
        server.route("v1/user/auth-code", r -> {
            String code = newCaptcha();
            captchas.replaceAll((k, v) -> code);
            return o("sec_code", code);
        });

        // Account: login (or sign-up for a new number) by mobile and sms_code; with code (the bind-phone step's, from
        // v1/user/login's 423) the number is bound to that email account, which logs in; 425 when another account has
        // the number
        server.route("v1/user/sms-login", r -> {
            String mobile = r.required("mobile");
            String code = r.param("sms_code");
            if (code == null || !store.checkSmsCode(mobile, code)) throw new ApiServer.ApiException(400, "验证码错误");
            JsonObject owner = store.userByLogin(mobile);
            String antiCode = r.param("code");
            if (antiCode == null) return store.login(owner != null ? owner : store.register(mobile));
            Integer userId = antiCodes.get(antiCode);
            if (userId == null) throw new ApiServer.ApiException(400, "登录已失效，请重新登录");
            JsonObject user = store.userById(userId);
            if (owner != null && owner != user) throw new ApiServer.ApiException(425, "该手机号已绑定其他账号，请更换手机号");
            synchronized (store) {
                user.addProperty("mobile", mobile);
            }
            antiCodes.remove(antiCode);
            return store.login(user);
        });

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

    /** A new 4-character image captcha, the one the username's next login must carry. */
    private static String newCaptcha(Map<String, String> captchas, String key) {
        String code = newCaptcha();
        captchas.put(key, code);
        return code;
    }

    /** A new 4-character image captcha. */
    private static String newCaptcha() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(letters.charAt(ThreadLocalRandom.current().nextInt(letters.length())));
        return code.toString();
    }
}
