/*
 * A fragment that shows a paged, searchable and filterable list of the shop's on-sale goods, with
 * a header that holds the search box, a member panel, a same-style summary and an inline empty
 * view. initView builds the views, the adapters and filterManager, and initData then attaches the
 * LiveData observers and starts the first requests, so initData needs initView to have run first.
 * Requests go out through the inherited shopApi, and their results come back through the observers
 * registered in observeViewModel. Item actions from the adapter first copy the target item into
 * the inherited functionMessage. The matching observer uses that copy to update or remove the row,
 * then posts GoodsInfoChangedEvent, which reloads the member info.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.eventbus.GoodsInfoChangedEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.ConfirmDialog;
import com.lorlavik.module.shop.adapter.ShopGoodsInfoAdapter2;
import com.lorlavik.module.shop.base.ShopGoodsBaseFragment;
import com.lorlavik.module.shop.business.ShopGoodsScreenManager;
import com.lorlavik.module.shop.dialog.MemberExplainDialog;
import com.lorlavik.module.shop.dialog.SpotExplainDialog;
import com.lorlavik.module.shop.entity.GoodsFunctionMessage;
import com.lorlavik.module.shop.entity.SameBriefEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopMemberInfoEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import app.shop.ShopPrefs;
import resource.Resource;
import service.api.ActivityJumpService;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodsInfoOnSaleFragment extends ShopGoodsBaseFragment<ViewDataBinding> implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener {

    private PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    private VVICStateView stateView;
    private ShopGoodsInfoAdapter2 goodsAdapter;
    /**
     * Wraps goodsAdapter so that the search header sits above the goods rows. Every list change is
     * notified through this wrapper, not through goodsAdapter.
     */
    private HeaderFooterAdapter headerAdapter;
    /**
     * The single list that backs goodsAdapter. showGoodsList clears it or appends to it, and
     * showErrorState checks whether it is empty to choose between a full-screen error and a footer
     * error.
     */
    private List<ShopGoodsInfoEntity.Item> goodsList = new ArrayList<>();

    private View searchHeaderView;
    private EditText searchEditText;
    private LinearLayout expirationLayout;
    /**
     * Lives inside the search header, so the empty state shows under the search box and filters
     * instead of replacing the whole list.
     */
    private VVICStateView emptyStateView;
    private View memberLayout;
    private TextView stockStateView;
    private TextView recommendStateView;
    private TextView expirationStateView;
    private TextView deliveryView;
    /**
     * Created in initView. Its stock, recommend, expiration and delivery values go into every
     * goods request, and its confirm callback restarts loading at page 1.
     */
    private ShopGoodsScreenManager filterManager;
    /**
     * Holds only the cancel-recommend dialog. showCancelRecommendDialog checks it so that a second
     * dialog is not opened while one is showing.
     */
    private Dialog confirmDialog;
    private View sameInfoView;
    private View containerView;
    /**
     * Read from the fragment arguments in onCreate; it stays 0 when there are no arguments. It is
     * passed to filterManager.
     */
    private int type;
    /**
     * Stays -1 until a successful counts response arrives. onSetPromote treats 1 as active, 0 as
     * frozen, and any other value, -1 included, as not opened yet.
     */
    private int advertiseStatus = -1;
    private TextView titleView;


    /**
     * Checks for null and for isShowing, so it does nothing before the dialog exists or after it
     * has closed.
     */
    private void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /*
     * 加载商品
     * */
    private void loadGoods(boolean initialized, boolean dataLoaded) {
        // Stored in inherited fields so the observers can read them. initialized tells
        // showGoodsList to replace the list instead of appending to it, and dataLoaded tells
        // showLoadingState not to show the full-screen loader.
        this.initialized = initialized;
        this.dataLoaded = dataLoaded;

        // sellerId works as a cursor. A fresh load starts from 0, and a continued load passes the
        // adapter's last item id so the server returns the rows after it.
        if (initialized) {
            sellerId = 0;
        } else {
            sellerId = goodsAdapter.getLastItemId();
        }

        // The result does not come back from this call; it arrives through the goodsInfo LiveData
        // and is handled by onGoodsListState. The recommend value is sent twice, once as a number
        // and once as a string.
        shopApi.loadGoodsList(pageIndex, filterManager.getStockValue(), filterManager.getRecommendValue(),
                filterManager.getExpirationValue(), filterManager.getDeliveryValue(), 1, searchKeyword, sellerId, String.valueOf(filterManager.getRecommendValue()),"");
    }

    /**
     * 绑定会员信息
     */
    private void bindMemberInfo(ShopMemberInfoEntity entity) {
        // The panel is inside the search header, so nothing happens before the header is built.
        // show == 1 fills the panel, and any other value hides it with GONE.
        if (memberLayout == null || entity == null) {
            return;
        }
        if (entity.show == 1) {
            memberLayout.setVisibility(View.VISIBLE);
            TextView discountsTipsView = memberLayout.findViewById(R.id.tv_discounts_tips);
            TextView recommendStatusView = memberLayout.findViewById(R.id.tv_recommend_status);
            TextView expiredTipsView = memberLayout.findViewById(R.id.tv_expired_tips);
            memberLayout.findViewById(R.id.iv_arrow);
            AppCompatTextView functionButton = memberLayout.findViewById(R.id.tv_function_btn);

            if (!TextUtils.isEmpty(entity.operationContent)) {
                discountsTipsView.setVisibility(View.VISIBLE);
                discountsTipsView.setText(entity.operationContent);
            } else {
                // INVISIBLE keeps the tip's space in the layout, so the other panel views do not
                // move when there is no operation text.
                discountsTipsView.setVisibility(View.INVISIBLE);
            }

            // With usedRightsValue 3 and rightsValue 10, the full text is the used-count part
            // followed by "/ 可推荐：10". The used-count part is highlighted only for a member shop
            // that has used at least one slot.
            String recommendText = "已推荐：" + entity.usedRightsValue + " ";
            String remoteRecommendText = recommendText + "/ 可推荐：" + entity.rightsValue;
            if (entity.usedRightsValue > 0 && entity.isMemberShop == 1) {
                StringUtils.setHighlightText(recommendStatusView, remoteRecommendText, recommendText, Color.parseColor("#F41A51"), 0f, false);
            } else {
                recommendStatusView.setText(remoteRecommendText);
            }

            // The separator suffix lets the expiry tip run inline with the text after it. An empty
            // tip sets the text to empty, which clears text left from an earlier bind.
            if (!TextUtils.isEmpty(entity.expireTips)) {
                expiredTipsView.setText(entity.expireTips + "  |  ");
            } else {
                expiredTipsView.setText("");
            }

            functionButton.setVisibility(View.VISIBLE);
            // color starts as the red resource and is reassigned inside the getColor argument for
            // buttons 1 to 3. This keeps the drawable tint below the same as the text color. For
            // other button values the button is hidden and the tint keeps the red default.
            int color = R.color.lib_base_color_f41a51;
            if (entity.button == 1) {
                functionButton.setText("解锁功能");
                functionButton.setTextColor(getResources().getColor(color = R.color.lib_base_color_682c00));
            } else if (entity.button == 2) {
                functionButton.setText("升级功能");
                functionButton.setTextColor(getResources().getColor(color = R.color.lib_base_color_682c00));
            } else if (entity.button == 3) {
                functionButton.setText("马上续订");
                functionButton.setTextColor(getResources().getColor(color= R.color.lib_base_color_f41a51));
            } else {
                functionButton.setVisibility(View.INVISIBLE);
            }
            functionButton.setCompoundDrawableTintList(context.getColorStateList(color));
            // The click handler checks entity.button again and routes to the page for that code.
            // Codes 1 and 3 pass the current shop id as a string.
            functionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    String ssShopId = String.valueOf(AccountManager.getInstance().getShopId());
                    if (entity.button == 1) {
                        ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                                .withString("shopId", ssShopId).navigation();
                    } else if (entity.button == 2) {
                        //跳转实力档口
                        ARouter.getInstance().build("/app/StrengthAuthInfoActivity")
                                .withString("mLinkUrl", "https://app-h5.market.example/slzz/slzzbm")
                                .withBoolean("mCanShare", true)
                                .withBoolean("isBackToFinishActivity", false).navigation();
                    } else if (entity.button == 3) {
                        //跳转会员信息
                        ARouter.getInstance().build("/app/StallVipDetailActivity")
                                .withString("shopId", ssShopId).navigation();
                    }
                    // clickData is turned into JSON and parsed back into a JSONObject. If
                    // eventName is missing, getString throws JSONException, which is caught and
                    // printed, so no event is sent.
                    if (entity.sensorData != null) {
                        String json = JsonUtils.toJson2(entity.sensorData.clickData);
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String eventName = jsonObject.getString("eventName");
                                if (!TextUtils.isEmpty(eventName)) {
                                    jsonObject.put("eventName", eventName);
                                    SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The hint icon opens the rule dialog, which uses the recommend counts from this same
            // entity.
            memberLayout.findViewById(R.id.iv_hot_recommend_tips).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showRecommendRuleDialog(entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The exposure event is sent on every bind, which means once for every successful
            // member-info response.
            if (entity.sensorData != null) {
                String json = JsonUtils.toJson2(entity.sensorData.exposureData);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String eventName = jsonObject.getString("eventName");
                        if (!TextUtils.isEmpty(eventName)) {
                            jsonObject.put("eventName", eventName);
                            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            memberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定同款标题
     */
    private void bindSameInfo(final SameBriefEntity entity) {
        // Nothing here hides sameInfoView, so after a successful bind it stays visible until the
        // view is rebuilt.
        if (entity == null || sameInfoView == null) {
            return;
        }
        sameInfoView.setVisibility(View.VISIBLE);
        TextView titleView = sameInfoView.findViewById(R.id.tv_slzz_title);
        TextView sameInfoTextView = sameInfoView.findViewById(R.id.tv_slzz_same_info);
        TextView checkTextView = sameInfoView.findViewById(R.id.tv_slzz_to_check);

        titleView.setText(entity.title);
        // With hotSameItemNum 5 and onshelfItemNum 20 this shows "同款 5 / 在售 20".
        sameInfoTextView.setText("同款 " + entity.hotSameItemNum + " / 在售 " + entity.onshelfItemNum);
        if (entity.sensorData != null) {
            AnalyticsTracker.trackEvent(entity.sensorData.exposureData);
        }
        // The check button appears only when the response names it. The jump service is looked up
        // through ARouter on each click, and the jump is skipped when that lookup returns null.
        if (entity.button != null && !TextUtils.isEmpty(entity.button.name)) {
            checkTextView.setVisibility(View.VISIBLE);
            checkTextView.setText(entity.button.name);
            checkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (entity.sensorData != null) {
                        AnalyticsTracker.trackEvent(entity.sensorData.clickData);
                    }
                    ActivityJumpService  jumpService= (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
                    if(jumpService!=null){
                        jumpService.jump(getActivity(),entity.button.jumpModel);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            checkTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Every observer is tied to this fragment's lifecycle. Each method reference creates a new
     * observer object, so calling this twice would make each handler run twice for every update.
     * initData calls it once.
     */
    private void observeViewModel() {
        shopApi.goodsInfo.observe(this, this::onGoodsListState);
        shopApi.tagListByItem.observe(this, this::onItemRemovedState);
        shopApi.itemTags.observe(this, this::onSpStatusChangedState);
        shopApi.recommendTags.observe(this, this::onItemSavedState);
        shopApi.preSellTags.observe(this, this::onPreSellToggledState);
        shopApi.batchResult.observe(this, this::onItemDeletedState);
        shopApi.counts.observe(this, this::onPositionState);
        shopApi.memberInfo.observe(this, this::onMemberInfoState);
        shopApi.sameBrief.observe(this, this::onSameInfoState);
    }

    private View createSearchHeader() {
        // The member panel, the same-style panel and the empty view are all taken from this
        // header. This is why the bind methods and showEmptyView depend on createSearchHeader
        // having run.
        View headerView = LayoutInflater.from(context).inflate(R.layout.m_shop_goods_info_search_layout, null);
        searchEditText = headerView.findViewById(R.id.et_search);
        ImageView clearView = headerView.findViewById(R.id.iv_clear);
        LinearLayout searchLayout = headerView.findViewById(R.id.ll_search_layout);
        memberLayout = searchLayout.findViewById(R.id.cl_member_layout);
        sameInfoView = searchLayout.findViewById(R.id.cl_shop_same_info);
        emptyStateView = searchLayout.findViewById(R.id.vvic_empty_data_view);
        searchEditText.setText(searchKeyword);
        // Only the IME search action starts a load, and a blank keyword shows a toast and sends no
        // request. Returning true consumes every editor action, whether or not it was search.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        DensityUtils.hideKeyboard(context);
                        searchKeyword = keyword;
                        pageIndex = 1;
                        loadGoods(true, false);
                    } else {
                        ToastUtils.showToast("搜索内容不能为空");
                    }
                }
                return true;
            }
        });
        // Every edit updates searchKeyword, so paging and refreshes use the text currently in the
        // box even before search is pressed. Only an empty box starts a page-1 reload, which
        // brings back the unfiltered list.
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                searchKeyword = keyword;
                if (!TextUtils.isEmpty(searchKeyword)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                    pageIndex = 1;
                    loadGoods(true, false);
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Setting empty text fires the text watcher above, and the watcher hides this icon
                // and reloads page 1.
                searchEditText.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The stock permission is read once, when the header is built. showGoodsList updates the
        // stored permission later but does not rebuild this header.
        initSpotFlagView(searchLayout);
        return headerView;
    }

    /*
     * 加载商品状态监听
     * */
    private void onGoodsListState(Resource<ShopGoodsInfoEntity> resource) {
        // Each status maps to one view state, and any status not listed is ignored.
        switch (resource.status) {
            case ERROR:
                showErrorState();
                break;
            case LOADING:
                showLoadingState();
                break;
            case SUCCESS:
                showGoodsList(resource.data);
                break;
        }
    }

    /**
     * 移除商品操作状态监听
     */
    private void onItemRemovedState(Resource<? extends ApiResponse> resource) {
        // LOADING shows a blocking dialog, and both ERROR and SUCCESS close it through
        // onDataReady. On success, the row whose id the action listener stored in functionMessage
        // is removed, and the posted event makes onEventMainThread reload the member info.
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast(resource.data.getMessage());
                if (functionMessage != null) {
                    goodsAdapter.removeItem(functionMessage.itemId);
                }
                EventBus.getDefault().post(new GoodsInfoChangedEvent());
                break;
        }
    }

    /**
     * 设置商品状态值监听
     */
    private void onSpStatusChangedState(Resource<? extends ApiResponse> resource) {
        // On success, spStatus is set to 2 on the stored copy before the adapter update, so the
        // row shows the new state without reloading the list.
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast(resource.data.getMessage());
                if (functionMessage != null) {
                    functionMessage.spStatus = 2;
                    goodsAdapter.updateRecommend(functionMessage);
                }
                EventBus.getDefault().post(new GoodsInfoChangedEvent());
                break;
        }
    }

    /**
     * 保存状态监听
     */
    private void onItemSavedState(Resource<? extends ApiResponse> resource) {
        // functionMessage already holds the recommend values that were sent. For a cancel they are
        // empty strings, so updateRecommend clears the row's label.
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast(resource.data.getMessage());
                if (functionMessage != null) {
                    goodsAdapter.updateRecommend(functionMessage);
                }
                EventBus.getDefault().post(new GoodsInfoChangedEvent());
                break;
        }
    }

    /**
     * 预售状态监听
     */
    private void onPreSellToggledState(Resource<? extends ApiResponse> resource) {
        // The stored flag is flipped to match the inverted value that onSetPreSell sent. For
        // example, 1 was sent as 0 and becomes 0 here. The whole wrapped list is then redrawn
        // through headerAdapter.
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast(resource.data.getMessage());
                if (functionMessage != null) {
                    if (functionMessage.isPreSell == 1) {
                        functionMessage.isPreSell = 0;
                    } else {
                        functionMessage.isPreSell = 1;
                    }
                    goodsAdapter.updateRecommend(functionMessage);
                    headerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 删除商品状态监听
     */
    private void onItemDeletedState(Resource<?> resource) {
        // Unlike the other handlers, success here shows a fixed toast instead of the server's
        // message.
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast("删除成功");
                if (functionMessage != null) {
                    goodsAdapter.removeItem(functionMessage.itemId);
                }
                EventBus.getDefault().post(new GoodsInfoChangedEvent());
                break;
        }
    }

    /**
     * 获取推广状态接口
     */
    private void onPositionState(Resource<ApiResponse<Integer>> resource) {
        // Only a success with data changes advertiseStatus. Loading, errors and empty data keep
        // the previous value, which is -1 at the start.
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null) {
                    advertiseStatus = resource.data.getData();
                }
                break;
        }
    }

    /**
     * 会员信息接口
     */
    private void onMemberInfoState(Resource<ApiResponse<ShopMemberInfoEntity>> resource) {
        // Only SUCCESS is handled, so a failed request leaves the member panel as it was last
        // bound.
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null) {
                    bindMemberInfo(resource.data.getData());
                }
                break;
        }
    }


    /**
     * 同款标题接口
     */
    private void onSameInfoState(Resource<ApiResponse<SameBriefEntity>> resource) {
        // As with member info, loading and error are ignored and the same-style panel keeps its
        // current content.
        switch (resource.status) {
            case SUCCESS:
                if (resource.data != null && resource.data.getData() != null) {
                    bindSameInfo(resource.data.getData());
                }
                break;
        }
    }

    /**
     * Called at the start of both the success path and the error path. It stops the pull
     * indicator, removes the full-screen loader and hides the keyboard that a search may have
     * opened.
     */
    private void resetLoadingViews() {
        refreshLayout.refresh();
        stateView.hideLoading();
        if (searchEditText != null) {
            DensityUtils.hideKeyboard(context, searchEditText);
        }
    }

    /**
     * The full-screen network error with a retry button appears only when nothing is listed.
     * Otherwise the loaded rows stay, and only the footer reports the failure.
     */
    private void showErrorState() {
        resetLoadingViews();
        if (EmptyCheckUtils.isCollectionEmpty(goodsList)) {
            stateView.showNetworkError(new RetryListener());
        } else {
            refreshLayout.setLoadException(null);
        }
    }

    /**
     * The full-screen loader shows only for a fresh load that is not marked as a background
     * reload. loadGoods(true, false), from search or filters, shows it; loadGoods(true, true) and
     * loadGoods(false, ...) do not.
     */
    private void showLoadingState() {
        if (initialized && !dataLoaded) {
            stateView.showLoading();
            stateView.hideNetworkError();
            stateView.hideLoadFailureView();
            stateView.hideEmptyView();
        }
    }

    /**
     * A non-empty page first saves the stock permission. pageIndex moves ahead only when more
     * pages exist: with pageIndex 1 and pageCount 3 it becomes 2 and load-more stays enabled,
     * while at 3 of 3 it stays 3 and load-more is closed.
     */
    private void showGoodsList(ShopGoodsInfoEntity entity) {
        resetLoadingViews();
        if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
            refreshLayout.setScrollLoadEnabled(true);
            AccountManager.getInstance().setStockGoodsPermission(entity.stockGoodsPermission);
            if (pageIndex < entity.pageCount) {
                ++pageIndex;
                refreshLayout.finishLoad(true, true);
            } else {
                refreshLayout.finishLoad(false, true);
            }
            // A fresh load replaces the rows and scrolls back to the top; otherwise the page is
            // appended after the existing rows.
            if (initialized) {
                goodsList.clear();
                recyclerView.scrollToPosition(0);
            }
            goodsList.addAll(entity.recordList);
            headerAdapter.notifyDataSetChanged();
            emptyStateView.setVisibility(View.GONE);
        } else {
            // An empty first page shows the inline empty view and clears any old rows. An empty
            // later page only marks the end of loading.
            if (pageIndex == 1) {
                showEmptyView();
                goodsList.clear();
                headerAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoad(false, true);
            }
        }
    }





    /**
     * Retry starts again from page 1 with the full-screen loader, but only when the device reports
     * an available network; otherwise it shows a toast and sends nothing.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadGoods(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * The type goes through the fragment arguments, so it survives recreation and is read back in
     * onCreate.
     */
    public static ShopGoodsInfoOnSaleFragment newInstance(int type) {
        ShopGoodsInfoOnSaleFragment fragment = new ShopGoodsInfoOnSaleFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The spot flag and its tips dialog appear only when the stored stock permission equals 1.
     */
    private void initSpotFlagView(ViewGroup searchLayout) {
        int is_sold_goods_permission = AccountManager.getInstance().getStockGoodsPermission();
        boolean showSpotFlag = (is_sold_goods_permission == 1);

        View spotFlagLayout = searchLayout.findViewById(R.id.cl_spot_flag_layout);
        if (showSpotFlag) {
            spotFlagLayout.setVisibility(View.VISIBLE);
            spotFlagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    showStockTipsDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            spotFlagLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The actions that change data store the target item in functionMessage before calling
     * shopApi, because the result observers use that copy to update or remove the row. Actions
     * that only open another page leave functionMessage unchanged.
     */
    public ShopGoodsInfoAdapter2.GoodsActionListener itemOperateListener = new ShopGoodsInfoAdapter2.GoodsActionListener() {

        @Override
        public void onUpdatePrice(int i, ShopGoodsInfoEntity.Item t) {
            //价格管理 SAAS版本
            ARouter.getInstance().build("/app/SAASProductPriceActivity")
                    .withString("mItemId", String.valueOf(t.id))
                    .withString("mArtNo", t.artNo)
                    .withString("mShopId", ShopPrefs.getShopId())
                    .navigation();

            // Every tracking call on this page passes the current shop id as the page name.
            MinerixTracking.trackExposureWithIndexAndSegment(context,"c_pricechange",null,null,"page_name="+ShopPrefs.getShopId());
        }

        @Override
        public void onUpdateStockPrice(int position, ShopGoodsInfoEntity.Item t) {
            //跳转SAAS价格修改
            ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockPriceActivity")
                    .withSerializable("itemData", t).navigation();
            MinerixTracking.trackExposureWithIndexAndSegment(context,"c_pricechange",null,null,"page_name="+ShopPrefs.getShopId());
        }

        @Override
        public void onSetSpot(int position, ShopGoodsInfoEntity.Item t) {
            //跳转SAAS库存修改
            ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockActivity")
                    .withSerializable("itemData", t)
                    .navigation();
            MinerixTracking.trackExposureWithIndexAndSegment(context,"c_stockchange",null,null,"page_name="+ShopPrefs.getShopId());
        }

        @Override
        public void onUpdateWeight(int position, ShopGoodsInfoEntity.Item t) {
            //重量编辑
            ARouter.getInstance().build("/shop/shopWeightUpdateActivity")
                    .withSerializable("itemData", t)
                    .navigation();
        }

        @Override
        public void onSetRecommend(int position, ShopGoodsInfoEntity.Item t) {
            //推荐
            if (goodsType == 1 || AccountManager.getInstance().getIsStrengthShop() == 1) {
                if (t != null) {
                    functionMessage.update(String.valueOf(t.id), t.recommendId, t.recommendName, t.isPreSell, t.spStatus);
                    // The recommend dialog gets the stored item id and its current recommend id,
                    // so the existing choice can be shown.
                    showRecommendSetDialog(String.valueOf(functionMessage.itemId), functionMessage.recommendId);
                    MinerixTracking.trackExposureWithIndexAndSegment(context,"c_topflag","1",null,"page_name="+ShopPrefs.getShopId());
                }
            } else {
                ConfirmDialog recommendDialog = new ConfirmDialog(context,
                        getString(R.string.m_shop_unvip_recommend_point),
                        getString(R.string.m_shop_cancel), getString(R.string.m_shop_contact_service), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        if (confirm) {
                            long shopId = AccountManager.getInstance().getShopId();
                            // Confirming opens the introduction page when getHadMemberOrder is not
                            // 1, and the member detail page when it is 1. Both get isShowOrder set
                            // to true.
                            if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                                ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                                        .withString("shopId", String.valueOf(shopId))
                                        .withBoolean("isShowOrder", true).navigation();
                            } else {
                                ARouter.getInstance().build("/app/StallVipDetailActivity")
                                        .withString("shopId", String.valueOf(shopId))
                                        .withBoolean("isShowOrder", true).navigation();
                            }
                        }

                    }
                });
                recommendDialog.show();
            }
        }

        @Override
        public void onSetPromote(int position, ShopGoodsInfoEntity.Item item) {
            //推广
            if (advertiseStatus == 1) {
                String mLinkUrl = "http://webapp.market.example/shop/soucar/create?itemIdStr=" + item.id + "&fromChannel=6";
                ARouter.getInstance().build("/app/DirectTrainActivity")
                        .withString("mLinkUrl", mLinkUrl)
                        .withBoolean("isBackToFinishActivity", false)
                        .withString("titleBarColor", "#4B98F8")
                        .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                        .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                        .withInt("titleColor", Color.WHITE)
                        .withBoolean("isProssBar", false)//不显示进度条
                        .navigation();
            } else if(advertiseStatus == 0){
                ToastUtils.showToast("你的推广账户已被冻结，请联系客服处理");
            } else {
                ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                        .withBoolean("isOpenAccount", false).navigation();
            }

        }

        public void onStockEditClick(int position, ShopGoodsInfoEntity.Item item) {
            //跳转SAAS库存修改
            ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockActivity")
                    .withSerializable("itemData", item)
                    .navigation();
            MinerixTracking.trackExposureWithIndexAndSegment(context,"c_stockchange",null,null,"page_name="+ShopPrefs.getShopId());
        }

        @Override
        public void onSetSpProtect(int position, ShopGoodsInfoEntity.Item t) {
            //保价
            if (t != null) {
                // A null item does nothing. Otherwise the item is stored first, so the result
                // handler has its current spStatus and recommend values.
                functionMessage.update(String.valueOf(t.id), t.recommendId, t.recommendName, t.isPreSell, t.spStatus);
                shopApi.loadTagsByItemIds("" + t.id);
                MinerixTracking.trackExposureWithIndexAndSegment(context,"c_protectapply",null,null,"page_name="+ShopPrefs.getShopId());
            }
        }

        @Override
        public void onCancelRecommend(int position, ShopGoodsInfoEntity.Item item) {
            //取消推荐
            showCancelRecommendDialog(item);
            MinerixTracking.trackExposureWithIndexAndSegment(context,"c_topflag","0",null,"page_name="+ShopPrefs.getShopId());
        }

        @Override
        public void onSetShelfStatus(int position, ShopGoodsInfoEntity.Item item, int type) {
            if (item != null) {
                functionMessage.update(String.valueOf(item.id), item.recommendId, item.recommendName, item.isPreSell, item.spStatus);
                // The shelf type from the adapter goes into both the request and the tracking
                // segment.
                shopApi.loadTagsByItem("" + item.id, type);
                MinerixTracking.trackExposureWithIndexAndSegment(context,"c_shelfflag",""+type,null,"page_name="+ShopPrefs.getShopId());
            }
        }

        @Override
        public void onDeleteItem(int position, ShopGoodsInfoEntity.Item item) {
            functionMessage.update(String.valueOf(item.id), item.recommendId, item.recommendName, item.isPreSell, item.spStatus);
            shopApi.deleteItems(item.id);
        }

        @Override
        public void onSetPreSell(int position, ShopGoodsInfoEntity.Item item) {
            //设置预售
            functionMessage.update(String.valueOf(item.id), item.recommendId, item.recommendName, item.isPreSell, item.spStatus);
            // The request sends the opposite of the item's current flag: 1 becomes 0, and any
            // other value becomes 1.
            shopApi.setPreSell(String.valueOf(item.id), item.isPreSell == 1 ? 0 : 1);
        }
    };

    private void showCancelRecommendDialog(ShopGoodsInfoEntity.Item item) {
        // A new dialog is built only when none is showing, so repeated taps open just one.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            DialogFactory dialogFactory = new DialogFactory();
            confirmDialog = dialogFactory.createMessageDialog(context, "是否取消推荐", "", "是", "否", new DialogActionListener() {
                @Override
                public void onConfirm() {
                    // The recommend id and name are stored as empty strings, so the row's label is
                    // cleared once the request succeeds.
                    functionMessage.update(String.valueOf(item.id), "", "", item.isPreSell, item.spStatus);
                    shopApi.loadRecommendTagsByItem(String.valueOf(item.id), 0, "");
                    dismissConfirmDialog();
                }

                @Override
                public void onCancel() {
                    dismissConfirmDialog();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Shown inside the header. The callback sets the message text and the image each time the
     * empty view is shown.
     */
    private void showEmptyView() {
        emptyStateView.setVisibility(View.VISIBLE);
        emptyStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
                // When any filter or a search keyword is active, a generic no-goods message is
                // shown. Otherwise the message is chosen by goodsSn: "0", "1" and "2" each have
                // their own resource string, and other values use the generic text.
                if (filterManager.getStockType() != 0 || filterManager.getRecommendType() != 0 || filterManager.getExpirationValue() != 0 || !TextUtils.isEmpty(searchKeyword)) {
                    emptyTextView.setText("暂无在售商品");
                } else {
                    if (goodsSn.equals("0")) {
                        emptyTextView.setText(getString(R.string.m_shop_empty_text_taobao));
                    } else if (goodsSn.equals("1")) {
                        emptyTextView.setText(getString(R.string.m_shop_empty_text_vvic));
                    } else if (goodsSn.equals("2")) {
                        emptyTextView.setText(getString(R.string.m_shop_empty_text_168));
                    } else {
                        emptyTextView.setText("暂无在售商品");
                    }
                }
                ImageView imageView = emptyView.findViewById(R.id.iv);
                imageView.setImageResource(R.drawable.ic_data_empty);
            }
        });
    }

    /*
     * 显示会员推荐规则弹框
     * */
    private void showRecommendRuleDialog(ShopMemberInfoEntity entity) {
        // With memberRecommendNum 5 and strengthRecommendNum 20 the text has three numbered rules,
        // with a blank line between each, and the first two include 5 and 20.
        StringBuilder pointDialogContent = new StringBuilder();
        pointDialogContent
                .append("1.订购「经营通」可推荐").append(entity.memberRecommendNum).append("个商品").append("\n")
                .append("\n")
                .append("2.开通「实力质造」可升级至推荐").append(entity.strengthRecommendNum).append("个商品").append("\n")
                .append("\n")
                .append("3.推荐的商品将在档口商品列表页置顶展示");
        new MemberExplainDialog(context, pointDialogContent.toString()).show();
    }

    private void showStockTipsDialog() {
        // The rule text comes from shared preferences. When it is missing or empty, no dialog is
        // shown.
        String rule = SharedPrefs.getString4("com.draletia.vvic.common.config.stock_tips_rule.ks");
        if (!TextUtils.isEmpty(rule)) {
            SpotExplainDialog dialog = new SpotExplainDialog(context, rule);
            dialog.show();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // initialized is false here, so the request continues from the adapter's last item id and
        // the results are appended to the current rows.
        loadGoods(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // The counts request is sent again here, so advertiseStatus is refreshed together with the
        // list.
        shopApi.loadCounts(String.valueOf(AccountManager.getInstance().getUserId()));
        pageIndex = 1;
        loadGoods(true, true);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int i, int i1) {

    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // Checking first avoids registering twice if initView runs again. onDestroy unregisters
        // with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        containerView = rootView.findViewById(R.id.cl_container);
        stockStateView = rootView.findViewById(R.id.tv_stock_state);
        recommendStateView = rootView.findViewById(R.id.tv_recommend_state);
        expirationStateView = rootView.findViewById(R.id.tv_expiration_state);
        deliveryView = rootView.findViewById(R.id.tv_delivery);
        expirationLayout = rootView.findViewById(R.id.ll_expiration);
        rootView.findViewById(R.id.ll_stock).setOnClickListener(this);
        rootView.findViewById(R.id.ll_recommend).setOnClickListener(this);
        rootView.findViewById(R.id.ll_expiration).setOnClickListener(this);
        rootView.findViewById(R.id.ll_delivery).setOnClickListener(this);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        refreshLayout.setOnScrollChangeListener(this);
        // The header must exist before the adapters are wired, because it supplies emptyStateView
        // and the member panel that later results are shown in.
        searchHeaderView = createSearchHeader();
        goodsAdapter = new ShopGoodsInfoAdapter2(context, goodsList, 1, containerView);
        goodsAdapter.setListener(itemOperateListener);
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(headerAdapter);
        headerAdapter.addHeader(new HeaderViewHolder(searchHeaderView));
        // initData calls filterManager.refreshLabels, so this line must run before initData.
        filterManager = new ShopGoodsScreenManager(context, goodsActivity.getRecommendTypes(),type);
        filterManager.bindLabels(stockStateView, recommendStateView, expirationStateView, deliveryView);
        // Confirming a filter restarts from page 1 as a fresh load, which shows the full-screen
        // loader.
        filterManager.setConfirmClickListener(new ShopGoodsScreenManager.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                pageIndex = 1;
                loadGoods(true, false);
            }
        });
        // The expiration filter is shown when goodsName is empty. Three specific goodsName values
        // hide the filter and the row's sp state, and any other value leaves the layout's default
        // visibility.
        if (TextUtils.isEmpty(goodsName)) {
            expirationLayout.setVisibility(View.VISIBLE);
        } else if (goodsName.equals("jfn") || goodsName.equals("hz") || goodsName.equals("hznz")) {
            expirationLayout.setVisibility(View.GONE);
            goodsAdapter.setHideSpState(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {

            //保存
            shopApi.loadTestData();
        } else if (v.getId() == R.id.ll_stock) {
            // Each filter cell opens its own popup, anchored to the tapped view.
            filterManager.showScreenPopup(v, ShopGoodsScreenManager.ScreenType.SCREEN_KC);
        } else if (v.getId() == R.id.ll_recommend) {
            // The recommend types are fetched from the host activity again before the popup opens,
            // so the choices match its current list.
            filterManager.setRecommendTypes(goodsActivity.getRecommendTypes());
            filterManager.showScreenPopup(v, ShopGoodsScreenManager.ScreenType.SCREEN_TJ);
        } else if (v.getId() == R.id.ll_expiration) {
            filterManager.showScreenPopup(v, ShopGoodsScreenManager.ScreenType.SCREEN_EXPIRATION);
        } else if (v.getId() == R.id.ll_delivery) {
            filterManager.showScreenPopup(v, ShopGoodsScreenManager.ScreenType.SCREEN_DELIVERY);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments are set, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(GoodsInfoChangedEvent event) {
        // Any goods change stops the refresh indicator and reloads the member info, so the
        // used-recommendation count stays current. The goods list itself is not reloaded here.
        refreshLayout.completeRefresh(true, 0L);
        shopApi.loadMemberInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_shop_fragment_shop_goods_info_on_sale;
    }

    @Override
    public void initData() {
        // The observers are attached before the first requests go out. The goods list, counts,
        // member info and same-style summary are then requested one after another, and each result
        // is handled by its own observer.
        filterManager.refreshLabels();
        observeViewModel();
        loadGoods(true, false);
        shopApi.loadCounts(String.valueOf(AccountManager.getInstance().getUserId()));
        shopApi.loadMemberInfo();
        shopApi.loadSameBrief();
    }

}
