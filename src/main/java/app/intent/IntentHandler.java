/*
 * Declares callbacks for an incoming Intent, a request and a response.
 */
package app.intent;

import android.content.Intent;

import model.BaseReq;
import model.BaseResp;

public interface IntentHandler {
    void handleRequest(BaseReq request);
    void handleIntent(Intent intent);
    void handleResponse(BaseResp response);
}
