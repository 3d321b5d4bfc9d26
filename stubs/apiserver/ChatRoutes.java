package apiserver;

import com.google.gson.JsonObject;

import static apiserver.Routes.o;

/**
 * Customer-service endpoints of the API stand-in (apiserver.ApiServer) beyond Routes: the service contact the
 * order screens offer when an account can't order (data.json "customerService").
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // CustomerEntity {type, content}: how customer service is reached; type 1 a phone number (dialled),
        // 2 a QQ number (chat), 3 a QQ number to copy
        server.route("v1/contact", r -> {
            JsonObject contact = store.data.getAsJsonObject("customerService");
            return o("type", contact.get("type").getAsInt(), "content", contact.get("content").getAsString());
        });
    }
}
