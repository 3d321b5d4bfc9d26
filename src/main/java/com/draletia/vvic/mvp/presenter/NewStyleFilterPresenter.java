/*
 * Fetches the new-style filter data. loadNewStyleFilter calls execute() with no parameters, and
 * createSourceObservable returns model.getNewStyleFilter() with no state kept between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewStyleFilterEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class NewStyleFilterPresenter extends AppModelPresenter<NewStyleFilterEntity> {

    public NewStyleFilterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<NewStyleFilterEntity> getModelClass() {
        return NewStyleFilterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getNewStyleFilter();
    }

    /**
     * Unlike the paging loaders in this package, this method does not return the result of
     * execute() to the caller.
     */
    public void loadNewStyleFilter() {
        execute();
    }
}
