// Stand-in for the Douyin open SDK's API object (the code imports it as auth.AuthPresenter), which no
// registry serves. handleIntent reads the intent the Douyin app sends back. Douyin cannot answer on this
// machine, so an authorization always comes back cancelled; an intent that is missing is handed on as
// an error intent.
package auth;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import app.intent.IntentHandler;

public class AuthPresenter {

    private final Activity activity;

    public AuthPresenter(Activity activity) {
        this.activity = activity;
    }

    public boolean handleIntent(Intent intent, IntentHandler handler) {
        if (handler == null) {
            return false;
        }
        if (intent == null) {
            handler.handleIntent(null);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = Authorization.Response.ERROR_CANCEL;
        response.errorMsg = "";
        handler.handleResponse(response);
        return true;
    }
}
