/*
 * Lets the user pick products for one customer's bill, either to settle it or to save the
 * selection back to the caller. start stores the bill number and customer in static fields before
 * launching. initData then restores the last chosen tab, builds the art-no and color-size
 * fragments and loads every product for the bill. A successful load hands the records to the
 * art-no fragment and clones of them to the color-size fragment. refreshTotals rebuilds the bill
 * list and totals from checked items in both tabs plus temporary products. account either opens
 * the bill screen or posts the selection as JSON and finishes.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BillSelectEvent;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.fragment.SAASArtNoOrderFragment;
import com.draletia.vvic.fragment.SAASColorSizeOrderFragment;
import com.draletia.vvic.mvp.presenter.SAASProductManagePresenter;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 进销存 选择商品
 */
public class SAASSelectProductActivity extends AppModuleActivity {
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
     * Static, so a later start call overwrites them for any open instance. initData stops with a
     * toast when customerItem is null.
     */
    private static String billNo;
    private static SAASCustomerEntity.Item customerItem;

    // 货号下单
    public static final int TAB_ART_NO = 0x0001;
    // 颜色尺码下单
    public static final int TAB_COLOR_SIZE = 0x0002;

    private List<Fragment> fragments; // fragment list
    private FragmentManager fragmentManager; // fragment管理器
    /**
     * Tab values double as fragment positions plus one: tab 1 maps to fragments[0] (art-no) and
     * tab 2 to fragments[1] (color-size). The default shows color-size.
     */
    private int currentTab = 0x0002; // 当前位置
    private int previousTab = 0x0001; // 上一个位置
    private int totalCount; // 商品的总件数
    private double totalPrice; // 商品的总金额
    /**
     * 0 means settle through SAASBillActivity; any other value means post the selection and close.
     */
    private int fromWhereType; // 来源类型 0: 结算; 其他: 保存
    /**
     * Entries are unique both by equals and by mTempProductAddTime, as enforced in addTempProduct.
     */
    private List<SAASProductManageEntity.Item> tempProducts = new ArrayList<>(); // 添加的临时商品

    /**
     * Set only after a non-null load result. Until then tabClick ignores clicks.
     */
    private boolean dataLoaded; // 数据是否加载完成

    /**
     * Rebuilt from scratch on each refreshTotals call; account sends whatever it holds at that
     * moment.
     */
    private List<SAASBillEntity> bills = new ArrayList<>(); // 选择的商品列表

    /**
     * Only the type travels in the Intent. The bill number and customer go through static fields,
     * so they must be set here before the activity starts.
     */
    public static void start(Context context, int fromWhereType, String mBillNo, SAASCustomerEntity.Item customer) {
        billNo = mBillNo;
        customerItem = customer;

        Intent intent = new Intent(context, SAASSelectProductActivity.class);
        intent.putExtra("saas.select.product.from.where.type", fromWhereType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_select_product);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Returning here leaves fragments null and loads nothing, so the screen stays empty.
        if (null == customerItem) {
            ToastUtils.show(R.string.str_customer_info_empty);
            return;
        }

        // A missing extra defaults to 0, the settle mode.
        fromWhereType = getIntent().getIntExtra("saas.select.product.from.where.type", 0);

        // Registration lets a posted FinishEvent close this screen.
        EventBus.getDefault().register(this);

        // tabClick only ever saves "1" or "2". A saved "2" restores color-size, any other number
        // restores art-no, and an empty value keeps the field defaults.
        String currentTabFlag = SharedPrefs.getString4("com.draletia.vvic.saas.select.product.current.tab.flag");
        if (!TextUtils.isEmpty(currentTabFlag)) {
            if (Integer.parseInt(currentTabFlag) == TAB_COLOR_SIZE) {
                currentTab = TAB_COLOR_SIZE;
                previousTab = TAB_ART_NO;
            } else {
                currentTab = TAB_ART_NO;
                previousTab = TAB_COLOR_SIZE;
            }
        }

        mArtNoTabTv.setText("货号下单");
        mColorSizeTabTv.setText("颜色尺码下单");

        mTotalTextTv.setText("收款:");
        // The button label follows fromWhereType, matching the two paths in account().
        mAccountTv.setText(fromWhereType == 0 ? "结算" : "保存");

        // Fragments must exist before loadProducts, because its success callback binds records to
        // them and adds them to the container.
        initFragments();
        updateTabStyle();
        loadProducts();
    }

