/*
 * Checks a batch of items before upload by posting their vids and a channel id as one JSON body
 * built with fastjson. The body goes through the AppModelPresenter flow to
 * apiService.submitUploadCheck, and replies are parsed as UploadCheckResultEntity.
 * submitUploadCheck stores the body in requestBody before execute and returns no handle.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UploadCheckResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 上传检查 Presenter。
 * <p>
 * body: {itemVidList: [vid...], channelId}
 */
public class UploadCheckPresenter extends AppModelPresenter<UploadCheckResultEntity> {

    private RequestBody requestBody;

    public UploadCheckPresenter(RxAppCompatActivity baseActivity,
                                ResultCallback resultCallback,
                                LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<UploadCheckResultEntity> getModelClass() {
        return UploadCheckResultEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.submitUploadCheck(requestBody);
    }

    /**
     * 提交上传检查。
     *
     * @param vidList   商品 vid 列表
     * @param channelId 渠道ID
     */
    public void submitUploadCheck(String[] vidList, String channelId) {
        JSONObject bodyJson = new JSONObject();
        // fastjson writes the String array as a JSON array, so {"A1","B2"} becomes ["A1","B2"]. By
        // default it leaves out entries whose value is null, such as a null channelId.
        bodyJson.put("itemVidList", vidList);
        bodyJson.put("channelId", channelId);

        requestBody = RequestBody.create(MediaType.parse("application/json"),
                bodyJson.toJSONString());

        super.execute();
    }
}
