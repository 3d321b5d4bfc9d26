/*
 * Creates a retail bill order. submitSaasBill copies its customer, operator, price, quantity and
 * shop arguments into a fresh map and calls the inherited execute(). createSourceObservable passes
 * that map to ApiService.createSaasBillOrder, and the reply is typed as SAASBillOrderNoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASBillOrderNoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 零售订单
 */

public class SaasBillOrderPresenter extends AppModelPresenter<SAASBillOrderNoEntity> {

    private Map<String, String> params;

    public SaasBillOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<SAASBillOrderNoEntity> getModelClass() {
        return SAASBillOrderNoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.createSaasBillOrder(params);
    }


    /**
     * 零售单创建
     */
    public void submitSaasBill (String customerId,
                                String customerName,
                                String operatorId, String operatorName,
                                String customerTel,
                                String originPrice, String changePrice,
                                int totalNum, int getNum,
                                int returnNum, String shopId,
                                String data) {

        // The map is rebuilt for each submission so that fields from an earlier bill never leak
        // into the next one.
        this.params = new TreeMap<>();

        this.params.put("customerId", customerId);//客户ID
        this.params.put("customerName", customerName);//客户名字
        this.params.put("operatorId", operatorId);//操作人ID
        this.params.put("operatorName", operatorName);//操作人名字
        // customerTel is always present: a null or empty phone number is sent as "", so the key
        // exists even when there is no number.
        if (!TextUtils.isEmpty(customerTel)) {

            this.params.put("customerTel", customerTel);
        } else {

            this.params.put("customerTel", "");
        }
        // The prices are passed through as the caller's strings without parsing, unlike the counts
        // below, which are converted from int.
        this.params.put("originPrice", originPrice);//原始总价
        this.params.put("changePrice", changePrice);//变更的总价
        this.params.put("totalNum", String.valueOf(totalNum));//订单总数量
        this.params.put("getNum", String.valueOf(getNum));//提货数量
        this.params.put("returnNum", String.valueOf(returnNum));//退货数量
        this.params.put("shopId", shopId);//店铺ID
        // The other string arguments, including data, are stored as given, and a null argument is
        // kept as a null value.
        this.params.put("data", data);


        execute();
    }

}
