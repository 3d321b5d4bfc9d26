package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Account endpoints of the API stand-in (apiserver.ApiServer) beyond the ones in Routes and LoginRoutes: the
 * profile (nickname / password), the password check and change of the security screen, feedback, and the
 * notice centre (its per-type notices and the visitor invitation sessions), the trade records, the real-name application,
 * the membership records, the deactivation check
 * and the third-party (WeChat) sign-in and its binding to a phone number or an account; the personalised-recommendation
 * switch; the image captcha and the password reset
 * by SMS; the change of the mobile number (by SMS codes to both numbers); the visitor invitation chat
 * (its shop, messages, read mark and invitations); the points and rewards of the invite-friends activity and its
 * face-to-face QR code; the password reset by email, the binding of a mobile, the deactivation itself, the real-name
 * applications of a person or a company and the per-type notice lists.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // ShopCenterAuthEntity {entity {isShowShop, isMemberShop, isDfAuth, isDfDeclare, isShowFeeTemplate, shopCityId,
        // shopId, userType, shopCityCode, shopName, joinType, ...}}: whether the session's user has a shop (isShowShop 1,
        // userType 2, the shop's id, name and city) and whether that shop is a member; a user without one gets 0s. The move
        // page's national-source button (movePageNationalButton) renews a shop in the national-source service
        // (nationalSource) and offers the others to apply
        server.route("apic/user/auth/shop/v2/isShowShop", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            if (!user.has("shopId")) {
                return o("entity", o("isShowShop", 0, "isMemberShop", 0, "isDfAuth", 0, "isDfDeclare", 0, "userType", 1));
            }
            JsonObject shop = store.shop(user.get("shopId").getAsLong());
            JsonObject city = store.city(shop.get("cityMarketId").getAsString());
            return o("entity", o("isShowShop", 1, "isMemberShop", Routes.memberUntil(store, shop) != null ? 1 : 0,
                    "isDfAuth", 1, "isDfDeclare", 1, "isShowFeeTemplate", 1, "shopId", shop.get("id").getAsString(),
                    "shopName", shop.get("name").getAsString(), "shopCityId", city.get("id").getAsString(),
                    "shopCityCode", city.get("code").getAsString(), "userType", 2, "joinType", 1, "showReturnStatus", 1,
                    "movePageNationalButton", shop.has("nationalSource") && shop.get("nationalSource").getAsBoolean() ? "RENEW_NATIONAL" : "ALLOW_MOVE_TO_NATIONAL"));
        });

        // ShopMemberCardInfoEntity {isMemberShop, status (0 none, 1 member, 2 running out within 30 days), expireDate
        // (yyyy/MM/dd), memberShopLogo {logoTips, purchaseButton, purchaseButtonText, status}}: the session's shop's
        // membership; a user without a shop has none
        server.route("apic/shop/member/info", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            String until = user.has("shopId") ? Routes.memberUntil(store, store.shop(user.get("shopId").getAsLong())) : null;
            int status = until == null ? 0 : until.compareTo(LocalDate.now().plusDays(30).toString()) <= 0 ? 2 : 1;
            String tips = status == 0 ? "开通会员档口，享受更多权益" : "会员有效期至 " + until.replace('-', '/');
            return o("isMemberShop", until != null ? 1 : 0, "status", status, "expireDate", until == null ? "" : until.replace('-', '/'),
                    "memberShopLogo", o("logoTips", tips, "purchaseButton", status == 1 ? 0 : 1,
                            "purchaseButtonText", status == 0 ? "立即开通" : "立即续费", "status", status));
        });

        // GenerateContactWayWxEntity {bindFlag, qrCode, plugId, userId, askFlag}: the customer-service contact of the
        // session's user on the chat service, which can't be reached here, so never bound (bindFlag false)
        server.route("work/wechat/generateContactWay", r -> {
            int user = store.requireUser(r);
            return o("bindFlag", false, "qrCode", "contact-" + user, "plugId", "plug-" + user, "userId", String.valueOf(user), "askFlag", false);
        });

        // The event collector of the analytics SDK (form: app_key, events, device_id): keeps the number of events
        // each device sent
        server.route("i", r -> {
            String device = r.required("device_id");
            int n = com.google.gson.JsonParser.parseString(r.required("events")).getAsJsonArray().size();
            synchronized (store) {
                store.analyticsEvents.merge(device, n, Integer::sum);
            }
            return o("result", "Success");
        });

        // Profile update: nickname, password (each optional); changes the session user
        server.route("v1/user/profile", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            String nickname = r.param("nickname");
            String password = r.param("password");
            if (nickname != null) user.addProperty("nickname", nickname);
            if (password != null) user.addProperty("password", password);
            return "保存成功";
        });

        // IsUserHadPwdEntity {hasPassword}: whether the session user has set a password
        server.route("v1/sf/password-check", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            return o("hasPassword", !user.get("password").getAsString().isEmpty());
        });

        // ReqPrivateAuthEntity {status}: the session user's personalised recommendations (1 on, as a new user has them; 0 off)
        server.route("v1/user/privacy/setting/info", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            return o("status", user.has("privacyStatus") ? user.get("privacyStatus").getAsInt() : 1);
        });

        // SetPrivateAuthEntity {status}: status (0 or 1) turns them off or on
        server.route("v1/user/privacy/setting/update", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            int status = r.intParam("status", -1);
            if (status != 0 && status != 1) throw new ApiServer.ApiException(400, "参数错误：status");
            user.addProperty("privacyStatus", status);
            return o("status", status);
        });

        // ChangeMobileEntity {user_id, token}: oldpassword, password, repassword; the old session ends
        server.route("v1/user/modify-password", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            String password = r.required("password");
            if (!r.required("oldpassword").equals(user.get("password").getAsString())) {
                throw new ApiServer.ApiException(400, "原密码错误");
            }
            if (!password.equals(r.param("repassword"))) throw new ApiServer.ApiException(400, "两次输入的密码不一致");
            if (password.length() < 6) throw new ApiServer.ApiException(400, "密码至少6位");
            user.addProperty("password", password);
            store.logout(r.header("token"));
            JsonObject account = store.login(user);
            return o("user_id", account.get("user_id").getAsString(), "token", account.get("token").getAsString());
        });

        // Logout of the settings screen (GET, no parameters): ends the request's session
        server.route("v1/logout", r -> Routes.logout(store, r));

        // Feedback: comment, contact_info; kept under "feedback" {user_id, comment, contact_info, time}
        server.route("v1/feedback", r -> {
            Integer userId = store.userOf(r);
            JsonObject item = new JsonObject();
            if (userId != null) item.addProperty("user_id", userId);
            item.addProperty("comment", r.required("comment"));
            item.addProperty("contact_info", r.param("contact_info", ""));
            item.addProperty("time", store.now());
            synchronized (store) {
                if (!store.data.has("feedback")) store.data.add("feedback", new JsonArray());
                store.array("feedback").add(item);
            }
            return "提交成功";
        });

        // NoticeCenterEntity {list: NoticeMsg {messageType, title, content, messageCount, lastReceiveTime, imageUrl}}:
        // one row per notice type of the session user, its latest notice and unread count
        // ("notices": user_id, messageType, title, content, time, read)
        server.route("v2/user/message/centerList", r -> {
            int userId = store.requireUser(r);
            Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
            for (JsonElement e : store.array("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsInt() != userId) continue;
                int type = n.get("messageType").getAsInt();
                Map<String, Object> row = rows.get(type);
                String time = n.get("time").getAsString();
                if (row == null || time.compareTo((String) row.get("lastReceiveTime")) > 0) {
                    int count = row == null ? 0 : (Integer) row.get("messageCount");
                    row = o("messageType", type, "title", n.get("title").getAsString(),
                            "content", n.get("content").getAsString(), "lastReceiveTime", time,
                            "imageUrl", store.img("notice" + type), "messageCount", count);
                    rows.put(type, row);
                }
                if (!n.get("read").getAsBoolean()) row.put("messageCount", (Integer) row.get("messageCount") + 1);
            }
            return o("list", new ArrayList<>(rows.values()));
        });

        // VisitorInviteMsgListEntity {totalCount, pageNum, pageSize, totalPage, dataList: NoticeMsg (messageType 999)}:
        // pageNum, pageSize; the session user's visitor sessions ("visitorSessions": user_id, sessionCode,
        // partnerUserId, title, content, unread, time)
        server.route("apic/message/session/list", r -> {
            int userId = store.requireUser(r);
            int pageNum = Math.max(1, r.intParam("pageNum", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            List<Object> sessions = new ArrayList<>();
            JsonArray all = store.data.has("visitorSessions") ? store.array("visitorSessions") : new JsonArray();
            for (JsonElement e : all) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("user_id").getAsInt() != userId) continue;
                sessions.add(o("messageType", 999, "sessionCode", s.get("sessionCode").getAsString(),
                        "partnerUserId", s.get("partnerUserId").getAsString(), "title", s.get("title").getAsString(),
                        "content", s.get("content").getAsString(), "messageCount", s.get("unread").getAsInt(),
                        "lastReceiveTime", s.get("time").getAsString()));
            }
            int from = Math.min(sessions.size(), (pageNum - 1) * pageSize);
            int to = Math.min(sessions.size(), from + pageSize);
            return o("totalCount", sessions.size(), "pageNum", pageNum, "pageSize", pageSize,
                    "totalPage", (sessions.size() + pageSize - 1) / pageSize, "dataList", sessions.subList(from, to));
        });
        // TradeRecordEntity {userAccount {userMoney}, tradeRecord {currentPage, pageSize, pageCount, recordCount,
        // recordList: Item}}: currentPage, pageSize, keywords, type, status, payBrand (balance / cash), time (the date
        // range: 1 today, 2 yesterday, 3 a week, 4 a month, 5 three months; all without it). The session user's records, newest first
        // ("tradeRecords": user_id, tradeId, type, processType 1 in / 2 out, tradeStatus, tradeName, tradeBody, amount,
        // userMoney (balance after it), payName, payNo, account, createTime)
        server.route("v1/trade-record", r -> {
            int userId = store.requireUser(r);
            int page = Math.max(1, r.intParam("currentPage", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            String keywords = r.param("keywords");
            String type = r.param("type");
            String status = r.param("status");
            String account = r.param("payBrand");
            int time = r.intParam("time", 0);
            LocalDate today = LocalDate.now();
            LocalDate since = time == 1 ? today : time == 2 ? today.minusDays(1) : time == 3 ? today.minusWeeks(1)
                    : time == 4 ? today.minusMonths(1) : time == 5 ? today.minusMonths(3) : LocalDate.MIN;
            String until = (time == 2 ? today : today.plusDays(1)).toString();
            List<JsonObject> records = new ArrayList<>();
            JsonArray all = store.data.has("tradeRecords") ? store.array("tradeRecords") : new JsonArray();
            for (JsonElement e : all) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("user_id").getAsInt() == userId) records.add(t);
            }
            records.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            String userMoney = records.isEmpty() ? "0.00" : records.get(0).get("userMoney").getAsString();
            List<Object> list = new ArrayList<>();
            for (JsonObject t : records) {
                if (type != null && !type.equals(t.get("type").getAsString())) continue;
                if (status != null && !status.equals(t.get("tradeStatus").getAsString())) continue;
                if (account != null && !account.equals(t.get("account").getAsString())) continue;
                String created = t.get("createTime").getAsString();
                if (created.compareTo(since.toString()) < 0 || created.compareTo(until) >= 0) continue;
                if (keywords != null && !(t.get("tradeName").getAsString() + t.get("payNo").getAsString()).contains(keywords)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : new String[]{"tradeId", "processType", "tradeStatus", "tradeName", "tradeBody", "amount",
                        "userMoney", "payName", "payNo", "createTime"}) {
                    item.put(k, t.get(k).getAsString());
                }
                item.put("payTime", t.get("createTime").getAsString());
                list.add(item);
            }
            int from = Math.min(list.size(), (page - 1) * size);
            int to = Math.min(list.size(), from + size);
            return o("userAccount", o("userMoney", userMoney), "tradeRecord", o("currentPage", page, "pageSize", size,
                    "pageCount", (list.size() + size - 1) / size, "recordCount", list.size(), "recordList", list.subList(from, to)));
        });
        // RealAuthInfoEntity {userId, realName, idCardNo, status (0 under review, 1 passed, 2 refused), identifiedType
        // (0 person, 1 company), corporation*, auditPrompt, reason}: userId (JSON body; only the session user's own); a user
        // with no application answers only the userId ("realAuths": user_id and those fields)
        server.route("v1/user/auth/info", r -> {
            int sessionUser = store.requireUser(r);
            int userId = r.intParam("userId", sessionUser);
            if (userId != sessionUser) throw new ApiServer.ApiException(403, "无权查看该用户的认证信息");
            JsonArray all = store.data.has("realAuths") ? store.array("realAuths") : new JsonArray();
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsInt() != userId) continue;
                JsonObject info = a.deepCopy();
                info.remove("user_id");
                info.addProperty("userId", String.valueOf(userId));
                return info;
            }
            return o("userId", String.valueOf(userId));
        });
        // UserVipRecordEntity {pageNum, pageSize, recordCount, pageCount, records: {name, level, validTime, status
        // (1 in force), relegationFlag, invalidTime}}: pageNum, pageSize; the session user's membership records,
        // newest first ("vipRecords": user_id and those record fields)
        server.route("user/vipCard/record", r -> {
            int userId = store.requireUser(r);
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            List<JsonObject> records = new ArrayList<>();
            JsonArray all = store.data.has("vipRecords") ? store.array("vipRecords") : new JsonArray();
            for (JsonElement e : all) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("user_id").getAsInt() != userId) continue;
                JsonObject record = v.deepCopy();
                record.remove("user_id");
                records.add(record);
            }
            records.sort((a, b) -> b.get("validTime").getAsString().compareTo(a.get("validTime").getAsString()));
            int from = Math.min(records.size(), (page - 1) * size);
            int to = Math.min(records.size(), from + size);
            return o("pageNum", page, "pageSize", size, "recordCount", records.size(),
                    "pageCount", (records.size() + size - 1) / size, "records", records.subList(from, to));
        });
        // AccCheckCancellationEntity {result, failureTitle, failureContent}: whether the session user may deactivate
        // the account: no order unpaid (0), waiting to ship (5) or shipped (3), no open refund (1), and no stall
        // still bound to the account (the user's shopId)
        server.route("v1/user/deactivate/check", r -> {
            String failure = deactivateFailure(store, store.requireUser(r));
            return failure == null ? o("result", true)
                    : o("result", false, "failureTitle", "暂不满足注销条件", "failureContent", failure);
        });
        // WechatUserInfoEntity {appId, openId, unionId, nickname, avatar}: type, code. No WeChat server answers here:
        // the authorization code stands for the WeChat account it came from
        server.route("v1/user/third/user-info", r -> {
            String code = r.required("code");
            String tail = code.substring(Math.max(0, code.length() - 4));
            return o("appId", "wx-app", "openId", "wx_" + code, "unionId", "wxu_" + code,
                    "nickname", "微信用户" + tail, "avatar", store.img("wx_" + tail));
        });

        // ThirdLoginIsBindVVICEntity {isBindUser, userInfo: Account}: type, openId; a bound account logs in
        // ("thirdBindings": type, openId, user_id, nickname)
        server.route("v1/user/third/check-bind", r -> {
            JsonObject binding = thirdBinding(store, r.required("type"), r.required("openId"), null);
            return binding == null ? o("isBindUser", false)
                    : o("isBindUser", true, "userInfo", store.login(store.userById(binding.get("user_id").getAsInt())));
        });

        // ThirdLoginBindVVICEntity {isBind, nickname, isNewRegister, userInfo}: mobile, smsCode, type, openId, unionId,
        // nickname, avatar, isUnbind. A number already bound to another account of that type answers isBind with
        // that account's nickname unless isUnbind; otherwise the number (signed up if new) is bound and logs in
        server.route("v1/user/third/bind-mobile", r -> {
            String mobile = r.required("mobile");
            String type = r.required("type");
            String openId = r.required("openId");
            if (!store.checkSmsCode(mobile, r.required("smsCode"))) throw new ApiServer.ApiException(400, "验证码错误");
            JsonObject user = store.userByLogin(mobile);
            boolean isNew = user == null;
            if (isNew) user = store.register(mobile);
            return bindThird(store, r, type, openId, user, isNew);
        });

        // ThirdLoginBindVVICEntity as above: type, openId, userId (the account just logged in by password on the bind
        // account screen), nickname, isUnbind; binds that account as bind-mobile binds a number
        server.route("v1/user/third/bind", r -> {
            JsonObject user = store.userById(r.intParam("userId", 0));
            if (user == null) throw new ApiServer.ApiException(400, "账号不存在");
            return bindThird(store, r, r.required("type"), r.required("openId"), user, false);
        });

        // v1/user/auth-code (the image captcha): LoginRoutes

        // ChangeMobileEntity {user_id, token}: reset the password by SMS: mobile, sms_code, password, repassword.
        // Without a password it only checks the code (the first step of the forgot-password screen); with one it
        // uses the code up, sets the password and ends the request's session, answering a new one
        server.route("v1/reset-pass", r -> {
            String mobile = r.required("mobile");
            String code = r.required("sms_code");
            String password = r.param("password");
            JsonObject user = store.userByLogin(mobile);
            if (user == null) throw new ApiServer.ApiException(400, "该手机号未注册");
            if (password == null) {
                if (!code.equals(store.lastSmsCode(mobile))) throw new ApiServer.ApiException(400, "验证码错误");
                return "验证成功";
            }
            if (!password.equals(r.param("repassword"))) throw new ApiServer.ApiException(400, "两次输入的密码不一致");
            if (password.length() < 8 || password.length() > 20) throw new ApiServer.ApiException(400, "密码长度为8-20位");
            if (!store.checkSmsCode(mobile, code)) throw new ApiServer.ApiException(400, "验证码错误");
            synchronized (store) {
                user.addProperty("password", password);
            }
            if (r.header("token") != null) store.logout(r.header("token"));
            JsonObject account = store.login(user);
            return o("user_id", account.get("user_id").getAsString(), "token", account.get("token").getAsString());
        });

        // ChangeMobileEntity {user_id, token}: change the session user's mobile by SMS (the verify-new-mobile screen,
        // JSON): mobile and smsCode (the current number and the code it received, checked earlier by v1/reset-pass),
        // newMobile, newSmsCode. Uses both codes up, moves the account to the new number and ends the request's
        // session, answering a new one
        server.route("v1/user/modifyMobile/relogin", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            String mobile = r.required("mobile");
            String code = r.required("smsCode");
            if (!mobile.equals(user.get("mobile").getAsString()) || !code.equals(store.lastSmsCode(mobile))) {
                throw new ApiServer.ApiException(400, "原手机号验证码错误");
            }
            Map<String, Object> answer = changeMobile(store, r, user, mobile, r.required("newMobile"),
                    r.required("newSmsCode"));
            store.checkSmsCode(mobile, code);
            return answer;
        });

        // ShopInfoInChatMsgPageEntity {shop {shopId, shopName, adShopSlogan, adCate, adCate2, address, strength,
        // isFavorite}}: sessionCode ("S<visitor>-<shop id>", one of the session user's "visitorSessions"); isFavorite
        // is whether the session user follows the shop
        server.route("apic/message/session/info", r -> {
            int userId = store.requireUser(r);
            JsonObject session = visitorSession(store, userId, r.required("sessionCode"));
            JsonObject shop = store.shop(sessionShopId(session));
            if (shop == null) return o("shop", null);
            List<String> styles = new ArrayList<>();
            if (shop.has("style")) for (JsonElement e : shop.getAsJsonArray("style")) styles.add(e.getAsString());
            boolean followed;
            synchronized (store) {
                followed = store.follows(userId).contains(shop.get("id").getAsLong());
            }
            return o("shop", o("shopId", shop.get("id").getAsLong(), "shopName", shop.get("name").getAsString(),
                    "adShopSlogan", String.join(" ", styles), "adCate", styles.isEmpty() ? "" : styles.get(0),
                    "adCate2", styles.size() > 1 ? styles.get(1) : "",
                    "address", shop.get("market").getAsString() + shop.get("floor").getAsString() + shop.get("position").getAsString(),
                    "strength", shop.has("strength") ? shop.get("strength").getAsInt() : 0, "isFavorite", followed ? 1 : 0));
        });

        // VisitorInviteMsgEntity {totalCount, pageNum, pageSize, totalPage, dataList: MsgEntity {sessionCode, speaker_uid,
        // speakerNickname, isSpeaker (1 the visitor spoke), contentType 1, title, content, sendTime, favoriteData
        // {inviteeUserId, favoriteStatus (2 followed), shopId}}}: sessionCode, pageNum, pageSize (JSON body); the
        // session's opening message and the invitations sent in it ("visitorMessages"), newest first
        server.route("apic/message/session/msgList", r -> {
            int userId = store.requireUser(r);
            JsonObject body = r.jsonBody();
            String code = body.get("sessionCode").getAsString();
            JsonObject session = visitorSession(store, userId, code);
            String visitor = code.substring(1, code.indexOf('-'));
            List<Object> messages = new ArrayList<>();
            messages.add(o("sessionCode", code, "speaker_uid", session.get("partnerUserId").getAsString(),
                    "speakerNickname", session.get("title").getAsString(), "isSpeaker",
                    visitor.equals(session.get("partnerUserId").getAsString()) ? 1 : 0, "contentType", 1,
                    "content", session.get("content").getAsString(), "sendTime", session.get("time").getAsString()));
            synchronized (store) {
                if (store.data.has("visitorMessages")) {
                    for (JsonElement e : store.array("visitorMessages")) {
                        JsonObject m = e.getAsJsonObject();
                        if (!m.get("sessionCode").getAsString().equals(code)) continue;
                        JsonObject invitee = store.userById(Integer.parseInt(visitor));
                        boolean followed = invitee != null && store.follows(invitee.get("user_id").getAsInt()).contains(sessionShopId(session));
                        messages.add(0, o("sessionCode", code, "speaker_uid", m.get("speaker_uid").getAsString(),
                                "speakerNickname", m.get("speakerNickname").getAsString(), "isSpeaker", 0, "contentType", 1,
                                "title", m.get("title").getAsString(), "content", m.get("content").getAsString(),
                                "sendTime", m.get("sendTime").getAsString(), "favoriteData", o("inviteeUserId", visitor,
                                        "favoriteStatus", followed ? 2 : 0, "shopId", sessionShopId(session))));
                    }
                }
            }
            int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
            int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
            int from = Math.min(messages.size(), (pageNum - 1) * pageSize);
            int to = Math.min(messages.size(), from + pageSize);
            return o("totalCount", messages.size(), "pageNum", pageNum, "pageSize", pageSize,
                    "totalPage", (messages.size() + pageSize - 1) / pageSize, "dataList", messages.subList(from, to));
        });

        // Marks the session user's visitor session read: sessionCode (JSON body)
        server.route("apic/message/session/read", r -> {
            int userId = store.requireUser(r);
            JsonObject session = visitorSession(store, userId, r.jsonBody().get("sessionCode").getAsString());
            synchronized (store) {
                session.addProperty("unread", 0);
            }
            return "ok";
        });

        // InviteToFollowEntity {sessionCode}: inviteeUserId (JSON body); the session user's shop invites a visitor of
        // one of its sessions to follow it; kept under "visitorMessages" {sessionCode, speaker_uid, speakerNickname,
        // title, content, sendTime}
        server.route("shopc/visitors/invite", r -> {
            int userId = store.requireUser(r);
            JsonObject owner = store.userById(userId);
            if (!owner.has("shopId")) throw new ApiServer.ApiException(400, "您还没有档口");
            JsonObject shop = store.shop(owner.get("shopId").getAsLong());
            String code = "S" + r.jsonBody().get("inviteeUserId").getAsString() + "-" + shop.get("id").getAsLong();
            visitorSession(store, userId, code);
            JsonObject message = new JsonObject();
            message.addProperty("sessionCode", code);
            message.addProperty("speaker_uid", String.valueOf(userId));
            message.addProperty("speakerNickname", shop.get("name").getAsString());
            message.addProperty("title", "邀请关注");
            message.addProperty("content", "欢迎关注" + shop.get("name").getAsString() + "，上新第一时间通知您");
            message.addProperty("sendTime", store.now());
            synchronized (store) {
                if (!store.data.has("visitorMessages")) store.data.add("visitorMessages", new JsonArray());
                store.array("visitorMessages").add(message);
            }
            return o("sessionCode", code);
        });

        // FissionUserRewardInfoEntity {getBonus, usedBonus, useableBonus, currentMonthBonus, awardLimit}: activityId
        // (JSON body); the session user's points of an invite-friends activity ("fissionBonuses": user_id,
        // activityId, getBonus, currentMonthBonus, awardLimit), less what the exchanges used
        server.route("v1/integral/user/bonus/get", r -> {
            int userId = store.requireUser(r);
            JsonObject bonus = fissionBonus(store, userId, r.required("activityId"));
            int used = fissionUsed(store, userId, r.required("activityId"));
            int got = bonus == null ? 0 : bonus.get("getBonus").getAsInt();
            return o("getBonus", String.valueOf(got), "usedBonus", String.valueOf(used), "useableBonus", String.valueOf(got - used),
                    "currentMonthBonus", bonus == null ? "0" : bonus.get("currentMonthBonus").getAsString(),
                    "awardLimit", bonus == null ? "0" : bonus.get("awardLimit").getAsString());
        });

        // FissionRewardInfoEntity {currentPage, pageSize, pageCount, recordCount, recordList: {id, exchangeType,
        // exchangeTypeName, name, exchangeBonus, exchangeLimit, amountText, limitText, validText}}: currentPage,
        // pageSize, activityId, exchangeIdentity (1 buyer, 2 shop owner; JSON body); the activity's rewards for that
        // identity ("fissionActivities": activityId, rewards {id, identity, name, amountText, exchangeBonus, ...})
        server.route("v1/integral/shop/product/list", r -> {
            store.requireUser(r);
            String identity = r.param("exchangeIdentity", "1");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : fissionRewards(store, r.required("activityId"))) {
                JsonObject reward = e.getAsJsonObject();
                if (!reward.get("identity").getAsString().equals(identity)) continue;
                list.add(o("id", reward.get("id").getAsString(), "exchangeType", 1, "exchangeTypeName", "优惠券",
                        "name", reward.get("name").getAsString(), "exchangeBonus", reward.get("exchangeBonus").getAsString(),
                        "exchangeLimit", reward.get("exchangeLimit").getAsString(), "amountText", reward.get("amountText").getAsString(),
                        "limitText", reward.get("limitText").getAsString(), "validText", reward.get("validText").getAsString()));
            }
            int page = Math.max(1, r.intParam("currentPage", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(list.size(), (page - 1) * size);
            int to = Math.min(list.size(), from + size);
            return o("currentPage", page, "pageSize", size, "recordCount", list.size(),
                    "pageCount", (list.size() + size - 1) / size, "recordList", new ArrayList<>(list.subList(from, to)));
        });

        // Exchange a reward for points: productId, activityId (JSON body); refused without enough usable points or past
        // the reward's monthly limit; kept under "fissionExchanges" {user_id, activityId, productId, bonus, time}
        server.route("v1/integral/product/activity", r -> {
            int userId = store.requireUser(r);
            String activityId = r.required("activityId");
            String productId = r.required("productId");
            JsonObject reward = null;
            for (JsonElement e : fissionRewards(store, activityId)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(productId)) reward = e.getAsJsonObject();
            }
            if (reward == null) throw new ApiServer.ApiException(400, "奖品不存在");
            synchronized (store) {
                JsonObject bonus = fissionBonus(store, userId, activityId);
                int usable = (bonus == null ? 0 : bonus.get("getBonus").getAsInt()) - fissionUsed(store, userId, activityId);
                int cost = reward.get("exchangeBonus").getAsInt();
                if (cost > usable) throw new ApiServer.ApiException(400, "积分不足");
                int limit = reward.get("exchangeLimit").getAsInt();
                String month = store.now().substring(0, 7);
                int thisMonth = 0;
                if (!store.data.has("fissionExchanges")) store.data.add("fissionExchanges", new JsonArray());
                for (JsonElement e : store.array("fissionExchanges")) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("user_id").getAsInt() == userId && x.get("productId").getAsString().equals(productId)
                            && x.get("time").getAsString().startsWith(month)) thisMonth++;
                }
                if (limit > 0 && thisMonth >= limit) throw new ApiServer.ApiException(400, "本月兑换次数已用完");
                JsonObject exchange = new JsonObject();
                exchange.addProperty("user_id", userId);
                exchange.addProperty("activityId", activityId);
                exchange.addProperty("productId", productId);
                exchange.addProperty("bonus", cost);
                exchange.addProperty("time", store.now());
                store.array("fissionExchanges").add(exchange);
            }
            return "兑换成功";
        });

        // Password reset by email (EmailFindPwdActivity; String): email, sec_code (the image captcha the screen already
        // compared); the reset mail is sent to the account of that email, kept under "resetMails" {user_id, email, time}
        server.route("v1/user/find-password", r -> {
            String email = r.required("email");
            r.required("sec_code");
            JsonObject user = email.contains("@") ? store.userByLogin(email) : null;
            if (user == null) throw new ApiServer.ApiException(400, "该邮箱未绑定账号");
            JsonObject mail = new JsonObject();
            mail.addProperty("user_id", user.get("user_id").getAsInt());
            mail.addProperty("email", email);
            mail.addProperty("time", store.now());
            synchronized (store) {
                if (!store.data.has("resetMails")) store.data.add("resetMails", new JsonArray());
                store.array("resetMails").add(mail);
            }
            return "重置密码邮件已发送";
        });

        // Bind (or re-bind) a mobile to the session user (BindMobileActivity; String): mobile, sms_code (the code that
        // number received); 400 when it is malformed, another account's, or the code is wrong. The session goes on
        server.route("v1/user/modify-mobile/relogin", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
            JsonObject owner = store.userByLogin(mobile);
            if (owner != null && owner != user) throw new ApiServer.ApiException(400, "该手机号已被其他账号绑定");
            if (!store.checkSmsCode(mobile, r.required("sms_code"))) throw new ApiServer.ApiException(400, "验证码错误");
            synchronized (store) {
                user.addProperty("mobile", mobile);
            }
            return "绑定成功";
        });

        // String: type (SmsVerifyType, 8 the deactivation); the verification screen of an account without a mobile has
        // a code mailed to the session user's email, which v1/user/deactivate/submit then takes
        server.route("v1/user/type-code", r -> {
            JsonObject user = store.userById(store.requireUser(r));
            r.required("type");
            String email = Routes.str(user, "email");
            if (email == null) throw new ApiServer.ApiException(400, "账号未绑定邮箱");
            store.sendSmsCode(email);
            return "验证码已发送";
        });

        // AccCheckCancellationEntity {result, failureTitle, failureContent}: smsCode (sent to the session user's mobile,
        // or mailed to its email when it has none), deactivateReason (JSON body). Under the conditions of
        // v1/user/deactivate/check the account is deactivated: its
        // mobile and email are freed (kept as deactivatedMobile / deactivatedEmail with the reason) and its sessions end
        server.route("v1/user/deactivate/submit", r -> {
            int userId = store.requireUser(r);
            JsonObject user = store.userById(userId);
            String mobile = Routes.str(user, "mobile");
            if (!store.checkSmsCode(mobile != null ? mobile : user.get("email").getAsString(), r.required("smsCode"))) {
                throw new ApiServer.ApiException(400, "验证码错误");
            }
            String failure = deactivateFailure(store, userId);
            if (failure != null) return o("result", false, "failureTitle", "注销失败", "failureContent", failure);
            synchronized (store) {
                user.addProperty("deactivatedMobile", user.get("mobile").getAsString());
                user.addProperty("deactivatedEmail", user.get("email").getAsString());
                user.addProperty("deactivateReason", r.param("deactivateReason", ""));
                user.addProperty("mobile", "");
                user.addProperty("email", "");
                store.sessions.values().removeIf(id -> id == userId);
            }
            return o("result", true);
        });

        // Real-name application of a person (RealAuthPersonFragment; Object, not read): userId, realName, idCardNo (18
        // characters), idPhoto, idPhotoOpposite (JSON body); replaces the session user's application in "realAuths"
        // (status 0 under review, identifiedType 0), which v1/user/auth/info answers; refused once one has passed
        server.route("v1/user/userAuth/submit", r -> {
            String idCard = r.required("idCardNo");
            if (!idCard.matches("\\d{17}[\\dX]")) throw new ApiServer.ApiException(400, "身份证号码格式不正确");
            String[] keys = {"realName", "idPhoto", "idPhotoOpposite"};
            for (String k : keys) r.required(k);
            JsonObject auth = realAuth(store, r);
            auth.addProperty("identifiedType", 0);
            for (String k : keys) auth.addProperty(k, r.required(k));
            auth.addProperty("idCardNo", idCard);
            return "提交成功";
        });

        // Real-name application of a company (RealAuthCompanyFragment; Object, not read): userId, corporationName,
        // corporationPerson, corporationIdCardNo, corporationRegisterNo, corporationPicture, corporationPictureOpposite,
        // businessLicence (JSON body); as the person's, with identifiedType 1
        server.route("v1/user/corporationAuth/submit", r -> {
            String[] keys = {"corporationName", "corporationPerson", "corporationRegisterNo", "businessLicence"};
            for (String k : keys) r.required(k);
            JsonObject auth = realAuth(store, r);
            auth.addProperty("identifiedType", 1);
            for (String k : keys) auth.addProperty(k, r.required(k));
            for (String k : new String[]{"corporationIdCardNo", "corporationPicture", "corporationPictureOpposite"}) {
                auth.addProperty(k, r.param(k, ""));
            }
            auth.addProperty("realName", r.required("corporationPerson"));
            return "提交成功";
        });

        // MessageListEntity {currentPage, pageSize, pageCount, recordCount, date, recordList: Item {id, title, content,
        // imgUrl, createTime, status (1 read), type (4 off-shelf, 17 stock-out, 1 system), itemId (the notice's product),
        // orderId (the stock-out notice's order)}}:
        // currentPage, pageSize, type (1 off-shelf, 2 stock-out, 3 system notices); the session user's "notices" of that
        // messageType, newest first
        server.route("v1/msgcenter/messages", r -> {
            int userId = store.requireUser(r);
            int type = r.intParam("type", 3);
            int page = Math.max(1, r.intParam("currentPage", 1));
            int size = Math.max(1, r.intParam("pageSize", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            JsonArray all = store.array("notices");
            for (int i = 0; i < all.size(); i++) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (n.get("user_id").getAsInt() != userId || n.get("messageType").getAsInt() != type) continue;
                list.add(o("id", String.valueOf(i + 1), "title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                        "imgUrl", store.img("notice" + type), "createTime", n.get("time").getAsString(),
                        "status", n.get("read").getAsBoolean() ? 1 : 0, "type", type == 1 ? 4 : type == 2 ? 17 : 1,
                        "itemId", Routes.str(n, "itemId"), "orderId", Routes.str(n, "orderId")));
            }
            list.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
            int from = Math.min(list.size(), (page - 1) * size);
            int to = Math.min(list.size(), from + size);
            return o("currentPage", page, "pageSize", size, "pageCount", (list.size() + size - 1) / size, "recordCount", list.size(),
                    "date", LocalDate.now().toString(), "recordList", new ArrayList<>(list.subList(from, to)));
        });

        // Marks one of the session user's notices read (BaseNoticeActivity on a tap; String, not read): id (as
        // v1/msgcenter/messages answers it); 400 when the session user has no notice of that id
        server.route("v1/msgcenter/message/read", r -> {
            int userId = store.requireUser(r);
            int index;
            try {
                index = Integer.parseInt(r.required("id")) - 1;
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiException(400, "消息不存在");
            }
            synchronized (store) {
                JsonArray all = store.array("notices");
                if (index < 0 || index >= all.size() || all.get(index).getAsJsonObject().get("user_id").getAsInt() != userId) {
                    throw new ApiServer.ApiException(400, "消息不存在");
                }
                all.get(index).getAsJsonObject().addProperty("read", true);
            }
            return "已读";
        });

        // FissionRQCodeEntity {qrCodeLink}: url (JSON body, optional: the invite page to open); the face-to-face QR code
        // image of the session user's invitation to that page
        server.route("v1/integral/qrcode/get", r -> {
            int userId = store.requireUser(r);
            String page = r.param("url", store.baseUrl + "fission");
            return o("qrCodeLink", store.img("fission_qr_" + userId + "_" + Integer.toHexString(page.hashCode())));
        });
    }

    /**
     * The session user's real-name application (userId, if given, must be the session's), made new under review
     * (status 0) in "realAuths"; 400 once one has passed.
     */
    private static JsonObject realAuth(Store store, ApiServer.Request r) {
        int userId = store.requireUser(r);
        if (r.intParam("userId", userId) != userId) throw new ApiServer.ApiException(403, "无权提交该用户的认证信息");
        synchronized (store) {
            if (!store.data.has("realAuths")) store.data.add("realAuths", new JsonArray());
            JsonArray all = store.array("realAuths");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (a.get("user_id").getAsInt() != userId) continue;
                if (a.get("status").getAsInt() == 1) throw new ApiServer.ApiException(400, "您已通过实名认证");
                all.remove(i);
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("user_id", userId);
            auth.addProperty("status", 0);
            auth.addProperty("auditPrompt", "您的认证资料已提交，预计1-3个工作日内完成审核");
            auth.addProperty("showAuditPromptFlag", true);
            all.add(auth);
            return auth;
        }
    }

    /** Why the user may not deactivate the account (see v1/user/deactivate/check), or null when it may. */
    private static String deactivateFailure(Store store, int userId) {
        synchronized (store) {
            for (Store.Order order : store.orders) {
                if (order.userId == userId && (order.status == 0 || order.status == 5 || order.status == 3)) {
                    return "您还有未完成的订单（订单号 " + order.orderNo + "），请处理完毕后再申请注销。";
                }
            }
            for (Store.Refund refund : store.refunds) {
                if (refund.userId == userId && refund.status <= 1) {
                    return "您还有未处理完结的售后单（售后单号 " + refund.refundNo + "），请处理完毕后再申请注销。";
                }
            }
        }
        return store.userById(userId).has("shopId") ? "您的账号已绑定档口，请先完成档口入驻解绑。" : null;
    }

    /** The user's points record of an invite-friends activity, or null. */
    private static JsonObject fissionBonus(Store store, int userId, String activityId) {
        synchronized (store) {
            if (!store.data.has("fissionBonuses")) return null;
            for (JsonElement e : store.array("fissionBonuses")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("user_id").getAsInt() == userId && b.get("activityId").getAsString().equals(activityId)) return b;
            }
            return null;
        }
    }

    /** The points the user's exchanges in an activity used. */
    private static int fissionUsed(Store store, int userId, String activityId) {
        synchronized (store) {
            int used = 0;
            if (store.data.has("fissionExchanges")) {
                for (JsonElement e : store.array("fissionExchanges")) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("user_id").getAsInt() == userId && x.get("activityId").getAsString().equals(activityId)) {
                        used += x.get("bonus").getAsInt();
                    }
                }
            }
            return used;
        }
    }

    /** The rewards of an invite-friends activity; 400 for an unknown activity. */
    private static JsonArray fissionRewards(Store store, String activityId) {
        if (store.data.has("fissionActivities")) {
            for (JsonElement e : store.array("fissionActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("activityId").getAsString().equals(activityId)) return a.getAsJsonArray("rewards");
            }
        }
        throw new ApiServer.ApiException(400, "活动不存在");
    }

    /**
     * Moves the user from its current mobile to a new one whose SMS code is checked (and used up): 400 when the
     * current one isn't the user's, the new one is malformed, taken or its code wrong. Ends the request's session and
     * answers ChangeMobileEntity {user_id, token} of a new one.
     */
    private static Map<String, Object> changeMobile(Store store, ApiServer.Request r, JsonObject user, String mobile,
                                                    String newMobile, String code) {
        if (!mobile.equals(user.get("mobile").getAsString())) throw new ApiServer.ApiException(400, "原手机号不正确");
        if (!newMobile.matches("1\\d{10}")) throw new ApiServer.ApiException(400, "手机号格式不正确");
        if (store.userByLogin(newMobile) != null) throw new ApiServer.ApiException(400, "该手机号已被绑定");
        if (!store.checkSmsCode(newMobile, code)) throw new ApiServer.ApiException(400, "验证码错误");
        synchronized (store) {
            user.addProperty("mobile", newMobile);
        }
        store.logout(r.header("token"));
        JsonObject account = store.login(user);
        return o("user_id", account.get("user_id").getAsString(), "token", account.get("token").getAsString());
    }

    /** The user's visitor session of that code; 400 when the user has none. */
    private static JsonObject visitorSession(Store store, int userId, String code) {
        synchronized (store) {
            if (store.data.has("visitorSessions")) {
                for (JsonElement e : store.array("visitorSessions")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("user_id").getAsInt() == userId && s.get("sessionCode").getAsString().equals(code)) return s;
                }
            }
        }
        throw new ApiServer.ApiException(400, "会话不存在");
    }

    /** The shop of a visitor session: its code is "S<visitor user id>-<shop id>". */
    private static long sessionShopId(JsonObject session) {
        String code = session.get("sessionCode").getAsString();
        return Long.parseLong(code.substring(code.indexOf('-') + 1));
    }

    /**
     * Binds the third-party account (type, openId) to the user: an account already bound to another of that type
     * answers isBind with that one's nickname unless the request says isUnbind; otherwise it logs in.
     */
    private static Object bindThird(Store store, ApiServer.Request r, String type, String openId, JsonObject user, boolean isNew) {
        int userId = user.get("user_id").getAsInt();
        synchronized (store) {
            JsonObject old = thirdBinding(store, type, null, userId);
            if (old != null && !old.get("openId").getAsString().equals(openId)) {
                if (r.param("isUnbind") == null) return o("isBind", true, "nickname", old.get("nickname").getAsString());
                store.array("thirdBindings").remove(old);
            }
            if (!store.data.has("thirdBindings")) store.data.add("thirdBindings", new JsonArray());
            if (thirdBinding(store, type, openId, null) == null) {
                JsonObject binding = new JsonObject();
                binding.addProperty("type", type);
                binding.addProperty("openId", openId);
                binding.addProperty("user_id", userId);
                binding.addProperty("nickname", r.param("nickname", ""));
                store.array("thirdBindings").add(binding);
            }
        }
        return o("isBind", false, "isNewRegister", isNew, "userInfo", store.login(user));
    }

    /** The third-party binding of that type for the openId (or, with openId null, for the user), or null. */
    private static JsonObject thirdBinding(Store store, String type, String openId, Integer userId) {
        synchronized (store) {
            if (!store.data.has("thirdBindings")) return null;
            for (JsonElement e : store.array("thirdBindings")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("type").getAsString().equals(type)) continue;
                if (openId != null ? b.get("openId").getAsString().equals(openId) : b.get("user_id").getAsInt() == userId) {
                    return b;
                }
            }
            return null;
        }
    }
}
