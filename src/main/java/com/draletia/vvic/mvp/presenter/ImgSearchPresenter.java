/*
 * Runs an image search by sending a parameter map through the AppModelPresenter flow to
 * apiService.searchImages and parsing the reply as ImgSearchResultEntity. searchImages fills the
 * map and starts execute. searchImagesWithFlags first adds two optional flags to the same map and
 * then delegates to searchImages, so the flags travel with the ordinary parameters.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ImgSearchResultEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 以图搜图搜索 Presenter。
 * <p>
 * 参数: orderby, sort, code, imgstr, isOriUrl, strength, isTheft
 */
public class ImgSearchPresenter extends AppModelPresenter<ImgSearchResultEntity> {

    /**
     * Created once with the presenter and filled by put calls rather than replaced. This is what
     * lets searchImagesWithFlags add its keys before delegating.
     */
    private Map<String, String> params = new TreeMap<>();

    public ImgSearchPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ImgSearchResultEntity> getModelClass() {
        return ImgSearchResultEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.searchImages(params);
    }

    /**
     * @param orderby     排序字段（可空）
     * @param sort        排序方向（可空）
     * @param code        code（可空）
     * @param imgstr      图片
     * @param isOriUrl    是否原图地址
     * @param strength    strength
     * @param isTheft     仅为 0 时传
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription searchImages(String orderby, String sort, String code,
                                       String imgstr, boolean isOriUrl,
                                       int strength, int isTheft) {
        if (!TextUtils.isEmpty(orderby)) {
            params.put("orderby", orderby);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("imgstr", imgstr);
        // The boolean becomes "1" or "0", and strength is sent as its decimal string.
        params.put("isOriUrl", isOriUrl ? "1" : "0");
        params.put("strength", String.valueOf(strength));
        // isTheft is sent only when it is 0, as "0"; any other value leaves the key out.
        if (isTheft == 0) {
            params.put("isTheft", String.valueOf(isTheft));
        }
        return super.execute();
    }

    /**
     * 带扩展参数的搜索方法。
     * <ul>
     *   <li>panggeFlag: 为 1 时传</li>
     *   <li>isDf: 为 1 时传</li>
     * </ul>
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription searchImagesWithFlags(String orderby, String sort, String code, String imgstr,
                                               boolean isOriUrl, int strength, int isTheft,
                                               int panggeFlag, int isDf) {
        // Each flag is sent only when it equals 1, as "1"; 0 or any other value adds nothing.
        // These puts must come before the call below, because searchImages starts the request.
        if (panggeFlag == 1) {
            params.put("panggeFlag", String.valueOf(panggeFlag));
        }
        if (isDf == 1) {
            params.put("isDf", String.valueOf(isDf));
        }
        return this.searchImages(orderby, sort, code, imgstr, isOriUrl, strength, isTheft);
    }
}
