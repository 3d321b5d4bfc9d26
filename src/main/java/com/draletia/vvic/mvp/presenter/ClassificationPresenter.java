/*
 * Requests classification data with no parameters. loadClassification only calls execute(),
 * createSourceObservable calls apiService.getClassification(), and getModelClass names
 * ClassificationEntity as the parsed type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ClassificationEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class ClassificationPresenter extends AppModelPresenter<ClassificationEntity> {

  public ClassificationPresenter(
      BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
    super(activity, callback, loadingListener);
  }

  @Override
  protected Class<ClassificationEntity> getModelClass() {
    return ClassificationEntity.class;
  }

  @Override
  protected Observable<ResponseBody> createSourceObservable() {
    return apiService.getClassification();
  }

  /** 请求分类数据 */
  public void loadClassification() {
    // The returned subscription is discarded, so this call gives the caller no handle to cancel
    // the request.
    execute();
  }
}
