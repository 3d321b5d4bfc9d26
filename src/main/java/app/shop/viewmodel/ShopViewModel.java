/*
 * Android view model for shop screens: it turns caller arguments into request parameters, hands
 * them to ShopRepository and republishes each reply on a public MutableLiveData field. Each
 * request method builds a ConcurrentHashMap of string parameters or a JSON RequestBody if it takes
 * input, subscribes to one repository call, registers that subscription with addDisposable, and in
 * the callback passes the Resource to a private post helper. Each helper calls postValue on
 * exactly one field. No method relies on another having run first, and loadGoodsPage simply
 * delegates to loadGoodsList. Observers must watch the field paired with the method they call; for
 * example, updateStock delivers to goodsStockTags.
 */
package app.shop.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.module.base.arch.BaseViewModel;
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
import com.lorlavik.module.shop.repository.ShopRepository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import resource.Resource;

/**
 * 店铺VM
 */

public class ShopViewModel extends BaseViewModel {

    //---------------------------------通用success方法start---------------------------------//
    private void postUpdateResult(Resource resource) throws Throwable {
        // Fed only by saveGoods. postValue may be called from any thread, and if several results
        // arrive before the main thread runs, observers see only the last one.
        updateResult.postValue(resource);
    }

    private void postTagsByItemIds(Resource resource) throws Throwable {
        // Receives the reply of loadTagsByItemIds; the untyped Resource is stored as is in the
        // typed field.
        itemTags.postValue(resource);
    }

    private void postSkuTags(Resource resource) throws Throwable {
        // Receives the reply of loadSkuTags.
        skuTags.postValue(resource);
    }

    private void postTagsByIds(Resource resource) throws Throwable {
        // Receives the reply of loadTagsByIds.
        tagList.postValue(resource);
    }

    private void postStockStatusTypes(Resource resource) throws Throwable {
        stockStatusTypes.postValue(resource);
    }

    private void postStockLimit(Resource resource) throws Throwable {
        stockLimit.postValue(resource);
    }

    private void postCategoryFilters(Resource resource) throws Throwable {
        categoryFilters.postValue(resource);
    }

    private void postGoodsInfo(Resource resource) throws Throwable {
        goodsInfo.postValue(resource);
    }

    private void postMemberInfo(Resource resource) throws Throwable {
        memberInfo.postValue(resource);
    }

    private void postMemberRights(Resource resource) throws Throwable {
        memberRights.postValue(resource);
    }

    private void postRecommendGoods(Resource resource) throws Throwable {
        recommendGoods.postValue(resource);
    }

    private void postRecommendTypes(Resource resource) throws Throwable {
        recommendTypes.postValue(resource);
    }

    private void postSameBrief(Resource resource) throws Throwable {
        sameBrief.postValue(resource);
    }

    private void postDailyData(Resource resource) throws Throwable {
        // Receives the reply of loadDailyData.
        dailyData.postValue(resource);
    }

    private void postSpProtect(Resource resource) throws Throwable {
        spProtect.postValue(resource);
    }

    private void postSkuInfo(Resource resource) throws Throwable {
        skuInfo.postValue(resource);
    }

    private void postComplainHover(Resource resource) throws Throwable {
        complainHover.postValue(resource);
    }

    private void postWeightUpdate(Resource resource) throws Throwable {
        // Receives the reply of loadWeightUpdate. weightUpdateResult, posted below, is the
        // separate target of updateWeight.
        weightUpdate.postValue(resource);
    }

    private void postCounts(Resource resource) throws Throwable {
        counts.postValue(resource);
    }

    private void postRecommendTags(Resource resource) throws Throwable {
        recommendTags.postValue(resource);
    }

    private void postTagsByItem(Resource resource) throws Throwable {
        tagListByItem.postValue(resource);
    }
    private void postBatchResult(Resource resource) throws Throwable {
        // Fed only by deleteItems.
        batchResult.postValue(resource);
    }

    private void postPreSellTags(Resource resource) throws Throwable {
        // Fed only by setPreSell, even though the field holds tag entities.
        preSellTags.postValue(resource);
    }
    private void postWeightUpdateResult(Resource resource) throws Throwable {
        weightUpdateResult.postValue(resource);
    }

