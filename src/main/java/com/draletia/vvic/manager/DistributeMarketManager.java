/*
 * Holds the distribution market list as one shared instance. The constructor fills it from JSON
 * saved in SharedPrefs. refresh() asks the presenter for the network list, replaces the in-memory
 * contents with it and writes them back as JSON. getMarkets() hands out the live list object, so
 * holders of it see later refreshes without calling again. Until a refresh succeeds, the list
 * holds whatever the last successful save left, or nothing.
 */
package com.draletia.vvic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DistributeMarketEntity;
import com.draletia.vvic.mvp.presenter.DistributeMarketPresenter;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销市场缓存
 */
public class DistributeMarketManager {
    /**
     * @comment 分销市场信息key
     */
    private static final String DISTRIBUTE_MARKET_KEY = "distribute_market_key";

    private static volatile DistributeMarketManager instance;

    /**
     * The list object never changes for the instance's lifetime; only its contents are cleared and
     * refilled.
     */
    private final List<DistributeMarketEntity.Market> markets;

    private DistributeMarketManager() {
        markets = new ArrayList<>();
        loadMarkets();
    }

    public static DistributeMarketManager getInstance() {
        if (instance == null) {
            synchronized (DistributeMarketManager.class) {
                if (instance == null) {
                    instance = new DistributeMarketManager();
                }
            }
        }
        return instance;
    }

    private void fetchMarkets() {
        new DistributeMarketPresenter(null, new ResultCallback<DistributeMarketEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // On failure the message is only shown, and both the in-memory list and the stored
                // JSON stay as they were.
                ToastUtils.show(error.getMessage());

            }

            @Override
            public void onSuccess(DistributeMarketEntity entity) {
                // The list is cleared even when the response list is empty or null, so such a
                // response is saved as an empty JSON array.
                markets.clear();
                if (EmptyCheckUtils.isListNotEmpty(entity.list)) {
                    markets.addAll(entity.list);
                }
                saveToStorage();
            }
        }, null).loadDistributeMarket();
    }


    private void loadMarkets() {
        String data = SharedPrefs.getString(DISTRIBUTE_MARKET_KEY);
        // With nothing stored, the list stays empty until a refresh succeeds.
        if (!TextUtils.isEmpty(data)) {
            markets.clear();
            markets.addAll(JSON.parseArray(data, DistributeMarketEntity.Market.class));
        }
    }

    private void saveToStorage() {
        SharedPrefs.putString(DISTRIBUTE_MARKET_KEY, JSON.toJSONString(markets));
    }

    public List<DistributeMarketEntity.Market> getMarkets() {
        return markets;
    }

    public void refresh() {
        fetchMarkets();
    }
}
