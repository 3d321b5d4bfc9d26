/*
 * Loads either a level grade or a level rule for a given level id by posting a JSON body to one of
 * two ApiService endpoints, with String as the model type. loadLevel records which endpoint to use
 * and builds body, then calls execute(). createSourceObservable reads both fields, so they must be
 * set before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    // selects which of the two level endpoints is called
    private boolean levelFlag;

    public LevelPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No entity class is given for the String model type.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // true routes to getLevelGrade and false to getLevelRule, and both endpoints receive the
        // same body.
        if (levelFlag) {
            return ApiService.getLevelGrade(body);
        } else {
            return ApiService.getLevelRule(body);

        }
    }

    public AsyncSubscription loadLevel(boolean getGrade, String grade) {
        // Set before execute() so that createSourceObservable picks the endpoint matching this
        // call.
        this.levelFlag = getGrade;
        JSONObject object = new JSONObject();
        try {
            // grade is sent as levelId, and a null grade leaves the object empty.
            object.put("levelId", grade);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

}
