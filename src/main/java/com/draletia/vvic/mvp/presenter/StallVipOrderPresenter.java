/*
 * Loads a page of orders for one shop. loadStallVipOrder fills a fresh map with the shop id, an
 * optional status and paging values, stores it in params and calls execute().
 * createSourceObservable passes the map to model.getStallOrderList.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallVipOrderEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class StallVipOrderPresenter extends AppModelPresenter<StallVipOrderEntity> {
    public StallVipOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private Map<String,String> params;
    @Override
    protected Class<StallVipOrderEntity> getModelClass() {
        return StallVipOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getStallOrderList(params);
    }

    public void loadStallVipOrder(String marketProducerId, int status, int pageNum, int pageSize) {
        params = new TreeMap<>();
        // The marketProducerId argument is sent under the key shopId.
        params.put("shopId",marketProducerId);
        // Passing NO_ORDER_STATUS (-1) leaves orderStatus out, so no status filter is sent; any
        // other value, such as 2, goes out as "2".
        if (status!=NO_ORDER_STATUS) {
            params.put("orderStatus",String.valueOf(status));
        }
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize",String.valueOf(pageSize));
          execute();
    }

    private static final int NO_ORDER_STATUS=-1;
}
