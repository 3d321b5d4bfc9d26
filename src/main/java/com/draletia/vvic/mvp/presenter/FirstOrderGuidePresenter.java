/*
 * Fetches the first-order guide. loadFirstOrderGuide sets params before execute(), and
 * createSourceObservable hands that map to ApiService, with the reply read as
 * FirstOrderGuideEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FirstOrderGuideEntity;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @des 首次下单指引
 */
public class FirstOrderGuidePresenter extends AppModelPresenter<FirstOrderGuideEntity>{

    public FirstOrderGuidePresenter(RxAppCompatActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }
    private Map<String, String> params;

    @Override
    protected Class<FirstOrderGuideEntity> getModelClass() {
        return FirstOrderGuideEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFirstOrderGuide(params);
    }

    /**
     * 获取首次下单指引
     *
     */
    public void loadFirstOrderGuide(){
        // A new, empty map is set before execute(), so createSourceObservable never passes the
        // field's initial null. The request carries no query values.
        params = new TreeMap<>();
        execute();
    }
}
