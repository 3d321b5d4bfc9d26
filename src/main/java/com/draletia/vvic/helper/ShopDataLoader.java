/*
 * Runs a two-step chain when the account has a token: first it asks for shop-center auth, then,
 * only if isShowShop is 1, it fetches the shop main data. That data is copied into SaasAuthStore,
 * ShopVipPrefs and AccountManager, after which the IM login sync runs. An error at either step
 * silently stops the chain, leaving earlier stored values in place.
 */
package com.draletia.vvic.helper;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopCenterAuthEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.TencentIMManager;
import com.draletia.vvic.mvp.presenter.ShopCenterAuthPresenter;
import com.draletia.vvic.mvp.presenter.ShopMainDataPresenter;
import com.draletia.vvic.utils.SaasAuthStore;
import com.draletia.vvic.utils.ShopVipPrefs;

public class ShopDataLoader {

    /**
     * Passed to both presenters as their host.
     */
    public AppModuleActivity activity;

    public ShopDataLoader(AppModuleActivity activity) {
        this.activity = activity;
    }

    private void checkShopAuth() {
        new ShopCenterAuthPresenter(activity, new ResultCallback<ShopCenterAuthEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(ShopCenterAuthEntity entity) {
                // A null response or inner entity ends the chain without loading shop data.
                if (entity != null && entity.entity != null) {
                    if (entity.entity.isShowShop == 1) { //只有有权限才获取档口数据
                        loadShopMainData();
                    }
                }
            }
        }, null).requestShopCenterAuthStatus();
    }

    private void loadShopMainData() {
        new ShopMainDataPresenter(activity, new ResultCallback<ShopMainDataEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(ShopMainDataEntity entity) {
                // Nothing is stored unless shopData is present; the permission block is optional
                // within it.
                if (entity != null && entity.shopData != null) {
                    if (entity.userPermission != null) {
                        SaasAuthStore.saveAuth(entity.userPermission);
                        // Without an auth block the stock-goods permission keeps its previous
                        // value, though the permission object is still saved.
                        if (entity.userPermission.auth != null) {
                            AccountManager.getInstance().setStockGoodsPermission(entity.userPermission.auth.stockGoodsPermission);
                        }
                    }
                    ShopVipPrefs.setIsMemberShop(entity.shopData.isMemberShop);
                    // The same shop id is kept as a string in ShopVipPrefs and as a number in
                    // AccountManager.
                    ShopVipPrefs.setShopId(String.valueOf(entity.shopData.id));
                    ShopVipPrefs.setDf(entity.shopData.isDf);
                    ShopVipPrefs.setPanggeFlag(entity.shopData.panggeFlag);
                    AccountManager.getInstance().setShopId(entity.shopData.id);
                    AccountManager.getInstance().setShopType(entity.shopData.shop_type);
                    AccountManager.getInstance().setIsMemberShop(entity.shopData.isMemberShop);
                    AccountManager.getInstance().setIsStrengthShop(entity.shopData.strength);
                    AccountManager.getInstance().setHadMemberOrder(entity.shopData.hadMemberOrder);
                    // city_market_id is parsed with parseIntSafe before it is stored.
                    AccountManager.getInstance().setShopCityMarketId(StringUtils.parseIntSafe(entity.shopData.city_market_id));
                    if (entity.shopData.memberShopLogo != null) {
                        // The renew flag is updated only when the logo block is present; otherwise
                        // the old value stays.
                        AccountManager.getInstance().setRenewFlag(entity.shopData.memberShopLogo.renewFlag);
                    }
                    //登录腾讯IM
                    TencentIMManager.INSTANCE.syncImLogin();
                }
            }
        }, null).requestShopMainData();
    }

    /**
     * Entry point; without a token no request is made.
     */
    public void checkAndLoadShopData() {
        if (AccountManager.getInstance().hasToken()) {
            checkShopAuth();
        }
    }
}
