/*
 * Drains stored upload requests to the server one at a time on whatever thread runs it. Each pass
 * reads the stored strings from EventStore and posts the first one, with the device id appended,
 * as a form body to the server URL plus "/i". A request is removed only on a 2xx or 4xx answer.
 * The loop ends when the store is empty, the device id is empty, a send throws, or any other
 * status comes back, leaving the rest for a later run. When Minerix holds pinned keys or
 * certificates, the connection uses the given SSLContext.
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class EventSender implements Runnable {

    private Context context;

    private static final int CONNECT_TIMEOUT_MS = 30000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final String serverUrl;
    private final EventStore storage;
    private final String deviceId;
    private final SSLContext sslContext;

    /**
     * sslContext is dereferenced only when Minerix has pins set, so it may be null otherwise.
     */
    EventSender(Context context, String serverURL, EventStore notificationStorage, String deviceId, SSLContext sslContext) {
        this.context = context;
        this.serverUrl = serverURL;
        this.storage = notificationStorage;
        this.sslContext = sslContext;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        while (true) {
            // Only element 0 is sent on each pass, so the order of the returned array decides
            // which request goes first.
            String[] eventsArray = storage.getConnections();
            if (eventsArray == null || eventsArray.length == 0) {
                return;
            }
            // This is checked on every pass. An empty device id ends the run without sending, and
            // the stored requests remain.
            if (TextUtils.isEmpty(this.deviceId)) {
                return;
            }
            // A stored "a=1" is posted as "a=1&device_id=D42". The stored string itself is
            // unchanged, so removeConnection later matches it.
            String events = eventsArray[0] + "&device_id=" + deviceId;
            HttpURLConnection conn = null;

            String urlStr = "";
            try {
                urlStr = this.serverUrl + "/i";
                URL url = new URL(urlStr);
                // With pins set, the URL must be https. Otherwise the cast throws and the catch
                // ends the run.
                if((Minerix.trustedKeys == null) && (Minerix.trustedCerts == null)) {
                    conn = (HttpURLConnection)url.openConnection();
                } else {
                    HttpsURLConnection sslConn = (HttpsURLConnection)url.openConnection();
                    sslConn.setSSLSocketFactory(this.sslContext.getSocketFactory());
                    conn = sslConn;
                }

                conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                conn.setReadTimeout(READ_TIMEOUT_MS);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.connect();

                // writeBytes keeps only the low byte of each char, so the body must already be
                // ASCII form encoding.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(events);
                wr.flush();
                wr.close();

                int responseCode = conn.getResponseCode();

                if ((responseCode < 200 || responseCode >= 300) &&
                        (responseCode < 400 || responseCode >= 500)) {
                    // any other response stops sending; the request stays stored
                    return;
                } else {
                    // 2xx and 4xx responses drop the stored request
                    storage.removeConnection(eventsArray[0]);
                }

            } catch (Exception e) {
                // Any URL or I/O failure stops the loop with the current request still stored.
                // Nothing is retried until run is called again.
                return;
            } finally {
                if (conn != null) {
                    try {
                        // Reads and closes the response stream before disconnecting. For 4xx
                        // statuses getInputStream throws, and that is ignored.
                        InputStream responseStream = conn.getInputStream();
                        responseStream.close();
                    } catch (Throwable ignored) { }
                    try {
                        conn.disconnect();
                    } catch (Throwable ignored) { }
                }
            }
        }
    }

}
