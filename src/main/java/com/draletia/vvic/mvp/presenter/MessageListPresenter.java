/*
 * Requests one page of the message center list through ApiService.getMessageList. loadMessageList
 * builds a fresh map of page, size and type, stores it for createSourceObservable, then starts
 * execute() and returns its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MessageListEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 消息中心-消息列表Presenter
 */

public class MessageListPresenter extends AppModelPresenter<MessageListEntity> {
    /**
     * Replaced on each load; createSourceObservable reads whichever map was stored last.
     */
    private Map<String, String> params;

    public MessageListPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<MessageListEntity> getModelClass() {
        return MessageListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMessageList(params);
    }

    /**
     * 加载消息列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页数量
     * @param type        类型
     */
    public AsyncSubscription loadMessageList(int currentPage, int pageSize, int type) {
        params = new TreeMap<>();
        // All three ints are sent as decimal strings; for example page 2, size 20 and type 1
        // become currentPage=2, pageSize=20 and type=1.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        return execute();
    }
}