    private void postTagsByType(Resource resource) throws Throwable {
        tagListByType.postValue(resource);
    }

    private void postTags(Resource resource) throws Throwable {
        tagInfo.postValue(resource);
    }

    private void postStockTags(Resource resource) throws Throwable {
        // Fed only by updateStock.
        goodsStockTags.postValue(resource);
    }
    private void postTestData(Resource resource) throws Throwable {
        testData.postValue(resource);
    }

    //---------------------------------通用success方法end---------------------------------//

    //---------------------------------通用数据Data段start---------------------------------//
    public MutableLiveData<Resource<TestEntity>> testData = new MutableLiveData<>();
    //商品详情
    public MutableLiveData<Resource<ShopGoodsInfoEntity>> goodsInfo = new MutableLiveData<>();

    //基础数据分析
    public MutableLiveData<Resource<ShopDailyEntity>> dailyData = new MutableLiveData<>();

    //货号详情
    public MutableLiveData<Resource<ShopGoodsInfoSKUEntity>> skuInfo = new MutableLiveData<>();

    //安心保障
    public MutableLiveData<Resource<ShopGoodsInfoSpProtectEntity>> spProtect = new MutableLiveData<>();

    //商品标签
    public MutableLiveData<Resource<ShopGoodsInfoTagEntity>> tagInfo = new MutableLiveData<>();

    /**
     * These ApiResponse tag fields share one payload type, so a screen tells them apart only by
     * the field it observes. tagList is fed by loadTagsByIds, itemTags by loadTagsByItemIds,
     * tagListByType by loadTagsByType, tagListByItem by loadTagsByItem and recommendTags by
     * loadRecommendTagsByItem.
     */
    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> tagList = new MutableLiveData<>();

    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> itemTags = new MutableLiveData<>();

    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> tagListByType = new MutableLiveData<>();

    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> tagListByItem = new MutableLiveData<>();

    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> recommendTags = new MutableLiveData<>();

    /**
     * goodsStockTags is fed by updateStock, skuTags by loadSkuTags and preSellTags by setPreSell.
     */
    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> goodsStockTags = new MutableLiveData<>();
    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> skuTags = new MutableLiveData<>();
    public MutableLiveData<Resource<ApiResponse<ShopGoodsInfoTagEntity>>> preSellTags = new MutableLiveData<>();

    //商品权重
    public MutableLiveData<Resource<ShopWeightUpdateEntity>> weightUpdate = new MutableLiveData<>();

    //商品权重更新
    public MutableLiveData<Resource<ShopWeightUpdateEntity>> weightUpdateResult = new MutableLiveData<>();
    //库存状态
    public MutableLiveData<Resource<ApiResponse<StockStatusTypeEntity>>> stockStatusTypes = new MutableLiveData<>();



    /**
     * batchResult carries an untyped payload from deleteItems; updateResult below does the same
     * for saveGoods.
     */
    public MutableLiveData<Resource<Object>> batchResult = new MutableLiveData<>();
    //推荐商品
    public MutableLiveData<Resource<ApiResponse<ShopRecommendGoodsEntity>>> recommendGoods = new MutableLiveData<>();
    //更新结果
    public MutableLiveData<Resource<Object>> updateResult = new MutableLiveData<>();

    //推荐推广
    public MutableLiveData<Resource<ApiResponse<ShopRecommendTypeEntity>>> recommendTypes = new MutableLiveData<>();

    //counts
    public MutableLiveData<Resource<ApiResponse<Integer>>> counts = new MutableLiveData<>();

    //商品投诉悬浮窗
    public MutableLiveData<Resource<ApiResponse<SpComplainHoverEntity>>> complainHover = new MutableLiveData<>();
    //会员信息
    public MutableLiveData<Resource<ApiResponse<ShopMemberInfoEntity>>> memberInfo = new MutableLiveData<>();

    //商品信息 分类 筛选项
    public MutableLiveData<Resource<ApiResponse<List<ShopInfoCategoryFilterEntity>>>> categoryFilters = new MutableLiveData<>();
    /**
     * Filled by loadSameBrief.
     */
    public MutableLiveData<Resource<ApiResponse<SameBriefEntity>>> sameBrief = new MutableLiveData<>();
    //会员权益
    public MutableLiveData<Resource<ApiResponse<ShopMemberRightsEntity>>> memberRights = new MutableLiveData<>();

