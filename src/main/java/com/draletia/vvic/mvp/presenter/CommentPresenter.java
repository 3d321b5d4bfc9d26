/*
 * Submits user feedback, made of the text and a contact detail, as a two-key parameter map through
 * the AppModelPresenter flow. submitComment fills params and starts execute, and
 * createSourceObservable passes the map to apiService.submitComment.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 意见反馈提交Presenter。
 */
public class CommentPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public CommentPresenter(BaseActivity baseActivity, ResultCallback resultCallback,
                            LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.submitComment(params);
    }

    /**
     * 提交意见反馈
     * @param comment  反馈内容
     * @param contact  联系方式
     */
    public void submitComment(String comment, String contact) {
        params = new TreeMap<>();
        // The contact argument goes out under the key contact_info, not contact. Neither value is
        // checked, and TreeMap keeps a null value as a mapped null.
        params.put("contact_info", contact);
        params.put("comment", comment);

        super.execute();
    }
}
