/*
 * Switches the stored market settings to the first cached city whose type is "1", then closes
 * without showing a layout. initData reads the cached city list JSON from shared preferences,
 * parses it into City entries, and copies the matching entry's id, code, name, type and flags into
 * MarketSettings. It finishes whether or not a match was found.
 */
package com.draletia.vvic.activity;

import app.prefs.SharedPrefs;

import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CityListEntity;

import java.util.List;

public class ChangeToPhysicalActivity extends AppModuleActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initData() {
        String jsonCityList = SharedPrefs.getString("com.draletia.vvic.city.list.sp.cache");
        List<CityListEntity.City> cityFilterEntityList = JsonUtils.parseJsonList(jsonCityList, CityListEntity.City.class);
        // A null or empty list leaves MarketSettings unchanged.
        if (cityFilterEntityList != null && cityFilterEntityList.size() > 0) {
            for (CityListEntity.City data : cityFilterEntityList) {
                if ("1".equals(data.type)){
                    MarketSettings.setMarketId(data.id);
                    MarketSettings.setMarketCode(data.code);
                    MarketSettings.setMarketName(data.name);
                    MarketSettings.setMarketType(data.type);
                    MarketSettings.setPanggeFlag(data.panggeFlag);
                    MarketSettings.setStrengthFlag(String.valueOf(data.strengthFlag));
                    MarketSettings.setStrengthShopFlag(String.valueOf(data.strengthShopFlag));
                    MarketSettings.setModelFlag(String.valueOf(data.modelFlag));
                    MarketSettings.setShopSendFlag(data.shopDfFlag);
                    // Only the first match is copied; the break keeps later entries from
                    // overwriting it.
                    break;
                }
            }
        }
        finish();
    }
}
