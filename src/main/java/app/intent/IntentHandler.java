package app.intent;

import android.content.Intent;

import app.message.Request;
import app.message.Response;

/**
 * Implementations receive requests, Android intents and responses through separate entry points.
 */
public interface IntentHandler {
    void handleRequest(Request request);
    void handleIntent(Intent intent);
    void handleResponse(Response response);
}
