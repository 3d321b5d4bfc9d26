package com.draletia.vvic.manager;

import com.draletia.vvic.utils.TaobaoUserCache;

/**
 * 一键上传（铺货到各销售渠道）的账号状态。
 */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 退出登录时清除：渠道授权随账号失效，删除保存的淘宝授权用户
     */
    public void reset() {
        TaobaoUserCache.clearUser();
    }
}
