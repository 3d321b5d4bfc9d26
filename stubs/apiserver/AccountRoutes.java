package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.Routes.o;

/**
 * Account endpoints of the API stand-in (apiserver.ApiServer) beyond the ones in Routes and LoginRoutes: the
 * profile (nickname / password), the password check and change of the security screen, feedback, and the
 * notice centre (its per-type notices and the visitor invitation sessions).
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer server, Store store) {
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
        server.route("v1/logout", r -> {
            store.requireUser(r);
            store.logout(r.header("token"));
            return "已退出登录";
        });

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
    }
}
