/*
 * Turns a batch of events into one form-encoded request body, stores it in EventStore, and queues
 * an EventSender on a single-thread executor. The sender gets the context, server URL, store,
 * device id and TLS setup as they stand when recordEvents runs, so the setters must come first.
 * With one worker thread, senders run one after another, never side by side.
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * 把取出的事件写成一条待发请求存进 EventStore，再在后台线程由 EventSender 依次发送
 */
class EventUploader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;
    private String serverURL;
    private String appKey;
    private String deviceId;
    private EventStore eventStore;

    void setContext(Context context) {
        this.context = context;
    }

    String getServerURL() {
        return serverURL;
    }

    void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    String getAppKey() {
        return appKey;
    }

    void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setEventStore(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /**
     * 请求体：app_key、timestamp（秒）和 events（事件 JSON 数组）；没有事件时什么也不做
     */
    void recordEvents(List<Event> events) {
        if (events == null || events.isEmpty() || eventStore == null) return;
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(event.toJson());
        }
        // Only the events JSON is Uri-encoded; appKey is placed as given. The timestamp is whole
        // seconds, so 12345678 ms gives 12345.
        String body = "app_key=" + appKey + "&timestamp=" + System.currentTimeMillis() / 1000
                + "&events=" + android.net.Uri.encode(array.toString());
        // The body goes to the store before a sender is queued, so the sender is handed the store,
        // not the body.
        eventStore.addConnection(body);
        tick();
    }

    private void tick() {
        // No sender is queued while the store holds no request.
        if (eventStore.isConnectionsEmpty()) return;
        // A new SSLContext is built for every queued sender, from the Minerix key settings current
        // at that moment.
        executor.submit(new EventSender(context, serverURL, eventStore, deviceId, sslContext()));
    }

    /**
     * 设了可信公钥或证书时只信任它们；否则为 null，走系统默认校验
     */
    private static SSLContext sslContext() {
        if (Minerix.trustedKeys == null && Minerix.trustedCerts == null) return null;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new PublicKeyTrustManager(Minerix.trustedKeys, Minerix.trustedCerts)}, null);
            return context;
        } catch (Exception e) {
            // A TLS setup failure reaches the recordEvents caller as an unchecked exception, and
            // no sender is queued.
            throw new IllegalStateException(e);
        }
    }
}
