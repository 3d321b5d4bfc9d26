/*
 * Builds and submits an order for a chosen customer. The customer comes from a picker result or
 * from a value saved in SharedPrefs, the goods come back as SKU JSON from another screen, and the
 * receipt address arrives as an EventBus string event; all three accumulate in one
 * ProxyOrderRequestEntity. Once goods and an address are both present, requestOrderDetail sends
 * that request, and the response replaces groupDetails, fills the price labels and rebuilds
 * request.itemNumData so adapter positions match request entries. Adapter callbacks edit
 * quantities and prices in place and re-request. submitOrder resets the request and saves the
 * customer for the next visit.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CloseActivityEvent;
import com.lorlavik.module.base.eventbus.EventStringSingle;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProxyOrderDetailAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProxyOrderEntity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.entity.ShipAddressEntity;
import com.draletia.vvic.entity.req.ProxyOrderRequestEntity;
import com.draletia.vvic.mvp.presenter.ProxyOrderPresenter;
import com.draletia.vvic.mvp.presenter.ProxyOrderSubmitPresenter;
import com.draletia.vvic.business.SaasAuthUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代下单订单详情
 */
@Route(path = "/app/ProxyOrderDetailActivity")
public class ProxyOrderDetailActivity extends AppModuleActivity {
    /**
     * Request codes that onActivityResult matches to tell the customer picker's result apart from
     * the goods screen's result.
     */
    private static final int REQUEST_SELECT_CUSTOMER = 101;
    private static final int REQUEST_SELECT_SKU = 102;
    /**
     * Action codes for dispatchTabAction. Its switch matches them as the literals 0 to 3, so
     * changing a value here needs the same change in that switch.
     */
    public static final int TYPE_ADD_GOODS = 0;
    public static final int TYPE_NEW_ADDRESS = 1;
    public static final int TYPE_SELECT_ADDRESS = 2;
    public static final int TYPE_SUBMIT = 3;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;  // 标题

    // 开始选择顾客
    @Bind(R.id.ll_select_user)
    LinearLayout mLayoutSelectUser;
    @Bind(R.id.tv_user_name)
    TextView mUserNameTv;  //  顾客姓名

    // 添加收货地址
    @Bind(R.id.rl_no_temp_address)
    RelativeLayout mNoTempAddressLayout;
    @Bind(R.id.rl_had_temp_address)
    RelativeLayout mHadTempAddressLayout;
    @Bind(R.id.tv_temp_name)
    TextView mTempNameTv;
    @Bind(R.id.tv_temp_phone)
    TextView mTempPhoneTv;
    @Bind(R.id.tv_temp_address)
    TextView mTempAddressTv;

    @Bind(R.id.tv_deliver_type)
    TextView mDeliverTypeTv; // 物流方式

    @Bind(R.id.tv_distribute_order)
    TextView mDistributeOrderTv; // 配送费

    @Bind(R.id.tv_goods_num)
    TextView mGoodsNumTv; //  商品数量

    @Bind(R.id.tv_bill_order_total)
    TextView mBillOrderTotalTv; // 订单总金额

    @Bind(R.id.ll_add_goods)
    LinearLayout mAddGoodsLayout;  //  没有地址时候的下方布局
    @Bind(R.id.tv_add_goods)
    TextView mAddGoodsTv;

