/*
 * Reuses the discount fragment's grid, sorting and tracking, but fetches through another presenter
 * call. It uses fetchActivityGoods when lucky and fetchActivityGoodsByTagSort otherwise, with the
 * same page, activity, tag and sort parameters. readArguments sets activityType to TYPE_LUCKY or
 * TYPE_SALES, so every analytics event uses the matching index.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Context;
import android.os.Bundle;

import com.lorlavik.lib.base.base.BaseActivity;
import com.draletia.vvic.mvp.presenter.SaleZonePresenter;

public class SaleZonePromotionFragment extends SaleZoneDiscountFragment {

    /**
     * No tagName key is stored, so tagName reads null. The TYPE_SALES and TYPE_LUCKY branches
     * never append tagName.
     */
    public static SaleZonePromotionFragment newLuckyInstance(int id, String name, int tagId, boolean isLucky) {
        SaleZonePromotionFragment fragment = new SaleZonePromotionFragment();
        Bundle args = new Bundle();
        args.putInt("activityId", id);
        args.putString("activityName", name);
        args.putInt("tagId", tagId);
        args.putBoolean("lucky", isLucky);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadGoods(boolean showLoading) {
        if (lucky) {
            loadLuckyGoods(showLoading);
        } else {
            SaleZonePresenter presenter = new SaleZonePresenter();
            presenter.fetchActivityGoodsByTagSort((BaseActivity) context, createListCallback(showLoading),
                    createStateListener(showLoading), pageIndex, activityId, tagId, sortOrder);
        }
    }

    private void loadLuckyGoods(boolean showLoading) {
        SaleZonePresenter presenter = new SaleZonePresenter();
        presenter.fetchActivityGoods((BaseActivity) context, createListCallback(showLoading),
                createStateListener(showLoading), pageIndex, activityId, tagId, sortOrder);
    }

    @Override
    public void readArguments(Context context) {
        // The superclass must run first so that lucky is read before it picks the type. This runs
        // from onAttach, before initData issues the first load.
        super.readArguments(context);
        if (lucky) {
            activityType = TYPE_LUCKY;
        } else {
            activityType = TYPE_SALES;
        }
    }
}