    /**
     * Filled by loadStockLimit, which sends no parameters.
     */
    public MutableLiveData<Resource<ApiResponse<GoodsInStockLimitEntity>>> stockLimit = new MutableLiveData<>();

    //---------------------------------通用数据Data段end---------------------------------//
    private ShopRepository repository;

    /**
     * The repository is supplied by the caller rather than created here, so every request goes
     * through that instance; the Context is passed on to BaseViewModel.
     */
    public ShopViewModel(Context application, ShopRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * 设置下架商品
     */
    public void deleteItems(int... itemIds) {
        // fastjson serialises the varargs int array as a JSON array, so deleteItems(3, 7) sends
        // {"itemIds":[3,7]}. A call with no ids still makes the request, with an empty array.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("itemIds", itemIds);
        String json = jsonObject.toString();
        // With a media type that has no charset, OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        addDisposable(repository.setDeleteItem(body)
                .subscribe(resource -> {
                    postBatchResult(resource);
                }));
    }

    /**
     * 设置商品预售
     */
    public void setPreSell(String itemId,int isPreSell) {
        // ConcurrentHashMap rejects null values, so a null itemId throws NullPointerException here
        // before any request is made. isPreSell is sent as its decimal string, so 1 becomes "1".
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemId", itemId);
        map.put("isPreSell", String.valueOf(isPreSell));
        addDisposable(repository.setItemPreSell(map)
                .subscribe(resource -> {
                    postPreSellTags(resource);
                }));
    }
    /**
     * jsonData is sent verbatim without parsing, so the caller owns its format. The reply lands on
     * weightUpdateResult, not on weightUpdate.
     */
    public void updateWeight(String jsonData) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData);
        addDisposable(repository.setUpdateWeightData(body)
                .subscribe(resource -> {
                    postWeightUpdateResult(resource);
                }));
    }

    /**
     * 根据gid，初始化标签
     */
    public void loadTagsByItemIds(String itemIds) {
        // The itemIds string is sent unchanged under one key to appShopApplyProtect, and the reply
        // goes to itemTags.
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemIds", itemIds);
        addDisposable(repository.appShopApplyProtect(map).subscribe(resource -> {
            postTagsByItemIds(resource);
        }));
    }

    public void loadTagsByType(String itemId, int status) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemId", itemId);
        // The status argument travels under the key type, so status 2 becomes type=2.
        map.put("type", String.valueOf(status));
        addDisposable(repository.showcaseSetting(map).subscribe(resource -> {
            postTagsByType(resource);
        }));
    }

    /**
     * 初始化SkuIds标签
     */
    public void loadSkuTags(String skuIds) {
        Map<String, String> map = new ConcurrentHashMap<>();
        // The key is the lower-case skulist, the same key updateStock uses for its SKU list.
        map.put("skulist",skuIds);
        addDisposable(repository.batchUpdateSkuPrice(map).subscribe(resource -> {
            postSkuTags(resource);
        }));
    }

    public void loadTags() {
        // The map stays empty, so spProtectNum is called with no parameters. The result feeds
        // tagInfo, whose payload is a bare ShopGoodsInfoTagEntity rather than an ApiResponse.
        Map<String, String> map = new ConcurrentHashMap<>();
        addDisposable(repository.spProtectNum(map).subscribe(resource -> {
            postTags(resource);
        }));
    }

    public void loadTagsByIds(String tagIds) {
        Map<String, String> map = new ConcurrentHashMap<>();
        // The tag ids go under the key ids to closeSpComplain, and the reply goes to tagList.
        map.put("ids", tagIds);
        addDisposable(repository.closeSpComplain(map).subscribe(resource -> {
            postTagsByIds(resource);
        }));
    }

    /**
     * itemId and skuList are required, since ConcurrentHashMap throws on null values. The three
     * optional values are added only when present, so an empty deliveryTime or a null goodsInStock
     * leaves the key out instead of sending an empty string or the text "null".
     */
    public void updateStock(String itemId, String skuList, String deliveryTime, String goodsInStockEndTime, Integer goodsInStock) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemId", itemId);
        map.put("skulist", skuList);
        if (!TextUtils.isEmpty(deliveryTime)) {
            map.put("deliveryTime", deliveryTime);
        }
        if (!TextUtils.isEmpty(goodsInStockEndTime)) {
            map.put("goodsInStockEndTime", goodsInStockEndTime);
        }
        if (goodsInStock != null) {
            map.put("goodsInStock", String.valueOf(goodsInStock));
        }
        addDisposable(repository.updateStock(map).subscribe(resource -> {
            postStockTags(resource);
        }));
    }

    public void loadStockStatusTypes() {
        // No parameters are sent; the list from getDealOrderTypeList is published on
        // stockStatusTypes.
        addDisposable(repository.getDealOrderTypeList().subscribe(resource -> {
            postStockStatusTypes(resource);
        }));
    }
    public void loadTestData(){
        // Takes no parameters; the repository result is posted unchanged to testData.
        addDisposable(repository.getTestData().subscribe(resource -> {
            postTestData(resource);
        }));
    }
    public void loadStockLimit() {
        addDisposable(repository.getGoodsInStockLimit().subscribe(resource -> {
            postStockLimit(resource);
        }));
    }

    /**
     * 保存商品
     */
    public void saveGoods(String jsonData) {
        // As in updateWeight, the JSON string is passed through untouched to updateGoodsSort, and
        // the result goes to updateResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData);
        addDisposable(repository.updateGoodsSort(body)
                .subscribe(resource -> {
                    postUpdateResult(resource);
                }));
    }

    public void loadCategoryFilters(long shopId, int type) {
        Map<String, String> map = new ConcurrentHashMap<>();
        // Both numbers are sent as decimal strings, and type travels under the key status, so (42,
        // 1) gives shop_id=42 and status=1.
        map.put("shop_id", String.valueOf(shopId));
        map.put("status", String.valueOf(type));
        addDisposable(repository.getGoodsInfoCategoryFilterList(map)
                .subscribe(resource -> {
                    postCategoryFilters(resource);
                }));
    }

    /**
     * Builds the paged goods query for getGoodsInfoList and posts the reply to goodsInfo. The int
     * filters use -1 to mean "not sent", except predictState, which has no such check.
     */
    public void loadGoodsList(int page, int isLack, int isRecommend, int predictState, int deliveryTime,
                              int goodsStatus, String searchText, int lastId, String sortType, String recommendId) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("currentPage", String.valueOf(page));
        // The page size is fixed at 10 regardless of caller.
        map.put("pageSize", String.valueOf(10));
        // The stock filters apply only when goodsStatus is 1. Example: page=2, goodsStatus=1,
        // isLack=-1, isRecommend=0, predictState=3, deliveryTime=-1 and lastId=0 give
        // currentPage=2, pageSize=10, recommend=0, goodsInStockEndType=3 and status=1. With
        // goodsStatus=2, the same call sends only currentPage, pageSize and status.
        if (goodsStatus == 1) {
            if (isLack != -1) {
                map.put("lack", String.valueOf(isLack));
            }
            if (isRecommend != -1) {
                map.put("recommend", String.valueOf(isRecommend));
            }
            // Unlike its neighbours, predictState is sent whenever goodsStatus is 1, including the
            // value -1.
            map.put("goodsInStockEndType", String.valueOf(predictState));
            if (deliveryTime != -1) {
                map.put("deliveryTime", String.valueOf(deliveryTime));
            }
        }
        // A cursor is added only for a positive lastId, so 0 or a negative value requests from the
        // start of the page.
        if (lastId > 0) {
            map.put("lastItemId", String.valueOf(lastId));
        }
        map.put("status", String.valueOf(goodsStatus));
        if (!TextUtils.isEmpty(searchText)) {
            map.put("artNoSearch", searchText);
        }
        // sortType is sent under the key recommendId, and the recommendId argument under vcid;
        // callers must pass values matching those keys.
        if (!TextUtils.isEmpty(sortType)) {
            map.put("recommendId", sortType);
        }
        if (!TextUtils.isEmpty(recommendId)) {
            map.put("vcid", recommendId);
        }
        addDisposable(repository.getGoodsInfoList(map)
                .subscribe(resource -> {
                    postGoodsInfo(resource);
                }));
    }

    public void loadGoodsPage(int page, int isLack, int isRecommend, int predictState, int goodsStatus, String searchText, int lastId, String sortType, String recommendId) {
        // Passing -1 for deliveryTime means that key is never sent from this entry point; results
        // still land on goodsInfo.
        loadGoodsList(page, isLack, isRecommend, predictState, -1, goodsStatus, searchText, lastId, sortType, recommendId);
    }

    public void loadMemberInfo() {
        addDisposable(repository.getMemberRecommendCard()
                .subscribe(resource -> {
                    postMemberInfo(resource);
                }));
    }

    public void loadMemberRights() {
        Map<String, String> map = new ConcurrentHashMap<>();
        // The scene value is fixed at 2 for every call.
        map.put("scene", String.valueOf(2));
        addDisposable(repository.getMemberRights(map)
                .subscribe(resource -> {
                    postMemberRights(resource);
                }));
    }

    public void loadRecommendGoods() {
        addDisposable(repository.getRecommendGoodsInfo()
                .subscribe(resource -> {
                    postRecommendGoods(resource);
                }));
    }



    public void loadRecommendTypes() {
        addDisposable(repository.getRecommendTypeInfo()
                .subscribe(resource -> {
                    postRecommendTypes(resource);
                }));
    }

    public void loadSameBrief() {
        addDisposable(repository.getSameBriefData()
                .subscribe(resource -> {
                    postSameBrief(resource);
                }));
    }

    public void loadDailyData(String date) {
        Map<String, String> map = new ConcurrentHashMap<>();
        // The date string is sent unchanged, and a null date throws NullPointerException when it
        // is put into the map.
        map.put("date", date);
        addDisposable(repository.getShopDaily(map)
                .subscribe(resource -> {
                    postDailyData(resource);
                }));
    }

    public void loadSpProtect(final int page, int status) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("currentPage", String.valueOf(page));
        // Paging matches loadGoodsList, with 10 rows per page; status is sent as its decimal
        // string.
        map.put("pageSize", String.valueOf(10));
        map.put("status", String.valueOf(status));
        addDisposable(repository.getShopSpProtectList(map)
                .subscribe(resource -> {
                    postSpProtect(resource);
                }));
    }

    public void loadSkuInfo(String itemId) {
        Map<String, String> map = new ConcurrentHashMap<>();
        // A single itemId is sent, and the SKU list reply goes to skuInfo.
        map.put("itemId", itemId);
        addDisposable(repository.getSkuInfoList(map)
                .subscribe(resource -> {
                    postSkuInfo(resource);
                }));
    }

    public void loadComplainHover() {
        addDisposable(repository.getSpComplainHover()
                .subscribe(resource -> {
                    postComplainHover(resource);
                }));
    }

    public void loadWeightUpdate(String id) {
        // Builds {"itemId": id} with org.json. A JSONException is only printed, and the request is
        // still sent with whatever the object then holds.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("itemId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(repository.getUpdateWeightList(body)
                .subscribe(resource -> {
                    postWeightUpdate(resource);
                }));
    }

    public void loadCounts(String uid) {
        // uid is passed straight to hasAccount, without a map; the reply is an Integer wrapped in
        // ApiResponse, posted on counts.
        addDisposable(repository.hasAccount(uid)
                .subscribe(resource -> {
                    postCounts(resource);
                }));
    }

    public void loadRecommendTagsByItem(String itemId, int status, String recommendId) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemId", itemId);
        map.put("type", String.valueOf(status));
        // recommendId is optional and is omitted when empty. status is sent as type, and the
        // request goes to itemStick, with the reply on recommendTags.
        if (!TextUtils.isEmpty(recommendId)) {
            map.put("recommendId", recommendId);
        }
        addDisposable(repository.itemStick(map).subscribe(resource -> {
            postRecommendTags(resource);
        }));
    }

    public void loadTagsByItem(String itemId, int status) {
        Map<String, String> map = new ConcurrentHashMap<>();
        map.put("itemId", itemId);
        // Same parameters as loadTagsByType, but sent to itemUpdateStatus, with the reply on
        // tagListByItem.
        map.put("type", String.valueOf(status));
        addDisposable(repository.itemUpdateStatus(map).subscribe(resource -> {
            postTagsByItem(resource);
        }));
    }


}
