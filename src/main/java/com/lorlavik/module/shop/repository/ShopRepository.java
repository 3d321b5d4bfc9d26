/*
 * Exposes shop backend calls as reactive streams of Resource-wrapped results, all through one
 * injected ShopWebService. Each method builds an anonymous NetworkRequest and overrides
 * createFlowable to return the matching service call, passing the method's own arguments. It then
 * returns what execute produces. Methods that compose ErrorHandler::unwrapFlow give callers the
 * bare entity type; the rest keep the ApiResponse envelope or an Object body in the result type,
 * leaving callers to read it. The class holds no state besides the service.
 */
package com.lorlavik.module.shop.repository;

import androidx.annotation.NonNull;

import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.netcore.internal.ErrorHandler;
import com.lorlavik.lib.common.network2.NetworkRequest;
import com.lorlavik.module.shop.entity.GoodsInStockLimitEntity;
import com.lorlavik.module.shop.entity.SameBriefEntity;
import com.lorlavik.module.shop.entity.ShopDailyEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSpProtectEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoTagEntity;
import com.lorlavik.module.shop.entity.ShopInfoCategoryFilterEntity;
import com.lorlavik.module.shop.entity.ShopMemberInfoEntity;
import com.lorlavik.module.shop.entity.ShopMemberRightsEntity;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;
import com.lorlavik.module.shop.entity.ShopWeightUpdateEntity;
import com.lorlavik.module.shop.entity.SpComplainHoverEntity;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.lorlavik.module.shop.entity.TestEntity;
import com.lorlavik.module.shop.webservice.ShopWebService;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import resource.Resource;

public class ShopRepository {

    /**
     * Set once in the constructor and read by every createFlowable override; it is the only field.
     */
    private ShopWebService webService;

    public ShopRepository(ShopWebService shopWebService) {
        this.webService = shopWebService;
    }

