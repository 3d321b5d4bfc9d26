/*
 * Loads a track list from a request object built by the caller. loadTrackList serializes the
 * TrackListRequestEntity to JSON with Gson, stores it as an application/json RequestBody, and
 * calls execute(). createSourceObservable posts that body through ApiService.getTrackList.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TrackListEntity;
import com.draletia.vvic.entity.req.TrackListRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TrackListPresenter extends AppModelPresenter<TrackListEntity> {

    private RequestBody body;

    public TrackListPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<TrackListEntity> getModelClass() {
        return TrackListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTrackList(body);
    }

    /**
     * 轨迹列表
     */
    public void loadTrackList(TrackListRequestEntity req){
        // A new Gson with HTML escaping disabled is built on every call, so characters such as <
        // and & stay literal. Fields left null are omitted, which is Gson's default.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(req));
        execute();
    }
}
