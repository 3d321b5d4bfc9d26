/*
 * Provides five one-shot requests for sale-zone data. Each builds its own request body, wraps it
 * in a new anonymous AppModelPresenter whose createSourceObservable returns one ApiService call,
 * and returns that presenter's execute handle. The class keeps no request state: the body is a
 * final local captured by the anonymous class, so one call cannot overwrite another's body. The
 * caller passes the activity, callback and loading listener on every call. Four methods read
 * replies as SaleZoneGoodsEntity, and the list call reads a SaleZoneEntity.
 */
package com.draletia.vvic.mvp.presenter;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SaleZoneEntity;
import com.draletia.vvic.entity.SaleZoneGoodsEntity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleZonePresenter {

  /**
   * Shared by every paged request here, so each asks for 20 entries per page.
   */
  private static final int PAGE_SIZE = 20;

  /**
   * 获取特卖区活动商品列表
   */
  public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchActivityGoodsByTagSort(BaseActivity activity,
      ResultCallback resultCallback, LoadingListener loadingListener, int pageNum, int activityId,
      int tagId, String sort) {

    // Sends activityId, tagId, sort and the page to getActivityGoodsByTagSort;
    // fetchActivityGoodsByTag builds the same keys and differs only in the endpoint.
    JSONObject object = new JSONObject();
    try {
      object.put("activityId", activityId);
      object.put("tagId", tagId);
      object.put("sort", sort);
      object.put("currentPage", pageNum);
      object.put("pageSize", PAGE_SIZE);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Declared final so the anonymous presenter below can capture it; each call gets its own body.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

    AppModelPresenter<SaleZoneGoodsEntity> presenter = new AppModelPresenter<SaleZoneGoodsEntity>(activity, resultCallback, loadingListener) {
      @Override
      protected Class<SaleZoneGoodsEntity> getModelClass() {
        return SaleZoneGoodsEntity.class;
      }

      @Override
      protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
          return ApiService.getActivityGoodsByTagSort(body);
      }
    };
    // A new presenter is created per call, so nothing from an earlier request is reused.
    return presenter.execute();
  }

  /**
   * 获取特卖区活动商品列表
   */
  public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchActivityGoods(BaseActivity activity,
      ResultCallback resultCallback, LoadingListener loadingListener, int pageNum, int activityId, int tagId,
      String sort) {

    // The body holds activityId, sort, currentPage and pageSize and is sent to getActivityGoods.
    JSONObject object = new JSONObject();
    try {
      object.put("activityId", activityId);
      object.put("sort", sort);
      object.put("currentPage", pageNum);
      object.put("pageSize", PAGE_SIZE);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Built locally and captured by the anonymous presenter, so concurrent calls each keep their
    // own body.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

    AppModelPresenter<SaleZoneGoodsEntity> presenter = new AppModelPresenter<SaleZoneGoodsEntity>(activity, resultCallback, loadingListener) {
      @Override
      protected Class<SaleZoneGoodsEntity> getModelClass() {
        return SaleZoneGoodsEntity.class;
      }

      @Override
      protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
          return ApiService.getActivityGoods(body);
      }
    };
    return presenter.execute();
  }

  /**
   * 获取特卖区活动商品列表
   */
  public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchActivityGoodsByTag(BaseActivity activity,
      ResultCallback resultCallback, LoadingListener loadingListener, int pageNum, int activityId, int tagId,
      String sort) {

    // Same four keys plus tagId as the tag-sort method, but the request goes to
    // getActivityGoodsByTag.
    JSONObject object = new JSONObject();
    try {
      object.put("activityId", activityId);
      object.put("tagId", tagId);
      object.put("sort", sort);
      object.put("currentPage", pageNum);
      object.put("pageSize", PAGE_SIZE);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

    AppModelPresenter<SaleZoneGoodsEntity> presenter = new AppModelPresenter<SaleZoneGoodsEntity>(activity, resultCallback, loadingListener) {
      @Override
      protected Class<SaleZoneGoodsEntity> getModelClass() {
        return SaleZoneGoodsEntity.class;
      }

      @Override
      protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
          return ApiService.getActivityGoodsByTag(body);
      }
    };
    return presenter.execute();
  }

  /**
   * 获取特卖区商品列表
   */
  public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchSaleZoneGoodsPage(BaseActivity activity,
      ResultCallback resultCallback, LoadingListener loadingListener, int pageNum) {

    // Only the paging keys are sent, e.g. page 3 gives currentPage 3 and pageSize 20.
    JSONObject object = new JSONObject();
    try {
      object.put("currentPage", pageNum);
      object.put("pageSize", PAGE_SIZE);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

    AppModelPresenter<SaleZoneGoodsEntity> presenter = new AppModelPresenter<SaleZoneGoodsEntity>(activity, resultCallback, loadingListener) {
      @Override
      protected Class<SaleZoneGoodsEntity> getModelClass() {
        return SaleZoneGoodsEntity.class;
      }

      @Override
      protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
          // Goes to getSaleZoneGoods and, like the activity calls, is read as SaleZoneGoodsEntity.
          return ApiService.getSaleZoneGoods(body);
      }
    };
    return presenter.execute();
  }

  /**
   * 获取特卖区活动列表
   */
  public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchSaleZoneList(BaseActivity activity,
      ResultCallback resultCallback, LoadingListener loadingListener) {

    // empty JSON-typed body
    final RequestBody body = new RequestBody() {
      @Override
      @Nullable
      public MediaType contentType() {
        return MediaType.parse("application/json");
      }

      // The sink is left untouched, so zero bytes are written; unlike the other methods no JSON
      // object, not even {}, is sent.
      @Override
      public void writeTo(BufferedSink sink) throws IOException {

      }
    };

    // The only presenter here typed to SaleZoneEntity; its request goes to getSaleZoneList.
    AppModelPresenter<SaleZoneEntity> presenter = new AppModelPresenter<SaleZoneEntity>(activity, resultCallback, loadingListener) {
      @Override
      protected Class<SaleZoneEntity> getModelClass() {
        return SaleZoneEntity.class;
      }

      @Override
      protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
          return ApiService.getSaleZoneList(body);
      }
    };
    return presenter.execute();
  }

}