    /**
     * Composes unwrapFlow, so the Resource carries a TestEntity instead of an ApiResponse.
     */
    public Flowable<Resource<TestEntity>> getTestData() {
        return new NetworkRequest<TestEntity>() {
            // The @NonNull contract means every override here must return a flowable, never null.
            @NonNull
            @Override
            protected Flowable<TestEntity> createFlowable() {
                return webService.testApi().compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * The params map is captured by the anonymous request and handed to the service as the same
     * object; the envelope is kept, so callers read the ApiResponse themselves.
     */
    public Flowable<Resource<ApiResponse<ShopMemberRightsEntity>>> getMemberRights(final Map<String, String> params) {
        return new NetworkRequest<ApiResponse<ShopMemberRightsEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopMemberRightsEntity>> createFlowable() {
                return webService.getMemberRights(params);
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the ApiResponse envelope.
     */
    public Flowable<Resource<ApiResponse<SpComplainHoverEntity>>> getSpComplainHover() {
        return new NetworkRequest<ApiResponse<SpComplainHoverEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<SpComplainHoverEntity>> createFlowable() {
                return webService.getSpComplainHover();
            }
        }.execute();
    }

    /**
     * Returns ShopGoodsInfoTagEntity inside ApiResponse. showcaseSetting, itemStick,
     * setItemPreSell, itemUpdateStatus, appShopApplyProtect, updateStock and batchUpdateSkuPrice
     * share this result type.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> closeSpComplain(final Map<String, String> params) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.closeSpComplain(params);
            }
        }.execute();
    }

    /**
     * No checks or filtering happen here; the list arrives inside ApiResponse exactly as the
     * service flowable emits it.
     */
    public Flowable<Resource<ApiResponse<List<ShopInfoCategoryFilterEntity>>>> getGoodsInfoCategoryFilterList(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<List<ShopInfoCategoryFilterEntity>>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<List<ShopInfoCategoryFilterEntity>>> createFlowable() {
                return webService.getGoodsInfoCategoryFilterList(param);
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the envelope, like getSpComplainHover.
     */
    public Flowable<Resource<ApiResponse<SameBriefEntity>>> getSameBriefData() {
        return new NetworkRequest<ApiResponse<SameBriefEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<SameBriefEntity>> createFlowable() {
                return webService.getSameBriefData();
            }
        }.execute();
    }


    /**
     * A thin pass-through of param to the service, with the ApiResponse envelope kept.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> showcaseSetting(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.showcaseSetting(param);
            }
        }.execute();
    }

    /**
     * Composes unwrapFlow, so callers get ShopGoodsInfoEntity directly instead of an ApiResponse.
     */
    public Flowable<Resource<ShopGoodsInfoEntity>> getGoodsInfoList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopGoodsInfoEntity> createFlowable() {
                return webService.getGoodsInfoList(param).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * The userName string goes straight to the service; the Integer payload stays inside
     * ApiResponse and is not interpreted here.
     */
    public Flowable<Resource<ApiResponse<Integer>>> hasAccount(final String userName) {
        return new NetworkRequest<ApiResponse<Integer>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<Integer>> createFlowable() {
                return webService.hasAccount(userName);
            }
        }.execute();
    }

    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> itemStick(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.itemStick(param);
            }
        }.execute();
    }

    /**
     * Sends a caller-built RequestBody and types the result as Object, so no payload structure is
     * assumed at this level.
     */
    public Flowable<Resource<Object>> setDeleteItem(final RequestBody requestBody) {
        return new NetworkRequest<Object>() {
            @NonNull
            @Override
            protected Flowable<Object> createFlowable() {
                return webService.setDeleteItem(requestBody);
            }
        }.execute();
    }

    /**
     * Same map pass-through and result type as itemStick; only the service method differs.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> setItemPreSell(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.setItemPreSell(param);
            }
        }.execute();
    }

    /**
     * Same map pass-through and result type as itemStick; only the service method differs.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> itemUpdateStatus(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.itemUpdateStatus(param);
            }
        }.execute();
    }

    /**
     * Composes unwrapFlow, so the Resource holds ShopWeightUpdateEntity; the body is built by the
     * caller.
     */
    public Flowable<Resource<ShopWeightUpdateEntity>> getUpdateWeightList(final RequestBody requestBody) {
        return new NetworkRequest<ShopWeightUpdateEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopWeightUpdateEntity> createFlowable() {
                return webService.getUpdateWeightList(requestBody).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Shares its result type with getUpdateWeightList but composes no unwrapFlow; whatever the
     * service flowable emits is passed on as is.
     */
    public Flowable<Resource<ShopWeightUpdateEntity>> setUpdateWeightData(final RequestBody requestBody) {
        return new NetworkRequest<ShopWeightUpdateEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopWeightUpdateEntity> createFlowable() {
                return webService.setUpdateWeightData(requestBody);
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the ApiResponse envelope around ShopMemberInfoEntity.
     */
    public Flowable<Resource<ApiResponse<ShopMemberInfoEntity>>> getMemberRecommendCard() {
        return new NetworkRequest<ApiResponse<ShopMemberInfoEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopMemberInfoEntity>> createFlowable() {
                return webService.getMemberRecommendCard();
            }
        }.execute();
    }

    /**
     * Composes unwrapFlow like getGoodsInfoList, so callers receive ShopGoodsInfoSKUEntity itself.
     */
    public Flowable<Resource<ShopGoodsInfoSKUEntity>> getSkuInfoList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoSKUEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopGoodsInfoSKUEntity> createFlowable() {
                return webService.getSkuInfoList(param).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Composes unwrapFlow, giving callers ShopGoodsInfoSpProtectEntity directly.
     */
    public Flowable<Resource<ShopGoodsInfoSpProtectEntity>> getShopSpProtectList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoSpProtectEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopGoodsInfoSpProtectEntity> createFlowable() {
                return webService.getShopSpProtectList(param).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Composes unwrapFlow, giving callers ShopDailyEntity directly.
     */
    public Flowable<Resource<ShopDailyEntity>> getShopDaily(final Map<String, String> param) {
        return new NetworkRequest<ShopDailyEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopDailyEntity> createFlowable() {
                return webService.getShopDaily(param).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the ApiResponse envelope.
     */
    public Flowable<Resource<ApiResponse<ShopRecommendGoodsEntity>>> getRecommendGoodsInfo() {
        return new NetworkRequest<ApiResponse<ShopRecommendGoodsEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopRecommendGoodsEntity>> createFlowable() {
                return webService.getRecommendGoodsInfo();
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the ApiResponse envelope.
     */
    public Flowable<Resource<ApiResponse<ShopRecommendTypeEntity>>> getRecommendTypeInfo() {
        return new NetworkRequest<ApiResponse<ShopRecommendTypeEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopRecommendTypeEntity>> createFlowable() {
                return webService.getRecommendTypeInfo();
            }
        }.execute();
    }

    /**
     * Takes no arguments and keeps the ApiResponse envelope.
     */
    public Flowable<Resource<ApiResponse<GoodsInStockLimitEntity>>> getGoodsInStockLimit() {
        return new NetworkRequest<ApiResponse<GoodsInStockLimitEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<GoodsInStockLimitEntity>> createFlowable() {
                return webService.getGoodsInStockLimit();
            }
        }.execute();
    }

    /**
     * The payload type is StockStatusTypeEntity, which differs from what the method name suggests;
     * match it by the service method it calls.
     */
    public Flowable<Resource<ApiResponse<StockStatusTypeEntity>>> getDealOrderTypeList() {
        return new NetworkRequest<ApiResponse<StockStatusTypeEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<StockStatusTypeEntity>> createFlowable() {
                return webService.getDealOrderTypeList();
            }
        }.execute();
    }

    /**
     * Unlike the other ShopGoodsInfoTagEntity calls, this one composes unwrapFlow, so the Resource
     * holds the entity itself.
     */
    public Flowable<Resource<ShopGoodsInfoTagEntity>> spProtectNum(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoTagEntity>() {
            @NonNull
            @Override
            protected Flowable<ShopGoodsInfoTagEntity> createFlowable() {
                return webService.spProtectNum(param).compose(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> appShopApplyProtect(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.appShopApplyProtect(param);
            }
        }.execute();
    }

    /**
     * Same shape as setDeleteItem: a caller-built RequestBody goes in and the result is typed as
     * Object.
     */
    public Flowable<Resource<Object>> updateGoodsSort(final RequestBody requestBody) {
        return new NetworkRequest<Object>() {
            @NonNull
            @Override
            protected Flowable<Object> createFlowable() {
                return webService.updateGoodsSort(requestBody);
            }
        }.execute();
    }

    /**
     * The public name differs from the service method it calls, stockUpdate, so search for that
     * name when tracing the endpoint.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> updateStock(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.stockUpdate(param);
            }
        }.execute();
    }

    /**
     * Passes param unchanged to the service and keeps the ApiResponse envelope.
     */
    public Flowable<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> batchUpdateSkuPrice(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @NonNull
            @Override
            protected Flowable<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.batchUpdateSkuPrice(param);
            }
        }.execute();
    }
}