    @Bind(R.id.ll_discount)
    LinearLayout mLayoutDiscount;  // 优惠布局
    @Bind(R.id.tv_discount)
    TextView mDiscountTv;  // 优惠金额
    @Bind(R.id.tv_unit)
    TextView mUnitTv;
    @Bind(R.id.ll_deliver)
    LinearLayout mLayoutDeliver; // 配送详情
    @Bind(R.id.ll_price)
    LinearLayout mLayoutPrice;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rv_pull_refresh)
    RecyclerView mRecyclerView;
    private ProxyOrderDetailAdapter adapter;

    /**
     * Set twice: first by ARouter injection, then overwritten in initView by the Serializable
     * extra under the same key. clickTab opens the customer picker only when this is non-null and
     * has a shopId.
     */
    @Autowired
    SAASUserAuthEntity.Auth mSAASAuth;
    /**
     * A JSON list that initView parses into levels. An empty or unparseable list keeps the
     * customer picker from opening.
     */
    @Autowired
    String mLevelListJson;

    // data
    private List<SAASUserAuthEntity.Level> levels;
    /**
     * Taken from the latest detail response in bindOrderInfo and handed to the success screen by
     * submitOrder.
     */
    private String totalAmount;
    private SAASCustomerEntity.Item customerItem;   // 选择顾客
    private ReceiptAddressEntity receiptAddress; // 系统收获地址
    /**
     * The single object sent to both the detail call and the submit call. Its userId, itemNumData,
     * consigneeAddress and editData are changed in place as the user works through the screen.
     */
    private ProxyOrderRequestEntity request = new ProxyOrderRequestEntity(); // 代下单请求数据
    /**
     * One reused instance that fillShipAddress refills each time an address arrives and then
     * assigns to request.consigneeAddress.
     */
    private ShipAddressEntity shipAddress = new ShipAddressEntity();  // 提交用的收货地址
    /**
     * Staging list that buildGroupsFromSkus and buildItemNumList rebuild. Its contents are then
     * copied into request.itemNumData, so that list's order matches the detail _index values.
     */
    public List<ProxyOrderRequestEntity.ItemNumData> itemNumList = new ArrayList<>();

    // 附加的修改
    public ProxyOrderRequestEntity.EditData editData = new ProxyOrderRequestEntity.EditData();
    // 改价信息
    public List<ProxyOrderRequestEntity.DiscountDetail> discountDetails = new ArrayList<>();

    // 已经有数据之返回集
    private List<ProxyOrderEntity.GroupDetailData> groupDetails = new ArrayList<>();

    /**
     * Restores the customer saved after the last successful submit, hands groupDetails to the
     * adapter, wires the adapter callbacks and links discountDetails into editData. This method
     * uses bound views, so it depends on initView having run ButterKnife first. request.userId is
     * set only when the saved entry has a non-empty customerId, so a missing pref leaves no
     * customer selected.
     */
    @Override
    protected void initData() {
        SAASCustomerEntity.Item item = JsonUtils.parseJson(SharedPrefs.getString("com.draletia.vvic.activity.ProxyOrderDetailActivity.flag"), SAASCustomerEntity.Item.class);
        customerItem = item;
        if (item != null && !TextUtils.isEmpty(item.customerId)) {
            showCustomerName();
            request.userId = customerItem.userId;
        }
        // Other methods change groupDetails in place with clear and addAll and then call
        // notifyDataSetChanged; they never pass the adapter a new list.
        adapter = new ProxyOrderDetailAdapter(this, groupDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setmChangeListener(new ProxyOrderDetailAdapter.ChangeListener() {
            @Override
            public void onNumChanged(int position, String result) {
                // position indexes request.itemNumData directly. It lines up with detail._index as
                // set in buildItemNumList and buildGroupsFromSkus.
                ProxyOrderDetailActivity.this.request.itemNumData.get(position).itemNum = result;
                // The new quantity is stored even without an address. The order is re-priced on
                // the server only when both an address and goods exist.
                if (ProxyOrderDetailActivity.this.request.consigneeAddress == null || EmptyCheckUtils.isCollectionEmpty(ProxyOrderDetailActivity.this.request.itemNumData)) {
                    return;
                }
                ProxyOrderDetailActivity.this.requestOrderDetail();
            }

            @Override
            public void onSkuChanged(int position, String price, String skuId) {
                // Records the edited price for the SKU. contains and indexOf use DiscountDetail's
                // equals, so a matching entry is replaced in place and any other entry is
                // appended.
                ProxyOrderRequestEntity.DiscountDetail discountDetail = new ProxyOrderRequestEntity.DiscountDetail();
                discountDetail.editPrice = price;
                discountDetail.skuId = skuId;
                if (!ProxyOrderDetailActivity.this.discountDetails.contains(discountDetail)) {
                    ProxyOrderDetailActivity.this.discountDetails.add(discountDetail);
                } else {
                    ProxyOrderDetailActivity.this.discountDetails.set(ProxyOrderDetailActivity.this.discountDetails.indexOf(discountDetail), discountDetail);
                }
                // Re-attaches editData, because a customer switch or a successful submit sets
                // request.editData to null. editData.goodsData already points at discountDetails,
                // so the new entry is carried along.
                ProxyOrderDetailActivity.this.request.editData = ProxyOrderDetailActivity.this.editData;
                // Without an address or goods there is nothing to price, so only the list is
                // redrawn with the local change.
                if (ProxyOrderDetailActivity.this.request.consigneeAddress == null || EmptyCheckUtils.isCollectionEmpty(ProxyOrderDetailActivity.this.request.itemNumData)) {
                    ProxyOrderDetailActivity.this.adapter.notifyDataSetChanged();
                    return;
                }
                ProxyOrderDetailActivity.this.requestOrderDetail();
            }
        });
        // Starts request.itemNumData as an empty list, so the later clear and addAll calls and the
        // emptiness checks always have a list to work on.
        request.itemNumData = new ArrayList<>();
        // 改价数据构建
        ProxyOrderRequestEntity.GoodsData goodsData = new ProxyOrderRequestEntity.GoodsData();
        List<ProxyOrderRequestEntity.DiscountDetail> details = new ArrayList<>();
        // discountDetails is shared by reference, so entries that onSkuChanged adds later show up
        // in editData.goodsData without any reassignment.
        goodsData.discountDetails = discountDetails;
        editData.goodsData = goodsData;
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.proxy_order_title));
        return 1;
    }

    /**
     * 顾客选择显示
     */
    public void showCustomerName() {
        // With no customer chosen yet, the name label keeps its current text.
        if (customerItem == null) {
            return;
        }
        mUserNameTv.setText(customerItem.name);
    }

    /**
     * Receives every click the binder forwards and branches on the view id. Goods, address and
     * submit clicks go through dispatchTabAction's checks. Opening the customer picker and editing
     * an existing address skip those checks.
     */
    @OnClick({R.id.ll_select_user, R.id.rl_no_temp_address, R.id.rl_had_temp_address, R.id.tv_add_goods, R.id.tv_bill_order, R.id.tv_bill_order_add, R.id.ll_receipt_address})
    public void clickTab(View view) {
        switch (view.getId()) {
            case R.id.ll_select_user:
                // 开始客户选择界面
                if (mSAASAuth != null && !TextUtils.isEmpty(mSAASAuth.shopId) && !EmptyCheckUtils.isCollectionEmpty(levels)) {
                    // Reached only with a shopId and at least one level. viewPerm becomes 1 for a
                    // shop account (isShop == 1) or for an account holding the customer:manage
                    // permission, otherwise it stays 0.
                    int viewPerm = 0;
                    if (mSAASAuth.isShop == 1 || SaasAuthUtils.hasPermission(mSAASAuth, "customer:manage")) {
                        viewPerm = 1;
                    }
                    SAASSelectCustomerActivity.startForResult(this, mSAASAuth.shopId, levels, 3, viewPerm, REQUEST_SELECT_CUSTOMER);
                }
                break;
            case R.id.rl_no_temp_address:  //  没有临时地址
                dispatchTabAction(TYPE_NEW_ADDRESS);
                break;
            case R.id.rl_had_temp_address:
                // Editing an address needs a login token. Without one, the one-key login flow
                // starts and no edit screen opens.
                if (AccountManager.getInstance().hasToken()) {
                    // 编辑已有地址
                    ReceiptAddressEditActivity.launchWithActionType(this, receiptAddress, 5, 2, 0);
                } else {
                    // 登陆
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            // Both add-goods controls fall through to the same TYPE_ADD_GOODS action.
            case R.id.tv_add_goods:    //  添加商品
            case R.id.tv_bill_order_add:
                dispatchTabAction(TYPE_ADD_GOODS);
                break;
            case R.id.tv_bill_order:    //  提交代下单
                dispatchTabAction(TYPE_SUBMIT);
                break;
            case R.id.ll_receipt_address:
                // 进入地址栏
                dispatchTabAction(TYPE_SELECT_ADDRESS);
                break;
            default:

                break;
        }
    }

    /**
     * 校验必要数据后分发点击动作
     */
    private void dispatchTabAction(int type) {
        // Every action needs a selected customer. Goods and an address are required only for
        // TYPE_SUBMIT, because both checks exempt the other three types. Example: with a customer
        // but no goods, TYPE_ADD_GOODS passes and opens the goods screen, while TYPE_SUBMIT shows
        // the select-goods toast and stops.
        if (request == null) return;
        if (TextUtils.isEmpty(request.userId)) {
            ToastUtils.showMessage(R.string.proxy_order_select_user);
            return;
        }
        if (EmptyCheckUtils.isCollectionEmpty(request.itemNumData) && (type != TYPE_NEW_ADDRESS && type != TYPE_SELECT_ADDRESS && type != TYPE_ADD_GOODS)) {
            ToastUtils.showMessage(R.string.proxy_order_select_goods);
            return;
        }
        if (this.request.consigneeAddress == null && (type != TYPE_SELECT_ADDRESS && type != TYPE_NEW_ADDRESS && type != TYPE_ADD_GOODS)) {
            ToastUtils.showMessage(R.string.proxy_order_select_address);
            return;
        }
        switch (type) {
            // Cases 0 to 3 are TYPE_ADD_GOODS, TYPE_NEW_ADDRESS, TYPE_SELECT_ADDRESS and
            // TYPE_SUBMIT, in that order. The goods screen receives the current customer and
            // groupDetails, and its result comes back to onActivityResult under
            // REQUEST_SELECT_SKU.
            case 0:
                // 传递必要的数据
                ShopProxyOrderSSActivity.start(ProxyOrderDetailActivity.this, customerItem, groupDetails, REQUEST_SELECT_SKU);
                break;
            case 1:
                if (AccountManager.getInstance().hasToken()) {
                    // 添加收获地址
                    ReceiptAddressEditActivity.launchWithActionType(this, null, 4, 2, 0);
                } else {
                    // 登陆
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case 2:
                // 选择收获地址
                if (AccountManager.getInstance().hasToken()) {
                    // Passes the current address id, or an empty string before any address has
                    // been chosen, together with the customer's userId.
                    SubmitOrderAddressListActivity.launchForMode(this, receiptAddress != null ? receiptAddress.id : "", 2, this.request.userId);
                } else {
                    // 登陆
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case 3:
                // 提交订单
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Order matters here. The content view must exist before ButterKnife.bind looks up ids in
        // it, and ARouter injection must run before levels is parsed from mLevelListJson. The
        // EventBus registration is paired with the unregister in onDestroy.
        setContentView(R.layout.activity_proxy_order_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The result of this cast, not the injected value, is what clickTab later checks.
        mSAASAuth = (SAASUserAuthEntity.Auth) getIntent().getSerializableExtra("mSAASAuth");
        levels = JsonUtils.parseJsonList(mLevelListJson, SAASUserAuthEntity.Level.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every field unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SELECT_CUSTOMER && data != null) {
            // 选中的顾客
            customerItem = (SAASCustomerEntity.Item) data.getSerializableExtra("saas_customer_entity");
            // Switching to a different customer drops the address, the goods and the price edits,
            // and returns the screen to its empty state. Choosing the first customer, or picking
            // the same one again, keeps them.
            if (!TextUtils.isEmpty(request.userId) && !request.userId.equals(customerItem.userId)) {
                request.consigneeAddress = null;
                // 置空所有已经选择的数据
                request.itemNumData.clear();
                request.editData = null;
                setLoadingState(true);
            }
            request.userId = customerItem.userId;
            showCustomerName();
        } else if (requestCode == REQUEST_SELECT_SKU && data != null) {
            // 选择的商品数据
            String result = data.getStringExtra("back_skus_info_key");
            // 传递回来的所有数据
            List<SAASSelectProductSkuEntity> list = JsonUtils.parseJsonList(result, SAASSelectProductSkuEntity.class);
            // An empty or unparseable selection shows the empty state but leaves groupDetails and
            // request.itemNumData as they were.
            if (EmptyCheckUtils.isCollectionEmpty(list)) {
                setLoadingState(true);
                return;
            }
            // 构建本地数据
            buildGroupsFromSkus(list);
            // 构建请求数据
            request.itemNumData.clear();
            // Replaces the request's goods with the newly built list, so its order matches the
            // _index values buildGroupsFromSkus just assigned.
            request.itemNumData.addAll(itemNumList);
            // 根据是否有收获地址确定是否需要重新的请求商品数据
            if (request.consigneeAddress == null && EmptyCheckUtils.isListNotEmpty(groupDetails)) {
                // 跳转回来之后,又没有收获地址
                mAddGoodsLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return;
            }
            // With an address present, the server re-prices the selection, and requestOrderDetail
            // then replaces the local groups with the response.
            requestOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 选择地址后的界面状态
     */
    @Subscribe
    public void onEventMainThread(EventStringSingle event) {
        // Reads every EventStringSingle on the bus as ReceiptAddressEntity JSON. After showing the
        // address and setting request.consigneeAddress, the detail request is skipped only when a
        // customer is chosen but no goods are. With no customer yet, the request still goes out.
        if (event == null) return;
        receiptAddress = JsonUtils.parseJson(event.text, ReceiptAddressEntity.class);
        // 显示地址栏
        showTempAddress();
        // 地址数据转换
        fillShipAddress();
        if (!TextUtils.isEmpty(request.userId) && EmptyCheckUtils.isCollectionEmpty(request.itemNumData)) return;

        requestOrderDetail();
    }

    @Subscribe
    public void onEventMainThread(CloseActivityEvent event) {
        if (event == null) return;
        // Any CloseActivityEvent posted on the bus closes this screen.
        ProxyOrderDetailActivity.this.finish();
    }

    /**
     * 获取代下单详情
     */
    private void requestOrderDetail() {
        // Builds a new presenter on each call and sends the whole current request, whatever its
        // goods, address and editData hold at that moment.
        ProxyOrderPresenter presenter = new ProxyOrderPresenter(ProxyOrderDetailActivity.this, new ResultCallback<ProxyOrderEntity>() {
            @Override
            public void onSuccess(ProxyOrderEntity result) {

                onDataReady();
                // A response with groups switches the screen to its data state, replaces
                // groupDetails with the server's groups, fills the labels and rebuilds
                // itemNumList, so request entries and _index values follow the server's order. A
                // null or empty response shows the empty state instead.
                if (result != null && !EmptyCheckUtils.isCollectionEmpty(result.groupDetailData)) {
                    setLoadingState(false);
                    groupDetails.clear();
                    groupDetails.addAll(result.groupDetailData);
                    bindOrderInfo(result);
                    // 再次的构建商品数据, 以便于后面转化为我们请求的商品数据
                    buildItemNumList();
                    adapter.notifyDataSetChanged();
                } else {
                    setLoadingState(true);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Errors only show a toast. The request and the screen keep their previous state.
                ToastUtils.showMessage(error.getErrorMsg());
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
        presenter.createProxyOrder(request);
    }

    /**
     * 根据新增商品数量构建最新的更新请购数据
     */
    private void buildItemNumList() {
        // Walks every detail of every group in order, numbering them with one running index. For
        // example, groups holding 2 and 1 details give _index values 0, 1 and 2, plus three
        // itemNumData entries in that order. An empty groupDetails, or any group whose detailList
        // is null or empty, returns before request.itemNumData is touched.
        if (groupDetails.size() <= 0) return;
        itemNumList.clear();
        int index = -1;
        for (int i = 0; i < groupDetails.size(); i++) {
            if (groupDetails.get(i).detailList == null || groupDetails.get(i).detailList.size() <= 0) {
                return;
            }
            for (ProxyOrderEntity.Detail detail : groupDetails.get(i).detailList) {
                ProxyOrderRequestEntity.ItemData input = new ProxyOrderRequestEntity.ItemData();
                ProxyOrderRequestEntity.ItemNumData itemNumData = new ProxyOrderRequestEntity.ItemNumData();
                input.itemId = groupDetails.get(i).itemId;
                input.skuId = detail.skuId;
                itemNumData.itemData = input;
                itemNumData.itemNum = detail.num;
                // 额外的值
                detail._index = ++index;
                itemNumList.add(itemNumData);
            }
        }
        request.itemNumData.clear();
        request.itemNumData.addAll(itemNumList);
    }

    /**
     * 切换无数据与有数据时的界面状态
     */
    private void setLoadingState(boolean isShow) {
        // true is the empty state: the add-goods and no-address panels are shown, and the price,
        // delivery and list views are hidden. false is the reverse, used once the server returns
        // goods. The discount row is not switched here; bindOrderInfo controls it.
        if (isShow) {
            mAddGoodsLayout.setVisibility(View.VISIBLE);
            mNoTempAddressLayout.setVisibility(View.VISIBLE);
            mHadTempAddressLayout.setVisibility(View.GONE);
            mUnitTv.setVisibility(View.GONE);
            mDistributeOrderTv.setVisibility(View.GONE);
            mDeliverTypeTv.setVisibility(View.GONE);
            mLayoutPrice.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mAddGoodsLayout.setVisibility(View.GONE);
            mNoTempAddressLayout.setVisibility(View.GONE);
            mHadTempAddressLayout.setVisibility(View.VISIBLE);
            mUnitTv.setVisibility(View.VISIBLE);
            mDeliverTypeTv.setVisibility(View.VISIBLE);
            mDistributeOrderTv.setVisibility(View.VISIBLE);
            mLayoutPrice.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构造提交地址
     */
    private void fillShipAddress() {
        // Copies the parsed address field by field, mapping consignee to name and the underscored
        // ids to shipAddress's id fields. Requires receiptAddress to be non-null. Assigning the
        // result to request.consigneeAddress is what later allows re-pricing and submit.
        shipAddress.mobile = receiptAddress.mobile;
        shipAddress.name = receiptAddress.consignee;

        shipAddress.city = receiptAddress.city;
        shipAddress.cityId = receiptAddress.city_id;

        shipAddress.area = receiptAddress.area;
        shipAddress.street = receiptAddress.street;

        shipAddress.areaId = receiptAddress.area_id;
        shipAddress.streetId = receiptAddress.street_id;

        shipAddress.address = receiptAddress.address;
        shipAddress.province = receiptAddress.province;

        shipAddress.provinceId = receiptAddress.province_id;
        this.request.consigneeAddress = shipAddress;
    }

    /**
     * Turns the flat SKU list into display groups plus a parallel itemNumList for the request.
     * itemNumList gets one entry per input SKU, in input order, and each new detail's _index is
     * that entry's position.
     */
    private void buildGroupsFromSkus(List<SAASSelectProductSkuEntity> data) {
        itemNumList.clear();

        List<ProxyOrderEntity.GroupDetailData> localList = new ArrayList<>();
        for (SAASSelectProductSkuEntity entity : data) {
            ProxyOrderEntity.GroupDetailData detailData = new ProxyOrderEntity.GroupDetailData();

            detailData.itemId = entity.itemId;
            detailData.artNo = entity._artNo;

            ProxyOrderEntity.Detail detailData1 = new ProxyOrderEntity.Detail();
            detailData1.filling(entity);
            // The SKU's entry is added to itemNumList at this index below.
            detailData1._index = itemNumList.size();

            // 这里不能使用数组的 index 下标添加
            int index = localList.indexOf(detailData);
            // Groups are merged through GroupDetailData's equals via indexOf. A SKU whose new
            // group equals one already collected joins that group's detailList; otherwise the new
            // group is appended. Example: for SKUs a, b and c, where a and b yield equal groups,
            // the result is two groups, [a, b] and [c], with _index values 0, 1 and 2.
            if (index < 0) {
                List<ProxyOrderEntity.Detail> list = new ArrayList<>();
                list.add(detailData1);
                detailData.detailList = list;
                localList.add(detailData);
            } else {
                List<ProxyOrderEntity.Detail> list = localList.get(index).detailList;
                if (list != null) {
                    // A detail equal to one already in the group is not added again. Its SKU still
                    // gets an itemNumList entry below, so itemNumList can hold more entries than
                    // there are details.
                    if (list.indexOf(detailData1) < 0) {
                        list.add(detailData1);
                    } else {
                        if (!localList.get(index).detailList.contains(detailData1)) {
                            localList.get(index).detailList.add(detailData1);
                        }
                    }
                } else {
                    List<ProxyOrderEntity.Detail> list1 = new ArrayList<>();
                    list1.add(detailData1);
                    localList.get(index).detailList = list1;
                }
            }
            // 构建请求 相关的数据
            ProxyOrderRequestEntity.ItemData input = new ProxyOrderRequestEntity.ItemData();
            ProxyOrderRequestEntity.ItemNumData itemNumData = new ProxyOrderRequestEntity.ItemNumData();
            // The request identifies the SKU by entity.id and sends entity.count as a string.
            input.skuId = entity.id;
            input.itemId = entity.itemId;

            itemNumData.itemData = input;
            itemNumData.itemNum = String.valueOf(entity.count);
            itemNumList.add(itemNumData);
        }
        // Replaces the groups in place, so the adapter, which was given this list, sees the new
        // contents on its next refresh.
        groupDetails.clear();
        groupDetails.addAll(localList);
    }

    /**
     * 展示收货地址
     */
    private void showTempAddress() {
        // Switches the address area from the add prompt to the filled card and shows the parsed
        // consignee, phone and address.
        mNoTempAddressLayout.setVisibility(View.GONE);
        mHadTempAddressLayout.setVisibility(View.VISIBLE);
        mTempNameTv.setText(receiptAddress.consignee);
        // An empty mobile clears the label, so a number from a previous address is not left on
        // screen.
        if (!TextUtils.isEmpty(receiptAddress.mobile)) {
            mTempPhoneTv.setText(receiptAddress.mobile);
        } else {
            mTempPhoneTv.setText("");
        }
        // Joins the parts with no separator, and only street passes through nullToEmpty. Example:
        // province Zhejiang, city Hangzhou, area Xihu, street null and address No.1 give
        // ZhejiangHangzhouXihuNo.1.
        String address = receiptAddress.province + receiptAddress.city + receiptAddress.area + EmptyCheckUtils.nullToEmpty(receiptAddress.street) + receiptAddress.address;
        mTempAddressTv.setText(address);
    }

    /**
     * 展示订单信息
     */
    private void bindOrderInfo(ProxyOrderEntity result) {

        // The delivery labels are updated only when the server lists at least one express service,
        // and the first service's name is shown.
        if (result.shipServiceData != null && result.shipServiceData.expressService != null && result.shipServiceData.expressService.size() > 0) {
            mDeliverTypeTv.setText(result.shipServiceData.expressService.get(0).name);
            mDistributeOrderTv.setVisibility(View.VISIBLE);
            mDistributeOrderTv.setText(result.shipServiceData.feeAmount);
        }
        if (!TextUtils.isEmpty(result.promotionAmount)) {
            // The discount row appears only for a positive amount. "5.00" shows it; "0" or an
            // empty string hides it.
            if (Double.valueOf(result.promotionAmount) > 0) {
                mLayoutDiscount.setVisibility(View.VISIBLE);
                mDiscountTv.setText(result.promotionAmount);
            } else {
                mLayoutDiscount.setVisibility(View.GONE);
            }
        } else {
            mLayoutDiscount.setVisibility(View.GONE);
        }
        mGoodsNumTv.setText(result.itemNum);
        mBillOrderTotalTv.setText(result.totalAmount);
        // An empty total makes the label fall back to a resource string, while totalAmount still
        // stores the empty value.
        if (TextUtils.isEmpty(result.totalAmount)) {
            mBillOrderTotalTv.setText(getString(R.string.goods_detail_price));
        }
        totalAmount = result.totalAmount;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Sends the current request. On success it opens the success screen with the total from
        // the last detail response, then empties goods, address, price edits and editData, returns
        // to the empty state, and saves customerItem under the key initData reads, so the customer
        // is preselected on the next visit. Errors only show a toast and leave the request intact.
        ProxyOrderSubmitPresenter presenter = new ProxyOrderSubmitPresenter(ProxyOrderDetailActivity.this, new ResultCallback<ProxyOrderEntity.Submit>() {
            @Override
            public void onSuccess(ProxyOrderEntity.Submit result) {
                // 显示提交订单成功
                ARouter.getInstance().build("/app/ShopProxyOrderSuccessActivity").withString("totalAmount", totalAmount).navigation();

                // 清除所有的数据
                ProxyOrderDetailActivity.this.request.itemNumData.clear();
                ProxyOrderDetailActivity.this.request.consigneeAddress = null;
                ProxyOrderDetailActivity.this.discountDetails.clear();
                if (ProxyOrderDetailActivity.this.request.editData != null) {
                    ProxyOrderDetailActivity.this.request.editData = null;
                }
                ProxyOrderDetailActivity.this.setLoadingState(true);
                SharedPrefs.putString("com.draletia.vvic.activity.ProxyOrderDetailActivity.flag", JsonUtils.toJson2(customerItem));
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ProxyOrderDetailActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        });
        presenter.submitProxyOrder(request);
    }
}
