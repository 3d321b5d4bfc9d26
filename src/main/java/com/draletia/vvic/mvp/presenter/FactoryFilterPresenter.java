/*
 * Builds the JSON filter body for the factory list and maps the reply to FactoryEntity.
 * loadFactories merges the page number, the selected cities with their areas, one ad category, the
 * selected styles with their sub-items and extra string ids into one object. It stores that object
 * in body and calls execute(), and createSourceObservable passes body to ApiService.getFactories.
 * With empty lists, a non-positive category and no others, only currentPage and pageSize are sent.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BaseFactoryFilterInfo;
import com.draletia.vvic.entity.FactoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 厂家筛选
 */

public class FactoryFilterPresenter extends AppModelPresenter<FactoryEntity> {
    private RequestBody body;
    public FactoryFilterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FactoryEntity> getModelClass() {
        return FactoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFactories(body);
    }

    public AsyncSubscription loadFactories(int currentPage, List<BaseFactoryFilterInfo> cityFactoryList,
            int selectAdCateId, List<BaseFactoryFilterInfo> styleFactoryList, List<String> others) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", 20);
            if (EmptyCheckUtils.isListNotEmpty(cityFactoryList)){
                JSONArray cityIds = new JSONArray();
                JSONObject cityObj;
                // Each first-level entry adds exactly one object to cityIds. An entry with nothing
                // selected below it adds an empty object {}, so the length check below is true
                // whenever this loop runs.
                for (BaseFactoryFilterInfo provinceInfo : cityFactoryList) {
                    cityObj = new JSONObject();
                    if (EmptyCheckUtils.isListNotEmpty(provinceInfo.getSelectedSecondList())) {
                        cityObj.put("cityId", provinceInfo.getId());
                        JSONArray areaIds = new JSONArray();
                        for (BaseFactoryFilterInfo areaInfo : provinceInfo.getSelectedSecondList()) {
                            // Example: areas with ids -1, 5 and 7 give areaIds [5,7]. If only -1
                            // is selected, areaIds stays empty and the object keeps cityId alone.
                            if (areaInfo.getId() > -1) areaIds.put(areaInfo.getId());//-1的id不记录
                        }
                        if (areaIds.length() > 0) cityObj.put("areaIds", areaIds);
                    }
                    cityIds.put(cityObj);
                }
                if (cityIds.length() > 0) jsonObject.put("cityIds", cityIds);
            }
            // Only a positive id is sent, wrapped as a one-element array: 12 becomes adCateIds
            // [12]. Zero or less leaves the key out.
            if (selectAdCateId > 0) {
                JSONArray marketIds = new JSONArray();
                marketIds.put(selectAdCateId);
                jsonObject.put("adCateIds", marketIds);
            }
            if (EmptyCheckUtils.isListNotEmpty(styleFactoryList)) {
                JSONArray styleTypes = new JSONArray();
                JSONObject styleObj;
                // Same shape as the city block: firstCateType holds the first-level id and
                // bilityIds holds the selected second-level ids other than -1. Entries without any
                // selection still add an empty object.
                for (BaseFactoryFilterInfo styleInfo : styleFactoryList) {
                    styleObj = new JSONObject();
                    if (EmptyCheckUtils.isListNotEmpty(styleInfo.getSelectedSecondList())) {
                        styleObj.put("firstCateType", styleInfo.getId());
                        JSONArray styleArr = new JSONArray();
                        for (BaseFactoryFilterInfo factoryFilterInfo : styleInfo.getSelectedSecondList()) {
                            if (factoryFilterInfo.getId() > -1) styleArr.put(factoryFilterInfo.getId());//-1的id不记录
                        }
                        if (styleArr.length() > 0) styleObj.put("bilityIds", styleArr);
                    }
                    styleTypes.put(styleObj);
                }
                if (styleTypes.length() > 0) jsonObject.put("firstCateTypes", styleTypes);
            }

            if (EmptyCheckUtils.isListNotEmpty(others)) {
                JSONArray marketIds;
                marketIds = new JSONArray();
                // Ids are copied in list order as JSON strings.
                for (String id : others) {
                    marketIds.put(id);
                }
                jsonObject.put("others", marketIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call replaces the previous filter body read by createSourceObservable.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
