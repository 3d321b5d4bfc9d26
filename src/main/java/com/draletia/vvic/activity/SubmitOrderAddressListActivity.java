/*
 * Shows a paged, searchable list of saved receipt addresses and turns the chosen one into a result
 * for the order flow. The static launch methods store their arguments in static fields before
 * starting the activity, and initData, paging, selection and onDestroy all read that shared state.
 * Each list load goes through loadAddressList, which tracks pageIndex and requestTime and either
 * replaces or appends to addressList. A selected address may first be resolved and saved for a
 * missing street. It is then either posted as JSON over EventBus (view and pick modes) or passed
 * to ExpressHelper, whose callbacks post an AddressExpressEvent and finish the screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.AddressExpressEvent;
import com.lorlavik.module.base.eventbus.EventStringSingle;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SubmitOrderAddressListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ExpressHelper;
import com.draletia.vvic.entity.AddressResolveEntity;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.ReceiptAddressNewEntity;
import com.draletia.vvic.mvp.presenter.AddressResolvePresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter3;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

public class SubmitOrderAddressListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_add)
    TextView mAddTv;
    @Bind(R.id.et_search)
    EditText mSearchEt;

    /**
     * Backing list handed to the adapter by reference. It is cleared only when a first page
     * arrives and is appended to otherwise, so the wrapper adapter must be notified after each
     * change.
     */
    private List<ReceiptAddressEntity> addressList = new ArrayList<>();
    private RecyclerView listView;
    public static final int MODE_VIEW = 2;
    /**
     * Set by every launch method. During loading it is compared with each entry's id to set
     * is_default, so exactly the matching entry is marked, and none when it is empty.
     */
    private static String selectedAddressId;
    /**
     * Page number sent with the next request. It is reset to 1 before fresh loads and advanced
     * only after a successful, non-empty page that is below totalPage.
     */
    private int pageIndex = 1;
    /**
     * requestTime is refreshed whenever paging restarts at page 1, so later pages of the same
     * listing reuse that timestamp. searchKeyword holds the latest typed text but is sent only on
     * the next load.
     */
    private String requestTime, searchKeyword;
    /**
     * Static so the launch methods can fill them before the instance exists. mode is reset to -1
     * in onDestroy, and the others keep their last values across launches.
     */
    private static int mode, warehouseId, shopId, flowType;
    private static String goodsIds;
    public static final int MODE_PICK = 3;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * When non-null and non-empty, every cart-dependent branch (express loading, edit screens)
     * uses these items instead of goodsIds.
     */
    private static JSONArray cartItems;
    private ExpressHelper addressHelper;
    /**
     * Kept so showFillTipsDialog can skip building a second dialog while one is still showing.
     */
    private Dialog fillTipsDialog;
    private static String extraId;

    /**
     * 仅仅为了展示地址列表信息，选取默认地址
     */
    public static void launchForMode(Context context, String selectedAddressId, int mode, String extraId) {
        SubmitOrderAddressListActivity.selectedAddressId = selectedAddressId;
        SubmitOrderAddressListActivity.mode = mode;
        SubmitOrderAddressListActivity.extraId = extraId;
        context.startActivity(new Intent(context, SubmitOrderAddressListActivity.class));
    }

    /**
     * Does not set mode, so it keeps its previous value. After an earlier instance's onDestroy
     * that value is -1, which sends selection through express loading with goodsIds.
     */
    public static void launchWithGoods(Context context, String selectedAddressId, String goodsIds, int flowType, int shopId, int warehouseId) {
        SubmitOrderAddressListActivity.selectedAddressId = selectedAddressId;
        SubmitOrderAddressListActivity.goodsIds = goodsIds;
        SubmitOrderAddressListActivity.flowType = flowType;
        SubmitOrderAddressListActivity.shopId = shopId;
        SubmitOrderAddressListActivity.warehouseId = warehouseId;
        context.startActivity(new Intent(context, SubmitOrderAddressListActivity.class));
    }

    /**
     * Like launchWithGoods but stores a cart array. Because cartItems is checked before goodsIds,
     * a non-empty array decides the branch in submitAddress, add and the edit launches.
     */
    public static void launchWithCart(Context context, String selectedAddressId, JSONArray cartItems, int flowType, int shopId, int warehouseId) {
        SubmitOrderAddressListActivity.selectedAddressId = selectedAddressId;
        SubmitOrderAddressListActivity.cartItems = cartItems;
        SubmitOrderAddressListActivity.flowType = flowType;
        SubmitOrderAddressListActivity.shopId = shopId;
        SubmitOrderAddressListActivity.warehouseId = warehouseId;
        context.startActivity(new Intent(context, SubmitOrderAddressListActivity.class));
    }

    @Override
    protected void initView() {
        // Pan mode keeps the focused search field visible above the keyboard without resizing the
        // list layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_submit_order_address_list);
        // Fields annotated with @Bind are only filled after this call, so initData must run after
        // initView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration lets the two onEventMainThread handlers receive events. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        addressHelper = new ExpressHelper(this);
        // Both callbacks serialize the address and express data with toJson2, post them as an
        // AddressExpressEvent for the earlier screen, then close this one.
        addressHelper.setListener(new ExpressHelper.ExpressCallback() {
            @Override
            public void onExpressGroupsLoaded(List<ExpressOfShopCartEntity> list, ReceiptAddressEntity addressInfo) {
                AddressExpressEvent addressExpressEvent = new AddressExpressEvent();
                addressExpressEvent.addressJson = JsonUtils.toJson2(addressInfo);
                addressExpressEvent.expressGroupsJson = JsonUtils.toJson2(list);
                EventBus.getDefault().post(addressExpressEvent);
                finish();
            }

            @Override
            public void onExpressLoaded(ExpressOfShopCartEntity express, ReceiptAddressEntity addressInfo) {
                AddressExpressEvent addressExpressEvent = new AddressExpressEvent();
                addressExpressEvent.addressJson = JsonUtils.toJson2(addressInfo);
                // The single-express case passes both express lists and the recommended, branch
                // and default ids, while the grouped case carries only the group list.
                addressExpressEvent.expressListJson = JsonUtils.toJson2(express.express_list);
                addressExpressEvent.expressListSecondJson = JsonUtils.toJson2(express.express_list_second);
                addressExpressEvent.recommendExpressId = express.recommendExpressId;
                addressExpressEvent.recommendExpressBranchId = express.recommendExpressBranchId;
                addressExpressEvent.defaultExpressId = express.defaultExpressId;
                EventBus.getDefault().post(addressExpressEvent);
                finish();
            }
        });
        listView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        SubmitOrderAddressListAdapter submitOrderAddressListAdapter = new SubmitOrderAddressListAdapter(this, addressList);
        wrapperAdapter = new HeaderFooterAdapter(submitOrderAddressListAdapter);
        listView.setAdapter(wrapperAdapter);
        submitOrderAddressListAdapter.setListener(new SubmitOrderAddressListAdapter.AddressSelectListener() {

            @Override
            public void onAddressSelected(ReceiptAddressEntity receiptAddressEntity) {
                // An address counts as complete only when province, city and area ids are all
                // non-zero. If any is 0, the user is offered an edit instead of selecting it.
                if (receiptAddressEntity.province_id != 0 && receiptAddressEntity.city_id != 0 && receiptAddressEntity.area_id != 0) {
                    selectAddress(receiptAddressEntity);
                } else {
                    showIncompleteAddressDialog(receiptAddressEntity);
                }
            }

            @Override
            public void onAddressInvalid(ReceiptAddressEntity receiptAddressEntity) {
                // Invalid addresses open the standard edit screen with request code 23, passing
                // the cart array when it has items and the goods ids otherwise.
                ToastUtils.showToastRes(R.string.str_address_not_available_tips);
                if (cartItems != null && cartItems.length() > 0) {
                    StandardAddressEditActivity.launchWithCartAmounts(SubmitOrderAddressListActivity.this, 23, receiptAddressEntity, cartItems, flowType, shopId, warehouseId);
                } else {
                    StandardAddressEditActivity.launchWithShopCartIds(SubmitOrderAddressListActivity.this, 23, receiptAddressEntity, goodsIds, flowType, shopId, warehouseId);
                }
            }
        });
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Only records the text; no request is made until search, the keyboard action or a
                // reload.
                searchKeyword = s.toString();
            }
        });
        // View mode hides the add button, matching setupEmptyView, which hides its hint text in
        // the same mode.
        if (mode == MODE_VIEW) {
            mAddTv.setVisibility(View.GONE);
        }
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE and GO both restart the listing at page 1 with a new timestamp. Returning
                // false leaves the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    pageIndex = 1;
                    loadAddressList(true, false);
                }
                return false;
            }
        });
        // The initial load is a first-page, non-pull load, so failures and empty results use the
        // full-screen state view.
        requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        loadAddressList(true, false);
    }

    /**
     * isFirstPage decides whether results replace or extend addressList. isFirstPage with
     * !isPullRefresh also selects full-screen state views for errors and loading, while other
     * cases report through the pull-to-refresh widget. The request always uses the current
     * pageIndex and requestTime.
     */
    private void loadAddressList(final boolean isFirstPage, final boolean isPullRefresh) {
        ReceiptAddressPresenter receiptAddressPresenter = new ReceiptAddressPresenter(this, new ResultCallback<ReceiptAddressNewEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                if (isFirstPage && !isPullRefresh) {
                    // Error code -50005 gets the network-error view and other codes the generic
                    // failure view, both with a RetryListener that restarts from page 1.
                    if (apiError2.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ReceiptAddressNewEntity receiptAddressNewEntity) {
                if (receiptAddressNewEntity != null) {
                    // Scroll loading is enabled on any non-null response, even an empty one.
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    if (EmptyCheckUtils.isListNotEmpty(receiptAddressNewEntity.listData)) {
                        // Example: with totalPage 3, a success at pageIndex 1 moves it to 2 and
                        // reports more data. At pageIndex 3 it stays 3 and reports no more, so a
                        // later append would request page 3 again.
                        if (pageIndex < receiptAddressNewEntity.totalPage) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // Default flags from the server are overwritten, so the highlighted entry
                        // reflects the caller's selectedAddressId rather than the stored default.
                        for (ReceiptAddressEntity receiptAddressEntity : receiptAddressNewEntity.listData) {
                            if (!TextUtils.isEmpty(selectedAddressId)) {
                                if (selectedAddressId.equals(receiptAddressEntity.id)) {
                                    receiptAddressEntity.is_default = 1;
                                } else {
                                    receiptAddressEntity.is_default = 0;
                                }
                            } else {
                                receiptAddressEntity.is_default = 0;
                            }

                        }
                        if (isFirstPage) {
                            addressList.clear();
                        }
                        addressList.addAll(receiptAddressNewEntity.listData);
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the empty view. An empty later page only ends
                        // the load on the widget and keeps the current list.
                        if (isFirstPage) {
                            setupEmptyView();
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(true,true);
                        }
                    }
                } else {
                    // A null body is treated the same as an empty result.
                    setupEmptyView();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (isFirstPage && !isPullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });

        // Page size is fixed at 20. extraId is sent only in view mode, and other modes send an
        // empty string.
        if (mode == MODE_VIEW) {
            receiptAddressPresenter.requestReceiptAddress(1, requestTime, pageIndex, 20, searchKeyword, extraId, warehouseId);
        } else {
            receiptAddressPresenter.requestReceiptAddress(1, requestTime, pageIndex, 20, searchKeyword, "", warehouseId);
        }

    }

    /**
     * A blank street triggers a lookup that may fill it in before submitting. Addresses with a
     * street go straight to submitAddress.
     */
    private void selectAddress(ReceiptAddressEntity receiptAddressEntity) {
        if (TextUtils.isEmpty(receiptAddressEntity.street)) {
            resolveAddress(receiptAddressEntity);
        } else {
            submitAddress(receiptAddressEntity);
        }
    }

    /**
     * Builds the query as province, city, area and street separated by spaces, with nulls as
     * empty, followed directly by the detail address. For example P, C, A, an empty street and X
     * give "P C A X". A failed lookup still submits the address unchanged.
     */
    private void resolveAddress(final ReceiptAddressEntity entity) {
        if (entity != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(EmptyCheckUtils.nullToEmpty(entity.province)).append(" ").append(EmptyCheckUtils.nullToEmpty(entity.city)).append(" ").append(EmptyCheckUtils.nullToEmpty(entity.area)).append(" ").append(EmptyCheckUtils.nullToEmpty(entity.street)).append(entity.address);
            new AddressResolvePresenter(this, new ResultCallback<AddressResolveEntity>() {
                @Override
                public void onError(ApiError2 apiError2) {
                    submitAddress(entity);
                }

                @Override
                public void onSuccess(AddressResolveEntity addressResolveEntity) {
                    // The fill-in prompt appears only when the lookup returned a non-empty street
                    // name; every other result submits as is.
                    if (addressResolveEntity != null && addressResolveEntity.resolvedInfo != null && !TextUtils.isEmpty(addressResolveEntity.resolvedInfo.streetName)) {
                        showFillTipsDialog(entity, addressResolveEntity.resolvedInfo);
                    } else {
                        submitAddress(entity);
                    }
                }
            }, null).resolveAddress(stringBuilder.toString());
        }
    }

    public void showFillTipsDialog(final ReceiptAddressEntity address, final AddressResolveEntity.ResolvedInfo resolvedInfo) {
        // The check stops a second dialog while one is visible. A new dialog replaces the field
        // once the old one is closed.
        if (fillTipsDialog == null || !fillTipsDialog.isShowing()) {
            String fillTipsFormatText = getString(R.string.str_address_fill_tips_format_text);
            // The formatted message inserts the resolved street name into the string resource.
            fillTipsDialog = new DialogFactory().createConfirmDialog(this, String.format(fillTipsFormatText, resolvedInfo.streetName), "取消", "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    // Cancelling keeps the address without a street and submits it.
                    fillTipsDialog.dismiss();
                    submitAddress(address);
                }

                @Override
                public void onConfirm() {
                    fillTipsDialog.dismiss();
                    // Confirming copies the resolved street onto the local entity. The county
                    // fills the area only when area was empty, so an existing area is kept. The
                    // change is then saved to the server before submitting.
                    address.street = resolvedInfo.streetName;
                    address.street_id = resolvedInfo.streetId;
                    if (TextUtils.isEmpty(address.area)) {
                        address.area = resolvedInfo.countyName;
                        address.area_id = resolvedInfo.countyId;
                    }
                    saveAddress(address);
                }
            });
            fillTipsDialog.show();
        }
    }

    /**
     * The server's returned entity is ignored, and on success the locally updated address is
     * submitted. On error only a toast is shown and the screen stays open.
     */
    private void saveAddress(final ReceiptAddressEntity address) {
        ReceiptAddressPresenter3 receiptAddressPresenter = new ReceiptAddressPresenter3(this, new ResultCallback<ReceiptAddressEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showToast(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(ReceiptAddressEntity receiptAddressEntity) {
                submitAddress(address);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SubmitOrderAddressListActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        // Sends every address field in this fixed positional order, with 1 as the first argument,
        // as loadAddressList also does.
        receiptAddressPresenter.saveReceiptAddress(1, address.id, address.country, address.country_id, address.province, address.province_id, address.city, address.city_id, address.area, address.area_id, address.street, address.street_id, address.address, address.consignee, address.mobile, address.telephone);
    }

    private void submitAddress(ReceiptAddressEntity address) {
        // View and pick modes post the address as JSON in an EventStringSingle and close at once.
        // Every other mode shows a loading dialog and waits for ExpressHelper, whose callbacks
        // post and finish.
        if (mode == MODE_VIEW || mode == MODE_PICK) {
            EventStringSingle eventStringSingle = new EventStringSingle();
            eventStringSingle.text = JsonUtils.toJson2(address);
            EventBus.getDefault().post(eventStringSingle);
            finish();
        } else {
            showLoading(getString(R.string.loading_dialog_loading), true);
            // A non-empty cart array loads express groups, and otherwise a single express lookup
            // is made with goodsIds.
            if (cartItems != null && cartItems.length() > 0) {
                addressHelper.loadExpressGroups(flowType, address, cartItems, shopId, warehouseId, null, null);
            } else {
                addressHelper.loadExpress(flowType, address, goodsIds, shopId, warehouseId);
            }
        }
    }

    /**
     * Only the right-hand confirm button gets a listener. It opens the edit screen with request
     * code 8, choosing cart array or goods ids as elsewhere.
     */
    private void showIncompleteAddressDialog(final ReceiptAddressEntity address) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent("该地址信息欠缺,需补充省市区后才可以发货,是否去修改地址?");
        builder.setLeftText("取消");
        builder.setRightText("确认");
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                if (cartItems != null && cartItems.length() > 0) {
                    ReceiptAddressEditActivity.launchWithCartArray(SubmitOrderAddressListActivity.this, 8, address, cartItems, flowType, shopId,warehouseId);
                } else {
                    ReceiptAddressEditActivity.launchWithCartIds(SubmitOrderAddressListActivity.this, 8, address, goodsIds, flowType, shopId,warehouseId);
                }
            }
        });
        builder.build().show();
    }

    /**
     * Attached to the failure views. It reloads from page 1 with a new timestamp only when a
     * network is available and otherwise just shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(SubmitOrderAddressListActivity.this)) {
                requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                pageIndex = 1;
                loadAddressList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }

        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("常用地址");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadAddressList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();

            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        pageIndex = 1;
        loadAddressList(true, true);
    }

    @OnClick(R.id.tv_search)
    public void search() {
        requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        pageIndex = 1;
        loadAddressList(true, false);
    }

    @OnClick(R.id.tv_add)
    public void add() {
        if (mode == MODE_PICK) {
            ReceiptAddressEditActivity.launchWithActionType(this, null, MODE_PICK, 3, warehouseId);
        } else {
            if (cartItems != null && cartItems.length() > 0) {
                ReceiptAddressEditActivity.launchWithCartArray(SubmitOrderAddressListActivity.this, 3, null, cartItems, flowType, shopId,warehouseId);
            } else {
                ReceiptAddressEditActivity.launchWithCartIds(this, 3, null, goodsIds, flowType, shopId,warehouseId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        cartItems = null;
        EventBus.getDefault().unregister(this);
        mode = -1;
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ReceiptAddressEntity address) {
        if (address != null && mode == MODE_PICK) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(AddressExpressEvent addressExpressEvent) {
        if (addressExpressEvent != null) {
            finish();
        }
    }

    /**
     * The empty view's hint about the bottom add button is hidden in view mode, where that button
     * is also hidden.
     */
    private void setupEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView firstTitle = (TextView) emptyView.findViewById(R.id.tv_first_title);
                TextView secondTitle = (TextView) emptyView.findViewById(R.id.tv_second_title);
                firstTitle.setText("暂无常用地址");
                secondTitle.setText("点击底部按钮即可新增收货地址");
                secondTitle.setVisibility(mode == MODE_VIEW ? View.GONE : View.VISIBLE);
            }
        });
    }
}