    @Override
    protected int initTitleBar() {
        // customer info
        if (null != customerItem) {
            // A missing customer name shows as an empty label rather than null.
            mTitleBar.setLeftTextViewContent(TextUtils.isEmpty(customerItem.name) ? "" : customerItem.name);
        }

        mTitleBar.setLeftTextViewListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTitleBar.setCenterTextViewContent("选择拿货商品");

        return 1;
    }

    /**
     * Rejects null, an equal item already present, or an item whose mTempProductAddTime matches an
     * existing entry. Synchronized on the activity, like the other temp-product methods.
     */
    public synchronized void addTempProduct(SAASProductManageEntity.Item item) {
        if (null == item || tempProducts.contains(item)) {
            return;
        }

        long tpTime = item.mTempProductAddTime;
        boolean unique = true;
        for (SAASProductManageEntity.Item tmpItem : tempProducts) {
            if (tpTime == tmpItem.mTempProductAddTime) {
                unique = false;
                break;
            }
        }

        if (unique) {
            tempProducts.add(item);
        }
    }

    public void refreshStateView() {
        mVVICStateView.hideEmptyView();
    }

    /**
     * Matches by equals, so any equal instance removes the stored one.
     */
    public synchronized void removeTempProduct(SAASProductManageEntity.Item item) {
        if (null == item) {
            return;
        }

        if (tempProducts.contains(item)) {
            tempProducts.remove(item);
        }
    }

    /**
     * bills is only filled by refreshTotals, so an empty list here means nothing checked, or
     * totals not yet refreshed.
     */
    @OnClick(R.id.tv_account)
    public void account() {
        if (bills.size() > 0) {
            if (fromWhereType == 0) {
                if (null != customerItem) {
                    SAASBillActivity.start(this, bills, billNo, customerItem);
                }
            } else {
                BillSelectEvent billSelectEvent = new BillSelectEvent();
                // The caller receives the selection as JSON in the event rather than as objects.
                billSelectEvent.json = JsonUtils.toJson2(bills);
                EventBus.getDefault().post(billSelectEvent);

                finish();
            }
        } else {
            ToastUtils.showWarning("请选择商品");
        }
    }

    /**
     * Copies the new values into the stored instance that equals item, so the list keeps its
     * original object. A non-matching item is ignored.
     */
    public synchronized void replaceTempProduct(SAASProductManageEntity.Item item) {
        if (null == item) {
            return;
        }

        int index = tempProducts.indexOf(item);
        if (index >= 0) {
            tempProducts.get(index).replace(item);
        }
    }

    /**
     * Color-size items are added before art-no items so that an art-no pick for a product already
     * billed joins that bill. Example: color-size has product A with SKUs of count 3 and 2 at
     * price 10, giving one bill, count 5 and price 50. An art-no pick of A with count 4 at price
     * 10 is then appended to A's bill, giving count 9 and price 90.
     */
    public void refreshTotals() {
        totalCount = 0;
        totalPrice = 0;
        bills.clear();

        // Casts rely on the fixed order set in initFragments.
        List<SAASProductManageEntity.Item> checkedArtNoItems = ((SAASArtNoOrderFragment) fragments.get(0)).allItems;
        List<SAASProductManageEntity.Item> checkedColorSizeItems = ((SAASColorSizeOrderFragment) fragments.get(1)).allItems;

        addCheckedItems(checkedColorSizeItems);
        addCheckedSkus(checkedArtNoItems);
        addTempProducts();

        // Totals are shown as absolute values; the price is formatted to two decimals.
        mTotalCountTv.setText(String.valueOf(Math.abs(totalCount)));
        mTotalTv.setText(NumberFormatUtils.formatTwoDecimals(Math.abs(totalPrice)));
    }

