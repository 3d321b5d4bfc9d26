/*
 * Lets the user pick products for a return order. Two tabs, by article number and by color and
 * size, each show a fragment with its own copies of one product list loaded through the presenter.
 * recalculateTotals rebuilds the bill list from both fragments' checked items plus temporary
 * products, and updates the count and refund labels. When the action button is pressed, account()
 * posts those bills as JSON on the EventBus or passes them to SAASReturnOrderActivity. initData
 * depends on the intent extras and bound views that initView sets up.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.prefs.SharedPrefs;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BillDataEvent;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.lorlavik.module.base.eventbus.ProductPickEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.fragment.SAASReturnArtNoFragment;
import com.draletia.vvic.fragment.SAASReturnColorSizeFragment;
import com.draletia.vvic.mvp.presenter.SAASProductManagePresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品页面
 *
 */
public class SAASReturnProductActivity extends AppModuleActivity {

    /**
     * Tab ids also serve as one-based indexes into fragments: subtracting one gives 0 for the
     * article-number fragment and 1 for the color-size fragment.
     */
    public static final int TYPE_ART_NO = 1;
    public static final int TYPE_COLOR_SIZE = 2;
    private final static String RETURN_ORDER_TYPE_KEY = "key_return_order_type";
    private final static String SHOP_ID_KEY = "key_shop_id";
    private final static String CUSTOMER_ITEM_KEY = "key_customer_item";
    @Bind(R.id.tv_total_count)
    TextView mTotalCountTv;
    @Bind(R.id.tv_total)
    TextView mTotalTv;
    @Bind(R.id.tv_art_no_order)
    TextView mArtNoTabTv;
    @Bind(R.id.view_art_no_order)
    View mArtNoTabView;
    @Bind(R.id.tv_color_size_order)
    TextView mColorSizeTabTv;
    @Bind(R.id.view_color_size_order)
    View mColorSizeTabView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_account)
    TextView mAccountTv;
    @Bind(R.id.tv_total_text)
    TextView mTotalTextTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Chooses what account() does with the bills: 1 posts a BillDataEvent, 0 opens the return
     * order screen, 2 posts a ProductPickEvent, and any other value does nothing.
     */
    private int returnOrderType;
    private String shopId;
    private SAASCustomerEntity.Item customerItem;
    /**
     * Filled in initFragments; index 0 holds SAASReturnArtNoFragment and index 1 holds
     * SAASReturnColorSizeFragment, and later casts depend on that order.
     */
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * 当前选中的tab，默认显示颜色尺码的productList
     */
    private int currentTab = TYPE_COLOR_SIZE;
    /**
     * 上一次选中的tab
     */
    private int previousTab = TYPE_ART_NO;

    /**
     * 临时加入商品列表
     */
    private List<SAASProductManageEntity.Item> tempProducts = new ArrayList<>();

    /**
     * 货号退货订单数据存储
     * 颜色尺码退货订单数据存储
     */
    private List<SAASBillEntity> bills = new ArrayList<>();
    /**
     * 总数量，货号退了多少件+颜色尺码退了多少件
     */
    private int totalCount;
    /**
     * 总退单金额，货号退了多少+颜色尺码退了多少
     */
    private double totalPrice;
    /**
     * tab数据初始化完成标识
     */
    private boolean tabsReady;

    /**
     * @param returnOrderType 类型：0 结算，其他 保存
     */
    public static void start(Context context, int returnOrderType, String shopId, SAASCustomerEntity.Item customerItem) {
        // Extras are read back in initView; customerItem must be non-null, because initFragments
        // reads its ids without a check.
        Intent intent = new Intent(context, SAASReturnProductActivity.class);
        intent.putExtra(RETURN_ORDER_TYPE_KEY, returnOrderType);
        intent.putExtra(SHOP_ID_KEY, shopId);
        intent.putExtra(CUSTOMER_ITEM_KEY, customerItem);
        context.startActivity(intent);
    }

    /**
     * 加入临时商品
     */
    public synchronized void addTempProduct(SAASProductManageEntity.Item item) {
        // Skips the item if it is equal to one already held, or if any held item has the same
        // mTempProductAddTime. For example, adding a second object with the same add time as a
        // held one leaves the list unchanged.
        if (item == null) {
            return;
        }
        boolean addProductFlag = true;
        if (!tempProducts.contains(item)) {
            long id = item.mTempProductAddTime;
            for (SAASProductManageEntity.Item temp : tempProducts) {
                long thisId = temp.mTempProductAddTime;
                if (id == thisId) {
                    addProductFlag = false;
                    break;
                }
            }
            if (addProductFlag) {
                tempProducts.add(item);
            }
        }
    }

    /**
     * 清除空视图
     */
    public void hideStateView() {
        mVVICStateView.hideEmptyView();
    }

    /**
     * 删除临时商品
     */
    public synchronized void removeTempProduct(SAASProductManageEntity.Item item) {
        // Removes the first element equal to item; a null or absent item leaves the list
        // unchanged.
        if (item == null) {
            return;
        }
        if (tempProducts.contains(item)) {
            tempProducts.remove(item);
        }
    }

    /**
     * 结算
     */
    @OnClick(R.id.tv_account)
    public void account() {
        // bills is only filled by recalculateTotals, so a selection made without that being called
        // yet still leads to the "please select" toast.
        if (bills.size() > 0) {
            if (returnOrderType == 1) {
                BillDataEvent billDataEvent = new BillDataEvent();
                billDataEvent.json = JsonUtils.toJson2(bills);
                EventBus.getDefault().post(billDataEvent);
                finish();
            } else if (returnOrderType == 0) {
                // This branch keeps the screen open, unlike the two event branches, which finish
                // it after posting.
                SAASReturnOrderActivity.start(this, bills, shopId, customerItem);
            } else if (returnOrderType == 2) {
                ProductPickEvent productPickEvent = new ProductPickEvent();
                productPickEvent.json = JsonUtils.toJson2(bills);
                EventBus.getDefault().post(productPickEvent);
                finish();
            }
        } else {
            ToastUtils.show("请选择商品");
        }
    }

    /**
     * 重新计算
     */
    public void recalculateTotals() {
        // Totals are reset here because toBill adds to them as a side effect; calling toBill
        // outside this rebuild would double-count.
        totalCount = 0;
        totalPrice = 0d;
        bills.clear();
        List<SAASProductManageEntity.Item> artItems = ((SAASReturnArtNoFragment) fragments.get(0)).allItems;
        List<SAASProductManageEntity.Item> colorItems = ((SAASReturnColorSizeFragment) fragments.get(1)).allItems;
        // Color-size bills are built first so that addArtNoSelections can merge an article-number
        // item into an existing bill with the same itemId.
        addColorSizeSelections(colorItems);
        addArtNoSelections(artItems);
        // Temporary products are added as type 0 bills whether or not they are checked.
        addTempProducts();
        // Both labels show absolute values; a totalCount of -3 is shown as "3".
        mTotalCountTv.setText(String.valueOf(Math.abs(totalCount)));
        mTotalTv.setText(NumberFormatUtils.formatTwoDecimals(Math.abs(totalPrice)));
    }

    private void addArtNoSelections(List<SAASProductManageEntity.Item> artItems) {
        if (artItems != null && artItems.size() > 0) {
            for (SAASProductManageEntity.Item item : artItems) {
                // Temporary items are skipped here because addTempProducts already adds them from
                // tempProducts.
                if (item.isCheck && !item.isTemp) {
                    int index = findBillIndex(item.itemId);
                    // With no bill for this itemId yet, a new bill of type 1 is created from all
                    // checked SKUs.
                    if (index == -1) {
                        SAASBillEntity bill = toBill(item, 1);
                        bills.add(bill);
                    } else {
                        SAASBillEntity bill = bills.get(index);
                        List<SAASBillEntity.Item> billItems = bill.items;
                        List<SAASSelectProductSkuEntity> itemList = item.checkColorSizeList;
                        if (itemList != null && itemList.size() > 0) {
                            // When merging into an existing bill, only the first checked SKU is
                            // appended and counted.
                            SAASSelectProductSkuEntity itemEntity = itemList.get(0);
                            billItems.add(toBillItem(itemEntity, 1));
                            // An empty price counts as zero; a price of "12.5" with count 2 adds 2
                            // to totalCount and 25.0 to totalPrice.
                            String customerLevelPrice = TextUtils.isEmpty(itemEntity.customerLevelPrice) ? "0" : itemEntity.customerLevelPrice;
                            totalCount += itemEntity.count;
                            totalPrice += Double.parseDouble(customerLevelPrice) * itemEntity.count;
                        }
                    }
                }
            }
        }
    }

    private void addColorSizeSelections(List<SAASProductManageEntity.Item> colorItems) {
        if (colorItems != null && colorItems.size() > 0) {
            for (SAASProductManageEntity.Item item : colorItems) {
                if (item.isCheck && !item.isTemp) {
                    SAASBillEntity bill = toBill(item, 0);
                    bills.add(bill);
                }
            }
        }
    }

    /**
     * 临时商品添加
     */
    private void addTempProducts() {
        // Each temporary product becomes its own bill; no lookup by itemId is done, so there is no
        // merging.
        if (tempProducts != null && tempProducts.size() > 0) {
            for (SAASProductManageEntity.Item item : tempProducts) {
                SAASBillEntity bill = toBill(item, 0);
                bills.add(bill);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_select_product);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // With no intent, returnOrderType stays 0, and shopId and customerItem stay null.
        if (intent != null) {
            returnOrderType = intent.getIntExtra(RETURN_ORDER_TYPE_KEY, 0);
            shopId = intent.getStringExtra(SHOP_ID_KEY);
            customerItem = (SAASCustomerEntity.Item) intent.getSerializableExtra(CUSTOMER_ITEM_KEY);
        }
    }

    @Override
    protected void initData() {
        // Balanced by unregister in onDestroy; without that, the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        /**
         * 读取存储的Tab，类型 TYPE_ART_NO，TYPE_COLOR_SIZE
         */
        String currentTabFlag = SharedPrefs.getString4("com.draletia.vvic.saas.select.product.current.tab.flag");
        // Only a stored value of 2 selects the color-size tab; any other number selects article
        // number, and an empty value keeps the defaults.
        if (!TextUtils.isEmpty(currentTabFlag)) {
            int currentTabFlagInt = Integer.parseInt(currentTabFlag);
            if (currentTabFlagInt == TYPE_COLOR_SIZE) {
                currentTab = TYPE_COLOR_SIZE;
                previousTab = TYPE_ART_NO;
            } else {
                currentTab = TYPE_ART_NO;
                previousTab = TYPE_COLOR_SIZE;
            }
        }
        mAccountTv.setText(returnOrderType == 0 ? "结算" : "保存");
        mArtNoTabTv.setText("货号退货");
        mColorSizeTabTv.setText("颜色尺码退货");
        mTotalTextTv.setText("退款:");
        // Fragments must exist before loadProductList, whose success callback fills and shows
        // them.
        initFragments();
        updateTabStyles();
        loadProductList();
    }

    @Override
    protected int initTitleBar() {
        // Falls back to an empty title when there is no customer or the name is empty.
        mTitleBar.setLeftTextViewContent(customerItem != null ? !TextUtils.isEmpty(customerItem.name) ? customerItem.name : "" : "");
        mTitleBar.setLeftTextViewListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SAASReturnProductActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTitleBar.setCenterTextViewContent("选择退货商品");
        return 1;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Any non-null FinishEvent closes this screen.
        if (event != null) {
            this.finish();
        }
    }

    private void updateTabStyles() {
        if (currentTab == TYPE_ART_NO) {
            mArtNoTabTv.setTextColor(ContextCompat.getColor(this, R.color.color_shop_center_blue));
            mArtNoTabView.setVisibility(View.VISIBLE);
            mColorSizeTabTv.setTextColor(Color.parseColor("#1E1E1E"));
            mColorSizeTabView.setVisibility(View.GONE);
        } else {
            mArtNoTabTv.setTextColor(Color.parseColor("#1E1E1E"));
            mArtNoTabView.setVisibility(View.GONE);
            mColorSizeTabTv.setTextColor(ContextCompat.getColor(this, R.color.color_shop_center_blue));
            mColorSizeTabView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests up to 10000 products for shopId in one page. On success the list goes to both
     * fragments, or an empty view is shown. On error a retry view is shown.
     */
    private void loadProductList() {
        SAASProductManagePresenter saasProductManagePresenter = new SAASProductManagePresenter(SAASReturnProductActivity.this, new ResultCallback<SAASProductManageEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // 请求网络错误
                if (error.getErrorCode() == -50005) {
                    // The network-error view is used only for this error code; every other error
                    // gets the default failure view.
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }

            @Override
            public void onSuccess(SAASProductManageEntity result) {
                if (result != null) {
                    // The "add product" title-bar action appears only after a successful load.
                    setupAddProductTitleBar();
                    List<SAASProductManageEntity.Item> recordList = result.recordList;
                    if (recordList != null && recordList.size() > 0) {
                        distributeProducts(recordList);
                    } else {
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
                                tvEmpty.setText("暂无商品信息");
                            }
                        });
                    }
                    // The first call adds the previous tab's fragment. The second adds or shows
                    // the current one and hides the previous, so both end up added with only the
                    // current one visible.
                    swapFragment(R.id.fl_container, fragments.get(previousTab - 1), null);
                    swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));
                    previousTab = currentTab;
                    // From now on, tab clicks can switch fragments.
                    tabsReady = true;
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });
        saasProductManagePresenter.loadSAASProductManage(shopId, 1, 10000, null, null);
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // Both factories read ids from customerItem, which must be non-null here.
        fragments.add(SAASReturnArtNoFragment.newInstance(customerItem.levelId, customerItem.customerId));
        fragments.add(SAASReturnColorSizeFragment.newInstance(customerItem.customerId, customerItem.levelId));
    }

    private void swapFragment(int containerViewId, Fragment fragmentNeedAdd,
                              Fragment fragmentNeedHide) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment is added only once; later swaps just show it, keeping its state and views.
        if (!fragmentNeedAdd.isAdded()) { // 先判断是否被add过
            if (null != fragmentNeedHide) {
                ft.hide(fragmentNeedHide);
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity's state has been saved, at the cost of possibly losing this change.
            ft.add(containerViewId, fragmentNeedAdd).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            if (null != fragmentNeedHide) {
                ft.hide(fragmentNeedHide);
            }
            ft.show(fragmentNeedAdd).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
    }

    @OnClick({R.id.rl_art_no_order, R.id.rl_color_size_order})
    public void tabClick(View view) {
        // 防止在Fragment数据未加载完成之前就切换Fragment
        if (!tabsReady) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_art_no_order:
                // A click on the tab already shown does nothing, so there is no redundant
                // transaction or write.
                if (currentTab == TYPE_ART_NO) {
                    return;
                }
                currentTab = TYPE_ART_NO;
                updateTabStyles();
                swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));
                previousTab = currentTab;
                // Persisted so initData reopens this tab next time.
                SharedPrefs.putString2("com.draletia.vvic.saas.select.product.current.tab.flag", String.valueOf(TYPE_ART_NO));
                break;
            case R.id.rl_color_size_order:
                if (currentTab == TYPE_COLOR_SIZE) {
                    return;
                }
                currentTab = TYPE_COLOR_SIZE;
                updateTabStyles();
                swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));
                previousTab = currentTab;
                SharedPrefs.putString2("com.draletia.vvic.saas.select.product.current.tab.flag", String.valueOf(TYPE_COLOR_SIZE));
                break;
        }
    }

    /**
     * Returns the index of the first bill whose itemId matches, or -1 when there is no match or
     * itemId is empty.
     */
    private int findBillIndex(String itemId) {
        int index = -1;
        if (!TextUtils.isEmpty(itemId)) {
            for (int i = 0; i < bills.size(); i++) {
                String temItemId = bills.get(i).itemId;
                if (itemId.equals(temItemId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Copies the item's identity fields into a new bill and converts each checked SKU with the
     * given type. It also adds each SKU's count and price times count to the running totals.
     */
    private SAASBillEntity toBill(SAASProductManageEntity.Item item, int type) {
        SAASBillEntity bill = new SAASBillEntity();
        bill.artNo = item.artNo;
        bill.isTemp = item.isTemp;
        bill.itemId = item.itemId;
        bill.title = item.title;
        bill.indexImgUrl = item.indexImgUrl;
        bill.vcid = item.vcid;
        List<SAASBillEntity.Item> items = new ArrayList<>();
        List<SAASSelectProductSkuEntity> itemList = item.checkColorSizeList;
        if (itemList != null && itemList.size() > 0) {
            for (SAASSelectProductSkuEntity skuEntity : itemList) {
                SAASBillEntity.Item billItem = toBillItem(skuEntity, type);
                items.add(billItem);
                String customerLevelPrice = skuEntity.customerLevelPrice;
                customerLevelPrice = TextUtils.isEmpty(customerLevelPrice) ? "0" : customerLevelPrice;
                totalCount += skuEntity.count;
                totalPrice += Double.parseDouble(customerLevelPrice) * skuEntity.count;
            }
        }
        bill.items = items;
        return bill;
    }

    /**
     * A type of 0 marks a color-size or temporary entry and 1 an article-number entry, as passed
     * by the add methods.
     */
    private SAASBillEntity.Item toBillItem(SAASSelectProductSkuEntity skuEntity, int type) {
        SAASBillEntity.Item billItem = new SAASBillEntity.Item();
        billItem.srcColor = skuEntity.srcColor;
        billItem.color = skuEntity.color;
        billItem.srcSize = skuEntity.srcSize;
        billItem.size = skuEntity.size;
        billItem.skuPrice = skuEntity.customerLevelPrice;
        billItem.count = skuEntity.count;
        billItem.skuId = skuEntity.id;
        billItem.changePrice = skuEntity.customerPrice;
        // showHistoryTag is true only when customerPrice parses above zero: "15" gives true, and
        // "0" or an empty value gives false.
        if (TextUtils.isEmpty(billItem.changePrice)) {
            billItem.showHistoryTag = false;
        } else {
            billItem.showHistoryTag = Double.parseDouble(billItem.changePrice) > 0;
        }
        billItem.type = type;
        return billItem;
    }

    /**
     * The article-number fragment gets the original items and the color-size fragment gets clones,
     * so the two tabs do not share item objects.
     */
    private void distributeProducts(List<SAASProductManageEntity.Item> items) {
        ((SAASReturnArtNoFragment) fragments.get(0)).setItems(items);
        List<SAASProductManageEntity.Item> itemCopies = new ArrayList<>();
        for (SAASProductManageEntity.Item item : items) {
            itemCopies.add((SAASProductManageEntity.Item) item.clone());
        }
        ((SAASReturnColorSizeFragment) fragments.get(1)).setItems(itemCopies);
    }

    /**
     * 设置标题栏右边布局内容
     */
    private void setupAddProductTitleBar() {
        mTitleBar.setRightItemsDefault("添加商品");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the product-add screen with no preset item.
                SAASSelectProductAddActivity.start(SAASReturnProductActivity.this, null, 0, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries only when a network is available; otherwise it shows a toast and the error
            // view stays.
            if (NetworkUtils.isNetworkAvailable(SAASReturnProductActivity.this)) {
                loadProductList();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
