// Stand-in for the Douyin open SDK's API factory (the code imports it as factory.AuthPresenterFactory),
// which no registry serves: it makes the AuthPresenter for an activity.
package factory;

import android.app.Activity;

import auth.AuthPresenter;

public class AuthPresenterFactory {

    public static AuthPresenter create(Activity activity) {
        return new AuthPresenter(activity);
    }
}
