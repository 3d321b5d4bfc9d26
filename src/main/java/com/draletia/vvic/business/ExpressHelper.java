/*
 * Requests delivery options for a receipt address through one of two presenters and hands the
 * result to an ExpressCallback only when some option is usable; otherwise it shows a toast.
 * loadExpress takes a single result and counts reachable entries. loadExpressGroups takes a list
 * of groups and rejects the whole list when any group is flagged as lacking logistics. Both cast
 * the stored Context to BaseActivity, so the helper must be built with one, and both call
 * onDataReady when the presenter reports loading.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.mvp.presenter.ExpressOfShopCartPresenter2;
import com.draletia.vvic.mvp.presenter.ExpressOfShopCartPresenter;

import java.util.List;

import org.json.JSONArray;

import toast.ToastUtils;

public class ExpressHelper {

    private Context context;
    private ExpressCallback listener;

     /**
      * Only one of the two methods fires per request, matching whichever load method was called.
      */
     public interface ExpressCallback {
        void onExpressGroupsLoaded(List<ExpressOfShopCartEntity> expressGroupList, ReceiptAddressEntity address);
        void onExpressLoaded(ExpressOfShopCartEntity express, ReceiptAddressEntity address);
    }

    public ExpressHelper(Context context) {
        this.context = context;
    }

    /**
     * Counts entries whose reachable flag is true; for flags true, false, true it returns 2, and
     * callers only test for a result above zero.
     */
    private int countReachableExpress(List<ExpressOfShopCartEntity.Express> expressList) {
         int count = 0;
        for (ExpressOfShopCartEntity.Express express : expressList) {
            if (express.reachable) {
                count++;
            }
        }
        return count;
    }

    /**
     * The address must be non-null, since its fields are read directly for the request; the
     * address is also passed unchanged to the callback.
     */
    public void loadExpress(int type, ReceiptAddressEntity address, String source, int assureOption, int verifyFlag) {
        ExpressOfShopCartPresenter expressPresenter = new ExpressOfShopCartPresenter((BaseActivity) context,
                new ResultCallback<ExpressOfShopCartEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(ExpressOfShopCartEntity data) {
                        // A null result, a null list or an empty list all reach the toast at the
                        // end; a non-empty list with no reachable entry gets the same toast, and
                        // the return keeps it from showing twice.
                        if (data != null && data.express_list != null && !data.express_list.isEmpty()) {
                            if (countReachableExpress(data.express_list) > 0) {
                                if (listener != null) {
                                    listener.onExpressLoaded(data, address);
                                }
                            } else {
                                ToastUtils.show("没有可到达的配送方式，请更换其它地址");
                            }
                            return;
                        }
                        ToastUtils.show("没有可到达的配送方式，请更换其它地址");
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {

            }
        });
        // The request is sent right after the presenter is built; results arrive through the
        // callback above.
        expressPresenter.requestExpressOfShopCart(type, address.country, address.province, address.city,
                address.area, address.street, address.address, source, assureOption, verifyFlag);
    }

    /**
     * Works like loadExpress but sends the cart items and buyer name and ID number, and gets back
     * one entity per group.
     */
    public void loadExpressGroups(int type, ReceiptAddressEntity address, JSONArray items, int assureOption,
                                 int verifyFlag, String buyerName, String buyerIdcard) {
        new ExpressOfShopCartPresenter2((BaseActivity) context,
                new ResultCallback<List<ExpressOfShopCartEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(List<ExpressOfShopCartEntity> expressGroupList) {
                        // reachableCount becomes 1 only when the first group's flag is 0. For
                        // flags 0,0 the callback fires; for 0,1 the toast shows the second group's
                        // message or the default; for a first flag other than 0 or 1 with no group
                        // flagged 1, the count stays 0 and the default toast shows.
                        int reachableCount = 0;
                        String reachableMessage = "没有可到达的配送方式，请更换其它地址";
                        // A null or empty list leaves the count at 0, so the default message is
                        // shown.
                        if (EmptyCheckUtils.isListNotEmpty(expressGroupList)) {
                            ExpressOfShopCartEntity express = expressGroupList.get(0);
                            if (express.allLogisticsUnavailable == 0) reachableCount++;
                            // Any group without available logistics fails the whole request
                            for (ExpressOfShopCartEntity expressGroup : expressGroupList) {
                                if (expressGroup.allLogisticsUnavailable == 1) {
                                    reachableCount = 0;
                                    // Uses this group's message when it is non-empty, and
                                    // otherwise keeps the default text.
                                    reachableMessage = TextUtils.isEmpty(expressGroup.allLogisticsUnavailableMessage) ?
                                            reachableMessage : expressGroup.allLogisticsUnavailableMessage;
                                    break;
                                }
                            }
                        }
                        if (reachableCount != 0) {
                            if (listener != null) {
                                // The callback gets the whole group list, not only the first
                                // group.
                                listener.onExpressGroupsLoaded(expressGroupList, address);
                            }
                        } else {
                            ToastUtils.show(reachableMessage);
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {

            }
        }).submitExpressOfShopCart(type, address.country, address.province, address.city,
                address.area, address.street, address.address, items, assureOption, verifyFlag,
                buyerName, buyerIdcard);
    }

    public void setListener(ExpressCallback listener) {
        this.listener = listener;
    }
}
