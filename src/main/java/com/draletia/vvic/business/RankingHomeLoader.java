/*
 * Loads ranking home data for a city market code and navigates based on the result. If the
 * response enables the index and has categories, it opens a ranking home screen; otherwise it
 * opens the ranking list for type 0. The activity and market code are stored in static fields by
 * load and read back by the callbacks. A later load call therefore replaces them for any request
 * still in flight.
 */
package com.draletia.vvic.business;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.RankingListActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.RankingHomeEntity;
import com.draletia.vvic.mvp.presenter.RankingHomePresenter;
import toast.ToastUtils;

public class RankingHomeLoader {
    private static AppModuleActivity activity;
    private static String cityMarketCode;

    static AppModuleActivity getActivity() {
        return activity;
    }

    static String getCityMarketCode() {
        return cityMarketCode;
    }

    /**
     * The fields must be assigned before requestRankingHome, because the presenter and its
     * callbacks read them.
     */
    public static void load(AppModuleActivity baseActivity, String cityMarketCode) {
        RankingHomeLoader.activity = baseActivity;
        RankingHomeLoader.cityMarketCode = cityMarketCode;
        requestRankingHome();
    }

    private static void requestRankingHome() {
        new RankingHomePresenter(activity, new ResultCallback<RankingHomeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // An error only shows a toast; no navigation happens.
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(RankingHomeEntity entity) {
                // A null entity is ignored without navigating anywhere.
                if (entity == null) return;
                if (entity.showIndex && !EmptyCheckUtils.isCollectionEmpty(entity.cateGoryList)) {
                    // The entity is serialized to JSON and passed as a string extra, together with
                    // the stored market code.
                    ARouter.getInstance().build("/app/RankingHomeActivity")
                            .withString("rankingEntity", JsonUtils.toJson2(entity))
                            .withString("mCityMarketCode", getCityMarketCode())
                            .navigation();
                } else {
                    RankingListActivity.openRankingListByType(getActivity(), 0, getCityMarketCode());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                getActivity().onDataReady();
            }

            @Override
            public void hideLoading() {
                getActivity().showLoading(getActivity().getString(R.string.loading_dialog_loading), true);
            }
        }).loadRankingHome(cityMarketCode);
    }
}
