package com.lorlavik.module.shop.repository;

import androidx.annotation.o0_2;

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

import io.reactivex.rxjava3.core.o_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import resource.Resource;

/**
 * Wraps each ShopWebService call in a NetworkRequest and returns its result as a Resource stream.
 * Calls followed by y0(ErrorHandler::unwrapFlow) expose the bare entity; the rest keep the
 * ApiResponse envelope, so callers must read it themselves.
 */
public class ShopRepository {

    private ShopWebService webService;

    /**
     * Every method delegates to this one service instance supplied by the caller.
     */
    public ShopRepository(ShopWebService shopWebService) {
        this.webService = shopWebService;
    }

    public o_2<Resource<TestEntity>> getTestData() {
        return new NetworkRequest<TestEntity>() {
            @o0_2
            @Override
            protected o_2<TestEntity> createFlowable() {
                // The call is built inside createFlowable, so NetworkRequest decides when it is
                // made. The unwrap step strips the envelope, which is why the result type is
                // TestEntity itself.
                return webService.testApi().y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * The params map is captured by the anonymous request and passed on as given when
     * createFlowable runs.
     */
    public o_2<Resource<ApiResponse<ShopMemberRightsEntity>>> getMemberRights(final Map<String, String> params) {
        return new NetworkRequest<ApiResponse<ShopMemberRightsEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopMemberRightsEntity>> createFlowable() {
                return webService.getMemberRights(params);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<SpComplainHoverEntity>>> getSpComplainHover() {
        return new NetworkRequest<ApiResponse<SpComplainHoverEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<SpComplainHoverEntity>> createFlowable() {
                return webService.getSpComplainHover();
            }
        }.execute();
    }

    /**
     * Several mutating calls below share ShopGoodsInfoTagEntity as their payload type and return
     * the envelope so callers can check the outcome.
     */
    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> closeSpComplain(final Map<String, String> params) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.closeSpComplain(params);
            }
        }.execute();
    }

    /**
     * The list stays inside ApiResponse; callers unpack it.
     */
    public o_2<Resource<ApiResponse<List<ShopInfoCategoryFilterEntity>>>> getGoodsInfoCategoryFilterList(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<List<ShopInfoCategoryFilterEntity>>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<List<ShopInfoCategoryFilterEntity>>> createFlowable() {
                return webService.getGoodsInfoCategoryFilterList(param);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<SameBriefEntity>>> getSameBriefData() {
        return new NetworkRequest<ApiResponse<SameBriefEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<SameBriefEntity>> createFlowable() {
                return webService.getSameBriefData();
            }
        }.execute();
    }


    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> showcaseSetting(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.showcaseSetting(param);
            }
        }.execute();
    }

