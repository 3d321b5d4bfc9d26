/*
 * Caches one HomeMainInfoEntity per stall id as JSON in a private SharedPreferences file. The file
 * is named by the package name followed by infoKey. saveInfo writes and loadInfo reads under the
 * key infoKey plus the id, so both must be given the same id string to meet.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.draletia.vvic.entity.HomeMainInfoEntity;

public class HomeInfoCache {

    private static final String infoKey = "home_info_name";

    private Context context;

    public HomeInfoCache(Context context) {
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(context.getPackageName() + infoKey, Context.MODE_PRIVATE);
    }

    /**
     * 保存门头信息
     *
     * @param info 门头信息
     */
    public void saveInfo(HomeMainInfoEntity info, String jop_id) {
        // A null entity or an empty id is skipped without any signal to the caller.
        if (info != null && !TextUtils.isEmpty(jop_id)) {
            String value = JSON.toJSONString(info);

            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putString(infoKey + jop_id, value);
            // apply queues the write to disk and returns at once, though an immediate loadInfo
            // reads the in-memory value.
            edit.apply();
        }
    }

    /**
     * 获取门头信息
     *
     * @param jop_id 档口id
     * @return 门头信息
     */
    public HomeMainInfoEntity loadInfo(String jop_id) {
        if (!TextUtils.isEmpty(jop_id)) {
            String value = getPrefs().getString(infoKey + jop_id, "");
            // A missing key yields the empty default, which returns null, the same result as an
            // empty id.
            if (!TextUtils.isEmpty(value))
                return JSON.parseObject(value, HomeMainInfoEntity.class);
        }
        return null;
    }
}
