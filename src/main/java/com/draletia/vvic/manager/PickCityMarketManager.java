/*
 * Holds the pick-up city market list as one shared instance. Construction loads it from the JSON
 * stored in SharedPrefs. refresh() fetches the list through the presenter, replaces the contents
 * on success and saves them back. getMarkets() returns the same live list every time, so callers
 * holding it see each refresh. The list is empty until either a stored copy exists or a fetch
 * succeeds.
 */
package com.draletia.vvic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PickCityMarketEntity;
import com.draletia.vvic.mvp.presenter.PickCityMarketPresenter;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拿货市场缓存
 */
public class PickCityMarketManager {
    /**
     * @comment 拿货市场信息key
     */
    private static final String PICK_SITE_KEY = "pick_site_key";

    private static volatile PickCityMarketManager instance;

    /**
     * Created once and never reassigned; loads and fetches only change its contents.
     */
    private final List<PickCityMarketEntity.Market> markets;

    private PickCityMarketManager() {
        markets = new ArrayList<>();
        loadMarkets();
    }

    public static PickCityMarketManager getInstance() {
        if (instance == null) {
            synchronized (PickCityMarketManager.class) {
                if (instance == null) {
                    instance = new PickCityMarketManager();
                }
            }
        }
        return instance;
    }

    private void fetchMarkets() {
        new PickCityMarketPresenter(null, new ResultCallback<PickCityMarketEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // On a failed fetch the message is shown, and the old list and stored copy remain
                // unchanged.
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onSuccess(PickCityMarketEntity entity) {
                // The list is cleared first, so a response without cityMarkets leaves it empty and
                // saves an empty JSON array.
                markets.clear();
                if (EmptyCheckUtils.isListNotEmpty(entity.cityMarkets)) {
                    markets.addAll(entity.cityMarkets);
                }
                saveToStorage();
            }
        }, null).loadPickCityMarkets();
    }


    private void loadMarkets() {
        String data = SharedPrefs.getString(PICK_SITE_KEY);
        // Nothing stored means the list starts empty.
        if (!TextUtils.isEmpty(data)) {
            markets.clear();
            markets.addAll(JSON.parseArray(data, PickCityMarketEntity.Market.class));
        }
    }

    private void saveToStorage() {
        SharedPrefs.putString(PICK_SITE_KEY, JSON.toJSONString(markets));
    }

    public List<PickCityMarketEntity.Market> getMarkets() {
        return markets;
    }

    public void refresh() {
        fetchMarkets();
    }
}