    /**
     * Unwrapped, so callers get ShopGoodsInfoEntity rather than the envelope.
     */
    public o_2<Resource<ShopGoodsInfoEntity>> getGoodsInfoList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoEntity>() {
            @o0_2
            @Override
            protected o_2<ShopGoodsInfoEntity> createFlowable() {
                return webService.getGoodsInfoList(param).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Only the user name is sent; the Integer answer stays inside ApiResponse for callers to
     * interpret.
     */
    public o_2<Resource<ApiResponse<Integer>>> hasAccount(final String userName) {
        return new NetworkRequest<ApiResponse<Integer>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<Integer>> createFlowable() {
                return webService.hasAccount(userName);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> itemStick(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.itemStick(param);
            }
        }.execute();
    }

    /**
     * Takes a prebuilt RequestBody rather than a map; the payload type is plain Object.
     */
    public o_2<Resource<Object>> setDeleteItem(final RequestBody requestBody) {
        return new NetworkRequest<Object>() {
            @o0_2
            @Override
            protected o_2<Object> createFlowable() {
                return webService.setDeleteItem(requestBody);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> setItemPreSell(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.setItemPreSell(param);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> itemUpdateStatus(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.itemUpdateStatus(param);
            }
        }.execute();
    }

    /**
     * Body-based like setDeleteItem, but unwrapped, so callers get ShopWeightUpdateEntity
     * directly.
     */
    public o_2<Resource<ShopWeightUpdateEntity>> getUpdateWeightList(final RequestBody requestBody) {
        return new NetworkRequest<ShopWeightUpdateEntity>() {
            @o0_2
            @Override
            protected o_2<ShopWeightUpdateEntity> createFlowable() {
                return webService.getUpdateWeightList(requestBody).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Same result type as getUpdateWeightList with no unwrap step, because
     * webService.setUpdateWeightData already yields ShopWeightUpdateEntity.
     */
    public o_2<Resource<ShopWeightUpdateEntity>> setUpdateWeightData(final RequestBody requestBody) {
        return new NetworkRequest<ShopWeightUpdateEntity>() {
            @o0_2
            @Override
            protected o_2<ShopWeightUpdateEntity> createFlowable() {
                return webService.setUpdateWeightData(requestBody);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopMemberInfoEntity>>> getMemberRecommendCard() {
        return new NetworkRequest<ApiResponse<ShopMemberInfoEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopMemberInfoEntity>> createFlowable() {
                return webService.getMemberRecommendCard();
            }
        }.execute();
    }

    /**
     * Unwrapped; callers receive ShopGoodsInfoSKUEntity directly.
     */
    public o_2<Resource<ShopGoodsInfoSKUEntity>> getSkuInfoList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoSKUEntity>() {
            @o0_2
            @Override
            protected o_2<ShopGoodsInfoSKUEntity> createFlowable() {
                return webService.getSkuInfoList(param).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Unwrapped; callers receive ShopGoodsInfoSpProtectEntity directly.
     */
    public o_2<Resource<ShopGoodsInfoSpProtectEntity>> getShopSpProtectList(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoSpProtectEntity>() {
            @o0_2
            @Override
            protected o_2<ShopGoodsInfoSpProtectEntity> createFlowable() {
                return webService.getShopSpProtectList(param).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    /**
     * Unwrapped; callers receive ShopDailyEntity directly.
     */
    public o_2<Resource<ShopDailyEntity>> getShopDaily(final Map<String, String> param) {
        return new NetworkRequest<ShopDailyEntity>() {
            @o0_2
            @Override
            protected o_2<ShopDailyEntity> createFlowable() {
                return webService.getShopDaily(param).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopRecommendGoodsEntity>>> getRecommendGoodsInfo() {
        return new NetworkRequest<ApiResponse<ShopRecommendGoodsEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopRecommendGoodsEntity>> createFlowable() {
                return webService.getRecommendGoodsInfo();
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopRecommendTypeEntity>>> getRecommendTypeInfo() {
        return new NetworkRequest<ApiResponse<ShopRecommendTypeEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopRecommendTypeEntity>> createFlowable() {
                return webService.getRecommendTypeInfo();
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<GoodsInStockLimitEntity>>> getGoodsInStockLimit() {
        return new NetworkRequest<ApiResponse<GoodsInStockLimitEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<GoodsInStockLimitEntity>> createFlowable() {
                return webService.getGoodsInStockLimit();
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<StockStatusTypeEntity>>> getDealOrderTypeList() {
        return new NetworkRequest<ApiResponse<StockStatusTypeEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<StockStatusTypeEntity>> createFlowable() {
                return webService.getDealOrderTypeList();
            }
        }.execute();
    }

    /**
     * Unlike appShopApplyProtect below, this call is unwrapped and yields ShopGoodsInfoTagEntity
     * without the envelope.
     */
    public o_2<Resource<ShopGoodsInfoTagEntity>> spProtectNum(final Map<String, String> param) {
        return new NetworkRequest<ShopGoodsInfoTagEntity>() {
            @o0_2
            @Override
            protected o_2<ShopGoodsInfoTagEntity> createFlowable() {
                return webService.spProtectNum(param).y0(ErrorHandler::unwrapFlow);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> appShopApplyProtect(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.appShopApplyProtect(param);
            }
        }.execute();
    }

    /**
     * Body-based; the result is untyped Object, so callers can rely only on success or failure.
     */
    public o_2<Resource<Object>> updateGoodsSort(final RequestBody requestBody) {
        return new NetworkRequest<Object>() {
            @o0_2
            @Override
            protected o_2<Object> createFlowable() {
                return webService.updateGoodsSort(requestBody);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> updateStock(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                // The service method is named stockUpdate, not updateStock; search under that
                // name.
                return webService.stockUpdate(param);
            }
        }.execute();
    }

    public o_2<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> batchUpdateSkuPrice(final Map<String, String> param) {
        return new NetworkRequest<ApiResponse<ShopGoodsInfoTagEntity>>() {
            @o0_2
            @Override
            protected o_2<ApiResponse<ShopGoodsInfoTagEntity>> createFlowable() {
                return webService.batchUpdateSkuPrice(param);
            }
        }.execute();
    }
}
