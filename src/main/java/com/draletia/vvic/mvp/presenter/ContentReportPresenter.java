/*
 * Sends a content report or feedback as a JSON body. reportContent builds a JSONObject from
 * target, content and contentId, wraps it in an application/json RequestBody stored in body, and
 * calls execute(). createSourceObservable posts that body through ApiService.reportContent.
 * getModelClass returns null for this String-typed presenter.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容举报/内容反馈接口
 */
public class ContentReportPresenter extends AppModelPresenter<String> {

    private RequestBody body;
    private Map<String, String> fields;

    public ContentReportPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.reportContent(body);
    }

    /**
     * 内容举报/内容反馈接口
     *
     * @param target    类型
     * @param content   要举报的内容
     * @param contentId 具体数据id
     */
    public void reportContent(String target, String content, String contentId) {
        fields = new TreeMap<>();
        fields.put("target", target);
        fields.put("content", content);
        fields.put("contentId", contentId);

        // org.json removes a key whose value is null, so a null content or contentId leaves that
        // key out of the JSON instead of writing null.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("target", target);
            jsonData.put("content", content);
            jsonData.put("contentId", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type gives no charset, so OkHttp encodes the JSON string as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), jsonData.toString());
        execute();
    }
}
