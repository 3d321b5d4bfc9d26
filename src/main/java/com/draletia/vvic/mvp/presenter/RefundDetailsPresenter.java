/*
 * Requests refund details by id. requestRefundDetails places the id in a JSON object under
 * refundDetailsId, keeps it as the body and returns the subscription from execute().
 * createSourceObservable posts that body through apiService.requestRefundDetails. getModelClass
 * returns null for the String model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailsPresenter extends AppModelPresenter<String> {

  private RequestBody body;

  public RefundDetailsPresenter(
      BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
    super(activity, callback, loadingListener);
  }

  @Override
  protected Class<String> getModelClass() {
    return null;
  }

  @Override
  protected Observable<ResponseBody> createSourceObservable() {
    return apiService.requestRefundDetails(body);
  }

  /**
   * 请求数据
   */
  public AsyncSubscription requestRefundDetails(String refundDetailsId) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("refundDetailsId", refundDetailsId);
    } catch (JSONException e) {
      // A JSONException is printed and not rethrown, so execute() still runs with the body built
      // from the object as it stands.
      e.printStackTrace();
    }
    body =
        RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    return execute();
  }
}
