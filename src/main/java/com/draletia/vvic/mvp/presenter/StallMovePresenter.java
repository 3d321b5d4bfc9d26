/*
 * Loads the stall relocation list for one user by sending a JSON body with a userId field through
 * the AppModelPresenter flow to apiService.getStallMoves. Replies are parsed as
 * StallMoveListEntity. loadStallMoves builds the body into requestBody before starting execute and
 * returns no handle.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallMoveListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 档口迁移列表Presenter。
 */
public class StallMovePresenter extends AppModelPresenter<StallMoveListEntity> {

    private RequestBody requestBody;

    public StallMovePresenter(BaseActivity baseActivity, ResultCallback resultCallback,
                              LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallMoveListEntity> getModelClass() {
        return StallMoveListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallMoves(requestBody);
    }

    /**
     * 加载档口迁移列表
     * @param userId 用户ID
     */
    public void loadStallMoves(long userId) {
        JSONObject bodyJson = new JSONObject();
        try {
            // The id is written as a JSON string, so userId 42 becomes "userId":"42".
            bodyJson.put("userId", String.valueOf(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), bodyJson.toString());

        super.execute();
    }
}