    /**
     * A product not yet in bills gets a new bill with every checked SKU marked type 1. A product
     * already there gets only the first entry of its checkColorSizeList appended. Temporary items
     * are skipped here because addTempProducts adds them.
     */
    private void addCheckedSkus(List<SAASProductManageEntity.Item> items) {
        if (null != items && items.size() > 0) {
            for (SAASProductManageEntity.Item item : items) {
                if (item.isCheck && !item.isTemp) {
                    int index = indexOfBill(item.itemId);
                    if (index == -1) { // has not added
                        bills.add(toBillEntity(item, 1));
                    } else {
                        List<SAASBillEntity.Item> itemList = bills.get(index).items;

                        List<SAASSelectProductSkuEntity> checkColorSizeList = item.checkColorSizeList;
                        if (checkColorSizeList != null && checkColorSizeList.size() > 0) {
                            SAASSelectProductSkuEntity colorSizeItem = checkColorSizeList.get(0);

                            itemList.add(toBillItem(colorSizeItem, 1));

                            totalCount += colorSizeItem.count;
                            // This branch parses the price with Double.parseDouble directly,
                            // unlike toBillEntity.
                            totalPrice += Double.parseDouble(colorSizeItem.customerLevelPrice) * colorSizeItem.count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each checked, non-temporary color-size item becomes its own bill with type 0 SKUs.
     * Duplicates are not merged here.
     */
    private void addCheckedItems(List<SAASProductManageEntity.Item> items) {
        if (null != items && items.size() > 0) {
            for (SAASProductManageEntity.Item item : items) {
                if (item.isCheck && !item.isTemp) {
                    bills.add(toBillEntity(item, 0));
                }
            }
        }
    }

    /**
     * Every temporary product is billed whether or not it is checked, and is never merged with an
     * existing bill.
     */
    private void addTempProducts() {

        if (null != tempProducts && tempProducts.size() > 0) {
            for (SAASProductManageEntity.Item item : tempProducts) {
                bills.add(toBillEntity(item, 0));
            }
        }
    }

    /**
     * The current tab gets the blue text and a visible indicator; the other tab gets dark text and
     * a hidden indicator.
     */
    private void updateTabStyle() {
        if (currentTab == TAB_ART_NO) {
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
     * Position 0 is art-no and position 1 is color-size, matching the tab value minus one. Each
     * factory takes the customer ids in its own parameter order.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();

        fragments = new ArrayList<>();
        fragments.add(SAASArtNoOrderFragment.newInstance(customerItem.levelId, customerItem.customerId, fromWhereType));
        fragments.add(SAASColorSizeOrderFragment.newInstance(customerItem.customerId, customerItem.levelId, fromWhereType));
    }

    /**
     * Page 1 with size 10000 requests the bill's products in a single call.
     */
    private void loadProducts() {

        new SAASProductManagePresenter(this, new ResultCallback<SAASProductManageEntity>() {
            @Override
            public void onError(ApiError2 e) {
                // Error code -50005 shows the network-error view; any other code shows the generic
                // failure view. Both offer a retry.
                if (e.getErrorCode() == -50005) { // net error
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(SAASProductManageEntity data) {
                // A null result leaves dataLoaded false, so the tabs stay inert.
                if (null != data) {
                    setAddProductTitle();

                    List<SAASProductManageEntity.Item> records = data.recordList;
                    if (null != records && records.size() > 0) {
                        bindRecordsToFragments(records);
                    } else {
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无商品信息");
                            }
                        });
                    }


                    // The previous tab's fragment is added first, then the current one is added or
                    // shown with the previous one hidden. With the defaults (current 2, previous
                    // 1), fragments[0] is added, then fragments[1] is added while fragments[0] is
                    // hidden. Syncing previousTab afterwards lets tabClick hide the right
                    // fragment.
                    swapFragment(R.id.fl_container, fragments.get(previousTab - 1), null);
                    swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));

                    previousTab = currentTab;

                    dataLoaded = true;
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
            }

            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadSAASProductManage(billNo, 1,
                10000, null, null);
    }

    /**
     * Example: customerPrice "12.5" sets showHistoryTag; "0" or an empty string does not.
     */
    private SAASBillEntity.Item toBillItem(SAASSelectProductSkuEntity o, int type) {
        SAASBillEntity.Item item = new SAASBillEntity.Item();

        item.srcColor = o.srcColor;
        item.color = o.color;

        item.srcSize = o.srcSize;
        item.size = o.size;

        item.skuPrice = o.customerLevelPrice;

        item.count = o.count;
        item.skuId = o.id;

        item.changePrice = o.customerPrice;
        item.showHistoryTag = !TextUtils.isEmpty(item.changePrice) && Double.parseDouble(item.changePrice) > 0;

        item.type = type;

        return item;
    }

    /**
     * To bill entity.
     *
     * @param src  resource item
     * @param type 1:货号下单中选择的商品 0:其他
     * @return SAASBillEntity the bill entity
     */
    private SAASBillEntity toBillEntity(SAASProductManageEntity.Item src, int type) {
        // Besides building the entity, this adds each SKU's count and count times price to the
        // running totals. Unparseable prices go through parseDoubleSafe.
        SAASBillEntity entity = new SAASBillEntity();
        entity.artNo = src.artNo;
        entity.isTemp = src.isTemp;
        entity.itemId = src.itemId;
        entity.title = src.title;
        entity.indexImgUrl = src.indexImgUrl;
        entity.vcid = src.vcid;

        List<SAASBillEntity.Item> items = new ArrayList<>();

        List<SAASSelectProductSkuEntity> checkColorSizeList = src.checkColorSizeList;
        if (checkColorSizeList != null && checkColorSizeList.size() > 0) {
            for (SAASSelectProductSkuEntity o : checkColorSizeList) {

                items.add(toBillItem(o, type));
                totalCount += o.count;
                totalPrice += StringUtils.parseDoubleSafe(o.customerLevelPrice) * o.count;
            }
        }
        entity.items = items;
        return entity;
    }

    /**
     * Index of bill int.
     *
     * @param itemId the item id
     * @return index of bill int
     */
    private int indexOfBill(String itemId) {
        // Returns the first bill whose itemId equals the argument. It returns -1 for an empty id
        // or when no bill matches.
        int index = -1;

        if (!TextUtils.isEmpty(itemId)) {
            for (int i = 0; i < bills.size(); i++) {
                String id = bills.get(i).itemId;
                if (itemId.equals(id)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Bind records to fragments.
     *
     * @param recordList the record list
     */
    private void bindRecordsToFragments(List<SAASProductManageEntity.Item> recordList) {
        ((SAASArtNoOrderFragment) fragments.get(0)).setItems(recordList);

        // The color-size tab gets cloned Item objects, so checking items in one tab does not
        // change the other tab's items.
        List<SAASProductManageEntity.Item> clonedItems = new ArrayList<>();
        for (SAASProductManageEntity.Item item1 : recordList) {
            clonedItems.add((SAASProductManageEntity.Item) item1.clone());
        }

        ((SAASColorSizeOrderFragment) fragments.get(1)).setItems(clonedItems);
    }

    /**
     * Sets add product title.
     */
    private void setAddProductTitle() {
        // Runs on every successful load, so a retry resets the same button and listener.
        mTitleBar.setRightItemsDefault("添加商品");

        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SAASSelectProductAddActivity.start(SAASSelectProductActivity.this, null, 0, fromWhereType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Adds the fragment on its first use and only shows it afterwards, hiding from when given.
     * commitAllowingStateLoss avoids the exception a normal commit throws after the activity's
     * state is saved.
     */
    private void swapFragment(int containerViewId, Fragment fragment, Fragment from) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (!fragment.isAdded()) { // 先判断是否被add过
            if (null != from) {
                ft.hide(from).add(containerViewId, fragment).commitAllowingStateLoss();
            } else {
                ft.add(containerViewId, fragment).commitAllowingStateLoss();
            }
        } else {
            if (null != from) {
                ft.hide(from).show(fragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Tab click.
     *
     * @param view the view
     */
    @OnClick({R.id.rl_art_no_order, R.id.rl_color_size_order})
    public void tabClick(View view) {
        // Fragments are only added to the container after a successful load, so earlier clicks
        // would switch to fragments that were never added.
        if (!dataLoaded) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_art_no_order:
                if (currentTab != TAB_ART_NO) {
                    currentTab = TAB_ART_NO;
                    updateTabStyle();
                    swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));
                    previousTab = currentTab;
                    // Saves the choice so the next initData opens on this tab.
                    SharedPrefs.putString2("com.draletia.vvic.saas.select.product.current.tab.flag",
                            String.valueOf(TAB_ART_NO));
                }
                break;

            case R.id.rl_color_size_order:
                if (currentTab != TAB_COLOR_SIZE) {
                    currentTab = TAB_COLOR_SIZE;
                    updateTabStyle();
                    swapFragment(R.id.fl_container, fragments.get(currentTab - 1), fragments.get(previousTab - 1));
                    previousTab = currentTab;
                    SharedPrefs.putString2("com.draletia.vvic.saas.select.product.current.tab.flag",
                            String.valueOf(TAB_COLOR_SIZE));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Any non-null FinishEvent closes the screen.
        if (event != null)
            finish();
    }

    /**
     * Retries only when a network is available; otherwise it shows a warning and leaves the error
     * view in place.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(SAASSelectProductActivity.this)) {
                loadProducts();
            } else {
                ToastUtils.showWarning("网络异常，请稍后重试！");
            }
        }
    }
}
